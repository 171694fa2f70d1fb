package com.fenmevia.appit.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.provider.Settings;

import com.fenmevia.appit.service.AppItService;
import com.fenmevia.appit.service.IAppitService;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.apps.core.Utils;
import com.fenmevia.stubs.idserver.IdServerStandIn;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * AppItService.startDeviceActionService -> DeviceActionReceiver -> DeviceActionService, against
 * the ID-server stand-in; the downloaded APK whose SHA-256 differs from the server's is not installed.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceActionServiceTest {

    private IdServerStandIn idServer;
    private HttpServer files;

    @After
    public void tearDown() {
        if (idServer != null) idServer.stop();
        if (files != null) files.stop(0);
    }

    /** Runs the device's actions: the server lists DOWNLOAD_APP APPIT at version 2.0 with the checksum; the download serves apk. */
    private List<String> runActions(String checksum, final byte[] apk, final Runnable afterDownload) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        files = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        files.createContext("/appit.apk", ex -> {
            ex.sendResponseHeaders(200, apk.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(apk); }
            afterDownload.run();
        });
        files.start();
        final String apkUrl = "http://127.0.0.1:" + files.getAddress().getPort() + "/appit.apk";

        final List<String> results = new ArrayList<>();
        idServer = new IdServerStandIn()
                .on("GetActionsRQ", call -> {
                    Element a = call.reply.getOwnerDocument().createElement("Actions");
                    Element n = call.reply.getOwnerDocument().createElement("Parameter_Name");
                    n.setTextContent("DOWNLOAD_APP");
                    Element v = call.reply.getOwnerDocument().createElement("Parameter_Value");
                    v.setTextContent("APPIT");
                    a.appendChild(n);
                    a.appendChild(v);
                    call.reply.appendChild(a);
                    return IdServerStandIn.SUCCESS;
                })
                .on("GetDataListRQ", call -> {
                    Element list = call.reply.getOwnerDocument().createElement("List_Data");
                    Element f = call.reply.getOwnerDocument().createElement("Field_Values");
                    f.setTextContent("1,APPIT,AppIt,2.0," + apkUrl + ",x,x," + checksum);
                    list.appendChild(f);
                    call.reply.appendChild(list);
                    return IdServerStandIn.SUCCESS;
                })
                .on("SendActionResultsRQ", call -> {
                    results.add(call.request.getTextContent());
                    return IdServerStandIn.SUCCESS;
                })
                .start(0);

        Intent bind = new Intent(app, AppItService.class);
        IAppitService service = IAppitService.Stub.asInterface(
                Robolectric.buildService(AppItService.class, bind).get().onBind(bind));
        service.startDeviceActionService("APPIT", idServer.getUrl(), "M1", "D1", app.getPackageName(), "", "appit.apk");
        shadowOf(Looper.getMainLooper()).idle();

        // the receiver got the broadcast and started the service
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(Constants.DEVICE_ACTION_UPDATE, started.getAction());
        assertEquals(DeviceActionService.class.getName(), started.getComponent().getClassName());

        DeviceActionService das = Robolectric.buildService(DeviceActionService.class, started).create().get();
        das.onHandleIntent(started);
        return results;
    }

    private static PackageInfo installedApp() {
        Application app = RuntimeEnvironment.getApplication();
        Idm.setActivity(null, false); // no screen of the app is open
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        installed.versionName = "1.0";
        return installed;
    }

    @Test
    public void tamperedApkIsRefusedAndReportedAsFailed() throws Exception {
        installedApp();
        // the server's checksum is that of the genuine APK; the download serves other bytes
        File genuine = File.createTempFile("genuine", ".apk");
        try (FileOutputStream out = new FileOutputStream(genuine)) {
            out.write("genuine apk".getBytes("US-ASCII"));
        }
        String checksum = Utils.getChecksumString(genuine.getPath());
        genuine.delete();

        List<String> results = runActions(checksum, "tampered apk".getBytes("US-ASCII"), () -> { });

        assertTrue(new File(AppitUtils.getCacheDir(), "appit.apk").exists());
        assertEquals(1, results.size());
        assertTrue(results.get(0), results.get(0).contains("FAIL"));
        assertFalse(AppManSettings.getUpdateResult());
        // no reinstall, no relaunch
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A version record with fewer than eight fields (no checksum) is skipped: nothing downloaded, no crash. */
    @Test
    public void shortVersionRecordIsSkipped() throws Exception {
        installedApp();
        List<String> results = runActions("", "apk".getBytes("US-ASCII"), () -> { });

        assertTrue(results.isEmpty());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A genuine APK signed as the installed app is installed, the app relaunched and SUCCESS reported, once. */
    @Test
    public void installedUpdateIsReportedAsSuccess() throws Exception {
        final PackageInfo installed = installedApp();
        installed.signatures = new Signature[] {new Signature("0a0b0c")};
        PackageInfo archive = new PackageInfo();
        archive.packageName = installed.packageName;
        archive.signatures = installed.signatures;
        String apkPath = AppitUtils.getCacheDir() + "/appit.apk";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackageArchiveInfo(apkPath, archive);
        byte[] apk = "genuine apk".getBytes("US-ASCII");
        File genuine = File.createTempFile("genuine", ".apk");
        java.nio.file.Files.write(genuine.toPath(), apk);

        // the root installer (su pm install) installs nothing here: the new version counts as installed once downloaded
        List<String> results = runActions(Utils.getChecksumString(genuine.getPath()), apk, () -> installed.versionName = "2.0");

        assertEquals(1, results.size());
        assertTrue(results.get(0), results.get(0).contains("SUCCESS"));
        assertTrue(AppManSettings.getUpdateResult());
        assertEquals(installed.packageName, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getPackageName());
    }

    /** The airplane-mode step turns airplane mode off where the platform keeps it, the global table. */
    @Test
    public void disableAirplaneModeClearsTheGlobalSetting() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);

        Utils.disableAirplaneMode(app);

        assertEquals(0, Settings.Global.getInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0));
    }
}
