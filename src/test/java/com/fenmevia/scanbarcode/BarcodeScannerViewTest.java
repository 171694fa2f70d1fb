package com.fenmevia.scanbarcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.ListenerCalls;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.imageprocessing.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.integration.android.IntentIntegrator_Sdk;
import com.google.zxing.integration.android.IntentResult_Sdk;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * BarcodeScannerActivity's scan as IntentIntegrator_Sdk runs it (the capture screen reads the
 * camera's frames with ZXing, only in the formats the integrator asked for), and both SDK scans
 * from scanBarcode to the listener's type and content.
 */
@RunWith(RobolectricTestRunner.class)
public class BarcodeScannerViewTest {
    private static ImageProcessingSDK sdk;

    @After
    public void clear() {
        System.clearProperty("stubs.camera.picture");
        System.clearProperty("stubs.camera.orientation");
        if (sdk != null) sdk.setImageProcessingResponseListener(null);
    }

    private static void cameraSees(BarcodeFormat format, String text, int w, int h) throws Exception {
        BitMatrix m = new MultiFormatWriter().encode(text, format, w, h);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++)
            for (int x = 0; x < m.getWidth(); x++)
                img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        File f = File.createTempFile("barcode", ".png");
        ImageIO.write(img, "png", f);
        System.setProperty("stubs.camera.picture", f.getPath());
    }

    /** Scans from a host screen asking for the given formats; the capture screen's answer, or null. */
    private static IntentResult_Sdk scan(String format, long waitMs) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntentIntegrator_Sdk integrator = new IntentIntegrator_Sdk(host);
        integrator.setCaptureActivity(BarcodeScannerViewPortrait.class);
        integrator.setPrompt("Scan");
        integrator.setBarcodeImageEnabled(true);
        integrator.setBeepEnabled(false);
        integrator.initiateScan(format == null ? IntentIntegrator_Sdk.ALL_CODE_TYPES : Collections.singletonList(format));
        ShadowActivity shadow = capture(shadowOf(host).getNextStartedActivityForResult().intent, waitMs);
        return shadow == null ? null : IntentIntegrator_Sdk.parseActivityResult(IntentIntegrator_Sdk.REQUEST_CODE, shadow.getResultCode(), shadow.getResultIntent());
    }

    /** Runs the capture screen started with the intent until it answers; null after waitMs. */
    private static ShadowActivity capture(Intent started, long waitMs) throws Exception {
        BarcodeScannerViewPortrait capture = Robolectric.buildActivity(BarcodeScannerViewPortrait.class, started).setup().get();
        return ListenerCalls.runUntil(capture::isFinishing, waitMs) ? shadowOf(capture) : null;
    }

    /** An initialized SDK whose listener calls are recorded, called from the host. */
    private static ListenerCalls sdkOn(Activity host) {
        ImageProcessingSDK.setIsAppitEnabled(true);
        sdk = ImageProcessingSDK.initialize(host, "https://127.0.0.1/IDS/service", "user1", "pass1", "m1", 7, "Prod", "en", false, false, true);
        return ListenerCalls.on(sdk);
    }

    @Test
    public void scanBarcodeFromTheSdkGivesTypeAndContentToTheListener() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ListenerCalls calls = sdkOn(host);
        cameraSees(BarcodeFormat.QR_CODE, "ID-4711", 400, 400);
        sdk.scanBarcode(host, null, true, "Scan the card");
        BarcodeScannerActivity scanner = Robolectric.buildActivity(BarcodeScannerActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ShadowActivity.IntentForResult scan = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals("Scan the card", scan.intent.getStringExtra(IntentIntegrator_Sdk.PROMPT_MESSAGE));
        ShadowActivity capture = capture(scan.intent, 8000);
        assertNotNull(capture);
        shadowOf(scanner).receiveResult(scan.intent, capture.getResultCode(), capture.getResultIntent());

        ListenerCalls.Call call = calls.next();
        assertEquals("onScanBarcodeFinished", call.method);
        assertEquals(ResponseStatusCode.SUCCESS.getStatusCode(), call.status);
        assertEquals("ID-4711", call.result.get("content"));
        assertEquals("QR_CODE", call.result.get("format"));
        assertFalse(call.result.get("defaultBarcodeImage").isEmpty());
        assertTrue(scanner.isFinishing());
        assertTrue(BarcodeScannerActivity.buildBarcodeXml().startsWith("<BarCode_Data><BarCode_Type>QR_CODE</BarCode_Type><BarCode_Content>ID-4711</BarCode_Content>"));
    }

    @Test
    public void backingOutOfTheSdkScanReportsCancel() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ListenerCalls calls = sdkOn(host);
        sdk.scanBarcode(host, null, false, "show_default");
        BarcodeScannerActivity scanner = Robolectric.buildActivity(BarcodeScannerActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ShadowActivity.IntentForResult scan = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(BarcodeScannerViewLandscape.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(scanner.getString(R.string.barcode_scan), scan.intent.getStringExtra(IntentIntegrator_Sdk.PROMPT_MESSAGE));
        shadowOf(scanner).receiveResult(scan.intent, Activity.RESULT_CANCELED, null);
        ListenerCalls.Call call = calls.next();
        assertEquals(ResponseStatusCode.OPERATION_CANCEL.getStatusCode(), call.status);
        assertNull(call.result);
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void cameraScannerFromTheSdkReadsLinearCodes() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ListenerCalls calls = sdkOn(host);
        cameraSees(BarcodeFormat.CODE_128, "4711-0815", 600, 200);
        System.setProperty("stubs.camera.orientation", "0");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        sdk.scanBarcode(host, new JSONObject().put("barcode_capture_portrait", "N"));
        MLkitBarcodeScannerActivity screen = Robolectric.buildActivity(MLkitBarcodeScannerActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        ListenerCalls.Call call = calls.next();
        assertEquals("onScanBarcodeFinished", call.method);
        assertEquals(ResponseStatusCode.SUCCESS.getStatusCode(), call.status);
        assertEquals("4711-0815", call.result.get("content"));
        assertEquals("CODE_128", call.result.get("format"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void readsTheCodeItsFormatAndKeepsTheFrame() throws Exception {
        cameraSees(BarcodeFormat.QR_CODE, "ID-4711", 400, 400);
        IntentResult_Sdk result = scan(null, 8000);
        assertNotNull(result);
        assertEquals("ID-4711", result.getContents());
        assertEquals("QR_CODE", result.getFormatName());
        assertTrue(new File(result.getBarcodeImagePath()).length() > 0);
    }

    @Test
    public void readsOnlyTheFormatsAskedFor() throws Exception {
        cameraSees(BarcodeFormat.CODE_128, "4711-0815", 600, 200);
        assertNull(scan("QR_CODE", 2000));
        IntentResult_Sdk result = scan("CODE_128", 8000);
        assertNotNull(result);
        assertEquals("CODE_128", result.getFormatName());
        assertEquals("4711-0815", result.getContents());
    }

    @Test
    public void backingOutGivesNoContents() {
        assertNull(IntentIntegrator_Sdk.parseActivityResult(IntentIntegrator_Sdk.REQUEST_CODE + 1, Activity.RESULT_OK, new Intent()));
        IntentResult_Sdk result = IntentIntegrator_Sdk.parseActivityResult(IntentIntegrator_Sdk.REQUEST_CODE, Activity.RESULT_CANCELED, null);
        assertNull(result.getContents());
    }
}
