package com.fenmevia.appit.appmanui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.fenmevia.apitservicelib.AppItAdminActivityOld;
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
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.Executor;

/** The in-house app store, served from a folder over HTTP on this machine (the store URL setting). */
@RunWith(RobolectricTestRunner.class)
public class AppStoreTest {

    private HttpServer store;

    @Before
    public void startStore() throws Exception {
        // apps_list.csv: name,packageName,version,fileName,url,iconUrl,description
        store = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        final String base = "http://127.0.0.1:" + store.getAddress().getPort() + "/";
        store.createContext("/", new HttpHandler() {
            public void handle(HttpExchange ex) throws java.io.IOException {
                String path = ex.getRequestURI().getPath();
                byte[] body = path.endsWith("apps_list.csv")
                        ? ("AppIt,com.fenmevia.apitservice,999,appit.apk," + base + ",,the shell app\n"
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
        assertEquals("999", first.getVersion());
    }
}
