/*
 * Shows a full-screen fingerprint preview with a countdown bar and two buttons, and keeps the
 * screen on while it is displayed. onCreate publishes its views through static fields so other
 * code can update them, sets WebConstants.FINGERPRINT_PREVIEW_DISPLAYED, and starts a background
 * timer that ticks once per second up to the configured timeout. The capture button, the cancel
 * button and the timer each set a different pair of values on
 * DeviceImpl.isCaptureOperationComplete and DeviceImpl.isCancleBtnClick before finishing. The
 * timer loop watches those same flags so it can stop early. onDestroy clears the displayed flag
 * and recycles the preview bitmap.
 */
package com.fenmevia.peripheral.impl.morpho;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmevia.apitservicelib.R;
import com.fenmevia.apitservicelib.web.AppitJavascriptInterface;
import com.fenmevia.apitservicelib.web.WebConstants;
import com.fenmevia.appit.utils.AppConstants;
import com.fenmevia.apps.core.AppSettings;
import com.fenmevia.apps.core.Idm;

public class MorphoFingerprintPreviewImageActivity1 extends AppCompatActivity implements AppConstants {
    /**
     * Written by the timer thread and read by the runnables it posts to the UI thread.
     */
    private int progressStatus = 0;
    private ProgressBar progressBar;
    /**
     * Created with the activity on the main thread, so posted progress updates run on the UI
     * thread.
     */
    private Handler handler = new Handler();
    private Thread thread;

    /**
     * Static so outside code can fill these views during capture; they are reassigned on each
     * onCreate and still point at the last instance's views after it is destroyed.
     */
    public static ImageView m_imagePreviewImage;
    public static ImageButton mCaptureFPBtn;
    public static ImageButton mCancleFPBtn;
    public static TextView mIFIQTv;
    public static TextView mErrorTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fingerprint_preview_image_activity_old);

        WebConstants.FINGERPRINT_PREVIEW_DISPLAYED = true;

        m_imagePreviewImage = findViewById(R.id.preview_image);

        mCaptureFPBtn = findViewById(R.id.captureFpBtn);
        mCancleFPBtn = findViewById(R.id.cancleFpBtn);

        mIFIQTv = findViewById(R.id.ifiqTv);
        mErrorTv = findViewById(R.id.errorTv);

        // Starts hidden; nothing in this class shows it again.
        mCaptureFPBtn.setVisibility(View.GONE);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mCaptureFPBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks a finished capture, which also stops the timer loop at its next check.
                DeviceImpl.isCancleBtnClick = false;
                DeviceImpl.isCaptureOperationComplete = true;
                AppitJavascriptInterface.cancelScan(Idm.getActivity());
                MorphoFingerprintPreviewImageActivity1.this.finish();
            }
        });

        mCancleFPBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceImpl.isCancleBtnClick = true;
                DeviceImpl.isCaptureOperationComplete = false;
                AppitJavascriptInterface.cancelScan(Idm.getActivity());
                // 12 tells a user cancel apart from the timeout, which stores 1.
                WebConstants.scanSafetyResult = 12;
                MorphoFingerprintPreviewImageActivity1.this.finish();
            }
        });

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressStatus = 0;
        String timeoutStr = AppSettings.getString("ACTUAL_DEVICE_TIMEOUT_VALUE", "50");

        // A non-numeric setting makes Integer.valueOf throw here; with the default "50" the bar
        // has 50 steps of one second each.
        Integer timeoutInt = Integer.valueOf(timeoutStr);

        progressBar.setMax(timeoutInt);
        final int sec = timeoutInt;

        // Advances the progress bar once per second until capture ends, is cancelled or times out
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Either flag already true ends the loop before the first tick, so both must be
                // false when this screen starts.
                while (progressStatus < sec && !DeviceImpl.isCaptureOperationComplete && !DeviceImpl.isCancleBtnClick) {
                    progressStatus += 1;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setProgress(progressStatus);
                        }
                    });

                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // An interrupt ends the thread without the timeout handling below.
                        return;
                    }
                }
                // Reached only by running out the full count, e.g. 50 ticks for a timeout of 50;
                // an early exit through a flag leaves progressStatus below sec.
                if(progressStatus >= sec && !Thread.currentThread().isInterrupted()){
                    WebConstants.scanSafetyResult = 1;
                    DeviceImpl.isCaptureOperationComplete = false;
                    DeviceImpl.isCancleBtnClick = true;
                    // finish() runs on the timer thread here rather than the UI thread.
                    MorphoFingerprintPreviewImageActivity1.this.finish();
                }
            }
        });
        thread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A screen recreated after a configuration change runs its own timer.
        if (isChangingConfigurations())
            thread.interrupt();
        // Drops progress updates still queued so none of them run against the destroyed activity.
        handler.removeCallbacksAndMessages(null);

        WebConstants.FINGERPRINT_PREVIEW_DISPLAYED = false;

        // Recycle the preview bitmap
        Drawable drawable = m_imagePreviewImage.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            bitmap.recycle();
        }
    }

    /**
     * The screen can be left only through the two buttons or the timer, and each of them sets the
     * shared flags first.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled while the preview is shown
    }
}
