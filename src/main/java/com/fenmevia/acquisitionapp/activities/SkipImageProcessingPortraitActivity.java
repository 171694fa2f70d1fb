/*
 * Runs a portrait document capture screen. onCreate reads thresholds, outline colors, fonts and
 * label positions from the bundle in the launching intent, then wires the overlay, title, hint and
 * button views. Each onResume starts a GoodImageDetectorThread on the shared CapturedImageQueue,
 * which reports back through the GoodImageDetectorResult methods here to update the overlay and
 * hint text; onPause stops and joins that thread and releases the OpenCV matrices. A good image
 * goes through sendSuccessResult, is stored in static result holders, and the screen hands the
 * same bundle on to a snippet capture screen or an image preview screen.
 */
package com.fenmevia.acquisitionapp.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.fenmevia.acquisitionapp.Thread.GoodImageDetectorThread;
import com.fenmevia.acquisitionapp.imageprocessing.CapturedImage;
import com.fenmevia.acquisitionapp.imageprocessing.CapturedImageQueue;
import com.fenmevia.acquisitionapp.imageprocessing.ImageUtilsOld;
import com.fenmevia.acquisitionapp.template.ProcessedImages;
import com.fenmevia.acquisitionapp.template.XmlTemplate;
import com.fenmevia.acquisitionapp.views.OverlayView1;
import com.fenmevia.apitservicelib.R;
import com.fenmevia.graphics.CameraUtils2;
import com.fenmevia.imageprocessing.SkipImageProcessingActivity;
import com.fenmevia.apitservicelib.snippet.SnippetCaptureActivityOld;
import com.fenmevia.apitservicelib.snippet.SnippetData;
import com.fenmevia.apitservicelib.snippet.SnippetViewOld;
import com.fenmevia.apitservicelib.web.AppitJavascriptInterface;
import com.fenmevia.apitservicelib.web.BaseCommandHandler;
import com.fenmevia.apitservicelib.web.ImageProcessingResultCommandHandler;
import com.fenmevia.apitservicelib.web.ResponseStatusCode;
import com.fenmevia.apitservicelib.web.WebConstants;
import com.fenmevia.appit.utils.CommonUtils;
import com.fenmevia.appit.utils.LogUtils;
import com.fenmevia.appit.utils.PreferenceUtils;
import com.fenmevia.appit.utils.StringUtil;
import com.fenmevia.appit.utils.UIUtils;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.client.ImageProcessingSDK1;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import org.json.JSONObject;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;

/**
 * Acts as the detector thread's result sink: the overridden quadrant, overlay and message methods
 * write into mOverlay and the status view, and sendSuccessResult ends the capture.
 */
public class SkipImageProcessingPortraitActivity extends AppCompatActivity
        implements GoodImageDetectorThread.GoodImageDetectorResult {
    private static final String TAG = "SKIP_FOTO_PORTRAIT";
    public static final String SKIP_IMAGE_PROCESSING_BUNDLE = "SKIP_IMAGE_PROCESSING_BUNDLE";
    public static final String IMAGE_CONFIG_DATA = "IMAGE_CONFIG_DATA";
    /**
     * Static and rebuilt on every onCreate, so the template that getSearchRoi and
     * sendResponseToCaller read is always the one from the latest launch of this screen.
     */
    public static XmlTemplate xmlTemplate;
    private OverlayView1 mOverlay;
    private ImageView cameraPreviewImageView;
    private Bitmap cameraPreviewBitmap;
    private ImageButton resizeOutlineWindow;
    /**
     * Default quality thresholds; each is replaced by the bundle value when the key is present.
     * The focus and glare values are passed to the detector thread in onResume.
     */
    private int low_light_threshold = 60;
    private int min_focus_threshold = 15;
    private int max_focus_threshold = 25;
    private int glare_percent_threshold = 5;
    private boolean capture_in_portrait_mode = true;
    private boolean enable_capture_button = false;
    private Mat mRgba;
    private Mat resMat;
    /**
     * Target size of the high resolution image; onCreate copies it into xmlTemplate with height
     * and width swapped, so the defaults give a template 1170 wide and 830 tall.
     */
    private int highResolutionImageHeight = 1170;
    private int highResolutionImageWidth = 830;
    private ImageButton captureButton;
    private Bundle skpImgProBundle;
    private TextView statusTextView;
    private TextView mIntensity;
    /**
     * Delay in seconds before the capture button is shown when capture is not enabled up front; 30
     * becomes a 30000 ms Timer delay.
     */
    private int imageCaptureButtonEnableTime = 30;
    private boolean isCaptureImageEnable = false;
    /**
     * Hex color strings without the leading '#', which initializeActivity adds before parsing. A
     * string that fails to parse leaves the matching color at 0.
     */
    private String id_outline_color = "FFAD36";
    private String detected_id_outline_color = "6EB24C";
    private String id_outside_outline_color = "487D95";
    private String detected_id_outside_outline_color = "487D95";
    private String back_button_color = "487D95";
    private String text_label_color = "FFFFFF";
    private String header_text_label_color = "FFFFFF";
    private String header_font_size = "";
    private String text_font_size = "";
    /**
     * Alpha values in the 0 to 1 range; views take them as they are, while paints get them scaled
     * to 0..255, so 0.5 becomes 127.
     */
    private float id_outline_alpha = 1.0f;
    private float detected_id_outline_alpha = 1.0f;
    private float id_outside_outline_alpha = 1.0f;
    private float detected_id_outside_outline_alpha = 1.0f;
    private float back_button_color_alpha = 1.0f;
    private float text_label_alpha = 1.0f;
    private float header_text_label_alpha = 1.0f;
    /**
     * Parsed once in initializeActivity and applied only when setOverlaySide is called with true.
     */
    private int detectediIOutsideOutlineColor = 0;
    private float cameraAspectRatio = 1.0f;
    private Vector<Mat> channels = new Vector<Mat>();
    private boolean autoCaptured = false;
    private boolean take_picture_for_result_image = false;
    /**
     * mUpdatedSearchRoi is handed to each new detector thread in onResume; mSearchRoi is
     * recomputed whenever updateSearchRoiRectangle runs.
     */
    private Rect frameCroppingRect, mSearchRoi, mUpdatedSearchRoi;
    private Timer myTimer;
    /**
     * Set to true when a result is being delivered and back to false when sendSuccessResult fails,
     * so capture can go on.
     */
    private boolean stopProcessing = false;
    private int minFocusCounter = 0;
    private int mFocusScore = 0;
    private ProgressDialog progressDialog;
    private String light, focus, glare, align_document_img_capture, subject_is_too_dark_img_capture,
            out_of_focus_img_capture, too_much_glare_img_capture, page_title_image_capture;
    private String[] device_list = new String[]{"SM-T355Y", "KOB-L09"};
    private Mat resultMat;
    private boolean isSmallOutlineSize = true;
    private int cameraHeight, cameraWidth;
    private String typeFaceType = "DEFAULT";
    private String headerTypeFaceType = "DEFAULT";
    private int typeFaceStyle = 0;
    private int headerTypeFaceStyle = 0;
    /**
     * "Thick", in any case, gives a 20 pixel border stroke in initializeActivity; any other value
     * gives 10.
     */
    private String idCaptureBorderType = "Thick";
    private float borderStrokeBorder;
    private String snippetCaptureFlag;

    /**
     * Shared with the detector thread created in onResume; onPause releases every queued frame
     * before stopping that thread.
     */
    private CapturedImageQueue mCapturedImageQueue = new CapturedImageQueue();
    private GoodImageDetectorThread mGoodImageDetectorThread = null;

    private int displayHeight;
    private int displayWidth;
    private float displayRatio;
    private JSONObject imageCaptureConfig = new JSONObject();
    // Snippet fields passed in the bundle.
    private ArrayList<SnippetData> snippetList = new ArrayList<SnippetData>();

    /**
     * Defaults come from ImageProcessingSDK1 statics; onCreate replaces them with bundle values.
     * Each Flag field hides its view when true.
     */
    private String idTitleAlignment = ImageProcessingSDK1.idTitleAlignment;
    private String idHintMessageAlignment = ImageProcessingSDK1.idHintMsgAlignment;
    private String idTitleImageAlignment = ImageProcessingSDK1.idTitleImgMsgAlignment;
    private boolean idTitleAlignmentFlag = ImageProcessingSDK1.hideIdCaptureTitle;
    private boolean idHintMessageAlignmentFlag = ImageProcessingSDK1.hideIdCaptureHintMsg;
    private boolean idTitleImageAlignmentFlag = ImageProcessingSDK1.hideIdCaptureTitleImg;
    private TextView titleTextView;
    private ImageView titleImageImgView;
    /**
     * Compared with 6.0 in getSearchRoi to choose a narrower outline on larger screens.
     */
    private double screenSize;
    private String processedImagesTypes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags keep the screen on and full screen while frames are evaluated; the action
        // bar is hidden so the overlay fills the layout.
        Idm.setActivity(this, true);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.skip_image_processing_portrait_layout_old);
        getSupportActionBar().hide();

        screenSize = CommonUtils.getDeviceScreenSize(this);

        CommonUtils.getStartTime();
        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics(outMetrics);
        // Display size in pixels, later copied onto each detector thread in onResume.
        displayWidth = outMetrics.widthPixels;
        displayHeight = outMetrics.heightPixels;
        displayRatio = 0.6f;

        // The launching intent must carry this bundle; every setting below is read from it, and it
        // is forwarded unchanged to the next screen in sendResponseToCaller.
        skpImgProBundle = this.getIntent().getBundleExtra(SkipImageProcessingPortraitActivity.SKIP_IMAGE_PROCESSING_BUNDLE);
        processedImagesTypes = skpImgProBundle.getString("PROCESSED_IMAGES_TYPES");
        highResolutionImageHeight = skpImgProBundle.getInt("HighResolutionImageHeight", highResolutionImageHeight);
        highResolutionImageWidth = skpImgProBundle.getInt("HighResolutionImageWidth", highResolutionImageWidth);
        isCaptureImageEnable = skpImgProBundle.getBoolean(WebConstants.CAPTURE_IMAGE_ENABLE, isCaptureImageEnable);
        imageCaptureButtonEnableTime = skpImgProBundle.getInt(WebConstants.CAPTURE_BTN_ENABLE_TIMING, imageCaptureButtonEnableTime);

        low_light_threshold = skpImgProBundle.getInt(WebConstants.MIN_LIGHT_THRESHOLD, low_light_threshold);
        min_focus_threshold = skpImgProBundle.getInt(WebConstants.MIN_FOCUS_THRESHOLD, min_focus_threshold);
        max_focus_threshold = skpImgProBundle.getInt(WebConstants.MAX_FOCUS_THRESHOLD, max_focus_threshold);
        glare_percent_threshold = skpImgProBundle.getInt(WebConstants.GLARE_PERCENT_THRESHOLD, glare_percent_threshold);
        capture_in_portrait_mode = skpImgProBundle.getBoolean(WebConstants.CAPTURE_PORTRAIT, capture_in_portrait_mode);

        id_outline_color = skpImgProBundle.getString("ID_OUTLINE_COLOR", id_outline_color);
        id_outline_alpha = skpImgProBundle.getFloat("ID_OUTLINE_ALPHA", id_outline_alpha);
        detected_id_outline_color = skpImgProBundle.getString("DETECTED_ID_OUTLINE_COLOR", detected_id_outline_color);
        detected_id_outline_alpha = skpImgProBundle.getFloat("DETECTED_ID_OUTLINE_ALPHA", detected_id_outline_alpha);

        id_outside_outline_color = skpImgProBundle.getString("ID_OUTSIDE_OUTLINE_COLOR", id_outside_outline_color);
        id_outside_outline_alpha = skpImgProBundle.getFloat("ID_OUTSIDE_OUTLINE_ALPHA", id_outside_outline_alpha);
        detected_id_outside_outline_color = skpImgProBundle.getString("DETECTED_ID_OUTSIDE_OUTLINE_COLOR", detected_id_outside_outline_color);
        detected_id_outside_outline_alpha = skpImgProBundle.getFloat("DETECTED_ID_OUTSIDE_OUTLINE_ALPHA", detected_id_outside_outline_alpha);

        typeFaceType = skpImgProBundle.getString("type", typeFaceType);
        typeFaceStyle = skpImgProBundle.getInt("style", typeFaceStyle);
        back_button_color = skpImgProBundle.getString("backButtonColor", back_button_color);
        back_button_color_alpha = skpImgProBundle.getFloat("backButtonColorAlpha", back_button_color_alpha);
        text_label_color = skpImgProBundle.getString("textLabelColor", text_label_color);
        text_label_alpha = skpImgProBundle.getFloat("textLabelAlpha", text_label_alpha);
        header_text_label_color = skpImgProBundle.getString("headerTextLabelColor", header_text_label_color);
        header_text_label_alpha = skpImgProBundle.getFloat("headerTextLabelAlpha", header_text_label_alpha);
        header_font_size = skpImgProBundle.getString("headerTextLabelSize", header_font_size);
        text_font_size = skpImgProBundle.getString("textLabelSize", text_font_size);
        headerTypeFaceType = skpImgProBundle.getString("headerType", headerTypeFaceType);
        headerTypeFaceStyle = skpImgProBundle.getInt("headerStyle", headerTypeFaceStyle);
        idCaptureBorderType = skpImgProBundle.getString("idCaptureBorder", idCaptureBorderType);
        enable_capture_button = skpImgProBundle.getBoolean(WebConstants.CAPTURE_BUTTON_ENABLE, enable_capture_button);

        snippetList = (ArrayList<SnippetData>) skpImgProBundle.getSerializable("SNIPPET_FIELD");
        snippetCaptureFlag = skpImgProBundle.getString(WebConstants.SNIPPET_CAPTURE_FLAG, "N");

        idTitleAlignment = skpImgProBundle.getString("IdAlignmentValue", idTitleAlignment);
        // These flags come in as strings: Boolean.valueOf gives true only for "true" in any case,
        // so any other text shows the view. When the key is missing, the current flag is turned
        // into a string and read back.
        idTitleAlignmentFlag = Boolean.valueOf(skpImgProBundle.getString("IdTitleAlignment", idTitleAlignmentFlag + ""));

        idHintMessageAlignment = skpImgProBundle.getString("IdHintMessageAlignmentValue", idHintMessageAlignment);
        idHintMessageAlignmentFlag = Boolean.valueOf(skpImgProBundle.getString("IdHintMessageAlignment", idHintMessageAlignmentFlag + ""));

        idTitleImageAlignment = skpImgProBundle.getString("IdTitleImageAlignmentValue", idTitleImageAlignment);
        idTitleImageAlignmentFlag = Boolean.valueOf(skpImgProBundle.getString("IdTitleImageAlignment", idTitleImageAlignmentFlag + ""));

        xmlTemplate = new XmlTemplate ();
        // Width and height are swapped on purpose for portrait, matching the 90 degree rotation
        // sendSuccessResult applies when capture_in_portrait_mode is set.
        xmlTemplate.height = highResolutionImageWidth;
        xmlTemplate.width = highResolutionImageHeight;
        // Recycles the preview bitmap held statically by SkipImageProcessingActivity so its pixel
        // memory is freed before this screen allocates its own.
        if(SkipImageProcessingActivity.previewBitmap != null && !SkipImageProcessingActivity.previewBitmap.isRecycled()){
            SkipImageProcessingActivity.previewBitmap.recycle();
        }
        // Labels must be loaded first, because initializeActivity puts page_title_image_capture
        // into the title view.
        initializeLabels();
        initializeActivity();
    }

    /**
     * Binds the views, picks which header, center or bottom text and image views serve as title,
     * hint and title image, parses every configured color, styles the overlay paints, and
     * schedules the delayed capture button.
     */
    private void initializeActivity(){
        cameraPreviewImageView = findViewById(R.id.camera_preview_image);
        mOverlay = findViewById(R.id.overlay_view);
        ImageButton exitButton = findViewById(R.id.exit_img_button);
        resizeOutlineWindow = findViewById(R.id.resize_outline_window_button);
        // The resize button stays hidden, but its listener and icon are still set up below, so it
        // can be shown again without other changes.
        resizeOutlineWindow.setVisibility(View.GONE);

        captureButton =  findViewById(R.id.capture_btn);
        TextView upperTitleTextView = findViewById(R.id.header_textview_1);
        TextView upperStatusTextView = findViewById(R.id.header_textview_2);
        ImageView upperTitleImgView =  findViewById(R.id.page_title_image_header);

        TextView middleTitleTextView = findViewById(R.id.center_textview_1);
        TextView middleStatusTextView = findViewById(R.id.center_textview_2);
        ImageView middleTitleImgView = findViewById(R.id.page_title_image_center);
        TextView lowerTitleTextView = findViewById(R.id.bottom_textview_1);
        TextView lowerStatusTextView = findViewById(R.id.bottom_textview_2);

        ImageView lowerTitleImgView =  findViewById(R.id.page_title_image_bottom);

        mIntensity = findViewById(R.id.bottom_portrait_textview3);

        progressDialog = new ProgressDialog(SkipImageProcessingPortraitActivity.this);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);

        // Each alignment value must be Top, Center or Bottom (any case): the view chosen here is
        // used without a null check further down.
        if(idTitleImageAlignment.equalsIgnoreCase("Top")) {
            titleImageImgView = upperTitleImgView;
            if(ImageProcessingSDK1.getTitleImageCaptureBitmap() != null)
                titleImageImgView.setImageBitmap(ImageProcessingSDK1
                        .getTitleImageCaptureBitmap());
        }
        if(idTitleImageAlignment.equalsIgnoreCase("Center")) {
            titleImageImgView = middleTitleImgView;
            if(ImageProcessingSDK1.getTitleImageCaptureBitmap() != null)
                titleImageImgView.setImageBitmap(ImageProcessingSDK1
                        .getTitleImageCaptureBitmap());
        }
        if(idTitleImageAlignment.equalsIgnoreCase("Bottom")) {
            titleImageImgView = lowerTitleImgView;
            if(ImageProcessingSDK1.getTitleImageCaptureBitmap() != null)
                titleImageImgView.setImageBitmap(ImageProcessingSDK1
                        .getTitleImageCaptureBitmap());
        }
        if(idTitleAlignment.equalsIgnoreCase("Top")) {
            titleTextView = upperTitleTextView;
        }
        if(idTitleAlignment.equalsIgnoreCase("Center")) {
            titleTextView = middleTitleTextView;
        }
        if(idTitleAlignment.equalsIgnoreCase("Bottom")) {
            titleTextView = lowerTitleTextView;
        }
        Typeface tf = UIUtils.getTextTypeFace(headerTypeFaceType);
        // The header typeface and style apply only to the chosen title view; the status view gets
        // the body typeface below.
        titleTextView.setTypeface(tf, headerTypeFaceStyle);

        if(idHintMessageAlignment.equalsIgnoreCase("Top")) {
            statusTextView = upperStatusTextView;
        }
        if(idHintMessageAlignment.equalsIgnoreCase("Center")) {
            statusTextView = middleStatusTextView;
        }
        if(idHintMessageAlignment.equalsIgnoreCase("Bottom")) {
            statusTextView = lowerStatusTextView;
        }
        Typeface stvTf = UIUtils.getTextTypeFace(typeFaceType);
        statusTextView.setTypeface(stvTf, typeFaceStyle);

        if(!StringUtil.isEmpty(text_font_size)) {
            // text_font_size is a string taken from the bundle and parsed as a float; the empty
            // default leaves the layout's size alone.
            statusTextView.setTextSize(Float.valueOf(text_font_size));
        }

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exiting sets result code 9 in both command handlers before finishing, so the
                // caller can tell a user cancel apart from a capture.
                BaseCommandHandler.mResult = 9;
                ImageProcessingResultCommandHandler.RESPONSE_CODE = 9;
                SkipImageProcessingPortraitActivity.this.finish();
            }
        });

        // Set resize window button
        isSmallOutlineSize = PreferenceUtils.getPreference(SkipImageProcessingPortraitActivity.this,
                "ID_CAPTURE_OUTLINE_SIZE", isSmallOutlineSize);
        resizeOutlineWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                // Update the size value for next id capture calls
                isSmallOutlineSize = !isSmallOutlineSize;
                PreferenceUtils.setPreference(SkipImageProcessingPortraitActivity.this,
                        "ID_CAPTURE_OUTLINE_SIZE", isSmallOutlineSize);
                // Update the resize button icon
                updateResizeOutlineWindow();
            }
        });

        // Only when capture is not enabled up front does a Timer show the capture button after the
        // delay. The Timer runs on its own thread, so visibleCaptureButton posts the change to the
        // UI thread, and onDestroy cancels the Timer.
        if(!isCaptureImageEnable){
            try {
                TimerTask hourlyTask = new TimerTask () {
                    @Override
                    public void run () {
                        visibleCaptureButton();
                    }
                };
                myTimer = new Timer();
                myTimer.schedule(hourlyTask, imageCaptureButtonEnableTime * 1000);
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        // A negative camera index is read as no back camera; OpenCV is loaded here only when one
        // exists.
        if (CameraUtils2.findBackCamera() > -1) {
            OpenCVLoader.initDebug();
        } else {
            Toast.makeText(this, getString(R.string.back_camera_not_found), Toast.LENGTH_LONG).show();
        }

        // Each color below falls back to 0 when its string is empty or fails to parse; a failure
        // is logged and the remaining colors are still parsed.
        int strokeColor = 0;
        try {
            if (!StringUtil.isEmpty(id_outline_color))
                strokeColor = Color.parseColor("#" + id_outline_color);
        } catch (Exception ex) {
            LogUtils.printDebugLog(TAG, "Unable to parse face_outline_color " + ex);
        }
        int strokeCPaintolor = 0;
        try {
            if (!StringUtil.isEmpty(detected_id_outline_color))
                strokeCPaintolor = Color.parseColor("#" + detected_id_outline_color);
        } catch (Exception ex) {
            LogUtils.printDebugLog(TAG, "Unable to parse detected_id_outline_color " + ex);
        }
        int strokeOutSideColor = 0;
        try {
            if (!StringUtil.isEmpty(id_outside_outline_color))
                strokeOutSideColor = Color.parseColor("#" + id_outside_outline_color);
        } catch (Exception ex) {
            LogUtils.printDebugLog(TAG, "Unable to parse id_outside_outline_color " + ex);
        }
        try {
            if (!StringUtil.isEmpty(detected_id_outside_outline_color))
                detectediIOutsideOutlineColor = Color.parseColor("#" + detected_id_outside_outline_color);
        } catch (Exception ex) {
            LogUtils.printDebugLog(TAG, "Unable to parse id_outside_outline_color " + ex);
        }
        int backButtonColor = 0;
        try {
            if (!StringUtil.isEmpty(back_button_color))
                backButtonColor = Color.parseColor("#" + back_button_color);
        } catch (Exception ex) {
            LogUtils.printDebugLog(TAG, "Unable to parse back_button_color " + ex);
        }
        int textLabelColor = 0;
        try {
            if (!StringUtil.isEmpty(text_label_color))
                textLabelColor = Color.parseColor("#" + text_label_color);
        } catch (Exception ex) {
            LogUtils.printDebugLog(TAG, "Unable to parse text_label_color " + ex);
        }
        int headerLabelColor = 0;
        try {
            if (!StringUtil.isEmpty(header_text_label_color))
                headerLabelColor = Color.parseColor("#" + header_text_label_color);
        } catch (Exception ex) {
            LogUtils.printDebugLog(TAG, "Unable to parse text_label_color " + ex);
        }
        try {
            // Any value other than "Thick" picks the thinner stroke.
            if (!idCaptureBorderType.equalsIgnoreCase("Thick")) {
                borderStrokeBorder = 10;
            } else {
                borderStrokeBorder = 20;
            }
        } catch (Exception ex) {
            LogUtils.printDebugLog(TAG, "Unable to get Border Type " + ex);
        }

        // Alpha is applied after setColor because setColor also replaces the paint's alpha with
        // the alpha of the parsed color.
        mOverlay.mBorderPaint.setColor( strokeColor );
        mOverlay.mBorderPaint.setAlpha((int)(id_outline_alpha * 255) );
        mOverlay.mDetectedBorderPaint.setColor( strokeCPaintolor );
        mOverlay.mDetectedBorderPaint.setAlpha((int)(detected_id_outline_alpha * 255) );
        mOverlay.mBorderOutsidePaint.setColor( strokeOutSideColor );
        mOverlay.mBorderOutsidePaint.setAlpha((int)(id_outside_outline_alpha  * 255));
        // Inside blur and landscape drawing are switched off for this portrait screen.
        mOverlay.mBlurInsideRectangle = false;
        mOverlay.isLandscape = false;
        mOverlay.borderStrokeWidth = borderStrokeBorder;

        exitButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.back_cancel_arrow_white));
        exitButton.setColorFilter(backButtonColor);
        exitButton.setAlpha(back_button_color_alpha);
        updateResizeOutlineWindow();
        resizeOutlineWindow.setColorFilter(strokeColor);
        resizeOutlineWindow.setAlpha(id_outline_alpha);

        // The title and status text take their colors and alphas here, after typeface and size
        // were set during view selection.
        titleTextView.setText(page_title_image_capture);
        titleTextView.setTextColor(headerLabelColor);
        titleTextView.setAlpha((header_text_label_alpha));
        statusTextView.setTextColor(textLabelColor);
        statusTextView.setAlpha((text_label_alpha));

        if (idTitleAlignmentFlag) {
            titleTextView.setVisibility(View.GONE);
        } else {
            titleTextView.setVisibility(View.VISIBLE);
        }
        if (idHintMessageAlignmentFlag) {
            statusTextView.setVisibility(View.GONE);
        } else {
            statusTextView.setVisibility(View.VISIBLE);
        }
        if (idTitleImageAlignmentFlag) {
            titleImageImgView.setVisibility(View.GONE);
        } else {
            titleImageImgView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mGoodImageDetectorThread = new GoodImageDetectorThread( mCapturedImageQueue, this, mUpdatedSearchRoi,
                min_focus_threshold, max_focus_threshold, glare_percent_threshold );
        mGoodImageDetectorThread.setPriority( Thread.MAX_PRIORITY );
        mGoodImageDetectorThread.start();

        mGoodImageDetectorThread.displayHeight = this.displayHeight;
        mGoodImageDetectorThread.displayWidth = this.displayWidth;
        mGoodImageDetectorThread.isPortrait = true;
        try {
            // Check back camera is available on the device
            if (CameraUtils2.findBackCamera() > -1) {
                if (OpenCVLoader.initDebug()) {
                    mRgba = new Mat();
                    resMat = new Mat();
                    setupFotoapparat();
                }
            } else {
                Toast.makeText(this, getString(R.string.back_camera_not_found), Toast.LENGTH_LONG).show();
            }
        } catch (Throwable e) {
            LogUtils.printErrorLog(TAG, "SkipImageProcessingFotoapparat.onResume exc : " + e);
            Toast.makeText(this, getString(R.string.back_camera_not_found), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onPause() {
        // Releases the OpenCV matrices and queued frames, then clears mKeepRunning and joins the
        // detector thread so no frame is processed after pause. Any failure is logged and the rest
        // of the steps are skipped.
        super.onPause();
        try{
            ImageUtilsOld.releaseMat(mRgba);
            ImageUtilsOld.releaseMat(resultMat);
            ImageUtilsOld.releaseVectorMat(channels);
            ImageUtilsOld.releaseMat(resMat);
            mCapturedImageQueue.releaseAll();
            mGoodImageDetectorThread.mKeepRunning.set( false );
            mGoodImageDetectorThread.join();
            CommonUtils.callGC();
        }catch (Throwable ex){
            LogUtils.printErrorLog(TAG, "SkipImageProcessingFotoapparat.onPause exc : " + ex);
        }
    }

    @Override
    protected void onDestroy() {
        // The button Timer is created only when capture is not enabled at start, hence the null
        // check.
        if (myTimer != null) {
            myTimer.cancel();
        }
        super.onDestroy();
    }

    private void setupFotoapparat () {
    }

    /**
     * The expand icon shows while the outline is small and the compress icon while it is large,
     * matching what a tap will do next.
     */
    private void updateResizeOutlineWindow(){
        if(isSmallOutlineSize){
            resizeOutlineWindow.setBackgroundColor(Color.TRANSPARENT);
            resizeOutlineWindow.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.expand));
        } else {
            resizeOutlineWindow.setBackgroundColor(Color.TRANSPARENT);
            resizeOutlineWindow.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.compress));
        }
    }

    /**
     * Reads the camera size and aspect ratio saved as strings in preferences. A missing value
     * leaves the current field unchanged, and the search rectangle is updated only when both
     * height and width are nonzero.
     */
    private void updateSearchRoiRectangle () {
        String cameraHeightString = PreferenceUtils.getPreference(this, "CAMERA_HEIGHT", "");
        String cameraWidthString = PreferenceUtils.getPreference(this, "CAMERA_WIDTH", "");
        String cameraAspectRatioString = PreferenceUtils.getPreference(this, "CAMERA_ASPECT_RATION", "");

        if (!StringUtil.isEmpty(cameraHeightString)) {
            cameraHeight = Integer.parseInt(cameraHeightString);
        }
        if (!StringUtil.isEmpty(cameraWidthString)) {
            cameraWidth = Integer.parseInt(cameraWidthString);
        }
        if (!StringUtil.isEmpty(cameraAspectRatioString)) {
            cameraAspectRatio = Float.parseFloat(cameraAspectRatioString);
        }
        if(0 != cameraHeight  && 0 != cameraWidth)
            updateSearchRoiRectangle (cameraWidth, cameraHeight, xmlTemplate, cameraAspectRatio);
    }

    /**
     * Runs on the UI thread: computes the search rectangle from the preview size, places it on the
     * overlay with its origin at 0,0, turns on template and tracking drawing, and redraws. The
     * last parameter is accepted but not read in this method.
     */
    private void updateSearchRoiRectangle (final int previewWidth, final int previewHeight, final XmlTemplate template, final float mOpenCvCameraViewScale ) {
        runOnUiThread(new Runnable() {
            @Override
            public void run () {
                mSearchRoi = getSearchRoi (previewWidth, previewHeight, template);
                mOverlay.mRoiRect = new RectF (0f, 0f, mSearchRoi.width, mSearchRoi.height);
                mOverlay.setTemplate (template);
                mOverlay.mDrawTemplateOverlay = true;
                mOverlay.mDrawTrackingRectangles = true;
                mOverlay.mFrameRect = new RectF (0f, 0f, previewWidth, previewHeight);
                mOverlay.invalidate ();
                // Match the status text width to the outline rectangle width
                statusTextView.setWidth((int) (mOverlay.mRoiRect.width() * 0.95f));
            }
        });
    }

    private Rect getSearchRoi (int w, int h, XmlTemplate xml) {
        return getSearchRoi (w, h, xml, true);
    }

    /**
     * Centers a rectangle with the template's aspect ratio in a w by h frame. It first uses 93
     * percent of the width (85 percent on screens over 6.0 when the configured width exceeds the
     * height) and derives the height. If that height would push the top above 0, it retries from
     * 93 percent of the height. With w=1000, h=600 and ratio 1.5: width 930, height 620, top at
     * -10, so the retry gives height 558, width 837, top left at 81.5, 21.
     */
    private Rect getSearchRoi (int w, int h, XmlTemplate xml, boolean widthBased) {
        double aspectRatio = xml.aspectRatio();
        double widthRatio = 0.93;
        if(screenSize > 6.0 && highResolutionImageWidth > highResolutionImageHeight)
            widthRatio = 0.85;

        double width, height;
        if (widthBased) {
            width = (double) w * widthRatio;
            height = width / aspectRatio;
        }
        else {
            height = h * widthRatio;
            width = height * aspectRatio;
        }
        Point tl = new Point ((w - width) / 2.0, (h - height) / 2.0);
        Point br = new Point (tl.x + width, tl.y + height);

        // Only the vertical overflow is checked; the height-based retry always sets widthBased to
        // false, so the recursion stops after one step.
        if (tl.y < 0.0) {
            return getSearchRoi (w, h, xml, false);
        }
        Rect r = new Rect (tl, br);
        return r;
    }

    /**
     * Works on a clone so the caller's matrix is neither rotated nor cropped. When cropMat is
     * false, the search rectangle is taken from the rotated size and the measurement uses only
     * that region; when true, the whole rotated image is measured.
     */
    private double checkForGlareOnImage (Mat mat, boolean cropMat, int min_glare_threshold, int glarePercentThresh) {
        mat = mat.clone ();
        // Rotate a copy of the image before measuring glare
        mat = ImageUtilsOld.rotate (mat, 2);
        if (!cropMat) {
            Rect searchRoi =  getSearchRoi (mat.width (), mat.height (), xmlTemplate);
            mat = new Mat (mat, searchRoi);
        }

        return ImageUtilsOld.glareFromValueChannel (mat, min_glare_threshold, glarePercentThresh);
    }

    @Override
    public void onBackPressed () {
        // Back navigation is disabled on this screen
    }

    /**
     * Called from the Timer thread, so the visibility change is posted to the UI thread.
     */
    private void visibleCaptureButton(){
        runOnUiThread(new Runnable() {
            @Override
            public void run () {
                captureButton.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The overlay's box list is replaced on the UI thread, and the next draw shows the new boxes.
     */
    private void refreshPreviewAndTargetRectangle (final Vector<Rect> findBoxes, final Mat mRgba) {
        runOnUiThread(new Runnable() {
            @Override
            public void run () {
                mOverlay.mBoxes = findBoxes;
                mOverlay.invalidate();
            }
        });
    }

    /**
     * Formats the scores for the debug line: light and focus are padded to three digits, so 7
     * becomes "007", and glare to two, so 3.6 rounds to "04".
     */
    private void updateThresholdValue (final int light_score, final int focus_score, final double q_min) {
        runOnUiThread(new Runnable() {
            @Override
            public void run () {
                DecimalFormat df3 = new DecimalFormat("000");
                String qcLight = df3.format(light_score);
                String qcFocus = df3.format(focus_score);
                df3 = new DecimalFormat("00");
                String qcGlare = df3.format(q_min);
                mIntensity.setText(light + ": " + qcLight + " " + focus + ": " + qcFocus + " " + glare + "%: " + qcGlare);

            }
        });
    }

    @Override
    public void setOverlaySide(boolean on) {
        if (on) {
            mOverlay.mBorderOutsidePaint.setColor(detectediIOutsideOutlineColor);
            mOverlay.mBorderOutsidePaint.setAlpha((int)(detected_id_outside_outline_alpha * 255) );
        }
        mOverlay.setSidesOn(on);
        runOnUiThread(new Runnable() {
            @Override
            public void run () {
                mOverlay.invalidate();
            }
        });
    }

    @Override
    public void setErrorInQuadrant(boolean tl, boolean tr, boolean bl, boolean br) {
        mOverlay.tlError=tl;
        mOverlay.trError=tr;
        mOverlay.blError=bl;
        mOverlay.brError=br;
    }

    @Override
    public void setFocusInQuadrant(int tl, int tr, int bl, int br) {
        mOverlay.tlFocus = tl;
        mOverlay.trFocus = tr;
        mOverlay.blFocus = bl;
        mOverlay.brFocus = br;
    }

    @Override
    public void setGlareInQuadrant(int tl, int tr, int bl, int br) {
        mOverlay.tlGlare = tl;
        mOverlay.trGlare = tr;
        mOverlay.blGlare = bl;
        mOverlay.brGlare = br;
    }

    /**
     * Updates the text view displaying the user instructions.
     *
     * @param isGlare true if glare error
     * @param isErrorInFocus      true if poor focus error
     */
    @Override
    public void setErrorMessage(final boolean isGlare, final boolean isErrorInFocus) {
        // Glare wins over focus: when both flags are true, only the glare message is shown. With
        // neither, the user is asked to align the document.
        runOnUiThread(new Runnable() {
            @Override
            public void run () {
                if (isGlare) {
                    updateStatus(too_much_glare_img_capture);
                } else if (isErrorInFocus) {
                    updateStatus(out_of_focus_img_capture);
                } else {
                    updateStatus(align_document_img_capture);
                }
            }
        });

    }

    /**
     * Posts its own UI update, so it may be called from any thread, including from inside another
     * posted runnable.
     */
    private void updateStatus(final String status) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                statusTextView.setText(status);
            }
        });
    }

    /**
     * A callback for when a good image was achieved..
     *
     * @param result    The resulting image.
     * @param fullImage The full image from the camera.
     */
    @Override
    public void sendSuccessResult(Mat result, CapturedImage fullImage) {
        Log.d("SDK", ":::::::::::::::sendSuccessResult");
        try {
            stopProcessing = true;
            Bitmap orginalBmp = ImageUtilsOld.matToBitmap_ARGB_8888(result);
            Bitmap normalizedBmp = ImageUtilsOld.decodeBase64ToBitmap(
                    ImageUtilsOld.resizeBitmapSize(this, orginalBmp, ImageUtilsOld.MAX_IMAGE_SIZE));

            if (capture_in_portrait_mode) {
                normalizedBmp = ImageUtilsOld.RotateBitmap(normalizedBmp, 90);
            }
            storeResultImages(normalizedBmp);
            sendResponseToCaller(ResponseStatusCode.SUCCESS);
        } catch (Exception exc) {
            Log.d("SDK", ":::::::::::::::sendSuccessResult Exception ::: " + exc);
            Log.d("SDK", ":::::::::::::::sendSuccessResult Exception occurred continuing process");
            stopProcessing = false;
            setOverlaySide(false);
        }
    }

    /**
     * Resizes into the static imageData holder and records it in RESPONSE_IMAGE_MAP under the
     * current source key plus the processed image suffix. The bitmap is recycled afterwards, so
     * callers must not use it after this call.
     */
    private void storeResultImages (Bitmap bitmap) {
        AppitJavascriptInterface.imageData = ImageUtilsOld.resizeBitmapSize(bitmap, ImageUtilsOld.MAX_IMAGE_SIZE, true);
        XmlTemplate.RESPONSE_IMAGE_MAP.put(SkipImageProcessingActivity.currentSourcePSGFKey + ProcessedImages.PROCESSED_IMAGE,
                new ProcessedImages (ProcessedImages.PROCESSED_IMAGE, AppitJavascriptInterface.imageData, ProcessedImages.NODE_COMPONENT));
        bitmap.recycle();
    }

    /**
     * A snippet flag of "Y" in any case clears the static snippet map and list before opening
     * snippet capture, so old crops are not reused. Otherwise the preview screen gets the template
     * as XML. In both cases the bundle goes along and this screen finishes.
     */
    public void sendResponseToCaller (final ResponseStatusCode responseCode) {
        if(snippetCaptureFlag.equalsIgnoreCase("Y")) {
            SnippetCaptureActivityOld.cropped_snippet_map.clear();
            SnippetViewOld.snippetList.clear();

            Intent snippetIntent = new Intent(SkipImageProcessingPortraitActivity.this, SnippetCaptureActivityOld.class);
            snippetIntent.putExtra(SKIP_IMAGE_PROCESSING_BUNDLE, skpImgProBundle);
            startActivity(snippetIntent);
            SkipImageProcessingPortraitActivity.this.finish();
        } else {
            stopProcessing = true;
            Intent last = new Intent(SkipImageProcessingPortraitActivity.this, ImagePreviewActivityOld.class);
            last.putExtra(SkipImageProcessingPortraitActivity.SKIP_IMAGE_PROCESSING_BUNDLE, skpImgProBundle);
            last.putExtra("RESPONSE_XML", xmlTemplate.toXml());
            startActivity(last);
            SkipImageProcessingPortraitActivity.this.finish();
        }
    }

    /**
     * Returns three scalars, each with a single channel at 255, in a fixed order.
     */
    private List<Scalar> scalarList () {
        List<Scalar> colorList = new Vector<Scalar> ();
        colorList.add (new Scalar (255, 0, 0));
        colorList.add (new Scalar (0, 255, 0));
        colorList.add (new Scalar (0, 0, 255));

        return colorList;
    }

    /**
     * Maps the search rectangle into mat coordinates by dividing by the scale factors, enlarges it
     * to 1.4 times its size and moves its start back by 20 percent of the enlarged size, then
     * clamps it to the mat. With ROI x=100, width 200 and sfx=1: w=280, x=44, so columns 44 to 323
     * are scanned.
     */
    public Rect findRect_1d (Mat mat, double sfx, double sfy, Rect searchRoi) {
        Log.d("SDK",":::searchRoi.width "+searchRoi.width+" searchRoi.height: "+searchRoi.height );
        int h = (int) ((double) (searchRoi.height / sfy) * 1.4);
        int w = (int) ((double) (searchRoi.width / sfx) * 1.4 );
        int x = (int) (searchRoi.tl ().x / sfx) - (int) (w * 0.2);
        int y = (int) (searchRoi.tl ().y / sfy) - (int) (h * 0.2);
        if(x < 0)
            x = 0;
        if (y < 0)
            y = 0;
        if(h > mat.height() - y)
            h = mat.height() - y;
        if(w > mat.width() - x)
            w = mat.width() - x;
        Log.d("SDK",":::x "+x+" y: "+y );
        Log.d("SDK",":::width "+w+" height: "+h );
        Log.d("SDK",":::im.width "+mat.width()+" im.height: "+mat.height() );
        double m;
        double cm;
        int edgeLeft = -1;
        int edgeRight = -1;
        int edgeTop = -1;
        int edgeBottom = -1;
        int minEdgeDistance = 9;
        // Each entry is the absolute difference between the first-channel means of two neighboring
        // one-pixel columns or rows. The clamped region must be at least one pixel in each
        // direction, since a zero size makes the array length negative.
        double[] x_arr = new double[w - 1];
        double[] y_arr = new double[h - 1];
        for (int i = 0; i < (w - 1); i++) {
            m = Core.mean(new Mat(mat, new Rect(x + i, y, 1, h))).val[0];
            cm = Core.mean(new Mat(mat, new Rect(x + i + 1, y, 1, h))).val[0];
            x_arr[i] = Math.abs(m - cm);
        }
        for (int j = 0; j < (h - 1); j++) {
            m = Core.mean(new Mat(mat, new Rect(x, y + j, w, 1))).val[0];
            cm = Core.mean(new Mat(mat, new Rect(x, y + j + 1, w, 1))).val[0];
            y_arr[j] = Math.abs(m - cm);
        }

        // The first and last differences above minEdgeDistance, 9, mark the left and right edges;
        // rows are scanned the same way for top and bottom. An edge index is the left or upper
        // line of its pair.
        for (int i = 0; i < x_arr.length; i++) {
            if (x_arr[i] > minEdgeDistance) {
                edgeLeft = i + x;
                break;
            }
        }

        for (int i = x_arr.length - 1; i >= 0; i--) {
            if (x_arr[i] > minEdgeDistance) {
                edgeRight = i + x;
                break;
            }
        }

        for (int i = 0; i < y_arr.length; i++) {
            if (y_arr[i] > minEdgeDistance) {
                edgeTop = i + y;
                break;
            }
        }

        for (int i = y_arr.length -1; i >= 0; i--) {
            if (y_arr[i] > minEdgeDistance) {
                edgeBottom = i + y;
                break;
            }
        }

        // Without an edge on all four sides, no rectangle is reported; this includes a region one
        // pixel wide or tall, whose arrays are empty.
        if (edgeLeft == -1 || edgeRight == -1 || edgeTop == -1 || edgeBottom == -1) {
            return null;
        }
        // Edge positions are multiplied back by the scale factors so the result is in the same
        // coordinates as searchRoi.
        Point p1 = new Point(edgeLeft*sfx, edgeTop*sfy);
        Point p2 = new Point(edgeRight*sfx, edgeBottom*sfy);
        return new Rect(p1,p2);
    }

    /**
     * Accepts a rectangle only when every side lies near the matching side of the search
     * rectangle, allowing 5 percent of the ROI size outward and 10 percent inward. For an ROI at
     * x=100 with width 400, the left edge must fall between 80 and 140, and the right edge between
     * 460 and 520.
     */
    private boolean isThisADocumentRectangle ( Rect searchRoi,  Rect thisRect) {
        if (thisRect == null) {
            return false;
        }
        // Check if a few points in the detected rect are considerably different.
        // If they are, this is not a document rect.
        double margin = 0.05;
        if (thisRect.x < searchRoi.x - searchRoi.width * margin) {
            return false;
        } else if (thisRect.x > searchRoi.x + searchRoi.width * (2 * margin)) {
            return false;
        }
        if (thisRect.br ().x > searchRoi.br ().x + searchRoi.width * margin) {
            return false;
        } else if (thisRect.br ().x < searchRoi.br ().x - searchRoi.width * (2 * margin)) {
            return false;
        }

        if (thisRect.br ().y > searchRoi.br ().y + searchRoi.height * margin) {
            return false;
        } else if (thisRect.br ().y < searchRoi.br ().y - searchRoi.height * (2 * margin)) {
            return false;
        }
        if (thisRect.y < searchRoi.y - searchRoi.height * margin) {
            return false;
        } else if (thisRect.y > searchRoi.y + searchRoi.height * (2 * margin)) {
            return false;
        }

        return true;
    }

    private void initializeLabels(){
        // Each label takes the SDK's text for its key when that text is not empty, otherwise the
        // bundled string resource. The title falls back to the capturing_identification resource.
        light = !StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("light")) ? 
                ImageProcessingSDK1.getLabelForKey("light") : getString(R.string.light);
        focus = !StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("focus")) ? 
                ImageProcessingSDK1.getLabelForKey("focus") : getString(R.string.focus);
        glare = !StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("glare")) ? 
                ImageProcessingSDK1.getLabelForKey("glare") : getString(R.string.glare);
        align_document_img_capture = !StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey
                ("align_document_img_capture"))?ImageProcessingSDK1.getLabelForKey
                ("align_document_img_capture"):getString(R.string.align_document_img_capture);
        subject_is_too_dark_img_capture = !StringUtil.isEmpty(ImageProcessingSDK1
                .getLabelForKey("subject_is_too_dark_img_capture"))?
                ImageProcessingSDK1.getLabelForKey("subject_is_too_dark_img_capture"):
                getString(R.string.subject_is_too_dark_img_capture);
        out_of_focus_img_capture = !StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey
                ("out_of_focus_img_capture"))?ImageProcessingSDK1.getLabelForKey
                ("out_of_focus_img_capture"):getString(R.string.out_of_focus_img_capture);
        too_much_glare_img_capture = !StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey
                ("too_much_glare_img_capture"))?ImageProcessingSDK1.getLabelForKey
                ("too_much_glare_img_capture"):getString(R.string.too_much_glare_img_capture);
        page_title_image_capture = !StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey
                ("page_title_image_capture"))?ImageProcessingSDK1.getLabelForKey
                ("page_title_image_capture"):getString(R.string.capturing_identification);
    }

    /**
     * The custom layout is applied after show(), because a ProgressDialog builds its own content
     * when first shown and would replace a layout set earlier. Failures are only logged.
     */
    private void startProgressDialog() {
        try {
            progressDialog.show();
            progressDialog.setContentView(R.layout.custom_progress_dialog);
        } catch (Exception e) {
            Log.d(TAG, "" + e);
        }
    }

    private void closeProgressDialog() {
        try {
            // Dismisses only a dialog that exists and is showing, so calling this more than once
            // does nothing harmful.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            Log.d(TAG, "" + e);
        }
    }
}
