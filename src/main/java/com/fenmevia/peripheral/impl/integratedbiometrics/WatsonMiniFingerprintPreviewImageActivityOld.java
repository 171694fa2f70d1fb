/*
 * Shows a fingerprint preview screen during a scan, with capture and cancel buttons, a quality
 * label, an error label and a progress bar that counts down the device timeout. Its views sit in
 * public static fields so that WatsonMiniHelper's scanner callbacks can update the image, the NFIQ
 * text, the capture button and the error text. Capture and cancel each set DeviceImpl's flags,
 * which end the helper's capture wait, and then close the screen. A background thread closes it
 * with a timeout result if neither button is pressed first. FINGERPRINT_PREVIEW_DISPLAYED is set
 * in onCreate and cleared in onDestroy, so other code can tell whether the screen is up.
 */
package com.fenmevia.peripheral.impl.integratedbiometrics;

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

import androidx.appcompat.app.AppCompatActivity;

import com.fenmevia.apitservicelib.R;
import com.fenmevia.apitservicelib.web.AppitJavascriptInterface;
import com.fenmevia.apitservicelib.web.WebConstants;
import com.fenmevia.appit.utils.AppConstants;
import com.fenmevia.apps.core.AppSettings;
import com.fenmevia.apps.core.Idm;

public class WatsonMiniFingerprintPreviewImageActivityOld extends AppCompatActivity implements AppConstants {

    /**
     * These static views are assigned in onCreate and read by WatsonMiniHelper from its callbacks,
     * which check for null before touching most of them.
     */
    public static ImageButton mCaptureFPBtn;
    public static ImageButton mCancleFPBtn;
    public static ImageView m_imagePreviewImage = null;
    public static TextView mIFIQTv;
    public static TextView mErrorTv;
    private ProgressBar progressBar;
    private int progressStatus = 0;
    private Handler handler = new Handler();
    private Thread thread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Idm.setActivity(this, false);
        setContentView(R.layout.fingerprint_preview_image_activity_old);
        WebConstants.FINGERPRINT_PREVIEW_DISPLAYED = true;
        m_imagePreviewImage = (ImageView) findViewById(R.id.preview_image);
        mCaptureFPBtn = (ImageButton) findViewById(R.id.captureFpBtn);
        mCancleFPBtn = (ImageButton) findViewById(R.id.cancleFpBtn);
        mIFIQTv = (TextView) findViewById(R.id.ifiqTv);
        mErrorTv = (TextView) findViewById(R.id.errorTv);
        // The capture button starts hidden; the helper makes it visible once a preview frame
        // scores at or below WebConstants.MINIMUM_FINGER_NFIQ.
        mCaptureFPBtn.setVisibility(View.GONE);
        mCaptureFPBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting the complete flag ends the helper's wait loop, which then encodes
                // whichever frame it last kept.
                DeviceImpl.isCaptureOperationComplete = true;
                DeviceImpl.isCancleBtnClick = false;
                WatsonMiniFingerprintPreviewImageActivityOld.this.finish();
            }
        });

        mCancleFPBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cancel flag is set and the complete flag cleared so the timer thread stops
                // without also reporting a timeout.
                DeviceImpl.isCancleBtnClick = true;
                DeviceImpl.isCaptureOperationComplete = false;
                AppitJavascriptInterface.cancelScan(Idm.getActivity());
                WebConstants.scanSafetyResult = 12;
                WatsonMiniFingerprintPreviewImageActivityOld.this.finish();
            }
        });
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // The setting is a count of seconds, with a default of 50; the bar advances one step per
        // second, so its maximum equals that count. A non-numeric setting makes Integer.valueOf
        // throw NumberFormatException here.
        final int deviceTimeOut = Integer.valueOf(AppSettings.getString("ACTUAL_DEVICE_TIMEOUT_VALUE", "50"));
        progressBar.setMax(deviceTimeOut);
        // Advances the progress bar once per second and finishes the screen when the timeout is reached
        thread = new Thread(new Runnable() {
            public void run() {
                while (progressStatus < deviceTimeOut && !(DeviceImpl.isCaptureOperationComplete) && !DeviceImpl.isCancleBtnClick) {
                    progressStatus += 1;
                    // Views may only be changed on the UI thread, so each step is posted to the
                    // Handler created in onCreate on that thread.
                    handler.post(new Runnable() {
                        public void run() {
                            progressBar.setProgress(progressStatus);
                        }
                    });
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // This branch runs only when the counter ran out without capture or cancel. If
                // capture or cancel ended the loop, the flags they set are kept.
                if (progressStatus >= deviceTimeOut && !DeviceImpl.isCaptureOperationComplete && !DeviceImpl.isCancleBtnClick) {
                    // Setting complete to true also releases the helper's wait loop; the scan
                    // result is set to 1 for this timeout path.
                    WebConstants.scanSafetyResult = 1;
                    DeviceImpl.isCaptureOperationComplete = true;
                    DeviceImpl.isCancleBtnClick = false;
                    WatsonMiniFingerprintPreviewImageActivityOld.this.finish();
                }
            }
        });

        thread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WebConstants.FINGERPRINT_PREVIEW_DISPLAYED = false;
        // Only a BitmapDrawable has a bitmap to recycle; recycling frees its pixel memory once the
        // screen is gone.
        Drawable d = m_imagePreviewImage.getDrawable();
        Bitmap b = null;
        if (d instanceof BitmapDrawable) {
            BitmapDrawable bd = (BitmapDrawable) d;
            b = bd.getBitmap();
            if (b != null) {
                b.recycle();
            }
        }
    }

    @Override
    public void onBackPressed() {
    }
}
