/*
 * Runs a passive liveness selfie capture. A Fotoapparat camera hands frames to an
 * MlKitFaceProcessor, which calls onFacesDetected with the detected faces and the frame bitmap.
 * Each frame is scored for brightness, head angle and placement by faceQualityChecker, then passed
 * to faceAnalyzer, while showFeedback updates hints and the oval on the UI thread. faceAnalyzer
 * reports liveness scores back through onResult. Real scores with a saved image, repeated low
 * scores, timer expiry and cancel all end in sendResponse, which may upload face data and then
 * opens the preview screen or reports to the SDK listener. The launch bundle must be read in
 * onCreate before the views are built, and both processors are rebuilt on every onResume.
 */
package com.fenmevia.passivefacedetection;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.talrito.engine.GteEngineUploadFaceZipTask;
import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.client.FaceDetectionListener;
import com.fenmevia.client.FaceImageType;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.KinesisFirehose;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.core.Logger2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.facedetection.FaceDetectionActivity;
import com.fenmevia.facedetection.FaceImagePreviewActivity;
import com.fenmevia.graphics.CameraUtils2;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.appit.utils.PreferenceUtils;
import com.fenmevia.imageprocessing.R;
import com.fenmevia.imageprocessing.SessionData;

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.configuration.CameraConfiguration;
import io.fotoapparat.log.LoggersKt;
import io.fotoapparat.parameter.Resolution;
import io.fotoapparat.selector.AspectRatioSelectorsKt;
import io.fotoapparat.selector.FlashSelectorsKt;
import io.fotoapparat.selector.FocusModeSelectorsKt;
import io.fotoapparat.selector.JpegQualitySelectorsKt;
import io.fotoapparat.selector.LensPositionSelectorsKt;
import io.fotoapparat.selector.ResolutionSelectorsKt;
import io.fotoapparat.selector.SelectorsKt;
import io.fotoapparat.selector.SensorSensitivitySelectorsKt;
import io.fotoapparat.view.CameraView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is both listeners at once: onResume passes `this` to MlKitFaceProcessor, which then
 * calls onFacesDetected per frame, and to FaceProcessor, which calls onResult with liveness scores
 * and onFinished.
 */
public class PassiveFaceDetectionActivity extends AppCompatActivity implements FaceProcessor.ResultListener, MlKitFaceProcessor.FaceDetectionListener2 {

    /**
     * Percentage of the base view's right and bottom edges used as inset for the custom outline
     * images placed in initViews; 0 places them at the base view's own bounds.
     */
    private static int facePaddingPercent;
    public static float minFaceRatio = 0.05f;
    /**
     * Scores at or above this count as real. It is static and loadIntentData only overwrites it
     * for a positive bundle value, so a value set by an earlier launch in the same process stays
     * for a later launch that omits the key.
     */
    public static float passiveThreshold = 0.9f;
    /**
     * Scores strictly below this end as "live face not detected" once handleLivenessResult has
     * used up its near-miss allowance; loadIntentData overwrites it for any bundle value of 0 or
     * more.
     */
    public static float spoofThreshold = 0.9f;
    public static int maxFaceFrames = 5;
    public static int frameThreshold = 3;
    /**
     * Display size in pixels, taken in onCreate; cropFaceBitmap scales the captured image to
     * screenWidth and compares its height with screenHeight.
     */
    public static int screenWidth;
    public static int screenHeight;
    /**
     * When false, handleLivenessResult clears the Real/Spoof label instead of showing it.
     */
    public static boolean showResultText;
    /**
     * When false at upload time, sendResponse copies faceHistory into cropHistory before handing
     * the analyser to the upload task.
     */
    public static boolean faceDataSaved;
    TextView livenessText;
    TextView spoofResultText;
    ImageView presenceImage;
    private ImageView outlineImageView;
    private ImageView outsideOutlineImageView;
    /**
     * Counts showFeedback calls modulo 2 so a non-empty hint is skipped on alternate frames.
     */
    int messageToggleCount;
    TextView messageView;
    private TextView frameInsideText;
    private LinearLayout headerMessagesLayout;
    /**
     * Replaced in loadIntentData by the intent's APP_MODE extra; DataCollection hides the
     * Real/Spoof label, LivenessPrediction enables capture.
     */
    FaceProcessor.Mode appMode = FaceProcessor.Mode.DataCollection;
    /**
     * The presence-indicator loop started in onResume reposts itself only while this is true;
     * onPause clears it, ending the loop at its next tick.
     */
    boolean isRunning = false;
    Handler handler = new Handler();
    /**
     * Time of the last frame that contained a face; the presence indicator shows online when this
     * is under one second old.
     */
    long startTime = System.currentTimeMillis();
    int faceStableCount = 0;

    int permissionRequestCode = 1;
    String[] requiredPermissions = new String[]{Manifest.permission.CAMERA};
    private CountDownTimer initTimer;
    private CountDownTimer processingTimer;
    private Bundle detectionBundle;
    /**
     * Set in onResume when no liveness model is available; restartIfModelReady clears it and
     * reruns onResume once the model can be used.
     */
    private boolean modelRestartPending;
    /**
     * Counts dim frames (isBright false); above 5 the too-much-light hint replaces all other
     * hints.
     */
    private int noFaceFrameCount;
    /**
     * Near-miss liveness scores absorbed by handleLivenessResult before it decides on a spoof
     * result.
     */
    private int closeFaceCount;
    /**
     * Set by the first sendResponse that uploads data, so the upload runs at most once, and read
     * by onPause to leave faceAnalyzer running after that.
     */
    private boolean responseSent;
    /**
     * Guards openPreviewAndFinish so the preview activity is started at most once.
     */
    boolean previewLaunched;
    private ImageButton backButton;
    private ProgressDialog progressDialog;
    private String tooMuchLightMsg;
    private String lookStraightMsg;
    private String modelDownloadingMsg;
    private String frameInsideMsg;
    private String tooDarkMsg;
    private String successMsg;
    private String moveCloserMsg;
    private String moveAwayMsg;
    private String headUpMsg;
    private String headDownMsg;
    private String securityKeyMsg;
    private String maskMsg;

    private int turnArrowSizePx;
    /**
     * Score handed to faceAnalyzer.setLivenessAverage in sendResponse; the last score on automatic
     * paths, the averaged history on the Done path.
     */
    private float finalScore;
    /**
     * Last real score that came with a saved image; written into the capture metadata by both the
     * automatic and manual capture paths.
     */
    private float livenessScore;
    private float maskScore;
    private boolean frontCamera;
    /**
     * Set from SHOW_CUSTOM_UI == "Y"; together with a valid outlineImageId it replaces the drawn
     * oval with the supplied images.
     */
    private boolean customUi;
    /**
     * Set by the Done button; from then on onFacesDetected returns at once, freezing the face
     * history while the dialog is open.
     */
    private boolean submittedForTraining;

    private boolean showPreviewScreen = true;
    private boolean launchFrontCamera = true;
    private boolean allowBothCamera = false;
    private boolean enableCropping = false;
    private int saturationValue = 5;
    private boolean uploadFaceData = false;
    private boolean enableBgr = false;
    private String loginId = "";
    private String password = "";
    private String applicationCode = "";
    private String idServerUrl = "";
    private String merchantId = "";
    private String productId = "";
    private String productName = "";
    private String additionalDataJson = "";
    private int cameraIconRes = -1;
    private String backButtonColor = "487D95";
    private String instructionBgColor = "6EB24C";
    private String headerLabelColor = "FFFFFF";
    private String headerTextSize = "";
    private String textSize = "";
    private String hintLabelColor = "FFFFFF";
    private float backButtonAlpha = 1.0f;
    private float instructionBgAlpha = 1.0f;
    private float headerAlpha = 1.0f;
    private float hintAlpha = 1.0f;
    /**
     * Set on the first frame in which the analyser is in the Running phase; it swaps the 15 s init
     * timer for the 20 s processing timer and stops the init timer's timeout.
     */
    private boolean autoCaptureStarted = false;
    private float ovalLeftRatio = 0.0f;
    private float ovalTopRatio = 0.0f;
    private JSONObject imageConfigJson = new JSONObject();
    private int outlineImageId = -1;
    private int outsideOutlineImageId = -1;
    private ArrayList<Integer> progressImageIds = new ArrayList<>();
    private int progressFrameDelay = 500;
    private int turnArrowFirstId = -1;
    private int turnArrowSecondId = -1;
    private int turnArrowThirdId = -1;
    private int turnArrowFourthId = -1;
    /**
     * Set by onCaptureSuccess; prevents a second success from later results and is passed to the
     * preview as IS_SUCCESS_CALL_BACK and to the offline upload task.
     */
    private boolean captureSucceeded = false;
    /**
     * From OFFLINE_BACKGROUND_CALL; when true, sendResponse starts an
     * OfflineFaceDetectionUploadTask, and offlineCallDone keeps the failure path from starting it
     * twice.
     */
    private boolean offlineBackgroundCall = false;
    private boolean offlineCallDone = false;
    private boolean useVerticalPadding = true;
    private String autoCaptureFlag = "N";
    /**
     * Manual capture settings from the bundle: when enabled, each failure or timeout bumps
     * retryCount, and past manualCaptureRetryCount the capture button is offered instead of a
     * failure response.
     */
    private boolean manualCaptureEnabled = false;
    private int manualCaptureTimeSec = 60;
    private int manualCaptureRetryCount = 2;
    private int retryCount = 0;

    /**
     * Returns false at the first permission not granted. A null context, a null array or an empty
     * array skips the loop and returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Reads the launch configuration, checks permissions and initializes the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the display awake and hides the status bar for the whole capture session.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(com.fenmevia.imageprocessing.R.layout.passive_face_detection);
        getSupportActionBar().hide();
        // Restores the model file name stored under FaceModelDownloadTask.modelFileNameKey, empty
        // if none, so it can go into the capture metadata later.
        TfLiteFaceMaskDetector.lastImageName = PreferenceUtils.getPreference(PassiveFaceDetectionActivity.this, FaceModelDownloadTask.modelFileNameKey, "");
        // Must run before initViews, which reads the colours, alphas, font settings, doNotCapture,
        // allowBothCamera and custom image ids that this sets.
        loadIntentData();
        loadLabels();
        // The permission request is asynchronous; setup carries on without waiting, and onResume
        // still builds and starts the camera.
        if (!hasPermissions(this, this.requiredPermissions)) {
            ActivityCompat.requestPermissions(this, this.requiredPermissions, this.permissionRequestCode);
        }

        // Pixel size of the default display, kept in the static fields read by cropFaceBitmap.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display disp = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        disp.getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        this.initViews();
        this.initState();
        // Starts the clock read by DeviceUtils.getOperationTime, which is written into the
        // metadata JSON and the event records.
        DeviceUtils.markOperationStart();
    }

    /**
     * Initializes the camera preview, the oval overlay, the message views and the button listeners.
     */
    private void initViews() {
        baseLayout = findViewById(R.id.face_detection_baseview);
        cameraView = findViewById(R.id.camera_view);
        messageView = findViewById(R.id.modelTextView);
        captureButton = findViewById(R.id.capture_btn);
        headerMessagesLayout = findViewById(R.id.linear_layout_header_messages);
        doneButton = findViewById(R.id.fd_done_button);
        // The Done button exists only for the debug doNotCapture mode, where automatic capture and
        // timers are disabled.
        doneButton.setVisibility(this.doNotCapture ? View.VISIBLE : View.GONE);
        captureButton.setColorFilter(Color.DKGRAY);

        livenessText = findViewById(R.id.liveness);
        // The raw liveness score is shown only in debug builds of the SDK.
        if (ImageProcessingSDK.isEnableDebug()) {
            livenessText.setVisibility(View.VISIBLE);
        } else {
            livenessText.setVisibility(View.GONE);
        }

        spoofResultText = findViewById(R.id.realOrSpoofView);
        presenceImage = findViewById(R.id.presenceView);
        outlineImageView = new ImageView(this);
        outsideOutlineImageView = new ImageView(this);
        backButton = findViewById(R.id.back_img_button);
        backButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.back_cancel_arrow));
        // Colour settings are hex digits without '#'; parseColor throws IllegalArgumentException
        // for anything but 6 or 8 hex digits, e.g. "487D95" works while "#487D95" would become
        // "##487D95" and fail.
        backButton.setColorFilter(Color.parseColor("#" + backButtonColor));
        backButton.setAlpha(backButtonAlpha);
        // Both this button and the system back key (through onBackPressed) end in cancelCapture.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelCapture();
            }
        });

        this.ovalView = findViewById(R.id.oval);
        // Alpha settings are fractions scaled to 0–255, so 0.5 becomes 127 and 1.0 becomes 255.
        ovalView.overlayPaint.setColor(Color.parseColor("#" + outsideOutlineColor));
        ovalView.overlayPaint.setAlpha((int) (255 * outsideOutlineAlpha));
        ovalView.borderColor = ColorUtils.setAlphaComponent(Color.parseColor("#" + faceOutlineColor), (int) (255 * faceOutlineAlpha));
        cameraSwitchButton = findViewById(R.id.camera_switch);
        // The lens toggle is shown only when the bundle allows both cameras.
        cameraSwitchButton.setVisibility(allowBothCamera ? View.VISIBLE : View.GONE);
        cameraSwitchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (frontCamera) {
                        frontCamera = false;
                        // cameraConfigBuilder was built when frameProcessor was still unset, and
                        // onResume replaces the processor each time, so the current processor is
                        // attached before every build.
                        camera.switchTo(LensPositionSelectorsKt.back(), cameraConfigBuilder.frameProcessor(frameProcessor).build());
                    } else {
                        frontCamera = true;
                        camera.switchTo(LensPositionSelectorsKt.front(), cameraConfigBuilder.frameProcessor(frameProcessor).build());
                    }
                    // useAltRotation follows the active lens; createCamera sets it the same way on
                    // launch.
                    frameProcessor.useAltRotation = frontCamera;
                    // A custom icon id, when supplied, is used for both lenses; otherwise the icon
                    // reflects the new lens. If switchTo throws, this is skipped and the failure
                    // is only logged.
                    if (cameraIconRes > -1) {
                        cameraSwitchButton.setImageResource(cameraIconRes);
                    } else {
                        if (frontCamera) {
                            cameraSwitchButton.setImageResource(R.drawable.cam_switch_front);
                        } else {
                            cameraSwitchButton.setImageResource(R.drawable.cam_switch_back);
                        }
                    }

                } catch (Exception e) {
                    Log.d("PassiveFaceDetection", "Camera switch: " + e);
                }
            }
        });

        // Initial icon, chosen the same way from the launch lens.
        if (cameraIconRes > -1) {
            cameraSwitchButton.setImageResource(cameraIconRes);
        } else {
            if (launchFrontCamera) {
                cameraSwitchButton.setImageResource(R.drawable.cam_switch_front);
            } else {
                cameraSwitchButton.setImageResource(R.drawable.cam_switch_back);
            }
        }

        // In DataCollection mode the Real/Spoof label is hidden, and since showFeedback makes it
        // visible only in LivenessPrediction mode, handleLivenessResult then only updates the
        // debug score text.
        if (FaceProcessor.Mode.DataCollection == appMode) {
            if (ImageProcessingSDK.isEnableDebug()) {
                livenessText.setVisibility(View.VISIBLE);
            } else {
                livenessText.setVisibility(View.GONE);
            }
            spoofResultText.setVisibility(View.INVISIBLE);
        }

        findViewById(R.id.envView).setVisibility(View.GONE);

        // Posted so it runs after layout, when getGlobalVisibleRect returns the real bounds of the
        // base view.
        baseLayout.post(new Runnable() {
            @Override
            public void run() {

                Rect faceDetectionBaseView = new Rect();
                baseLayout.getGlobalVisibleRect(faceDetectionBaseView);
                int left = faceDetectionBaseView.left;
                int top = faceDetectionBaseView.top;
                int right = faceDetectionBaseView.right;
                int bottom = faceDetectionBaseView.bottom;
                Logger2.log("PassiveFaceDetection", "FACE : faceDetectionBaseView : left: " + left + " top: " + top + " right: " + right + " bottom: " + bottom);

                // Example with facePaddingPercent 10 on a 1080×1920 view at (0,0): xPadding 108,
                // yPadding 192 (or 108 without vertical padding), giving an 864×1536 outline at
                // margin (108,192).
                int xPadding = facePaddingPercent * right / 100;
                int yPadding = useVerticalPadding ? facePaddingPercent * bottom / 100 : xPadding;
                Logger2.log("PassiveFaceDetection", "FACE : faceDetectionBaseView2 : " + " xPadding: " + xPadding + " yPadding: " + yPadding);

                // The same layout params are shared by the inner and outer outline images, so both
                // cover the same area.
                RelativeLayout.LayoutParams outlineParams = new RelativeLayout.LayoutParams(right - xPadding * 2, bottom - yPadding * 2);
                outlineParams.setMargins(left + xPadding, top + yPadding, 0, 0);

                // Supplied images replace the drawn oval only when custom UI is on and the id is
                // not -1.
                if (customUi && outlineImageId > -1) {
                    outlineImageView.setImageDrawable(ContextCompat.getDrawable(PassiveFaceDetectionActivity.this, outlineImageId));
                    outlineImageView.setLayoutParams(outlineParams);
                    outlineImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    baseLayout.addView(outlineImageView);
                    ovalView.setVisibility(View.GONE);
                } else {
                    ovalView.setVisibility(View.VISIBLE);
                    outlineImageView.setVisibility(View.GONE);
                }

                // This check runs second, so its else branch shows the oval again when only the
                // inner outline image is supplied.
                if (customUi && outsideOutlineImageId > -1) {
                    outsideOutlineImageView.setImageDrawable(ContextCompat.getDrawable(PassiveFaceDetectionActivity.this, outsideOutlineImageId));
                    outsideOutlineImageView.setLayoutParams(outlineParams);
                    outsideOutlineImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    baseLayout.addView(outsideOutlineImageView);
                    ovalView.setVisibility(View.GONE);
                } else {
                    ovalView.setVisibility(View.VISIBLE);
                    outsideOutlineImageView.setVisibility(View.GONE);
                }

            }
        });

        frameInsideText = findViewById(R.id.frame_face_inside_txtview);
        Typeface headerTypeface = Typeface.DEFAULT;
        // Unrecognised or default names keep Typeface.DEFAULT; the match ignores case.
        if ("SANS_SERIF".equalsIgnoreCase(headerTypefaceType)) {
            headerTypeface = Typeface.SANS_SERIF;
        } else if ("SERIF".equalsIgnoreCase(headerTypefaceType)) {
            headerTypeface = Typeface.SERIF;
        } else if ("MONOSPACE".equalsIgnoreCase(headerTypefaceType)) {
            headerTypeface = Typeface.MONOSPACE;
        } else if ("DEFAULT_BOLD".equalsIgnoreCase(headerTypefaceType)) {
            headerTypeface = Typeface.DEFAULT_BOLD;
        }
        frameInsideText.setText(frameInsideMsg);
        frameInsideText.setTypeface(headerTypeface, headerTypefaceStyle);
        frameInsideText.setTextColor(Color.parseColor("#" + headerLabelColor));
        frameInsideText.setAlpha(headerAlpha);
        // The size is parsed with Float.valueOf, so a non-numeric value throws
        // NumberFormatException; an empty string keeps the layout's size.
        if (!StringUtils2.isEmpty(headerTextSize)) {
            frameInsideText.setTextSize(Float.valueOf(headerTextSize));
        }

        // Manual capture path: autoCapture becomes false, which is reported as "N" for
        // Is_Auto_Capture in the preview and result map.
        captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // manual capture
                autoCapture = false;
                // capturedBitmap is set only in showFeedback once manual capture is enabled and
                // the retries are exceeded, so before that this click does nothing.
                if (capturedBitmap != null) {
                    // The crop may come back null; then the full frame is used for both face
                    // fields.
                    Bitmap croppedBitmap = cropFaceBitmap(capturedBitmap);
                    try {
                        FaceDetectionActivity.resultImage = capturedBitmap;
                        if (croppedBitmap != null) {
                            FaceDetectionActivity.resultFaceCopy = croppedBitmap;
                            FaceDetectionActivity.resultFace = croppedBitmap;
                        } else {
                            FaceDetectionActivity.resultFaceCopy = capturedBitmap;
                            FaceDetectionActivity.resultFace = capturedBitmap;
                        }
                        // Metadata for this capture uses the last real score and mask score stored
                        // by handleLivenessResult, which may still be 0 if no real score arrived.
                        imageConfigJson = buildAdditionalDataJson("" + livenessScore, String.valueOf(DeviceUtils.getOperationTime()), TfLiteFaceMaskDetector.getLastImageName(), TfLiteFaceMaskDetector.getLastImagePath(), "" + maskScore);
                        JSONObject eventRecord = KinesisFirehose.getEventRecordJson("", "Selfie Capture", "Capture Selfie", "Image", "Camera", String.valueOf(DeviceUtils.getOperationTime()), DeviceUtils.formatTimestamp(System.currentTimeMillis()));
                        KinesisFirehose.getInstance(PassiveFaceDetectionActivity.this).saveKinesisRecords(PassiveFaceDetectionActivity.this, eventRecord);
                    } catch (Exception e) {
                        Logger2.log("PassiveFaceDetection", "onCameraFrame captureButton Exc: " + e.getMessage());
                    }
                    // Goes straight to the preview and finishes without sendResponse, so no
                    // face-data upload or listener callback starts from this path.
                    openPreviewAndFinish(ResponseStatusCode.SUCCESS);
                }
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting this first makes onFacesDetected return early, so no further frames
                // change the history while the dialog is up.
                submittedForTraining = true;
                // The history reference taken at tap time is put back on OK, so the average uses
                // the frames present when Done was pressed.
                final Vector<FaceProcessor.FaceFrame> savedHistory = faceAnalyzer.faceHistory;
                AlertDialog.Builder builder = new AlertDialog.Builder(PassiveFaceDetectionActivity.this);
                builder.setMessage("Do you want to submit data for training?");
                builder.setCancelable(false);
                builder.setPositiveButton(
                        getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                faceAnalyzer.faceHistory = savedHistory;
                                // average of the positive liveness scores in the history
                                float avg = 0;
                                float sum = 0;
                                float count = 0;
                                if (faceAnalyzer.faceHistory != null && faceAnalyzer.faceHistory.size() > 0) {
                                    for (int i = 0; faceAnalyzer.faceHistory.size() > i; i++) {
                                        float score = faceAnalyzer.faceHistory.get(i).getLivenessScore();
                                        if (score > 0) {
                                            sum += score;
                                            count++;
                                        }
                                    }
                                }
                                // Zero and negative scores are skipped: scores 0.95, 0 and 0.85
                                // give sum 1.8 over count 2, average 0.9, which is real at the
                                // default 0.9 threshold; no positive score leaves the average at
                                // 0.
                                if (count > 0) {
                                    avg = sum / count;
                                }
                                finalScore = avg;
                                if (isRealScore(avg)) {
                                    onCaptureSuccess();
                                } else {
                                    onLiveFaceNotDetected();
                                }
                            }
                        }
                );
                builder.setNegativeButton(
                        getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Declining reports a cancel and closes the activity.
                                cancelCapture();
                            }
                        }
                );
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        // Hint text uses its own typeface, style, colour, alpha and size settings, resolved the
        // same way as the header's.
        Typeface typeface = Typeface.DEFAULT;
        if ("SANS_SERIF".equalsIgnoreCase(typefaceType)) {
            typeface = Typeface.SANS_SERIF;
        } else if ("SERIF".equalsIgnoreCase(typefaceType)) {
            typeface = Typeface.SERIF;
        } else if ("MONOSPACE".equalsIgnoreCase(typefaceType)) {
            typeface = Typeface.MONOSPACE;
        } else if ("DEFAULT_BOLD".equalsIgnoreCase(typefaceType)) {
            typeface = Typeface.DEFAULT_BOLD;
        }
        messageView.setTypeface(typeface, typefaceStyle);
        messageView.setTextColor(Color.parseColor("#" + hintLabelColor));
        messageView.setAlpha(hintAlpha);
        if (!StringUtils2.isEmpty(textSize)) {
            messageView.setTextSize(Float.valueOf(textSize));
        }

    }

    @Override
    protected void onResume() {
        // Everything below is in one try block; any exception is printed and leaves the screen
        // partly set up.
        super.onResume();
        try {
            isRunning = true;
            // Both processors are rebuilt on every resume, and onPause drops the frame processor.
            // The frame processor must exist before createCamera, which sets its rotation flag and
            // registers it with the camera.
            frameProcessor = new MlKitFaceProcessor(this);
            faceAnalyzer = new FaceProcessor(this, appMode, "gs://faceid-bucket.example", "prd", this);
            ImageProcessingSDK.isEnableDebug();
            // The bundle value is a percentage: 60 becomes an eye-open threshold of 0.6.
            // Bundle.getInt gives 0 for a missing key.
            int eyeOpenThreshold = detectionBundle.getInt("EYES_OPEN_THRESHOLD");
            if (eyeOpenThreshold >= 0) {
                faceAnalyzer.eyeOpenThreshold = eyeOpenThreshold / 100f;
            }
            ovalView.post(() -> {
                // oval area is a 3:4 region centred in the view
                float ovalWidth = ovalView.getWidth();
                // The preview is treated as a 3:4 frame fitted to the view width. Example: a
                // 1080×1920 view gives cameraX 1440 and ovalMargin 240; with horizontalMargin 0.1
                // the vertical margin is (144 + 240)·100/1920 = 20 %, so the oval is (108, 384,
                // 972, 1536).
                float cameraY = ovalView.getHeight();
                float cameraX = ovalWidth * 1.3333334f;
                float ovalMargin = (cameraY - cameraX) / 2f;
                float marginPercent = ((cameraX * faceAnalyzer.horizontalMargin) + ovalMargin) * 100f / ovalView.getHeight();
                ovalView.ovalRect = new RectF(
                        ovalView.getWidth() * faceAnalyzer.horizontalMargin,
                        ovalView.getHeight() * marginPercent / 100f,
                        ovalView.getWidth() * (1f - faceAnalyzer.horizontalMargin),
                        ovalView.getHeight() * (1f - marginPercent / 100f)
                );
                // postInvalidate redraws the oval from another thread-safe call, because ovalRect
                // changed outside a layout pass.
                ovalView.postInvalidate();
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

                // In debug the hint sits 20 px from the top and the frame-inside header is hidden.
                // Otherwise it sits a third of the way into the top margin, minus 10: with the 384
                // px margin above, (384 / 3) − 10 = 118 px.
                if (ImageProcessingSDK.isEnableDebug()) {
                    layoutParams.topMargin = 20;
                    frameInsideText.setVisibility(View.INVISIBLE);
                } else {
                    layoutParams.topMargin = ((int) (ovalView.getHeight() * marginPercent / 100f) / 3) - 10;
                }
                layoutParams.leftMargin = 10;
                layoutParams.rightMargin = 10;
                headerMessagesLayout.setLayoutParams(layoutParams);
            });
            // createCamera also records the lens in frontCamera, so every resume restarts on the
            // launch lens, not on the lens last chosen with the toggle.
            camera = createCamera(launchFrontCamera);
            if (camera != null) {
                camera.start();
            }

            // shows whether frames are still arriving
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Green when a face was seen in the last second, grey otherwise; abs() keeps
                    // the comparison positive if the clock moved back.
                    long elapsed = Math.abs(System.currentTimeMillis() - startTime);
                    Log.d("Timer", "" + elapsed);
                    if (elapsed < 1000) {
                        presenceImage.setImageResource(android.R.drawable.presence_online);
                    } else {
                        presenceImage.setImageResource(android.R.drawable.presence_offline);
                    }
                    if (isRunning) {
                        handler.postDelayed(this, 1000);
                    }
                }
            }, 1000L);
            // Without a downloaded model or one loaded from disk, detection waits: the
            // security-key message is shown and no timer starts until restartIfModelReady reruns
            // this method.
            if (!ImageProcessingSDK.isModelDownloaded) {
                if (!faceAnalyzer.livenessModelFromDisk) {
                    modelRestartPending = true;
                    Toast.makeText(this, securityKeyMsg, Toast.LENGTH_SHORT).show();
                } else {
                    // 15 s for a face to reach the Running phase before onCaptureTimeout.
                    startInitTimer(15);
                }
            } else {
                startInitTimer(15);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Stops the resume-time loop and the camera; timers and the progress dialog are
            // cleared so none fires while paused.
            isRunning = false;
            camera.stop();
            // After a response has been sent, the analyser is handed to the upload task and is not
            // stopped here.
            if (!responseSent) {
                faceAnalyzer.stop();
            }
            frameProcessor = null;
            cancelInitTimer();
            cancelProcessingTimer();
            dismissProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the camera for the requested lens with this activity's frameProcessor attached, which
     * must already exist.
     */
    private Fotoapparat createCamera(boolean front) {
        frontCamera = front;
        frameProcessor.useAltRotation = frontCamera;
        Function1 lensSelector = front ? LensPositionSelectorsKt.front() : LensPositionSelectorsKt.back();
        return Fotoapparat.with(this)
                .into(cameraView)
                .photoResolution(AspectRatioSelectorsKt.standardRatio(ResolutionSelectorsKt.highestResolution()))
                .previewResolution(AspectRatioSelectorsKt.standardRatio(new Function1() {
                    @Override
                    public Object invoke(Object resolutions) {
                        return selectPreviewResolution((Iterable<Resolution>) resolutions);
                    }

                    // picks the resolution whose area is closest to 640x480
                    public Resolution selectPreviewResolution(Iterable<Resolution> resolutions) {
                        // Keeps the resolution whose pixel area is nearest 307200: from 1280×720
                        // (diff 614400), 800×600 (diff 172800) and 640×480 (diff 0) it picks
                        // 640×480. A tie keeps the earlier one. At least one resolution is needed,
                        // since next() on an empty iterable throws NoSuchElementException.
                        int idealArea = 640 * 480; // 307200 pixels
                        Resolution best = resolutions.iterator().next();
                        for (Resolution r : resolutions) {
                            if (Math.abs(r.getArea() - idealArea) < Math.abs(best.getArea() - idealArea)) {
                                best = r;
                            }
                        }
                        Log.d("PassiveFaceDetection", "Setting preview resolution to: " + best);
                        return best;
                    }
                }))
                .lensPosition(lensSelector)
                .focusMode(SelectorsKt.firstAvailable(
                        FocusModeSelectorsKt.continuousFocusVideo(),
                        FocusModeSelectorsKt.autoFocus(),
                        FocusModeSelectorsKt.fixed()
                ))
                .flash(SelectorsKt.firstAvailable(
                        FlashSelectorsKt.off(),
                        FlashSelectorsKt.torch()
                ))
                .sensorSensitivity(CameraUtils2.orientationFixed ? SensorSensitivitySelectorsKt.highestSensorSensitivity() : SensorSensitivitySelectorsKt.lowestSensorSensitivity())
                .frameProcessor(frameProcessor)
                .logger(LoggersKt.loggers(
                        LoggersKt.logcat(),
                        LoggersKt.fileLogger(this)
                ))
                .jpegQuality(JpegQualitySelectorsKt.manualJpegQuality(99))
                .build();
    }

    /**
     * Thin wrapper used when a key arrives while the model is missing; it acts only if a restart
     * is pending.
     */
    private void retryDetection() {
        restartIfModelReady();
    }

    /**
     * Runs at most once per pending flag: the flag is cleared first, then the camera is stopped
     * and onResume is called directly, which builds new processors and a new camera.
     */
    private void restartIfModelReady() {
        if (modelRestartPending) {
            modelRestartPending = false;
            dismissProgressDialog();
            if (camera != null) {
                camera.stop();
            }
            this.onResume();
        }
    }

    @Override
    public void onFacesDetected(InputImage inputImage, List<Face> faces, Bitmap bitmap) {
        // After Done, frames are ignored so the stored history stays as submitted.
        if (submittedForTraining) return;
        // Hidden on every frame; showFeedback shows it again only while manual capture is allowed.
        captureButton.setVisibility(View.INVISIBLE);
        // Frames are discarded until a model is usable; a non-empty caption text from SessionData
        // is taken as a key having arrived and triggers the pending restart.
        if (!ImageProcessingSDK.isModelDownloaded && !faceAnalyzer.livenessModelFromDisk) {
            if (!StringUtils2.isEmpty(SessionData.getCaptionText())) {
                Log.d("PassiveFaceDetection", "Key received ...restarting face detection");
                retryDetection();
            }
            return;
        }
        // Also covers a model that became usable after the security-key message: the first frame
        // with a model performs the pending restart.
        restartIfModelReady();

        // The third argument is FaceProcessor.instanceCount, which loadIntentData sets from
        // SATURATION_VALUE.
        faceQualityChecker.computeImageMetrics(bitmap, 250, FaceProcessor.instanceCount);

        boolean angleOkay = faceQualityChecker.checkFaceAngles(faces);
        boolean regionOkay = faceQualityChecker.checkFaceRegion(inputImage, faces, bitmap);
        // Light counter: dim frames always increment it. A bright frame keeps counting only from 6
        // to 9 and resets otherwise. After six dim frames it stands at 6; the next four bright
        // frames take it to 7–10 while still showing the light hint, and the fifth resets it to 0.
        if (!faceQualityChecker.isBright) {
            noFaceFrameCount++;
        } else if (noFaceFrameCount > 5 && noFaceFrameCount < 10) {
            noFaceFrameCount++;
        } else {
            noFaceFrameCount = 0;
        }

        // Raises the priority of the thread delivering frames.
        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
        boolean landmarksOkay = false;
        boolean ovalAreaOkay = false;
        if (!faces.isEmpty()) {
            // A face resets the empty-frame run and refreshes startTime for the presence
            // indicator.
            noFaceCount = 0;
            faceAnalyzer.processFrame(inputImage, faces, faceQualityChecker, bitmap);
            startTime = System.currentTimeMillis();
            // These are true when something is wrong: landmarks not all inside while the face
            // fills the oval (shown as move away), and oval area not acceptable (shown as move
            // closer).
            landmarksOkay = !faceAnalyzer.allLandmarksInside && faceAnalyzer.faceFillsOval;
            ovalAreaOkay = !faceAnalyzer.ovalAreaOk;
        } else {
            noFaceCount++;
            // History is cleared only on exactly the second empty frame in a row; longer gaps do
            // not clear it again.
            if (noFaceCount == 2 && faceAnalyzer != null && faceAnalyzer.faceHistory != null) {
                Log.d("PassiveFaceDetection", "FACE clear history : " + noFaceCount);
                faceAnalyzer.clearHistory();
            }
        }

        // Copies are needed because the lambda can only capture effectively final locals.
        boolean finalLandmarksOkay = landmarksOkay;
        boolean finalOvalAreaOkay = ovalAreaOkay;
        // Hints and oval changes touch views, so they run on the UI thread; bitmap is passed for
        // the manual-capture button.
        runOnUiThread(() -> {
            showFeedback(angleOkay, regionOkay, finalLandmarksOkay, finalOvalAreaOkay, bitmap);
        });
    }

    private void showFeedback(boolean angleOkay, boolean regionOkay, boolean landmarksOkay, boolean ovalAreaOkay, Bitmap bitmap) {

        // Hint priority: too much light, then head angle, then darkness, then move away, then move
        // closer; with none of these the hint is empty and the header is hidden.
        boolean outsideOutline = landmarksOkay;
        boolean insideOutline = ovalAreaOkay;

        String msg = "";
        if (noFaceFrameCount > 5) {
            msg += tooMuchLightMsg;
        } else if (!angleOkay) {
            // Head tilted up asks for head down and vice versa; any other angle problem asks to
            // look straight.
            if (faceQualityChecker.isTiltUp) {
                msg += headDownMsg;
            } else if (faceQualityChecker.isTiltDown) {
                msg += headUpMsg;
            } else {
                msg += lookStraightMsg;
            }
        } else if (regionOkay) {
            msg += tooDarkMsg;
        } else if (outsideOutline) {
            msg += moveAwayMsg;
        } else if (insideOutline) {
            msg += moveCloserMsg;
        }
        // a non-empty hint is only updated on every other frame
        boolean updateText = true;
        // Every second call suppresses the update, so a changed hint can lag one frame; an empty
        // hint is applied at once.
        if (++messageToggleCount == 2) {
            messageToggleCount = 0;
            updateText = false;
        }
        if (StringUtils2.isEmpty(msg)) {
            updateText = true;
        }

        // Debug mode appends the brightness and pose numbers after the skip decision, so they do
        // not stop an empty hint from being applied.
        if (ImageProcessingSDK.isEnableDebug()) {
            String debugMsg = "";
            debugMsg += "Mean: " + String.format("%.2f", faceQualityChecker.meanBrightness)
                    + "\n% Above: " + String.format("%.2f", faceQualityChecker.aboveThresholdPercent) + "% Thresh: " + String.format("%.2f", faceQualityChecker.adjustedScore)
                    + "\n Dark: " + String.format("%.2f", faceQualityChecker.darkPercent)
                    + "\n Y: " + String.format("%.2f", faceQualityChecker.headYaw)
                    + " Nose top%: " + String.format("%.2f", faceQualityChecker.landmarkRatio);
            if (!StringUtils2.isEmpty(msg)) {
                msg += "\n" + debugMsg;
            } else {
                msg = "" + debugMsg;
            }
        }
        if (updateText) {
            messageView.setText(msg);
        }
        messageView.setBackground(getDrawable(R.drawable.background_message_style));
        // Header visibility follows the text actually shown, which can be the previous frame's
        // hint when this frame's update was skipped.
        if (StringUtils2.isEmpty(messageView.getText().toString())) {
            headerMessagesLayout.setVisibility(View.GONE);
        } else {
            headerMessagesLayout.setVisibility(View.VISIBLE);
        }

        // The whole block swallows IndexOutOfBoundsException, leaving the oval as it was for that
        // frame.
        try {

            Log.d("PassiveFaceDetection", "onFaceProcessed");
            // Same 3:4 geometry as in onResume; with a 1080×1920 view and horizontalMargin 0.1 the
            // analyser's vertical margin becomes 0.2.
            float ovalWidth = ovalView.getWidth();
            float cameraY = ovalView.getHeight();
            float cameraX = ovalWidth * 1.3333334f;

            float ovalMargin = (cameraY - cameraX) / 2f;
            float marginPercent = ((cameraX * faceAnalyzer.horizontalMargin) + ovalMargin) * 100f / ovalView.getHeight();
            // The analyser gets the vertical margin from the current view size on every frame, so
            // its oval checks match the drawn oval.
            faceAnalyzer.verticalMargin = (marginPercent / 100f);
            // A face flagged as too large shows the mask message and resets the outline to the
            // normal colour; no oval or timer update happens on such frames.
            if (faceAnalyzer.faceTooLarge) {
                Log.d("PassiveFace", "Mask Detetected condition.");
                messageView.setText(maskMsg);

                headerMessagesLayout.setVisibility(View.VISIBLE);
                ovalView.postInvalidate();
                ovalView.borderColor = ColorUtils.setAlphaComponent(Color.parseColor("#" + faceOutlineColor), (int) (255 * faceOutlineAlpha));
            } else if (faceAnalyzer.historySize() > 1 && faceAnalyzer.state != null && faceAnalyzer.state.phase == FaceProcessor.Phase.Running) {
                // Reached once the analyser has more than one frame of history and is in the
                // Running phase; sendResponse leaves this phase, which stops these updates.
                ovalView.setVisibility(View.VISIBLE);
                ovalLeftRatio = faceAnalyzer.horizontalMargin;
                ovalTopRatio = faceAnalyzer.verticalMargin;
                ovalView.ovalRect = new RectF(
                        ovalView.getWidth() * faceAnalyzer.horizontalMargin,
                        ovalView.getHeight() * faceAnalyzer.verticalMargin,
                        ovalView.getWidth() * (1f - faceAnalyzer.horizontalMargin),
                        ovalView.getHeight() * (1f - faceAnalyzer.verticalMargin)
                );
                ovalView.postInvalidate();

                // Runs only on the first Running frame: the 15 s init timer is cancelled and a 20
                // s processing timer starts.
                if (!autoCaptureStarted) {
                    autoCaptureStarted = true;
                    cancelInitTimer();
                    startProcessingTimer(20);
                }
                // Capture state is shown only in LivenessPrediction mode with all landmarks inside
                // and an acceptable oval area; every other case falls back to the normal outline.
                if (FaceProcessor.Mode.LivenessPrediction == appMode && faceAnalyzer.allLandmarksInside && faceAnalyzer.ovalAreaOk) {
                    // Once manual capture is allowed, each good frame becomes the bitmap the
                    // capture button will submit.
                    if (manualCaptureEnabled && captureRetriesExceeded) {
                        capturedBitmap = bitmap;
                        captureButton.setVisibility(View.VISIBLE);
                    } else {
                        captureButton.setVisibility(View.INVISIBLE);
                    }
                    // All three analyser flags must hold for the detected colour or the progress
                    // animation; otherwise the plain outline returns.
                    if (faceAnalyzer.insideOval && faceAnalyzer.frameQualityOk && faceAnalyzer.frameAcceptable) {

                        // Stopping before starting restarts the animation from its first frame on
                        // every qualifying frame.
                        if (customUi && outlineImageId > -1) {
                            outlineImageView.setVisibility(View.VISIBLE);
                            outsideOutlineImageView.setVisibility(View.VISIBLE);
                            ovalView.setVisibility(View.GONE);
                            stopProgressAnimation();
                            startProgressAnimation();
                        } else {
                            outlineImageView.setVisibility(View.GONE);
                            outsideOutlineImageView.setVisibility(View.GONE);
                            ovalView.setVisibility(View.VISIBLE);
                            ovalView.borderColor = ColorUtils.setAlphaComponent(Color.parseColor("#" + detectedOutlineColor), (int) (255 * detectedOutlineAlpha));
                        }

                    } else {
                        if (customUi && outlineImageId > -1) {
                            outlineImageView.setVisibility(View.GONE);
                            outsideOutlineImageView.setVisibility(View.VISIBLE);
                            ovalView.setVisibility(View.GONE);
                            stopProgressAnimation();
                        } else {
                            outlineImageView.setVisibility(View.GONE);
                            outsideOutlineImageView.setVisibility(View.GONE);
                            ovalView.setVisibility(View.VISIBLE);
                            ovalView.borderColor = ColorUtils.setAlphaComponent(Color.parseColor("#" + faceOutlineColor), (int) (255 * faceOutlineAlpha));
                        }
                    }
                } else {
                    if (customUi && outlineImageId > -1) {
                        outlineImageView.setVisibility(View.GONE);
                        outsideOutlineImageView.setVisibility(View.VISIBLE);
                        ovalView.setVisibility(View.GONE);
                        stopProgressAnimation();
                    } else {
                        outlineImageView.setVisibility(View.GONE);
                        outsideOutlineImageView.setVisibility(View.GONE);
                        ovalView.setVisibility(View.VISIBLE);
                        ovalView.borderColor = ColorUtils.setAlphaComponent(Color.parseColor("#" + faceOutlineColor), (int) (255 * faceOutlineAlpha));
                    }
                }

                // The Real/Spoof label is shown only after more than five frames of history, and
                // it gates handleLivenessResult, so scores are acted on only while the face is
                // placed correctly.
                if (faceAnalyzer.historySize() > 5) {
                    if (FaceProcessor.Mode.LivenessPrediction == appMode && faceAnalyzer.allLandmarksInside && faceAnalyzer.ovalAreaOk) {
                        spoofResultText.setVisibility(View.VISIBLE);
                    } else {
                        spoofResultText.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                // Outside Running, the outline is reset only after capture has started; before
                // that the oval keeps its initial look.
                if (autoCaptureStarted) {
                    if (customUi && outlineImageId > -1) {
                        outlineImageView.setVisibility(View.GONE);
                        outsideOutlineImageView.setVisibility(View.VISIBLE);
                        ovalView.setVisibility(View.GONE);
                        stopProgressAnimation();
                    } else {
                        outlineImageView.setVisibility(View.GONE);
                        outsideOutlineImageView.setVisibility(View.GONE);
                        // The plain oval stays visible while a face is present and is hidden after
                        // an empty frame.
                        if (noFaceCount == 0) {
                            ovalView.setVisibility(View.VISIBLE);
                        } else {
                            ovalView.setVisibility(View.INVISIBLE);
                        }

                        ovalView.borderColor = ColorUtils.setAlphaComponent(Color.parseColor("#" + faceOutlineColor), (int) (255 * faceOutlineAlpha));
                        spoofResultText.setVisibility(View.INVISIBLE);
                    }
                }
            }
        } catch (IndexOutOfBoundsException e) {
        }

    }

    /**
     * Width and height pair returned by computeScaledSize.
     */
    private class ScaledSize {
        int width;
        int height;

        public ScaledSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Receives the liveness score from FaceProcessor and handles it on the UI thread.
     */
    @Override
    public void onResult(float id, float livenessScore, String imagePath, Rect boundBox, boolean captureReady, float maskScore) {
        // Only livenessScore, imagePath, maskScore and captureReady are used; work moves to the UI
        // thread because the handler changes views.
        this.runOnUiThread(() -> handleLivenessResult(livenessScore, imagePath, maskScore, captureReady));
    }

    /**
     * Shows the score and, once a capture is ready, finishes with success or a spoof result.
     */
    private void handleLivenessResult(float livenessScore, String imagePath, float maskScore, boolean captureReady) {
        // The debug text is updated for every score, whether or not the score is acted on.
        livenessText.setText(String.format("%.4f", livenessScore));
        // Scores are acted on only while the Real/Spoof label is visible, which showFeedback
        // allows only for a well-placed face in LivenessPrediction mode.
        if (spoofResultText.getVisibility() == View.VISIBLE) {
            String spoofDesc = getResultLabel(livenessScore);
            int color = getResultColor(livenessScore);
            boolean isReal = isRealScore(livenessScore);
            // A real score is accepted only with a saved image path; its score and mask score are
            // kept for the metadata.
            if (isReal) {
                if (!StringUtils2.isEmpty(imagePath)) {
                    this.livenessScore = livenessScore;
                    this.maskScore = maskScore;
                } else {
                    // a real score without a saved image counts as spoof
                    ovalView.borderColor = ColorUtils.setAlphaComponent(Color.parseColor("#" + faceOutlineColor), (int) (255 * faceOutlineAlpha));
                    // The label becomes Spoof, and the color computed above is still used for it.
                    spoofDesc = "Spoof";
                    isReal = false;
                    this.maskScore = maskScore;
                }
            }
            // showResultText is static and not set in this class, so the label stays empty unless
            // it is set to true.
            if (showResultText) {
                spoofResultText.setText(spoofDesc);
                spoofResultText.setTextColor(color);
            } else {
                spoofResultText.setText("");
            }

            // Scores that are not capture-ready only update the label.
            if (captureReady) {
                if (isReal) {
                    if (customUi && outlineImageId > -1) {
                        outlineImageView.setVisibility(View.VISIBLE);
                        outsideOutlineImageView.setVisibility(View.VISIBLE);
                        ovalView.setVisibility(View.GONE);
                        stopProgressAnimation();
                        startProgressAnimation();
                    } else {
                        outlineImageView.setVisibility(View.GONE);
                        outsideOutlineImageView.setVisibility(View.GONE);
                        ovalView.setVisibility(View.VISIBLE);
                        ovalView.borderColor = ColorUtils.setAlphaComponent(Color.parseColor("#" + detectedOutlineColor), (int) (255 * detectedOutlineAlpha));
                    }

                    // The saved image is decoded as ARGB_8888; if decoding fails, nothing further
                    // happens for this result.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    Bitmap capturedImage = BitmapFactory.decodeFile(imagePath, options);

                    if (capturedImage != null) {
                        Bitmap croppedBitmap2 = cropFaceBitmap(capturedImage);
                        try {
                            FaceDetectionActivity.resultImage = capturedImage;
                            if (croppedBitmap2 != null) {
                                FaceDetectionActivity.resultFaceCopy = croppedBitmap2;
                                FaceDetectionActivity.resultFace = croppedBitmap2;
                            } else {
                                FaceDetectionActivity.resultFaceCopy = capturedImage;
                                FaceDetectionActivity.resultFace = capturedImage;
                            }
                            imageConfigJson = buildAdditionalDataJson("" + livenessScore, String.valueOf(DeviceUtils.getOperationTime()), TfLiteFaceMaskDetector.getLastImageName(), TfLiteFaceMaskDetector.getLastImagePath(), "" + this.maskScore);
                            JSONObject eventRecord = KinesisFirehose.getEventRecordJson("", "Selfie Capture", "Capture Selfie", "Image", "Camera", String.valueOf(DeviceUtils.getOperationTime()), DeviceUtils.formatTimestamp(System.currentTimeMillis()));
                            KinesisFirehose.getInstance(PassiveFaceDetectionActivity.this).saveKinesisRecords(PassiveFaceDetectionActivity.this, eventRecord);
                            // Success is sent once; debug doNotCapture mode stores the images but
                            // waits for the Done button.
                            if (!captureSucceeded && !doNotCapture) {
                                this.finalScore = livenessScore;
                                onCaptureSuccess();
                            }
                        } catch (Exception e) {
                            Logger2.log("PassiveFaceDetection", "onCameraFrame storeResultImages Exc: " + e.getMessage());
                            cancelCapture();
                        }
                    }
                } else {
                    // near-threshold scores get up to ten more tries
                    if (livenessScore > (passiveThreshold - 0.1) && closeFaceCount <= 10) {
                        // The count is checked before incrementing, so counts 0 to 10 each absorb
                        // a near miss. With the default threshold 0.9, a score of 0.85 (above 0.8)
                        // is absorbed eleven times, and the twelfth falls through to the spoof
                        // check.
                        closeFaceCount++;
                    } else if (isBelowSpoofThreshold(livenessScore)) {
                        // A score below the spoof threshold ends the capture as not live, except
                        // in doNotCapture mode.
                        SessionContext.stringLabels.clear();
                        if (!doNotCapture) {
                            this.finalScore = livenessScore;
                            onLiveFaceNotDetected();
                        }
                    }
                }
            }
        }
    }

    /**
     * Inclusive: with threshold 0.9, a score of exactly 0.9 is real.
     */
    private boolean isRealScore(float s) {
        return s >= passiveThreshold;
    }

    private boolean isBelowSpoofThreshold(float s) {
        return s < spoofThreshold;
    }

    private String getResultLabel(float s) {
        if (isRealScore(s)) return "Real";
        return "Spoof";
    }

    /**
     * The detected colour needs a real score and no too-large face; anything else gets the normal
     * outline colour.
     */
    private int getResultColor(float s) {
        if (isRealScore(s) && !faceAnalyzer.faceTooLarge) return ColorUtils.setAlphaComponent(Color.parseColor("#" + detectedOutlineColor), (int) (255 * detectedOutlineAlpha));
        return ColorUtils.setAlphaComponent(Color.parseColor("#" + faceOutlineColor), (int) (255 * faceOutlineAlpha));
    }

    /**
     * Uploads the collected face data with the given label to the configured upload environment.
     *
     * @param labelName result label ("Real", "Spoof", "Timeout" or empty)
     */
    protected void uploadFaceData(String labelName) {
        // Picks the endpoint and account fields for the configured upload environment, compared
        // ignoring case; any other value leaves all of them empty.
        String url = "";
        String username = "";
        String password = "";
        String merchantId = "";
        String productId = "";
        if (uploadEnvironment.equalsIgnoreCase("DEMO")) {
            url = "https://demo.faceid.example/IDS/service/integ/thirdparty/upsert";
            username = "<USERNAME>";
            password = "<DEMO_PASSWORD>";
            merchantId = "<DEMO_MERCHANT_ID>";
            productId = "<DEMO_PRODUCT_ID>";
        } else if (uploadEnvironment.equalsIgnoreCase("UAT")) {
            url = "https://uat.faceid.example/IDS/service/integ/thirdparty/upsert";
            username = "<UAT_USERNAME>";
            password = "<UAT_PASSWORD>";
            merchantId = "<UAT_MERCHANT_ID>";
            productId = "<UAT_PRODUCT_ID>";
        } else if (uploadEnvironment.equalsIgnoreCase("KYC")) {
            url = "https://kyc.faceid.example/IDS/service/integ/thirdparty/upsert";
            username = "<USERNAME>";
            password = "<KYC_PASSWORD>";
            merchantId = "<KYC_MERCHANT_ID>";
            productId = "<KYC_PRODUCT_ID>";
        }
        // The upload task gets the analyser, whose label, liveness average and crop history
        // sendResponse has just set, plus a new transaction id.
        GteEngineUploadFaceZipTask gteUploadTask = new GteEngineUploadFaceZipTask(getApplicationContext(), url, username, password, merchantId, generateTransactionId(), productId, labelName, this.faceAnalyzer, uploadEnvironment);
        gteUploadTask.execute();
    }

    public static String generateTransactionId() {
        // Combines a fixed prefix with the current epoch milliseconds and, when present, "_" plus
        // the hardware id.
        String timeStamp = "IDMTPIAF_" + new Date().getTime();
        if (!StringUtils2.isEmpty(ImageProcessingSDK.getHardwareId())) {
            timeStamp = timeStamp + "_" + ImageProcessingSDK.getHardwareId();
        }
        return timeStamp;
    }

    /**
     * Called when the liveness score reaches the passive threshold.
     */
    private void onCaptureSuccess() {
        // retryCount also counts successes while manual capture is enabled, and its value goes to
        // the preview as Retry_Count.
        captureSucceeded = true;
        if (manualCaptureEnabled) {
            retryCount++;
        }
        sendResponse(ResponseStatusCode.SUCCESS);
    }

    /**
     * With the default limit of 2, the first two failures send LIVE_FACE_NOT_DETECTED. The third
     * takes retryCount to 3, which only sets captureRetriesExceeded, so showFeedback can offer the
     * capture button.
     */
    private void onLiveFaceNotDetected() {
        if (manualCaptureEnabled) {
            retryCount++;
        }
        if (manualCaptureEnabled && retryCount > manualCaptureRetryCount) {
            captureRetriesExceeded = true;
        } else {
            captureButton.setVisibility(View.INVISIBLE);
            sendResponse(ResponseStatusCode.LIVE_FACE_NOT_DETECTED);
        }
    }

    /**
     * Called by both timers; it follows the same retry rule as onLiveFaceNotDetected but reports
     * OPERATION_TIMEOUT.
     */
    private void onCaptureTimeout() {
        if (manualCaptureEnabled) {
            retryCount++;
        }
        if (manualCaptureEnabled && retryCount > manualCaptureRetryCount) {
            captureRetriesExceeded = true;
        } else {
            captureButton.setVisibility(View.INVISIBLE);
            sendResponse(ResponseStatusCode.OPERATION_TIMEOUT);
        }
    }

    /**
     * exit result as cancel
     */
    private void cancelCapture() {
        // Logs a selfie-capture event before cancelling; retryCount is reset so a fresh launch
        // starts with no used retries.
        JSONObject eventRecord = KinesisFirehose.getEventRecordJson("", "Selfie Capture", "Capture Selfie", "Image", KinesisFirehose.getIdCaptureEventCount("Selfie"), String.valueOf(DeviceUtils.getOperationTime()), DeviceUtils.formatTimestamp(System.currentTimeMillis()));
        KinesisFirehose.getInstance(this).saveKinesisRecords(this, eventRecord);
        retryCount = 0;
        // sendResponse reports the cancel without uploading, then finish closes the activity.
        sendResponse(ResponseStatusCode.OPERATION_CANCEL);
        finish();
    }

    /**
     * FaceProcessor's finish callback needs no action here.
     */
    @Override
    public void onFinished() {

    }

    /**
     * Builds the image metadata JSON.
     *
     * @param avgLiveness average liveness score
     * @param operationTime operation time
     * @param faceModel face model
     * @param faceMaskModel face mask model
     * @param faceMaskScore face mask score
     * @return the metadata JSON; empty values are left out
     */
    public static JSONObject buildAdditionalDataJson(String avgLiveness, String operationTime, String faceModel, String faceMaskModel, String faceMaskScore) {
        // Only non-empty values are added; face_detection_method is set to "Passive" in every
        // case. On a JSONException the object built so far is returned.
        JSONObject profileJson = new JSONObject();
        try {
            if (!StringUtils2.isEmpty(avgLiveness)) {
                profileJson.put("avgLiveness", avgLiveness);
            }
            if (!StringUtils2.isEmpty(faceModel)) {
                profileJson.put("faceModel", faceModel);
            }
            if (!StringUtils2.isEmpty(faceMaskModel)) {
                profileJson.put("faceMaskModel", faceMaskModel);
            }
            if (!StringUtils2.isEmpty(faceMaskScore)) {
                profileJson.put("faceMaskScore", faceMaskScore);
            }
            profileJson.put("face_detection_method", "Passive");
            if (!StringUtils2.isEmpty(operationTime)) {
                profileJson.put("operationTime", operationTime);
            }
        } catch (JSONException e) {
            Log.d("MetaData JSON", "getAdditionalDataJSON Exc : " + e);
        }
        return profileJson;
    }

    /**
     * Scales by the width ratio alone, so the result is max_width wide: 480×640 into width 1080
     * gives ratio 2.25 and 1080×1440.
     */
    private ScaledSize computeScaledSize(int max_width, int max_height, int in_width, int in_height) {
        float ratio = max_width / (float) in_width;
        return new ScaledSize((int) (in_width * ratio), (int) (in_height * ratio));
    }

    /**
     * Crops the captured bitmap to the visible preview area and draws the oval overlay on it.
     */
    private Bitmap cropFaceBitmap(Bitmap faceBitmap) {
        // Worked example on a 1080×1920 screen with a 480×640 image: scaled 1080×1440, diffW (1440
        // − 1920)/2 = −240, crop outline (240, 0, 1320, 1440).
        ScaledSize scaled = computeScaledSize(screenWidth, screenHeight, faceBitmap.getWidth(), faceBitmap.getHeight());
        int diffW = (int) ((scaled.height - screenHeight) / 2.0);
        Rect cropOutline = new Rect(-diffW, 0, scaled.width - diffW, scaled.height);

        // The oval view snapshot becomes an overlay drawn over the face crop.
        Bitmap outlineOverlay = captureView(ovalView);
        Paint overlayPaint = new Paint();
        overlayPaint.setColor(Color.parseColor("#" + instructionBgColor));
        overlayPaint.setAlpha((int) (255 * instructionBgAlpha));

        // SRC_ATOP recolours every opaque overlay pixel to the instruction colour while keeping
        // its alpha, and the paint alpha scales the result.
        ColorFilter filter = new PorterDuffColorFilter(Color.parseColor("#" + instructionBgColor), PorterDuff.Mode.SRC_ATOP);
        overlayPaint.setColorFilter(filter);

        Rect fullBitmapRect = new Rect(0, 0, faceBitmap.getWidth(), faceBitmap.getHeight());
        Rect fullOutlineRect = new Rect(0, 0, outlineOverlay.getWidth(), outlineOverlay.getHeight());

        int left = cropOutline.left;
        int top = cropOutline.top;

        int pixelW = cropOutline.right;
        int pixelH = cropOutline.bottom;

        // Continuing the example: ovalX = 240·100/1320 = 18 % in integer maths, cropX = 480·18/100
        // = 86. ovalY is 0 because the outline's top is 0, so only the sides are trimmed, giving a
        // 308×640 crop.
        int ovalX = Math.abs(left) * 100 / pixelW;
        int ovalY = Math.abs(top) * 100 / pixelH;
        int cropX = fullBitmapRect.right * ovalX / 100;
        int cropY = fullBitmapRect.bottom * ovalY / 100;
        Bitmap croppedBitmap = Bitmap.createBitmap(faceBitmap, cropX, cropY, fullBitmapRect.right - 2 * cropX, fullBitmapRect.bottom - 2 * cropY);
        // createBitmap may return an immutable bitmap, and a Canvas needs a mutable one, hence the
        // ARGB_8888 copy.
        Bitmap faceBitmap2 = croppedBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Rect fullBitmapRect2 = new Rect(0, 0, croppedBitmap.getWidth(), croppedBitmap.getHeight());
        Canvas tempCanvas = new Canvas(faceBitmap2);
        // The whole overlay is stretched into the crop's bounds, so the oval is scaled to the
        // cropped image size.
        tempCanvas.drawBitmap(outlineOverlay, fullOutlineRect, fullBitmapRect2, overlayPaint);
        return faceBitmap2;
    }

    /**
     * Renders a view at its current size into a new ARGB_8888 bitmap; the view must already be
     * laid out.
     */
    public static Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(
                view.getWidth(),
                view.getHeight(),
                Bitmap.Config.ARGB_8888
        );
        Canvas canvas = new Canvas(bitmap);

        // draw background if exists
        Drawable background = view.getBackground();
        // A view without a background is drawn over white, not over transparency.
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }

        view.draw(canvas);
        return bitmap;
    }

    /**
     * Builds a new AnimationDrawable from the configured frame ids on each call, showing each
     * frame for progressFrameDelay ms (500 by default); with no ids it does nothing.
     */
    private void startProgressAnimation() {
        if (!progressImageIds.isEmpty() && progressImageIds.size() > 0) {
            progressAnimation = new AnimationDrawable();
            for (int frameId : progressImageIds) {
                progressAnimation.addFrame(getResources().getDrawable(frameId), progressFrameDelay);
            }
            outlineImageView.setImageDrawable(progressAnimation);
            progressAnimation.start();
        }
    }

    /**
     * Only stops an animation already built; the outline image keeps its last frame.
     */
    private void stopProgressAnimation() {
        if (progressAnimation != null) {
            progressAnimation.stop();
        }
    }

    /**
     * Multiplies by display density: 48 at density 2.0 gives 96.
     */
    public static float dpToPx(Context c, float dp) {
        return dp * c.getResources().getDisplayMetrics().density;
    }

    /**
     * Fires a timeout after the given seconds only if no Running frame was seen; skipped in
     * doNotCapture mode. Ticks every second only for logging.
     */
    private void startInitTimer(int seconds) {
        if (!doNotCapture) {
            initTimer = new CountDownTimer(1000 * seconds, 1000) {
                @Override
                public void onTick(long timeRemainingMs) {
                    Log.d("PassiveFaceDetection", "Timer:: init seconds remaining: " + timeRemainingMs / 1000);
                }

                @Override
                public void onFinish() {
                    Log.d("PassiveFaceDetection", "Timer:: init done!");
                    if (!autoCaptureStarted) {
                        onCaptureTimeout();
                    }
                }
            }.start();
        }
    }

    /**
     * Null-tolerant, since the timer exists only after startInitTimer ran.
     */
    private void cancelInitTimer() {
        if (initTimer != null) {
            initTimer.cancel();
        }
    }

    /**
     * Fires a timeout after the given seconds unless sendResponse or onPause cancels it first;
     * skipped in doNotCapture mode.
     */
    private void startProcessingTimer(int seconds) {
        if (!doNotCapture) {
            processingTimer = new CountDownTimer(1000 * seconds, 1000) {
                @Override
                public void onTick(long timeRemainingMs) {
                    Log.d("PassiveFaceDetection", "Timer:: face processing seconds remaining: " + timeRemainingMs / 1000);
                }

                @Override
                public void onFinish() {
                    Log.d("PassiveFaceDetection", "Timer:: processing done!");
                    onCaptureTimeout();
                }
            }.start();
        }
    }

    /**
     * Null-tolerant, since the timer exists only after startProcessingTimer ran.
     */
    private void cancelProcessingTimer() {
        if (processingTimer != null) {
            processingTimer.cancel();
        }
    }

    /**
     * Posted to the UI thread so it can be called from any thread; errors from dismissing are
     * ignored.
     */
    private void dismissProgressDialog() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Each message uses the SDK's label for the key when it is non-empty, otherwise the bundled
     * string resource.
     */
    private void loadLabels() {
        tooMuchLightMsg = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("fd_too_much_ligth_error")) ? ImageProcessingSDK.getLabelForKey("fd_too_much_ligth_error") :
                getString(com.fenmevia.imageprocessing.R.string.fd_too_much_ligth_error);
        lookStraightMsg = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("fd_look_straight_msg")) ? ImageProcessingSDK.getLabelForKey("fd_look_straight_msg") :
                getString(com.fenmevia.imageprocessing.R.string.fd_look_straight_msg);
        modelDownloadingMsg = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("fd_face_model_downloading")) ? ImageProcessingSDK.getLabelForKey("fd_face_model_downloading") :
                getString(com.fenmevia.imageprocessing.R.string.fd_face_model_downloading);
        frameInsideMsg = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("fd_frame_face_inside")) ? ImageProcessingSDK.getLabelForKey("fd_frame_face_inside") :
                getString(com.fenmevia.imageprocessing.R.string.fd_frame_face_inside);
        tooDarkMsg = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("fd_too_dark_error")) ? ImageProcessingSDK.getLabelForKey("fd_too_dark_error") :
                getString(com.fenmevia.imageprocessing.R.string.fd_too_dark_error);
        successMsg = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("face_capture_success_msg")) ? ImageProcessingSDK.getLabelForKey("face_capture_success_msg") :
                getString(com.fenmevia.imageprocessing.R.string.face_capture_success_msg);
        moveCloserMsg = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("move_face_closer")) ? ImageProcessingSDK.getLabelForKey("move_face_closer") :
                getString(com.fenmevia.imageprocessing.R.string.move_face_closer);
        moveAwayMsg = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("move_face_away")) ? ImageProcessingSDK.getLabelForKey("move_face_away") :
                getString(com.fenmevia.imageprocessing.R.string.move_face_away);
        headUpMsg = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("move_head_up")) ? ImageProcessingSDK.getLabelForKey("move_head_up") :
                getString(com.fenmevia.imageprocessing.R.string.move_head_up);
        headDownMsg = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("move_head_down")) ? ImageProcessingSDK.getLabelForKey("move_head_down") :
                getString(com.fenmevia.imageprocessing.R.string.move_head_down);
        securityKeyMsg = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("fd_security_key_not_present")) ? ImageProcessingSDK.getLabelForKey("fd_security_key_not_present") :
                getString(com.fenmevia.imageprocessing.R.string.fd_security_key_not_present);
        maskMsg = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("face_mask_detected")) ? ImageProcessingSDK.getLabelForKey("face_mask_detected") :
                getString(com.fenmevia.imageprocessing.R.string.face_mask_detected);
    }

    /**
     * Uploads face data if enabled and returns the result to the caller
     * or opens the preview screen.
     *
     * @param code ResponseStatusCode
     */
    public void sendResponse(ResponseStatusCode code) {
        // Called for every outcome: the processing timer is stopped first so it cannot fire a
        // timeout after this result.
        cancelProcessingTimer();
        // faceAnalyzer.state must be set here. The phase leaves Running, so showFeedback stops
        // updating the oval and starting timers. No analyser was built when onResume failed.
        if (faceAnalyzer != null) faceAnalyzer.state.phase = FaceProcessor.Phase.Finished;
        // A cancel never uploads; other outcomes upload only when enabled and only on the first
        // call.
        boolean shouldCapture = ResponseStatusCode.OPERATION_CANCEL != code;
        if (shouldCapture && uploadFaceData && !responseSent) {
            responseSent = true;
            Log.d("PassiveFaceDetection", "sendResponseToCaller uploading face data");
            // Maps the result to a training label: SUCCESS to Real, LIVE_FACE_NOT_DETECTED to
            // Spoof, OPERATION_TIMEOUT to Timeout, and anything else to Default with an empty
            // name.
            FaceProcessor.Label label = FaceProcessor.Label.Default;
            String labelName = "";
            if (ResponseStatusCode.SUCCESS == code) {
                label = FaceProcessor.Label.Real;
                labelName = "Real";
            } else if (ResponseStatusCode.LIVE_FACE_NOT_DETECTED == code) {
                label = FaceProcessor.Label.Spoof;
                labelName = "Spoof";
            } else if (ResponseStatusCode.OPERATION_TIMEOUT == code) {
                label = FaceProcessor.Label.Timeout;
                labelName = "Timeout";
            }
            faceAnalyzer.setLabel(label);
            faceAnalyzer.setLivenessAverage(finalScore);
            if (!faceDataSaved) {
                faceAnalyzer.cropHistory = faceAnalyzer.faceHistory;
            }
            uploadFaceData(labelName);
        }

        // Result handling touches views and starts activities, so it runs on the UI thread.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Success shows the success message and switches the overlay to the detected
                // colours before leaving.
                if (ResponseStatusCode.SUCCESS == code) {
                    headerMessagesLayout.setVisibility(View.VISIBLE);
                    headerMessagesLayout.setBackground(getDrawable(R.drawable.background_success_message_style));
                    messageView.setText(successMsg);
                    ovalView.overlayPaint.setColor(Color.parseColor("#" + detectedOutsideColor));
                    ovalView.overlayPaint.setAlpha((int) (255 * detectedOutsideAlpha));
                    // With preview mode ENABLE, the preview screen receives the result; otherwise
                    // images are stored and the listener is told here.
                    if (previewScreenMode.equalsIgnoreCase("ENABLE")) {
                        openPreviewAndFinish(code);
                        return;
                    } else {
                        try {
                            // Stores the three static result bitmaps with the auto-capture flag;
                            // an IOException is logged and reporting continues.
                            FaceImagePreviewActivity.storeResultImages(PassiveFaceDetectionActivity.this, FaceDetectionActivity.resultImage, FaceDetectionActivity.resultFace, FaceDetectionActivity.resultFaceCopy, autoCapture ? "Y" : "N");
                        } catch (IOException e) {
                            Logger2.log("PassiveFaceDetection", "confirmButton storeResultImages Exc: " + e.getMessage());
                        }

                        SessionData.addDeviceInfoEntry(FaceImageType.FACE.getFaceImageType(), imageConfigJson);

                        // Result map keyed by the face image types, plus Is_Auto_Capture, filled
                        // from SessionData after storeResultImages.
                        HashMap<String, String> imageMap = new HashMap<>();
                        imageMap.put(FaceImageType.FACE.getFaceImageType(), SessionData.getFaceImageText());
                        imageMap.put(FaceImageType.PROCESSED_FACE.getFaceImageType(), SessionData.getProcessedFaceText());
                        imageMap.put(FaceImageType.OVAL_FACE.getFaceImageType(), SessionData.getOvalFaceText());
                        imageMap.put("Is_Auto_Capture", autoCapture ? "Y" : "N");

                        if (offlineBackgroundCall) {
                            new OfflineFaceDetectionUploadTask(PassiveFaceDetectionActivity.this, loginId, applicationCode, password, merchantId, productId, productName, additionalDataJson, idServerUrl, captureSucceeded).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{});
                        }
                        // The image-processing listener is used when registered; otherwise the SDK
                        // response listener is cast to FaceDetectionListener.
                        if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onFaceDetectionResultAvailable(imageMap, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                        } else {
                            ((FaceDetectionListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onFaceDetectionResultAvailable(imageMap, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                        }
                        finish();
                        return;
                    }

                } else if (ResponseStatusCode.LIVE_FACE_NOT_DETECTED == code || ResponseStatusCode.OPERATION_TIMEOUT == code) {
                    // The offline upload for a failure runs once per activity, guarded by
                    // offlineCallDone.
                    if (offlineBackgroundCall && !offlineCallDone) {
                        offlineCallDone = true;
                        new OfflineFaceDetectionUploadTask(PassiveFaceDetectionActivity.this, loginId, applicationCode, password, merchantId, productId, productName, additionalDataJson, idServerUrl, captureSucceeded).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{});
                    }
                    // Failure previews open for ENABLE or ENABLE_WHEN_FAILED; the stored result
                    // bitmaps are recycled first.
                    if (previewScreenMode.equalsIgnoreCase("ENABLE") || previewScreenMode.equalsIgnoreCase("ENABLE_WHEN_FAILED")) {
                        recycleBitmaps();
                        openPreviewAndFinish(code);
                        return;
                    } else {
                        // Both failure kinds are reported to the listener with
                        // LIVE_FACE_NOT_DETECTED status and an empty map.
                        if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onFaceDetectionResultAvailable(new HashMap<>(), ResponseStatusCode.getResponse(ResponseStatusCode.LIVE_FACE_NOT_DETECTED));
                        } else {
                            ((FaceDetectionListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onFaceDetectionResultAvailable(new HashMap<>(), ResponseStatusCode.getResponse(ResponseStatusCode.LIVE_FACE_NOT_DETECTED));
                        }
                        finish();
                        return;
                    }
                } else {
                    // Any other code, such as a cancel, is reported as is; finishing is left to
                    // the caller.
                    if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onFaceDetectionResultAvailable(new HashMap<>(), ResponseStatusCode.getResponse(code));
                    } else {
                        ((FaceDetectionListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onFaceDetectionResultAvailable(new HashMap<>(), ResponseStatusCode.getResponse(code));
                    }
                }
            }
        });

    }

    /**
     * Debug-only mode from ENABLE_DONOTCAPTURE: no timers, no automatic success or failure, and
     * results come only from the Done button.
     */
    private boolean doNotCapture = false;
    /**
     * Starts the preview at most once and not in doNotCapture mode, then finishes in every case.
     */
    private void openPreviewAndFinish(ResponseStatusCode code) {
        if (!doNotCapture && !previewLaunched) {
            previewLaunched = true;
            Intent intent = new Intent(PassiveFaceDetectionActivity.this, FaceImagePreviewActivity.class);
            // The original detection bundle is passed on with retry markers, so the preview has
            // the full configuration of this launch.
            detectionBundle.putString("RETRY_ACTIVITY_TYPE", "NEW_FD_ACTIVITY");
            detectionBundle.putBoolean("IS_SUCCESS_CALL_BACK", captureSucceeded);
            detectionBundle.putBoolean("IS_PASSIVE_FACE_DETECTION", true);
            intent.putExtra("FACE_DETECTION_BUNDLE", detectionBundle);
            intent.putExtra("IMAGE_CONFIG_DATA", imageConfigJson.toString());
            intent.putExtra("Retry_Count", retryCount);
            intent.putExtra("Is_Auto_Capture", autoCapture ? "Y" : "N");
            intent.putExtra("Response_Status_Code", code);
            startActivity(intent);
        }
        finish();
    }

    public void loadIntentData() {
        // The intent must carry FACE_DETECTION_BUNDLE; every read below dereferences it.
        appMode = (FaceProcessor.Mode) getIntent().getSerializableExtra("APP_MODE");

        detectionBundle = getIntent().getBundleExtra("FACE_DETECTION_BUNDLE");
        loginId = detectionBundle.getString("loginId", "");
        password = detectionBundle.getString("password", "");
        applicationCode = detectionBundle.getString("applicationCode", "");
        merchantId = detectionBundle.getString("merchantId", "");
        productId = detectionBundle.getString("productId", "");
        productName = detectionBundle.getString("productName", "");
        idServerUrl = detectionBundle.getString("IDServerUrl", "");
        additionalDataJson = detectionBundle.getString("additionalDataJSON", "");
        // Each optional setting defaults to the field's current value when the key is missing.
        offlineBackgroundCall = detectionBundle.getBoolean("OFFLINE_BACKGROUND_CALL", offlineBackgroundCall);

        manualCaptureEnabled = detectionBundle.getBoolean("enable_manual_capture_button", manualCaptureEnabled);
        manualCaptureTimeSec = detectionBundle.getInt("manual_capture_time", manualCaptureTimeSec);
        manualCaptureRetryCount = detectionBundle.getInt("manual_capture_retry_count", manualCaptureRetryCount);

        // Retry_Count arrives on the intent itself, not in the bundle.
        retryCount = getIntent().getIntExtra("Retry_Count", retryCount);

        showPreviewScreen = detectionBundle.getBoolean("SHOW_PREVIEW_SCREEN", showPreviewScreen);

        launchFrontCamera = detectionBundle.getBoolean("LAUNCH_FRONT_CAMERA", launchFrontCamera);
        backButtonColor = detectionBundle.getString("BACK_BUTTON_COLOR", backButtonColor);
        backButtonAlpha = detectionBundle.getFloat("BACK_BUTTON_COLOR_ALPHA", backButtonAlpha);
        instructionBgColor = detectionBundle.getString("INSTRUCTION_PREVIEW_BACKGROUND_COLOR", instructionBgColor);
        instructionBgAlpha = detectionBundle.getFloat("INSTRUCTION_PREVIEW_BACKGROUND_COLOR_ALPHA", instructionBgAlpha);
        headerLabelColor = detectionBundle.getString("HEADER_TEXT_LABEL_COLOR", headerLabelColor);
        headerAlpha = detectionBundle.getFloat("HEADER_TEXT_LABEL_ALPHA", headerAlpha);
        headerTextSize = detectionBundle.getString("HEADER_TEXT_LABEL_SIZE", headerTextSize);
        headerTypefaceType = detectionBundle.getString("HEADER_TYPEFACE_TYPE", headerTypefaceType);
        headerTypefaceStyle = detectionBundle.getInt("HEADER_TYPEFACE_STYLE", headerTypefaceStyle);
        previewScreenMode = detectionBundle.getString("fd_preview_screen", previewScreenMode);
        hintLabelColor = detectionBundle.getString("fd_passive_text_hint_label_color", hintLabelColor);
        hintAlpha = detectionBundle.getFloat("fd_passive_text_hint_label_color_alpha", hintAlpha);
        textSize = detectionBundle.getString("TEXT_LABEL_SIZE", textSize);
        typefaceType = detectionBundle.getString("TYPEFACE_TYPE", typefaceType);
        typefaceStyle = detectionBundle.getInt("TYPEFACE_STYLE", typefaceStyle);

        faceOutlineColor = detectionBundle.getString("FACE_OUTLINE_COLOR", faceOutlineColor);
        faceOutlineAlpha = detectionBundle.getFloat("FACE_OUTLINE_COLOR_ALPHA", faceOutlineAlpha);
        detectedOutlineColor = detectionBundle.getString("DETECTED_FACE_OUTLINE_COLOR", detectedOutlineColor);
        detectedOutlineAlpha = detectionBundle.getFloat("DETECTED_FACE_OUTLINE_COLOR_ALPHA", detectedOutlineAlpha);
        outsideOutlineColor = detectionBundle.getString("OUTSIDE_FACE_OUTLINE_COLOR", outsideOutlineColor);
        outsideOutlineAlpha = detectionBundle.getFloat("OUTSIDE_FACE_OUTLINE_COLOR_ALPHA", outsideOutlineAlpha);
        detectedOutsideColor = detectionBundle.getString("DETECTED_OUTSIDE_FACE_OUTLINE_COLOR", detectedOutsideColor);
        detectedOutsideAlpha = detectionBundle.getFloat("DETECTED_OUTSIDE_FACE_OUTLINE_COLOR_ALPHA", detectedOutsideAlpha);
        uploadEnvironment = detectionBundle.getString("fd_data_upload_environment", uploadEnvironment);

        // These use Bundle defaults: false for booleans and 0 for SATURATION_VALUE when absent.
        allowBothCamera = detectionBundle.getBoolean("ALLOW_BOTH_CAMERA");
        enableCropping = detectionBundle.getBoolean("ENABLE_CROPPING");
        saturationValue = detectionBundle.getInt("SATURATION_VALUE");

        uploadFaceData = detectionBundle.getBoolean("UPLOAD_FACE_DATA");
        // doNotCapture is honoured only in debug builds and forces face-data upload on.
        if (ImageProcessingSDK.isEnableDebug()) {
            doNotCapture = detectionBundle.getBoolean("ENABLE_DONOTCAPTURE");
            if (doNotCapture) {
                uploadFaceData = true;
            }
        }

        enableBgr = detectionBundle.getBoolean("ENABLE_BGR");

        // These are static FaceProcessor and TfLiteFaceMaskDetector settings, so they apply to
        // every analyser created afterwards in the process.
        FaceProcessor.cropEnabled = enableCropping;
        FaceProcessor.instanceCount = saturationValue;
        FaceProcessor.saveEnabled = uploadFaceData;
        TfLiteFaceMaskDetector.isBgrOrder = enableBgr;
        // Thresholds arrive as percentages: 85 becomes 0.85. A missing key reads as 0, which
        // leaves the passive threshold unchanged.
        int passiveThresholdTmp = detectionBundle.getInt("PASSIVE_FACEDETECTION_THRESHOLD");
        if (passiveThresholdTmp > 0) {
            passiveThreshold = passiveThresholdTmp / 100f;
        }

        int spoofThresholdTmp = detectionBundle.getInt("SPOOF_DETECTION_THRESHOLD");
        if (spoofThresholdTmp >= 0) {
            spoofThreshold = spoofThresholdTmp / 100f;
        }

        // Numeric id strings are parsed with Integer.parseInt and throw on non-numeric text.
        String cameraIconStr = detectionBundle.getString("FACE_TOGGLE_CAMERA_ICON", "");
        if (!StringUtils2.isEmpty(cameraIconStr)) {
            cameraIconRes = Integer.parseInt(cameraIconStr);
        }


        // Any non-empty value other than exactly "Y" turns the custom UI off.
        String customUiStr = detectionBundle.getString("SHOW_CUSTOM_UI", "");
        if (!StringUtils2.isEmpty(customUiStr)) {
            customUi = customUiStr.equals("Y");
        }

        String outlineImageIdStr = detectionBundle.getString("FACE_OUTLINE_IMG_ID", "");
        if (!StringUtils2.isEmpty(outlineImageIdStr)) {
            outlineImageId = Integer.parseInt(outlineImageIdStr);
        }
        String outsideOutlineImageIdStr = detectionBundle.getString("FACE_OUTSIDE_OUTLINE_IMG_ID", "");
        if (!StringUtils2.isEmpty(outsideOutlineImageIdStr)) {
            outsideOutlineImageId = Integer.parseInt(outsideOutlineImageIdStr);
        }
        String progressImagesStr = detectionBundle.getString("FACE_PROGRESS_IMAGES", "");

        if (!StringUtils2.isEmpty(progressImagesStr)) {
            // Comma-separated resource ids; entries that fail to parse are skipped, so "12,x,34"
            // yields [12, 34].
            String[] ids = progressImagesStr.split(",");
            if (ids != null && ids.length > 0) {
                for (int i = 0; i < ids.length; i++) {
                    try {
                        int id = Integer.parseInt(ids[i]);
                        progressImageIds.add(id);
                    } catch (Exception e) {

                    }
                }
            }
        }
        String progressFrameDelayStr = detectionBundle.getString("FACE_PROGRESS_BAR_DELAY", "");
        if (!StringUtils2.isEmpty(progressFrameDelayStr)) {
            progressFrameDelay = Integer.parseInt(progressFrameDelayStr);
        }
        String turnArrowsListStr = detectionBundle.getString("FACE_TURN_ARROW_LIST", "");
        if (!StringUtils2.isEmpty(turnArrowsListStr)) {
            String[] turnArrowIds = turnArrowsListStr.split(",");
            // Turn arrows are used only when exactly four ids are given; each bad entry becomes
            // -1.
            if (turnArrowIds.length == 4) {
                turnArrowFirstId = DeviceUtils.parseInt(turnArrowIds[0], -1);
                turnArrowSecondId = DeviceUtils.parseInt(turnArrowIds[1], -1);
                turnArrowThirdId = DeviceUtils.parseInt(turnArrowIds[2], -1);
                turnArrowFourthId = DeviceUtils.parseInt(turnArrowIds[3], -1);
                if (turnArrowFirstId > -1) {
                    // read only the image size
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Reads only the image bounds, without decoding pixels, to size the arrows.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeResource(getResources(), turnArrowFirstId, options);
                    int imageHeight = options.outHeight;
                    int imageWidth = options.outWidth;

                    // The pixel height is passed as dp, so a 48 px image at density 2.0 gives 96.
                    turnArrowSizePx = (int) dpToPx(getApplicationContext(), imageHeight);
                }
            }
        }
        // Uses >= unlike the in-activity checks: a launch with Retry_Count 2 and a limit of 2
        // allows manual capture from the start.
        if (manualCaptureEnabled && retryCount >= manualCaptureRetryCount) {
            captureRetriesExceeded = true;
        }

    }

    /**
     * Routes the back key through the back button, so it cancels like a tap.
     */
    @Override
    public void onBackPressed() {
        backButton.performClick();
    }

    /**
     * Recycles and clears the static result bitmaps shared with FaceDetectionActivity; already
     * recycled or null ones are skipped.
     */
    private void recycleBitmaps() {
        if (FaceDetectionActivity.resultImage != null && !FaceDetectionActivity.resultImage.isRecycled()) {
            FaceDetectionActivity.resultImage.recycle();
            FaceDetectionActivity.resultImage = null;
        }
        if (FaceDetectionActivity.resultFace != null && !FaceDetectionActivity.resultFace.isRecycled()) {
            FaceDetectionActivity.resultFace.recycle();
            FaceDetectionActivity.resultFace = null;
        }
        if (FaceDetectionActivity.resultFaceCopy != null && !FaceDetectionActivity.resultFaceCopy.isRecycled()) {
            FaceDetectionActivity.resultFaceCopy.recycle();
            FaceDetectionActivity.resultFaceCopy = null;
        }
    }

    /**
     * Called at the end of onCreate; it has no body.
     */
    private void initState() {
    }

    /**
     * Recreated in each onResume and set to null in onPause; the camera and cameraConfigBuilder
     * take the current one.
     */
    MlKitFaceProcessor frameProcessor;
    Fotoapparat camera;
    CameraView cameraView;
    OvalView ovalView;
    /**
     * Recreated in each onResume; sendResponse and the upload task read its history and state.
     */
    FaceProcessor faceAnalyzer;
    /**
     * Computes brightness and pose figures per frame, which showFeedback turns into hints.
     */
    FaceImageAnalyzer faceQualityChecker = new FaceImageAnalyzer();
    private ImageButton captureButton;
    private Button doneButton;
    private int noFaceCount;
    private RelativeLayout baseLayout;
    /**
     * Set when manual retries run out; showFeedback then keeps the latest good frame for the
     * capture button.
     */
    private boolean captureRetriesExceeded = false;
    /**
     * True for automatic capture; reported as "Y"/"N" to the preview and the result map.
     */
    private boolean autoCapture = true;
    private Bitmap capturedBitmap = null;
    /**
     * ENABLE previews every result, ENABLE_WHEN_FAILED only failures; any other value reports
     * results directly.
     */
    private String previewScreenMode = "ENABLE";
    private ImageButton cameraSwitchButton;
    private AnimationDrawable progressAnimation;

    private int headerTypefaceStyle = Typeface.NORMAL;
    private int typefaceStyle = Typeface.NORMAL;
    private String headerTypefaceType = "DEFAULT";
    private String typefaceType = "DEFAULT";

    private String faceOutlineColor = "FF0000";
    private String detectedOutlineColor = "6EB24C";
    private String outsideOutlineColor = "FFFFFF";
    private String detectedOutsideColor = "FFFFFF";
    private float faceOutlineAlpha = 1;
    private float detectedOutlineAlpha = 1;
    private float outsideOutlineAlpha = 1;
    private float detectedOutsideAlpha = 1;
    /**
     * Selects the upload endpoint in uploadFaceData: DEMO, UAT or KYC, compared ignoring case.
     */
    private String uploadEnvironment = "KYC";

    /**
     * Camera settings reused by the lens toggle, which adds the lens and the current frame
     * processor. It mirrors createCamera's selectors but without its logger.
     */
    private CameraConfiguration.Builder cameraConfigBuilder = CameraConfiguration.builder().photoResolution(AspectRatioSelectorsKt.standardRatio(ResolutionSelectorsKt.highestResolution()))
            .previewResolution(AspectRatioSelectorsKt.standardRatio(new Function1() {
                @Override
                public Object invoke(Object resolutions) {
                    return selectPreviewResolution((Iterable<Resolution>) resolutions);
                }

                // picks the resolution whose area is closest to 640x480
                public Resolution selectPreviewResolution(Iterable<Resolution> resolutions) {
                    // Same nearest-to-307200-pixels choice as in createCamera, needing at least
                    // one resolution.
                    int idealArea = 640 * 480; // 307200 pixels
                    Resolution best = resolutions.iterator().next();
                    for (Resolution r : resolutions) {
                        if (Math.abs(r.getArea() - idealArea) < Math.abs(best.getArea() - idealArea)) {
                            best = r;
                        }
                    }
                    Log.d("PassiveFaceDetection", "Setting preview resolution to: " + best);
                    return best;
                }
            }))
            .focusMode(SelectorsKt.firstAvailable(
                    FocusModeSelectorsKt.continuousFocusVideo(),
                    FocusModeSelectorsKt.autoFocus(),
                    FocusModeSelectorsKt.fixed()
            ))
            .flash(SelectorsKt.firstAvailable(
                    FlashSelectorsKt.off(),
                    FlashSelectorsKt.torch()
            ))
            .sensorSensitivity(CameraUtils2.orientationFixed ? SensorSensitivitySelectorsKt.highestSensorSensitivity() : SensorSensitivitySelectorsKt.lowestSensorSensitivity())
            .frameProcessor(frameProcessor)
            .jpegQuality(JpegQualitySelectorsKt.manualJpegQuality(99));

}
