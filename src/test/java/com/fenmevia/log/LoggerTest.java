package com.fenmevia.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.fenmevia.api.RealTarget;
import com.fenmevia.api.RealtimeAPIInterface;
import com.fenmevia.apitservicelib.APPITActivityOld;
import com.fenmevia.apitservicelib.R;
import com.fenmevia.appit.service.AppItService;
import com.fenmevia.appit.service.IAppitService;
import com.fenmevia.appit.service.ILogResponse;

import com.fenmevia.apps.core.Idm;
import com.fenmevia.core.AppContextHolder;
import com.fenmevia.stubs.idserver.IdServerStandIn;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowStatFs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/** The encrypted remote log: AES lines in files, full files uploaded to the configured log server (http or https). */
@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    private static final byte[] KEY = "0123456789abcdef".getBytes();
    /** the log server's AES key as the config call takes it, Base64 */
    private static final String SERVER_KEY = Base64.getEncoder().encodeToString(KEY);
    private HttpServer logServer;
    private final List<String> uploads = new ArrayList<String>();

    /** the log server: keeps each upload's body, answers "success" */
    private final HttpHandler collect = new HttpHandler() {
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
    };

    @Before
    public void startLogServer() throws Exception {
        logServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        logServer.createContext("/log", collect);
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
        assertFirstLine("APP1", "till-7", "sale 0 completed at the counter");
    }

    private void assertFirstLine(String app, String alias, String message) throws Exception {
        String first = uploads.get(0).split("\n")[0];
        String[] fields = first.split(",", 3);
        assertEquals(app, fields[0]);
        assertEquals(alias, fields[1]);
        Cipher aes = Cipher.getInstance("AES");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
        assertEquals(message, new String(aes.doFinal(Base64.getDecoder().decode(fields[2]))));
    }

    @Test
    public void logDecryptorReadsALineThatLogEncryptorWrote() throws Exception {
        String line = new LogEncryptor(SERVER_KEY).encrypt("sale 1 completed at the counter");
        assertEquals("sale 1 completed at the counter", new LogDecryptor(SERVER_KEY).decrypt(line));
    }

    @Test
    public void boundServiceLogsAFileAndUploadsItOverHttpsToTheConfiguredServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        // the log server over TLS with the app's shipped localhost keystore, which the client trusts
        KeyStore shipped = KeyStore.getInstance("PKCS12");
        try (InputStream in = app.getResources().openRawResource(R.raw.localhost)) {
            shipped.load(in, "<keystore-password>".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(shipped, "<key-password>".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(shipped);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        HttpsServer httpsServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        httpsServer.setHttpsConfigurator(new HttpsConfigurator(tls));
        httpsServer.createContext("/log", collect);
        httpsServer.start();
        SSLSocketFactory platform = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        try {
            File lines = File.createTempFile("journal", ".txt");
            try (PrintWriter out = new PrintWriter(lines)) {
                for (int i = 0; i < 30; i++) {
                    out.println("door " + i + " opened by badge 7");
                }
            }
            final int[] result = {-1};
            ILogResponse cb = new ILogResponse.Stub() {
                public void onLog(int resultCode, String filePath) {
                    result[0] = resultCode;
                }
            };
            Intent bind = new Intent(app, AppItService.class);
            IAppitService service = IAppitService.Stub.asInterface(
                    Robolectric.buildService(AppItService.class, bind).create().get().onBind(bind));
            String url = "https://127.0.0.1:" + httpsServer.getAddress().getPort() + "/log";
            service.config(cb, "APP2", url, SERVER_KEY, "gate-2", false, 1, 1, 0);
            Logger.getInstance(app).mNonSched.join(10000);
            service.logFromFile(cb, "APP2", lines.getPath());
            assertEquals(0, result[0]);

            service.config(cb, "APP2", url, SERVER_KEY, "gate-2", false, 1, 1, 0);
            Logger.getInstance(app).mNonSched.join(10000);
            assertFirstLine("APP2", "gate-2", "door 0 opened by badge 7");
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(platform);
            httpsServer.stop(0);
        }
    }

    /** The logger test screen: Init takes the app's log key from the ID server and configures the logger, Log writes a line through it. */
    @Test
    public void testScreenInitConfiguresTheLoggerAndLogWritesALine() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        IdServerStandIn idServer = new IdServerStandIn().on("GetEncrypionKeyRQ", call -> {
            org.w3c.dom.Element key = call.reply.getOwnerDocument().createElement("key_Data");
            key.appendChild(call.reply.getOwnerDocument().createElement("key_alias")).setTextContent("screen-1");
            key.appendChild(call.reply.getOwnerDocument().createElement("key")).setTextContent(SERVER_KEY);
            call.reply.appendChild(key);
            return IdServerStandIn.SUCCESS;
        }).start(0);
        RealtimeAPIInterface.initialize(idServer.getUrl(), 7, "key", "secret", 11, "user", "pwd", new RealTarget(idServer.getUrl()));
        APPITActivityOld screen = Robolectric.buildActivity(APPITActivityOld.class).setup().get();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        screen.findViewById(R.id.initBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.logBtn).performClick();
        idServer.stop();

        List<String> lines = Files.readAllLines(new File(app.getExternalFilesDir(null), "Logs/201/log.txt").toPath());
        String[] fields = lines.get(lines.size() - 1).split(",", 3);
        assertEquals("201", fields[0]);
        assertEquals("screen-1", fields[1]);
        Cipher aes = Cipher.getInstance("AES");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
        assertTrue(new String(aes.doFinal(Base64.getDecoder().decode(fields[2]))).endsWith("#" + android.os.Build.PRODUCT));
    }

    /** Init asks the ID server for the key off the UI thread: the click returns before the server answers. */
    @Test
    public void testScreenInitAsksForTheKeyOffTheUiThread() throws Exception {
        CompletableFuture<Boolean> clicked = new CompletableFuture<Boolean>();
        CompletableFuture<Boolean> askedAfterClick = new CompletableFuture<Boolean>();
        IdServerStandIn idServer = new IdServerStandIn().on("GetEncrypionKeyRQ", call -> {
            askedAfterClick.complete(clicked.completeOnTimeout(false, 5, TimeUnit.SECONDS).join());
            return IdServerStandIn.NOT_FOUND;
        }).start(0);
        RealtimeAPIInterface.initialize(idServer.getUrl(), 7, "key", "secret", 11, "user", "pwd", new RealTarget(idServer.getUrl()));
        APPITActivityOld screen = Robolectric.buildActivity(APPITActivityOld.class).setup().get();
        screen.findViewById(R.id.initBtn).performClick();
        clicked.complete(true);
        assertTrue(askedAfterClick.get(10, TimeUnit.SECONDS));
        idServer.stop();
    }
}
