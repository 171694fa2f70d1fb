// Stand-in for the MorphoSmart SDK (com.morpho.morphosmart.sdk.MorphoDevice, not served), as the
// MSO1300 behaves towards the code: it opens on a USB file descriptor and a capture yields the
// sensor's 256x400 8-bit image plus an ISO 19794-2 (FMR) record. The finger is the greyscale PGM
// (P5) named by the system property "fingerprint.image", scaled to 256x400; with no such file
// the capture ends as the device does when no finger comes in time (-19). The FMR record holds
// the image size and resolution and no minutiae (no extractor here).
package com.morpho.morphosmart.sdk;

import com.fenmevia.stubs.Pgm;

import java.io.File;
import java.io.IOException;
import java.util.Observer;

public class MorphoDevice {

    public static final int MORPHO_OK = 0;
    public static final int MORPHOERR_OPEN_COM = -2;
    public static final int MORPHOERR_BADPARAMETER = -5;
    public static final int MORPHOERR_CMDE_ABORTED = -26;
    public static final int MORPHOERR_TIMEOUT = -19;
    public static final int WIDTH = 256;
    public static final int HEIGHT = 400;

    private boolean opened;
    private volatile boolean cancelled;

    public int openUsbDeviceFD(int bus, int address, int fileDescriptor, int timeout) {
        if (bus < 0 || address < 0 || fileDescriptor <= 0) {
            return MORPHOERR_OPEN_COM;
        }
        opened = true;
        return MORPHO_OK;
    }

    public int closeDevice() {
        opened = false;
        return MORPHO_OK;
    }

    public int cancelLiveAcquisition() {
        cancelled = true;
        return MORPHO_OK;
    }

    public int capture(int timeout, int acquisitionThreshold, int advancedSecurityLevels, int fingerNumber,
                       TemplateType templateType, TemplateFVPType templateFVPType, int maxSizeTemplate,
                       EnrollmentType enrollType, LatentDetection latentDetection, Coder coder,
                       int detectModeChoice, CompressionAlgorithm compression, int compressRate,
                       TemplateList templateList, int callbackCmd, Observer callback) {
        if (!opened) {
            return MORPHOERR_OPEN_COM;
        }
        if (templateList == null) {
            return MORPHOERR_BADPARAMETER;
        }
        if (cancelled) {
            cancelled = false;
            return MORPHOERR_CMDE_ABORTED;
        }
        byte[] image = readFinger();
        if (image == null) {
            return MORPHOERR_TIMEOUT;
        }
        templateList.add(new Template(fmr()), new MorphoImage(image));
        return MORPHO_OK;
    }

    private static byte[] fmr() {
        byte[] r = new byte[28];
        r[0] = 'F'; r[1] = 'M'; r[2] = 'R'; r[4] = ' '; r[5] = '2'; r[6] = '0';
        r[11] = 28;                                   // record length
        r[14] = (byte) (WIDTH >> 8); r[15] = (byte) WIDTH;
        r[16] = (byte) (HEIGHT >> 8); r[17] = (byte) HEIGHT;
        r[19] = (byte) 197; r[21] = (byte) 197;       // 500 dpi = 197 px/cm
        r[22] = 1;                                    // one finger view
        return r;
    }

    /** The PGM named by the setting, nearest-neighbour scaled to the sensor's size. */
    private static byte[] readFinger() {
        String path = System.getProperty("fingerprint.image");
        if (path == null || !new File(path).canRead()) {
            return null;
        }
        try {
            Pgm finger = Pgm.read(path);
            if (finger == null) {
                return null;
            }
            int w = finger.width;
            int h = finger.height;
            byte[] src = finger.pixels;
            byte[] out = new byte[WIDTH * HEIGHT];
            for (int y = 0; y < HEIGHT; y++) {
                for (int x = 0; x < WIDTH; x++) {
                    out[y * WIDTH + x] = src[(y * h / HEIGHT) * w + (x * w / WIDTH)];
                }
            }
            return out;
        } catch (IOException | NumberFormatException e) {
            return null;
        }
    }

}
