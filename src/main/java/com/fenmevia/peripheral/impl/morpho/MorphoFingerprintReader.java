/*
 * Runs a fingerprint capture through a MorphoScanner and returns the image as a Base64 string,
 * recording device details, the NFIQ score and an image hash in the "WebTemp" preferences.
 * capture() picks its path from the configured timeout. Below 20 it grabs one bitmap; otherwise it
 * loops until captureDone or cancelled is set, either posting each frame to a static preview
 * screen on the UI thread or, without preview, checking frames itself. Afterwards the image may be
 * swapped for a reduced copy and optionally saved, and the shared Constants2 image buffers are
 * cleared for the next call. The other Peripheral2 methods probe or cancel the scanner.
 */
package com.fenmevia.peripheral.impl.morpho;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.fenmevia.core.AppContextHolder;
import com.fenmevia.core.ConfigReader;
import com.fenmevia.core.Constants2;
import com.fenmevia.core.FileUtils2;
import com.fenmevia.core.AppConstants2;
import com.fenmevia.imageprocessing.R;
import com.fenmevia.graphics.ImageUtils;
import com.fenmevia.peripheral.Peripheral2;
import com.fenmevia.storage.DeviceSettings;

public class MorphoFingerprintReader implements Peripheral2 {

    MorphoScanner device;
    Bitmap previewBitmap;
    /**
     * Volatile because the capture loops read them while other threads can set them; capture()
     * resets both at its start.
     */
    public static volatile boolean captureDone;
    public static volatile boolean cancelled;
    /**
     * Compared with Constants2.nfiqThreshold: only a score above 0 and not above the threshold
     * counts as acceptable. It is also stored as the nfiq preference.
     */
    int nfiqScore = 1;
    /**
     * Score of the frame most recently shown in the preview; -1 until one is shown.
     */
    public static int lastNfiq = -1;

    /**
     * If MorphoScanner cannot be built, the error is logged and device stays null, so the probe
     * methods return false and the single-shot path of capture() builds a new one.
     */
    public MorphoFingerprintReader(Context context) {
        try {
            device = new MorphoScanner(context);
        }catch(Exception e){
            Log.e("",String.valueOf(e.getMessage()));
        }
    }

    @Override
    public boolean isConnected() {
        return device != null && device.probe();
    }

    @Override
    public String capture() {

        captureDone = false;
        cancelled = false;
        Constants2.captureState = 0;

        // With the default "0" the single-shot path below is taken; a non-numeric value makes
        // parseInt throw.
        String timeoutStr = ConfigReader.getValue("ACTUAL_DEVICE_TIMEOUT_VALUE", "0");

        Constants2.minImageSize = DeviceSettings.getMinImageSize();

        int timeoutVal = Integer.parseInt(timeoutStr);

        // For example, a timeout of 30 selects one of the loops, while 10 gives a single capture.
        if (timeoutVal >= 20) {
            if(Constants2.previewEnabled) {
                // This loop sets neither flag itself, so it keeps polling every 200 ms until
                // another thread sets captureDone or cancelled.
                while (!captureDone && !cancelled) {
                    try {
                        Thread.sleep(200);
                    } catch (Exception e) {

                    }

                    try {
                        previewBitmap = device.captureBitmap();
                            // View changes must run on the UI thread, so each frame is handed over
                            // through runOnUiThread.
                            AppContextHolder.getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Bitmap present while the capture button is still hidden
                                    if (previewBitmap != null && View.GONE == MorphoFingerprintPreviewImageActivity.captureButton.getVisibility() && nfiqScore > 0) {
                                        // Show capture button if NFIQ score is within the limit
                                        if (nfiqScore <= Constants2.nfiqThreshold) {
                                            MorphoFingerprintPreviewImageActivity.captureButton.setVisibility(View.VISIBLE);
                                        }
                                        lastNfiq = nfiqScore;
                                        showPreview();
                                    }else if(previewBitmap != null && nfiqScore > 0 && nfiqScore <= Constants2.nfiqThreshold) {
                                        lastNfiq = nfiqScore;
                                        showPreview();
                                    }else if(previewBitmap == null){
                                        updateIndicatorVisibility();
                                    }
                                }
                            });

                        } catch (Exception e) {
                    }
                }
            }else{
                // Without preview the scanner is polled with no delay until a frame scores above 0
                // and within the threshold, which sets captureDone.
                while (!captureDone && !cancelled) {
                    previewBitmap = device.captureBitmap();
                    if (previewBitmap != null && nfiqScore > 0) { // Check if NFIQ score is greater than 0
                        if (nfiqScore <= Constants2.nfiqThreshold) {
                            captureDone = true;
                        }
                    }

                }
            }
        } else {

            // The single-shot path recreates the scanner if the constructor failed.
            if(device == null){
                device = new MorphoScanner(AppContextHolder.getContext());
            }
            previewBitmap = device.captureBitmap();
        }

       // In continuous preview mode the result is encoded from whatever the preview view
       // currently shows; otherwise it is encoded from previewBitmap.
       String image = ImageUtils.bitmapToBase64(timeoutVal >= 20 && Constants2.previewEnabled ? ((BitmapDrawable)MorphoFingerprintPreviewImageActivity.previewImage.getDrawable()).getBitmap() : previewBitmap);
            // A captureState of 4 skips the size check and the optional save; the preferences
            // below are written in every case.
            if (4 != Constants2.captureState) {
                // An image larger than the minimum is replaced by the reduced copy in
                // Constants2.reducedImage, and the format is marked as JPEG.
                if (Constants2.imageSize > Constants2.minImageSize) {
                    image = Constants2.reducedImage;
                    AppConstants2.currentValue = "JPEG";
                }

                if (!TextUtils.isEmpty(image)) {
                    // && binds tighter than ||: with captureDone false, captureState 1 and score 1
                    // against threshold 3, the block still runs.
                    if (captureDone || nfiqScore <= Constants2.nfiqThreshold && Constants2.captureState == 1) {
                        Constants2.captureState = 0;

                        if (Constants2.saveCopy) {
                            FileUtils2.writeBase64ToFile(image, "single_fingerprint", "jpg");
                        }
                    }
                }
            }

            DeviceSettings.setPreference("WebTemp", "WebFPModel", getModel(), AppContextHolder.getContext());
            DeviceSettings.setPreference("WebTemp", "WebFPSN", getSerialNumber(), AppContextHolder.getContext());
            DeviceSettings.setPreference("WebTemp", "WebFPBC", "W", AppContextHolder.getContext());
            DeviceSettings.setPreference("WebTemp", "FingerprintPreview", "Y", AppContextHolder.getContext());
            // The hash is taken of the final string, after any swap to the reduced copy.
            DeviceSettings.setPreference("WebTemp", "image_hash", ImageUtils.sha256Hex(image), AppContextHolder.getContext());
            DeviceSettings.setPreference("WebTemp", "nfiq", nfiqScore + "", AppContextHolder.getContext());
        // Clearing the shared buffers keeps a later capture from picking up this image;
        // lastImageSize keeps this call's size.
        Constants2.reducedImage = null;
        Constants2.pendingImage = null;
        previewBitmap=null;
        Constants2.lastImageSize = Constants2.imageSize;
        return image;
    }

    /**
     * Touches views, so it must run on the UI thread, as it does when called from capture(). It
     * only switches between VISIBLE and INVISIBLE, so a GONE view is left as it is.
     */
    public static void updateIndicatorVisibility() {
        if(Constants2.showNfiqWarning) {
            if(View.INVISIBLE == MorphoFingerprintPreviewImageActivity.errorTextView.getVisibility()) {
                MorphoFingerprintPreviewImageActivity.errorTextView.setVisibility(View.VISIBLE);
            }
        } else {
            if(View.VISIBLE == MorphoFingerprintPreviewImageActivity.errorTextView.getVisibility()) {
                MorphoFingerprintPreviewImageActivity.errorTextView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Called after lastNfiq is set, so the tag on the score text equals the score just displayed.
     */
    private void showPreview() {
        MorphoFingerprintPreviewImageActivity.previewImage.setImageBitmap(previewBitmap);
        MorphoFingerprintPreviewImageActivity.nfiqTextView.setText(AppContextHolder.getContext().getResources().getString(R.string.nfiq) + nfiqScore);
        MorphoFingerprintPreviewImageActivity.nfiqTextView.setTag(lastNfiq);
    }

    @Override
    public String cancel() {
        if (device != null) {
            device.cancelCapture();
        }
        return null;
    }

    @Override
    public boolean connect() {
        // connect and isReady run the same probe as isConnected and open nothing themselves.
        return device != null && device.probe();
    }

    @Override
    public boolean isReady() {

        return device != null && device.probe();
    }

    @Override
    public String getSerialNumber() {
        // The serial comes from shared state set outside this class, not from the scanner.
        return AppConstants2.deviceSerial;
    }

    @Override
    public String getImageFormat() {
        return "JPEG";
    }

    @Override
    public String getModel() {
        // Fixed value, written as the WebFPModel preference after each capture.
        return "Morpho MSO1300";
    }
}
