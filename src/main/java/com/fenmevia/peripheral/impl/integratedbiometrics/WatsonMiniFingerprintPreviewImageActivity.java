/*
 * Shows a live fingerprint preview while a Watson Mini capture runs, then reports the outcome to
 * the SDK listener. onCreate reads the finger type, NFIQ threshold, timeout and minimum image size
 * from the "FINGERPRINT_CONFIG" bundle and builds a FingerprintDevice. It then reuses the
 * application's connected ScannerPeripheral or connects a new one. useDevice runs
 * peripheral.capture() on a single-thread executor and starts a once-per-second timeout thread.
 * Both threads watch the static ScannerPeripheral.captureDone and captureFailed flags, which the
 * buttons, the cancel paths and the timeout set. Success, cancel and timeout each end in
 * finishWithResult, which runs on the UI thread.
 */
package com.fenmevia.peripheral.impl.integratedbiometrics;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmevia.client.FingerprintCaptureListener;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.KinesisFirehose;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.core.AppContextHolder;
import com.fenmevia.core.ConfigReader;
import com.fenmevia.core.Constants2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.config.AppConstants2;
import com.fenmevia.fingerprintcapture.FingerprintDevice;
import com.fenmevia.fingerprintcapture.FingerprintRecord;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.imageprocessing.AppitApp;
import com.fenmevia.imageprocessing.R;
import com.fenmevia.imageprocessing.SessionData;
import com.fenmevia.peripheral.Peripheral2;
import com.fenmevia.storage.DeviceSettings;

import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class WatsonMiniFingerprintPreviewImageActivity extends AppCompatActivity {

    private final String sourceLabel = "Fingerprint Watson";
    /**
     * Public static views stay reachable from other classes while this activity exists; the
     * capture button reads ifiqText's tag as the Integer NFIQ.
     */
    public static ImageView previewImage;
    public static TextView ifiqText;
    public static TextView errorText;
    public static ImageButton captureButton;
    public static ImageButton cancelButton;
    private ProgressBar progressBar;
    private HashMap<String, String> resultData;
    private Bundle configBundle;
    /**
     * These defaults apply only when the bundle lacks the matching key.
     */
    private int nfiqThreshold = 3;
    private int deviceTimeout = 50;
    private int minImageSize = 20;
    /**
     * Written by the timeout thread and read by the runnables it posts to mainHandler.
     */
    private int elapsedSeconds = 0;
    private String imageFormat = "";
    private String fingerType = "";
    /**
     * Set only from ifiqText's tag when the capture button is pressed; otherwise the result
     * reports 0.
     */
    private int fingerNfiq;
    private FingerprintDevice fingerprintCapture;
    /**
     * The no-argument Handler binds to the looper of the creating thread, which is the main thread
     * for an activity, so posted progress updates touch views safely.
     */
    private Handler mainHandler = new Handler();
    private Thread captureThread;
    private AppitApp appitApp;
    private Activity hostActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppContextHolder.setActivity(this, false);
        setContentView(R.layout.fingerprint_preview_image_activity);
        setTitle(R.string.capture_fingerprint);

        DeviceUtils.initialize();
        resultData = new HashMap<String, String>();
        //read bundle parameters and assign to settings
        configBundle = getIntent().getBundleExtra("FINGERPRINT_CONFIG");
        fingerType = configBundle.getString("FINGER_TYPE", fingerType);
        nfiqThreshold = configBundle.getInt("FINGERPRINT_NFIQ", nfiqThreshold);//get nfiq threshold value
        deviceTimeout = configBundle.getInt("FINGERPRINT_DEVICE_TIMEOUT", deviceTimeout);
        minImageSize= configBundle.getInt("FINGERPRINT_MIN_IMAGESIZE", minImageSize);
        // Always the JPEG constant; the bundle cannot change it.
        imageFormat = AppConstants2.jpegFormat;
        this.hostActivity = this;
        //retrieve app globals
        appitApp = (AppitApp) getApplicationContext();

        //setup device
        fingerprintCapture = new FingerprintDevice(FingerprintDevice.IB_WATSON_MINI_LABEL, deviceTimeout, minImageSize, nfiqThreshold, true, imageFormat);
        // Enabled for as long as this activity lives and cleared in onDestroy.
        Constants2.previewEnabled = true;
        previewImage = (ImageView) findViewById(R.id.preview_image);
        captureButton = (ImageButton) findViewById(R.id.captureFpBtn);
        cancelButton = (ImageButton) findViewById(R.id.cancleFpBtn);
        ifiqText = (TextView) findViewById(R.id.ifiqTv);
        errorText = (TextView) findViewById(R.id.errorTv);

        captureButton.setVisibility(View.GONE);
        captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag must already hold an Integer, since unboxing a missing tag throws.
                fingerNfiq = (Integer) ifiqText.getTag();
                // Marking the capture done before cancelling lets the capture task accept the
                // returned data as a success, and it also ends the timeout loop.
                ScannerPeripheral.captureDone = true;
                ScannerPeripheral.captureFailed = false;
                cancelScan(AppContextHolder.getActivity());
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopCapture();
                finishWithResult(ResponseStatusCode.OPERATION_CANCEL);
            }
        });
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // This is only an initial maximum: configureDevice later writes the device's own timeout
        // under this key, and startTimeoutThread sets the maximum again from it.
        int timeout = Integer.valueOf(ConfigReader.getConfigValue("ACTUAL_DEVICE_TIMEOUT_VALUE", "50"));
        progressBar.setMax(timeout);

        Peripheral2 device = appitApp.getPeripheral();

        //connect to device only if already not connected
        if (device != null && device.isConnected() && device instanceof ScannerPeripheral) {
            useDevice(device);
        } else {
            connectDevice();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Constants2.previewEnabled = false;

        // Recycles the preview bitmap because previewImage is static and would otherwise keep it
        // alive after the activity is gone.
        Drawable drawable = previewImage.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap myBitmap = bitmapDrawable.getBitmap();
            if (myBitmap != null) {
                myBitmap.recycle();
            }
        }
    }

    @Override
    public void onBackPressed() {

    }

    private void connectDevice() {

        configureDevice();

        //connect to device
        boolean success = appitApp.connectPeripheral(fingerprintCapture.getDeviceName(), fingerprintCapture.getSerialNumber());
        Peripheral2 scanner = appitApp.getPeripheral();

        //start capture thread
        if (success && scanner != null && scanner.isConnected()) {
            Toast.makeText(hostActivity, getResources().getString(R.string.device_connected), Toast.LENGTH_LONG).show();
            useDevice(scanner);
        }//try again?
        else {
            // A failed connect asks the user; Continue calls connectDevice again, and Cancel acts
            // like the cancel button.
            showReconnectDialog();
        }
    }

    private void useDevice(Peripheral2 device) {

        configureDevice();

        // Replaces the model that configureDevice stored with the image format the peripheral
        // reports.
        AppConstants2.currentValue = device.getImageFormat();

        //capture fingerprint
        captureFingerprint(device);

        //start thread once device success to capture
        startTimeoutThread();
    }

    //store the fingerprint device settings
    private void configureDevice() {
        //reset web cancel flag
        DeviceSettings.setPreference("WebTemp", "WebCancelScan", false, AppContextHolder.getContext());

        ConfigReader.setConfigValue("deviceType", fingerprintCapture.getDeviceName());
        AppConstants2.currentUrl = fingerprintCapture.getDeviceName();
        AppConstants2.initialized = fingerprintCapture.isTimeoutEnabled();
        AppConstants2.currentValue = fingerprintCapture.getModel();
        //save device connection option
        Constants2.nfiqThreshold = fingerprintCapture.getConnectionType();
        Constants2.captureActive = true;
        // Both flags must start false, because the timeout loop stops as soon as either is true
        // and a leftover value would end it at once.
        ScannerPeripheral.captureDone = false;
        ScannerPeripheral.captureFailed = false;
        Constants2.counterA = 0;
        Constants2.counterB = 0;
        // Stores the device timeout that startTimeoutThread reads back.
        ConfigReader.setConfigValue("ACTUAL_DEVICE_TIMEOUT_VALUE", fingerprintCapture.getTimeoutValue() + "");
        ConfigReader.setMinImageSize(fingerprintCapture.getMinImageSize() + "");
    }

    //start time out thread
    private void startTimeoutThread() {
        final int timeout = Integer.valueOf(ConfigReader.getConfigValue("ACTUAL_DEVICE_TIMEOUT_VALUE", "50"));
        elapsedSeconds = 0;
        progressBar.setMax(timeout);

        //start capture timeout thread
        captureThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Counts one step per second of sleep. With a timeout of 50, the loop leaves with
                // elapsedSeconds at 50 after about fifty seconds unless a flag ends it earlier.
                while (elapsedSeconds < timeout && !ScannerPeripheral.captureDone && !ScannerPeripheral.captureFailed) {
                    elapsedSeconds++;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setProgress(elapsedSeconds);
                        }
                    });

                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // An interrupt is only logged, and the loop keeps counting.
                        e.printStackTrace();
                    }
                }//time out reached without a capture result
                // Only a count that reached the limit ends the activity here; an exit caused by
                // the flags leaves finishing to the path that set them.
                if (elapsedSeconds >= timeout) {
                    Constants2.captureState = 1;
                    ScannerPeripheral.captureDone = false;
                    ScannerPeripheral.captureFailed = true;

                    finishWithResult(ResponseStatusCode.OPERATION_CANCEL);
                }
            }
        });

        //start timeout thread
        captureThread.start();
    }

    public void captureFingerprint(Peripheral2 device) {

        final Peripheral2 peripheral = device;
        final AtomicBoolean result = new AtomicBoolean();

        //perform this operation only when capture done
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new Callable<Boolean>() {

            @Override
            public Boolean call() throws Exception {

                return processCapture();
            }

            public Boolean processCapture() {
                String fingerprintData = peripheral.capture();
                DeviceSettings.resetStartTime();

                //return to previous activity and report success when model returns data ...
                if (!StringUtils2.isNullOrEmpty(fingerprintData) && ScannerPeripheral.captureDone) {
                    // Filled before finishWithResult, whose UI runnable reads these entries to
                    // build the FingerprintRecord.
                    resultData.put("Fingerprint", fingerprintData);
                    resultData.put("FingerType", fingerType);
                    resultData.put("Finger_NFIQ", "" + fingerNfiq);
                    resultData.put("Device_Model", peripheral.getModel());
                    resultData.put("Device_Serial", peripheral.getSerialNumber());
                    resultData.put("Fingerprint_Format", fingerprintCapture.getModel());
                    finishWithResult(ResponseStatusCode.SUCCESS);
                }

                return result.get();
            }
        });
        executor.shutdown();
    }

    //ask user to retry
    private void showReconnectDialog() {
        // Not cancelable, so the user must choose either to retry or to cancel.
        new AlertDialog.Builder(WatsonMiniFingerprintPreviewImageActivity.this).setTitle(getResources().getString(R.string.reconnect)).setMessage(getResources().getString(R.string.connect_device_message)).setCancelable(false).setPositiveButton(getResources().getString(R.string.continue_title), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                connectDevice();
            }
        }).setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cancelButton.performClick();
            }
        }).create().show();
    }

    //cancel scan operation
    public void cancelScan(Context context) {
        DeviceSettings.setPreference("WebTemp", "WebCancelScan", true, context);
        Peripheral2 peripheral = appitApp.getPeripheral();
        //if not connected connect to device
        if (peripheral == null) {
            appitApp.connectPeripheral(fingerprintCapture.getDeviceName(), fingerprintCapture.getSerialNumber());
            peripheral = appitApp.getPeripheral();
        }
        //check and cancel
        if (peripheral != null && AppConstants2.currentUrl.equals("IB Watson Mini")) {
            peripheral.cancel();
        }
    }

    //cancel current capture and restart
    public void restartCapture() {
        // Reconnecting runs configureDevice again, which clears the flags that stopCapture just
        // set.
        stopCapture();
        connectDevice();
    }

    //disconnect peripheral and set flags appropriately
    private void stopCapture() {
        // Setting failed before cancelling stops the timeout loop and makes the capture task
        // reject any returned data.
        ScannerPeripheral.captureFailed = true;
        ScannerPeripheral.captureDone = false;
        cancelScan(AppContextHolder.getActivity());
        Constants2.captureState = 12;

        // The peripheral may be cancelled twice: once inside cancelScan when the name matches, and
        // again here.
        if (appitApp.getPeripheral() != null) {
            appitApp.getPeripheral().cancel();
        }
    }

    //complete this activity
    public void finishWithResult(final ResponseStatusCode status) {
        // Posted to the UI thread because the timeout thread and the capture executor both call
        // this method.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //return to previous activity and report success when model returns data ...
                if (ResponseStatusCode.SUCCESS == status) {
                    FingerprintRecord record = new FingerprintRecord(resultData.get("Fingerprint"), resultData.get("FingerType"), resultData.get("Finger_NFIQ"), resultData.get("Device_Model"), resultData.get("Device_Serial"), resultData.get("Fingerprint_Format"));
                    // addFingerprint returns the running count for this finger type, which goes
                    // into the result map and the Kinesis event label.
                    int fingerCount = SessionData.addFingerprint(fingerType, record);
                    resultData.put("Fingerprint_Count", "" + fingerCount);
                    JSONObject jsonObject = KinesisFirehose.getEventRecordJson("","Fingerprint Capture_WatsonMini", "Fingerprint Capture_WatsonMini", "Finger(" + fingerCount + ")", "click", String.valueOf(DeviceUtils.getSecondsSinceEpoch()), DeviceUtils.formatTimestamp(System.currentTimeMillis()));
                    KinesisFirehose firehose = KinesisFirehose.getInstance(WatsonMiniFingerprintPreviewImageActivity.this);
                    firehose.saveKinesisRecords(WatsonMiniFingerprintPreviewImageActivity.this, jsonObject);
                    // The image-processing listener is preferred; without it, the SDK listener is
                    // cast to FingerprintCaptureListener.
                    if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {

                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onFingerprintCaptureFinished(resultData, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                    }else{
                        ((FingerprintCaptureListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onFingerprintCaptureFinished(resultData,ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));

                    }
                } else {
                    // Non-success statuses report an empty map, so callers get no partial data.
                    if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onFingerprintCaptureFinished(new HashMap<String, String>(), ResponseStatusCode.getResponse(status));
                    }else{
                        ((FingerprintCaptureListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onFingerprintCaptureFinished(new HashMap<String, String>(),ResponseStatusCode.getResponse(status));

                    }
                }


            }
        });
        // Called right after the runnable is queued, from whichever thread requested the result;
        // the queued report still runs on the UI thread.
        finish();
    }
}
