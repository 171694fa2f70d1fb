package com.fenmevia.apitservicelib.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.fenmevia.apitservicelib.R;
import com.fenmevia.appit.service.AppItService;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.core.AppContextHolder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfByte;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import static org.robolectric.Shadows.shadowOf;

/**
 * The local command server as a page reaches it: AppItService.startServer starts WebServer (HTTP,
 * 127.0.0.1:8080, firefox) or WebServerSecure (TLS, 127.0.0.1:55043, keystore R.raw.localhost),
 * a page POSTs {WebKey, WebData, WebAppitInfo} with AES-encrypted values and reads
 * {responseCode, responseMessage, responseData}. No scanner or printer is paired here.
 */
@RunWith(RobolectricTestRunner.class)
public class WebServerTest {

    /** The passphrases the handlers decrypt with (their own, and BaseCommandHandler's session key). */
    private static final String SESSION_KEY = "<WEB_SESSION_KEY>";
    private static final String TEST_SERVICE_KEY = "<SERVER_PASSWORD>";
    private static final String PRINT_KEY = "YOUR_ENCRYPTION_KEY";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Idm.setContext(app);
        AppContextHolder.setContext(app);
        BaseCommandHandler.mResult = -1;
    }

    /** The ID server of a template test, and the card the camera sees, stopped and cleared after it. */
    private com.fenmevia.stubs.idserver.IdServerStandIn idServer;

    @After
    public void stopServer() {
        AppItService.startServer("stop");
        if (idServer != null) {
            idServer.stop();
        }
        System.clearProperty("stubs.camera.picture");
        System.clearProperty("stubs.camera.orientation");
    }

    /** Starts WebServer and waits until its thread listens (an empty probe connection is dropped by the server). */
    private static void startHttpServer() throws Exception {
        AppItService.startServer("firefox");
        for (int i = 0; i < 50; i++) {
            try (java.net.Socket probe = new java.net.Socket("127.0.0.1", 8080)) {
                return;
            } catch (java.net.ConnectException e) {
                Thread.sleep(100);
            }
        }
    }

    private static String request(String password, String webKey, String webData) throws Exception {
        JSONObject body = new JSONObject();
        body.put("WebKey", BaseCommandHandler.encryptTask(password, webKey));
        body.put("WebData", BaseCommandHandler.encryptTask(password, webData));
        body.put("WebAppitInfo", "");
        return body.toString();
    }

    private static JSONObject post(HttpURLConnection conn, String body) throws Exception {
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(20000);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, conn.getResponseCode());
        assertEquals("*", conn.getHeaderField("Access-Control-Allow-Origin"));
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
            return new JSONObject(buf.toString("UTF-8"));
        }
    }

    private static JSONObject postHttp(String path, String body) throws Exception {
        return post((HttpURLConnection) new URL("http://127.0.0.1:8080" + path).openConnection(), body);
    }

    /** The last element of responseData is the page's transaction key, encrypted again. */
    private static String transactionKey(JSONObject reply, String password) throws Exception {
        JSONArray data = reply.getJSONArray("responseData");
        return BaseCommandHandler.decryptTask(password, data.getString(data.length() - 1));
    }

    @Test
    public void httpServerAnswersTestServiceAndPrintWithDeviceNotReady() throws Exception {
        startHttpServer();

        JSONObject test = postHttp("/testService", request(TEST_SERVICE_KEY, "tx-1",
                "{\"testService\":[{\"RequestedFeature\":\"gpsCoordinates\"}]}"));
        assertEquals("2", test.getString("responseCode"));
        assertEquals("Y", test.getString("isFeaturePresent"));
        // testService puts the key first, then the device timeout in seconds
        assertEquals("tx-1", BaseCommandHandler.decryptTask(TEST_SERVICE_KEY, test.getJSONArray("responseData").getString(0)));
        assertEquals(20, test.getJSONArray("responseData").getInt(1));

        JSONObject print = postHttp("/print", request(PRINT_KEY, "tx-2", "Receipt line"));
        assertEquals(2, print.getInt("responseCode"));
        assertEquals("tx-2", transactionKey(print, PRINT_KEY));

        // An unregistered path finds no handler.
        HttpURLConnection other = (HttpURLConnection) new URL("http://127.0.0.1:8080/nothing").openConnection();
        other.setRequestMethod("POST");
        other.setDoOutput(true);
        other.getOutputStream().write("{}".getBytes(StandardCharsets.UTF_8));
        assertEquals(501, other.getResponseCode());
    }

    @Test
    public void tlsServerServesWithTheShippedKeystore() throws Exception {
        AppItService.startServer("chrome");

        KeyStore shipped = KeyStore.getInstance("PKCS12");
        try (InputStream in = app.getResources().openRawResource(R.raw.localhost)) {
            shipped.load(in, "<keystore-password>".toCharArray());
        }
        Certificate cert = shipped.getCertificate(shipped.aliases().nextElement());
        KeyStore trust = KeyStore.getInstance(KeyStore.getDefaultType());
        trust.load(null, null);
        trust.setCertificateEntry("localhost", cert);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trust);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(null, tmf.getTrustManagers(), null);
        HttpsURLConnection conn = (HttpsURLConnection) new URL("https://127.0.0.1:55043/imageProcResult").openConnection();
        conn.setSSLSocketFactory(ssl.getSocketFactory());

        ImageProcessingResultCommandHandler.RESPONSE_CODE = 0;
        ImageProcessingResultCommandHandler.RESPONSE_DATA = "<Result><Name>ANA</Name></Result>";
        JSONObject reply = post(conn, request(SESSION_KEY, "tx-3", ""));
        assertEquals("0", reply.getString("responseCode"));
        assertEquals("<Result><Name>ANA</Name></Result>",
                BaseCommandHandler.decryptTask(SESSION_KEY, reply.getJSONArray("responseData").getString(0)));
        assertEquals("tx-3", transactionKey(reply, SESSION_KEY));
    }

    @Test
    public void fingerprintDownloadStoresRowsAndRejectsARowWithoutUser() throws Exception {
        startHttpServer();
        String rows = "{\"fingerprintDownload\":[{\"userName\":\"agent7\",\"productID\":\"12\",\"employeeID\":\"e-9\","
                + "\"employeeCode\":\"emp9\",\"fpData\":\"RklOR0VS\"}]}";
        JSONObject stored = postHttp("/fingerprintDownload", request(SESSION_KEY, "tx-4", rows));
        assertEquals("0", stored.getString("responseCode"));

        DatabaseHelper db = new DatabaseHelper(app);
        java.util.List<FingerPrintData> found = db.getFingerPrintData("AGENT7", "employeeCode", "EMP9", "12");
        assertEquals(1, found.size());
        assertEquals("RklOR0VS", BaseCommandHandler.decryptTask(SESSION_KEY, found.get(0).getMultiFingerTemplate()));

        JSONObject missing = postHttp("/fingerprintDownload", request(SESSION_KEY, "tx-5",
                "{\"fingerprintDownload\":[{\"productID\":\"12\",\"fpData\":\"QQ==\"}]}"));
        assertEquals("11", missing.getString("responseCode"));
        assertEquals(1, missing.getJSONArray("responseData").length());
    }

    /** The offline lookup /scanFingerprint runs (convertAndMatch) for a person, then the matcher screen's answer. */
    private int lookUp(String identifierName, String value, String productId, String scanned) throws Exception {
        WebConstants.scanSafetyResult = 13;
        new FingerprintCommandHandler().convertAndMatch("{\"scanFingerprint\":[{\"user\":{\"userName\":\"Agent8\",\"userCompany\":\"Acme\"},"
                + "\"searchIdentifier\":{\"searchIdentifierName\":\"" + identifierName + "\",\"searchIdentifierValue\":\"" + value + "\"},"
                + "\"productID\":\"" + productId + "\"}]}");
        Intent match = shadowOf(app).getNextStartedActivity();
        if (match != null) {
            assertEquals(FingerprintMatchActivity.class.getName(), match.getComponent().getClassName());
            AppItService.FingerPrintData = scanned;
            Robolectric.buildActivity(FingerprintMatchActivity.class, match).setup();
        }
        return WebConstants.scanSafetyResult;
    }

    @Test
    public void downloadedFingerprintIsFoundByTheOfflineLookup() throws Exception {
        startHttpServer();
        Idm.setActivity(Robolectric.buildActivity(Activity.class).setup().get(), true);
        String row = "{\"fingerprintDownload\":[{\"userName\":\"agent8\",\"productID\":\"12\",\"customerID\":\"c-3\","
                + "\"customerPhone\":\"555a\",\"fpData\":\"%s\"}]}";
        postHttp("/fingerprintDownload", request(SESSION_KEY, "tx-10", String.format(row, "T0xE")));
        // a second download of the same person replaces the first entry
        assertEquals("0", postHttp("/fingerprintDownload", request(SESSION_KEY, "tx-11", String.format(row, "TkVX"))).getString("responseCode"));
        assertEquals(1, new DatabaseHelper(app).getUserData("AGENT8", "12").size());

        assertEquals(0, lookUp("Customer Phone Number", "555A", "12", "TkVX"));
        assertEquals(9, lookUp("Customer Phone Number", "555A", "12", "T0xE"));
        assertEquals(21, lookUp("Customer Phone Number", "555A", "13", "TkVX"));
        assertEquals(21, lookUp("Client Customer Number", "555A", "12", "TkVX"));
    }

    @Test
    public void offlineLookupWithoutAnIdentifierValueAnswers21() throws Exception {
        assertEquals(21, lookUp("Customer Phone Number", "", "12", "TkVX"));
    }

    @Test
    public void gpsCoordinatesAnswerTheLatestFixOrNotReady() throws Exception {
        startHttpServer();
        AppItService.gpsLocationPlayServices = null;
        com.fenmevia.appit.utils.AppGlobalConstants.gpsCoordinates = null;
        assertEquals("2", postHttp("/gpsCoordinates", request(SESSION_KEY, "tx-6", "")).getString("responseCode"));

        LocationManager lm = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.5);
        fix.setLongitude(-3.25);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        AppItService.gpsLocationPlayServices = new GPSLocationPlayServices(app);

        JSONObject reply = postHttp("/gpsCoordinates", request(SESSION_KEY, "tx-7", ""));
        assertEquals("0", reply.getString("responseCode"));
        assertEquals("48.5,-3.25", BaseCommandHandler.decryptTask(SESSION_KEY, reply.getJSONArray("responseData").getString(0)));
        AppItService.gpsLocationPlayServices.stopLocationUpdates();
        AppItService.gpsLocationPlayServices = null;
    }

    @Test
    public void imageProcessingResultIsPendingUntilTheScreenAnswers() throws Exception {
        startHttpServer();
        ImageProcessingResultCommandHandler.RESPONSE_CODE = 32;
        JSONObject pending = postHttp("/imageProcResult", request(SESSION_KEY, "tx-8", ""));
        assertEquals("32", pending.getString("responseCode"));
        assertEquals(1, pending.getJSONArray("responseData").length());
        assertNotNull(transactionKey(pending, SESSION_KEY));
    }

    @Test
    public void updateToAVersionNotNewerThanTheInstalledOneAnswers3() throws Exception {
        startHttpServer();
        JSONObject reply = postHttp("/updateAppit", request(SESSION_KEY, "tx-9", "https$//store.local$appit.apk,9f86d081,0"));
        assertEquals(3, reply.getInt("responseCode"));
        assertEquals("tx-9", transactionKey(reply, SESSION_KEY));

        // a request whose handler throws (no WebData) does not answer the code the previous request left
        BaseCommandHandler.mResult = 0;
        assertEquals(-1, postHttp("/updateAppit", request(SESSION_KEY, "tx-12", "")).getInt("responseCode"));
    }

    @Test
    public void updateWithAVersionCodeThatIsNotANumberAnswers11() throws Exception {
        startHttpServer();
        assertEquals(11, postHttp("/updateAppit", request(SESSION_KEY, "tx-15", "https$//store.local$appit.apk,9f86d081,v2")).getInt("responseCode"));
    }

    @Test
    public void scannerAndCardReaderPathsAnswerDeviceNotReadyWithTheKey() throws Exception {
        startHttpServer();
        // path, passphrase of the transaction key
        String[][] paths = {{"/scanFingerprint", SESSION_KEY}, {"/swipeCard", "YOUR_AES_KEY_16B"}};
        for (String[] p : paths) {
            JSONObject reply = postHttp(p[0], request(p[1], "tx-" + p[0], "{}"));
            assertEquals(p[0], 2, reply.getInt("responseCode"));
            assertEquals(p[0], 1, reply.getJSONArray("responseData").length());
            assertEquals(p[0], "tx-" + p[0], transactionKey(reply, p[1]));
        }
    }

    @Test
    public void deleteImagesRemovesTheNamedFileUnderExternalStorageOnly() throws Exception {
        startHttpServer();
        java.io.File root = android.os.Environment.getExternalStorageDirectory();
        root.mkdirs();
        java.io.File photo = new java.io.File(root, "shot-1.jpg");
        java.io.File outside = java.io.File.createTempFile("keep", ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1});
        String key = "CHANGE_ME_KEY_16";

        JSONObject reply = postHttp("/deleteImages", request(key, "tx-10",
                "{\"deleteImages\":[{\"BrowserType\":\"firefox\",\"Timestamp\":\"shot-1.jpg\"}]}"));
        assertEquals("0", reply.getString("responseCode"));
        assertEquals("tx-10", transactionKey(reply, key));
        assertFalse(photo.exists());

        postHttp("/deleteImages", request(key, "tx-11",
                "{\"deleteImages\":[{\"BrowserType\":\"firefox\",\"Timestamp\":\"../../../../.." + outside.getAbsolutePath() + "\"}]}"));
        assertTrue(outside.exists());
        outside.delete();
    }

    @Test
    public void deleteImagesThatCannotQueryTheMediaStoreDoesNotAnswerSuccess() throws Exception {
        startHttpServer();
        Idm.setActivity(null, false);
        JSONObject reply = postHttp("/deleteImages", request("CHANGE_ME_KEY_16", "tx-12",
                "{\"deleteImages\":[{\"BrowserType\":\"chrome\",\"Timestamp\":\"1700000000000\"}]}"));
        assertEquals("11", reply.getString("responseCode"));
        assertEquals("Failed with code 11", reply.getString("responseMessage"));
    }

    /** An ID-server stand-in that serves each template id's layout. */
    static com.fenmevia.stubs.idserver.IdServerStandIn templateServer(java.util.Map<String, String> layouts) throws java.io.IOException {
        return new com.fenmevia.stubs.idserver.IdServerStandIn().on("DocumentTemplateInterfaceCustomSearchRQ", call -> {
            String templateId = call.request.getElementsByTagName("Template_Id").item(0).getTextContent();
            org.w3c.dom.Document d = call.reply.getOwnerDocument();
            org.w3c.dom.Element t = d.createElement("DocumentTemplate");
            org.w3c.dom.Element id = d.createElement("Template_Id");
            id.setTextContent(templateId);
            org.w3c.dom.Element def = d.createElement("Template_Def");
            def.setTextContent(android.util.Base64.encodeToString(layouts.get(templateId).getBytes(StandardCharsets.UTF_8), android.util.Base64.NO_WRAP));
            t.appendChild(id);
            t.appendChild(def);
            call.reply.appendChild(t);
            return com.fenmevia.stubs.idserver.IdServerStandIn.SUCCESS;
        }).start(0);
    }

    /** The page's /templateDownload: 43 (templates to update, the download runs on), then polled, once it has begun, until it is no longer 23. */
    private static JSONObject downloadTemplates(String data) throws Exception {
        WebConstants.templateDLState = 0;
        assertEquals("43", postHttp("/templateDownload", request(TEMPLATE_KEY, "tx-12", data)).getString("responseCode"));
        // the page polls once the download has begun on its background thread
        com.fenmevia.client.SdkHost.idleUntil(() -> WebConstants.templateDLState != 0, 5000);
        JSONObject done = null;
        for (int i = 0; i < 100; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            done = postHttp("/templateDownload", request(TEMPLATE_KEY, "tx-13", data));
            if (!"23".equals(done.getString("responseCode"))) {
                break;
            }
            Thread.sleep(100);
        }
        return done;
    }

    /** The page's request for the templates of those ids, made on 2026-01-02, into environment "demo". */
    private static String templateRequest(com.fenmevia.stubs.idserver.IdServerStandIn idServer, String... templateIds) {
        StringBuilder ids = new StringBuilder();
        for (String id : templateIds) {
            ids.append(ids.length() > 0 ? "," : "").append("{\"TemplateID\":\"").append(id).append("\",\"CreationDate\":\"2026-01-02\"}");
        }
        return "{\"templateDownload\":[{\"Environment\":\"demo\",\"loginId\":\"u\",\"password\":\"p\","
                + "\"applicationCode\":\"A\",\"merchantId\":\"m\",\"IDServerUrl\":\"" + idServer.getUrl() + "\","
                + "\"TemplateIds\":[" + ids + "]}]}";
    }

    private static final String TEMPLATE_KEY = "ENCRYPTION_KEY_PLACEHOLDER";

    @Test
    public void templateDownloadFetchesChangedTemplatesFromTheIdServer() throws Exception {
        idServer = templateServer(java.util.Collections.singletonMap("501", "<OCRLayoutDef><UpdatedOn>2026-01-02</UpdatedOn></OCRLayoutDef>"));
        startHttpServer();
        String data = templateRequest(idServer, "501");
        JSONObject done = downloadTemplates(data);
        assertEquals("0", done.getString("responseCode"));
        assertEquals("tx-13", transactionKey(done, TEMPLATE_KEY));
        java.io.File template = new java.io.File(com.fenmevia.appit.utils.Constants.ID_TEMPLATE_PATH, "demo/501.xml");
        assertTrue(template.exists());
        // the same template again: nothing to update
        assertEquals("38", postHttp("/templateDownload", request(TEMPLATE_KEY, "tx-14", data)).getString("responseCode"));
    }

    @Test
    public void templateDownloadSavesEachEntrysTemplatesInItsOwnEnvironment() throws Exception {
        java.util.Map<String, String> layouts = new java.util.HashMap<>();
        layouts.put("611", "<OCRLayoutDef><UpdatedOn>2026-01-02</UpdatedOn></OCRLayoutDef>");
        layouts.put("612", "<OCRLayoutDef><UpdatedOn>2026-01-02</UpdatedOn></OCRLayoutDef>");
        idServer = templateServer(layouts);
        startHttpServer();
        JSONObject data = new JSONObject(templateRequest(idServer, "611"));
        data.getJSONArray("templateDownload").put(new JSONObject(templateRequest(idServer, "612"))
                .getJSONArray("templateDownload").getJSONObject(0).put("Environment", "demo2"));
        assertEquals("0", downloadTemplates(data.toString()).getString("responseCode"));
        assertTrue(new java.io.File(com.fenmevia.appit.utils.Constants.ID_TEMPLATE_PATH, "demo/611.xml").exists());
        assertTrue(new java.io.File(com.fenmevia.appit.utils.Constants.ID_TEMPLATE_PATH, "demo2/612.xml").exists());
    }

    /** A host screen for the handlers (Idm's activity) and the capture SDK initialized for it. */
    /** Runs the main looper until the host starts a screen (the handler starts it from its own thread). */
    static android.content.Intent awaitStarted(android.app.Activity host) throws InterruptedException {
        android.content.Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            opened = shadowOf(host).getNextStartedActivity();
        }
        return opened;
    }

    static android.app.Activity hostWithSdk() {
        android.app.Activity host = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        Idm.setActivity(host, false);
        com.fenmevia.client.ImageProcessingSDK.setIsAppitEnabled(true);
        com.fenmevia.client.ImageProcessingSDK.initialize(host, "https://127.0.0.1:1/IDS/service", "user1", "pass1", "m1", 7, "Prod", "en", false, false, true);
        return host;
    }

    @Test
    public void cardIoOpensTheCardScreenAndAnswersItsScanOnTheNextPoll() throws Exception {
        android.app.Activity host = hostWithSdk();
        startHttpServer();
        WebConstants.isCardIODetectionActive = false;
        WebConstants.isCardIODetectionComplete = false;
        String key = "YOUR_AES_KEY_16B";

        assertEquals("16", postHttp("/cardIO", request(key, "tx-20", "")).getString("responseCode"));
        android.content.Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(com.fenmevia.carddetection.CardDetectionActivity.class.getName(), opened.getComponent().getClassName());
        // still scanning
        assertEquals("16", postHttp("/cardIO", request(key, "tx-21", "")).getString("responseCode"));

        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        com.fenmevia.client.SdkHost.addBackCamera();
        com.fenmevia.client.SdkHost.cardPicture(java.io.File.createTempFile("card", ".png"), "4242 4242 4242 4242", "12/28");
        com.fenmevia.carddetection.CardDetectionActivity screen =
                org.robolectric.Robolectric.buildActivity(com.fenmevia.carddetection.CardDetectionActivity.class, opened).setup().get();
        // card.io reads the card the camera sees, and the screen reports it
        assertTrue(com.fenmevia.client.SdkHost.runCardIo(screen, 30000));
        assertTrue(com.fenmevia.client.SdkHost.idleUntil(() -> WebConstants.isCardIODetectionComplete, 10000));

        JSONObject scanned = postHttp("/cardIO", request(key, "tx-22", ""));
        assertEquals("0", scanned.getString("responseCode"));
        JSONObject card = new JSONObject(BaseCommandHandler.decryptorTemplate(scanned.getJSONArray("responseData").getString(0)));
        assertEquals("4242424242424242 VISA 12/2028", card.getString("CardNumber") + " " + card.getString("CardType") + " " + card.getString("CardExpiryDate"));
        assertFalse(card.getString("CARD").isEmpty());
        assertEquals("tx-22", transactionKey(scanned, key));

        // the page's next card scan opens the card screen again
        shadowOf(app).clearNextStartedActivities();
        assertEquals("16", postHttp("/cardIO", request(key, "tx-23", "")).getString("responseCode"));
        opened = shadowOf(host).getNextStartedActivity();
        assertEquals(com.fenmevia.carddetection.CardDetectionActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void faceDetectionOpensTheSelfieScreenAnswersItsCancelAndThenTheNextSelfiesFace() throws Exception {
        android.app.Activity host = hostWithSdk();
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
        startHttpServer();
        WebConstants.isFaceDetectionActive = false;
        WebConstants.stopFaceDetection = false;
        String data = "{\"faceDetection\":[{\"faceDetectionMethod\":\"Passive\",\"fd_minimum_camera_megapixel\":\"0\"}]}";

        JSONObject started = postHttp("/faceDetection", request(SESSION_KEY, "tx-30", data));
        assertEquals("16", started.getString("responseCode"));
        assertEquals("tx-30", transactionKey(started, SESSION_KEY));
        android.content.Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(com.fenmevia.passivefacedetection.PassiveFaceDetectionActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("16", postHttp("/faceDetection", request(SESSION_KEY, "tx-31", "")).getString("responseCode"));

        // back on the selfie screen: the page's next poll answers ResponseStatusCode.OPERATION_CANCEL
        org.robolectric.Robolectric.buildActivity(com.fenmevia.passivefacedetection.PassiveFaceDetectionActivity.class, opened).setup().get().onBackPressed();
        com.fenmevia.client.SdkHost.idleUntil(() -> WebConstants.isFaceDetectionComplete, 2000);
        assertEquals("12", postHttp("/faceDetection", request(SESSION_KEY, "tx-32", "")).getString("responseCode"));

        // the page's next selfie opens the screen again; what it hands back when the face is taken
        shadowOf(app).clearNextStartedActivities();
        assertEquals("16", postHttp("/faceDetection", request(SESSION_KEY, "tx-33", data)).getString("responseCode"));
        assertEquals(com.fenmevia.passivefacedetection.PassiveFaceDetectionActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        java.util.Map<String, String> face = new java.util.HashMap<>();
        face.put("FaceImage", "SU1H");
        ((com.fenmevia.client.FaceDetectionListener) com.fenmevia.client.ImageProcessingSDK.getInstance().getSDKResponseListener())
                .onFaceDetectionResultAvailable(face, com.fenmevia.client.ResponseStatusCode.getResponse(com.fenmevia.client.ResponseStatusCode.SUCCESS));

        JSONObject taken = postHttp("/faceDetection", request(SESSION_KEY, "tx-34", ""));
        assertEquals("0", taken.getString("responseCode"));
        assertEquals("SU1H", new JSONObject(BaseCommandHandler.decryptorTemplate(taken.getJSONArray("responseData").getString(0))).getString("FaceImage"));
        assertFalse(WebConstants.isFaceDetectionActive);
    }

    @Test
    public void faceDetectionWithEmptyColoursOpensTheSelfieScreen() throws Exception {
        android.app.Activity host = hostWithSdk();
        com.fenmevia.client.SdkHost.addBackCamera();
        startHttpServer();
        WebConstants.isFaceDetectionActive = false;
        WebConstants.stopFaceDetection = false;
        String data = "{\"faceDetection\":[{\"faceDetectionMethod\":\"Passive\",\"fd_minimum_camera_megapixel\":\"0\","
                + "\"FaceOutlineColor\":\"\",\"backButtonColor\":\"\"}]}";

        assertEquals("16", postHttp("/faceDetection", request(SESSION_KEY, "tx-35", data)).getString("responseCode"));
        assertEquals(com.fenmevia.passivefacedetection.PassiveFaceDetectionActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void videoConferenceAnswersWhenTheCallScreenIsLeft() throws Exception {
        com.fenmevia.stubs.signaling.SignalingServer signaling = new com.fenmevia.stubs.signaling.SignalingServer().start(0);
        try {
            startHttpServer();
            Idm.setActivity(org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get(), false);
            String data = "{\"videoConference\":{\"conferenceId\":\"88\",\"source\":\"APPBUILDER\",\"conferenceServerUrl\":\"" + signaling.getUrl() + "\"}}";
            java.util.concurrent.Future<JSONObject> call = java.util.concurrent.Executors.newSingleThreadExecutor()
                    .submit(() -> postHttp("/startVideoConference", request(SESSION_KEY, "tx-40", data)));
            android.content.Intent opened = null;
            for (int i = 0; i < 100 && opened == null; i++) {
                Thread.sleep(50);
                opened = shadowOf(app).getNextStartedActivity();
            }
            assertEquals(VideoConferenceOld.class.getName(), opened.getComponent().getClassName());
            VideoConferenceOld screen = org.robolectric.Robolectric.buildActivity(VideoConferenceOld.class, opened).setup().get();
            screen.findViewById(R.id.stop_conference).performClick();

            JSONObject reply = call.get(10, java.util.concurrent.TimeUnit.SECONDS);
            assertEquals("45", reply.getString("responseCode"));
            assertEquals("tx-40", transactionKey(reply, SESSION_KEY));
            assertTrue(screen.isFinishing());
        } finally {
            signaling.stop();
        }
    }

    @Test
    public void requestsWithoutWhatTheHandlerNeedsAreRefused() throws Exception {
        startHttpServer();
        // path, WebData, expected responseCode
        String[][] cases = {
                {"/startVideoConference", "{\"videoConference\":{\"source\":\"APPBUILDER\"}}", "11"},
                {"/trainedDataDownload", "not json", "9"},
                {"/trainedDataDownload", "{\"trainingDataDownload\":[{\"RequestType\":\"download\"}]}", "39"},
        };
        for (String[] c : cases) {
            JSONObject reply = postHttp(c[0], request(SESSION_KEY, "tx-" + c[0], c[1]));
            assertEquals(c[0] + " " + c[1], c[2], reply.getString("responseCode"));
            assertEquals(c[0], "tx-" + c[0], transactionKey(reply, SESSION_KEY));
        }
    }

    @Test
    public void offlineImageProcessingAnswersTheLayoutXmlAndRefusesPathsOutsideItsFolder() throws Exception {
        startHttpServer();
        // no image: nothing to read or match
        JSONObject reply = postHttp("/offlineImageProc", request(SESSION_KEY, "tx-50",
                "{\"imageProcessing\":[{\"Environment\":\"demo\",\"TemplateIds\":\"501\",\"FieldOne\":\"front\"}]}"));
        assertEquals("0", reply.getString("responseCode"));
        String xml = BaseCommandHandler.decryptorTemplate(reply.getJSONArray("responseData").getString(0));
        assertTrue(xml, xml.startsWith("<?xml"));
        assertTrue(xml, xml.contains("front"));
        assertEquals("tx-50", transactionKey(reply, SESSION_KEY));

        JSONObject refused = postHttp("/offlineImageProc", request(SESSION_KEY, "tx-51",
                "{\"imageProcessing\":[{\"FieldOne\":\"../../x\",\"FieldOneImage\":\"QQ==\"}]}"));
        // no result (nor the previous request's) goes back
        assertEquals("-1", refused.getString("responseCode"));
        assertEquals(1, refused.getJSONArray("responseData").length());
        assertEquals("tx-51", transactionKey(refused, SESSION_KEY));
    }

    /** A passport's data page drawn as PNG (Base64): a title, a photo box and the given MRZ lines, large, letter by letter. */
    private static String passportPage(String... mrz) {
        Mat page = new Mat(900, 1400, CvType.CV_8UC3, new Scalar(255, 255, 255));
        Imgproc.putText(page, "PASSPORT", new Point(60, 100), Imgproc.FONT_HERSHEY_DUPLEX, 2, new Scalar(0, 0, 0), 3);
        Imgproc.rectangle(page, new Point(60, 160), new Point(360, 540), new Scalar(150, 150, 150), -1);
        for (int i = 0; i < mrz.length; i++) {
            int x = 40;
            for (char c : mrz[i].toCharArray()) {
                Imgproc.putText(page, String.valueOf(c), new Point(x, 720 + 70 * i), Imgproc.FONT_HERSHEY_DUPLEX, 1.2, new Scalar(0, 0, 0), 2);
                x += Imgproc.getTextSize(String.valueOf(c), Imgproc.FONT_HERSHEY_DUPLEX, 1.2, 2, new int[1]).width + 4;
            }
        }
        MatOfByte png = new MatOfByte();
        Imgcodecs.imencode(".png", page, png);
        return android.util.Base64.encodeToString(png.toArray(), android.util.Base64.NO_WRAP);
    }

    /** The value of a component of the result XML, or null. */
    private static String component(String xml, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("<Name>" + name + "</Name>\n<Value>(.*)</Value>").matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    @Test
    public void offlineImageProcessingReadsTheMrzOfEachPassportPage() throws Exception {
        startHttpServer();
        // the template as /templateDownload stores it: its text region reads the MRZ strip (the page's width)
        java.io.File template = new java.io.File(com.fenmevia.appit.utils.Constants.ID_TEMPLATE_PATH, "demo/601.xml");
        template.getParentFile().mkdirs();
        java.nio.file.Files.write(template.toPath(), ("<OCRLayoutDef><Name>GBR_P</Name><CountryCode>GBR</CountryCode><Component><Name>MRZ</Name>"
                + "<x1>0</x1><y1>0</y1><x2>1400</x2><y2>150</y2><letter_width min=\"5\" max=\"60\"/><letter_height min=\"10\" max=\"60\"/>"
                + "</Component></OCRLayoutDef>").getBytes(StandardCharsets.UTF_8));
        String request = "{\"imageProcessing\":[{\"Environment\":\"demo\",\"TemplateIds\":\"601\",\"FieldOne\":\"front\",\"FieldOneImage\":\"%s\"%s}]}";

        JSONObject reply = postHttp("/offlineImageProc", request(SESSION_KEY, "tx-52", String.format(request, passportPage(
                "P<GBRSTEVENSONHARRISWELLS<<JONATHAN<MICHAEL<", "X48T2K7Q96GBR8207045M3109225AB1234567CDEFG14"), "")));
        assertEquals("0", reply.getString("responseCode"));
        String xml = BaseCommandHandler.decryptorTemplate(reply.getJSONArray("responseData").getString(0));
        assertEquals(xml, "X48T2K7Q9", component(xml, "IDNumber"));
        assertEquals("STEVENSONHARRISWELLS", component(xml, "LastName"));
        assertEquals("JONATHAN MICHAEL", component(xml, "FirstName"));
        assertEquals("GBR", component(xml, "IssuingCountry"));
        assertEquals("07/04/1982", component(xml, "DateofBirth"));
        assertEquals("09/22/2031", component(xml, "ExpiryDate"));
        assertEquals("true", component(xml, "IsValidMRZFound"));
        assertEquals("601", component(xml, "FilteredTemplateId"));

        // a page without an MRZ in front: the back's MRZ is read
        String blank = passportPage();
        reply = postHttp("/offlineImageProc", request(SESSION_KEY, "tx-53", String.format(request, blank, ",\"FieldTwo\":\"back\",\"FieldTwoImage\":\""
                + passportPage("P<NLDVANDERBERGHEWESTERLAKEN<<WILLEKE<LISE<<", "SPEC201426NLD6503101F24011519999999991234560") + "\"")));
        xml = BaseCommandHandler.decryptorTemplate(reply.getJSONArray("responseData").getString(0));
        assertEquals(xml, "SPEC20142", component(xml, "IDNumber"));
        assertEquals("VANDERBERGHEWESTERLAKEN", component(xml, "LastName"));
        assertEquals("03/10/1965", component(xml, "DateofBirth"));

        // no MRZ at all
        reply = postHttp("/offlineImageProc", request(SESSION_KEY, "tx-54", String.format(request, blank, "")));
        assertEquals("0", reply.getString("responseCode"));
        xml = BaseCommandHandler.decryptorTemplate(reply.getJSONArray("responseData").getString(0));
        assertEquals(null, component(xml, "IDNumber"));
        assertEquals("false", component(xml, "IsValidMRZFound"));
    }

    /** A barcode's text lines go through the layout's stylesheet: a line with an ampersand too. */
    @Test
    public void offlineBarcodeTextWithAnAmpersandIsParsed() throws Exception {
        String xsl = "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\"><xsl:template match=\"/\">"
                + "<Id><AddressLine1><xsl:value-of select=\"Records/Record[2]\"/></AddressLine1></Id></xsl:template></xsl:stylesheet>";
        com.fenmevia.acquisitionapp.template.BarcodeComponent barcode = new com.fenmevia.acquisitionapp.template.BarcodeComponent("BarCode",
                new org.opencv.core.Rect(0, 0, 10, 10), "", "", android.util.Base64.encodeToString(xsl.getBytes(StandardCharsets.UTF_8), android.util.Base64.NO_WRAP));
        java.util.Map<String, String> parsed = com.fenmevia.acquisitionapp.imageprocessing.BarCodeParser.parseBarCode(
                java.util.Collections.singletonMap("QR_CODE", "DOE\nFLAT 2 & 3 HIGH ST"), barcode);
        assertEquals("Y", parsed.get("BarcodeDataParsed"));
        assertEquals("FLAT 2 & 3 HIGH ST", parsed.get("AddressLine1"));
    }

    /** An OCR reading with quotes is written as read, only XML-escaped. */
    @Test
    public void offlineResultWritesTheOcrTextAsRead() {
        com.fenmevia.acquisitionapp.template.OfflineImageProcessingResult result = new com.fenmevia.acquisitionapp.template.OfflineImageProcessingResult();
        result.putText("Nickname", "\"BOB\"");
        assertEquals("&quot;BOB&quot;", component(result.toXML(), "Nickname"));
    }

    @Test
    public void videoRecordingAnswersTheSnapshotThenTheVideoByPolling() throws Exception {
        android.app.Activity host = hostWithSdk();
        startHttpServer();
        java.io.File camera = java.io.File.createTempFile("clip", ".mp4");
        java.nio.file.Files.write(camera.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        System.setProperty(com.fenmevia.stubs.media.ShadowRecordingMediaRecorder.CAMERA_PROPERTY, camera.getPath());
        org.robolectric.shadows.ShadowCamera.addCameraInfo(android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK, new android.hardware.Camera.CameraInfo());
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.MODIFY_AUDIO_SETTINGS, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        try {
            java.util.concurrent.Future<JSONObject> call = java.util.concurrent.Executors.newSingleThreadExecutor().submit(() -> postHttp("/videoRecording",
                    request(SESSION_KEY, "tx-60", "{\"videoRecording\":{\"RequestType\":\"Recording\",\"fieldID\":\"F1\",\"duration\":\"1\"}}")));
            android.content.Intent opened = awaitStarted(host);
            assertEquals(com.fenmevia.videorecording.VideoRecordingActivity.class.getName(), opened.getComponent().getClassName());
            // the recording screen records its second and saves the clip
            org.robolectric.Robolectric.buildActivity(com.fenmevia.videorecording.VideoRecordingActivity.class, opened).setup();
            for (int i = 0; i < 100 && !call.isDone(); i++) {
                Thread.sleep(50);
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            }

            JSONObject recorded = call.get(10, java.util.concurrent.TimeUnit.SECONDS);
            assertEquals("42", recorded.getString("responseCode"));
            assertTrue(new JSONObject(BaseCommandHandler.decryptorTemplate(recorded.getJSONArray("responseData").getString(0))).has("Snapshot"));

            JSONObject polled = postHttp("/videoRecording", request(SESSION_KEY, "tx-61", "{\"videoRecording\":{\"RequestType\":\"Polling\"}}"));
            assertEquals("51", polled.getString("responseCode"));
            JSONObject chunk = new JSONObject(BaseCommandHandler.decryptorTemplate(polled.getJSONArray("responseData").getString(0)));
            assertEquals("FINISH", chunk.getString("FileStatus"));
            assertEquals("AAAAGGZ0eXA=", chunk.getString("VideoData").trim());
            assertEquals("tx-61", transactionKey(polled, SESSION_KEY));
        } finally {
            System.clearProperty(com.fenmevia.stubs.media.ShadowRecordingMediaRecorder.CAMERA_PROPERTY);
        }
    }

    @Test
    public void videoWithoutDurationIsPolledInOneChunk() throws Exception {
        android.app.Activity host = hostWithSdk();
        startHttpServer();
        java.io.File clip = java.io.File.createTempFile("clip", ".mp4");
        java.nio.file.Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        java.util.concurrent.Future<JSONObject> call = java.util.concurrent.Executors.newSingleThreadExecutor().submit(() -> postHttp("/videoRecording",
                request(SESSION_KEY, "tx-64", "{\"videoRecording\":{\"RequestType\":\"Recording\",\"fieldID\":\"F1\",\"duration\":\"1\"}}")));
        assertEquals(com.fenmevia.videorecording.VideoRecordingActivity.class.getName(), awaitStarted(host).getComponent().getClassName());
        // the screen saves a clip whose length the metadata does not hold
        ((com.fenmevia.client.VideoRecordingListener) com.fenmevia.client.ImageProcessingSDK.getInstance().getSDKResponseListener())
                .onVideoRecordingFinished(java.util.Collections.singletonMap("FILEPATH", clip.getAbsolutePath()),
                        com.fenmevia.client.ResponseStatusCode.getResponse(com.fenmevia.client.ResponseStatusCode.SUCCESS));
        assertEquals("42", call.get(10, java.util.concurrent.TimeUnit.SECONDS).getString("responseCode"));

        JSONObject polled = postHttp("/videoRecording", request(SESSION_KEY, "tx-65", "{\"videoRecording\":{\"RequestType\":\"Polling\"}}"));
        JSONObject chunk = new JSONObject(BaseCommandHandler.decryptorTemplate(polled.getJSONArray("responseData").getString(0)));
        assertEquals("FINISH", chunk.getString("FileStatus"));
        assertEquals("AAAAGGZ0eXA=", chunk.getString("VideoData").trim());
    }

    @Test
    public void voiceRecordingWhoseFileIsMissingAnswersNoAudioAfterAnEarlierOne() throws Exception {
        android.app.Activity host = hostWithSdk();
        startHttpServer();
        java.io.File audio = java.io.File.createTempFile("voice", ".mp3");
        java.nio.file.Files.write(audio.toPath(), new byte[]{'I', 'D', '3', 4});
        String[] codes = new String[2];
        for (int i = 0; i < 2; i++) {
            java.util.concurrent.Future<JSONObject> call = java.util.concurrent.Executors.newSingleThreadExecutor().submit(() -> postHttp("/voiceRecording",
                    request(SESSION_KEY, "tx-66", "{\"voiceRecording\":[{\"format\":\"mp3\",\"timing\":\"3\"}]}")));
            awaitStarted(host);
            VoiceRecordingCommandHandler.stopRecording();
            // the second recording's file was not saved
            ((com.fenmevia.client.VoiceRecordingListener) com.fenmevia.client.ImageProcessingSDK.getInstance().getSDKResponseListener())
                    .onVoiceRecordingFinished(java.util.Collections.singletonMap("FILEPATH", audio.getAbsolutePath() + (i == 0 ? "" : ".gone")),
                            com.fenmevia.client.ResponseStatusCode.getResponse(com.fenmevia.client.ResponseStatusCode.SUCCESS));
            codes[i] = call.get(10, java.util.concurrent.TimeUnit.SECONDS).getString("responseCode");
        }
        assertEquals("0", codes[0]);
        assertEquals("9", codes[1]);
    }

    @Test
    public void voiceRecordingAnswersTheAudioTheRecordingScreenSaved() throws Exception {
        android.app.Activity host = hostWithSdk();
        startHttpServer();
        java.io.File audio = java.io.File.createTempFile("voice", ".mp3");
        java.nio.file.Files.write(audio.toPath(), new byte[]{'I', 'D', '3', 4});
        java.util.concurrent.Future<JSONObject> call = java.util.concurrent.Executors.newSingleThreadExecutor().submit(() -> postHttp("/voiceRecording",
                request(SESSION_KEY, "tx-62", "{\"voiceRecording\":[{\"format\":\"mp3\",\"timing\":\"3\"}]}")));
        android.content.Intent opened = awaitStarted(host);
        assertEquals(com.fenmevia.voicerecording.VoiceRecordingActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(3, opened.getIntExtra("RECORDING_TIME", 0));
        // the page stops the recording (appit://web?stopVoiceRecording), then the screen hands back what it saved
        VoiceRecordingCommandHandler.stopRecording();
        java.util.Map<String, String> saved = new java.util.HashMap<>();
        saved.put("FILEPATH", audio.getAbsolutePath());
        saved.put("RATEHERTZ", "16000");
        saved.put("AUDIODURATION", "3");
        ((com.fenmevia.client.VoiceRecordingListener) com.fenmevia.client.ImageProcessingSDK.getInstance().getSDKResponseListener())
                .onVoiceRecordingFinished(saved, com.fenmevia.client.ResponseStatusCode.getResponse(com.fenmevia.client.ResponseStatusCode.SUCCESS));

        JSONObject recorded = call.get(10, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("0", recorded.getString("responseCode"));
        assertEquals("16000", recorded.getString("sampleRateHertz"));
        assertEquals("3", recorded.getString("audioDuration"));
        assertEquals("SUQzBA==", BaseCommandHandler.decryptorTemplate(recorded.getJSONArray("responseData").getString(0)).trim());
    }

    @Test
    public void voiceRecordingEndedByItsTimeAnswersWhatTheMicrophoneRecorded() throws Exception {
        android.app.Activity host = hostWithSdk();
        startHttpServer();
        java.io.File mic = java.io.File.createTempFile("mic", ".mp3");
        java.nio.file.Files.write(mic.toPath(), "timed voice".getBytes(StandardCharsets.UTF_8));
        System.setProperty(com.fenmevia.stubs.media.ShadowRecordingMediaRecorder.MICROPHONE_PROPERTY, mic.getPath());
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        try {
            java.util.concurrent.Future<JSONObject> call = java.util.concurrent.Executors.newSingleThreadExecutor().submit(() -> postHttp("/voiceRecording",
                    request(SESSION_KEY, "tx-63", "{\"voiceRecording\":[{\"format\":\"mp3\",\"timing\":\"1\"}]}")));
            com.fenmevia.voicerecording.VoiceRecordingActivity screen = org.robolectric.Robolectric.buildActivity(
                    com.fenmevia.voicerecording.VoiceRecordingActivity.class, awaitStarted(host)).setup().get();
            android.view.View done = screen.findViewById(com.fenmevia.imageprocessing.R.id.done_button);
            screen.findViewById(com.fenmevia.imageprocessing.R.id.recording_button).performClick();
            // the page does not stop it: the screen's second runs out
            for (int i = 0; i < 100 && done.getVisibility() != android.view.View.VISIBLE; i++) {
                Thread.sleep(50);
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            }
            done.performClick();

            JSONObject recorded = call.get(10, java.util.concurrent.TimeUnit.SECONDS);
            assertEquals("0", recorded.getString("responseCode"));
            assertEquals("timed voice", new String(android.util.Base64.decode(
                    BaseCommandHandler.decryptorTemplate(recorded.getJSONArray("responseData").getString(0)), android.util.Base64.DEFAULT), StandardCharsets.UTF_8));
        } finally {
            System.clearProperty(com.fenmevia.stubs.media.ShadowRecordingMediaRecorder.MICROPHONE_PROPERTY);
        }
    }

    @Test
    public void capturesRefusedBeforeTheLoginAnswerTheSdksCodeAndOpenTheirScreenAfterIt() throws Exception {
        android.app.Activity host = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        Idm.setActivity(host, true);
        com.fenmevia.client.SdkHost.addBackCamera();
        com.fenmevia.stubs.idserver.IdServerStandIn server = new com.fenmevia.stubs.idserver.IdServerStandIn()
                .account("page-user", "secret", java.util.Collections.singletonMap("Company_Id", "77")).start(0);
        AppitJavascriptInterface bridge = new AppitJavascriptInterface(app);
        try {
            startHttpServer();
            assertEquals("66", BridgeCommandTest.login(bridge, server.getUrl(), "wrong"));
            WebConstants.isCardIODetectionActive = WebConstants.isCardIODetectionComplete = false;
            WebConstants.isFaceDetectionActive = WebConstants.stopFaceDetection = false;
            // path, passphrase, WebData of the start, the screen it opens once logged in
            String[][] calls = {{"/cardIO", "YOUR_AES_KEY_16B", "", com.fenmevia.carddetection.CardDetectionActivity.class.getName()},
                    {"/faceDetection", SESSION_KEY, "{\"faceDetection\":[{\"faceDetectionMethod\":\"Passive\",\"fd_minimum_camera_megapixel\":\"0\"}]}",
                            com.fenmevia.passivefacedetection.PassiveFaceDetectionActivity.class.getName()}};
            for (String[] c : calls) {
                assertEquals(c[0], "16", postHttp(c[0], request(c[1], "tx-90", c[2])).getString("responseCode"));
                // the poll answers ResponseStatusCode.INITIALIZATION_REQUIRED
                assertEquals(c[0], "1", postHttp(c[0], request(c[1], "tx-91", "")).getString("responseCode"));
            }
            assertEquals("31", postHttp("/imageProc", request("YOUR_WEB_DATA_KEY", "tx-92",
                    "{\"imageProcessing\":[{\"HighResolutionImageMode\":\"Y\"}]}")).getString("responseCode"));
            assertEquals("1", postHttp("/imageProcResult", request(SESSION_KEY, "tx-93", "")).getString("responseCode"));

            assertEquals("67", BridgeCommandTest.login(bridge, server.getUrl(), "secret"));
            shadowOf(host).clearNextStartedActivities();
            for (String[] c : calls) {
                assertEquals(c[0], "16", postHttp(c[0], request(c[1], "tx-94", c[2])).getString("responseCode"));
                assertEquals(c[3], shadowOf(host).getNextStartedActivity().getComponent().getClassName());
            }
        } finally {
            server.stop();
        }
    }

    /**
     * The layout of a card of 856x540 with the card's blank picture (JPEG) to tell it by, and the
     * given components.
     */
    private static String cardLayout(String name, Mat blank, String components) {
        MatOfByte jpeg = new MatOfByte();
        Imgcodecs.imencode(".jpg", blank, jpeg);
        return "<OCRLayoutDef xmlns=\"http://www.fenmevia.com/idp\"><Name>" + name + "</Name>"
                + "<UpdatedOn>2026-01-02</UpdatedOn><Size><x1>0</x1><y1>0</y1><x2>856</x2><y2>540</y2></Size>" + components
                + "<IdentificationTemplate><Image>" + android.util.Base64.encodeToString(jpeg.toArray(), android.util.Base64.NO_WRAP)
                + "</Image></IdentificationTemplate></OCRLayoutDef>";
    }

    private static String textField(String name, int y) {
        return "<Component><Name>" + name + "</Name><Type>Text</Type><x1>290</x1><y1>" + y + "</y1><x2>830</x2><y2>" + (y + 100)
                + "</y2><letter_height min=\"20\" max=\"80\"/><letter_width min=\"10\" max=\"60\"/></Component>";
    }

    /** A driving licence (with its holder's last name and number, or blank) or an ID card, drawn 856x540 in its frame. */
    private static Mat card(boolean licence, String lastName, String number) {
        Mat card = new Mat(540, 856, CvType.CV_8UC3, new Scalar(255, 255, 255));
        Scalar black = new Scalar(0, 0, 0);
        Imgproc.rectangle(card, new Point(6, 6), new Point(850, 534), black, 12);
        if (licence) {
            Imgproc.rectangle(card, new Point(12, 12), new Point(844, 110), new Scalar(200, 80, 40), -1);
            Imgproc.putText(card, "DRIVING LICENCE", new Point(300, 80), Imgproc.FONT_HERSHEY_TRIPLEX, 1.5, new Scalar(255, 255, 255), 3);
            Imgproc.rectangle(card, new Point(40, 140), new Point(260, 440), new Scalar(128, 128, 128), -1);
            Imgproc.putText(card, "9. CATEGORIES A B C", new Point(40, 500), Imgproc.FONT_HERSHEY_PLAIN, 2, black, 2);
        } else {
            Imgproc.putText(card, "REPUBLIC OF DEMO", new Point(40, 70), Imgproc.FONT_HERSHEY_DUPLEX, 1.6, black, 3);
            Imgproc.rectangle(card, new Point(40, 100), new Point(260, 400), new Scalar(128, 128, 128), -1);
            Imgproc.putText(card, "IDENTITY CARD", new Point(40, 480), Imgproc.FONT_HERSHEY_COMPLEX, 1.4, black, 3);
        }
        if (lastName != null) {
            Imgproc.putText(card, lastName, new Point(300, 205), Imgproc.FONT_HERSHEY_DUPLEX, 2, black, 4);
            Imgproc.putText(card, number, new Point(300, 345), Imgproc.FONT_HERSHEY_DUPLEX, 2, black, 4);
        }
        return card;
    }

    /**
     * The ID server serves a driving licence's layout (last name, document number, photo) and an
     * ID card's under those ids; the page downloads both.
     */
    private void downloadCardTemplates(String licence, String idCard) throws Exception {
        org.opencv.android.OpenCVLoader.initDebug();
        java.util.Map<String, String> layouts = new java.util.HashMap<>();
        layouts.put(licence, cardLayout("DEMO_DL", card(true, null, null), textField("LastName", 130) + textField("DocumentNumber", 270)
                + "<Component><Name>Photo_Image</Name><Type>Image</Type><x1>40</x1><y1>140</y1><x2>260</x2><y2>440</y2></Component>"));
        layouts.put(idCard, cardLayout("DEMO_ID", card(false, null, null), ""));
        idServer = templateServer(layouts);
        startHttpServer();
        assertEquals("0", downloadTemplates(templateRequest(idServer, licence, idCard)).getString("responseCode"));
    }

    /** The back camera sees the card, upright, filling the scanner's search area (85% of a 1280x960 picture's width). */
    private static void showToCamera(Mat card) throws java.io.IOException {
        Mat picture = new Mat(960, 1280, CvType.CV_8UC3, new Scalar(60, 60, 60));
        Imgproc.resize(card, picture.submat(new org.opencv.core.Rect(96, 137, 1088, 686)), new org.opencv.core.Size(1088, 686));
        java.io.File file = java.io.File.createTempFile("card", ".png");
        Imgcodecs.imwrite(file.getPath(), picture);
        System.setProperty("stubs.camera.picture", file.getPath());
        System.setProperty("stubs.camera.orientation", "0");
        com.fenmevia.client.SdkHost.addBackCamera();
    }

    @Test
    public void templateScanChoosesTheCardsLayoutAndReadsItsFieldsAndPhoto() throws Exception {
        android.app.Activity host = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        Idm.setActivity(host, false);
        downloadCardTemplates("701", "702");
        showToCamera(card(true, "DOE", "X1234567"));
        String key = "YOUR_WEB_DATA_KEY";
        // a drawn card is sharp only at its edges: the page lowers the focus bar
        JSONObject started = postHttp("/imageProc", request(key, "tx-70", "{\"imageProcessing\":[{\"Environment\":\"demo\","
                + "\"TemplateIds\":\"702,701\",\"FocusScoreThreshold\":\"10\",\"ShowInstructionScreen\":\"Y\"}]}"));
        assertEquals("31", started.getString("responseCode"));
        assertEquals("tx-70", transactionKey(started, key));

        android.content.Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(InstructionActivityOld.class.getName(), opened.getComponent().getClassName());
        InstructionActivityOld instructions = org.robolectric.Robolectric.buildActivity(InstructionActivityOld.class, opened).setup().get();
        for (int i = 0; i < 10 && !instructions.isFinishing(); i++) {
            instructions.findViewById(R.id.continue_btn).performClick();
        }
        android.content.Intent scanner = shadowOf(instructions).getNextStartedActivity();
        assertEquals(com.fenmevia.acquisitionapp.activities.TemplateScannerActivity.class.getName(), scanner.getComponent().getClassName());
        // until the scanner answers, the page's poll is pending
        assertEquals("32", postHttp("/imageProcResult", request(SESSION_KEY, "tx-71", "")).getString("responseCode"));

        // the scanner tells the layout by the templates' pictures, reads the camera's frames until
        // five good ones are in, then takes its picture and reads the layout's regions from it
        android.app.Activity screen = org.robolectric.Robolectric.buildActivity(
                com.fenmevia.acquisitionapp.activities.TemplateScannerActivity.class, scanner).setup().get();
        for (int i = 0; i < 600 && !screen.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        JSONObject result = postHttp("/imageProcResult", request(SESSION_KEY, "tx-72", ""));
        assertEquals("0", result.getString("responseCode"));
        String xml = BaseCommandHandler.decryptTask(SESSION_KEY, result.getJSONArray("responseData").getString(0));
        assertTrue(xml, xml.contains("<Name>LastName</Name>\n<Value>DOE</Value>"));
        assertTrue(xml, xml.contains("<Name>DocumentNumber</Name>\n<Value>X1234567</Value>"));
        java.util.regex.Matcher photo = java.util.regex.Pattern.compile("<Name>Photo_Image</Name>\n<Value></Value>\n<Image>([^<]+)</Image>").matcher(xml);
        assertTrue(xml, photo.find());
        // the photo region of the taken picture: the card's grey photo box
        Mat taken = Imgcodecs.imdecode(new MatOfByte(android.util.Base64.decode(photo.group(1), android.util.Base64.DEFAULT)), Imgcodecs.IMREAD_GRAYSCALE);
        assertEquals(new org.opencv.core.Size(220, 300), taken.size());
        assertEquals(128, org.opencv.core.Core.mean(taken).val[0], 10);
    }

    @Test
    public void templateScanGoesOnAfterTheScreenIsLeftAndResumed() throws Exception {
        android.app.Activity host = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        Idm.setActivity(host, false);
        downloadCardTemplates("731", "732");
        showToCamera(card(true, "DOE", "X1234567"));
        postHttp("/imageProc", request("YOUR_WEB_DATA_KEY", "tx-95", "{\"imageProcessing\":[{\"Environment\":\"demo\","
                + "\"TemplateIds\":\"732,731\",\"FocusScoreThreshold\":\"10\"}]}"));
        org.robolectric.android.controller.ActivityController<com.fenmevia.acquisitionapp.activities.TemplateScannerActivity> scanner =
                org.robolectric.Robolectric.buildActivity(com.fenmevia.acquisitionapp.activities.TemplateScannerActivity.class,
                        shadowOf(host).getNextStartedActivity()).setup();
        // the user switches to another app and back before the scan is done
        scanner.pause().resume();
        for (int i = 0; i < 600 && !scanner.get().isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertEquals("0", postHttp("/imageProcResult", request(SESSION_KEY, "tx-96", "")).getString("responseCode"));
    }

    @Test
    public void templateScanOfACardOfAnotherLayoutChoosesNoTemplateAndWaitsForExit() throws Exception {
        android.app.Activity host = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        Idm.setActivity(host, false);
        downloadCardTemplates("711", "712");
        // a club card: a round logo on green, too plain to give the 70 feature matches a template needs
        Mat club = new Mat(540, 856, CvType.CV_8UC3, new Scalar(200, 240, 200));
        Imgproc.circle(club, new Point(600, 300), 150, new Scalar(200, 120, 0), -1);
        showToCamera(club);
        postHttp("/imageProc", request("YOUR_WEB_DATA_KEY", "tx-73", "{\"imageProcessing\":[{\"Environment\":\"demo\",\"TemplateIds\":\"711,712\"}]}"));
        android.app.Activity screen = org.robolectric.Robolectric.buildActivity(
                com.fenmevia.acquisitionapp.activities.TemplateScannerActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        // the scanner has no not-matched code: it chooses no template, takes no picture and waits
        assertFalse(screen.isFinishing());
        assertEquals("", ((android.widget.TextView) screen.findViewById(R.id.templateNameOverlay)).getText().toString());
        assertEquals("32", postHttp("/imageProcResult", request(SESSION_KEY, "tx-74", "")).getString("responseCode"));
        // until the user leaves it
        screen.findViewById(R.id.exit).performClick();
        assertTrue(screen.isFinishing());
        assertEquals("9", postHttp("/imageProcResult", request(SESSION_KEY, "tx-75", "")).getString("responseCode"));
    }

    @Test
    public void theScannersTemplateMatcherTriesTheTemplateAgainOnLaterFrames() throws Exception {
        org.opencv.android.OpenCVLoader.initDebug();
        java.io.File layout = java.io.File.createTempFile("layout", ".xml");
        java.nio.file.Files.write(layout.toPath(), cardLayout("DEMO_DL", card(true, null, null), "").getBytes(StandardCharsets.UTF_8));
        com.fenmevia.acquisitionapp.imageprocessing.BestOfDocumentMatcher matcher = new com.fenmevia.acquisitionapp.imageprocessing.BestOfDocumentMatcher(app);
        matcher.addTemplate(com.fenmevia.acquisitionapp.template.XmlTemplate.fromFile(layout.getPath()));
        // the search area before the card is in it, then with the card
        assertEquals(null, matcher.findmatch(new Mat(686, 1088, CvType.CV_8UC3, new Scalar(60, 60, 60)), 2.0f));
        Mat frame = new Mat();
        Imgproc.resize(card(true, "DOE", "X1234567"), frame, new org.opencv.core.Size(1088, 686));
        assertEquals("DEMO_DL", matcher.findmatch(frame, 2.0f).name);
    }

    @Test
    public void templateScanOfATemplateNotDownloadedAnswers33() throws Exception {
        android.app.Activity host = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        Idm.setActivity(host, false);
        startHttpServer();
        postHttp("/imageProc", request("YOUR_WEB_DATA_KEY", "tx-76", "{\"imageProcessing\":[{\"Environment\":\"demo\",\"TemplateIds\":\"699\"}]}"));
        android.content.Intent scanner = shadowOf(host).getNextStartedActivity();
        // the scanner finds no layout of that id among the downloaded ones and answers at once
        assertTrue(org.robolectric.Robolectric.buildActivity(com.fenmevia.acquisitionapp.activities.TemplateScannerActivity.class, scanner)
                .setup().get().isFinishing());
        assertEquals("33", postHttp("/imageProcResult", request(SESSION_KEY, "tx-77", "")).getString("responseCode"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void fourFingerScanOpensTheCameraFingerScreenAndAnswersItsPrints() throws Exception {
        android.app.Activity host = hostWithSdk();
        startHttpServer();
        postHttp("/testService", request(TEST_SERVICE_KEY, "tx-80", "{\"testService\":[{\"fourFingerScanning\":\"Y\"}]}"));
        java.util.concurrent.Future<JSONObject> call = java.util.concurrent.Executors.newSingleThreadExecutor()
                .submit(() -> postHttp("/scanFingerprint", request(SESSION_KEY, "tx-81", "{\"scanFingerprint\":[{\"processMiddleFinger\":\"Y\",\"showInstruction\":\"N\"}]}")));
        android.content.Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            Thread.sleep(50);
            opened = shadowOf(host).getNextStartedActivity();
        }
        assertEquals(com.fenmevia.fourFingCapture.FingerDetectionModelActivity.class.getName(), opened.getComponent().getClassName());
        // what the finger screen hands back when the fingers are taken (its model does not run here)
        java.util.Map<String, String> prints = new java.util.HashMap<>();
        prints.put("INDEX", "RklOR0VS");
        ((com.fenmevia.client.FourFingerCaptureListener) com.fenmevia.client.ImageProcessingSDK.getInstance().getSDKResponseListener())
                .onFourFingerCaptureFinished(prints, com.fenmevia.client.ResponseStatusCode.getResponse(com.fenmevia.client.ResponseStatusCode.SUCCESS));

        JSONObject reply = call.get(10, java.util.concurrent.TimeUnit.SECONDS);
        WebConstants.fourFingerScanning = false;
        assertEquals("0", reply.getString("responseCode"));
        assertEquals("4F", reply.getString("model"));
        assertEquals("RklOR0VS", new JSONObject(BaseCommandHandler.decryptTask("YOUR_16_CHAR_KEY",
                reply.getJSONArray("responseData").getString(0))).getString("INDEX"));
        assertEquals("tx-81", transactionKey(reply, SESSION_KEY));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void fourFingerScanThatCannotOpenItsScreenAnswers12() throws Exception {
        hostWithSdk();
        Idm.setActivity(null, false);
        FingerprintCommandHandler handler = new FingerprintCommandHandler();
        assertTrue(java.util.concurrent.Executors.newSingleThreadExecutor()
                .submit(handler::fourfingerprintMainExecutorService).get(10, java.util.concurrent.TimeUnit.SECONDS));
        assertEquals(12, BaseCommandHandler.mResult);
    }
}
