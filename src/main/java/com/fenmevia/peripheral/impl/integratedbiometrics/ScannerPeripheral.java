/*
 * Exposes the IBScan controller through the Peripheral2 interface. One controller is shared by
 * every instance: the first constructor creates it, and later contexts are ignored. capture() runs
 * the blocking capture, then uses the shared capture flags, Constants2.captureState and the NFIQ
 * score to decide whether to return the image. When it does, it first stores the scanner details,
 * the image hash and the score in "WebTemp" preferences.
 */
package com.fenmevia.peripheral.impl.integratedbiometrics;

import android.content.Context;
import android.text.TextUtils;

import com.fenmevia.acquisitionapp.format.ImageUtils;
import com.fenmevia.core.AppContextHolder;
import com.fenmevia.core.Constants2;
import com.fenmevia.config.AppConstants2;
import com.fenmevia.peripheral.Peripheral2;
import com.fenmevia.storage.DeviceSettings;

public class ScannerPeripheral implements Peripheral2 {

    private static IBScanController controller;

    /**
     * Static flags shared with IBScanController: captureDone ends its polling loop, and
     * captureFailed is set when WSQ encoding throws.
     */
    public static boolean captureDone, captureFailed;

    public ScannerPeripheral(Context ctx) {

        if (controller == null) {
            controller = new IBScanController(ctx);
        }
    }

    public void refresh() {
        controller.rescanDevices();
    }

    @Override
    public boolean connect() {
        refresh();

        controller.openFirstDevice();

        return controller.isDeviceOpened();
    }

    @Override
    public String capture() {
        boolean fpPreview = Constants2.previewEnabled;
        Constants2.minImageSize = DeviceSettings.getMinImageSize();
        captureDone = false;
        captureFailed = false;
        // captureState starts at 0. A value of 4 afterwards skips all checks and returns "".
        Constants2.captureState = 0;
        String base64 = controller.captureImage();

        if (4 != Constants2.captureState) {
            // && binds tighter than ||, so this is (!captureFailed && non-empty) || captureState
            // == 1. Failing it sets captureState to 12.
            if (!captureFailed && !TextUtils.isEmpty(base64) || Constants2.captureState == 1) {
                // An image is returned when it is non-empty and either the capture completed with
                // state 0 or 1, or the last preview frame scored at or below nfiqThreshold.
                // nfiqScore is the latest frame's score, which need not be the kept frame's.
                if ((!TextUtils.isEmpty(base64) && captureDone && ((Constants2.captureState == 0) || (Constants2.captureState == 1))) || (!TextUtils.isEmpty(base64) && IBScanController.nfiqScore <= Constants2.nfiqThreshold)) {

                    Constants2.captureState = 0;
                    DeviceSettings.setPreference("WebTemp", "WebFPModel", getModel(), AppContextHolder.getContext());
                    DeviceSettings.setPreference("WebTemp", "WebFPSN", getSerialNumber(), AppContextHolder.getContext());
                    DeviceSettings.setPreference("WebTemp", "WebFPBC", "W", AppContextHolder.getContext());
                    DeviceSettings.setPreference("WebTemp", "FingerprintPreview", fpPreview ? "Y" : "N", AppContextHolder.getContext());

                    String imageHash = ImageUtils.sha256Hex(base64);
                    DeviceSettings.setPreference("WebTemp", "image_hash", imageHash, AppContextHolder.getContext());
                    // lastNfiqScore stays -1 if no frame has been kept yet.
                    DeviceSettings.setPreference("WebTemp", "nfiq", IBScanController.lastNfiqScore + "", AppContextHolder.getContext());

                    return base64;
                }
            } else {
                Constants2.captureState = 12;
            }
        }
        // Every rejected case ends here with an empty string.
        return "";
    }

    @Override
    public String cancel() {
        controller.cancelCapture();
        return null;
    }

    /**
     * Checking connection tries connect() when unit 0 is not open, so it can refresh devices and
     * open the scanner.
     */
    @Override
    public boolean isConnected() {
        boolean open = controller.isDeviceOpened();
        if (!open) {
            open = connect();
        }

        return open;
    }

    @Override
    public String getModel() {
        return controller.getProductName();
    }

    @Override
    public boolean isReady() {
        return controller.isDeviceOpened();
    }

    @Override
    public String getSerialNumber() {
        return controller.getSerialNumber();
    }

    @Override
    public String getImageFormat() {
        // Defaults to "JPEG" when no format is set.
        if (AppConstants2.currentValue != null) {
            return AppConstants2.currentValue;
        }
        return "JPEG";
    }
}
