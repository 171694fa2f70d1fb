package com.fenmevia.reciever;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.fenmevia.apitservicelib.PairDeviceActivityOld;
import com.fenmevia.apitservicelib.RealSplash;
import com.fenmevia.appit.utils.AppGlobalConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** BOOT_COMPLETED opens pairing and relaunches the package saved before the restart. */
@RunWith(RobolectricTestRunner.class)
public class MyStartupIntentRecieverTest {

    @Test
    public void bootOpensPairingThenTheSavedPackage() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(AppGlobalConstants.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString("packageName", app.getPackageName()).commit();

        new MyStartupIntentReciever().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

        // getNextStartedActivity hands back the most recent start first
        Intent relaunch = shadowOf(app).getNextStartedActivity();
        assertEquals(RealSplash.class.getName(), relaunch.getComponent().getClassName());
        Intent pairing = shadowOf(app).getNextStartedActivity();
        assertEquals(PairDeviceActivityOld.class.getName(), pairing.getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
