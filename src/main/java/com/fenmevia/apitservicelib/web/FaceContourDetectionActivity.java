/*
 * Runs a full-screen face capture screen that asks the user to turn left or right, or to move up
 * or down, as a movement challenge. onCreate reads configuration from the launch intent's bundle,
 * then loads the labels, binds and styles the views, and builds a CameraSource that feeds a
 * CameraSourcePreview and a GraphicOverlay. onResume starts the preview and loads OpenCV; onPause
 * stops both the preview and the arrow animation. The movement checks compare parsed X/Y deltas
 * against a stored baseline. Success either opens FaceImagePreviewActivity or stores the result
 * directly, and failure sets shared WebConstants flags and finishes. OpenCV and Canvas helpers
 * grey out the area around a face or draw the tinted outline onto a bitmap.
 */
package com.fenmevia.apitservicelib.web;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.os.Bundle;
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

import androidx.core.content.ContextCompat;

import com.fenmevia.acquisitionapp.imageprocessing.ImageUtilsOld;
import com.fenmevia.apitservicelib.R;
import com.fenmevia.graphics.CameraUtils2;
import com.fenmevia.facedetection.mlkit.CameraSource;
import com.fenmevia.facedetection.mlkit.CameraSourcePreview;
import com.fenmevia.facedetection.mlkit.GraphicOverlay;
import com.fenmevia.appit.utils.BitmapUtils;
import com.fenmevia.appit.utils.CommonUtils;
import com.fenmevia.appit.utils.LogUtils;
import com.fenmevia.appit.utils.StringUtil;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.client.ImageProcessingSDK1;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Random;
import java.util.TimerTask;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;
import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.Rect;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

/**
 * Each instance handles one capture attempt. Its fields fall into three groups: configuration
 * filled by getIntentValues, views bound in initializeActivity, and per-attempt state that
 * resetResultCalculationValues and the camera switch clear.
 */
public class FaceContourDetectionActivity extends Activity {

    private static final String TAG = "FaceContourDetectionActivity";
    /**
     * Key of the Bundle extra that holds all the configuration. getIntentValues needs it to be
     * present, and the same key passes the bundle on to the preview activity.
     */
    public static final String FACE_DETECTION_BUNDLE = "FACE_DETECTION_BUNDLE";
    public static final String LEFT_DELTA = "LEFT_DELTA";
    public static final String RIGHT_DELTA = "RIGHT_DELTA";
    public static final String UP_DELTA = "UP_DELTA";
    public static final String DOWN_DELTA = "DOWN_DELTA";
    public static final String LIGHT_THRESHOLD = "LIGHT_THRESHOLD";
    public static final String GLARE_THRESHOLD = "GLARE_THRESHOLD";
    public static final String FOCUS_THRESHOLD = "FOCUS_THRESHOLD";
    public static final String SMILE_THRESHOLD = "SMILE_THRESHOLD";
    public static final String FACE_HEIGHT_THRESHOLD = "FACE_HEIGHT_THRESHOLD";
    public static final String LAUNCH_FRONT_CAMERA = "LAUNCH_FRONT_CAMERA";
    public static final String SHOW_PREVIEW_SCREEN = "SHOW_PREVIEW_SCREEN";
    public static final String FACE_OUTLINE_COLOR = "FACE_OUTLINE_COLOR";
    public static final String FACE_OUTLINE_COLOR_ALPHA = "FACE_OUTLINE_COLOR_ALPHA";
    /**
     * Here and in the DETECTED_OUTSIDE_ keys, the string value differs from the constant's name.
     * Callers must put values under the constant itself, not under a string spelled like its name.
     */
    public static final String DETECTED_FACE_OUTLINE_COLOR = "DetectedFaceOutlineColor";
    public static final String DETECTED_FACE_OUTLINE_COLOR_ALPHA = "DetectedFaceOutlineColorAlpha";
    public static final String OUTSIDE_FACE_OUTLINE_COLOR_ALPHA = "OUTSIDE_FACE_OUTLINE_COLOR_ALPHA";
    public static final String DETECTED_OUTSIDE_FACE_OUTLINE_COLOR_ALPHA = "OutsideDetectedColorOfFaceOutlineAlpha";
    public static final String OUTSIDE_FACE_OUTLINE_COLOR = "OUTSIDE_FACE_OUTLINE_COLOR";
    public static final String DETECTED_OUTSIDE_FACE_OUTLINE_COLOR = "OutsideDetectedColorOfFaceOutline";
    public static final String ALLOW_BOTH_CAMERA = "ALLOW_BOTH_CAMERA";
    public static final String FACE_CONTOURS = "FACE_CONTOURS";    
    public static final String TYPEFACE_TYPE = "TYPEFACE_TYPE";
    public static final String TYPEFACE_STYLE = "TYPEFACE_STYLE";
    /**
     * Extra name under which imageCaptureConfig is passed, as its toString() text, to the preview
     * activity.
     */
    public static final String IMAGE_CONFIG_DATA = "IMAGE_CONFIG_DATA";


    private ImageView lightHintImgView, smileHintImgView, lightHintHeaderImgView, smileHintHeaderImgView, lightHintFooterImgView, smileHintFooterImgView, titleImageImgView, titleImageHeaderImgView, titleImageFooterImgView;
    private TextView thresholdText;
    private ImageView testAnimation, testAnimation_l, testAnimation_r, testAnimation_u, testAnimation_d;
    private FaceView faceView;
    private ImageButton backButton, btnCamSwitch;
    private ImageView faceOutlineImgView, faceOutlineBorderImgView;
    /**
     * These are static, so the size measured by the latest onCreate stays visible to any class
     * that reads them, even after this activity has gone.
     */
    public static int displayWidth, displayHeight;

    /**
     * Shared phase flag for the arrow jiggle. Each move* helper sets it, and the animation
     * runnable reads it to choose the next of two margin positions, whichever arrow is moving.
     */
    private boolean isCheckArrow = true;

    private CameraSource cameraSource = null;
    private CameraSourcePreview preview;
    private GraphicOverlay graphicOverlay;
    private Rect faceRect;
    /**
     * Text of the toast shown when OpenCV fails to load. initializeLabels replaces this empty
     * default.
     */
    private String camera_error = "";
    private RelativeLayout faceDetectionBaseView;
    private double screenSize = 0;
    /**
     * These are static and not final, so a change made here affects every instance of this
     * activity in the process.
     */
    private static int DETECT_FACE_INSIDE_FACE_OUTLINE_HEIGHT_PER = 40;
    private static int DETECT_FACE_INSIDE_FACE_OUTLINE_WIDTH_PER = 40;
    /**
     * Percent of the base view's right and bottom edges used as padding around the face outline.
     * At 0 the outline fills the measured bounds.
     */
    private static int FACE_OUTLINE_PADDING = 0;
    private static int FD_X_START_POINT_ACCRD_TO_PADDING = 5;
    private static int FD_Y_START_POINT_ACCRD_TO_PADDING = 10;

    private Vector<Mat> channels = new Vector<>();
    private Bundle faceBundle;
    /**
     * Defaults that stay in place when the bundle has no matching LIGHT_, FOCUS_, GLARE_ or
     * SMILE_THRESHOLD entry.
     */
    private int low_light_threshold = 60;
    private int focus_threshold = 20;
    private int glare_threshold = 5;
    private int smile_width_percentage_threshold = 15;
    private boolean launch_front_camera = true;
    private boolean show_preview_screen = true;
    /**
     * Colours are six-digit hex strings without a '#'. initializeActivity adds the '#' and parses
     * each one into the int fields below; if parsing fails, that int keeps its earlier value,
     * which is 0 on first use.
     */
    private String face_outline_color = "FFAD36";
    private String detected_face_outline_color = "6EB24C"; 
    private String outside_face_outline_color = "6EB24C";
	private String outside_detected_face_outline_color = "487D95";
    private String back_button_color = "FFAD36";
    private String text_label_color = "FFFFFF";
    private String header_text_label_color = "FFFFFF";

    private String header_font_size = "";
    private String text_font_size = "";

    private int faceOutlineColor;
    private int detectedFaceOutlineColor;
    private int outsideFaceOutlineColor;
    private int detectedFaceOutsideOutlineColor;
    
    /**
     * View alphas in the range 0 to 1. drawResourcesOnBitmap multiplies the outline alphas by 255
     * for Paint, so 0.5 becomes 127.
     */
    private float face_outline_color_alpha = 1f;
    private float detected_face_outline_color_alpha = 1f;
    private float outside_face_outline_color_alpha = 1f;
	private float outside_detected_face_outline_color_alpha = 1f;
    private float back_button_color_alpha = 1f;
    private float text_label_alpha = 1f;
    private float header_text_label_alpha = 1f;


    /**
     * Each running counter has a max limit next to it. resetResultCalculationValues zeroes the
     * face-not-detected, camera-movement and face-movement counters, and the limits never change.
     */
    private int continuousLowLightDetectedCounter = 0;
    private int maxLowLightDetectionCounter = 5;

    private int continuosFaceNotDetectedCounter = 0;
    private int maxFaceNotDetectedCounter = 10;

    private int continuosCameraMovementCounter = 0;
    private int maxCameraMovementCounter = 3;

    private int continuosFaceMovementCounter = 0;
    private int maxFaceMovementCounter = 3;

    private boolean isFrameProcessing;
    private double secondFrameFaceHeightPercentage = 0;
    private double secondFrameFacePosition = 0;
    private float secondFrameSmilingProbability = 0;
    private float secondFrameMouthPercentage = 0;


    private int allComponentDetectionCounter = 0;

    private static boolean firebaseDetectorRunning = false;
    private double smile_DifferencePercentage = 0;
    private double camera_MovementPercentage = 0;
    private double face_MovementPercentage = 0;
    private int goodFaceDetectedCounter = 0;
    /**
     * Both thresholds are percentages, so 4.0 means a change of four percent.
     */
    private double face_height_diff_percentage_threshold = 4.0; //percentage
    private double face_movement_percentage_threshold = 4.0; //percentage

    private boolean resultFrameCaptured = false;


    private String too_much_glare_face_capture;
    private String light;
    private String focus;
    private String smile;
    private String out_of_focus_fc_detect;
    private String subject_is_too_dark_fc_detect;
    private String move_camera_closer_to_your_face;
    private String camera_movement_fc_detect;
    private String smile_please;
    private String face_detected;
    private String keep_face_steady;

    private String page_title_face_detection;

    private AlertDialog faceAPIErrorDialog;
    private float lightSensorValue;

    /**
     * sendResponseToCaller sets this once a result is being delivered, and nothing in this class
     * clears it afterwards.
     */
    private boolean stopProcessing = false;
    private boolean isLabelVisible = false;

    private boolean allow_both_camera = false;

    private int actualImageHeight = 0;
    private int actualImageWidth = 0;
    /**
     * When true, the vertical outline padding comes from the view's height instead of reusing the
     * horizontal padding.
     */
    private boolean isPaddingWithAspectRatio = true;

    /**
     * onResume allocates this only after OpenCV loads; if loading fails it stays null.
     */
    private Mat matCameraFrame;

    private int backButtonColor = 0;
    private int textLabelColor = 0;
    /**
     * Starts empty and reaches the preview activity as a string. No code in this class adds
     * entries to it.
     */
    private JSONObject imageCaptureConfig = new JSONObject();


    public int initialWidth = 0;
    public int initialHeight = 0;

    /**
     * Movement thresholds, in the units of the deltas given to the check methods. Left and right
     * apply to X, up and down to Y, and getIntentValues may replace any of them.
     */
    public int leftDelta = 30;
    public int rightDelta = 30;
    public int upDelta = 8;
    public int downDelta = 12;

    public int frameDeltaX = 0;
    public int frameDeltaY = 0;
    /**
     * Codes for the four challenges. generateRandomTest sets currentTest to a value from 1 to 4,
     * and 0 means no test has been chosen yet. The check methods compare against the literals 1 to
     * 4 directly.
     */
    public int leftT = 1;
    public int rightT = 2;
    public int upT = 3;
    public int downT = 4;
    public int currentTest = 0;

    /**
     * Baseline X and Y deltas. Both check methods subtract these from the current values.
     */
    public float initialDeltaX = 0.0f;
    public float initialDeltaY = 0.0f;
    /**
     * Absolute distance from the baseline along the tested axis, written by each check call. For
     * example, it is 15 when X moves from a baseline of 5 to -10.
     */
    private float turnDifference;

    private boolean testResult = false;
    private boolean testInProgress = false;
    private boolean timerStarted = false;

    /**
     * The camera switch, resetResultCalculationValues and TestResetTimerTask clear this so that a
     * new baseline can be taken.
     */
    boolean initialFrameCaptured = false;

    int numberOfFrames = 0;

    /**
     * updateStatus writes text only while this is above 3, and it resets the counter to 0 each
     * time it writes.
     */
    int updateStatusFrameCounter = 0;

    /**
     * These start at -1 and appear in the debug text exactly as stored until something assigns
     * them.
     */
    private int faceLight = -1;
    private int faceFocus = -1;
    private int faceGlare = -1;

    private String turn_left;
    private String turn_right;
    private String move_up;
    private String move_down;
    private String look_straight;

    private int focusScore = 0;

    /**
     * True while the front camera is active. For a left or right request, showTestStatus and the
     * animation pick the opposite arrow when the back camera is in use.
     */
    private boolean currentCameraFront = false;

    /**
     * Created together with the activity object, so it posts to that thread's looper. All arrow
     * animation runnables go through it, and stopAnimatingTurnArrow clears everything queued on
     * it.
     */
    private Handler updatedTurnMovementHandler = new Handler();
    private Runnable updatedTurnMovementRunnable;

    private boolean isFaceDetected;
    private boolean middleFrameTestResult;

    private Bitmap secondFrameBitmapImage;


    private String typeFaceType = "DEFAULT";
    private String headerTypeFaceType = "DEFAULT";
    private int typeFaceStyle = 0;
    private int headerTypeFaceStyle = 0;
    private int headerTextLabelColor = 0;
    private boolean faceTitleTop = true;
    private boolean faceHintMessageTop = false;
    private boolean faceHintIconTop = true;
    private boolean faceTitleImageTop = true;

    private TextView titleLabel;
    private TextView fdHintMessage;


    private TextView headerTextView1;
    private TextView headerTextView2;
    private TextView headerTextView3;
    private TextView footerTextView1;
    private TextView footerTextView2;

    /**
     * Defaults copied from ImageProcessingSDK1 when this object is constructed. getIntentValues
     * may override them from the bundle.
     */
    private boolean faceTitleHide = ImageProcessingSDK1.hideFaceTitle;
    private boolean faceHintMessageHide = ImageProcessingSDK1.hideFacehintMsg;

    /**
     * Read from the bundle, with "All" used when the key is absent.
     */
    private String faceContours;


    /**
     * The steps must run in this order. Intent values come first because their colours and flags
     * feed initializeActivity. initializeActivity comes before createCameraSource because it binds
     * btnCamSwitch and may switch off launch_front_camera, and createCameraSource uses both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks detection as running and clears the shared result string at the start, so other
        // code does not see data left over from an earlier run.
        WebConstants.isFaceDetectionActive = true;
        WebConstants.FACE_DETECTION_DATA = "";
        Idm.setActivity(FaceContourDetectionActivity.this, true);
        // Keeps the screen on and hides the status bar while the camera runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.face_contour_detection_activity_layout_old);

        getIntentValues();

        screenSize = CommonUtils.getDeviceScreenSize(this);
        LogUtils.printDebugLog(TAG, "Screen Size : " + screenSize);

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        displayWidth = metrics.widthPixels;
        displayHeight = metrics.heightPixels;
        // Compares height/width with 1.6. A 1920x1080 portrait display gives 1.78 and keeps the
        // default camera size, while 1024x768 gives 1.33 and requests 640x480. These CameraSource
        // fields are static, so the request carries over to later instances.
        if ((displayHeight/(float)displayWidth) < 1.6){
            CameraSource.requestedWidth = 640;
            CameraSource.requestedHeight = 480;
        }

        initializeLabels();
        initializeActivity();

        CommonUtils.getStartTime();

        // Looked up after initializeActivity; createCameraSource and startCameraSource use both
        // views. A missing view is only logged here.
        preview = (CameraSourcePreview) findViewById(R.id.firePreview);
        if (preview == null) {
            LogUtils.printDebugLog(TAG, "Preview is null");
        }
        graphicOverlay = (GraphicOverlay) findViewById(R.id.fireFaceOverlay);
        if (graphicOverlay == null) {
            LogUtils.printDebugLog(TAG, "graphicOverlay is null");
        }

        createCameraSource();
    }
    /**
     * Tries Float.parseFloat first, which uses a dot as the decimal mark. On failure it falls back
     * to a Spanish number format, where the comma is the decimal mark, so "12,5" gives 12.5. If
     * both parses fail, including for null, the result is 0.
     */
    private float parseFloat(final String f) {
        float i = 0.0f;
        try {
            i = Float.parseFloat(f);
        } catch (Exception e) {
            try {
                final NumberFormat nf = NumberFormat.getInstance(Locale.forLanguageTag("es"));
                i = nf.parse(f).floatValue();
            } catch (Exception exx) {
            }
        }
        return i;
    }







    /**
     * Scales the image by the given factors, converts it to full-range HSV (8-bit hue spread over
     * 0 to 255) and splits it into three single-channel Mats. For example, a scale of 0.25 turns
     * 1280x720 into 320x180. The returned channels belong to the caller.
     */
    private Vector<Mat> getChannels(Mat im, double scaleX, double scaleY) {
        Mat smallImage = new Mat();
        Mat rgbImage = new Mat();
        Vector<Mat> channels = new Vector<>();
        Imgproc.resize(im, smallImage, new Size(), scaleX, scaleY, Imgproc.INTER_LINEAR);
        // The input Mat is released here, so callers must not use it after this call.
        ImageUtilsOld.releaseMat(im);
        Imgproc.cvtColor(smallImage, rgbImage, Imgproc.COLOR_RGB2HSV_FULL);
        ImageUtilsOld.releaseMat(smallImage);
        Core.split(rgbImage, channels);
        ImageUtilsOld.releaseMat(rgbImage);
        return channels;
    }



    /**
     * Shows the instruction and a tinted arrow for tests 1 to 4, then starts that arrow's jiggle
     * animation. Any other value only stops the old animation and starts a runnable that moves
     * nothing.
     */
    private void showTestStatus(int test) {

        // Stopping first removes any earlier runnable, so only one arrow animates at a time.
        stopAnimatingTurnArrow();

        DisplayMetrics displayMetrics =getApplicationContext().getResources().getDisplayMetrics();
        // Converts 25 dp to pixels; at a density of 2.75 this gives 68 px after truncation.
        int padding = (int) (25 * displayMetrics.density);

        if (1 == test) {
            updateStatus(turn_left);
            // With the front camera, a left request shows the left arrow; with the back camera, it
            // shows the right arrow. Test 2 does the reverse.
            if (currentCameraFront) {
                testAnimation_l.setImageDrawable(ContextCompat.getDrawable(FaceContourDetectionActivity.this, R.drawable.arrow_left));
                testAnimation_l.setColorFilter(faceOutlineColor);
                testAnimation_l.setAlpha(face_outline_color_alpha);
                testAnimation_l.setVisibility(View.VISIBLE);
            } else {
                testAnimation_r.setImageDrawable(ContextCompat.getDrawable(FaceContourDetectionActivity.this, R.drawable.arrow_right));
                testAnimation_r.setColorFilter(faceOutlineColor);
                testAnimation_r.setAlpha(face_outline_color_alpha);
                testAnimation_r.setVisibility(View.VISIBLE);
            }
        } else if (2 == test) {
            updateStatus(turn_right);
            if (currentCameraFront) {
                testAnimation_r.setImageDrawable(ContextCompat.getDrawable(FaceContourDetectionActivity.this, R.drawable.arrow_right));
                testAnimation_r.setColorFilter(faceOutlineColor);
                testAnimation_r.setAlpha(face_outline_color_alpha);
                testAnimation_r.setVisibility(View.VISIBLE);
            } else {
                testAnimation_l.setImageDrawable(ContextCompat.getDrawable(FaceContourDetectionActivity.this, R.drawable.arrow_left));
                testAnimation_l.setColorFilter(faceOutlineColor);
                testAnimation_l.setAlpha(face_outline_color_alpha);
                testAnimation_l.setVisibility(View.VISIBLE);
            }
        } else if (3 == test) {
            updateStatus(move_up);
            testAnimation_u.setImageDrawable(ContextCompat.getDrawable(FaceContourDetectionActivity.this, R.drawable.arrow_up));
            testAnimation_u.setColorFilter(faceOutlineColor);
            testAnimation_u.setAlpha(face_outline_color_alpha);
            // Top padding pushes the up arrow's image down inside its view. The down arrow gets
            // the same padding at its bottom instead.
            testAnimation_u.setPadding(0, padding, 0, 0);
            testAnimation_u.setVisibility(View.VISIBLE);
        } else if (4 == test) {
            updateStatus(move_down);
            testAnimation_d.setImageDrawable(ContextCompat.getDrawable(FaceContourDetectionActivity.this, R.drawable.arrow_down));
            testAnimation_d.setColorFilter(faceOutlineColor);
            testAnimation_d.setAlpha(face_outline_color_alpha);
            testAnimation_d.setPadding(0, 0, 0, padding);
            testAnimation_d.setVisibility(View.VISIBLE);
        }

        setAnimationForArrow(test);
    }


    /**
     * The eight move* helpers each set one arrow's margins to one of two fixed 20 px offsets,
     * given in raw pixels, and record the position in isCheckArrow: true for the first offset,
     * false for the second. Alternating them every 200 ms makes the arrow jiggle. Each arrow's
     * parent must be a FrameLayout for the cast to hold.
     */
    private void moveLeftForRightArrow() {

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) testAnimation_r.getLayoutParams();
        int marginLeft = 0;
        int marginRight = 20;
        int marginTop = 0;
        int marginBottom = 0;
        params.setMargins(marginLeft, marginTop, marginRight, marginBottom);

        testAnimation_r.setLayoutParams(params);
        isCheckArrow = true;

    }

    /**
     * Second position of the right arrow. Setting isCheckArrow to false makes the next tick move
     * the arrow back.
     */
    private void moveRightForRightArrow() {

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) testAnimation_r.getLayoutParams();
        int marginLeft = 20;
        int marginRight = 0;
        int marginTop = 0;
        int marginBottom = 0;
        params.setMargins(marginLeft, marginTop, marginRight, marginBottom);

        testAnimation_r.setLayoutParams(params);
        isCheckArrow = false;

    }
    
   
    private void moveLeftForLeftArrow() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) testAnimation_l.getLayoutParams();
        int marginLeft = 0;
        int marginRight = 20;
        int marginTop = 0;
        int marginBottom = 0;
        params.setMargins(marginLeft, marginTop, marginRight, marginBottom);

        testAnimation_l.setLayoutParams(params);
        isCheckArrow =  true;

    }

    /**
     * Second position of the left arrow, a 20 px left margin; the next tick returns it to the
     * first position.
     */
    private void moveRightForLeftArrow() {

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) testAnimation_l.getLayoutParams();
        int marginLeft = 20;
        int marginRight = 0;
        int marginTop = 0;
        int marginBottom = 0;
        params.setMargins(marginLeft, marginTop, marginRight, marginBottom);

        testAnimation_l.setLayoutParams(params);
        isCheckArrow = false;

    }

    private void moveTopForTopArrow() {

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) testAnimation_u.getLayoutParams();
        int marginLeft = 0;
        int marginRight = 0;
        int marginTop = 0;
        int marginBottom = 20;
        params.setMargins(marginLeft, marginTop, marginRight, marginBottom);

        testAnimation_u.setLayoutParams(params);
        isCheckArrow = true;

    }

    /**
     * Second position of the up arrow, a 20 px top margin.
     */
    private void moveBottomForTopArrow() {

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) testAnimation_u.getLayoutParams();
        int marginLeft = 0;
        int marginRight = 0;
        int marginTop = 20;
        int marginBottom = 0;
        params.setMargins(marginLeft, marginTop, marginRight, marginBottom);

        testAnimation_u.setLayoutParams(params);
        isCheckArrow = false;

    }

    private void moveTopForBottomArrow() {

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) testAnimation_d.getLayoutParams();
        int marginLeft = 0;
        int marginRight = 0;
        int marginTop = 0;
        int marginBottom = 20;
        params.setMargins(marginLeft, marginTop, marginRight, marginBottom);

        testAnimation_d.setLayoutParams(params);
        isCheckArrow = true;

    }



    /**
     * Second position of the down arrow, a 20 px top margin.
     */
    private void moveBottomForBottomArrow() {

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) testAnimation_d.getLayoutParams();
        int marginLeft = 0;
        int marginRight = 0;
        int marginTop = 20;
        int marginBottom = 0;
        params.setMargins(marginLeft, marginTop, marginRight, marginBottom);

        testAnimation_d.setLayoutParams(params);
        isCheckArrow = false;

    }

    /**
     * Picks one of the four challenges with equal chance: nextInt(4) returns 0 to 3, and adding 1
     * shifts that to 1 to 4.
     */
    private void generateRandomTest() {
        Random rand = new Random();
        currentTest = rand.nextInt(4) + 1;
        showTestStatus(currentTest);

    }


    /**
     * Halfway check. It passes only while the movement from the baseline lies strictly between 35%
     * and 70% of the configured delta, in the requested direction. With leftDelta 30 the X change
     * must fall between -21 and -10.5, so a baseline of 5 and a current value of -10 (a change of
     * -15) passes.
     */
    private boolean checkMiddleFrameTestResult(String delX, String delY) {
        float dX = parseFloat(delX);
        float dY = parseFloat(delY);
        boolean result = false;
        float temp = 0;
        if (1 == currentTest) {
            LogUtils.printDebugLog(TAG, "FACE : checkTestResult : LEFT X " + dX + initialDeltaX);
            temp = dX - initialDeltaX;
            if (temp < (-leftDelta * 0.35f) && temp > (-leftDelta * 0.70f)) {
                result = true;
            }
        } else if (2 == currentTest) {
            LogUtils.printDebugLog(TAG, "FACE : checkTestResult : RIGHT X " + dX + initialDeltaX);
            temp = dX - initialDeltaX;
            // Right and up expect a positive change, while left and down expect a negative one.
            if (temp > (rightDelta * 0.35f) && temp < (rightDelta * 0.70f)) {
                result = true;
            }
        } else if (3 == currentTest) {
            LogUtils.printDebugLog(TAG, "FACE : checkTestResult : UP Y " + dY + initialDeltaY);
            temp = dY - initialDeltaY;
            if (temp > (upDelta * 0.35f) && temp < (upDelta * 0.70f)) {
                result = true;
            }
        } else if (4 == currentTest) {
            LogUtils.printDebugLog(TAG, "FACE : checkTestResult : DOWN Y " + dY + initialDeltaY);
            temp = dY - initialDeltaY;
            if (temp < (-downDelta * 0.35f) && temp > (-downDelta * 0.70f)) {
                result = true;
            }
        }
        // Written even when no test matches; in that case temp stays 0.
        turnDifference = Math.abs(temp);
        return result;
    }


    /**
     * Final check: passes once the change goes past the full delta. With upDelta 8 and a baseline
     * of 2, dY 11 passes (a change of 9), but dY 10 fails, since a change of exactly 8 is not
     * above 8.
     */
    private boolean checkTestResult(String delX, String delY) {
        float dX = parseFloat(delX);
        float dY = parseFloat(delY);
        boolean result = false;
        float temp = 0;
        if (1 == currentTest) {
            LogUtils.printDebugLog(TAG, "FACE : checkTestResult : LEFT X " + dX + initialDeltaX);
            temp = dX - initialDeltaX;
            if (temp < -leftDelta) {
                result = true;
            }
        } else if (2 == currentTest) {
            LogUtils.printDebugLog(TAG, "FACE : checkTestResult : RIGHT X " + dX + initialDeltaX);
            temp = dX - initialDeltaX;
            if (temp > rightDelta) {
                result = true;
            }
        } else if (3 == currentTest) {
            LogUtils.printDebugLog(TAG, "FACE : checkTestResult : UP Y " + dY + initialDeltaY);
            temp = dY - initialDeltaY;
            if (temp > upDelta) {
                result = true;
            }
        } else if (4 == currentTest) {
            LogUtils.printDebugLog(TAG, "FACE : checkTestResult : DOWN Y " + dY + initialDeltaY);
            temp = dY - initialDeltaY;
            if (temp < -downDelta) {
                result = true;
            }
        }
        turnDifference = Math.abs(temp);
        return result;
    }

    /**
     * Creates the camera source facing the front or back camera as configured.
     */
    private void createCameraSource() {
        // Builds at most one source per activity. initializeActivity must already have run, so
        // that btnCamSwitch is bound and launch_front_camera reflects whether a front camera
        // exists.
        if (cameraSource == null) {
            cameraSource = new CameraSource(this, graphicOverlay);
            if (launch_front_camera) {
                cameraSource.setFacing(Camera.CameraInfo.CAMERA_FACING_FRONT);
                btnCamSwitch.setImageResource(R.drawable.cam_switch_front);
                currentCameraFront = true;
            } else {
                cameraSource.setFacing(Camera.CameraInfo.CAMERA_FACING_BACK);
                btnCamSwitch.setImageResource(R.drawable.cam_switch_back);
                currentCameraFront = false;

            }
        }
    }

    /**
     * Starts the camera preview.
     */
    private void startCameraSource() {
        // Does nothing without a source. If starting fails, the source is released and set to
        // null. Only onCreate creates one, so the camera stays off until the activity is
        // recreated.
        if (cameraSource != null) {
            try {
                if (preview == null) {
                    LogUtils.printDebugLog(TAG, "resume: Preview is null");
                }
                if (graphicOverlay == null) {
                    LogUtils.printDebugLog(TAG, "resume: graphOverlay is null");
                }
                preview.start(cameraSource, graphicOverlay);
            } catch (IOException e) {
                LogUtils.printErrorLog(TAG, "Unable to start camera source.");
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restarts the preview on every resume, because onPause stops it.
        startCameraSource();
        try {
            // initDebug loads OpenCV's native code, and matCameraFrame is allocated only when that
            // succeeds. Catching Throwable means link errors also end in the camera error toast.
            if (OpenCVLoader.initDebug()) {
                matCameraFrame = new Mat();
            }
        } catch (Throwable e) {
            LogUtils.printErrorLog(TAG, "FaceContourDetectionActivity.onResume exc : " + e);
            Toast.makeText(this, camera_error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the preview and the arrow loop while the screen is hidden; onResume restarts the
        // preview.
        preview.stop();
        stopAnimatingTurnArrow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The camera is released only when the activity is destroyed, so it is kept across pause
        // and resume.
        if (cameraSource != null) {
            cameraSource.release();
        }
    }

    /**
     * The system back key is ignored. The on-screen back button is the only way out, and it
     * reports failure.
     */
    @Override
    public void onBackPressed() {
        // Do nothing
    }

    /**
     * Binds the views and applies the configuration. It must run after getIntentValues and before
     * createCameraSource. The outline overlay needs the base view's measured bounds, so it is
     * posted to run after layout.
     */
    public void initializeActivity() {

        // If a front-camera launch was asked for but the device has no front camera, the back
        // camera is used instead. The switch button is offered only when both cameras exist.
        if (launch_front_camera) {
            if (CameraUtils2.findFrontCamera() == -1) {
                launch_front_camera = false;
            }
        }

        if (allow_both_camera) {
            if (CameraUtils2.findFrontCamera() == -1 || CameraUtils2.findBackCamera() == -1) {
                allow_both_camera = false;
            }
        }

        // Each colour is parsed in its own try block, so a bad value only leaves its own int
        // unchanged and is logged.
        try {
            if (!StringUtil.isEmpty(face_outline_color))
                faceOutlineColor = Color.parseColor("#" + face_outline_color);
        } catch (Exception e) {
            LogUtils.printDebugLog(TAG, "Unable to parse face_outline_color " + e);
        }

        try {
            if (!StringUtil.isEmpty(detected_face_outline_color))
                detectedFaceOutlineColor = Color.parseColor("#" + detected_face_outline_color);
        } catch (Exception e) {
            LogUtils.printDebugLog(TAG, "Unable to parse detected_face_outline_color " + e);
        }

        try {
            if (!StringUtil.isEmpty(outside_face_outline_color))
                outsideFaceOutlineColor = Color.parseColor("#" + outside_face_outline_color);
        } catch (Exception e) {
            LogUtils.printDebugLog(TAG, "Unable to parse outside_face_outline_color " + e);
        }
        try {
            if (!StringUtil.isEmpty(outside_face_outline_color))
                detectedFaceOutsideOutlineColor = Color.parseColor("#" + outside_detected_face_outline_color);
        } catch (Exception e) {
            LogUtils.printDebugLog(TAG, "Unable to parse detected_outside_face_outline_color " + e);
        }

        try {
            if (!StringUtil.isEmpty(back_button_color))
                backButtonColor = Color.parseColor("#" + back_button_color);
        } catch (Exception e) {
            LogUtils.printDebugLog(TAG, "Unable to parse back_button_color " + e);
        }


        try {
            if (!StringUtil.isEmpty(text_label_color))
                textLabelColor = Color.parseColor("#" + text_label_color);
        } catch (Exception e) {
            LogUtils.printDebugLog(TAG, "Unable to parse text_label_color " + e);

        }


        try {
            if (!StringUtil.isEmpty(header_text_label_color))
                headerTextLabelColor = Color.parseColor("#" + header_text_label_color);
        } catch (Exception e) {
            LogUtils.printDebugLog(TAG, "Unable to parse text_label_color " + e);

        }

        faceDetectionBaseView = (RelativeLayout) findViewById(R.id.face_detection_baseview);
        faceView = (FaceView) findViewById(R.id.faceView);
        thresholdText = (TextView) findViewById(R.id.threshold);
        lightHintHeaderImgView = (ImageView) findViewById(R.id.light_hint_imgview);
        smileHintHeaderImgView = (ImageView) findViewById(R.id.smile_hint_imgview);
        lightHintFooterImgView = (ImageView) findViewById(R.id.light_hint_imgview_footer);
        smileHintFooterImgView = (ImageView) findViewById(R.id.smile_hint_imgview_footer);
        backButton = (ImageButton) findViewById(R.id.back_img_button);
        btnCamSwitch = (ImageButton) findViewById(R.id.camera_switch);
        // Both outline views are created in code rather than taken from the layout; the posted
        // block below adds them to the base view.
        faceOutlineImgView = new ImageView(this);
        faceOutlineBorderImgView = new ImageView(this);

        headerTextView1 = (TextView) findViewById(R.id.header_text_1);
        headerTextView2 = (TextView) findViewById(R.id.header_text_2);
        headerTextView3 = (TextView) findViewById(R.id.header_text_3);
        footerTextView1 = (TextView) findViewById(R.id.footer_text_1);
        footerTextView2 = (TextView) findViewById(R.id.footer_text_2);

        titleImageHeaderImgView = (ImageView) findViewById(R.id.page_title_image_header);
        titleImageFooterImgView = (ImageView) findViewById(R.id.page_title_image_footer);

        testAnimation = (ImageView) findViewById(R.id.test_animation);
        testAnimation_l = (ImageView) findViewById(R.id.test_animation_l);
        testAnimation_r = (ImageView) findViewById(R.id.test_animation_r);
        testAnimation_u = (ImageView) findViewById(R.id.test_animation_u);
        testAnimation_d = (ImageView) findViewById(R.id.test_animation_d);

        // Each alignment flag picks either the header or the footer copy of a view; the copy not
        // picked keeps its layout state.
        titleLabel = faceTitleTop ? headerTextView1 : footerTextView1;
        fdHintMessage = faceHintMessageTop ? headerTextView2 : footerTextView2;

        lightHintImgView = faceHintIconTop ? lightHintHeaderImgView : lightHintFooterImgView;
        smileHintImgView = faceHintIconTop ? smileHintHeaderImgView : smileHintFooterImgView;


        titleImageImgView = faceTitleImageTop ? titleImageHeaderImgView : titleImageFooterImgView;

        if (faceTitleHide) {
            titleLabel.setVisibility(View.GONE);
        } else {
            if (titleLabel.getVisibility() != View.VISIBLE) {
                titleLabel.setVisibility(View.VISIBLE);
            }
        }
        
        if (faceHintMessageHide) {
            fdHintMessage.setVisibility(View.GONE);
        } else {
            if (fdHintMessage.getVisibility() != View.VISIBLE) {
                fdHintMessage.setVisibility(View.VISIBLE);
            }
        }


        // Maps the type name, ignoring case, to a built-in Typeface. Any other name, including the
        // default "DEFAULT", gives Typeface.DEFAULT.
        Typeface typeFace = ("SANS_SERIF".equalsIgnoreCase(typeFaceType) ? Typeface.SANS_SERIF :
                ("SERIF".equalsIgnoreCase(typeFaceType) ? Typeface.SERIF :
                        ("MONOSPACE".equalsIgnoreCase(typeFaceType) ? Typeface.MONOSPACE :
                                ("DEFAULT_BOLD".equalsIgnoreCase(typeFaceType) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT))));

        Typeface headertypeFace = ("SANS_SERIF".equalsIgnoreCase(headerTypeFaceType) ? Typeface.SANS_SERIF :
                ("SERIF".equalsIgnoreCase(headerTypeFaceType) ? Typeface.SERIF :
                        ("MONOSPACE".equalsIgnoreCase(headerTypeFaceType) ? Typeface.MONOSPACE :
                                ("DEFAULT_BOLD".equalsIgnoreCase(headerTypeFaceType) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT))));

        // The title uses the header typeface and style; the hint message uses the text ones.
        titleLabel.setTypeface(headertypeFace, headerTypeFaceStyle);
        fdHintMessage.setTypeface(typeFace, typeFaceStyle);

        // Sizes arrive as strings and must be numeric for Float.valueOf. setTextSize treats the
        // number as sp.
        if (!StringUtil.isEmpty(header_font_size)) {
            float headerTextSize = Float.valueOf(header_font_size);
            titleLabel.setTextSize(headerTextSize);
        }

        if (!StringUtil.isEmpty(text_font_size)) {
            float HintMessageTextSize = Float.valueOf(text_font_size);
            fdHintMessage.setTextSize(HintMessageTextSize);
        }

        if (ImageProcessingSDK1.hideFacehintIcon) {
            lightHintImgView.setVisibility(View.GONE);
            smileHintImgView.setVisibility(View.GONE);
        } else {
            // The icons are made visible only when neither one is visible yet.
            if (lightHintImgView.getVisibility() != View.VISIBLE && smileHintImgView.getVisibility() != View.VISIBLE) {
                lightHintImgView.setVisibility(View.VISIBLE);
                smileHintImgView.setVisibility(View.VISIBLE);
            }
        }

        if (ImageProcessingSDK1.hideFacetitleImage) {
            titleImageImgView.setVisibility(View.GONE);
        } else {
            if (titleImageImgView.getVisibility() != View.VISIBLE) {
                titleImageImgView.setVisibility(View.VISIBLE);
            }
        }
        titleLabel.setText(this.page_title_face_detection);
        // The SDK's title image replaces the layout image only when the SDK has one set.
        if(ImageProcessingSDK1.getFdTitleImageBitmap() !=null ) {
            titleImageImgView.setImageBitmap(ImageProcessingSDK1.getFdTitleImageBitmap());
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitWithFailure();
            }
        });

        // The debug threshold text shows only in SDK debug mode. isLabelVisible stores that, so
        // updateDistanceValues can skip UI work otherwise.
        if (!ImageProcessingSDK1.isEnableDebug()) {
            thresholdText.setVisibility(View.GONE);
        }
        isLabelVisible = thresholdText.getVisibility() == View.VISIBLE;
        // Posted so it runs after layout, when getGlobalVisibleRect returns real bounds. The
        // outline and its border are then added on top of the base view with the same layout
        // params.
        faceDetectionBaseView.post(new Runnable() {
            @Override
            public void run() {
                android.graphics.Rect rectf = new android.graphics.Rect();
                faceDetectionBaseView.getGlobalVisibleRect(rectf);
                int left = rectf.left;
                int top = rectf.top;
                int right = rectf.right;
                int bottom = rectf.bottom;
                LogUtils.printDebugLog(TAG, "FACE : faceDetectionBaseView : left: " + left + " top: " + top + " right: " + right + " bottom: " + bottom);

                // Padding is a percent of the right and bottom edges. With right 1080, bottom 2200
                // and a padding of 10, integer math gives 108 and 220.
                int xPadding = right * FACE_OUTLINE_PADDING / 100;
                int yPadding = xPadding;
                if (isPaddingWithAspectRatio) {
                    yPadding = bottom * FACE_OUTLINE_PADDING / 100;
                }

                LogUtils.printDebugLog(TAG, "FACE : faceDetectionBaseView2 : " + " xPadding: " + xPadding + " yPadding: " + yPadding);

                // LayoutParams takes the width first, here the right edge minus both paddings,
                // then the height. With padding 0 and bounds ending at right 1080 and bottom 2200,
                // the outline is 1080x2200 and is placed at the view's left and top.
                int fixedHeightPx = right - 2 * xPadding;
                int fixedWidthPx = bottom - 2 * yPadding;
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(fixedHeightPx, fixedWidthPx);
                lp.setMargins(left + xPadding, top + yPadding, 0, 0); // Margins are (left, top, right, bottom)
                faceOutlineImgView.setImageDrawable(ContextCompat.getDrawable(FaceContourDetectionActivity.this, R.drawable.face_outline_black));
                faceOutlineImgView.setLayoutParams(lp);
                faceOutlineImgView.setColorFilter(faceOutlineColor);
                faceOutlineImgView.setAlpha(face_outline_color_alpha);
                // FIT_XY stretches the drawable to fill the box and ignores its aspect ratio.
                faceOutlineImgView.setScaleType(ImageView.ScaleType.FIT_XY);
                faceDetectionBaseView.addView(faceOutlineImgView);


                faceOutlineBorderImgView.setImageDrawable(ContextCompat.getDrawable(FaceContourDetectionActivity.this, R.drawable.face_outline_border_white));
                faceOutlineBorderImgView.setLayoutParams(lp);
                // The border starts with the outside colour; updateStatusIcon later changes the
                // colours and alphas of both views.
                faceOutlineBorderImgView.setColorFilter(outsideFaceOutlineColor);
                faceOutlineBorderImgView.setAlpha(outside_face_outline_color_alpha);
                faceOutlineBorderImgView.setScaleType(ImageView.ScaleType.FIT_XY);
                faceDetectionBaseView.addView(faceOutlineBorderImgView);

            }
        });


        backButton.setImageDrawable(ContextCompat.getDrawable(FaceContourDetectionActivity.this, R.drawable.back_cancel_arrow_white));
        backButton.setColorFilter(backButtonColor);
        backButton.setAlpha(back_button_color_alpha);
        titleLabel.setTextColor(headerTextLabelColor);
        titleLabel.setAlpha(header_text_label_alpha);
        fdHintMessage.setTextColor(textLabelColor);
        fdHintMessage.setAlpha(text_label_alpha);


        // A camera switch stops the arrow animation and the preview, flips the facing and its
        // flags, and clears the frame count, baseline flag and good-face counter, so the next
        // frames start a fresh capture.
        btnCamSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                stopAnimatingTurnArrow();

                // With a null source only the restart below runs, and startCameraSource then does
                // nothing.
                if (cameraSource != null) {
                    if (currentCameraFront) {
                        cameraSource.setFacing(Camera.CameraInfo.CAMERA_FACING_BACK);
                        btnCamSwitch.setImageResource(R.drawable.cam_switch_front);
                        launch_front_camera = false;
                        currentCameraFront = false;
                    } else {
                        cameraSource.setFacing(Camera.CameraInfo.CAMERA_FACING_FRONT);
                        btnCamSwitch.setImageResource(R.drawable.cam_switch_back);
                        launch_front_camera = true;
                        currentCameraFront = true;
                    }
                }
                preview.stop();
                numberOfFrames = 0;
                initialFrameCaptured = false;
                goodFaceDetectedCounter = 0;
                startCameraSource();
            }
        });

        if (allow_both_camera) {
            btnCamSwitch.setVisibility(View.VISIBLE);
        } else {
            btnCamSwitch.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the stored runnable with one that calls the matching move* helper and then reposts
     * itself every 200 ms, until stopAnimatingTurnArrow clears the handler. The first run is
     * queued with no delay.
     */
    private void setAnimationForArrow(final int test) {

        // Create a new Runnable instance
        updatedTurnMovementRunnable = new Runnable() {
            @Override
            public void run() {
                // Move the arrow back and forth to animate it

                if (test == 1) {

                    // Uses the same front/back arrow choice as showTestStatus: for test 1, the
                    // front camera animates the left arrow and the back camera the right one.
                    if (currentCameraFront) {
                        if (isCheckArrow) {
                            moveRightForLeftArrow();
                        } else {
                            moveLeftForLeftArrow();
                        }
                    }else{
                        if (isCheckArrow) {
                            moveRightForRightArrow();
                        } else {
                            moveLeftForRightArrow();
                        }
                    }

                }else if (test == 2) {

                    if (currentCameraFront) {
                        if (isCheckArrow) {
                            moveRightForRightArrow();
                        } else {
                            moveLeftForRightArrow();
                        }
                    }else{
                        if (isCheckArrow) {
                            moveRightForLeftArrow();
                        } else {
                            moveLeftForLeftArrow();
                        }
                    }


                }else if (test == 3) {

                    if (isCheckArrow) {
                        moveBottomForTopArrow();
                    } else {
                        moveTopForTopArrow();
                    }

                }else if (test == 4) {

                    if (isCheckArrow) {
                        moveBottomForBottomArrow();
                    } else {
                        moveTopForBottomArrow();
                    }

                }

                

                // Post the Runnable to be executed again after the specified delay
                updatedTurnMovementHandler.postDelayed(this, 200);
            }
        };

        // Start the initial execution of the Runnable
        updatedTurnMovementHandler.postDelayed(updatedTurnMovementRunnable, 0);
    }
    /**
     * Hides all four arrows and removes every pending callback on the handler, which ends any
     * animation loop.
     */
    private void stopAnimatingTurnArrow() {
        testAnimation_l.setVisibility(View.GONE);
        testAnimation_r.setVisibility(View.GONE);
        testAnimation_u.setVisibility(View.GONE);
        testAnimation_d.setVisibility(View.GONE);
        updatedTurnMovementHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Reports first, then finishes. On the UI thread runOnUiThread runs its block at once, so the
     * next activity is started before finish is called.
     */
    private void exitWithSuccess() {
            sendResponseToCaller(ResponseStatusCode.SUCCESS);
        finish();
    }

    /**
     * Used by the back button: reports LIVE_FACE_NOT_DETECTED and closes the screen.
     */
    private void exitWithFailure() {
        sendResponseToCaller(ResponseStatusCode.LIVE_FACE_NOT_DETECTED);
        finish();
    }

    /**
     * Stops processing and clears per-attempt state, then delivers the result on the UI thread.
     * Success either opens FaceImagePreviewActivity with the bundle and config or stores the
     * result directly. Any other code writes the shared WebConstants flags and finishes.
     */
    public void sendResponseToCaller(final ResponseStatusCode responseCode) {
        stopProcessing = true;
        resetResultCalculationValues();
        runOnUiThread(new Runnable() {
            public void run() {
                if (ResponseStatusCode.SUCCESS == responseCode) {
                    if (show_preview_screen) {

                        Intent myIntent = new Intent(FaceContourDetectionActivity.this, FaceImagePreviewActivity.class);
                        // faceBundle is changed in place before it is forwarded, so the received
                        // bundle object now holds this entry too.
                        faceBundle.putString("RETRY_ACTIVITY_TYPE", "NEW_FD_ACTIVITY");
                        myIntent.putExtra(FACE_DETECTION_BUNDLE, faceBundle);
                        myIntent.putExtra(IMAGE_CONFIG_DATA, imageCaptureConfig.toString());
                        startActivity(myIntent);
                    } else {
                        // Without a preview screen, the stored preview images are saved directly
                        // and completion is flagged only once they are; a failure is reported.
                        FaceImagePreviewActivity.storeResultAndReport(TAG);
                    }
                    
                } else {
                    // In this branch the shared scan result is set to 26, and detection is marked
                    // stopped and inactive.
                    WebConstants.scanSafetyResult = 26;
                    WebConstants.stopFaceDetection = true;
                    WebConstants.isFaceDetectionActive = false;
                    finish();
                }
            }
        });
    }

    /**
     * Clears counters and frame flags so that a later attempt starts with no baseline and no
     * captured frames. goodFaceDetectedCounter and the low-light counter keep their values.
     */
    private void resetResultCalculationValues() {
        allComponentDetectionCounter = 0;
        continuosFaceNotDetectedCounter = 0;
        continuosCameraMovementCounter = 0;
        continuosFaceMovementCounter = 0;
        secondFrameFaceHeightPercentage = 0;
        secondFrameFacePosition = 0;
        resultFrameCaptured = false;
        secondFrameSmilingProbability = 0;
        numberOfFrames = 0;
        initialFrameCaptured = false;

    }

    /**
     * When a Timer runs it, this task clears the baseline flag so the next frame can become the
     * new baseline. It then cancels itself, so even a repeating schedule fires it only once.
     */
    class TestResetTimerTask extends TimerTask {

        @Override
        public void run() {
            initialFrameCaptured = false;
            cancel();
        }
    }

    /**
     * Sets the third header line on the UI thread and skips the write when the text is already the
     * same.
     */
    private void updateStatus2(final String msg) {
        runOnUiThread(new Runnable() {
            public void run() {
                if (!headerTextView3.getText().equals(msg)) {
                    headerTextView3.setText(msg);
                }
            }
        });
    }

    /**
     * Throttled status text: a message is applied only when updateStatusFrameCounter is above 3,
     * and applying it resets the counter. Calls made before that are dropped, not queued.
     */
    private void updateStatus(final String msg) {
        runOnUiThread(new Runnable() {
            public void run() {
                if (updateStatusFrameCounter > 3) {
                    // A direction message hides every arrow, including the static testAnimation
                    // view.
                    if (msg.equals(turn_left) || msg.equals(turn_right) || msg.equals(move_up) || msg.equals(move_down)) {
                        testAnimation.setVisibility(View.GONE);
                        testAnimation_l.setVisibility(View.GONE);
                        testAnimation_r.setVisibility(View.GONE);
                        testAnimation_u.setVisibility(View.GONE);
                        testAnimation_d.setVisibility(View.GONE);
                    }
                    updateStatusFrameCounter = 0;
                        if (!fdHintMessage.getText().equals(msg)) {
                            fdHintMessage.setText(msg);
                        }
                }
            }
        });
    }

    /**
     * Reads the configuration from FACE_DETECTION_BUNDLE, which must be present, because its
     * getters are called without a null check. Any value missing from the bundle keeps its field
     * default.
     */
    public void getIntentValues() {
        faceBundle = getIntent().getBundleExtra(FACE_DETECTION_BUNDLE);
        int leftDeltaI = faceBundle.getInt(LEFT_DELTA, 0);
        LogUtils.printDebugLog(TAG, "FACE : leftDeltaI " + leftDeltaI);
        // A bundle delta of 0 counts as unset: the top-level intent extra is tried next, then the
        // field default. A missing bundle value with an extra of 25 gives 25, and with neither the
        // left delta stays 30. A delta of 0 cannot be configured.
        if (leftDeltaI == 0) {
            leftDeltaI = getIntent().getIntExtra(LEFT_DELTA, leftDelta);
            LogUtils.printDebugLog(TAG, "FACE : leftDeltaI2 " + leftDeltaI);
        }
        leftDelta = leftDeltaI;
        int rightDeltaI = faceBundle.getInt(RIGHT_DELTA, 0);
        rightDelta = rightDeltaI == 0 ? getIntent().getIntExtra(RIGHT_DELTA, rightDelta) : rightDeltaI;
        int upDeltaI = faceBundle.getInt(UP_DELTA, 0);
        upDelta = upDeltaI == 0 ? getIntent().getIntExtra(UP_DELTA, upDelta) : upDeltaI;
        int downDeltaI = faceBundle.getInt(DOWN_DELTA, 0);
        downDelta = downDeltaI == 0 ? getIntent().getIntExtra(DOWN_DELTA, downDelta) : downDeltaI;
        low_light_threshold = faceBundle.getInt(LIGHT_THRESHOLD, low_light_threshold);
        glare_threshold = faceBundle.getInt(GLARE_THRESHOLD, glare_threshold);
        focus_threshold = faceBundle.getInt(FOCUS_THRESHOLD, focus_threshold);
        smile_width_percentage_threshold = faceBundle.getInt(SMILE_THRESHOLD, smile_width_percentage_threshold);
        launch_front_camera = faceBundle.getBoolean(LAUNCH_FRONT_CAMERA, launch_front_camera);
        show_preview_screen = faceBundle.getBoolean(SHOW_PREVIEW_SCREEN, show_preview_screen);
        face_outline_color = faceBundle.getString(FACE_OUTLINE_COLOR, face_outline_color);
        face_outline_color_alpha = faceBundle.getFloat(FACE_OUTLINE_COLOR_ALPHA, face_outline_color_alpha);
        detected_face_outline_color = faceBundle.getString(DETECTED_FACE_OUTLINE_COLOR, detected_face_outline_color);
        detected_face_outline_color_alpha = faceBundle.getFloat(DETECTED_FACE_OUTLINE_COLOR_ALPHA, detected_face_outline_color_alpha);
        outside_face_outline_color = faceBundle.getString(OUTSIDE_FACE_OUTLINE_COLOR, outside_face_outline_color);
        outside_face_outline_color_alpha = faceBundle.getFloat(OUTSIDE_FACE_OUTLINE_COLOR_ALPHA, outside_face_outline_color_alpha);
        outside_detected_face_outline_color = faceBundle.getString(DETECTED_OUTSIDE_FACE_OUTLINE_COLOR, outside_detected_face_outline_color);
        outside_detected_face_outline_color_alpha = faceBundle.getFloat(DETECTED_OUTSIDE_FACE_OUTLINE_COLOR_ALPHA, outside_detected_face_outline_color_alpha);
        // Defaults to false when the key is missing.
        allow_both_camera = faceBundle.getBoolean(ALLOW_BOTH_CAMERA);

        typeFaceType = faceBundle.getString(TYPEFACE_TYPE,typeFaceType);
        typeFaceStyle = faceBundle.getInt(TYPEFACE_STYLE,typeFaceStyle);


        // These keys are literal strings with no public constants.
        back_button_color = faceBundle.getString("BACK_BUTTON_COLOR", back_button_color);
        back_button_color_alpha = faceBundle.getFloat("BACK_BUTTON_COLOR_ALPHA", back_button_color_alpha);
        text_label_color = faceBundle.getString("TEXT_LABEL_COLOR", text_label_color);
        text_label_alpha = faceBundle.getFloat("TEXT_LABEL_ALPHA", text_label_alpha);

        faceContours = faceBundle.getString("FACE_CONTOURS","All");

        //Title Properties
        header_text_label_color = faceBundle.getString("headerTextLabelColor", header_text_label_color);
        header_text_label_alpha = faceBundle.getFloat("headerTextLabelAlpha", header_text_label_alpha);
        header_font_size = faceBundle.getString("headerTextLabelSize", header_font_size);
        text_font_size = faceBundle.getString("textLabelSize", text_font_size);

        headerTypeFaceType = faceBundle.getString("headerType",headerTypeFaceType);
        headerTypeFaceStyle = faceBundle.getInt("headerStyle",headerTypeFaceStyle);

        // Alignments arrive as strings. Boolean.valueOf returns true only for "true" in any letter
        // case, so any other text selects the footer.
        faceTitleTop = Boolean.valueOf(faceBundle.getString("FaceTitleAlignment", faceTitleTop + ""));
        faceHintMessageTop = Boolean.valueOf(faceBundle.getString("FaceHintMessageAlignment", faceHintMessageTop + ""));
        faceHintIconTop = Boolean.valueOf(faceBundle.getString("FaceHintIconAlignment", faceHintIconTop + ""));
        faceTitleImageTop = Boolean.valueOf(faceBundle.getString("FaceTitleImageAlignment", faceTitleImageTop + ""));
        // The hide flags are real booleans and override the SDK defaults captured at construction.
        faceTitleHide = faceBundle.getBoolean("HideFaceTitleAlignment", faceTitleHide);
        faceHintMessageHide = faceBundle.getBoolean("HideFaceHintMessageAlignment", faceHintMessageHide);

    }
    
    /**
     * Each label uses the SDK's text for its key when that text is non-empty, and otherwise the
     * app's string resource. The page title falls back to R.string.detecting_face.
     */
    private void initializeLabels() {
        too_much_glare_face_capture = !StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("too_much_glare_face_capture")) ? ImageProcessingSDK1.getLabelForKey("too_much_glare_face_capture") : getString(R.string.too_much_glare_face_capture);
        light = !StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("light")) ? ImageProcessingSDK1.getLabelForKey("light") : getString(R.string.light);
        focus = !StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("focus")) ? ImageProcessingSDK1.getLabelForKey("focus") : getString(R.string.focus);
        smile = !StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("smile")) ? ImageProcessingSDK1.getLabelForKey("smile") : getString(R.string.smile);
        out_of_focus_fc_detect = !StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("out_of_focus_fc_detect")) ? ImageProcessingSDK1.getLabelForKey("out_of_focus_fc_detect") : getString(R.string.out_of_focus_fc_detect);
        subject_is_too_dark_fc_detect = !StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("subject_is_too_dark_fc_detect")) ? ImageProcessingSDK1.getLabelForKey("subject_is_too_dark_fc_detect") : getString(R.string.subject_is_too_dark_fc_detect);
        move_camera_closer_to_your_face = !StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("move_camera_closer_to_your_face")) ? ImageProcessingSDK1.getLabelForKey("move_camera_closer_to_your_face") : getString(R.string.move_camera_closer_to_your_face);
        camera_movement_fc_detect = !StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("camera_movement_fc_detect")) ? ImageProcessingSDK1.getLabelForKey("camera_movement_fc_detect") : getString(R.string.camera_movement_fc_detect);
        smile_please = !StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("smile_please")) ? ImageProcessingSDK1.getLabelForKey("smile_please") : getString(R.string.smile_please);
        face_detected = !StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("face_detected")) ? ImageProcessingSDK1.getLabelForKey("face_detected") : getString(R.string.face_detected);
        keep_face_steady = !StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("keep_face_steady")) ? ImageProcessingSDK1.getLabelForKey("keep_face_steady") : getString(R.string.keep_face_steady);
        page_title_face_detection = !StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("page_title_face_detection")) ? ImageProcessingSDK1.getLabelForKey("page_title_face_detection") : getString(R.string.detecting_face);
        camera_error = !StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("camera_error")) ? ImageProcessingSDK1.getLabelForKey("camera_error") : getString(R.string.camera_error);

        turn_left = !StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("turn_left")) ? ImageProcessingSDK1.getLabelForKey("turn_left") : getString(R.string.turn_left);
        turn_right = !StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("turn_right")) ? ImageProcessingSDK1.getLabelForKey("turn_right") : getString(R.string.turn_right);
        move_up = !StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("move_up")) ? ImageProcessingSDK1.getLabelForKey("move_up") : getString(R.string.move_up);
        move_down = !StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("move_down")) ? ImageProcessingSDK1.getLabelForKey("move_down") : getString(R.string.move_down);
        look_straight = !StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("look_straight")) ? ImageProcessingSDK1.getLabelForKey("look_straight") : getString(R.string.look_straight);

        // breakStringMessage returns its input unchanged, so these assignments keep the texts
        // exactly as loaded.
        too_much_glare_face_capture = breakStringMessage(too_much_glare_face_capture);
        out_of_focus_fc_detect = breakStringMessage(out_of_focus_fc_detect);
        subject_is_too_dark_fc_detect = breakStringMessage(subject_is_too_dark_fc_detect);
        move_camera_closer_to_your_face = breakStringMessage(move_camera_closer_to_your_face);
        camera_movement_fc_detect = breakStringMessage(camera_movement_fc_detect);
        smile_please = breakStringMessage(smile_please);
        face_detected = breakStringMessage(face_detected);
        keep_face_steady = breakStringMessage(keep_face_steady);
    }

    /**
     * Turns the bitmap into a Mat, greys out everything outside an ellipse around faceRect in
     * place, and returns a new RGB_565 bitmap. The intermediate Mat is released; the input bitmap
     * is not.
     */
    private Bitmap drawEllipseAroundFace(Bitmap faceBitmap, Rect faceRect) {
        Mat mat = new Mat();
        Utils.bitmapToMat(faceBitmap, mat);
        Mat flippedMat = drawFace(mat, faceRect);
        Bitmap faceBitmapEllipse = ImageUtilsOld.matToBitmap_RGB_565(flippedMat);
        ImageUtilsOld.releaseMat(flippedMat);
        return faceBitmapEllipse;
    }

    /**
     * For mirrored input: flips the bitmap, draws using rect in flipped coordinates, then flips
     * the result back.
     */
    private Bitmap drawEllipseAroundFlippedFaceImage(Bitmap bitmap, Rect rect) {
        return BitmapUtils.flipBitmap(drawEllipseAroundFace(BitmapUtils.flipBitmap(bitmap), rect));
    }



    /**
     * Crops the source by the share of the preview that lies past the left and top edges. It then
     * draws the border and outline drawables, each with its own tint and alpha, stretched over the
     * whole cropped bitmap.
     */
    private Bitmap drawResourcesOnBitmap(Bitmap sourceBitmap) {
        Bitmap face_outline_border_white = BitmapFactory.decodeResource(getResources(), R.drawable.face_outline_border_white);
        Bitmap face_outline_black = BitmapFactory.decodeResource(getResources(), R.drawable.face_outline_black);

        Paint borderPaint = new Paint();
        borderPaint.setColor(this.outsideFaceOutlineColor);
        borderPaint.setAlpha((int)(outside_face_outline_color_alpha*255));
        borderPaint.setColorFilter(new PorterDuffColorFilter(this.outsideFaceOutlineColor, PorterDuff.Mode.SRC_ATOP));

        Paint outlinePaint = new Paint();
        outlinePaint.setColor(this.detectedFaceOutlineColor);
        outlinePaint.setAlpha((int)(detected_face_outline_color_alpha*255));
        outlinePaint.setColorFilter(new PorterDuffColorFilter(this.detectedFaceOutlineColor, PorterDuff.Mode.SRC_ATOP));


        android.graphics.Rect sourceRect = new android.graphics.Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        android.graphics.Rect borderRect = new android.graphics.Rect(0, 0, face_outline_border_white.getWidth(), face_outline_border_white.getHeight());
        android.graphics.Rect outlineRect = new android.graphics.Rect(0, 0, face_outline_black.getWidth(), face_outline_black.getHeight());


        // The preview must already be laid out, because its right and bottom values are divisors
        // below.
        int left = preview.getLeft();
        int top = preview.getTop();
        int right = preview.getRight();
        int bottom = preview.getBottom();


        int fullWidth = preview.getRight();
        int fullHeight = preview.getBottom();

        // Example: left -60 and right 1140 give 6000/1140 = 5 percent, so a 720 px wide source
        // loses 36 px on each side, leaving 648.
        int pLeftPercent = Math.abs(left) * 100 / fullWidth ;
        int pTopPercent = Math.abs(top) * 100 / fullHeight ;

        int startXCrop = sourceRect.right * pLeftPercent / 100;
        int startYCrop = sourceRect.bottom * pTopPercent / 100;

        // The crop is symmetric: the right and bottom lose the same amount as the left and top.
        int croppedWidth = sourceRect.right - 2 * startXCrop;
        int croppedHieght = sourceRect.bottom - 2 * startYCrop;

        sourceBitmap = Bitmap.createBitmap(sourceBitmap, startXCrop, startYCrop, croppedWidth, croppedHieght);
        android.graphics.Rect mappedDestinationRect = new android.graphics.Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());


        Canvas canvas= new Canvas(sourceBitmap);
        // The border is drawn first and the outline over it. Both map their full images onto the
        // full cropped area.
        canvas.drawBitmap(face_outline_border_white, borderRect, mappedDestinationRect, borderPaint);
        canvas.drawBitmap(face_outline_black, outlineRect, mappedDestinationRect, outlinePaint);
        return sourceBitmap;
    }
    /**
     * Paints flat 247 grey over every pixel outside a filled ellipse centred on the face rect,
     * changing mMat in place and returning it. The semi-axes are 52% of the width and 55% of the
     * height, so a 200x260 face gets a 208x286 ellipse, slightly larger than the rect. Errors are
     * logged, and mMat is returned in whatever state it is in.
     */
    private Mat drawFace(Mat mMat, Rect face) {
        try {
            org.opencv.core.Point center = new org.opencv.core.Point(face.x + face.width / 2, face.y + face.height / 2);

            Mat circleImage = new Mat(mMat.size(), mMat.type());
            Imgproc.rectangle(circleImage, new org.opencv.core.Point(0, 0), new org.opencv.core.Point(mMat.width(), mMat.height()), new org.opencv.core.Scalar(247, 247, 247), -1);

            // Inverting a Mat of ones gives a mask that is non-zero everywhere. The filled black
            // ellipse then zeroes the face area, so copyTo writes grey only outside it.
            Mat black = Mat.ones(mMat.size(), mMat.type());
            Core.bitwise_not(black, black);

            Imgproc.ellipse(black, center, new org.opencv.core.Size(face.width * 0.52, face.height * 0.55), 0, 0, 360, new org.opencv.core.Scalar(0, 0, 0), -1, -1, 0);

            circleImage.copyTo(mMat, black);

            ImageUtilsOld.releaseMat(black);
            ImageUtilsOld.releaseMat(circleImage);
        } catch (Exception e) {
            LogUtils.printErrorLog(TAG, "Exception : drawFace: " + e.getMessage());
        }
        return mMat;
    }

    /**
     * Builds a metadata object with string values and adds each key only when its argument is
     * non-empty; if all are empty the result is {}. A JSONException is logged, and the partly
     * filled object is returned.
     */
    public static JSONObject getConfigDataJSON(String lightScore, String faceFocusScore, String smileScore, String operationTimeMS) {
        JSONObject jsonObject = new JSONObject();

        try {
            if (!StringUtil.isEmpty(faceFocusScore)) {
                jsonObject.put("focus", faceFocusScore);
            }
            if (!StringUtil.isEmpty(lightScore)) {
                jsonObject.put("light", lightScore);
            }
            if (!StringUtil.isEmpty(smileScore)) {
                jsonObject.put("smilePercentage", smileScore);
            }
            if (!StringUtil.isEmpty(operationTimeMS)) {
                jsonObject.put("operationTime", operationTimeMS);
            }
        } catch (JSONException exception) {
            Log.d("MetaData JSON", "getAdditionalDataJSON Exc : " + exception);
        }

        return jsonObject;
    }
    private void updateDistanceValues() {
        // Shows the debug values when the threshold label is visible
        if (isLabelVisible) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Shows the baseline, the current deltas kept as static fields on the mlkit
                    // BitmapUtils, and the light, glare and focus readings.
                    float X = initialDeltaX;
                    float Y = initialDeltaY;
                    String distanceChanged = "X " + X + " | Y " + Y + " || Delta X " + com.fenmevia.apitservicelib.web.mlkit.BitmapUtils.diffX + " | Delta Y " + com.fenmevia.apitservicelib.web.mlkit.BitmapUtils.diffY + "\nFace Light " + faceLight + " | Face Glare " + faceGlare + " || Focus " + focusScore;
                    thresholdText.setText(distanceChanged);
                }
            });
        }
    }

    /**
     * Updates the colours and alpha values of the face outline views.
     */
    private void updateStatusIcon(final int resIdHeader, final int resIdFooter, final int detectedFaceColor, final float detectedFaceOutlineColorAlpha, final int detectedFaceOutsideOutlineColor, final float detectedfaceoutlinecoloralpha) {
        // Runs on the UI thread, so frame callbacks can call it. It gives the inner outline one
        // colour and alpha, and the border another.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                faceOutlineImgView.setColorFilter(detectedFaceColor);
                faceOutlineImgView.setAlpha(detectedFaceOutlineColorAlpha);

                faceOutlineBorderImgView.setColorFilter( detectedFaceOutsideOutlineColor);
                faceOutlineBorderImgView.setAlpha(detectedfaceoutlinecoloralpha);

            }
        });
    }

    /**
     * Returns the message unchanged.
     */
    private String breakStringMessage(String string) {
        return string;
    }

    /**
     * Maps test codes 1 to 4 to "Left", "Right", "Up" and "Down", and any other value to an empty
     * string.
     */
    private String getCurrentTest(int test) {
        String currentTest = "";
        if (1 == test) {
            currentTest = "Left";
        } else if (2 == test) {
            currentTest = "Right";
        } else if (3 == test) {
            currentTest = "Up";
        } else if (4 == test) {
            currentTest = "Down";
        }
        return currentTest;
    }
}
