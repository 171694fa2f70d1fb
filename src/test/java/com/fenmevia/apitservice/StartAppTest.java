package com.fenmevia.apitservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fenmevia.apitservicelib.R;
import com.fenmevia.apitservicelib.RealSplash;
import com.fenmevia.apitservicelib.web.WebConstants;
import com.fenmevia.apitservicelib.web.WebUtils;
import com.fenmevia.apps.core.AppSettings;
import com.fenmevia.apps.core.Idm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.Executor;

/**
 * Starts the app as the launcher does (MAIN/LAUNCHER intent to RealSplash) and prints the screen
 * it reaches and the service it started: mvn -B -q test -Dtest=StartAppTest
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    private static final String SPLASH = "com.fenmevia.apitservicelib.RealSplash";

    /** Sends the launcher intent with the settings' WEBVIEW as given; returns the started splash. */
    private Activity launch(String webview) {
        if (Idm.getContext() == null) {
            Idm.setContext(RuntimeEnvironment.getApplication());
        }
        // the settings file as a user left it; RealSplash reads it on the process' first launch
        WebUtils.createAppitXML();
        WebUtils.setWebviewXMLData("WEBVIEW", webview);
        WebUtils.setWebviewXMLData("DeviceTimeout", "10");
        WebUtils.updateAppItXMLWithUserObj();
        WebConstants.firstLaunch = true;

        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            public void execute(Runnable r) {
                r.run();
            }
        });
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SPLASH);
        Activity splash = Robolectric.buildActivity(RealSplash.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    /** Prints and returns "screen: ...; service: ..." for the launch just made. */
    private static String report(Activity splash, Intent screen, Intent service) {
        String line = "screen: " + (screen != null ? screen.getComponent().getClassName()
                : SPLASH + " (" + ((TextView) splash.findViewById(R.id.tvAppitStatus)).getText() + ")")
                + "; service: " + (service == null ? "none" : service.getComponent().getClassName() + " " + service.getAction());
        System.out.println(line);
        return line;
    }

    @Test
    public void webviewOnOpensWebKitActivityAndStartsServiceWithInformAction() {
        Activity splash = launch("on");
        Intent screen = shadowOf(splash).getNextStartedActivity();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        report(splash, screen, service);

        assertEquals("com.fenmevia.apitservicelib.activities.WebKitActivity", screen.getComponent().getClassName());
        assertEquals("com.fenmevia.appit.service.AppItService", service.getComponent().getClassName());
        assertEquals("com.fenmevia.appit.service.inform.action.start", service.getAction());
        assertTrue(splash.isFinishing());
        // IconType AppIt enables its alias; a DeviceTimeout under 20 s is stored as 20
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, splash.getPackageManager().getComponentEnabledSetting(
                new ComponentName(splash, "com.fenmevia.apitservicelib.RealSplash_AppIt")));
        assertEquals("20", AppSettings.getString("ACTUAL_DEVICE_TIMEOUT_VALUE", ""));
    }

    @Test
    public void webviewOffWithoutCertificateShowsInstallButtonAndMessage() {
        Activity splash = launch("off");
        Intent screen = shadowOf(splash).getNextStartedActivity();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        report(splash, screen, service);

        assertEquals("com.fenmevia.appit.service.AppItService", service.getComponent().getClassName());
        assertEquals("com.fenmevia.appit.service.action.start", service.getAction());
        // no CA certificate on this device: RealSplash stays, with the Install button and message
        assertNull(screen);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.btnInstallCertificate).getVisibility());
        assertEquals(splash.getString(R.string.idmission_llc_ca_msg),
                ((TextView) splash.findViewById(R.id.tvAppitStatus)).getText().toString());
    }
}
