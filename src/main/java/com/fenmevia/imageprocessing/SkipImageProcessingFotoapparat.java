/*
 * Runs a full-screen back-camera capture screen: each Fotoapparat preview frame is scored for
 * light, focus and glare with OpenCV, and frames that pass are queued in frameBuffer for a
 * DocumentDetectionThread. That thread reports back through onFinalFrame, onFrame and
 * onDocumentFound. onCreate reads the launch bundle and picks plain, barcode, template (MRZ) or
 * combined barcode-MRZ mode, and onResume checks the camera permission before startCapture builds
 * the thread and camera. A chosen frame or a manual shot may go through ML Kit OCR or a background
 * barcode scan before reaching ImagePreviewActivity or SnippetCaptureActivity. Cancels and
 * permission denials go to the SDK listeners through sendResultStatus.
 */
package com.fenmevia.imageprocessing;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fenmevia.acquisitionapp.template.Component;
import com.CalveRia.GenerateTemplateTask;
import com.CalveRia.GenerateXsltTask;
import com.CalveRia.GetTemplateInfoTask;
import com.CalveRia.OCRLayoutDefs;
import com.CalveRia.XsltFormat;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.fenmevia.acquisitionapp.format.ImageUtils;
import com.fenmevia.acquisitionapp.mrz.MrzDocument;
import com.fenmevia.acquisitionapp.mrz.MrzParser2;
import com.fenmevia.acquisitionapp.mrz.TextUtils2;
import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.acquisitionapp.views.OverlayView;
import com.fenmevia.client.AutoImageCaptureListener;
import com.fenmevia.client.BankStatementResultListener;
import com.fenmevia.client.BirthCertificateResultListener;
import com.fenmevia.client.GenericDocumentResultListener;
import com.fenmevia.client.IdType;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.ImageType;
import com.fenmevia.client.KinesisFirehose;
import com.fenmevia.client.ProofOfAddressResultListener;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.client.SnippetCaptureResultListener;
import com.fenmevia.core.Constants2;
import com.fenmevia.core.Logger2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.graphics.BitmapUtils;
import com.fenmevia.graphics.CameraUtils2;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.graphics.FontUtils;
import com.fenmevia.graphics.LocaleUtils;
import com.fenmevia.appit.utils.PreferenceUtils;
import com.fenmevia.snippet.SnippetCaptureActivity;

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.error.CameraErrorListener;
import io.fotoapparat.exception.camera.CameraException;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.preview.Frame;
import io.fotoapparat.preview.FrameProcessor;
import io.fotoapparat.result.BitmapPhoto;
import io.fotoapparat.result.PhotoResult;
import io.fotoapparat.result.WhenDoneListener;
import io.fotoapparat.view.CameraView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONObject;
import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvException;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

import static io.fotoapparat.log.LoggersKt.fileLogger;
import static io.fotoapparat.log.LoggersKt.logcat;
import static io.fotoapparat.log.LoggersKt.loggers;
import static io.fotoapparat.selector.AspectRatioSelectorsKt.standardRatio;
import static io.fotoapparat.selector.FocusModeSelectorsKt.autoFocus;
import static io.fotoapparat.selector.FocusModeSelectorsKt.continuousFocusVideo;
import static io.fotoapparat.selector.FocusModeSelectorsKt.fixed;
import static io.fotoapparat.selector.LensPositionSelectorsKt.back;
import static io.fotoapparat.selector.ResolutionSelectorsKt.highestResolution;
import static io.fotoapparat.selector.ResolutionSelectorsKt.lowestResolution;
import static io.fotoapparat.selector.SelectorsKt.firstAvailable;
import static io.fotoapparat.selector.SensorSensitivitySelectorsKt.highestSensorSensitivity;
import static io.fotoapparat.selector.SensorSensitivitySelectorsKt.lowestSensorSensitivity;


/**
 * Activity that owns the camera, the per-frame scoring and the hand-off of the final image. It
 * receives overlay size changes as OverlayView.OnCanvasSizeFoundListener and detection results as
 * DocumentDetectionThread.DetectionListener; several of those callbacks arrive off the UI thread
 * and post their view work with runOnUiThread.
 */
public class SkipImageProcessingFotoapparat extends AppCompatActivity
        implements OverlayView.OnCanvasSizeFoundListener, DocumentDetectionThread.DetectionListener {
    /**
     * Output proportions for the template outline and the photo path. Both branches of onCreate
     * end with numerator = targetHeight and denominator = targetWidth, so with the defaults that
     * is 830 and 1170. computeTemplateRect takes its ratio from here, and the photo path scales to
     * numerator by denominator pixels.
     */
    private SessionContext targetSize;
    private Camera.Size cameraSize = null;
    /**
     * Default output size, replaced by the IMAGE_WIDTH and IMAGE_HEIGHT bundle values when they
     * are present.
     */
    private int targetWidth = 1170;
    private int targetHeight = 830;
    /**
     * Seconds before the capture button appears; scheduleCaptureTimeout turns the default 30 into
     * a 30000 ms timer delay.
     */
    private int captureTimeoutSeconds = 30;
    /**
     * Filled from the MANUAL_CAPTURE bundle value. When true, no timeout timer is scheduled, and
     * every processed frame shows the capture button and returns before any scoring.
     */
    private boolean timeoutDisabled = false;
    private Timer captureTimeoutTimer;
    /**
     * Part of the NV21-converted preview frame that matches the on-screen preview. It is computed
     * once by computeCropRect from the first non-empty frame and reused for every later frame.
     */
    private Rect cameraCropRect;
    private AtomicBoolean processingFlag = new AtomicBoolean(false);
    private Vector<Mat> matList = new Vector<>();
    private boolean frameReady = false;
    /**
     * Set once a result or status is on its way out; while it is true,
     * PreviewFrameProcessor.process returns at once. OCR retries and onFrame errors clear it so
     * scanning resumes.
     */
    private boolean resultSent = false;
    private int frameCounter = 0;
    private int unusedCount = 0;

    /**
     * Light score must be above this value, and focus above minFocusScore, for a frame to pass. A
     * glare percentage above maxGlarePercent fails the frame. All four values can be overridden
     * from the bundle.
     */
    private int minLightScore = 60;
    private int minFocusScore = 15;
    private int captureTolerance = 25;
    private int maxGlarePercent = 5;
    private boolean portraitMode = true;

    /**
     * Colour values are hex strings without the leading hash; setupViews adds "#" before
     * Color.parseColor. An empty or unparsable value leaves that colour int at 0.
     */
    private String idOutlineColor = "FFAD36";
    private String detectedIdOutlineColor = "6EB24C";
    private String idOutsideOutlineColor = "487D95";
    private String detectedIdOutsideOutlineColor = "487D95";
    private String backButtonColor = "487D95";
    private String textLabelColor = "FFFFFF";
    private String headerTextColor = "FFFFFF";
    private String headerTextSize = "";
    private String textSize = "";
    private String captureButtonColor = "";
    private String countryId;
    private String stateId;
    private String idType;


    /**
     * Opacity values from 0 to 1, multiplied by 255 for Paint alpha (0.5 gives 127) or passed
     * straight to View.setAlpha.
     */
    private float idOutlineAlpha = 1.0f;
    private float detectedIdOutlineAlpha = 1.0f;
    private float idOutsideOutlineAlpha = 1.0f;
    private float detectedIdOutsideOutlineAlpha = 1.0f;
    private float backButtonAlpha = 1.0f;
    private float textLabelAlpha = 1.0f;
    private float headerTextAlpha = 1.0f;
    private float captureButtonAlpha = 1.0f;

    /**
     * Static and public, so the value is shared by every instance. When false, neither the
     * per-frame background scan nor the manual-capture barcode task runs.
     */
    public static boolean barcodeScanEnabled = true;
    /**
     * Colour applied to the area outside the outline once onDocumentFound reports a document;
     * parsed in setupViews from detectedIdOutsideOutlineColor.
     */
    private int detectedOutsideColor = 0;

    /**
     * Outline scale written to the CAMERA_ASPECT_RATION preference while outlineExpanded is true;
     * onCreate sets it to 0.80.
     */
    private float aspectRatioFactor;
    private double screenSizeInches;
    private float borderWidth;

    /**
     * Size of the overlay canvas from onCanvasSizeFound. Both stay 0 until that callback arrives,
     * and computeCropRect divides by values derived from them.
     */
    private int previewWidth = 0;
    private int previewHeight = 0;
    private int lastScreenWidth;
    private int lastScreenHeight;
    private float lastAspectRatio = 0.0f;
    /**
     * Region of interest inside the cropped frame, rebuilt on every scored frame from the
     * overlay's left and top percentages. It is pushed to captureThread, and the capture button
     * cuts it out of latestFrame.
     */
    private Rect cropRect;
    private Mat hsv;

    private String[] excludedDeviceModels = new String[]{"SM-T355Y", "KOB-L09"};
    /**
     * Loaded from the ID_CAPTURE_OUTLINE_SIZE preference in setupViews. The resize button toggles
     * and saves it, and the frame processor reads it to pick the aspect ratio it stores.
     */
    private boolean outlineExpanded = true;
    /**
     * Queue shared between PreviewFrameProcessor, which adds cloned frames with their scores, and
     * captureThread, which consumes them. onPause clears it.
     */
    private ImageBuffer frameBuffer = new ImageBuffer();
    private DocumentDetectionThread captureThread = null;

    private Fotoapparat fotoapparat;
    private CameraView cameraView;
    private ImageView previewImageView;
    private ImageButton exitButton, exitPortraitButton, captureButton;
    private ImageButton resizeButton;
    private TextView hintTextView;
    private TextView statusText;
    private View processingLayout;

    private OverlayView overlayView;
    private Mat previewMat;
    private ProgressDialog progressDialog;
    private ImageView titleImageView;
    private TextView titleText, centerTextView2, landscapeBottomText1, landscapeBottomText2, portraitBottomText1, portraitCenterText, portraitBottomText2, portraitHeaderText2, landscapeHeaderText;
    private TextView activeTitleText, secondaryHintText;
    /**
     * Clone of the latest cropped frame, kept apart from previewMat, which is released at the
     * start of the next frame. The capture button crops it before it falls back to taking a photo.
     */
    private Mat latestFrame;

    private String lightLabel, focusLabel, glareLabel;
    private String alignDocumentMsg, tooDarkMsg, outOfFocusMsg, tooMuchGlareMsg;
    private String imageType;
    private String pageTitle, scanBarcodeMsg, barcodeStatusMsg;
    private JSONObject imageConfigJson = new JSONObject();

    private Bundle extras;

    private String typefaceType = "DEFAULT";
    private int typefaceStyle = Typeface.NORMAL;
    private String idCaptureBorder = "Thick";
    private String headerTypefaceType = "DEFAULT";
    private int headerTypefaceStyle = Typeface.NORMAL;

    /**
     * Barcode template for the country, state, ID type and image type. A non-null value turns on
     * barcodeScanActive in onCreate.
     */
    private XsltFormat xsltFormat;
    /**
     * Set before a BarcodeScanTask is started from the frame processor and cleared in
     * onPostExecute, so at most one background scan started by frames runs at a time.
     */
    private boolean barcodeTaskRunning;
    /**
     * Counts background scans started while barcode data is already present; at 5 the stored data
     * is cleared and the count restarts.
     */
    private int barcodeRetryCount;
    private Bitmap lastFrameBitmap;
    /**
     * Ten-second fallback started in onFinalFrame; when it fires, the pending frame is delivered
     * through onFrame whether or not barcode data was found.
     */
    private Timer barcodeTimer;
    /**
     * Frame and scores held by onFinalFrame while the screen waits for barcode data; resultReady
     * marks that this wait is active.
     */
    private Mat pendingMat;
    private CapturedImage2 pendingResult;
    private boolean resultReady = false;

    //-------------------------- MRZ Scan   -----------------------//
    private CaptureConfig captureConfig;
    /**
     * True while barcode extraction is wanted. onCreate sets it when a template exists,
     * loadCaptureConfig clears it for combined mode, and the OCR callback sets it again.
     */
    private boolean barcodeScanActive = false;
    private Rect templateRect;

    /**
     * Number of OCR attempts that did not yield a final result. onFrame stops choosing OCR once it
     * exceeds maxMrzScanCount, and recognizeText treats the attempt at the limit as final.
     */
    private int mrzScanCount;
    private int maxBarcodeScanCount = 15;
    private boolean labelShadeEnable = true;
    private String alignBarcodeMsg;
    private String barcodeMrzNotFoundMsg;

    private int barcodeScanCount;
    private int mrzBarcodeScanCount;

    private String alignMrzMsg;
    /**
     * Mutually exclusive capture modes chosen by loadCaptureConfig: templateMode runs MRZ OCR
     * alone, and barcodeMrzMode runs OCR followed by a barcode scan, then merges both.
     */
    private boolean barcodeMrzMode = false;
    private boolean templateMode = false;
    /**
     * Blocks a second recognizeText run while one is pending. It is cleared only on a retry or a
     * failure, not after a final result.
     */
    private boolean ocrInProgress;
    /**
     * Largest MRZ field map seen so far; a new parse replaces it only when it has at least as many
     * entries.
     */
    private Map<String, String> parsedIdData;
    private int maxMrzScanCount = 15;
    private int maxBarcodeScan = 5;
    private int maxMrzBarcodeScanCount = 15;

    private OCRLayoutDefs ocrLayout;
    /**
     * JSON text built from the OCR result. finishWithImage merges it with the barcode data in
     * combined mode, or uses it as the barcode data in template mode.
     */
    private String extractedData;

    Map<String, String> resultData = new LinkedHashMap<>();

    /**
     * Receives the overlay canvas size. It stores the size as the preview size, recomputes the
     * template outline on the UI thread and passes the size to the detection thread if one exists.
     * startCapture copies the same values when it creates a thread, so the order of the two calls
     * does not matter.
     */
    @Override
    public void onCanvasSizeFound(int width, int height) {
        this.previewWidth = width;
        this.previewHeight = height;
        setupTemplateOverlay(width, height, targetSize, aspectRatioFactor);
        if (captureThread != null) {
            captureThread.frameHeight = this.previewHeight;
            captureThread.frameWidth = this.previewWidth;
        }
    }

    /**
     * Reads every setting from the launch bundle, chooses the capture mode and builds the views.
     * The camera itself starts in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the updated language.
        LocaleUtils.setLocale(getBaseContext(), ImageProcessingSDK.getLanguage());

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.skip_image_processing_fotoapparat);

        getSupportActionBar().hide();

        screenSizeInches = DeviceUtils.getScreenSizeInches(this);

        DeviceUtils.getDeviceType();

        aspectRatioFactor = 0.80f;

        // The launch intent must carry this bundle; every setting below and the later activity
        // hand-offs read it without a null check.
        extras = getIntent().getBundleExtra("SKIP_IMAGE_PROCESSING_BUNDLE");

        // Must be non-null, since loadLabels, sendResultStatus and sendBitmapResult call equals on
        // it directly.
        imageType = extras.getString(Constants2.IMAGE_TYPE);
        targetWidth = extras.getInt(Constants2.IMAGE_WIDTH, targetWidth);
        targetHeight = extras.getInt(Constants2.IMAGE_HEIGHT, targetHeight);
        timeoutDisabled = extras.getBoolean(Constants2.MANUAL_CAPTURE, timeoutDisabled);
        captureTimeoutSeconds = extras.getInt(Constants2.CAPTURE_TIMEOUT, captureTimeoutSeconds);
        minLightScore = extras.getInt(Constants2.MIN_LIGHT_THRESHOLD, minLightScore);
        minFocusScore = extras.getInt(Constants2.MIN_FOCUS_THRESHOLD, minFocusScore);
        captureTolerance = extras.getInt(Constants2.CAPTURE_TOLERANCE, captureTolerance);
        maxGlarePercent = extras.getInt(Constants2.MAX_GLARE_PERCENT, maxGlarePercent);
        portraitMode = extras.getBoolean(Constants2.PORTRAIT_MODE, portraitMode);
        idOutlineColor = extras.getString("ID_OUTLINE_COLOR", idOutlineColor);
        idOutlineAlpha = extras.getFloat("ID_OUTLINE_ALPHA", idOutlineAlpha);

        detectedIdOutlineColor = extras.getString("DETECTED_ID_OUTLINE_COLOR", detectedIdOutlineColor);
        detectedIdOutlineAlpha = extras.getFloat("DETECTED_ID_OUTLINE_ALPHA", detectedIdOutlineAlpha);

        idOutsideOutlineColor = extras.getString("ID_OUTSIDE_OUTLINE_COLOR", idOutsideOutlineColor);
        idOutsideOutlineAlpha = extras.getFloat("ID_OUTSIDE_OUTLINE_ALPHA", idOutsideOutlineAlpha);

        detectedIdOutsideOutlineColor = extras.getString("DETECTED_ID_OUTSIDE_OUTLINE_COLOR", detectedIdOutsideOutlineColor);
        detectedIdOutsideOutlineAlpha = extras.getFloat("DETECTED_ID_OUTSIDE_OUTLINE_ALPHA", detectedIdOutsideOutlineAlpha);

        typefaceType = extras.getString("TYPEFACE_TYPE", typefaceType);
        typefaceStyle = extras.getInt("TYPEFACE_STYLE", typefaceStyle);

        backButtonColor = extras.getString("BACK_BUTTON_COLOR", backButtonColor);
        backButtonAlpha = extras.getFloat("BACK_BUTTON_COLOR_ALPHA", backButtonAlpha);

        textLabelColor = extras.getString("TEXT_LABEL_COLOR", textLabelColor);
        textLabelAlpha = extras.getFloat("TEXT_LABEL_ALPHA", textLabelAlpha);

        headerTextColor = extras.getString("HEADER_TEXT_LABEL_COLOR", headerTextColor);
        headerTextAlpha = extras.getFloat("HEADER_TEXT_LABEL_ALPHA", headerTextAlpha);

        headerTextSize = extras.getString("HEADER_TEXT_LABEL_SIZE", headerTextSize);
        textSize = extras.getString("TEXT_LABEL_SIZE", textSize);

        headerTypefaceType = extras.getString("HEADER_TYPEFACE_TYPE", headerTypefaceType);
        headerTypefaceStyle = extras.getInt("HEADER_TYPEFACE_STYLE", headerTypefaceStyle);

        idCaptureBorder = extras.getString("ID_CAPTURE_BORDER", idCaptureBorder);

        countryId = extras.getString("country_id", countryId);
        stateId = extras.getString("state_id", stateId);
        idType = extras.getString("id_type", idType);
        maxBarcodeScan = extras.getInt("maxBarcodeScan", maxBarcodeScan);

        labelShadeEnable = extras.getBoolean("labelShadeEnable", labelShadeEnable);
        captureButtonColor = extras.getString("idCaptureButtonColor", captureButtonColor);
        captureButtonAlpha = extras.getFloat("idCaptureButtonAlpha", captureButtonAlpha);

        maxMrzScanCount = extras.getInt("maxMRZScanCount", maxMrzScanCount);
        maxBarcodeScanCount = extras.getInt("maxBarcodeScanCount", maxBarcodeScanCount);
        maxMrzBarcodeScanCount = extras.getInt("maxMRZBarcodeScanCount", maxMrzBarcodeScanCount);

        // Must run before loadCaptureConfig, which copies alignMrzMsg into the capture config as
        // its instruction text.
        loadLabels();

        // Looks up a barcode template. When one is found, the static barcodeExtractData is reset
        // so data from an earlier screen is not reused, and barcode scanning is turned on.
        xsltFormat = GenerateXsltTask.getXsltNodeForBarcode(countryId, stateId, idType,
                GenerateXsltTask.convertImageType(imageType));
        if (xsltFormat != null) {
            GenerateXsltTask.barcodeExtractData = "";
            barcodeScanActive = true;
        }

        // Runs after the barcode lookup because it may turn barcodeScanActive into combined
        // barcode-MRZ mode, and it sets templateMode, which the next branch reads.
        captureConfig = loadCaptureConfig();

        // Both branches give the same pair, since the config's targetHeight and targetWidth are
        // copied from targetWidth and targetHeight the other way round; with defaults, numerator
        // 830 and denominator 1170.
        if (templateMode) {
            targetSize = new SessionContext();
            targetSize.denominator = captureConfig.targetHeight;
            targetSize.numerator = captureConfig.targetWidth;
        } else {
            targetSize = new SessionContext();
            targetSize.denominator = targetWidth;
            targetSize.numerator = targetHeight;
        }

        // Frees the pixels of a bitmap left in the static hand-off by an earlier capture;
        // finishWithImage stores the new one there.
        if (SkipImageProcessingActivity.previewBitmap != null) {
            if (!SkipImageProcessingActivity.previewBitmap.isRecycled()) {
                SkipImageProcessingActivity.previewBitmap.recycle();
            }
        }

        setupViews();
    }

    /**
     * Starts capture only when the camera permission is held; otherwise it asks for it, and
     * onRequestPermissionsResult continues the flow.
     */
    @Override
    protected void onResume() {
        super.onResume();

        /**
         * Check for the runtime camera permission
         */
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            /**
             * If the permission is not granted, request the permission
             */
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
        } else {
            /**
             * If the permission is granted already proceed with the flow
             */
            startCapture();
        }

    }

    /**
     * Handles request code 0 from onResume. Granted starts capture; denied reports
     * PERMISSION_NOT_GRANTED and finishes. An empty result array, as when the request is
     * interrupted, does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == 0) {
            if (grantResults.length > 0) {
                boolean permissionGranted =
                        grantResults[0] == PackageManager.PERMISSION_GRANTED;

                if (permissionGranted) {
                    /**
                     * If the permission is granted initialise the camera objects
                     */
                    startCapture();
                } else {
                    /**
                     * Send camera permission not granted result
                     */
                    sendResultStatus(ResponseStatusCode.PERMISSION_NOT_GRANTED);
                }
            }
        }
    }

    /**
     * Schedules a one-shot task on a background Timer thread; enableCaptureButton posts the view
     * change back to the UI thread.
     */
    private void scheduleCaptureTimeout() {
        try {
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    enableCaptureButton();
                }
            };
            captureTimeoutTimer = new Timer();
            captureTimeoutTimer.schedule(timerTask, captureTimeoutSeconds * 1000);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Creates and starts the detection thread and the camera. It returns early while an earlier
     * thread is alive, so a repeated onResume does not start a second consumer on frameBuffer.
     */
    private void startCapture() {
        if (captureThread != null && captureThread.isAlive()) {
            return;
        }
        // setupViews has usually scheduled the timer already; after onPause cancels it and sets it
        // to null, this schedules a new one on resume.
        if (!timeoutDisabled && captureTimeoutTimer == null) {
            scheduleCaptureTimeout();
        }
        // cropRect is null on the very first run; the frame processor later hands each new region
        // to the thread through setRegionOfInterest.
        captureThread = new DocumentDetectionThread(
                frameBuffer, this, cropRect,
                minFocusScore, captureTolerance,
                maxGlarePercent, barcodeScanActive,
                xsltFormat, maxBarcodeScan,
                templateMode, false,
                 maxMrzScanCount,barcodeMrzMode,
                false);

        captureThread.setPriority(Thread.MAX_PRIORITY);
        captureThread.start();
        // Set after start, so the thread sees the previous preview size, or 0, until these writes
        // land; onCanvasSizeFound writes them again when the size arrives.
        captureThread.frameHeight = this.previewHeight;
        captureThread.frameWidth = this.previewWidth;
        captureThread.rotated = false;

        try {
            int cameraId = CameraUtils2.findBackCamera();
            // OpenCV must load before any Mat is created, and the Mats must exist before frames
            // arrive, so the camera is built only after both succeed.
            if (cameraId > -1) {
                boolean ok = OpenCVLoader.initDebug();
                if (ok) {
                    previewMat = new Mat();
                    latestFrame = new Mat();
                    initCamera();
                }
            } else {
                Toast.makeText(this, getString(R.string.back_camera_not_found), Toast.LENGTH_LONG).show();
            }

            if (fotoapparat != null) {
                fotoapparat.start();
            }

        } catch (Throwable exc) {
            Logger2.error("SKIP_FOTO", "SkipImageProcessingFotoapparat.onResume exc : " + exc);
            Toast.makeText(this, getString(R.string.back_camera_not_found), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Stops the camera first, then releases the Mats it fills, then stops the detection thread and
     * waits for it. Each timer is cleaned up in its own try, so a failure in one block does not
     * skip the rest.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (fotoapparat != null) {
                fotoapparat.stop();
            }
            ImageUtils.releaseMat(previewMat);
            ImageUtils.releaseMat(hsv);
            ImageUtils.releaseMats(matList);
            ImageUtils.releaseMat(latestFrame);
            frameBuffer.clear();
            // Clearing running ends the thread's loop, and join blocks until it has exited, so no
            // frame is read from the cleared buffer afterwards.
            captureThread.running.set(false);
            captureThread.join();
        } catch (Throwable exc) {
            Logger2.error("SKIP_FOTO", "SkipImageProcessingFotoapparat.onPause exc : " + exc);
        }

        try {
            if (captureTimeoutTimer != null) {
                captureTimeoutTimer.cancel();
                // Set to null so that startCapture schedules a fresh timer on the next resume.
                captureTimeoutTimer = null;
            }
        } catch (Exception myTimer){
            Logger2.error("SKIP_FOTO", "SkipImageProcessingFotoapparat.onPause myTimer : " + myTimer);
        }

        try {
            if (barcodeTimer != null) {
                barcodeTimer.cancel();
            }
        } catch (Exception barcodeExtractionTimer){
            Logger2.error("SKIP_FOTO", "SkipImageProcessingFotoapparat.onPause barcodeExtractionTimer : " + barcodeExtractionTimer);
        }

        DeviceUtils.freeMemory();
    }

    /**
     * Back presses are ignored, so the exit buttons, which report IMAGE_NOT_CAPTURED, are the only
     * way to leave without a result.
     */
    @Override
    public void onBackPressed() {
        // The back button is ignored on this screen.
    }

    /**
     * Background barcode scan of one bitmap; the result goes only to the static
     * GenerateXsltTask.barcodeExtractData. With showDialog false it runs quietly for a preview
     * frame; with showDialog true it is the manual-capture path, which stops the camera, shows
     * progress and ends in finishWithImage with the same bitmap.
     */
    class BarcodeScanTask extends AsyncTask<String,Object,String> {
        private Bitmap bitmap;
        private boolean showDialog;

        public BarcodeScanTask(Bitmap bitmap,boolean showDialog) {
            this.bitmap = bitmap;
            this.showDialog = showDialog;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            barcodeTaskRunning = true;

            if (showDialog) {
                showProgress();
                try {
                    // The camera may already be stopped on this path; any exception from stopping
                    // it again is ignored.
                    fotoapparat.stop();
                } catch (Exception e) {

                }
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            GenerateXsltTask.scanAndStoreBarcodeData(bitmap,xsltFormat);
            Logger2.debug("SKIP_FOTO", "SkipImageProcessingFotoapparat BarcodeExtractionTask BARCODE data: " + GenerateXsltTask.barcodeExtractData);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // Cleared before any screen change so the frame processor may start the next
            // background scan.
            barcodeTaskRunning = false;
            if (showDialog) {
                dismissProgress();
                finishWithImage(bitmap);
            }
        }
    }

    /**
     * Fotoapparat calls process for each preview frame on its own worker thread, so every view
     * change below goes through runOnUiThread.
     */
    private class PreviewFrameProcessor implements FrameProcessor {
        @Override
        public void process(Frame frame) {
            if (resultSent) {
                return;
            }

            try {

                // cvtColor below fills previewMat again, so the previous frame's native memory is
                // released first.
                ImageUtils.releaseMat(previewMat);

                DeviceUtils.freeMemory();

                int frameType = CvType.CV_8UC1; // single channel Mat holding the YUV frame
                // NV21 stores a full-size luma plane followed by half-height interleaved chroma,
                // so a 1280x720 frame needs 1080 rows of 1280 single-byte columns.
                Mat yuv = new Mat(frame.getSize().height + (frame.getSize().height / 2),
                        frame.getSize().width, frameType);

                yuv.put(0, 0, frame.getImage());
                Imgproc.cvtColor(yuv, previewMat, Imgproc.COLOR_YUV2RGBA_NV21, 4);
                ImageUtils.releaseMat(yuv);

                // An empty conversion clears the drawn rectangles and skips scoring for this
                // frame.
                if (previewMat.empty()) {
                    Vector<Rect> rects = new Vector<>();
                    drawDetectedRects(rects, previewMat);
                    return;
                }

                // Throws ArithmeticException while the preview size is still 0; the exception is
                // caught below, the field stays null and the next frame tries again.
                if (cameraCropRect == null) {
                    cameraCropRect = computeCropRect(previewMat.width(), previewMat.height());
                }

                float aspectRatio = 1.0f;
                if (outlineExpanded) {
                    aspectRatio = aspectRatioFactor;
                }
                // Stores the current preview size and outline ratio whenever they differ from the
                // last-known values held in the fields.
                if (lastScreenWidth != previewWidth
                        || lastScreenHeight != previewHeight
                        || lastAspectRatio != aspectRatio) {
                    PreferenceUtils.setPreference(SkipImageProcessingFotoapparat.this, "CAMERA_WIDTH", "" + previewWidth);
                    PreferenceUtils.setPreference(SkipImageProcessingFotoapparat.this, "CAMERA_HEIGHT", "" + previewHeight);
                    PreferenceUtils.setPreference(SkipImageProcessingFotoapparat.this, "CAMERA_ASPECT_RATION", "" + aspectRatio);
                }

                ImageUtils.releaseMat(latestFrame);
                // tmp is a view into previewMat, which is released at the start of the next frame;
                // latestFrame gets an independent copy for the capture button.
                Mat tmp = previewMat.submat(cameraCropRect);
                latestFrame = tmp.clone();
                // The region of interest is inset symmetrically by the overlay percentages; a
                // 1000-pixel-wide frame with a left percentage of 10 gives x = 100 and a region
                // from 100 to 900.
                int x = (int) (tmp.width() * overlayView.getLeftPercentage() / 100.0f);
                int y = (int) (tmp.height() * overlayView.getTopPercentage() / 100.0f);
                Point p1 = new Point(x, y);
                Point p2 = new Point(tmp.width() - x, tmp.height() - y);
                cropRect = new Rect(p1, p2);
                captureThread.setRegionOfInterest(cropRect);
                // Manual mode skips scoring; only tmp needs releasing because the scoring Mats are
                // not yet created.
                if (timeoutDisabled) {
                    enableCaptureButton();
                    ImageUtils.releaseMat(tmp);
                    return;
                }


                Mat currentFrameLight = new Mat();
                Vector<Mat> currentFrameChannelsLight = new Vector<>();
                // Scoring runs on quarter-size copies. Light is
                // measured on the whole visible frame, while focus and glare are measured only
                // inside the region of interest. All three use the HSV value channel, index 2.
                Imgproc.resize(tmp, currentFrameLight, new Size(), 0.25, 0.25, Imgproc.INTER_LINEAR);
                // HSV_FULL spreads hue over 0 to 255. Only the value channel is used for the three
                // scores, and the RGBA to BGR step drops alpha before the conversion.
                Imgproc.cvtColor(currentFrameLight, currentFrameLight, Imgproc.COLOR_RGBA2BGR);
                Imgproc.cvtColor(currentFrameLight, currentFrameLight, Imgproc.COLOR_BGR2HSV_FULL);
                Core.split(currentFrameLight, currentFrameChannelsLight);

                // roi is a view into tmp, so it is released only after all work on tmp is done.
                Mat roi = tmp.submat(cropRect);
                Mat roi1 = new Mat();
                Vector<Mat> roi1ChannelsLight = new Vector<>();


                Imgproc.resize(roi, roi1, new Size(), 0.25, 0.25, Imgproc.INTER_LINEAR);
                Imgproc.cvtColor(roi1, roi1, Imgproc.COLOR_RGBA2BGR);
                Imgproc.cvtColor(roi1, roi1, Imgproc.COLOR_BGR2HSV_FULL);
                Core.split(roi1, roi1ChannelsLight);

                int lightVal = com.fenmevia.acquisitionapp.format.ImageUtils.meanBrightness(currentFrameChannelsLight.get(2));
                int focusVal = com.fenmevia.acquisitionapp.format.ImageUtils.measureEdgeStrength(roi1ChannelsLight.get(2));
                // Passing true makes measureGlare use the whole region as given, without another
                // template crop.
                double glareValue = measureGlare(roi1ChannelsLight.get(2), true, lightVal, focusVal);
                Logger2.debug("SKIP_FOTO", "Light Score: " + lightVal);
                Logger2.debug("SKIP_FOTO", "Focus Score: " + focusVal);
                Logger2.debug("SKIP_FOTO", "Glare% Score: " + glareValue);

                Log.d("SKIP_FOTO", "QUAD :::  Focus Score: " + focusVal);

                showScoreText(lightVal, focusVal, glareValue);
                // Checks run in a fixed order and only the first failure is shown: with light 70
                // and focus 10 against the defaults 60 and 15, the message is out of focus. Only
                // frames that pass all three checks reach the buffer or the barcode scan.
                if (lightVal <= minLightScore) {
                    showStatusMessage(tooDarkMsg);
                } else if (focusVal <= minFocusScore) {
                    showStatusMessage(outOfFocusMsg);
                } else if (glareValue > maxGlarePercent) {
                    showStatusMessage(tooMuchGlareMsg);
                } else {
                    showStatusMessage(alignDocumentMsg);
                    if (barcodeScanActive && barcodeScanEnabled && (!barcodeTaskRunning)) {
                        // The scan uses the full raw preview frame converted straight from YUV,
                        // not the cropped region.
                        lastFrameBitmap = com.fenmevia.acquisitionapp.format.ImageUtils.yuvFrameToBitmap(frame);
                        // Once data is present, each further scan adds one; the fifth resets the
                        // data so it must be found again by a later scan.
                        if (barcodeRetryCount == 5){
                            Logger2.debug("SKIP_FOTO", "SkipImageProcessingFotoapparat BARCODE : RESET THE PREVIOUS RESULT");
                            GenerateXsltTask.barcodeExtractData = "";
                            barcodeRetryCount = 0;
                        }
                        if (!StringUtils2.isEmpty(GenerateXsltTask.barcodeExtractData)){
                            barcodeRetryCount++;
                        }
                        // Set here as well as in onPreExecute, so the next frame sees a task in
                        // progress as soon as this one is started.
                        barcodeTaskRunning = true;
                        new BarcodeScanTask(lastFrameBitmap,false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,new String[0]);
                    }

                    // After onFinalFrame has started the barcode wait, the first frame that finds
                    // barcode data cancels the ten-second timer and delivers the held frame at
                    // once. resultSent then stops further frames.
                    if (resultReady) {
                        if (!StringUtils2.isEmpty(GenerateXsltTask.barcodeExtractData)) {
                            try {
                                barcodeTimer.cancel();
                            } catch (Exception barcordeTimer) {

                            }
                            onFrame(pendingMat,pendingResult);
                        }
                    } else {
                        // The buffer takes clones because tmp and currentFrameLight are released
                        // just below; the clones become the consumer's to free.
                        frameBuffer.add(new CapturedImage2(tmp.clone(),
                                currentFrameLight.clone(), focusVal, lightVal, glareValue));
                    }
                }

                ImageUtils.releaseMat(currentFrameLight);
                ImageUtils.releaseMats(currentFrameChannelsLight);
                ImageUtils.releaseMat(tmp);
                ImageUtils.releaseMat(roi1);
                ImageUtils.releaseMats(roi1ChannelsLight);
                ImageUtils.releaseMat(roi);
                // Draws whatever rectangles the detection thread found last, even when this frame
                // failed a check.
                Vector<Rect> rects = captureThread.getLastResults();
                drawDetectedRects(rects, null);

            }catch (CvException cv) {
                Logger2.error("SKIP_FOTO", "SkipImageProcessingFotoapparat.processFrame exc : " + cv);
            } catch (Exception exc) {
                Logger2.error("SKIP_FOTO", "SkipImageProcessingFotoapparat.processFrame exc : " + exc);
            }
        }
    }

    /**
     * Finds the views, picks which labels and title image to use from the SDK alignment settings
     * and the orientation, and applies colours, fonts and sizes. It also wires the exit, resize
     * and capture buttons. The alignment blocks assume a value of Top, Center or Bottom, because
     * titleImageView, activeTitleText and secondaryHintText are assigned only there and are used
     * without a null check further down.
     */
    private void setupViews() {
        cameraView = (CameraView) findViewById(R.id.camera_view);
        previewImageView = (ImageView) findViewById(R.id.camera_preview_image);
        overlayView = (OverlayView) findViewById(R.id.overlay_view);
        overlayView.setOnCanvasSizeFound(this);

        hintTextView = (TextView) findViewById(R.id.center_textview_1);
        ImageView titleImageViewHeader = (ImageView) findViewById(R.id.page_title_image_header);
        ImageView titleImageViewHeader1 = (ImageView) findViewById(R.id.page_title_image_header1);
        ImageView titleImageViewHeader2 = (ImageView) findViewById(R.id.page_title_image_header2);
        ImageView titleImageViewHeaderPortrait1 = (ImageView) findViewById(R.id.portrait_page_title_image_header1);
        ImageView titleImageViewHeaderPortrait2 = (ImageView) findViewById(R.id.portrait_page_title_image_header2);
        centerTextView2 = (TextView) findViewById(R.id.center_textview_2);
        landscapeBottomText1 = (TextView) findViewById(R.id.bottom_landscape_txtview_1);
        portraitBottomText1 = (TextView) findViewById(R.id.bottom_portrait_textview1);
        portraitCenterText = (TextView) findViewById(R.id.center_portrait_textview1);
        portraitBottomText2 = (TextView) findViewById(R.id.bottom_portrait_textview2);
        portraitHeaderText2 = (TextView) findViewById(R.id.header_portrait_textview2);
        titleText = (TextView) findViewById(R.id.header_portrait_textview1);
        landscapeBottomText2 = (TextView) findViewById(R.id.bottom_landscape_txtview_2);
        landscapeHeaderText = (TextView) findViewById(R.id.header_landscape_textview2);
        TextView poweredByPortrait = (TextView) findViewById(R.id.powered_by_label_portrait);
        TextView poweredByLandscape = (TextView) findViewById(R.id.powered_by_label_landscape);
        resizeButton = (ImageButton) findViewById(R.id.resize_outline_window_button);
        // The resize button is always hidden here, though its listener and icon are still set up
        // below.
        resizeButton.setVisibility(View.GONE);
        if (portraitMode) {
            poweredByPortrait.setVisibility(View.VISIBLE);
        } else {
            poweredByLandscape.setVisibility(View.VISIBLE);
        }

        exitButton = (ImageButton) findViewById(R.id.exit);
        exitPortraitButton = (ImageButton) findViewById(R.id.exit_portrait);
        processingLayout = findViewById(R.id.processingDocumentLayout);



        // Portrait and landscape use different exit buttons, status labels and title labels, and
        // later code writes to whichever view was picked here.
        if (portraitMode) {
            exitButton.setVisibility(View.GONE);
            exitPortraitButton.setVisibility(View.VISIBLE);
            statusText = (TextView) findViewById(R.id.bottom_portrait_textview3);
        } else {
            exitButton.setVisibility(View.VISIBLE);
            exitPortraitButton.setVisibility(View.GONE);
            statusText = (TextView) findViewById(R.id.bottom_landscape_txtview_3);
            titleText = (TextView) findViewById(R.id.header_landscape_textview1);
        }

        progressDialog = new ProgressDialog(this);
        progressDialog.getWindow().
                setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);

        // In portrait the title bitmap is rotated by 270 degrees for the Top and Bottom slots; the
        // Center slot rotates the ImageView itself instead.
        if (ImageProcessingSDK.idTitleImgMsgAlignment.equalsIgnoreCase("Top")) {
            Bitmap dd = null;
            if (portraitMode) {
                if(ImageProcessingSDK.getTitleImageCaptureBitmap() != null)
                dd = BitmapUtils.rotate(ImageProcessingSDK.getTitleImageCaptureBitmap(), 270);
                    titleImageView = titleImageViewHeaderPortrait1;
            } else {
                dd = ImageProcessingSDK.getTitleImageCaptureBitmap();
                titleImageView = titleImageViewHeader;
            }
            if (dd != null)
                titleImageView.setImageBitmap(dd);
        }
        if (ImageProcessingSDK.idTitleImgMsgAlignment.equalsIgnoreCase("Center")) {
            titleImageView = titleImageViewHeader1;
            if (portraitMode) {
                titleImageView.setRotation(270);
            }
            if(ImageProcessingSDK.getTitleImageCaptureBitmap() != null)
                titleImageView.setImageBitmap(ImageProcessingSDK.getTitleImageCaptureBitmap());
        }

        if (ImageProcessingSDK.idTitleImgMsgAlignment.equalsIgnoreCase("Bottom")) {
            Bitmap dd= null;
            if (portraitMode) {
                if(ImageProcessingSDK.getTitleImageCaptureBitmap() != null)
                dd = BitmapUtils.rotate(ImageProcessingSDK.getTitleImageCaptureBitmap(), 270);
                titleImageView = titleImageViewHeaderPortrait2;
            } else {
                dd = ImageProcessingSDK.getTitleImageCaptureBitmap();
                titleImageView = titleImageViewHeader2;
            }

            if(dd!=null)
                titleImageView.setImageBitmap(dd);
        }

        if (ImageProcessingSDK.idTitleAlignment.equalsIgnoreCase("Top")) {
            titleText = titleText;
            activeTitleText = titleText;
        }

        if (ImageProcessingSDK.idTitleAlignment.equalsIgnoreCase("Center")) {
            titleText = portraitCenterText;
            activeTitleText = centerTextView2;
        }

        if (ImageProcessingSDK.idTitleAlignment.equalsIgnoreCase("Bottom")) {
            titleText = portraitBottomText1;
            activeTitleText = landscapeBottomText1;
        }
        Typeface headerTf = FontUtils.getTypeface(headerTypefaceType);
        titleText.setTypeface(headerTf, headerTypefaceStyle);
        activeTitleText.setTypeface(headerTf, headerTypefaceStyle);

        // Center keeps the center hint label found at the start of this method for both
        // orientations.
        if (ImageProcessingSDK.idHintMsgAlignment.equalsIgnoreCase("Top")) {
            hintTextView = portraitHeaderText2;
            secondaryHintText = landscapeHeaderText;
        }

        if (ImageProcessingSDK.idHintMsgAlignment.equalsIgnoreCase("Center")) {
            secondaryHintText = hintTextView;
        }

        if (ImageProcessingSDK.idHintMsgAlignment.equalsIgnoreCase("Bottom")) {
            hintTextView = portraitBottomText2;
            secondaryHintText = landscapeBottomText2;
        }
        Typeface tf = FontUtils.getTypeface(typefaceType);
        hintTextView.setTypeface(tf, typefaceStyle);
        secondaryHintText.setTypeface(tf, typefaceStyle);

        // The light, focus and glare score line is shown only in SDK debug mode.
        if(!ImageProcessingSDK.isEnableDebug()){
            statusText.setVisibility(View.GONE);
        }

        // Both exit buttons report IMAGE_NOT_CAPTURED; sendResultStatus then finishes the
        // activity.
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendResultStatus(ResponseStatusCode.IMAGE_NOT_CAPTURED);
            }
        });
        exitPortraitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendResultStatus(ResponseStatusCode.IMAGE_NOT_CAPTURED);
            }
        });

        outlineExpanded = PreferenceUtils.getPreference(this,
                "ID_CAPTURE_OUTLINE_SIZE", outlineExpanded);
        resizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outlineExpanded = !outlineExpanded;
                PreferenceUtils.setPreference(SkipImageProcessingFotoapparat.this,
                        "ID_CAPTURE_OUTLINE_SIZE", outlineExpanded);

                updateExpandIcon();
            }
        });

        captureButton = (ImageButton) findViewById(R.id.capture_btn);
        // Manual capture. It stops the detection loop, then takes the region of interest from
        // latestFrame, rotates it in portrait and sends it with "N" in the config JSON. If
        // latestFrame is empty or the crop throws, it takes a full-resolution photo instead.
        captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden first so the button cannot be pressed twice; it becomes visible again
                // only when the photo path fails.
                captureButton.setVisibility(View.GONE);
                try {
                    captureThread.running.set(false);

                    boolean proceed = false;

                    try {
                        if (!latestFrame.empty()) {
                            Mat tmp = latestFrame.submat(cropRect);
                            Bitmap bitmap = com.fenmevia.acquisitionapp.format.ImageUtils.matToBitmap(tmp);
                            if (portraitMode) {
                                bitmap = BitmapUtils.rotate(bitmap, 90);
                            }
                            imageConfigJson = ImagePreviewActivity.buildAdditionalDataJson(
                                    null, null, null, "N",
                                    String.valueOf(DeviceUtils.getElapsedTime()));
                            sendBitmapResult(bitmap,true);
                        } else {
                            proceed = true;
                        }
                    } catch (CvException cve) {
                        Logger2.debug("SKIP_FOTO", "captureButton exc: " + cve);
                        proceed = true;
                    }

                    // Photo fallback. The preview stops after takePicture, and the result comes
                    // back asynchronously through whenDone.
                    if (proceed) {

                        showProgress();
                        final PhotoResult result = fotoapparat.takePicture();
                        fotoapparat.stop();

                        result.toBitmap()
                                .whenDone(new WhenDoneListener<BitmapPhoto>() {
                                    @Override
                                    public void whenDone(BitmapPhoto bitmapPhoto) {

                                        if (bitmapPhoto != null && bitmapPhoto.bitmap != null) {
                                            Bitmap source = bitmapPhoto.bitmap;

                                            // The photo goes through compressToSizeLimit with
                                            // ImageUtils.glareThreshold and is decoded back, so
                                            // later steps work on the size-limited image.
                                            Bitmap notResized = com.fenmevia.acquisitionapp.format.ImageUtils.base64ToBitmap(com.fenmevia.acquisitionapp.format.ImageUtils.compressToSizeLimit(SkipImageProcessingFotoapparat.this,
                                                    source, com.fenmevia.acquisitionapp.format.ImageUtils.glareThreshold));

                                            // The centred template rectangle is cut from the
                                            // photo, and the crop is scaled to numerator by
                                            // denominator pixels, which is 830 by 1170 with the
                                            // defaults.
                                            Rect rect = computeTemplateRect(
                                                    notResized.getWidth(),
                                                    notResized.getHeight(), targetSize);
                                            Bitmap croppedBitmap = Bitmap.createBitmap(notResized, rect.x, rect.y, rect.width, rect.height);
                                            Bitmap scaledBitmap = Bitmap.createScaledBitmap(croppedBitmap, targetSize.numerator, targetSize.denominator, true);

                                            imageConfigJson = ImagePreviewActivity.buildAdditionalDataJson(
                                                    null, null, null, "N",
                                                    String.valueOf(DeviceUtils.getElapsedTime()));
                                            sendBitmapResult(scaledBitmap,true);
                                            dismissProgress();
                                        } else {
                                            // On failure the camera restarts and the button comes
                                            // back, so the user can try again.
                                            dismissProgress();
                                            Toast.makeText(SkipImageProcessingFotoapparat.this, R.string.unable_to_capture_image, Toast.LENGTH_LONG).show();
                                            fotoapparat.start();
                                            captureButton.setVisibility(View.VISIBLE);
                                        }
                                        dismissProgress();
                                    }
                                });
                    }
                } catch (Exception e) {
                    Log.d("SKIP_FOTO", "" + e);
                    Toast.makeText(SkipImageProcessingFotoapparat.this, getString(R.string.unable_to_capture_image), Toast.LENGTH_LONG).show();
                }
            }
        });

        // Starts the manual-capture timeout from view setup; startCapture sees the timer set and
        // does not schedule a second one.
        if (!timeoutDisabled) {
            scheduleCaptureTimeout();
        }

        int cameraId = CameraUtils2.findBackCamera();
        if (cameraId > -1) {
            OpenCVLoader.initDebug();
        } else {
            Toast.makeText(this, getString(R.string.back_camera_not_found), Toast.LENGTH_LONG).show();
        }

        // Each colour is parsed separately, so one bad value affects only its own element; a
        // colour that fails to parse stays 0 before its alpha is applied.
        int idOutlineColorInt = 0;
        try {
            if (!StringUtils2.isEmpty(idOutlineColor)) {
                idOutlineColorInt = Color.parseColor("#" + idOutlineColor);
            }
        } catch (Exception exc) {
            Logger2.debug("SKIP_FOTO", "Unable to parse face_outline_color " + exc);
        }

        int detectedIdOutlineColorInt = 0;
        try {
            if (!StringUtils2.isEmpty(detectedIdOutlineColor)) {
                detectedIdOutlineColorInt = Color.parseColor("#" + detectedIdOutlineColor);
            }
        } catch (Exception exc) {
            Logger2.debug("SKIP_FOTO", "Unable to parse detected_id_outline_color " + exc);
        }

        int idOutsideOutlineColorInt = 0;
        try {
            if (!StringUtils2.isEmpty(idOutsideOutlineColor)) {
                idOutsideOutlineColorInt = Color.parseColor("#" + idOutsideOutlineColor);
            }
        } catch (Exception exc) {
            Logger2.debug("SKIP_FOTO", "Unable to parse id_outside_outline_color " + exc);
        }

        try {
            if (!StringUtils2.isEmpty(detectedIdOutsideOutlineColor)) {
                detectedOutsideColor = Color.parseColor("#" + detectedIdOutsideOutlineColor);
            }
        } catch (Exception exc) {
            Logger2.debug("SKIP_FOTO", "Unable to parse id_outside_outline_color " + exc);
        }

        int backButtonColorInt = 0;
        try {
            if (!StringUtils2.isEmpty(backButtonColor)) {
                backButtonColorInt = Color.parseColor("#" + backButtonColor);
            }
        } catch (Exception exc) {
            Logger2.debug("SKIP_FOTO", "Unable to parse back_button_color " + exc);
        }

        int textLabelColorInt = 0;
        try {
            if (!StringUtils2.isEmpty(textLabelColor)) {
                textLabelColorInt = Color.parseColor("#" + textLabelColor);
            }
        } catch (Exception exc) {
            Logger2.debug("SKIP_FOTO", "Unable to parse text_label_color " + exc);
        }

        int headerTextColorInt = 0;
        try {
            if (!StringUtils2.isEmpty(headerTextColor)) {
                headerTextColorInt = Color.parseColor("#" + headerTextColor);
            }
        } catch (Exception exc) {
            Logger2.debug("SKIP_FOTO", "Unable to parse text_label_color " + exc);
        }

        int captureButtonColorInt = 0;
        try {
            if (!StringUtils2.isEmpty(captureButtonColor)) {
                captureButtonColorInt = Color.parseColor("#" + captureButtonColor);
            }
        } catch (Exception exc) {
            Logger2.debug("SKIP_FOTO", "Unable to parse capture_button_color " + exc);
        }

        // Only "Thick", in any letter case, gives a 20-pixel border; any other value gives 10.
        try {
            if(!idCaptureBorder.equalsIgnoreCase("Thick")){
                borderWidth = 10.0f;
            }else{
                borderWidth = 20.0f;
            }
        } catch (Exception exc) {
            Logger2.debug("SKIP_FOTO", "Unable to get Border Type " + exc);
        }

        // Corner paint draws the idle outline, side paint the outline once a document is found,
        // and background paint the area outside the outline.
        overlayView.cornerPaint.setColor(idOutlineColorInt);
        overlayView.cornerPaint.setAlpha((int) (255 * idOutlineAlpha));

        overlayView.sidePaint.setColor(detectedIdOutlineColorInt);
        overlayView.sidePaint.setAlpha((int) (255 * detectedIdOutlineAlpha));

        overlayView.backgroundPaint.setColor(idOutsideOutlineColorInt);
        overlayView.backgroundPaint.setAlpha((int) (255 * idOutsideOutlineAlpha));

        overlayView.drawFrame = false;
        overlayView.strokeWidth = borderWidth;

        // In MRZ modes the overlay draws guide lines at the crop band percentages, for example 72
        // and 100 for passports.
        if ((templateMode) || (barcodeMrzMode)) {
            overlayView.showGuideLines = true;
            overlayView.guideLine1Percent = captureConfig.cropStartPercent;
            overlayView.guideLine2Percent = captureConfig.cropEndPercent;
        }

        exitButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.back_cancel_arrow));
        exitButton.setColorFilter(backButtonColorInt);
        exitButton.setAlpha(backButtonAlpha);

        exitPortraitButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.back_cancel_arrow_portrait));
        exitPortraitButton.setColorFilter(backButtonColorInt);
        exitPortraitButton.setAlpha(backButtonAlpha);

        captureButton.setColorFilter(captureButtonColorInt);
        captureButton.setAlpha(captureButtonAlpha);

        updateExpandIcon();
        resizeButton.setColorFilter(idOutlineColorInt);
        resizeButton.setAlpha(idOutlineAlpha);

        titleText.setTextColor(headerTextColorInt);
        titleText.setAlpha(headerTextAlpha);

        activeTitleText.setTextColor(headerTextColorInt);
        activeTitleText.setAlpha(headerTextAlpha);

        hintTextView.setTextColor(textLabelColorInt);
        hintTextView.setAlpha(textLabelAlpha);

        secondaryHintText.setTextColor(textLabelColorInt);
        secondaryHintText.setAlpha(textLabelAlpha);

        if (!labelShadeEnable) {
            titleText.setShadowLayer(0, 0, 0, 0);
            activeTitleText.setShadowLayer(0, 0, 0, 0);
            hintTextView.setShadowLayer(0, 0, 0, 0);
            secondaryHintText.setShadowLayer(0, 0, 0, 0);

        }

        // These sizes are parsed with Float.valueOf, so a non-numeric value throws from onCreate.
        if (!StringUtils2.isEmpty(headerTextSize)) {
            titleText.setTextSize(Float.valueOf(headerTextSize));
            activeTitleText.setTextSize(Float.valueOf(headerTextSize));

        }

        if (!StringUtils2.isEmpty(textSize)) {
            hintTextView.setTextSize(Float.valueOf(textSize));
            secondaryHintText.setTextSize(Float.valueOf(textSize));

        }

        // The page title goes to the label that belongs to the current orientation.
        if (portraitMode) {
            titleText.setText(pageTitle);
        } else {
            activeTitleText.setText(pageTitle);
        }

        // A hide flag hides both labels of a pair; without it both become visible only when
        // neither of them is visible yet.
        if (ImageProcessingSDK.hideIdCaptureTitle) {
            titleText.setVisibility(View.GONE);
            activeTitleText.setVisibility(View.GONE);

        } else if ((titleText.getVisibility() != View.VISIBLE) && (activeTitleText.getVisibility() != View.VISIBLE )) {
            titleText.setVisibility(View.VISIBLE);
            activeTitleText.setVisibility(View.VISIBLE);
        }

        if (ImageProcessingSDK.hideIdCaptureHintMsg) {
            hintTextView.setVisibility(View.GONE);
            secondaryHintText.setVisibility(View.GONE);


        } else if ((hintTextView.getVisibility() != View.VISIBLE) && (secondaryHintText.getVisibility() != View.VISIBLE )) {
            hintTextView.setVisibility(View.VISIBLE);
            secondaryHintText.setVisibility(View.VISIBLE);
        }

        if (ImageProcessingSDK.hideIdCaptureTitleImg) {
            titleImageView.setVisibility(View.GONE);

        } else if (titleImageView.getVisibility() != View.VISIBLE) {
            titleImageView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Shows the expand icon while the outline is expanded and the compress icon otherwise, always
     * on a transparent background.
     */
    private void updateExpandIcon() {
        if (outlineExpanded) {
            resizeButton.setBackgroundColor(Color.TRANSPARENT);
            resizeButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.expand));
        } else {
            resizeButton.setBackgroundColor(Color.TRANSPARENT);
            resizeButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.compress));
        }
    }

    private void initCamera() {

        fotoapparat = buildFotoapparat();

    }


    /**
     * Builds the camera for the back lens at a standard aspect ratio. The highest resolution is
     * used when DeviceUtils.getMemorySize() is above 1024, the lowest otherwise. Focus modes are
     * tried in the order listed. Every preview frame goes to PreviewFrameProcessor, and camera
     * errors are shown as a toast.
     */
    private Fotoapparat buildFotoapparat() {
        return Fotoapparat
                .with(this)
                .into(cameraView)
                .previewScaleType(ScaleType.CenterCrop)
                .photoResolution(standardRatio(
                        DeviceUtils.getMemorySize() > 1024 ?
                                highestResolution() : lowestResolution()
                ))
                .lensPosition(back())
                .focusMode(firstAvailable(
                        continuousFocusVideo(),
                        autoFocus(),
                        fixed()
                ))
                .sensorSensitivity(CameraUtils2.orientationFixed ?
                        highestSensorSensitivity() :
                        lowestSensorSensitivity())
                .frameProcessor(new PreviewFrameProcessor())
                .logger(loggers(
                        logcat(),
                        fileLogger(this)
                ))
                .cameraErrorCallback(new CameraErrorListener() {
                    @Override
                    public void onError(CameraException e) {
                        Toast.makeText(SkipImageProcessingFotoapparat.this, e.toString(), Toast.LENGTH_LONG).show();
                    }
                })
                .build();
    }

    /**
     * Posts the rectangles to the overlay on the UI thread, since callers run on the camera frame
     * thread.
     */
    private void drawDetectedRects(final Vector<Rect> rects, final Mat previewMat) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                overlayView.detectedRects = rects;
                overlayView.invalidate();
            }
        });
    }

    /**
     * Skipped while resultReady is set, so the button does not reappear during the wait for
     * barcode data.
     */
    private void enableCaptureButton() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!resultReady) {
                    captureButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Final step for an automatic capture, called by the detection thread, by the barcode timer or
     * by the frame processor. It records the scores with "Y" in the config JSON, builds the
     * size-limited bitmap and rotates it 90 degrees in portrait. It then either runs MRZ OCR on a
     * cropped band or sends the bitmap on. On an exception it clears resultSent and the found
     * state so scanning resumes.
     */
    @Override
    public void onFrame(Mat mat, CapturedImage2 result) {
        Log.d("SDK", ":::::::::::::::sendSuccessResult");
        try {
            // The pattern has no integer digit, so a glare of 3.456 becomes "3.46" and 0.5 becomes
            // ".50".
            DecimalFormat decimalFormat = new DecimalFormat("#.00");
            final String glarePercentage = decimalFormat.format(result.glareScore);

            imageConfigJson = ImagePreviewActivity.buildAdditionalDataJson(
                    String.valueOf(result.lightScore),
                    String.valueOf(result.focusScore),
                    glarePercentage, "Y",
                    String.valueOf(DeviceUtils.getElapsedTime()));
            resultSent = true;

            Bitmap bitmap = com.fenmevia.acquisitionapp.format.ImageUtils.matToBitmap(mat);
            Bitmap notResized = com.fenmevia.acquisitionapp.format.ImageUtils.base64ToBitmap(com.fenmevia.acquisitionapp.format.ImageUtils.compressToSizeLimit(SkipImageProcessingFotoapparat.this,
                    bitmap, com.fenmevia.acquisitionapp.format.ImageUtils.glareThreshold));
            if (portraitMode) {
                notResized = com.fenmevia.acquisitionapp.format.ImageUtils.rotateBitmap(notResized,90);
            }

            // OCR runs only in a template mode with a matching template while mrzScanCount is at
            // most maxMrzScanCount; with the default 15, a count of 16 sends the bitmap on without
            // OCR.
            boolean scanMrz = ((templateMode) || (barcodeMrzMode))
                    && ((captureConfig.passportTemplate) || (captureConfig.genericTemplate)) && (mrzScanCount <= maxMrzScanCount);
            // Set after OCR has already succeeded in combined mode; it is cleared here and this
            // frame skips OCR, so the barcode round ends in sendBitmapResult.
            if (SkipImageProcessingPortraitActivity.awaitingBarcodeRetry) {
                SkipImageProcessingPortraitActivity.awaitingBarcodeRetry = false;
                scanMrz = false;
            }

            if (scanMrz) {
                // The band is cut as columns after a 270-degree rotation: for a 1000-pixel-wide
                // image and the passport band of 72 to 100, the Rect starts at column 720 and is
                // 280 wide. The crop is then rotated back by 90 degrees for OCR.
                Bitmap cropedBitmap = ImageUtils.rotateBitmap(notResized, 270);
                Mat matSource = new Mat();
                Utils.bitmapToMat(cropedBitmap, matSource);
                int imgWidth = matSource.width();
                int imgHeight = matSource.height();
                int colStart = (int) ((captureConfig.cropStartPercent / 100.0f) * imgWidth);
                int colEnd = (int) ((imgWidth * (captureConfig.cropEndPercent - captureConfig.cropStartPercent)) / 100.0f);
                Mat cropped = new Mat(matSource, new Rect(colStart, 0, colEnd, imgHeight));
                Bitmap bitmap2 = com.fenmevia.acquisitionapp.format.ImageUtils.matToBitmap(cropped);
                bitmap2 = ImageUtils.rotateBitmap(bitmap2, 90);

                recognizeText(bitmap2,notResized, false,false);
            } else {
                sendBitmapResult(notResized,false);
            }
        } catch (Exception e) {
            Log.d("SDK", ":::::::::::::::sendSuccessResult Exception ::: " + e);
            Log.d("SDK", ":::::::::::::::sendSuccessResult Exception occurred continuing process");
            resultSent = false;
            onDocumentFound(false);
        }
    }


    /**
     * Reports a cancel or a permission denial with an empty data map and then finishes. It uses
     * the SDK's image processing listener when one is set, and otherwise casts the generic SDK
     * listener to the interface that matches the image type. Only IMAGE_NOT_CAPTURED and
     * PERMISSION_NOT_GRANTED are reported, and an image type outside the listed ones reports
     * nothing; the activity still finishes in every case.
     */
    public void sendResultStatus(final ResponseStatusCode statusCode) {
        // Set first so that frames arriving while the activity finishes are ignored.
        resultSent = true;
        if (ImageProcessingSDK.getInstance() != null &&
                ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (statusCode == ResponseStatusCode.IMAGE_NOT_CAPTURED) {
                        HashMap<String, String> imageData = new HashMap<>();
                        if (imageType.equals(ImageType.POA_IMAGE.toString()))
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureProofOfAddressResultAvailable(imageData, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        else if (imageType.equals(ImageType.BANK_STATEMENT.toString()))
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureBankStatementResultAvailable(imageData, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        else if (imageType.equals(ImageType.BIRTH_CERTIFICATE.toString()))
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureBirthCertificateResultAvailable(imageData, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        else if (imageType.equals(ImageType.FRONT.toString()) || imageType.equals(ImageType.BACK.toString()))
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onAutoImageCaptureResultAvailable(imageData, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        else if (imageType.equals(ImageType.FRONT_SECONDARY.toString()) || imageType.equals(ImageType.BACK_SECONDARY.toString()))
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onAutoImageCaptureResultAvailable(imageData, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        else if (imageType.equals(ImageType.GENERIC_DOCUMENT.toString()))
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureGenericDocumentResultAvailable(imageData, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        else if (imageType.equals(ImageType.SNIPPET_CAPTURE.toString()))
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onSnippetImageCaptureResultAvailable(imageData, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                    } else if (statusCode == ResponseStatusCode.PERMISSION_NOT_GRANTED) {
                        HashMap<String, String> imageData = new HashMap<>();
                        if (imageType.equals(ImageType.POA_IMAGE.toString()))
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureProofOfAddressResultAvailable(imageData, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
                        else if (imageType.equals(ImageType.BANK_STATEMENT.toString()))
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureBankStatementResultAvailable(imageData, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
                        else if (imageType.equals(ImageType.BIRTH_CERTIFICATE.toString()))
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureBirthCertificateResultAvailable(imageData, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
                        else if (imageType.equals(ImageType.FRONT.toString()) || imageType.equals(ImageType.BACK.toString()))
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onAutoImageCaptureResultAvailable(imageData, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
                        else if (imageType.equals(ImageType.FRONT_SECONDARY.toString()) || imageType.equals(ImageType.BACK_SECONDARY.toString()))
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onAutoImageCaptureResultAvailable(imageData, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
                        else if (imageType.equals(ImageType.GENERIC_DOCUMENT.toString()))
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureGenericDocumentResultAvailable(imageData, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
                        else if (imageType.equals(ImageType.SNIPPET_CAPTURE.toString()))
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onSnippetImageCaptureResultAvailable(imageData, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
                    }
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (statusCode == ResponseStatusCode.IMAGE_NOT_CAPTURED) {
                        HashMap<String, String> imageData = new HashMap<>();
                        if (imageType.equals(ImageType.POA_IMAGE.toString()))
                            ((ProofOfAddressResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureProofOfAddressResultAvailable(imageData, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        else if (imageType.equals(ImageType.BANK_STATEMENT.toString()))
                            ((BankStatementResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureBankStatementResultAvailable(imageData, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        else if (imageType.equals(ImageType.BIRTH_CERTIFICATE.toString()))
                            ((BirthCertificateResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureBirthCertificateResultAvailable(imageData, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        else if (imageType.equals(ImageType.FRONT.toString()) || imageType.equals(ImageType.BACK.toString()))
                            ((AutoImageCaptureListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onAutoImageCaptureResultAvailable(imageData, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        else if (imageType.equals(ImageType.FRONT_SECONDARY.toString()) || imageType.equals(ImageType.BACK_SECONDARY.toString()))
                            ((AutoImageCaptureListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onAutoImageCaptureResultAvailable(imageData, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        else if (imageType.equals(ImageType.GENERIC_DOCUMENT.toString()))
                            ((GenericDocumentResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureGenericDocumentResultAvailable(imageData, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        else if (imageType.equals(ImageType.SNIPPET_CAPTURE.toString()))
                            ((SnippetCaptureResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onSnippetImageCaptureResultAvailable(imageData, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                    } else if (statusCode == ResponseStatusCode.PERMISSION_NOT_GRANTED) {
                        HashMap<String, String> imageData = new HashMap<>();
                        if (imageType.equals(ImageType.POA_IMAGE.toString()))
                            ((ProofOfAddressResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureProofOfAddressResultAvailable(imageData, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
                        else if (imageType.equals(ImageType.BANK_STATEMENT.toString()))
                            ((BankStatementResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureBankStatementResultAvailable(imageData, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
                        else if (imageType.equals(ImageType.BIRTH_CERTIFICATE.toString()))
                            ((BirthCertificateResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureBirthCertificateResultAvailable(imageData, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
                        else if (imageType.equals(ImageType.FRONT.toString()) || imageType.equals(ImageType.BACK.toString()))
                            ((AutoImageCaptureListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onAutoImageCaptureResultAvailable(imageData, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
                        else if (imageType.equals(ImageType.FRONT_SECONDARY.toString()) || imageType.equals(ImageType.BACK_SECONDARY.toString()))
                            ((AutoImageCaptureListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onAutoImageCaptureResultAvailable(imageData, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
                        else if (imageType.equals(ImageType.GENERIC_DOCUMENT.toString()))
                            ((GenericDocumentResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureGenericDocumentResultAvailable(imageData, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
                        else if (imageType.equals(ImageType.SNIPPET_CAPTURE.toString()))
                            ((SnippetCaptureResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onSnippetImageCaptureResultAvailable(imageData, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
                    }
                }
            });
        }

        finish();
    }

    /**
     * Routes a captured bitmap. Snippet captures go to SnippetCaptureActivity. Manual barcode
     * captures get a barcode scan with a progress dialog. Manual template or combined captures get
     * MRZ OCR treated as final. Everything else, including automatic frames that onFrame did not
     * send to OCR, goes to finishWithImage.
     */
    private void sendBitmapResult(Bitmap bitmap,boolean manualCapture) {
        if (imageType.equals(ImageType.SNIPPET_CAPTURE.toString())) {
            Mat source = new Mat();
            Utils.bitmapToMat(bitmap, source);
            Bitmap snippetBitmap = com.fenmevia.acquisitionapp.format.ImageUtils.matToBitmap(source);
            // The snippet image is stored as base64 with line breaks removed, and earlier snippet
            // data is cleared before the snippet screen starts with the same bundle.
            SessionData.setSecureDetail(com.fenmevia.acquisitionapp.format.ImageUtils.stripLineBreaks(com.fenmevia.acquisitionapp.format.ImageUtils.bitmapToBase64(snippetBitmap)));
            // Clear old snippet data, if any
            ImageProcessingSDK.getInstance();
            ImageProcessingSDK.clearSnippetData();

            Intent snippetIntent = new Intent(SkipImageProcessingFotoapparat.this, SnippetCaptureActivity.class);
            snippetIntent.putExtra("SKIP_IMAGE_PROCESSING_BUNDLE", extras);
            startActivity(snippetIntent);
            finish();
        }else if ((barcodeScanActive) && (manualCapture)){
            if(barcodeScanEnabled)
                new BarcodeScanTask(bitmap,true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,new String[0]);
            else
                finishWithImage(bitmap);
        }
        else if ( ((templateMode) && (manualCapture))  || ((barcodeMrzMode) && (manualCapture ))) {
            // Same band crop as in onFrame; passing manualCapture as buttonCapture makes the OCR
            // result final on the first attempt.
            Bitmap cropedBitmap = ImageUtils.rotateBitmap(bitmap, 270);
            Mat matSource = new Mat();
            Utils.bitmapToMat(cropedBitmap, matSource);
            int imgWidth = matSource.width();
            int imgHeight = matSource.height();
            int colStart = (int) ((captureConfig.cropStartPercent / 100.0f) * imgWidth);
            int colEnd = (int) ((imgWidth * (captureConfig.cropEndPercent - captureConfig.cropStartPercent)) / 100.0f);
            Mat cropped = new Mat(matSource, new Rect(colStart, 0, colEnd, imgHeight));
            Bitmap bitmap2 = com.fenmevia.acquisitionapp.format.ImageUtils.matToBitmap(cropped);
            bitmap2 = ImageUtils.rotateBitmap(bitmap2, 90);

            recognizeText(bitmap2,bitmap,false,manualCapture);
        }
        else
        {
            finishWithImage(bitmap);
        }
    }

    /**
     * Puts the extracted data into the static barcodeExtractData, records an "ID Capture" event
     * with KinesisFirehose, hands the bitmap over through the static previewBitmap and opens
     * ImagePreviewActivity with the scan flags and error messages. The next onCreate recycles that
     * static bitmap.
     */
    private void finishWithImage(Bitmap bitmap){
        // Combined mode merges the OCR JSON and the barcode text into one JSON object; an empty
        // object becomes an empty string so later steps see no data. barcodeScanActive is cleared
        // first, so the barcode error message is built for a disabled scan.
        if (barcodeMrzMode) {
            barcodeScanActive = false;
            HashMap<String, String> fallback = SkipImageProcessingPortraitActivity.parseIdDataFallback(extractedData);
            HashMap<String, String> secondary = SkipImageProcessingPortraitActivity.parseIdData(GenerateXsltTask.barcodeExtractData);
            JSONObject idData = SkipImageProcessingPortraitActivity.buildIdDataJson(fallback, secondary);
            if (idData.toString().equalsIgnoreCase("{}")) {
                GenerateXsltTask.barcodeExtractData = "";
            } else {
                GenerateXsltTask.barcodeExtractData = idData.toString();
            }
        } else if (templateMode) {
            // In template mode the OCR JSON replaces the barcode data, which may set it to null if
            // OCR never finished.
            GenerateXsltTask.barcodeExtractData = extractedData;
        }

        JSONObject jsonObject = KinesisFirehose.getEventRecordJson("", "ID Capture",
                KinesisFirehose.convertImageTypeFieldName(imageType),
                "Image", "Camera",
                String.valueOf(DeviceUtils.getElapsedTime()), DeviceUtils.formatTime(System.currentTimeMillis()));
        KinesisFirehose.getInstance(SkipImageProcessingFotoapparat.this).saveKinesisRecords(SkipImageProcessingFotoapparat.this, jsonObject);

        SkipImageProcessingActivity.previewBitmap = bitmap;

        Intent intent = new Intent(this, ImagePreviewActivity.class);
        intent.putExtra("SKIP_IMAGE_PROCESSING_BUNDLE", extras);
        intent.putExtra("IMAGE_CONFIG_DATA", imageConfigJson.toString());
        intent.putExtra("BARCODE_ERROR_MESSAGE", GenerateXsltTask.barcodeScanErrorMessage(barcodeScanActive));
        intent.putExtra("MRZ_ERROR_MESSAGE", GenerateXsltTask.mrzScanErrorMessage(templateMode, GenerateXsltTask.barcodeExtractData));
        intent.putExtra("BARCODE_MRZ_ERROR_MESSAGE", GenerateXsltTask.mrzScanErrorMessage(barcodeMrzMode, GenerateXsltTask.barcodeExtractData));
        intent.putExtra("SCAN_BARCODE_DATA", barcodeScanActive);
        intent.putExtra("SCAN_MRZ_DATA", templateMode);
        intent.putExtra("SCAN_BARCODE_MRZ_DATA", barcodeMrzMode);
        startActivity(intent);
        finish();
    }

    /**
     * Copies the per-corner glare flags to the overlay; they are drawn at the overlay's next
     * invalidate.
     */
    @Override
    public void setGlareFlags(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        overlayView.showTopLeftInfo = topLeft;
        overlayView.showTopRightInfo = topRight;
        overlayView.showBottomLeftInfo = bottomLeft;
        overlayView.showBottomRightInfo = bottomRight;
    }

    @Override
    public void setFocusValues(int topLeft, int topRight, int bottomLeft, int bottomRight) {
        overlayView.focusTopLeft = topLeft;
        overlayView.focusTopRight = topRight;
        overlayView.focusBottomLeft = bottomLeft;
        overlayView.focusBottomRight = bottomRight;
    }

    @Override
    public void setGlareValues(int topLeft, int topRight, int bottomLeft, int bottomRight) {
        overlayView.glareTopLeft = topLeft;
        overlayView.glareTopRight = topRight;
        overlayView.glareBottomLeft = bottomLeft;
        overlayView.glareBottomRight = bottomRight;
    }

    /**
     * Shows a message only when a quadrant problem exists; glare wins over focus, and nothing
     * changes when both are false.
     */
    @Override
    public void onQuadResult(final boolean tooMuchGlare, final boolean outOfFocus) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tooMuchGlare) {
                    showStatusMessage(tooMuchGlareMsg);
                } else if (outOfFocus) {
                    showStatusMessage(outOfFocusMsg);
                }
            }
        });
    }

    /**
     * Switches the outline sides on or off and redraws. A found document also switches the outside
     * area to the detected colour; a false result leaves that colour as it is.
     */
    @Override
    public void onDocumentFound(final boolean found) {
        if (found) {
            overlayView.backgroundPaint.setColor(detectedOutsideColor);
            overlayView.backgroundPaint.setAlpha((int) (255 * detectedIdOutsideOutlineAlpha));
        }
        overlayView.setSidesOn(found);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                overlayView.invalidate();
            }
        });
    }


    /**
     * Reached when the detection thread has chosen a frame but barcode data may still be needed.
     * With the capture button hidden, it holds the frame, shows the barcode prompt over a
     * shortened outline and starts a ten-second fallback. With the button visible, it tells the
     * thread to continue in barcode mode instead.
     */
    @Override
    public void onFinalFrame(Mat mat, CapturedImage2 result,boolean ready) {
        if (captureButton.getVisibility() != View.VISIBLE) {
            pendingMat = mat;
            pendingResult = result;
            barcodeTimer = new Timer();
            resultReady = ready;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    overlayView.showGuideLines = false;
                    titleText.setText(scanBarcodeMsg);
                    showStatusMessage(barcodeStatusMsg);
                    SessionContext barcodeTargetSize = new SessionContext();

                    // The barcode outline keeps the shorter side and is one third as long; with
                    // numerator 830 and denominator 1170 it becomes 830 by 276.
                    if (targetSize.numerator > targetSize.denominator){
                        barcodeTargetSize.numerator = targetSize.denominator;
                        barcodeTargetSize.denominator = targetSize.denominator / 3;
                    }else{
                        barcodeTargetSize.numerator = targetSize.numerator;
                        barcodeTargetSize.denominator = targetSize.numerator / 3;
                    }

                    setupTemplateOverlay(previewWidth, previewHeight, barcodeTargetSize, aspectRatioFactor);

                }
            });
            try {
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        Log.d("BARCODE", "BARCODE timer ends" );
                        onFrame(mat, result);
                    }
                };
                // Delivers the held frame after 10000 ms if no barcode data has arrived first; the
                // frame processor cancels this timer when data does arrive.
                barcodeTimer.schedule(timerTask, 10000);
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        }else{
            captureThread.finished.set(false);
            captureThread.barcodeMode = true;
        }
    }

    /**
     * Maps the on-screen preview back onto the camera frame. The frame is scaled to the preview
     * width and centred vertically, and the part that hangs over is expressed as a percentage of
     * the scaled height and cut from the top and bottom of the frame. With a 1000x1500 preview and
     * an 800x1600 frame, the scaled size is 1000x2000 and the overhang is 250, or 12 percent,
     * giving Rect(0, 192, 800, 1216). The left crop is always 0, because the relative rectangle
     * starts at x 0.
     */
    private Rect computeCropRect(int width, int height) {
        Size scaledSize = scaleFrameSize(previewWidth, previewHeight, width, height);
        int floatingYOffset = (int) ((scaledSize.height - previewHeight) / 2.0);
        android.graphics.Rect screen = new android.graphics.Rect(0, 0, width, height);
        android.graphics.Rect relative = new android.graphics.Rect(0, -floatingYOffset, (int) scaledSize.width, (int) (scaledSize.height - floatingYOffset));

        int cleft = relative.left;
        int ctop = relative.top;
        int cright = relative.right;
        int cbottom = relative.bottom;

        android.graphics.Rect screenSize = new android.graphics.Rect(0, 0, (int) scaledSize.width, (int) scaledSize.height);

        int screenWidth = screenSize.right;
        int screenHeight = screenSize.bottom;

        int cropLeftPercent = Math.abs(cleft) * 100 / screenWidth;
        int cropTopPercent = Math.abs(ctop) * 100 / screenHeight;

        int al = screen.right * cropLeftPercent / 100;
        int at = screen.bottom * cropTopPercent / 100;
        int awidth = screen.right - (al * 2);
        int aheight = screen.bottom - (at * 2);

        return new Rect(al, at, awidth, aheight);
    }

    /**
     * Computes the template outline for the given preview size on the UI thread and passes it to
     * the overlay. The hint label is then sized to 95 percent of the outline: its height in
     * portrait, where the label is rotated by 270 degrees, and its width in landscape.
     */
    private void setupTemplateOverlay(final int previewW, final int previewH,
                                      final SessionContext context, final float aspectRatio) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                templateRect = computeTemplateRect(previewW, previewH, context);
                overlayView.frameRect = new RectF(0, 0,
                        templateRect.width, templateRect.height);
                overlayView.setTemplate(context);
                overlayView.drawRegions = true;
                overlayView.drawRects = true;
                overlayView.referenceRect = new RectF(0, 0,
                        previewW, previewH);
                overlayView.invalidate();

                if (portraitMode) {
                    hintTextView.setRotation(270);
                    hintTextView.setWidth((int) (overlayView.frameRect.height() * 0.95f));
                } else {
                    secondaryHintText.setWidth((int) (overlayView.frameRect.width() * 0.95f));
                }

            }
        });
    }

    private Rect computeTemplateRect(int width, int height, SessionContext context) {
        return computeTemplateRectFit(width, height, context, true);
    }

    /**
     * Centres a rectangle with the template's ratio that fills 93 percent of the width, or 85
     * percent on screens over 6 inches when targetHeight exceeds targetWidth. For a 1000x1500 area
     * and a ratio of 1.41, it is 930 by about 660, starting at (35, 420).
     */
    private Rect computeTemplateRectFit(int width, int height, SessionContext context, boolean fitToWidth) {
        double imageRatio = context.getRatio();
        double targetRatio = 0.93;
        if (screenSizeInches > 6.0 && targetHeight > targetWidth) {
            targetRatio = 0.85;
        }
        double centerX;
        double centerY;
        double bw;
        double bh;

        if (fitToWidth) {
            bw = width * targetRatio;
            bh = bw / imageRatio;
        } else {
            bh = height * targetRatio;
            bw = bh * imageRatio;
        }

        centerX = (width - bw) / 2.0;
        centerY = (height - bh) / 2.0;
        Point start = new Point(centerX, centerY);
        Point end = new Point(centerX + bw, centerY + bh);

        // Fall back to fitting the height when the template does not fit vertically.
        if (start.y < 0) {
            // The height fit always starts 3.5 or 7.5 percent below the top, so this recursion
            // happens at most once.
            return computeTemplateRectFit(width, height, context, false);
        }
        return new Rect(start, end);
    }

    /**
     * With isRotated false, only the centred template area of the region is measured; the frame
     * processor passes true, so the whole region is measured there.
     */
    private double measureGlare(Mat roi, boolean isRotated, int avgLuminance, int focusValue) {
        Mat tmp = roi;
        if (!isRotated) {
            Rect outerRect = computeTemplateRect(roi.width(), roi.height(), targetSize);
            tmp = new Mat(roi, outerRect);
        }

        double glarePercent = com.fenmevia.acquisitionapp.format.ImageUtils.calculateGlareArea(tmp, avgLuminance, focusValue);
        return glarePercent;
    }

    /**
     * Zero-pads the debug scores, so light 75 shows as "075" and a glare of 3.4 as "03".
     */
    private void showScoreText(final int light, final int focus, final double glare) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DecimalFormat df1 = new DecimalFormat("000");
                String lightCode = df1.format(light);
                String focusCode = df1.format(focus);
                DecimalFormat df2 = new DecimalFormat("00");
                String glareCode = df2.format(glare);
                StringBuilder sb = new StringBuilder();

                sb.append(lightLabel).append(": ").append(lightCode).append(" ");
                sb.append(focusLabel).append(": ").append(focusCode).append(" ");
                sb.append(glareLabel).append("%: ").append(glareCode);

                statusText.setText(sb.toString());
            }
        });
    }

    /**
     * Picks the hint text in priority order: the barcode prompt while a held frame waits, then the
     * given message once DocumentDetectionThread.portraitCaptureDone is set. Before that, MRZ
     * modes show their fixed instruction, and the plain mode shows the given message. It writes
     * the hint label of the current orientation.
     */
    private void showStatusMessage(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (resultReady) {
                    if (portraitMode) {
                        hintTextView.setText(barcodeStatusMsg);
                    } else {
                        secondaryHintText.setText(barcodeStatusMsg);
                    }
                } else if (DocumentDetectionThread.portraitCaptureDone) {
                    if (portraitMode) {
                        hintTextView.setText(msg);
                    } else {
                        secondaryHintText.setText(msg);
                    }
                } else if ((templateMode) || (barcodeMrzMode)) {
                    if (portraitMode) {
                        hintTextView.setText(captureConfig.instructionText);
                    } else {
                        secondaryHintText.setText(captureConfig.instructionText);
                    }
                } else {
                    if (portraitMode) {
                        hintTextView.setText(msg);
                    } else {
                        secondaryHintText.setText(msg);
                    }
                }
            }
        });
    }

    private void showProgress() {
        try {
            progressDialog.show();
            // The custom layout is set after show, replacing the dialog's default content.
            progressDialog.setContentView(R.layout.custom_progress_dialog);
        } catch (Exception pro) {
            Log.d("SKIP_FOTO", "" + pro);
        }
    }

    private void dismissProgress() {
        try {
            if (progressDialog != null || progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (IllegalArgumentException dismiss1) {
            Log.d("SKIP_FOTO", "IllegalArgumentException: " + dismiss1);
        } catch (Exception dismiss2) {
            Log.d("SKIP_FOTO", "Exception: " + dismiss2);
        } finally {
            // The field is cleared in every case, so later code cannot dismiss the same dialog
            // again.
            progressDialog = null;
        }
    }

    /**
     * Each label prefers the SDK's text for its key and falls back to the bundled string resource
     * when that text is empty.
     */
    private void loadLabels() {
        lightLabel = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("light")) ?
                ImageProcessingSDK.getLabelForKey("light") : getString(R.string.light);
        focusLabel = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("focus")) ?
                ImageProcessingSDK.getLabelForKey("focus") : getString(R.string.focus);
        glareLabel = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("glare")) ?
                ImageProcessingSDK.getLabelForKey("glare") : getString(R.string.glare);
        alignDocumentMsg = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("align_document_img_capture")) ?
                ImageProcessingSDK.getLabelForKey("align_document_img_capture") : getString(R.string.align_document_img_capture);
        tooDarkMsg = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("subject_is_too_dark_img_capture")) ?
                ImageProcessingSDK.getLabelForKey("subject_is_too_dark_img_capture") : getString(R.string.subject_is_too_dark_img_capture);
        outOfFocusMsg = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("out_of_focus_img_capture")) ?
                ImageProcessingSDK.getLabelForKey("out_of_focus_img_capture") : getString(R.string.out_of_focus_img_capture);
        tooMuchGlareMsg = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("too_much_glare_img_capture")) ?
                ImageProcessingSDK.getLabelForKey("too_much_glare_img_capture") : getString(R.string.too_much_glare_img_capture);
        alignMrzMsg = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("align_id_and_mrz_inside_rectangle")) ?
                ImageProcessingSDK.getLabelForKey("align_id_and_mrz_inside_rectangle") : getString(R.string.align_id_and_mrz_inside_rectangle);
        alignBarcodeMsg = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("align_barcode_inside_rectangle")) ?
                ImageProcessingSDK.getLabelForKey("align_barcode_inside_rectangle") : getString(R.string.align_barcode_inside_rectangle);
        barcodeMrzNotFoundMsg = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("barcode_mrz_not_found")) ?
                ImageProcessingSDK.getLabelForKey("barcode_mrz_not_found") : getString(R.string.barcode_mrz_not_found);

        if (imageType.equalsIgnoreCase(ImageType.POA_IMAGE.toString())) {
            pageTitle = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("page_title_image_capture")) ?
                    ImageProcessingSDK.getLabelForKey("page_title_image_capture") : getString(R.string.address_capturing_identification);
        } else {
            pageTitle = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("page_title_image_capture")) ?
                    ImageProcessingSDK.getLabelForKey("page_title_image_capture") : getString(R.string.capturing_identification);
        }

        scanBarcodeMsg = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("capturing_id_scanbarcode")) ?
                ImageProcessingSDK.getLabelForKey("capturing_id_scanbarcode") : getString(R.string.capturing_id_scanbarcode);
        // A barcode template that lists PDF417 gets its own prompt; a template without it leaves
        // barcodeStatusMsg unset, and without a template the generic prompt is used.
        if (xsltFormat != null) {
            if (xsltFormat.getBarcodeTypeFromTemplate() != null && xsltFormat.getBarcodeTypeFromTemplate().size() > 0 && xsltFormat.getBarcodeTypeFromTemplate().contains(GenerateTemplateTask.PDF_417_Format)) {
                barcodeStatusMsg = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("capturing_id_scanbarcode_pdf_417_msg")) ?
                        ImageProcessingSDK.getLabelForKey("capturing_id_scanbarcode_pdf_417_msg") : getString(R.string.capturing_id_scanbarcode_pdf_417_msg);
            }
        } else {
            barcodeStatusMsg = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("capturing_id_scanbarcode_msg")) ?
                    ImageProcessingSDK.getLabelForKey("capturing_id_scanbarcode_msg") : getString(R.string.capturing_id_scanbarcode_msg);
        }
    }

    /**
     * Scales the second size by the ratio of the two widths, so the result always has width1 as
     * its width: (1000, 1500, 800, 1600) gives 1000 by 2000.
     */
    private Size scaleFrameSize(int width1, int height1, int width2, int height2) {
        float scaleFactor = width1 / (float) width2;
        float width3 = width2 * scaleFactor;
        float height3 = height2 * scaleFactor;
        return new Size((int) width3, (int) height3);
    }

    /**
     * Runs ML Kit text recognition on the MRZ band and parses the text as MRZ. The outcome is
     * final when the MRZ is valid, when attempts run out, or when finalAttempt or buttonCapture is
     * set. Otherwise it counts a miss and lets frame detection resume. Only one run may be
     * pending, because ocrInProgress blocks re-entry.
     */
    private void recognizeText(final Bitmap bitmap,final Bitmap resultBitmap,final boolean finalAttempt,final boolean buttonCapture) {
        if (!ocrInProgress) {
            ocrInProgress = true;
            InputImage image = InputImage.fromBitmap(bitmap, 0);
            TextRecognizer recognizer = TextRecognition.getClient();
            recognizer.process(image)
                            .addOnSuccessListener(new OnSuccessListener<Text>() {
                                @Override
                                public void onSuccess(Text text) {
                                    boolean success = false;
                                    String originalText = extractText(text);
                                    StringBuilder textBuilder = new StringBuilder();
                                    if (!StringUtils2.isEmpty(originalText)) {
                                        Log.d("SKIP_FOTO", "extractTextFromImage ##### original: " + originalText);
                                        Component idComponent = ocrLayout.getMrzComponent();

                                        if (idComponent != null) {
                                            String orient = idComponent.getFormat();
                                            // Normalises the OCR text: the template's MRZ
                                            // component format is applied as a mask, punctuation
                                            // is removed, the text is upper-cased and "«" is
                                            // turned into the MRZ filler "<".
                                            originalText = TextUtils2.applyMask(originalText, orient);
                                        }
                                        originalText = originalText.replaceAll("[;',:\\.\\-\\!\\?]", "");
                                        originalText = originalText.trim().toUpperCase().replaceAll("«", "<");

                                        // Passport text that comes back as three lines is joined
                                        // to two: a third line ending in a digit is added to the
                                        // second line, and any other third line is dropped.
                                        if (captureConfig.passportTemplate) {
                                            String tokens[] = originalText.split("\n");
                                            if (tokens.length == 3) {
                                                Log.d("SKIP_FOTO", "extractTextFromImage PP correction : before TEXT: " + originalText);
                                                String checkDigit = "" + tokens[2].charAt(tokens[2].length() - 1);
                                                try {
                                                    int digit = Integer.parseInt(checkDigit);
                                                    originalText = tokens[0] + "\n" + tokens[1] + tokens[2];
                                                } catch (NumberFormatException ex) {
                                                    originalText = tokens[0] + "\n" + tokens[1];
                                                }
                                                Log.d("SKIP_FOTO", "extractTextFromImage PP correction : after TEXT: " + originalText);
                                            }
                                        }

                                        Log.d("SKIP_FOTO", "extractTextFromImage ##### processed: " + originalText);
                                    }

                                    Map<String, String> parsedData = null;
                                    JSONObject content = new JSONObject();
                                    try {
                                        MrzDocument doc = null;
                                        try {
                                            doc = MrzParser2.parse(originalText);
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }

                                        if (doc != null) {
                                            textBuilder.append(doc.toString());

                                            try {
                                                parsedData = MrzParser2.toMap(doc);
                                            } catch (Exception ptex) {
                                                ptex.printStackTrace();
                                            }
                                            // Keeps the larger of the new and stored field maps as
                                            // parsedIdData, so a later, shorter parse cannot
                                            // replace a fuller one.
                                            if (parsedData != null && parsedData.size() > 0) {
                                                Log.d("SKIP_FOTO", "extractTextFromImage   count size: " + parsedData.size());
                                                if(parsedIdData == null){
                                                    parsedIdData = parsedData;
                                                }else{
                                                    if(parsedData.size() >= parsedIdData.size()){
                                                        parsedIdData = parsedData;
                                                    }
                                                }
                                                String mrzValid = parsedIdData.get("MRZValid");

                                                // An invalid MRZ is retried while mrzScanCount is
                                                // below the limit, except on final or button
                                                // attempts; at the limit the invalid result is
                                                // accepted.
                                                if((!mrzValid.equalsIgnoreCase("Y")) && (mrzScanCount < maxMrzScanCount) && (!finalAttempt)
                                                        && (!buttonCapture)){
                                                    Log.d("SKIP_FOTO", "extractTextFromImage   count: " + mrzScanCount);
                                                }else {
                                                    Log.d("SKIP_FOTO", "extractTextFromImage   count final: " + parsedIdData.size());
                                                    // The result counts as found even if building the JSON below fails.
                                                    success = true;
                                                    JSONObject mrzData = new JSONObject();
                                                    // The JSON is built from the current parse rather
                                                    // than from parsedIdData, with "_MRZ" added to each
                                                    // key, under "IDData".
                                                    Iterator<String> keyIter = parsedData.keySet().iterator();
                                                    while (keyIter.hasNext()) {
                                                        String key = keyIter.next();
                                                        String value = parsedData.get(key);
                                                        mrzData.put(key + "_MRZ", value);
                                                    }
                                                    content.put("IDData", mrzData);
                                                }
                                            }
                                        }
                                    } catch (Exception exc) {
                                        exc.printStackTrace();
                                        Log.d("SKIP_FOTO", "extractTextFromImage ##### exception: " + exc);
                                    }

                                    Log.d("SKIP_FOTO", "extractTextFromImage   plain: " + originalText);
                                    Log.d("SKIP_FOTO", "extractTextFromImage  parsed: " + textBuilder.toString());

                                    // A final outcome stores the JSON, which is "{}" when nothing
                                    // parsed, with XML entities unescaped.
                                    if(success || finalAttempt || buttonCapture) {
                                        extractedData = content.toString();
                                        extractedData = StringEscapeUtils.unescapeXml(extractedData);
                                        // In automatic combined mode the capture is not finished
                                        // yet. Barcode scanning is turned back on and frames
                                        // resume, and the awaitingBarcodeRetry flag makes the next
                                        // onFrame skip OCR. ocrInProgress stays set.
                                        if((barcodeMrzMode) && (!buttonCapture)) {
                                            SkipImageProcessingPortraitActivity.awaitingBarcodeRetry = true;
                                            barcodeScanActive = true;
                                            onDocumentFound(false);
                                            resultSent = false;
                                        }
                                        else{
                                            finishWithImage(resultBitmap);
                                            SkipImageProcessingPortraitActivity.awaitingBarcodeRetry = false;
                                        }
                                    }else {
                                        // A miss clears the flags and resumes detection, and the
                                        // count moves toward the point where onFrame stops
                                        // choosing OCR.
                                        ocrInProgress = false;
                                        mrzScanCount++;
                                        resultSent = false;
                                        onDocumentFound(false);
                                        SkipImageProcessingPortraitActivity.awaitingBarcodeRetry = false;
                                        if(barcodeMrzMode){
                                            barcodeScanActive = true;
                                        }
                                    }
                                }
                            })
                            .addOnFailureListener(
                                    new OnFailureListener() {
                                        @Override
                                        public void onFailure(Exception e) {
                                            // Task failed with an exception
                                            e.printStackTrace();
                                            ocrInProgress = false;
                                            resultSent = false;
                                            onDocumentFound(false);
                                            if(finalAttempt){
                                                extractedData = "";
                                            }
                                        }
                                    });
        }
    }

    /**
     * Joins the text elements of each line with their spaces removed and puts a newline between
     * lines, so elements "AB<" and "12" on one line give "AB<12". No text blocks give an empty
     * string.
     */
    private String extractText(Text textObject) {

        StringBuilder textBuilder = new StringBuilder();

        List<Text.TextBlock> blocks = textObject.getTextBlocks();
        if (blocks.size() == 0) {
            // No text found
            return textBuilder.toString();
        }
        for (int i = 0; i < blocks.size(); i++) {
            List<Text.Line> lines = blocks.get(i).getLines();

            for (int j = 0; j < lines.size(); j++) {
                if (!StringUtils2.isEmpty(textBuilder.toString())) {
                    textBuilder.append("\n");
                }
                List<Text.Element> elements = lines.get(j).getElements();
                for (int k = 0; k < elements.size(); k++) {
                    Text.Element element = elements.get(k);
                    if (element != null && !StringUtils2.isEmpty(element.getText())) {
                        String txt = element.getText().trim().replaceAll(" ", "");
                        if (StringUtils2.isEmpty(textBuilder.toString())) {
                            textBuilder.append(txt);
                        } else {
                            textBuilder.append(txt);
                        }
                    }
                }
            }
        }

        return textBuilder.toString();
    }

    /**
     * Chooses the capture mode from the template lookup. It sets templateMode as a side effect, so
     * onCreate must call it before building targetSize. It must also run after the barcode lookup,
     * because it may consume barcodeScanActive. idType may be null here.
     */
    private CaptureConfig loadCaptureConfig() {
        CaptureConfig config = new CaptureConfig();

        // The template lookup runs only when at least one of country, state and ID type is set;
        // otherwise ocrLayout stays null and no template mode is chosen.
        if(!(StringUtils2.isEmpty(countryId) && StringUtils2.isEmpty(stateId) && StringUtils2.isEmpty(idType))){
            ocrLayout = GetTemplateInfoTask.isTemplateFoundForMRZ(countryId, stateId, idType,
                    GenerateXsltTask.convertImageType(imageType));
        }

        // Passports use the band from 72 to 100 percent and other templates the band from 63 to
        // 100. Both store targetWidth as the config height and targetHeight as the config width.
        if ((IdType.PASSPORT.getIdType().equalsIgnoreCase(idType)) && (ocrLayout != null)) {
            config.passportTemplate = true;
            config.cropStartPercent = 72f;
            config.cropEndPercent = 100f;
            config.targetHeight = targetWidth;
            config.targetWidth = targetHeight;
            config.instructionText = alignMrzMsg;
            templateMode = true;

        } else if (ocrLayout != null) {
            config.genericTemplate = true;
            config.cropStartPercent = 63f;
            config.cropEndPercent = 100f;
            config.targetHeight = targetWidth;
            config.targetWidth = targetHeight;
            config.instructionText = alignMrzMsg;
            templateMode = true;
        }

        // A static skip flag turns off template mode even when a template was found.
        if ((SkipImageProcessingPortraitActivity.skipMrzScan)){
            templateMode = false;
        }

        // Barcode plus template becomes combined mode, which turns off the two single modes and
        // resets the static OCR-retry and portrait-capture flags.
        if ((barcodeScanActive) && (templateMode)) {
            barcodeMrzMode = true;
            templateMode = false;
            barcodeScanActive = false;
            SkipImageProcessingPortraitActivity.awaitingBarcodeRetry = false;
            DocumentDetectionThread.portraitCaptureDone = false;
        }

        return config;
    }

    /**
     * Settings for an MRZ template capture: the band percentages used for cropping and the guide
     * lines, the output size, the instruction text and the template kind.
     */
    private class CaptureConfig {
        public float cropStartPercent;
        public float cropEndPercent;
        public int targetWidth;
        public int targetHeight;
        public String instructionText;
        public boolean passportTemplate;
        public boolean genericTemplate;
    }

}
