package com.fenmevia.peripheral;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.view.View;

import com.fenmevia.client.ImageProcessingSDK;

import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/** Test setup shared by the scanner tests: the finger the scanner stand-ins read, a plugged USB scanner, a preview run. */
public final class UsbScannerFixture {

    public static final int FUTRONIC_VENDOR = 0x1491;
    public static final int IB_VENDOR = 0x113F;

    private UsbScannerFixture() {
    }

    /**
     * A w x h greyscale PGM named by the setting fingerprint.image: grey 128 plus noise of the
     * amplitude (127: NFIQ 1 at the stand-ins, 35: NFIQ 4, 0: flat, NFIQ 5).
     */
    public static File fingerOnGlass(TemporaryFolder tmp, int w, int h, int amplitude) throws IOException {
        File pgm = tmp.newFile("finger" + System.nanoTime() + ".pgm");
        Random random = new Random(7);
        byte[] px = new byte[w * h];
        for (int i = 0; i < px.length; i++) {
            px[i] = (byte) Math.max(0, Math.min(255, 128 + random.nextInt(2 * amplitude + 1) - amplitude));
        }
        try (FileOutputStream out = new FileOutputStream(pgm)) {
            out.write(("P5\n" + w + " " + h + "\n255\n").getBytes("US-ASCII"));
            out.write(px);
        }
        System.setProperty("fingerprint.image", pgm.getPath());
        return pgm;
    }

    /** Mean difference of the image's grey levels from the w x h picture of the PGM file. */
    public static long meanGreyDifference(Bitmap image, File pgmFile, int w, int h) throws IOException {
        byte[] pgm = java.nio.file.Files.readAllBytes(pgmFile.toPath());
        long difference = 0;
        for (int i = 0; i < w * h; i++) {
            difference += Math.abs((image.getPixel(i % w, i / w) & 0xff) - (pgm[pgm.length - w * h + i] & 0xff));
        }
        return difference / (w * h);
    }

    /** Plugs a USB scanner of the vendor in, with the app's permission. */
    public static UsbDevice attach(Context context, int vendorId, String maker, String model) {
        return attach(context, vendorId, 0x20, maker, model);
    }

    /** Plugs a USB scanner of the vendor and product in, with the app's permission; its serial number is "SN-" and the vendor id. */
    public static UsbDevice attach(Context context, int vendorId, int productId, String maker, String model) {
        final String serial = "SN-" + vendorId;
        UsbDevice scanner = new UsbDevice.Builder("/dev/bus/usb/001/0" + (vendorId % 90 + 10), vendorId, productId, 0, 0, 0,
                maker, model, "1.0", new UsbConfiguration[0], serial, false, false, false, false, false)
                .build(new IUsbSerialReader.Default() {
                    @Override
                    public String getSerial(String packageName) {
                        return serial;
                    }
                });
        shadowOf((UsbManager) context.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(scanner, true);
        return scanner;
    }

    /** The capture SDK as a host app has it: initialized, with storage permission. */
    public static ImageProcessingSDK initializedSdk(Activity host) throws Exception {
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImageProcessingSDK.setIsAppitEnabled(true);
        ImageProcessingSDK sdk = ImageProcessingSDK.initialize(host, "https://127.0.0.1/IDS/service", "user1", "pass1", "m1", 7, "Prod", "en", false, false, true);
        sdk.setImageProcessingResponseListener(null);
        return sdk;
    }

    /** The screen the host starts, waited for while a background job gets there. */
    public static Intent awaitStarted(Activity host) throws InterruptedException {
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(50);
            started = shadowOf(host).getNextStartedActivity();
        }
        return started;
    }

    /** Runs the main looper, pressing the preview's capture button whenever it is offered, until done (10 s at most). */
    public static void pressCaptureUntil(Supplier<View> captureButton, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (captureButton.get() != null && captureButton.get().getVisibility() == View.VISIBLE) {
                captureButton.get().performClick();
            }
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done (10 s at most). */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        pressCaptureUntil(() -> null, done);
    }

    public static void clear() {
        System.clearProperty("fingerprint.image");
    }
}
