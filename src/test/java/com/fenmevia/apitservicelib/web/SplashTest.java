package com.fenmevia.apitservicelib.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.security.KeyChain;

import com.fenmevia.apitservicelib.PairDeviceActivityOld;
import com.fenmevia.apitservicelib.R;
import com.fenmevia.apitservicelib.SplashFC;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.appit.service.AppItService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.Executor;

/** A browser page's appit:// links (splash, web) and the headless SplashFC start the local server. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void configureLinksOfABrowserAndOfTheBridgeStartTheServerAndOpenPairing() {
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            public void execute(Runnable r) {
                r.run();
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(Splash.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("appit://splash?browser=firefox&product=P1&configure=yes"))).setup();
        shadowOf(Looper.getMainLooper()).idle();

        assertServerStarted("firefox");
        assertEquals("P1", WebUtils.getSharedPreferencesString("Web", "WebProduct", app));
        assertEquals(PairDeviceActivityOld.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // the bridge's link names neither browser nor addon
        new AppitJavascriptInterface(app).launchConfigureAppit("http://127.0.0.1:1/Appit.apk", "abc", "1", false);
        String link = shadowOf(app).getNextStartedActivity().getDataString();
        assertEquals(PairDeviceActivityOld.class.getName(), open(link).getComponent().getClassName());
    }

    /** Opens the link in Splash, runs its task and returns the screen it went on to. */
    private static Intent open(String link) {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Robolectric.buildActivity(Splash.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void newerVersionLinkOpensTheUpdateScreenAndChromeAndFirefoxTheirInstallersFirst() {
        Application app = RuntimeEnvironment.getApplication();
        Intent update = open("appit://splash?browser=firefox&configure=no&url=http://127.0.0.1:1/Appit.apk"
                + "&checksum=abc&versioncode=2003071609");
        assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/Appit.apk", WebUtils.getSharedPreferencesString("Web", "WebUpdateURL", app));
        assertEquals("2003071609", WebUtils.getSharedPreferencesString("Web", "WebUpdateVersionCode", app));

        // the installed version is not older: no update; Chrome needs the CA certificate first
        Intent certificate = open("appit://splash?browser=chrome&configure=yes&url=http://127.0.0.1:1/Old.apk"
                + "&checksum=abc&versioncode=2003071608");
        assertEquals(InstallCertificateActivity.class.getName(), certificate.getComponent().getClassName());
        assertEquals("yes", certificate.getStringExtra("configureReq"));
        InstallCertificateActivity install = Robolectric.buildActivity(InstallCertificateActivity.class, certificate).setup().get();
        install.findViewById(R.id.btnInstallCertificate).performClick();
        assertEquals(KeyChain.createInstallIntent().getAction(), shadowOf(install).getNextStartedActivity().getAction());
        assertEquals("http://127.0.0.1:1/Appit.apk", WebUtils.getSharedPreferencesString("Web", "WebUpdateURL", app));

        // Firefox asks for the add-on first; its Continue goes on to pairing
        Intent addon = open("appit://splash?browser=firefox&addon=yes&configure=yes");
        assertEquals(InstallPluginActivity.class.getName(), addon.getComponent().getClassName());
        InstallPluginActivity plugin = Robolectric.buildActivity(InstallPluginActivity.class, addon).setup().get();
        plugin.findViewById(R.id.btnInstallCertificate).performClick();
        assertEquals(PairDeviceActivityOld.class.getName(), shadowOf(plugin).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void linksWithoutTheConfigureOrBrowserParameterShowTheStartedMessage() {
        assertNull(open("appit://splash?browser=firefox"));
        assertNull(open("appit://splash?addon=yes"));
        assertNull(open("appit://splash?url=http://127.0.0.1:1/Appit.apk&checksum=abc&versioncode=2003071609"));
    }

    private static void assertServerStarted(String browser) {
        Intent server = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AppItService.class.getName(), server.getComponent().getClassName());
        assertEquals("com.fenmevia.appit.service.action.start", server.getAction());
        assertEquals(browser, server.getStringExtra("Data"));
    }

    @Test
    public void webLinkStartsTheServerForItsBrowserAndItsCancelLinksStopVoiceAndScan() {
        Application app = RuntimeEnvironment.getApplication();
        WebActivityOld web = Robolectric.buildActivity(WebActivityOld.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("appit://web?browser=chrome"))).create().get();
        assertServerStarted("chrome");
        assertTrue(web.isFinishing());

        // a scan is running on the app's screen when the page cancels it and stops the recording
        Idm.setActivity(Robolectric.buildActivity(Activity.class).create().get(), false);
        VoiceRecordingCommandHandler.stopRecording = false;
        Robolectric.buildActivity(WebActivityOld.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("appit://web?stopVoiceRecording=1&cancelscan=1&browser=chrome"))).create();
        assertTrue(VoiceRecordingCommandHandler.stopRecording);
        assertTrue(WebUtils.getSharedPreferencesBoolean("WebTemp", "WebCancelScan", app));
        assertEquals(12, WebConstants.scanSafetyResult);
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void headlessSplashStartsTheServiceOnlyWhenAskedWithFC() {
        Robolectric.buildActivity(SplashFC.class, new Intent()).create();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        SplashFC splash = Robolectric.buildActivity(SplashFC.class, new Intent().putExtra("FC", true)).create().get();
        assertServerStarted(null);
        assertTrue(splash.isFinishing());
    }
}
