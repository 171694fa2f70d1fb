package com.fenmevia.apitservicelib.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.fenmevia.apitservicelib.R;
import com.fenmevia.apitservicelib.fileselector.FileSelectionActivity;
import com.fenmevia.apps.core.Idm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

/** Licence screen: serial-number files are picked in FileSelectionActivity and loaded; the licences stay to be activated. */
@RunWith(RobolectricTestRunner.class)
public class NeuroLicenseActivityTest {

    @Test
    public void loadedSerialNumbersStillNeedActivation() throws Exception {
        Idm.setContext(RuntimeEnvironment.getApplication());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        NeuroLicenseActivity licence = Robolectric.buildActivity(NeuroLicenseActivity.class).setup().get();
        Button button = (Button) licence.findViewById(R.id.btnLoadActivateDeactivate);
        assertEquals("Select", button.getText().toString());

        button.performClick();
        Intent select = shadowOf(licence).getNextStartedActivityForResult().intent;
        assertEquals(FileSelectionActivity.class.getName(), select.getComponent().getClassName());

        // the serial-number files are picked in the file selector, which starts at external storage
        for (String name : new String[]{"client.sn", "matcher.sn"}) {
            FileWriter w = new FileWriter(new File(Environment.getExternalStorageDirectory(), name));
            w.write("SERIAL-" + name);
            w.close();
        }
        FileSelectionActivity picker = Robolectric.buildActivity(FileSelectionActivity.class, select).setup().get();
        // the selector's layout, made in code: the Select button, then the list
        ViewGroup screen = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView files = (ListView) screen.getChildAt(1);
        for (int i = 0; i < files.getCount(); i++) {
            if (String.valueOf(files.getItemAtPosition(i)).endsWith(".sn")) {
                files.performItemClick(files.getAdapter().getView(i, null, files), i, i);
            }
        }
        screen.getChildAt(0).performClick();
        assertEquals(2, ((ArrayList<?>) shadowOf(picker).getResultIntent().getSerializableExtra("upload")).size());
        shadowOf(licence).receiveResult(select, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // no licence file was issued for them: the screen asks for activation, never shows them active
        assertEquals("Activate", button.getText().toString());
        button.performClick();
        assertEquals("com.fenmevia.appitassist.ui.action.ACTIVATE",
                shadowOf(licence).getNextStartedActivityForResult().intent.getAction());
    }
}
