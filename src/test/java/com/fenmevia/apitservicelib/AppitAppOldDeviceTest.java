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
import com.fenmevia.appit.service.AppItService;
import com.fenmevia.appit.service.IAppitService;
import com.fenmevia.appit.service.IFingerprintScanerResponse;
import com.fenmevia.appit.utils.AppGlobalConstants;
import com.fenmevia.apps.core.AppSettings;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.peripheral.Device;
import com.fenmevia.peripheral.UsbScannerFixture;
import com.fenmevia.peripheral.impl.futronic.FutronicFingerprintPreviewImageActivity;
import com.fenmevia.peripheral.impl.morpho.MorphoImpl;

import com.integratedbiometrics.ibscanultimate.IBScan;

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
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.FutureTask;

/** AppitAppOld.initDevice -> DeviceFactory -> the USB scanner Devices (Futronic, IB Watson Mini, Eikon, Morpho), scanning the stand-ins' PGM; stop scan; pairing over USB. */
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
        forgetIbScanner();
        // a noisy 96x96 finger, high contrast (NFIQ 1)
        UsbScannerFixture.fingerOnGlass(tmp, 96, 96, 127);
        UsbScannerFixture.attach(app, UsbScannerFixture.FUTRONIC_VENDOR, "Futronic", "FS88");
        WebUtils.setDeviceMinImageSize("1");
        AppGlobalConstants.IMAGE_TYPE = null;
    }

    @After
    public void tearDown() {
        UsbScannerFixture.clear();
        forgetIbScanner();
        AppGlobalConstants.DEVICE_TYPE = null;
        AppGlobalConstants.USB_DEVICE = false;
    }

    /** The IB library and the old stack's helper are process-wide and keep the first app's USB manager: each test starts afresh. */
    private static void forgetIbScanner() {
        ReflectionHelpers.setStaticField(IBScan.class, "instance", null);
        ReflectionHelpers.setStaticField(com.fenmevia.peripheral.impl.integratedbiometrics.DeviceImpl.class, "watsonMiniHelperObj", null);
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

    /** The old stack's Futronic scan keeps the scanner's grey levels. */
    @Test
    public void futronicScanKeepsTheGreyLevels() throws Exception {
        File pgm = UsbScannerFixture.fingerOnGlass(tmp, 200, 160, 127);
        assertTrue(app.initDevice("Futronic FS80/FS88", ""));
        long difference = UsbScannerFixture.meanGreyDifference(decode(app.getmDevice().captureImageData()), pgm, 200, 160);
        assertTrue("mean difference " + difference, difference < 32);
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

    /** Morpho on the old stack: each scan opens the scanner's USB connection again and closes the one before. */
    @Test
    public void morphoScansKeepOneUsbConnectionOpen() throws Exception {
        UsbScannerFixture.attach(app, 1947, 82, "Morpho", "MSO1350");
        MorphoImpl morpho = new MorphoImpl(app);
        assertNotNull(morpho.scanJPEGISO());
        int open = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 10; i++) {
            assertNotNull(morpho.scanJPEGISO());
        }

        assertTrue(new File("/proc/self/fd").list().length - open < 5);
    }

    /** The bound service's scanFingerPrint with the scanner type set, its answer awaited (15 s at most). */
    private Object[] scanThroughTheService(IAppitService service, String deviceType) throws Exception {
        AppGlobalConstants.DEVICE_TYPE = deviceType;
        AppGlobalConstants.USB_DEVICE = true;
        app.setmDeviceFactory(null);
        app.setmDevice(null);
        final Object[] answer = new Object[3];
        service.scanFingerPrint(new IFingerprintScanerResponse.Stub() {
            @Override
            public void onPrint(String response) {
            }

            @Override
            public void onScanFingerprint(String response, boolean isTemplate, String imageFormat) {
                answer[1] = isTemplate;
                answer[2] = imageFormat;
                answer[0] = response;
            }
        }, false);
        for (int i = 0; i < 300 && answer[0] == null; i++) Thread.sleep(50);
        return answer;
    }

    private IAppitService bindService() {
        Intent intent = new Intent(app, AppItService.class);
        return IAppitService.Stub.asInterface(Robolectric.buildService(AppItService.class, intent).get().onBind(intent));
    }

    /** IB Watson Mini, Eikon Touch 510 and Morpho MSO1300E2 on the old stack: the bound service answers the scanner's finger as a JPEG. */
    @Test
    public void usbScannersAnswerTheFingerThroughTheService() throws Exception {
        AppSettings.setString("ACTUAL_DEVICE_TIMEOUT_VALUE", "20");
        UsbScannerFixture.attach(app, UsbScannerFixture.IB_VENDOR, "Integrated Biometrics", "Watson Mini");
        UsbScannerFixture.attach(app, 0x147E, "UPEK", "Eikon Touch 510");
        UsbScannerFixture.attach(app, 1947, 82, "Morpho", "MSO1350");
        IAppitService service = bindService();

        for (String type : new String[] {"IB Watson Mini", "Eikon Touch 510", "Morpho MSO1300E2"}) {
            Object[] answer = scanThroughTheService(service, type);

            assertEquals(type + " " + answer[0], true, answer[1]);
            assertEquals(type, "JPEG", answer[2]);
            Bitmap image = decode((String) answer[0]);
            assertNotNull(type, image);
        }
    }

    /** Stop scan: a finger too poor to take (NFIQ 5) keeps the IB scanner waiting until stopFingerprintScanner, then the answer is 12 (cancelled). */
    @Test
    public void stopFingerprintScannerCancelsTheWaitingScan() throws Exception {
        AppSettings.setString("ACTUAL_DEVICE_TIMEOUT_VALUE", "20");
        UsbScannerFixture.fingerOnGlass(tmp, 96, 96, 0);
        UsbScannerFixture.attach(app, UsbScannerFixture.IB_VENDOR, "Integrated Biometrics", "Watson Mini");
        final IAppitService service = bindService();
        new Thread(() -> {
            try {
                Thread.sleep(1500);
                service.stopFingerprintScanner();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }).start();
        long start = System.currentTimeMillis();

        Object[] answer = scanThroughTheService(service, "IB Watson Mini");

        assertEquals("12", answer[0]);
        assertEquals(false, answer[1]);
        assertTrue(System.currentTimeMillis() - start < 10000);
    }

    /** USB pairing connects the scanner, passes a test capture and keeps the timeout the user gave. */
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
