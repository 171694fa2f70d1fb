package com.fenmevia.apitservicelib.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.Button;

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

/** Licence screen: serial-number files are loaded, and the licences stay to be activated. */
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

        ArrayList<File> picked = new ArrayList<File>();
        for (String name : new String[]{"client.sn", "matcher.sn"}) {
            File sn = new File(licence.getCacheDir(), name);
            FileWriter w = new FileWriter(sn);
            w.write("SERIAL-" + name);
            w.close();
            picked.add(sn);
        }
        shadowOf(licence).receiveResult(select, Activity.RESULT_OK, new Intent().putExtra("upload", picked));

        // no licence file was issued for them: the screen asks for activation, never shows them active
        assertEquals("Activate", button.getText().toString());
        button.performClick();
        assertEquals("com.fenmevia.appitassist.ui.action.ACTIVATE",
                shadowOf(licence).getNextStartedActivityForResult().intent.getAction());
    }
}
