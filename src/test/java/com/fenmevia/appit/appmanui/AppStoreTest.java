package com.fenmevia.appit.appmanui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.fenmevia.apitservicelib.AppItAdminActivityOld;
import com.fenmevia.apitservicelib.PairDeviceActivityOld;
import com.fenmevia.apitservicelib.R;
import com.fenmevia.appit.utils.AppInfo;
import com.fenmevia.appit.utils.AppManSettings;
import com.fenmevia.appit.utils.AppmanService;
import com.fenmevia.appit.utils.AppitUtils;
import com.fenmevia.reciever.EventReceiver;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

/** The in-house app store, served from a folder over HTTP on this machine (the store URL setting). */
@RunWith(RobolectricTestRunner.class)
public class AppStoreTest {

    private HttpServer store;
    private final List<String> requests = new ArrayList<String>();

    @Before
    public void startStore() throws Exception {
        // apps_list.csv: name,packageName,version,fileName,url,iconUrl,description
        store = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        final String base = "http://127.0.0.1:" + store.getAddress().getPort() + "/";
        store.createContext("/", new HttpHandler() {
            public void handle(HttpExchange ex) throws java.io.IOException {
                String path = ex.getRequestURI().getPath();
                requests.add(path);
                byte[] body = path.endsWith("apps_list.csv")
                        ? ("AppIt,com.fenmevia.apitservice,2003071609,appit.apk," + base + ",,the shell app\n"
                           + "Other,org.example.other,3,other.apk," + base + ",,not installed\n").getBytes("UTF-8")
                        : "APK".getBytes("UTF-8");
                ex.sendResponseHeaders(path.endsWith(".csv") || path.endsWith(".apk") ? 200 : 404, body.length);
                OutputStream out = ex.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        store.start();
        AppManSettings.setStoreUrl(base);
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            public void execute(Runnable r) {
                r.run();
            }
        });
    }

    @After
    public void stopStore() {
        store.stop(0);
    }

    @Test
    public void adminOpensTheAppListWhichShowsTheStoresApps() {
        AppItAdminActivityOld admin = Robolectric.buildActivity(AppItAdminActivityOld.class).setup().get();
        admin.findViewById(R.id.btnStartAppMan).performClick();
        Intent open = shadowOf(admin).getNextStartedActivity();
        assertEquals(AppListActivityOld.class.getName(), open.getComponent().getClassName());

        AppListActivityOld list = Robolectric.buildActivity(AppListActivityOld.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ListView listView = (ListView) list.findViewById(android.R.id.list);
        assertEquals(2, listView.getAdapter().getCount());
        AppInfo first = (AppInfo) listView.getAdapter().getItem(0);
        assertEquals("com.fenmevia.apitservice", first.getPackageName());
        assertEquals("2003071609", first.getVersion());
    }

    @Test
    public void listRowUpgradesItsAppShowsItsDetailsAndOptionsSaveTheStore() throws Exception {
        AppListActivityOld list = Robolectric.buildActivity(AppListActivityOld.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView listView = (ListView) list.findViewById(android.R.id.list);
        View row = listView.getAdapter().getView(0, null, listView);

        Button install = (Button) row.findViewById(R.id.installBtn);
        assertEquals("Upgrade", install.getText().toString());
        install.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(requests.toString(), requests.contains("/appit.apk"));
        assertEquals("APK", new String(Files.readAllBytes(new File(AppitUtils.getCacheDir(), "appit.apk").toPath()), "UTF-8"));

        row.findViewById(R.id.detailsBtn).performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        AppDetailsViewActivityOld page = Robolectric.buildActivity(AppDetailsViewActivityOld.class, details).setup().get();
        assertEquals(AppManSettings.getStoreUrl() + "details.html",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        list.findViewById(R.id.optionsBtn).performClick();
        AppManOptionsActivityOld options = Robolectric.buildActivity(AppManOptionsActivityOld.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) options.findViewById(R.id.etServerUrl)).setText("http://127.0.0.1:1/store/");
        ((CheckBox) options.findViewById(R.id.cbAutomaticUpdate)).setChecked(false);
        options.findViewById(R.id.btnOk).performClick();
        assertEquals("http://127.0.0.1:1/store/", AppManSettings.getStoreUrl());
        assertFalse(AppManSettings.getAutomaticUpdate());
    }

    @Test
    public void recycledRowOfAnAppNotInstalledOffersInstall() {
        AppListActivityOld list = Robolectric.buildActivity(AppListActivityOld.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView listView = (ListView) list.findViewById(android.R.id.list);
        View row = listView.getAdapter().getView(0, null, listView);
        assertEquals("Upgrade", ((Button) row.findViewById(R.id.installBtn)).getText().toString());
        row = listView.getAdapter().getView(1, row, listView);
        assertEquals("Install", ((Button) row.findViewById(R.id.installBtn)).getText().toString());
    }

    @Test
    public void adminOpensPairingAndItsTimedEventStartsTheStoreCheck() {
        AppManSettings.setAutomaticUpdate(true);
        AppItAdminActivityOld admin = Robolectric.buildActivity(AppItAdminActivityOld.class).setup().get();
        admin.findViewById(R.id.btnSelectDevice).performClick();
        assertEquals(PairDeviceActivityOld.class.getName(), shadowOf(admin).getNextStartedActivity().getComponent().getClassName());

        admin.findViewById(R.id.btnStartIconChange).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent check = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AppmanService.class.getName(), check.getComponent().getClassName());
        assertEquals("com.fenmevia.apps.appman.action.CHECK_UPDATE", check.getAction());
    }

    /** A store that sends a file chunked, without a length, still counts as a complete download. */
    @Test
    public void fileSentWithoutLengthCountsAsDownloaded() throws Exception {
        store.createContext("/chunked/", ex -> {
            ex.sendResponseHeaders(200, 0);
            try (OutputStream out = ex.getResponseBody()) { out.write("APK".getBytes("UTF-8")); }
        });
        assertTrue(AppitUtils.downloadFile(AppManSettings.getStoreUrl() + "chunked/appit.apk", "appit.apk"));
        assertEquals("APK", new String(Files.readAllBytes(new File(AppitUtils.getCacheDir(), "appit.apk").toPath()), "UTF-8"));
    }

    @Test
    public void nightlyAlarmDownloadsTheNewerVersionOfAnInstalledApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppManSettings.setAutomaticUpdate(true);
        EventReceiver.setAlarm(app);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        alarms.getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        Intent check = shadowOf(app).getNextStartedService();
        assertEquals(AppmanService.class.getName(), check.getComponent().getClassName());
        Method handle = AppmanService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(Robolectric.buildService(AppmanService.class, check).create().get(), check);

        // the installed AppIt (2003071608) is older: fetched; the store's other app is not installed
        assertEquals(Arrays.asList("/apps_list.csv", "/appit.apk"), requests);
        assertEquals("APK", new String(Files.readAllBytes(new File(AppitUtils.getCacheDir(), "appit.apk").toPath()), "UTF-8"));
        // the alarm is posted again for the next night
        assertTrue(alarms.getNextScheduledAlarm() != null);
    }
}
