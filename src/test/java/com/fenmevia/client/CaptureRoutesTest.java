package com.fenmevia.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.fenmevia.imageprocessing.R;

import com.fenmevia.carddetection.CardDetectionModelActivity;
import com.fenmevia.fourFingCapture.FingerDetectionModelActivity;
import com.fenmevia.passivefacedetection.PassiveFaceDetectionActivity;
import com.fenmevia.scanbarcode.BarcodeScannerActivity;
import com.fenmevia.scanbarcode.MLkitBarcodeScannerActivity;
import com.fenmevia.signature.CaptureSignatureActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs C4, C6, C7, C8, C9: each SDK capture call opens its capture screen with the session's data. */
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

    List<String> recordResults() {
        return session.record();
    }

    Intent next() {
        return session.next();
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
        Map<String, String> result = session.result;
        List<String> calls = recordResults();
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
