/*
 * Preview screen that shows capture progress while capture runs elsewhere. onCreate raises
 * WebConstants.FINGERPRINT_PREVIEW_DISPLAYED, which FPScan.start() checks before asking DeviceImpl
 * to update the preview, and onDestroy clears it. The capture and cancel buttons set the static
 * DeviceImpl flags, request a scan cancel and finish the screen. A background thread ticks the
 * progress bar once a second and, on timeout, sets scanSafetyResult to 1 and marks the run
 * cancelled. The preview views are static so other code can fill them in.
 */
package com.fenmevia.peripheral.impl.futronic;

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

public class FutronicFingerprintPreviewImageActivityOld extends AppCompatActivity implements AppConstants {
    public static ImageView m_imagePreviewImage;
    public static TextView mIFIQTv, mErrorTv;
    public static ImageButton mCaptureFPBtn, mCancleFPBtn;

    private ProgressBar progressBar;
    private int progressStatus = 0;

    private Thread thread;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Idm.setActivity(this, false);
        setContentView(R.layout.fingerprint_preview_image_activity_old);
        // Must be true before the scan loop reaches its preview check, or the preview text is not
        // set.
        WebConstants.FINGERPRINT_PREVIEW_DISPLAYED = true;
        m_imagePreviewImage = (ImageView) findViewById(R.id.preview_image);
        mCaptureFPBtn = (ImageButton) findViewById(R.id.captureFpBtn);
        mCancleFPBtn = (ImageButton) findViewById(R.id.cancleFpBtn);
        mIFIQTv = (TextView) findViewById(R.id.ifiqTv);
        mErrorTv = (TextView) findViewById(R.id.errorTv);
        mCaptureFPBtn.setVisibility(View.GONE);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mCaptureFPBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Complete with no cancel is read as a finished capture. The cancel request makes
                // the running scan loop stop and return.
                DeviceImpl.isCancleBtnClick = false;
                DeviceImpl.isCaptureOperationComplete = true;
                AppitJavascriptInterface.cancelScan(Idm.getActivity());
                finish();
            }
        });

        mCancleFPBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DeviceImpl.isCancleBtnClick = true;
                DeviceImpl.isCaptureOperationComplete = false;
                AppitJavascriptInterface.cancelScan(Idm.getActivity());
                // Result code 12 marks a user cancel, unlike 1 for a timeout and 2 for an open
                // failure in FPScan.
                WebConstants.scanSafetyResult = 12;
                finish();
            }
        });

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // The stored value is the number of one-second ticks. The default "50" gives about 50
        // seconds, and a non-numeric value throws here.
        final int timeOut = Integer.valueOf(AppSettings.getString("ACTUAL_DEVICE_TIMEOUT_VALUE", "50"));
        progressStatus = 0;
        progressBar.setMax(timeOut /* maximum progress */);
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Ends early once either button sets its flag; otherwise it runs until the tick
                // limit.
                while (progressStatus < timeOut && !DeviceImpl.isCaptureOperationComplete && !DeviceImpl.isCancleBtnClick) {
                    progressStatus += 1;
                    // Update the progress bar
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setProgress(progressStatus);
                        }
                    });
                    try {
                        // Sleep for one second.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // Returning on interrupt keeps a destroyed screen's timer from reporting a
                        // timeout.
                        return;
                    }
                }
                // The interrupt check covers an interrupt that arrives after the last sleep.
                if (progressStatus >= timeOut && !Thread.currentThread().isInterrupted()) {
                    WebConstants.scanSafetyResult = 1;
                    DeviceImpl.isCaptureOperationComplete = false;
                    DeviceImpl.isCancleBtnClick = true;
                    finish();
                }
            }
        });
        thread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared first so the scan loop stops updating views that are going away.
        WebConstants.FINGERPRINT_PREVIEW_DISPLAYED = false;
        // A screen recreated after a configuration change runs its own timer.
        if (isChangingConfigurations())
            thread.interrupt();
        Drawable drawable = m_imagePreviewImage.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().recycle();
        }
    }

    @Override
    public void onBackPressed() {
    }
}
