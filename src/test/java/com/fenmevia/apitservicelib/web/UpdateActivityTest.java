package com.fenmevia.apitservicelib.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;
import android.widget.Button;

import com.fenmevia.apitservicelib.AppitAssistActivity;
import com.fenmevia.apitservicelib.R;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.appit.service.AppItService;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.util.concurrent.Executor;

/** The AppIt and AppitAssist install/update screens: download from this machine, SHA-256 check, installer intent. */
@RunWith(RobolectricTestRunner.class)
public class UpdateActivityTest {

    private static final byte[] APK = "not really an apk".getBytes();
    private HttpServer server;

    @Before
    public void serveApk() throws Exception {
        Idm.setContext(RuntimeEnvironment.getApplication());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/Appit.apk", new HttpHandler() {
            public void handle(HttpExchange ex) throws java.io.IOException {
                ex.sendResponseHeaders(200, APK.length);
                OutputStream out = ex.getResponseBody();
                out.write(APK);
                out.close();
            }
        });
        server.start();
        WebUtils.setSharedPreferencesString("Web", "WebUpdateURL",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/Appit.apk", RuntimeEnvironment.getApplication());
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            public void execute(Runnable r) {
                r.run();
            }
        });
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private UpdateActivity install(String checksum) {
        WebUtils.setSharedPreferencesString("Web", "WebUpdateChecksum", checksum, RuntimeEnvironment.getApplication());
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        Idm.setActivity(update, false);
        BaseCommandHandler.mResult = 36;
        update.findViewById(R.id.btnInstallContinue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return update;
    }

    private static String sha256(byte[] data) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    @Test
    public void matchingChecksumHandsTheApkToTheInstaller() throws Exception {
        UpdateActivity update = install(sha256(APK));

        Intent installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertTrue(new File(installer.getData().getPath()).exists());
        assertEquals(0, BaseCommandHandler.mResult);
        assertEquals("Continue", ((Button) update.findViewById(R.id.btnInstallContinue)).getText().toString());
    }

    @Test
    public void tamperedApkIsRefusedAndDeleted() throws Exception {
        install(sha256("the published apk".getBytes()));

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(11, BaseCommandHandler.mResult);
        assertFalse(new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "Appit.apk").exists());
    }

    @Test
    public void serviceUpdateHandsTheDownloadedApkToTheInstaller() throws Exception {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        Idm.setActivity(Robolectric.buildActivity(UpdateActivity.class).setup().get(), false);
        AppItService service = Robolectric.buildService(AppItService.class).get();
        assertEquals(0, service.handleWebApplicationCall("UpdateAppit", apkUrl() + "," + sha256(APK) + ",2147483647", service));

        Intent installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(new File(installer.getData().getPath()).exists());
    }

    private String apkUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/Appit.apk";
    }

    @Test
    public void pageInstallsAppitAssistAfterItsChecksumMatches() throws Exception {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        new AppitJavascriptInterface(RuntimeEnvironment.getApplication()).launchConfigureAppit(apkUrl(), sha256(APK), "1", true);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppitAssistActivity.class.getName(), open.getComponent().getClassName());

        AppitAssistActivity assist = Robolectric.buildActivity(AppitAssistActivity.class, open).setup().get();
        Idm.setActivity(assist, false);
        assist.findViewById(R.id.btnInstallContinue).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals(new File(assist.getExternalCacheDir(), "AppitAssist.apk").getPath(), installer.getData().getPath());
        assertEquals("Continue", ((Button) assist.findViewById(R.id.btnInstallContinue)).getText().toString());
    }

    /** The page's AppIt information lists a newer AppIt, then AppitAssist; the page then asks the bridge to update it. Returns the screen's toast after Install. */
    private String updateAppitAssist(AppitJavascriptInterface bridge, String checksum) throws Exception {
        JSONObject assist = new JSONObject().put("PackageName", "com.fenmevia.appitassist").put("URL", apkUrl())
                .put("Checksum", checksum).put("VersionCode", "7");
        JSONObject newerAppit = new JSONObject().put("PackageName", RuntimeEnvironment.getApplication().getPackageName())
                .put("URL", apkUrl()).put("Checksum", checksum).put("VersionCode", "2147483647");
        String info = new JSONObject().put("CustomAppitList", new JSONArray().put(newerAppit).put(assist)).toString();
        bridge.thirdPartyResult(new JSONObject().put("WebKey", "").put("WebData", "")
                .put("WebAppitInfo", Base64.encodeToString(info.getBytes(), Base64.NO_WRAP)).toString());
        bridge.updateAppitAssist();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        UpdateAppitAssistActivity update = Robolectric.buildActivity(UpdateAppitAssistActivity.class, open).setup().get();
        Idm.setActivity(update, false);
        update.findViewById(R.id.btnInstallContinue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void pageUpdatesAppitAssistFromItsAppitListAndATamperedDownloadEndsInTheScreensError() throws Exception {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        AppitJavascriptInterface bridge = new AppitJavascriptInterface(RuntimeEnvironment.getApplication());
        assertEquals("Download Complete", updateAppitAssist(bridge, sha256(APK)));
        Intent installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals(7, WebUtils.getSharedPreferencesInteger("Web", "WEBAAVERSION_NAME", RuntimeEnvironment.getApplication()));

        assertEquals("Download Error. An error occured during the update.", updateAppitAssist(bridge, sha256("the published apk".getBytes())));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
