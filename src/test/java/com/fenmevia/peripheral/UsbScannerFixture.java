package com.fenmevia.peripheral;

import android.content.Context;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import org.junit.rules.TemporaryFolder;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

/** Test setup shared by the scanner tests: the finger the scanner stand-ins read, and an attached USB scanner. */
public final class UsbScannerFixture {

    public static final int FUTRONIC_VENDOR = 0x1491;

    private UsbScannerFixture() {
    }

    /** A w x h greyscale PGM named by the setting fingerprint.image: noisy (NFIQ 1) or flat grey (NFIQ 5). */
    public static File fingerOnGlass(TemporaryFolder tmp, int w, int h, boolean noisy) throws IOException {
        File pgm = tmp.newFile("finger" + System.nanoTime() + ".pgm");
        byte[] px = new byte[w * h];
        if (noisy) {
            new Random(7).nextBytes(px);
        } else {
            java.util.Arrays.fill(px, (byte) 0x80);
        }
        try (FileOutputStream out = new FileOutputStream(pgm)) {
            out.write(("P5\n" + w + " " + h + "\n255\n").getBytes("US-ASCII"));
            out.write(px);
        }
        System.setProperty("fingerprint.image", pgm.getPath());
        return pgm;
    }

    /** Plugs a USB scanner of the vendor in, with the app's permission. */
    public static UsbDevice attach(Context context, int vendorId, String maker, String model) {
        UsbDevice scanner = new UsbDevice.Builder("/dev/bus/usb/001/002", vendorId, 0x20, 0, 0, 0,
                maker, model, "1.0", new UsbConfiguration[0], "1", false, false, false, false, false)
                .build(new IUsbSerialReader.Default());
        Shadows.shadowOf((UsbManager) context.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(scanner, true);
        return scanner;
    }

    public static void clear() {
        System.clearProperty("fingerprint.image");
    }
}
