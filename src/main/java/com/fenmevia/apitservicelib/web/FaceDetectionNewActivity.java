/*
 * Runs a full-screen face-capture screen for an embedding web flow and reports its outcome through
 * static fields on WebConstants. onCreate loads and wraps the label strings, then
 * initializeActivity reads thresholds, colours and camera options from the intent's
 * "FACE_DETECTION_BUNDLE". It also picks header or footer views from ImageProcessingSDK1 placement
 * flags and, once layout is done, lays two tinted outline images over the base view. Frame helpers
 * check whether a detected face fits the outline and grey or blur the area outside an ellipse
 * around it, while storeResultImages publishes both JPEGs as Base64 JSON in
 * WebConstants.FACE_DETECTION_DATA. Every exit goes through sendResponseToCaller, which stops
 * processing, clears per-attempt state, sets the WebConstants result flags and finishes.
 */
package com.fenmevia.apitservicelib.web;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;
import com.google.android.gms.vision.face.Landmark;
import com.fenmevia.acquisitionapp.imageprocessing.ImageUtilsOld;
import com.fenmevia.apitservicelib.R;
import com.fenmevia.graphics.CameraUtils2;
import com.fenmevia.appit.utils.CommonUtils;
import com.fenmevia.appit.utils.Constants;
import com.fenmevia.appit.utils.FileUtils;
import com.fenmevia.appit.utils.LogUtils;
import com.fenmevia.appit.utils.StringUtil;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.client.ImageProcessingSDK1;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Vector;

import org.json.JSONObject;
import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

/**
 * Activity that owns the capture screen's views, its configuration from the launching intent's
 * bundle, the detection counters and the helpers that turn a captured frame into the published
 * result; the string constants are the bundle keys a caller may set.
 */
public class FaceDetectionNewActivity extends Activity {
    private static final String TAG = "FACE_NEW";
    private TextView thresholdText;
    private ImageView lightHintImgView;
    private ImageView smileHintImgView;
    private ImageView lightHintHeaderImgView;
    private ImageView smileHintHeaderImgView;
    private ImageView lightHintFooterImgView;
    private ImageView smileHintFooterImgView;
    private ImageView faceOutlineImgView;
    private ImageView faceOutlineBorderImgView;
    private ImageButton backButton;
    public static final String RETRY_BUTTON_BORDER_COLOR = "RETRY_BUTTON_BORDER_COLOR";
    public static final String RETRY_BUTTON_COLOR = "RETRY_BUTTON_COLOR";
    public static final String CONFIRM_BUTTON_COLOR = "CONFIRM_BUTTON_COLOR";
    public static final String RETRY_BUTTON_BORDER_COLOR_ALPHA = "RETRY_BUTTON_BORDER_COLOR_ALPHA";
    public static final String RETRY_BUTTON_COLOR_ALPHA = "RETRY_BUTTON_COLOR_ALPHA";
    public static final String CONFIRM_BUTTON_COLOR_ALPHA = "CONFIRM_BUTTON_COLOR_ALPHA";
    public static final String BACK_BUTTON_COLOR = "BACK_BUTTON_COLOR";
    public static final String BACK_BUTTON_COLOR_ALPHA = "BACK_BUTTON_COLOR_ALPHA";
    public static final String TEXT_LABEL_COLOR = "TEXT_LABEL_COLOR";
    public static final String TEXT_LABEL_ALPHA = "TEXT_LABEL_ALPHA";
    public static final String TYPEFACE_STYLE = "TYPEFACE_STYLE";
    public static final String TYPEFACE_TYPE = "TYPEFACE_TYPE";
    public static final String FACE_DETECTION_BUNDLE = "FACE_DETECTION_BUNDLE";
    public static final String LIGHT_THRESHOLD = "LIGHT_THRESHOLD";
    public static final String FOCUS_THRESHOLD = "FOCUS_THRESHOLD";
    public static final String SMILE_THRESHOLD = "SMILE_THRESHOLD";
    public static final String FACE_HEIGHT_THRESHOLD = "FACE_HEIGHT_THRESHOLD";
    public static final String LAUNCH_FRONT_CAMERA = "LAUNCH_FRONT_CAMERA";
    public static final String SHOW_PREVIEW_SCREEN = "SHOW_PREVIEW_SCREEN";
    /**
     * Text for a camera failure; initializeLabels loads it from R.string.camera_error.
     */
    private String camera_error = "";
    /**
     * Value from CommonUtils.getDeviceScreenSize; breakStringMessage puts four words per line
     * instead of three when it is above 5.5, so it must be set before initializeLabels runs.
     */
    private double screenSize = 0.0D;
    private Detector<Face> safeDetector;
    private Rect faceRect;
    private Mat matCameraFrame;
    private Bitmap secondFrameBitmapImage;
    private Vector<Mat> channels = new Vector();
    /**
     * Defaults for the light, focus and smile thresholds; initializeActivity keeps each one unless
     * the bundle holds the matching key.
     */
    private int low_light_threshold = 60;
    private int focus_threshold = 20;
    private int smile_width_percentage_threshold = 15;
    /**
     * Both default to true; a front launch is turned off when no front camera is found.
     */
    boolean launch_front_camera = true;
    boolean show_preview_screen = true;
    public static final String FACE_OUTLINE_COLOR = "FACE_OUTLINE_COLOR";
    public static final String DETECTED_FACE_OUTLINE_COLOR = "DETECTED_FACE_OUTLINE_COLOR";
    public static final String OUTSIDE_FACE_OUTLINE_COLOR = "OUTSIDE_FACE_OUTLINE_COLOR";
    public static final String DETECTED_OUTSIDE_FACE_OUTLINE_COLOR = "DETECTED_OUTSIDE_FACE_OUTLINE_COLOR";
    public static final String FACE_OUTLINE_COLOR_ALPHA = "FACE_OUTLINE_COLOR_ALPHA";
    public static final String DETECTED_FACE_OUTLINE_COLOR_ALPHA = "DETECTED_FACE_OUTLINE_COLOR_ALPHA";
    public static final String OUTSIDE_FACE_OUTLINE_COLOR_ALPHA = "OUTSIDE_FACE_OUTLINE_COLOR_ALPHA";
    public static final String DETECTED_OUTSIDE_FACE_OUTLINE_COLOR_ALPHA = "DETECTED_OUTSIDE_FACE_OUTLINE_COLOR_ALPHA";
    public static final String ALLOW_BOTH_CAMERA = "ALLOW_BOTH_CAMERA";
    private boolean allow_both_camera = false;
    /**
     * Packed colour ints parsed from the hex strings below; a colour stays 0 (fully transparent)
     * when its string is empty or fails to parse.
     */
    private int faceOutlineColor;
    private int detectedFaceOutlineColor;
    private int outsideFaceOutlineColor;
    private int detectedFaceOutsideOutlineColor;
    /**
     * Hex colours written without the leading '#', which initializeActivity adds before parsing,
     * e.g. "FFAD36" becomes "#FFAD36".
     */
    private String face_outline_color = "FFAD36";
    private String detected_face_outline_color = "6EB24C";
    private String outside_face_outline_color = "6EB24C";
    private String detected_outside_face_outline_color = "FFFFFF";
    /**
     * Opacities from 0 to 1, passed straight to View.setAlpha and scaled by 255 for
     * Paint.setAlpha.
     */
    private float face_outline_color_alpha = 1.0F;
    private float detected_face_outline_color_alpha = 1.0F;
    private float outside_face_outline_color_alpha = 1.0F;
    private float detected_outside_face_outline_color_alpha = 1.0F;
    private AlertDialog faceAPIErrorDialog;
    private Bundle faceBundle;
    private String move_camera_closer_to_your_face;
    private String out_of_focus_fc_detect;
    private String subject_is_too_dark_fc_detect;
    private String camera_movement_fc_detect;
    private String smile_please;
    private String face_detected;
    private String keep_face_steady;
    private String page_title_face_detection;
    /**
     * Percentages for the outline geometry: FACE_OUTLINE_PADDING insets the on-screen outline, the
     * FD_*_START_POINT values inset the same box in image coordinates, and the *_PER values set
     * how loosely a face may fit inside it.
     */
    private static int FACE_OUTLINE_PADDING = 10;
    private static int FD_X_START_POINT_ACCRD_TO_PADDING = 10;
    private static int FD_Y_START_POINT_ACCRD_TO_PADDING = 10;
    private static int DETECT_FACE_INSIDE_FACE_OUTLINE_WIDTH_PER = 40;
    private static int DETECT_FACE_INSIDE_FACE_OUTLINE_HEIGHT_PER = 40;
    /**
     * Counters for consecutive failed frames, each paired with a limit;
     * resetResultCalculationValues zeroes the face-not-detected, camera-movement and face-movement
     * counters but leaves continuousLowLightDetectedCounter and goodFaceDetectedCounter as they
     * are.
     */
    private int continuousLowLightDetectedCounter = 0;
    private int maxLowLightDetectionCounter = 5;
    private int continuosFaceNotDetectedCounter = 0;
    private int maxFaceNotDetectedCounter = 10;
    private int continuosCameraMovementCounter = 0;
    private int maxCameraMovementCounter = 3;
    private int continuosFaceMovementCounter = 0;
    private int maxFaceMovementCounter = 3;
    /**
     * Measurements kept from a second frame and cleared with the counters on every reset.
     */
    private double secondFrameFaceHeightPercentage = 0.0D;
    private double secondFrameFacePosition = 0.0D;
    private float secondFrameSmilingProbability = 0.0F;
    private int allComponentDetectionCounter = 0;
    private double smile_DifferencePercentage = 0.0D;
    private double camera_MovementPercentage = 0.0D;
    private double face_MovementPercentage = 0.0D;
    private int goodFaceDetectedCounter = 0;
    /**
     * Percentage limits for change in face height and face position.
     */
    private double face_height_diff_percentage_threshold = 4.0D;
    private double face_movement_percentage_threshold = 4.0D;
    private boolean resultFrameCaptured = false;
    /**
     * Set by sendResponseToCaller before any exit; never cleared in this class.
     */
    private boolean stopProcessing = false;
    private TextView titleLabel;
    private TextView fdHintMessage;
    private TextView headerTextView1;
    private TextView headerTextView2;
    private ImageView titleImageHeaderImgView;
    private ImageView titleImageFooterImgView;
    private TextView footerTextView1;
    private TextView footerTextView2;
    /**
     * Cached once at the end of initializeActivity, so updateThresholdValue skips all UI work when
     * the debug label is hidden.
     */
    private boolean isLabelVisible = false;
    private RelativeLayout faceDetectionBaseView;
    private ImageButton btnCamSwitch;
    private FaceDetector detector;
    private FaceView faceView;
    private ImageView titleImageImgView;
    private String light;
    private String focus;
    private String smile;
    /**
     * Latest ambient light reading in lux, written by MySensorEventListener.
     */
    private float lightSensorValue;
    /**
     * Image size that isFaceInsideOutline scales against; both start at 0.
     */
    private int actualImageHeight = 0;
    private int actualImageWidth = 0;
    /**
     * When true the outline's vertical padding is a share of the height, otherwise it equals the
     * horizontal padding.
     */
    private boolean isPaddingWithAspectRatio = true;


    public FaceDetectionNewActivity() {
    }

    /**
     * Fullscreen and keep-screen-on flags go on the window before setContentView. screenSize is
     * read before initializeLabels because breakStringMessage depends on it, and labels load
     * before initializeActivity because that method writes page_title_face_detection into the
     * title view. Clearing FACE_DETECTION_DATA keeps an earlier run's result from being read as
     * this run's.
     */
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WebConstants.isFaceDetectionActive = true;
        WebConstants.FACE_DETECTION_DATA = "";
        Idm.setActivity(this, true);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.face_detection_new_activity_layout);
        this.screenSize = CommonUtils.getDeviceScreenSize(this);
        LogUtils.printDebugLog("FACE_NEW", "Screen Size : " + this.screenSize);
        this.initializeLabels();
        this.initializeActivity();
    }

    /**
     * onStart, onResume, onPause and onStop only forward to the superclass; nothing here starts or
     * releases the detector.
     */
    protected void onStart() {
        super.onStart();
    }

    protected void onResume() {
        super.onResume();
    }

    protected void onPause() {
        super.onPause();
    }

    protected void onStop() {
        super.onStop();
    }

    /**
     * Reads configuration, resolves views and wires listeners. The face outline itself is added
     * later, in a Runnable posted to the base view, because the view's bounds are unknown until
     * layout has run.
     */
    public void initializeActivity() {
        // The intent must carry "FACE_DETECTION_BUNDLE"; without it faceBundle is null and the
        // next line throws NullPointerException.
        this.faceBundle = this.getIntent().getBundleExtra("FACE_DETECTION_BUNDLE");
        this.low_light_threshold = this.faceBundle.getInt("LIGHT_THRESHOLD", this.low_light_threshold);
        this.focus_threshold = this.faceBundle.getInt("FOCUS_THRESHOLD", this.focus_threshold);
        this.smile_width_percentage_threshold = this.faceBundle.getInt("SMILE_THRESHOLD", this.smile_width_percentage_threshold);
        this.launch_front_camera = this.faceBundle.getBoolean("LAUNCH_FRONT_CAMERA", this.launch_front_camera);
        this.show_preview_screen = this.faceBundle.getBoolean("SHOW_PREVIEW_SCREEN", this.show_preview_screen);
        this.face_outline_color = this.faceBundle.getString("FACE_OUTLINE_COLOR", this.face_outline_color);
        this.face_outline_color_alpha = this.faceBundle.getFloat("FACE_OUTLINE_COLOR_ALPHA", this.face_outline_color_alpha);
        this.detected_face_outline_color = this.faceBundle.getString("DETECTED_FACE_OUTLINE_COLOR", this.detected_face_outline_color);
        this.detected_face_outline_color_alpha = this.faceBundle.getFloat("DETECTED_FACE_OUTLINE_COLOR_ALPHA", this.detected_face_outline_color_alpha);
        this.outside_face_outline_color = this.faceBundle.getString("OUTSIDE_FACE_OUTLINE_COLOR", this.outside_face_outline_color);
        this.outside_face_outline_color_alpha = this.faceBundle.getFloat("OUTSIDE_FACE_OUTLINE_COLOR_ALPHA", this.outside_face_outline_color_alpha);
        this.detected_outside_face_outline_color = this.faceBundle.getString("DETECTED_OUTSIDE_FACE_OUTLINE_COLOR", this.detected_outside_face_outline_color);
        this.detected_outside_face_outline_color_alpha = this.faceBundle.getFloat("DETECTED_OUTSIDE_FACE_OUTLINE_COLOR_ALPHA", this.detected_outside_face_outline_color_alpha);
        this.allow_both_camera = this.faceBundle.getBoolean("ALLOW_BOTH_CAMERA", this.allow_both_camera);
        // When CameraUtils2.findFrontCamera returns -1, a requested front launch falls back to
        // false.
        if (this.launch_front_camera && CameraUtils2.findFrontCamera() == -1) {
            this.launch_front_camera = false;
        }
        // Switching needs both cameras, so allow_both_camera is dropped when either lookup returns
        // -1; this in turn hides the switch button below.
        if (this.allow_both_camera && (CameraUtils2.findFrontCamera() == -1 || CameraUtils2.findBackCamera() == -1)) {
            this.allow_both_camera = false;
        }

        // Each colour is parsed in its own try block, so one bad hex string (e.g. "GG0000" throws
        // IllegalArgumentException) only leaves that colour at 0 and is logged; the rest still
        // parse.
        try {
            if (!StringUtil.isEmpty(this.face_outline_color)) {
                this.faceOutlineColor = Color.parseColor("#" + this.face_outline_color);
            }
        } catch (Exception e) {
            LogUtils.printDebugLog("FACE_NEW", "Unable to parse face_outline_color " + e);
        }

        try {
            if (!StringUtil.isEmpty(this.detected_face_outline_color)) {
                this.detectedFaceOutlineColor = Color.parseColor("#" + this.detected_face_outline_color);
            }
        } catch (Exception e) {
            LogUtils.printDebugLog("FACE_NEW", "Unable to parse detected_face_outline_color " + e);
        }

        try {
            if (!StringUtil.isEmpty(this.outside_face_outline_color)) {
                this.outsideFaceOutlineColor = Color.parseColor("#" + this.outside_face_outline_color);
            }
        } catch (Exception e) {
            LogUtils.printDebugLog("FACE_NEW", "Unable to parse outside_face_outline_color " + e);
        }

        try {
            if (!StringUtil.isEmpty(this.detected_outside_face_outline_color)) {
                this.detectedFaceOutsideOutlineColor = Color.parseColor("#" + this.detected_outside_face_outline_color);
            }
        } catch (Exception e) {
            LogUtils.printDebugLog("FACE_NEW", "Unable to parse detected_outside_face_outline_color" + e);
        }

        this.faceDetectionBaseView = (RelativeLayout)this.findViewById(R.id.face_detection_baseview);
        this.faceView = (FaceView)this.findViewById(R.id.faceView);
        this.thresholdText = (TextView)this.findViewById(R.id.threshold);
        this.lightHintHeaderImgView = (ImageView)this.findViewById(R.id.light_hint_imgview);
        this.smileHintHeaderImgView = (ImageView)this.findViewById(R.id.smile_hint_imgview);
        this.lightHintFooterImgView = (ImageView)this.findViewById(R.id.light_hint_imgview_footer);
        this.smileHintFooterImgView = (ImageView)this.findViewById(R.id.smile_hint_imgview_footer);
        this.backButton = (ImageButton)this.findViewById(R.id.back_img_button);
        this.btnCamSwitch = (ImageButton)this.findViewById(R.id.camera_switch);
        // These two outline views are created in code rather than found in the layout; the posted
        // Runnable sizes them and adds them to the base view.
        this.faceOutlineImgView = new ImageView(this);
        this.faceOutlineBorderImgView = new ImageView(this);
        this.headerTextView1 = (TextView)this.findViewById(R.id.header_text_1);
        this.headerTextView2 = (TextView)this.findViewById(R.id.header_text_2);
        this.footerTextView1 = (TextView)this.findViewById(R.id.footer_text_1);
        this.footerTextView2 = (TextView)this.findViewById(R.id.footer_text_2);
        this.titleImageHeaderImgView = (ImageView)this.findViewById(R.id.page_title_image_header);
        this.titleImageFooterImgView = (ImageView)this.findViewById(R.id.page_title_image_footer);
        // Each slot (title, hint text, hint icons, title image) takes either its header or its
        // footer view depending on the ImageProcessingSDK1 flag, so later calls reach whichever
        // one is on screen.
        this.titleLabel = ImageProcessingSDK1.isFdTitleOnTop() ? this.headerTextView1 : this.footerTextView1;
        this.fdHintMessage = ImageProcessingSDK1.isFdHintOnTop() ? this.headerTextView2 : this.footerTextView2;
        this.lightHintImgView = ImageProcessingSDK1.isFdHintIconOnTop() ? this.lightHintHeaderImgView : this.lightHintFooterImgView;
        this.smileHintImgView = ImageProcessingSDK1.isFdHintIconOnTop() ? this.smileHintHeaderImgView : this.smileHintFooterImgView;
        this.titleImageImgView = ImageProcessingSDK1.isFdTitleImageOnTop() ? this.titleImageHeaderImgView : this.titleImageFooterImgView;
        // A hide flag sets GONE; otherwise the view is made VISIBLE only if it is not already
        // visible.
        if (ImageProcessingSDK1.hideFaceTitle) {
            this.titleLabel.setVisibility(View.GONE);
        } else if (this.titleLabel.getVisibility() != View.VISIBLE) {
            this.titleLabel.setVisibility(View.VISIBLE);
        }

        if (ImageProcessingSDK1.hideFacehintMsg) {
            this.fdHintMessage.setVisibility(View.GONE);
        } else if (this.fdHintMessage.getVisibility() != View.VISIBLE) {
            this.fdHintMessage.setVisibility(View.VISIBLE);
        }

        if (ImageProcessingSDK1.hideFacehintIcon) {
            this.lightHintImgView.setVisibility(View.GONE);
            this.smileHintImgView.setVisibility(View.GONE);
        } else if (this.lightHintImgView.getVisibility() != View.VISIBLE && this.smileHintImgView.getVisibility() != View.VISIBLE) {
            this.lightHintImgView.setVisibility(View.VISIBLE);
            this.smileHintImgView.setVisibility(View.VISIBLE);
        }

        if (ImageProcessingSDK1.hideFacetitleImage) {
            this.titleImageImgView.setVisibility(View.GONE);
        } else if (this.titleImageImgView.getVisibility() != View.VISIBLE) {
            this.titleImageImgView.setVisibility(View.VISIBLE);
        }

        this.titleLabel.setText(this.page_title_face_detection);
        if (ImageProcessingSDK1.getFdTitleImageBitmap() != null) {
            this.titleImageImgView.setImageBitmap(ImageProcessingSDK1.getFdTitleImageBitmap());
        }

        // The on-screen back arrow is the only exit the user has, since onBackPressed is empty; it
        // reports LIVE_FACE_NOT_DETECTED.
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                FaceDetectionNewActivity.this.exitWithFailure();
            }
        });
        // Runs after layout, so getGlobalVisibleRect returns real screen bounds.
        this.faceDetectionBaseView.post(new Runnable() {
            public void run() {
                android.graphics.Rect faceDetectionBaseViewRectangle = new android.graphics.Rect();
                FaceDetectionNewActivity.this.faceDetectionBaseView.getGlobalVisibleRect(faceDetectionBaseViewRectangle);
                int left = faceDetectionBaseViewRectangle.left;
                int top = faceDetectionBaseViewRectangle.top;
                int right = faceDetectionBaseViewRectangle.right;
                int bottom = faceDetectionBaseViewRectangle.bottom;
                LogUtils.printDebugLog("FACE_NEW", "FACE : faceDetectionBaseView : left: " + left + " top: " + top + " right: " + right + " bottom: " + bottom);
                // The padding is a percentage of the right and bottom edges. With left=0, top=0,
                // right=1080, bottom=1920 and padding 10: horizontal 108 and vertical 192 give an
                // outline of 864 x 1536 at (108, 192). With isPaddingWithAspectRatio false,
                // vertical is also 108 and the outline is 864 x 1704.
                int horizontalPadding = right * FaceDetectionNewActivity.FACE_OUTLINE_PADDING / 100;
                int verticalPadding = 0;
                if(isPaddingWithAspectRatio)
                    verticalPadding = bottom * FaceDetectionNewActivity.FACE_OUTLINE_PADDING / 100;
                else
                    verticalPadding = right * FaceDetectionNewActivity.FACE_OUTLINE_PADDING / 100;
                RelativeLayout.LayoutParams faceoutlinepfLayoutParams = new RelativeLayout.LayoutParams(right - 2 * horizontalPadding, bottom - 2 * verticalPadding);
                faceoutlinepfLayoutParams.setMargins(left + horizontalPadding, top + verticalPadding, 0, 0);
                // The black outline is tinted with faceOutlineColor and stretched with FIT_XY to
                // exactly the padded box.
                FaceDetectionNewActivity.this.faceOutlineImgView.setImageDrawable(ContextCompat.getDrawable(FaceDetectionNewActivity.this, R.drawable.face_outline_black));
                FaceDetectionNewActivity.this.faceOutlineImgView.setLayoutParams(faceoutlinepfLayoutParams);
                FaceDetectionNewActivity.this.faceOutlineImgView.setColorFilter(FaceDetectionNewActivity.this.faceOutlineColor);
                FaceDetectionNewActivity.this.faceOutlineImgView.setAlpha(FaceDetectionNewActivity.this.face_outline_color_alpha);
                FaceDetectionNewActivity.this.faceOutlineImgView.setScaleType(ImageView.ScaleType.FIT_XY);
                FaceDetectionNewActivity.this.faceDetectionBaseView.addView(FaceDetectionNewActivity.this.faceOutlineImgView);
                // The border uses the same LayoutParams so it sits over the same box; it is added
                // second, so it draws above the outline.
                FaceDetectionNewActivity.this.faceOutlineBorderImgView.setImageDrawable(ContextCompat.getDrawable(FaceDetectionNewActivity.this, R.drawable.face_outline_border_white));
                FaceDetectionNewActivity.this.faceOutlineBorderImgView.setLayoutParams(faceoutlinepfLayoutParams);
                FaceDetectionNewActivity.this.faceOutlineBorderImgView.setColorFilter(FaceDetectionNewActivity.this.outsideFaceOutlineColor);
                FaceDetectionNewActivity.this.faceOutlineBorderImgView.setAlpha(FaceDetectionNewActivity.this.outside_face_outline_color_alpha);
                FaceDetectionNewActivity.this.faceOutlineBorderImgView.setScaleType(ImageView.ScaleType.FIT_XY);
                FaceDetectionNewActivity.this.faceDetectionBaseView.addView(FaceDetectionNewActivity.this.faceOutlineBorderImgView);
            }
        });
        // The back arrow takes the outline's colour and alpha, set right away rather than in the
        // posted Runnable.
        this.backButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.back_cancel_arrow_white));
        this.backButton.setColorFilter(this.faceOutlineColor);
        this.backButton.setAlpha(this.face_outline_color_alpha);

        // A tap releases and rebuilds the detector through setupFaceDetector.
        this.btnCamSwitch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                FaceDetectionNewActivity.this.setupFaceDetector();
            }
        });
        if(this.allow_both_camera) {
            this.btnCamSwitch.setVisibility(View.VISIBLE);
        } else {
            this.btnCamSwitch.setVisibility(View.GONE);
        }

        // The threshold readout only shows in debug builds; its visibility is then cached in
        // isLabelVisible.
        if (!Constants.DEBUG_MODE) {
            this.thresholdText.setVisibility(View.GONE);
        }

        this.isLabelVisible = this.thresholdText.getVisibility() == View.VISIBLE;

    }

    /**
     * Builds a Google Mobile Vision FaceDetector with tracking off, all classifications (smile and
     * eye-open probabilities) and all landmarks, wrapped in SafeFaceDetector. Releasing the old
     * detector first means repeated calls, such as taps on the switch button, do not leave earlier
     * instances allocated.
     */
    public void setupFaceDetector(){
        if (detector != null) {
            detector.release();
        }
        detector = new FaceDetector.Builder(getApplicationContext()).setTrackingEnabled(false).setClassificationType(FaceDetector.ALL_CLASSIFICATIONS).setLandmarkType(FaceDetector.ALL_LANDMARKS).build();
        safeDetector = new SafeFaceDetector(detector);
    }

    /**
     * Swallows the system back key so the capture cannot be left without a reported result.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Returns the position of the first landmark whose type matches, or null when the face has no
     * landmark list or none of that type.
     */
    private PointF getLandmarkPosition(FaceResult face, int landmarkId) {
        if (face.getLandmarks() != null) {
            for (Landmark landmark : face.getLandmarks()) {
                if (landmark.getType() == landmarkId) {
                    return landmark.getPosition();
                }
            }
        }
        return null;
    }

    /**
     * Can be called from any thread, since the change is posted to the UI thread. The text is only
     * set when it differs, which avoids redrawing on every frame with the same message.
     */
    private void updateStatus(final String status) {
        this.runOnUiThread(new Runnable() {
            public void run() {
                if (!FaceDetectionNewActivity.this.fdHintMessage.getText().equals(status)) {
                    FaceDetectionNewActivity.this.fdHintMessage.setText(status);
                }
            }
        });
    }

    /**
     * Swaps both hint icons on the UI thread without touching the outline colours.
     */
    private void updateStatusIcon(final int lightStatusIcon, final int smileStatusIcon) {
        this.runOnUiThread(new Runnable() {
            public void run() {
                FaceDetectionNewActivity.this.lightHintImgView.setBackgroundResource(lightStatusIcon);
                FaceDetectionNewActivity.this.smileHintImgView.setBackgroundResource(smileStatusIcon);
            }
        });
    }

    /**
     * Also recolours the outline and its border, e.g. to the detected colours once a face
     * qualifies, all in one UI-thread pass.
     */
    private void updateStatusIcon(final int lightStatusIcon, final int smileStatusIcon, final int detectedFaceColor, final float detectedFaceOutlineColorAlpha, final int detectedFaceOutsideOutlineColor, final float detectedfaceoutlinecoloralpha) {
        this.runOnUiThread(new Runnable() {
            public void run() {
                FaceDetectionNewActivity.this.lightHintImgView.setBackgroundResource(lightStatusIcon);
                FaceDetectionNewActivity.this.smileHintImgView.setBackgroundResource(smileStatusIcon);
                FaceDetectionNewActivity.this.faceOutlineImgView.setColorFilter(detectedFaceColor);
                FaceDetectionNewActivity.this.faceOutlineImgView.setAlpha(detectedFaceOutlineColorAlpha);
                FaceDetectionNewActivity.this.faceOutlineBorderImgView.setColorFilter(detectedFaceOutsideOutlineColor);
                FaceDetectionNewActivity.this.faceOutlineBorderImgView.setAlpha(detectedfaceoutlinecoloralpha);
            }
        });
    }

    /**
     * Builds the three-line debug readout; does nothing when the label is hidden. The last
     * parameter shadows the field of the same name, so the value passed in is what prints.
     */
    private void updateThresholdValue(final double lightThreshold, final int focusThreshold, final double smileThreshold, final double cameraMovementPercentage, final double faceMovementPercentage, final double secondFrameFaceHeightPercentage) {
        if (this.isLabelVisible) {
            this.runOnUiThread(new Runnable() {
                public void run() {
                    // "000" pads to three digits (light 7 becomes "007"), and "#.##" keeps at most
                    // two decimals (3.14159 becomes "3.14").
                    DecimalFormat decformat3 = new DecimalFormat("000");
                    DecimalFormat df = new DecimalFormat("#.##");
                    String previewThresholdText = decformat3.format(lightThreshold);
                    String focusText = decformat3.format((long) focusThreshold);
                    String smileText = df.format(smileThreshold);
                    String cameraMovementText;
                    // "#.##" formats 0 as "0", so zero values are written as "0.00" to keep the
                    // same width; the smile value has no such branch and prints "0".
                    if (cameraMovementPercentage != 0.0D) {
                        cameraMovementText = df.format(cameraMovementPercentage);
                    } else {
                        cameraMovementText = "0.00";
                    }

                    String faceMovementText;
                    if (faceMovementPercentage != 0.0D) {
                        faceMovementText = df.format(faceMovementPercentage);
                    } else {
                        faceMovementText = "0.00";
                    }

                    String faceheightperText;
                    if (secondFrameFaceHeightPercentage != 0.0D) {
                        faceheightperText = df.format(secondFrameFaceHeightPercentage);
                    } else {
                        faceheightperText = "0.00";
                    }

                    String thresholdValue = FaceDetectionNewActivity.this.light + ": " + previewThresholdText + " " + FaceDetectionNewActivity.this.focus + ": " + focusText + "\n" + FaceDetectionNewActivity.this.smile + "%: " + smileText + " Face%: " + faceheightperText + "\nCam Mov %: " + cameraMovementText + " Face Mov% " + faceMovementText;
                    FaceDetectionNewActivity.this.thresholdText.setText(thresholdValue);
                }
            });
        }

    }

    /**
     * Hands the frame, its faces and the scale factor to FaceView on the UI thread.
     */
    private void updateFaceView(final Bitmap frameBitmapImage, final SparseArray<FaceResult> faces, final int scaledFactor) {
        this.runOnUiThread(new Runnable() {
            public void run() {
                FaceDetectionNewActivity.this.faceView.setContent(frameBitmapImage, faces, scaledFactor, false);
            }
        });
    }

    /**
     * Loads every user-facing string once. The hint messages are then wrapped by
     * breakStringMessage, while the title and the light, focus and smile labels stay on one line.
     */
    private void initializeLabels() {
        this.light = this.getString(R.string.light);
        this.focus = this.getString(R.string.focus);
        this.smile = this.getString(R.string.smile);
        this.out_of_focus_fc_detect = this.getString(R.string.out_of_focus_fc_detect);
        this.subject_is_too_dark_fc_detect = this.getString(R.string.subject_is_too_dark_fc_detect);
        this.move_camera_closer_to_your_face = this.getString(R.string.move_camera_closer_to_your_face);
        this.camera_movement_fc_detect = this.getString(R.string.camera_movement_fc_detect);
        this.smile_please = this.getString(R.string.smile_please);
        this.face_detected = this.getString(R.string.face_detected);
        this.keep_face_steady = this.getString(R.string.keep_face_steady);
        this.page_title_face_detection = this.getString(R.string.detecting_face);
        this.camera_error = this.getString(R.string.camera_error);
        this.out_of_focus_fc_detect = this.breakStringMessage(this.out_of_focus_fc_detect);
        this.subject_is_too_dark_fc_detect = this.breakStringMessage(this.subject_is_too_dark_fc_detect);
        this.move_camera_closer_to_your_face = this.breakStringMessage(this.move_camera_closer_to_your_face);
        this.camera_movement_fc_detect = this.breakStringMessage(this.camera_movement_fc_detect);
        this.smile_please = this.breakStringMessage(this.smile_please);
        this.face_detected = this.breakStringMessage(this.face_detected);
        this.keep_face_steady = this.breakStringMessage(this.keep_face_steady);
    }

    /**
     * Splits on single spaces and ends a line after every word whose 1-based position is a
     * multiple of spaceCounter. With a counter of 3, "please move the camera closer now" becomes
     * "please move the\ncamera closer now\n". The result always ends in a space or newline, and an
     * empty message is returned unchanged.
     */
    private String breakStringMessage(String message) {
        if (StringUtil.isEmpty(message)) {
            return message;
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            String[] split = message.split(" ");
            int spaceCounter = 3;
            if (this.screenSize > 5.5D) {
                spaceCounter = 4;
            }

            for (int i = 0; i < split.length; ++i) {
                if (i != 0 && (i + 1) % spaceCounter == 0) {
                    stringBuilder.append(split[i] + "\n");
                } else {
                    stringBuilder.append(split[i] + " ");
                }
            }

            return stringBuilder.toString();
        }
    }

    /**
     * Puts a capture attempt back to its start: clears the counters and second-frame values and
     * marks no result frame as captured.
     */
    private void resetResultCalculationValues() {
        this.allComponentDetectionCounter = 0;
        this.continuosFaceNotDetectedCounter = 0;
        this.continuosCameraMovementCounter = 0;
        this.continuosFaceMovementCounter = 0;
        this.secondFrameFaceHeightPercentage = 0.0D;
        this.secondFrameFacePosition = 0.0D;
        this.resultFrameCaptured = false;
        this.secondFrameSmilingProbability = 0.0F;
    }

    private void exitWithSuccess() {
        this.sendResponseToCaller(ResponseStatusCode.SUCCESS);
        finish();
    }

    private void exitWithFailure() {
        this.sendResponseToCaller(ResponseStatusCode.LIVE_FACE_NOT_DETECTED);
        finish();
    }

    /**
     * Sets stopProcessing before anything else. SUCCESS marks detection complete with
     * scanSafetyResult 0; any other code sets scanSafetyResult 26, raises stopFaceDetection and
     * clears isFaceDetectionActive. The caller reads these static WebConstants fields after the
     * activity finishes.
     */
    public void sendResponseToCaller(final ResponseStatusCode responseCode) {
        this.stopProcessing = true;
        this.resetResultCalculationValues();

        if (ResponseStatusCode.SUCCESS == responseCode) {
            WebConstants.isFaceDetectionComplete = true;
            WebConstants.scanSafetyResult = 0;
            finish();
        } else {
            WebConstants.scanSafetyResult = 26;
            WebConstants.stopFaceDetection = true;
            WebConstants.isFaceDetectionActive = false;
            finish();
        }
    }

    /**
     * Converts the frame to a Mat, greys everything outside the face ellipse with drawFace and
     * returns a new ARGB_8888 bitmap. drawFace returns the same Mat it was given, so releasing
     * mat1 also frees mat.
     */
    private Bitmap drawEllipseAroundFace(Bitmap frameBitmapImage, Rect frameFaceRect) {
        android.graphics.Bitmap ellipseFaceBitmapImage = null;
        Mat mat = new Mat();
        Utils.bitmapToMat(frameBitmapImage, mat);
        Mat mat1 = drawFace(mat, frameFaceRect);
        ellipseFaceBitmapImage = ImageUtilsOld.matToBitmap_ARGB_8888(mat1);
        ImageUtilsOld.releaseMat(mat1);
        return ellipseFaceBitmapImage;

    }

    private Bitmap drawResourcesOnBitmap(Bitmap frameBitmapImage) {
        Bitmap faceOutlineBorderImage = BitmapFactory.decodeResource(this.getResources(), R.drawable.face_outline_border_white);
        Bitmap faceOutlineBlackImage = BitmapFactory.decodeResource(this.getResources(), R.drawable.face_outline_black);
        Paint borderPaint = new Paint();
        borderPaint.setColor(this.outsideFaceOutlineColor);
        // Opacity is scaled from 0..1 to 0..255 and truncated, e.g. 0.5 becomes 127. The SRC_ATOP
        // filter tints the drawable's opaque pixels with the colour while keeping its transparent
        // areas.
        borderPaint.setAlpha((int) (this.outside_face_outline_color_alpha * 255.0F));
        borderPaint.setColorFilter(new PorterDuffColorFilter(this.outsideFaceOutlineColor, PorterDuff.Mode.SRC_ATOP));
        Paint mPaint = new Paint();
        mPaint.setColor(this.detectedFaceOutlineColor);
        mPaint.setAlpha((int) (this.detected_face_outline_color_alpha * 255.0F));
        mPaint.setColorFilter(new PorterDuffColorFilter(this.detectedFaceOutlineColor, PorterDuff.Mode.SRC_ATOP));
        android.graphics.Rect bitmapRect = new android.graphics.Rect(0, 0, frameBitmapImage.getWidth(),
                frameBitmapImage.getHeight());
        android.graphics.Rect borderRect = new android.graphics.Rect(0, 0, faceOutlineBorderImage.getWidth(),
                faceOutlineBorderImage.getHeight());
        android.graphics.Rect blackBitmapRect = new android.graphics.Rect(0, 0,
                faceOutlineBlackImage.getWidth(), faceOutlineBlackImage.getHeight());
        return null;

    }

    /**
     * Blurs the picture outside an ellipse around the face while keeping the face sharp. The
     * ellipse is centred on the rectangle, and its half-axes are 0.52 of the width and 0.55 of the
     * height: a 200 x 240 face at (10, 20) gives centre (110, 140) and half-axes 104 x 132,
     * slightly wider than the box. On an exception the error is logged and mat is returned as far
     * as it had been changed.
     */
    private Mat drawBlurFace(Mat mat, Rect Face) {
        try {
            double ellipseX = (double)(Face.x + Face.width / 2);
            double ellipseY = (double)(Face.y + Face.height / 2);
            Point ellipseCenter = new Point(ellipseX, ellipseY);
            Mat mat_blur = mat.clone();
            // A 91 x 91 box blur on a copy, so the unblurred original stays in mat until copyTo.
            Imgproc.blur(mat_blur, mat_blur, new Size(91.0D, 91.0D));
            Mat mat_ol = mat.clone();
            // The copy used as the mask gets a filled black ellipse, so inside the ellipse its
            // values are zero and copyTo leaves those pixels sharp; outside, blurred values are
            // copied wherever the mask's original value is nonzero.
            Imgproc.ellipse(mat_ol, ellipseCenter, new Size((double)Face.width * 0.52D, (double)Face.height * 0.55D), 0.0D, 0.0D, 360.0D, new Scalar(0.0D, 0.0D, 0.0D), -1, -1, 0);
            mat_blur.copyTo(mat, mat_ol);
            ImageUtilsOld.releaseMat(mat_ol);
            ImageUtilsOld.releaseMat(mat_blur);
        } catch (Exception e) {
            LogUtils.printErrorLog("FACE_NEW", "Exception : drawFace: " + e.getMessage());
        }
        return mat;
    }
    /**
     * Paints everything outside the face ellipse with a flat (247, 247, 247) fill and leaves the
     * inside untouched. It uses the same ellipse size as drawBlurFace and the same log-and-return
     * behaviour on an exception.
     */
    private Mat drawFace(Mat mat, Rect Face) {
        try {
            double ellipseX = (double)(Face.x + Face.width / 2);
            double ellipseY = (double)(Face.y + Face.height / 2);
            Point ellipseCenter = new Point(ellipseX, ellipseY);
            Mat white_mat = new Mat(mat.size(), mat.type());
            Imgproc.rectangle(white_mat, new Point(0.0D, 0.0D), new Point((double)mat.width(), (double)mat.height()), new Scalar(247.0D, 247.0D, 247.0D), -1);
            // For a multi-channel type Mat.ones sets only the first channel to 1. After
            // bitwise_not, every channel of an 8-bit mask is nonzero (254 or 255), so the mask
            // covers the whole frame until the ellipse cuts a zero hole in it.
            Mat mask = Mat.ones(mat.size(), mat.type());
            Core.bitwise_not(mask, mask);
            Imgproc.ellipse(mask, ellipseCenter, new Size((double)Face.width * 0.52D, (double)Face.height * 0.55D), 0.0D, 0.0D, 360.0D, new Scalar(0.0D, 0.0D, 0.0D), -1, -1, 0);
            white_mat.copyTo(mat, mask);
            ImageUtilsOld.releaseMat(mask);
            ImageUtilsOld.releaseMat(white_mat);
        } catch (Exception e) {
            LogUtils.printErrorLog("FACE_NEW", "Exception : drawFace: " + e.getMessage());
        }
        return mat;
    }

    /**
     * Scales the detector's face box by scaledFactor into image space and tests it against an
     * outline box inset by 10% on each side, which mirrors the on-screen padding. The top-left
     * corner must fall within the first 40% of the box, and the width and height must be more than
     * 60% and at most 100% of the box. While actualImageWidth and actualImageHeight hold 0, the
     * width test becomes width <= 0 and width > 0, so the result is false.
     */
    private boolean isFaceInsideOutline(FaceResult faceResult, int scaledFactor) {
        float x = faceResult.getPosition().x * (float) scaledFactor;
        float y = faceResult.getPosition().y * (float) scaledFactor;
        float width = faceResult.getWidth() * (float) scaledFactor;
        float heigth = faceResult.getHeight() * (float) scaledFactor;
        int horizontalPadding = this.actualImageWidth * FaceDetectionNewActivity.FD_X_START_POINT_ACCRD_TO_PADDING / 100;
        int verticalPadding = 0;
        if(isPaddingWithAspectRatio)
            verticalPadding = this.actualImageHeight * FaceDetectionNewActivity.FD_Y_START_POINT_ACCRD_TO_PADDING / 100;
        else
            verticalPadding = horizontalPadding;
        // For a 720 x 1280 image: padding 72 and 128 gives a 576 x 1024 box, 40% gives 230 and 409
        // by integer division, so a face passes with x in [72, 302), y in [128, 537), width in
        // (346, 576] and height in (615, 1024].
        int faceOutlinLayoutWidth = actualImageWidth - horizontalPadding * 2;
        int faceOutlinLayoutHeigth = actualImageHeight - verticalPadding * 2;
        int faceOutlinLayoutWidthPer = faceOutlinLayoutWidth * FaceDetectionNewActivity.DETECT_FACE_INSIDE_FACE_OUTLINE_WIDTH_PER / 100;
        int faceOutlinLayoutHeigthPer = faceOutlinLayoutHeigth * FaceDetectionNewActivity.DETECT_FACE_INSIDE_FACE_OUTLINE_HEIGHT_PER / 100;
        return x >= (float) horizontalPadding && y >= (float) verticalPadding && width <= (float) faceOutlinLayoutWidth && heigth <= (float) faceOutlinLayoutHeigth && x < (float) (horizontalPadding + faceOutlinLayoutWidthPer) && y < (float) (verticalPadding + faceOutlinLayoutHeigthPer) && width > (float) (faceOutlinLayoutWidth - faceOutlinLayoutWidthPer) && heigth > (float) (faceOutlinLayoutHeigth - faceOutlinLayoutHeigthPer);
    }

    /**
     * Writes the original and the ellipse frames as JPEG at quality 90 in
     * Constants.ID_VALIDATION_PATH and shrinks each with reduceResize to
     * ImageUtilsOld.MAX_IMAGE_SIZE. It then publishes both resized files as Base64 under
     * "OriginalImage" and "EllipseImage" and deletes the four file paths. FileOutputStream throws
     * FileNotFoundException when the folder does not exist. Any IOException is logged and
     * rethrown, and FACE_DETECTION_DATA is set only after both encodings succeed.
     */
    private void storeResultImages(Bitmap originalFaceBitmpaImage, Bitmap ellipseFaceBitmapImage) throws IOException {
        try {
            File faceIdValidateFolder = new File(Constants.ID_VALIDATION_PATH);
            String outImagePath = faceIdValidateFolder + File.separator + "Ellipse_Picture_Face.jpeg";
            File outImageFile = new File(outImagePath);

            String orginaventFacePath = faceIdValidateFolder + File.separator + "Original_Picture_Face.jpeg";
            File orginaventFile = new File(orginaventFacePath);
            FileOutputStream originafaceout = new FileOutputStream(orginaventFile);
            originalFaceBitmpaImage.compress(Bitmap.CompressFormat.JPEG, 90, originafaceout);
            originafaceout.close();
            // reduceResize returns the path of the resized image, and that path is what gets
            // encoded, not the full-size JPEG.
            String resizeOrginalImage = ImageUtilsOld.reduceResize(orginaventFacePath, ImageUtilsOld.MAX_IMAGE_SIZE);
            File resizeOrginaliIageFile = new File(resizeOrginalImage);
            FileOutputStream out = new FileOutputStream(outImageFile);
            ellipseFaceBitmapImage.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            String ellipseFaceImge = ImageUtilsOld.reduceResize(outImagePath, ImageUtilsOld.MAX_IMAGE_SIZE);
            File ellipseFaceImageFile = new File(ellipseFaceImge);
            LogUtils.printDebugLog("FACE_NEW", "storeResultImages : Face : Adding file in response ");
            JSONObject faceDetectionJSON = new JSONObject();

            // An encoding failure is rethrown as IOException, so the JSON is never published
            // without both keys.
            try {
                faceDetectionJSON.put("OriginalImage", WebUtils.encodeFileToBase64(resizeOrginaliIageFile));
                faceDetectionJSON.put("EllipseImage", WebUtils.encodeFileToBase64(ellipseFaceImageFile));
            } catch (Exception e) {
                throw new IOException(e);
            }

            // The JSON string is the result the caller reads once the activity finishes.
            WebConstants.FACE_DETECTION_DATA = faceDetectionJSON.toString();
            FileUtils.deleteFile(orginaventFile);
            FileUtils.deleteFile(resizeOrginaliIageFile);
            FileUtils.deleteFile(outImageFile);
            FileUtils.deleteFile(ellipseFaceImageFile);
        } catch (IOException e) {
            LogUtils.printErrorLog("FACE_NEW", e.getMessage());
            throw e;
        }
    }

    private void setupFotoapparat() {
    }

    /**
     * Writes the face, eye, nose and mouth cascades from the raw resources to the paths that the
     * OpenCV face screen loads them from (it deletes each file once loaded).
     */
    public static void prepare(Activity activity) {
        // The face cascade's parent folder is created before any copy; mkdirs returns false
        // without error when it already exists.
        new File(com.fenmevia.core.AppConstants2.faceCascadePath).getParentFile().mkdirs();
        FileUtils.copyRawToSd(R.raw.lbpcascade_frontalface_fd, com.fenmevia.core.AppConstants2.faceCascadePath, activity);
        FileUtils.copyRawToSd(R.raw.haarcascade_eye, com.fenmevia.core.AppConstants2.eyeCascadePath, activity);
        FileUtils.copyRawToSd(R.raw.eye, com.fenmevia.core.AppConstants2.eyeCascadeAltPath, activity);
        FileUtils.copyRawToSd(R.raw.nose, com.fenmevia.core.AppConstants2.noseCascadePath, activity);
        FileUtils.copyRawToSd(R.raw.mouth, com.fenmevia.core.AppConstants2.mouthCascadePath, activity);
    }

    /**
     * Returns the index of the lowest-numbered front-facing camera, or -1 when there is none,
     * through the android.hardware.Camera info API.
     */
    public static int getFrontCameraId() {
        int cameraId = -1;
        // Search for the front facing camera
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                break;
            }
        }
        return cameraId;
    }

    /**
     * With show true a new non-cancelable dialog is built and shown on every call; with false it
     * is dismissed only if one exists and is showing.
     */
    private void toggleErrorDialog(boolean show) {
        if (show) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The null listener still creates the positive button. getButton only returns it after
            // show(), which is why the real listener is attached in the OnShowListener.
            builder.setTitle(R.string.face_api_error).setMessage(R.string.face_api_not_available).setCancelable(false).setPositiveButton(R.string.exit, (DialogInterface.OnClickListener) null);
            this.faceAPIErrorDialog = builder.create();
            this.faceAPIErrorDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                public void onShow(DialogInterface dialog) {
                    // The click listener is replaced once the dialog is shown, so a tap runs
                    // exitWithFailure and then cancels the dialog. The dialog cannot be dismissed
                    // by back or outside touch.
                    FaceDetectionNewActivity.this.faceAPIErrorDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            FaceDetectionNewActivity.this.exitWithFailure();
                            FaceDetectionNewActivity.this.faceAPIErrorDialog.cancel();
                        }
                    });
                }
            });
            this.faceAPIErrorDialog.show();
        } else if (this.faceAPIErrorDialog != null && this.faceAPIErrorDialog.isShowing()) {
            this.faceAPIErrorDialog.dismiss();
        }

    }

    /**
     * Copies position, size, landmarks and smile and eye-open probabilities from each Vision Face
     * into a FaceResult flagged as a Google Vision frame. Results are keyed by their index in the
     * input, not by the input's key, and null entries are skipped, which leaves gaps. A null or
     * empty input gives an empty array, never null.
     */
    private SparseArray<FaceResult> convertVisionFaceToFaceResult(SparseArray<Face> faces) {
        SparseArray<FaceResult> faceResultarray = new SparseArray();
        if (faces != null && faces.size() > 0) {
            for(int i = 0; i < faces.size(); ++i) {
                Face face = faces.valueAt(i);
                if (face != null) {
                    FaceResult result = new FaceResult();
                    result.setGoogleVisionFrame(true);
                    result.getPosition().x = face.getPosition().x;
                    result.getPosition().y = face.getPosition().y;
                    result.setWidth(face.getWidth());
                    result.setHeight(face.getHeight());
                    result.setLandmarks(face.getLandmarks());
                    result.setIsLeftEyeOpenProbability(face.getIsLeftEyeOpenProbability());
                    result.setIsRightEyeOpenProbability(face.getIsRightEyeOpenProbability());
                    result.setIsSmilingProbability(face.getIsSmilingProbability());
                    faceResultarray.put(i, result);
                }
            }
        }

        return faceResultarray;
    }

    /**
     * Stores the newest reading from a light sensor; values[0] of a TYPE_LIGHT event is the
     * ambient level in lux, and events from other sensor types are ignored.
     */
    class MySensorEventListener implements SensorEventListener {
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
                FaceDetectionNewActivity.this.lightSensorValue = event.values[0];
            }

        }

        /**
         * Accuracy changes are not used.
         */
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }
}
