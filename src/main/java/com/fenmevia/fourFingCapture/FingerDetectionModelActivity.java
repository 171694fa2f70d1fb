/*
 * Drives a camera capture of one hand's fingers and returns each finger as a base64 JPEG string.
 * Each preview frame is run through a TensorFlow Lite detector, then checked for finger count,
 * hand position inside a fixed region, distance and sharpness. When a frame passes every check,
 * the frame thread takes three photos and detects the fingers again in each. It keeps the
 * highest-scoring crop per finger, post-processes and resizes it, and stores it under a
 * hand/finger key. The result then goes to SessionData and the SDK listener, after which the
 * activity finishes.
 */
package com.fenmevia.fourFingCapture;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fenmevia.core.AppConstants2;
import com.fenmevia.core.FileUtils2;
import com.fenmevia.core.Logger2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.acquisitionapp.format.ImageUtils;
import com.fenmevia.fingerprintcapture.FingerprintRecord;
import com.fenmevia.fourFingCapture.FingerDetector.HandSide;
import com.fenmevia.fourFingCapture.detection.Classifier;
import com.fenmevia.fourFingCapture.detection.TFLiteClassifier;
import com.fenmevia.graphics.CameraUtils2;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.client.FourFingerCaptureListener;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.KinesisFirehose;
import com.fenmevia.client.ResponseStatusCode;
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
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.json.JSONObject;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.Core;
import org.opencv.core.CvException;
import org.opencv.core.Mat;
import org.opencv.core.Range;
import org.opencv.core.Rect;
import org.opencv.core.Size;
import org.opencv.imgcodecs.Imgcodecs;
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

/***
 * Captures finger images with the camera.
 *
 * Fingers are detected in the preview frames and the position and focus of the hand are checked.
 * When the hand is in place and in focus, pictures are taken and each finger is extracted from them.
 */
public class FingerDetectionModelActivity extends Activity {

    private static final String TAG = "FingerDetectionModel";

    // UI
    private CameraView cameraView;
    private ImageView backButton;
    private TextView headerMessage;
    private TextView infoText;
    private ProgressDialog progressDialog;
    private RelativeLayout headerStripe;
    private ImageView closeFarImage;
    private TextView closeText;
    private TextView farText;
    private ImageView detectedFaceView; // This is for debug only
    private CustomView customView;

    // State
    protected boolean processCaptured = true;
    protected int initialFrameHeight = 0;
    /**
     * Set true once a capture starts; from then on FrameAnalyzer.process returns at once for every
     * later frame.
     */
    boolean captureDone;
    /**
     * Built in onCreate only when OpenCV loads; its finger list size, names, limits and valid
     * flags decide how many candidates a frame needs and how they are judged.
     */
    public FingerDetector tracker;
    private Classifier detector;
    /**
     * Pixel region the hand must sit in, computed by computeRoi from the first non-empty frame and
     * reused for every later frame.
     */
    private Rect roiRect;
    /**
     * Hand area in percent of the view, chosen in bindViews from the finger count and hand side;
     * computeRoi turns it into roiRect.
     */
    private Rect handRect;


    /**
     * Used as the output height in processCapturedFrames, with the width following the crop's
     * aspect ratio.
     */
    private int saveWidth = 450;
    /**
     * Passed to each finger's processImage when the captured crops are post-processed.
     */
    private float aggressiveness = 1.5f;
    private Fotoapparat fotoapparat;
    /**
     * Guards startCamera against a second start; onPause clears it so the next onResume starts the
     * camera again.
     */
    private boolean cameraStarted;
    /**
     * Written by the UI-thread runnable in saveFrame and read by the waiting frame thread once the
     * flag drops.
     */
    private PhotoResult takenPhoto = null;

    /**
     * Hex colour without the leading '#', which bindViews adds before parsing.
     */
    private String backgroundColor = "FFAD36";
    private float backgroundAlpha = 1.0f;
    private String backButtonColor = "FFAD36";
    private float backButtonAlpha = 1.0f;

    /**
     * Per-finger thresholds handed to the FingerDetector constructor; readExtras zeroes the pair
     * for any finger whose process flag is off.
     */
    private int indexMinThreshold = 0;
    private int middleMinThreshold = 0;
    private int ringMinThreshold = 0;
    private int babyMinThreshold = 0;
    private int indexThreshold = 0;
    private int middleThreshold = 0;
    private int ringThreshold = 0;
    private int babyThreshold = 0;
    /**
     * Percent of the camera's zoom range, applied as a 0..1 fraction after start; 0 leaves the
     * zoom untouched.
     */
    private int zoomPercent = 10;
    /**
     * Summed finger width must reach this percent of the ROI width for the hand to count as
     * placed; below tooFarPercent a stricter flag is raised first.
     */
    private int farPercent = 60;
    private int tooFarPercent = 50;
    private int fingerLengthThreshold = 40;
    private int sharpThreshold = 20;
    private int maskPercentage;
    /**
     * Stripe colours set in bindViews; currentColor keeps the last one shown, so frames that set
     * no flag leave it unchanged.
     */
    private int colorRed, colorOrange, colorGreen, currentColor;

    private int fingerCountForAverage = 5;
    private double debugValue1, debugValue2;

    /**
     * Passed to tracker.setActiveFlags.
     */
    private boolean processIndex = true;
    private boolean processMiddle = true;
    private boolean processRing = true;
    private boolean processBaby = true;
    /**
     * Passed to tracker.setValidFlags; the valid flags decide which fingers must be in focus and
     * which crops are saved.
     */
    private boolean keepIndex = true;
    private boolean keepMiddle = true;
    private boolean keepRing = true;
    private boolean keepBaby = true;
    /**
     * Chooses the hand layout in bindViews, the ROI offset in computeRoi and the flip direction of
     * saved crops.
     */
    private boolean leftHand = true;
    private boolean maskUnwanted = false;
    private HandSide handSide = HandSide.Left;

    private String moveCloserText, moveAwayText, holdSteadyText, tooCloseText, tooFarText, incorrectHandText, capturingText;
    /**
     * Consecutive passing frames counted after the first 20 stable frames; five are needed before
     * capture.
     */
    private int minCheckCount;
    /**
     * Reset to 0 by process whenever a frame has no detections.
     */
    private int stableFrameCount;
    /**
     * Keys are codes from handNameFor, values base64 JPEG strings; delivered to SessionData and
     * the listener on success.
     */
    private HashMap<String, String> capturedImages = new HashMap<>();
    /**
     * Last hand drawable chosen by showFeedback; it persists when a verdict sets no flag.
     */
    private int handImageRes = R.drawable.hand_position_default;


    /**
     * Sets up window flags, reads the launch bundle, builds the tracker and views; the camera
     * itself starts later in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Intent intent = getIntent();
        readExtras(intent);
        // The tracker is created only inside this branch, so everything below that reads tracker
        // depends on OpenCV loading here.
        if (OpenCVLoader.initDebug()) {
            Log.d(TAG, "OpenCV init");
            tracker = new FingerDetector(indexMinThreshold, middleMinThreshold, ringMinThreshold, babyMinThreshold,
                    indexThreshold, middleThreshold, ringThreshold, babyThreshold, handSide);
            tracker.setActiveFlags(processIndex, processMiddle, processRing, processBaby);
            tracker.setValidFlags(keepIndex, keepMiddle, keepRing, keepBaby);

        }
        // The layout must be set before bindViews looks up views, and loadLabels must run before
        // bindViews because bindViews pads tooCloseText and tooFarText.
        setContentView(R.layout.finger_detection_layout);
        // The elapsed time since this call is reported in the capture event sent from
        // processCapturedFrames.
        DeviceUtils.startTimer();
        loadLabels();
        bindViews();
    }

    /**
     * Fills the settings fields from the "FINGER_CAPTURE_BUNDLE" extra; numeric values arrive as
     * strings and are parsed, booleans are read directly.
     */
    private void readExtras(Intent intent) {
        Bundle bundle = intent.getBundleExtra("FINGER_CAPTURE_BUNDLE");
        try {
            // Each value is parsed in its own try block, so a missing or malformed entry keeps the
            // field's default and does not stop the other settings from loading.
            indexMinThreshold = Integer.parseInt(bundle.getString("indexFingerMinThreshold", indexMinThreshold + ""));
        } catch (Exception ignored) {
        }
        try {
            middleMinThreshold = Integer.parseInt(bundle.getString("middleFingerMinThreshold", middleMinThreshold + ""));
        } catch (Exception ignored) {
        }
        try {
            ringMinThreshold = Integer.parseInt(bundle.getString("ringFingerMinThreshold", ringMinThreshold + ""));
        } catch (Exception ignored) {
        }
        try {
            babyMinThreshold = Integer.parseInt(bundle.getString("babyFingerMinThreshold", babyMinThreshold + ""));
        } catch (Exception ignored) {
        }
        try {
            indexThreshold = Integer.parseInt(bundle.getString("indexFingerThreshold", indexThreshold + ""));
        } catch (Exception ignored) {
        }
        try {
            middleThreshold = Integer.parseInt(bundle.getString("middleFingerThreshold", middleThreshold + ""));
        } catch (Exception ignored) {
        }
        try {
            ringThreshold = Integer.parseInt(bundle.getString("ringFingerThreshold", ringThreshold + ""));
        } catch (Exception ignored) {
        }
        try {
            babyThreshold = Integer.parseInt(bundle.getString("babyFingerThreshold", babyThreshold + ""));
        } catch (Exception ignored) {
        }
        try {
            saveWidth = Integer.parseInt(bundle.getString("saveImageWidth", saveWidth + ""));
        } catch (Exception ignored) {
        }
        try {
            aggressiveness = Float.parseFloat(bundle.getString("aggressivenessFactor", aggressiveness + ""));
        } catch (Exception ignored) {
        }
        try {
            zoomPercent = Integer.parseInt(bundle.getString("zoomCamera", zoomPercent + ""));
        } catch (Exception ignored) {
        }
        try {
            farPercent = Integer.parseInt(bundle.getString("farPercentage", farPercent + ""));
        } catch (Exception ignored) {
        }
        try {
            tooFarPercent = Integer.parseInt(bundle.getString("tooFarPercentage", tooFarPercent + ""));
        } catch (Exception ignored) {
        }
        try {
            fingerLengthThreshold = Integer.parseInt(bundle.getString("fingerLengthThreshold", fingerLengthThreshold + ""));
        } catch (Exception ignored) {
        }
        try {
            sharpThreshold = Integer.parseInt(bundle.getString("sharpThreshold", sharpThreshold + ""));
        } catch (Exception ignored) {
        }
        try {
            processIndex = bundle.getBoolean("PROCESS_INDEX_FINGER", processIndex);
        } catch (Exception ignored) {
        }
        try {
            processMiddle = bundle.getBoolean("PROCESS_MIDDLE_FINGER", processMiddle);
        } catch (Exception ignored) {
        }
        try {
            processRing = bundle.getBoolean("PROCESS_RING_FINGER", processRing);
        } catch (Exception ignored) {
        }
        try {
            processBaby = bundle.getBoolean("PROCESS_BABY_FINGER", processBaby);
        } catch (Exception ignored) {
        }
        try {
            keepIndex = bundle.getBoolean("KEEP_INDEX_FINGER", keepIndex);
        } catch (Exception ignored) {
        }
        try {
            keepMiddle = bundle.getBoolean("KEEP_MIDDLE_FINGER", keepMiddle);
        } catch (Exception ignored) {
        }
        try {
            keepRing = bundle.getBoolean("KEEP_RING_FINGER", keepRing);
        } catch (Exception ignored) {
        }
        try {
            keepBaby = bundle.getBoolean("KEEP_BABY_FINGER", keepBaby);
        } catch (Exception ignored) {
        }
        try {
            processCaptured = bundle.getBoolean("PROCESS_CAPTURED_FINGER", processCaptured);
        } catch (Exception ignored) {
        }
        try {
            initialFrameHeight = Integer.parseInt(bundle.getString("INITIAL_FRAME_HEIGHT", initialFrameHeight + ""));
        } catch (Exception ignored) {
        }
        try {
            leftHand = bundle.getBoolean("captureLeftHand", leftHand);
        } catch (Exception ignored) {
        }
        try {
            maskUnwanted = bundle.getBoolean("maskUnwantedPart", maskUnwanted);
        } catch (Exception ignored) {
        }
        try {
            fingerCountForAverage = Integer.parseInt(bundle.getString("fingerCountForAverageThreshold", fingerCountForAverage + ""));
        } catch (Exception ignored) {
        }
        // Colour and alpha entries are read outside any try block and are not parsed; the colours
        // stay hex strings until bindViews prefixes "#".
        backgroundColor = bundle.getString("BACKGROUND_COLOR", backgroundColor);
        backgroundAlpha = bundle.getFloat("BACKGROUND_COLOR_ALPHA", backgroundAlpha);
        backButtonColor = bundle.getString("BACK_BUTTON_COLOR", backButtonColor);
        backButtonAlpha = bundle.getFloat("BACK_BUTTON_COLOR_ALPHA", backButtonAlpha);

        // Zeroing both thresholds for a skipped finger happens before onCreate passes them to
        // FingerDetector.
        if (!processIndex) {
            indexMinThreshold = 0;
            indexThreshold = 0;
        }
        if (!processMiddle) {
            middleMinThreshold = 0;
            middleThreshold = 0;
        }

        if (!processRing) {
            ringMinThreshold = 0;
            ringThreshold = 0;
        }
        if (!processBaby) {
            babyMinThreshold = 0;
            babyThreshold = 0;
        }
        // handSide mirrors leftHand and is used by the tracker and in the event label.
        handSide = leftHand ? HandSide.Left : HandSide.Right;
    }

    /**
     * Looks up views, wires the back button, sets the overlay hand layout and colours, equalises
     * the distance labels and loads the detector model.
     */
    void bindViews() {
        infoText = findViewById(R.id.information);
        cameraView = findViewById(R.id.camera_view);
        backButton = findViewById(R.id.back_button);
        detectedFaceView = findViewById(R.id.detected_face);
        customView = findViewById(R.id.custom_view);
        Button toggleLight = findViewById(R.id.toggle_flash);
        headerMessage = findViewById(R.id.fingerprint_header_message);
        headerStripe = findViewById(R.id.fingerprint_header_stripe);
        closeFarImage = findViewById(R.id.close_far_imageview);
        closeText = findViewById(R.id.finger_close_txtview);
        farText = findViewById(R.id.finger_far_txtview);
        progressDialog = new ProgressDialog(this);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCaptureCancel();
            }
        });
        // The debug text and image views are shown only when the SDK's debug mode is on.
        if (ImageProcessingSDK.isEnableDebug()) {
            infoText.setVisibility(View.VISIBLE);
            detectedFaceView.setVisibility(View.VISIBLE);
        } else {
            infoText.setVisibility(View.GONE);
            detectedFaceView.setVisibility(View.GONE);
        }
// left hand
        if (leftHand) {
            // The rectangles are percentages of the view: one finger uses a narrow band around the
            // middle and four fingers the tallest band. The right-hand rectangles start 20 percent
            // further in.
            if (tracker.fingers.size() == 1) {
                handRect = new Rect(0, 40, 80, 60);
            } else if (tracker.fingers.size() == 2) {
                handRect = new Rect(0, 30, 80, 70);
            } else {
                handRect = new Rect(0, 20, 80, 90);
            }
        }
// right hand
        else {
            if (tracker.fingers.size() == 1) {
                handRect = new Rect(20, 40, 100, 60);
            } else if (tracker.fingers.size() == 2) {
                handRect = new Rect(20, 30, 100, 70);
            } else {
                handRect = new Rect(20, 20, 100, 90);
            }
        }
        maskPercentage = 70;
        customView.setLeftHand(leftHand);
        customView.setHand(handRect);
        // The overlay masks the bottom 15 percent; computeRoi also shortens the ROI by 15 units.
        customView.setBottomMaskPercentage(15d);

// done to change back button color on demand
        backButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.back_cancel_arrow));
        backButton.setColorFilter(Color.parseColor("#" + backButtonColor));
        backButton.setAlpha(backButtonAlpha);

// setting background color
        customView.maskPaint.setColor(Color.parseColor("#" + backgroundColor));
        // Alpha in 0..1 is scaled to 0..255, e.g. 0.5 becomes 127 after the int cast.
        customView.maskPaint.setAlpha((int) (backgroundAlpha * 255));

// color for red, green and orange
        colorRed = Color.parseColor("#FF0000");
        colorGreen = Color.parseColor("#04d86e");
        colorOrange = Color.parseColor("#ff7f00");
// equalizing left and right text
        if (tooCloseText.length() > tooFarText.length()) {
            tooFarText = org.apache.commons.lang3.StringUtils.rightPad(tooFarText, tooCloseText.length());
        } else {
            tooCloseText = org.apache.commons.lang3.StringUtils.leftPad(tooCloseText, tooFarText.length());
        }

        closeText.setText(tooCloseText);
        farText.setText(tooFarText);
        closeText.setTextColor(Color.parseColor("#FFFFFF"));
        farText.setTextColor(Color.parseColor("#FFFFFF"));


        try {
            // The 300 given here matches the 300x300 size that detectFingers resizes frames to
            // before recognition.
            detector = TFLiteClassifier.create(getAssets(), "detect.tflite", "file:///android_asset/export_dict.txt", 300, true);
        } catch (final IOException e) {
            e.printStackTrace();
        }


    }

    /**
     * Starts the camera only when the CAMERA permission is already held; otherwise the request
     * result decides in onRequestPermissionsResult.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Request code 0 is the one onRequestPermissionsResult checks.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
        } else {
            startCamera();
        }
    }

    @Override
    protected void onPause() {
        // Stops the camera and clears cameraStarted so onResume can start it again; the image
        // directory, including saved frames, is deleted here and recreated by startCamera.
        super.onPause();
        try {
            if (fotoapparat != null) {
                fotoapparat.stop();
            }
        } catch (Exception e) {
            Logger2.log(TAG, "onPause exception: " + e.getMessage());
        }
        cameraStarted = false;
        try {
            FileUtils2.deleteDirectory(AppConstants2.imageDirectory);
        } catch (Exception e) {
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grant array is ignored. A denial reports PERMISSION_NOT_GRANTED to the listener
        // and closes the activity.
        if (requestCode == 0 && grantResults.length > 0) {
            boolean permissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (permissionGranted) {
                startCamera();
            } else {
                deliverResult(ResponseStatusCode.PERMISSION_NOT_GRANTED);
                finish();
            }
        }
    }

    private void startCamera() {
        // Repeated onResume or permission callbacks do nothing while the camera is running.
        if (cameraStarted) {
            return;
        }
        // Recreates the directory saveFrame writes into, since onPause deletes it.
        FileUtils2.createDirectory(AppConstants2.imageDirectory);
        try {
            initCamera();
            if (fotoapparat != null) {
                fotoapparat.start();
                cameraStarted = true;
                // The percent becomes a fraction, e.g. zoomPercent 10 gives setZoom(0.1f).
                if (zoomPercent != 0) {
                    fotoapparat.setZoom((float) (zoomPercent / 100.0));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initCamera() {
        fotoapparat = buildCamera();
    }

    private Fotoapparat buildCamera() {

        // Builds the camera for the back lens with the highest standard-ratio photo resolution and
        // JPEG quality 99. firstAvailable takes the first supported option, so focus tries
        // continuous video, then auto, then fixed, and flash tries torch, then off. Every preview
        // frame goes to FrameAnalyzer.
        return Fotoapparat.with(this)
                .into(cameraView)
                .photoResolution(standardRatio(
                        highestResolution()
                ))
                .lensPosition(back())
                .focusMode(firstAvailable(
                        continuousFocusVideo(),
                        autoFocus(),
                        fixed()
                ))
                .flash(firstAvailable(
                        torch(),
                        off()
                ))
                .sensorSensitivity(CameraUtils2.orientationFixed ? highestSensorSensitivity() : lowestSensorSensitivity())
                .frameProcessor(new FrameAnalyzer())
                .logger(loggers(
                        logcat(),
                        fileLogger(this)
                ))
                .jpegQuality(manualJpegQuality(99))
                .cameraErrorCallback(new CameraErrorListener() {
                    // Camera errors are shown as a long toast and do not end the activity.
                    @Override
                    public void onError(@NonNull CameraException e) {
                        Toast.makeText(
                                FingerDetectionModelActivity.this,
                                e.toString(),
                                Toast.LENGTH_LONG
                        ).show();
                    }
                })
                .build();
    }

    /**
     * Per-frame pipeline: detect fingers, check count, position and focus, and trigger the
     * capture; feedback and overlay updates are posted to the UI thread.
     */
    private class FrameAnalyzer implements FrameProcessor {

        @Override
        public void process(@NonNull Frame frame) {
            // Raises the priority of the thread that runs frame processing.
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
            // After a capture has started, frames are dropped without feedback or overlay updates.
            if (captureDone) {
                return;
            }
            Verdict verdict = new Verdict();
            List<FingerCandidate> fingers = new Vector<>();
            if (null != frame && null != frame.getImage()) {
                Mat input = null;
                try {
                    input = ImageUtils.frameToMat(frame);
                    if (input.empty()) {
                        return;
                    }
                    // Calculate the ROI rect on the first frame
                    if (roiRect == null) {
                        // Computed once, so the ROI assumes every later frame has the same size as
                        // the first.
                        roiRect = computeRoi(input);
                    }
                    // Detect fingers
                    fingers = detectFingers(input);
                    // Only frames with detections go through the checks; a frame with none resets
                    // the stable count and shows the default verdict.
                    if (fingers.size() > 0) {
                        verdict = evaluateFrame(fingers);
                        if (!verdict.noFingers) {
                            verdict = evaluatePosition(fingers, roiRect, input);

                            if (verdict.holdSteady) {
                                if (isFingerFocused(fingers)) {
                                    // Set before processCapturedFrames so frames arriving during
                                    // the capture return early at the captureDone check.
                                    captureDone = true;
                                    // Runs synchronously on this thread; saveFrame blocks it while
                                    // photos are taken.
                                    processCapturedFrames();
                                }
                            }

                        }
                    } else {
// reset stableFrameCount to 0
                        stableFrameCount = 0;
                    }
                } catch (Exception e) {
                    Log.d(TAG, "process frame exception: " + e);
                } finally {
                    // The input Mat and every candidate's cropped image are native memory and are
                    // released whether or not the checks threw.
                    if (input != null) {
                        input.release();
                    }
                    for (FingerCandidate f : fingers) {
                        if (f.image != null) {
                            f.image.release();
                        }
                    }
                }
            }
            // When no flag is set, showFeedback clears the header text but keeps the previous
            // colour and hand image.
            showFeedback(verdict);
            updateOverlay(fingers);
        }
    }

    /**
     * Resizes the frame to 300x300, rotates it clockwise for the model and maps each box back to
     * the frame. Each kept detection becomes a candidate with a sharpness score, a relative box, a
     * cropped copy and its pixel rect.
     */
    private List<FingerCandidate> detectFingers(Mat input) {
        List<FingerCandidate> fingers = new Vector<>();
        if (null != input) {

            // Works on a clone so the caller's Mat is left as it is; the clone is released at the
            // end.
            Mat panInput = input.clone();
            Mat croppedImage;

            croppedImage = new Mat();
            Imgproc.resize(panInput, croppedImage, new Size(300, 300));
            // The model sees the rotated image, so its boxes are in rotated 300x300 coordinates
            // and need the swap below.
            Core.rotate(croppedImage, croppedImage, Core.ROTATE_90_CLOCKWISE);
            // Detections are filtered at 0.30 here and again with a strict greater-than check
            // below.
            final List<Classifier.Recognition> results = detector.recognize(croppedImage, 0.30f);

            for (final Classifier.Recognition result : results) {

                if (result.getConfidence() > 0.30) {
                    final RectF box = result.getLocation();
                    // yr and xr scale model units back to frame pixels, e.g. a 1000x600 frame
                    // gives xr 3.33 and yr 2.
                    final float yr = 1f * panInput.rows() / 300;
                    final float xr = 1f * panInput.cols() / 300;
                    // the detection box is in the rotated image, map it back to the input
                    final int x = (int) (box.top * xr);
                    // Undoes the clockwise rotation: rotated top/bottom become frame columns and
                    // rotated left/right become rows counted up from the bottom. Box left 100, top
                    // 60, right 150, bottom 120 on a 1000x600 frame gives x 200, xb 400, y 400 and
                    // yb 300.
                    final int y = panInput.rows() - (int) (box.left * yr);
                    final int xb = (int) (box.bottom * xr);
                    final int yb = panInput.rows() - (int) (box.right * yr);

                    new Mat();

                    Rect roi;
                    Mat source;
                    Mat dest;
                    try {
                        // With the numbers above, roi is Rect(200, 300, 200, 100).
                        roi = new Rect(x, yb, xb - x, y - yb);
                        // A submatrix view over rows yb..y and columns x..xb of the clone.
                        source = new Mat(panInput, new Range(yb, y), new Range(x, xb));
                        // dest is copied before the rotation and colour swap, so the kept crop has
                        // the frame's orientation and channel order.
                        dest = source.clone();
                        Core.rotate(source, source, Core.ROTATE_90_CLOCKWISE);
                        Imgproc.cvtColor(source, source, Imgproc.COLOR_BGR2RGB);
                    } catch (CvException e) {
                        e.printStackTrace();
                        // An out-of-range box, for example one reaching past the frame edge, makes
                        // OpenCV throw and that detection is skipped.
                        continue;
                    }
                    // The relative box keeps rotated model coordinates divided by 300, giving
                    // fractions of the detector input.
                    final RectF relative = new RectF(box.left * 1.0f / 300, box.top * 1.0f / 300, box.right * 1.0f / 300, box.bottom * 1.0f / 300);
                    // Calculate focus
                    double sharp = FocusCheckThread.measureSharpness(source);
                    source.release();
                    // The label joins the sharpness (two decimals) and the confidence.
                    fingers.add(new FingerCandidate(String.format("%.2f", sharp) + ", " + result.getConfidence(), result.getConfidence(), sharp, relative, dest, roi));
                }
            }

            croppedImage.release();
            panInput.release();
        }
// sort the detected fingers
        Collections.sort(fingers, new LabeledBox.CenterYComparator());
        // The list is returned after the center-Y sort, and callers match candidate i to tracker
        // finger i by this position.
        return fingers;
    }

    /**
     * Returns a verdict with noFingers false when the list is non-empty; otherwise the Verdict
     * keeps its defaults.
     */
    private Verdict evaluateFrame(List<FingerCandidate> fingers) {
        Verdict verdict = new Verdict();
        if (fingers != null && fingers.size() > 0) {
            verdict.noFingers = false;
        }
        return verdict;
    }

    /**
     * Returns a verdict with at most one flag set. An empty list or a count different from the
     * tracker's yields the default verdict with no flag set.
     */
    private Verdict evaluatePosition(List<FingerCandidate> fingers, Rect roi, Mat input) {
        Verdict verdict = new Verdict();
        if (null == fingers || fingers.size() == 0) {
            return verdict;
        } else if (fingers.size() != tracker.fingers.size()) {
            return verdict;
        }
        // This local rectangle shadows the percentage field of the same name and holds the pixel
        // union of all finger boxes.
        Rect handRect = new Rect();
        {
            double x1, y1;
            x1 = fingers.get(0).rect.tl().x;
            y1 = fingers.get(0).rect.tl().y;
            double x2, y2;
            x2 = fingers.get(0).rect.br().x;
            y2 = fingers.get(0).rect.br().y;
            int width = 0;
            for (FingerCandidate f : fingers) {
                Rect rr = f.rect;
                // width is the sum of the finger widths, not the width of the union, so the gaps
                // between fingers do not count.
                width += rr.width;
                if (x1 > rr.tl().x)
                    x1 = rr.tl().x;
                if (y1 > rr.tl().y)
                    y1 = rr.tl().y;
                if (x2 < rr.br().x)
                    x2 = rr.br().x;
                if (y2 < rr.br().y)
                    y2 = rr.br().y;
            }
            handRect = new Rect((int) x1, (int) y1, (int) (x2 - x1), (int) (y2 - y1));
            org.opencv.core.Point min = new org.opencv.core.Point(handRect.tl().x, handRect.tl().y);
            org.opencv.core.Point max = new org.opencv.core.Point(handRect.br().x, handRect.br().y);
            // Only the union's top-left and bottom-right corners are tested: both outside gives
            // handOutside, one outside gives handOffCenter.
            if (!roi.contains(min) && !roi.contains(max)) {
                verdict.handOutside = true;
            } else if (!roi.contains(min) || !roi.contains(max)) {
                verdict.handOffCenter = true;
            } else {
                // With ROI width 700 and the defaults 50 and 60, the limits are 350 and 420: a
                // summed width of 300 sets tooClose, 380 sets tooFar and 450 sets holdSteady.
                double limit = roi.width * (tooFarPercent / 100.0);
                double fingersWidth = width;
                if (limit > fingersWidth) {
                    verdict.tooClose = true;
                } else {
                    limit = roi.width * (farPercent / 100.0);
                    if (limit > fingersWidth) {
                        verdict.tooFar = true;
                    } else {
                        verdict.holdSteady = true;
                    }
                }

            }
        }
        return verdict;
    }

    /**
     * Decides whether the current frame's fingers are sharp enough to capture. It compares each
     * valid finger's score with per-finger limits from the tracker.
     */
    private boolean isFingerFocused(List<FingerCandidate> fingers) {
        if (null == fingers || fingers.size() == 0) {
            return false;
        } else if (fingers.size() != tracker.fingers.size()) {
            return false;
        }
        // stableFrameCount counts calls since the last frame without fingers, and process resets
        // it only then. For the first 20 calls each valid finger's score must reach its
        // fingerLimits entry. After that it must reach its fingerWidths entry while minCheckCount
        // builds up to 5. Every frame whose fingers all pass adds one to minCheckCount, and any
        // miss resets it to 0.
        stableFrameCount++;
        boolean acquired = false;
        // Index i pairs the sorted candidates with the tracker's fingers, so the sort order in
        // detectFingers must match the tracker's finger order.
        for (int i = 0; i < tracker.fingers.size(); i++) {
            // Fingers not marked valid are not checked; if none is valid, acquired stays false and
            // the frame never passes.
            if (tracker.validFlags.get(i)) {
                if (stableFrameCount <= 20) {
                    if (tracker.fingerLimits.get(i) > fingers.get(i).score) {
                        return false;
                    }
                } else {
                    if (tracker.fingerWidths.get(i) > fingers.get(i).score) {
                        minCheckCount = 0;
                        return false;
                    }
                }
                acquired = true;
            }
        }
        for (int i = 0; i < tracker.fingers.size(); i++) {
            // Logs every candidate's score, including fingers excluded from the check.
            Log.d("FingerDetectionModel", "Finger focus: " + fingers.get(i).score);
        }

        if (!acquired)
            return false;
        if (stableFrameCount > 20) {
// the minimum must be met on several frames in a row

            minCheckCount++;
            // After frame 20 a run of passes yields false, false, false, false and then true on
            // the fifth consecutive passing frame.
            if (minCheckCount < 5) {
                Log.d("FingerDetectionModel", "Finger focus: min check counter " + minCheckCount);
                return false;
            }
        }
        return true;
    }

    /**
     * Takes three photos, stops the camera and re-detects fingers in each photo. It keeps the
     * best-scoring candidate per finger position, then processes, flips, resizes and encodes the
     * crops allowed by the valid flags. Finally it logs an event and reports success, or cancel
     * when no photo yields the full finger count.
     */
    private void processCapturedFrames() {
        ArrayList<String> paths = new ArrayList<>();
// take three pictures of the hand
        for (int i = 0; i < 3; i++) {
            // The file name part is "right" unless tracker.isComplete() reports true.
            String name = "right";
            if (tracker.isComplete()) {
                name = "left";
            }
            // saveFrame returns "" when saving fails; imread then yields an empty Mat and that
            // photo is skipped below.
            paths.add(saveFrame(name, Integer.toString(i)));
        }

        // The camera is stopped only after all three photos have been saved.
        fotoapparat.stop();
        showProgress();
// detect the fingers in each picture and keep the sharpest version of each finger
        List<FingerCandidate> tempFingers = new Vector<>();
        for (String path : paths) {
            // Saved photos are read from disk and converted and rotated before detection.
            Mat input = Imgcodecs.imread(path);
            if (input.empty()) {
                continue;
            }
            // Each photo is converted from BGR to RGB and rotated counter-clockwise before
            // detection.
            Imgproc.cvtColor(input, input, Imgproc.COLOR_BGR2RGB);
            Core.rotate(input, input, Core.ROTATE_90_COUNTERCLOCKWISE);
            List<FingerCandidate> fingers = detectFingers(input);
            if (null == fingers || fingers.size() == 0) {
                continue;
            } else if (fingers.size() != tracker.fingers.size()) {
                continue;
            }
            // The first photo with the full finger count seeds the list; later ones replace a
            // position only with a strictly higher score.
            if (tempFingers.size() == 0) {
                tempFingers.addAll(fingers);
            }
// computing max score
            else {
// starting from index 0 to end
                for (int i = 0; i < fingers.size(); i++) {
// storing actual value of sharpness to check criteria
                    FingerCandidate cur1 = fingers.get(i);
// storing maximum value of sharpness of each finger
                    FingerCandidate cur2 = tempFingers.get(i);
// changing value of currently computed highest value of sharpness
                    if (cur1.score > cur2.score) {
                        tempFingers.set(i, cur1);
                    }
                }
            }
        }
// choosing designated fingers to work with
        if (tempFingers.size() > 0 && tempFingers.size() == tracker.fingers.size()) {
            // m is the resize target reused across fingers.
            Mat m = new Mat();
            for (int i = 0; i < tracker.fingers.size(); i++) {
                String name = tracker.fingerNames.get(i);
                // Each finger's crop goes through that tracker finger's processImage with the
                // aggressiveness factor.
                Mat output = tracker.fingers.get(i).processImage(tempFingers.get(i).image, aggressiveness);
// skip empty images
                if (output.cols() * output.rows() > 0) {
// condition to check for left and right hand
                    if (leftHand)
                        Core.flip(output, output, 1);
                    else
                        Core.flip(output, output, 0);

                    Size size = output.size();

                    // The height is set to saveWidth and the width follows the aspect: a 200x500
                    // crop with saveWidth 450 becomes 180x450, using nearest-neighbour sampling.
                    float aspect = (float) (size.width / size.height);
                    Imgproc.resize(output, m, new Size(saveWidth * aspect, saveWidth), 1, 1, Imgproc.INTER_NEAREST);

                    boolean save = false;

                    // Which valid flag applies is chosen from the finger name: index 0, middle 1,
                    // ring 2, pinky 3. Names matching none are not saved, and saved crops are
                    // keyed by handNameFor and stored as base64 JPEG without line breaks.
                    if (name.contains("index")) {
                        save = tracker.validFlags.get(0) ? true : false;
                    } else if (name.contains("middle")) {
                        save = tracker.validFlags.get(1) ? true : false;
                    } else if (name.contains("ring")) {
                        save = tracker.validFlags.get(2) ? true : false;
                    } else if (name.contains("pinky")) {
                        save = tracker.validFlags.get(3) ? true : false;
                    }
                    if (save)
                        capturedImages.put(handNameFor(!tracker.isComplete(), name), ImageUtils.stripLineBreaks(ImageUtils.toBase64Jpeg(m)));
                    ImageUtils.releaseMat(output);
                    ImageUtils.releaseMat(m);
                }
            }
// adding kinesis for fingerprint event
            JSONObject msg = KinesisFirehose.getEventRecordJson("",
                    "Fingerprint Capture (4F)", "Fingerprint Capture (4F)", handSide + "Hand(" + capturedImages.size() + ")", "click", String.valueOf(DeviceUtils.getElapsedTime()), DeviceUtils.formatTimestamp(System.currentTimeMillis()));
            // The event label combines the hand side and the number of stored crops, plus the time
            // elapsed since onCreate started the timer.
            KinesisFirehose.getInstance(this).saveKinesisRecords(this, msg);
            hideProgress();
            onCaptureSuccess();
        } else {
            // No photo produced the full finger count, so the capture ends as a cancel with an
            // empty result.
            hideProgress();
            onCaptureCancel();
        }
    }

    // Takes a picture and saves it to the frames folder, returns its path
    private String saveFrame(String handName, String frameIndex) {
        // Photos go to a "frames" subfolder of the image directory; if it can't be created, "" is
        // returned without taking a picture.
        File mediaStorageDir = new File(AppConstants2.imageDirectory + "/frames");
        boolean success = true;
        if (!mediaStorageDir.exists()) {
            success = mediaStorageDir.mkdirs();
        }
        String mPath = "";
// Create a media file name
        if (success) {
            String timeStamp = "";
            // A one-element array lets the UI-thread runnable clear the flag the calling thread is
            // waiting on.
            final boolean[] working = {true};
            // takePicture is posted to the UI thread while this frame-processing thread waits for
            // it to finish.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    takenPhoto = fotoapparat.takePicture();
                    takenPhoto.toBitmap();
                    working[0] = false;
                }
            });
            // Polls every 500 ms, so each photo adds up to half a second of waiting after the
            // picture call returns.
            while (working[0]) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            timeStamp = new SimpleDateFormat("'_'yyyyMMddHHmmss").format(new Date());
            if (!frameIndex.isEmpty()) {
                timeStamp += "_" + frameIndex;
            }
            // Produces "4F_" + hand name + "_" + 14-digit timestamp + "_" + index + ".png".
            String mImageName = "4F_" + handName + timeStamp + ".png";
            File imageFile = new File(mediaStorageDir, mImageName);
            mPath = imageFile.getAbsolutePath();
            try {
                // await blocks until the photo is written, so the path is valid when returned.
                takenPhoto.saveToFile(imageFile).await();
            } catch (Exception e) {
                // A failed write returns "", which the caller skips.
                mPath = "";
                e.printStackTrace();
                Log.d("FingerDetectionModel", e.getMessage());
            }
        }
        return mPath;
    }

    /**
     * Turns the percentage handRect into the pixel ROI, swapping the roles of its fields. For the
     * left hand with four fingers, Rect(0,20,80,90) gives 20, 20, 70 and 80, so roi is
     * (20,20,70,65); on a 1000x500 frame that is (200,100,700,325). For the right hand,
     * Rect(20,20,80,90) gives (20,35,70,45).
     */
    private Rect computeRoi(Mat input) {
// The hand rect is given in percent; the ROI is shortened by 15%.
// X-coordinate
        int roi1 = handRect.y;
// Y-coordinate
        int roi2 = (int) (100 - handRect.width);
// width
        int roi3 = (handRect.height - handRect.y);
// height
        int roi4 = (int) (100 - roi2 - handRect.x);
        Rect roi;
        // Both hands lose 15 from the height; the right hand also moves its top down by 15.
        if (leftHand) {
            roi = new Rect(roi1, roi2, roi3, (roi4 - 15));
        } else {
            roi = new Rect(roi1, roi2 + 15, roi3, (roi4 - 15));
        }
// Convert the percentage values of the ROI to pixel values
        roi = new Rect((input.cols() * roi.x / 100), (input.rows() * roi.y / 100),
                (input.cols() * roi.width / 100), (input.rows() * roi.height / 100));
        // Integer division truncates each pixel value.
        return roi;
    }

    /**
     * Maps the verdict to header text, stripe colour and hand image on the UI thread; the first
     * true flag in this order wins.
     */
    private void showFeedback(final Verdict v) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Flags not matched here leave result empty while currentColor and handImageRes
                // keep their previous values.
                String result = "";
                if (v.correctPosition) {

                    result = capturingText;
                    currentColor = colorGreen;
                    handImageRes = R.drawable.hand_correct_position;
                } else if (v.noFingers) {
                    result = incorrectHandText;
                    currentColor = colorRed;
                } else if (v.holdSteady) {
                    result = holdSteadyText;
                    currentColor = colorGreen;
                    handImageRes = R.drawable.hand_correct_position;
                } else if (v.handOutside) {
                    result = moveAwayText;
                    currentColor = colorRed;
                    handImageRes = R.drawable.hand_too_close;
                } else if (v.handOffCenter) {
                    result = moveAwayText;
                    currentColor = colorOrange;
                    handImageRes = R.drawable.hand_close;
                } else if (v.tooClose) {
                    result = moveCloserText;
                    currentColor = colorRed;
                    handImageRes = R.drawable.hand_too_far;
                } else if (v.tooFar) {
                    result = moveCloserText;
                    currentColor = colorOrange;
                    handImageRes = R.drawable.hand_far;
                }


                // Debug mode appends the debug values, each only when greater than zero.
                if (ImageProcessingSDK.isEnableDebug()) {
                    if (debugValue1 > 0) {
                        result += " : " + String.format("%.2f", debugValue1);
                    }
                    if (debugValue2 > 0) {
                        result += "\n" + String.format("%.2f", debugValue2);
                    }
                }
                headerMessage.setText(result);
                headerStripe.setBackgroundColor(currentColor);
                closeFarImage.setImageResource(handImageRes);
            }
        });
    }

    /**
     * deliverResult posts its work to the UI thread, so the listener runs after finish has already
     * been requested.
     */
    private void onCaptureSuccess() {
        deliverResult(ResponseStatusCode.SUCCESS);
        finish();
    }

    private void onCaptureCancel() {
        deliverResult(ResponseStatusCode.OPERATION_CANCEL);
        finish();
    }

    /**
     * On success each captured image replaces any earlier SessionData entry under the same key
     * before the listener is called. The response listener is used when set, otherwise the SDK
     * listener is cast to FourFingerCaptureListener. Non-success codes send an empty map.
     */
    public void deliverResult(final ResponseStatusCode code) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (ResponseStatusCode.SUCCESS == code) {
                    for (Map.Entry<String, String> entry : capturedImages.entrySet()) {
                        String handName = entry.getKey();
                        String imageData = entry.getValue();
                        // Removing by key first keeps a single record per finger code in
                        // SessionData.
                        SessionData.removeFingerprintsByKey(handName);
                        SessionData.addFingerprint(handName, new FingerprintRecord(imageData, handName, "0", "4F", "", AppConstants2.jpegFormat));
                    }
                    if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onFourFingerCaptureFinished(capturedImages, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                    } else {
                        ((FourFingerCaptureListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onFourFingerCaptureFinished(capturedImages, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                    }
                } else {
                    if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onFourFingerCaptureFinished(new HashMap<String, String>(), ResponseStatusCode.getResponse(code));
                    } else {
                        ((FourFingerCaptureListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onFourFingerCaptureFinished(new HashMap<String, String>(), ResponseStatusCode.getResponse(code));
                    }
                }

            }
        });
    }

    /**
     * Shows the modal progress dialog on the UI thread and then swaps in the custom layout;
     * setContentView comes after show, and any exception is ignored.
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
     * Dismisses the dialog on the UI thread; any exception is ignored.
     */
    private void hideProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (progressDialog != null || progressDialog.isShowing())
                        progressDialog.dismiss();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * The overlay receives the same candidate list the frame thread built, posted to the UI
     * thread.
     */
    private void updateOverlay(List fingers) {
        runOnUiThread(() -> FingerDetectionModelActivity.this.setOverlayFingers(fingers));
    }

    /**
     * Replacing regions and invalidating makes the custom view redraw with the new boxes.
     */
    private void setOverlayFingers(List fingers) {
        customView.regions = fingers;
        customView.invalidate();
    }

    /**
     * Outcome of one frame's checks, read by showFeedback; every field starts false.
     */
    private class Verdict {
        public boolean correctPosition;
        public boolean holdSteady;
        public boolean noFingers;
        public boolean handOffCenter;
        public boolean handOutside;
        public boolean tooFar;
        public boolean tooClose;
    }

    /**
     * Builds the capture key: R or L for the side, then I, M, R or L for index, middle, ring or
     * pinky, then "FINGER". For example, "index_fr" with isRight true gives "RIFINGER"; a name
     * matching none gives "".
     */
    private String handNameFor(boolean isRight, String fingerName) {
        String fName = "";
        // The "_fr" suffix is stripped before matching, so it never affects which finger is found.
        fingerName = fingerName.replace("_fr", "");
        if (isRight) {
            if (fingerName.contains("index")) {
                fName = "RIFINGER";
            } else if (fingerName.contains("middle")) {
                fName = "RMFINGER";
            } else if (fingerName.contains("ring")) {
                fName = "RRFINGER";
            } else if (fingerName.contains("pinky")) {
                fName = "RLFINGER";
            }
        } else {
            if (fingerName.contains("index")) {
                fName = "LIFINGER";
            } else if (fingerName.contains("middle")) {
                fName = "LMFINGER";
            } else if (fingerName.contains("ring")) {
                fName = "LRFINGER";
            } else if (fingerName.contains("pinky")) {
                fName = "LLFINGER";
            }
        }
        return fName;
    }

    /**
     * Each label uses the SDK's text for its key when that text is not blank, and otherwise falls
     * back to the bundled string resource.
     */
    private void loadLabels() {
        moveCloserText = !StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("move_closer")) ? ImageProcessingSDK.getLabelForKey("move_closer") : getString(R.string.move_closer);
        moveAwayText = !StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("move_away")) ? ImageProcessingSDK.getLabelForKey("move_away") : getString(R.string.move_away);
        incorrectHandText = !StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("incorrect_hand")) ? ImageProcessingSDK.getLabelForKey("incorrect_hand") : getString(R.string.incorrect_hand);
        holdSteadyText = !StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("hold_steady")) ? ImageProcessingSDK.getLabelForKey("hold_steady") : getString(R.string.hold_steady);
        capturingText = !StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("capturing_detail")) ? ImageProcessingSDK.getLabelForKey("capturing_detail") : getString(R.string.capturing_detail);
        tooCloseText = !StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("finger_too_close")) ? ImageProcessingSDK.getLabelForKey("finger_too_close") : getString(R.string.finger_too_close);
        tooFarText = !StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("finger_too_far")) ? ImageProcessingSDK.getLabelForKey("finger_too_far") : getString(R.string.finger_too_far);
    }
}
