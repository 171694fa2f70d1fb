/*
 * Drives an IBScan fingerprint scanner and turns one finger capture into a Base64 string. USB
 * attach, count and permission events come in through the IBScanListener callbacks; they refresh
 * unit 0, open it, or restart a pending capture. captureImage starts acquisition and then blocks,
 * polling ScannerPeripheral.captureDone or a timeout, while deviceImagePreviewAvailable keeps the
 * best preview frame in capturedImage and imageData. Those fields, the static NFIQ scores, and the
 * Constants2 and ScannerPeripheral flags are shared between the SDK callback thread, the UI thread
 * and the capturing thread. Once the loop ends, the kept frame is encoded as WSQ file bytes or as
 * a bitmap, depending on AppConstants2.currentValue.
 */
package com.fenmevia.peripheral.impl.integratedbiometrics;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.fenmevia.core.AppContextHolder;
import com.fenmevia.core.ConfigReader;
import com.fenmevia.core.Constants2;
import com.fenmevia.config.AppConstants2;
import com.fenmevia.graphics.ImageUtils;
import com.fenmevia.idcs.commons.StreamUtils;
import com.fenmevia.storage.DeviceSettings;
import com.integratedbiometrics.ibscanultimate.IBScan;
import com.integratedbiometrics.ibscanultimate.IBScanDevice;
import com.integratedbiometrics.ibscanultimate.IBScanDevice.ImageData;
import com.integratedbiometrics.ibscanultimate.IBScanDeviceListener;
import com.integratedbiometrics.ibscanultimate.IBScanException;
import com.integratedbiometrics.ibscanultimate.IBScanListener;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

public class IBScanController implements IBScanDeviceListener, IBScanListener {
    private IBScanDevice device;
    /**
     * nfiqScore is the score of the most recent preview frame. lastNfiqScore is the score of the
     * last frame actually kept; it starts at -1 and captureImage does not reset it.
     */
    public static int nfiqScore = 0;
    public static int lastNfiqScore = -1;
    private Context context;
    private IBScan scanner;
    /**
     * Volatile because these fields are written from the preview callback or the UI thread and
     * read by the thread blocked in captureImage.
     */
    private volatile Bitmap capturedImage = null;
    private volatile ImageData imageData = null;

    /**
     * One tone per controller, so the PCM buffer is computed only once.
     */
    private BeepTone beepTone = new BeepTone();

    private class StateHolder {
        public ScannerState state = ScannerState.NO_SCANNER_ATTACHED;
    }
    private StateHolder stateHolder = new StateHolder();

    /**
     * Each transition method below records its step here.
     */
    private enum ScannerState {
        NO_SCANNER_ATTACHED,
        SCANNER_ATTACHED,
        REFRESH,
        INITIALIZING,
        INITIALIZED,
        CLOSING,
        STARTING_CAPTURE,
        CAPTURING,
        STOPPING_CAPTURE,
        IMAGE_CAPTURED,
        COMMUNICATION_BREAK
    }

    public IBScanController(Context ctx) {

        // The listener registered here receives the attach, detach, count and permission events
        // handled further down.
        this.scanner = IBScan.getInstance(ctx);
        this.scanner.setScanListener(this);
        this.context = ctx;
    }

    private void clearDeviceState() {
        this.stateHolder.state = ScannerState.NO_SCANNER_ATTACHED;
    }

    private void onScannerAttached(String name, int unitCount) {
        this.stateHolder.state = ScannerState.SCANNER_ATTACHED;
    }

    /**
     * Asks the SDK for USB permission on every scanner that lacks it; the answer arrives later in
     * scanDevicePermissionGranted. It then marks the scanner attached only if unit 0 can be
     * described, and otherwise, or on any SDK error, marks it not attached.
     */
    private void refreshDevices() {

        Log.d("", ":::handleTransitionToRefresh");

        this.stateHolder.state = ScannerState.REFRESH;

        UsbManager m_usbManager = (UsbManager) context.getApplicationContext().getSystemService(Context.USB_SERVICE);

        HashMap<String, UsbDevice> devices = m_usbManager.getDeviceList();

        for (UsbDevice usbDevice : devices.values()) {

            if (IBScan.isScanDevice(usbDevice)) {
                if (!m_usbManager.hasPermission(usbDevice)) {
                    this.scanner.requestPermission(usbDevice.getDeviceId());
                }
            }
        }

        try {

            int deviceCount = this.scanner.getDeviceCount();

            if (deviceCount > 0) {
                try {
                    // Get device 0 info.
                    IBScan.DeviceDesc devDesc = this.scanner.getDeviceDescription(0);

                    // Only unit 0 is described, even when deviceCount is greater than 1.
                    String devNameAndSN = devDesc.productName + " - " + devDesc.serialNumber;
                    this.onScannerAttached(devNameAndSN, deviceCount);
                } catch (IBScanException e) {
                    Log.d("", "Received exception getting device description " + e.getType().toString());
                    this.clearDeviceState();
                }

            } else {
                this.clearDeviceState();
            }

        } catch (IBScanException e) {
            Log.d("", "Received exception getting device count " + e.getType().toString());
            this.clearDeviceState();
        }
    }


    /**
     * On a null device or an SDK error it calls closeDevice, which also re-runs refreshDevices.
     */
    private void openDevice(int unitNumber) {

        this.stateHolder.state = ScannerState.INITIALIZING;

        try {
            IBScanDevice ibDevice = this.scanner.openDevice(unitNumber);

            if (ibDevice != null) {
                this.setDevice(ibDevice);

            } else {

                // Try to close
                this.closeDevice();
            }

        } catch (IBScanException e) {

            // Try to close
            this.closeDevice();
        }
    }

    /**
     * State becomes INITIALIZED even for null. A null argument leaves the current device field as
     * it was, so setDevice(null) changes only the state. A failure to enable power save is
     * ignored.
     */
    private void setDevice(IBScanDevice ibDevice) {
        this.stateHolder.state = ScannerState.INITIALIZED;

        if (ibDevice != null) {
            try {
                ibDevice.setProperty(IBScanDevice.PropertyId.ENABLE_POWER_SAVE_MODE, "TRUE");
            } catch (IBScanException e) {

            }

            device = ibDevice;
            if (device == null) {
                Log.d("WATSON", "WATSON ::: m_ibScanDevice null");
            } else {
                Log.d("WATSON", "WATSON ::: m_ibScanDevice NOT null");
            }
        }

    }

    /**
     * Errors from close are swallowed and device is cleared either way. The refreshDevices call
     * then replaces CLOSING with REFRESH and then the attached or not-attached state.
     */
    private void closeDevice() {

        this.stateHolder.state = ScannerState.CLOSING;

        if (device != null) {
            try {
                device.close();
            } catch (IBScanException e) {

            }
            device = null;
            Log.d("WATSON", "WATSON ::: m_ibScanDevice setting null");
        }

        refreshDevices();
    }

    /**
     * Blocks the calling thread until a frame is accepted, the capture is cancelled, or the
     * timeout passes, polling every 100 ms. With the default of 20 s that is about 200 polls.
     */
    public String captureImage() {

        Log.d("", ":::handleTransitionToStartingCapture");

        this.stateHolder.state = ScannerState.STARTING_CAPTURE;

        // The config value is in seconds: the default "20" gives 20 * 1000 = 20000 ms. A
        // non-numeric value makes Integer.valueOf throw NumberFormatException.
        Constants2.captureTimeout = Integer.valueOf(ConfigReader.readValue("ACTUAL_DEVICE_TIMEOUT_VALUE", "20")).intValue() * 1000;
        DeviceSettings.updateFingerprintTimer();
        // Clearing the flag and the kept frame stops a previous capture's result from ending this
        // loop or being returned.
        ScannerPeripheral.captureDone = false;
        capturedImage = null;
        imageData = null;
        // Start errors, including a NullPointerException when no device is open, are only logged;
        // the loop still runs until the timeout.
        try {
            // trigger capture
            device.beginCaptureImage(IBScanDevice.ImageType.FLAT_SINGLE_FINGER, IBScanDevice.ImageResolution.RESOLUTION_500, 1);
        } catch (IBScanException ibse) {
            Log.d("WATSON", "IBWatsonException " + ibse);
            this.setDevice(null);
        } catch (Exception ibse) {
            Log.d("WATSON", "IBWatsonException " + ibse);
            this.setDevice(null);
        }
        // The device listener is registered after acquisition starts; preview frames then reach
        // deviceImagePreviewAvailable.
        beginCapture();

        // captureDone is set by the no-preview branch of deviceImagePreviewAvailable or by
        // stopCapture through cancelCapture.
        while (true) {
            if (ScannerPeripheral.captureDone || DeviceSettings.isTimedOut(Constants2.lastActivityTime, Constants2.captureTimeout, "fp")) {
                break;
            }
            try {
                Thread.sleep(100);
            } catch (Exception e) {
            }
        }
        // Cancels any still-active acquisition and sets captureDone, which matters when the loop
        // ended on timeout.
        stopCapture();

        String base64 = "";

        // The constant comes first in equals, so a null currentValue takes the bitmap branch.
        if ("WSQ".equals(AppConstants2.currentValue)) {
            ContextWrapper cw = new ContextWrapper(AppContextHolder.getActivity());
            File directory = cw.getFilesDir();

            String imageWSQ = directory.getPath() + File.separator + "wsqTempImage.wsq";
            // The old file is deleted first so a failed encode cannot return bytes left over from
            // an earlier capture.
            new File(imageWSQ).delete();

            try {
                // Encodes at 500 ppi with a 0.75 bit rate. If imageData is still null the call
                // throws, captureFailed is set, and no file exists.
                this.device.wsqEncodeToFile(imageWSQ, imageData.buffer, imageData.width, imageData.height, imageData.pitch, imageData.bitsPerPixel, 500,  0.75, "");
            } catch (Exception e) {
                ScannerPeripheral.captureFailed = true;
            }

            File file = new File(imageWSQ);
            // For a missing file length() is 0, the stream open throws FileNotFoundException, and
            // the empty array encodes to "".
            int size = (int) file.length();
            byte[] bytes = new byte[size];
            BufferedInputStream buf = null;
            try {
                buf = new BufferedInputStream(new FileInputStream(file));
                buf.read(bytes, 0, bytes.length);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                StreamUtils.close(buf);
            }
            base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
        } else {
            if (capturedImage != null) {
                base64 = ImageUtils.bitmapToBase64(capturedImage);
                // After a bitmap capture the format becomes "JPEG", which
                // ScannerPeripheral.getImageFormat reports.
                AppConstants2.currentValue = "JPEG";
            } else {
                base64 = "";
            }
        }

        if (base64 != null) {
            // Base64.DEFAULT wraps output with line breaks, so they are stripped to give one
            // continuous string.
            base64 = base64.replaceAll("[\r\n]+", "");
        }
        // The current activity is finished before returning, whatever the result.
        AppContextHolder.getActivity().finish();
        return base64;
    }

    /**
     * The listener is attached only when a device is open; otherwise no preview frames arrive and
     * the capture ends on timeout.
     */
    private void beginCapture() {
        this.stateHolder.state = ScannerState.CAPTURING;

        if (device != null) {
            device.setScanDeviceListener(this);
        }
    }

    /**
     * captureDone is set first so the polling loop in captureImage exits. A null device throws
     * inside the outer try and is ignored.
     */
    private void stopCapture() {
        boolean close = true;
        ScannerPeripheral.captureDone = true;
        this.stateHolder.state = ScannerState.STOPPING_CAPTURE;

        try {
            if (device.isCaptureActive()) {
                try {
                    device.cancelCaptureImage();
                    // close stays true when no capture was active or cancel failed; then
                    // setDevice(null) runs, which changes only the state.
                    close = false;
                } catch (IBScanException e) {

                }
            }
        } catch (Exception e) {

        }

        if (close) {
            this.setDevice(null);
        }
    }

    /**
     * COMMUNICATION_BREAK is replaced at once, because closeDevice sets CLOSING and then
     * refreshes.
     */
    private void onCommunicationBroken() {
        this.stateHolder.state = ScannerState.COMMUNICATION_BREAK;
        this.closeDevice();
    }

    @Override
    public void deviceCommunicationBroken(IBScanDevice ibScanDevice) {
        this.onCommunicationBroken();
        Log.d("", ":::deviceCommunicationBroken");
    }

    @Override
    public void deviceWarningReceived(IBScanDevice ibScanDevice, IBScanException e) {
        Log.d("", ":::deviceWarningReceived");
    }

    @Override
    public void scanDeviceAttached(int i) {
    }

    @Override
    public void scanDeviceDetached(int i) {
        // updatePreviewVisibility reads this shared flag.
        Constants2.scannerDetached = true;
        updatePreviewVisibility();
    }

    @Override
    public void scanDeviceCountChanged(int i) {
        // Refreshing also requests permission for any newly attached scanner.
        this.refreshDevices();
    }

    /**
     * The detached flag is cleared even when permission is refused. Only a pending, granted
     * capture opens unit 0 and restarts acquisition the way captureImage does; resetting
     * captureDone keeps a still-running capture loop waiting.
     */
    @Override
    public void scanDevicePermissionGranted(int i, boolean granted) {
        Constants2.scannerDetached = false;
        updatePreviewVisibility();
        if (Constants2.pendingCapture) {
            if (granted) {
                this.openFirstDevice();
                ScannerPeripheral.captureDone = false;
                try {
                    device.beginCaptureImage(IBScanDevice.ImageType.FLAT_SINGLE_FINGER, IBScanDevice.ImageResolution.RESOLUTION_500, 1);
                } catch (Exception e) {
                }
                beginCapture();
            }
        }
    }

    @Override
    public void scanDeviceOpenComplete(int i, IBScanDevice ibScanDevice, IBScanException e) {

    }

    @Override
    public void scanDeviceInitProgress(int deviceIndex, int progressValue) {

    }

    @Override
    public void deviceAcquisitionBegun(IBScanDevice ibScanDevice, IBScanDevice.ImageType imageType) {

    }

    @Override
    public void deviceAcquisitionCompleted(IBScanDevice ibScanDevice, IBScanDevice.ImageType imageType) {
        // A beep and re-enabling the capture button mark the end of acquisition. Errors from the
        // UI update, such as a missing button, are swallowed.
        beepTone.playTone();
        AppContextHolder.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    WatsonMiniFingerprintPreviewImageActivity.captureButton.setEnabled(true);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Called for each preview frame. A frame is kept only if its score is above 0 and its JPEG
     * (quality 90) Base64 size exceeds Constants2.minImageSize, so small frames never become the
     * result.
     */
    @Override
    public void deviceImagePreviewAvailable(IBScanDevice ibScanDevice, ImageData imgData) {

        try {
            // The bitmap is scaled to the frame's own width and height, so it is full size.
            final Bitmap scaled = imgData.toBitmapScaled(imgData.width, imgData.height);

            if (imgData == null) {
                nfiqScore = 0;
            } else {
                // calculateNfiq returns 0 on an SDK error, and every branch below requires a score
                // above 0, so such frames are never kept.
                nfiqScore = calculateNfiq(imgData);
            }

            if (scaled != null) {
                // With preview on, all decisions run later on the UI thread and never set
                // captureDone, so that capture ends by cancel or timeout. With preview off, the
                // decision is made here and the first accepted frame ends the capture.
                if (Constants2.previewEnabled) {
                    // Score of this frame, used when the posted work runs.
                    final int nfiqScore = IBScanController.nfiqScore;
                    AppContextHolder.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // While the capture button is still hidden, any scored frame that is
                            // large enough replaces the kept one, whatever its score. The button
                            // is revealed by the first frame scoring at or below nfiqThreshold.
                            if ((scaled != null) && (WatsonMiniFingerprintPreviewImageActivity.captureButton.getVisibility() == View.GONE) && (nfiqScore > 0)) {
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                scaled.compress(Bitmap.CompressFormat.JPEG, 90, stream);

                                // Size is Base64 characters, line breaks included, divided by 1000
                                // with integer division. For example, 45,933 characters give 45,
                                // which passes only when minImageSize is below 45.
                                long imageSizeInKb = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT).length() / 1000;

                                if (imageSizeInKb > Constants2.minImageSize) {
                                    capturedImage = scaled;
                                    imageData = imgData;
                                    lastNfiqScore = nfiqScore;
                                }

                                if (nfiqScore <= Constants2.nfiqThreshold) {
                                    WatsonMiniFingerprintPreviewImageActivity.captureButton.setVisibility(View.VISIBLE);
                                }
                                // This shows the kept image, which may be an earlier frame or null
                                // if this one was too small.
                                WatsonMiniFingerprintPreviewImageActivity.previewImage.setImageBitmap(capturedImage);
                                WatsonMiniFingerprintPreviewImageActivity.ifiqText.setText(AppContextHolder.getContext().getResources().getString(com.fenmevia.imageprocessing.R.string.nfiq) + nfiqScore);
                                WatsonMiniFingerprintPreviewImageActivity.ifiqText.setTag(lastNfiqScore);
                            } else if ((scaled != null) && (nfiqScore > 0) && (nfiqScore <= Constants2.nfiqThreshold)) {
                                // The shown score is the text after the colon: "NFIQ: 3" splits
                                // into two parts and gives 3, so a frame scoring 2 or 3 qualifies.
                                // Any other number of parts skips the frame.
                                String[] nfiqsLabels = WatsonMiniFingerprintPreviewImageActivity.ifiqText.getText().toString().split(":");
                                if (nfiqsLabels.length == 2 && !TextUtils.isEmpty(nfiqsLabels[1].trim()) && nfiqScore <= Integer.parseInt(nfiqsLabels[1].trim())) {
                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                    scaled.compress(Bitmap.CompressFormat.JPEG, 90, stream);

                                    long imageSizeInKb = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT).length() / 1000;

                                    if (imageSizeInKb > Constants2.minImageSize) {
                                        capturedImage = scaled;
                                        imageData = imgData;
                                        lastNfiqScore = nfiqScore;

                                        WatsonMiniFingerprintPreviewImageActivity.previewImage.setImageBitmap(capturedImage);
                                        WatsonMiniFingerprintPreviewImageActivity.ifiqText.setText(AppContextHolder.getContext().getResources().getString(com.fenmevia.imageprocessing.R.string.nfiq) + nfiqScore);
                                    WatsonMiniFingerprintPreviewImageActivity.ifiqText.setTag(lastNfiqScore);
                                    }
                                }
                            }
                        }
                    });
                } else {
                    // Without preview, the first frame with 0 < score ≤ nfiqThreshold and enough
                    // size is kept. Setting captureDone ends the loop in captureImage.
                    if ((nfiqScore > 0) && (nfiqScore <= Constants2.nfiqThreshold)) {
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        scaled.compress(Bitmap.CompressFormat.JPEG, 90, stream);

                        long imageSizeInKb = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT).length() / 1000;

                        if (imageSizeInKb > Constants2.minImageSize) {
                            capturedImage = scaled;
                            imageData = imgData;
                            ScannerPeripheral.captureDone = true;
                        }
                    }
                }
            }

        } catch (IllegalArgumentException e) {
            Log.e("Simple Scan", "failure gettin Exception line ");
        }
    }

    @Override
    public void deviceImageResultAvailable(IBScanDevice ibScanDevice, ImageData imageData, IBScanDevice.ImageType imageType, ImageData[] imageDatas) {
    }

    @Override
    public void deviceImageResultExtendedAvailable(IBScanDevice ibScanDevice, IBScanException e, ImageData imageData, IBScanDevice.ImageType imageType, int i, ImageData[] imageDatas, IBScanDevice.SegmentPosition[] segmentPositions) {

    }

    @Override
    public void deviceFingerCountChanged(IBScanDevice ibScanDevice, IBScanDevice.FingerCountState fingerCountState) {

    }

    @Override
    public void deviceFingerQualityChanged(IBScanDevice ibScanDevice, IBScanDevice.FingerQualityState[] fingerQualityStates) {

    }

    @Override
    public void devicePlatenStateChanged(IBScanDevice ibScanDevice, IBScanDevice.PlatenState platenState) {
    }

    @Override
    public void devicePressedKeyButtons(IBScanDevice ibScanDevice, int i) {

    }

    /**
     * Opens unit 0, the same unit refreshDevices describes.
     */
    public void openFirstDevice() {
        this.openDevice(0);
    }

    /**
     * Ends a blocked captureImage through stopCapture setting captureDone.
     */
    public void cancelCapture() {
        this.stopCapture();
    }

    public void rescanDevices() {
        this.refreshDevices();
    }

    /**
     * Each query re-reads unit 0's description from the SDK. On an SDK error it returns null, or
     * false for isDeviceOpened.
     */
    public String getSerialNumber() {
        String serialNumber = null;
        try {
            IBScan.DeviceDesc desc = scanner.getDeviceDescription(0);
            serialNumber = desc.serialNumber;
        } catch (IBScanException e) {
            e.printStackTrace();
        }
        return serialNumber;
    }

    public String getProductName() {
        String productName = null;
        try {
            IBScan.DeviceDesc desc = scanner.getDeviceDescription(0);
            productName = desc.productName;
        } catch (IBScanException e) {
            e.printStackTrace();
        }
        return productName;
    }

    /**
     * Reports the SDK's isOpened flag for unit 0, not whether the device field is set.
     */
    public boolean isDeviceOpened() {
        boolean deviceOpened = false;
        try {
            IBScan.DeviceDesc desc = scanner.getDeviceDescription(0);
            deviceOpened = desc.isOpened;
        } catch (IBScanException e) {
            e.printStackTrace();
        }
        return deviceOpened;
    }

    /**
     * Acts only during a pending capture. On detach it shows the error text and restarts the
     * capture, but only when the text was INVISIBLE, so repeated detach events restart once. On
     * reattach it hides the text again.
     */
    private void updatePreviewVisibility() {
        if (Constants2.pendingCapture) {
            if (Constants2.scannerDetached) {

                if (View.INVISIBLE == WatsonMiniFingerprintPreviewImageActivity.errorText.getVisibility()) {
                    WatsonMiniFingerprintPreviewImageActivity.errorText.setVisibility(View.VISIBLE);
                    ((WatsonMiniFingerprintPreviewImageActivity)AppContextHolder.getActivity()).restartCapture();
                }

            } else {
                if (WatsonMiniFingerprintPreviewImageActivity.errorText.getVisibility() == View.VISIBLE) {
                    WatsonMiniFingerprintPreviewImageActivity.errorText.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Returns 0 when the SDK throws; callers treat 0 as an unusable frame.
     */
    public int calculateNfiq(ImageData imgData) {
        int score = 0;
        try {
            score = device.calculateNfiqScore(imgData);
        } catch (IBScanException e) {

        }
        return score;
    }
}
