package com.fenmevia.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Looper;
import android.util.Base64;

import com.CalveRia.GenerateXsltTask;
import com.CalveRia.GetTemplateInfoTask;
import com.fenmevia.appit.utils.PreferenceUtils;
import com.fenmevia.core.AppConstants2;
import com.fenmevia.docdetect.ModelDownloadTask2;
import com.fenmevia.imageprocessing.SessionData;
import com.fenmevia.passivefacedetection.FaceModelDownloadTask;

import com.fenmevia.stubs.idserver.IdServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.w3c.dom.Element;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * initializeAsync from a host activity posts LoginRQ to the ID server; a good login keeps the
 * reply's keys and services and starts the template, XSLT and model downloads; a refusal reaches the listener.
 * The passive selfie's face model: the file the training-model reply names is fetched, opened with the login's PUBLIC_KEY,
 * loaded as a TensorFlow Lite model and kept, or deleted and asked for again.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageProcessingSDKInitializeTest {

    private IdServerStandIn server;
    private HttpServer modelFiles; // where the training-model reply's URL points
    private final Response[] result = new Response[1];
    private final Map<String, String> values = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        values.put("Company_Id", "77");
        values.put("UNIQUE_KEY_ID", "K1");
        values.put("PUBLIC_KEY", "P1");
        values.put("SUBSCRIBED_SDK_SERVICES", "10,20");
        server = new IdServerStandIn().account("host", "secret", values).start(0);
        ImageProcessingSDK.getInstance().setImageProcessingResponseListener(null);
        ImageProcessingSDK.getInstance().setSDKResponseListener((InitializationResultListener) (h, r) -> result[0] = r);
    }

    @After
    public void tearDown() {
        server.stop();
        if (modelFiles != null) modelFiles.stop(0);
    }

    private void initialize(String password) throws Exception {
        initialize("host", password);
    }

    /** A login other than the last one's logs in again (the same one is kept without asking). */
    private void initialize(String login, String password) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ImageProcessingSDK.initializeAsync(host, server.getUrl(), login, password, "m1", 920,
                "Identity_Validation", "EN", false);
        for (int i = 0; i < 300 && result[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void goodLoginInitializesAndReportsSuccess() throws Exception {
        server.account("host", "secret", values);
        final List<String> reports = Collections.synchronizedList(new ArrayList<String>());
        server.on("GetReportRQ", call -> {
            reports.add(call.request.getElementsByTagName("Report_Name").item(0).getTextContent());
            return IdServerStandIn.SUCCESS;
        });
        server.on("ThirdPartyTrainingDataDownloadRq", call -> {
            reports.add(call.request.getElementsByTagName("Type").item(0).getTextContent());
            return IdServerStandIn.NOT_FOUND; // no trained model to give
        });
        initialize("secret");
        assertEquals(ResponseStatusCode.SUCCESS.getStatusCode(), result[0].getStatusCode());
        assertTrue(ImageProcessingSDK.getInstance().isSDKInitialized());
        assertEquals("77", ImageProcessingSDK.getCompanyId());
        assertEquals("K1", SessionData.getMessageText());
        assertEquals(Arrays.asList("10", "20"), ImageProcessingSDK.getInstance().getServiceDetails());
        awaitDownloads();
        assertTrue(GetTemplateInfoTask.isTemplateMRZDownload());
        assertTrue(GenerateXsltTask.isXsltBarcodeDataDownloaded());
        assertEquals(new HashSet<>(Arrays.asList("GET_OCR_TEMPLATES", "GET_BARCODE_TEMPLATES", "GET_XSLT_DATA",
                "PassiveFaceTrainingModel", "IDCaptureTrainingModel")),
                new HashSet<>(reports));
        assertFalse(ImageProcessingSDK.isIsModelDownloaded());
    }

    @Test
    public void refusedLoginReportsServerMessage() throws Exception {
        initialize("wrong");
        assertEquals(ResponseStatusCode.SOME_ERROR_OCCURRED.getStatusCode(), result[0].getStatusCode());
        assertTrue(result[0].getStatusMessage().startsWith("Error : "));
        assertFalse(ImageProcessingSDK.getInstance().isSDKInitialized());
    }

    /** The template, XSLT and model downloads run to their end before the stand-in stops. */
    private static void awaitDownloads() throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        for (int i = 0; i < 500 && (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()); i++) {
            Thread.sleep(20);
        }
    }

    /** Smallest TensorFlow Lite flatbuffer: root Model table whose subgraphs vector holds one entry. */
    private static byte[] tinyModel() {
        ByteBuffer b = ByteBuffer.allocate(40).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(0, 20).put(4, (byte) 'T').put(5, (byte) 'F').put(6, (byte) 'L').put(7, (byte) '3');
        b.putShort(8, (short) 10).putShort(10, (short) 8).putShort(16, (short) 4); // vtable: field 2 at +4
        b.putInt(20, 12).putInt(24, 4).putInt(28, 1).putInt(32, 4); // table, subgraphs vector of 1
        return b.array();
    }

    private static byte[] aes(int mode, byte[] key, byte[] data) throws Exception {
        Cipher c = Cipher.getInstance("AES");
        c.init(mode, new SecretKeySpec(key, "AES"));
        return c.doFinal(data);
    }

    /**
     * Logs in as a new login with PUBLIC_KEY (the models' key) and answers the face-model request with the
     * file offered first, then NOT_FOUND (a rejected file is asked for again with no limit); the ID model
     * request finds none. Returns the face-model requests made.
     */
    private AtomicInteger loginOfferingFaceModel(byte[] key, byte[] file) throws Exception {
        modelFiles = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        modelFiles.createContext("/model", ex -> {
            ex.sendResponseHeaders(200, file.length);
            ex.getResponseBody().write(file);
            ex.close();
        });
        modelFiles.start();
        values.put("PUBLIC_KEY", Base64.encodeToString(key, Base64.NO_WRAP));
        String login = "host-" + new String(key);
        server.account(login, "secret", values);
        AtomicInteger asked = new AtomicInteger();
        server.on("ThirdPartyTrainingDataDownloadRq", call -> {
            if (!"PassiveFaceTrainingModel".equals(call.request.getElementsByTagName("Type").item(0).getTextContent())
                    || asked.incrementAndGet() > 1) {
                return IdServerStandIn.NOT_FOUND;
            }
            for (String[] kv : new String[][] {{"Name", "face-v7.tflite"}, {"KeyUniqueId", "KEY-7"},
                    {"URL", "http://127.0.0.1:" + modelFiles.getAddress().getPort() + "/model"}}) {
                Element e = call.reply.getOwnerDocument().createElement(kv[0]);
                e.setTextContent(kv[1]);
                call.reply.appendChild(e);
            }
            return IdServerStandIn.SUCCESS;
        });
        initialize(login, "secret");
        awaitDownloads();
        return asked;
    }

    private static File faceModelFile() {
        return new File(AppConstants2.faceModelRootPath + "PassiveFaceTrainingModel_K1", AppConstants2.FACE_MODEL_FILE);
    }

    @Test
    public void faceModelFromServerIsSavedOpensWithLoginKeyAndIsMarkedDownloaded() throws Exception {
        byte[] key = "face-model-key-1".getBytes();
        AtomicInteger asked = loginOfferingFaceModel(key, aes(Cipher.ENCRYPT_MODE, key, tinyModel()));
        assertEquals(1, asked.get());
        assertTrue(ImageProcessingSDK.isIsModelDownloaded());
        assertArrayEquals(tinyModel(), aes(Cipher.DECRYPT_MODE, key, Files.readAllBytes(faceModelFile().toPath())));
        assertEquals("face-v7.tflite", PreferenceUtils.getPreference(RuntimeEnvironment.getApplication(),
                FaceModelDownloadTask.modelFileNameKey, ""));
        assertEquals("", SessionData.getFaceModelKeyId());
    }

    /** An ID model download whose file cannot be reached ends as not downloaded and keeps the model already there. */
    @Test
    public void idModelDownloadThatCannotConnectKeepsTheModelThere() throws Exception {
        File model = new File(Files.createTempDirectory("idmodel").toFile(), AppConstants2.ID_MODEL_FILE);
        Files.write(model.toPath(), "model in use".getBytes());
        ModelDownloadTask2 task = new ModelDownloadTask2(Robolectric.buildActivity(Activity.class).setup().get(),
                "host", "secret", server.getUrl(), "m1", "920", "K1", model.getParent(), "");
        assertFalse(task.downloadModel("http://127.0.0.1:1/model", model.getPath(), "id-v2.tflite"));
        assertFalse(ImageProcessingSDK.isIDModelDownloaded);
        assertEquals("model in use", new String(Files.readAllBytes(model.toPath())));
    }

    @Test
    public void offeredFileThatIsNoModelIsDeletedNotMarkedAndAskedForAgain() throws Exception {
        byte[] key = "face-model-key-2".getBytes();
        AtomicInteger asked = loginOfferingFaceModel(key, aes(Cipher.ENCRYPT_MODE, key, "not a model".getBytes()));
        assertEquals(2, asked.get());
        assertFalse(ImageProcessingSDK.isIsModelDownloaded());
        assertFalse(faceModelFile().exists());
    }
}
