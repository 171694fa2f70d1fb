/*
 * Drives one Integrated Biometrics scanner through the IBScan SDK: it finds and opens the device,
 * runs a single flat-finger capture and returns the chosen image as a Base64 string. It registers
 * as both the scan listener (attach, detach, permission and count changes) and the device listener
 * (preview frames and acquisition events), so SDK callbacks drive the state transitions. During a
 * capture, handleTransitionToStartingCapture blocks while preview callbacks score each frame by
 * NFIQ, keep a qualifying frame in bmpPreview and mImageData, and update the preview screen's
 * static views. The wait ends when DeviceImpl.isCaptureOperationComplete becomes true or the scan
 * timer expires. open must have stored a device before a capture starts.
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

import com.fenmevia.apitservicelib.R;
import com.fenmevia.apitservicelib.web.WebConstants;
import com.fenmevia.apitservicelib.web.WebUtils;
import com.fenmevia.appit.utils.AppGlobalConstants;
import com.fenmevia.appit.utils.AppitUtils;
import com.fenmevia.apps.core.AppSettings;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.idcs.commons.HandyLogger;
import com.integratedbiometrics.ibscanultimate.IBScan;
import com.integratedbiometrics.ibscanultimate.IBScanDevice;
import com.integratedbiometrics.ibscanultimate.IBScanDevice.FingerCountState;
import com.integratedbiometrics.ibscanultimate.IBScanDevice.FingerQualityState;
import com.integratedbiometrics.ibscanultimate.IBScanDevice.ImageData;
import com.integratedbiometrics.ibscanultimate.IBScanDevice.PlatenState;
import com.integratedbiometrics.ibscanultimate.IBScanDevice.SegmentPosition;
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
import java.util.Iterator;

public class WatsonMiniHelper implements IBScanListener, IBScanDeviceListener {

    /**
     * nfiqValue holds the score of the latest frame (0 when unscored); lastNfiqValue holds the
     * score of the last kept frame and stays -1 until one is kept.
     */
    public static int nfiqValue = 0;
    public static int lastNfiqValue = -1;
    /**
     * Opening and every description query use index 0, so only the first scanner the SDK reports
     * is used.
     */
    private static final int INITIALIZING_DEVICE_INDEX = 0;
    private Bitmap bmpPreview = null;
    private IBScan m_ibScan;
    private ImageData mImageData = null;
    private IBScanDevice m_ibScanDevice;
    private AppData m_savedData = new AppData();
    private Context context;
    private BeepTone m_beeper = new BeepTone();
    /**
     * Registers for attach, detach and permission events on the shared IBScan instance; no device
     * is opened until open is called.
     */
    public WatsonMiniHelper(Context context) {
        m_ibScan = IBScan.getInstance(context);
        m_ibScan.setScanListener(this);
        this.context = context;
    }

    private void handleTransitionToNoScannerAttached() {
        m_savedData.state = AppState.NO_SCANNER_ATTACHED;
    }

    private void handleTransitionToScannerAttached(final String deviceDesc, final int deviceCount) {
        m_savedData.state = AppState.SCANNER_ATTACHED;
    }

    /**
     * Asks for USB permission for each recognized scanner that lacks it; the answer arrives later
     * in scanDevicePermissionGranted. The state is then set from the SDK's device count, and only
     * the first device's description is read.
     */
    private void handleTransitionToRefresh() {
        HandyLogger.debug(":::handleTransitionToRefresh");
        m_savedData.state = AppState.REFRESH;
        UsbManager usbManager = (UsbManager) context.getApplicationContext().getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
        while (deviceIterator.hasNext()) {
            UsbDevice device = deviceIterator.next();
            if (IBScan.isScanDevice(device)) {
                if (!usbManager.hasPermission(device)) {
                    {
                        m_ibScan.requestPermission(device.getDeviceId());
                    }
                }
            }
        }
        try {
            int deviceCount = m_ibScan.getDeviceCount();
            if (deviceCount > 0) {
                try {
                    IBScan.DeviceDesc deviceDesc = m_ibScan.getDeviceDescription(0);
                    String deviceInfo = deviceDesc.productName + " - " + deviceDesc.serialNumber;
                    // The product name and serial are passed in, but the attached transition
                    // records only the state.
                    handleTransitionToScannerAttached(deviceInfo, deviceCount);
                } catch (IBScanException e) {
                    HandyLogger.debug("Received exception getting device description " + e.getType().toString());
                    handleTransitionToNoScannerAttached();
                }
            } else {
                handleTransitionToNoScannerAttached();
            }
        } catch (IBScanException e) {
            HandyLogger.debug("Received exception getting device count " + e.getType().toString());
            handleTransitionToNoScannerAttached();
        }
    }

    /**
     * A null device or an open failure goes through closing, which refreshes and may ask for
     * permission again.
     */
    private void handleTransitionToInitializing(final int deviceIndex)
    {
        m_savedData.state = AppState.INITIALIZING;
        try
        {
            IBScanDevice ibScanDevice = m_ibScan.openDevice(deviceIndex);
            if (ibScanDevice != null)
            {
                handleTransitionToInitialized(ibScanDevice);
            }
            else
            {
                handleTransitionToClosing();
            }
        }
        catch (IBScanException e)
        {
            handleTransitionToClosing();
        }
    }

    /**
     * A failure to enable power save is ignored. The device is stored only when it is non-null, so
     * other methods call this with null to reset the state while keeping the current device.
     */
    private void handleTransitionToInitialized(final IBScanDevice device) {
        m_savedData.state = AppState.INITIALIZED;

        if (device != null) {
            try {
                device.setProperty(IBScanDevice.PropertyId.ENABLE_POWER_SAVE_MODE, "TRUE");
                } catch (IBScanException e) {
            }
            m_ibScanDevice = device;
        }
    }

    /**
     * Closes and forgets the open device, ignoring close errors, and then refreshes so a
     * reattached scanner is picked up.
     */
    private void handleTransitionToClosing() {

        m_savedData.state = AppState.CLOSING;

        if (m_ibScanDevice != null) {
            try {
                m_ibScanDevice.close();
                } catch (IBScanException e) {
            }

            m_ibScanDevice = null;
        }

        handleTransitionToRefresh();
    }

    /**
     * Returns the kept frame as single-line Base64: WSQ when IMAGE_TYPE is "WSQ", otherwise JPEG.
     * It returns an empty string when no frame was kept or when beginCaptureImage throws
     * IBScanException.
     */
    public String handleTransitionToStartingCapture() {
        HandyLogger.debug(":::handleTransitionToStartingCapture");
        m_savedData.state = AppState.STARTING_CAPTURE;
        String imageBase64 = "";
        try {
            int timeOutConfig = 1;
            // The setting is in seconds (default 20 here) and is stored in milliseconds, so "20"
            // becomes 20000.
            WebConstants.Device_Timeout = Integer.valueOf(AppSettings.getString("ACTUAL_DEVICE_TIMEOUT_VALUE", "20")) * 1000;
            WebUtils.setScanTimers();
            // The flag and the kept frame are reset before capture starts, so a previous capture
            // can neither end this wait nor be returned.
            DeviceImpl.isCaptureOperationComplete = false;
            bmpPreview = null;
            mImageData = null;
            m_ibScanDevice.beginCaptureImage(IBScanDevice.ImageType.FLAT_SINGLE_FINGER, IBScanDevice.ImageResolution.RESOLUTION_500, timeOutConfig);
            // The device listener is registered here, after capture begins, so preview frames
            // reach deviceImagePreviewAvailable.
            handleTransitionToCapturing();
            // Wait until a capture completes or the scan timeout expires
            while (!DeviceImpl.isCaptureOperationComplete && !WebUtils.timeDifferenceSeconds(WebConstants.Device_Timeout_Start, WebConstants.Device_Timeout, "fp")) {
                try {
                    Thread.sleep(100);
                } catch (Exception e) {
                }
            }
            // Stopping cancels an active capture, so no later frame overwrites bmpPreview or
            // mImageData while they are encoded.
            handleTransitionToStoppingCapture();
            Bitmap bitmap = bmpPreview;
            final Bitmap imagePreview = bitmap;
            String imageBas64 = AppitUtils.bitmapToBase64(imagePreview);
            if ("WSQ".equals(AppGlobalConstants.IMAGE_TYPE)) {
                ContextWrapper cw = new ContextWrapper(Idm.getActivity());
                // The temp file is deleted first, so a failed encode cannot return the bytes of an
                // earlier scan.
                String Wsqpath = cw.getFilesDir().getPath() + File.separator + "wsqTempImage.wsq";
                new File(Wsqpath).delete();
                try {
                    // Encodes the kept frame's raw buffer at 500 ppi with bitrate 0.75. If no
                    // frame was kept, the null mImageData throws, and that is caught the same way
                    // as an encoder failure.
                    m_ibScanDevice.wsqEncodeToFile(Wsqpath, mImageData.buffer, mImageData.width, mImageData.height, mImageData.pitch,
                            mImageData.bitsPerPixel, 500, 0.75, "");
                } catch (Exception e) {
                    DeviceImpl.isCancleBtnClick = true;
                }
                File wsqImageFile = new File(Wsqpath);
                // A missing file has length 0, which gives an empty array and an empty Base64
                // string.
                int size = (int) wsqImageFile.length();
                byte[] wsqByteArray = new byte[size];
                try {
                    BufferedInputStream buf = new BufferedInputStream(new FileInputStream(wsqImageFile));
                    buf.read(wsqByteArray, 0, wsqByteArray.length);
                    buf.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                imageBas64 = Base64.encodeToString(wsqByteArray, Base64.DEFAULT);
            } else if(bitmap != null) {
                imageBas64 = AppitUtils.bitmapToBase64(bitmap);
                // The format is recorded as JPEG so callers know how to read the returned string.
                AppGlobalConstants.IMAGE_TYPE = "JPEG";
            } else {
                imageBas64 = "";
            }
            if (imageBas64 != null) {
                // Base64.DEFAULT inserts line breaks every 76 characters; removing them gives a
                // single-line string.
                imageBas64 = imageBas64.replaceAll("[\r\n]+", "");
            }
            imageBase64 = imageBas64;
            Idm.getActivity().finish();
        } catch (IBScanException e) {
            handleTransitionToInitialized(null);
        }
        return imageBase64;
    }

    private void handleTransitionToCapturing() {
        m_savedData.state = AppState.CAPTURING;
        if (m_ibScanDevice != null) {
            m_ibScanDevice.setScanDeviceListener(this);
        }
    }

    /**
     * Sets the complete flag, which ends both the capture wait and the preview screen's timer
     * thread. If a capture is active it is cancelled; otherwise, or if cancelling fails, the state
     * returns to INITIALIZED. Any exception from the device check, including one when no device is
     * stored, is swallowed.
     */
    private void handleTransitionToStoppingCapture() {
        DeviceImpl.isCaptureOperationComplete = true;
        boolean initialize = true;
        m_savedData.state = AppState.STOPPING_CAPTURE;
        try {
            if (m_ibScanDevice.isCaptureActive()) {
                try {
                    m_ibScanDevice.cancelCaptureImage();
                    initialize = false;
                } catch (IBScanException e) {
                }
            }
        } catch (Exception e) {
        }
        if (initialize) {
            handleTransitionToInitialized(null);
        }
    }

    private void handleTransitionToImageCaptured(final IBScanDevice.ImageData image, final IBScanDevice.ImageType imageType, final IBScanDevice.ImageData[] splitImageArray) {
        m_savedData.state = AppState.IMAGE_CAPTURED;
        handleTransitionToInitialized(null);
    }

    /**
     * A broken connection closes the device and refreshes, so a reattached scanner can be found
     * again.
     */
    private void handleTransitionToCommunicationBreak() {
        m_savedData.state = AppState.COMMUNICATION_BREAK;
        handleTransitionToClosing();
    }

    @Override
    public void deviceCommunicationBroken(final IBScanDevice device) {
        handleTransitionToCommunicationBreak();
        HandyLogger.debug(":::deviceCommunicationBroken");
    }

    /**
     * Scores each preview frame and decides whether to keep it. A frame is kept only if its JPEG
     * at quality 90, as Base64, is longer than DEFAULT_IMAGE_SIZE thousand characters; for example
     * 45,300 characters counts as 45. With the preview screen showing, frames update the screen
     * until one scores at or below the minimum, which reveals the capture button. Without the
     * preview screen, the first frame that is good enough and large enough is kept and ends the
     * capture wait.
     */
    @Override
    public void deviceImagePreviewAvailable(final IBScanDevice device, final ImageData imageData) {
        try {
            Bitmap imageBitmap = imageData.toBitmapScaled(imageData.width, imageData.height);

            if (imageData == null) {
                nfiqValue = 0;
            } else {
                nfiqValue = getNFIQScore(imageData);
            }
            // The score is copied for the UI runnable, because a later frame may overwrite
            // nfiqValue before the runnable runs.
            final int frameNfiq = nfiqValue;
            if (imageBitmap != null) {
                if (WebConstants.USER_REQUEST_TO_DISPLAY_FINGERPRINT_PREVIEW) {
                    Idm.getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            if (WatsonMiniFingerprintPreviewImageActivityOld.mCaptureFPBtn != null && WatsonMiniFingerprintPreviewImageActivityOld.mCaptureFPBtn.getVisibility() == View.GONE) {
                                if (imageBitmap != null) {
                                    if (frameNfiq > 0) {
                                        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                                        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
                                        String imageBas64 = Base64.encodeToString(outStream.toByteArray(), Base64.DEFAULT);
                                        if (imageBas64.length() / 1000 > WebConstants.DEFAULT_IMAGE_SIZE) {
                                            bmpPreview = imageBitmap;
                                            mImageData = imageData;
                                            lastNfiqValue = frameNfiq;
                                        }

                                        // A lower NFIQ score means better quality, so reaching the
                                        // minimum or below makes manual capture available.
                                        if (frameNfiq <= WebConstants.MINIMUM_FINGER_NFIQ) {
                                            WatsonMiniFingerprintPreviewImageActivityOld.mCaptureFPBtn.setVisibility(View.VISIBLE);
                                        }
                                        // This shows bmpPreview, which can still be an earlier
                                        // kept frame if this one was too small.
                                        WatsonMiniFingerprintPreviewImageActivityOld.m_imagePreviewImage.setImageBitmap(bmpPreview);
                                        String nfiqValueStr = Idm.getContext().getResources().getString(R.string.nfiq) + frameNfiq;
                                        WatsonMiniFingerprintPreviewImageActivityOld.mIFIQTv.setText(nfiqValueStr);
                                    }
                                }
                            } else if (WatsonMiniFingerprintPreviewImageActivityOld.mCaptureFPBtn != null && imageBitmap != null && frameNfiq > 0 && frameNfiq <= WebConstants.MINIMUM_FINGER_NFIQ) {
                                // Once the capture button is visible, a new frame replaces the
                                // shown one only if its score is no worse. The old score is read
                                // back from the label text after its single ':'; if the text does
                                // not split into two parts, the frame is skipped.
                                String previousNfiq = WatsonMiniFingerprintPreviewImageActivityOld.mIFIQTv.getText().toString();
                                String[] previousNfiqNew = previousNfiq.split(":");
                                if (previousNfiqNew.length == 2 && !TextUtils.isEmpty(previousNfiqNew[1].trim()) && frameNfiq <= Integer.parseInt(previousNfiqNew[1].trim())) {
                                    ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                                    imageBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
                                    String imageBas64 = Base64.encodeToString(outStream.toByteArray(), Base64.DEFAULT);
                                    if (imageBas64.length() / 1000 > WebConstants.DEFAULT_IMAGE_SIZE) {
                                        bmpPreview = imageBitmap;
                                        mImageData = imageData;
                                        lastNfiqValue = frameNfiq;
                                        WatsonMiniFingerprintPreviewImageActivityOld.m_imagePreviewImage.setImageBitmap(bmpPreview);
                                        String nfiqValueStr = Idm.getContext().getResources().getString(R.string.nfiq) + frameNfiq;
                                        WatsonMiniFingerprintPreviewImageActivityOld.mIFIQTv.setText(nfiqValueStr);
                                    }
                                }
                            }
                        }
                    });

                } else {
                    if (nfiqValue > 0 && nfiqValue <= WebConstants.MINIMUM_FINGER_NFIQ) {
                        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
                        String imageBas64 = Base64.encodeToString(outStream.toByteArray(), Base64.DEFAULT);
                        if (imageBas64.length() / 1000 > WebConstants.DEFAULT_IMAGE_SIZE) {
                            bmpPreview = imageBitmap;
                            mImageData = imageData;
                            // Without the preview screen, keeping a qualifying frame ends the
                            // capture wait right away.
                            DeviceImpl.isCaptureOperationComplete = true;
                        }
                    }
                }
            }
        } catch (IllegalArgumentException ex) {
            Log.e("Simple Scan", "failure gettin Exception line ");
        }
    }

    @Override
    public void deviceImageResultAvailable(final IBScanDevice device, final ImageData imageData, final IBScanDevice.ImageType imageType, final ImageData[] splitImageArray) {
    }

    @Override
    public void deviceImageResultExtendedAvailable(IBScanDevice device, IBScanException imageStatus, final ImageData imageData, final IBScanDevice.ImageType imageType,
                                                   final int detectedFingerCount, final ImageData[] segmentImageArray, final SegmentPosition[] segmentPositionArray) {
    }

    @Override
    public void deviceWarningReceived(final IBScanDevice device, final IBScanException warning) {
        HandyLogger.debug(":::deviceWarningReceived");
    }

    @Override
    public void scanDeviceDetached(final int deviceIndex) {
        // The flag is set before the update, so the preview screen shows its error text while the
        // scanner is gone.
        WebConstants.DISPLAY_SCAN_ERROR = true;
        setTextInPreview();
    }

    @Override
    public void devicePressedKeyButtons(IBScanDevice device, final int canceledKeyButtonMask) {
    }

    @Override
    public void devicePlatenStateChanged(final IBScanDevice device, final PlatenState platenState) {
    }

    @Override
    public void deviceFingerQualityChanged(final IBScanDevice device, final FingerQualityState[] fingerQualityArray) {
    }

    @Override
    public void deviceFingerCountChanged(final IBScanDevice device, final FingerCountState fingerCountState) {
    }

    @Override
    public void scanDeviceCountChanged(final int deviceCount) {
        // A change in the device count rescans USB and can trigger a new permission request.
        handleTransitionToRefresh();
    }

    @Override
    public void deviceAcquisitionBegun(final IBScanDevice device, final IBScanDevice.ImageType imageType) {
    }

    @Override
    public void scanDevicePermissionGranted(final int deviceIndex, final boolean granted) {
        // Any permission answer hides the error text. A grant while the preview screen is up
        // reopens the device and restarts capture, so a reattached scanner resumes within the same
        // screen. A failure to begin capture is ignored.
        WebConstants.DISPLAY_SCAN_ERROR = false;
        setTextInPreview();
        if (WebConstants.FINGERPRINT_PREVIEW_DISPLAYED && granted) {
            open();
            DeviceImpl.isCaptureOperationComplete = false;
            try {
                m_ibScanDevice.beginCaptureImage(IBScanDevice.ImageType.FLAT_SINGLE_FINGER, IBScanDevice.ImageResolution.RESOLUTION_500, 1);
            } catch (Exception e) {

            }
            handleTransitionToCapturing();
        }
    }

    @Override
    public void scanDeviceInitProgress(final int deviceIndex, final int progressValue) {
    }

    @Override
    public void scanDeviceAttached(final int deviceIndex) {
    }

    @Override
    public void scanDeviceOpenComplete(final int deviceIndex, final IBScanDevice device, final IBScanException exception) {
    }

    @Override
    public void deviceAcquisitionCompleted(final IBScanDevice device, final IBScanDevice.ImageType imageType) {
        // Beeps and enables the capture button; the error is swallowed when the preview screen's
        // views are absent.
        m_beeper.playTone();
        Idm.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    WatsonMiniFingerprintPreviewImageActivityOld.mCaptureFPBtn.setEnabled(true);
                } catch (Exception e) {
                }
            }
        });
    }

    public void open() {
        handleTransitionToInitializing(INITIALIZING_DEVICE_INDEX);
    }

    public void close() {
        handleTransitionToClosing();
    }

    public void stoppingCapture() {
        handleTransitionToStoppingCapture();
    }

    public void refresh() {
        handleTransitionToRefresh();
    }

    /**
     * These queries describe device index 0 and return null, or false, when the SDK reports an
     * error.
     */
    public String getDeviceSerialNumber() {
        try {
            return m_ibScan.getDeviceDescription(INITIALIZING_DEVICE_INDEX).serialNumber;
        } catch (IBScanException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getDeviceModel() {
        try {
            return m_ibScan.getDeviceDescription(INITIALIZING_DEVICE_INDEX).productName;
        } catch (IBScanException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean isConnected() {
        try {
            return m_ibScan.getDeviceDescription(INITIALIZING_DEVICE_INDEX).isOpened;
        } catch (IBScanException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Only clears the cancel flag; the capture wait is not ended here.
     */
    public void captureImageManually() {
        DeviceImpl.isCancleBtnClick = false;
    }

    /**
     * Switches the error text between VISIBLE and INVISIBLE, and only while the preview screen is
     * displayed.
     */
    private void setTextInPreview() {
        if (WebConstants.FINGERPRINT_PREVIEW_DISPLAYED) {
            if (WebConstants.DISPLAY_SCAN_ERROR) {
                if (WatsonMiniFingerprintPreviewImageActivityOld.mErrorTv != null && View.INVISIBLE == WatsonMiniFingerprintPreviewImageActivityOld.mErrorTv.getVisibility()) {
                    WatsonMiniFingerprintPreviewImageActivityOld.mErrorTv.setVisibility(View.VISIBLE);
                }
            } else {
                if (WatsonMiniFingerprintPreviewImageActivityOld.mErrorTv != null && WatsonMiniFingerprintPreviewImageActivityOld.mErrorTv.getVisibility() == View.VISIBLE) {
                    WatsonMiniFingerprintPreviewImageActivityOld.mErrorTv.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * A scoring failure returns 0, which the preview callback treats as unscored because it
     * requires a score above 0.
     */
    public int getNFIQScore(ImageData image) {
        try {
            return m_ibScanDevice.calculateNfiqScore(image);
        } catch (IBScanException e) {
        }
        return 0;
    }

    /**
     * The lifecycle stages this class moves through, recorded in m_savedData as each transition
     * runs.
     */
    private enum AppState {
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
        COMMUNICATION_BREAK,
    }

    /**
     * Holds the current state; it starts at NO_SCANNER_ATTACHED until a refresh or open changes
     * it.
     */
    private class AppData {
        public AppState state = AppState.NO_SCANNER_ATTACHED;
    }

}
