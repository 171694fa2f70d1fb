// Stand-in for the IBScanUltimate SDK (com.integratedbiometrics.ibscanultimate.IBScanDevice, not
// served), as a Watson Mini behaves towards the code: a capture reports begun, a few preview
// frames, completed and the result on its own thread. The finger is the 8-bit greyscale PGM (P5)
// named by the system property "fingerprint.image"; with none, no finger comes until the capture
// is cancelled. calculateNfiqScore grades the image's contrast from 1 (best) to 5; there is no WSQ
// codec here, so wsqEncodeToFile writes the frame as a zlib-packed PGM.
package com.integratedbiometrics.ibscanultimate;

import android.graphics.Bitmap;

import com.fenmevia.stubs.Pgm;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.DeflaterOutputStream;

public class IBScanDevice {

    public enum ImageType { FLAT_SINGLE_FINGER }
    public enum ImageResolution { RESOLUTION_500 }
    public enum PropertyId { ENABLE_POWER_SAVE_MODE }
    public enum FingerCountState { FINGER_COUNT_OK, TOO_MANY_FINGERS, TOO_FEW_FINGERS, NON_FINGER }
    public enum FingerQualityState { FINGER_NOT_PRESENT, GOOD, FAIR, POOR }
    public enum PlatenState { CLEARD, HAS_FINGERS }

    public static class SegmentPosition {
    }

    public static class ImageData {
        public byte[] buffer;
        public int width;
        public int height;
        public int pitch;
        public int bitsPerPixel = 8;

        /** The grey frame as an opaque ARGB bitmap of the given size (nearest neighbour). */
        public Bitmap toBitmapScaled(int w, int h) {
            int[] px = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int v = buffer[(y * height / h) * pitch + (x * width / w)] & 0xFF;
                    px[y * w + x] = 0xFF000000 | (v << 16) | (v << 8) | v;
                }
            }
            return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
        }
    }

    private static final int PREVIEW_FRAMES = 3;

    private final int usbDeviceId;
    private boolean open = true;
    private volatile boolean captureActive;
    private IBScanDeviceListener listener;

    IBScanDevice(int usbDeviceId) {
        this.usbDeviceId = usbDeviceId;
    }

    int getUsbDeviceId() {
        return usbDeviceId;
    }

    boolean isOpen() {
        return open;
    }

    public void setScanDeviceListener(IBScanDeviceListener listener) {
        this.listener = listener;
    }

    public void setProperty(PropertyId id, String value) {
        checkOpen();
    }

    public boolean isCaptureActive() {
        checkOpen();
        return captureActive;
    }

    public void beginCaptureImage(final ImageType type, ImageResolution resolution, int options) {
        checkOpen();
        if (captureActive) {
            throw new IBScanException(IBScanException.Type.CAPTURE_STILL_RUNNING);
        }
        captureActive = true;
        new Thread(() -> run(type)).start();
    }

    public void cancelCaptureImage() {
        captureActive = false;
    }

    public void close() {
        captureActive = false;
        open = false;
    }

    public int calculateNfiqScore(ImageData image) {
        if (image == null || image.buffer == null) {
            throw new IBScanException(IBScanException.Type.INVALID_PARAM_VALUE);
        }
        double sum = 0, sq = 0;
        int n = image.width * image.height;
        for (int i = 0; i < n; i++) {
            int v = image.buffer[i] & 0xFF;
            sum += v;
            sq += v * v;
        }
        double mean = sum / n;
        double sd = Math.sqrt(Math.max(0, sq / n - mean * mean));
        return sd > 60 ? 1 : sd > 45 ? 2 : sd > 30 ? 3 : sd > 15 ? 4 : 5;
    }

    public void wsqEncodeToFile(String path, byte[] buffer, int width, int height, int pitch, int bitsPerPixel,
                                int pixelPerInch, double bitRate, String commentText) {
        byte[] header = ("P5\n# " + pixelPerInch + " dpi\n" + width + " " + height + "\n255\n").getBytes(StandardCharsets.US_ASCII);
        try (DeflaterOutputStream out = new DeflaterOutputStream(new FileOutputStream(path))) {
            out.write(header);
            for (int y = 0; y < height; y++) {
                out.write(buffer, y * pitch, width);
            }
        } catch (IOException e) {
            throw new IBScanException(IBScanException.Type.FILE_WRITE);
        }
    }

    private void checkOpen() {
        if (!open) {
            throw new IBScanException(IBScanException.Type.DEVICE_NOT_OPENED);
        }
    }

    private void run(ImageType type) {
        IBScanDeviceListener l = listener;
        if (l != null) l.deviceAcquisitionBegun(this, type);
        ImageData image = null;
        while (captureActive && (image = readFinger()) == null) {
            sleep(100);
        }
        // the finger settles; events go to the listener set by then (callers set it after beginCaptureImage)
        sleep(100);
        l = listener;
        if (!captureActive || image == null) {
            return;
        }
        if (l != null) {
            l.devicePlatenStateChanged(this, PlatenState.HAS_FINGERS);
            l.deviceFingerCountChanged(this, FingerCountState.FINGER_COUNT_OK);
            l.deviceFingerQualityChanged(this, new FingerQualityState[] {FingerQualityState.GOOD});
            for (int i = 0; i < PREVIEW_FRAMES && captureActive; i++) {
                l.deviceImagePreviewAvailable(this, image);
                sleep(100);
            }
        }
        if (!captureActive) {
            return;
        }
        captureActive = false;
        if (l != null) {
            l.deviceAcquisitionCompleted(this, type);
            l.deviceImageResultAvailable(this, image, type, new ImageData[] {image});
            l.deviceImageResultExtendedAvailable(this, null, image, type, 1, new ImageData[] {image}, new SegmentPosition[0]);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException ignored) {
        }
    }

    private static ImageData readFinger() {
        String path = System.getProperty("fingerprint.image");
        if (path == null) {
            return null;
        }
        try {
            Pgm finger = Pgm.read(path);
            if (finger == null) {
                return null;
            }
            ImageData d = new ImageData();
            d.width = finger.width;
            d.height = finger.height;
            d.pitch = d.width;
            d.buffer = finger.pixels;
            return d;
        } catch (IOException | NumberFormatException e) {
            return null;
        }
    }

}
