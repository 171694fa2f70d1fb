/*
 * Drives a document scan from the OpenCV camera preview. Each preview frame in onCameraFrame goes
 * to a GoodImageDetectorThread, which checks image quality, and to a BestOfTemplateDetectorThread,
 * which reports the matching template through onTemplateFound; both share mFrameQueue with the
 * DataExtractorThread workers. A UI runnable polls the quality thread every 100 ms, draws
 * warnings, overlay and progress, requests a still picture and, once capture has finished,
 * publishes the result through static fields of the command handlers and closes the activity. In
 * high-resolution mode a single still is cropped, scaled and stored instead. onPause tears
 * everything down on a background thread, and restartAfterPause rebuilds the camera and updater
 * only after that thread has finished and the activity is resumed.
 */
package com.fenmevia.acquisitionapp.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.fenmevia.acquisitionapp.imageprocessing.BestOfTemplateDetectorThread;
import com.fenmevia.acquisitionapp.imageprocessing.DataExtractorThread;
import com.fenmevia.acquisitionapp.imageprocessing.GoodImageDetectorThread;
import com.fenmevia.acquisitionapp.imageprocessing.ImageUtilsOld;
import com.fenmevia.acquisitionapp.imageprocessing.containers.Frame;
import com.fenmevia.acquisitionapp.template.AcquisitionSettings;
import com.fenmevia.acquisitionapp.template.ProcessedImages;
import com.fenmevia.acquisitionapp.template.XmlTemplate;
import com.fenmevia.acquisitionapp.views.OpenCVCameraView;
import com.fenmevia.acquisitionapp.views.OverlayView1;
import com.fenmevia.apitservicelib.R;
import com.fenmevia.apitservicelib.dialog.InformSpinnerDialog;
import com.fenmevia.apitservicelib.web.BaseCommandHandler;
import com.fenmevia.apitservicelib.web.ImageProcessingCommandHandler;
import com.fenmevia.apitservicelib.web.ImageProcessingResultCommandHandler;
import com.fenmevia.apitservicelib.web.WebUtils;
import com.fenmevia.appit.utils.Constants;
import com.fenmevia.appit.utils.FileUtils;
import com.fenmevia.appit.utils.LogUtils;
import com.fenmevia.appit.utils.StringUtil;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.idcs.commons.HandyLogger;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.opencv.android.CameraBridgeViewBase;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.imgcodecs.Imgcodecs;

/**
 * Registers itself as listener for every camera and worker callback: preview frames and camera
 * start/stop, touch-to-focus, autofocus completion, still-picture data and the template match
 * reported by the detector thread.
 */
public class TemplateScannerActivity extends AppCompatActivity
        implements CameraBridgeViewBase.CvCameraViewListener2, View.OnTouchListener, Camera.AutoFocusCallback,
        Camera.PictureCallback, BestOfTemplateDetectorThread.TemplateFoundListener {
    /**
     * Static, so the value outlives the activity. IsCaptureImageEnable is reset when the activity
     * is created and assigned again only in high-resolution mode.
     */
    public static boolean IsCurrentlyLandscape = true;
    /**
     * Prefix joined with ProcessedImages.PROCESSED_IMAGE to build the key under which
     * onPictureTaken stores the high-resolution image in XmlTemplate.RESPONSE_IMAGE_MAP.
     */
    public static String currentSourcePSGFKey = "";
    /**
     * When true, capture is manual: onCameraViewStarted starts no quality thread, frames are not
     * passed to one, the live readouts are hidden, and onPictureTaken advances the progress bar
     * itself.
     */
    public static boolean IsCaptureImageEnable = false;

    private static final String TAG = "DocScanner::MainActivity";
    public static final String TEMPLATE_IMAGE_PROCESSING_BUNDLE = "TEMPLATE_IMAGE_PROCESSING_BUNDLE";
    /**
     * Package-visible and reassigned at runtime: releaseActivityResources and the
     * non-high-resolution path of onPictureTaken set it to null, so any use after start must check
     * it.
     */
    OpenCVCameraView mOpenCvCameraView;
    OverlayView1 mOverlay;

    private TextView mExtraInfoTextView;
    private TextView mLog;
    private TextView mTemplateName;

    private GoodImageDetectorThread mGoodImageDetectorThread;
    /**
     * While an autofocus request is pending, onCameraFrame stops feeding frames to the quality
     * thread; autoFocus sets it and onAutoFocus clears it.
     */
    private AtomicBoolean mIsAutoFocusing = new AtomicBoolean(false);
    /**
     * Blocks a second takePicture call until the worker started by onPictureTaken has processed
     * the current still.
     */
    protected AtomicBoolean mIsTakingHighResolutionPicture = new AtomicBoolean(false);
    /**
     * Set once a still picture has been processed; the two closing branches of the UI updater wait
     * for it before disabling the camera or finishing.
     */
    protected AtomicBoolean mHighResolutionPictureTaken = new AtomicBoolean(false);
    /**
     * Shared between the quality thread, which receives it in its constructor, the extractor
     * threads, and onPictureTaken, which offers the full-resolution frame; the concurrent queue
     * lets these different threads add and remove frames without extra locking.
     */
    private Queue<Frame> mFrameQueue = new ConcurrentLinkedQueue<>();
    /**
     * Vector gives synchronized add and clear, because the list is filled on the camera start
     * callback, iterated by the UI updater and cleared by the pause thread.
     */
    public Vector<DataExtractorThread> mDataExtractorThreads = new Vector<DataExtractorThread>();

    /**
     * Centered rectangle, in camera-frame pixels, inside which documents are searched; empty until
     * onCameraViewStarted or onTemplateFound computes it from a template's aspect ratio.
     */
    private Rect mSearchRoi = new Rect();

    /**
     * Captured once per activity instance and passed to the extractor threads and into the output
     * file names, so every file written by one scan session shares the same time stamp.
     */
    private String mThreadStartTime = "" + System.currentTimeMillis();
    private AcquisitionSettings mAcquisitionSettings;

    /**
     * Latch that lets the final save-and-finish block of the UI updater run only once, even though
     * the updater keeps polling every 100 ms.
     */
    private boolean mIsAllFinished = false;

    /**
     * Candidate templates loaded from the intent; the first one sizes the initial search area, and
     * more than one makes onCameraFrame start the template detector.
     */
    List<XmlTemplate> mXmlTemplates = new Vector<XmlTemplate>();
    /**
     * The template currently selected; null until the detector reports a match, except in
     * high-resolution mode, where loadXmlTemplates creates it directly from the requested output
     * size.
     */
    XmlTemplate mXmlTemplate = null;

    /**
     * Chosen on the first camera start and kept for the life of the instance, so later restarts
     * after a pause reuse the same still-picture resolution.
     */
    private Camera.Size mPictureSize = null;
    private int mOpenCvCameraViewWidth;
    private int mOpenCvCameraViewHeight;
    /**
     * Ratio between on-screen overlay pixels and camera-frame pixels; every overlay rectangle
     * built from frame sizes is multiplied by it.
     */
    private float mOpenCvCameraViewScale;
    private View mProcessingDocumentLayout;
    /**
     * Selects what the UI updater shows after capture: the scrolling log when true, the spinner
     * dialog when false. Only the environment branch of loadXmlTemplates overwrites the default.
     */
    private boolean isDebuggableMode = true;
    private ProgressBar mProgressBar;
    /**
     * Delay in seconds before the manual capture button appears in high-resolution mode; onCreate
     * multiplies it by 1000 for the timer, so 10 gives 10000 ms.
     */
    public static int imageCaptureButtonEnableTime = 10;

    /**
     * Requested output size in high-resolution mode, read from the intent; the rotate button
     * copies these two values onto the template, swapped or not depending on orientation.
     */
    private int highResolutionImageWidth;
    private int highResolutionImageHeight;

    private boolean highResolutionImageMode = false;
    private boolean highResolutionImageModePortrait = false;
    private ImageButton captureImageBtn;
    private ImageButton exitImageBtn;
    private ImageButton exitPortraitImageBtn;
    private ImageButton rotateImageBtn;
    private ImageButton rotatePortraitImageBtn;

    /**
     * Spinner dialog shown while a capture is processed; every exit path tries to dismiss it
     * before finishing.
     */
    InformSpinnerDialog myInstance = new InformSpinnerDialog();
    FragmentManager fm = getSupportFragmentManager();

    /**
     * Hex colour strings without the leading '#'; onCreate prefixes '#' before parsing them and
     * falls back to 0 when a string is empty or fails to parse.
     */
    private String id_outline_color = "FFAD36";
    private String detected_id_outline_color = "6EB24C";
    private String id_outside_outline_color = "487D95";
    private String detected_id_outside_outline_color = "FFFFFF";
    /**
     * Opacity as a fraction from 0 to 1; onCreate scales it by 255 for Paint.setAlpha, so 1
     * becomes 255 and 0.5 would become 127.
     */
    private float id_outline_alpha = 1;
    private float detected_id_outline_alpha = 1;
    private float id_outside_outline_alpha = 1;
    private float detected_id_outside_outline_alpha = 1;
    private int detectediIOutsideOutlineColor = 0;

    /**
     * Number of good frames to reach before the UI updater stops the quality thread and takes the
     * still picture; it is also the progress bar maximum. Being static, the value of 1 set by
     * loadXmlTemplates in manual-capture mode remains for the rest of the process.
     */
    public static int IMAGE_TO_ACQUIRE = 5;
    private BestOfTemplateDetectorThread mTemplateDetectorThread;
    /**
     * Kept so onDestroy can cancel the delayed reveal of the capture button.
     */
    private Timer mCaptureButtonTimer;
    /**
     * The teardown thread started by the latest onPause; restartAfterPause compares against it to
     * ignore completions from older pauses.
     */
    private Thread mPauseThread;
    /**
     * Tells the pause thread's completion callback whether the activity has been resumed since, so
     * the camera is restarted only while the activity is in the foreground.
     */
    private boolean mIsResumed = false;


    /**
     * Logs each new instance; all setup happens in onCreate.
     */
    public TemplateScannerActivity() {
        HandyLogger.debug("TEMPLATE_SCANNER:: Instantiated new " + this.getClass());
    }

    /**
     * The order is required: views are looked up before loadXmlTemplates, which changes the
     * capture and rotate buttons and the progress bar, and loadAcquisitionSettings runs first
     * because loadXmlTemplates writes into mAcquisitionSettings.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is static and keeps the previous instance's value, so it is cleared here and
        // set again only by loadXmlTemplates in high-resolution mode.
        IsCaptureImageEnable = false;

        // Keep the screen from turning off
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.id_validation_main_layout);
        getSupportActionBar().hide();

        mOpenCvCameraView = (OpenCVCameraView) findViewById(R.id.camera_surface_view);
        mOpenCvCameraView.setCvCameraViewListener(this);

        mOverlay = (OverlayView1) findViewById(R.id.overlay_view);

        mExtraInfoTextView = (TextView) findViewById(R.id.extraInfoTextMessage);
        mIntensity = (TextView) findViewById(R.id.intensityOverlay);
        mTemplateName = (TextView) findViewById(R.id.templateNameOverlay);
        mProgressBar = (ProgressBar) findViewById(R.id.scanningProgressBar);
        // Set before loadXmlTemplates, which may lower the maximum to 1 for manual capture.
        mProgressBar.setMax(IMAGE_TO_ACQUIRE);
        mOverlay.borderStrokeWidth = 20;
        // Layout shown while the captured document is processed
        mProcessingDocumentLayout = findViewById(R.id.processingDocumentLayout);

        mLog = (TextView) findViewById(R.id.logView);
        mLog.setMovementMethod(new ScrollingMovementMethod());

        exitImageBtn = (ImageButton) findViewById(R.id.exit);
        exitPortraitImageBtn = (ImageButton) findViewById(R.id.exit_portrait);
        // Both exit buttons share one handler: the portrait button forwards its click to the
        // landscape one.
        exitPortraitImageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitImageBtn.callOnClick();
            }
        });
        exitImageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores result code 9 in both static handler fields before closing, so a user
                // exit is reported the same way as other results.
                BaseCommandHandler.mResult = 9;
                ImageProcessingResultCommandHandler.RESPONSE_CODE = 9;
                // Any exception from dismissing the dialog is ignored so that finish() always
                // runs.
                try {
                    myInstance.dismiss();
                } catch (Exception e) {

                }
                finish();
            }
        });

        rotateImageBtn = (ImageButton) findViewById(R.id.rotate_btn);
        rotatePortraitImageBtn = (ImageButton) findViewById(R.id.rotate_btn_portrait);

        rotatePortraitImageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rotateImageBtn.callOnClick();
            }
        });
        // Switches between landscape and portrait: flips the static flag, swaps the template's
        // width and height, and calls onTemplateFound again so the search area and overlay are
        // recalculated for the new aspect ratio. With the defaults of 830 by 1170, portrait gives
        // width 1170 and height 830. It then swaps which exit and rotate buttons are visible. It
        // reads mXmlTemplate, which loadXmlTemplates creates in high-resolution mode.
        rotateImageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("Scan: rotate click isLandscape : " + IsCurrentlyLandscape);
                if (IsCurrentlyLandscape) {
                    IsCurrentlyLandscape = false;
                    mXmlTemplate.height = highResolutionImageWidth;
                    mXmlTemplate.width = highResolutionImageHeight;
                    onTemplateFound(mXmlTemplate);
                    rotatePortraitImageBtn.setVisibility(View.VISIBLE);
                    rotateImageBtn.setVisibility(View.GONE);
                    exitImageBtn.setVisibility(View.GONE);
                    exitPortraitImageBtn.setVisibility(View.VISIBLE);
                } else {
                    IsCurrentlyLandscape = true;
                    mXmlTemplate.height = highResolutionImageHeight;
                    mXmlTemplate.width = highResolutionImageWidth;
                    onTemplateFound(mXmlTemplate);
                    rotatePortraitImageBtn.setVisibility(View.GONE);
                    rotateImageBtn.setVisibility(View.VISIBLE);
                    exitImageBtn.setVisibility(View.VISIBLE);
                    exitPortraitImageBtn.setVisibility(View.GONE);
                }

            }
        });


        // Manual capture requests a still only after a template has been selected; otherwise it
        // shows a toast.
        captureImageBtn = (ImageButton) findViewById(R.id.capture_btn);
        captureImageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mXmlTemplate != null) {
                    takePicture();
                } else {
                    Toast.makeText(TemplateScannerActivity.this, "Template not detected.", Toast.LENGTH_LONG).show();
                }

            }
        });
        // Settings must exist before templates are loaded, because loadXmlTemplates copies the
        // high-resolution flag into them.
        loadAcquisitionSettings();
        loadXmlTemplates();

        // Manual capture already shows the button, so only the readout is hidden. In automatic
        // high-resolution mode a timer reveals the button later, giving automatic capture
        // imageCaptureButtonEnableTime seconds first.
        if(IsCaptureImageEnable){
            mIntensity.setVisibility(View.INVISIBLE);
        }else{
            if(highResolutionImageMode) {
                TimerTask hourlyTask = new TimerTask() {
                    @Override
                    public void run() {
                        visibleCaptureButton();
                    }
                };

                Timer timer = new Timer();
                mCaptureButtonTimer = timer;
                // The task runs on the timer's own thread; visibleCaptureButton moves the UI work
                // onto the UI thread.
                timer.schedule(hourlyTask, imageCaptureButtonEnableTime * 1000);
            }
        }

        // The camera view is enabled, and touch focus attached, only when OpenCV initializes.
        // Without it no camera start callback arrives, so no worker thread is ever started.
        if (OpenCVLoader.initDebug()) {
            mOpenCvCameraView.enableView();
            mOpenCvCameraView.setOnTouchListener(this);
        }

        // Each colour stays 0 when its string is empty or Color.parseColor throws on a malformed
        // value; the failure is only logged.
        int idOutlineColor = 0, detectedIdOutlineColor = 0, idOutsideOutlineColor = 0;
        try {
            if (!StringUtil.isEmpty(id_outline_color))
                idOutlineColor = Color.parseColor("#" + id_outline_color);
        } catch (Exception e) {
            LogUtils.printDebugLog(TAG, "Unable to parse face_outline_color " + e);
        }
        try {
            if (!StringUtil.isEmpty(detected_id_outline_color))
                detectedIdOutlineColor = Color.parseColor("#" + detected_id_outline_color);
        } catch (Exception e) {
            LogUtils.printDebugLog(TAG, "Unable to parse detected_id_outline_color " + e);
        }
        try {
            if (!StringUtil.isEmpty(id_outside_outline_color))
                idOutsideOutlineColor = Color.parseColor("#" + id_outside_outline_color);
        } catch (Exception e) {
            LogUtils.printDebugLog(TAG, "Unable to parse id_outside_outline_color " + e);
        }
        try {
            if (!StringUtil.isEmpty(detected_id_outside_outline_color))
                detectediIOutsideOutlineColor = Color.parseColor("#" +
                        detected_id_outside_outline_color);
        } catch (Exception e) {
            LogUtils.printDebugLog(TAG, "Unable to parse detected_id_outside_outline_color" + e);
        }

        // Applies the parsed colours and scales each opacity fraction to 0–255.
        mOverlay.mBorderPaint.setColor(idOutlineColor);
        mOverlay.mBorderPaint.setAlpha((int) (id_outline_alpha * 255)); //Set alpha: 0 to 255
        mOverlay.mDetectedBorderPaint.setColor(detectedIdOutlineColor);
        mOverlay.mDetectedBorderPaint.setAlpha((int) (detected_id_outline_alpha * 255)); //Set alpha: 0 to 255
        mOverlay.mBorderOutsidePaint.setColor(idOutsideOutlineColor);
        mOverlay.mBorderOutsidePaint.setAlpha((int) (id_outside_outline_alpha * 255)); //Set alpha: 0 to 255
        mOverlay.mBlurInsideRectangle = false;
    }

    /**
     * Switches to manual capture once the timer fires: shows the capture button, hides the
     * readouts, sets the static flag and stops automatic processing. The camera view reference is
     * saved and restored around releaseActivityResources, so the preview keeps running while the
     * UI handler and updater stay null and polling stops until restartAfterPause.
     */
    private void visibleCaptureButton(){
        Idm.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                captureImageBtn.setVisibility(View.VISIBLE);
                mIntensity.setVisibility(View.INVISIBLE);
                mExtraInfoTextView.setVisibility(View.INVISIBLE);
                IsCaptureImageEnable=true;
                if (mUiHandler != null && mUiUpdater != null)
                    mUiHandler.removeCallbacks(mUiUpdater);

                OpenCVCameraView cameraView = mOpenCvCameraView;
                releaseActivityResources();
                mOpenCvCameraView = cameraView;
                // Joining here blocks the UI thread until the quality thread has exited, so no
                // more good-image results arrive after the switch.
                if (mGoodImageDetectorThread != null) {
                    try {
                        mGoodImageDetectorThread.stopBackgroundProcessing();
                        mGoodImageDetectorThread.join();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        mGoodImageDetectorThread = null;
                    }
                }
                // Replaces the tracking boxes with an empty list so stale rectangles disappear
                // from the overlay.
                mOverlay.mBoxes = new Vector<>();
                mOverlay.invalidate();
            }
        });
    }

    /**
     * Left empty so the back key does nothing; the exit buttons are the only way out of the scan.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mainactivity_menu, menu);
        return true;
    }

    /**
     * Each toggle inverts the item's check state and copies it into the overlay, any running
     * worker, and mAcquisitionSettings, which onPause saves to preferences.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The new state is the inverse of the current checkmark, computed before setChecked
        // changes it.
        boolean isChecked = !item.isChecked();
        if (id == R.id.draw_template_overlay) {
            item.setChecked(isChecked);
            mOverlay.mDrawTemplateOverlay = isChecked;
            mAcquisitionSettings.draw_template_overlay = isChecked;
        } else if (id == R.id.draw_tracking_rectangles) {
            item.setChecked(isChecked);
            mOverlay.mDrawTrackingRectangles = isChecked;
            mAcquisitionSettings.draw_tracking_rectangles = isChecked;
        } else if (id == R.id.acquire_images) {
            item.setChecked(isChecked);
            if (mGoodImageDetectorThread != null)
                mGoodImageDetectorThread.mAcquistionEnabled.set(isChecked);
            mAcquisitionSettings.acquire_images = isChecked;
        } else if (id == R.id.detect_glare) {
            item.setChecked(isChecked);
        } else if (id == R.id.passport_mode) {
            item.setChecked(isChecked);
            if (mGoodImageDetectorThread != null)
                mGoodImageDetectorThread.mPassportMode.set(isChecked);
            mAcquisitionSettings.passport_mode = isChecked;
        } else if (id == R.id.save_to_external_storage) {
            item.setChecked(isChecked);
            // item.isChecked() is read after setChecked, so it equals the new state; extractor
            // threads are updated only while a quality thread exists.
            if (mGoodImageDetectorThread != null) {
                for (DataExtractorThread dit : mDataExtractorThreads) {
                    dit.mSaveImages.set(item.isChecked());
                }
            }
            mAcquisitionSettings.save_data = isChecked;
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Check states are rebuilt from the settings every time the menu is prepared, so they match
     * values changed by code.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.draw_template_overlay).setChecked(mAcquisitionSettings.draw_template_overlay);
        menu.findItem(R.id.draw_tracking_rectangles).setChecked(mAcquisitionSettings.draw_tracking_rectangles);
        menu.findItem(R.id.acquire_images).setChecked(mAcquisitionSettings.acquire_images);
        menu.findItem(R.id.detect_glare).setChecked(mAcquisitionSettings.detect_glare);
        menu.findItem(R.id.passport_mode).setChecked(mAcquisitionSettings.passport_mode);
        menu.findItem(R.id.save_to_external_storage).setChecked(mAcquisitionSettings.save_data);
        return true;
    }

    /**
     * Teardown runs on a separate thread so the thread joins do not block the UI thread. Order:
     * save settings, disable the camera so no new frames arrive, stop the UI updater, drop
     * references, stop and join the quality, extractor and template-detector threads, then delete
     * temporary picture files. When it finishes, it posts restartAfterPause with its own thread
     * identity.
     */
    @Override
    public void onPause() {
        super.onPause();
        HandyLogger.debug("TEMPLATE_SCANNER:: ::::::::::::::::::OnPause:::::::::::::::::");
        mIsResumed = false;
        mPauseThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Single-shot mode is cleared before saving, so the value written to preferences
                // here is false.
                mAcquisitionSettings.highres_single_shot_mode = false;
                mAcquisitionSettings.save(getSharedPreferences("IdMission::MainActivityPreferences", MODE_PRIVATE));
                if (mOpenCvCameraView != null)
                    mOpenCvCameraView.disableView();
                if (mUiHandler != null && mUiUpdater != null)
                    mUiHandler.removeCallbacks(mUiUpdater);
                releaseActivityResources();
                if (mGoodImageDetectorThread != null) {
                    try {
                        mGoodImageDetectorThread.stopBackgroundProcessing();
                        mGoodImageDetectorThread.join();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        mGoodImageDetectorThread = null;
                    }
                }
                for (DataExtractorThread t : mDataExtractorThreads) {
                    try {
                        t.stopBackgroundProcessing();
                        t.join();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // Emptied so the next camera start, which creates a new extractor thread, leaves
                // only one in the list.
                mDataExtractorThreads.clear();
                if (mTemplateDetectorThread != null) {
                    try {
                        mTemplateDetectorThread.stopBackgroundProcessing();
                        mTemplateDetectorThread.join();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        mTemplateDetectorThread = null;
                    }
                }
                FileUtils.cleanDir(Constants.TEMP_MATIMAGE_PATH);
                HandyLogger.debug("TEMPLATE_SCANNER:: ::::::::::::::::::OnPause Complete:::::::::::::::::");
                // Captured so restartAfterPause can recognize whether this teardown is still the
                // latest one.
                final Thread pauseThread = Thread.currentThread();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        restartAfterPause(pauseThread);
                    }
                });
            }
        });
        mPauseThread.start();

    }

    /**
     * If the pause teardown has already finished, restarts immediately; otherwise the pause thread
     * calls restartAfterPause itself when done, and that call goes ahead only because mIsResumed
     * is now true.
     */
    @Override
    public void onResume() {
        super.onResume();
        mIsResumed = true;
        if (mPauseThread != null && !mPauseThread.isAlive())
            restartAfterPause(mPauseThread);
    }

    /**
     * Brings back the camera view and UI updater released by the pause teardown; the camera
     * callbacks then start the worker threads again.
     */
    private void restartAfterPause(Thread pauseThread) {
        // Skips the restart when the activity has been paused again or a newer pause thread has
        // replaced this one; only the latest completed teardown rebuilds the activity.
        if (!mIsResumed || pauseThread != mPauseThread)
            return;
        mPauseThread = null;
        // releaseActivityResources nulled the handler and updater, so they are rebuilt here, and
        // the updater is restored from mUiUpdaterTask, which still holds the original runnable.
        mUiHandler = new Handler();
        mUiUpdater = mUiUpdaterTask;
        // Looked up again because teardown nulled the reference; enabling it leads to
        // onCameraViewStarted, which starts fresh worker threads.
        mOpenCvCameraView = (OpenCVCameraView) findViewById(R.id.camera_surface_view);
        if (OpenCVLoader.initDebug())
            mOpenCvCameraView.enableView();
    }

    /**
     * Cancels the pending capture-button timer so it cannot fire after the activity is gone, and
     * disables the camera if a reference is still held.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCaptureButtonTimer != null)
            mCaptureButtonTimer.cancel();
        if (mOpenCvCameraView != null)
            mOpenCvCameraView.disableView();
    }

    /**
     * Runs on every camera start, both after onCreate and after each restart. It records frame
     * size and scale, sizes the search area and overlay from the first template, picks the still
     * resolution once, and starts the worker threads and UI polling. It does all this only when
     * templates were loaded.
     */
    public void onCameraViewStarted(int width, int height) {
        mOpenCvCameraViewScale = (float) mOpenCvCameraView.getScale();
        mOpenCvCameraViewWidth = width;
        mOpenCvCameraViewHeight = height;
        mOpenCvCameraView.setCameraDisplayOrientation(this, 0);
        mOpenCvCameraView.setContinuousAutoFocus();
        if (!mXmlTemplates.isEmpty()) {
            // The first template provides the initial search area; onTemplateFound recomputes it
            // once the detector has picked a template.
            mSearchRoi = getSearchRoi(mOpenCvCameraViewWidth, mOpenCvCameraViewHeight, mXmlTemplates.get(0));
            mOverlay.mRoiRect = new RectF(0, 0, ((float) mSearchRoi.width) * mOpenCvCameraViewScale,
                    ((float) mSearchRoi.height) * mOpenCvCameraViewScale);
            mOverlay.setTemplate(mXmlTemplates.get(0));
        }
        mOverlay.mDrawTemplateOverlay = mAcquisitionSettings.draw_template_overlay;
        mOverlay.mDrawTrackingRectangles = mAcquisitionSettings.draw_tracking_rectangles;
        mOverlay.mFrameRect = new RectF(0, 0, ((float) width) * mOpenCvCameraViewScale,
                ((float) height) * mOpenCvCameraViewScale);
        mOverlay.invalidate();

        // Limits the hint text to 95% of the on-screen search-area width; an area 1000 px wide
        // gives a width of 950 px.
        mExtraInfoTextView.setWidth((int) (mOverlay.mRoiRect.width() * 0.950f));

        // The target still size comes from the CameraWidth and CameraHeight values only when both
        // are non-empty; otherwise 0 by 0 is passed to getClosestCameraSize. Integer.parseInt
        // throws NumberFormatException if either value is not a number.
        if (mPictureSize == null) {
            List<Camera.Size> pictures = mOpenCvCameraView.getPictureResolutionList();
            int w = 0;
            int h = 0;

            if(!StringUtil.isEmpty(WebUtils.getWebviewXMLData("CameraWidth")) &&
                    !StringUtil.isEmpty(WebUtils.getWebviewXMLData("CameraHeight"))){
                w = Integer.parseInt(WebUtils.getWebviewXMLData("CameraWidth"));
                h = Integer.parseInt(WebUtils.getWebviewXMLData("CameraHeight"));
            }

            mPictureSize = WebUtils.getClosestCameraSize(pictures, w, h);
            mOpenCvCameraView.setPictureResolution(mPictureSize);
        }
        if (!mXmlTemplates.isEmpty()) {
            // In manual-capture mode no quality thread is created; otherwise it receives the
            // current acquisition flags before it starts.
            if (!IsCaptureImageEnable) {
                mGoodImageDetectorThread = new GoodImageDetectorThread(mFrameQueue);
                mGoodImageDetectorThread.mAcquistionEnabled.set(mAcquisitionSettings.acquire_images);
                mGoodImageDetectorThread.mPassportMode.set(mAcquisitionSettings.passport_mode);
                mGoodImageDetectorThread.mHighResSingleShotMode.set(mAcquisitionSettings.highres_single_shot_mode);
                mGoodImageDetectorThread.mCaptureImageEnable.set(IsCaptureImageEnable);
                mGoodImageDetectorThread.start();
            }

            // Extraction threads run only outside high-resolution mode, where onPictureTaken
            // queues the full still picture for them.
            if (!highResolutionImageMode) {
                Log.d(TAG, "Starting " + (Runtime.getRuntime().availableProcessors() + 1) + " extraction threads");

                // Only one data extraction thread is started
                if ((Runtime.getRuntime().availableProcessors() + 1) > 0) {
                    DataExtractorThread t = new DataExtractorThread(this, mFrameQueue, mThreadStartTime);
                    t.mSaveImages.set(mAcquisitionSettings.save_data);
                    t.start();
                    mDataExtractorThreads.add(t);
                }
            }

            // With a single candidate the template is fixed immediately, and a template chosen
            // before a restart is reused. Otherwise onCameraFrame starts this thread once frames
            // arrive.
            mTemplateDetectorThread = new BestOfTemplateDetectorThread(this, this, mXmlTemplates);
            if (mXmlTemplates.size() == 1) {
                mTemplateDetectorThread.setTemplate(mXmlTemplates.get(0));
            } else if (mXmlTemplate != null) {
                mTemplateDetectorThread.setTemplate(mXmlTemplate);
            }
            // The first poll runs 200 ms after start; nothing is scheduled while
            // releaseActivityResources has left the handler or updater null.
            if (mUiHandler != null && mUiUpdater != null)
                mUiHandler.postDelayed(mUiUpdater, 200);
        }
    }

    /**
     * Frees the last preview Mat, which onCameraFrame would otherwise release on the next frame.
     */
    public void onCameraViewStopped() {
        ImageUtilsOld.releaseMat(rgbaMat);
    }

    /**
     * Created during construction, so it posts to the looper of the thread that built the
     * activity.
     */
    Handler mUiHandler = new Handler();
    /**
     * Polling loop that runs on the UI thread. Each pass shows one quality warning, updates the
     * overlay and progress, and moves the scan through its stages. The stages are: an automatic
     * single shot, stopping the quality thread once the target is reached, showing the processing
     * screen, and finally saving and finishing when every worker has stopped.
     */
    Runnable mUiUpdater = new Runnable() {
        @Override
        public void run() {
            if (mGoodImageDetectorThread != null) {
                // Only the first matching problem is shown, in this priority: low light, then
                // focus, then glare (checked only when glare detection is enabled). When there is
                // none, the align-document prompt is shown.
                boolean showWarning = false;
                if (mGoodImageDetectorThread.mLowLightDetected.get()) {
                    mExtraInfoTextView.setText(getString(R.string.too_dark));
                    showWarning = true;
                }
                if (mGoodImageDetectorThread.mOutOfFocus.get() && !showWarning) {
                    mExtraInfoTextView.setText(getString(R.string.out_of_focus));
                    showWarning = true;
                }
                if (GoodImageDetectorThread.EnableGlareDetection) {
                    if (mGoodImageDetectorThread.mGlareDetected.get() && !showWarning) {
                        mExtraInfoTextView.setText(getString(R.string.too_much_glare));
                        showWarning = true;
                    }
                }
                if (!showWarning) {
                    mExtraInfoTextView.setText(getString(R.string.align_document));
                }
                // Builds the readout from the light and focus labels and values, adding the glare
                // percentage to two decimals when glare detection is on; for example 3.14159 is
                // shown as 3.14.
                if (!IsCaptureImageEnable) {
                    final String string = getString(R.string.light) + ": " + mGoodImageDetectorThread.mIntensity.get() + " " +
                            getString(R.string.focus) + ": " + mGoodImageDetectorThread.mFocus.get();
                    final String stringGlare = GoodImageDetectorThread.EnableGlareDetection
                            ? string + " " + getString(R.string.glare) + "%: " +
                            String.format("%.2f", mGoodImageDetectorThread.glarePercentage)
                            : string;
                    mIntensity.setText(stringGlare);
                }
                // The overlay is refreshed only while a camera view reference exists; the tracking
                // sides are drawn once the quality thread reports a box.
                if (mOpenCvCameraView != null) {
                    mOverlay.setSidesOn(mGoodImageDetectorThread.box() != null);
                    mOverlay.mScale = (float) mOpenCvCameraView.getScale();
                    mOverlay.mBoxes = mGoodImageDetectorThread.boxes();
                    mOverlay.invalidate();
                }
                // In automatic mode progress mirrors the quality thread's image count; the bar
                // becomes visible once it is above zero.
                if (!IsCaptureImageEnable)
                    mProgressBar.setProgress(mGoodImageDetectorThread.mImageCount.get());
                if (mProgressBar.getProgress() > 0)
                    mProgressBar.setVisibility(View.VISIBLE);

                // Single-shot auto capture: when intensity and focus are strictly above their
                // thresholds, no glare is flagged and a document box exists, a still is requested.
                // The check repeats every 100 ms while these conditions hold; takePicture itself
                // ignores requests while a still is pending.
                if (mAcquisitionSettings.highres_single_shot_mode &&
                        !IsCaptureImageEnable &&
                        mGoodImageDetectorThread.mIntensity.get() > GoodImageDetectorThread.LowLightThresholdValue &&
                        mGoodImageDetectorThread.mFocus.get() > GoodImageDetectorThread.FocusScoreThreshold
                        && !mGoodImageDetectorThread.mGlareDetected.get() &&
                        mGoodImageDetectorThread.box() != null) {
                    takePicture();
                    if (highResolutionImageMode){
                        mProcessingDocumentLayout.setVisibility(View.VISIBLE);
                        if(!myInstance.isAdded()){
                            myInstance.show(fm, "Processing");
                        }
                    }
                }
                // Three closing stages, checked in order. First, when the target count is reached
                // and the quality thread is alive, stop it and request a still. Next, once it has
                // stopped and the still is processed, disable the camera and show the processing
                // screen. Then, once the frame queue is empty, finish. Because the processing
                // screen becomes visible in the second stage, later passes fall through to the
                // third.
                if (mProgressBar.getProgress() >= IMAGE_TO_ACQUIRE &&
                        mGoodImageDetectorThread.isAlive()) {
                    mGoodImageDetectorThread.stopBackgroundProcessing();
                    if (!mIsTakingHighResolutionPicture.get() && !IsCaptureImageEnable)
                        takePicture();
                }
                else if(mProgressBar.getProgress() >= IMAGE_TO_ACQUIRE &&
                        !mGoodImageDetectorThread.isAlive() &&
                        mProcessingDocumentLayout.getVisibility() != View.VISIBLE &&
                        mHighResolutionPictureTaken.get()) {
                    if (mOpenCvCameraView != null)
                        mOpenCvCameraView.disableView();
                    mProcessingDocumentLayout.setVisibility(View.VISIBLE);
                    ImageProcessingResultCommandHandler.ALL_IMAGE_CAPTURED = true;
                    HandyLogger.debug("IMAGECAPTURED:::::: TemplateScannerActivity :: "
                            + ImageProcessingResultCommandHandler.ALL_IMAGE_CAPTURED);
                    if (isDebuggableMode){
                        mLog.setVisibility(View.VISIBLE);
                    }else{
                        if(!myInstance.isAdded()){
                            myInstance.show(fm, "Processing");
                        }
                    }
                } else if (!mGoodImageDetectorThread.isAlive() &&
                        mFrameQueue.size() <= 0 &&
                        mHighResolutionPictureTaken.get()) {
                    // Starts true and is ANDed with each extractor's stopped state; an empty list
                    // leaves it true. isAlive is read right after the stop request, so finishing
                    // may need several passes while threads wind down.
                    boolean shouldFinish = true;
                    for (DataExtractorThread t : mDataExtractorThreads) {
                        t.stopBackgroundProcessing();
                        shouldFinish &= !t.isAlive();
                    }
                    if (!mIsAllFinished && shouldFinish) {
                        mIsAllFinished = true;
                        // The template summary is appended to its log before the XML and log files
                        // are written.
                        mXmlTemplate.appendLog(mXmlTemplate.summary());
                        if (mAcquisitionSettings.save_data && mXmlTemplate != null) {
                            // The XML file is always written when saving is enabled; the text log
                            // is written only when it is non-empty. Both names use the session
                            // start time.
                            FileUtils.writeStringToFile(FileUtils.filename(0, mThreadStartTime, "", "", ".xml"),
                                    mXmlTemplate.toXml());
                            if (!mXmlTemplate.log().isEmpty()) {
                                FileUtils.writeStringToFile(FileUtils.filename(0, mThreadStartTime, "", "", ".txt"),
                                        mXmlTemplate.log());
                            }
                        }
                        // finishIfStartedForResult returns at once unless another activity
                        // requested a result; sendBackProcessedData then publishes the XML through
                        // the handler fields and finishes.
                        finishIfStartedForResult();
                        sendBackProcessedData(false);
                    }
                }
            }
            if (mXmlTemplate != null)
                mLog.setText(mXmlTemplate.log());
            // Reposts itself every 100 ms until releaseActivityResources nulls the handler or
            // updater, which ends the loop.
            if (mUiHandler != null && mUiUpdater != null)
                mUiHandler.postDelayed(this, 100);
        }
    };

    /**
     * Fields are initialized in textual order, so this captures the runnable created just above;
     * restartAfterPause restores mUiUpdater from it after teardown has set that field to null.
     */
    private final Runnable mUiUpdaterTask = mUiUpdater;

    private Mat rgbaMat;

    /**
     * Runs on the camera's frame thread. Releases the previous frame's Mat before taking the new
     * RGBA one, so only one preview Mat is held at a time. Frames go to the quality thread unless
     * capture is manual or focus is pending, and to the template detector outside high-resolution
     * mode. The same Mat is returned for display.
     */
    public Mat onCameraFrame(CameraBridgeViewBase.CvCameraViewFrame inputFrame) {
        if (this.rgbaMat != null) {
            ImageUtilsOld.releaseMat(this.rgbaMat);
            System.gc();
        }
        this.rgbaMat = inputFrame.rgba();
        if (OpenCVCameraView.fixOrientation && this.rgbaMat != null)
            Core.flip(this.rgbaMat, this.rgbaMat, 0); // flip vertically to correct orientation
        if (!IsCaptureImageEnable && !mIsAutoFocusing.get() && mGoodImageDetectorThread != null) {
            mGoodImageDetectorThread.setImage(this.rgbaMat, mSearchRoi, false);
        }
        if (!highResolutionImageMode && mTemplateDetectorThread != null) {
            mTemplateDetectorThread.setImage(this.rgbaMat, mSearchRoi);
            // The detector starts only when several templates compete, no template is chosen yet,
            // and the thread is not already running; after a match mXmlTemplate is set, so start
            // is not called again.
            if (mXmlTemplates.size() > 1 && !mTemplateDetectorThread.isAlive() &&
                    mXmlTemplate == null) {
                mTemplateDetectorThread.start();
            }
        }
        return this.rgbaMat;
    }

    /**
     * Defaults to sizing the search area from the frame width.
     */
    private Rect getSearchRoi(int w, int h, XmlTemplate xml) {
        return getSearchRoi(w, h, xml, true);
    }

    /**
     * Builds a rectangle centered in the frame with the template's aspect ratio, which is treated
     * as width divided by height. It tries 85% of the frame width first and retries at 95% of the
     * height if that makes the area too tall. Example with a 1280 by 720 frame and ratio 1.5:
     * width 1088 gives height about 725, so the top would be negative; the retry gives height 684
     * and width 1026, from (127, 18) to (1153, 702). The points become integer pixel coordinates
     * in the OpenCV Rect.
     */
    private Rect getSearchRoi(int w, int h, XmlTemplate xml, boolean preferMaxWidth) {
        double ratio = xml.aspectRatio();
        double roiW, roiH;
        if (preferMaxWidth) {
            roiW = w * 0.85; // 85% width of frame
            roiH = roiW / ratio;
        } else {
            roiH = h * 0.95; // 95% height of frame
            roiW = roiH * ratio;
        }
        Point p0 = new Point((w - roiW) / 2.0, (h - roiH) / 2.0);
        Point p1 = new Point(p0.x + roiW, p0.y + roiH);
        if (p0.y < 0) { // retry with max height
            return getSearchRoi(w, h, xml, false);
        } else {
            return new Rect(p0, p1);
        }
    }

    private TextView mIntensity;

    /**
     * A tap starts autofocus only while the action bar is hidden (onCreate hides it) and the
     * camera view is available and enabled. It returns false so the touch is not consumed.
     */
    public boolean onTouch(View v, MotionEvent event) {
        if (!getSupportActionBar().isShowing()) {
            if (mOpenCvCameraView != null && mOpenCvCameraView.isAvailable() && mOpenCvCameraView.isEnabled()) {
                autoFocus();
            }
        }
        return false;
    }

    /**
     * One autofocus request at a time; the flag also pauses frame delivery to the quality thread
     * until onAutoFocus clears it.
     */
    public void autoFocus() {
        if (mIsAutoFocusing.get())
            return;
        mIsAutoFocusing.set(true);
        mOpenCvCameraView.autoFocus(this);
    }

    /**
     * Clears the flag whether or not focusing succeeded, so frames flow to the quality thread
     * again.
     */
    public void onAutoFocus(boolean success, Camera camera) {
        mIsAutoFocusing.set(false);
    }

    /**
     * One still request at a time; the flag is cleared only at the end of onPictureTaken's worker.
     */
    public void takePicture() {
        if (!mIsTakingHighResolutionPicture.get()) {
            mIsTakingHighResolutionPicture.set(true);
            mOpenCvCameraView.takePicture(this);
        }
    }

    /**
     * Shows the processing screen in high-resolution mode, then handles the JPEG data on a new
     * thread. High-resolution mode decodes, orients, crops and scales the picture and stores it as
     * a string in the response map. Otherwise the picture is saved to a temporary file, reloaded
     * as a Mat and queued for the extractor threads. Both paths end by clearing the pending flag
     * and marking the picture as taken.
     */
    public void onPictureTaken(final byte[] data, Camera camera) {
        HandyLogger.debug(":::onPictureTaken ");

        // In high resolution mode show the processing layout
        if (highResolutionImageMode){
            mProcessingDocumentLayout.setVisibility(View.VISIBLE);
            if(!myInstance.isAdded()){
                myInstance.show(fm, "Processing");
            }
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                if (highResolutionImageMode) {

                    Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
                    // In portrait the bitmap is rotated 90 degrees and the template gets back the
                    // requested width and height, so the crop matches the rotated image. With the
                    // defaults, 830 by 1170 gives a width-to-height ratio of about 0.71.
                    if (!IsCurrentlyLandscape) {
                        bmp = ImageUtilsOld.RotateBitmap(bmp, 90);

                        //set new width and height

                        mXmlTemplate.width = highResolutionImageWidth;
                        mXmlTemplate.height = highResolutionImageHeight;
                    }
                    // Crops the search area from the full picture; for a 3000 by 4000 bitmap and
                    // ratio 0.71 the area is 2550 wide and about 3596 tall, centered.
                    Rect roi = getSearchRoi(bmp.getWidth(), bmp.getHeight(), mXmlTemplate);
                    bmp = Bitmap.createBitmap(bmp, roi.x, roi.y, roi.width, roi.height);
                    // Scales the crop to exactly the template size, which is the requested output
                    // size.
                    bmp = Bitmap.createScaledBitmap(bmp,  mXmlTemplate.width, mXmlTemplate.height, true);
                    // In landscape with portrait output requested, the finished image is rotated
                    // 90 degrees afterwards.
                    if (IsCurrentlyLandscape && highResolutionImageModePortrait){
                        bmp = ImageUtilsOld.RotateBitmap(bmp, 90);
                    }
                    // The bitmap is converted to a string through ImageUtilsOld.resizeBitmapSize
                    // with ImageUtilsOld.MAX_IMAGE_SIZE, then wrapped as a processed-image entry.
                    String strConvertedUIImage = ImageUtilsOld.resizeBitmapSize(bmp, ImageUtilsOld.MAX_IMAGE_SIZE, true);
                    ProcessedImages stProcessedImages = new ProcessedImages(ProcessedImages.PROCESSED_IMAGE,
                            strConvertedUIImage, ProcessedImages.NODE_COMPONENT);
                    XmlTemplate.RESPONSE_IMAGE_MAP.put(currentSourcePSGFKey + ProcessedImages.PROCESSED_IMAGE, stProcessedImages);
                    // Recycled only after the string has been produced from it.
                    bmp.recycle();
                    // Runs on this worker thread: the response is published and the activity
                    // finished without waiting for the UI updater.
                    sendBackProcessedData(false);

                } else {
                    // Stored under the temporary directory that onPause deletes.
                    String filename = Constants.TEMP_MATIMAGE_PATH + File.separator + System.currentTimeMillis() + "_PictureTaken.JPEG";
                    FileUtils.writeByteArrayToFile(data,
                            filename);
                    HandyLogger.debug(":::onPictureTaken writeByteArrayToFile");
                    Mat picture = Imgcodecs.imread(filename);
                    HandyLogger.debug(":::onPictureTaken imread");
                    Rect roi = getSearchRoi(picture.width(), picture.height(), mXmlTemplate);
                    // The search area is computed for the full still size, which differs from the
                    // preview size, before the frame is queued for extraction.
                    mFrameQueue.offer(new Frame(picture, roi, true, IMAGE_TO_ACQUIRE));
                    HandyLogger.debug(":::onPictureTaken getSearchRoi");
                    ImageUtilsOld.storeMatImageForDebug(Constants.ID_VALIDATION_PATH + File.separator + "PictTaken_" + System.currentTimeMillis() + ".jpeg", picture);
                    HandyLogger.debug(":::onPictureTaken storeMatImageForDebug");
                    // The camera view is disabled and its reference dropped, so the UI updater
                    // stops refreshing the overlay and no further preview frames arrive.
                    mOpenCvCameraView.disableView();
                    mOpenCvCameraView = null;
                }
                mIsTakingHighResolutionPicture.set(false);
                mHighResolutionPictureTaken.set(true);
                // In manual-capture mode no quality thread counts images, so each processed still
                // advances the progress bar by one.
                if(IsCaptureImageEnable){
                    mProgressBar.setProgress(mProgressBar.getProgress() + 1);
                }
            }
        }).start();
    }

    /**
     * Fixed path returned in the result intent when single-shot mode is active.
     */
    protected String highResSingleShotImagePath() {
        return Constants.BASE_PATH + "/testImage.png";
    }

    /**
     * Uses the settings file named by the intent when one is given; otherwise it reads the same
     * preferences that onPause saves to.
     */
    protected void loadAcquisitionSettings() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("AcquisitionSettingsPath")) {
            mAcquisitionSettings = AcquisitionSettings.fromFile(intent.getStringExtra("AcquisitionSettingsPath"));
        } else {
            mAcquisitionSettings = new AcquisitionSettings(getSharedPreferences("IdMission::MainActivityPreferences", MODE_PRIVATE));
        }
    }

    /**
     * High-resolution mode builds one template from the requested size. The environment branch
     * loads the XML templates of that environment, optionally filtered by ID. Without any of
     * these, a single default file is used. Any file that fails to load empties the whole list,
     * and onCameraViewStarted then starts no workers.
     */
    protected void loadXmlTemplates() {
        Intent intent = getIntent();
        ArrayList<String> filelist = new ArrayList<String>();
        if (intent != null && intent.getExtras() != null) {
            // Both high-resolution flags default to false when the intent lacks them.
            highResolutionImageMode = intent.getBooleanExtra(ImageProcessingCommandHandler.HIGH_RES_IMG_MODE, false);
            highResolutionImageModePortrait = intent.getBooleanExtra(ImageProcessingCommandHandler.HIGH_RES_IMG_MODE_PORTRAIT, false);
            mAcquisitionSettings.highres_single_shot_mode = highResolutionImageMode;
            if (mGoodImageDetectorThread != null)
                mGoodImageDetectorThread.mHighResSingleShotMode.set(highResolutionImageMode);

            if(highResolutionImageMode){
                // Manual capture shows the button at once and needs just one still.
                IsCaptureImageEnable = intent.getBooleanExtra(ImageProcessingCommandHandler.CAPTURE_IMAGE_ENABLE,false);
                if(IsCaptureImageEnable){
                    captureImageBtn.setVisibility(View.VISIBLE);
                    IMAGE_TO_ACQUIRE=1;
                    mProgressBar.setMax(IMAGE_TO_ACQUIRE);
                }
                if (mGoodImageDetectorThread != null)
                    mGoodImageDetectorThread.mCaptureImageEnable.set(IsCaptureImageEnable);
                // Without extras the output defaults to a height of 1170 and a width of 830.
                highResolutionImageHeight = intent.getIntExtra(ImageProcessingCommandHandler.HIGH_RES_IMG_HEIGHT, 1170);
                highResolutionImageWidth = intent.getIntExtra(ImageProcessingCommandHandler.HIGH_RES_IMG_WIDTH, 830);

                // This template has only a size; it is both the selected template and the sole
                // candidate, so onCameraViewStarted gives it to the detector directly.
                mXmlTemplate = new XmlTemplate();
                mXmlTemplate.height = highResolutionImageHeight;
                mXmlTemplate.width = highResolutionImageWidth;
                mXmlTemplates.add(mXmlTemplate);
                rotateImageBtn.setVisibility(View.VISIBLE);
            } else if (!intent.hasExtra("XmlTemplateFiles")) {
                // Load the templates of the requested environment
                if (intent.hasExtra(ImageProcessingCommandHandler.ENVIRONMENT)) {

                    // isDebuggableMode is set only on this path, so the other paths keep its
                    // default.
                    String environment = intent.getStringExtra(ImageProcessingCommandHandler.ENVIRONMENT);
                    String templateIds = intent.getStringExtra(ImageProcessingCommandHandler.TEMPLATE_IDS);
                    isDebuggableMode = intent.getBooleanExtra(ImageProcessingCommandHandler.IS_DEBUGGABLE, false);

                    // IDs are split on commas without trimming, so they must equal the file name
                    // minus ".xml" exactly; "A,B" accepts A.xml and B.xml, while " B" does not
                    // match.
                    List<String> requestedIds=null;
                    if(!StringUtil.isEmpty(templateIds)){
                        requestedIds = Arrays.asList(templateIds.split(","));
                    }

                    String path = Constants.ID_TEMPLATE_PATH + File.separator + environment;
                    File templateDirectory = new File(path);
                    // File.list returns null when the directory is missing or unreadable; that
                    // case adds no files.
                    String[] listFiles = templateDirectory.list(new FilenameFilter() {
                        @Override
                        public boolean accept(File dir, String name) {
                            return name.toLowerCase().endsWith(".xml");
                        }
                    });
                    if (listFiles != null) {
                        for (int i = 0; i < listFiles.length; i++) {

                            if(requestedIds!=null && requestedIds.size()>0) {
                                if(requestedIds.contains(listFiles[i].replace(".xml",""))){
                                    filelist.add(path + File.separator + listFiles[i]);
                                }
                            }else {
                                filelist.add(path + File.separator + listFiles[i]);
                            }
                        }
                    }

                    // Duplicate IDs are collapsed before the count check: for "A,B,B" two distinct
                    // IDs are needed, so finding only A.xml triggers the no-match response.
                    // Without any requested IDs that response is sent immediately. Both cases
                    // finish the activity from within onCreate.
                    if(requestedIds!=null) {
                        HashSet<String> requestedTemplateIds = new HashSet<>(requestedIds);
                        System.out.println(":::::Template count in Phone "+filelist.size());
                        System.out.println(":::::Template count requested "+requestedTemplateIds.size());
                        if(filelist.size() < requestedTemplateIds.size()){
                            sendBackProcessedData(true);
                        }
                    }else{
                        sendBackProcessedData(true);
                    }

                } else {
                    // Falls back to a fixed template file on external storage.
                    filelist.add(Environment.getExternalStorageDirectory().getPath() + "/id_template.xml");
                }
            }
        } else {
            filelist.add(Environment.getExternalStorageDirectory().getPath() + "/id_template.xml");
        }

        // In high-resolution mode the list is empty and this loop does nothing.
        for (String filename : filelist) {
            XmlTemplate xml = XmlTemplate.fromFile(filename);
            if (xml == null) {
                mXmlTemplates.clear();
                return;
            }
            mXmlTemplates.add(xml);
        }
    }

    /**
     * Called by the detector thread on a match and by the rotate button on the UI thread. It hands
     * the template to every extractor and the quality thread, recalculates the search area and
     * overlay from the stored camera size, and stops the detector. The name label and redraw are
     * posted to the UI thread because the caller may be a worker.
     */
    public void onTemplateFound(XmlTemplate xml) {
        HandyLogger.debug(":::::onTemplateFound");
        mXmlTemplate = xml;
        for (DataExtractorThread t : mDataExtractorThreads) {
            t.setTemplate(xml);
        }
        if (mGoodImageDetectorThread != null)
            mGoodImageDetectorThread.setTemplate(xml);
        mSearchRoi = getSearchRoi(mOpenCvCameraViewWidth, mOpenCvCameraViewHeight, mXmlTemplate);
        mOverlay.mRoiRect = new RectF(0, 0, ((float) mSearchRoi.width) * mOpenCvCameraViewScale,
                ((float) mSearchRoi.height) * mOpenCvCameraViewScale);
        mOverlay.setTemplate(mXmlTemplate);
        mOverlay.mDrawTemplateOverlay = mAcquisitionSettings.draw_template_overlay;
        mOverlay.mDrawTrackingRectangles = mAcquisitionSettings.draw_tracking_rectangles;
        mOverlay.mFrameRect = new RectF(0, 0, ((float) mOpenCvCameraViewWidth) * mOpenCvCameraViewScale,
                ((float) mOpenCvCameraViewHeight) * mOpenCvCameraViewScale);
        // Once a template is selected, no further detection is needed.
        if (mTemplateDetectorThread != null)
            mTemplateDetectorThread.stopBackgroundProcessing();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTemplateName.setText(mXmlTemplate.name);
                mOverlay.invalidate();
            }
        });
    }

    /**
     * Applies only when another activity requested a result. It joins the extractor threads before
     * reading the template, then returns either the single-shot image path or the template XML
     * with its summary, and finishes.
     */
    protected void finishIfStartedForResult() {
        if (getCallingActivity() == null)
            return;
        for (DataExtractorThread t : mDataExtractorThreads) {
            t.stopBackgroundProcessing();
            try {
                t.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Intent intent = new Intent();
        if (mAcquisitionSettings.highres_single_shot_mode)
            intent.putExtra("HighResSingleShotImage", highResSingleShotImagePath());
        else {
            intent.putExtra("XmlTemplate", mXmlTemplate.toXml());
            intent.putExtra("Summary", mXmlTemplate.summary());
        }
        setResult(RESULT_OK, intent);

        try {
            myInstance.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        finish();
    }

    /**
     * Stops and joins every extractor so none is still running when the result is read. A true
     * argument records code 33 for a template mismatch. Otherwise the template XML becomes the
     * response with code 0, or code 9 is set if the XML is empty. mXmlTemplate must be non-null on
     * the false path.
     */
    protected void sendBackProcessedData(boolean templatetMAtch) {
        HandyLogger.debug("::::sendBackProcessedData S");

        for (DataExtractorThread t : mDataExtractorThreads) {
            t.stopBackgroundProcessing();
            try {
                t.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if(templatetMAtch){
            BaseCommandHandler.mResult = 33;
            ImageProcessingResultCommandHandler.RESPONSE_CODE = 33;
        }else {
            String data = mXmlTemplate.toXml();
            if (data != null && !StringUtil.isEmpty(data)) {
                BaseCommandHandler.mResult = 0;
                ImageProcessingResultCommandHandler.RESPONSE_CODE = 0;
                ImageProcessingResultCommandHandler.RESPONSE_DATA = data;
            } else {
                BaseCommandHandler.mResult = 9;
            }
        }
        // A failed dismiss is ignored so that finish() always runs.
        try {
            myInstance.dismiss();
            System.gc();
        } catch (Exception e) {

        }
        HandyLogger.debug("::::sendBackProcessedData E");
        finish();
    }

    /**
     * Nulling the handler and updater stops the polling loop at its next reschedule check. The
     * camera view is only dereferenced here, not disabled, so callers disable it first (onPause)
     * or keep their own reference (visibleCaptureButton).
     */
    private void releaseActivityResources(){
        mUiHandler = null;
        mUiUpdater = null;
        mOpenCvCameraView = null;
    }

}
