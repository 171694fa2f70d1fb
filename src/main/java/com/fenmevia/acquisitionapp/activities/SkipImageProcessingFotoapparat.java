/*
 * Runs a full-screen camera capture screen that draws a template-shaped outline, shows quality
 * hints and passes the accepted frame on without cropping it. onCreate reads its options from the
 * SKIP_IMAGE_PROCESSING_BUNDLE extra, builds an XmlTemplate sized to the requested output, binds
 * and styles the views, and sizes the outline. onResume starts a GoodImageDetectorThread over a
 * shared CapturedImageQueue. That thread calls back through the GoodImageDetectorResult methods to
 * colour the overlay, post glare or focus hints and, on success, hand over the frame.
 * sendSuccessResult stores the image in static result holders, and sendResponseToCaller then opens
 * the snippet or preview activity and finishes. onPause stops and joins the thread and frees the
 * native Mats.
 */
package com.fenmevia.acquisitionapp.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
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
import com.fenmevia.appit.utils.BitmapUtils;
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
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;

/**
 * Skip image processing Activity.
 * Captures an image directly without any image processing and crop.
 * However, it checks different parameters like GLARE, FOCUS etc. of the image and accordingly shows warning to the capturer.
 *
 */

public class SkipImageProcessingFotoapparat extends AppCompatActivity implements GoodImageDetectorThread.GoodImageDetectorResult {
    private static final String TAG = "SKIP_FOTO";

    /**
     * Intent extra key under which callers pass the option Bundle; the same Bundle is forwarded
     * under this key to whichever activity comes next.
     */
    public static final String SKIP_IMAGE_PROCESSING_BUNDLE = "SKIP_IMAGE_PROCESSING_BUNDLE";

    private Camera.Size mPictureSize = null;
    private Mat mRgba;
    private ImageButton captureImageBtn, exitImageBtn, exitPortraitImageBtn, resizeOutlineWindow;
    private ImageView cameraPreviewImageView,portraittitleImageView, titleImageImgView;
    private TextView mExtraInfoTextView, mExtraInfoTextView1, mExtraInfoTextView2, mExtraInfoTextViewVar, mIntensity;
    private TextView bottomPortraitTxtView1, bottomPortraitTxtView2, headerPortraitTextView2;
    private TextView featureLabelHeading, centerPortraitTextview1, featureLabelHeading1, featureLabelHeading2, featureLabelHeadingVar;
    private View mProcessingDocumentLayout;
    private double screenSize;
    /**
     * Requested output size. It is copied into xmlTemplate, so its aspect ratio shapes the
     * outline, and getSearchRoi compares width with height to choose the shrink ratio.
     */
    private int highResolutionImageHeight = 1170;
    private int highResolutionImageWidth = 830;
    private int displayHeight,displayWidth;
    private float displayRatio;
    private OverlayView1 mOverlay;
    private Mat resultMat, resMat;
    /**
     * Delay in seconds before the capture button is shown when isCaptureImageEnable is false; it
     * is multiplied by 1000 for Timer.
     */
    private int imageCaptureButtonEnableTime = 30;
    private boolean isCaptureImageEnable = false;
    /**
     * Holds the one pending timer for the delayed capture button; onPause nulls it so that
     * onResume can schedule a new one.
     */
    private Timer myTimer;
    private Bitmap cameraPreviewBitmap;
    private int cameraWidth, cameraHeight;
    /**
     * mSearchRoi is the outline rectangle in display pixels, set on the UI thread by the
     * four-argument updateSearchRoiRectangle.
     */
    private Rect mSearchRoi, mUpdatedSearchRoi;
    private Rect frameCroppingRect;
    private AtomicBoolean mIsAutoFocusing = new AtomicBoolean(false);
    private Vector<Mat> channels = new Vector<Mat>();
    private Bundle skpImgProBundle;
    private XmlTemplate xmlTemplate;
    private boolean autoCaptured = false;
    private boolean take_picture_for_result_image = false;
    /**
     * Set while a result is being delivered, and cleared again if delivery fails.
     */
    private boolean stopProcessing = false;
    private int minFocusCounter = 0;
    private int mFocusScore = 0;
    private String align_document_img_capture, subject_is_too_dark_img_capture,out_of_focus_img_capture,
            too_much_glare_img_capture, light, focus, glare,page_title_image_capture;

    ProgressDialog progressDialog;
    /**
     * Defaults for the quality limits. onCreate replaces them from the bundle, and onResume passes
     * the focus and glare limits to the detector thread.
     */
    private int low_light_threshold = 60;
    private int min_focus_threshold = 15;
    private int max_focus_threshold = 25;
    private int glare_percent_threshold = 5;
    private boolean capture_in_portrait_mode = true;
    private boolean enable_capture_button = false;

    /**
     * Colours are hex RGB strings without the leading '#'. initializeActivity prepends it before
     * Color.parseColor, and an empty string leaves the colour at 0.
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
     * Alphas range from 0 to 1. They are scaled to 0..255 for Paint objects and used directly as
     * View alpha.
     */
    private float id_outline_alpha = 1;
    private float detected_id_outline_alpha = 1;
    private float id_outside_outline_alpha = 1;
    private float detected_id_outside_outline_alpha = 1;
    private float back_button_color_alpha = 1;
    private float text_label_alpha = 1;
    private float header_text_label_alpha = 1;
    private float borderStrokeBorder;

    /**
     * Parsed detected-outside-outline colour, kept as a field because setOverlaySide applies it
     * later from detector callbacks.
     */
    private int detectediIOutsideOutlineColor=0;

    private float cameraAspectRatio = 0;
    private String [] device_list = {"SM-T355Y", "KOB-L09"};

    /**
     * Persisted under ID_CAPTURE_OUTLINE_SIZE; it decides which icon the resize button shows.
     */
    private boolean isSmallOutlineSize = true;
    private ArrayList<SnippetData> snippetList = new ArrayList<>();
    private String snippetCaptureFlag;
    private String typeFaceType = "DEFAULT";
    private String headerTypeFaceType = "DEFAULT";
    private String processedImagesTypes;
    private int typeFaceStyle = Typeface.NORMAL;
    private int headerTypeFaceStyle = Typeface.NORMAL;
    private String idCaptureBorderType = "Thick";
    /**
     * Frame queue shared with the detector thread; onPause releases it.
     */
    private CapturedImageQueue mCapturedImageQueue = new CapturedImageQueue();
    /**
     * A new thread is created on every onResume and joined in onPause, so each resume cycle has
     * its own.
     */
    private GoodImageDetectorThread mGoodImageDetectorThread = null;
    private JSONObject imageCaptureConfig = new JSONObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Idm.setActivity(this, true);

        // Keeps the screen awake and hides the status bar while the camera screen is shown.
        int flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        getWindow().addFlags(flags);
        flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().addFlags(flags);

        setContentView(com.fenmevia.apitservicelib.R.layout.skip_image_processing_fotoapparat_old);
        getSupportActionBar().hide();

        screenSize = CommonUtils.getDeviceScreenSize(this);

        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
// Read in the resolution and such for this device
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        this.displayWidth = displayMetrics.widthPixels;
        this.displayHeight = displayMetrics.heightPixels;
        this.displayRatio = 0.8f;

        // Precondition: the launching Intent must carry this Bundle, or the next line throws a
        // NullPointerException.
        skpImgProBundle = getIntent().getBundleExtra(SKIP_IMAGE_PROCESSING_BUNDLE);
        processedImagesTypes = skpImgProBundle.getString("PROCESSED_IMAGES_TYPES");
        // Each read keeps the field's default when the key is missing, so callers only need to
        // send overrides.
        highResolutionImageHeight = skpImgProBundle.getInt("HighResolutionImageHeight", highResolutionImageHeight);
        highResolutionImageWidth = skpImgProBundle.getInt("HighResolutionImageWidth", highResolutionImageWidth);
        isCaptureImageEnable = skpImgProBundle.getBoolean(WebConstants.CAPTURE_IMAGE_ENABLE, isCaptureImageEnable);
        imageCaptureButtonEnableTime = skpImgProBundle.getInt(WebConstants.CAPTURE_BTN_ENABLE_TIMING, imageCaptureButtonEnableTime);
        low_light_threshold = skpImgProBundle.getInt(WebConstants.MIN_LIGHT_THRESHOLD, low_light_threshold);
        min_focus_threshold = skpImgProBundle.getInt(WebConstants.MIN_FOCUS_THRESHOLD, min_focus_threshold);
        max_focus_threshold = skpImgProBundle.getInt(WebConstants.MAX_FOCUS_THRESHOLD, max_focus_threshold);
        glare_percent_threshold = skpImgProBundle.getInt(WebConstants.GLARE_PERCENT_THRESHOLD, glare_percent_threshold);
        capture_in_portrait_mode = skpImgProBundle.getBoolean(WebConstants.CAPTURE_PORTRAIT,capture_in_portrait_mode);
        id_outline_color = skpImgProBundle.getString("ID_OUTLINE_COLOR",id_outline_color);
        id_outline_alpha = skpImgProBundle.getFloat("ID_OUTLINE_ALPHA", id_outline_alpha);
        detected_id_outline_color = skpImgProBundle.getString("DETECTED_ID_OUTLINE_COLOR",detected_id_outline_color);
        detected_id_outline_alpha = skpImgProBundle.getFloat("DETECTED_ID_OUTLINE_ALPHA",detected_id_outline_alpha);
        id_outside_outline_color = skpImgProBundle.getString("ID_OUTSIDE_OUTLINE_COLOR",id_outside_outline_color);
        id_outside_outline_alpha = skpImgProBundle.getFloat("ID_OUTSIDE_OUTLINE_ALPHA",id_outside_outline_alpha);
        detected_id_outside_outline_color = skpImgProBundle.getString("DETECTED_ID_OUTSIDE_OUTLINE_COLOR",detected_id_outside_outline_color);
        detected_id_outside_outline_alpha = skpImgProBundle.getFloat("DETECTED_ID_OUTSIDE_OUTLINE_ALPHA",detected_id_outside_outline_alpha);
        typeFaceType = skpImgProBundle.getString("type",typeFaceType);
        typeFaceStyle = skpImgProBundle.getInt("style",typeFaceStyle);
        back_button_color = skpImgProBundle.getString("backButtonColor",back_button_color);
        back_button_color_alpha = skpImgProBundle.getFloat("backButtonColorAlpha",back_button_color_alpha);
        text_label_color = skpImgProBundle.getString("textLabelColor",text_label_color);
        text_label_alpha = skpImgProBundle.getFloat("textLabelAlpha",text_label_alpha);
        header_text_label_color = skpImgProBundle.getString("headerTextLabelColor",header_text_label_color);
        header_text_label_alpha = skpImgProBundle.getFloat("headerTextLabelAlpha",header_text_label_alpha);
        header_font_size = skpImgProBundle.getString("headerTextLabelSize", header_font_size);
        text_font_size = skpImgProBundle.getString("textLabelSize", text_font_size);
        headerTypeFaceType = skpImgProBundle.getString("headerType",headerTypeFaceType);
        headerTypeFaceStyle = skpImgProBundle.getInt("headerStyle",headerTypeFaceStyle);
        idCaptureBorderType = skpImgProBundle.getString("idCaptureBorder",idCaptureBorderType);
        enable_capture_button = skpImgProBundle.getBoolean(WebConstants.CAPTURE_BUTTON_ENABLE, enable_capture_button);
        // This is null when the key is absent, and the cast assumes an ArrayList of SnippetData
        // was stored.
        snippetList = (ArrayList<SnippetData>) skpImgProBundle.getSerializable("SNIPPET_FIELD");
        // Defaults to N; only Y, in any case, sends sendResponseToCaller down the snippet-capture
        // path.
        snippetCaptureFlag = skpImgProBundle.getString(WebConstants.SNIPPET_CAPTURE_FLAG,"N");
        idTitleAlignment = skpImgProBundle.getString("IdAlignmentValue", idTitleAlignment);
        // These flags arrive as strings. Boolean.valueOf is true only for "true" in any case, and
        // using the current flag as the default string keeps the SDK value when the key is
        // missing.
        idTitleAlignmentFlag = Boolean.valueOf(skpImgProBundle.getString("IdTitleAlignment", ""+idTitleAlignmentFlag));
        idHintMessageAlignment = skpImgProBundle.getString("IdHintMessageAlignmentValue", idHintMessageAlignment);
        idHintMessageAlignmentFlag = Boolean.valueOf(skpImgProBundle.getString("IdHintMessageAlignment", ""+idHintMessageAlignmentFlag));
        idTitleImageAlignment = skpImgProBundle.getString("IdTitleImageAlignmentValue", idTitleImageAlignment);
        idTitleImageAlignmentFlag = Boolean.valueOf(skpImgProBundle.getString("IdTitleImageAlignment", ""+idTitleImageAlignmentFlag));

        // The template carries only the output size here; getSearchRoi reads its aspect ratio to
        // shape the outline.
        xmlTemplate = new XmlTemplate();
        xmlTemplate.height = highResolutionImageHeight;
        xmlTemplate.width = highResolutionImageWidth;

        // Recycle existing preview image if any
        if (SkipImageProcessingActivity.previewBitmap != null && !SkipImageProcessingActivity.previewBitmap.isRecycled()) {
            SkipImageProcessingActivity.previewBitmap.recycle();
        }

        // Order matters here. Labels must exist before initializeActivity sets the title text, and
        // views must be bound before updateSearchRoiRectangle, whose runOnUiThread body runs at
        // once because this is already the UI thread.
        initializeLabels();
        initializeActivity();
        updateSearchRoiRectangle(this.displayWidth, this.displayHeight, xmlTemplate, this.displayRatio);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // The detector receives the quality limits when it is built; its display size and
        // orientation fields are set just after start().
        mGoodImageDetectorThread = new GoodImageDetectorThread(mCapturedImageQueue, this,
                mUpdatedSearchRoi, min_focus_threshold, max_focus_threshold, glare_percent_threshold);
        mGoodImageDetectorThread.setPriority(Thread.MAX_PRIORITY);
        mGoodImageDetectorThread.start();

        mGoodImageDetectorThread.displayHeight = this.displayHeight;
        mGoodImageDetectorThread.displayWidth = this.displayWidth;
        mGoodImageDetectorThread.isPortrait = false;

        // On first launch initializeActivity has already scheduled a timer, so this guard skips a
        // duplicate. After onPause nulls myTimer, returning schedules the full delay again, for
        // example 30 s becomes 30000 ms.
        if (!isCaptureImageEnable && myTimer == null) {
            myTimer = new Timer();
            myTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    visibleCaptureButton();
                }
            }, imageCaptureButtonEnableTime * 1000);
        }

        try {
            // Mats are allocated only when a back camera exists and OpenCV's native library loads;
            // otherwise mRgba and resMat keep their previous values.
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
            LogUtils.printErrorLog(TAG, "FaceDetectionNewActivity.onResume exc : " + e);
            Toast.makeText(this, getString(R.string.back_camera_not_found), Toast.LENGTH_LONG).show();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Native Mat memory is freed here explicitly. All the steps share one try, so an
            // exception skips the remaining steps and is only logged.
            ImageUtilsOld.releaseMat(mRgba);
            ImageUtilsOld.releaseMat(resultMat);
            ImageUtilsOld.releaseVectorMat(channels);
            ImageUtilsOld.releaseMat(resMat);
            mCapturedImageQueue.releaseAll();

            // Clearing mKeepRunning asks the detector loop to stop, and join blocks the UI thread
            // until that thread exits.
            mGoodImageDetectorThread.mKeepRunning.set(false);
            mGoodImageDetectorThread.join();
            // Cancelling and nulling the timer lets onResume schedule a fresh delay.
            if (myTimer != null)
                myTimer.cancel();
            myTimer = null;

            CommonUtils.callGC();
        } catch (Throwable e) {
            LogUtils.printErrorLog(TAG, "SkipImageProcessingFotoapparat.onPause exc : " + e);
        }
    }

    /**
     * Binds the views, picks portrait or landscape variants, places the title, title image and
     * hint by alignment, applies colours, alphas, fonts and sizes, and wires the buttons.
     * Precondition: idTitleImageAlignment, idTitleAlignment and idHintMessageAlignment must each
     * be Top, Center or Bottom in any case. Any other value leaves the matching view reference
     * null, and a later call on it throws.
     */
    private void initializeActivity() {

        cameraPreviewImageView = (ImageView)findViewById(R.id.camera_preview_image);
        mOverlay = (OverlayView1) findViewById(com.fenmevia.apitservicelib.R.id.overlay_view);
        mExtraInfoTextView = (TextView) findViewById(com.fenmevia.apitservicelib.R.id.center_textview_1);
        featureLabelHeading1 = (TextView) findViewById(com.fenmevia.apitservicelib.R.id.center_textview_2);

        exitImageBtn = (ImageButton) findViewById(R.id.exit);
        exitPortraitImageBtn = (ImageButton) findViewById(R.id.exit_portrait);
        captureImageBtn = (ImageButton) findViewById(R.id.capture_btn);
        mProcessingDocumentLayout = (View) findViewById(R.id.processingDocumentLayout);
        ImageView pageTitleHeaderImg = (ImageView) findViewById(R.id.page_title_image_header);
        ImageView pageTitleHeaderImg1 = (ImageView) findViewById(R.id.page_title_image_header1);
        ImageView pageTitleHeaderImg2 = (ImageView) findViewById(R.id.page_title_image_header2);
        ImageView portraitPageTitleHeaderImg1 = (ImageView) findViewById(R.id.portrait_page_title_image_header1);
        ImageView portraitPageTitleHeaderImg2 = (ImageView) findViewById(R.id.portrait_page_title_image_header2);
        bottomPortraitTxtView1 = (TextView) findViewById(R.id.bottom_portrait_textview1);
        centerPortraitTextview1 = (TextView) findViewById(R.id.center_portrait_textview1);
        bottomPortraitTxtView2 = (TextView) findViewById(R.id.bottom_portrait_textview2);
        headerPortraitTextView2 = (TextView) findViewById(R.id.header_portrait_textview2);
        featureLabelHeading = (TextView) findViewById(R.id.header_portrait_textview1);
        mExtraInfoTextView2 = (TextView) findViewById(R.id.bottom_landscape_txtview_2);
        featureLabelHeading2 = (TextView) findViewById(R.id.bottom_landscape_txtview_1);
        mExtraInfoTextView1 = (TextView) findViewById(R.id.header_landscape_textview2);

        TextView poweredByPortraitLabel = (TextView) findViewById(R.id.powered_by_label_portrait);
        TextView poweredByLandscapeLabel = (TextView) findViewById(R.id.powered_by_label_landscape);
        resizeOutlineWindow = (ImageButton) findViewById(R.id.resize_outline_window_button);
        // The resize button is hidden here, although its listener and icon are still set up below.
        resizeOutlineWindow.setVisibility(View.GONE);

        // Portrait and landscape controls share one layout; each pair is toggled so that only the
        // current orientation's controls show.
        if (capture_in_portrait_mode) {
            poweredByPortraitLabel.setVisibility(View.VISIBLE);
        } else {
            poweredByLandscapeLabel.setVisibility(View.VISIBLE);
        }

        if (capture_in_portrait_mode) {
            exitImageBtn.setVisibility(View.GONE);
            exitPortraitImageBtn.setVisibility(View.VISIBLE);
            // mIntensity shows the debug readout written by updateThresholdValue; it is hidden
            // unless SDK debug is on.
            mIntensity = (TextView) findViewById(R.id.bottom_portrait_textview3);
        } else {
            exitImageBtn.setVisibility(View.VISIBLE);
            exitPortraitImageBtn.setVisibility(View.GONE);
            mIntensity = (TextView) findViewById(R.id.bottom_landscape_txtview_3);
            // In landscape, featureLabelHeading becomes the landscape header view, so the Top
            // title case below uses it for both references.
            featureLabelHeading = (TextView) findViewById(R.id.header_landscape_textview1);
        }

        // The dialog is transparent, indeterminate and not cancellable; startProgressDialog gives
        // it a custom layout.
        progressDialog = new ProgressDialog(this);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);

        // In portrait the bitmap is rotated by 270 degrees to match the rotated UI; landscape uses
        // it as it is.
        if(idTitleImageAlignment.equalsIgnoreCase("Top")){
            Bitmap bitmap=null;
            if(capture_in_portrait_mode){
                if(ImageProcessingSDK1.getTitleImageCaptureBitmap()!=null) {
                    bitmap= BitmapUtils.RotateBitmap(ImageProcessingSDK1.getTitleImageCaptureBitmap(), 270);
                }
                titleImageImgView = portraitPageTitleHeaderImg1;
            }else{
                bitmap = ImageProcessingSDK1.getTitleImageCaptureBitmap();
                titleImageImgView = pageTitleHeaderImg;
            }
            if(bitmap!=null) {
                titleImageImgView.setImageBitmap(bitmap);
            }
        }
        // Center uses a single view and, in portrait, rotates the view itself rather than the
        // bitmap.
        if(idTitleImageAlignment.equalsIgnoreCase("Center")){
            titleImageImgView = pageTitleHeaderImg1;
            if(capture_in_portrait_mode){
                pageTitleHeaderImg1.setRotation(270);
            }
            if(ImageProcessingSDK1.getTitleImageCaptureBitmap()!=null) {
                titleImageImgView.setImageBitmap(ImageProcessingSDK1.getTitleImageCaptureBitmap());
            }
        }
        if(idTitleImageAlignment.equalsIgnoreCase("Bottom")){
            Bitmap bitmap=null;
            if(capture_in_portrait_mode){
                if(ImageProcessingSDK1.getTitleImageCaptureBitmap()!=null){
                    bitmap= BitmapUtils.RotateBitmap(ImageProcessingSDK1.getTitleImageCaptureBitmap(),270);
                }
                titleImageImgView = portraitPageTitleHeaderImg2;
            }else{
                bitmap = ImageProcessingSDK1.getTitleImageCaptureBitmap();

                titleImageImgView = pageTitleHeaderImg2;
            }
            if(bitmap!=null) {
                titleImageImgView.setImageBitmap(bitmap);
            }
        }

        // featureLabelHeading holds the portrait title view and featureLabelHeadingVar the
        // landscape one. Both are styled, but only the one for the current mode receives text.
        if(idTitleAlignment.equalsIgnoreCase("Top")){
            featureLabelHeadingVar = featureLabelHeading;
        }
        if(idTitleAlignment.equalsIgnoreCase("Center")){
            featureLabelHeadingVar = featureLabelHeading1;
            featureLabelHeading = centerPortraitTextview1;
        }
        if(idTitleAlignment.equalsIgnoreCase("Bottom")){
            featureLabelHeadingVar = featureLabelHeading2;
            featureLabelHeading = bottomPortraitTxtView1;
        }
        Typeface face = UIUtils.getTextTypeFace(headerTypeFaceType);
        featureLabelHeading.setTypeface(face,headerTypeFaceStyle);
        featureLabelHeadingVar.setTypeface(face,headerTypeFaceStyle);

        // The hint uses the same scheme: mExtraInfoTextView is the portrait view and
        // mExtraInfoTextViewVar the landscape view, and updateStatus writes to the one for the
        // current mode.
        if(idHintMessageAlignment.equalsIgnoreCase("Top")){
            mExtraInfoTextViewVar = mExtraInfoTextView1;
            mExtraInfoTextView = headerPortraitTextView2;
        }
        if(idHintMessageAlignment.equalsIgnoreCase("Center")){
            mExtraInfoTextViewVar = mExtraInfoTextView;
        }
        if(idHintMessageAlignment.equalsIgnoreCase("Bottom")){
            mExtraInfoTextViewVar = mExtraInfoTextView2;
            mExtraInfoTextView = bottomPortraitTxtView2;
        }
        Typeface face1 = UIUtils.getTextTypeFace(typeFaceType);
        mExtraInfoTextView.setTypeface(face1,typeFaceStyle);
        mExtraInfoTextViewVar.setTypeface(face1,typeFaceStyle);

        if (!ImageProcessingSDK1.isEnableDebug()) {
            mIntensity.setVisibility(View.GONE);
        }
        // Both exit buttons store 9 as the result in two static holders before finishing, so the
        // caller reads the same code whichever button was used.
        exitImageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseCommandHandler.mResult = 9;
                ImageProcessingResultCommandHandler.RESPONSE_CODE = 9;
                finish();
            }
        });

        exitPortraitImageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseCommandHandler.mResult = 9;
                ImageProcessingResultCommandHandler.RESPONSE_CODE = 9;
                finish();
            }
        });

        // Restores the last outline-size choice before the toggle can change it.
        isSmallOutlineSize = PreferenceUtils.getPreference(this, "ID_CAPTURE_OUTLINE_SIZE", isSmallOutlineSize);
        resizeOutlineWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The new choice is saved immediately so it is there when the screen is opened
                // again.
                isSmallOutlineSize = !isSmallOutlineSize;
                PreferenceUtils.setPreference(SkipImageProcessingFotoapparat.this, "ID_CAPTURE_OUTLINE_SIZE", isSmallOutlineSize);

                updateResizeOutlineWindow();
            }
        });

        // When capture is not enabled up front, the button becomes visible after
        // imageCaptureButtonEnableTime seconds. The TimerTask runs on the timer thread, and
        // visibleCaptureButton posts the change to the UI thread.
        if (!isCaptureImageEnable) {
            try {
                TimerTask myTask = new TimerTask() {
                    @Override
                    public void run() {
                        visibleCaptureButton();
                    }
                };
                myTimer = new Timer();
                myTimer.schedule(myTask, imageCaptureButtonEnableTime * 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Loads OpenCV here without using the result; onResume checks initDebug again before
        // allocating Mats.
        if (CameraUtils2.findBackCamera() > -1) {
            OpenCVLoader.initDebug();
        } else {
            Toast.makeText(this, getString(R.string.back_camera_not_found), Toast.LENGTH_LONG).show();
        }

        // Each colour falls back to 0 when its string is empty or fails to parse; for example
        // "FFAD36" becomes #FFAD36, while "XYZ" is logged and stays 0.
        int faceOutlineColorInt = 0;
        try {
            faceOutlineColorInt = (StringUtil.isEmpty(id_outline_color))?0:(Color.parseColor("#" + id_outline_color));
        } catch (Exception e) {
            LogUtils.printDebugLog(TAG, "Unable to parse face_outline_color " + e);
        }
        int detectFaceOutlineColorInt = 0;
        try {
            detectFaceOutlineColorInt = (StringUtil.isEmpty(detected_id_outline_color))?0:(Color.parseColor("#" + detected_id_outline_color));
        } catch (Exception e) {
            LogUtils.printDebugLog(TAG, "Unable to parse detected_id_outline_color " + e);
        }

        int idOutsideOutlineColor = 0;
        try {
            idOutsideOutlineColor = (StringUtil.isEmpty(id_outside_outline_color))?0:(Color.parseColor("#" + id_outside_outline_color));
        } catch (Exception e) {
            LogUtils.printDebugLog(TAG, "Unable to parse id_outside_outline_color " + e);
        }

        // The detected colour is written to the field, so on a parse failure it keeps its previous
        // value.
        try {
            if (!StringUtil.isEmpty(detected_id_outside_outline_color)) {
                detectediIOutsideOutlineColor = Color.parseColor("#" + detected_id_outside_outline_color);
            }
        } catch (Exception e) {
            LogUtils.printDebugLog(TAG, "Unable to parse id_outside_outline_color " + e);
        }

        int bagButtonColor = 0;
        try {
            bagButtonColor = (StringUtil.isEmpty(back_button_color))?0:(Color.parseColor("#" + back_button_color));
        } catch (Exception e) {
            LogUtils.printDebugLog(TAG, "Unable to parse back_button_color " + e);
        }

        int textLabelColorInt = 0;
        try {
            textLabelColorInt = (StringUtil.isEmpty(text_label_color))?0:(Color.parseColor("#" + text_label_color));
        } catch (Exception e) {
            LogUtils.printDebugLog(TAG, "Unable to parse text_label_color " + e);
        }

        int headerTextLabelColorInt = 0;
        try {
            headerTextLabelColorInt = (StringUtil.isEmpty(header_text_label_color))?0:(Color.parseColor("#" + header_text_label_color));
        } catch (Exception e) {
            LogUtils.printDebugLog(TAG, "Unable to parse text_label_color " + e);
        }

        // Any value other than Thick, ignoring case, gives a stroke width of 10; Thick gives 20.
        try {
            if(!idCaptureBorderType.equalsIgnoreCase("Thick")){
                borderStrokeBorder = 10;
            }else {
                borderStrokeBorder = 20;
            }
        } catch (Exception e) {
            LogUtils.printDebugLog(TAG, "Unable to get Border Type " + e);
        }

        // outline color
        mOverlay.mBorderPaint.setColor(faceOutlineColorInt);
        // Alpha is set after setColor because setColor also replaces the paint's alpha with the
        // colour's. For example, 0.5 gives (int) 127.5 = 127.
        mOverlay.mBorderPaint.setAlpha((int) (id_outline_alpha * 255));

        // detected outline color
        mOverlay.mDetectedBorderPaint.setColor(detectFaceOutlineColorInt);
        mOverlay.mDetectedBorderPaint.setAlpha((int) (detected_id_outline_alpha * 255));

        mOverlay.mBorderOutsidePaint.setColor(idOutsideOutlineColor);
        mOverlay.mBorderOutsidePaint.setAlpha((int)(id_outside_outline_alpha*255));
        mOverlay.mBlurInsideRectangle = (false);
        mOverlay.borderStrokeWidth = (borderStrokeBorder);

        // Back Button Color
        exitImageBtn.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.back_cancel_arrow_white));
        exitImageBtn.setColorFilter(bagButtonColor);
        exitImageBtn.setAlpha(back_button_color_alpha);
        // The portrait back button is tinted with the outline colour and alpha, while the
        // landscape one uses back_button_color.
        exitPortraitImageBtn.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.back_cancel_arrow_portrait_white));
        exitPortraitImageBtn.setColorFilter(faceOutlineColorInt);
        exitPortraitImageBtn.setAlpha(id_outline_alpha);

        // Sets the icon for the restored size, then tints it like the outline.
        updateResizeOutlineWindow();
        resizeOutlineWindow.setColorFilter(faceOutlineColorInt);
        resizeOutlineWindow.setAlpha(id_outline_alpha);

        // Text Label Color
        featureLabelHeading.setTextColor(headerTextLabelColorInt);
        featureLabelHeading.setAlpha(header_text_label_alpha);
        featureLabelHeadingVar.setTextColor(headerTextLabelColorInt);
        featureLabelHeadingVar.setAlpha(header_text_label_alpha);
        mExtraInfoTextView.setTextColor(textLabelColorInt);
        mExtraInfoTextView.setAlpha(text_label_alpha);
        mExtraInfoTextViewVar.setTextColor(textLabelColorInt);
        mExtraInfoTextViewVar.setAlpha(text_label_alpha);

        // Sizes are strings parsed as floats in sp; a non-numeric value throws a
        // NumberFormatException here, which is not caught.
        if (!StringUtil.isEmpty(header_font_size)) {
            featureLabelHeading.setTextSize(Float.valueOf(header_font_size));
            featureLabelHeadingVar.setTextSize(Float.valueOf(header_font_size));
        }
        if (!StringUtil.isEmpty(text_font_size)) {
            mExtraInfoTextView.setTextSize(Float.valueOf(text_font_size));
            mExtraInfoTextViewVar.setTextSize(Float.valueOf(text_font_size));
        }

        // Only the view for the current orientation receives the title text.
        if(capture_in_portrait_mode){
            featureLabelHeading.setText(page_title_image_capture);
        }else{
            featureLabelHeadingVar.setText(page_title_image_capture);
        }

        // When hidden, both views are set to gone. Otherwise both are shown only if neither is
        // visible yet, so a layout that already shows one keeps its state.
        if(idTitleAlignmentFlag){
            featureLabelHeading.setVisibility(View.GONE);
            featureLabelHeadingVar.setVisibility(View.GONE);
        }else{
            if(featureLabelHeading.getVisibility()!=View.VISIBLE && featureLabelHeadingVar.getVisibility()!=View.VISIBLE) {
                featureLabelHeading.setVisibility(View.VISIBLE);
                featureLabelHeadingVar.setVisibility(View.VISIBLE);
            }
        }

        if(idHintMessageAlignmentFlag){
            mExtraInfoTextView.setVisibility(View.GONE);
            mExtraInfoTextViewVar.setVisibility(View.GONE);
        }else{
            if(mExtraInfoTextView.getVisibility()!=View.VISIBLE && mExtraInfoTextViewVar.getVisibility()!=View.VISIBLE) {
                mExtraInfoTextView.setVisibility(View.VISIBLE);
                mExtraInfoTextViewVar.setVisibility(View.VISIBLE);
            }
        }

        // Relies on titleImageImgView having been set by one of the alignment branches above.
        if(idTitleImageAlignmentFlag){
            titleImageImgView.setVisibility(View.GONE);
        }else{
            if(titleImageImgView.getVisibility()!=View.VISIBLE) {
                titleImageImgView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the expand icon while the outline is small and the compress icon while it is large.
     */
    private void updateResizeOutlineWindow() {
        if(isSmallOutlineSize) {
            resizeOutlineWindow.setBackgroundColor(Color.TRANSPARENT);
            resizeOutlineWindow.setImageDrawable(ContextCompat.getDrawable(SkipImageProcessingFotoapparat.this, R.drawable.expand));
        }else {
            resizeOutlineWindow.setBackgroundColor(Color.TRANSPARENT);
            resizeOutlineWindow.setImageDrawable(ContextCompat.getDrawable(SkipImageProcessingFotoapparat.this, R.drawable.compress));
        }
    }

    /**
     * Hands the detected boxes to the overlay and redraws it on the UI thread, since callers may
     * be on a worker thread.
     */
    private void refreshPreviewAndTargetRectangle(final Vector<Rect> findBoxes, final Mat mRgba) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mOverlay.mBoxes = findBoxes;
                mOverlay.invalidate();
            }
        });
    }

    /**
     * Called from the timer thread, so the visibility change is posted to the UI thread.
     */
    private void visibleCaptureButton() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                captureImageBtn.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Encodes the bitmap as base64 bounded by MAX_IMAGE_SIZE and publishes it twice: to the
     * JavaScript bridge, and to the response map under currentSourcePSGFKey plus the
     * processed-image suffix. The bitmap is recycled afterwards, so callers must not use it again.
     */
    private void storeResultImages(Bitmap picture) {
        String base64EncodedSelectedImage = ImageUtilsOld.resizeBitmapSize(picture, ImageUtilsOld.MAX_IMAGE_SIZE, true);
        AppitJavascriptInterface.imageData = base64EncodedSelectedImage;
        XmlTemplate.RESPONSE_IMAGE_MAP.put(SkipImageProcessingActivity.currentSourcePSGFKey + ProcessedImages.PROCESSED_IMAGE,
                new ProcessedImages(ProcessedImages.PROCESSED_IMAGE, base64EncodedSelectedImage, ProcessedImages.NODE_COMPONENT));
        picture.recycle();
    }

    /**
     * With snippet flag Y, stale snippet state in both static holders is cleared and snippet
     * capture starts with the same bundle. Otherwise the preview activity receives the bundle and
     * the template XML. The activity finishes in both cases.
     */
    public void sendResponseToCaller(final ResponseStatusCode responseCode) {

        if (snippetCaptureFlag.equalsIgnoreCase("Y")) {
            SnippetCaptureActivityOld.cropped_snippet_map.clear();
            SnippetViewOld.snippetList.clear();
            Intent skipImageProcessingSnippetActivity = new Intent(SkipImageProcessingFotoapparat.this, SnippetCaptureActivityOld.class);
            skipImageProcessingSnippetActivity.putExtra(SKIP_IMAGE_PROCESSING_BUNDLE, skpImgProBundle);
            startActivity(skipImageProcessingSnippetActivity);
            finish();
        } else {

            stopProcessing = true;

            Intent intentImagePreviewActivity = new Intent(SkipImageProcessingFotoapparat.this, ImagePreviewActivityOld.class);
            intentImagePreviewActivity.putExtra(SKIP_IMAGE_PROCESSING_BUNDLE, skpImgProBundle);
            intentImagePreviewActivity.putExtra("RESPONSE_XML", xmlTemplate.toXml());
            startActivity(intentImagePreviewActivity);
            finish();
        }
    }

    /**
     * Detector callback. True switches the outside paint to the detected colour; false only turns
     * the sides off and leaves the paint colour as it was last set. The paint changes on the
     * calling thread, while the redraw is posted to the UI thread.
     */
    @Override
    public void setOverlaySide(boolean setSideOn) {
        if (setSideOn) {
            mOverlay.mBorderOutsidePaint.setColor(detectediIOutsideOutlineColor);
            mOverlay.mBorderOutsidePaint.setAlpha((int) (detected_id_outside_outline_alpha * 255));
        }
        mOverlay.setSidesOn(setSideOn);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mOverlay.invalidate();
            }
        });
    }

    /**
     * Success path from the detector: converts the Mat to an ARGB bitmap, resizes it through
     * base64, rotates it in portrait, stores it and moves on to the next screen.
     */
    @Override
    public void sendSuccessResult(Mat resultMat, CapturedImage image) {

        Log.d("SDK", ":::::::::::::::sendSuccessResult");
        try {
            stopProcessing = true;
            Bitmap imageBmp = ImageUtilsOld.matToBitmap_ARGB_8888(resultMat);

            String preProcessBase64EncodedSelectedImage = ImageUtilsOld.resizeBitmapSize(this, imageBmp, ImageUtilsOld.MAX_IMAGE_SIZE);
            // Decoding the base64 from the resize gives the bitmap that gets stored, in place of
            // the full-size conversion.
            imageBmp = ImageUtilsOld.decodeBase64ToBitmap(preProcessBase64EncodedSelectedImage);

            if (capture_in_portrait_mode) {
                // Portrait frames are rotated by 90 degrees before storage.
                imageBmp = ImageUtilsOld.RotateBitmap(imageBmp, 90);
            }
            storeResultImages(imageBmp);

            sendResponseToCaller(ResponseStatusCode.SUCCESS);
        }
        catch (Exception e){
            Log.d("SDK", ":::::::::::::::sendSuccessResult Exception ::: "+e);
            Log.d("SDK", ":::::::::::::::sendSuccessResult Exception occurred continuing process");

            stopProcessing = false;
            setOverlaySide(false);
        }
    }

    /**
     * Stores per-quadrant flags on the overlay without posting a redraw; a later invalidate, such
     * as the one in setOverlaySide, repaints it.
     */
    @Override
    public void setErrorInQuadrant(boolean tlError, boolean trError, boolean blError, boolean brError) {

        mOverlay.tlError = tlError;
        mOverlay.trError = trError;
        mOverlay.blError = blError;
        mOverlay.brError = brError;
    }

    /**
     * Like the error flags, the focus scores are stored on the overlay without a redraw.
     */
    @Override
    public void setFocusInQuadrant(int tlFocus, int trFocus, int blFocus, int brFocus) {

        mOverlay.tlFocus = tlFocus;
        mOverlay.trFocus = trFocus;
        mOverlay.blFocus = blFocus;
        mOverlay.brFocus = brFocus;

    }

    /**
     * The glare values are likewise stored on the overlay without a redraw.
     */
    @Override
    public void setGlareInQuadrant(int tlGlare, int trGlare, int blGlare, int brGlare) {

        mOverlay.tlGlare = tlGlare;
        mOverlay.trGlare = trGlare;
        mOverlay.blGlare = blGlare;
        mOverlay.brGlare = brGlare;
    }

    /**
     * Glare takes precedence when both errors are set; with neither set, the current hint text
     * stays.
     */
    @Override
    public void setErrorMessage(final boolean glareError, final boolean focusError) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (glareError) {
                    updateStatus(too_much_glare_img_capture);
                }
                else if (focusError) {
                    updateStatus(out_of_focus_img_capture);
                }
            }
        });
    }

    /**
     * The body is empty, so the system back button does nothing; the on-screen exit buttons are
     * the way out.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Rebuilds the outline from a camera size saved in preferences. Empty strings leave the fields
     * unchanged, non-numeric strings throw, and the outline updates only when both the width and
     * the height are non-zero.
     */
    private void updateSearchRoiRectangle() {

        String cHeight = PreferenceUtils.getPreference(this, "CAMERA_HEIGHT", "");
        String cWidth = PreferenceUtils.getPreference(this, "CAMERA_WIDTH", "");
        String cameraAspectRatioFloat = PreferenceUtils.getPreference(this, "CAMERA_ASPECT_RATION", "");

        if (!StringUtil.isEmpty(cHeight)) {
            cameraHeight = Integer.parseInt(cHeight);
        }

        if (!StringUtil.isEmpty(cWidth)) {
            cameraWidth = Integer.parseInt(cWidth);
        }

        if (!StringUtil.isEmpty(cameraAspectRatioFloat)) {
            cameraAspectRatio = Float.parseFloat(cameraAspectRatioFloat);
        }

        if (cameraHeight != 0 && cameraWidth != 0) {
            updateSearchRoiRectangle(cameraWidth, cameraHeight, xmlTemplate, cameraAspectRatio);
        }
    }

    /**
     * Computes the outline for a width by height area and pushes it to the overlay on the UI
     * thread. mRoiRect keeps only the outline size at the origin, while mFrameRect spans the whole
     * area.
     */
    private void updateSearchRoiRectangle(final int width, final int height, final XmlTemplate xmlTemplate, final float mOpenCvCameraViewScale) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mSearchRoi = getSearchRoi(width, height, xmlTemplate);
                mOverlay.mRoiRect = new RectF(0, 0, mSearchRoi.width, mSearchRoi.height);
                mOverlay.setTemplate(xmlTemplate);
                mOverlay.mDrawTemplateOverlay = true;
                mOverlay.mDrawTrackingRectangles = true;
                mOverlay.mFrameRect = new RectF(0, 0, width, height);
                mOverlay.invalidate();

                // In portrait the hint is rotated 270 degrees, so its width follows the outline
                // height; a 558 px tall outline gives (int)(558 * 0.95) = 530.
                if (capture_in_portrait_mode) {
                    mExtraInfoTextView.setRotation(270);
                    mExtraInfoTextView.setWidth((int) (mOverlay.mRoiRect.height() * 0.95f));
                }
                else {
                    mExtraInfoTextViewVar.setWidth((int) (mOverlay.mRoiRect.width() * 0.95f));
                }
            }
        });
    }

    /**
     * Width-first variant; getSearchRoi switches to height-first itself when the width-first
     * result does not fit.
     */
    private Rect getSearchRoi(int w, int h, XmlTemplate xml) {

        return getSearchRoi(w, h, xml, true);
    }

    /**
     * Centres a rectangle with the template's aspect ratio in a w by h area. Width-first takes 93%
     * of w, or 85% on screens over 6 inches when the output is wider than tall, and derives the
     * height from it. If that height overflows, it retries height-first with the same ratio.
     */
    private Rect getSearchRoi(int w, int h, XmlTemplate xml, boolean heightForWidth) {

        // Get aspect ratio
        double aspect = xml.aspectRatio();
        double displayRatio = 0.93;
        if (screenSize > 6.0 && (highResolutionImageWidth) > (highResolutionImageHeight)) {
            displayRatio = 0.85;
        }

        // Lets work with width and not height (better screen width than height)
        // But, switch to height if the calculations turn out bad
        double targetWidth, targetHeight;
        if (heightForWidth) {
            targetWidth = (double) w * displayRatio;
            targetHeight = targetWidth / aspect;
        } else {
            targetHeight = (double) h * displayRatio;
            targetWidth = targetHeight * aspect;
        }

        // Get the starting top left point
        Point a = new Point((double) (w - targetWidth) / 2, (double) (h - targetHeight) / 2);

        // Get the ending bottom point
        Point b = new Point(a.x + targetWidth, a.y + targetHeight);

        // A negative top means the height did not fit. With aspect 1.5 in 1000x600, width 930
        // gives height 620 and a top of -10; the retry gives height 558, width 837, and corners
        // (81.5, 21) and (918.5, 579). The height-first result is returned without a further
        // check.
        if (a.y < 0) {
            return getSearchRoi(w, h, xml, false);
        }

        return new Rect(a, b);
    }

    /**
     * Measures glare on a value channel, either whole or limited to the outline rectangle computed
     * for the Mat's own size. The submat shares pixels with the source, and intensity and focus
     * are passed through to glareFromValueChannel.
     */
    private double checkForGlareOnImage(Mat valueChannelMat, boolean wholeImage, int intesity, int focus) {

        double glare_percentage = 0;
        Mat mat;
        if (wholeImage) {
            mat = valueChannelMat;
        } else {

            Rect mSearchRoiNew = getSearchRoi(valueChannelMat.width(), valueChannelMat.height(), xmlTemplate);
            mat = new Mat(valueChannelMat, mSearchRoiNew);
        }

        glare_percentage = ImageUtilsOld.glareFromValueChannel(mat, intesity, focus);

        return glare_percentage;
    }

    /**
     * Formats the debug readout on the UI thread, padding light and focus to three digits and
     * glare to two. For example, 7, 42 and 4.6 show as 007, 042 and 05, and values wider than the
     * pattern print in full.
     */
    private void updateThresholdValue(final int bIntensity, final int bFocus, final double bGlare) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                DecimalFormat df = new DecimalFormat("000");
                String intensity = df.format(bIntensity);
                String focusValue = df.format(bFocus);

                df = new DecimalFormat("00");
                String glare = df.format(bGlare);

                String info = light + ": " + intensity + " " + SkipImageProcessingFotoapparat.this.focus + ": " + focusValue + " " + SkipImageProcessingFotoapparat.this.glare + "%: " + glare;

                mIntensity.setText(info);
            }
        });
    }

    /**
     * Writes the hint to the portrait or landscape view, matching the pair set up in
     * initializeActivity.
     */
    private void updateStatus(final String msg) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (capture_in_portrait_mode) {
                    mExtraInfoTextView.setText(msg);
                }
                else {
                    mExtraInfoTextViewVar.setText(msg);
                }
            }
        });
    }

    /**
     * Returns the Scalars (255,0,0), (0,255,0) and (0,0,255), in that order.
     */
    private List<Scalar> scalarList() {

        List<Scalar> color = new Vector<>();
        color.add(new Scalar(255, 0, 0));
        color.add(new Scalar(0, 255, 0));
        color.add(new Scalar(0, 0, 255));

        return color;
    }

    /**
     * Finds a document's edges from 1-D gradients of mean brightness. The ROI is scaled into im by
     * sfx and sfy, enlarged 1.4 times, shifted up and left by 20% of its new size, and clamped to
     * im. Neighbouring column and row means are compared; the first and last steps above 9 give
     * the edges, which are scaled back. Returns null if any edge is missing.
     */
    public Rect findRect_1d(Mat im, double sfx, double sfy, Rect searchRoi) {

        Rect rect = null;

        int diff_thresh = 9;

        Log.d("SDK", ":::searchRoi.width " + searchRoi.width + " searchRoi.height: " + searchRoi.height);
        int height = (int) (searchRoi.height / sfy * 1.4);
        int width = (int) (searchRoi.width / sfx * 1.4);

        // For example, ROI x 100, width 500 and sfx 2 give width (int)(250 * 1.4) = 350 and x = 50
        // - 70 = -20, which is clamped to 0.
        int x = (int) (searchRoi.tl().x / sfx) - (int) (width * 0.2);
        int y = (int) (searchRoi.tl().y / sfy) - (int) (height * 0.2);

        if (x < 0) {
            x = 0;
        }
        if (y < 0) {
            y = 0;
        }

        // Clamping keeps every 1-pixel strip inside im. A window that ends up 1 pixel wide or tall
        // gives an empty gradient array and a null result, and a size of 0 or less makes the array
        // size negative and throws.
        if (height > im.height() - y) {
            height = im.height() - y;
        }

        if (width > im.width() - x) {
            width = im.width() - x;
        }

        Log.d("SDK", ":::x " + x + " y: " + y);
        Log.d("SDK", ":::width " + width + " height: " + height);
        Log.d("SDK", ":::im.width " + im.width() + " im.height: " + im.height());

        // 1. find all gradients-x
        int c = 0;
        double[] max_diff = new double[width - 1];
        while (c < (width - 1)) {
            int operant_on_top_x = c + x;
            // max_diff[c] is the brightness step between window columns c and c+1, each averaged
            // over the window height.
            max_diff[c] = Math.abs(Core.mean(new Mat(im, new Rect(operant_on_top_x, y, 1, height))).val[0] - Core.mean(new Mat(im, new Rect(operant_on_top_x + 1, y, 1, height))).val[0]);

            c++;
        }

        // 2. find all gradients-y
        int r = 0;
        double[] max_diff_y = new double[height - 1];
        while (r < (height - 1)) {
            int operant_on_top_y = r + y;
            max_diff_y[r] = Math.abs(Core.mean(new Mat(im, new Rect(x, operant_on_top_y, width, 1))).val[0] - Core.mean(new Mat(im, new Rect(x, operant_on_top_y + 1, width, 1))).val[0]);

            r++;
        }

        // find left edge
        int LEFT_EDGE = -1;
        for (int i = 0; i < (width - 1); i++) {
            if (max_diff[i] > diff_thresh) // found
            {
                // Edges are stored in im coordinates by adding the window offset.
                LEFT_EDGE = i + x;
                break;
            }
        }

        // find right edge
        int RIGHT_EDGE = -1;
        // Scanning from the end finds the last strong step, so the right edge is never left of the
        // left edge.
        for (int i = (width - 1 - 1); i >= 0; i--) {
            if (max_diff[i] > diff_thresh) {
                RIGHT_EDGE = i + x;
                break;
            }
        }

        // find top edge
        int TOP_EDGE = -1;
        for (int i = 0; i < (height - 1); i++) {
            if (max_diff_y[i] > diff_thresh) // found
            {
                TOP_EDGE = i + y;
                break;
            }
        }

        // find bottom edge
        int BOTTOM_EDGE = -1;
        for (int i = (height - 1 - 1); i >= 0; i--) {
            if (max_diff_y[i] > diff_thresh) // found
            {
                BOTTOM_EDGE = i + y;
                break;
            }
        }

        // The corners are scaled back by sfx and sfy to the caller's resolution; OpenCV's
        // Rect(Point, Point) builds the box from the two corners whatever their order.
        if (LEFT_EDGE != -1 && RIGHT_EDGE != -1 && TOP_EDGE != -1 && BOTTOM_EDGE != -1) {
            Point topLeft = new Point((double) LEFT_EDGE * sfx, (double) TOP_EDGE * sfy);
            Point bottomRight = new Point((double) RIGHT_EDGE * sfx, (double) BOTTOM_EDGE * sfy);

            rect = new Rect(topLeft, bottomRight);
        }

        return rect;
    }

    /**
     * Accepts a rectangle only if each side lies no more than 5% of the ROI size outside, or 10%
     * inside, the matching ROI edge. For example, with ROI x 100 and width 400, the left edge must
     * be between 80 and 140 and the right between 460 and 520. A null rectangle never matches.
     */
    private boolean isThisADocumentRectangle(Rect searchRoi, Rect rectToCheck) {

        // assume a match
        boolean match = true;

        if (rectToCheck == null) {
            match = false;
        } else if ((rectToCheck.x < (searchRoi.x - searchRoi.width * 0.05) ||
                (rectToCheck.x > (searchRoi.x + searchRoi.width * 0.10))) ||
                (rectToCheck.br().x > (searchRoi.br().x + searchRoi.width * 0.05)) ||
                (rectToCheck.br().x < (searchRoi.br().x - searchRoi.width * 0.10)) ||
                (rectToCheck.br().y > (searchRoi.br().y + searchRoi.height * 0.05)) ||
                (rectToCheck.br().y < (searchRoi.br().y - searchRoi.height * 0.10)) ||
                (rectToCheck.y < (searchRoi.y - searchRoi.height * 0.05) ||
                        (rectToCheck.y > (searchRoi.y + searchRoi.height * 0.10)))) {

            match = false;
        }

        return match;
    }

    /**
     * These defaults are read from SDK statics when the activity object is constructed, before
     * onCreate, which then lets the bundle override them.
     */
    private String idTitleAlignment = ImageProcessingSDK1.idTitleAlignment;
    private String idHintMessageAlignment = ImageProcessingSDK1.idHintMsgAlignment;
    private String idTitleImageAlignment = ImageProcessingSDK1.idTitleImgMsgAlignment;
    private boolean idTitleAlignmentFlag = ImageProcessingSDK1.hideIdCaptureTitle;
    private boolean idHintMessageAlignmentFlag = ImageProcessingSDK1.hideIdCaptureHintMsg;
    private boolean idTitleImageAlignmentFlag = ImageProcessingSDK1.hideIdCaptureTitleImg;

    /**
     * Each label prefers a non-empty SDK override for its key and otherwise uses the app string
     * resource; the page title falls back to the capturing_identification string.
     */
    private void initializeLabels() {
        light = (!StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("light")))?ImageProcessingSDK1.getLabelForKey("light"):getString(R.string.light);
        focus = (!StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("focus")))?ImageProcessingSDK1.getLabelForKey("focus"):getString(R.string.focus);
        glare = (!StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("glare")))?ImageProcessingSDK1.getLabelForKey("glare"):getString(R.string.glare);
        align_document_img_capture = (!StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("align_document_img_capture")))?ImageProcessingSDK1.getLabelForKey("align_document_img_capture"):getString(R.string.align_document_img_capture);
        subject_is_too_dark_img_capture = (!StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("subject_is_too_dark_img_capture")))?ImageProcessingSDK1.getLabelForKey("subject_is_too_dark_img_capture"):getString(R.string.subject_is_too_dark_img_capture);
        out_of_focus_img_capture = (!StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("out_of_focus_img_capture")))?ImageProcessingSDK1.getLabelForKey("out_of_focus_img_capture"):getString(R.string.out_of_focus_img_capture);
        too_much_glare_img_capture = (!StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("too_much_glare_img_capture")))?ImageProcessingSDK1.getLabelForKey("too_much_glare_img_capture"):getString(R.string.too_much_glare_img_capture);
        page_title_image_capture = (!StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("page_title_image_capture")))?ImageProcessingSDK1.getLabelForKey("page_title_image_capture"):getString(R.string.capturing_identification);
    }

    /**
     * The custom layout is set after show(), once the dialog's window exists; any failure is only
     * logged.
     */
    private void startProgressDialog() {
        try {
            progressDialog.show();
            progressDialog.setContentView(R.layout.custom_progress_dialog);
        } catch (Exception e) {
            Log.d(TAG, "" + e);
        }
    }

    /**
     * Dismisses the dialog only when it exists and is showing; any error is only logged.
     */
    private void closeProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "" + e);
        }
    }

    private void setupFotoapparat(){

    }
}
