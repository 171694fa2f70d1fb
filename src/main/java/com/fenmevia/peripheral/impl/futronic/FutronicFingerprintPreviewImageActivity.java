/*
 * Screen that captures one fingerprint. onCreate reads limits from the "FINGERPRINT_CONFIG"
 * bundle, then reuses a ready Futronic peripheral or connects and probes one. startCapture runs
 * the blocking capture on a single-thread executor and, in parallel, a countdown thread that ticks
 * the progress bar once a second. The capture button, the cancel button and the countdown each set
 * the static flags on FutronicFingerprintCapture (and the "WebCancelScan" preference) to end the
 * run. finishWithResult then reports to the SDK listener on the UI thread and closes the screen.
 * Capture settings pass to the device code through static Constants2, AppConstants2 and
 * ConfigReader values.
 */
package com.fenmevia.peripheral.impl.futronic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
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
import com.fenmevia.storage.DeviceSettings;
import com.fenmevia.fingerprintcapture.FingerprintDevice;
import com.fenmevia.fingerprintcapture.FingerprintRecord;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.imageprocessing.AppitApp;
import com.fenmevia.imageprocessing.R;
import com.fenmevia.imageprocessing.SessionData;

import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class FutronicFingerprintPreviewImageActivity extends AppCompatActivity {
    private final String logTag = "Fingerprint Futronic";
    /**
     * Static views, so they stay reachable through the class after the screen is gone. Only the
     * latest screen's views are held.
     */
    public static ImageView previewImage;
    public static TextView ifiqTextView, errorTextView;
    public static ImageButton captureButton, cancelButton;
    private ProgressBar progressBar;
    private int progressStatus = 0;
    /**
     * Defaults used when the bundle lacks the matching key; fingerNfiq is filled from the capture
     * button's tag.
     */
    private int fingerNfiq, nfiqThreshold =3, deviceTimeout = 50, minImageSize = 20;
    private String deviceType = "", fingerType ="";
    private com.fenmevia.fingerprintcapture.FingerprintDevice captureConfig;
    private HashMap<String, String> fingerprintResult =  new HashMap<>();
    private Bundle intentExtras;
    private AppitApp app;
    private Activity activity;

    private Thread thread;
    /**
     * Volatile because both the countdown thread and the capture task read it to avoid reporting
     * for a screen that is being rebuilt.
     */
    private volatile boolean recreated;
    /**
     * Created while the activity's fields are set up on the main thread, so runnables posted to it
     * update the progress bar on the UI thread.
     */
    private Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppContextHolder.setActivity(this, false);
        setContentView(R.layout.fingerprint_preview_image_activity);
        setTitle(R.string.capture_fingerprint);
        DeviceUtils.init();

        // The bundle must be present; a missing "FINGERPRINT_CONFIG" extra fails at the next line.
        intentExtras= getIntent().getBundleExtra("FINGERPRINT_CONFIG");
        fingerType = intentExtras.getString("FINGER_TYPE", fingerType);
        nfiqThreshold = intentExtras.getInt("FINGERPRINT_NFIQ", nfiqThreshold);
        deviceTimeout= intentExtras.getInt("FINGERPRINT_DEVICE_TIMEOUT", deviceTimeout);
        minImageSize= intentExtras.getInt("FINGERPRINT_MIN_IMAGESIZE",minImageSize);
        deviceType = AppConstants2.jpegFormat;
        activity = this;
        app = (AppitApp) getApplicationContext();
        captureConfig = new FingerprintDevice(com.fenmevia.fingerprintcapture.FingerprintDevice.FUTRONIC_LABEL, deviceTimeout,
                minImageSize, nfiqThreshold, true, deviceType);
        Constants2.previewEnabled = true;
        previewImage = (ImageView) findViewById(R.id.preview_image);
        captureButton = (ImageButton) findViewById(R.id.captureFpBtn);
        cancelButton = (ImageButton) findViewById(R.id.cancleFpBtn);
        ifiqTextView = (TextView) findViewById(R.id.ifiqTv);
        errorTextView = (TextView) findViewById(R.id.errorTv);
        captureButton.setVisibility(View.GONE);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flags are set before the cancel preference is written. That way the capture
                // returning in readFingerprint already sees captureDone true and reports success.
                // The tag must hold an Integer by now, because a null tag fails on unboxing.
                fingerNfiq = (Integer) ifiqTextView.getTag();
                FutronicFingerprintCapture.cancelled = false;
                FutronicFingerprintCapture.captureDone = true;
                sendCancelScan(AppContextHolder.getActivity());
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelCapture();
                finishWithResult(ResponseStatusCode.OPERATION_CANCEL);
            }
        });

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        com.fenmevia.peripheral.Peripheral2 peripheral= app.getPeripheral();
        // An already connected and ready Futronic peripheral skips connecting and the probe
        // capture.
        if(peripheral!=null && peripheral.isReady() && peripheral.isConnected() && peripheral instanceof FutronicFingerprintCapture){
            startCapture(peripheral);
        }else{
            connectAndCapture();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen recreated after a configuration change runs its own capture and countdown.
        recreated = isChangingConfigurations();
        Constants2.previewEnabled = false;
        Drawable drawable = previewImage.getDrawable();
        // Only a bitmap-backed drawable is recycled to free its pixels; other drawables are left
        // alone.
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().recycle();
        }
    }
    
    /**
     * Settings and the cancel preference are reset before connecting, so the probe capture runs
     * with a clean state. The probe blocks the calling thread until its single capture returns. If
     * any check fails, the reconnect dialog offers another attempt through this same method.
     */
    private void connectAndCapture() {
        initCaptureSettings();
        boolean isConnected= app.connectPeripheral(captureConfig.getDeviceName(), captureConfig.getSerialNumber());
        com.fenmevia.peripheral.Peripheral2 peripheral = app.getPeripheral();
        if(isConnected && peripheral!=null && peripheral.isConnected() && peripheral.isReady() && probeDevice(peripheral)){
            Toast.makeText(activity, getResources().getString(R.string.device_connected), Toast.LENGTH_LONG).show();
            startCapture(peripheral);
        }else {
            showReconnectDialog();
        }
    }
    private void startCapture(com.fenmevia.peripheral.Peripheral2 peripheral) {
        // Run again after the probe, because the probe's capture may have changed the shared flags
        // and timeout value. The peripheral's own image format then replaces the model value set
        // here.
        initCaptureSettings();
        AppConstants2.currentValue = peripheral.getImageFormat();
        // readFingerprint returns at once; the countdown starts immediately after and runs
        // alongside the capture.
        readFingerprint(peripheral);
        startTimeoutThread();
    }
    private void initCaptureSettings() {
        DeviceSettings.setPreference("WebTemp", "WebCancelScan", Boolean.valueOf(false), AppContextHolder.getContext());
        FutronicFingerprintCapture.cancelled = false;
        FutronicFingerprintCapture.captureDone = false;
        ConfigReader.setValue("deviceType", captureConfig.getDeviceName());
        AppConstants2.currentUrl = captureConfig.getDeviceName();
        // Each captureConfig value is copied into the matching static field that the capture code
        // reads.
        AppConstants2.initialized = captureConfig.isTimeoutEnabled();
        AppConstants2.currentValue = captureConfig.getModel();
        Constants2.nfiqThreshold = captureConfig.getConnectionType();
        Constants2.fingerprintEnabled = true;
        Constants2.captureOffsetX = 0;
        Constants2.captureOffsetY = 0;
        ConfigReader.setValue("ACTUAL_DEVICE_TIMEOUT_VALUE", ""+captureConfig.getTimeoutValue());
        ConfigReader.setMinImageSize(""+captureConfig.getMinImageSize());
    }
    private void startTimeoutThread() {
        // The configured value is a count of one-second ticks. For example, "50" allows about 50
        // seconds and sets the bar's maximum to 50. A non-numeric value makes Integer.valueOf
        // throw here.
        final int timeout = Integer.valueOf(ConfigReader.getValue("ACTUAL_DEVICE_TIMEOUT_VALUE", "50"));
        progressStatus = 0;
        progressBar.setMax(timeout /* maximum progress */);
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Ends early when the capture is done, a cancel is recorded or the screen is being
                // recreated; otherwise it ends after timeout ticks.
                while (progressStatus < timeout && !FutronicFingerprintCapture.captureDone && !FutronicFingerprintCapture.cancelled && !recreated) {
                    progressStatus += 1;
                    // Update the progress bar
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Reads the field when the runnable runs, so the bar shows the latest
                            // count, not the count at posting time.
                            progressBar.setProgress(progressStatus);
                        }
                    });
                    try {
                        // Sleep for one second.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // An interrupt is only printed; the loop keeps counting.
                        e.printStackTrace();
                    }
                }
                // Only a real timeout gets here with progressStatus at the limit. It marks the run
                // cancelled, so the capture task skips reporting, and then reports
                // OPERATION_CANCEL itself.
                if (progressStatus >= timeout && !recreated) {
                    Constants2.captureState = 1;
                    FutronicFingerprintCapture.captureDone = false;
                    FutronicFingerprintCapture.cancelled = true;
                    finishWithResult(ResponseStatusCode.OPERATION_CANCEL);
                }
            }
        });
        thread.start();
    }

    /**
     * Runs one capture with the timeout value briefly set to "1" and treats capture state 1 or 0
     * as a working device. The caller blocks on get(), and any failure there returns false.
     */
    public Boolean probeDevice(final com.fenmevia.peripheral.Peripheral2 peripheral){
        final AtomicBoolean result= new AtomicBoolean();
        final ExecutorService probeExecutor = Executors.newSingleThreadExecutor();
        Future probeFeature= probeExecutor.submit(new Callable() {
            @Override
            public Object call() throws Exception {
                return probe();
            }
            public Boolean probe(){
                String currentTimeOutvalue= "";
                try{
                    // With no stored value, "50" is written and later restored, so the probe
                    // leaves a usable timeout behind. A stored value such as "30" goes to "1" for
                    // the probe and back to "30".
                    if(StringUtils2.isEmpty(ConfigReader.getValue("ACTUAL_DEVICE_TIMEOUT_VALUE", ""))) {
                        ConfigReader.setValue("ACTUAL_DEVICE_TIMEOUT_VALUE", "50");
                        currentTimeOutvalue = "50";
                    } else {
                        currentTimeOutvalue = ConfigReader.getValue("ACTUAL_DEVICE_TIMEOUT_VALUE", "");
                    }
                    ConfigReader.setValue("ACTUAL_DEVICE_TIMEOUT_VALUE", "1");
                    if (peripheral != null) {
                        peripheral.capture();
                        if (Constants2.captureState == 1 || Constants2.captureState == 0) {
                            result.set(true);
                        }
                    }
                }catch(Exception e){
                    // A throwing capture leaves result false, but the restore below still runs.
                    Log.e(logTag, String.valueOf(e.getMessage()));
                }
                ConfigReader.setValue("ACTUAL_DEVICE_TIMEOUT_VALUE", currentTimeOutvalue);
                return result.get();
            }
        });
        probeExecutor.shutdown();
        try {
            return (Boolean)probeFeature.get();
        } catch (Exception e) {
            return false;
        }
    }
    /**
     * Submits the blocking capture and returns without waiting. The task decides whether to report
     * based on the flags set by whichever path ended the capture.
     */
    public void readFingerprint(final com.fenmevia.peripheral.Peripheral2 peripheral){
        final AtomicBoolean result= new AtomicBoolean();
        final ExecutorService readExecutor = Executors.newSingleThreadExecutor();
        readExecutor.submit(new Callable() {
            @Override
            public Object call() throws Exception {
                return readResult();
            }
            public Boolean readResult(){
                String fpImage = null;
                try {
                    fpImage = peripheral.capture();
                    // Only reached when capture() does not throw.
                    DeviceSettings.resetStartTime();
                } catch (Exception e) {
                    Log.e(logTag, "capture failed", e);
                }
                // Success needs a non-empty image and captureDone, which only the capture button
                // sets. A cancel or timeout leaves captureDone false, so this task stays silent
                // because those paths report themselves.
                if (!recreated && !StringUtils2.isEmpty(fpImage) && FutronicFingerprintCapture.captureDone) {
                    fingerprintResult.put("Fingerprint", fpImage);
                    fingerprintResult.put("FingerType", fingerType);
                    fingerprintResult.put("Finger_NFIQ", "" + fingerNfiq);
                    fingerprintResult.put("Device_Model", peripheral.getModel());
                    fingerprintResult.put("Device_Serial", peripheral.getSerialNumber());
                    fingerprintResult.put("Fingerprint_Format", captureConfig.getModel());
                    finishWithResult(ResponseStatusCode.SUCCESS);
                } else if (!recreated && FutronicFingerprintCapture.captureDone) {
                    // The countdown has already stopped, so a missing image is reported here.
                    finishWithResult(ResponseStatusCode.OPERATION_CANCEL);
                }
                return result.get();
            }
        });
        readExecutor.shutdown();
    }
    private void showReconnectDialog() {
        // Not cancelable, so the user must choose. Continue retries the connect; Cancel reuses the
        // cancel button's handler to report OPERATION_CANCEL.
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.reconnect))
                .setMessage(getResources().getString(R.string.connect_device_message))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.continue_title), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        connectAndCapture();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        cancelButton.performClick();
                    }
                })
                .create();
        dialog.show();
    }
    public void sendCancelScan(Context appContext) {
        // Writes true to the preference that initCaptureSettings resets to false at the start of
        // each run.
        DeviceSettings.setPreference("WebTemp", "WebCancelScan", Boolean.valueOf(true), appContext);
    }

    /**
     * Marks the current run cancelled, then connects again. initCaptureSettings inside
     * connectAndCapture clears the flags for the new run.
     */
    public void retryCapture() {
        cancelCapture();
        connectAndCapture();
    }

    private void cancelCapture() {
        FutronicFingerprintCapture.cancelled = true;
        FutronicFingerprintCapture.captureDone = false;
        sendCancelScan(AppContextHolder.getActivity());
        // State 12 is left for the capture code to read after a user cancel.
        Constants2.captureState = 12;
    }

    /**
     * The report is posted to the UI thread and finish() is called right away. The reporting
     * runnable still runs after the screen starts finishing, and this method may be called from a
     * background thread.
     */
    public void finishWithResult(final ResponseStatusCode status){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(ResponseStatusCode.SUCCESS == status){
                    final com.fenmevia.fingerprintcapture.FingerprintRecord fpRecord = new FingerprintRecord(fingerprintResult.get("Fingerprint"), fingerprintResult.get("FingerType"), fingerprintResult.get("Finger_NFIQ"), fingerprintResult.get("Device_Model"),
                            fingerprintResult.get("Device_Serial"),  fingerprintResult.get("Fingerprint_Format"));
                    // The session returns the running count of stored fingerprints, which is added
                    // to the result map and used in the event's label.
                    int fingerCount= SessionData.addFingerprint(fingerType, fpRecord);
                    fingerprintResult.put("Fingerprint_Count",  "" + fingerCount);
                    JSONObject fpEventJson = KinesisFirehose.getEventRecordJson("",
                            "Fingerprint Capture_Futronic",
                            "Fingerprint Capture_Futronic",
                            "Finger(" + fingerCount + ")", "click",
                            com.fenmevia.graphics.DeviceUtils.getElapsedTime()+"", com.fenmevia.graphics.DeviceUtils.formatTimestamp(System.currentTimeMillis()));
                    KinesisFirehose.getInstance(FutronicFingerprintPreviewImageActivity.this).saveKinesisRecords(FutronicFingerprintPreviewImageActivity.this, fpEventJson);

                    // The image-processing listener gets the result when one is registered;
                    // otherwise the SDK response listener is cast to FingerprintCaptureListener
                    // and used instead.
                    if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null)
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onFingerprintCaptureFinished(fingerprintResult, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                    else
                        ((FingerprintCaptureListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onFingerprintCaptureFinished(fingerprintResult, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                }else{
                    // Non-success results send an empty map along with the status.
                    if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null)
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onFingerprintCaptureFinished(new HashMap<String, String>(), ResponseStatusCode.getResponse(status));
                    else
                        ((FingerprintCaptureListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onFingerprintCaptureFinished(new HashMap<String, String>(), ResponseStatusCode.getResponse(status));
                }
            }
        });
        finish();
    }

    /**
     * Back does nothing, so the screen closes only through a result, the buttons or the countdown.
     */
    @Override
    public void onBackPressed() {
    }

}
