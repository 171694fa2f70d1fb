/*
 * Runs a full-screen camera screen that captures an identity document held at a slant. Fotoapparat
 * preview frames go to FrameAnalyzer, which crops each frame, scores light, focus and glare, and
 * tests the four corners found by SlantDetector against a projected template; when the corner
 * geometry fits, onFrame turns the inner crop into a bitmap and launchPreview passes it to the
 * next screen. A capture button offers the latest crop or a full photo instead, and is shown on
 * the first frame in manual mode or after a timeout otherwise. onCreate reads the configuration,
 * onResume starts the camera and a DocumentDetectionThread, and onPause stops both and frees the
 * OpenCV mats. The resultReady flag, shared by the frame thread and the UI thread, stops frame
 * work once a result or an exit is under way.
 */
package com.fenmevia.imageprocessing.slantimagecapture;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fenmevia.acquisitionapp.format.ImageUtils;
import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.acquisitionapp.views.OverlayView;
import com.fenmevia.client.AutoImageCaptureListener;
import com.fenmevia.client.BankStatementResultListener;
import com.fenmevia.client.BirthCertificateResultListener;
import com.fenmevia.client.GenericDocumentResultListener;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.ImageType;
import com.fenmevia.client.ProofOfAddressResultListener;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.client.SnippetCaptureResultListener;
import com.fenmevia.core.Constants2;
import com.fenmevia.core.Logger2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.graphics.CameraUtils2;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.graphics.FontUtils;
import com.fenmevia.graphics.LocaleUtils;
import com.fenmevia.appit.utils.PreferenceUtils;
import com.fenmevia.imageprocessing.CapturedImage2;
import com.fenmevia.imageprocessing.DocumentDetectionThread;
import com.fenmevia.imageprocessing.ImageBuffer;
import com.fenmevia.imageprocessing.ImagePreviewActivity;
import com.fenmevia.imageprocessing.R;
import com.fenmevia.imageprocessing.SessionData;
import com.fenmevia.imageprocessing.SkipImageProcessingActivity;
import com.fenmevia.snippet.SnippetCaptureActivity;

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.error.CameraErrorListener;
import io.fotoapparat.exception.camera.CameraException;
import io.fotoapparat.log.LoggersKt;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.preview.Frame;
import io.fotoapparat.preview.FrameProcessor;
import io.fotoapparat.result.BitmapPhoto;
import io.fotoapparat.result.PhotoResult;
import io.fotoapparat.result.WhenDoneListener;
import io.fotoapparat.selector.AspectRatioSelectorsKt;
import io.fotoapparat.selector.FocusModeSelectorsKt;
import io.fotoapparat.selector.LensPositionSelectorsKt;
import io.fotoapparat.selector.ResolutionSelectorsKt;
import io.fotoapparat.selector.SelectorsKt;
import io.fotoapparat.selector.SensorSensitivitySelectorsKt;
import io.fotoapparat.view.CameraView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.Core;
import org.opencv.core.CvException;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

/**
 * Acts as the DetectionListener of the DocumentDetectionThread it starts. That thread's glare,
 * focus and quadrant callbacks only update the overlay and the hint text; the decision to capture
 * is made in FrameAnalyzer from the slant geometry.
 */
public class SlantedIdCaptureLandscapeActivity extends AppCompatActivity implements DocumentDetectionThread.DetectionListener {
    /**
     * Log tag for most log calls here; a few calls log under "SDK" or "SLANT" instead.
     */
    private final String TAG = "SKIP_FOTO";
    private TextView titleTextSecondary;

    /**
     * bindViews reassigns several of these fields from the SDK alignment settings, so after it
     * runs, headerText, centerHintText and hintText may point at views other than the ones first
     * looked up.
     */
    private TextView headerText, debugText, centerHintText, bottomPortraitText1, bottomPortraitText2, headerPortraitText2, centerPortraitText;
    private TextView bottomLandscapeText1, bottomLandscapeText2, headerLandscapeText, centerHintText2, hintText;
    private ImageButton exitButton, exitPortraitButton, resizeButton, captureButton;
    private View processingLayout;
    private ProgressDialog progressDialog;
    private ImageView titleImage;
    private CameraView cameraView;
    private Fotoapparat fotoapparat;
    private ImageView previewImage;
    private Camera.Size previewSize = null;

    /**
     * Holds the template proportions: onCreate stores templateWidth in denominator and
     * templateHeight in numerator. computeIdRect takes its ratio from this object, and the photo
     * path scales its bitmap to numerator by denominator pixels.
     */
    private SessionContext captureTemplate;
    private String imageType;
    /**
     * Defaults used when the bundle has no TEMPLATE_WIDTH or TEMPLATE_HEIGHT entry.
     */
    private int templateWidth = 1170;
    private int templateHeight = 830;
    /**
     * Seconds before the capture button appears in automatic mode; the Timer gets this value times
     * 1000, so the default 30 becomes a 30000 ms delay.
     */
    private int captureTimeoutSeconds = 30;
    /**
     * When true, every processed frame shows the capture button and returns before the quality
     * scores and the slant check are computed.
     */
    private boolean manualCapture = false;

    /**
     * Pixel size of the display from onCreate. It feeds setupOverlay and is given to the detection
     * thread as its frame size.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Compared against 6 in computeIdRectFit to choose a smaller outline for templates that are
     * taller than wide.
     */
    private double screenRatio;
    private float outlineScale;

    private AtomicBoolean busy = new AtomicBoolean(false);
    /**
     * Released as a group in onPause.
     */
    private Vector<Mat> matBuffer = new Vector<Mat>();
    private Mat frameMat;
    private Mat processedMat;

    private boolean frameLocked = false;
    /**
     * Set while a result is being built or the screen is finishing. FrameAnalyzer returns at once
     * while it is true, so a second result is not started; onFrame clears it again if building the
     * bitmap fails.
     */
    private boolean resultReady = false;
    private OverlayView overlayView;
    /**
     * Created only in automatic mode, and cancelled in onDestroy so the delayed showCaptureButton
     * does not run after the screen has gone.
     */
    private Timer autoCaptureTimer;
    private int frameCount = 0;
    private int frameIndex = 0;

    /**
     * Read from the bundle and passed unchanged to the DocumentDetectionThread in startCamera.
     */
    private int borderThickness = 60;
    private int lightThreshold = 15;
    private int focusThreshold = 25;
    private int glareThreshold = 5;
    /**
     * Chooses between the portrait and landscape sets of views in bindViews, and decides whether
     * result bitmaps are rotated by 90 degrees before preview.
     */
    private boolean portrait = true;
    /**
     * Colors are six hex digits without '#'. bindViews adds the '#' and parses them, using 0 when
     * a value is blank or cannot be parsed.
     */
    private String outlineColor = "FFAD36"; // orange
    private String detectedOutlineColor = "6EB24C"; // green
    private String outsideOutlineColor = "487D95"; // blue
    private String detectedOutsideOutlineColor = "487D95"; // blue
    private String backButtonColor = "487D95"; // blue
    private String textLabelColor = "FFFFFF"; // white
    private String headerTextLabelColor = "FFFFFF"; // white
    private String headerTextSize = "";
    private String textSize = "";
    /**
     * Alphas run from 0 to 1 and are multiplied by 255 when given to a Paint; 0.5 gives (int)
     * 127.5 = 127.
     */
    private float outlineAlpha = 1.0f;
    private float detectedOutlineAlpha = 1.0f;
    private float outsideOutlineAlpha = 1.0f;
    private float detectedOutsideOutlineAlpha = 1.0f;
    private float backButtonAlpha = 1.0f;
    private float textLabelAlpha = 1.0f;
    private float headerTextLabelAlpha = 1.0f;
    /**
     * Parsed form of detectedOutsideOutlineColor. It is kept as a field because onDocumentFound
     * applies it later from the frame thread.
     */
    private int detectedOutsideColor = 0;
    private float dimAlpha = 0.0f;
    private String[] excludedDevices = {"SM-T355Y", "KOB-L09"};
    private boolean outlineSizeLarge = true;
    private String lightLabel;
    private String focusLabel;
    private String glareLabel;
    private String alignMessage;
    private String darkMessage;
    private String blurMessage;
    private String glareMessage;
    private String titleText;
    /**
     * Frame buffer handed to the DocumentDetectionThread and cleared in onPause.
     */
    private ImageBuffer frameHolder = new ImageBuffer();
    /**
     * Replaced on every startCamera call; onPause stops it and waits for it to end.
     */
    private DocumentDetectionThread detectionThread = null;
    /**
     * Inner region of the latest crop. It is recomputed on every frame from the overlay's reserved
     * percentages, and the capture button and onFrame take their bitmap from cropMat inside this
     * rect.
     */
    private Rect cropRect;
    /**
     * Clone of the latest frame's detection region, replaced on every frame. The capture button
     * reads it on the UI thread.
     */
    private Mat cropMat;

    /**
     * Extra capture data sent to ImagePreviewActivity as a JSON string. Each capture path rebuilds
     * it just before calling launchPreview.
     */
    private JSONObject imageConfig = new JSONObject();

    private String typefaceType = "DEFAULT";
    private String headerTypefaceType = "DEFAULT";
    private int typefaceStyle = Typeface.NORMAL;
    private int headerTypefaceStyle = Typeface.NORMAL;

    /**
     * Compared case-insensitively with "Thick": a match gives a 20-pixel outline stroke and any
     * other value gives 10.
     */
    private String idCaptureBorder = "Thick";
    private float borderWidth;

    /**
     * Outline rectangle in screen pixels, set in setupOverlay.
     */
    private Rect idRect;
    private Bundle skipBundle;
    /**
     * Latest BGR frame from yuvFrameToBgr; it is released at the start of the next frame.
     */
    private Mat currentFrame;
    /**
     * Computed from the first non-empty frame and reused after that, including after onPause and
     * onResume.
     */
    private Rect detectionRect;

    /**
     * Reads the screen metrics and the configuration bundle, then builds the template and the
     * views. The order of the last three calls matters: loadLabels sets titleText and the messages
     * that bindViews puts on views, and bindViews finds the overlay and hint views that
     * setupOverlay configures.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
        // The locale is set before setContentView so that strings in the inflated layout use the
        // SDK language.
        LocaleUtils.setLocale(getBaseContext(), ImageProcessingSDK.getLanguage());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.skip_image_processing_fotoapparat);

        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();

        // Acquire screen resolution
        screenRatio = DeviceUtils.screenRatio(this);
        DeviceUtils.prepareDevice();
        // The display metrics give the screen size in pixels; it sizes the outline and is also
        // passed to the detection thread.
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
        outlineScale = 0.8f;

        // The bundle must be present: imageType, which loadLabels and finishWithStatus compare,
        // and every setting below come from it. Each getter falls back to the field's initial
        // value when its key is missing.
        skipBundle = getIntent().getBundleExtra("SKIP_IMAGE_PROCESSING_BUNDLE");
        imageType = skipBundle.getString(Constants2.LABEL_IMAGE_TYPE);
        templateWidth = skipBundle.getInt(Constants2.TEMPLATE_WIDTH, templateWidth);
        templateHeight = skipBundle.getInt(Constants2.TEMPLATE_HEIGHT, templateHeight);
        manualCapture = skipBundle.getBoolean(Constants2.MANUAL_CAPTURE, manualCapture);
        captureTimeoutSeconds = skipBundle.getInt(Constants2.CAPTURE_TIMEOUT_SECONDS, captureTimeoutSeconds);
        borderThickness = skipBundle.getInt(Constants2.BORDER_THICKNESS, borderThickness);
        lightThreshold = skipBundle.getInt(Constants2.LIGHT_THRESHOLD, lightThreshold);
        focusThreshold = skipBundle.getInt(Constants2.FOCUS_THRESHOLD, focusThreshold);
        glareThreshold = skipBundle.getInt(Constants2.GLARE_THRESHOLD, glareThreshold);
        portrait = skipBundle.getBoolean(Constants2.PORTRAIT, portrait);

        // Appearance settings use plain string keys; parsing and applying them happens in
        // bindViews.
        outlineColor = skipBundle.getString("ID_OUTLINE_COLOR", outlineColor);
        outlineAlpha = skipBundle.getFloat("ID_OUTLINE_ALPHA", outlineAlpha);
        detectedOutlineColor = skipBundle.getString("DETECTED_ID_OUTLINE_COLOR", detectedOutlineColor);
        detectedOutlineAlpha = skipBundle.getFloat("DETECTED_ID_OUTLINE_ALPHA", detectedOutlineAlpha);
        outsideOutlineColor = skipBundle.getString("ID_OUTSIDE_OUTLINE_COLOR", outsideOutlineColor);
        outsideOutlineAlpha = skipBundle.getFloat("ID_OUTSIDE_OUTLINE_ALPHA", outsideOutlineAlpha);
        detectedOutsideOutlineColor = skipBundle.getString("DETECTED_ID_OUTSIDE_OUTLINE_COLOR", detectedOutsideOutlineColor);
        detectedOutsideOutlineAlpha = skipBundle.getFloat("DETECTED_ID_OUTSIDE_OUTLINE_ALPHA", detectedOutsideOutlineAlpha);
        typefaceType = skipBundle.getString("TYPEFACE_TYPE", typefaceType);
        typefaceStyle = skipBundle.getInt("TYPEFACE_STYLE", typefaceStyle);
        backButtonColor = skipBundle.getString("BACK_BUTTON_COLOR", backButtonColor);
        backButtonAlpha = skipBundle.getFloat("BACK_BUTTON_COLOR_ALPHA", backButtonAlpha);
        textLabelColor = skipBundle.getString("TEXT_LABEL_COLOR", textLabelColor);
        textLabelAlpha = skipBundle.getFloat("TEXT_LABEL_ALPHA", textLabelAlpha);
        headerTextLabelColor = skipBundle.getString("HEADER_TEXT_LABEL_COLOR", headerTextLabelColor);
        headerTextLabelAlpha = skipBundle.getFloat("HEADER_TEXT_LABEL_ALPHA", headerTextLabelAlpha);
        headerTextSize = skipBundle.getString("HEADER_TEXT_LABEL_SIZE", headerTextSize);
        textSize = skipBundle.getString("TEXT_LABEL_SIZE", textSize);
        headerTypefaceType = skipBundle.getString("HEADER_TYPEFACE_TYPE", headerTypefaceType);
        headerTypefaceStyle = skipBundle.getInt("HEADER_TYPEFACE_STYLE", headerTypefaceStyle);
        idCaptureBorder = skipBundle.getString("ID_CAPTURE_BORDER", idCaptureBorder);

        // Template with the configured dimensions
        captureTemplate = new SessionContext();
        // Both template dimensions are stored in the template before bindViews and setupOverlay
        // use it for the outline geometry.
        captureTemplate.denominator = templateWidth;
        captureTemplate.numerator = templateHeight;
        // Recycles a bitmap that an earlier capture left in the shared static field, since
        // launchPreview will store a new one there.
        if (SkipImageProcessingActivity.previewBitmap != null && !SkipImageProcessingActivity.previewBitmap.isRecycled()) {
            SkipImageProcessingActivity.previewBitmap.recycle();
        }
        loadLabels();
        bindViews();
        setupOverlay(screenWidth, screenHeight, captureTemplate, outlineScale);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 0 matches the request made in onResume. An empty grantResults array, as in
        // an interrupted request, is ignored.
        if (requestCode == 0 && grantResults.length > 0) {
            boolean permissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            // When granted, onResume follows this callback and starts the camera.
            if (!permissionGranted) {
                finishWithStatus(ResponseStatusCode.PERMISSION_NOT_GRANTED);
            }
        }
    }

    /**
     * Runs on every resume, including right after the permission dialog is answered. With
     * permission granted, it starts a new camera and detection thread each time, and onPause tears
     * them down.
     */
    @Override
    protected void onResume() {
        super.onResume();
        boolean hasCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (!hasCameraPermission) {
            // The permission is requested whether or not a rationale should be shown. A denial
            // finishes the screen with PERMISSION_NOT_GRANTED in onRequestPermissionsResult.
            boolean showRationale = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
            if (!showRationale) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
            }
        } else {
            startCamera();
        }
    }

    /**
     * Creates and starts the detection thread before the camera, so the frames it reads through
     * frameHolder have a consumer. cropRect here is whatever the last processed frame set, or null
     * on the first start; FrameAnalyzer later passes each new value with setRegionOfInterest.
     */
    private void startCamera() {
        detectionThread = new DocumentDetectionThread(
                frameHolder, this, cropRect, lightThreshold, focusThreshold, glareThreshold, false, null, 0, false, false, 0,false, false
        );
        detectionThread.setPriority(Thread.MAX_PRIORITY);
        detectionThread.start(); // begin slant detection thread
        // The thread is given the screen size rather than the camera frame size, and is told the
        // frames are not rotated.
        detectionThread.frameHeight = screenHeight;
        detectionThread.frameWidth = screenWidth;
        detectionThread.rotated = false;
        try {
            // Without a back camera a toast is shown and no Fotoapparat is built, so fotoapparat
            // stays null and the start call below is skipped.
            boolean hasBackCamera = CameraUtils2.findBackCamera() > -1;
            if (hasBackCamera) {
                // The mats are created only after OpenCV's native library has loaded, because Mat
                // construction needs it.
                boolean hasOpenCv = OpenCVLoader.initDebug();
                if (hasOpenCv) {
                    frameMat = new Mat();
                    cropMat = new Mat();
                    currentFrame = new Mat();
                    // templatePoints is reset to an empty mat so that FrameAnalyzer projects a
                    // fresh template on the first frame after each resume.
                    templatePoints = new MatOfPoint2f();
                    createCamera();
                }
            } else {
                Toast.makeText(this, getString(R.string.back_camera_not_found), Toast.LENGTH_LONG).show();
            }
            if (this.fotoapparat != null) {
                fotoapparat.start();
            }
        } catch (Throwable exc) {
            Logger2.error(TAG, "SlantedIdCaptureLandscapeActivity.onResume exc : " + exc);
            Toast.makeText(this, getString(R.string.back_camera_not_found), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Stops the camera before releasing the mats it fills. Next it clears the detection thread's
     * running flag and joins the thread, waiting for it to end. An exception at any step skips the
     * remaining steps and is only logged.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (this.fotoapparat != null) {
                fotoapparat.stop();
            }
            ImageUtils.releaseMat(frameMat);
            ImageUtils.releaseMat(processedMat);
            ImageUtils.releaseMats(matBuffer);
            ImageUtils.releaseMat(cropMat);
            frameHolder.clear();
            detectionThread.running.set(false);
            detectionThread.join();
            DeviceUtils.freeMemory();
        } catch (Throwable exc) {
            Logger2.error(TAG, "SlantedIdCaptureLandscapeActivity.onPause exc : " + exc);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only in automatic mode, hence the null check.
        if (autoCaptureTimer != null) {
            autoCaptureTimer.cancel();
        }
    }

    /**
     * Looks up the views, chooses which ones carry the title, hint and title image from the SDK
     * alignment settings, applies colors, fonts, sizes and visibility, and installs the exit,
     * resize and capture handlers. It also schedules the delayed capture button in automatic mode.
     */
    private void bindViews() {
        cameraView = findViewById(R.id.camera_view);
        previewImage = findViewById(R.id.camera_preview_image);
        overlayView = findViewById(R.id.overlay_view);
        // The overlay draws the template edges from FrameAnalyzer instead of corner marks.
        overlayView.cornersHidden = true;
        centerHintText = findViewById(R.id.center_textview_1);
        centerHintText2 = findViewById(R.id.center_textview_2);
        exitButton = findViewById(R.id.exit);
        exitPortraitButton = findViewById(R.id.exit_portrait);
        captureButton = findViewById(R.id.capture_btn);
        processingLayout = findViewById(R.id.processingDocumentLayout);
        ImageView titleImageHeader = findViewById(R.id.page_title_image_header);
        ImageView titleImageHeader1 = findViewById(R.id.page_title_image_header1);
        ImageView titleImageHeader2 = findViewById(R.id.page_title_image_header2);
        ImageView portraittitleImageHeader1 = findViewById(R.id.portrait_page_title_image_header1);
        ImageView portraittitleImageHeader2 = findViewById(R.id.portrait_page_title_image_header2);

        bottomPortraitText1 = findViewById(R.id.bottom_portrait_textview1);
        centerPortraitText = findViewById(R.id.center_portrait_textview1);
        bottomPortraitText2 = findViewById(R.id.bottom_portrait_textview2);
        headerPortraitText2 = findViewById(R.id.header_portrait_textview2);
        headerText = findViewById(R.id.header_portrait_textview1);
        bottomLandscapeText2 = findViewById(R.id.bottom_landscape_txtview_2);
        bottomLandscapeText1 = findViewById(R.id.bottom_landscape_txtview_1);
        headerLandscapeText = findViewById(R.id.header_landscape_textview2);
        TextView poweredByPortrait = findViewById(R.id.powered_by_label_portrait);
        TextView poweredByLandscape = findViewById(R.id.powered_by_label_landscape);
        // The resize button stays hidden, but its click handler and icon are still set up below.
        resizeButton =  findViewById(R.id.resize_outline_window_button);
        resizeButton.setVisibility(View.GONE);

        if(portrait) {
            poweredByPortrait.setVisibility(View.VISIBLE);
        }
        else {
            poweredByLandscape.setVisibility(View.VISIBLE);
        }

        // Portrait uses the portrait exit button and bottom_portrait_textview3 for debug scores.
        // Landscape uses the landscape ones and also moves headerText to the landscape header
        // view.
        if(portrait) {
            exitButton.setVisibility(View.GONE);
            exitPortraitButton.setVisibility(View.VISIBLE);
            debugText = findViewById(R.id.bottom_portrait_textview3);
        }
        else {
            exitButton.setVisibility(View.VISIBLE);
            exitPortraitButton.setVisibility(View.GONE);
            debugText = findViewById(R.id.bottom_landscape_txtview_3);
            headerText = findViewById(R.id.header_landscape_textview1);
        }

        // Transparent, indeterminate and not cancelable; it is shown while a full photo is being
        // taken and decoded.
        progressDialog = new ProgressDialog(this);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);

        // Title image placement: Top and Bottom choose an image view for each orientation and, in
        // portrait, set a copy of the bitmap rotated by 270 degrees. Center uses a single view
        // and, in portrait, rotates the view instead of the bitmap.
        if(ImageProcessingSDK.idTitleImgMsgAlignment.equalsIgnoreCase("Top")){
            Bitmap bitmap1 = null;
            if(portrait) {
                if (ImageProcessingSDK.getTitleImageCaptureBitmap() != null) {
                    Bitmap rotateBitmap = com.fenmevia.graphics.ImageUtils.rotate(ImageProcessingSDK.getTitleImageCaptureBitmap(), 270);
                    bitmap1 = rotateBitmap;
                }
                titleImage = portraittitleImageHeader1;
            }
            else{
                bitmap1 = ImageProcessingSDK.getTitleImageCaptureBitmap();
                titleImage = titleImageHeader;
            }

            if (bitmap1 != null) {
                titleImage.setImageBitmap(bitmap1);
            }
        }

        if(ImageProcessingSDK.idTitleImgMsgAlignment.equalsIgnoreCase("Center")){
            titleImage = titleImageHeader1;
            if(portrait){
                titleImageHeader1.setRotation(270);
            }

            if(ImageProcessingSDK.getTitleImageCaptureBitmap() != null){
                titleImage.setImageBitmap(ImageProcessingSDK.getTitleImageCaptureBitmap());
            }
        }
        if(ImageProcessingSDK.idTitleImgMsgAlignment.equalsIgnoreCase("Bottom")){
            Bitmap bitmap1 = null;
            if(portrait) {
                if (ImageProcessingSDK.getTitleImageCaptureBitmap() != null) {
                    Bitmap rotateBitmap = com.fenmevia.graphics.ImageUtils.rotate(ImageProcessingSDK.getTitleImageCaptureBitmap(), 270);
                    bitmap1 = rotateBitmap;
                }
                titleImage = portraittitleImageHeader2;
            }
            else{
                bitmap1 = ImageProcessingSDK.getTitleImageCaptureBitmap();
                titleImage = titleImageHeader2;
            }

            if (bitmap1 != null) {
                titleImage.setImageBitmap(bitmap1);
            }
        }
        // Title text placement: headerText carries the title in portrait and titleTextSecondary in
        // landscape, as the setText calls below show. Each alignment setting is expected to be
        // Top, Center or Bottom, because the code below dereferences the views chosen here.
        if(ImageProcessingSDK.idTitleAlignment.equalsIgnoreCase("Top")){
            headerText = headerText;
            titleTextSecondary = headerText;
        }
        if(ImageProcessingSDK.idTitleAlignment.equalsIgnoreCase("Center")){
            headerText = centerPortraitText;
            titleTextSecondary = centerHintText2;
        }
        if(ImageProcessingSDK.idTitleAlignment.equalsIgnoreCase("Bottom")){
            headerText = bottomPortraitText1;
            titleTextSecondary = bottomLandscapeText1;
        }

        Typeface headerTypeface = FontUtils.getTypeface(headerTypefaceType);
        headerText.setTypeface(headerTypeface, headerTypefaceStyle);
        titleTextSecondary.setTypeface(headerTypeface, headerTypefaceStyle);

        // Hint placement: Top and Bottom also move centerHintText, which is the portrait hint view
        // that showMessage writes to. Center keeps it on center_textview_1.
        if(ImageProcessingSDK.idHintMsgAlignment.equalsIgnoreCase("Top")){
            hintText = headerLandscapeText;
            centerHintText = headerPortraitText2;
        }
        if(ImageProcessingSDK.idHintMsgAlignment.equalsIgnoreCase("Center")){
            hintText = centerHintText;
        }
        if(ImageProcessingSDK.idHintMsgAlignment.equalsIgnoreCase("Bottom")){
            hintText = bottomLandscapeText2;
            centerHintText = bottomPortraitText2;
        }

        Typeface typeface = FontUtils.getTypeface(typefaceType);
        centerHintText.setTypeface(typeface, typefaceStyle);
        hintText.setTypeface(typeface, typefaceStyle);

        // The debug label shows the light, focus and glare scores only when SDK debugging is
        // enabled.
        if(!ImageProcessingSDK.isEnableDebug()) {
            debugText.setVisibility(View.GONE);
        }
        // Back is disabled on this screen, so the two exit buttons are the user's way out; both
        // report IMAGE_NOT_CAPTURED and close the screen.
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithStatus(ResponseStatusCode.IMAGE_NOT_CAPTURED);
            }
        });

        exitPortraitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithStatus(ResponseStatusCode.IMAGE_NOT_CAPTURED);
            }
        });

        // The outline size comes from a saved preference; each click flips it, saves it and swaps
        // the icon.
        outlineSizeLarge = PreferenceUtils.getPreference(this, "ID_CAPTURE_OUTLINE_SIZE", outlineSizeLarge);
        resizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get the current state of the outline and switch it
                outlineSizeLarge = ! outlineSizeLarge;

                // Save the new outline size to preferences so it's used next time
                PreferenceUtils.setPreference(SlantedIdCaptureLandscapeActivity.this, "ID_CAPTURE_OUTLINE_SIZE", outlineSizeLarge);

                // Switch the button icon
                updateResizeIcon();
            }
        });

        // First tries the crop of the last analysed frame. If that crop is empty or cropping
        // throws, a full photo is taken, cropped to the outline and scaled to the template size.
        captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    // Stays true when cropMat is empty or the crop throws a CvException, which
                    // sends control to the full-photo path below.
                    boolean cameraError = true;
                    try {
                        if(!cropMat.empty()) {
                            // cropMat and cropRect are both refreshed by FrameAnalyzer on every
                            // frame, including manual-mode frames, which update them before
                            // returning.
                            Mat finalMat = cropMat.submat(cropRect);

                            Bitmap bitmap = ImageUtils.matToBitmap(finalMat);
                            // The 90-degree turn in portrait matches the rotation that onFrame
                            // applies to automatic results.
                            if(portrait){
                                Bitmap rotatedBitmap = com.fenmevia.graphics.ImageUtils.rotate(bitmap,90);
                                bitmap = rotatedBitmap;
                            }
                            // Passes no scores and the flag "N", unlike onFrame, which passes the
                            // three scores and "Y".
                            imageConfig = ImagePreviewActivity.buildAdditionalDataJson(null, null, null, "N", String.valueOf(DeviceUtils.getCaptureMetric()));
                            launchPreview(bitmap);
                            cameraError = false;
                        }
                    }
                    catch (CvException e){
                        Logger2.debug(TAG,"captureButton exc: " + e);
                        cameraError = true;
                    }

                    /* This code opens the camera directly for capture */
                    if (cameraError) {
                        showProgress();

                        // The preview is stopped after the shot. It is restarted only when the
                        // photo cannot be decoded, since success leaves the screen.
                        final PhotoResult photoResult = fotoapparat.takePicture();
                        fotoapparat.stop();
                        photoResult.toBitmap().whenDone(
                                new WhenDoneListener<BitmapPhoto>() {
                                    @Override
                                    public void whenDone(BitmapPhoto photo) {
                                        // When no bitmap arrives, the preview restarts and a toast
                                        // is shown; the user can press capture again.
                                        if (photo == null || photo.bitmap == null) {
                                            hideProgress();
                                            fotoapparat.start();

                                            Toast.makeText(SlantedIdCaptureLandscapeActivity.this, R.string.unable_to_capture_image, Toast.LENGTH_LONG).show();
                                            hideProgress();
                                            return;
                                        } else {
                                            Bitmap photoBitmap = photo.bitmap;
                                            // The photo is converted to the Base64 string from
                                            // compressToSizeLimit and decoded again, so the crop
                                            // below uses the decoded bitmap's size, not the raw
                                            // photo's.
                                            Bitmap imageBmp = ImageUtils.base64ToBitmap(ImageUtils.compressToSizeLimit(SlantedIdCaptureLandscapeActivity.this, photoBitmap, ImageUtils.glareThreshold));
                                            // Crop to show image only within the frame
                                            Rect finalRect = computeIdRect(imageBmp.getWidth(), imageBmp.getHeight(), captureTemplate);
                                            // The crop rect comes from computeIdRect applied to
                                            // the photo's own dimensions, the same rule that
                                            // places the on-screen outline.
                                            Bitmap croppedPreview = Bitmap.createBitmap(imageBmp, finalRect.x, finalRect.y, finalRect.width, finalRect.height);
                                            // The crop is rescaled to a fixed size, numerator
                                            // pixels wide and denominator pixels high, taken from
                                            // the template built in onCreate.
                                            Bitmap scaledBitmap = Bitmap.createScaledBitmap(croppedPreview, captureTemplate.numerator, captureTemplate.denominator, true);

                                            imageConfig = ImagePreviewActivity.buildAdditionalDataJson(null, null, null, "N", String.valueOf(DeviceUtils.getCaptureMetric()));
                                            launchPreview(scaledBitmap);
                                            hideProgress();
                                        }
                                        hideProgress();
                                    }
                                }
                        );
                    }
                } catch (Exception e) {
                    // Any other failure, such as one from the camera calls, ends with the
                    // unable-to-capture toast and leaves the screen open.
                    Log.d(TAG, "" + e);
                    Toast.makeText(SlantedIdCaptureLandscapeActivity.this, getString(R.string.unable_to_capture_image), Toast.LENGTH_LONG).show();
                }
            }
        });


        // Set a timer if we want the capture button to appear after a configured time
        if (!manualCapture) {
            try {
                TimerTask autoCaptureTask = new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the Timer's own thread; showCaptureButton posts the
                        // visibility change to the UI thread.
                        showCaptureButton();
                    }
                };
                autoCaptureTimer = new Timer();
                // For example, the default timeout of 30 schedules the task 30000 ms after
                // bindViews runs.
                autoCaptureTimer.schedule(autoCaptureTask, captureTimeoutSeconds * 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Repeats the back-camera check so the toast can appear before onResume, and loads OpenCV
        // early when a back camera exists.
        boolean hasBackCamera = CameraUtils2.findBackCamera() > -1;
        if (hasBackCamera) {
            OpenCVLoader.initDebug();
        } else {
            Toast.makeText(this, getString(R.string.back_camera_not_found), Toast.LENGTH_LONG).show();
        }

        // Each parsed color stays 0, which is fully transparent, when its setting is blank or
        // cannot be parsed.
        int color = 0;
        int detectedIdcolor = 0;
        int outsideOutlinecolor = 0;
        int backButtonColor = 0;
        int textColor = 0;
        int headerTextColor = 0;

        try {
            if(!StringUtils2.isBlank(outlineColor)){
                // For example, "FFAD36" becomes "#FFAD36", an opaque color; a value without six or
                // eight hex digits throws and is caught.
                color = Color.parseColor("#" + outlineColor);
            }
        } catch (Exception e) {
            Logger2.debug(TAG,"Unable to parse face_outline_color " + e);
            color = 0;
        }
        try {
            if(!StringUtils2.isBlank(detectedOutlineColor)){
                detectedIdcolor = Color.parseColor("#" + detectedOutlineColor);
            }

        } catch (Exception e) {
            Logger2.debug(TAG,"Unable to parse detected_id_outline_color " + e);
            detectedIdcolor = 0;
        }
        try {
            if(!StringUtils2.isBlank(outsideOutlineColor)){
                outsideOutlinecolor = Color.parseColor("#" + outsideOutlineColor);
            }

        } catch (Exception e) {
            Logger2.debug(TAG,"Unable to parse id_outside_outline_color " + e);
            outsideOutlinecolor = 0;
        }

        try {
            if(!StringUtils2.isBlank(detectedOutsideOutlineColor)){
                // On a parse failure this field keeps its previous value, initially 0, because the
                // catch does not reset it.
                this.detectedOutsideColor = Color.parseColor("#" + detectedOutsideOutlineColor);
            }

        } catch (Exception e) {
            Logger2.debug(TAG,"Unable to parse id_outside_outline_color " + e);
        }
        try {
            if(!StringUtils2.isBlank(SlantedIdCaptureLandscapeActivity.this.backButtonColor)){
                backButtonColor = Color.parseColor("#" + SlantedIdCaptureLandscapeActivity.this.backButtonColor);
            }

        } catch (Exception e) {
            Logger2.debug(TAG,"Unable to parse back_button_color " + e);
            backButtonColor = 0;
        }
        try {
            if(!StringUtils2.isBlank(textLabelColor)){
                textColor = Color.parseColor("#" + SlantedIdCaptureLandscapeActivity.this.textLabelColor);
            }

        } catch (Exception e) {
            Logger2.debug(TAG,"Unable to parse text_label_color " + e);
            textColor = 0;
        }
        try {
            if(!StringUtils2.isBlank(headerTextLabelColor)){
                headerTextColor = Color.parseColor("#" + SlantedIdCaptureLandscapeActivity.this.headerTextLabelColor);
            }

        } catch (Exception e) {
            Logger2.debug(TAG,"Unable to parse text_label_color " + e);
            headerTextColor = 0;
        }
        try {
            if(!idCaptureBorder.equalsIgnoreCase("Thick")){
                borderWidth = 10;
            }
            else {
                borderWidth = 20;
            }

        } catch (Exception e) {
            Logger2.debug(TAG,"Unable to get Border Type " + e);
        }
        // Each color is set before its alpha: setColor replaces the paint's alpha with the color's
        // own, which is opaque for six-digit values, so setAlpha has to come after it.
        overlayView.cornerPaint.setColor(color);
        overlayView.cornerPaint.setAlpha((int) (255 * outlineAlpha));
        overlayView.sidePaint.setColor(detectedIdcolor);
        overlayView.sidePaint.setAlpha((int) (255 * detectedOutlineAlpha));
        overlayView.backgroundPaint.setColor(outsideOutlinecolor);
        overlayView.backgroundPaint.setAlpha((int)(255 * outsideOutlineAlpha));
        // The overlay's own frame rectangle is not drawn; the stroke width follows the border
        // setting.
        overlayView.drawFrame = false;
        overlayView.strokeWidth = borderWidth;

        exitButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.back_cancel_arrow));
        // Only the landscape exit button uses the back-button color; the portrait exit and resize
        // buttons use the outline color and alpha.
        exitButton.setColorFilter(backButtonColor);
        exitButton.setAlpha(backButtonAlpha);

        exitPortraitButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.back_cancel_arrow_portrait));
        exitPortraitButton.setColorFilter(color);
        exitPortraitButton.setAlpha(outlineAlpha);

        updateResizeIcon();
        resizeButton.setColorFilter(color);
        resizeButton.setAlpha(outlineAlpha);

        headerText.setTextColor(headerTextColor);
        headerText.setAlpha(headerTextLabelAlpha);

        titleTextSecondary.setTextColor(headerTextColor);
        titleTextSecondary.setAlpha(headerTextLabelAlpha);

        centerHintText.setTextColor(textColor);
        centerHintText.setAlpha(textLabelAlpha);

        hintText.setTextColor(textColor);
        hintText.setAlpha(textLabelAlpha);

        // Sizes arrive as strings and are parsed with Float.valueOf; TextView.setTextSize(float)
        // reads the number as scaled pixels.
        if(!StringUtils2.isBlank(headerTextSize)){
            headerText.setTextSize(Float.valueOf(headerTextSize));
            titleTextSecondary.setTextSize(Float.valueOf(headerTextSize));
        }

        if(!StringUtils2.isBlank(textSize)){
            centerHintText.setTextSize(Float.valueOf(textSize));
            hintText.setTextSize(Float.valueOf(textSize));
        }
        // The title goes on headerText in portrait and on titleTextSecondary in landscape,
        // matching the views chosen from the title alignment.
        if(portrait) {
            headerText.setText(titleText);
        }
        else {
            titleTextSecondary.setText(titleText);
        }

        // When the hide flag is off, both views are made visible only if neither is visible
        // already; a layout where one of them already shows is left as it is.
        if(ImageProcessingSDK.hideIdCaptureTitle){
            headerText.setVisibility(View.GONE);
            titleTextSecondary.setVisibility(View.GONE);
        }
        else {
            if(headerText.getVisibility() != View.VISIBLE && titleTextSecondary.getVisibility() != View.VISIBLE ) {
                headerText.setVisibility(View.VISIBLE);
                titleTextSecondary.setVisibility(View.VISIBLE);
            }
        }
        if(ImageProcessingSDK.hideIdCaptureHintMsg){
            centerHintText.setVisibility(View.GONE);
            hintText.setVisibility(View.GONE);
        }
        else {
            if(centerHintText.getVisibility() != View.VISIBLE && hintText.getVisibility() != View.VISIBLE) {
                centerHintText.setVisibility(View.VISIBLE);
                hintText.setVisibility(View.VISIBLE);
            }
        }
        // titleImage was chosen from the title image alignment above.
        if(ImageProcessingSDK.hideIdCaptureTitleImg){

            titleImage.setVisibility(View.GONE);
        }
        else {
            if(titleImage.getVisibility() != View.VISIBLE) {
                titleImage.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the expand icon while the outline is large and the compress icon while it is small, on
     * a transparent background.
     */
    private void updateResizeIcon() {
        if (outlineSizeLarge) {
            // Large outline
            resizeButton.setBackgroundColor(0);
            resizeButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.expand));
        } else {
            // Small outline
            resizeButton.setBackgroundColor(0);
            resizeButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.compress));
        }
    }

    private void createCamera() {
        fotoapparat = buildFotoapparat();
    }

    /**
     * Photo resolution is the highest available when DeviceUtils.getDeviceCapacity() exceeds 1024
     * and the lowest otherwise, both within the standard aspect ratio. Focus mode is the first one
     * the camera supports out of continuous video focus, autofocus and fixed. Sensor sensitivity
     * is the highest when CameraUtils2.orientationFixed is set and the lowest otherwise. Each
     * preview frame goes to FrameAnalyzer.
     */
    private Fotoapparat buildFotoapparat() {
        Fotoapparat fotoapparat = Fotoapparat
                .with(this)
                .into(cameraView)           // view which will draw the camera preview
                .previewScaleType(ScaleType.CenterCrop)  // we want the preview to fill the view
                .photoResolution(AspectRatioSelectorsKt.standardRatio(DeviceUtils.getDeviceCapacity() > 1024.0 ? ResolutionSelectorsKt.highestResolution() : ResolutionSelectorsKt.lowestResolution()))
                .lensPosition(LensPositionSelectorsKt.back())
                .focusMode(SelectorsKt.firstAvailable(
                        FocusModeSelectorsKt.continuousFocusVideo(),
                        FocusModeSelectorsKt.autoFocus(),
                        FocusModeSelectorsKt.fixed()
                ))
                .sensorSensitivity(CameraUtils2.orientationFixed ? SensorSensitivitySelectorsKt.highestSensorSensitivity() : SensorSensitivitySelectorsKt.lowestSensorSensitivity())
                .frameProcessor(new FrameAnalyzer())
                .logger(LoggersKt.loggers(
                        LoggersKt.logcat(),
                        LoggersKt.fileLogger(this)
                ))
                .cameraErrorCallback(new CameraErrorListener() {
                    // Camera errors are shown to the user as a toast and do not close the screen.
                    @Override
                    public void onError(CameraException e) {
                        Toast.makeText(SlantedIdCaptureLandscapeActivity.this, e.toString(), Toast.LENGTH_LONG).show();
                    }
                })
                .build();
        return fotoapparat;
    }

    // Checks each preview frame for the slanted document edges
    private class FrameAnalyzer implements FrameProcessor {
        /**
         * Called for each preview frame on a background thread, not the UI thread, so every change
         * to a view goes through the runOnUiThread helpers. Any exception drops the current frame
         * only, and the next frame is processed normally.
         */
        @Override
        public void process(Frame frame) {
            // Once a result is being built or the screen is closing, frames are ignored.
            if(resultReady){
                return;
            }

            try {
                // The previous frame is released before it is replaced; each frame gets a fresh
                // Mat from yuvFrameToBgr.
                ImageUtils.releaseMat(currentFrame);

                DeviceUtils.freeMemory();

                currentFrame = SlantImageUtils.yuvFrameToBgr(frame);

                // An empty conversion clears the drawn rects and skips all detection for this
                // frame.
                if (currentFrame.empty()) {
                    drawDetections(new Vector<Rect>(), currentFrame);
                    return;
                }

                if (detectionRect == null) {
                    // On the first frame that is not null, compute the rect (part of frame) where we will do the capture
                    detectionRect = computeCenteredRect(currentFrame.width(), currentFrame.height());
                }

                Mat roiUnmodified = new Mat();

                // croppedMat is a view that shares data with currentFrame. cropMat is a deep clone
                // so it survives the release of currentFrame on the next frame, which the capture
                // button relies on.
                Mat croppedMat = currentFrame.submat(detectionRect);
                ImageUtils.releaseMat(cropMat);
                cropMat = croppedMat.clone();
                // The overlay is told the camera frame size so it can map frame coordinates onto
                // the screen.
                overlayView.designWidth = currentFrame.width();
                overlayView.designHeight = currentFrame.height();

                // Reserves a margin on each side, using the overlay's percentages. For example, a
                // 1920×1080 crop with 10% left and 15% top reserves 192 and 162 pixels, giving the
                // rect from (192, 162) to (1728, 918).
                int reserveLeft = (int)(croppedMat.width() * overlayView.getLeftPercentage() / 100.0f);
                int reserveTop = (int)(croppedMat.height() * overlayView.getTopPercentage() / 100.0f);
                Point origin = new Point(reserveLeft, reserveTop);
                Point far = new Point(croppedMat.width() - reserveLeft, croppedMat.height() - reserveTop);
                cropRect = new Rect(origin, far);
                // The detection thread analyses the same inner rect.
                detectionThread.setRegionOfInterest(cropRect);

                // Manual mode returns early; cropMat and cropRect are already up to date for the
                // capture button.
                if (manualCapture) {
                    showCaptureButton();
                    ImageUtils.releaseMat(croppedMat);
                    return; // Only the capture button can produce a result now
                }

                // Resize to reduce size to speed up processing
                Mat frameCopyMat = new Mat();
                Vector<Mat> channelsMat = new Vector<Mat>();
                // Scores are computed on quarter-size copies, so 1920×1080 becomes 480×270. After
                // the HSV conversion, channel index 2 is the value (brightness) channel used by
                // all three scores.
                Imgproc.resize(croppedMat, frameCopyMat, new Size(), 0.25, 0.25, Imgproc.INTER_LINEAR);
                Imgproc.cvtColor(frameCopyMat, frameCopyMat, Imgproc.COLOR_RGBA2BGR);
                Imgproc.cvtColor(frameCopyMat, frameCopyMat, Imgproc.COLOR_BGR2HSV_FULL);
                Core.split(frameCopyMat, channelsMat);

                // The same preparation is repeated on the inner rect alone: light is measured over
                // the whole detection region, while focus and glare use only the inner rect.
                Mat finalCropMat = croppedMat.submat(cropRect);
                Mat finalCropMatCopy = new Mat();
                Vector<Mat> finalChannelsMat = new Vector<Mat>();
                Imgproc.resize(finalCropMat, finalCropMatCopy, new Size(), 0.25, 0.25, Imgproc.INTER_LINEAR);
                Imgproc.cvtColor(finalCropMatCopy, finalCropMatCopy, Imgproc.COLOR_RGBA2BGR);
                Imgproc.cvtColor(finalCropMatCopy, finalCropMatCopy, Imgproc.COLOR_BGR2HSV_FULL);
                Core.split(finalCropMatCopy, finalChannelsMat);

                int lightScore = ImageUtils.meanBrightness(channelsMat.get(2));
                int focusScore = ImageUtils.measureEdgeStrength(finalChannelsMat.get(2));
                // With the true flag, measureGlarePercent scores the given mat as it is, without
                // cropping it to the ID rect.
                double glarePercentScore = measureGlarePercent(finalChannelsMat.get(2), true, lightScore, focusScore);

                Logger2.debug(TAG, "Light Score: " + lightScore);
                Logger2.debug(TAG, "Focus Score: " + focusScore);
                Logger2.debug(TAG, "Glare% Score: " + glarePercentScore);
                Log.d(TAG, "QUAD :::  Focus Score: " +focusScore);

                // The debug text and the align hint are refreshed on every analysed frame;
                // onQuadResult may then replace the hint with a glare or blur message.
                updateScoreText(lightScore, focusScore, glarePercentScore);

                showMessage(alignMessage);

                // SECOND STEP DETECTING SLANTS

                int boxWidth = (int) Math.round(currentFrame.cols() * widthRatio);
                // The template box spans 65% of the frame width at a 1.8 aspect. For example, 1920
                // columns give boxWidth 1248 and boxHeight round(693.3) = 693.
                int boxHeight = (int) Math.round(boxWidth / aspectFactor);

                // An empty MatOfPoint2f has area 0, so the template is projected once after each
                // startCamera and then reused.
                if (templatePoints.size().width * templatePoints.size().height == 0) {
                    templatePoints = SlantImageUtils.projectRectangle(new Size(boxWidth, boxHeight), currentFrame.size(), templateAngle);
                }

                ArrayList<Point> corners = new ArrayList<>();
                List<Point> currentSlantPoints = templatePoints.toList();

                // For example, boxWidth 1248 gives (int) 97.5 = 97 pixels.
                int boundaryThreshold = (int) (boxWidth * minDistanceRatio);
                ArrayList<ScoredSegment> topLight = new ArrayList<>();
                SlantDetector slanter = new SlantDetector(lineScale);
                // Scores the frame along the template edges; the detector's corners list is read
                // below.
                topLight = slanter.detectSegments(currentFrame, currentSlantPoints, boundaryThreshold, slantThreshold);

                boolean allInRange = true;
                // Segment i is drawn between template points i and i+1, wrapping around, so with
                // four points segment 3 joins point 3 to point 0. An edge is marked as passed when
                // its score exceeds slantThreshold (0.70). Each frame adds its boxes to the
                // overlay's edges list.
                for (int i = 0; i < topLight.size(); i++) {
                    ScoredSegment sl = topLight.get(i);
                    boolean accepted = allInRange && sl.score > slantThreshold;
                    allInRange = accepted;
                    boolean passedThreshold = !(sl.score <= slantThreshold);

                    DetectionBox elem =  new DetectionBox(passedThreshold, currentSlantPoints.get(i), currentSlantPoints.get((i + 1) % currentSlantPoints.size()), boundaryThreshold);
                    overlayView.edges.add(elem);
                    overlayView.points = slanter.corners;

                }


                // The checks below read four corners from the detector, by index 0 to 3.
                double first = slanter.corners.get(0).x;
                double second = slanter.corners.get(1).x;
                double third = slanter.corners.get(2).x;
                double fourth = slanter.corners.get(3).x;

                // Tolerance in pixels for the two height comparisons.
                double margin = 15;
                double topLine = slanter.corners.get(0).y;
                double rightLine = slanter.corners.get(1).y;

                double leftLower =  slanter.corners.get(3).y - margin;
                double rightLower = slanter.corners.get(3).y + margin;
                double leftUpper =  slanter.corners.get(2).y - margin;
                double rightUpper = slanter.corners.get(2).y + margin;

                // condition1 holds when corner 0 lies strictly within 15 pixels of corner 3 in y:
                // with corner 3 at y=200, corner 0 at 210 passes (185 < 210 < 215) and at 220
                // fails. condition2 applies the same test to corners 1 and 2.
                boolean condition1 = (leftLower < topLine) && (rightLower > topLine);
                boolean condition2 = (leftUpper < rightLine) && (rightUpper > rightLine);

                // w1 is measured between corners 2 and 3 and w2 between corners 0 and 1; either
                // being zero or negative fails condition3.
                double w1 = fourth - third;
                double w2 = second - first;

                boolean condition3;
                if (w1 > 0 && w2 > 0) {
                    // After the swap w1 is the larger width. For example, widths 300 and 400 pass
                    // because 300 > 280, while 250 and 400 fail.
                    if(!(w1 > w2)) {
                        double temp = w1; w1 = w2; w2 = temp;
                    }
                    // The shorter width must be at least 70% of the longer one
                    condition3 = w2 > w1 * 0.7;
                } else {
                    condition3 = false;
                }
                Log.d("SLANT", "SLANT Upper: " + condition1 + " Lower: " + condition2 + " RightLeft: " + condition3);



                // All three tests must hold. The outline switches to its detected colors, and the
                // inner rect of cropMat, from this same frame, is sent to onFrame with the scores;
                // the two empty mats in CapturedImage2 carry no image data.
                if ((condition1 && condition2 && condition3)) {
                    onDocumentFound(true);
                    Mat finalMat = cropMat.submat(cropRect);
                    CapturedImage2 capturedshot = new CapturedImage2(new Mat(), new Mat(), focusScore, lightScore, glarePercentScore);
                    onFrame(finalMat, capturedshot);
                }

                // Temporary mats are released on the normal path; submat views such as
                // finalCropMat release only their own reference to the shared data.
                ImageUtils.releaseMat(frameCopyMat);
                ImageUtils.releaseMats(channelsMat);
                ImageUtils.releaseMat(croppedMat);
                ImageUtils.releaseMat(finalCropMatCopy);
                ImageUtils.releaseMats(finalChannelsMat);
                ImageUtils.releaseMat(finalCropMat);

                // The overlay is redrawn with the detection thread's latest rects on every
                // analysed frame, whether or not a capture happened.
                drawDetections(detectionThread.getLastResults(), null);
            } catch (CvException e) {
                Logger2.error(TAG, "SlantedIdCaptureLandscapeActivity.processFrame exc : " + e);
            } catch (Exception e) {
                Logger2.error(TAG, "SlantedIdCaptureLandscapeActivity.processFrame exc : " + e);
            }
        }
    }

    /**
     * Projected template corners in frame coordinates; reset to empty in startCamera.
     */
    private MatOfPoint2f templatePoints;
    /**
     * Angle handed to projectRectangle when the template is projected.
     */
    private double templateAngle = 35;
    /**
     * Passed to the SlantDetector constructor for each frame.
     */
    private double lineScale = .25;
    /**
     * An edge's score must exceed this for the edge to be drawn as passed.
     */
    double slantThreshold = .70;
    /**
     * Template box width as a fraction of the frame's column count.
     */
    private double widthRatio = 0.65;
    /**
     * Width-to-height ratio of the template box.
     */
    private double aspectFactor = 1.8;
    /**
     * Fraction of the box width used as the boundary distance for segment detection and for each
     * DetectionBox.
     */
    double minDistanceRatio = 0.078125;
    /**
     * Hands the vector to the overlay as it is, without a copy, and redraws on the UI thread.
     */
    private void drawDetections(final Vector<Rect> d, final Mat frame) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                overlayView.detectedRects = d;
                overlayView.invalidate();
            }
        });
    }

    /**
     * Safe to call from the frame thread or the Timer thread, because the visibility change is
     * posted to the UI thread.
     */
    private void showCaptureButton() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                captureButton.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Builds the result from an accepted frame. For example, glare 3.456 is stored as "3.46" and
     * 0.5 as ".50", since the integer digit in "#.00" is optional. In portrait the bitmap is
     * turned by 90 degrees before launchPreview.
     */
    @Override
    public void onFrame(final Mat matAcquired, final CapturedImage2 capturedImage) {
        Log.d("SDK", ":::::::::::::::sendSuccessResult");
        try {
            final DecimalFormat df = new DecimalFormat("#.00");
            String glarePercent = df.format(capturedImage.glareScore);
            imageConfig = ImagePreviewActivity.buildAdditionalDataJson(String.valueOf(capturedImage.focusScore), String.valueOf(capturedImage.lightScore), glarePercent, "Y", String.valueOf(DeviceUtils.getCaptureMetric()));

            // Set before the slow conversion so that frames arriving meanwhile return at once.
            resultReady = true;
            Bitmap acquiredBitmap = ImageUtils.matToBitmap(matAcquired);
            // The bitmap goes through compressToSizeLimit's Base64 string and back, as in the
            // photo path of the capture button.
            Bitmap resultBitmap = ImageUtils.base64ToBitmap(ImageUtils.compressToSizeLimit(SlantedIdCaptureLandscapeActivity.this, acquiredBitmap, ImageUtils.glareThreshold));
            Bitmap finalResultBitmap = resultBitmap;
            if(portrait) {
                Bitmap rotateimageBmp = ImageUtils.rotateBitmap(resultBitmap, 90);
                finalResultBitmap = rotateimageBmp;
            }
            launchPreview(finalResultBitmap);
        }
        catch(Exception ex){
            Log.d("SDK", ":::::::::::::::sendSuccessResult Exception ::: " + ex);
            Log.d("SDK", ":::::::::::::::sendSuccessResult Exception occurred continuing process");
            // A failed conversion resets the flag and turns the detected sides off, so frame
            // analysis resumes and can try again.
            resultReady = false;
            onDocumentFound(false);
        }

    }

    /**
     * Stops frame analysis and closes the screen. Only IMAGE_NOT_CAPTURED produces a callback;
     * other statuses such as PERMISSION_NOT_GRANTED just finish. The callback is posted to the UI
     * thread and runs after finish() has been called.
     */
    public void finishWithStatus(final ResponseStatusCode status) {
        resultReady = true;
        // When the SDK has a general image-processing listener, it gets the callback; otherwise
        // the SDK response listener is cast to the interface that matches imageType.
        if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (status == ResponseStatusCode.IMAGE_NOT_CAPTURED) {

                        HashMap<String, String> resultDataHashMap = new HashMap<String, String>();

                        // The image type picks the callback, always with an empty result map.
                        // FRONT and BACK share the auto-capture callback, and a type not listed
                        // here gets none.
                        if(imageType.equals(ImageType.POA_IMAGE.toString())) {
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureProofOfAddressResultAvailable(resultDataHashMap, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        }
                        else if(imageType.equals(ImageType.BANK_STATEMENT.toString())) {
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureBankStatementResultAvailable(resultDataHashMap, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        }
                        else if(imageType.equals(ImageType.BIRTH_CERTIFICATE.toString())) {
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureBirthCertificateResultAvailable(resultDataHashMap, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        }
                        else if(imageType.equals(ImageType.FRONT.toString()) || imageType.equals(ImageType.BACK.toString())) {
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onAutoImageCaptureResultAvailable(resultDataHashMap, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        }
                        else if(imageType.equals(ImageType.GENERIC_DOCUMENT.toString())) {
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureGenericDocumentResultAvailable(resultDataHashMap, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        }
                        else if(imageType.equals(ImageType.SNIPPET_CAPTURE.toString())) {
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onSnippetImageCaptureResultAvailable(resultDataHashMap, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        }
                    }
                }
            });

        } else {
            // In this branch the SDK response listener must implement the interface for the
            // current imageType, or the cast fails.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (status == ResponseStatusCode.IMAGE_NOT_CAPTURED) {

                        HashMap<String, String> resultDataHashMap = new HashMap<String, String>();
                        if(imageType.equals(ImageType.POA_IMAGE.toString())) {
                            ((ProofOfAddressResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureProofOfAddressResultAvailable(resultDataHashMap, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        }
                        else if(imageType.equals(ImageType.BANK_STATEMENT.toString())) {
                            ((BankStatementResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureBankStatementResultAvailable(resultDataHashMap, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        }
                        else if(imageType.equals(ImageType.BIRTH_CERTIFICATE.toString())) {
                            ((BirthCertificateResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureBirthCertificateResultAvailable(resultDataHashMap, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        }
                        else if(imageType.equals(ImageType.FRONT.toString()) || imageType.equals(ImageType.BACK.toString())) {
                            ((AutoImageCaptureListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onAutoImageCaptureResultAvailable(resultDataHashMap, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        }
                        else if(imageType.equals(ImageType.GENERIC_DOCUMENT.toString())) {
                            ((GenericDocumentResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureGenericDocumentResultAvailable(resultDataHashMap, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        }
                        else if(imageType.equals(ImageType.SNIPPET_CAPTURE.toString())) {
                            ((SnippetCaptureResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onSnippetImageCaptureResultAvailable(resultDataHashMap, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        }
                    }
                }
            });
        }

        finish();
    }


    /**
     * Starts the next screen with the same configuration bundle and closes this one. Snippet
     * captures pass the image as a Base64 string through SessionData and do not send imageConfig;
     * every other type uses the static preview bitmap and the JSON config.
     */
    private void launchPreview(Bitmap bitmap) {
        if(imageType.equals(ImageType.SNIPPET_CAPTURE.toString())){
            // Line breaks are removed from the Base64 text before it is stored.
            String snippetBase64 = ImageUtils.stripLineBreaks(ImageUtils.bitmapToBase64(bitmap));
            SessionData.setSecureDetail(snippetBase64);
            Intent previewActivity = new Intent(SlantedIdCaptureLandscapeActivity.this, SnippetCaptureActivity.class);
            previewActivity.putExtra("SKIP_IMAGE_PROCESSING_BUNDLE", skipBundle);
            startActivity(previewActivity);
            finish();
        }
        else {
            // The next screen reads this static field; the next onCreate of this screen recycles
            // it.
            SkipImageProcessingActivity.previewBitmap = bitmap;

            Intent previewActivity = new Intent(SlantedIdCaptureLandscapeActivity.this, ImagePreviewActivity.class);
            previewActivity.putExtra("SKIP_IMAGE_PROCESSING_BUNDLE", skipBundle);
            previewActivity.putExtra("IMAGE_CONFIG_DATA", imageConfig.toString());
            startActivity(previewActivity);
            finish();
        }
    }



    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    /**
     * Called from the frame thread and from onFrame's failure path. The paint changes happen on
     * the calling thread and only the redraw is posted. A false value turns the sides off but
     * leaves the background in whatever color it last had.
     */
    @Override
    public void onDocumentFound(boolean found) {
        if(found) {
            overlayView.backgroundPaint.setColor(detectedOutsideColor);
            overlayView.backgroundPaint.setAlpha((int)(255 * detectedOutsideOutlineAlpha));
        }
        overlayView.setSidesOn(found);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                overlayView.invalidate();
            }
        });
    }

    @Override
    public void setGlareFlags(boolean top0, boolean top1, boolean bottom0, boolean bottom1) {
        overlayView.showTopLeftInfo = top0;
        overlayView.showTopRightInfo = top1;
        overlayView.showBottomLeftInfo = bottom0;
        overlayView.showBottomRightInfo = bottom1;
    }

    @Override
    public void setFocusValues(int top0, int top1, int bottom0, int bottom1) {
        overlayView.focusTopLeft = top0;
        overlayView.focusTopRight = top1;
        overlayView.focusBottomLeft = bottom0;
        overlayView.focusBottomRight = bottom1;
    }

    @Override
    public void setGlareValues(int top0, int top1, int bottom0, int bottom1) {
        overlayView.glareTopLeft = top0;
        overlayView.glareTopRight = top1;
        overlayView.glareBottomLeft = bottom0;
        overlayView.glareBottomRight = bottom1;
    }

    @Override
    public void onQuadResult(boolean top, boolean bottom) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (top) {
                    showMessage(glareMessage);
                } else if (bottom) {
                    showMessage(blurMessage);
                }
            }
        });
    }


    // Computes the part of the frame where the detection is done
    private Rect computeCenteredRect(int w, int h) {
        // Because the outline here covers the whole frame, left and top are 0, both percentages
        // are 0, and the result is the full frame: w=1920, h=1080 gives Rect(0, 0, 1920, 1080). It
        // is called only after the empty-frame check, so the divisors sw and sh are positive.
        android.graphics.Rect frame = new android.graphics.Rect(0, 0, w, h);
        android.graphics.Rect cropOutline = new android.graphics.Rect(0, 0, w, h);
        int left = cropOutline.left;
        int top = cropOutline.top;
        int right = cropOutline.right;
        int bottom = cropOutline.bottom;
        android.graphics.Rect screen = new android.graphics.Rect(0,0,w, h);
        int sw = screen.right;
        int sh = screen.bottom;
        int leftPercent = 100 * Math.abs(left) / sw;
        int topPercent = 100 * Math.abs(top) / sh;
        int w0 = (frame.right * leftPercent) / 100;
        int h0 = (frame.bottom * topPercent) / 100;
        int w1 = frame.right - w0 * 2;
        int h1 = frame.bottom - h0 * 2;
        Rect detectionRect = new Rect(w0, h0, w1, h1);
        return detectionRect;
    }

    /**
     * Works on the UI thread. The outline rect is computed from the screen size, frameRect keeps
     * only its width and height at the origin, and referenceRect covers the whole screen.
     */
    private void setupOverlay(final int w, final int h, final SessionContext template, final float scale) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                idRect = computeIdRect(w, h, template);
                overlayView.frameRect = new RectF(0, 0, idRect.width, idRect.height);
                overlayView.setTemplate(template);
                overlayView.drawRegions = true;
                overlayView.drawRects = true;
                overlayView.referenceRect = new RectF(0, 0, w, h);
                overlayView.invalidate();
                // In portrait the hint is rotated by 270 degrees, so its width follows the frame's
                // height: a 600-pixel-high frame gives a 570-pixel hint.
                if(portrait) {
                    centerHintText.setRotation(270);
                    centerHintText.setWidth((int) (overlayView.frameRect.height() * 0.95f));
                }
                else {
                    hintText.setWidth((int) (overlayView.frameRect.width() * 0.95f));
                }
            }
        });
    }

    // Find the ID rect on the screen
    private Rect computeIdRect(int w, int h, SessionContext template) {
        // Tries fitting to the width first; computeIdRectFit switches to the height on its own
        // when the rect would be too tall.
        return computeIdRectFit(w, h, template, true);
    }

    /**
     * Centres a rect with the template's ratio on a w×h area. For example, with w=1080, h=1920 and
     * ratio 1.41, realW = 1004.4 and realH = 712.3, giving origin (37.8, 603.8), which is inside
     * the area, so no retry happens.
     */
    private Rect computeIdRectFit(int w, int h, SessionContext template, boolean fitToWidth) {
        Rect outputFrame = null;
        double ratio = template.getRatio(); // Width/Height of an ID/passport
        double scaleFactor = 0.93;
        // Tall templates on screens whose ratio exceeds 6 get an 85% outline instead of 93%.
        if (screenRatio > 6 && templateHeight > templateWidth) {
            scaleFactor = 0.85;
        }
        double realW, realH;
        if (fitToWidth) {
            realW = w * scaleFactor;
            realH = realW / ratio;
        } else {
            // In the height branch the width comes from realH, so the rect keeps the ratio.
            // Example: h=1080 gives realH = 1004.4 and realW = 1416.2. This branch always gives
            // origin.y = h × (1 − scaleFactor) / 2, which is positive, so the recursion retries
            // at most once.
            realH = h * scaleFactor;
            realW = realH * ratio;
        }
        Point origin = new Point((w - realW) / 2, (h - realH) / 2);
        Point far = new Point(origin.x + realW, origin.y + realH);
        // A negative top means the width-fitted rect is taller than the area, so the height is
        // fitted instead.
        if (origin.y < 0) {
            return computeIdRectFit(w, h, template, false);
        } else {
            outputFrame = new Rect(origin, far);
        }
        return outputFrame;
    }

    /**
     * With frameMat false the mat is first cropped to the ID rect for its own size; with true it
     * is scored as given.
     */
    private double measureGlarePercent(Mat mat, boolean frameMat, int lightScore, int focusScore) {
        if (!frameMat) {
            Rect finalRect = computeIdRect(mat.width(), mat.height(), captureTemplate);
            mat = new Mat(mat, finalRect);
        }
        return ImageUtils.calculateGlareArea(mat, lightScore, focusScore);
    }

    /**
     * Builds the debug line on the UI thread. For example, light 120, focus 35 and glare 3.6 show
     * as "120", "035" and "04", since DecimalFormat pads to the pattern and rounds to whole
     * numbers.
     */
    private void updateScoreText(int lightScore, int focusScore, double glarePercentScore) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DecimalFormat intFormat = new DecimalFormat("000");
                String light = intFormat.format(lightScore);
                String focus = intFormat.format(focusScore);
                DecimalFormat glareFormat = new DecimalFormat("00");
                String glarePercent = glareFormat.format(glarePercentScore);
                String label = lightLabel + ": " + light + " " + focusLabel + ": " + focus + " " + glareLabel + "%: " + glarePercent;
                debugText.setText(label);
            }
        });
    }

    /**
     * Portrait writes to centerHintText and landscape to hintText, the views chosen by the hint
     * alignment in bindViews.
     */
    private void showMessage(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(portrait) {
                    centerHintText.setText(message);
                }
                else {
                    hintText.setText(message);
                }
            }
        });
    }

    /**
     * The custom layout is set after show(), because ProgressDialog builds its default content
     * when it is first shown and would replace a layout set earlier.
     */
    private void showProgress() {
        try {
            progressDialog.show();
            progressDialog.setContentView(R.layout.custom_progress_dialog);
        }catch (Exception e){
            Log.d(TAG, "" + e);
        }
    }

    /**
     * Errors from dismissing the dialog are logged and otherwise ignored.
     */
    private void hideProgress() {
        try {
            if (progressDialog != null || progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }catch (Exception e){
            Log.d(TAG, "" + e);
        }
    }

    // Uses the SDK label for each key if set, otherwise the built-in string
    private void loadLabels() {
        lightLabel = !StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("light")) ? ImageProcessingSDK.getLabelForKey("light") : getString(R.string.light);
        focusLabel = !StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("focus")) ? ImageProcessingSDK.getLabelForKey("focus") : getString(R.string.focus);
        glareLabel = !StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("glare")) ? ImageProcessingSDK.getLabelForKey("glare") : getString(R.string.glare);
        alignMessage = !StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("align_document_img_capture")) ? ImageProcessingSDK.getLabelForKey("align_document_img_capture") : getString(R.string.align_document_img_capture);
        darkMessage = !StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("subject_is_too_dark_img_capture")) ? ImageProcessingSDK.getLabelForKey("subject_is_too_dark_img_capture") : getString(R.string.subject_is_too_dark_img_capture);
        blurMessage = !StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("out_of_focus_img_capture")) ? ImageProcessingSDK.getLabelForKey("out_of_focus_img_capture") : getString(R.string.out_of_focus_img_capture);
        glareMessage = !StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("too_much_glare_img_capture")) ? ImageProcessingSDK.getLabelForKey("too_much_glare_img_capture") : getString(R.string.too_much_glare_img_capture);
        // Both title branches use the same label key and differ only in their built-in default;
        // proof-of-address captures get the address-capturing text.
        if(imageType.equalsIgnoreCase(ImageType.POA_IMAGE.toString()))
            titleText = !StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("page_title_image_capture")) ? ImageProcessingSDK.getLabelForKey("page_title_image_capture") : getString(R.string.address_capturing_identification);
        else
            titleText = !StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("page_title_image_capture")) ? ImageProcessingSDK.getLabelForKey("page_title_image_capture") : getString(R.string.capturing_identification);
    }

    /**
     * Left empty: results from this screen come from FrameAnalyzer and the capture button, not
     * from the detection thread's final frame.
     */
    @Override
    public void onFinalFrame(Mat matAcquired, CapturedImage2 capturedImage, boolean isLandscape) {

    }



}
