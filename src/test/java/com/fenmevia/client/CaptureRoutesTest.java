package com.fenmevia.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;

import com.fenmevia.imageprocessing.R;

import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.carddetection.CardDetectionModelActivity;
import com.fenmevia.docdetect.DocumentDetectActivity;
import com.fenmevia.docdetect.IDCaptureModelActivity;
import com.fenmevia.docdetect.IDCaptureModelLandscapeActivity;
import com.fenmevia.imageprocessing.fastfillfeature.FastFillModelActivity;
import com.fenmevia.imageprocessing.slantimagecapture.SlantedIdCapturePortraitActivity;
import com.fenmevia.snippet.SnippetCaptureActivity;
import com.fenmevia.imageprocessing.CustomizedProductExecutionActivity;
import com.fenmevia.imageprocessing.DocumentDetectionThread;
import com.fenmevia.imageprocessing.ImagePreviewActivity;
import com.fenmevia.imageprocessing.ImageProcessingUploadActivity;
import com.fenmevia.imageprocessing.InstructionActivity;
import com.fenmevia.imageprocessing.SessionData;
import com.fenmevia.imageprocessing.SkipImageProcessingFotoapparat;
import com.fenmevia.fourFingCapture.FingerDetectionModelActivity;
import com.fenmevia.passivefacedetection.PassiveFaceDetectionActivity;
import com.fenmevia.scanbarcode.BarcodeScannerActivity;
import com.fenmevia.scanbarcode.MLkitBarcodeScannerActivity;
import com.fenmevia.signature.CaptureSignatureActivity;
import com.fenmevia.stubs.idserver.IdServerStandIn;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.w3c.dom.Element;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.imgproc.Imgproc;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Each SDK capture call opens its capture screen with the session's data;
 * an ID front and a slanted ID run from autoCapture through camera and preview to the listener, and on the landscape
 * screen a licence back's PDF417 (or, with none, the unread page after the barcode wait) and a passport's MRZ; a snippet capture reads its marked
 * field for the listener; new ID detection (ID sides with their MRZ, the four document kinds) and autoFill find a drawn
 * document in the camera's frames and reach the listener. A generic request and an
 * image processing call reach the ID-server stand-in and its reply, or its failure, the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureRoutesTest {

    static final String URL = SdkHost.URL;
    @Rule public SdkHost session = new SdkHost();
    Activity host;
    ImageProcessingSDK sdk;

    @Before
    public void setUp() {
        host = session.host;
        sdk = session.sdk;
    }

    /** Records "method:statusCode" for each listener call. */
    List<String> recordResults() {
        return session.record();
    }

    List<String> recordResults(Map<String, String> result) {
        return session.record(result);
    }

    Intent next() {
        Intent i = shadowOf(host).getNextStartedActivity();
        assertNotNull("no screen started", i);
        return i;
    }

    /** The generic document, bank statement, birth certificate and proof of address calls find the drawn document and hand its image to their listeners. */
    @Test
    public void documentCapturesFindTheDrawnDocumentAndReachTheirListeners() throws Exception {
        List<String> calls = recordResults();
        Mat page = drawnCard(300, 1620, false, false);
        sdk.captureGenericDocument(host);
        detectAndConfirm(IDCaptureModelLandscapeActivity.class, page);
        sdk.captureBankStatement(host);
        detectAndConfirm(IDCaptureModelLandscapeActivity.class, page);
        sdk.captureBirthCertificate(host);
        detectAndConfirm(IDCaptureModelLandscapeActivity.class, page);
        sdk.captureProofOfAddress(host);
        detectAndConfirm(IDCaptureModelLandscapeActivity.class, page);
        assertTrue(SdkHost.idleUntil(() -> calls.size() == 4, 5000));
        int ok = ResponseStatusCode.SUCCESS.getStatusCode();
        assertEquals(Arrays.asList("onCaptureGenericDocumentResultAvailable:" + ok, "onCaptureBankStatementResultAvailable:" + ok,
                "onCaptureBirthCertificateResultAvailable:" + ok, "onCaptureProofOfAddressResultAvailable:" + ok), calls);
        for (ImageType kind : new ImageType[]{ImageType.GENERIC_DOCUMENT, ImageType.BANK_STATEMENT, ImageType.BIRTH_CERTIFICATE, ImageType.POA_IMAGE}) {
            assertTrue(kind + " image", session.result.get(kind.toString()).startsWith("/9j/"));
        }
    }

    /** A document frame blurred only at its bottom left: the quadrant flags and focus values name that corner. */
    @Test
    public void documentQuadrantsFlagTheBlurredCorner() {
        OpenCVLoader.initDebug();
        Mat frame = new Mat(400, 400, CvType.CV_8UC4, new Scalar(128, 128, 128, 255));
        for (int i = 0; i < 400; i += 20) {
            Imgproc.line(frame, new Point(i, 0), new Point(i, 400), new Scalar(0, 0, 0, 255), 4);
            Imgproc.line(frame, new Point(0, i), new Point(400, i), new Scalar(0, 0, 0, 255), 4);
        }
        frame.submat(200, 400, 0, 200).setTo(new Scalar(128, 128, 128, 255));
        Map<String, Object[]> seen = new HashMap<>();
        DocumentDetectionThread.DetectionListener listener = (DocumentDetectionThread.DetectionListener) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {DocumentDetectionThread.DetectionListener.class}, (p, m, args) -> seen.put(m.getName(), args));
        new DocumentDetectionThread(null, listener, null, 0, 0, 50, false, null, 0, false, false, 0, false, false).evaluateQuadrants(frame, 0, 0, 90);
        assertEquals(Arrays.asList(false, false, true, false), Arrays.asList(seen.get("setGlareFlags")));
        assertEquals(0, seen.get("setFocusValues")[2]);
    }

    /** A generic document in front of a plain wall: nothing is found, and once its time is up the capture button takes the frame by hand. */
    @Test
    public void aPictureWithNoDocumentIsCapturedOnlyByHandAfterTheTimeout() throws Exception {
        List<String> calls = recordResults();
        sdk.autoCapture(host, ImageType.GENERIC_DOCUMENT, new JSONObject().put("id_enable_capture_button_time", "1"), null, null);
        Intent i = next();
        assertEquals(IDCaptureModelLandscapeActivity.class.getName(), i.getComponent().getClassName());
        ActivityController<? extends IDCaptureModelActivity> controller = Robolectric.buildActivity(IDCaptureModelLandscapeActivity.class, i).setup();
        IDCaptureModelActivity screen = controller.get();
        Mat wall = drawnCard(300, 300, false, false);
        assertFalse(SdkHost.showToCamera(screen, wall, () -> shadowOf(screen).peekNextStartedActivity() != null, 2000));
        assertTrue(calls.isEmpty());
        screen.findViewById(R.id.capture_img_btn).performClick();
        assertTrue(SdkHost.showToCamera(screen, wall, () -> shadowOf(screen).peekNextStartedActivity() != null, 3000));
        assertEquals(ImagePreviewActivity.class.getName(), next(screen).getComponent().getClassName());
        controller.pause(); // the preview covers the screen, which stops its timers
    }

    @Test
    public void detectFaceOpensPassiveLivenessScreen() throws Exception {
        SdkHost.addBackCamera();
        sdk.detectFace(host, new JSONObject().put("fd_minimum_camera_megapixel", "0"), new JSONObject().put("Service_ID", "660"));
        Intent i = next();
        assertEquals(PassiveFaceDetectionActivity.class.getName(), i.getComponent().getClassName());
        Bundle b = i.getBundleExtra("FACE_DETECTION_BUNDLE");
        assertEquals(URL, b.getString("IDServerUrl"));
        assertTrue(b.getBoolean("OFFLINE_BACKGROUND_CALL"));
        assertEquals("DEMO", b.getString("fd_data_upload_environment"));
    }

    @Test
    public void detectCardOpensCardModelScreen() throws Exception {
        sdk.detectCard(host, new JSONObject().put("k", "v"), new JSONObject().put("card_is_embossed_card", "N"));
        Intent i = next();
        assertEquals(CardDetectionModelActivity.class.getName(), i.getComponent().getClassName());
        Bundle b = i.getBundleExtra("CARD_DETECTION_BUNDLE");
        assertEquals("user1", b.getString("loginId"));
        assertEquals("7", b.getString("productId"));
        assertEquals("{\"k\":\"v\"}", b.getString("additionalDataJSON"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void captureFourFingerprintOpensFingerScreen() throws Exception {
        sdk.captureFourFingerprint(host, new JSONObject().put("cfc_show_instruction_screen", "N"));
        Intent i = next();
        assertEquals(FingerDetectionModelActivity.class.getName(), i.getComponent().getClassName());
        assertNotNull(i.getBundleExtra("FINGER_CAPTURE_BUNDLE"));
    }

    @Test
    public void scanBarcodeOpensScanners() throws Exception {
        sdk.scanBarcode(host, null, true, "plain");
        Intent i = next();
        assertEquals(BarcodeScannerActivity.class.getName(), i.getComponent().getClassName());
        Bundle b = i.getBundleExtra("BARCODE_SCAN_BUNDLE");
        assertEquals("plain", b.getString("barcodeinstructiondata"));
        assertEquals("m1", b.getString("merchantId"));
        assertTrue(ImageProcessingSDK.getIsBarcodeScreenPortrait());

        sdk.scanBarcode(host, new JSONObject().put("barcode_max_image_size", "800"));
        i = next();
        assertEquals(MLkitBarcodeScannerActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(800, i.getBundleExtra("BARCODE_SCAN_BUNDLE").getInt("BARCODE_MAX_IMAGE_SIZE"));
    }

    @Test
    public void captureSignatureOpensSignatureScreen() {
        sdk.captureSignature(host);
        Intent i = next();
        assertEquals(CaptureSignatureActivity.class.getName(), i.getComponent().getClassName());
        assertNotNull(i.getBundleExtra("SIGNATURE_CAPTURE_BUNDLE"));
    }

    @Test
    public void signatureDrawnAndSavedReachesListener() {
        final Map<String, String> result = new HashMap<>();
        List<String> calls = recordResults(result);
        sdk.captureSignature(host);
        CaptureSignatureActivity screen = Robolectric.buildActivity(CaptureSignatureActivity.class, next()).setup().get();
        View pad = screen.findViewById(R.id.signature_view);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 40, 30, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 60, 45, 0));
        screen.findViewById(R.id.save_sign).performClick();
        assertEquals(Arrays.asList("onCaptureSignatureFinished:" + ResponseStatusCode.SUCCESS.getStatusCode()), calls);
        assertFalse(result.get("SignatureImage").isEmpty());
        assertTrue(result.get("SignatureDataCoordinates").startsWith("{"));
        assertTrue(screen.isFinishing());
        assertTrue(ImageProcessingSDK.getCaptureSignatureNode().startsWith("<Signature_Data><Signature_Image>{"));
    }

    /**
     * An ID server that knows the user and has a US driving licence's templates: an MRZ template (TD1, three lines)
     * for its front, and for its back a PDF417 barcode whose AAMVA DCS and DAC records its XSLT turns into the names.
     */
    final IdServerStandIn templates = templateServer();

    @After
    public void stopTemplates() {
        templates.stop();
    }

    static IdServerStandIn templateServer() {
        String mrz = "{\"OCRLayoutDefList\":{\"OCRLayoutDefs\":[{\"Name\":\"USA_DL_FRONT\",\"MRZPresent\":true,"
                + "\"CountryCode\":\"USA\",\"DocumentTypeCode\":\"DL\",\"Side\":\"ID_FRONT\",\"TemplateId\":\"T1\",\"Size\":{\"x2\":1000,\"y2\":630},"
                + "\"Component\":[{\"Name\":\"MRZ\",\"Type\":\"Text\",\"x1\":10,\"y1\":400,\"x2\":990,\"y2\":620}]},"
                + "{\"Name\":\"UTO_PP\",\"MRZPresent\":true,\"CountryCode\":\"UTO\",\"DocumentTypeCode\":\"PP\",\"Side\":\"ID_FRONT\",\"TemplateId\":\"T2\"}]}}";
        String xslt = "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\"><xsl:template match=\"/Records\"><IDData>"
                + "<LastName><xsl:value-of select=\"substring-after(Record[starts-with(.,'DCS')],'DCS')\"/></LastName>"
                + "<FirstName><xsl:value-of select=\"substring-after(Record[starts-with(.,'DAC')],'DAC')\"/></FirstName></IDData></xsl:template></xsl:stylesheet>";
        Map<String, String[]> reports = new HashMap<>();
        reports.put("GET_OCR_TEMPLATES", new String[]{"Id, TemplateDefinations", "7||" + java.util.Base64.getEncoder().encodeToString(mrz.getBytes())});
        reports.put("GET_BARCODE_TEMPLATES", new String[]{"country_code,state,document_type_id,side,barcode_type", "USA,,DL,ID_BACK,PDF_417"});
        reports.put("GET_XSLT_DATA", new String[]{"code,match_pattern,xslt,is_disabled,document_type_id,country_code,state,side",
                "US1,^@," + java.util.Base64.getEncoder().encodeToString(xslt.getBytes()) + ",N,DL,USA,,ID_BACK"});
        return new IdServerStandIn().account("user1", "pass1", new HashMap<String, String>()).on("GetReportRQ", SdkHost.reports(reports));
    }

    /**
     * Logs in to the template server, as a host does, and waits for the templates it downloads after login; returns
     * the listener's calls from then on.
     */
    List<String> logIn() throws Exception {
        List<String> calls = recordResults();
        ImageProcessingSDK.initializeAsync(host, templates.start(0).getUrl(), "user1", "pass1", "m1", 7, "Prod", "en", false);
        assertTrue(SdkHost.idleUntil(() -> !calls.isEmpty() && com.CalveRia.GetTemplateInfoTask.isTemplateMRZDownload()
                && com.CalveRia.GenerateXsltTask.isXsltBarcodeDataDownloaded() && !com.CalveRia.Template.templateList.isEmpty(), 10000));
        assertEquals("onInitializationResultAvailable:" + ResponseStatusCode.SUCCESS.getStatusCode(), calls.get(0));
        return recordResults();
    }

    /**
     * A drawn ID card (the screen is 1080x1920): a light card from 60 to 1020 across and from top to bottom, with a
     * photo, on a dark ground; with an MRZ, its three TD1 lines (valid check digits) at the card's foot; with a
     * barcode, an AAMVA-like PDF417 (DOE,JR JANE) below the photo.
     */
    static Mat drawnCard(int top, int bottom, boolean mrz, boolean barcode) throws Exception {
        OpenCVLoader.initDebug();
        Mat m = new Mat(1920, 1080, CvType.CV_8UC3, new Scalar(40, 40, 40));
        if (bottom > top) {
            Imgproc.rectangle(m, new Point(60, top), new Point(1020, bottom), new Scalar(235, 235, 235), -1);
            Imgproc.rectangle(m, new Point(120, top + 60), new Point(420, top + 400), new Scalar(120, 100, 90), -1);
        }
        String[] lines = {"IDUSAD123456785ABC123456789012", "8503150F3001019USAXYZ987654327", "SMITHERSONBAKER<<JANEMARIELOUI"};
        for (int k = 0; mrz && k < 3; k++) {
            Imgproc.putText(m, lines[k], new Point(75, bottom - 180 + 65 * k), Imgproc.FONT_HERSHEY_SIMPLEX, 1.4, new Scalar(0, 0, 0), 2);
        }
        if (barcode) drawBarcode(m, top + 600, 140, 800, 260);
        return m;
    }

    /** Draws an AAMVA-like PDF417 (DOE,JR JANE) of the given size with its top left corner at the row and column. */
    static void drawBarcode(Mat m, int row, int col, int width, int height) throws Exception {
        com.google.zxing.common.BitMatrix code = new com.google.zxing.pdf417.PDF417Writer()
                .encode("@\nANSI 636014\nDCSDOE,JR\nDACJANE\n", com.google.zxing.BarcodeFormat.PDF_417, width, height);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) m.put(row + y, col + x, new byte[]{0, 0, 0});
            }
        }
    }

    /** Shows the picture to the detection screen the host opened, and confirms its capture on the preview screen. */
    void detectAndConfirm(Class<? extends IDCaptureModelActivity> screenClass, Mat picture) throws Exception {
        Intent i = next();
        assertEquals(screenClass.getName(), i.getComponent().getClassName());
        ActivityController<? extends IDCaptureModelActivity> controller = Robolectric.buildActivity(screenClass, i).setup();
        IDCaptureModelActivity screen = controller.get();
        assertTrue(SdkHost.showToCamera(screen, picture, () -> shadowOf(screen).peekNextStartedActivity() != null, 20000));
        controller.pause();
        i = next(screen);
        assertEquals(ImagePreviewActivity.class.getName(), i.getComponent().getClassName());
        Robolectric.buildActivity(ImagePreviewActivity.class, i).setup().get().findViewById(R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    Intent next(Activity screen) {
        return SdkHost.next(screen, null);
    }

    /** New ID detection (the SDK's default) finds the drawn card, reads the front's MRZ and the back's barcode, and hands each side to the listener. */
    @Test
    public void newIdDetectionReadsTheFrontsMrzAndTheBacksBarcodeForTheListener() throws Exception {
        List<String> calls = logIn();
        JSONObject id = new JSONObject().put("id_capture_portrait", "Y").put("id_type", "DL").put("id_country", "USA");
        sdk.autoCapture(host, ImageType.FRONT, id, null, null);
        detectAndConfirm(IDCaptureModelActivity.class, drawnCard(300, 1620, true, false));
        sdk.autoCapture(host, ImageType.BACK, id, null, null);
        detectAndConfirm(IDCaptureModelActivity.class, drawnCard(300, 1620, false, true));
        assertTrue(SdkHost.idleUntil(() -> calls.size() == 2, 5000));
        String ok = "onAutoImageCaptureResultAvailable:" + ResponseStatusCode.SUCCESS.getStatusCode();
        assertEquals(Arrays.asList(ok, ok), calls);
        assertTrue(session.result.get("FRONT").startsWith("/9j/"));
        assertTrue(session.result.get("BACK").startsWith("/9j/"));
        assertEquals("Y", session.result.get("Is_Auto_Capture_Front"));
        JSONObject mrz = new JSONObject(session.result.get("mrz_data")).getJSONObject("IDData");
        assertEquals("D12345678", mrz.getString("DocumentNumber_MRZ"));
        assertEquals("SMITHERSONBAKER", mrz.getString("Surname_MRZ"));
        assertEquals("Y", mrz.getString("MRZValid_MRZ"));
        JSONObject barcode = new JSONObject(session.result.get("barcode_data")).getJSONObject("IDData");
        assertEquals("DOE JR", barcode.getString("LastName"));
        assertEquals("JANE", barcode.getString("FirstName"));
    }

    /**
     * A passport page through autoCapture (new ID detection, the SDK's defaults) from the camera's own frames: the
     * screen takes a phone camera's 16:9 preview size, which shows the whole tall page (a 4:3 one cuts off its ends),
     * and reads its TD3 lines; the capture button stays hidden on a FRONT.
     */
    @Test
    public void newIdDetectionReadsAPassportsMrzFromTheCamerasFrames() throws Exception {
        List<String> calls = logIn();
        Mat page = drawnCard(150, 1770, false, false);
        String[] td3 = {"P<UTOSTRONGBERGWALDENSTROM<<ANNA<MARIA<LUCIA", "L898902C36UTO7408122F1204159ZE184226B<<<<<10"};
        for (int k = 0; k < 2; k++) {
            Imgproc.putText(page, td3[k], new Point(75, 1650 + 70 * k), Imgproc.FONT_HERSHEY_SIMPLEX, 0.95, new Scalar(0, 0, 0), 3);
        }
        File f = File.createTempFile("passport", ".png");
        org.opencv.imgcodecs.Imgcodecs.imwrite(f.getPath(), page);
        useCamera(f);
        sdk.autoCapture(host, ImageType.FRONT, new JSONObject().put("id_type", "PP").put("id_country", "UTO"), null, null);
        ActivityController<IDCaptureModelLandscapeActivity> controller = Robolectric.buildActivity(IDCaptureModelLandscapeActivity.class, next()).setup();
        IDCaptureModelActivity screen = controller.get();
        assertEquals(View.GONE, screen.findViewById(R.id.capture_img_btn).getVisibility());
        ((TextureView) screen.findViewById(R.id.texture)).getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1080, 1920);
        assertTrue(SdkHost.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null, 40000));
        controller.pause();
        Robolectric.buildActivity(ImagePreviewActivity.class, next(screen)).setup().get().findViewById(R.id.confirm_button).performClick();
        assertTrue(SdkHost.idleUntil(() -> !calls.isEmpty(), 5000));
        assertEquals(Arrays.asList("onAutoImageCaptureResultAvailable:" + ResponseStatusCode.SUCCESS.getStatusCode()), calls);
        JSONObject mrz = new JSONObject(session.result.get("mrz_data")).getJSONObject("IDData");
        assertEquals("L898902C3", mrz.getString("DocumentNumber_MRZ"));
        assertEquals("Y", mrz.getString("MRZValid_MRZ"));
    }

    /** autoFill reads the MRZ of the drawn card that new ID detection finds, and gives the listener its fields. */
    @Test
    public void autoFillReadsTheMrzOfTheDrawnCardForTheListener() throws Exception {
        List<String> calls = logIn();
        sdk.autoFill(host, new JSONObject().put("id_capture_portrait", "Y").put("id_type", "DL").put("id_country", "USA").put("id_side", "FRONT"), null);
        Intent i = next();
        assertEquals(FastFillModelActivity.class.getName(), i.getComponent().getClassName());
        FastFillModelActivity screen = Robolectric.buildActivity(FastFillModelActivity.class, i).setup().get();
        assertTrue(SdkHost.showToCamera(screen, drawnCard(650, 1270, true, false), () -> !calls.isEmpty(), 20000));
        assertEquals(Arrays.asList("onAutoFillResultAvailable:" + ResponseStatusCode.SUCCESS.getStatusCode()), calls);
        JSONObject fields = new JSONObject(session.result.get("RESULT")).getJSONObject("IDData");
        assertEquals("Y", fields.getString("MRZValid_MRZ"));
        assertEquals("D12345678", fields.getString("DocumentNumber_MRZ"));
        assertEquals("03/15/1985", fields.getString("DateOfBirth_MRZ"));
    }

    /** The back camera, allowed, sees a dim card: frames fail the light check, so nothing is captured before the capture button. */
    void useCameraOnADimCard() throws Exception {
        BufferedImage card = new BufferedImage(1280, 960, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = card.createGraphics();
        g.setColor(new Color(20, 20, 20));
        g.fillRect(0, 0, 1280, 960);
        g.setColor(new Color(70, 70, 70));
        g.fillRect(200, 220, 880, 540);
        g.setColor(Color.BLACK);
        for (int y = 300; y < 740; y += 90) g.fillRect(240, y, 600, 30);
        File picture = File.createTempFile("card", ".png");
        ImageIO.write(card, "png", picture);
        useCamera(picture);
    }

    /** The back camera, allowed, sees the picture. */
    void useCamera(File picture) {
        System.setProperty("stubs.camera.picture", picture.getPath());
        SdkHost.addBackCamera();
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void restoreCamera() {
        ImageProcessingSDK.callNewIdDetection = true;
        System.clearProperty("stubs.camera.picture");
    }

    /**
     * A page as the landscape capture screen shows it (the phone held sideways): a light page with lines of print on
     * a dark ground; with a barcode, an AAMVA-like PDF417 (DOE,JR JANE) in place of its lower lines; the MRZ lines
     * at its foot.
     */
    static File landscapePage(boolean barcode, String... mrz) throws Exception {
        OpenCVLoader.initDebug();
        Mat m = new Mat(1080, 1920, CvType.CV_8UC3, new Scalar(40, 40, 40));
        Imgproc.rectangle(m, new Point(100, 60), new Point(1820, 1020), new Scalar(235, 235, 235), -1);
        for (int y = 160; y < (barcode ? 400 : 720); y += 80) {
            Imgproc.putText(m, "SPECIMEN 0123456789 DOCUMENT ABCDEFGH", new Point(150, y), Imgproc.FONT_HERSHEY_SIMPLEX, 1.6, new Scalar(0, 0, 0), 3);
        }
        for (int k = 0; k < mrz.length; k++) {
            Imgproc.putText(m, mrz[k], new Point(150, 880 + 70 * k), Imgproc.FONT_HERSHEY_SIMPLEX, 1.6, new Scalar(0, 0, 0), 3);
        }
        if (barcode) drawBarcode(m, 400, 300, 1000, 300);
        File f = File.createTempFile("page", ".png");
        org.opencv.imgcodecs.Imgcodecs.imwrite(f.getPath(), m);
        return f;
    }

    /** Runs the landscape capture screen the intent opens until it takes the page by itself, and confirms the preview. */
    void captureAutomatically(Intent i) throws Exception {
        assertEquals(SkipImageProcessingFotoapparat.class.getName(), i.getComponent().getClassName());
        ActivityController<SkipImageProcessingFotoapparat> camera = Robolectric.buildActivity(SkipImageProcessingFotoapparat.class, i).setup();
        i = nextFrom(camera.get(), 60000);
        camera.pause();
        assertEquals(ImagePreviewActivity.class.getName(), i.getComponent().getClassName());
        Robolectric.buildActivity(ImagePreviewActivity.class, i).setup().get().findViewById(R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** autoCapture without new ID detection, logged in to the template server: the landscape screen takes the page by itself. */
    List<String> autoCaptureOnLandscapeScreen(ImageType side, JSONObject id, File page) throws Exception {
        List<String> calls = logIn();
        useCamera(page);
        ImageProcessingSDK.callNewIdDetection = false;
        sdk.autoCapture(host, side, id, null, null);
        captureAutomatically(next());
        return calls;
    }

    /** A licence back's PDF417, read on the landscape screen, reaches the listener through the downloaded XSLT. */
    @Test
    @Config(qualifiers = "land")
    public void licenceBackOnTheLandscapeScreenGivesTheListenerItsBarcode() throws Exception {
        List<String> calls = autoCaptureOnLandscapeScreen(ImageType.BACK, new JSONObject().put("id_type", "DL").put("id_country", "USA"), landscapePage(true));
        assertEquals(Arrays.asList("onAutoImageCaptureResultAvailable:" + ResponseStatusCode.SUCCESS.getStatusCode()), calls);
        JSONObject barcode = new JSONObject(session.result.get("barcode_data")).getJSONObject("IDData");
        assertEquals("DOE JR", barcode.getString("LastName"));
        assertEquals("JANE", barcode.getString("FirstName"));
    }

    /** A licence back without a barcode: once its barcode scans are used up and their wait is over, the page reaches the listener unread. */
    @Test
    @Config(qualifiers = "land")
    public void licenceBackWithoutABarcodeReachesTheListenerUnreadAfterTheBarcodeWait() throws Exception {
        List<String> calls = autoCaptureOnLandscapeScreen(ImageType.BACK, new JSONObject().put("id_type", "DL").put("id_country", "USA"), landscapePage(false));
        assertEquals(Arrays.asList("onAutoImageCaptureResultAvailable:" + ResponseStatusCode.SUCCESS.getStatusCode()), calls);
        assertTrue(session.result.get("BACK").startsWith("/9j/"));
        assertNull(session.result.get("barcode_data"));
    }

    /** A passport page's two-line (TD3) MRZ, read on the landscape screen, reaches the listener parsed and checked. */
    @Test
    @Config(qualifiers = "land")
    public void passportPageOnTheLandscapeScreenGivesTheListenerItsMrz() throws Exception {
        List<String> calls = autoCaptureOnLandscapeScreen(ImageType.FRONT, new JSONObject().put("id_type", "PP").put("id_country", "UTO"),
                landscapePage(false, "P<UTOSTRONGBERGWALDENSTROM<<ANNA<MARIA<LUCIA", "L898902C36UTO7408122F1204159ZE184226B<<<<<10"));
        assertEquals(Arrays.asList("onAutoImageCaptureResultAvailable:" + ResponseStatusCode.SUCCESS.getStatusCode()), calls);
        JSONObject mrz = new JSONObject(session.result.get("mrz_data")).getJSONObject("IDData");
        assertEquals("L898902C3", mrz.getString("DocumentNumber_MRZ"));
        assertEquals("STRONGBERGWALDENSTROM", mrz.getString("Surname_MRZ"));
        assertEquals("08/12/1974", mrz.getString("DateOfBirth_MRZ"));
        assertEquals("Y", mrz.getString("MRZValid_MRZ"));
    }

    /** Runs the camera screen the intent opens, presses capture, and confirms the picture on the preview screen. */
    void captureAndConfirm(Class<? extends Activity> cameraScreen, Intent i) throws InterruptedException {
        assertEquals(cameraScreen.getName(), i.getComponent().getClassName());
        ActivityController<? extends Activity> camera = Robolectric.buildActivity(cameraScreen, i).setup();
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        camera.get().findViewById(R.id.capture_btn).performClick();
        i = nextFrom(camera.get(), 8000);
        camera.pause();
        assertEquals(ImagePreviewActivity.class.getName(), i.getComponent().getClassName());
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, i).setup().get();
        preview.findViewById(R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void slantedCaptureThroughCameraAndPreviewReachesListener() throws Exception {
        final Map<String, String> result = new HashMap<>();
        List<String> calls = recordResults(result);
        useCameraOnADimCard();
        try {
            sdk.autoCapture(host, ImageType.SLANTED_IMAGE_CAPTURE, new JSONObject().put("id_capture_portrait", "Y"), null, null);
            captureAndConfirm(SlantedIdCapturePortraitActivity.class, next());
        } finally {
            System.clearProperty("stubs.camera.picture");
        }
        assertEquals(Arrays.asList("onAutoImageCaptureResultAvailable:" + ResponseStatusCode.SUCCESS.getStatusCode()), calls);
        assertFalse(result.get(ImageType.SLANTED_IMAGE_CAPTURE.toString()).isEmpty());
    }

    @Test
    public void snippetCaptureReadsTheMarkedFieldForTheListener() throws Exception {
        final Map<String, String> result = new HashMap<>();
        List<String> calls = recordResults(result);
        // a portrait page shaped as the screen's view, so the view shows it evenly scaled
        BufferedImage page = new BufferedImage(640, 828, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = page.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 640, 828);
        g.setColor(Color.BLACK);
        g.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, 80));
        g.drawString("SMITH", 170, 440);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        ImageIO.write(page, "png", png);
        SessionData.setSecureDetail(java.util.Base64.getEncoder().encodeToString(png.toByteArray()));
        HashMap<String, String> fields = new HashMap<>();
        fields.put("Surname", "Y");
        sdk.autoCapture(host, ImageType.SNIPPET_CAPTURE, new JSONObject().put("id_open_camera", "N"), null, fields);
        Intent i = next();
        assertEquals(SnippetCaptureActivity.class.getName(), i.getComponent().getClassName());
        SnippetCaptureActivity screen = Robolectric.buildActivity(SnippetCaptureActivity.class, i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View view = screen.findViewById(R.id.snippet_image_view);
        int w = view.getWidth(), h = view.getHeight();
        // the first frame drawn fits the page to the view, whose coordinates the marked region is then cut in
        view.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(w, h, android.graphics.Bitmap.Config.ARGB_8888)));
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w / 10f, h / 4f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, w * 9 / 10f, h * 3 / 4f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, w * 9 / 10f, h * 3 / 4f, 0));
        screen.findViewById(R.id.done_button).performClick();
        for (int n = 0; n < 200 && calls.isEmpty(); n++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("onSnippetImageCaptureResultAvailable:" + ResponseStatusCode.SUCCESS.getStatusCode()), calls);
        assertEquals("SMITH", result.get("Surname"));
        assertEquals(SessionData.getSecureDetail(), result.get("snippetImage"));
        assertTrue(screen.isFinishing());
    }

    /** Runs the main looper until the screen starts its next screen, or the wait ends. */
    Intent nextFrom(Activity screen, long waitMs) throws InterruptedException {
        long end = System.currentTimeMillis() + waitMs;
        Intent i;
        while ((i = shadowOf(screen).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no screen started", i);
        return i;
    }

    @Test
    @Config(qualifiers = "land")
    public void autoCaptureFrontThroughInstructionCameraAndPreviewReachesListener() throws Exception {
        final Map<String, String> result = new HashMap<>();
        List<String> calls = recordResults(result);
        useCamera(landscapePage(false));
        ImageProcessingSDK.callNewIdDetection = false;
        sdk.autoCapture(host, ImageType.FRONT, new JSONObject().put("id_show_instruction", "Y")
                .put("id_type", "DL").put("id_country", "US"), null, null);
        Intent i = next();
        assertEquals(InstructionActivity.class.getName(), i.getComponent().getClassName());
        InstructionActivity instruction = Robolectric.buildActivity(InstructionActivity.class, i).setup().get();
        View go = instruction.findViewById(R.id.continue_btn);
        for (int n = 0; n < 3 && shadowOf(instruction).peekNextStartedActivity() == null; n++) go.performClick();
        captureAutomatically(nextFrom(instruction, 1000));
        assertEquals(Arrays.asList("onAutoImageCaptureResultAvailable:" + ResponseStatusCode.SUCCESS.getStatusCode()), calls);
        assertFalse(result.get("FRONT").isEmpty());
        assertEquals(result.get("FRONT"), SessionData.getFrontImageText());
        assertEquals("Y", result.get("Is_Auto_Capture_Front"));
    }

    interface SdkCall {
        void run() throws Exception;
    }

    /** An SDK server call, made against the ID-server stand-in, opens its spinner screen; returns the listener's calls. */
    List<String> callServer(IdServerStandIn server, Map<String, String> result, Class<? extends Activity> screen, SdkCall call) throws Exception {
        List<String> calls = recordResults(result);
        server.start(0);
        try {
            sdk = ImageProcessingSDK.initialize(host, server.getUrl(), "user1", "pass1", "m1", 7, "Prod", "en", false, false, true);
            call.run();
            Intent i = next();
            assertEquals(screen.getName(), i.getComponent().getClassName());
            Robolectric.buildActivity(screen, i).setup();
            for (int n = 0; n < 200 && calls.isEmpty(); n++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            server.stop();
        }
        return calls;
    }

    List<String> executeGenericRequest(IdServerStandIn server, Map<String, String> result) throws Exception {
        return callServer(server, result, CustomizedProductExecutionActivity.class, () -> sdk.executeGenericRequest(host,
                new JSONObject().put("Customer_Data", new JSONObject().put("Customer_Name", "Ann")),
                new JSONObject().put("Service_ID", "10"), null, true, true));
    }

    @Test
    public void executeGenericRequestReportsTheServersParsedReply() throws Exception {
        Map<String, String> result = new HashMap<>();
        List<String> calls = executeGenericRequest(new IdServerStandIn(), result);
        assertEquals(Arrays.asList("onExecuteCustomProductCall:" + ResponseStatusCode.SUCCESS.getStatusCode()), calls);
        assertEquals(IdServerStandIn.SUCCESS, result.get("Status_Code"));
        assertEquals("7", result.get("ProductId"));
        assertEquals("Ann", result.get("Customer_Name"));
    }

    @Test
    public void executeGenericRequestRefusedByServerReportsUnhandledException() throws Exception {
        Map<String, String> result = new HashMap<>();
        List<String> calls = executeGenericRequest(new IdServerStandIn().on("ThirdPartyFormUpdateRQ", call -> {
            throw new IllegalStateException("form store down");
        }), result);
        assertEquals(Arrays.asList("onExecuteCustomProductCall:" + ResponseStatusCode.UNHANDLED_EXCEPTION.getStatusCode()), calls);
        assertTrue(result.isEmpty());
    }

    @Test
    public void processImageSendsTheFrontAndKeepsTheProcessedImageForTheSession() throws Exception {
        Map<String, String> result = new HashMap<>();
        final Map<String, String> sent = new HashMap<>();
        SessionData.setFrontImage("QUJDRA==");
        IdServerStandIn server = new IdServerStandIn().on("ThirdPartyFormUpdateRQ", call -> {
            for (String tag : new String[]{"ID_Country", "ID_Image_Front"})
                sent.put(tag, call.request.getElementsByTagName(tag).item(0).getTextContent());
            Element processed = call.reply.getOwnerDocument().createElement("Processed_Image");
            processed.setTextContent("UFJPQw==");
            call.reply.appendChild(processed);
            return IdServerStandIn.SUCCESS;
        });
        List<String> calls = callServer(server, result, ImageProcessingUploadActivity.class,
                () -> sdk.processImage(host, "US", "", null));
        assertEquals(Arrays.asList("onImageProcessingResultAvailable:" + ResponseStatusCode.SUCCESS.getStatusCode()), calls);
        assertEquals("US", sent.get("ID_Country"));
        assertTrue(sent.get("ID_Image_Front").contains("QUJDRA=="));
        assertEquals(IdServerStandIn.SUCCESS, result.get("Status_Code"));
        assertFalse(result.containsKey("Processed_Image"));
        assertEquals("UFJPQw==", SessionContext.stringTags.get(ImageType.FRONT_PROCESSED.toString()));
    }

    @Test
    public void failedInitializeLeavesCaptureCallsRefused() throws Exception {
        List<String> calls = recordResults();
        ImageProcessingSDK.onInitializeRequestComplete(new HashMap<String, String>(),
                ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
        int code = ResponseStatusCode.INITIALIZATION_REQUIRED.getStatusCode();
        sdk.detectCard(host);
        sdk.captureSignature(host);
        sdk.scanBarcode(host, null);
        sdk.captureFourFingerprint(host, new JSONObject());
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals(Arrays.asList("onInitializationResultAvailable:" + code, "onCardDetectionResultAvailable:" + code,
                "onCaptureSignatureFinished:" + code, "onScanBarcodeFinished:" + code,
                "onFourFingerCaptureFinished:" + code), calls);
    }

    @Test
    public void detectCardOfflineReportsNoConnectivity() {
        List<String> calls = recordResults();
        ConnectivityManager cm = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        sdk.detectCard(host);
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals(Arrays.asList("onCardDetectionResultAvailable:" + ResponseStatusCode.NO_INTERNET_CONNECTIVITY.getStatusCode()), calls);
    }

    @Test
    public void fourFingerprintOnSmallScreenIsNotSupported() {
        List<String> calls = recordResults();
        sdk.captureFourFingerprint(host, null);
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals(Arrays.asList("onFourFingerCaptureFinished:" + ResponseStatusCode.DEVICE_NOT_SUPPORTED.getStatusCode()), calls);
    }
}
