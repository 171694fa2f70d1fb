package com.fenmevia.apitservicelib.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;

import com.fenmevia.apitservicelib.R;
import com.fenmevia.apitservicelib.web.WebUtils;
import com.fenmevia.apps.core.Idm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings screen as WebKitActivity opens it, writing the settings file. */
@RunWith(RobolectricTestRunner.class)
public class AppItSettingsActivityOldTest {

    private AppItSettingsActivityOld settings;

    @Before
    public void open() {
        Idm.setContext(RuntimeEnvironment.getApplication());
        WebUtils.createAppitXML();
        WebUtils.setWebviewXMLData("PASSWORD", WebUtils.getSha1Hex("1234"));
        WebUtils.setWebviewXMLData("WEBVIEW", "on");
        // the screen that opens settings (WebKitActivity) is Idm's activity
        Idm.setActivity(Robolectric.buildActivity(Activity.class).create().get(), false);
        settings = Robolectric.buildActivity(AppItSettingsActivityOld.class).setup().get();
    }

    @Test
    public void doneSavesUrlWebviewAndSaveImageAndReturnsOk() {
        ((EditText) settings.findViewById(R.id.url_edt_txt)).setText("http://127.0.0.1:8080/app");
        ((CheckBox) settings.findViewById(R.id.enable_webview_checkbox)).setChecked(false);
        ((CheckBox) settings.findViewById(R.id.save_image_checkbox)).setChecked(true);
        settings.findViewById(R.id.done_setting_btn).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        // read back from the file, as the next launch does
        WebUtils.initAppitXMLUserObj();
        assertEquals("http://127.0.0.1:8080/app/", WebUtils.getWebviewXMLData("URL"));
        assertEquals("off", WebUtils.getWebviewXMLData("WEBVIEW"));
        assertEquals("Y", AppItSettingsActivityOld.retrieveSetting(AppItSettingsActivityOld.SETTINGS_SAVEIMAGE));
    }

    @Test
    public void passwordChangeNeedsTheOldPasswordAndFourToSixCharacters() {
        Dialog dialog = settings.getChangePasswordDialog();
        dialog.show();
        EditText old = (EditText) dialog.findViewById(R.id.change_old_password_edttxt);
        EditText next = (EditText) dialog.findViewById(R.id.change_new_password_edttxt);
        EditText confirm = (EditText) dialog.findViewById(R.id.change_confirm_password_edttxt);

        old.setText("9999");
        next.setText("5678");
        confirm.setText("5678");
        dialog.findViewById(R.id.change_password_ok_button).performClick();
        assertEquals("Please enter correct password.", String.valueOf(old.getError()));

        old.setText("1234");
        next.setText("123");
        confirm.setText("123");
        dialog.findViewById(R.id.change_password_ok_button).performClick();
        assertEquals("Password must be between 4 and 6 characters.", String.valueOf(next.getError()));
        assertEquals(WebUtils.getSha1Hex("1234"), WebUtils.getWebviewXMLData("PASSWORD"));

        next.setText("5678");
        confirm.setText("5678");
        dialog.findViewById(R.id.change_password_ok_button).performClick();
        WebUtils.initAppitXMLUserObj();
        assertEquals(WebUtils.getSha1Hex("5678"), WebUtils.getWebviewXMLData("PASSWORD"));
    }
}
