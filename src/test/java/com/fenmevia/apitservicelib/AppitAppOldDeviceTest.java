package com.fenmevia.apitservicelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.util.Base64;
import android.widget.EditText;

import com.fenmevia.apitservicelib.web.BaseCommandHandler;
import com.fenmevia.apitservicelib.web.FingerprintCommandHandler;
import com.fenmevia.apitservicelib.web.TestDeviceCommandHandler;
import com.fenmevia.apitservicelib.web.WebConstants;
import com.fenmevia.apitservicelib.web.WebUtils;
import com.fenmevia.appit.utils.AppGlobalConstants;
import com.fenmevia.apps.core.AppSettings;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.peripheral.Device;
import com.fenmevia.peripheral.UsbScannerFixture;
import com.fenmevia.peripheral.impl.futronic.FutronicFingerprintPreviewImageActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.FutureTask;

/** P1: AppitAppOld.initDevice -> DeviceFactory -> Futronic Device, scanning the stand-in's PGM; S4 pairs it over USB. */
@RunWith(RobolectricTestRunner.class)
public class AppitAppOldDeviceTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private AppitAppOld app;
    private Activity host;

    @Before
    public void plugFutronic() throws Exception {
        app = (AppitAppOld) RuntimeEnvironment.getApplication();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        Idm.setActivity(host, true);
        // a noisy 96x96 finger, high contrast (NFIQ 1)
        UsbScannerFixture.fingerOnGlass(tmp, 96, 96, 127);
        UsbScannerFixture.attach(app, UsbScannerFixture.FUTRONIC_VENDOR, "Futronic", "FS88");
        WebUtils.setDeviceMinImageSize("1");
        AppGlobalConstants.IMAGE_TYPE = null;
    }

    @After
    public void tearDown() {
        UsbScannerFixture.clear();
        AppGlobalConstants.DEVICE_TYPE = null;
        AppGlobalConstants.USB_DEVICE = false;
    }

    private static Bitmap decode(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    @Test
    public void futronicScanReturnsTheScannersImage() throws Exception {
        assertTrue(app.initDevice("Futronic FS80/FS88", ""));
        Device device = app.getmDevice();
        assertEquals("USB", device.getDeviceConnectivityOptions());
        String jpeg = device.captureImageData();

        assertFalse(jpeg.isEmpty());
        assertEquals("JPEG", device.getDeviceFingerprintDataFormats());
        Bitmap image = decode(jpeg);
        assertNotNull(image);
        assertEquals(96, image.getWidth());
        assertEquals(96, image.getHeight());
    }

    /** /testService (device info and test) with the Futronic plugged in: ready, with its model and the pairing's timeout. */
    @Test
    public void testServiceReportsThePluggedScannerReady() throws Exception {
        AppSettings.setString("deviceType", "Futronic FS80/FS88");
        AppSettings.setString("ACTUAL_DEVICE_TIMEOUT_VALUE", "30");
        JSONObject body = new JSONObject()
                .put("WebKey", BaseCommandHandler.encryptTask("<SERVER_PASSWORD>", "tx-6"))
                .put("WebData", BaseCommandHandler.encryptTask("<SERVER_PASSWORD>", "{\"testService\":[{\"RequestedFeature\":\"scanFingerprint\"}]}"));
        JSONObject reply = new TestDeviceCommandHandler(true, body.toString()).processHandler();

        assertEquals("0", reply.getString("responseCode"));
        assertEquals("Y", reply.getString("isFeaturePresent"));
        assertEquals("FS80", reply.getString("model"));
        assertEquals("tx-6", BaseCommandHandler.decryptTask("<SERVER_PASSWORD>", reply.getJSONArray("responseData").getString(0)));
        assertEquals(30, reply.getJSONArray("responseData").getInt(1));
    }

    /** /scanFingerprint on a paired Futronic: the SDK's preview screen captures, the reply carries the image. */
    @Test
    public void scanFingerprintHandlerAnswersThePreviewsCapture() throws Exception {
        UsbScannerFixture.initializedSdk(host);
        AppGlobalConstants.DEVICE_TYPE = "Futronic FS80/FS88";
        AppGlobalConstants.USB_DEVICE = true;
        AppSettings.setString("ACTUAL_DEVICE_TIMEOUT_VALUE", "20");
        JSONObject body = new JSONObject()
                .put("WebKey", BaseCommandHandler.encryptorTemplate("tx-5"))
                .put("WebData", BaseCommandHandler.encryptorTemplate("{\"scanFingerprint\":[{\"fingerOutputFormat\":\"JPEG\"}]}"));
        final FingerprintCommandHandler handler = new FingerprintCommandHandler(true, body.toString());
        FutureTask<JSONObject> scan = new FutureTask<>(handler::processHandler);
        new Thread(scan).start();

        Intent preview = UsbScannerFixture.awaitStarted(host);
        assertEquals(FutronicFingerprintPreviewImageActivity.class.getName(), preview.getComponent().getClassName());
        Robolectric.buildActivity(FutronicFingerprintPreviewImageActivity.class, preview).setup();
        UsbScannerFixture.pressCaptureUntil(() -> FutronicFingerprintPreviewImageActivity.captureButton, scan::isDone);
        JSONObject reply = scan.get();

        assertEquals("0", reply.getString("responseCode"));
        JSONObject result = new JSONObject(BaseCommandHandler.decryptTask("YOUR_16_CHAR_KEY", reply.getJSONArray("responseData").getString(0)));
        assertEquals("1", result.getString("Finger_NFIQ"));
        Bitmap image = decode(result.getString("Fingerprint"));
        assertEquals(96, image.getWidth());
        assertEquals(96, image.getHeight());
    }

    /** S4: USB pairing connects the scanner, passes a test capture and keeps the timeout the user gave. */
    @Test
    public void usbPairingConnectsTheScannerAndPassesItsTestCapture() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        PairDeviceActivityOld pairing = Robolectric.buildActivity(PairDeviceActivityOld.class).setup().get();
        AppGlobalConstants.DEVICE_TYPE = "Futronic FS80/FS88";
        AppGlobalConstants.USB_DEVICE = true;
        WebConstants.USB_HOST_SUPPORTED = true;
        WebConstants.isFutronicConnected = false;
        ((EditText) pairing.findViewById(R.id.etScannerTimeOut)).setText("30");

        pairing.findViewById(R.id.pairAndConnectBt).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Device connected", ShadowToast.getTextOfLatestToast());
        assertTrue(WebConstants.isFutronicConnected);
        assertTrue(pairing.isFinishing());
        assertEquals("30", AppSettings.getString("ACTUAL_DEVICE_TIMEOUT_VALUE", ""));
    }
}
