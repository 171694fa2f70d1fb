/*
 * Drives a live four-finger capture: thresholds and flags come from an intent bundle, the back
 * camera is opened with Fotoapparat, and every preview frame goes through FrameHandler.
 * FrameHandler scores the hand region with a fresh FingerDetector and turns finger width, relative
 * to the region of interest, into on-screen distance hints. Frames whose score passes
 * fingerLengthThreshold are offered to a FocusCheckThread. When onResult fires, frame processing
 * stops, one full-resolution photo is queued on a ProcessHighResThread, and onResultReady writes
 * the finger images to disk while collecting base64 JPEGs keyed by finger code. onFrameProcessed
 * then finishes with success, and finishWithResult passes the collected map to the SDK listener;
 * the processing flag, capturedFingers and the averaging fields are shared between the UI, camera
 * and worker threads.
 */
package com.fenmevia.fourFingCapture;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fenmevia.acquisitionapp.format.ImageUtils;
import com.fenmevia.core.AppConstants2;
import com.fenmevia.core.FileUtils2;
import com.fenmevia.core.Logger2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.client.FourFingerCaptureListener;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.fingerprintcapture.FingerprintRecord;
import com.fenmevia.graphics.CameraUtils2;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.imageprocessing.R;
import com.fenmevia.imageprocessing.SessionData;

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.error.CameraErrorListener;
import io.fotoapparat.exception.camera.CameraException;
import io.fotoapparat.preview.Frame;
import io.fotoapparat.preview.FrameProcessor;
import io.fotoapparat.result.PhotoResult;
import io.fotoapparat.view.CameraView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

import static io.fotoapparat.log.LoggersKt.fileLogger;
import static io.fotoapparat.log.LoggersKt.logcat;
import static io.fotoapparat.log.LoggersKt.loggers;
import static io.fotoapparat.selector.AspectRatioSelectorsKt.standardRatio;
import static io.fotoapparat.selector.FlashSelectorsKt.off;
import static io.fotoapparat.selector.FlashSelectorsKt.torch;
import static io.fotoapparat.selector.FocusModeSelectorsKt.autoFocus;
import static io.fotoapparat.selector.FocusModeSelectorsKt.continuousFocusVideo;
import static io.fotoapparat.selector.FocusModeSelectorsKt.fixed;
import static io.fotoapparat.selector.JpegQualitySelectorsKt.manualJpegQuality;
import static io.fotoapparat.selector.LensPositionSelectorsKt.back;
import static io.fotoapparat.selector.ResolutionSelectorsKt.highestResolution;
import static io.fotoapparat.selector.SelectorsKt.firstAvailable;
import static io.fotoapparat.selector.SensorSensitivitySelectorsKt.highestSensorSensitivity;
import static io.fotoapparat.selector.SensorSensitivitySelectorsKt.lowestSensorSensitivity;

/**
 * Both listener interfaces are implemented here. Callbacks and frames may arrive off the UI
 * thread, so every view change in this class is posted through runOnUiThread.
 */
public class FingerDetectionActivity extends Activity implements ProcessHighResThread.ProcessListener, FocusCheckThread.FocusListener
{
    //members for open cv
    private Rect handRect;
    /**
     * Percentage of the half-scaled frame width treated as the hand region; set to 70 in
     * initViews. FrameHandler divides that region by 4 to get one finger's width: a 960-pixel-wide
     * small frame gives 960*70/100 = 672, and 672/4.0 = 168.
     */
    private int roiPercent;
    /**
     * Passed to manualJpegQuality when the camera is built, so full-resolution photos are encoded
     * at quality 99.
     */
    private final int jpegQuality = 99;
    private Mat scratchMat;
    /**
     * First component of every file name written by savePhoto and saveBitmap.
     */
    private String userPrefix = "unknown";
    /**
     * Chooses only the flash selector in buildFotoapparat: true tries torch, falling back to off,
     * and false forces off. Both settings use the back lens, and the toggle_flash button flips the
     * value.
     */
    boolean useFrontOrBack = true;

    //minimum thresholds per finger
    private int indexMinThreshold = 0;
    /**
     * Per-finger minimum thresholds, parsed from the bundle and passed unchanged to every
     * FingerDetector this class builds. They are forced to 0 when the matching finger is disabled.
     */
    private int middleMinThreshold = 0;
    private int ringMinThreshold = 0;
    private int babyMinThreshold = 0;

    //detection thresholds per finger
    private int indexThreshold = 0;
    /**
     * Per-finger detection thresholds, handled the same way as the minimum thresholds above,
     * including being zeroed for disabled fingers.
     */
    private int middleThreshold = 0;
    private int ringThreshold = 0;
    private int babyThreshold = 0;

    /**
     * Used in resizeAndSave as the target height, not the width, of the saved finger image. The
     * width follows from the aspect ratio.
     */
    private int saveImageWidth = 450;
    /**
     * Passed to each finger's processImage when the processed copy is produced in resizeAndSave.
     */
    private float aggressivenessFactor = 1.5f;
    /**
     * Derived from ridgeWidthRaw divided by 10, so the default raw value of 45 gives 4.5.
     */
    private float ridgeWidth = 4.5f;
    private int zoomValue = 0;
    /**
     * Zoom in percent. startCapture applies it as zoomCamera/100, so 10 becomes setZoom(0.1f); a
     * value of 0 leaves the camera's zoom untouched.
     */
    private int zoomCamera = 10;
    /**
     * Raw integer form of the ridge width, read from the "ridgeWidth" extra.
     */
    private int ridgeWidthRaw = 45;

    /**
     * Which fingers take part. The flags go to setActiveFlags, decide which thresholds are zeroed,
     * and decide which fingers enter capturedFingers.
     */
    private boolean processIndex = true;
    private boolean processMiddle = true;
    private boolean processRing = true;
    private boolean processBaby = true;
    /**
     * Picks FingerDetector.HandSide and the horizontal placement of handRect, and is passed to
     * customView as well.
     */
    private boolean captureLeftHand = true;
    private boolean maskUnwantedPart = false;
    /**
     * Stops startCapture from running twice, for example when onResume and a permission grant both
     * call it. onPause clears it so the next resume builds new threads.
     */
    private boolean captureStarted;

    /**
     * Hex colour without the leading '#', which initViews adds before parsing. The alpha is a 0..1
     * float that is scaled to 0..255.
     */
    private String backgroundColor = "FFAD36";

    private String backButtonColor = "FFAD36";

    private float backgroundAlpha = 1f;

    private float backButtonAlpha = 1f;

    /**
     * Compared with score*100 in FrameHandler. A score of 0.45 gives 45, which exceeds the default
     * of 40 and counts as tracking.
     */
    private int fingerLengthThreshold = 40;

    private int sharpThreshold = 20;

    /**
     * Replaced on every startCapture and every flash toggle. initViews reads fingers.size() from
     * it to size the hand outline.
     */
    public FingerDetector handCapture;

    //layout items...
    private CameraView cameraView;
    private TextView infoText, headerText, closeText, farText;
    private ImageView backButton;
    private ImageView detectedFaceView;
    private CustomView customView;
    private RelativeLayout headerStripe;
    private ImageView closeFarImage;

    /**
     * Number of samples in one averaging window of the finger width. It is also the divisor for
     * each sample, so a full window sums to the mean.
     */
    private int fingerCountForAverage = 5;
    /**
     * Sum of meanDifference/fingerCountForAverage over the current window. When the window
     * completes it moves to previousAverage, which debug mode shows in the header.
     */
    private double runningAverage;
    private double previousAverage;
    /**
     * Samples in the current window. It restarts at 1, not 0, because the sample that closes a
     * window also seeds the next one.
     */
    private int sampleCount;
    /**
     * Last non-zero finger-width percentage, appended to the header text in debug mode.
     */
    private double lastFingerPercent;

    //camera related...
    private Fotoapparat fotoapparat;

    /**
     * Finger code mapped to a base64 JPEG. It is filled in resizeAndSave, a repeated code
     * overwrites the earlier entry, and the map is handed to the listener only on success.
     */
    private HashMap<String, String> capturedFingers = new HashMap<>();
    private int snapCount = 0;
    /**
     * One slot per entry of handCapture.activeFlags, with null for inactive fingers so positions
     * line up with finger indices.
     */
    private ArrayList<FingerProcessor> fingerImages = new ArrayList<>();

    private ProgressDialog progressDialog;
    /**
     * headerColor and handIconRes are fields because updateStatus sets them only in some branches.
     * A status that matches no branch keeps the previous colour and icon.
     */
    private int redColor, greenColor, orangeColor, handIconRes = R.drawable.hand_position_default, headerColor;
    /**
     * Rebuilt at the start of every processed frame, then read by updateStatus on the UI thread.
     */
    private FingerStatus fingerStatus;

    /**
     * Order matters here. Extras must be read before the detector is built so their thresholds
     * apply, and labels and the detector must exist before initViews, which pads the labels and
     * reads handCapture.fingers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Keeps the screen awake and hides the status bar for the whole capture.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        readIntentExtras(getIntent());

        // The detector is built only when the OpenCV native library loads, because it works on
        // OpenCV Mats.
        if (OpenCVLoader.initDebug()) {
            scratchMat = new Mat();
            handCapture = new FingerDetector(indexMinThreshold, middleMinThreshold, ringMinThreshold, babyMinThreshold, indexThreshold, middleThreshold, ringThreshold, babyThreshold, handSide);
            handCapture.setActiveFlags(processIndex, processMiddle, processRing, processBaby);
        }

        setContentView(R.layout.finger_detection_layout);
        loadLabels();
        initViews();
    }

    /**
     * Each numeric setting arrives as a string extra and is parsed in its own try. A missing key
     * falls back to the current field value rendered as text, and a parse failure leaves the field
     * unchanged because the exception is swallowed. Boolean flags use getBoolean with the current
     * value as default, and the colour and alpha extras are read outside any try.
     */
    private void readIntentExtras(Intent intent) {
        Bundle extras = intent.getBundleExtra("FINGER_CAPTURE_BUNDLE");
        try {
            indexMinThreshold = Integer.parseInt(extras.getString("indexFingerMinThreshold",indexMinThreshold+""));
        } catch(Exception e) {}
        try {
            middleMinThreshold = Integer.parseInt(extras.getString("middleFingerMinThreshold",middleMinThreshold+""));
        } catch(Exception e) {}
        try {
            ringMinThreshold = Integer.parseInt(extras.getString("ringFingerMinThreshold",ringMinThreshold+""));
        } catch(Exception e) {}
        try {
            babyMinThreshold = Integer.parseInt(extras.getString("babyFingerMinThreshold",babyMinThreshold+""));
        } catch(Exception e) {}
        try {
            indexThreshold = Integer.parseInt(extras.getString("indexFingerThreshold",indexThreshold+""));
        } catch(Exception e) {}
        try {
            middleThreshold = Integer.parseInt(extras.getString("middleFingerThreshold",middleThreshold+""));
        } catch(Exception e) {}
        try {
            ringThreshold = Integer.parseInt(extras.getString("ringFingerThreshold",ringThreshold+""));
        } catch(Exception e) {}
        try {
            babyThreshold = Integer.parseInt(extras.getString("babyFingerThreshold",babyThreshold+""));
        } catch(Exception e) {}
        try {
            saveImageWidth = Integer.parseInt(extras.getString("saveImageWidth",saveImageWidth+""));
        } catch(Exception e) {}
        try {
            aggressivenessFactor = Float.parseFloat(extras.getString("aggressivenessFactor",aggressivenessFactor+""));
        } catch(Exception e) {}
        try {
            zoomCamera = Integer.parseInt(extras.getString("zoomCamera", zoomCamera +""));
        } catch(Exception e) {}
        try {
            // ridgeWidth is recomputed only when the parse succeeds, so a bad value keeps both
            // fields at their defaults (45 and 4.5).
            ridgeWidthRaw = Integer.parseInt(extras.getString("ridgeWidth",ridgeWidthRaw +""));
            ridgeWidth = ((float)ridgeWidthRaw)/10f;
        } catch(Exception e) {}
        try {
            fingerLengthThreshold = Integer.parseInt(extras.getString("fingerLengthThreshold",fingerLengthThreshold +""));
        } catch(Exception e) {}
        try {
            sharpThreshold = Integer.parseInt(extras.getString("sharpThreshold",sharpThreshold +""));
        } catch(Exception e) {}
        try {processIndex = extras.getBoolean("PROCESS_INDEX_FINGER", processIndex);} catch(Exception e) {}
        try {processMiddle = extras.getBoolean("PROCESS_MIDDLE_FINGER", processMiddle);} catch(Exception e) {}
        try {processRing = extras.getBoolean("PROCESS_RING_FINGER", processRing);} catch(Exception e) {}
        try {processBaby = extras.getBoolean("PROCESS_BABY_FINGER", processBaby);} catch(Exception e) {}
        try {processCaptured = extras.getBoolean("PROCESS_CAPTURED_FINGER", processCaptured);} catch(Exception e) {}
        // Read here and stored, but not used by any other method in this file.
        try {initialFrameHeight = Integer.parseInt(extras.getString("INITIAL_FRAME_HEIGHT",initialFrameHeight+""));} catch(Exception e) {}
        try {captureLeftHand = extras.getBoolean("captureLeftHand", captureLeftHand);} catch(Exception e) {}
        try {maskUnwantedPart = extras.getBoolean("maskUnwantedPart", maskUnwantedPart);} catch(Exception e) {}
        try {fingerCountForAverage = Integer.parseInt(extras.getString("fingerCountForAverageThreshold",fingerCountForAverage +""));} catch(Exception e) {}

        // Colours are expected as hex without '#', for example the default "FFAD36".
        backgroundColor = extras.getString("BACKGROUND_COLOR", backgroundColor);
        backgroundAlpha = extras.getFloat("BACKGROUND_COLOR_ALPHA", backgroundAlpha);

        backButtonColor = extras.getString("BACK_BUTTON_COLOR", backButtonColor);
        backButtonAlpha = extras.getFloat("BACK_BUTTON_COLOR_ALPHA", backButtonAlpha);

        // Disabled fingers get both thresholds set to 0, so the values passed to every
        // FingerDetector are 0 for those positions.
        if(!processIndex)
        {
            indexMinThreshold=0;
            indexThreshold=0;
        }

        if(!processMiddle)
        {
            middleMinThreshold=0;
            middleThreshold=0;
        }

        if(!processRing)
        {
            ringMinThreshold=0;
            ringThreshold=0;
        }

        if(!processBaby)
        {
            babyMinThreshold=0;
            babyThreshold=0;
        }

        // Must run after captureLeftHand has been read. Every detector built later uses this side.
        this.handSide = captureLeftHand ? FingerDetector.HandSide.Left : FingerDetector.HandSide.Right;
    }

    /**
     * Without camera permission, a request with code 0 is made and onRequestPermissionsResult
     * continues from there. Both branches make the same request, and with permission already
     * granted, capture starts at once.
     */
    @Override
    protected void onResume(){
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
        {
            if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA))
            {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
            }
            else
            {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
            }
        }
        else
            startCapture();
    }

    /**
     * Handles only request code 0 with at least one result. An empty result array, as when the
     * request is interrupted, does nothing and leaves the activity waiting.
     */
    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        if (requestCode == 0 && grantResults.length > 0)
        {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                startCapture();
            else
            {
                // Reports PERMISSION_NOT_GRANTED to the listener with an empty map before closing.
                finishWithResult(ResponseStatusCode.PERMISSION_NOT_GRANTED);
                finish();
            }
        }
    }

    /**
     * Startup runs in this order: create the data directory, build a fresh detector and finger
     * slots, build and start the camera, then apply zoom. Camera errors are printed and swallowed,
     * so the worker threads are still created afterward. The focus thread starts at once, but
     * photoSaver is only constructed here and is started later in onResult.
     */
    private void startCapture()
    {
        if (captureStarted)
            return;
        captureStarted = true;
        FileUtils2.createDirectory(AppConstants2.dataDir);

        try
        {
            handCapture = new FingerDetector(indexMinThreshold, middleMinThreshold, ringMinThreshold, babyMinThreshold, indexThreshold, middleThreshold, ringThreshold, babyThreshold, handSide);
            handCapture.setActiveFlags(processIndex, processMiddle, processRing, processBaby);
            buildFingerImages();
            startCamera();

            if (fotoapparat != null)
            {
                fotoapparat.start();
                if(zoomCamera!=0)
                {
                    // Percent to fraction, for example zoomCamera 25 gives setZoom(0.25f).
                    fotoapparat.setZoom((float) (((double) zoomCamera) / (double) 100));
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Frames offered by FrameHandler are consumed by this thread, so it has to exist before
        // the first frame passes the score check.
        fingerProcessor = new FocusCheckThread(this);
        fingerProcessor.start();

        // Not started here. onResult starts it only after the focus thread has been joined.
        photoSaver = new ProcessHighResThread(this);
    }

    /**
     * Pausing stops the camera, deletes the whole data directory including any saved finger images
     * and frames, and shuts down both threads. Resetting captureStarted lets the next onResume
     * rebuild everything from scratch.
     */
    @Override
    protected void onPause()
    {
        super.onPause();

        try {
            if (fotoapparat != null) {
                fotoapparat.stop();
            }
        } catch (Exception e)
        {
            Logger2.log("FingerDetectionActivity", "onPause exception: "+e.getMessage());
        }

        try {
            // Deletion failures are ignored so that the thread shutdown below still runs.
            FileUtils2.deleteDirectory(AppConstants2.dataDir); //clear data...
        } catch (Exception ignored)
        {
        }

        if(fingerProcessor!=null) fingerProcessor.shutdown();
        if(photoSaver!=null) photoSaver.shutdown();
        captureStarted = false;
    }

    /**
     * Binds views and sets up the progress dialog and button listeners. It also fixes the hand
     * outline from the active finger count and applies colours and padded labels. It depends on
     * handCapture and the label fields having been set in onCreate.
     */
    void initViews()
    {
        infoText = findViewById(R.id.information);
        cameraView = findViewById(R.id.camera_view);
        backButton = findViewById(R.id.back_button);
        detectedFaceView = findViewById(R.id.detected_face);
        customView = findViewById(R.id.custom_view);

        Button toggleFlash = findViewById(R.id.toggle_flash);
        headerText = findViewById(R.id.fingerprint_header_message);
        headerStripe = findViewById(R.id.fingerprint_header_stripe);
        closeFarImage = findViewById(R.id.close_far_imageview);
        closeText = findViewById(R.id.finger_close_txtview);
        farText = findViewById(R.id.finger_far_txtview);

        // Transparent window background and no cancel. showProgress later replaces the dialog
        // content with a custom layout.
        progressDialog = new ProgressDialog(this);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);

        // Flipping the flag only changes the flash selector. The camera is stopped, a new detector
        // and a new Fotoapparat with a new FrameHandler are built, and the camera is started
        // again.
        toggleFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(useFrontOrBack){
                    useFrontOrBack = false;
                }else{
                    useFrontOrBack = true;
                }
                try {
                    if (fotoapparat != null) {
                        fotoapparat.stop();
                    }
                }catch (Exception e){e.printStackTrace();}

                try {

                    handCapture = new FingerDetector(indexMinThreshold, middleMinThreshold, ringMinThreshold, babyMinThreshold, indexThreshold, middleThreshold, ringThreshold, babyThreshold, handSide);
                    handCapture.setActiveFlags(processIndex, processMiddle, processRing, processBaby);


                    startCamera();
                    if (fotoapparat != null) {
                        fotoapparat.start();
                    }
                }catch (Exception e){e.printStackTrace();}

            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v)
            {
                finishCancelled();
            }
        });

        // The info text, detection thumbnail and flash toggle are shown only in SDK debug mode.
        if(ImageProcessingSDK.isEnableDebug())
        {
            infoText.setVisibility(View.VISIBLE);
            detectedFaceView.setVisibility(View.VISIBLE);
            toggleFlash.setVisibility(View.VISIBLE);
        }
        else
        {
            infoText.setVisibility(View.GONE);
            detectedFaceView.setVisibility(View.GONE);
            toggleFlash.setVisibility(View.GONE);
        }

        // handRect holds percentages of the preview as (x, y, width, height). It grows vertically
        // with the finger count: 1 finger gives y 40 and height 60, 2 give 30 and 70, and more
        // give 20 and 90. x is 0 for the left hand and 20 for the right.
        if(captureLeftHand) {
            if(handCapture.fingers.size()==1){
                handRect = new Rect(0, 40, 80, 60);
            }else if(handCapture.fingers.size()==2){
                handRect = new Rect(0, 30, 80, 70);
            }else{
                handRect = new Rect(0, 20, 80, 90);
            }

        } else {

            if(handCapture.fingers.size()==1){
                handRect = new Rect(20, 40, 100, 60);
            }else if(handCapture.fingers.size()==2){
                handRect = new Rect(20, 30, 100, 70);
            }else{
                handRect = new Rect(20, 20, 100, 90);
            }

        }
        // Fixed at 70%, as used in FrameHandler's roiWidth.
        roiPercent = 70;
        customView.setLeftHand(captureLeftHand);
        customView.setHand(handRect);
        // The bottom 15% of the overlay is masked.
        customView.setBottomMaskPercentage(15D);

        backButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.back_cancel_arrow));
        backButton.setColorFilter(Color.parseColor("#" + backButtonColor));
        backButton.setAlpha(backButtonAlpha);

        customView.maskPaint.setColor(Color.parseColor("#" + backgroundColor));
        // The alpha float is mapped to a 0..255 paint alpha: 1.0 gives 255 and 0.5 gives 127 after
        // the int cast.
        customView.maskPaint.setAlpha((int) (backgroundAlpha * 255));

        redColor = Color.parseColor("#FF0000");
        greenColor = Color.parseColor("#04d86e");
        orangeColor = Color.parseColor("#ff7f00");

        // The two distance labels are padded to the same length: the far label is padded on the
        // right, the close label on the left. For example, a 12-character close label and an
        // 8-character far label leave the far label with 4 trailing spaces. When the lengths are
        // equal, leftPad changes nothing.
        if(fingerTooCloseText.length() > fingerTooFarText.length()){
            fingerTooFarText = StringUtils.rightPad(fingerTooFarText,fingerTooCloseText.length());
        } else  {
            fingerTooCloseText = StringUtils.leftPad(fingerTooCloseText,fingerTooFarText.length());
        }

        closeText.setText(fingerTooCloseText);
        farText.setText(fingerTooFarText);

        closeText.setTextColor(Color.parseColor("#FFFFFF"));
        farText.setTextColor(Color.parseColor("#FFFFFF"));

    }

    /**
     * Replaces the reference without stopping the old instance. The flash toggle stops the old
     * camera before calling this.
     */
    private void startCamera(){
        fotoapparat = buildFotoapparat();
    }

    private Fotoapparat buildFotoapparat()
    {
        // The two builders differ only in flash: torch when available, otherwise off, versus
        // always off. Both use the back lens, the highest resolution at a standard ratio, and the
        // first available of continuous-video, auto or fixed focus. Sensor sensitivity is the
        // highest when CameraUtils2.orientationFixed is set and the lowest otherwise. Every build
        // attaches a new FrameHandler, and camera errors surface as a long toast.
        if(useFrontOrBack){
            return Fotoapparat.with(this).into(cameraView)
                    .photoResolution(standardRatio(highestResolution()))
                    .lensPosition(back())
                    .focusMode(firstAvailable(continuousFocusVideo(),autoFocus(),fixed()))
                    .flash(firstAvailable(torch(),off()))
                    .sensorSensitivity(CameraUtils2.orientationFixed ? highestSensorSensitivity() : lowestSensorSensitivity())
                    .frameProcessor(new FrameHandler())
                    .logger(loggers(logcat(), fileLogger(this)))
                    .jpegQuality(manualJpegQuality(jpegQuality))
                    .cameraErrorCallback(new CameraErrorListener() {
                        @Override public void onError(CameraException e) {
                            Toast.makeText(FingerDetectionActivity.this, e.toString(), Toast.LENGTH_LONG).show();
                        }
                    })
                    .build();
        }else {
            // The no-flash variant, used after the toggle has cleared useFrontOrBack.
            return Fotoapparat.with(this).into(cameraView)
                    .photoResolution(standardRatio(highestResolution()))
                    .lensPosition(back())
                    .focusMode(firstAvailable(continuousFocusVideo(),autoFocus(),fixed()))
                    .flash(firstAvailable(off()))
                    .sensorSensitivity(CameraUtils2.orientationFixed ? highestSensorSensitivity() : lowestSensorSensitivity())
                    .frameProcessor(new FrameHandler())
                    .logger(loggers(logcat(), fileLogger(this)))
                    .jpegQuality(manualJpegQuality(jpegQuality))
                    .cameraErrorCallback(new CameraErrorListener() {
                        @Override public void onError(CameraException e) {
                            Toast.makeText(FingerDetectionActivity.this, e.toString(), Toast.LENGTH_LONG).show();
                        }
                    })
                    .build();
        }

    }

    /**
     * Does nothing outside debug mode. The update is posted to the UI thread because FrameHandler
     * calls this from the frame-processing thread.
     */
    private void showDebugInfo(final String val, final int color, final Bitmap face)
    {
        if(ImageProcessingSDK.isEnableDebug())
        {
            runOnUiThread(new Runnable()
            {
                @Override public void run()
                {
                    infoText.setTextColor(color);
                    infoText.setText(val);
                    detectedFaceView.setImageBitmap(face);

                }
            });
        }
    }

    /**
     * The flags are tested in a fixed priority order and the first true one picks the message,
     * colour and icon. isCapturing changes only message and colour, keeping the previous icon. A
     * status with no flags set clears the message and leaves the colour and icon as they were.
     */
    private void updateStatus(final FingerStatus status)
    {
        runOnUiThread(new Runnable()
        {
            @Override public void run()
            {
                String displayMessage = "";
                if(status.isCapturingDetail) {
                    displayMessage = capturingDetailText;
                    headerColor = greenColor;
                    handIconRes = R.drawable.hand_correct_position;
                }else if (status.isCapturing){
                    displayMessage = incorrectHandText;
                    headerColor = redColor;
                }else if(status.isGood) {
                    displayMessage = holdSteadyText;
                    headerColor = greenColor;
                    handIconRes = R.drawable.hand_correct_position;
                }else if(status.isTooFar){
                    displayMessage = moveAwayText;
                    headerColor = redColor;
                    handIconRes = R.drawable.hand_too_close;
                }else if(status.isTooFarOrClose){
                    displayMessage = moveAwayText;
                    headerColor = orangeColor;
                    handIconRes = R.drawable.hand_close;
                }else if(status.isTooClose){
                    displayMessage = moveCloserText;
                    headerColor = redColor;
                    handIconRes = R.drawable.hand_too_far;
                }else if(status.isClose){
                    displayMessage = moveCloserText;
                    headerColor = orangeColor;
                    handIconRes = R.drawable.hand_far;
                }
                // In debug mode, the last width percentage and the previous window average are
                // appended with two decimals.
                if(ImageProcessingSDK.isEnableDebug()) {
                    if(lastFingerPercent>0) displayMessage+=" : "+String.format("%.2f",lastFingerPercent);

                    if(previousAverage >0) displayMessage+="\n"+String.format("%.2f",previousAverage);
                }
                headerText.setText(displayMessage);

                headerStripe.setBackgroundColor(headerColor);

                closeFarImage.setImageResource(handIconRes);
            }
        });
    }

    //region Save results to disk...
    private boolean resizeAndSave(String prefix, FingerDetector results)
    {
        // For each finger this makes two files. The first is the processed copy, flipped, resized
        // to height saveImageWidth and saved, and its JPEG goes into capturedFingers when the
        // finger is active. The second is the raw scratch image, flipped and saved, after which
        // the finger is reset. Because the finger is reset, it must not be read again after this
        // call.
        boolean allSuccess = true;

        // Chooses the flip axis, the "left" or "right" file side in saveBitmap, and the
        // finger-code family.
        boolean isComplete = results.isComplete();

        Mat fResized = new Mat();
        for(int f=0; f< results.fingers.size(); f++)//process all fingers
        {
            String fname = results.fingerNames.get(f);
            // A non-empty prefix is added after the finger name, for example "index" with prefix
            // "2" becomes "index_2".
            if(!prefix.isEmpty()) fname+="_"+prefix;
            // Rating is truncated to int and ends up in the file name.
            int rating = (int) results.fingers.get(f).rating;

            //copy with scaled ridges...
            Mat sized = results.fingers.get(f).processImage(results.fingers.get(f).scratch,aggressivenessFactor);

            // An empty processed image skips the resize, the save and the map entry, but the raw
            // copy below is still saved.
            if (sized.cols()*sized.rows()>0) //if not empty
            {
                if(isComplete)
                {
                    // flipCode 1 mirrors around the vertical axis (left-right), and flipCode 0
                    // below mirrors around the horizontal axis (up-down).
                    Core.flip(sized, sized, 1);
                }else{
                    Core.flip(sized, sized, 0);
                }

                Size origSize = sized.size();

                // The aspect ratio is kept with a fixed height. A 300x600 (width x height) image
                // has ratio 0.5, so with saveImageWidth 450 it becomes 225 wide and 450 tall.
                float ratio = (float) (origSize.width / origSize.height);

                float aspectHeight = saveImageWidth;
                float aspectWidth = ratio * aspectHeight;
                Size aspectRatio = new Size(aspectWidth, aspectHeight);

                // Because an explicit size is given, OpenCV ignores the 1,1 scale factors.
                // Nearest-neighbour keeps the pixel values unblended.
                Imgproc.resize(sized, fResized, aspectRatio, 1, 1, Imgproc.INTER_NEAREST);

                Log.d("HW", "H : " + fResized.size().height + " W: " + fResized.size().width );

                saveBitmap(fResized,isComplete,fname,rating);

                // The finger is chosen by substring: "index", "middle" and "ring" use flags 0 to
                // 2. "pinky" uses flag 3, and a name matching none of these is false through the
                // final &&. Only fingers whose flag is true are added to capturedFingers.
                if (fname.contains("index") ? results.activeFlags.get(0)
                        : fname.contains("middle") ? results.activeFlags.get(1)
                        : fname.contains("ring") ? results.activeFlags.get(2)
                        : fname.contains("pinky") && results.activeFlags.get(3)) {

                    // The key comes from fingerCodeFor with the negated isComplete, and the value
                    // is a base64 JPEG with line breaks stripped. A second finger mapping to the
                    // same code replaces the first.
                    capturedFingers.put(fingerCodeFor(!results.isComplete(), fname), ImageUtils.stripLineBreaks(ImageUtils.toBase64Jpeg(fResized)));
                }

                ImageUtils.releaseMat(sized);
                ImageUtils.releaseMat(fResized);
            }

            // A clone is used so that flipping for the raw file does not change the finger's own
            // scratch Mat.
            fResized = results.fingers.get(f).scratch.clone();

            if(isComplete)
            {
                Core.flip(fResized, fResized, 1);
            }else{
                Core.flip(fResized, fResized, 0);
            }

            saveBitmap(fResized,isComplete,fname,rating);

            ImageUtils.releaseMat(fResized);
            Log.d("Finger", "FingerDetectionActivity.resizeAndSave: clearing finger");
            // Clears the finger's state once both files are written.
            results.fingers.get(f).reset();
        }//Next finger

        return allSuccess;
    }

    protected int initialFrameHeight = 0;
    /**
     * Takes one full-resolution picture and saves it as
     * <userPrefix>_<handSide>_<timestamp>_<details>.png under dataDir/frames, returning the
     * absolute path. It returns "" only when the directory cannot be created. It polls every 500
     * ms until a runnable on the UI thread has started the picture, so called on the UI thread it
     * would never return. A failed save is logged, and the path is still returned.
     */
    private String savePhoto(final String handSide, String details) {
        File dir = new File(AppConstants2.dataDir + "/frames");
        if (!dir.exists()) {
            if (!dir.mkdirs()) return "";
        }
        // One-element arrays let the anonymous Runnable write values that the calling thread then
        // reads.
        final String[] fileName = {""};
        final boolean[] isFinished = {true};

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Fotoapparat's takePicture is invoked from the UI thread. The PhotoResult is kept
                // in a field for use after the wait loop.
                lastPhoto = fotoapparat.takePicture();
                lastPhoto.toBitmap();

                isFinished[0] = false;
            }
        });
        while (isFinished[0]) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // The pattern puts a leading underscore before the timestamp, so handSide and timestamp
        // end up separated by '_'.
        String timeStamp = new SimpleDateFormat("'_'yyyyMMddHHmmss").format(new Date());
        if (!details.isEmpty()) {
            details = timeStamp + "_" + details;
        } else {
            details = timeStamp;
        }
        fileName[0] = userPrefix + "_" + handSide + details + ".png";
        File photo = new File(dir, fileName[0]);
        fileName[0] = photo.getAbsolutePath();
        try {
            // await blocks this thread until the file has been written or has failed.
            lastPhoto.saveToFile(photo).await();
        }catch(Exception e) { e.printStackTrace(); Log.d("Finger", e.getMessage()); }

        return fileName[0];
    }

    /**
     * Single-channel Mats are treated as binary prints: they are converted to RGB in place, which
     * changes the caller's Mat, and go to fprints_binary. Others go to fprints_raw. The name
     * becomes <userPrefix>_<side>_<fname>_<timestamp>_<rating>.png, for example
     * "unknown_left_index_<timestamp>_87.png". Returns false if the directory cannot be created or
     * the stream fails to close.
     */
    private boolean saveBitmap(Mat fResized, boolean isComplete, String fname, int rating)
    {
        boolean isSaved = true;
        int channels = fResized.channels();
        String saveFilePath = "fprints_raw";

        if(channels==1)
        {
            Imgproc.cvtColor(fResized, fResized, Imgproc.COLOR_GRAY2RGB);
            saveFilePath = "fprints_binary";
        }
        Bitmap bmp = DeviceUtils.matToBitmap(fResized);

        FileOutputStream out = null;
        // isComplete true is saved as "left", otherwise "right".
        String side = isComplete?"left":"right";
        String timeStamp = new SimpleDateFormat("'_'yyyyMMddHHmmss'_'").format(new Date());

        fname = userPrefix + "_" + side + "_" + fname;
        fname += timeStamp + Integer.toString(rating) + ".png";

        File dir = new File(AppConstants2.dataDir + "/" + saveFilePath);

        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                bmp.recycle();
                return false;
            }
        }
        File file = new File(dir, fname);

        try {
            out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }catch (Exception e) {
            e.printStackTrace();
            Log.d("MyActivity", e.getMessage());
            // the file only counts as saved when the stream could be opened
            if (out == null) isSaved = false;
        }finally {
            try {
                if (out != null) {
                    out.close();
                    // After closing, the media scanner is asked to index the file so it shows up
                    // to gallery-style apps.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    Log.d("MyActivity", "OK!!");
                }
            }catch(IOException ioe) { Log.d("MyActivity",ioe.getMessage()+"Error"); isSaved = false; ioe.printStackTrace();}
        }

        // The bitmap is recycled in every path that reaches here, and also before the early return
        // above.
        bmp.recycle();
        return isSaved;
    }
    //endregion

    private void finishSuccess() {
        // The listener is notified, on the UI thread, before the activity closes.
        finishWithResult(ResponseStatusCode.SUCCESS);
        finish();
    }
    private void finishCancelled() {
        // Used by the back button. The listener receives OPERATION_CANCEL and an empty map.
        finishWithResult(ResponseStatusCode.OPERATION_CANCEL);
        finish();
    }

    /**
     * Runs on the UI thread. On success, each captured finger replaces any SessionData fingerprint
     * with the same key, and the full map goes to the listener. On any other status, an empty map
     * goes with that status. getImageProcessingResponseListener is preferred; otherwise the SDK
     * response listener is cast to FourFingerCaptureListener.
     */
    public void finishWithResult(final ResponseStatusCode status) {
        runOnUiThread(new Runnable() {
            @Override public void run()
            {
                if (ResponseStatusCode.SUCCESS == status)
                {
                    for (Map.Entry entry : capturedFingers.entrySet())
                    {
                        String fprintKey = (String)entry.getKey();
                        String fprintData = (String)entry.getValue();

                        // Removing first keeps a single SessionData record per finger code across
                        // repeated captures.
                        SessionData.removeFingerprintsByKey(fprintKey);
                        SessionData.addFingerprint(fprintKey, new FingerprintRecord(fprintData, fprintKey, "0", "4F", "", AppConstants2.jpegFormat));
                    }
                    if(ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener()!= null)
                    {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener()
                                .onFourFingerCaptureFinished( capturedFingers, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                    } else
                        ((FourFingerCaptureListener)ImageProcessingSDK.getInstance().
                                getSDKResponseListener()).onFourFingerCaptureFinished(capturedFingers, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                } else {
                    if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener()
                                .onFourFingerCaptureFinished(new HashMap<String, String>(), ResponseStatusCode.getResponse(status));
                    } else
                        ((FourFingerCaptureListener) ImageProcessingSDK.getInstance().
                                getSDKResponseListener()).onFourFingerCaptureFinished(new HashMap<String, String>(), ResponseStatusCode.getResponse(status));
                }
            }
        });

    }

    /**
     * Strips "_fr", then maps by the first matching substring: index, middle, ring, then pinky. A
     * name with none of these gives "". When isLeftHand is true the codes start with R, otherwise
     * with L. resizeAndSave passes !isComplete, so an isComplete result with "index" gives
     * "LIFINGER".
     */
    private String fingerCodeFor(boolean isLeftHand, String fingerName) {
        String fingerCode = "";
        fingerName = fingerName.replace("_fr","");
        if (isLeftHand) {
            if(fingerName.contains("index")){
                fingerCode = "RIFINGER";
            }else if(fingerName.contains("middle")){
                fingerCode = "RMFINGER";
            }else if(fingerName.contains("ring")){
                fingerCode = "RRFINGER";
            }else if(fingerName.contains("pinky")){
                fingerCode = "RLFINGER";
            }

        } else {

            if(fingerName.contains("index")){
                fingerCode = "LIFINGER";
            }else if(fingerName.contains("middle")){
                fingerCode = "LMFINGER";
            }else if(fingerName.contains("ring")){
                fingerCode = "LRFINGER";
            }else if(fingerName.contains("pinky")){
                fingerCode = "LLFINGER";
            }

        }
        return fingerCode;
    }

    /**
     * Rebuilt from handCapture's activeFlags each time capture starts, so the slots follow the
     * current finger selection.
     */
    private void buildFingerImages() {
        fingerImages.clear();
        for (Boolean active : handCapture.activeFlags)
            if (active)
                fingerImages.add(new FingerProcessor());
            else
                fingerImages.add(null);
    }

    //region Processing of fingers
    private class FrameHandler implements FrameProcessor
    {
        /**
         * Handles one camera frame. A fresh detector scores the half-scaled frame inside the hand
         * outline, the first finger's width becomes a percentage of one finger's share of the ROI,
         * and that percentage picks the distance hint. A frame whose score passes the threshold is
         * handed, with its full-size Mat, to the focus thread. Nothing happens once processing has
         * been turned off.
         */
        @Override public void process(Frame frame)
        {
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);

            // processing is cleared in onResult, so frames that arrive after a result has been
            // accepted are ignored.
            if (isProcessing()) {
                fingerStatus = new FingerStatus();
                int colour = Color.GREEN;
                String info = "";
                Bitmap bmp = null;

                // handRect's fields are rearranged into the scoring rectangle. For a left hand
                // with 3 or more fingers, handRect is (0,20,80,90), which gives top 20, left
                // 100-80 = 20, bottom 90-20 = 70 and right 80, so the rectangle is
                // Rect(20,20,70,80).
                int top = handRect.y;
                int left = 100-handRect.width;
                int bottom = handRect.height-handRect.y;
                int right = handRect.width;
                Rect fingerPrintRect = new Rect( top, left, bottom, right);

                // Each frame gets its own detector from createResult. Once offered to the focus
                // thread it belongs to that thread, so it is not reused here.
                final FingerDetector result = createResult();

                Mat srcColour = new Mat();
                Mat smallMat = new Mat();
                try {
                    if (frame != null) {
                        if (frame.getImage() != null) {

                            srcColour = ImageUtils.frameToMat(frame);

                            // Empty frames return before any scoring or UI update.
                            if (srcColour.empty()) {
                                return;
                            }

                            // Scoring runs at half resolution, while the full-size srcColour is
                            // kept for the focus thread.
                            Imgproc.resize(srcColour, smallMat, new Size(), 0.5, 0.5, Imgproc.INTER_LINEAR);


                            Log.d("Finger", srcColour.cols() + "x" + srcColour.rows());
                            double roiWidth = (smallMat.width() * roiPercent / 100) / 4.0;
                            info = String.format("No Hand");

                            Mat detected = new Mat();
                            long start = System.currentTimeMillis();


                            // The score is treated as a fraction; it is multiplied by 100 before
                            // being compared with fingerLengthThreshold.
                            float score = result.scoreRoi(smallMat, fingerPrintRect);

                            ImageUtils.releaseMat(smallMat);

                            info += String.format(" %1.2f", score * 100);

                            Log.i("Finger", "FingerDetectionActivity.processFrame: score=" + score*100);

                            // Taken before the distance checks below can zero the score, so the
                            // overlay can show tracking even when the distance is wrong.
                            final boolean isTracking = (score * 100) > fingerLengthThreshold;

                            // Average meanDifference over all fingers, used only in the info text.
                            // Each term is divided by the finger count, so four fingers with
                            // widths 20, 24, 28 and 32 give 26.
                            float singleFinger = 0;
                            for (int i = 0; i < result.fingers.size(); i++) {
                                singleFinger += result.fingers.get(i).meanDifference()/result.fingers.size();
                            }
                            if(singleFinger==0)
                            {
                                Mat sumFingers = new Mat();
                                Core.reduce(result.mask, sumFingers, 1, Core.REDUCE_SUM, CvType.CV_32FC1);
                                Core.multiply(sumFingers,new Scalar(1 / 255.0f),sumFingers);
                            }

                            // Width of the first finger as a percentage of one finger's ROI share.
                            // With meanDifference 30 and roiWidth 168, pct is about 17.86, which
                            // falls in the good band of 17 to 22.
                            double pct = (result.fingers.get(0).meanDifference()*100)/roiWidth;

                            Log.d("FINGER", "Finger :::: single finger   : " + singleFinger);
                            Log.d("FINGER", "Finger ::::     roi width   : " + roiWidth);
                            Log.d("FINGER", "Finger :::: single finger % : " + pct);
                            // Region width scaled by the rectangle's width percentage. It only
                            // divides singleFinger for the info text.
                            double regionWidth = result.regionSize.width*(fingerPrintRect.width/100.0f);

                            int stateColour;
                            if(pct!=0)
                            {
                                // A window closes on the sample after fingerCountForAverage have
                                // been added. With 5, the sixth non-zero sample moves the sum to
                                // previousAverage and restarts the window with that sample,
                                // setting sampleCount to 1.
                                if(sampleCount==fingerCountForAverage)
                                {
                                    previousAverage = runningAverage;
                                    sampleCount=1;
                                    runningAverage = (((double)result.fingers.get(0).meanDifference()) / fingerCountForAverage);
                                }else{
                                    sampleCount++;
                                    runningAverage += (((double)result.fingers.get(0).meanDifference()) / fingerCountForAverage);
                                }
                                lastFingerPercent = pct;
                                // any distance hint cancels the capture score for this frame
                                if(pct < 10){

                                    info = String.format("Move closer %1.2f",singleFinger/regionWidth);

                                    fingerStatus.isTooClose = true;
                                    stateColour = Color.YELLOW;
                                    score = 0;
                                }else if(pct < 17){

                                    info = String.format("Move closer %1.2f",singleFinger/regionWidth);

                                    fingerStatus.isClose = true;
                                    stateColour = Color.YELLOW;
                                    score = 0;
                                }else {
                                    stateColour = Color.RED;
                                }
                                // The bands are pct < 10 (isTooClose), 10 to below 17 (isClose),
                                // 17 to 22 inclusive (isGood, green) and above 22 (isTooFar). Only
                                // the good band keeps the score, so only it can reach the capture
                                // step below.
                                if (pct >= 17 && pct <= 22) {

                                    info = String.format(" %1.2f",singleFinger/regionWidth);

                                    fingerStatus.isGood = true;
                                    stateColour = Color.GREEN;
                                }
                                if (pct > 22) {

                                    info = String.format("Move away %1.2f",singleFinger/regionWidth);

                                    fingerStatus.isTooFar = true;
                                    stateColour = Color.YELLOW;
                                    score = 0;
                                }
                            }
                            else
                            {
                                // A zero percentage means no finger width was measured. The
                                // averages are untouched and the state stays red.
                                stateColour = Color.RED;
                            }

                            // The mask is shrunk to a 50x50 RGB thumbnail for the debug image
                            // view.
                            Imgproc.cvtColor(result.mask, detected, Imgproc.COLOR_GRAY2RGB);
                            Imgproc.resize(detected, detected, new Size(50, 50));
                            long elapsed = System.currentTimeMillis() - start;
                            Log.d("Finger", "Detected in " + elapsed);
                            // A passing frame is marked good and its detector and full-size frame
                            // are offered for focus checking. A failing frame resets the detector,
                            // frees the frame, and takes the distance colour for the debug text.
                            if (score * 100 > fingerLengthThreshold) {
                                fingerStatus.isGood = true;
                                fingerProcessor.offer(result, srcColour);
                                info = "Lookin' Good " + singleFinger/regionWidth;
                            } else {
                                result.reset();
                                ImageUtils.releaseMat(srcColour);
                                colour = stateColour;
                            }
                            // The overlay is redrawn on the UI thread with this frame's detector
                            // and tracking state.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    customView.updateHand(result, handRect, isTracking);
                                    System.gc();
                                }
                            });

                            bmp = DeviceUtils.matToBitmap(detected);
                            ImageUtils.releaseMat(detected);
                        }// END loaded image object is valid...
                    }// END image is valid...
                }catch(Exception e){
                    info = "EXCEPTION";
                    colour = Color.RED;
                    Log.d("Finger", "FingerDetectionActivity.processFrame" + e);
                }
                if(srcColour!=null) ImageUtils.releaseMat(srcColour);

                ImageUtils.releaseMat(smallMat);
                System.gc();

                // Checked again so a frame finishing after onResult cannot overwrite the capture
                // UI.
                if(isProcessing()){
                    showDebugInfo(info,colour,bmp);
                    updateStatus(fingerStatus);
                }
            }//END IF isProcessing
        }
    }
    //endregion

    private FocusCheckThread fingerProcessor;
    /**
     * Constructed in startCapture and started in onResult. Its onResultReady and onFrameProcessed
     * callbacks save images and end the activity.
     */
    private ProcessHighResThread photoSaver;

    //region Threading controls
    private boolean processing = true;
    /**
     * Read from the bundle's PROCESS_CAPTURED_FINGER extra.
     */
    protected boolean processCaptured = true;

    /**
     * Synchronized because onResult writes it while the camera's frame thread reads it.
     */
    private synchronized void setProcessing(boolean val) {
        processing = val;
    }

    private synchronized boolean isProcessing() {
        return processing;
    }

    /**
     * The custom layout is set after show() so it replaces the content of the dialog's window.
     * Errors, for example when the activity is finishing, are swallowed.
     */
    private void showProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    progressDialog.show();
                    progressDialog.setContentView(R.layout.custom_progress_dialog);
                } catch (Exception e) {
                }
            }
        });
    }
    /**
     * Dismissal is posted to the UI thread, and any error from it is ignored.
     */
    private void hideProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if ((progressDialog != null) || (progressDialog.isShowing())) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {}
            }
        });
    }

    private String moveCloserText, moveAwayText, incorrectHandText, holdSteadyText, fingerTooCloseText, fingerTooFarText, capturingDetailText;

    /**
     * Each label comes from the SDK's label overrides when these are not blank, and otherwise from
     * the app's string resources.
     */
    private void loadLabels() {

        moveCloserText = !StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("move_closer")) ? ImageProcessingSDK.getLabelForKey("move_closer") : getString(R.string.move_closer);
        moveAwayText = !StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("move_away")) ? ImageProcessingSDK.getLabelForKey("move_away") : getString(R.string.move_away);
        incorrectHandText = !StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("incorrect_hand")) ? ImageProcessingSDK.getLabelForKey("incorrect_hand") : getString(R.string.incorrect_hand);
        holdSteadyText = !StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("hold_steady")) ? ImageProcessingSDK.getLabelForKey("hold_steady") : getString(R.string.hold_steady);
        capturingDetailText = !StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("capturing_detail")) ? ImageProcessingSDK.getLabelForKey("capturing_detail") : getString(R.string.capturing_detail);

        fingerTooCloseText = !StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("finger_too_close")) ? ImageProcessingSDK.getLabelForKey("finger_too_close") : getString(R.string.finger_too_close);
        fingerTooFarText = !StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("finger_too_far")) ? ImageProcessingSDK.getLabelForKey("finger_too_far") : getString(R.string.finger_too_far);
    }

    /**
     * Default Left, overwritten in readIntentExtras from captureLeftHand.
     */
    private FingerDetector.HandSide handSide = FingerDetector.HandSide.Left;
    /**
     * Written on the UI thread inside savePhoto and read by the waiting thread once the loop ends.
     */
    private PhotoResult lastPhoto = null;

    /**
     * Frame processing is turned off first so no more frames reach the focus thread, and that
     * thread is then shut down. The loop runs exactly once, taking one photo named by side and a
     * counter and queueing its path with -1 for a complete result and 1 otherwise. Since
     * photoCount is then at least 1, the camera always stops, and the focus thread is joined on
     * the UI thread before the photo thread starts.
     */
    @Override public void onResult(FingerDetector detector)
    {
        setProcessing(false);
        fingerProcessor.shutdown();

        runOnUiThread(new Runnable()
        {
            @Override public void run()
            {
                infoText.setText("Snapping Photos ...");
            }
        });


        for (int i = 0; i < 1; i++)
            photoSaver.enqueue(savePhoto(detector.isComplete() ? "left" : "right", Integer.toString(photoCount++)), detector.isComplete() ? -1 : 1);
        showProgress();
        if (photoCount >= 1)
        {
            fotoapparat.stop();
            runOnUiThread(new Runnable()
            {
                @Override public void run()
                {
                    infoText.setText("Processing Photos ...");
                    try
                    {
                        // join blocks the UI thread until the focus thread has ended, so the photo
                        // thread never runs alongside it.
                        fingerProcessor.join();
                        fingerProcessor = null;
                        fotoapparat = null;
                        System.gc();
                        photoSaver.start();
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * The candidate regions are drawn by customView, so the list is applied on the UI thread.
     */
    @Override public void onCandidates(List<FingerCandidate> candidates)
    {
        runOnUiThread(() -> setFingerList(candidates));
    }

    /**
     * Incremented for each photo taken. Its value becomes the details part of the photo file name.
     */
    private int photoCount = 0;

    /**
     * Replaces the overlay's region list and forces a redraw.
     */
    private void setFingerList(List<FingerCandidate> regions)
    {
        customView.regions = regions;
        customView.invalidate();
    }

    /**
     * Receives each processed high-resolution result and writes it to disk. The success flag from
     * resizeAndSave is discarded.
     */
    @Override public void onResultReady(FingerDetector detector, String prefix)
    {
        resizeAndSave(prefix, detector);
    }

    /**
     * i is the number of photos processed so far. Reaching 1 matches the single photo taken in
     * onResult, so the saver is stopped, the progress dialog hidden, and the activity finishes
     * with success and the collected fingers.
     */
    @Override public void onFrameProcessed(int i)
    {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                System.gc();
            }
        });
        Log.d("Finger", i + "/1");
        if (i >= 1)
        {
            Log.d("Finger", "Stopping: finish()");
            photoSaver.shutdown();
            hideProgress();
            finishSuccess();
        }
    }

    /**
     * Builds a detector with the same thresholds, side and active fingers as handCapture, but as a
     * separate instance each time. FrameHandler calls it once per frame.
     */
    @Override public FingerDetector createResult()
    {
        FingerDetector detector = new FingerDetector(this.indexMinThreshold, this.middleMinThreshold, this.ringMinThreshold, this.babyMinThreshold, this.indexThreshold, this.middleThreshold, this.ringThreshold, this.babyThreshold, this.handSide);
        detector.setActiveFlags(this.processIndex, this.processMiddle, this.processRing, this.processBaby);
        return detector;
    }
    //endregion


    private class FingerStatus {
        /**
         * Set by FrameHandler for each frame. updateStatus reads the fields in a fixed order, and
         * the first true one wins; with all of them false, the header message is empty.
         */
        public boolean isCapturing;
        public boolean isGood;
        public boolean isTooFarOrClose;
        public boolean isTooFar;
        public boolean isClose;
        public boolean isTooClose;
        public boolean isCapturingDetail;
    }
}
