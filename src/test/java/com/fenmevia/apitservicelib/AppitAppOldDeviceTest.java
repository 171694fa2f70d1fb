package com.fenmevia.apitservicelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.util.Base64;
import android.widget.EditText;

import com.fenmevia.apitservicelib.web.WebConstants;
import com.fenmevia.apitservicelib.web.WebUtils;
import com.fenmevia.appit.utils.AppGlobalConstants;
import com.fenmevia.apps.core.AppSettings;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.peripheral.Device;

import org.junit.After;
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

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

/** P1: AppitAppOld.initDevice -> DeviceFactory -> Futronic Device, scanning the stand-in's PGM; S4 pairs it over USB. */
@RunWith(RobolectricTestRunner.class)
public class AppitAppOldDeviceTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        System.clearProperty("fingerprint.image");
    }

    /** A Futronic FS88 on USB whose scans are a noisy 96x96 finger, high contrast (NFIQ 1). */
    private void attachFutronic(AppitAppOld app) throws Exception {
        File pgm = tmp.newFile("finger.pgm");
        byte[] px = new byte[96 * 96];
        new Random(7).nextBytes(px);
        try (FileOutputStream out = new FileOutputStream(pgm)) {
            out.write("P5\n96 96\n255\n".getBytes("US-ASCII"));
            out.write(px);
        }
        System.setProperty("fingerprint.image", pgm.getPath());
        UsbDevice scanner = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x1491, 0x20, 0, 0, 0,
                "Futronic", "FS88", "1.0", new UsbConfiguration[0], "1", false, false, false, false, false)
                .build(new android.hardware.usb.IUsbSerialReader.Default());
        UsbManager usb = (UsbManager) app.getSystemService(Context.USB_SERVICE);
        Shadows.shadowOf(usb).addOrUpdateUsbDevice(scanner, true);
        WebUtils.setDeviceMinImageSize("1");
        AppGlobalConstants.IMAGE_TYPE = null;
    }

    @Test
    public void futronicScanReturnsTheScannersImage() throws Exception {
        AppitAppOld app = (AppitAppOld) RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        Idm.setActivity(activity, true);
        attachFutronic(app);

        assertTrue(app.initDevice("Futronic FS80/FS88", ""));
        Device device = app.getmDevice();
        assertEquals("USB", device.getDeviceConnectivityOptions());
        String jpeg = device.captureImageData();

        assertFalse(jpeg.isEmpty());
        assertEquals("JPEG", device.getDeviceFingerprintDataFormats());
        byte[] bytes = Base64.decode(jpeg, Base64.DEFAULT);
        Bitmap image = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertNotNull(image);
        assertEquals(96, image.getWidth());
        assertEquals(96, image.getHeight());
    }

    /** S4: USB pairing connects the scanner, passes a test capture and keeps the timeout the user gave. */
    @Test
    public void usbPairingConnectsTheScannerAndPassesItsTestCapture() throws Exception {
        AppitAppOld app = (AppitAppOld) RuntimeEnvironment.getApplication();
        attachFutronic(app);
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
