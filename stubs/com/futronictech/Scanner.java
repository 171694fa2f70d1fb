// Stand-in for the Futronic Android SDK's scanner (com.futronictech.Scanner, not served).
// The "finger on the glass" is an 8-bit greyscale PGM file (P5) named by the system property
// "fingerprint.image" (setting); the frame calls copy its pixels, and the NFIQ call grades the
// image's contrast from 1 (best) to 5.
package com.futronictech;

import com.fenmevia.stubs.Pgm;

import java.io.File;
import java.io.IOException;

public class Scanner {

    public static final String IMAGE_SETTING = "fingerprint.image";
    /** Error code the SDK reports while no finger is on the scanner. */
    public static final int FTR_ERROR_EMPTY_FRAME = 4306;
    public static final int FTR_ERROR_NOT_OPENED = 21;
    public static final int FTR_ERROR_NO_IMAGE_FILE = 2;

    private boolean opened;
    private boolean usbHost;
    private int width;
    private int height;
    private byte[] pixels;
    private int errorCode;
    private int nfiq;
    private String syncDir;

    static File imageFile() {
        String path = System.getProperty(IMAGE_SETTING);
        if (path == null) {
            return null;
        }
        File f = new File(path);
        return f.canRead() ? f : null;
    }

    public void SetGlobalSyncDir(String dir) {
        syncDir = dir;
    }

    public boolean OpenDevice() {
        opened = load();
        return opened;
    }

    public boolean OpenDeviceOnInterfaceUsbHost(UsbDeviceDataExchangeImpl usb) {
        usbHost = true;
        opened = usb != null && usb.isOpen() && load();
        if (usb != null && !usb.isOpen()) {
            errorCode = FTR_ERROR_NOT_OPENED;
        }
        return opened;
    }

    public void CloseDevice() {
        opened = false;
    }

    public void CloseDeviceUsbHost() {
        opened = false;
        usbHost = false;
    }

    public long GetDeviceHandle() {
        return opened ? System.identityHashCode(this) : 0;
    }

    public boolean GetImageSize() {
        if (!opened) {
            errorCode = FTR_ERROR_NOT_OPENED;
        }
        return opened;
    }

    public int GetImageWidth() {
        return width;
    }

    /** Spelled as the SDK's callers spell it. */
    public int GetImaegHeight() {
        return height;
    }

    public String GetVersionInfo() {
        return "Futronic stand-in, image " + width + "x" + height;
    }

    public boolean SetDiodesStatus(int green, int red) {
        return opened;
    }

    public boolean SetOptions(int mask, int flags) {
        return opened;
    }

    public boolean GetFrame(byte[] buffer) {
        return copy(buffer);
    }

    public boolean GetImage2(int dose, byte[] buffer) {
        return copy(buffer);
    }

    public int GetErrorCode() {
        return errorCode;
    }

    public String GetErrorMessage() {
        switch (errorCode) {
            case 0: return "OK";
            case FTR_ERROR_EMPTY_FRAME: return "Empty frame";
            case FTR_ERROR_NOT_OPENED: return "Device not opened";
            case FTR_ERROR_NO_IMAGE_FILE: return "No fingerprint image file (" + IMAGE_SETTING + ")";
            default: return "Error " + errorCode;
        }
    }

    /** Grades the frame by the spread of its grey levels: 1 for high contrast, 5 for flat. */
    public boolean GetNfiqFromImage(byte[] image, int w, int h) {
        int n = Math.min(image == null ? 0 : image.length, w * h);
        if (n == 0) {
            return false;
        }
        double sum = 0, sq = 0;
        for (int i = 0; i < n; i++) {
            int v = image[i] & 0xFF;
            sum += v;
            sq += v * v;
        }
        double mean = sum / n;
        double sd = Math.sqrt(Math.max(0, sq / n - mean * mean));
        nfiq = sd > 60 ? 1 : sd > 45 ? 2 : sd > 30 ? 3 : sd > 15 ? 4 : 5;
        return true;
    }

    /** Spelled as the SDK's callers spell it. */
    public int GetNIFQValue() {
        return nfiq;
    }

    private boolean copy(byte[] buffer) {
        if (!opened) {
            errorCode = FTR_ERROR_NOT_OPENED;
            return false;
        }
        if (pixels == null) {
            errorCode = FTR_ERROR_EMPTY_FRAME;
            return false;
        }
        System.arraycopy(pixels, 0, buffer, 0, Math.min(buffer.length, pixels.length));
        errorCode = 0;
        return true;
    }

    /** Reads the PGM named by the setting; false (error 2) when there is none. */
    private boolean load() {
        File f = imageFile();
        if (f == null) {
            errorCode = FTR_ERROR_NO_IMAGE_FILE;
            return false;
        }
        try {
            Pgm finger = Pgm.read(f.getPath());
            if (finger == null) {
                errorCode = FTR_ERROR_NO_IMAGE_FILE;
                return false;
            }
            width = finger.width;
            height = finger.height;
            pixels = finger.pixels;
            errorCode = 0;
            return true;
        } catch (IOException | NumberFormatException e) {
            errorCode = FTR_ERROR_NO_IMAGE_FILE;
            return false;
        }
    }

}
