package com.fenmevia.apitservicelib.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;

import com.fenmevia.apps.core.Idm;
import com.fenmevia.core.AppContextHolder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

/**
 * The handlers through the WebView bridge (AppitJavascriptInterface): values come and go in
 * Base64, the reply carries the page's callback name; and the AES form the HTTP path uses.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeCommandTest {

    private AppitJavascriptInterface bridge;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Idm.setContext(app);
        AppContextHolder.setContext(app);
        bridge = new AppitJavascriptInterface(app);
    }

    private static String b64(String s) {
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private static String unb64(String s) {
        return new String(Base64.decode(s, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    private static String request(String webKey, String webData) throws Exception {
        JSONObject req = new JSONObject();
        req.put("WebKey", b64(webKey));
        req.put("WebData", b64(webData));
        req.put("WebAppitInfo", "");
        req.put("CommonCallBackHandlerName", "onAppitReply");
        return req.toString();
    }

    @Test
    public void resultIsBase64EncodedAndEndsWithTheTransactionKey() throws Exception {
        ImageProcessingResultCommandHandler.RESPONSE_CODE = 0;
        ImageProcessingResultCommandHandler.RESPONSE_DATA = "<Result><DOB>1990-01-31</DOB></Result>";
        JSONObject reply = bridge.callImageProcessingResult(request("page-42", ""));

        assertEquals("onAppitReply", reply.getString("CommonCallBackHandlerName"));
        assertEquals("0", reply.getString("responseCode"));
        JSONArray data = reply.getJSONArray("responseData");
        assertEquals("<Result><DOB>1990-01-31</DOB></Result>", unb64(data.getString(0)));
        assertEquals("page-42", unb64(data.getString(data.length() - 1)));
    }

    @Test
    public void malformedRequestStillAnswersWithoutKeyOrData() throws Exception {
        ImageProcessingResultCommandHandler.RESPONSE_CODE = 9;
        JSONObject reply = bridge.callImageProcessingResult("{not json");
        assertEquals("9", reply.getString("responseCode"));
        JSONArray data = reply.getJSONArray("responseData");
        assertEquals(1, data.length());
        assertEquals("", data.getString(0));
        assertFalse(reply.has("CommonCallBackHandlerName"));
    }

    @Test
    public void signatureCaptureAnswersTheSdksCodeWhenItIsNotInitialized() throws Exception {
        // as after a refused login (another test may have initialized the shared SDK)
        com.fenmevia.client.ImageProcessingSDK sdk = com.fenmevia.client.ImageProcessingSDK.getInstance();
        sdk.setImageProcessingResponseListener((com.fenmevia.client.ImageProcessingResponseListener) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{com.fenmevia.client.ImageProcessingResponseListener.class}, (proxy, m, args) -> null));
        com.fenmevia.client.ImageProcessingSDK.onInitializeRequestComplete(new java.util.HashMap<String, String>(),
                com.fenmevia.client.ResponseStatusCode.getResponse(com.fenmevia.client.ResponseStatusCode.INITIALIZATION_REQUIRED));
        sdk.setImageProcessingResponseListener(null);
        JSONObject reply = bridge.captureSignature(request("page-43", "{\"signatureCapture\":[{\"signature_text_color\":\"000000\"}]}"));
        // ResponseStatusCode.INITIALIZATION_REQUIRED
        assertEquals("1", reply.getString("responseCode"));
        assertEquals(1, reply.getJSONArray("responseData").length());
    }

    @Test
    public void aesValuesOpenOnlyWithTheirPassphrase() {
        String sealed = BaseCommandHandler.encryptTask("pass-one", "{\"WebData\":\"x\"}");
        assertEquals(3, sealed.split("::").length);
        assertEquals("{\"WebData\":\"x\"}", BaseCommandHandler.decryptTask("pass-one", sealed));
        assertNotEquals("{\"WebData\":\"x\"}", BaseCommandHandler.decryptTask("pass-two", sealed));
        assertNull(BaseCommandHandler.decryptTask("pass-one", "no-separators"));
    }

    @Test
    public void thirdPartyResultHandsTheParameterBackToTheCallingApp() throws Exception {
        android.app.Activity caller = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        Idm.setActivity(caller, false);
        JSONObject reply = bridge.thirdPartyResult(request("page-44", "{\"thirdPartyResult\":[{\"ThirdPartyResultParam\":\"APPROVED-17\"}]}"));
        assertEquals("0", reply.getString("responseCode"));
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(caller);
        assertEquals(android.app.Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("APPROVED-17", shadow.getResultIntent().getStringExtra("RESULT"));
        assertTrue(caller.isFinishing());

        // without the caller's rows nothing is handed back
        JSONObject refused = bridge.thirdPartyResult(request("page-45", "{}"));
        assertEquals("-1", refused.getString("responseCode"));
        assertEquals(1, refused.getJSONArray("responseData").length());
    }

    @Test
    public void thirdPartyResultAnswersTheParameterItHandedBack() throws Exception {
        Idm.setActivity(org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get(), false);
        JSONObject reply = bridge.thirdPartyResult(request("page-47", "{\"thirdPartyResult\":[{\"ThirdPartyResultParam\":\"APPROVED-18\"}]}"));
        assertEquals("APPROVED-18", unb64(reply.getJSONArray("responseData").getString(0)));
    }

    @Test
    public void getSpecificationAnswersTheAppAndDevice() throws Exception {
        JSONObject reply = bridge.getSpecificationInfo(request("page-46", ""));
        assertEquals("0", reply.getString("responseCode"));
        JSONObject spec = new JSONObject(unb64(reply.getJSONArray("responseData").getString(0)));
        assertEquals("AndroidAppit", spec.getString("APPIT"));
        assertEquals("Android", spec.getString("OS"));
        assertTrue(spec.has("APPIT_HRADWARE_ID"));
        assertEquals("page-46", unb64(reply.getJSONArray("responseData").getString(2)));
    }

    @Test
    public void downloadXsltWithoutLoginIsRefusedByTheSdk() throws Exception {
        JSONObject reply = bridge.downloadCalveRia(request("page-47", "{\"xsltDownload\":{\"IDServerUrl\":\"https://127.0.0.1:1/IDS\","
                + "\"loginId\":\"\",\"password\":\"p\",\"merchantId\":\"m\",\"applicationCode\":\"A\"}}"));
        assertEquals("66", reply.getString("responseCode"));
        JSONArray data = reply.getJSONArray("responseData");
        assertEquals("page-47", unb64(data.getString(data.length() - 1)));
    }

    /** The page's downloadXslt login as page-user at the ID server; its answer, once the downloads a good login starts have run out. */
    static String login(AppitJavascriptInterface bridge, String serverUrl, String password) throws Exception {
        java.util.concurrent.Future<JSONObject> reply = java.util.concurrent.Executors.newSingleThreadExecutor().submit(() ->
                bridge.downloadCalveRia(request("page-49", "{\"xsltDownload\":{\"IDServerUrl\":\"" + serverUrl + "service\","
                        + "\"loginId\":\"page-user\",\"password\":\"" + password + "\",\"merchantId\":\"m\",\"applicationCode\":\"A\"}}")));
        com.fenmevia.client.SdkHost.idleUntil(reply::isDone, 6000);
        java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
        for (int i = 0; i < 500 && (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()); i++) {
            Thread.sleep(20);
        }
        return reply.get().getString("responseCode");
    }

    @Test
    public void downloadXsltLogsInAtTheIdServerAndAnswersItsReply() throws Exception {
        android.app.Activity host = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        Idm.setActivity(host, true);
        com.fenmevia.stubs.idserver.IdServerStandIn server = new com.fenmevia.stubs.idserver.IdServerStandIn()
                .account("page-user", "secret", java.util.Collections.singletonMap("Company_Id", "77")).start(0);
        try {
            assertEquals("66", login(bridge, server.getUrl(), "wrong"));
            assertEquals("67", login(bridge, server.getUrl(), "secret"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void signatureDrawnOnTheScreenReachesThePage() throws Exception {
        android.app.Activity host = WebServerTest.hostWithSdk();
        java.util.concurrent.Future<JSONObject> reply = java.util.concurrent.Executors.newSingleThreadExecutor()
                .submit(() -> bridge.captureSignature(request("page-48", "{\"signatureCapture\":[{\"signature_text_color\":\"000000\"}]}")));
        android.content.Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            Thread.sleep(50);
            opened = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        }
        com.fenmevia.signature.CaptureSignatureActivity screen =
                org.robolectric.Robolectric.buildActivity(com.fenmevia.signature.CaptureSignatureActivity.class, opened).setup().get();
        android.view.View pad = screen.findViewById(com.fenmevia.imageprocessing.R.id.signature_view);
        int[][] stroke = {{android.view.MotionEvent.ACTION_DOWN, 8, 8}, {android.view.MotionEvent.ACTION_MOVE, 50, 20}, {android.view.MotionEvent.ACTION_UP, 70, 40}};
        for (int[] p : stroke) {
            pad.dispatchTouchEvent(android.view.MotionEvent.obtain(0, p[1], p[0], p[1], p[2], 0));
        }
        screen.findViewById(com.fenmevia.imageprocessing.R.id.save_sign).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        JSONObject answer = reply.get(10, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("0", answer.getString("responseCode"));
        JSONObject signature = new JSONObject(unb64(answer.getJSONArray("responseData").getString(0)));
        assertFalse(signature.getString("SignatureImage").isEmpty());
        assertEquals("page-48", unb64(answer.getJSONArray("responseData").getString(2)));
    }

    @Test
    public void previewConfirmedHandsTheScannersResultToThePagesPoll() throws Exception {
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(32, 20, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, jpeg);
        android.content.Intent shown = new android.content.Intent(RuntimeEnvironment.getApplication(), com.fenmevia.acquisitionapp.activities.ImagePreviewActivityOld.class)
                .putExtra("SKIP_IMAGE_PROCESSING_BUNDLE", new android.os.Bundle())
                .putExtra(com.fenmevia.acquisitionapp.activities.ImagePreviewActivityOld.RESPONSE_XML, "<Result><Name>IVO</Name></Result>");
        ImageProcessingResultCommandHandler.RESPONSE_CODE = 32;
        // retry goes back to the camera screen
        AppitJavascriptInterface.imageData = Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP);
        com.fenmevia.acquisitionapp.activities.ImagePreviewActivityOld retry =
                org.robolectric.Robolectric.buildActivity(com.fenmevia.acquisitionapp.activities.ImagePreviewActivityOld.class, shown).setup().get();
        retry.findViewById(com.fenmevia.apitservicelib.R.id.retry_button).performClick();
        assertEquals(com.fenmevia.acquisitionapp.activities.SkipImageProcessingFotoapparat.class.getName(),
                org.robolectric.Shadows.shadowOf(retry).getNextStartedActivity().getComponent().getClassName());
        assertEquals("32", bridge.callImageProcessingResult(request("page-49", "")).getString("responseCode"));

        AppitJavascriptInterface.imageData = Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP);
        com.fenmevia.acquisitionapp.activities.ImagePreviewActivityOld preview =
                org.robolectric.Robolectric.buildActivity(com.fenmevia.acquisitionapp.activities.ImagePreviewActivityOld.class, shown).setup().get();
        preview.findViewById(com.fenmevia.apitservicelib.R.id.confirm_button).performClick();
        assertTrue(preview.isFinishing());
        JSONObject reply = bridge.callImageProcessingResult(request("page-50", ""));
        assertEquals("0", reply.getString("responseCode"));
        assertEquals("<Result><Name>IVO</Name></Result>", unb64(reply.getJSONArray("responseData").getString(0)));
    }

    /** Names Surname* and City to image processing, keeps a page with SMITH above PARIS as the ID image, and asks for a snippet capture. */
    private java.util.concurrent.Future<JSONObject> snippetCaptureOfAPage(android.app.Activity host, String setupKey, String captureKey) throws Exception {
        String fields = "{\"imageProcessing\":[{\"imageSnippetPresentFlag\":\"Y\",\"imageSnippetConfig\":{\"ImageSnippetReverseMapping\":["
                + "{\"ResponseFormFieldKey\":\"f1\",\"SnippetName\":\"Surname\",\"IsMandatory\":\"Y\"},"
                + "{\"ResponseFormFieldKey\":\"f2\",\"SnippetName\":\"City\",\"IsMandatory\":\"N\"}]}}]}";
        assertEquals("31", bridge.callImageProcessing(request(setupKey, fields)).getString("responseCode"));
        org.robolectric.Shadows.shadowOf(host).clearNextStartedActivities();
        // the ID image the capture kept (a page drawn here, its surname above its city)
        java.awt.image.BufferedImage page = new java.awt.image.BufferedImage(640, 828, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = page.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 640, 828);
        g.setColor(java.awt.Color.BLACK);
        g.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, 80));
        g.drawString("SMITH", 170, 240);
        g.drawString("PARIS", 190, 650);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(page, "png", png);
        com.fenmevia.imageprocessing.SessionData.setSecureDetail(java.util.Base64.getEncoder().encodeToString(png.toByteArray()));

        return java.util.concurrent.Executors.newSingleThreadExecutor().submit(() -> bridge.snippetCapture(request(captureKey, "")));
    }

    /** Drags a region {top, rows, bottom} across the laid-out page and gives it the dialog's field at {@code region[3]}. */
    private static void markField(com.fenmevia.snippet.SnippetCaptureActivity screen, int[] r) {
        android.view.View view = screen.findViewById(com.fenmevia.imageprocessing.R.id.snippet_image_view);
        int w = view.getWidth(), h = view.getHeight();
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, w / 10f, h * r[0] / r[1], 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, w * 9 / 10f, h * r[2] / r[1], 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, w * 9 / 10f, h * r[2] / r[1], 0));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.Spinner) dialog.findViewById(com.fenmevia.imageprocessing.R.id.spinnerField)).setSelection(r[3]);
        dialog.findViewById(com.fenmevia.imageprocessing.R.id.add_btn).performClick();
    }

    private static com.fenmevia.snippet.SnippetCaptureActivity openSnippetScreen(android.app.Activity host) throws Exception {
        com.fenmevia.snippet.SnippetCaptureActivity screen =
                org.robolectric.Robolectric.buildActivity(com.fenmevia.snippet.SnippetCaptureActivity.class, WebServerTest.awaitStarted(host)).setup().get();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        android.view.View view = screen.findViewById(com.fenmevia.imageprocessing.R.id.snippet_image_view);
        view.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        return screen;
    }

    @Test
    public void snippetCaptureReadsTheFieldsNamedToImageProcAndABackPressCancels() throws Exception {
        android.app.Activity host = WebServerTest.hostWithSdk();
        java.util.concurrent.Future<JSONObject> reply = snippetCaptureOfAPage(host, "page-50", "page-51");
        com.fenmevia.snippet.SnippetCaptureActivity screen = openSnippetScreen(host);
        // a region around each word, each given its field in the screen's dialog ("Select Field", "City", "Surname*")
        markField(screen, new int[]{1, 8, 3, 2});
        markField(screen, new int[]{5, 8, 7, 1});
        screen.findViewById(com.fenmevia.imageprocessing.R.id.done_button).performClick();
        com.fenmevia.client.SdkHost.idleUntil(reply::isDone, 4000);
        JSONObject answer = reply.get(10, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("0", answer.getString("responseCode"));
        JSONObject values = new JSONObject(unb64(answer.getJSONArray("responseData").getString(0)));
        assertEquals("SMITH", values.getString("Surname*"));
        assertEquals("PARIS", values.getString("City"));
        assertEquals("page-51", unb64(answer.getJSONArray("responseData").getString(2)));

        reply = java.util.concurrent.Executors.newSingleThreadExecutor().submit(() -> bridge.snippetCapture(request("page-52", "")));
        screen = org.robolectric.Robolectric.buildActivity(com.fenmevia.snippet.SnippetCaptureActivity.class, WebServerTest.awaitStarted(host)).setup().get();
        screen.findViewById(com.fenmevia.imageprocessing.R.id.back_img_button).performClick();
        assertEquals("59", reply.get(10, java.util.concurrent.TimeUnit.SECONDS).getString("responseCode"));
    }

    /** Done with only the optional City marked stays open; after Surname is marked, Done again gives each word once. */
    @Test
    public void snippetDoneAgainAfterAMissingMandatoryFieldGivesEachWordOnce() throws Exception {
        android.app.Activity host = WebServerTest.hostWithSdk();
        java.util.concurrent.Future<JSONObject> reply = snippetCaptureOfAPage(host, "page-60", "page-61");
        com.fenmevia.snippet.SnippetCaptureActivity screen = openSnippetScreen(host);
        // City first, then Done (Surname* is missing), then Surname* and Done again
        for (int[] r : new int[][]{{5, 8, 7, 1}, {1, 8, 3, 2}}) {
            markField(screen, r);
            screen.findViewById(com.fenmevia.imageprocessing.R.id.done_button).performClick();
            com.fenmevia.client.SdkHost.idleUntil(reply::isDone, 4000);
        }
        JSONObject answer = reply.get(10, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("0", answer.getString("responseCode"));
        JSONObject values = new JSONObject(unb64(answer.getJSONArray("responseData").getString(0)));
        assertEquals("SMITH", values.getString("Surname*"));
        assertEquals("PARIS", values.getString("City"));
    }
}
