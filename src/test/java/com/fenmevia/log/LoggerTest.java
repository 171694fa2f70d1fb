package com.fenmevia.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import com.fenmevia.apps.core.Idm;
import com.fenmevia.core.AppContextHolder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** The encrypted remote log: AES lines in files, full files uploaded to the configured log server. */
@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    private static final byte[] KEY = "0123456789abcdef".getBytes();
    /** the log server's AES key as the config call takes it, Base64 */
    private static final String SERVER_KEY = Base64.getEncoder().encodeToString(KEY);
    private HttpServer logServer;
    private final List<String> uploads = new ArrayList<String>();

    @Before
    public void startLogServer() throws Exception {
        logServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        logServer.createContext("/log", new HttpHandler() {
            public void handle(HttpExchange ex) throws java.io.IOException {
                InputStream in = ex.getRequestBody();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
                synchronized (uploads) {
                    uploads.add(body.toString("UTF-8"));
                }
                byte[] reply = "success".getBytes("UTF-8");
                ex.sendResponseHeaders(200, reply.length);
                OutputStream out = ex.getResponseBody();
                out.write(reply);
                out.close();
            }
        });
        logServer.start();
    }

    @After
    public void stop() {
        logServer.stop(0);
    }

    @Test
    public void fullLogFileIsUploadedAndDeletedWithEncryptedLines() throws Throwable {
        Application app = RuntimeEnvironment.getApplication();
        // as AppitAppOld (an AppitApp) sets them
        Idm.setContext(app);
        AppContextHolder.setContext(app);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String url = "http://127.0.0.1:" + logServer.getAddress().getPort() + "/log";
        Logger logger = Logger.getInstance(app);
        // non-scheduled upload, 1 KB files, no age rotation
        logger.config("APP1", url, SERVER_KEY, "till-7", false, 1, 1, 0);
        logger.mNonSched.join(10000);
        for (int i = 0; i < 30; i++) {
            logger.log("APP1", "sale " + i + " completed at the counter");
        }
        File logs = new File(app.getExternalFilesDir(null), "Logs/APP1");
        assertTrue(logs.list().length > 1);

        logger.config("APP1", url, SERVER_KEY, "till-7", false, 1, 1, 0);
        logger.mNonSched.join(10000);

        assertEquals(1, logs.list().length); // only the live log.txt is left
        String first = uploads.get(0).split("\n")[0];
        String[] fields = first.split(",", 3);
        assertEquals("APP1", fields[0]);
        assertEquals("till-7", fields[1]);
        Cipher aes = Cipher.getInstance("AES");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
        assertEquals("sale 0 completed at the counter", new String(aes.doFinal(Base64.getDecoder().decode(fields[2]))));
    }
}
