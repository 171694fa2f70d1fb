/*
 * Runs an active face-capture screen. The camera source hands frames to FaceContourProcessor,
 * whose onResult receives each frame bitmap together with the faces ML Kit found. onResult keeps
 * only frames with exactly one face, measures brightness, edge focus and glare with OpenCV on the
 * HSV value channel, and counts centered frames until the outline locks and showRandomHint prompts
 * one of four head movements with animated arrows. The FaceState offsets must then move into a
 * strict window and afterwards past the configured delta on three further frames; the lock-time
 * frame is then cropped, outlined and stored in FaceDetectionActivity's static result fields, and
 * a manual capture button, usable after a countdown, stores the latest frame the same way.
 * notifyResult either opens FaceImagePreviewActivity or reports straight to the SDK listener, and
 * every setting comes from the intent's FACE_DETECTION_BUNDLE, read in onCreate before any view or
 * camera is set up.
 */
package com.fenmevia.facedetection.mlkit;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import com.fenmevia.acquisitionapp.format.ImageUtils;
import com.fenmevia.core.AppContextHolder;
import com.fenmevia.core.Logger2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.graphics.BitmapUtils;
import com.fenmevia.graphics.CameraUtils2;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.graphics.LocaleUtils;
import com.fenmevia.client.FaceDetectionListener;
import com.fenmevia.client.FaceImageType;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.KinesisFirehose;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.facedetection.FaceDetectionActivity;
import com.fenmevia.facedetection.FaceImagePreviewActivity;
import com.fenmevia.facedetection.FaceView;
import com.fenmevia.imageprocessing.R;
import com.fenmevia.imageprocessing.SessionData;

import io.fotoapparat.view.CameraView;

import java.io.IOException;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;
import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvException;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public final class FaceContourDetectionActivity extends Activity {
    /**
     * Margin and range percentages for isFaceInOutline. With these defaults a face box must start
     * at least 5% from the left and 10% from the top, end before 95% and 90%, start before 50% and
     * 60%, and be wider than 45% and taller than 30% of the frame.
     */
    private static int xMarginPercent = 5;
    private static int yMarginPercent = 10;
    private static int xRangePercent = 40;
    private static int yRangePercent = 40;
    private static boolean processingFlag = false;
    /**
     * Percentage of the base view's right and bottom coordinates trimmed from each side of the
     * on-screen outline in configureViews. No code here assigns it, so it stays 0 and the outline
     * spans the whole visible base view.
     */
    private static int paddingPercent;
    /**
     * Display size in pixels, written in onCreate from the default display's metrics. Being public
     * static, these hold whatever the most recent instance wrote.
     */
    public static int screenWidth;
    public static int screenHeight;
    /**
     * Created once in startCamera and released in onDestroy, or when preview.start throws. While
     * it is null, resumeCameraSource does nothing.
     */
    private CameraSource cameraSource = null;
    private CameraSourcePreview preview;
    private GraphicOverlay graphOverlay;
    private CameraView cameraView;
    private FaceView faceView;
    private String faceDetectedMessage;
    private String keepFaceSteadyMessage;
    private String turnLeftHint;
    private String turnRightHint;
    private String moveUpHint;
    private String moveDownHint;
    private String lookStraightMessage;
    private Bundle faceBundle;
    private ImageButton backButton;
    private TextView thresholdText;
    private TextView headerText1;
    private TextView headerText2;
    private TextView headerText3;
    private TextView footerText1;
    private TextView footerText2;
    private TextView titleText;
    private TextView hintText;
    private RelativeLayout baseView;
    private ImageView faceOutlineView;
    private ImageView faceOutlineBorderView;
    private ImageView titleImage;
    private ImageView titleImageHeader;
    private ImageView titleImageFooter;
    private ImageView lightHintIcon;
    private ImageView smileHintIcon;
    private ImageView smileHintImage;
    private ImageView smileHintImageFooter;
    private ImageView lightHintImage;
    private ImageView lightHintImageFooter;
    private ImageButton cameraSwitchButton;
    private ImageView testAnimationView;
    private ImageView leftArrowView;
    private ImageView rightArrowView;
    private ImageView upArrowView;
    private ImageView downArrowView;
    private ImageButton captureButton;
    /**
     * False from each outline lock until checkTestResultStrict passes once. While false, locked
     * frames run the strict window check; after that they run the loose delta check.
     */
    private boolean componentsChecked;
    /**
     * Absolute offset from the baseline along the prompted axis, written by both direction checks
     * and shown only in the debug text.
     */
    private float turnDifference;
    /**
     * Baseline FaceState offsets, captured when the outline locks. Both direction checks measure
     * head movement relative to these values, and manual capture logs them in its metadata.
     */
    public float faceOffsetX = 0;
    public float faceOffsetY = 0;
    private boolean customUi;
    private boolean frameFlag = false;
    private boolean spareFlagA = false;
    private boolean spareFlagB = false;
    /**
     * Set once more than three centered frames have been seen. While it is true, the direction
     * test runs and a face counts as placed even outside the outline. resetCounters, the camera
     * switch and ProcessingResetTask (15 s after locking) clear it.
     */
    boolean outlineLocked = false;
    int outlineCount = 0;
    /**
     * Counted up on every frame that has exactly one face. showMessage changes the hint text only
     * once this count exceeds 3, then zeroes it, so the text changes at most on every fourth such
     * frame.
     */
    int noFaceCount = 0;
    /**
     * These stay -1 until a face crop has been measured. When a later crop fails, they keep the
     * values from the last successful measurement.
     */
    private int faceLight = -1;
    private int faceFocus = -1;
    private int faceGlare = -1;
    /**
     * Edge strength of the quarter-scale frame plus 5, compared with focusLimit and logged in the
     * capture metadata.
     */
    private int focusScore = 0;
    private Bitmap capturedBitmap;
    /**
     * OpenCV rectangle of the face bounding box in frame coordinates, taken at lock time and used
     * by both cropping paths.
     */
    private Rect faceRect;
    /**
     * Once true, onResult stops processing frames and the capture button's click handler ignores
     * taps, so only one result is stored.
     */
    private boolean resultDelivered;
    /**
     * Guards onResult against overlapping frames. It is set before any work and cleared at the end
     * or on an early failure.
     */
    private boolean busy;
    /**
     * Tracks which facing is running, and chooses which arrow view a left or right hint uses.
     * useFrontCamera holds the requested facing and chooses the mirrored crop path.
     */
    private boolean frontCameraActive = false;
    /**
     * Pixel size applied to custom arrow images, derived from the left arrow's decoded height in
     * readIntentExtras.
     */
    private int arrowSize;
    private Mat openCvMat;
    private String pageTitle;
    private String cameraMovementMessage;
    private String smilePleaseMessage;
    private String outOfFocusMessage;
    private String tooDarkMessage;
    private String moveCloserMessage;
    private String tooMuchGlareMessage;
    private String lightLabel;
    private String smileLabel;
    private String focusLabel;
    /**
     * Toast text used when OpenCV setup throws. It stays empty until loadLabels fills it.
     */
    private String cameraErrorMessage = "";
    /**
     * Only hint loops are posted here, so hideArrows can clear everything pending on it at once.
     */
    private Handler uiHandler = new Handler();
    private Runnable hintRunnable;
    /**
     * A value of -1 means no custom drawable was supplied. The built-in image is then used, tinted
     * with the outline color and alpha.
     */
    private int faceOutlineImageId = -1;
    private int faceOutsideOutlineImageId = -1;
    private ArrayList<Integer> progressImageIds = new ArrayList<>();
    /**
     * Milliseconds each image is shown in the outline progress animation built by playFaceFrames.
     */
    private int progressBarDelay = 500;
    private int leftArrowImageId = -1;
    private int upArrowImageId = -1;
    private int rightArrowImageId = -1;
    private int downArrowImageId = -1;
    private int cameraToggleImageId = -1;
    private boolean titleShadowEnabled = true;
    private float faceOutlineAlpha = 1.0f;
    private float detectedFaceOutlineAlpha = 1.0f;
    private float outsideFaceOutlineAlpha = 1.0f;
    private float detectedOutsideFaceOutlineAlpha = 1.0f;
    private float backButtonAlpha = 1.0f;
    private float textLabelAlpha = 1.0f;
    private float headerTextLabelAlpha = 1.0f;
    private float captureButtonAlpha = 1.0f;
    private double screenSize = 0.0;
    /**
     * Flipped by every arrow-move method, so each tick of the hint loop shifts the arrow to the
     * opposite margin.
     */
    private boolean marginToggle = true;
    private Vector<Mat> matBuffer = new Vector();
    /**
     * Quality thresholds that the bundle can override. lightLimit is compared with mean V
     * brightness of both the frame and the face crop, focusLimit with edge strength plus 5, and
     * glareLimit with the glare area of the face crop.
     */
    private int lightLimit = 60;
    private int focusLimit = 20;
    private int glareLimit = 5;
    private int smileLimit = 15;
    private boolean useFrontCamera = true;
    private boolean unusedFlag = true;
    /**
     * Hex color digits without the leading '#'. configureViews prepends it before calling
     * Color.parseColor.
     */
    private String faceOutlineColor = "FFAD36";
    private String detectedFaceOutlineColor = "6EB24C";
    private String outsideFaceOutlineColor = "6EB24C";
    private String detectedOutsideFaceOutlineColor = "487D95";
    private String backButtonColor = "487D95";
    private String textLabelColor = "FFFFFF";
    private String headerTextLabelColor = "FFFFFF";
    private String headerTextLabelSize = "";
    private String textLabelSize = "";
    private String captureButtonColor = "";
    private int faceOutlineColorValue;
    private int detectedFaceOutlineColorValue;
    private int outsideFaceOutlineColorValue;
    private int detectedOutsideFaceOutlineColorValue;
    private int backButtonColorValue = 0;
    private int textLabelColorValue = 0;
    private int captureButtonColorValue = 0;
    private int headerTextLabelColorValue = 0;
    private String titleTypefaceType = "DEFAULT";
    private String headerTypefaceType = "DEFAULT";
    private int titleTypefaceStyle = 0;
    private int headerTypefaceStyle = 0;
    /**
     * Failure counters and the values they must exceed. lowLightCount counts consecutive dark
     * frames and drops to 0 on any brighter frame.
     */
    private int lowLightCount = 0;
    private int outsideCount = 0;
    private int focusFailCount = 0;
    private int glareFailCount = 0;
    private int maxLowLightCount = 5;
    private int maxOutsideCount = 10;
    private int maxFocusFailCount = 3;
    private int maxGlareFailCount = 3;
    private double lastX = 0;
    private double lastY = 0;
    private float lastOffset = 0;
    private float spareOffset = 0;
    private int pendingCount = 0;
    private double sharpness = 0;
    private double spareScoreA = 0;
    private double spareScoreB = 0;
    private int goodFrameCount = 0;
    private boolean faceStable = false;
    private boolean finished = false;
    private boolean debugEnabled = false;
    private boolean bothCamerasAllowed = false;
    /**
     * Passed to each FaceInfoGraphic. It defaults to "All" when the bundle has no FACE_CONTOURS.
     */
    private String faceContours;
    private double spareRatioA = 4;
    private double spareRatioB = 4;
    private int spareCountA = 0;
    private int spareCountB = 0;
    /**
     * When false, the vertical margin in isFaceInOutline and the vertical outline padding reuse
     * the horizontal values.
     */
    private boolean useYMargin = true;
    /**
     * Capture metadata, built at capture time and sent to the preview screen as IMAGE_CONFIG_DATA.
     */
    private JSONObject imageConfigJson = new JSONObject();
    /**
     * Latest frame that contained a face while manual capture was ready. The capture button stores
     * this frame.
     */
    private Bitmap lastFrameBitmap;
    private double lightScoreValue = 0.0;
    private boolean manualCaptureReady = false;
    /**
     * Cleared only by the manual capture button, and reported as "Is_Auto_Capture" Y or N.
     */
    private boolean autoCapture = true;
    private CountDownTimer countDownTimer;
    /**
     * "ENABLE", compared without case, routes a success to FaceImagePreviewActivity. Any other
     * value reports to the listener directly.
     */
    private String previewScreen = "ENABLE";

    /**
     * Builds the screen in a fixed order: intent extras, display metrics, labels, views, then the
     * camera source. The camera itself starts in onResume, once the permission is held.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppContextHolder.setActivity(this,true);
        LocaleUtils.setLocale(getBaseContext(), ImageProcessingSDK.getLanguage());
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.face_contour_detection_activity_layout);

        // Must run first, because configureViews and startCamera read the facing, colors and image
        // ids it loads. It also dereferences the bundle, so the intent must carry
        // FACE_DETECTION_BUNDLE.
        this.readIntentExtras();
        this.screenSize = DeviceUtils.getScreenSize(this);
           Logger2.debug("FaceContourDetectionActivity", "Screen Size : " + this.screenSize);
        // Screen width and height in pixels
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        FaceContourDetectionActivity.screenWidth = displayMetrics.widthPixels;
        FaceContourDetectionActivity.screenHeight = displayMetrics.heightPixels;

        // Height over width: a 1024x768 display gives 1.33 and gets the 640x480 request. A
        // 2400x1080 display gives 2.22, and 1280x800 gives exactly 1.6; both keep CameraSource's
        // own request.
        float res = (float) FaceContourDetectionActivity.screenHeight / (float) FaceContourDetectionActivity.screenWidth;
        if(res < 1.6)
        {
            // Set camera height according to screen height and width
            CameraSource.requestedWidth = 640;
            CameraSource.requestedHeight = 480;
        }

        // Must come before configureViews, which sets pageTitle on the title view.
        this.loadLabels();

        // Initialize views
        this.configureViews();

        // Starts the clock whose elapsed time is written into the capture metadata and the
        // KinesisFirehose record.
        DeviceUtils.startOperationTimer();

        // The overlay is looked up before startCamera because it is handed to the CameraSource
        // constructor. A missing view is only logged here.
        this.preview = this.findViewById(R.id.firePreview);
        if (this.preview == null) {
            Logger2.debug("FaceContourDetectionActivity", "Preview is null");
        }
        this.graphOverlay = this.findViewById(R.id.fireFaceOverlay);
        if (this.graphOverlay == null) {
            Logger2.debug("FaceContourDetectionActivity", "graphicOverlay is null");
        }

        // Only builds the source and attaches the frame processor. Frames start flowing when
        // resumeCameraSource calls preview.start.
        this.startCamera();

        // With manual capture on, the button may appear only after manualCaptureTime seconds, when
        // the countdown sets manualCaptureReady.
        if(manualCaptureEnabled)
        {
            startCountDown(manualCaptureTime);
        }

        // Manual capture stores the latest face frame through the same path as an automatic
        // success, but reports autoCapture as false.
        captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                    // Setting resultDelivered here also stops onResult, so an automatic success
                    // cannot follow a manual one.
                    if(lastFrameBitmap != null && !resultDelivered) {
                        autoCapture = false;
                        resultDelivered = true;

                        // faceRect is only set when the outline locks. If no lock happened,
                        // maskOutsideFace catches the failure on the missing rectangle and the
                        // crop is the frame without a mask.
                        Bitmap croppedFace = null;
                        if (useFrontCamera) {
                            croppedFace = cropFaceBitmapAlt(lastFrameBitmap, faceRect);
                        } else {
                            croppedFace = cropFaceBitmapAll(lastFrameBitmap, faceRect);
                        }
                        // Unlike the automatic path, which uses the lock-time frame, this stores
                        // the most recent face frame in all three result slots.
                        Bitmap bmp2 = drawOutlines(lastFrameBitmap);

                        try {
                            //Storing the result into memory to be used on the Result and Image Preview Activity
                            FaceDetectionActivity.resultImage = lastFrameBitmap;
                            FaceDetectionActivity.resultFace = bmp2;
                            FaceDetectionActivity.resultFaceCopy = croppedFace;
                        } catch (Exception ex) {
                            Logger2.debug("FaceContourDetectionActivity", "onCameraFrame storeResultImages Exc: " + ex.getMessage());
                        }
                        // Light, focus and direction come from the last processed frame. The
                        // offset text uses the baseline saved at lock time, or 0 when no lock
                        // occurred.
                        imageConfigJson = buildAdditionalData(String.valueOf(lightScoreValue), String.valueOf(focusScore), directionName(FaceContourDetectionActivity.this.currentDirection) + "- X: " + faceOffsetX + " Y: " + faceOffsetY, String.valueOf(DeviceUtils.getOperationTime()));
                        // One event record per capture, stamped with the operation time and the
                        // current time, is handed to KinesisFirehose for saving.
                        JSONObject record = KinesisFirehose.getEventRecordJson("", "Selfie Capture", "Capture Selfie", "Image", "Camera", String.valueOf(DeviceUtils.getOperationTime()),
                                DeviceUtils.formatTimestamp(System.currentTimeMillis()));
                        KinesisFirehose.getInstance(FaceContourDetectionActivity.this).saveKinesisRecords(FaceContourDetectionActivity.this, record);

                        finishWithSuccess();
                    }

            }
        });
    }

    /**
     * Parses offsets that may use a comma decimal separator. Unparseable input yields 0.
     */
    private float parseFloatLocalized(String s) {
        float newQuality = 0;

        // Under "es" the Spanish number format reads "1,5" as 1.5. Plain Float.parseFloat is the
        // fallback.
        if (ImageProcessingSDK.getLanguage().equals("es")) {
            try {
                newQuality = NumberFormat.getInstance(Locale.forLanguageTag("es")).parse(s).floatValue();
            } catch (Exception e) {
                try {
                    newQuality = Float.parseFloat(s);
                } catch (Exception e1) {
                    newQuality = 0.0f;
                }
            }
        }

        // This is a separate if, so its else branch also runs for "es". Float.parseFloat then
        // replaces the Spanish result whenever it succeeds; "1.5" gives 1.5f there.
        if (ImageProcessingSDK.getLanguage().equals("my")) {
            try {
                newQuality = NumberFormat.getInstance(Locale.forLanguageTag("my")).parse(s).floatValue();
            } catch (Exception e) {
                try {
                    newQuality = Float.parseFloat(s);
                } catch (Exception e1) {
                }
            }
        } else {
            // Every language except "my" tries Float.parseFloat first. "1,5" fails that and is
            // then parsed with the Spanish format as 1.5f.
            try {
                newQuality = Float.parseFloat(s);
            } catch (Exception e) {
                try {
                    newQuality = NumberFormat.getInstance(Locale.forLanguageTag("es")).parse(s).floatValue();
                } catch (Exception e1) {
                }
            }
        }

        return newQuality;
    }

    /**
     * Returns the H, S and V planes of the image scaled by the given ratios; a ratio of 1.0 keeps
     * the size. The caller owns the returned mats and must release them.
     */
    private Vector<Mat> splitChannels(Mat sourceImage, double xRatio, double yRatio) {
        Mat resized = new Mat();
        Mat inputMat = new Mat();

        Vector<Mat> matVector = new Vector<>();

        Imgproc.resize(sourceImage, resized, new Size(), xRatio, yRatio, Imgproc.INTER_LINEAR);
        // The source mat is released here, so callers must not use it after this call.
        ImageUtils.releaseMat(sourceImage);
        // Full-range HSV puts hue into 0..255 as well. Index 2 of the returned vector is V, which
        // the callers use for brightness, focus and glare.
        Imgproc.cvtColor(resized, inputMat, Imgproc.COLOR_RGB2HSV_FULL);
        ImageUtils.releaseMat(resized);
        Core.split(inputMat, matVector);
        ImageUtils.releaseMat(inputMat);

        return matVector;
    }

    /**
     * Works in whole percentages of the frame. The int box coordinates are multiplied and divided
     * as ints before becoming floats, so the fractions are truncated.
     */
    private boolean isFaceInOutline(Face face, Bitmap currentFrameBitmap) {

        // Example: a 720x1280 frame with a box at left 150, top 300, width 400, height 500 gives x
        // 20, y 23, w 55, h 39 and ends at 75 and 62. Every test below passes with the defaults,
        // so the face is in.
        float xPercentage = (face.getBoundingBox().left * 100) / currentFrameBitmap.getWidth();
        float yPercentage = (face.getBoundingBox().top * 100) / currentFrameBitmap.getHeight();
        float wPercentage = (face.getBoundingBox().width() * 100) / currentFrameBitmap.getWidth();
        float hPercentage = (face.getBoundingBox().height() * 100) / currentFrameBitmap.getHeight();

        float xEndPercentage = xPercentage + wPercentage;
        float yEndPercentage = yPercentage + hPercentage;

        int xMarginDiff, yMarginDiff;
        // Without useYMargin the vertical margin copies the horizontal one, so a 5% margin applies
        // on all four sides.
        int usedXMarginPercentage = xMarginPercent;
        int usedYMarginPercentage = usedXMarginPercentage;

        if (useYMargin) {
            usedYMarginPercentage = yMarginPercent;
        }

        // Room left inside the margins: 90% across and 80% down with the defaults.
        xMarginDiff = 100 - (usedXMarginPercentage * 2);
        yMarginDiff = 100 - (usedYMarginPercentage * 2);

        // How far past the margin the face may start: 45% and 50% with the defaults. The same
        // values also set the minimum width and height below.
        int marginXLeftRange = usedXMarginPercentage + xRangePercent;
        int marginYTopRange = usedYMarginPercentage + yRangePercent;

        // Rejects a box that crosses a margin, is larger than the inner area, starts too far right
        // or down, or is too small. The minimum sizes are 90-45 = 45% wide and 80-50 = 30% tall
        // with the defaults.
        if (xPercentage < usedXMarginPercentage || yPercentage < usedYMarginPercentage
                || xEndPercentage >= usedXMarginPercentage + xMarginDiff
                || yEndPercentage >= usedYMarginPercentage + yMarginDiff
                || wPercentage > xMarginDiff
                || hPercentage > yMarginDiff
                || xPercentage >= usedXMarginPercentage + marginXLeftRange
                || yPercentage >= usedYMarginPercentage + marginYTopRange
                || wPercentage <= xMarginDiff - marginXLeftRange
                || hPercentage <= yMarginDiff - marginYTopRange) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * pos uses the currentDirection codes: 1 left, 2 right, 3 up, 4 down. Any other value only
     * hides the arrows and starts an idle loop.
     */
    private void showHint(int pos) {
        // Also removes every pending hint loop callback, so only the loop started at the end keeps
        // running.
        hideArrows();

        float scale = getApplicationContext().getResources().getDisplayMetrics().density;
        if (1 == pos) {
            showMessage(turnLeftHint);

            // With the front camera the left prompt shows leftArrowView. With the back camera it
            // shows rightArrowView, and the right prompt swaps the same way.
            if(this.frontCameraActive) {
                if(leftArrowImageId > -1) {
                    leftArrowView.getLayoutParams().height = this.arrowSize;
                    leftArrowView.getLayoutParams().width = this.arrowSize;
                    leftArrowView.setImageDrawable(ContextCompat.getDrawable(this, leftArrowImageId));
                } else {
                    // The built-in arrow is tinted with the outline color and alpha. A custom
                    // image is only resized to arrowSize and shown untinted.
                    leftArrowView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.arrow_left));
                    leftArrowView.setColorFilter(this.faceOutlineColorValue);
                    leftArrowView.setAlpha(this.faceOutlineAlpha);
                }
                leftArrowView.setVisibility(View.VISIBLE);
            } else {
                if(rightArrowImageId > -1) {
                    rightArrowView.getLayoutParams().height = this.arrowSize;
                    rightArrowView.getLayoutParams().width = this.arrowSize;
                    rightArrowView.setImageDrawable(ContextCompat.getDrawable(this, rightArrowImageId));
                } else {
                    rightArrowView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.arrow_right));
                    rightArrowView.setColorFilter(this.faceOutlineColorValue);
                    rightArrowView.setAlpha(this.faceOutlineAlpha);
                }
                rightArrowView.setVisibility(View.VISIBLE);
            }
        } else if (2 == pos) {
            showMessage(turnRightHint);
            if(this.frontCameraActive) {
                if(rightArrowImageId > -1) {
                    rightArrowView.getLayoutParams().height = this.arrowSize;
                    rightArrowView.getLayoutParams().width = this.arrowSize;
                    rightArrowView.setImageDrawable(ContextCompat.getDrawable(this, rightArrowImageId));
                } else {
                    rightArrowView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.arrow_right));
                    rightArrowView.setColorFilter(this.faceOutlineColorValue);
                    rightArrowView.setAlpha(this.faceOutlineAlpha);
                }
                rightArrowView.setVisibility(View.VISIBLE);
            } else {
                if(leftArrowImageId > -1) {
                    leftArrowView.getLayoutParams().height = this.arrowSize;
                    leftArrowView.getLayoutParams().width = this.arrowSize;
                    leftArrowView.setImageDrawable(ContextCompat.getDrawable(this, leftArrowImageId));
                } else {
                    leftArrowView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.arrow_left));
                    leftArrowView.setColorFilter(this.faceOutlineColorValue);
                    leftArrowView.setAlpha(this.faceOutlineAlpha);
                }
                leftArrowView.setVisibility(View.VISIBLE);
            }
        } else if (3 == pos) {
            // Up and down prompts use the same arrow whichever camera is active.
            showMessage(moveUpHint);
            if(upArrowImageId > -1) {
                upArrowView.getLayoutParams().height = this.arrowSize;
                upArrowView.getLayoutParams().width = this.arrowSize;
                upArrowView.setImageDrawable(ContextCompat.getDrawable(this, upArrowImageId));
            } else {
                upArrowView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.arrow_up));
                upArrowView.setColorFilter(this.faceOutlineColorValue);
                upArrowView.setAlpha(this.faceOutlineAlpha);
            }
            upArrowView.setVisibility(View.VISIBLE);
        } else if (4 == pos) {
            showMessage(moveDownHint);
            if(downArrowImageId > -1) {
                downArrowView.getLayoutParams().height = this.arrowSize;
                downArrowView.getLayoutParams().width = this.arrowSize;
                downArrowView.setImageDrawable(ContextCompat.getDrawable(this, downArrowImageId));
            } else {
                downArrowView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.arrow_down));
                downArrowView.setColorFilter(this.faceOutlineColorValue);
                downArrowView.setAlpha(this.faceOutlineAlpha);
            }
            downArrowView.setVisibility(View.VISIBLE);
        }

        // The loop makes the visible arrow bob once per second until hideArrows clears it.
        startHintLoop(pos);
    }

    /**
     * Despite the name, moves rightArrowView: a 20 px right margin with marginToggle true, paired
     * with moveLeftArrowLeft, which gives a 20 px left margin and false.
     */
    private void moveLeftArrowRight() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rightArrowView.getLayoutParams();
        layoutParams.setMargins(0, 0, 20, 0);
        rightArrowView.setLayoutParams(layoutParams);
        marginToggle = true;
    }

    private void moveLeftArrowLeft() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rightArrowView.getLayoutParams();
        layoutParams.setMargins(20, 0, 0, 0);
        rightArrowView.setLayoutParams(layoutParams);
        marginToggle = false;
    }

    /**
     * Moves leftArrowView the same way. The startHintLoop branches pick whichever pair matches the
     * arrow view showHint made visible.
     */
    private void moveRightArrowRight() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) leftArrowView.getLayoutParams();
        layoutParams.setMargins(0, 0, 20, 0);
        leftArrowView.setLayoutParams(layoutParams);
        marginToggle = true;
    }

    private void moveRightArrowLeft() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) leftArrowView.getLayoutParams();
        layoutParams.setMargins(20, 0, 0, 0);
        leftArrowView.setLayoutParams(layoutParams);
        marginToggle = false;
    }

    /**
     * Vertical pair: a 20 px bottom margin sets marginToggle true, and the matching top-margin
     * method sets it false, so each loop tick moves the arrow the other way.
     */
    private void moveUpArrowDown() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) upArrowView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 20);
        upArrowView.setLayoutParams(layoutParams);
        marginToggle = true;
    }

    private void moveUpArrowUp() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) upArrowView.getLayoutParams();
        layoutParams.setMargins(0, 20, 0, 0);
        upArrowView.setLayoutParams(layoutParams);
        marginToggle = false;
    }

    private void moveDownArrowDown() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) downArrowView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 20);
        downArrowView.setLayoutParams(layoutParams);
        marginToggle = true;
    }

    private void moveDownArrowUp() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) downArrowView.getLayoutParams();
        layoutParams.setMargins(0, 20, 0, 0);
        downArrowView.setLayoutParams(layoutParams);
        marginToggle = false;
    }

    /**
     * Prompted movement: 1 left, 2 right, 3 up, 4 down, or 0 before any prompt. The direction
     * checks, directionName and showHint all branch on it.
     */
    public int currentDirection = 0;


    /**
     * Called once per outline lock, so each lock can prompt a different direction.
     */
    private void showRandomHint() {
        SecureRandom r = new SecureRandom();
        this.currentDirection = 1 + r.nextInt(4);     // range  1..4
        showHint(currentDirection);
    }

    public int faceWidth = 0;
    public int faceHeight = 0;

    /**
     * Offset thresholds in FaceState units, overridable through the bundle or the intent. The
     * strict check uses 35% to 70% of them, and the loose check requires going past them.
     */
    public int leftDelta = 30;
    public int rightDelta = 30;
    public int upDelta = 8;
    public int downDelta = 12;

    public int spareIndexA = 0;
    public int spareIndexB = 0;

    public int leftDirection = 1;
    public int rightDirection = 2;
    public int upDirection = 3;
    public int downDirection = 4;

    /**
     * First phase after a lock. The offset relative to the baseline must fall strictly between 35%
     * and 70% of the delta, on the side of the prompted movement.
     */
    private boolean checkTestResultStrict(String X, String Y) {
        float curOffsetX = parseFloatLocalized(X);
        float currOffsetY = parseFloatLocalized(Y);

        boolean retVal = false;
        float currentOffsetX = 0.0f;
        float currentOffsetY = 0.0f;
        float diffOffset = 0.0f;
        if (this.currentDirection == 1) {
            //LEFT
            Logger2.debug("FaceContourDetectionActivity", "FACE : checkTestResult : LEFT X " + curOffsetX + faceOffsetX);
            currentOffsetX = curOffsetX - faceOffsetX;
            diffOffset = Math.abs(currentOffsetX);

            // Left needs a negative X change: with leftDelta 30 the change must lie between -21
            // and -10.5, so -15 passes and -25 fails.
            if (currentOffsetX < (float)(-this.leftDelta * 0.35f) && currentOffsetX > (float)(-this.leftDelta * 0.7f)) {
                retVal = true;
            }

        } else if (this.currentDirection == 2) {
            //RIGHT
            Logger2.debug("FaceContourDetectionActivity", "FACE : checkTestResult : RIGHT X " + curOffsetX + faceOffsetX);
            currentOffsetX = curOffsetX - faceOffsetX;
            diffOffset = Math.abs(currentOffsetX);

            // Right needs a positive X change: with rightDelta 30 it must lie between 10.5 and 21.
            if (currentOffsetX > (float)(this.rightDelta * 0.35f) && currentOffsetX < (float)(this.rightDelta * 0.7f)) {
                retVal = true;
            }

        } else if (this.currentDirection == 4) {
            // DOWN
            Logger2.debug("FaceContourDetectionActivity", "FACE : checkTestResult : DOWN Y " + currOffsetY + faceOffsetY);
            currentOffsetY = currOffsetY - faceOffsetY;
            diffOffset = Math.abs(currentOffsetY);

            // Down needs a negative Y change: with downDelta 12 it must lie between -8.4 and -4.2.
            if (currentOffsetY < (float)(-this.downDelta * 0.35f) && currentOffsetY > (float)(-this.downDelta * 0.7f)) {
                retVal = true;
            }
        } else if (this.currentDirection == 3) {
            // UP
            Logger2.debug("FaceContourDetectionActivity", "FACE : checkTestResult : UP Y " + currOffsetY + faceOffsetY);
            currentOffsetY = currOffsetY - faceOffsetY;
            diffOffset = Math.abs(currentOffsetY);

            // Up needs a positive Y change: with upDelta 8 it must lie between 2.8 and 5.6.
            if (currentOffsetY > (float)(this.upDelta * 0.35f) && currentOffsetY < (float)(this.upDelta * 0.7f)) {
                retVal = true;
            }

        }

        // Recorded even when the check fails, so the debug text shows how far the head has moved.
        turnDifference = diffOffset;
        return retVal;
    }

    /**
     * Second phase, once the strict check has passed. The change from the baseline must go beyond
     * the full delta in the prompted direction, and direction 0 always fails.
     */
    private boolean checkTestResultLoose(String curX, String curY) {
        float curOffsetX = parseFloatLocalized(curX);
        float curOffsetY = parseFloatLocalized(curY);

        boolean retVal = false;
        float currentOffsetX = 0.0f;
        float currentOffsetY = 0.0f;
        float diffOffset = 0.0f;
        if (this.currentDirection == 1) {
            //LEFT
            Logger2.debug("FaceContourDetectionActivity", "FACE : checkTestResult : LEFT X " + curOffsetX + faceOffsetX);
            currentOffsetX = curOffsetX - faceOffsetX;
            diffOffset = Math.abs(currentOffsetX);

            // With leftDelta 30, an X change of -31 passes and exactly -30 fails.
            if (currentOffsetX < -this.leftDelta) {
                retVal = true;
            }

        } else if (this.currentDirection == 2) {
            //RIGHT
            Logger2.debug("FaceContourDetectionActivity", "FACE : checkTestResult : RIGHT X " + curOffsetX + faceOffsetX);
            currentOffsetX = curOffsetX - faceOffsetX;
            diffOffset = Math.abs(currentOffsetX);

            if (currentOffsetX > rightDelta) {
                retVal = true;
            }

        } else if (this.currentDirection == 4) {
            // DOWN
            Logger2.debug("FaceContourDetectionActivity", "FACE : checkTestResult : DOWN Y " + curOffsetY + faceOffsetY);
            currentOffsetY = curOffsetY - faceOffsetY;
            diffOffset = Math.abs(currentOffsetY);

            if (currentOffsetY < -downDelta) {
                retVal = true;
            }
        } else if (this.currentDirection == 3) {
            // UP
            Logger2.debug("FaceContourDetectionActivity", "FACE : checkTestResult : UP Y " + curOffsetY + faceOffsetY);
            currentOffsetY = curOffsetY - faceOffsetY;
            diffOffset = Math.abs(currentOffsetY);

            if (currentOffsetY > upDelta) {
                retVal = true;
            }

        }

        turnDifference = diffOffset;
        return retVal;
    }

    /**
     * The source is built only once, on the first call. The requested facing is applied, using 1
     * with the front flags and 0 with the back flags, and the toggle icon is set to match.
     */
    private void startCamera() {
        if (cameraSource == null) {
            cameraSource = new CameraSource(this, graphOverlay);
            if (useFrontCamera) {
                cameraSource.setFacing(1);
                if(cameraToggleImageId > -1) {
                    cameraSwitchButton.setImageResource(cameraToggleImageId);
                } else {
                    cameraSwitchButton.setImageResource(R.drawable.cam_switch_front);
                }
                this.frontCameraActive = true;
            } else {
                cameraSource.setFacing(0);
                if(cameraToggleImageId > -1) {
                    cameraSwitchButton.setImageResource(cameraToggleImageId);
                } else {
                    cameraSwitchButton.setImageResource(R.drawable.cam_switch_back);
                }
                this.frontCameraActive = false;
            }
        }

        // A new processor, and with it a new ML Kit detector, is attached on every call. A failure
        // is only logged, leaving the source without a processor.
        try {
            cameraSource.setFrameProcessor(new FaceContourProcessor());
        } catch (Exception e) {
               Logger2.error("FaceContourDetectionActivity", "can not create camera source");
        }
    }

    /**
     * Starts or restarts the camera source, if it exists.
     */
    private void resumeCameraSource() {
        // preview is dereferenced even when the null check above logged it as missing.
        if (cameraSource != null) {
            try {
                if (preview == null) {
                    Logger2.debug("FaceContourDetectionActivity", "resume: Preview is null");
                }
                if (graphOverlay == null) {
                    Logger2.debug("FaceContourDetectionActivity", "resume: graphOverlay is null");
                }
                preview.start(cameraSource, graphOverlay);
            } catch (IOException e) {
                   Logger2.error("FaceContourDetectionActivity", "Unable to start camera source.");
                // After a failed start the source is released and dropped. Later resumes then do
                // nothing, because only startCamera creates a source.
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    /**
     * Marks that the permission dialog was shown once, so onResume can tell "never asked" apart
     * from "permanently denied".
     */
    private boolean permissionRequested = false;

    /**
     * When camera permission is missing, was already requested by this activity and there is no
     * rationale to show, the result is reported as PERMISSION_NOT_GRANTED and the activity
     * finishes. Otherwise permission is requested with request code 0.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)) {
            // shouldShowRequestPermissionRationale is false both before the first request and
            // after a permanent denial. permissionRequested separates the two cases, so only the
            // second ends the activity.
            if (permissionRequested && !shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                this.notifyResult(ResponseStatusCode.PERMISSION_NOT_GRANTED);
                this.finish();
            } else {
                permissionRequested = true;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
            }
        } else {
            startCameraAndOpenCv();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Android delivers an empty result array when the request is interrupted. Nothing happens
        // then, and the next onResume checks again.
        if (requestCode == 0) {
            if (grantResults.length > 0) {
                boolean granted = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                if (granted) {
                    startCameraAndOpenCv();
                } else {
                    notifyResult(ResponseStatusCode.PERMISSION_NOT_GRANTED);
                    this.finish();
                }
            }
        }
    }

    /**
     * The camera is started before OpenCV is loaded, so frames may arrive before openCvMat exists.
     */
    private void startCameraAndOpenCv() {
        resumeCameraSource();

        try {
            // OpenCVLoader.initDebug loads the bundled native library. A Throwable such as a
            // failed native load shows cameraErrorMessage as a toast.
            if (OpenCVLoader.initDebug()) {
                this.openCvMat = new Mat();
            }
        } catch (Throwable e) {
               Logger2.error("FaceContourDetectionActivity", "FaceContourDetectionActivity.onResume exc : " + e);
            Toast.makeText(this, this.cameraErrorMessage, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Stops the camera.
     */
    @Override
    protected void onPause() {
        super.onPause();

        // Stops the camera while the activity is hidden. onResume restarts it through
        // startCameraAndOpenCv.
        preview.stop();
        // Also clears the hint loop's pending callbacks, so no arrow animation runs while paused.
        this.hideArrows();
    }

    /**
     * Releases the camera source.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the source is released here; the frame processor's release is not called directly.
        if (cameraSource != null) {
            cameraSource.release();
        }
    }

    /**
     * Resolves camera availability, colors and fonts, binds the views, and defers sizing the
     * outline until after layout. It must run after readIntentExtras.
     */
    public void configureViews() {

        // Falls back to the back camera on a device without a front camera, even when
        // LAUNCH_FRONT_CAMERA asked for it.
        if (this.useFrontCamera) {
            if (CameraUtils2.findFrontCamera() == -1) {
                this.useFrontCamera = false;
            }
        }

        // The switch button is offered only when both a front and a back camera exist.
        if (this.bothCamerasAllowed) {
            if (CameraUtils2.findFrontCamera() == -1 || CameraUtils2.findBackCamera() == -1) {
                this.bothCamerasAllowed = false;
            }
        }

        // Each color is parsed in its own try, so one malformed value leaves only that color at
        // its previous int. Fields without a parsed value keep 0, which tints with a fully
        // transparent color.
        try {
            if (!StringUtils2.isEmpty(this.faceOutlineColor)) {
                this.faceOutlineColorValue = Color.parseColor("#" + this.faceOutlineColor);
            }
        } catch (Exception ex) {
               Logger2.debug("FaceContourDetectionActivity", "Unable to parse face_outline_color " + ex);
        }
        try {
            if (!StringUtils2.isEmpty(this.detectedFaceOutlineColor)) {
                this.detectedFaceOutlineColorValue = Color.parseColor("#" + this.detectedFaceOutlineColor);
            }
        } catch (Exception ex) {
               Logger2.debug("FaceContourDetectionActivity", "Unable to parse detected_face_outline_color " + ex);
        }
        try {
            if (!StringUtils2.isEmpty(this.outsideFaceOutlineColor)) {
                this.outsideFaceOutlineColorValue = Color.parseColor("#" + this.outsideFaceOutlineColor);
            }
        } catch (Exception ex) {
               Logger2.debug("FaceContourDetectionActivity", "Unable to parse outside_face_outline_color " + ex);
        }
        try {
            if (!StringUtils2.isEmpty(this.detectedOutsideFaceOutlineColor)) {
                this.detectedOutsideFaceOutlineColorValue = Color.parseColor("#" + this.detectedOutsideFaceOutlineColor);
            }
        } catch (Exception ex) {
               Logger2.debug("FaceContourDetectionActivity", "Unable to parse detected_outside_face_outline_color " + ex);
        }
        try {
            if (!StringUtils2.isEmpty(this.backButtonColor)) {
                this.backButtonColorValue = Color.parseColor("#" + this.backButtonColor);
            }
        } catch (Exception ex) {
               Logger2.debug("FaceContourDetectionActivity", "Unable to parse back_button_color " + ex);
        }
        try {
            if (!StringUtils2.isEmpty(this.textLabelColor)) {
                this.textLabelColorValue = Color.parseColor("#" + this.textLabelColor);
            }
        } catch (Exception ex) {
               Logger2.debug("FaceContourDetectionActivity", "Unable to parse text_label_color " + ex);
        }
        try {
            if (!StringUtils2.isEmpty(this.headerTextLabelColor)) {
                this.headerTextLabelColorValue = Color.parseColor("#" + this.headerTextLabelColor);
            }
        } catch (Exception ex) {
            Logger2.debug("FaceContourDetectionActivity", "Unable to parse text_label_color " + ex);
        }
        try {
            if (!StringUtils2.isEmpty(this.captureButtonColor)) {
                this.captureButtonColorValue = Color.parseColor("#" + captureButtonColor);
            }
        } catch (Exception ex) {
               Logger2.debug("FaceContourDetectionActivity", "Unable to parse capture_button_color " + ex);
        }

        this.baseView = findViewById(R.id.face_detection_baseview);
        this.cameraView = this.findViewById(R.id.camera_view);
        this.faceView = this.findViewById(R.id.faceView);
        this.thresholdText = this.findViewById(R.id.threshold);
        this.lightHintImage = this.findViewById(R.id.light_hint_imgview);
        this.smileHintImage = this.findViewById(R.id.smile_hint_imgview);
        this.lightHintImageFooter = this.findViewById(R.id.light_hint_imgview_footer);
        this.smileHintImageFooter = this.findViewById(R.id.smile_hint_imgview_footer);
        this.backButton = this.findViewById(R.id.back_img_button);
        this.cameraSwitchButton = this.findViewById(R.id.camera_switch);
        // The two outline views are created in code rather than in the layout. They are added to
        // baseView only in the post below, once its bounds are known.
        this.faceOutlineView = new ImageView(this);
        this.faceOutlineBorderView = new ImageView(this);
        this.headerText1 = this.findViewById(R.id.header_text_1);
        this.headerText2 = this.findViewById(R.id.header_text_2);
        this.headerText3 = this.findViewById(R.id.header_text_3);
        this.footerText1 = this.findViewById(R.id.footer_text_1);
        this.footerText2 = this.findViewById(R.id.footer_text_2);
        this.titleImageHeader = this.findViewById(R.id.page_title_image_header);
        this.titleImageFooter = this.findViewById(R.id.page_title_image_footer);
        this.testAnimationView = this.findViewById(R.id.test_animation);
        this.leftArrowView = this.findViewById(R.id.test_animation_l);
        this.rightArrowView = this.findViewById(R.id.test_animation_r);
        this.upArrowView = this.findViewById(R.id.test_animation_u);
        this.downArrowView = this.findViewById(R.id.test_animation_d);
        this.captureButton = this.findViewById(R.id.capture_btn);


        // ImageProcessingSDK placement flags decide whether the title, hint, hint icons and title
        // image use the header or the footer views. All later styling goes through the chosen
        // views.
        if (ImageProcessingSDK.isFdTitleOnTop()) {
            this.titleText = headerText1;
        } else {
            this.titleText = footerText1;
        }

        if (ImageProcessingSDK.isFdHintOnTop()) {
            this.hintText = headerText2;
        } else {
            this.hintText = footerText2;
        }
        if (ImageProcessingSDK.isFdHintIconOnTop()) {
            this.lightHintIcon = lightHintImage;
            this.smileHintIcon = smileHintImage;
        } else {
            this.lightHintIcon = lightHintImageFooter;
            this.smileHintIcon = smileHintImageFooter;
        }

        if (ImageProcessingSDK.isFdTitleImageOnTop()){
            this.titleImage = titleImageHeader;
        } else {
            this.titleImage = titleImageFooter;
        }

        // captureButtonColor is empty by default, so its value stays 0 and the button keeps its
        // drawn colors.
        captureButton.setColorFilter(this.captureButtonColorValue);
        captureButton.setAlpha(captureButtonAlpha);

        if(ImageProcessingSDK.hideFaceTitle) {
            this.titleText.setVisibility(View.GONE);
        } else {
            if(this.titleText.getVisibility() != View.VISIBLE) {
                this.titleText.setVisibility(View.VISIBLE);
            }
        }
        if(ImageProcessingSDK.hideFacehintMsg) {
            this.hintText.setVisibility(View.GONE);
        } else {
            if(this.hintText.getVisibility() != View.VISIBLE) {
                this.hintText.setVisibility(View.VISIBLE);
            }
        }
        // The TYPEFACE_TYPE setting (titleTypefaceType) styles the hint text, and
        // HEADER_TYPEFACE_TYPE styles the title. An unrecognised name keeps Typeface.DEFAULT.
        Typeface tfHint = Typeface.DEFAULT;
        if("SANS_SERIF".equalsIgnoreCase(titleTypefaceType)) {
            tfHint = Typeface.SANS_SERIF;
        } else if("SERIF".equalsIgnoreCase(titleTypefaceType)) {
            tfHint = Typeface.SERIF;
        } else if("MONOSPACE".equalsIgnoreCase(titleTypefaceType)) {
            tfHint = Typeface.MONOSPACE;
        } else if("DEFAULT_BOLD".equalsIgnoreCase(titleTypefaceType)) {
            tfHint = Typeface.DEFAULT_BOLD;
        }

        Typeface tfTitle = Typeface.DEFAULT;
        if("SANS_SERIF".equalsIgnoreCase(headerTypefaceType)) {
            tfTitle = Typeface.SANS_SERIF;
        } else if("SERIF".equalsIgnoreCase(headerTypefaceType)) {
            tfTitle = Typeface.SERIF;
        } else if("MONOSPACE".equalsIgnoreCase(headerTypefaceType)) {
            tfTitle = Typeface.MONOSPACE;
        } else if("DEFAULT_BOLD".equalsIgnoreCase(headerTypefaceType)) {
            tfTitle = Typeface.DEFAULT_BOLD;
        }

        titleText.setTypeface(tfTitle, headerTypefaceStyle);
        hintText.setTypeface(tfHint, titleTypefaceStyle);

        // Size strings must be numeric. Float.valueOf throws on anything else, and the exception
        // is not caught here.
        if (!StringUtils2.isEmpty(headerTextLabelSize)) {
            titleText.setTextSize(Float.valueOf(headerTextLabelSize));
        }
        if (!StringUtils2.isEmpty(textLabelSize)) {
            hintText.setTextSize(Float.valueOf(textLabelSize));
        }

        if(ImageProcessingSDK.hideFacehintIcon) {
            lightHintIcon.setVisibility(View.GONE);
            smileHintIcon.setVisibility(View.GONE);
        } else {
            // Both icons are made visible only when neither one currently is.
            if(lightHintIcon.getVisibility() != View.VISIBLE && smileHintIcon.getVisibility() != View.VISIBLE) {
                lightHintIcon.setVisibility(View.VISIBLE);
                smileHintIcon.setVisibility(View.VISIBLE);
            }
        }
        if(ImageProcessingSDK.hideFacetitleImage) {
            titleImage.setVisibility(View.GONE);
        } else {
            if(titleImage.getVisibility() != View.VISIBLE) {
                titleImage.setVisibility(View.VISIBLE);
            }
        }

        titleText.setText(pageTitle);

        if(ImageProcessingSDK.getFdTitleImageBitmap() != null) {
            titleImage.setImageBitmap(ImageProcessingSDK.getFdTitleImageBitmap());
        }
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FaceContourDetectionActivity.this.finishWithCancel();
            }
        });
        if (!ImageProcessingSDK.isEnableDebug()) {
            this.thresholdText.setVisibility(View.GONE);
        }
        // Taken from the threshold view's visibility after the SDK debug flag has been applied.
        // updateDebugText does nothing when this is false.
        this.debugEnabled = this.thresholdText.getVisibility() == View.VISIBLE;
        // Posted so that it runs after layout, when getGlobalVisibleRect returns real bounds.
        this.baseView.post(new Runnable() {
            @Override
            public void run() {
                android.graphics.Rect bounds = new android.graphics.Rect();
                FaceContourDetectionActivity.this.baseView.getGlobalVisibleRect(bounds);
                int left = bounds.left;
                int top = bounds.top;
                int right = bounds.right;
                int bottom = bounds.bottom;
                 Logger2.debug("FaceContourDetectionActivity", "FACE : faceDetectionBaseView : left: " + left + " top: " + top + " right: " + right + " bottom: " + bottom);

                // Padding is a percentage of the right and bottom edges. With paddingPercent at 10
                // and bounds ending at 1080 x 1920, the outline would be 864 x 1536, inset 108 and
                // 192.
                int xPadding = (FaceContourDetectionActivity.paddingPercent * right) / 100;
                int yPadding = xPadding;

                if (FaceContourDetectionActivity.this.useYMargin) {
                    yPadding = (FaceContourDetectionActivity.paddingPercent * bottom) / 100;
                }

                Logger2.debug("FaceContourDetectionActivity", "FACE : faceDetectionBaseView2 : " + " xPadding: " + xPadding + " yPadding: " + yPadding);

                int outlineWidth = right - xPadding * 2;
                int outlineHeight = bottom - yPadding * 2;

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(outlineWidth, outlineHeight);
                params.setMargins(left + xPadding, top + yPadding, 0, 0);
                // A custom outline drawable is used only when SHOW_CUSTOM_UI is "Y" and an id was
                // given. Otherwise the built-in drawable is tinted with the outline color and
                // alpha.
                if(customUi && FaceContourDetectionActivity.this.faceOutlineImageId > -1) {
                    faceOutlineView.setImageDrawable(ContextCompat.getDrawable(FaceContourDetectionActivity.this, faceOutlineImageId));
                } else {
                    faceOutlineView.setImageDrawable(ContextCompat.getDrawable(FaceContourDetectionActivity.this, R.drawable.face_outline_black));
                    faceOutlineView.setColorFilter(FaceContourDetectionActivity.this.faceOutlineColorValue);
                    faceOutlineView.setAlpha(FaceContourDetectionActivity.this.faceOutlineAlpha);
                }
                faceOutlineView.setLayoutParams(params);
                faceOutlineView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                baseView.addView(faceOutlineView);

                if(customUi && FaceContourDetectionActivity.this.faceOutsideOutlineImageId > -1) {
                    faceOutlineBorderView.setImageDrawable(ContextCompat.getDrawable(FaceContourDetectionActivity.this, faceOutsideOutlineImageId));
                } else {
                    faceOutlineBorderView.setImageDrawable(ContextCompat.getDrawable(FaceContourDetectionActivity.this, R.drawable.face_outline_border_white));
                    faceOutlineBorderView.setColorFilter(FaceContourDetectionActivity.this.outsideFaceOutlineColorValue);
                    faceOutlineBorderView.setAlpha(FaceContourDetectionActivity.this.outsideFaceOutlineAlpha);
                }
                faceOutlineBorderView.setLayoutParams(params);
                faceOutlineBorderView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                baseView.addView(faceOutlineBorderView);

                // Runs after the outline image is set, so a configured progress animation replaces
                // it on the inner outline view.
                playFaceFrames();
            }
        });

        this.backButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.back_cancel_arrow));
        this.backButton.setColorFilter(this.backButtonColorValue);
        this.backButton.setAlpha(backButtonAlpha);
        this.hintText.setTextColor(this.textLabelColorValue);
        this.hintText.setAlpha(textLabelAlpha);
        this.titleText.setTextColor(this.headerTextLabelColorValue);
        this.titleText.setAlpha(headerTextLabelAlpha);

        // fdLabelShadeEnable false removes the shadow from both the title and the hint text.
        if(!titleShadowEnabled) {
            titleText.setShadowLayer(0,0,0, Color.TRANSPARENT);
            hintText.setShadowLayer(0,0,0, Color.TRANSPARENT);
        }

        // Flips the facing. useFrontCamera follows the switch, so later captures choose the
        // matching crop path. The preview is restarted on the new facing, and the centering and
        // success counters are cleared so the check starts over.
        this.cameraSwitchButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // The capture button is shown only after the countdown ends; onResult then keeps
                // its visibility in line with each frame.
                if(manualCaptureEnabled && manualCaptureReady) {
                    captureButton.setVisibility(View.VISIBLE);
                } else {
                    captureButton.setVisibility(View.INVISIBLE);
                }

                FaceContourDetectionActivity.this.hideArrows();

                if (FaceContourDetectionActivity.this.cameraSource != null) {
                    if (FaceContourDetectionActivity.this.frontCameraActive) {
                        FaceContourDetectionActivity.this.cameraSource.setFacing(0);
                        if(FaceContourDetectionActivity.this.cameraToggleImageId > -1) {
                            FaceContourDetectionActivity.this.cameraSwitchButton.setImageResource(FaceContourDetectionActivity.this.cameraToggleImageId);
                        } else {
                            FaceContourDetectionActivity.this.cameraSwitchButton.setImageResource(R.drawable.cam_switch_front);
                        }
                        FaceContourDetectionActivity.this.useFrontCamera = false;
                        FaceContourDetectionActivity.this.frontCameraActive = false;
                    } else {
                        FaceContourDetectionActivity.this.cameraSource.setFacing(1);
                        if(FaceContourDetectionActivity.this.cameraToggleImageId > -1) {
                            FaceContourDetectionActivity.this.cameraSwitchButton.setImageResource(FaceContourDetectionActivity.this.cameraToggleImageId);
                        } else {
                            FaceContourDetectionActivity.this.cameraSwitchButton.setImageResource(R.drawable.cam_switch_back);
                        }
                        FaceContourDetectionActivity.this.useFrontCamera = true;
                        FaceContourDetectionActivity.this.frontCameraActive = true;
                    }
                }

                FaceContourDetectionActivity.this.preview.stop();
                FaceContourDetectionActivity.this.outlineCount = 0;
                FaceContourDetectionActivity.this.outlineLocked = false;
                FaceContourDetectionActivity.this.goodFrameCount = 0;
                FaceContourDetectionActivity.this.resumeCameraSource();
            }
        });

        if (this.bothCamerasAllowed) {
            this.cameraSwitchButton.setVisibility(View.VISIBLE);
        } else {
            this.cameraSwitchButton.setVisibility(View.GONE);
        }
    }

    /**
     * A self-posting runnable: the first move happens after 50 ms, then one every 1000 ms. Only
     * hideArrows, by clearing uiHandler, stops it.
     */
    private void startHintLoop(int pos) {
        hintRunnable = new Runnable() {
            @Override
            public void run() {
                // Each branch moves the arrow view that showHint made visible for this camera and
                // direction, and marginToggle alternates the two margin positions.
                if (pos == 1) {
                    if (FaceContourDetectionActivity.this.frontCameraActive){
                        if (marginToggle) {
                            moveRightArrowLeft();
                        } else {
                            moveRightArrowRight();
                        }
                    }
                    else if (marginToggle) {
                        moveLeftArrowLeft();
                    } else {
                        moveLeftArrowRight();
                    }
                } else if (pos == 2) {
                    if (FaceContourDetectionActivity.this.frontCameraActive){
                        if (marginToggle) {
                            moveLeftArrowLeft();
                        } else {
                            moveLeftArrowRight();
                        }
                    }
                    else if (marginToggle) {
                        moveRightArrowLeft();
                    } else {
                        moveRightArrowRight();
                    }

                } else if (pos == 3) {
                    if (marginToggle) {
                        moveUpArrowUp();
                    } else {
                        moveUpArrowDown();
                    }
                } else if (pos == 4) {
                    if (marginToggle) {
                        moveDownArrowUp();
                    } else {
                        moveDownArrowDown();
                    }
                }
                uiHandler.postDelayed(this, 1000);
            }
        };
        uiHandler.postDelayed(hintRunnable, 50);
    }

    /**
     * Hides all four arrows. Clearing every callback on uiHandler also ends any running hint loop.
     */
    private void hideArrows() {
        leftArrowView.setVisibility(View.GONE);
        rightArrowView.setVisibility(View.GONE);
        upArrowView.setVisibility(View.GONE);
        downArrowView.setVisibility(View.GONE);

        uiHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Scheduled 15 s after an outline lock. It drops the lock, so a prompt not completed in time
     * sends the user back to centering.
     */
    class ProcessingResetTask extends TimerTask {

        @Override
        public void run() {
            FaceContourDetectionActivity.this.outlineLocked = false;
            // Cancelling itself makes the 100 ms repeat period of the schedule never fire a second
            // time.
            this.cancel();
        }
    }

    /**
     * Holds the ML Kit detector and the per-frame OpenCV buffers. Its onResult is where frames are
     * checked, scored and turned into a capture.
     */
    public class FaceContourProcessor extends BaseVisionProcessor<List<Face>> {
        /**
         * The lock timeout timer. Each new lock cancels and replaces it, and success cancels it.
         */
        Timer faceTimer;
        private final FaceDetector faceDetector;
        /**
         * Kept between frames so that each frame can release the previous frame's mats before
         * allocating new ones.
         */
        private Mat colorMat;
        private Vector<Mat> channels = new Vector<>();
        private int frameStep = 1;
        private Bitmap cachedBitmap = null;
        private double lightScore = 0.0;
        private double lastScore = 0.0;
        private int frameIndex = 1;
        private boolean withinBounds = true;

        private Bitmap frameBitmap = null;

        public FaceContourProcessor() {
            // Fast mode with all contours: the contours feed FaceInfoGraphic, and no landmark or
            // classification mode is set.
            FaceDetectorOptions faceDetectorOptions =
                    new FaceDetectorOptions.Builder()
                            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
                            .setContourMode(FaceDetectorOptions.CONTOUR_MODE_ALL)
                            .build();

            faceDetector = FaceDetection.getClient(faceDetectorOptions);
        }

        @Override
        public void release() {
            // Closes the ML Kit detector.
            faceDetector.close();
        }

        @Override
        protected Task<List<Face>> detectTask(InputImage image) {
            return faceDetector.process(image);
        }

        /**
         * Order matters: manual-capture visibility first, then the busy and result guards, the
         * face-count gate, frame quality, face quality, the centering lock, and finally the
         * direction test.
         */
        @Override
        protected void onResult(Bitmap currentFrameBitmap, List<Face> faces, FrameMetadata frameMetadata, GraphicOverlay graphicOverlay) {

            // Updated before the busy guard, so the button follows every frame. It appears only
            // when manual capture is ready and a face is present, and each such frame replaces
            // lastFrameBitmap.
            if(manualCaptureEnabled && manualCaptureReady && !faces.isEmpty() && faces.size() > 0) {
                lastFrameBitmap = currentFrameBitmap;
                captureButton.setVisibility(View.VISIBLE);
            } else {
                captureButton.setVisibility(View.INVISIBLE);
            }

            // Drops a frame that arrives while an earlier one is still being handled.
            if (busy) {
                return;
            }

            busy = true;

            // After a result, busy stays true, so every later frame returns at the guard above.
            if (resultDelivered) {
                return;
            }

            // The overlay is rebuilt each frame: the frame graphic first, then the face graphic
            // once a single face is found.
            graphicOverlay.clear();
            if (currentFrameBitmap != null) {
                FaceOutlineGraphic barcodeOverlay = new FaceOutlineGraphic(graphicOverlay, currentFrameBitmap);
                graphicOverlay.add(barcodeOverlay);
            }

            int pos = 0;
            int maxFace = 0;
            if (faces.size() > 1) {
                for (int i = 0; i < faces.size(); i++) {
                    Face f = faces.get(i);
                    int faceSize = f.getBoundingBox().width() * f.getBoundingBox().height();

                    if (faceSize > maxFace) {
                        pos = i;
                        maxFace = faceSize;
                    }
                }
            }

            // Only frames with exactly one face go on. Zero or several faces clear outlineCount,
            // stop the arrows and drop any lock through resetCounters.
            if (faces.isEmpty() || faces.size() != 1) {
                FaceContourDetectionActivity.this.outlineCount = 0;
                FaceContourDetectionActivity.this.hideArrows();
                FaceContourDetectionActivity.this.resetCounters();
            } else {
                // Counted per single-face frame to pace showMessage.
                FaceContourDetectionActivity.this.noFaceCount++;
                Face face = faces.get(pos);
                // A face counts as placed when it is inside the outline, or whenever a lock is
                // already held, so turning the head during the prompt does not lose it.
                boolean locked = FaceContourDetectionActivity.this.isFaceInOutline(face, currentFrameBitmap)
                || FaceContourDetectionActivity.this.outlineLocked;

                FaceInfoGraphic faceInfoGraphic = new FaceInfoGraphic(graphicOverlay, face, locked, faceContours);
                graphicOverlay.add(faceInfoGraphic);
                FaceContourDetectionActivity.this.frameFlag = false;

                    Logger2.debug("FaceContourDetectorProc", "FACE : frame : processFrame-start");

                    // Releases the previous frame's buffers before this frame's are made.
                    ImageUtils.releaseMat(this.colorMat);
                    ImageUtils.releaseMats(this.channels);

                    this.colorMat = new Mat();
                    Utils.bitmapToMat(currentFrameBitmap, this.colorMat);

                    if (this.colorMat.empty()) {
                        busy = false;
                        return;
                    } else {
                        try {
                            Mat sourceColor = new Mat();
                            // The frame is shrunk to a quarter on each side, so 720x1280 becomes
                            // 180x320, before going RGBA to BGR to full-range HSV. Channel 2 of
                            // the split is V.
                            Imgproc.resize(this.colorMat, sourceColor, new Size(), 1 / 4.0, 1 / 4.0, Imgproc.INTER_LINEAR);
                            Imgproc.cvtColor(sourceColor, sourceColor, Imgproc.COLOR_RGBA2BGR);
                            Imgproc.cvtColor(sourceColor, sourceColor, Imgproc.COLOR_BGR2HSV_FULL);
                            Core.split(sourceColor, this.channels);
                            ImageUtils.releaseMat(sourceColor);
                        } catch (CvException e) {
                               Logger2.debug("FaceContourDetectorProc", "FACE : CvException " + e);
                            busy = false;
                            return;
                        }

                        // Mean V brightness of the whole frame, kept for the capture metadata as
                        // lightScoreValue.
                        this.lightScore = ImageUtils.meanBrightness(this.channels.get(2));

                           Logger2.debug("FaceContourDetectorProc", "FACE : Light Score  : " + lightScore);
                        FaceContourDetectionActivity.this.lightScoreValue = this.lightScore;
                        boolean lightFailed = false;
                        if (this.lightScore <= FaceContourDetectionActivity.this.lightLimit) {
                            FaceContourDetectionActivity.this.lowLightCount++;
                            lightFailed = true;
                        } else {
                            FaceContourDetectionActivity.this.lowLightCount = 0;
                        }

                        // Example: an edge strength of 14 becomes 19, which is at or below the
                        // default focusLimit of 20, so the frame fails focus.
                        FaceContourDetectionActivity.this.focusScore = ImageUtils.measureEdgeStrength(this.channels.get(2));

                           Logger2.debug("FaceContourDetectorProc", "FACE : Focus Score: " + FaceContourDetectionActivity.this.focusScore);
                        FaceContourDetectionActivity.this.focusScore = FaceContourDetectionActivity.this.focusScore + 5;

                           Logger2.debug("FaceContourDetectorProc", "FACE : Focus Score Updated: " + FaceContourDetectionActivity.this.focusScore);
                        boolean focusFailed = false;
                        if (FaceContourDetectionActivity.this.focusScore <= FaceContourDetectionActivity.this.focusLimit) {
                            focusFailed = true;
                        }

                        // Darkness outranks focus for the message. The dark message waits for more
                        // than maxLowLightCount dark frames in a row (the sixth, by default),
                        // while the focus message shows at once.
                        if (FaceContourDetectionActivity.this.lowLightCount > FaceContourDetectionActivity.this.maxLowLightCount) {
                               Logger2.debug("FaceContourDetectorProc", "FACE : low light");
                            FaceContourDetectionActivity.this.showMessage(FaceContourDetectionActivity.this.tooDarkMessage);
                        } else if (focusFailed) {
                               Logger2.debug("FaceContourDetectorProc", "FACE : low focus");
                            FaceContourDetectionActivity.this.showMessage(outOfFocusMessage);
                        }

                        // resetCounters leaves lowLightCount untouched. Once it is over its
                        // maximum, every further dark frame repeats the reset and drops any
                        // outline lock.
                        if (FaceContourDetectionActivity.this.lowLightCount > FaceContourDetectionActivity.this.maxLowLightCount
                                || FaceContourDetectionActivity.this.outsideCount > FaceContourDetectionActivity.this.maxOutsideCount
                                || FaceContourDetectionActivity.this.focusFailCount > FaceContourDetectionActivity.this.maxFocusFailCount
                                || FaceContourDetectionActivity.this.glareFailCount > FaceContourDetectionActivity.this.maxGlareFailCount
                        ) {
                               Logger2.debug("FaceContourDetectorProc", "FACE : reset all counter");
                            FaceContourDetectionActivity.this.resetCounters();
                        }

                        // Face-level checks run only on frames that pass both frame-level light
                        // and focus. Other frames go to the else at the end.
                        if (!lightFailed && !focusFailed) {

                                   Logger2.debug("FaceContourDetectorProc", "FACE : frame : processing frames for face-detect");
                            Vector<Mat> faceVector = null;
                            Bitmap faceBitmap = null;
                            try {
                                // createBitmap throws when the box reaches outside the frame, for
                                // example with a negative left. faceBitmap then stays null and the
                                // face scores keep their previous values.
                                faceBitmap = Bitmap.createBitmap(currentFrameBitmap, face.getBoundingBox().left
                                        , face.getBoundingBox().top, face.getBoundingBox().width(), face.getBoundingBox().height());
                            } catch (Exception ex) {
                            }
                            if (faceBitmap != null) {
                                try {
                                    Mat faceMat = new Mat();
                                    Utils.bitmapToMat(faceBitmap, faceMat);

                                    // At ratio 1.0 no scaling happens. splitChannels releases
                                    // faceMat itself, so the release that follows sees an already
                                    // released mat.
                                    faceVector = splitChannels(faceMat, 1.0, 1.0);
                                    ImageUtils.releaseMat(faceMat);

                                } catch (Exception ex) {
                                }
                            }

                            //test if face light/focus hit threshold
                            if (faceBitmap != null) {
                                // Brightness, edge strength and glare are all computed on the V
                                // plane of the face crop. Glare also takes the light and focus
                                // values as inputs.
                                faceLight = ImageUtils.meanBrightness(faceVector.get(2));
                                faceFocus = ImageUtils.measureEdgeStrength(faceVector.get(2));
                                faceGlare = (int) ImageUtils.calculateGlareArea(faceVector.get(2), faceLight, faceFocus);
                                ImageUtils.releaseMats(faceVector);
                            }

                               Logger2.debug("FaceContourDetectorProc", "FACE : Face Focus lightScore " + this.lightScore + " faceLight " + faceLight);
                               Logger2.debug("FaceContourDetectorProc", "FACE : Face Focus faceFocus " + faceFocus);
                               Logger2.debug("FaceContourDetectorProc", "FACE : Face Focus faceGlare " + faceGlare);

                            // A face light of -1 (never measured) or 0 drops the face for this
                            // frame, which skips both the centering and the direction logic.
                            if (faceLight == -1 || faceLight == 0)
                                face = null;

                            // The face crop uses the same lightLimit as the whole frame.
                            if (faceLight < lightLimit) {
                                   Logger2.debug("FaceContourDetectorProc", "FACE : Face Focus Fail");
                                showMessage(tooDarkMessage);
                                face = null;
                            }
                            // Glare is judged after light, so its message replaces the dark
                            // message when both fail.
                            if (faceGlare > glareLimit) {
                                   Logger2.debug("FaceContourDetectorProc", "FACE : Face Glare Fail");
                                    showMessage(tooMuchGlareMessage);
                                face = null;
                            }

                            // Passing the frame-level gate clears outsideCount, even when a
                            // face-level check then failed.
                            FaceContourDetectionActivity.this.outsideCount = 0;
                            if (face != null) {

                                  Logger2.debug("FaceContourDetectorProc", "FACE : Face not null");

                                // FaceState offsets are read as strings, so parseFloatLocalized
                                // handles a comma decimal separator.
                                float curOffsetX = FaceContourDetectionActivity.this.parseFloatLocalized(FaceState.offsetX);
                                float currOffsetY = FaceContourDetectionActivity.this.parseFloatLocalized(FaceState.offsetY);

                                //check inside outline area
                                if (!FaceContourDetectionActivity.this.outlineLocked
                                        && Math.abs(curOffsetX) < 10f && Math.abs(currOffsetY) < 10f
                                        && locked) {

                                       // Centering phase: both offsets are under 10 in magnitude
                                       // and the box is inside the outline. outlineCount is
                                       // cleared only by the face-count gate, resetCounters and
                                       // the camera switch, so the frames toward the lock need not
                                       // be consecutive.
                                       Logger2.debug("FaceContourDetectorProc", "FACE : Face Inside Outline Area");
                                    showMessage(lookStraightMessage);

                                    // The lock happens on the fourth centered frame, when the
                                    // count first exceeds 3.
                                    FaceContourDetectionActivity.this.outlineCount++;
                                    if (FaceContourDetectionActivity.this.outlineCount > 3) {
                                        FaceContourDetectionActivity.this.outlineLocked = true;
                                        FaceContourDetectionActivity.this.componentsChecked = false;

                                        // The frame from the moment of locking, not the later
                                        // frame that passes the direction test, becomes the
                                        // captured image.
                                        this.frameBitmap = currentFrameBitmap;

                                        Point p1 = new Point(face.getBoundingBox().left, face.getBoundingBox().top);
                                        Point p2 = new Point(face.getBoundingBox().right, face.getBoundingBox().bottom);
                                        // The box is copied into an OpenCV Rect, so the crop
                                        // routines can place the ellipse mask.
                                        FaceContourDetectionActivity.this.faceRect = new Rect(p1, p2);
                                        FaceContourDetectionActivity.this.faceWidth = face.getBoundingBox().width();
                                        FaceContourDetectionActivity.this.faceHeight = face.getBoundingBox().height();
                                        // Baseline for the direction tests: later offsets are
                                        // measured relative to these values.
                                        FaceContourDetectionActivity.this.faceOffsetX = curOffsetX;
                                        FaceContourDetectionActivity.this.faceOffsetY = currOffsetY;

                                        FaceContourDetectionActivity.this.showRandomHint();

                                        // A fresh 15 s timer replaces any earlier one, so only the
                                        // latest lock can time out.
                                        FaceContourDetectionActivity.ProcessingResetTask task = new FaceContourDetectionActivity.ProcessingResetTask();
                                        if (faceTimer != null) {
                                            faceTimer.cancel();
                                        }
                                        faceTimer = new Timer();
                                        faceTimer.schedule(task, 15000, 100);
                                    }
                                } else if (FaceContourDetectionActivity.this.outlineLocked && !FaceState.hasIssue) {
                                    // Re-shows the prompt each frame, which hides the arrows,
                                    // clears uiHandler and starts a new arrow loop.
                                    showHint(currentDirection);

                                       Logger2.debug("FaceContourDetectorProc", "FACE : All component DETECTED");

                                    boolean testResults = false;
                                    // The frame on which the strict check first passes leaves
                                    // testResults false, so success counting begins on the next
                                    // frame.
                                    if (!FaceContourDetectionActivity.this.componentsChecked) {
                                        FaceContourDetectionActivity.this.componentsChecked = checkTestResultStrict(FaceState.offsetX, FaceState.offsetY);
                                    } else {
                                        testResults = checkTestResultLoose(FaceState.offsetX, FaceState.offsetY);
                                    }

                                       Logger2.debug("FaceContourDetectorProc", "FACE : Current Frame: testResults : " + testResults);

                                    // Every loose pass adds one, and any locked frame that fails
                                    // it resets the count. Success needs three passes, since the
                                    // count must exceed 2.
                                    if (testResults && FaceContourDetectionActivity.this.componentsChecked) {
                                        FaceContourDetectionActivity.this.goodFrameCount++;
                                        if (FaceContourDetectionActivity.this.goodFrameCount > 2) {
                                               Logger2.debug("FaceContourDetectorProc", "FACE : Face detected");
                                            // Stops the pending lock reset, so it cannot drop
                                            // outlineLocked while the result is being stored.
                                            faceTimer.cancel();
                                            testAnimationView.setVisibility(View.GONE);
                                            leftArrowView.setVisibility(View.GONE);
                                            rightArrowView.setVisibility(View.GONE);
                                            upArrowView.setVisibility(View.GONE);
                                            downArrowView.setVisibility(View.GONE);

                                            showMessage(faceDetectedMessage);
                                            // Set before the images are built, so the capture
                                            // button and later frames stop at their guards.
                                            FaceContourDetectionActivity.this.resultDelivered = true;
                                            FaceContourDetectionActivity.this.setOutlineColors(R.drawable.light_green, R.drawable.smile_green,
                                                    FaceContourDetectionActivity.this.detectedFaceOutlineColorValue, FaceContourDetectionActivity.this.detectedFaceOutlineAlpha,
                                                    FaceContourDetectionActivity.this.detectedOutsideFaceOutlineColorValue, FaceContourDetectionActivity.this.detectedOutsideFaceOutlineAlpha);

                                            DecimalFormat twoDecimals = new DecimalFormat("#.##");
                                            String sharpnessValue = twoDecimals.format(sharpness);

                                            // The direction and the offsets at this frame go under
                                            // the smilePercentage key of the metadata.
                                            imageConfigJson = buildAdditionalData(String.valueOf(this.lightScore), String.valueOf(FaceContourDetectionActivity.this.focusScore), directionName(FaceContourDetectionActivity.this.currentDirection) + "- X: " + curOffsetX + " Y: " + currOffsetY, String.valueOf(DeviceUtils.getOperationTime()));
                                            JSONObject record = KinesisFirehose.getEventRecordJson("", "Selfie Capture", "Capture Selfie", "Image", "Camera", String.valueOf(DeviceUtils.getOperationTime()),
                                                                DeviceUtils.formatTimestamp(System.currentTimeMillis()));
                                            KinesisFirehose.getInstance(FaceContourDetectionActivity.this).saveKinesisRecords(FaceContourDetectionActivity.this, record);

                                            // The lock-time frame saved in frameBitmap is the one
                                            // stored and cropped.
                                            capturedBitmap = this.frameBitmap;

                                            Bitmap croppedFace = null;
                                            // Front-camera frames go through the mirrored crop,
                                            // which places the ellipse at the horizontally
                                            // reflected position of faceRect.
                                            if (useFrontCamera) {
                                                croppedFace = cropFaceBitmapAlt(capturedBitmap, faceRect);
                                            } else {
                                                croppedFace = cropFaceBitmapAll(capturedBitmap, faceRect);
                                            }
                                            Bitmap bmp2 = drawOutlines(capturedBitmap);

                                            try {
                                                FaceDetectionActivity.resultImage = capturedBitmap;
                                                FaceDetectionActivity.resultFace = bmp2;
                                                FaceDetectionActivity.resultFaceCopy = croppedFace;

                                            } catch (Exception ex) {
                                                Logger2.debug("FaceContourDetectorProc", "onCameraFrame storeResultImages Exc: " + ex.getMessage());
                                            }
                                            finishWithSuccess();
                                        }
                                    } else {
                                        Logger2.debug("FaceContourDetectorProc", "FACE : Reset good image detected counter");
                                        // Any locked frame that does not pass clears the success
                                        // count, so three passes with no failure between them are
                                        // needed.
                                        FaceContourDetectionActivity.this.goodFrameCount = 0;
                                    }
                                } else {
                                       // Shown while unlocked and not centered, and while locked
                                       // when FaceState reports an issue.
                                       showMessage(lookStraightMessage);
                                }
                            }
                        } else {
                            // Frames that fail frame-level light or focus land here.
                            FaceContourDetectionActivity.this.outsideCount++;
                            this.withinBounds = false;
                            Logger2.debug("FaceContourDetectorProc", "FACE : Face OUTSIDE Outline Area");
                        }
                    }
                }

            // The debug text is refreshed for every frame that got past the early guards.
            FaceContourDetectionActivity.this.updateDebugText();
            Logger2.debug("FaceContourDetectorProc", "FACE : frame : processFrame-end");
            FaceContourDetectionActivity.processingFlag = false;
            graphicOverlay.postInvalidate();
            // Releasing the guard lets the next frame be processed.
            busy = false;
        }

        @Override
        protected void onError(Exception exception) {
              // Detector failures are only logged. busy is not touched here, and no message is
              // shown to the user.
              Logger2.error("FaceContourDetectorProc", "Face detection failed " + exception);
        }
    }

    /**
     * Returns the capture to the centering phase by clearing outlineLocked and outlineCount.
     * lowLightCount, goodFrameCount, componentsChecked and noFaceCount are left as they are.
     */
    private void resetCounters() {
        this.pendingCount = 0;
        this.outsideCount = 0;
        this.focusFailCount = 0;
        this.glareFailCount = 0;

        this.lastX = 0;
        this.lastY = 0;
        this.faceStable = false;
        this.lastOffset = 0;
        this.outlineCount = 0;
        this.outlineLocked = false;
    }

    /**
     * Runs on the UI thread. A message sent while noFaceCount is 3 or below is simply dropped, and
     * an identical text is not set again.
     */
    private void showMessage(String message) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When the message equals one of the four direction hint labels, all arrow views
                // are hidden as the text is shown.
                if (noFaceCount > 3) {
                    if (message.equals(turnLeftHint) || message.equals(turnRightHint) || message.equals(moveUpHint) || message.equals(moveDownHint)) {
                        FaceContourDetectionActivity.this.testAnimationView.setVisibility(View.GONE);
                        FaceContourDetectionActivity.this.leftArrowView.setVisibility(View.GONE);
                        FaceContourDetectionActivity.this.rightArrowView.setVisibility(View.GONE);
                        FaceContourDetectionActivity.this.upArrowView.setVisibility(View.GONE);
                        FaceContourDetectionActivity.this.downArrowView.setVisibility(View.GONE);
                    }

                    noFaceCount = 0;
                    if (!hintText.getText().equals(message))
                        hintText.setText(message);
                }
            }
        });
    }

    /**
     * notifyResult posts the follow-up work to the UI thread, and the activity finishes right
     * after.
     */
    private void finishWithSuccess() {
        this.notifyResult(ResponseStatusCode.SUCCESS);
        this.finish();
    }

    /**
     * Leaving through the back button or the back key is reported as LIVE_FACE_NOT_DETECTED.
     */
    private void finishWithCancel() {
        this.notifyResult(ResponseStatusCode.LIVE_FACE_NOT_DETECTED);
        this.finish();
    }

    /**
     * Manual capture settings: the countdown length is in seconds, and the button stays hidden
     * until it ends.
     */
    private boolean manualCaptureEnabled = false;
    private int manualCaptureTime = 60;

    /**
     * Marks the activity finished and drops any lock before posting the result handling to the UI
     * thread.
     */
    public void notifyResult(final ResponseStatusCode statusCode) {
        this.finished = true;
        this.resetCounters();
        FaceContourDetectionActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ResponseStatusCode.SUCCESS == statusCode) {
                    // The preview path forwards the original bundle, the metadata JSON and the
                    // auto-capture flag. The images travel through FaceDetectionActivity's static
                    // fields set just before.
                    if(previewScreen.equalsIgnoreCase("ENABLE")) {
                        Intent intent = new Intent(FaceContourDetectionActivity.this, FaceImagePreviewActivity.class);
                        // Tags the bundle so that a retry from the preview screen can come back to
                        // this activity type.
                        faceBundle.putString("RETRY_ACTIVITY_TYPE", "NEW_FD_ACTIVITY");
                        intent.putExtra("FACE_DETECTION_BUNDLE", faceBundle);
                        intent.putExtra("IMAGE_CONFIG_DATA", imageConfigJson.toString());
                        intent.putExtra("Is_Auto_Capture", (autoCapture) ? "Y" : "N");
                        FaceContourDetectionActivity.this.startActivity(intent);
                    } else {
                        // Without the preview, the static images are persisted through
                        // FaceImagePreviewActivity.storeResultImages. Failures are only logged,
                        // and the listener is still called.
                        try {
                            //Storing the result into memory to be used on the Result and Image Preview Activity
                            FaceImagePreviewActivity.storeResultImages(FaceContourDetectionActivity.this, FaceDetectionActivity.resultImage, FaceDetectionActivity.resultFace, FaceDetectionActivity.resultFaceCopy,
                                    (autoCapture) ? "Y" : "N");
                        } catch (IOException ex) {
                            Logger2.debug("FaceContourDetectionActivity", "confirmButton storeResultImages Exc: " + ex.getMessage());
                        }

                        // The listener gets the face, processed face and oval face texts from
                        // SessionData under their FaceImageType keys, plus "Is_Auto_Capture".
                        HashMap<String, String> faceImages = new HashMap<>();
                        faceImages.put(FaceImageType.FACE.getFaceImageType(), SessionData.getFaceImageText());
                        faceImages.put(FaceImageType.PROCESSED_FACE.getFaceImageType(), SessionData.getProcessedFaceText());
                        faceImages.put(FaceImageType.OVAL_FACE.getFaceImageType(), SessionData.getOvalFaceText());
                        faceImages.put("Is_Auto_Capture", (autoCapture) ? "Y" : "N");

                        // The image processing response listener is preferred. Otherwise the SDK
                        // response listener is cast to FaceDetectionListener.
                        if ((ImageProcessingSDK.getInstance() != null) && (ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null)) {
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onFaceDetectionResultAvailable(faceImages, (ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS)));
                        } else {
                            ((FaceDetectionListener) (ImageProcessingSDK.getInstance().getSDKResponseListener())).onFaceDetectionResultAvailable(faceImages, (ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS)));
                        }

                        FaceContourDetectionActivity.this.finish();
                    }
                }
                else {
                    // Failures and cancels send an empty image map with the mapped status.
                    if ((ImageProcessingSDK.getInstance() != null) && (ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null)) {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onFaceDetectionResultAvailable(new HashMap<String, String>(), (ResponseStatusCode.getResponse(statusCode)));
                    } else {
                        ((FaceDetectionListener) (ImageProcessingSDK.getInstance().getSDKResponseListener())).onFaceDetectionResultAvailable(new HashMap<String, String>(), (ResponseStatusCode.getResponse(statusCode)));
                    }
                }
            }
        });

    }

    /**
     * Loads all configuration from FACE_DETECTION_BUNDLE, falling back to the top-level intent
     * extras for the four deltas, and to the field defaults for everything else.
     */
    public void readIntentExtras() {
        this.faceBundle = this.getIntent().getBundleExtra("FACE_DETECTION_BUNDLE");

        // A delta of 0 in the bundle counts as absent. Example: bundle LEFT_DELTA missing and
        // intent LEFT_DELTA 25 gives 25; neither present gives 30. A 0 can therefore never be set
        // through the bundle.
        int bundleContent = this.faceBundle.getInt("LEFT_DELTA", 0);

        Logger2.debug("FaceContourDetectionActivity", "FACE : leftDeltaI " + bundleContent);
        if (bundleContent == 0) {
            bundleContent = this.getIntent().getIntExtra("LEFT_DELTA", this.leftDelta);
            Logger2.debug("FaceContourDetectionActivity", "FACE : leftDeltaI2 " + bundleContent);
        }
        this.leftDelta = bundleContent;
        bundleContent = this.faceBundle.getInt("RIGHT_DELTA", 0);
        if (bundleContent == 0) {
            bundleContent = this.getIntent().getIntExtra("RIGHT_DELTA", this.rightDelta);
        }
        this.rightDelta = bundleContent;
        bundleContent = this.faceBundle.getInt("UP_DELTA", 0);
        if (bundleContent == 0) {
            bundleContent = this.getIntent().getIntExtra("UP_DELTA", this.upDelta);
        }
        this.upDelta = bundleContent;
        bundleContent = this.faceBundle.getInt("DOWN_DELTA", 0);
        if (bundleContent == 0) {
            bundleContent = this.getIntent().getIntExtra("DOWN_DELTA", this.downDelta);
        }
        this.downDelta = bundleContent;

        this.lightLimit = this.faceBundle.getInt("LIGHT_THRESHOLD", this.lightLimit);
        this.glareLimit = this.faceBundle.getInt("GLARE_THRESHOLD", this.glareLimit);
        this.focusLimit = this.faceBundle.getInt("FOCUS_THRESHOLD", this.focusLimit);
        this.smileLimit = this.faceBundle.getInt("SMILE_THRESHOLD", this.smileLimit);
        // configureViews later overrides this with false when the device has no front camera.
        this.useFrontCamera = this.faceBundle.getBoolean("LAUNCH_FRONT_CAMERA", this.useFrontCamera);

        faceOutlineColor = this.faceBundle.getString("FACE_OUTLINE_COLOR", faceOutlineColor);
        faceOutlineAlpha = this.faceBundle.getFloat("FACE_OUTLINE_COLOR_ALPHA", faceOutlineAlpha);

        detectedFaceOutlineColor = this.faceBundle.getString("DETECTED_FACE_OUTLINE_COLOR", detectedFaceOutlineColor);
        detectedFaceOutlineAlpha = this.faceBundle.getFloat("DETECTED_FACE_OUTLINE_COLOR_ALPHA", detectedFaceOutlineAlpha);

        outsideFaceOutlineColor = this.faceBundle.getString("OUTSIDE_FACE_OUTLINE_COLOR", outsideFaceOutlineColor);
        outsideFaceOutlineAlpha = this.faceBundle.getFloat("OUTSIDE_FACE_OUTLINE_COLOR_ALPHA", outsideFaceOutlineAlpha);

        detectedOutsideFaceOutlineColor = this.faceBundle.getString("DETECTED_OUTSIDE_FACE_OUTLINE_COLOR", detectedOutsideFaceOutlineColor);
        detectedOutsideFaceOutlineAlpha = this.faceBundle.getFloat("DETECTED_OUTSIDE_FACE_OUTLINE_COLOR_ALPHA", detectedOutsideFaceOutlineAlpha);

        // Read without a default, so a missing key yields false and the camera switch stays
        // hidden.
        this.bothCamerasAllowed = this.faceBundle.getBoolean("ALLOW_BOTH_CAMERA");
        // These style the hint text, while the HEADER_ keys below style the title.
        titleTypefaceType = this.faceBundle.getString("TYPEFACE_TYPE", titleTypefaceType);
        titleTypefaceStyle = this.faceBundle.getInt("TYPEFACE_STYLE", titleTypefaceStyle);

        backButtonColor = this.faceBundle.getString("BACK_BUTTON_COLOR", backButtonColor);
        backButtonAlpha = this.faceBundle.getFloat("BACK_BUTTON_COLOR_ALPHA", backButtonAlpha);
        textLabelColor = this.faceBundle.getString("TEXT_LABEL_COLOR", textLabelColor);
        textLabelAlpha = this.faceBundle.getFloat("TEXT_LABEL_ALPHA", textLabelAlpha);
        // The contour selection string is handed unchanged to every FaceInfoGraphic.
        this.faceContours = this.faceBundle.getString("FACE_CONTOURS", "All");
        headerTextLabelColor = this.faceBundle.getString("HEADER_TEXT_LABEL_COLOR", headerTextLabelColor);
        headerTextLabelAlpha = this.faceBundle.getFloat("HEADER_TEXT_LABEL_ALPHA", headerTextLabelAlpha);
        headerTextLabelSize = this.faceBundle.getString("HEADER_TEXT_LABEL_SIZE", headerTextLabelSize);
        textLabelSize = this.faceBundle.getString("TEXT_LABEL_SIZE", textLabelSize);
        headerTypefaceType = this.faceBundle.getString("HEADER_TYPEFACE_TYPE", headerTypefaceType);
        headerTypefaceStyle = this.faceBundle.getInt("HEADER_TYPEFACE_STYLE", headerTypefaceStyle);

        titleShadowEnabled = this.faceBundle.getBoolean("fdLabelShadeEnable", titleShadowEnabled);
        captureButtonColor = this.faceBundle.getString("idCaptureButtonColor", captureButtonColor);
        captureButtonAlpha = this.faceBundle.getFloat("idCaptureButtonAlpha", captureButtonAlpha);

        // enable_manual_capture_button turns on the countdown and the capture button.
        // manual_capture_time is the countdown length in seconds.
        manualCaptureEnabled = this.faceBundle.getBoolean("enable_manual_capture_button", manualCaptureEnabled);
        manualCaptureTime = this.faceBundle.getInt("manual_capture_time", manualCaptureTime);

        previewScreen = this.faceBundle.getString("fd_preview_screen", previewScreen);

        // "Y" turns the custom outline images on, and any other non-empty value turns them off. An
        // empty value leaves customUi false.
        String customUiEnable = this.faceBundle.getString("SHOW_CUSTOM_UI", "");
        if(!StringUtils2.isEmpty(customUiEnable)) {
            customUi = customUiEnable.equals("Y")?true:false;
        }
        // Outline image ids must be decimal resource ids. Integer.parseInt throws on anything
        // else, and they are only used when customUi is true.
        String faceOutlineImgId = this.faceBundle.getString("FACE_OUTLINE_IMG_ID","");
        if(!StringUtils2.isEmpty(faceOutlineImgId)) {
            this.faceOutlineImageId = Integer.parseInt(faceOutlineImgId);
        }
        String faceOutsideOutlineImgId = this.faceBundle.getString("FACE_OUTSIDE_OUTLINE_IMG_ID","");
        if(!StringUtils2.isEmpty(faceOutsideOutlineImgId)) {
            this.faceOutsideOutlineImageId = Integer.parseInt(faceOutsideOutlineImgId);
        }

        // A comma-separated list of drawable ids for the outline animation. Entries that are not
        // integers are skipped.
        String faceProgressImages = this.faceBundle.getString("FACE_PROGRESS_IMAGES","");
        if(!StringUtils2.isEmpty(faceProgressImages)) {
            String[] imageIds = faceProgressImages.split(",");
            if(imageIds != null && imageIds.length > 0) {
                for(int i=0; i<imageIds.length; i++) {
                    try {
                        int imageId = Integer.parseInt(imageIds[i]);
                        progressImageIds.add(imageId);
                    } catch (Exception ex) {
                    }
                }
            }
        }
        // Must be an integer string, since it is parsed without a catch. It sets the milliseconds
        // per animation frame.
        String faceProgressBarDelay = this.faceBundle.getString("FACE_PROGRESS_BAR_DELAY","");
        if(!StringUtils2.isEmpty(faceProgressBarDelay)) {
            this.progressBarDelay = Integer.parseInt(faceProgressBarDelay);
        }

        // Exactly four ids, in the order left, up, right, down. Any other count keeps the built-in
        // arrows, and an entry DeviceUtils cannot parse becomes -1 for that arrow.
        String faceTurnArrowList = this.faceBundle.getString("FACE_TURN_ARROW_LIST","");
        if(!StringUtils2.isEmpty(faceTurnArrowList)) {
            String[] arrowIds = faceTurnArrowList.split(",");
            if(arrowIds.length == 4) {
                this.leftArrowImageId = DeviceUtils.parseInt(arrowIds[0], -1);
                this.upArrowImageId = DeviceUtils.parseInt(arrowIds[1], -1);
                this.rightArrowImageId = DeviceUtils.parseInt(arrowIds[2], -1);
                this.downArrowImageId = DeviceUtils.parseInt(arrowIds[3], -1);
                // Decoding with inJustDecodeBounds reads only the dimensions. A height of 48 at
                // density 2.0 becomes an arrowSize of 96 px.
                if(this.leftArrowImageId > -1) {
                    BitmapFactory.Options bmo = new BitmapFactory.Options();
                    bmo.inJustDecodeBounds = true;
                    BitmapFactory.decodeResource(getResources(), leftArrowImageId, bmo);
                    int height = bmo.outHeight;
                    int width = bmo.outWidth;
                    this.arrowSize = (int) dpToPx(getApplicationContext(), height);
                }
            }
        }

        // One custom icon serves both facings, so the switch shows the same image whichever camera
        // is active.
        String cameraToggleIconId = this.faceBundle.getString("FACE_TOGGLE_CAMERA_ICON", "");
        if(!StringUtils2.isEmpty(cameraToggleIconId)) {
            this.cameraToggleImageId = Integer.parseInt(cameraToggleIconId);
        }
    }

    /**
     * Each text uses the SDK label for its key when that label is non-empty, and otherwise the
     * app's string resource.
     */
    private void loadLabels() {

        this.tooMuchGlareMessage = (!StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("too_much_glare_face_capture"))) ? ImageProcessingSDK.getLabelForKey("too_much_glare_face_capture") : this.getString(R.string.too_much_glare_face_capture);
        this.lightLabel = (!StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("light"))) ? ImageProcessingSDK.getLabelForKey("light") : this.getString(R.string.light);
        this.focusLabel = (!StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("focus"))) ? ImageProcessingSDK.getLabelForKey("focus") : this.getString(R.string.focus);
        this.smileLabel = (!StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("smile"))) ? ImageProcessingSDK.getLabelForKey("smile") : this.getString(R.string.smile);
        this.outOfFocusMessage = (!StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("out_of_focus_fc_detect"))) ? ImageProcessingSDK.getLabelForKey("out_of_focus_fc_detect") : this.getString(R.string.out_of_focus_fc_detect);
        this.tooDarkMessage = (!StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("subject_is_too_dark_fc_detect"))) ? ImageProcessingSDK.getLabelForKey("subject_is_too_dark_fc_detect") : this.getString(R.string.subject_is_too_dark_fc_detect);
        this.moveCloserMessage = (!StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("move_camera_closer_to_your_face"))) ? ImageProcessingSDK.getLabelForKey("move_camera_closer_to_your_face") : this.getString(R.string.move_camera_closer_to_your_face);
        this.cameraMovementMessage = (!StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("camera_movement_fc_detect"))) ? ImageProcessingSDK.getLabelForKey("camera_movement_fc_detect") : this.getString(R.string.camera_movement_fc_detect);
        this.smilePleaseMessage = (!StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("smile_please"))) ? ImageProcessingSDK.getLabelForKey("smile_please") : this.getString(R.string.smile_please);
        this.faceDetectedMessage = (!StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("face_detected"))) ? ImageProcessingSDK.getLabelForKey("face_detected") : this.getString(R.string.face_detected);
        this.keepFaceSteadyMessage = (!StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("keep_face_steady"))) ? ImageProcessingSDK.getLabelForKey("keep_face_steady") : this.getString(R.string.keep_face_steady);
        this.pageTitle = (!StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("page_title_face_detection"))) ? ImageProcessingSDK.getLabelForKey("page_title_face_detection") : this.getString(R.string.detecting_face);
        this.cameraErrorMessage = (!StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("camera_error"))) ? ImageProcessingSDK.getLabelForKey("camera_error") : this.getString(R.string.camera_error);
        this.turnLeftHint = (!StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("turn_left"))) ? ImageProcessingSDK.getLabelForKey("turn_left") : this.getString(R.string.turn_left);
        this.turnRightHint = (!StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("turn_right"))) ? ImageProcessingSDK.getLabelForKey("turn_right") : this.getString(R.string.turn_right);
        this.moveUpHint = (!StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("move_up"))) ? ImageProcessingSDK.getLabelForKey("move_up") : this.getString(R.string.move_up);
        this.moveDownHint = (!StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("move_down"))) ? ImageProcessingSDK.getLabelForKey("move_down") : this.getString(R.string.move_down);

        this.lookStraightMessage = (!StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("look_straight"))) ? ImageProcessingSDK.getLabelForKey("look_straight") : this.getString(R.string.look_straight);

        // Only the quality and status messages pass through formatMessage. The direction hints are
        // left as loaded, because showMessage compares incoming text against them with equals.
        tooMuchGlareMessage = formatMessage(tooMuchGlareMessage);
        outOfFocusMessage = formatMessage(outOfFocusMessage);
        tooDarkMessage = formatMessage(tooDarkMessage);
        moveCloserMessage = formatMessage(moveCloserMessage);
        cameraMovementMessage = formatMessage(cameraMovementMessage);
        smilePleaseMessage = formatMessage(smilePleaseMessage);
        faceDetectedMessage = formatMessage(faceDetectedMessage);
        keepFaceSteadyMessage = formatMessage(keepFaceSteadyMessage);
    }

    /**
     * Turns the frame into an RGBA mat, paints everything outside an ellipse around the face, and
     * returns an RGB565 bitmap; the mat is released afterwards.
     */
    private Bitmap cropFaceBitmapAll(Bitmap bitmap, Rect rect) {

        Mat mat = new Mat();
        Utils.bitmapToMat(bitmap, mat);

        // maskOutsideFace changes the mat in place and returns the same mat.
        mat = maskOutsideFace(mat, rect);
        Bitmap ret = ImageUtils.matToBitmapRgb565(mat);
        ImageUtils.releaseMat(mat);

        return ret;
    }

    /**
     * The rectangle is applied to the mirrored image, and the result is mirrored back. With a
     * 720-wide frame and a rectangle centered at x 200, the ellipse ends up centered at x 520.
     */
    private Bitmap cropFaceBitmapAlt(Bitmap bitmap, Rect rect) {
        bitmap = BitmapUtils.mirror(bitmap);

        Bitmap ret = cropFaceBitmapAll(bitmap, rect);
        ret = BitmapUtils.mirror(ret);

        return ret;
    }

    /**
     * Crops the frame by the share of the preview that lies beyond the screen's left and top
     * edges, then draws the tinted border and face outline drawables stretched over the whole
     * crop.
     */
    private Bitmap drawOutlines(Bitmap b) {

        Bitmap bmBorder = BitmapFactory.decodeResource(getResources(), R.drawable.face_outline_border_white);
        Bitmap bmFace = BitmapFactory.decodeResource(getResources(), R.drawable.face_outline_black);

        // Each paint carries its outline color both as an SRC_ATOP tint and, through its alpha, as
        // opacity for the drawable.
        Paint paint1 = new Paint();

        paint1.setColor(this.outsideFaceOutlineColorValue);
        paint1.setAlpha((int) (this.outsideFaceOutlineAlpha * 255));
        PorterDuffColorFilter filterBorder = new PorterDuffColorFilter(this.outsideFaceOutlineColorValue, PorterDuff.Mode.SRC_ATOP);
        paint1.setColorFilter(filterBorder);

        Paint paint2 = new Paint();
        paint2.setColor(this.detectedFaceOutlineColorValue);
        paint2.setAlpha((int) (this.detectedFaceOutlineAlpha * 255));
        PorterDuffColorFilter filterFace = new PorterDuffColorFilter(this.detectedFaceOutlineColorValue, PorterDuff.Mode.SRC_ATOP);
        paint2.setColorFilter(filterFace);

        android.graphics.Rect srcRect = new android.graphics.Rect(0, 0, b.getWidth(), b.getHeight());
        android.graphics.Rect destBorderRect = new android.graphics.Rect(0, 0, bmBorder.getWidth(), bmBorder.getHeight());
        android.graphics.Rect destFaceRect = new android.graphics.Rect(0, 0, bmFace.getWidth(), bmFace.getHeight());

        // The preview's right and bottom edges stand in for its width and height.
        int baseLeft = FaceContourDetectionActivity.this.preview.getLeft();
        int baseTop = FaceContourDetectionActivity.this.preview.getTop();
        int baseRight = FaceContourDetectionActivity.this.preview.getRight();
        int baseBottom = FaceContourDetectionActivity.this.preview.getBottom();

        int baseWidth = FaceContourDetectionActivity.this.preview.getRight();
        int baseHeight = FaceContourDetectionActivity.this.preview.getBottom();

        // Example: preview left -60 and right 1140 give 6000 / 1140 = 5%. A 720-wide frame then
        // loses 36 px on each side, leaving 648.
        int xOffsetPercent = (Math.abs(baseLeft) * 100) / baseWidth;
        int yOffsetPercent = (Math.abs(baseTop) * 100) / baseHeight;
        int xOffset = (srcRect.right * xOffsetPercent) / 100;
        int yOffset = (srcRect.bottom * yOffsetPercent) / 100;
        int cropWidth = srcRect.right - xOffset * 2;
        int cropHeight = srcRect.bottom - yOffset * 2;
        // The same offset is removed on both sides, centering the crop.
        Bitmap cropBitmap = Bitmap.createBitmap(b, xOffset, yOffset, cropWidth, cropHeight);

        android.graphics.Rect srcCropRect = new android.graphics.Rect(0, 0, cropBitmap.getWidth(), cropBitmap.getHeight());
        Canvas temp = new Canvas(cropBitmap);

        // The full drawables are stretched over the full crop, border first and face outline on
        // top.
        temp.drawBitmap(bmBorder, destBorderRect, srcCropRect, paint1);
        temp.drawBitmap(bmFace, destFaceRect, srcCropRect, paint2);

        return cropBitmap;
    }

    /**
     * Fills everything outside an ellipse centered on roi with Scalar(247, 247, 247), leaving the
     * inside untouched. On any exception the image is returned unmasked.
     */
    private Mat maskOutsideFace(Mat image, Rect roi) {
        try {

            // The int halves are truncated: x 100 and width 301 give a center x of 250.
            double cx = roi.x + roi.width / 2;
            double cy = roi.y + roi.height / 2;
            Point center = new Point(cx, cy);

            Mat background = new Mat(image.size(), image.type());
            Imgproc.rectangle(background, new Point(0, 0), new Point(image.width(), image.height()),
                    new Scalar(247, 247, 247), -1);

            // Starts with a nonzero mask everywhere. The filled ellipse then zeroes the face area,
            // so copyTo writes the background only outside it.
            Mat maskInv = Mat.ones(image.size(), image.type());
            Core.bitwise_not(maskInv, maskInv);

            // The semi-axes are 52% of the width and 55% of the height: a 300x400 box gives 156 by
            // 220, so the ellipse slightly overreaches the box.
            double axesx = roi.width * 0.52;
            double axesy = roi.height * 0.55;
            Size axes2 = new Size(axesx, axesy);

            Imgproc.ellipse(maskInv, center, axes2, 0, 0, 360, new Scalar(0, 0, 0), -1, -1, 0);

            background.copyTo(image, maskInv);
            ImageUtils.releaseMat(maskInv);
            ImageUtils.releaseMat(background);

        } catch (Exception ex) {
               // A missing roi, as with a manual capture before any lock, ends up here, and the
               // image comes back unchanged.
               Logger2.error("FaceContourDetectionActivity", "Exception : drawFace: " + ex.getMessage());
        }

        return image;
    }

    /**
     * Routes the back key through the back button, so both end the activity with
     * LIVE_FACE_NOT_DETECTED.
     */
    @Override
    public void onBackPressed() {
        this.backButton.performClick();
    }

    /**
     * Empty inputs are left out of the JSON, while face_detection_method is always "Active". After
     * a JSONException, whatever was already added is returned.
     */
    public static JSONObject buildAdditionalData(String light, String focus, String smileDist, String operationTime) {
        JSONObject additionalDataJSON = new JSONObject();

        try {
            if (!StringUtils2.isEmpty(focus)) {
                additionalDataJSON.put("focus", focus);
            }
            if (!StringUtils2.isEmpty(light)) {
                additionalDataJSON.put("light", light);
            }
            // Both callers pass the direction and offset text here, so smilePercentage holds a
            // value such as "Left- X: -3.0 Y: 1.0".
            if (!StringUtils2.isEmpty(smileDist)) {
                additionalDataJSON.put("smilePercentage", smileDist);
            }
            if(!StringUtils2.isEmpty(operationTime))
                additionalDataJSON.put("operationTime", operationTime);

            additionalDataJSON.put("face_detection_method", "Active");

        } catch (JSONException jsonExc) {
            Log.d("MetaData JSON", "getAdditionalDataJSON Exc : " + jsonExc);
        }

        return additionalDataJSON;
    }

    /**
     * Shows the turn difference, the face light, glare and the frame focus, only when the
     * threshold view is visible.
     */
    private void updateDebugText() {
        if (this.debugEnabled) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String texts =
                            "Turn Difference :  " + turnDifference + "\n"
                                    + "Face Light " + FaceContourDetectionActivity.this.faceLight + " | Face Glare " + FaceContourDetectionActivity.this.faceGlare
                                    + " || Focus " + focusScore;

                    FaceContourDetectionActivity.this.thresholdText.setText(texts);
                }
            });
        }
    }

    /**
     * Applies the detected-state colors and alphas to both outline views on the UI thread. The two
     * icon arguments are not applied here.
     */
    private void setOutlineColors(int lightIcon, int smileIcon, int faceOutlineColor, float faceOutlineColorAlpha, int borderOutlineColor, float borderOutlineColorAlpha) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                faceOutlineView.setColorFilter(faceOutlineColor);
                faceOutlineView.setAlpha(faceOutlineColorAlpha);
                faceOutlineBorderView.setColorFilter(borderOutlineColor);
                faceOutlineBorderView.setAlpha(borderOutlineColorAlpha);
            }
        });
    }

    /**
     * The animation replaces the inner outline image, showing each id for progressBarDelay ms.
     * AnimationDrawable loops unless set to one-shot.
     */
    private void playFaceFrames() {
        if (!progressImageIds.isEmpty() && progressImageIds.size() > 0) {
            AnimationDrawable progressAnimation = new AnimationDrawable();
            for(int img : progressImageIds) {
                progressAnimation.addFrame(getResources().getDrawable(img), progressBarDelay);
            }
            faceOutlineView.setImageDrawable(progressAnimation);
            progressAnimation.start();
        }
    }

    /**
     * Example: 24 dp at density 3.0 gives 72 px.
     */
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * The delay is given in seconds; 60 becomes a 60000 ms countdown that ticks each second.
     */
    private void startCountDown(int manualCaptureTime) {

        countDownTimer = new CountDownTimer(manualCaptureTime*1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                Log.d("FACE_DETECT", "Timer:: init seconds remaining: " + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                Log.d("FACE_DETECT", "Timer:: init done!");
                // Only the flag is set. The button appears on the next frame that has a face, or
                // when the camera is switched.
                manualCaptureReady = true;
                cancelCountDown();
            }
        }.start();

    }

    private void cancelCountDown() {
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Maps the currentDirection codes to the names used in the capture metadata. Any other value
     * gives an empty string.
     */
    private String directionName(int direction) {
        if (1 == direction)
            return "Left";
        else if (2 == direction)
            return "Right";
        else if (3 == direction)
            return "Up";
        else if (4 == direction)
            return "Down";
        else
            return "";
    }

    // Labels are currently used unchanged
    private String formatMessage(String message) {
        return message;
    }

}
