package com.fenmevia.apitservicelib.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.fenmevia.apitservicelib.PairDeviceActivityOld;
import com.fenmevia.appit.service.AppItService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.Executor;

/** A browser page's appit://splash link starts the local server for its browser and opens pairing. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void configureLinkStartsServerForTheBrowserAndOpensPairing() {
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            public void execute(Runnable r) {
                r.run();
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(Splash.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("appit://splash?browser=firefox&product=P1&addon=no&configure=yes"))).setup();
        shadowOf(Looper.getMainLooper()).idle();

        Intent server = shadowOf(app).getNextStartedService();
        assertEquals(AppItService.class.getName(), server.getComponent().getClassName());
        assertEquals("com.fenmevia.appit.service.action.start", server.getAction());
        assertEquals("firefox", server.getStringExtra("Data"));
        assertEquals("P1", WebUtils.getSharedPreferencesString("Web", "WebProduct", app));
        assertEquals(PairDeviceActivityOld.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
