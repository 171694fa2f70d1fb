/*
 * Adapts a Futronic fingerprint device to the Peripheral2 interface. capture() polls the device
 * for frames and keeps the one whose NFIQ score best fits Constants2.nfiqThreshold. It then
 * returns WSQ, RAW or JPEG data, chosen by AppConstants2.currentValue, as a single-line string.
 * Each frame's score is read from the static FutronicFrameGrabber.nfiqValue, which is reset to 0
 * before every grab, so 0 means no score was produced. With preview enabled, each frame is handed
 * to the UI thread, which updates the preview activity's static views and the image and nfiq
 * fields. Without preview, the loop stops at the first frame within the threshold.
 */
package com.fenmevia.peripheral.impl.futronic;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.fenmevia.acquisitionapp.format.ImageUtils;
import com.fenmevia.core.AppContextHolder;
import com.fenmevia.core.ConfigReader;
import com.fenmevia.core.Constants2;
import com.fenmevia.core.FileUtils2;
import com.fenmevia.config.AppConstants2;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.imageprocessing.R;
import com.fenmevia.peripheral.Peripheral2;
import com.fenmevia.storage.DeviceSettings;

public class FutronicFingerprintCapture implements Peripheral2 {

    /**
     * Frame kept for the preview. showPreview drops it in WSQ and RAW modes, and the end of
     * capture() always clears it.
     */
    private Bitmap image = null;
    private int nfiqScore = 0;
    /**
     * Score of the accepted frame, or -1 until one is accepted. It is written inside the UI-thread
     * Runnable and read by capture()'s thread, hence volatile.
     */
    private volatile int nfiq = -1;

    /**
     * Reset at the start of capture(). The non-preview loop sets it once a frame scores within the
     * threshold, and a true value ends both polling loops.
     */
    public static volatile boolean captureDone = false;

    /**
     * Raised by cancel() and reset at the start of capture(). Either this or captureDone ends the
     * polling loops after the current grab.
     */
    public static volatile boolean cancelled = false;

    FutronicFingerprintDevice device;

    /**
     * If device creation throws, the error is logged and device stays null; isConnected() later
     * retries with the current activity.
     */
    public FutronicFingerprintCapture(Context context){
        try{
            device = new FutronicFingerprintDevice(context);
        }catch(Exception e){
            Log.e("", String.valueOf(e.getMessage()));
        }
    }

    @Override
    public boolean isConnected() {
        // Lazily creates the device, so a failed constructor attempt can recover here. isReady()
        // never does this.
        if(device==null){
            device = new FutronicFingerprintDevice(AppContextHolder.getActivity());
        }

        return device.deviceOpened;
    }

    @Override
    public boolean isReady() {
        return device != null && device.deviceOpened;
    }

    @Override
    public String cancel() {
        // Only raises the shared flag. A running capture() sees it after its current grab
        // finishes.
        cancelled = true;
        return null;
    }

    @Override
    public boolean connect() {

        boolean flag = true;

        // The device is opened only when the stored "WebAction" preference is "WebTestDevice".
        // Otherwise connect() reports true without opening anything.
        String webAction = DeviceSettings.getPreference("WebTemp", "WebAction", AppContextHolder.getContext());
        if (webAction.equals("WebTestDevice")) {
            flag = device.openDevice(AppContextHolder.getContext());
        }

        return  flag;
    }

    @Override
    public String capture() {

        captureDone = false;
        cancelled = false;
        image = null;
        String imageData = "";

        // Clears the previous capture's state. Later code and the frame grabber set it to 2 or
        // other values.
        Constants2.captureState = 0;

        // The timeout is read as a string. A value of 20 or more selects a polling loop, while
        // anything lower, including the default "0", takes a single grab. A non-numeric value
        // makes parseInt throw before the device is touched.
        String timeout = ConfigReader.getString("ACTUAL_DEVICE_TIMEOUT_VALUE", "0");
        Constants2.minImageSize = DeviceSettings.getMinImageSize();

        if (Integer.parseInt(timeout) >= 20) {
            FutronicFrameGrabber.nfiqValue = 0;
            nfiq = -1;
            if(Constants2.previewEnabled){
                while(!captureDone && !cancelled) {
                    try{
                        Thread.sleep(200);
                    }catch(Exception e){}

                    try{
                        // Reset before each grab so that a frame which produces no NFIQ reads 0
                        // instead of the previous frame's score.
                        FutronicFrameGrabber.nfiqValue = 0;
                        final Bitmap frame = device.captureImage();

                        // Copied into a final local because the posted Runnable runs later, after
                        // the next iteration may already have reset the static.
                        final int frameScore = FutronicFrameGrabber.nfiqValue;
                        nfiqScore = frameScore;

                        // The Runnable is posted and not awaited, so the loop carries on grabbing
                        // while the UI thread decides whether to keep this frame.
                        AppContextHolder.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //Show the first usable preview while the capture button is still hidden
                                if (frame != null && View.GONE == FutronicFingerprintPreviewImageActivity.captureButton.getVisibility() && frameScore > 0) {
                                    //Code for enabling the capture button if NFIQ score is below/equal to the threshold
                                    if (frameScore <= Constants2.nfiqThreshold) {
                                        FutronicFingerprintPreviewImageActivity.captureButton.setVisibility(View.VISIBLE);
                                    }

                                    nfiq = frameScore;
                                    image = frame;
                                    showPreview();

                                } else if (frame != null && frameScore > 0 && frameScore <= Constants2.nfiqThreshold) {
                                    // only replace the preview with a better or equal score
                                    String[] thresholdSplit = FutronicFingerprintPreviewImageActivity.ifiqTextView.getText().toString().split(":");
                                    if (thresholdSplit.length == 2 && !TextUtils.isEmpty(thresholdSplit[1].trim())) {
                                        if (frameScore <= Integer.parseInt(thresholdSplit[1].trim())) {
                                            nfiq = frameScore;
                                            image = frame;
                                            showPreview();
                                        }
                                    }
                                } else if (frameScore == 0) {
                                    //Code for switching between the progress view and the error view in case of a device error
                                    setProgressVisible();
                                }
                            }
                        });
                    }catch(Exception ex){
                        // A failed grab or post is only printed, and polling continues until
                        // captureDone or cancelled.
                        ex.printStackTrace();
                    }
                }
            }else{
                // There is no pause between grabs here. Example: with threshold 3, scores 0, 5 and
                // then 2 stop the loop at the third grab, with nfiq 2.
                while(!captureDone && !cancelled) {
                    FutronicFrameGrabber.nfiqValue = 0;
                    image = device.captureImage();

                    nfiqScore = FutronicFrameGrabber.nfiqValue;

                    if(nfiqScore > 0 && nfiqScore <= Constants2.nfiqThreshold){
                        nfiq = nfiqScore;
                        captureDone = true;
                    }
                }
            }
        }else {
            // Single-grab path for short timeouts. Neither the NFIQ fields nor captureDone are
            // reset here, so nfiq keeps the last polling capture's value, or -1 on a new instance.
            if(device==null){
                isConnected();
            }

            image = device.captureImage();
        }

        // When captureState is 4, no image data is produced and "" is returned.
        if (4 != Constants2.captureState) {
            // Below the minimum size, imageData stays "" and the file write below is skipped.
            if (Constants2.imageSize > Constants2.minImageSize) {
                // Any other format value, including null, falls back to the shared JPEG data and
                // forces "JPEG" so that getImageFormat reports it.
                if ("WSQ".equals(AppConstants2.currentValue)) {
                    imageData = device.getWsqImageData();
                } else if ("RAW".equals(AppConstants2.currentValue)) {
                    imageData = device.getRawImageData();
                } else {
                    imageData = Constants2.jpegData;
                    AppConstants2.currentValue = "JPEG";
                }
            }

            if(imageData != null) {
                // Removes line breaks so that base64 output wrapped across lines comes back as one
                // line.
                imageData = imageData.replaceAll("[\r\n]+", "");
            }
        }
        // The file is written only when there is data and either the capture finished or NFIQ is
        // within the threshold with captureState 1.
        if (!TextUtils.isEmpty(imageData) && (captureDone || (nfiq <= Constants2.nfiqThreshold && Constants2.captureState == 1))) {
            Constants2.captureState = 0;

            if(Constants2.saveSingleFingerprint){
                FileUtils2.writeBase64ToFile(imageData, "single_fingerprint", "jpg");
            }
        }

        // These preferences are written on every call, including failed or cancelled captures. The
        // serial is built from getModel().
        DeviceSettings.setPreference("WebTemp", "WebFPModel", getModel(), AppContextHolder.getContext());
        DeviceSettings.setPreference("WebTemp", "WebFPSN", getSerialNumber(), AppContextHolder.getContext());
        DeviceSettings.setPreference("WebTemp", "WebFPBC","W", AppContextHolder.getContext());

        DeviceSettings.setPreference("WebTemp", "FingerprintPreview", "Y", AppContextHolder.getContext());
        DeviceSettings.setPreference("WebTemp", "image_hash", ImageUtils.sha256Hex(imageData), AppContextHolder.getContext());
        DeviceSettings.setPreference("WebTemp", "nfiq", "" + nfiq, AppContextHolder.getContext());
        // Clears shared state so the next capture does not reuse this JPEG data. The current size
        // is carried into lastImageSize.
        Constants2.jpegData = null;
        Constants2.lastResult = null;
        image = null;
        Constants2.lastImageSize = Constants2.imageSize;


        return imageData;
    }

    /**
     * The label shows the localized NFIQ text followed by the score, and the tag holds the same
     * score. capture() parses the label back to compare frames.
     */
    private void showPreview(){
        FutronicFingerprintPreviewImageActivity.previewImage.setImageBitmap(image);
        FutronicFingerprintPreviewImageActivity.ifiqTextView.setText(AppContextHolder.getContext().getResources().getString(R.string.nfiq) + nfiq);
        FutronicFingerprintPreviewImageActivity.ifiqTextView.setTag(nfiq);

        if("WSQ".equals(AppConstants2.currentValue) || "RAW".equals(AppConstants2.currentValue)) {
            image = null;
        }
    }

    //This method is used for changing view from progress view to error view in case of some error
    public static void setProgressVisible() {
        // The error view is shown, and a retry started, only when it goes from INVISIBLE to
        // VISIBLE, so repeated zero-score frames trigger one retry. A GONE error view is left
        // untouched.
        if (Constants2.deviceError) {
            if (View.INVISIBLE == FutronicFingerprintPreviewImageActivity.errorTextView.getVisibility()){
                FutronicFingerprintPreviewImageActivity.errorTextView.setVisibility(View.VISIBLE);
                ((FutronicFingerprintPreviewImageActivity) AppContextHolder.getActivity()).retryCapture();
            }
        } else {
            if (FutronicFingerprintPreviewImageActivity.errorTextView.getVisibility() == View.VISIBLE)
                FutronicFingerprintPreviewImageActivity.errorTextView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public String getImageFormat() {
        // A null format setting reports "JPEG".
        String type = "JPEG";
        if(AppConstants2.currentValue != null){
            type = AppConstants2.currentValue;
        }
        return type;
    }

    @Override
    public String getModel() {
        return device.getDeviceModel();
    }

    @Override
    public String getSerialNumber() {
        // Combines the device model with the activity's device id, separated by "-".
        return getModel()+"-"+ DeviceUtils.getDeviceId(AppContextHolder.getActivity());
    }

    public String getImageData() {
        return null;
    }
}
