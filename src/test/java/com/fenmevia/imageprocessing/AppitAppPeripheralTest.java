package com.fenmevia.imageprocessing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.fenmevia.config.AppConstants2;
import com.fenmevia.core.AppContextHolder;
import com.fenmevia.core.Constants2;
import com.fenmevia.fingerprintcapture.FingerprintDevice;
import com.fenmevia.peripheral.Peripheral2;
import com.fenmevia.peripheral.UsbScannerFixture;
import com.fenmevia.peripheral.impl.futronic.FutronicFingerprintCapture;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

/** AppitApp.connectPeripheral -> PeripheralFactory -> Peripheral2 capture from the Futronic stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppitApp.class)
public class AppitAppPeripheralTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private AppitApp app;

    @Before
    public void plugFutronic() {
        app = (AppitApp) RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        AppContextHolder.setActivity(activity, true);
        UsbScannerFixture.attach(app, UsbScannerFixture.FUTRONIC_VENDOR, "Futronic", "FS88");
    }

    @After
    public void tearDown() {
        UsbScannerFixture.clear();
        AppConstants2.currentUrl = null;
        Constants2.nfiqThreshold = 3;
        Constants2.fingerprintTimeout = 20000;
    }

    @Test
    public void futronicCaptureReturnsTheScannersImage() throws Exception {
        UsbScannerFixture.fingerOnGlass(tmp, 200, 160, 127);

        assertFalse(app.connectPeripheral("Unknown scanner", ""));
        assertTrue(app.connectPeripheral(FingerprintDevice.FUTRONIC_LABEL, "SN-1"));
        Peripheral2 peripheral = app.getPeripheral();
        assertTrue(peripheral instanceof FutronicFingerprintCapture);
        assertTrue(peripheral.isConnected());
        String jpeg = peripheral.capture();

        assertFalse(jpeg.isEmpty());
        assertEquals("JPEG", peripheral.getImageFormat());
        byte[] bytes = Base64.decode(jpeg, Base64.DEFAULT);
        Bitmap image = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertNotNull(image);
        assertEquals(200, image.getWidth());
        assertEquals(160, image.getHeight());
    }

    /** The captured image keeps the scanner's grey levels. */
    @Test
    public void futronicCaptureKeepsTheGreyLevels() throws Exception {
        File pgm = UsbScannerFixture.fingerOnGlass(tmp, 200, 160, 127);
        assertTrue(app.connectPeripheral(FingerprintDevice.FUTRONIC_LABEL, ""));
        byte[] bytes = Base64.decode(app.getPeripheral().capture(), Base64.DEFAULT);
        long difference = UsbScannerFixture.meanGreyDifference(BitmapFactory.decodeByteArray(bytes, 0, bytes.length), pgm, 200, 160);
        assertTrue("mean difference " + difference, difference < 32);
    }

    /** A finger above the NFIQ limit, or an image under the minimum size (20 KB), gives no capture. */
    @Test
    public void captureRefusesAPoorFingerAndAnUndersizedImage() throws Exception {
        assertTrue(app.connectPeripheral(FingerprintDevice.FUTRONIC_LABEL, ""));
        UsbScannerFixture.fingerOnGlass(tmp, 300, 240, 35);
        assertTrue(TextUtils.isEmpty(app.getPeripheral().capture()));
        Constants2.nfiqThreshold = 4;
        assertFalse(TextUtils.isEmpty(app.getPeripheral().capture()));

        UsbScannerFixture.fingerOnGlass(tmp, 40, 40, 127);
        assertTrue(TextUtils.isEmpty(app.getPeripheral().capture()));
    }

    /** Plugging a scanner in reconnects the scanner the settings name, except a Morpho. */
    @Test
    public void usbAttachReconnectsTheConfiguredScanner() throws Exception {
        UsbScannerFixture.fingerOnGlass(tmp, 200, 160, 127);
        AppConstants2.currentUrl = FingerprintDevice.MORPHO_LABEL;
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(app.getPeripheral());

        AppConstants2.currentUrl = FingerprintDevice.FUTRONIC_LABEL;
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.getPeripheral() instanceof FutronicFingerprintCapture);
        assertTrue(app.getPeripheral().isConnected());
    }

    /** IB Watson Mini: no finger good enough (NFIQ 5) before the device timeout gives no capture. */
    @Test
    public void watsonMiniCaptureWithoutAKeptFrameGivesNothingAtTheTimeout() throws Exception {
        UsbScannerFixture.fingerOnGlass(tmp, 96, 96, 0);
        UsbScannerFixture.attach(app, UsbScannerFixture.IB_VENDOR, "Integrated Biometrics", "Watson Mini");
        Constants2.fingerprintTimeout = 1000;
        assertTrue(app.connectPeripheral(FingerprintDevice.IB_WATSON_MINI_LABEL, ""));
        assertEquals("", app.getPeripheral().capture());
    }
}
