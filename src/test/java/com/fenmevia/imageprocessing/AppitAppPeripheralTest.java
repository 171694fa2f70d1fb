package com.fenmevia.imageprocessing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.Base64;

import com.fenmevia.core.AppContextHolder;
import com.fenmevia.fingerprintcapture.FingerprintDevice;
import com.fenmevia.peripheral.Peripheral2;
import com.fenmevia.peripheral.impl.futronic.FutronicFingerprintCapture;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

/** P2: AppitApp.connectPeripheral -> PeripheralFactory -> Peripheral2 capture from the Futronic stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppitApp.class)
public class AppitAppPeripheralTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        System.clearProperty("fingerprint.image");
    }

    @Test
    public void futronicCaptureReturnsTheScannersImage() throws Exception {
        AppitApp app = (AppitApp) RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        AppContextHolder.setActivity(activity, true);
        File pgm = tmp.newFile("finger.pgm");
        byte[] px = new byte[200 * 160];
        new Random(3).nextBytes(px);
        try (FileOutputStream out = new FileOutputStream(pgm)) {
            out.write("P5\n200 160\n255\n".getBytes("US-ASCII"));
            out.write(px);
        }
        System.setProperty("fingerprint.image", pgm.getPath());
        UsbDevice scanner = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x1491, 0x20, 0, 0, 0,
                "Futronic", "FS88", "1.0", new UsbConfiguration[0], "1", false, false, false, false, false)
                .build(new IUsbSerialReader.Default());
        Shadows.shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(scanner, true);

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
}
