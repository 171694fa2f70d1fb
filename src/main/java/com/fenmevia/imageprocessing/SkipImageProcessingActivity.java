/*
 * Runs a full-screen document capture screen on the back camera through OpenCV. Each preview frame
 * is shrunk to a quarter size and converted to HSV, and its value channel is scored for light,
 * edge strength and glare. A hint message is chosen from those scores. When all three pass, each
 * channel is searched for document edges near a centred template rectangle. A match keeps a padded
 * crop of the unmarked full-size frame and either triggers a still picture or sends the crop on.
 * Every result goes through openPreview, which parks the bitmap in the static previewBitmap and
 * opens ImagePreviewActivity with the same bundle. A timer reveals a manual capture button after a
 * delay, and the exit buttons report IMAGE_NOT_CAPTURED before finishing.
 */
package com.fenmevia.imageprocessing;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.acquisitionapp.format.ImageUtils;
import com.fenmevia.acquisitionapp.views.OpenCVCameraView;
import com.fenmevia.acquisitionapp.views.OverlayView;
import com.fenmevia.client.AutoImageCaptureListener;
import com.fenmevia.client.BankStatementResultListener;
import com.fenmevia.client.BirthCertificateResultListener;
import com.fenmevia.client.GenericDocumentResultListener;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.ImageType;
import com.fenmevia.client.ProofOfAddressResultListener;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.core.Constants2;
import com.fenmevia.core.Logger2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.graphics.BitmapUtils;
import com.fenmevia.graphics.CameraUtils2;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.graphics.LocaleUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

import org.opencv.android.CameraBridgeViewBase;
import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.imgproc.Imgproc;

/**
 * Acts as the autofocus, still-picture, touch and OpenCV frame callback for its own camera view.
 * OpenCV delivers frames off the UI thread, so every view update made during frame analysis is
 * posted with runOnUiThread.
 */
public class SkipImageProcessingActivity extends AppCompatActivity
                                        implements Camera.AutoFocusCallback, Camera.PictureCallback,
        View.OnTouchListener, CameraBridgeViewBase.CvCameraViewListener2 {

    private OpenCVCameraView cameraView;
    /**
     * Still-picture resolution picked in onCameraViewStarted; it stays null when the camera
     * reports no resolutions.
     */
    private Camera.Size pictureSize = null;
    /**
     * Default template size, overridden from the bundle; the width is stored in
     * template.denominator and the height in template.numerator.
     */
    private int templateWidth = 1170;
    private int templateHeight = 830;
    /**
     * Seconds before the manual capture button appears; onResume multiplies it by 1000 for the
     * Timer.
     */
    private int captureDelaySeconds = 30;
    private boolean autoCaptureEnabled = false;
    /**
     * Set while an autofocus request is in flight and cleared by onAutoFocus, so repeated taps
     * don't start overlapping focus cycles.
     */
    private AtomicBoolean autoFocusPending = new AtomicBoolean(false);
    private OverlayView overlayView;
    private TextView debugTextView;
    private TextView hintView;
    private ImageButton exitButton;
    private ImageButton portraitExitButton;
    private ImageButton captureButton;
    /**
     * Created in onResume and cancelled in onPause.
     */
    private Timer captureTimer;
    private View processingLayout;
    /**
     * Latest preview frame, which onCameraFrame draws on and returns for display; it is released
     * at the start of the next frame.
     */
    private Mat currentFrame;
    /**
     * Padded crop of a full-size frame copy that holds the current best candidate; it is used when
     * the still picture isn't sharp enough and is released in onCameraViewStopped.
     */
    private Mat capturedFrame;

    /**
     * Holds the H, S and V channels of the downscaled frame; entry 2 is the value channel that
     * every score reads.
     */
    private Vector<Mat> channelMats = new Vector<Mat>();
    /**
     * True when a still picture was triggered by detection rather than by the button;
     * onPictureTaken re-checks sharpness only in this case.
     */
    private boolean captureRequested = false;
    /**
     * When true, a detection takes a still picture; otherwise the preview crop is sent directly.
     */
    private boolean takePictureOnSuccess = false;
    /**
     * Once set, onCameraFrame only displays frames and stops all analysis.
     */
    private boolean successSent = false;
    /**
     * Counts matched frames whose focus lay between the two focus thresholds; once it passes 10
     * the best of them is used.
     */
    private int stableFrameCount = 0;
    /**
     * Highest focus score among those matched frames; it starts at 0, so the first such frame is
     * always kept.
     */
    private int bestFocusScore = 0;
    /**
     * A light score at or below lightThreshold is too dark and a focus score at or below
     * focusThreshold is out of focus. A focus score above sharpFocusThreshold captures at once,
     * and a glare percentage above glareThreshold counts as too much glare.
     */
    private int lightThreshold = 60;
    private int focusThreshold = 15;
    private int sharpFocusThreshold = 25;
    private int glareThreshold = 2;
    /**
     * Chooses the portrait or landscape set of views and the rotation applied to results.
     */
    private boolean isPortrait = true;

    /**
     * Display texts filled by loadLabels from SDK labels, with string resources as fallback.
     */
    private String lightLabel;
    private String focusLabel;
    private String glareLabel;
    private String alignMessage;
    private String tooDarkMessage;
    private String outOfFocusMessage;
    private String tooMuchGlareMessage;
    private String titleText;
    private String imageType;
    private Bundle extras;
    private TextView titleView;
    private TextView landscapeTitleView;
    private ImageView titleImageView;
    private TextView bottomPortraitText1;
    private TextView bottomPortraitText2;
    private TextView portraitHeaderText2;
    private TextView centerPortraitText1;
    private TextView bottomLandscapeText1;
    private TextView bottomLandscapeText2;
    private TextView centerTextView2;
    private TextView landscapeHeaderText2;
    private TextView landscapeHintView;

    /**
     * Hex colours without a leading '#', parsed in setUpViews. Each alpha runs 0 to 1 and is
     * scaled to 0..255 for paints.
     */
    private String idOutlineColor = "FFAD36";
    private String detectedIdOutlineColor = "6EB24C";
    private String idOutsideOutlineColor= "487D95";
    private String detectedIdOutsideOutlineColor= "487D95";
    /**
     * Parsed form of detectedIdOutsideOutlineColor, applied by updateOverlay; it stays 0 when
     * parsing fails.
     */
    private int detectedIdOutsideOutlineParsed=0;
    private float idOutlineAlpha = 1f;
    private float detectedIdOutlineAlpha = 1f;
    private float idOutsideOutlineAlpha = 1f;
    private float detectedIdOutsideOutlineAlpha = 1f;

    /**
     * Carries the template dimensions; computeFittedRect uses its getRatio() to shape the capture
     * rectangle.
     */
    private SessionContext template;
    /**
     * Static hand-off of the result bitmap to ImagePreviewActivity, because a bitmap is not put
     * into the intent.
     */
    public static Bitmap previewBitmap;
    /** The web command's source key; the old capture screens store their result image under it. */
    public static String currentSourcePSGFKey = "";
    /**
     * Template rectangle in full preview-frame pixels, set in onCameraViewStarted; detection
     * results are compared against it.
     */
    private Rect templateRect;
    /**
     * Unmarked clone of the frame, taken before rectangles are drawn, so that crops carry no
     * outlines.
     */
    private Mat frameCopy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LocaleUtils.setLocale(getBaseContext(), ImageProcessingSDK.getLanguage());
        //make this full screen
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.skip_image_processing_layout);
        //hide action bar
        getSupportActionBar().hide();

        // The activity expects this bundle; its values override the field defaults above, and it
        // is forwarded unchanged to the preview screen.
        extras = getIntent().getBundleExtra("SKIP_IMAGE_PROCESSING_BUNDLE");
        imageType = extras.getString(Constants2.IMAGE_TYPE);
        templateWidth = extras.getInt(Constants2.TEMPLATE_WIDTH, templateWidth);
        templateHeight = extras.getInt(Constants2.TEMPLATE_HEIGHT, templateHeight);
        autoCaptureEnabled = extras.getBoolean(Constants2.AUTO_CAPTURE, autoCaptureEnabled);
        captureDelaySeconds=extras.getInt(Constants2.CAPTURE_BUTTON_DELAY, captureDelaySeconds);
        lightThreshold = extras.getInt(Constants2.LIGHT_THRESHOLD, lightThreshold);
        focusThreshold = extras.getInt(Constants2.FOCUS_THRESHOLD, focusThreshold);
        sharpFocusThreshold = extras.getInt(Constants2.SHARP_FOCUS_THRESHOLD, sharpFocusThreshold);
        glareThreshold = extras.getInt(Constants2.GLARE_THRESHOLD, glareThreshold);
        isPortrait = extras.getBoolean(Constants2.PORTRAIT, isPortrait);

        idOutlineColor=extras.getString("ID_OUTLINE_COLOR", idOutlineColor);
        idOutlineAlpha=extras.getFloat("ID_OUTLINE_ALPHA", idOutlineAlpha);
        detectedIdOutlineColor=extras.getString("DETECTED_ID_OUTLINE_COLOR", detectedIdOutlineColor);
        detectedIdOutlineAlpha=extras.getFloat("DETECTED_ID_OUTLINE_ALPHA", detectedIdOutlineAlpha);

        idOutsideOutlineColor=extras.getString("ID_OUTSIDE_OUTLINE_COLOR", idOutsideOutlineColor);
        idOutsideOutlineAlpha=extras.getFloat("ID_OUTSIDE_OUTLINE_ALPHA", idOutsideOutlineAlpha);
        detectedIdOutsideOutlineColor=extras.getString("DETECTED_ID_OUTSIDE_OUTLINE_COLOR", detectedIdOutsideOutlineColor);
        detectedIdOutsideOutlineAlpha=extras.getFloat("DETECTED_ID_OUTSIDE_OUTLINE_ALPHA", detectedIdOutsideOutlineAlpha);

        // Template width goes into denominator and height into numerator; the crop and the scaling
        // in onPictureTaken read them back from there.
        template = new SessionContext();
        template.denominator = templateWidth;
        template.numerator = templateHeight;

        // Frees the bitmap left in the static field by an earlier capture before a new result
        // replaces it.
        if (previewBitmap != null && !previewBitmap.isRecycled()) previewBitmap.recycle();

        // Must run before setUpViews, which writes titleText into the chosen title view.
        loadLabels();

        setUpViews();

    }

    @Override
    protected void onPause() {
        // Cancelling stops a pending button reveal from firing while the screen is paused.
        super.onPause();
        captureTimer.cancel();
        DeviceUtils.reset();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scheduled on every resume, because onPause cancels it.
        try {
            //show the capture button after the configured delay
            TimerTask hideCaptureTimerTask = new TimerTask() {
                @Override
                public void run() {
                    showCaptureButton();
                }
            };
            // A new Timer is needed because a cancelled java.util.Timer rejects new tasks.
            captureTimer = new Timer();
            // With the default of 30 seconds the task runs after 30000 ms on the timer's own
            // thread; showCaptureButton then posts the change to the UI thread.
            captureTimer.schedule(hideCaptureTimerTask, captureDelaySeconds*1000);
        }catch (Exception e) {e.printStackTrace();}
    }

    /**
     * Finds the views, chooses which text and image views carry the title, hint and icon from the
     * SDK alignment settings and orientation, applies outline colours, and wires the buttons. It
     * starts the camera only if a back camera and OpenCV are available.
     */
    private void setUpViews() {

        cameraView = (OpenCVCameraView) findViewById(R.id.camera_surface_view);
        cameraView.setCvCameraViewListener(this);
        overlayView = (OverlayView) findViewById(R.id.overlay_view);

        hintView=(TextView) findViewById(R.id.center_textview_1);
        centerTextView2=(TextView) findViewById(R.id.center_textview_2);

        exitButton = (ImageButton) findViewById(R.id.exit);
        portraitExitButton = (ImageButton) findViewById(R.id.exit_portrait);
        processingLayout = findViewById(R.id.processingDocumentLayout);
        ImageView pageTitleImageHeader = (ImageView)findViewById(R.id.page_title_image_header);
        ImageView pageTitleImageHeader1=(ImageView) findViewById(R.id.page_title_image_header1);
        ImageView pageTitleImageHeader2=(ImageView)findViewById(R.id.page_title_image_header2);
        ImageView portrait_page_title_image_header1=(ImageView) findViewById(R.id.portrait_page_title_image_header1);
        ImageView portrait_page_title_image_header2=(ImageView) findViewById(R.id.portrait_page_title_image_header2);

        bottomPortraitText1=(TextView) findViewById(R.id.bottom_portrait_textview1);
        centerPortraitText1=(TextView) findViewById(R.id.center_portrait_textview1);
        bottomPortraitText2=(TextView) findViewById(R.id.bottom_portrait_textview2);
        portraitHeaderText2=(TextView) findViewById(R.id.header_portrait_textview2);

        titleView=(TextView) findViewById(R.id.header_portrait_textview1);

        bottomLandscapeText2=(TextView)findViewById(R.id.bottom_landscape_txtview_2);
        bottomLandscapeText1=(TextView) findViewById(R.id.bottom_landscape_txtview_1);
        landscapeHeaderText2=(TextView) findViewById(R.id.header_landscape_textview2);


        // The orientation decides which exit button and debug line are shown; in landscape,
        // titleView is also switched to the landscape header.
        if (isPortrait) {
            exitButton.setVisibility(View.GONE);

            portraitExitButton.setVisibility(View.VISIBLE);
            debugTextView = (TextView) findViewById(R.id.bottom_portrait_textview3);
        } else {
            exitButton.setVisibility(View.VISIBLE);
            portraitExitButton.setVisibility(View.GONE);
            debugTextView = (TextView) findViewById(R.id.bottom_landscape_txtview_3);
            titleView=(TextView) findViewById(R.id.header_landscape_textview1);
        }

        //set title bitmap of card icon
        if (ImageProcessingSDK.idTitleImgMsgAlignment.equalsIgnoreCase("Top")) {
            // Top alignment: in portrait the icon bitmap is rotated 270 degrees into the portrait
            // header; in landscape it is used unrotated.
            Bitmap bmp = null;
            if (isPortrait) {
                if (ImageProcessingSDK.getTitleImageCaptureBitmap() != null) {
                    bmp = BitmapUtils.rotate(ImageProcessingSDK.getTitleImageCaptureBitmap(), 270);
                }
                titleImageView = portrait_page_title_image_header1;
            } else {
                bmp = ImageProcessingSDK.getTitleImageCaptureBitmap();
                titleImageView = pageTitleImageHeader;
            }
            if (bmp != null) {
                titleImageView.setImageBitmap(bmp);
            }
        }
        //set title bitmap of card icon
        if (ImageProcessingSDK.idTitleImgMsgAlignment.equalsIgnoreCase("Center")) {
            // Center alignment uses one image view for both orientations and rotates the view
            // itself in portrait instead of the bitmap.
            titleImageView = pageTitleImageHeader1;
            if (isPortrait) {
                titleImageView.setRotation(270);
            }
            if (ImageProcessingSDK.getTitleImageCaptureBitmap() != null) {
                titleImageView.setImageBitmap(ImageProcessingSDK.getTitleImageCaptureBitmap());
            }
        }
        //set title bitmap of card icon
        if (ImageProcessingSDK.idTitleImgMsgAlignment.equalsIgnoreCase("Bottom")) {
            // Bottom alignment mirrors the Top case with the lower image views.
            Bitmap bmp = null;
            if (isPortrait) {
                if (ImageProcessingSDK.getTitleImageCaptureBitmap() != null) {
                    bmp = BitmapUtils.rotate(ImageProcessingSDK.getTitleImageCaptureBitmap(), 270);
                }
                titleImageView = portrait_page_title_image_header2;
            } else {
                bmp = ImageProcessingSDK.getTitleImageCaptureBitmap();
                titleImageView = pageTitleImageHeader2;
            }
            if (bmp != null) {
                titleImageView.setImageBitmap(bmp);
            }
        }

        //set title  text
        if (ImageProcessingSDK.idTitleAlignment.equalsIgnoreCase("Top")) {
            // Top keeps the header views, so landscapeTitleView becomes whichever header titleView
            // already points to for this orientation.
            titleView=titleView;
            landscapeTitleView=titleView;

        }
        if (ImageProcessingSDK.idTitleAlignment.equalsIgnoreCase("Center")) {
            landscapeTitleView=centerTextView2;
            titleView=centerPortraitText1;
        }
        if (ImageProcessingSDK.idTitleAlignment.equalsIgnoreCase("Bottom")) {
            landscapeTitleView=bottomLandscapeText1;
            titleView=bottomPortraitText1;
        }
        //set hint message text view
        if (ImageProcessingSDK.idHintMsgAlignment.equalsIgnoreCase("Top")) {
            // For hints, Center keeps hintView on the first centre text view and reuses it for
            // landscape; Top and Bottom move both hint views.
            hintView=portraitHeaderText2;
            landscapeHintView=landscapeHeaderText2;
        }
        if (ImageProcessingSDK.idHintMsgAlignment.equalsIgnoreCase("Center")) {
            landscapeHintView=hintView;
        }
        if (ImageProcessingSDK.idHintMsgAlignment.equalsIgnoreCase("Bottom")) {
            landscapeHintView=bottomLandscapeText2;
            hintView=bottomPortraitText2;
        }

        // The light, focus and glare scores are shown only when SDK debug is on.
        if (!ImageProcessingSDK.isEnableDebug()) {
            debugTextView.setVisibility(View.GONE);
        }

        // Both exit buttons report IMAGE_NOT_CAPTURED to the listener and finish.
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithStatus(ResponseStatusCode.IMAGE_NOT_CAPTURED);
            }
        });

        portraitExitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithStatus(ResponseStatusCode.IMAGE_NOT_CAPTURED);
            }
        });

        captureButton = (ImageButton) findViewById(R.id.capture_btn);
        // Manual capture disables the button so it can't fire twice. Clearing captureRequested
        // makes onPictureTaken skip the sharpness check and crop the template area from the still.
        captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captureButton.setEnabled(false);
                captureRequested = false;
                takePicture();
            }
        });

        // Frames only start when a back camera index above -1 exists and OpenCV's native library
        // loads; without a back camera a toast is shown and no analysis runs.
        if (CameraUtils2.findBackCamera() > -1) {
            if (OpenCVLoader.initDebug()) {
                cameraView.enableView();
                cameraView.setOnTouchListener(this);
            }
        } else {
            Toast.makeText(this, getString(R.string.back_camera_not_found), Toast.LENGTH_LONG).show();
        }
        //set button image to match face outline color
        int face_outline_color=0;
        // An empty or unparseable colour leaves the value at 0, which is a fully transparent
        // colour int. For example, "FFAD36" becomes "#FFAD36" and parses as opaque 0xFFFFAD36.
        try {
            if (!StringUtils2.isEmpty(idOutlineColor))
                face_outline_color= Color.parseColor("#"+idOutlineColor);
        }
        catch (Exception e) {
            Logger2.log("SKIP_IMAGE","Unable to parse face_outline_color "+e);}

        int detected_id_outline_color=0;
        try {
            if (!StringUtils2.isEmpty(detectedIdOutlineColor))
                detected_id_outline_color= Color.parseColor("#"+detectedIdOutlineColor);
        }
        catch (Exception e) {
            Logger2.log("SKIP_IMAGE","Unable to parse detected_id_outline_color "+e);}

        int id_outside_outline_color=0;
        try {
            if (!StringUtils2.isEmpty(idOutsideOutlineColor))
                id_outside_outline_color= Color.parseColor("#"+idOutsideOutlineColor);
        }
        catch (Exception e) {
            Logger2.log("SKIP_IMAGE","Unable to parse id_outside_outline_color "+e);}


        try {
            if (!StringUtils2.isEmpty(detectedIdOutsideOutlineColor))
                detectedIdOutsideOutlineParsed= Color.parseColor("#"+detectedIdOutsideOutlineColor);
        }
        catch (Exception e) {
            Logger2.log("SKIP_IMAGE","Unable to parse id_outside_outline_color "+e);}

        // setAlpha follows setColor because setColor also replaces the paint's alpha; an alpha of
        // 1 gives 255 and 0.5 gives 127.
        overlayView.cornerPaint.setColor(face_outline_color);
        overlayView.cornerPaint.setAlpha((int) (idOutlineAlpha*255));

        overlayView.sidePaint.setColor(detected_id_outline_color);
        overlayView.sidePaint.setAlpha((int) (detectedIdOutlineAlpha*255));

        overlayView.backgroundPaint.setColor(id_outside_outline_color);
        overlayView.backgroundPaint.setAlpha((int) (idOutsideOutlineAlpha*255));
        overlayView.drawFrame=false;
        exitButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.back_cancel_arrow));
        // The exit icons are tinted with the same outline colour and alpha as the template
        // corners.
        exitButton.setColorFilter(face_outline_color);
        exitButton.setAlpha(idOutlineAlpha);

        portraitExitButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.back_cancel_arrow_portrait));
        portraitExitButton.setColorFilter(face_outline_color);
        portraitExitButton.setAlpha(idOutlineAlpha);

        // The title text goes only on the view for the current orientation.
        if (isPortrait) {
            titleView.setText(titleText);
        } else {
            landscapeTitleView.setText(titleText);
        }
        // Hiding wins; otherwise both title views are made visible only when neither already is.
        // The hint and icon views follow the same rule.
        if (ImageProcessingSDK.hideIdCaptureTitle){
            titleView.setVisibility(View.GONE);
            landscapeTitleView.setVisibility(View.GONE);
        }else if(titleView.getVisibility()!=View.VISIBLE &&  landscapeTitleView.getVisibility() != View.VISIBLE){
            titleView.setVisibility(View.VISIBLE);
            landscapeTitleView.setVisibility(View.VISIBLE);
        }
        if(ImageProcessingSDK.hideIdCaptureHintMsg){
            hintView.setVisibility(View.GONE);
            landscapeHintView.setVisibility(View.GONE);
        }else if(hintView.getVisibility()!=View.VISIBLE &&  landscapeHintView.getVisibility() != View.VISIBLE){
            hintView.setVisibility(View.VISIBLE);
            landscapeHintView.setVisibility(View.VISIBLE);
        }

        if(ImageProcessingSDK.hideIdCaptureTitleImg){
            titleImageView.setVisibility(View.GONE);
        }else if(titleImageView.getVisibility()!=View.VISIBLE){
            titleImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCameraViewStarted(int width, int height) {
        // Runs once frame dimensions are known: it orients the camera, turns on continuous
        // autofocus, sizes the template in frame pixels, and scales a copy of it for the overlay.
        float scale = cameraView.getScale();
        cameraView.setCameraDisplayOrientation(this, CameraUtils2.findBackCamera());
        cameraView.setContinuousAutoFocus();

        // templateRect is in frame pixels; frameRect multiplies its size by the view scale to get
        // on-screen pixels for the overlay.
        templateRect = computeTemplateRect(width, height, template);
        overlayView.frameRect = new RectF(0, 0, templateRect.width * scale, templateRect.height * scale);
        overlayView.setTemplate(template);
        overlayView.drawRegions=true;
        overlayView.drawRects=true;
        overlayView.invalidate();

        // The still-picture size is chosen from the camera's supported list against the preview
        // dimensions held by CameraUtils2.
        List<Camera.Size> resolutionList = cameraView.getPictureResolutionList();
        if (resolutionList != null && resolutionList.size() > 0) {
            pictureSize = CameraUtils2.pickPreviewSize(resolutionList, CameraUtils2.previewWidth, CameraUtils2.previewHeight);
            Log.d("SDK", ":::getBestResolution mPictureSize Width " + pictureSize.width + " Height " + pictureSize.height);

            cameraView.setPictureResolution(pictureSize);
        }
        //set hint message
        if (isPortrait) {
            // In portrait the hint is rotated 270 degrees, so its width is limited by the
            // overlay's height; in both cases it takes 95% of that side.
            hintView.setRotation(270);
            hintView.setWidth((int) ((overlayView.frameRect.height())*0.95f));
        } else {
            landscapeHintView.setWidth((int) ((overlayView.frameRect.width())*0.95f));
        }
    }

    @Override
    public void onCameraViewStopped() {
        ImageUtils.releaseMat(currentFrame);
        ImageUtils.releaseMat(capturedFrame);
        ImageUtils.releaseMats(channelMats);
    }

    @Override
    public Mat onCameraFrame(CameraBridgeViewBase.CvCameraViewFrame inputFrame) {

        //release previously used frame matrices
        ImageUtils.releaseMat(currentFrame);
        // Each frame allocates new Mats, so the previous ones must be released here or native
        // memory grows frame by frame.
        ImageUtils.releaseMat(frameCopy);
        ImageUtils.releaseMats(channelMats);

        //convert the input frame into a color matrix
        currentFrame = inputFrame.rgba();
        // fixOrientation frames are turned 180 degrees in place; onPictureTaken applies a matching
        // rotation to the still.
        if (cameraView.fixOrientation && (currentFrame != null)) {
            Core.rotate(currentFrame, currentFrame, Core.ROTATE_180);
        }
        // After a result has been sent, frames are only displayed.
        if (successSent) {
            return currentFrame;
        }

        //make a copy of the current color frame, to preserve the original color
        //data before applying modifications to the currentFrame matrix
        frameCopy = currentFrame.clone();

        //resize the color matrix for faster image processing
        Mat dst = new Mat();
        // Scale factors of 0.25 on both axes turn, for example, a 1280x720 frame into 320x180, so
        // xScale and yScale below are both 4.0.
        Imgproc.resize(currentFrame, dst, new org.opencv.core.Size(), 0.25, 0.25, Imgproc.INTER_LINEAR);

        //convert the RGBA image to BGR
        Imgproc.cvtColor(dst, dst, Imgproc.COLOR_RGBA2BGR);

        //convert the BGR image to HSV
        Imgproc.cvtColor(dst, dst, Imgproc.COLOR_BGR2HSV_FULL);

        //get the x and y scales for later use (because we're working
        //with a smaller copy of the image for faster processing)
        double xScale = (currentFrame.width() * 1.0) / dst.width();
        double yScale = (currentFrame.height() * 1.0) / dst.height();

        //split the HSV channels
        Core.split(dst, channelMats);

        ImageUtils.releaseMat(dst);

        int lightScore = ImageUtils.meanBrightness(channelMats.get(2));
        Logger2.log("SKIP_IMAGE","Light Score: "+lightScore);
        // The comparison is inclusive: a light score of 60 against the default threshold of 60
        // already counts as too dark.
        boolean isTooDark = (lightScore <= lightThreshold);

        int focusScore = ImageUtils.measureEdgeStrength(channelMats.get(2));
        Logger2.log("SKIP_IMAGE","Focus Score: "+focusScore);
        boolean isOutOfFocus = (focusScore <= focusThreshold);

        // Glare is measured on the downscaled value channel inside a template rectangle computed
        // for that smaller size.
        double glarePercent = measureGlarePercent(channelMats.get(2));
        Logger2.log("SKIP_IMAGE","Glare% Score: "+glarePercent);
        boolean isGlaringTooMuch = (glarePercent > glareThreshold);

        showScores(lightScore, focusScore, glarePercent);

        // Only one hint is shown, in the fixed priority dark, then focus, then glare, then the
        // alignment prompt.
        if (isTooDark) {
            //show 'move to well lit area' message
            showHintMessage(tooDarkMessage);
        } else if (isOutOfFocus) {
            //show 'out of focus' message
            showHintMessage(outOfFocusMessage);
        } else if (isGlaringTooMuch) {
            //show 'glares' message
            showHintMessage(tooMuchGlareMessage);
        } else {
            //show 'align' message
            showHintMessage(alignMessage);
        }

        if (isTooDark || isOutOfFocus || isGlaringTooMuch) {
            // fail conditions are true
            return currentFrame;
        }

        //generate a colorList for rectangles, one for each split channel,
        //so that the drawn rectangles on the line can stand out on the image
        List<Scalar> colorList = createOutlineColors();

        //iterate through each channel and try to detect the id card
        for (int i = 0; i < 3; i++) {
            Mat channel = channelMats.get(i);

            //detect a rectangle from the channel
            Rect channelRect = detectDocumentRect(channel, xScale, yScale, templateRect);
            // The channel has been used by detection and is released here.
            ImageUtils.releaseMat(channel);

            // The detected rectangle is drawn on the displayed frame only, never on frameCopy, so
            // the saved crop stays clean.
            if (channelRect != null) {
                Imgproc.rectangle(currentFrame, new Point(channelRect.tl().x, channelRect.tl().y),
                        new Point(channelRect.br().x, channelRect.br().y), colorList.get(i), 2);
            }

            if (isNearTemplate(templateRect, channelRect)) {

                //extend the left edge by 10% of the width, but not beyond 0
                double channelRectX = channelRect.tl().x - (channelRect.width * 0.1);
                if (channelRectX < 0) channelRectX = 0;

                //extend the top edge by 5% of the height, but not beyond 0
                double channelRectY = channelRect.tl().y - (channelRect.height * 0.05);
                if (channelRectY < 0) channelRectY = 0;

                //extend the right edge by 10% of the width, but not beyond the frame width
                double channelRectXWidth = channelRect.br().x + (channelRect.width * 0.1);
                if (channelRectXWidth > frameCopy.width()) channelRectXWidth = frameCopy.width();

                //extend the bottom edge by 5% of the height, but not beyond the frame height
                double channelRectYHeight = channelRect.br().y + (channelRect.height * 0.05);
                if (channelRectYHeight > frameCopy.height()) channelRectYHeight = frameCopy.height();

                // Create a new rectangle with the adjusted boundary
                Rect adjustedRect = new Rect(new Point(channelRectX, channelRectY), new Point(channelRectXWidth, channelRectYHeight));

                // A focus score above sharpFocusThreshold captures at once; scores between the two
                // thresholds go through the stable-frame path below.
                if (focusScore > sharpFocusThreshold) {
                    Logger2.log("SKIP_IMAGE","Image Captured 1");
                    // The ROI shares frameCopy's pixel buffer, and OpenCV counts references to it.
                    // Releasing frameCopy only drops its own reference, so the pixels stay alive
                    // through capturedFrame.
                    capturedFrame = new Mat(frameCopy, adjustedRect);
                    ImageUtils.releaseMat(frameCopy);
                    updateOverlay(true);

                    // captureRequested stops the frames that follow from calling takePicture again
                    // before the picture callback arrives.
                    if (takePictureOnSuccess) {
                        if (!captureRequested) {
                            captureRequested = true;
                            takePicture();
                        }
                    } else {
                        // sendSuccessResult sets successSent, so later frames stop analysing.
                        sendSuccessResult(capturedFrame);
                    }
                } else {

                    // The counter is cumulative: it is not reset by frames that fail a check. With
                    // thresholds 15 and 25, scores of 18, 22 and 20 keep the crop from the frame
                    // scored 22.
                    stableFrameCount++;
                    if (bestFocusScore < focusScore) {
                        bestFocusScore = focusScore;
                        ImageUtils.releaseMat(capturedFrame);
                        capturedFrame = new Mat(frameCopy, adjustedRect);
                        ImageUtils.releaseMat(frameCopy);
                    }
                    // Once more than 10 such frames have matched, the best crop kept so far is
                    // used instead of waiting for a sharp frame.
                    if (stableFrameCount > 10) {

                        Logger2.log("SKIP_IMAGE","Image Captured 2");
                        ImageUtils.releaseMat(frameCopy);
                        updateOverlay(true);
                        if (takePictureOnSuccess) {
                            if (!captureRequested) {
                                captureRequested = true;
                                takePicture();
                            }
                        } else {
                            sendSuccessResult(capturedFrame);
                        }
                    }
                }

                // Returning here means the remaining channels are not checked once one has
                // matched.
                return currentFrame;
            }
        }

        return currentFrame;
    }

    @Override
    public void onPictureTaken(byte[] imageData, Camera camera) {
        // Shows the processing layout while the still is decoded.
        processingLayout.setVisibility(View.VISIBLE);
        // If decoding fails, bmp is null and null is passed to openPreview.
        Bitmap bmp = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
        if (bmp != null) {
            // The decoded still is passed through compressToSizeLimit and base64ToBitmap, and
            // processing continues on the bitmap they return.
            bmp = ImageUtils.base64ToBitmap(ImageUtils.compressToSizeLimit(this, bmp,
                    ImageUtils.glareThreshold));

            boolean isSharp = false;
            //if the picture was requested by the auto capture, make sure its focus
            //score is sharp enough; otherwise fall back to the frame captured from the preview
            if (captureRequested) {
                Mat inputFrame = new Mat();
                Utils.bitmapToMat(bmp, inputFrame);

                //resize the color matrix for faster image processing
                Mat dst = new Mat();
                // Uses the same quarter-size HSV value-channel scoring as the preview, so the
                // scores are comparable.
                Imgproc.resize(inputFrame, dst, new org.opencv.core.Size(), 0.25, 0.25, Imgproc.INTER_LINEAR);

                //convert the RGBA image to BGR
                Imgproc.cvtColor(dst, dst, Imgproc.COLOR_RGBA2BGR);

                //convert the BGR image to HSV
                Imgproc.cvtColor(dst, dst, Imgproc.COLOR_BGR2HSV_FULL);

                Vector<Mat> images = new Vector<Mat>();
                //split the HSV channels
                Core.split(dst, images);

                //calculate focus score
                int focusScore = ImageUtils.measureEdgeStrength(images.get(2));
                ImageUtils.releaseMat(inputFrame);
                ImageUtils.releaseMat(dst);
                ImageUtils.releaseMats(images);
                // Here the test is inclusive: a score equal to focusThreshold counts as sharp,
                // while the same score counts as out of focus in onCameraFrame.
                if (focusScore >= focusThreshold) {
                    isSharp = true;
                }
            }

            // check if the capture was requested, and also the focus score is sharp enough
            // or if we are not waiting for a capture request
            if ((captureRequested && isSharp) || (!captureRequested)) {
                if (bmp != null) {
                    //crop the template area and scale it to the template size
                    Rect imageRect = computeTemplateRect(bmp.getWidth(), bmp.getHeight(), template);

                    bmp = Bitmap.createBitmap(bmp, imageRect.x, imageRect.y, imageRect.width, imageRect.height);
                    // The crop is scaled to the template dimensions held in template.numerator and
                    // template.denominator.
                    bmp = Bitmap.createScaledBitmap(bmp, template.numerator, template.denominator, true);
                }
            } else {
                // A blurry auto-captured still is discarded in favour of the preview crop kept in
                // capturedFrame.
                bmp = ImageUtils.matToBitmap(capturedFrame);
            }

            // Portrait results are turned a quarter turn, counter-clockwise when frames are
            // already flipped and clockwise otherwise; landscape results are turned 180 degrees
            // only when frames are flipped.
            if (isPortrait) {
                if (cameraView.fixOrientation) {
                    bmp = ImageUtils.rotateBitmapOpenCv(bmp, Core.ROTATE_90_COUNTERCLOCKWISE);
                } else {
                    bmp = ImageUtils.rotateBitmapOpenCv(bmp, Core.ROTATE_90_CLOCKWISE);
                }
            } else {
                if (cameraView.fixOrientation) {
                    bmp = ImageUtils.rotateBitmapOpenCv(bmp, Core.ROTATE_180);
                }
            }
        }

        openPreview(bmp);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!getSupportActionBar().isShowing() && cameraView.isAvailable() && cameraView.isEnabled()) {
            requestAutoFocus();
        }
        return false;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        autoFocusPending.set(false);
    }

    /**
     * Skips the request while an earlier one is still pending, and passes this activity as the
     * callback that clears the flag.
     */
    public void requestAutoFocus() {
        if (!autoFocusPending.get()) {
            autoFocusPending.set(true);
            cameraView.autoFocus(this);
        }
    }

    /**
     * The picture arrives asynchronously in onPictureTaken, because this activity is the callback.
     */
    public void takePicture() {
        cameraView.takePicture(this);
    }

    /**
     * Called from the Timer thread, so the visibility change is posted to the UI thread.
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
     * Leaving out the super call makes the back key do nothing; the user leaves through an exit
     * button.
     */
    @Override
    public void onBackPressed() {
        // back navigation is disabled on this screen
    }

    /**
     * Tries to fit the template to the width first; computeFittedRect falls back to the height.
     */
    private Rect computeTemplateRect(int width, int height, SessionContext template) {
        return computeFittedRect(width, height, template, true);
    }

    /**
     * Centres a rectangle with the template's proportions that spans 93% of the chosen side; ratio
     * is applied as width divided by height.
     */
    private Rect computeFittedRect(int width, int height, SessionContext template, boolean fitWidth) {

        double ratio = template.getRatio();
        Point tl, br;
        double w, h;

        // For example, at 1280x720 with a ratio of about 1.41, w is 1190.4 and h is 844.5. That is
        // taller than the frame, so y goes negative.
        if (fitWidth) {
            w = width * 0.93;
            h = w / ratio;
        } else {
            h = height * 0.93;
            w = h * ratio;
        }

        // Centring splits the spare space equally on both sides of each axis.
        double x = ((width - w) / 2), y = ((height - h) / 2);

        tl = new Point(x, y);
        br = new Point(x + w, y + h);

        // the rect doesn't fit vertically, so fit it by height instead
        if (tl.y < 0) return computeFittedRect(width, height, template, false);

        return new Rect(tl, br);
    }

    /**
     * Returns the share of the template area, in percent, covered by near-white blobs in the given
     * single-channel image. Any exception yields 0, which counts as no glare.
     */
    private double measureGlarePercent(Mat grayFrame) {
        try {
            Mat regionOfIntereset = new Mat();
            Rect roi = computeTemplateRect(grayFrame.width(), grayFrame.height(), this.template);
            Mat grayMat = new Mat(grayFrame, roi);
            // THRESH_BINARY maps pixels above 250 to 255 and all others to 0, so only
            // near-saturated value pixels survive.
            Imgproc.threshold(grayMat, regionOfIntereset, 250, 255, Imgproc.THRESH_BINARY);

            Vector<MatOfPoint> points = new Vector<MatOfPoint>();
            // RETR_EXTERNAL keeps only outer contours, so a blob with a hole is counted once, by
            // its outer outline.
            Imgproc.findContours(regionOfIntereset, points, new Mat(), Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);

            double area = 0;
            for (MatOfPoint contour : points) {
                double blobArea = Imgproc.contourArea(contour);
                // Blobs of 5 square pixels or less are ignored as noise.
                if (blobArea > 5) {
                    area += blobArea;
                }
                contour.release();
            }

            // For example, blobs of 900 and 3 in a 300x200 region count only 900, giving
            // 900*100/60000 = 1.5%, which is under the default glare threshold of 2.
            double percent = ((area * 100) / roi.area());
            ImageUtils.releaseMat(regionOfIntereset);
            ImageUtils.releaseMat(grayMat);
            return percent;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0.00;
    }

    /**
     * Builds the debug score line on the UI thread. The "000" pattern pads light 85 and focus 7 to
     * 085 and 007, and "00" formats a glare of 1.4 as 01.
     */
    private void showScores(final int light, final int focus, final double glareAmount) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DecimalFormat df = new DecimalFormat("000");
                String formattedLightScore = df.format(light);
                String formattedFocusScore = df.format(focus);

                DecimalFormat df2 = new DecimalFormat("00");
                String formattedGlareScore = df2.format(glareAmount);

                String s=lightLabel + ": " + formattedLightScore + " "+focusLabel+": "+formattedFocusScore +" "+glareLabel+"%: " + formattedGlareScore  ;

                debugTextView.setText(s);

            }
        });
    }

    /**
     * Posts the text to the hint view of the current orientation, because this is called from the
     * frame thread.
     */
    private void showHintMessage(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isPortrait) {
                    hintView.setText(message);
                } else {
                    landscapeHintView.setText(message);
                }
            }
        });
    }

    /**
     * Switches the overlay background to the detected colour and sets the side state; only the
     * invalidate is posted to the UI thread.
     */
    private void updateOverlay(final boolean status) {
        overlayView.backgroundPaint.setColor(detectedIdOutsideOutlineParsed);
        overlayView.backgroundPaint.setAlpha((int) (detectedIdOutsideOutlineAlpha*255));
        overlayView.setSidesOn(status);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                overlayView.invalidate();
            }
        });
    }

    /**
     * Creates the {@link Scalar} colors used to draw the rectangle detected
     * on each of the three split channels
     *
     * @return one color per split channel
     */
    private List<Scalar> createOutlineColors() {
        // Index order matches the channel loop: hue rectangles are drawn red, saturation green and
        // value blue on the RGBA frame.
        List<Scalar> colorList = new Vector<Scalar>();
        colorList.add(new Scalar(255, 0, 0));
        colorList.add(new Scalar(0, 255, 0));
        colorList.add(new Scalar(0, 0, 255));
        return colorList;
    }

    /**
     * Looks for rapid changes in mean intensity between neighbouring columns and rows
     * in an area around the template rectangle; the outermost changes above the limit
     * are taken as the boundaries of a document
     */
    public Rect detectDocumentRect(Mat input, double xScale, double yScale, Rect template) {
        // template is in full-frame pixels while input is the quarter-size channel, so its
        // coordinates are divided by the scales below.
        Log.d("SDK", ":::searchRoi.width " + template.width + " searchRoi.height: " + template.height);

        // The search window is 1.4 times the scaled template, moved up and left by 20% of the
        // window. With templateRect at 168,25 sized 944x670 and scale 4, this gives 330x234 at
        // -24,-40, clamped to 0,0.
        int height = (int) ((template.height / yScale) * 1.4);
        int width = (int) ((template.width / xScale) * 1.4);
        // offset: x,y (for top left corner of template) - 20%width,20%height
        int x = (int) (template.tl().x / xScale) - (int) (width * 0.2);
        int y = (int) (template.tl().y / yScale) - (int) (height * 0.2);

        if (x < 0) x = 0;
        if (y < 0) y = 0;

        // The window is clipped to the image; in that example a 320x180 input cuts it to 320x180.
        if (height > (input.height() - y)) {
            height = input.height() - y;
        }
        if (width > (input.width() - x)) {
            width = input.width() - x;
        }
        Log.d("SDK", ":::x " + x + " y: " + y);
        Log.d("SDK", ":::width " + width + " height: " + height);
        Log.d("SDK", ":::im.width " + input.width() + " im.height: " + input.height());

        // Each entry is the absolute difference in mean intensity between two neighbouring columns
        // of the window; a window of width W gives W-1 entries.
        double[] deltaX = new double[width - 1];
        for (int i = 0; i < deltaX.length; i++) {
            int col1 = i + x;
            int col2 = i + x + 1;

            Mat matCol1 = new Mat(input, new Rect(col1, y, 1, height));
            Mat matCol2 = new Mat(input, new Rect(col2, y, 1, height));

            double mean1 = Core.mean(matCol1).val[0];
            double mean2 = Core.mean(matCol2).val[0];
            matCol1.release();
            matCol2.release();
            deltaX[i] = Math.abs(mean1 - mean2);
        }

        // Rows get the same treatment, one entry per neighbouring pair, each across the window's
        // full width.
        double[] deltaY = new double[height - 1];
        for (int i = 0; i < deltaY.length; i++) {
            int row1 = i + y;
            int row2 = i + y + 1;

            Mat matRow1 = new Mat(input, new Rect(x, row1, width, 1));
            Mat matRow2 = new Mat(input, new Rect(x, row2, width, 1));

            double mean1 = Core.mean(matRow1).val[0];
            double mean2 = Core.mean(matRow2).val[0];
            matRow1.release();
            matRow2.release();
            deltaY[i] = Math.abs(mean1 - mean2);
        }

        // -1 marks an edge that was not found.
        int right = -1;
        int left = -1;
        int top = -1;
        int bottom = -1;

        // A jump above 9 in mean intensity counts as an edge. Top takes the first such row from
        // the top and bottom the last, each mapped back to image rows by adding y.
        for (int i = 0; i < deltaY.length; i++) {
            if (deltaY[i] > 9) {
                top = i + y;
                break;
            }
        }

        for (int i = deltaY.length - 1; i >= 0; i--) {
            if (deltaY[i] > 9) {
                bottom = i + y;
                break;
            }
        }

        // Left and right take the first and last such columns in the same way.
        for (int i = 0; i < deltaX.length; i++) {
            if (deltaX[i] > 9) {
                left = i + x;
                break;
            }
        }

        for (int i = deltaX.length - 1; i >= 0; i--) {
            if (deltaX[i] > 9) {
                right = i + x;
                break;
            }
        }

        // Only when all four edges are found are they multiplied back to full-frame pixels; for
        // example a left of 50 becomes 200 at scale 4. Otherwise null is returned.
        if (left != -1 && right != -1 && top != -1 && bottom != -1) {

            left = (int) (left * xScale);
            right = (int) (right * xScale);
            top = (int) (top * yScale);
            bottom = (int) (bottom * yScale);

            return new Rect(new Point(left, top), new Point(right, bottom));
        }
        return null;
    }

    /**
     * Check if the coordinates of a detected rectangle are "nearby" or "close enough"
     * to the template rectangle (this is because of slight offsets in values being detected
     * due to lighting variations, shadows on the card, etc.)
     *
     * @param template the {@link org.opencv.core.Rect} drawn on the camera frame where
     *                 the user is instructed to align their document
     * @param detected the {@link org.opencv.core.Rect} of the rectangle detected on the image,
     *                 which may or may not actually represent a document's boundaries
     * @return <code>true</code> if and only if <code>detected</code> is "almost"
     * positioned on <code>template</code>, within the specified GAP range
     */
    private boolean isNearTemplate(Rect template, Rect detected) {
        // each side may lie up to 3% outside and up to 10% inside the template
        if (detected == null) return false;

        // For example, with template x=168 and width 944, the detected left edge must lie between
        // 139.68 and 262.4.
        double GAP = 0.03;
        // left 3% and 10% gaps
        if (detected.x < (template.x - (template.width * GAP))) return false;
        if (detected.x > (template.x + (template.width * 0.10))) return false;
        // right 3% and 10% gaps
        if (detected.br().x > (template.br().x + (template.width * GAP))) return false;
        if (detected.br().x < (template.br().x - (template.width * 0.10))) {
            return false;
        }
        // bottom 3% and 10% gaps
        if (detected.br().y > (template.br().y + (template.height * GAP))) return false;
        if (detected.br().y < (template.br().y - (template.height * 0.10))) {
            return false;
        }
        // top 3% and 10% gaps
        if (detected.y < (template.y - (template.height * GAP))) return false;
        if (detected.y > (template.y + (template.height * 0.10))) return false;
        return true;
    }
    /**
     * Sets successSent before converting the crop, so frames arriving meanwhile stop analysing. On
     * any exception the flag is cleared and the overlay sides are switched off, so detection
     * resumes.
     */
    private void sendSuccessResult(Mat capturedFrame) {

        Log.d("SDK", ":::::::::::::::sendSuccessResult");
        try {

            successSent = true;

            Bitmap bmp = ImageUtils.matToBitmap(capturedFrame);
            bmp = ImageUtils.base64ToBitmap(ImageUtils.compressToSizeLimit(this, bmp, ImageUtils.glareThreshold));
            if (isPortrait) {
                // The preview crop is turned 90 degrees in portrait; stills are rotated separately
                // in onPictureTaken.
                bmp = ImageUtils.rotateBitmap(bmp, 90);
            }
            openPreview(bmp);

        }catch (Exception e){
            Log.d("SDK", ":::::::::::::::sendSuccessResult Exception ::: "+e);
            Log.d("SDK", ":::::::::::::::sendSuccessResult Exception occurred continuing process");
            successSent=false;
            updateOverlay(false);
        }

    }

    /**
     * Reports a cancelled capture and closes the screen. Only IMAGE_NOT_CAPTURED sends a callback,
     * with an empty result map, and other codes just finish. The listener method is chosen by
     * comparing imageType with ImageType names; a type that matches none sends nothing.
     */
    public void finishWithStatus(final ResponseStatusCode code) {


        // The registered response listener is preferred; otherwise the general SDK listener is
        // cast to the interface for this image type, and the cast throws ClassCastException if it
        // doesn't implement it.
        if(ImageProcessingSDK.getInstance()!=null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener()!=null) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (code == ResponseStatusCode.IMAGE_NOT_CAPTURED) {
                        HashMap<String, String> resultData = new HashMap<>();
                        if (imageType.equals(ImageType.POA_IMAGE.toString())) {
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureProofOfAddressResultAvailable(resultData, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        } else if (imageType.equals(ImageType.BANK_STATEMENT.toString())) {
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureBankStatementResultAvailable(resultData, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        }else if(imageType.equals(ImageType.BIRTH_CERTIFICATE.toString())){
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureBirthCertificateResultAvailable(resultData, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        }else if(imageType.equals(ImageType.FRONT.toString()) || imageType.equals(ImageType.BACK.toString())){
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onAutoImageCaptureResultAvailable(resultData, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        }else if(imageType.equals(ImageType.GENERIC_DOCUMENT.toString())){
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureGenericDocumentResultAvailable(resultData, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        }
                    }
                }
            });

        }else{
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (code == ResponseStatusCode.IMAGE_NOT_CAPTURED) {
                        HashMap<String, String> resultData = new HashMap<>();
                        if (imageType.equals(ImageType.POA_IMAGE.toString())) {
                            ((ProofOfAddressResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureProofOfAddressResultAvailable(resultData, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        } else if (imageType.equals(ImageType.BANK_STATEMENT.toString())) {
                            ((BankStatementResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureBankStatementResultAvailable(resultData, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        }else if(imageType.equals(ImageType.BIRTH_CERTIFICATE.toString())){
                            ((BirthCertificateResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureBirthCertificateResultAvailable(resultData, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        }else if(imageType.equals(ImageType.FRONT.toString()) || imageType.equals(ImageType.BACK.toString())){
                            ((AutoImageCaptureListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onAutoImageCaptureResultAvailable(resultData, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        }else if(imageType.equals(ImageType.GENERIC_DOCUMENT.toString())){
                            ((GenericDocumentResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureGenericDocumentResultAvailable(resultData, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        }
                    }
                }
            });
        }

        // finish() runs straight away, while the posted callback runs later on the UI thread.
        finish();

    }

    /**
     * Passes the bitmap through the static field and forwards the original bundle. Finishing here
     * means going back from the preview doesn't return to the camera.
     */
    private void openPreview(Bitmap bitmap) {
        SkipImageProcessingActivity.previewBitmap = bitmap;
        Intent intent = new Intent(this, ImagePreviewActivity.class);
        intent.putExtra("SKIP_IMAGE_PROCESSING_BUNDLE", extras);
        startActivity(intent);
        finish();
    }

    /**
     * Each text uses the SDK label for its key when that label is non-empty, otherwise the bundled
     * string resource; the title falls back to the capturing_identification resource.
     */
    private void loadLabels() {
        lightLabel = (!StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("light"))) ? ImageProcessingSDK.getLabelForKey("light") : getString(R.string.light);
        focusLabel = (!StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("focus"))) ? ImageProcessingSDK.getLabelForKey("focus") : getString(R.string.focus);
        glareLabel = (!StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("glare"))) ? ImageProcessingSDK.getLabelForKey("glare") : getString(R.string.glare);
        alignMessage = (!StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("align_document_img_capture"))) ? ImageProcessingSDK.getLabelForKey("align_document_img_capture") : getString(R.string.align_document_img_capture);
        tooDarkMessage = (!StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("subject_is_too_dark_img_capture"))) ? ImageProcessingSDK.getLabelForKey("subject_is_too_dark_img_capture") : getString(R.string.subject_is_too_dark_img_capture);
        outOfFocusMessage = (!StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("out_of_focus_img_capture"))) ? ImageProcessingSDK.getLabelForKey("out_of_focus_img_capture") : getString(R.string.out_of_focus_img_capture);
        tooMuchGlareMessage = (!StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("too_much_glare_img_capture"))) ? ImageProcessingSDK.getLabelForKey("too_much_glare_img_capture") : getString(R.string.too_much_glare_img_capture);
        titleText = (!StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("page_title_image_capture"))) ? ImageProcessingSDK.getLabelForKey("page_title_image_capture") : getString(R.string.capturing_identification);
    }

}
