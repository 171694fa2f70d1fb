package com.fenmevia.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.util.Base64;
import android.widget.EditText;
import android.widget.Spinner;

import com.fenmevia.core.AppContextHolder;
import com.fenmevia.core.Constants2;
import com.fenmevia.fingerprintcapture.FingerprintDevice;
import com.fenmevia.fingerprintcapture.PairDeviceActivity;
import com.fenmevia.imageprocessing.AppitApp;
import com.fenmevia.imageprocessing.R;
import com.fenmevia.peripheral.UsbScannerFixture;
import com.fenmevia.peripheral.impl.futronic.FutronicFingerprintPreviewImageActivity;
import com.fenmevia.peripheral.impl.integratedbiometrics.WatsonMiniFingerprintPreviewImageActivity;
import com.fenmevia.peripheral.impl.morpho.MorphoFingerprintPreviewImageActivity;
import com.fenmevia.peripheral.impl.morpho.MorphoScanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Map;

/**
 * A host app calls ImageProcessingSDK.captureFingerprint; the SDK opens the preview screen of
 * the USB scanner, which connects it through AppitApp.connectPeripheral, previews the finger of
 * the scanner stand-in, and answers the host's listener. The SDK's pairing screen answers the same
 * listener.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureFingerprintTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Activity host;
    private ImageProcessingSDK sdk;
    private Map<String, String> result;
    private Response response;

    @Before
    public void setUp() throws Exception {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        sdk = UsbScannerFixture.initializedSdk(host);
        sdk.setSDKResponseListener((FingerprintCaptureListener) (values, r) -> {
            result = values;
            response = r;
        });
    }

    @After
    public void tearDown() {
        UsbScannerFixture.clear();
        Constants2.nfiqThreshold = 3;
        Constants2.imageSize = 0;
    }

    private Intent preview(Class<?> screen) throws InterruptedException {
        Intent started = UsbScannerFixture.awaitStarted(host);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    private static Bitmap decode(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    @Test
    public void watsonMiniPreviewAnswersTheCapturedFinger() throws Exception {
        UsbScannerFixture.fingerOnGlass(tmp, 120, 100, 127);
        UsbScannerFixture.attach(host, UsbScannerFixture.IB_VENDOR, "Integrated Biometrics", "Watson Mini");

        sdk.captureFingerprint(host, FingerprintDeviceType.IB_WATSON, FingerType.RIFINGER, 3, 20, 1);
        Robolectric.buildActivity(WatsonMiniFingerprintPreviewImageActivity.class, preview(WatsonMiniFingerprintPreviewImageActivity.class)).setup();
        UsbScannerFixture.pressCaptureUntil(() -> WatsonMiniFingerprintPreviewImageActivity.captureButton, () -> response != null);

        assertEquals(ResponseStatusCode.SUCCESS.getStatusCode(), response.getStatusCode());
        assertEquals("RIFINGER", result.get("FingerType"));
        Bitmap image = decode(result.get("Fingerprint"));
        assertNotNull(image);
        assertEquals(120, image.getWidth());
        assertEquals(100, image.getHeight());
    }

    /** Morpho: the preview opens the scanner by its USB connection's serial number and descriptor, and answers its finger. */
    @Test
    public void morphoPreviewAnswersTheCapturedFinger() throws Exception {
        UsbScannerFixture.fingerOnGlass(tmp, 96, 96, 127);
        UsbScannerFixture.attach(host, 1947, 82, "Morpho", "MSO1350");

        sdk.captureFingerprint(host, FingerprintDeviceType.MORPHO, FingerType.RIFINGER, 3, 20, 1);
        Robolectric.buildActivity(MorphoFingerprintPreviewImageActivity.class, preview(MorphoFingerprintPreviewImageActivity.class)).setup();
        UsbScannerFixture.pressCaptureUntil(() -> MorphoFingerprintPreviewImageActivity.captureButton, () -> response != null);

        assertEquals(ResponseStatusCode.SUCCESS.getStatusCode(), response.getStatusCode());
        assertEquals("SN-1947", result.get("Device_Serial"));
        assertEquals(256, decode(result.get("Fingerprint")).getWidth());
    }

    /** Morpho: each probe opens the scanner's USB connection again and closes the one before. */
    @Test
    public void morphoProbesKeepOneUsbConnectionOpen() throws Exception {
        UsbScannerFixture.attach(host, 1947, 82, "Morpho", "MSO1350");
        AppContextHolder.setActivity(host, true);
        MorphoScanner scanner = new MorphoScanner(host);
        int[] descriptors = new int[11];
        for (int i = 0; i < descriptors.length; i++) {
            assertTrue(scanner.probe());
            descriptors[i] = new File("/proc/self/fd").list().length;
        }

        assertTrue(descriptors[10] - descriptors[0] < 5);
    }

    /** The caller's NFIQ limit decides which finger the preview offers: NFIQ 4 passes a limit of 4. */
    @Test
    public void futronicPreviewTakesAFingerWithinTheCallersNfiq() throws Exception {
        UsbScannerFixture.fingerOnGlass(tmp, 96, 96, 35);
        UsbScannerFixture.attach(host, UsbScannerFixture.FUTRONIC_VENDOR, "Futronic", "FS88");

        sdk.captureFingerprint(host, FingerprintDeviceType.FUTRONIC, FingerType.RIFINGER, 4, 20, 1);
        Robolectric.buildActivity(FutronicFingerprintPreviewImageActivity.class, preview(FutronicFingerprintPreviewImageActivity.class)).setup();
        UsbScannerFixture.pressCaptureUntil(() -> FutronicFingerprintPreviewImageActivity.captureButton, () -> response != null);

        assertEquals(ResponseStatusCode.SUCCESS.getStatusCode(), response.getStatusCode());
        assertEquals("4", result.get("Finger_NFIQ"));
        assertEquals(96, decode(result.get("Fingerprint")).getWidth());
    }

    /** No finger taken before the device timeout: the preview closes and the listener hears "cancelled". */
    @Test
    public void futronicPreviewGivesUpAtTheDeviceTimeout() throws Exception {
        UsbScannerFixture.fingerOnGlass(tmp, 96, 96, 127);
        UsbScannerFixture.attach(host, UsbScannerFixture.FUTRONIC_VENDOR, "Futronic", "FS88");

        sdk.captureFingerprint(host, FingerprintDeviceType.FUTRONIC, FingerType.RIFINGER, 3, 2, 1);
        Robolectric.buildActivity(FutronicFingerprintPreviewImageActivity.class, preview(FutronicFingerprintPreviewImageActivity.class)).setup();
        UsbScannerFixture.pressCaptureUntil(() -> FutronicFingerprintPreviewImageActivity.captureButton, () -> response != null);

        assertEquals(ResponseStatusCode.OPERATION_CANCEL.getStatusCode(), response.getStatusCode());
        assertEquals(0, result.size());
    }

    /** Pairing: the pairing screen connects the chosen USB scanner and tells the listener the saved settings. */
    @Test
    public void pairDeviceScreenConnectsTheChosenScanner() throws Exception {
        UsbScannerFixture.fingerOnGlass(tmp, 96, 96, 127);
        UsbScannerFixture.attach(host, UsbScannerFixture.FUTRONIC_VENDOR, "Futronic", "FS88");
        PairDeviceActivity pairing = Robolectric.buildActivity(PairDeviceActivity.class).setup().get();

        ((Spinner) pairing.findViewById(R.id.device_type_spinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) pairing.findViewById(R.id.timeout_value_edttxt)).setText("30");
        pairing.findViewById(R.id.pairAndConnectBt).performClick();
        UsbScannerFixture.idleUntil(() -> response != null);

        assertEquals(ResponseStatusCode.SUCCESS.getStatusCode(), response.getStatusCode());
        assertEquals(FingerprintDevice.FUTRONIC_LABEL, result.get("DeviceType"));
        assertEquals("30", result.get("DeviceTimeout"));
        assertEquals("20", result.get("ImageSize"));
        assertTrue(((AppitApp) host.getApplication()).getPeripheral().isConnected());
    }

    /** Pairing with the minimum image size field emptied: the scanner's own minimum (20) is kept. */
    @Test
    public void pairDeviceScreenWithAnEmptyImageSizeKeepsTheScannersMinimum() throws Exception {
        UsbScannerFixture.fingerOnGlass(tmp, 96, 96, 127);
        UsbScannerFixture.attach(host, UsbScannerFixture.FUTRONIC_VENDOR, "Futronic", "FS88");
        PairDeviceActivity pairing = Robolectric.buildActivity(PairDeviceActivity.class).setup().get();
        ((Spinner) pairing.findViewById(R.id.device_type_spinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) pairing.findViewById(R.id.min_img_size_edttxt)).setText("");
        ((EditText) pairing.findViewById(R.id.timeout_value_edttxt)).setText("30");
        pairing.findViewById(R.id.pairAndConnectBt).performClick();
        UsbScannerFixture.idleUntil(() -> response != null);
        assertEquals(ResponseStatusCode.SUCCESS.getStatusCode(), response.getStatusCode());
        assertEquals("20", result.get("ImageSize"));
    }
}
