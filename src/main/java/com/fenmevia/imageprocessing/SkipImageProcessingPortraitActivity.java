/*
 * Runs a portrait camera screen that captures a document image. Fotoapparat preview frames are
 * converted to OpenCV Mats in FrameAnalyzer, cropped to the on-screen guide, and scored for light,
 * focus and glare; good frames go into frameQueue for DocumentDetectionThread, which answers
 * through the DetectionListener callbacks. A final frame from onFrame, or a manual capture,
 * becomes a bitmap that may first pass through ML Kit MRZ reading (runOcr), per-component OCR
 * (ComponentOcrTask) or a barcode scan (BarcodeExtractionTask), as chosen in onCreate, before
 * finishWithImage opens ImagePreviewActivity. Camera, detection, timer and UI threads share plain
 * fields and the static GenerateXsltTask.barcodeExtractData.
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
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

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

public class SkipImageProcessingPortraitActivity extends AppCompatActivity implements OverlayView.OnCanvasSizeFoundListener, DocumentDetectionThread.DetectionListener {
    private static final String TAG = "SKIP_FOTO_PORTRAIT";
    private static final String TAG_BARCODE="BARCODE";
    private static final String TAG_TEXT="TEXT";

    /**
     * Overlay canvas size from onCanvasSizeFound. It is 0 until that callback runs. It lays out
     * the template outline and, with width and height swapped, drives the frame crop in
     * computeGuideRect.
     */
    private int cameraWidth, cameraHeight;
    /**
     * Set to 0.6 in onCreate. It is saved as the CAMERA_ASPECT_RATION preference while the outline
     * is expanded, and is passed along to setupTemplateOverlay.
     */
    private float cameraAspectRatio;
    /**
     * Holds DeviceUtils.getScreenSizeInches; computeTemplateRectFit uses a smaller fit factor when
     * this is above 6 and the target is portrait.
     */
    private double screenDensity;
    /**
     * FrameAnalyzer adds each frame that passes the light, focus and glare checks here, and the
     * detection thread reads from it; onPause clears it.
     */
    private ImageBuffer frameQueue = new ImageBuffer();
    private Vector<Mat> frameMats=new Vector<>();
    /**
     * A new thread is built on every startCamera, because onPause ends the previous one and a Java
     * thread cannot be restarted.
     */
    private DocumentDetectionThread detectionThread = null;
    /**
     * Stops startCamera from running twice when onResume and the permission callback both reach
     * it; onPause clears it.
     */
    private boolean cameraStarted = false;
    private Fotoapparat fotoapparat;
    /**
     * frameMat is the reused destination of each converted preview frame; it is released at the
     * start of every FrameAnalyzer.process call and in onPause.
     */
    private Mat frameMat, previousMat;
    /**
     * Compared with the current camera size and aspect ratio on every frame to decide whether the
     * camera preferences are written.
     */
    private int lastCameraWidth, lastCameraHeight;
    private float lastAspectRatio = 1.0f;
    /**
     * Once resultReceived is true, FrameAnalyzer ignores frames. onFrame and sendStatusResult set
     * it; failed or retried OCR clears it so scanning resumes.
     */
    private boolean resultReceived = false, resultPending = false;

    //UI elements and labels
    private TextView titleView;
    private TextView hintView;
    private TextView debugTextView;
    private ImageView previewImage,titleImageView;
    private CameraView cameraView;
    private OverlayView overlayView;
    private ImageButton resizeOutlineButton, captureButton;
    /**
     * Fires after captureTimeoutSeconds to show the manual capture button; onPause cancels it.
     */
    private Timer previewTimer;
    /**
     * Template rect last computed for the overlay, in canvas coordinates.
     */
    private Rect overlayRect;
    private ProgressDialog progressDialog;

    private String lightLabel, focusLabel, glareLabel, alignDocumentLabel;
    private String tooDarkLabel, outOfFocusLabel, tooMuchGlareLabel;
    //Apperance
    private int targetWidth = 1170;
    private int targetHeight = 830;
    /**
     * Delay before the manual capture button appears; 30 seconds gives a 30000 ms timer. No timer
     * is set when timeoutDisabled is true.
     */
    private int captureTimeoutSeconds = 30;
    private boolean timeoutDisabled = false;
    /**
     * A frame is rejected when light <= lightThreshold, focus <= focusThreshold or glare >
     * glareThreshold, checked in that order. sharpFocusThreshold only goes to the detection
     * thread.
     */
    private int lightThreshold = 60;
    private int focusThreshold = 15;
    private int sharpFocusThreshold = 25;
    private int glareThreshold = 5;
    /**
     * When true, every captured bitmap is rotated by 90 degrees before use.
     */
    private boolean rotateCapture = true;
    private float borderWidth;
    /**
     * "Thick" (any case) gives a 20 px outline stroke; any other value gives 10 px.
     */
    private String idCaptureBorder = "Thick"; //Thick or Thin
    private String countryId;
    private String stateId;
    private String idType;
    /**
     * maxBarcodeScan goes to the detection thread. maxMRZScanCount caps MRZ OCR attempts in
     * onFrame and runOcr. The other two limits go only to the thread or are only read from the
     * bundle.
     */
    private int maxBarcodeScan = 5;
    private int maxMRZScanCount = 15;
    private int maxBarcodeScanCount = 15;
    private int maxMRZBarcodeScanCount = 15;
    private boolean labelShadeEnable = true;

    /**
     * Built per capture by ImagePreviewActivity.buildAdditionalDataJson, with "Y" and the frame
     * scores for automatic capture or "N" and nulls for manual capture, and passed on as
     * IMAGE_CONFIG_DATA.
     */
    private JSONObject imageConfigJson = new JSONObject();
    private Bundle bundle;

    private String imageType;
    Map<String, String> extraFields = new LinkedHashMap<>();

    //use these colors to change the oulines, text etc. Use aarrggbb (six hex digits for the RGB value, preceded by two hex digits for the alpha value, or only 6 for opaque)
    private Rect analysisRect;
    private String idOutlineColor = "FFAD36"; //ID Outline
    private String detectedIdOutlineColor = "6EB24C"; //Detected Outline
    private String idOutsideOutlineColor = "487D95"; //Outside Outline
    private String detectedIdOutsideOutlineColor = "487D95"; //Detected Outside Outline
    private String backButtonColor = "487D95";
    private String textLabelColor = "FFFFFF";
    private String headerTextColor = "FFFFFF";
    /**
     * Text sizes are held as strings and parsed with Float.valueOf only when they are non-empty.
     */
    private String headerTextSize = "";
    private String textSize = "";
    private String captureButtonColor = "";
    private float idOutlineAlpha = 1;
    private float detectedIdOutlineAlpha = 1;
    private float idOutsideOutlineAlpha = 1;
    private float detectedIdOutsideOutlineAlpha = 1;
    private float backButtonAlpha = 1;
    private float textLabelAlpha = 1;
    private float headerTextAlpha = 1;
    private float captureButtonAlpha = 1;
    /**
     * Parsed colour for the outside area, applied by onDocumentFound when a document is found.
     */
    private int detectedOutsideColor = 0;

    private String typefaceType = "DEFAULT";
    private String headerTypefaceType = "DEFAULT";
    private int typefaceStyle = Typeface.NORMAL;
    private int headerTypefaceStyle = Typeface.NORMAL;

    private int frameWidth = 0, frameHeight = 0;
    private String[] excludedDeviceModels ={"SM-T355Y","KOB-L09"};


    /**
     * Persisted as ID_CAPTURE_OUTLINE_SIZE. It selects the resize icon and the aspect ratio saved
     * in the camera preferences: cameraAspectRatio when true, 1 when false.
     */
    private boolean outlineExpanded = true;

    //Barcode
    private boolean scanBarcodeData = false;
    /**
     * Bitmap built from the raw preview frame for the most recent frame barcode scan.
     */
    private Bitmap barcodeFrameBitmap;
    private XsltFormat xsltFormat;
    /**
     * Keeps FrameAnalyzer from starting a second frame barcode scan while one is still running.
     */
    private boolean barcodeTaskRunning;
    /**
     * Final frame held by onFinalFrame while a barcode is still sought. The frame loop uses it
     * once barcode data appears; otherwise the 10-second timer uses it.
     */
    private Mat pendingMat;
    private CapturedImage2 pendingResult;
    /**
     * Set from isGradeAPage in onFinalFrame. While true, frames are not queued, the hint shows the
     * barcode text and the capture button stays hidden.
     */
    private boolean barcodeCaptureMode = false;
    private String barcodeAlignText, barcodeHintText, scanBarcodeText;
    private String barcodeNotFoundText;
    /**
     * Ten-second fallback timer from onFinalFrame that captures the held frame without a barcode.
     */
    private Timer barcodeTimer;
    /**
     * Counts frame barcode scans started while barcode data is already present; at 5, the data is
     * cleared and the count restarts.
     */
    private int barcodeScanCount;

    //MRZ
    public static boolean autoCaptureEnabled = true;
    /**
     * mrzScanEnabled means MRZ reading alone. barcodeMrzScanEnabled means MRZ first and then a
     * barcode; prepareScanSettings never leaves both true.
     */
    private boolean mrzScanEnabled = false;
    private boolean barcodeMrzScanEnabled = false;
    /**
     * Static flag that prepareScanSettings reads to turn MRZ reading off even when a template
     * exists.
     */
    public static boolean skipMrzScan;

    /**
     * Template shape for the outline and crops; numerator is the width, denominator the height.
     */
    private SessionContext captureConfig;
    /**
     * Part of the preview frame matching the visible screen. It is computed on the first
     * successful frame and then kept.
     */
    private Rect cropRect;

    /**
     * Deep copy of the latest cropped frame. It stays valid after frameMat is reused, which lets
     * manual capture use it.
     */
    private Mat cropMat;

    /**
     * MRZ crop and hint settings from prepareScanSettings; it is never null after onCreate.
     */
    private ScanSettings scanSettings;
    private String mrzHintText;
    private int mrzAttemptCount;
    private int barcodeAttemptCount;
    private int barcodeMrzAttemptCount;
    /**
     * Template layout from GetTemplateInfoTask. It supplies the MRZ component mask, the component
     * rects and the OCR size.
     */
    private OCRLayoutDefs ocrLayout;
    /**
     * Allows only one MRZ recognition at a time. It is cleared only when a read fails or is
     * retried, so after an accepted read later calls do nothing.
     */
    private boolean ocrBusy;
    private String titleText;

    /**
     * Static flag set after MRZ data is accepted in barcode-plus-MRZ mode. The next onFrame reads
     * it, clears it and skips OCR.
     */
    public static boolean awaitingBarcodeRetry;
    /**
     * Largest MRZ field map read so far; its MRZValid entry decides whether a read is accepted.
     */
    private Map<String, String> idDataMap;
    /**
     * JSON text {"IDData":{...}} built from the accepted MRZ read, or "{}" when a grade-A frame
     * had no usable MRZ.
     */
    private String extractedText;
    /**
     * True only when a text template exists and neither MRZ nor barcode scanning is active;
     * capture then runs ComponentOcrTask.
     */
    private boolean scanTextComponent;
    /**
     * OCR text per component name; finishWithImage turns it into the extracted data.
     */
    private HashMap<String, String> componentValues = new HashMap<>();

    /**
     * MRZ settings for the detected document type. The crop percentages give the start and end of
     * the MRZ strip along the image width, for example 72 to 100 for passports. Pixel sizes feed
     * captureConfig, and the hint replaces normal hints until the portrait capture is done.
     */
    private class ScanSettings {
        public boolean passportMode, templateMode;
        public float cropStartPercent, cropEndPercent;
        public int heightPx, widthPx;
        public String hintText;
    }

    /**
     * Receives the overlay canvas size and stores it as the camera size. It redraws the outline
     * for captureConfig and, if the detection thread exists, passes it the size too, because
     * startCamera copies whatever size was known when it ran, possibly 0.
     */
    @Override
    public void onCanvasSizeFound(int width, int height) {
        this.cameraWidth = width;
        this.cameraHeight = height;
        setupTemplateOverlay(width, height, captureConfig, cameraAspectRatio);
        if (detectionThread != null) {
            detectionThread.frameHeight = cameraHeight;
            detectionThread.frameWidth = cameraWidth;
        }
    }

    /**
     * Reads the options from the SKIP_IMAGE_PROCESSING_BUNDLE extra, each defaulting to the
     * field's current value, and then fixes the scanning mode. Order matters: xsltFormat must
     * exist before loadLabels picks the barcode hint; loadLabels must run before
     * prepareScanSettings copies mrzHintText; prepareScanSettings must set the MRZ flags before
     * findMrzTemplate and captureConfig read them. initViews runs last because it uses
     * scanSettings and titleText.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The SDK language is applied before the layout is inflated or any label is loaded.
        LocaleUtils.setLocale(getBaseContext(), ImageProcessingSDK.getLanguage());

        // Keeps the screen awake and hides the status bar for the whole capture.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.skip_image_processing_portrait_layout);
        getSupportActionBar().hide();

        screenDensity = DeviceUtils.getScreenSizeInches(this);
        DeviceUtils.measureScreen();
        cameraAspectRatio = 0.6f;

        // The bundle is required, because every read below dereferences it.
        bundle = getIntent().getBundleExtra("SKIP_IMAGE_PROCESSING_BUNDLE");
        imageType = bundle.getString(Constants2.IMAGE_TYPE);

        targetWidth = bundle.getInt(Constants2.IMAGE_WIDTH, targetWidth);
        targetHeight = bundle.getInt(Constants2.IMAGE_HEIGHT, targetHeight);
        timeoutDisabled = bundle.getBoolean(Constants2.DISABLE_CAPTURE_TIMEOUT, timeoutDisabled);
        captureTimeoutSeconds = bundle.getInt(Constants2.CAPTURE_TIMEOUT, captureTimeoutSeconds);

        lightThreshold = bundle.getInt(Constants2.LIGHT_THRESHOLD, lightThreshold);
        focusThreshold = bundle.getInt(Constants2.FOCUS_THRESHOLD, focusThreshold);
        sharpFocusThreshold = bundle.getInt(Constants2.SHARP_FOCUS_THRESHOLD, sharpFocusThreshold);
        glareThreshold = bundle.getInt(Constants2.GLARE_THRESHOLD, glareThreshold);
        rotateCapture= bundle.getBoolean(Constants2.ROTATE_CAPTURE, rotateCapture);

        idOutlineColor = bundle.getString("ID_OUTLINE_COLOR", idOutlineColor); //default orange 0xFFAD36
        idOutlineAlpha = bundle.getFloat("ID_OUTLINE_ALPHA", idOutlineAlpha); //default 1

        detectedIdOutlineColor = bundle.getString("DETECTED_ID_OUTLINE_COLOR", detectedIdOutlineColor); //default green 0x6EB24C
        detectedIdOutlineAlpha = bundle.getFloat("DETECTED_ID_OUTLINE_ALPHA", detectedIdOutlineAlpha); //default 1

        idOutsideOutlineColor = bundle.getString("ID_OUTSIDE_OUTLINE_COLOR", idOutsideOutlineColor);
        idOutsideOutlineAlpha = bundle.getFloat("ID_OUTSIDE_OUTLINE_ALPHA", idOutsideOutlineAlpha); //default 1

        detectedIdOutsideOutlineColor = bundle.getString("DETECTED_ID_OUTSIDE_OUTLINE_COLOR", detectedIdOutsideOutlineColor);
        detectedIdOutsideOutlineAlpha = bundle.getFloat("DETECTED_ID_OUTSIDE_OUTLINE_ALPHA", detectedIdOutsideOutlineAlpha); //default 1

        typefaceType = bundle.getString("TYPEFACE_TYPE", typefaceType);
        typefaceStyle = bundle.getInt("TYPEFACE_STYLE", typefaceStyle);

        backButtonColor = bundle.getString("BACK_BUTTON_COLOR", backButtonColor);
        backButtonAlpha = bundle.getFloat("BACK_BUTTON_COLOR_ALPHA", backButtonAlpha);

        textLabelColor = bundle.getString("TEXT_LABEL_COLOR", textLabelColor);
        textLabelAlpha = bundle.getFloat("TEXT_LABEL_ALPHA", textLabelAlpha);

        headerTextColor = bundle.getString("HEADER_TEXT_LABEL_COLOR", headerTextColor);
        headerTextAlpha = bundle.getFloat("HEADER_TEXT_LABEL_ALPHA", headerTextAlpha);
        headerTextSize = bundle.getString("HEADER_TEXT_LABEL_SIZE", headerTextSize);
        textSize = bundle.getString("TEXT_LABEL_SIZE", textSize);
        headerTypefaceType = bundle.getString("HEADER_TYPEFACE_TYPE", headerTypefaceType);
        headerTypefaceStyle = bundle.getInt("HEADER_TYPEFACE_STYLE", headerTypefaceStyle);
        idCaptureBorder = bundle.getString("ID_CAPTURE_BORDER", idCaptureBorder);

        countryId = bundle.getString("country_id", countryId);
        stateId = bundle.getString("state_id", stateId);
        idType = bundle.getString("id_type", idType);
        maxBarcodeScan = bundle.getInt("maxBarcodeScan", maxBarcodeScan);
        labelShadeEnable = bundle.getBoolean("labelShadeEnable", labelShadeEnable);
        captureButtonColor = bundle.getString("idCaptureButtonColor", captureButtonColor);
        captureButtonAlpha = bundle.getFloat("idCaptureButtonAlpha", captureButtonAlpha);
        maxMRZScanCount = bundle.getInt("maxMRZScanCount", maxMRZScanCount);
        maxBarcodeScanCount = bundle.getInt("maxBarcodeScanCount", maxBarcodeScanCount);
        maxMRZBarcodeScanCount = bundle.getInt("maxMRZBarcodeScanCount", maxMRZBarcodeScanCount);

        // A non-null format enables barcode scanning. The static barcodeExtractData is cleared
        // because the frame loop and finishWithImage treat any non-empty value as a found barcode,
        // and the static could still hold data from an earlier capture.
        xsltFormat = GenerateXsltTask.getXsltNodeForBarcode(countryId, stateId, idType, GenerateXsltTask.convertImageType(imageType));
        if (xsltFormat != null) {
            GenerateXsltTask.barcodeExtractData = "";
            scanBarcodeData = true;
        }

        loadLabels();

        scanSettings = prepareScanSettings();
        // True only when no MRZ or barcode mode was chosen and a template exists; the static data
        // is cleared for the same reason as above.
        scanTextComponent = findMrzTemplate();
        if(scanTextComponent) {
            GenerateXsltTask.barcodeExtractData = "";
        }

        // Both branches set the template to the target size. The MRZ branch takes the values from
        // scanSettings, which were copied from the possibly adjusted targetWidth and targetHeight.
        if (mrzScanEnabled) {
            captureConfig = new SessionContext();
            captureConfig.denominator=scanSettings.heightPx;
            captureConfig.numerator=scanSettings.widthPx;
        } else {
            captureConfig = new SessionContext();
            captureConfig.denominator=targetHeight;
            captureConfig.numerator=targetWidth;
        }

        //Delete any previous image if exist.
        if(SkipImageProcessingActivity.previewBitmap!=null&&!SkipImageProcessingActivity.previewBitmap.isRecycled()){
            SkipImageProcessingActivity.previewBitmap.recycle();
        }
        initViews();
    }

    /**
     * Asks for the camera with request code 0 when permission is missing;
     * onRequestPermissionsResult then starts the camera. Otherwise the camera starts straight
     * away.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
        } else {
            startCamera();
        }
    }

    /**
     * Only request code 0 with at least one result is handled. An empty result array, as when the
     * request is interrupted, does nothing. A refusal reports PERMISSION_NOT_GRANTED, which also
     * closes the screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 0 && grantResults.length > 0) {
            boolean cameraPermissionAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (cameraPermissionAccepted) {
                startCamera();
            } else {
                sendStatusResult(ResponseStatusCode.PERMISSION_NOT_GRANTED);
            }
        }
    }

    /**
     * Builds and starts a detection thread on frameQueue, and then the camera. Frames are analysed
     * only if a back camera exists and OpenCV loads.
     */
    private void startCamera() {
        if (cameraStarted) {
            return;
        }
        cameraStarted = true;
        // analysisRect may still be null on the first start; FrameAnalyzer passes a fresh one on
        // every frame through setRegionOfInterest.
        detectionThread = new DocumentDetectionThread(frameQueue, this, analysisRect, focusThreshold, sharpFocusThreshold, glareThreshold,scanBarcodeData,xsltFormat,maxBarcodeScan,mrzScanEnabled,false, maxMRZScanCount,barcodeMrzScanEnabled,scanTextComponent);
        detectionThread.setPriority(Thread.MAX_PRIORITY);
        detectionThread.start();
        // The size may still be 0 here; onCanvasSizeFound updates the thread when the overlay is
        // measured.
        detectionThread.frameHeight = cameraHeight;
        detectionThread.frameWidth = cameraWidth;
        detectionThread.rotated = true;

        try {
            //See it camera is available
            if (CameraUtils2.findBackCamera() > -1) {
                // If the OpenCV native library fails to load, fotoapparat stays null and no frame
                // is ever processed.
                if (OpenCVLoader.initDebug()) {
                    frameMat = new Mat();
                    cropMat = new Mat();
                    startFotoapparat();
                }
            } else {
                Toast.makeText(this, getString(R.string.back_camera_not_found), Toast.LENGTH_LONG).show();
            }

            //if camera on then resume it.
            if (fotoapparat != null) {
                fotoapparat.start();
            }
        } catch (Throwable exc) {
            Logger2.error(TAG, "SkipImageProcessingFotoapparat.onResume exc : " + exc);
            Toast.makeText(this, getString(R.string.back_camera_not_found), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Tears down in a fixed order: the camera is stopped first, then the Mats FrameAnalyzer writes
     * into are released, and then the queue is cleared and the detection thread is told to stop.
     * join blocks the UI thread until that thread leaves its loop. Failures are logged so the
     * timers are still cancelled.
     */
    @Override
    protected void onPause() {
        super.onPause();
        cameraStarted = false;
        try {
            if (fotoapparat != null) {
                fotoapparat.stop();
            }

            ImageUtils.releaseMat(frameMat);
            ImageUtils.releaseMat(previousMat);
            ImageUtils.releaseMats(frameMats);
            ImageUtils.releaseMat(cropMat);

            frameQueue.clear();
            detectionThread.running.set(false);
            detectionThread.join();

        } catch (Throwable exc) {
            Logger2.error(TAG, "SkipImageProcessingFotoapparat.onPause exc : " + exc);
        }
        // Cancelling the timers keeps showCaptureButton and the 10-second barcode fallback from
        // firing after the screen is paused.
        try {
            if (previewTimer != null)
                previewTimer.cancel();
        } catch (Exception myTimer) {
            Logger2.error(TAG, "SkipImageProcessingFotoapparat.onPause myTimer : " + myTimer);
        }

        try {
            if (barcodeTimer != null)
                barcodeTimer.cancel();
        } catch (Exception barcodeExtractionTimer) {
            Logger2.error(TAG, "SkipImageProcessingFotoapparat.onPause barcodeExtractionTimer : " + barcodeExtractionTimer);
        }
        DeviceUtils.freeMemory();
    }

    /**
     * Binds the views, places the title, hint and title image in the header, center or bottom slot
     * chosen by SDK alignment, wires the exit, resize and capture buttons, starts the timeout
     * timer, and applies colours, alphas, fonts and visibility.
     */
    private void initViews() {
        cameraView = findViewById(R.id.camera_view);
        previewImage = findViewById(R.id.camera_preview_image);
        overlayView = findViewById(R.id.overlay_view);
        overlayView.setOnCanvasSizeFound(this);

        ImageButton exitButton = findViewById(R.id.exit_img_button);
        resizeOutlineButton = findViewById(R.id.resize_outline_window_button);
        // The resize button is hidden, but its listener and icon are still set up.
        resizeOutlineButton.setVisibility(View.GONE);
        captureButton = findViewById(R.id.capture_btn);

        TextView headerTextView1 = findViewById(R.id.header_textview_1);
        TextView headerTextView2 = findViewById(R.id.header_textview_2);
        ImageView headerImageView = findViewById(R.id.page_title_image_header);

        TextView centerTextView1 = findViewById(R.id.center_textview_1);
        TextView centerTextView2 = findViewById(R.id.center_textview_2);
        ImageView centerImageView = findViewById(R.id.page_title_image_center);

        TextView bottomTextView1 = findViewById(R.id.bottom_textview_1);
        TextView bottomTextView2 = findViewById(R.id.bottom_textview_2);
        ImageView bottomImageView = findViewById(R.id.page_title_image_bottom);

        debugTextView = findViewById(R.id.bottom_portrait_textview3);

        // Shared non-cancelable dialog with a transparent window, shown during manual capture, the
        // final barcode scan and component OCR.
        progressDialog = new ProgressDialog(SkipImageProcessingPortraitActivity.this);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);

        //Set the Title IDU Branding
        if(ImageProcessingSDK.idTitleImgMsgAlignment.equalsIgnoreCase("Top")) {
            titleImageView = headerImageView;
            if(ImageProcessingSDK.getTitleImageCaptureBitmap()!=null)
                titleImageView.setImageBitmap(ImageProcessingSDK.getTitleImageCaptureBitmap());
        }
        if(ImageProcessingSDK.idTitleImgMsgAlignment.equalsIgnoreCase("Center")) {
            titleImageView = centerImageView;
            if(ImageProcessingSDK.getTitleImageCaptureBitmap()!=null)
                titleImageView.setImageBitmap(ImageProcessingSDK.getTitleImageCaptureBitmap());
        }
        if(ImageProcessingSDK.idTitleImgMsgAlignment.equalsIgnoreCase("Bottom")) {
            titleImageView = bottomImageView;
            if(ImageProcessingSDK.getTitleImageCaptureBitmap()!=null)
                titleImageView.setImageBitmap(ImageProcessingSDK.getTitleImageCaptureBitmap());
        }

        //Set the Title
        if(ImageProcessingSDK.idTitleAlignment.equalsIgnoreCase("Top")) {
            titleView = headerTextView1;
        }
        if(ImageProcessingSDK.idTitleAlignment.equalsIgnoreCase("Center")) {
            titleView = centerTextView1;
        }
        if(ImageProcessingSDK.idTitleAlignment.equalsIgnoreCase("Bottom")) {
            titleView = bottomTextView1;
        }
        Typeface titleTypeface = FontUtils.getTypeface(headerTypefaceType);
        titleView.setTypeface(titleTypeface, headerTypefaceStyle);

        // The size string must be numeric, since Float.valueOf throws on any other non-empty text.
        if(!StringUtils2.isEmpty(headerTextSize))
            titleView.setTextSize(Float.valueOf(headerTextSize));


        //Set the HINT Msg
        if(ImageProcessingSDK.idHintMsgAlignment.equalsIgnoreCase("Top")) {
            hintView = headerTextView2;
        }
        if(ImageProcessingSDK.idHintMsgAlignment.equalsIgnoreCase("Center")) {
            hintView = centerTextView2;
        }
        if(ImageProcessingSDK.idHintMsgAlignment.equalsIgnoreCase("Bottom")) {
            hintView = bottomTextView2;
        }
        Typeface hintMsgTypeface = FontUtils.getTypeface(typefaceType);
        hintView.setTypeface(hintMsgTypeface, typefaceStyle);

        if(!StringUtils2.isEmpty(textSize))
            hintView.setTextSize(Float.valueOf(textSize));


        // The light, focus and glare readout is shown only in SDK debug mode.
        if(!ImageProcessingSDK.isEnableDebug())
            debugTextView.setVisibility(View.GONE);


        // Exit reports IMAGE_NOT_CAPTURED; sendStatusResult also finishes the activity.
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendStatusResult(ResponseStatusCode.IMAGE_NOT_CAPTURED);
            }
        });

        // Restores the outline size saved last time. Each tap flips it, saves it and swaps the
        // icon.
        outlineExpanded = PreferenceUtils.getPreference(this, "ID_CAPTURE_OUTLINE_SIZE", outlineExpanded);
        resizeOutlineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                outlineExpanded = !outlineExpanded;
                PreferenceUtils.setPreference(SkipImageProcessingPortraitActivity.this, "ID_CAPTURE_OUTLINE_SIZE", outlineExpanded);
                updateResizeIcon();
            }
        });

        // Manual capture. The button hides itself and the detection thread is stopped, so
        // automatic capture cannot also finish. The latest cropped preview frame is used when
        // available. Only when cropMat is empty, or cropping it throws CvException, is a full
        // photo taken instead.
        captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                captureButton.setVisibility(View.GONE);
                try {
                    //Stop the thread once user click the capture button.
                    detectionThread.running.set(false);

                    boolean manualCapture = false;
                    try {
                        if (!cropMat.empty()) {
                            // analysisRect is in cropMat coordinates because both come from the
                            // same cropped frame. A rect outside cropMat throws CvException and
                            // leads to the photo path.
                            Bitmap bitmap = ImageUtils.matToBitmap(cropMat.submat(analysisRect));
                            if (rotateCapture) {
                                bitmap = BitmapUtils.rotate(bitmap, 90);
                            }
                            // Manual captures carry no scores and the "N" flag, unlike the "Y"
                            // flag set by onFrame.
                            imageConfigJson = ImagePreviewActivity.buildAdditionalDataJson(null,null,null,"N", String.valueOf(DeviceUtils.getTimestamp()));
                            handleCapturedBitmap(bitmap, true);
                        } else {
                            manualCapture = true;
                        }
                    } catch (CvException cvException) {
                        Logger2.debug(TAG, "captureButton exc: " + cvException);
                        manualCapture = true;
                    }

                    if (manualCapture) {
                        showProgressDialog();
                        // The preview is stopped while the photo is converted, and restarted only
                        // if conversion gives no bitmap.
                        PhotoResult photoResult = fotoapparat.takePicture();
                        fotoapparat.stop();
                        photoResult.toBitmap()
                                .whenDone(new WhenDoneListener<BitmapPhoto>() {
                                    @Override
                                    public void whenDone(BitmapPhoto bitmapPhoto) {
                                        if (bitmapPhoto != null && bitmapPhoto.bitmap != null) {
                                            Bitmap bitmap = bitmapPhoto.bitmap;
                                            // compressToSizeLimit returns base64 here, which is
                                            // decoded back into a bitmap.
                                            bitmap=ImageUtils.base64ToBitmap(ImageUtils.compressToSizeLimit(SkipImageProcessingPortraitActivity.this, bitmap, ImageUtils.glareThreshold));
                                            if (rotateCapture) {
                                                bitmap = BitmapUtils.rotate(bitmap, 90);
                                            }
                                            // This local rect hides the field and is computed for
                                            // the photo's own size. For a 1080x1920 photo, factor
                                            // 0.93 and template ratio 1.41, the crop is about
                                            // 1004x712 starting near (37, 603); it is then scaled
                                            // to captureConfig, for example 1170x830.
                                            Rect analysisRect = computeTemplateRect(bitmap.getWidth(), bitmap.getHeight(), captureConfig);
                                            bitmap = Bitmap.createBitmap(bitmap, analysisRect.x, analysisRect.y, analysisRect.width, analysisRect.height);
                                            bitmap = Bitmap.createScaledBitmap(bitmap, captureConfig.numerator, captureConfig.denominator, true);
                                            imageConfigJson = ImagePreviewActivity.buildAdditionalDataJson(null,null,null,"N", String.valueOf(DeviceUtils.getTimestamp()));
                                            handleCapturedBitmap(bitmap, true);
                                            hideProgressDialog();
                                        } else {
                                            hideProgressDialog();
                                            Toast.makeText(SkipImageProcessingPortraitActivity.this, R.string.unable_to_capture_image, Toast.LENGTH_LONG).show();
                                            fotoapparat.start();
                                            captureButton.setVisibility(View.VISIBLE);
                                        }
                                        // A second dismiss is harmless because hideProgressDialog
                                        // checks isShowing.
                                        hideProgressDialog();
                                    }
                                });
                    }
                } catch (Exception exc) {
                    Log.d(TAG, "" + exc);
                    Toast.makeText(SkipImageProcessingPortraitActivity.this, getString(R.string.unable_to_capture_image), Toast.LENGTH_LONG).show();
                }
            }
        });

        // After captureTimeoutSeconds * 1000 ms, for example 30000, the Timer thread calls
        // showCaptureButton, which posts to the UI thread.
        if (!timeoutDisabled) {
            try {
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        showCaptureButton();
                    }
                };
                previewTimer = new Timer();
                previewTimer.schedule(task, captureTimeoutSeconds * 1000);
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        }

        if (CameraUtils2.findBackCamera() > -1) {
            OpenCVLoader.initDebug();
        } else {
            Toast.makeText(this, getString(R.string.back_camera_not_found), Toast.LENGTH_LONG).show();
        }

        // Colour strings are hex without '#'. A blank or unparsable value leaves 0, and the
        // failure is only logged.
        int idOutlineColorRgb = 0;
        try {
            if (!StringUtils2.isEmpty(idOutlineColor))
                idOutlineColorRgb = Color.parseColor("#" + idOutlineColor);
        } catch (Exception exp) {
            Logger2.debug(TAG, "Unable to parse face_outline_color " + exp);
        }

        int detectedIdOutlineColorRgb = 0;
        try {
            if (!StringUtils2.isEmpty(detectedIdOutlineColor))
                detectedIdOutlineColorRgb = Color.parseColor("#" + detectedIdOutlineColor);
        } catch (Exception exp) {
            Logger2.debug(TAG, "Unable to parse detected_id_outline_color " + exp);
        }

        int idOutsideOutlineColorRgb = 0;
        try {
            if (!StringUtils2.isEmpty(idOutsideOutlineColor))
                idOutsideOutlineColorRgb = Color.parseColor("#" + idOutsideOutlineColor);
        } catch (Exception exp) {
            Logger2.debug(TAG, "Unable to parse id_outside_outline_color " + exp);
        }

        // Stored in a field rather than a local because onDocumentFound applies it later.
        try {
            if (!StringUtils2.isEmpty(detectedIdOutsideOutlineColor))
                detectedOutsideColor = Color.parseColor("#" + detectedIdOutsideOutlineColor);
        } catch (Exception exp) {
            Logger2.debug(TAG, "Unable to parse id_outside_outline_color " + exp);
        }

        int backButtonColorRgb = 0;
        try {
            if (!StringUtils2.isEmpty(backButtonColor))
                backButtonColorRgb = Color.parseColor("#" + backButtonColor);
        } catch (Exception exp) {
            Logger2.debug(TAG, "Unable to parse back_button_color " + exp);
        }

        int textLabelColorRgb = 0;
        try {
            if (!StringUtils2.isEmpty(textLabelColor))
                textLabelColorRgb = Color.parseColor("#" + textLabelColor);
        } catch (Exception exp) {
            Logger2.debug(TAG, "Unable to parse text_label_color " + exp);
        }

            int headerTextColorRgb = 0;
            try {
                if (!StringUtils2.isEmpty(headerTextColor))
                    headerTextColorRgb = Color.parseColor("#" + headerTextColor);
            } catch (Exception exp) {
                Logger2.debug(TAG, "Unable to parse text_label_color " + exp);
            }
            int captureButtonColorRgb = 0;
            try {
                if (!StringUtils2.isEmpty(captureButtonColor))
                    captureButtonColorRgb = Color.parseColor("#" + captureButtonColor);
            } catch (Exception exp) {
                Logger2.debug(TAG, "Unable to parse capture_button_color " + exp);
            }

            // Border rule: "Thick" in any case gives 20, anything else 10.
            try {
                if (!idCaptureBorder.equalsIgnoreCase("Thick")) {
                    borderWidth = 10.0f;
                } else {
                    borderWidth = 20.0f;
                }
            } catch (Exception exp) {
                Logger2.debug(TAG, "Unable to get Border Type " + exp);
            }
            // Alphas run from 0 to 1 and are scaled to paint alpha 0 to 255; for example 0.5 gives
            // 127. setAlpha is called after setColor so it replaces the colour's own alpha.
            overlayView.cornerPaint.setColor(idOutlineColorRgb);
            overlayView.cornerPaint.setAlpha((int) (idOutlineAlpha * 255));

            overlayView.sidePaint.setColor(detectedIdOutlineColorRgb);
            overlayView.sidePaint.setAlpha((int) (detectedIdOutlineAlpha * 255));

            overlayView.backgroundPaint.setColor(idOutsideOutlineColorRgb);
            overlayView.backgroundPaint.setAlpha((int) (idOutsideOutlineAlpha * 255));

            overlayView.drawFrame = false;
            overlayView.mirrored = false;
            overlayView.strokeWidth = borderWidth;

            // In MRZ modes the overlay draws guide lines at the crop percentages, for example 72
            // and 100 for passports, to show where the MRZ strip must sit.
            if( mrzScanEnabled || barcodeMrzScanEnabled ) {
                overlayView.showGuideLines = true;
                overlayView.guideLine1Percent = scanSettings.cropStartPercent;
                overlayView.guideLine2Percent = scanSettings.cropEndPercent;
            }

            exitButton.setImageDrawable(ContextCompat.getDrawable(SkipImageProcessingPortraitActivity.this, R.drawable.back_cancel_arrow));
            exitButton.setColorFilter(backButtonColorRgb);
            exitButton.setAlpha(backButtonAlpha);

            updateResizeIcon();
            resizeOutlineButton.setColorFilter(idOutlineColorRgb);
            resizeOutlineButton.setAlpha(idOutlineAlpha);

            titleView.setText(titleText);
            titleView.setTextColor(headerTextColorRgb);
            titleView.setAlpha(headerTextAlpha);

            hintView.setTextColor(textLabelColorRgb);
            hintView.setAlpha(textLabelAlpha);

            captureButton.setColorFilter(captureButtonColorRgb);
            captureButton.setAlpha(captureButtonAlpha);

            // SDK flags can hide the title, the hint and the title image on their own.
            if (ImageProcessingSDK.hideIdCaptureTitle)
                titleView.setVisibility(View.GONE);
            else
                titleView.setVisibility(View.VISIBLE);
            if (ImageProcessingSDK.hideIdCaptureHintMsg)
                hintView.setVisibility(View.GONE);
            else
                hintView.setVisibility(View.VISIBLE);
            if (ImageProcessingSDK.hideIdCaptureTitleImg)
                titleImageView.setVisibility(View.GONE);
            else
                titleImageView.setVisibility(View.VISIBLE);

            // With label shading off, the text shadows are removed from the title and hint.
            if (!labelShadeEnable) {
                titleView.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT);
                hintView.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT);
            }
        }

    /**
     * Shows the expand icon while the outline is expanded and the compress icon otherwise, both on
     * a transparent background.
     */
    private void updateResizeIcon() {
        if (outlineExpanded) {
            resizeOutlineButton.setBackgroundColor(Color.TRANSPARENT);
            resizeOutlineButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.expand));
        } else {
            resizeOutlineButton.setBackgroundColor(Color.TRANSPARENT);
            resizeOutlineButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.compress));
        }
    }

    /**
     * Only builds the camera; startCamera starts it.
     */
    private void startFotoapparat() {
        fotoapparat = buildFotoapparat();
    }

    /**
     * Configures the back camera. The highest photo resolution is used when the screen is taller
     * than 1024 px, the lowest otherwise. Focus modes are tried in order: continuous video, auto,
     * fixed. Sensor sensitivity depends on CameraUtils2.orientationFixed. Every preview frame goes
     * to FrameAnalyzer and camera errors appear as a toast.
     */
    private Fotoapparat buildFotoapparat() {
        return Fotoapparat.with(this)
                .into(cameraView)
                .previewScaleType(ScaleType.CenterCrop)
                .photoResolution(
                        AspectRatioSelectorsKt.standardRatio(
                                DeviceUtils.getScreenHeight() > 1024.0
                                        ? ResolutionSelectorsKt.highestResolution()
                                        : ResolutionSelectorsKt.lowestResolution()))
                .lensPosition(LensPositionSelectorsKt.back())
                .focusMode(SelectorsKt.firstAvailable(
                        FocusModeSelectorsKt.continuousFocusVideo(),
                        FocusModeSelectorsKt.autoFocus(),
                        FocusModeSelectorsKt.fixed()
                ))
                .sensorSensitivity(
                        CameraUtils2.orientationFixed
                                ? SensorSensitivitySelectorsKt.highestSensorSensitivity()
                                : SensorSensitivitySelectorsKt.lowestSensorSensitivity())
                .frameProcessor(new FrameAnalyzer())
                .logger(LoggersKt.loggers(
                        LoggersKt.logcat(),
                        LoggersKt.fileLogger(this)
                ))
                .cameraErrorCallback(new CameraErrorListener() {
                    @Override
                    public void onError(CameraException e) {
                        Toast.makeText(SkipImageProcessingPortraitActivity.this, e.toString(), Toast.LENGTH_LONG).show();

                    }
                })
                .build();
    }

    /**
     * Called by Fotoapparat for each preview frame off the UI thread, which is why all view
     * updates here go through runOnUiThread helpers. It converts, crops and scores the frame.
     * Frames that pass go to the detection thread and may trigger a barcode scan. Otherwise the
     * matching hint is shown.
     */
    private class FrameAnalyzer implements FrameProcessor {

        @Override
        public void process(Frame frame) {
            // After a result or status is sent, frames are dropped until a retry clears the flag.
            if (resultReceived) {
                return;
            }

            try {
                ImageUtils.releaseMat(frameMat);
                DeviceUtils.freeMemory();

                // The raw frame is YUV 4:2:0: a full-height Y plane plus half as many rows of
                // chroma. A 1280x720 frame becomes a 1080-row by 1280-column single-channel Mat.
                Mat mat = new Mat(frame.getSize().height + frame.getSize().height / 2, frame.getSize().width, CvType.CV_8UC1);
                mat.put(0, 0, frame.getImage());
                //YUV frame to a 4-channel color image
                Imgproc.cvtColor(mat, frameMat, Imgproc.COLOR_YUV2BGRA_NV12, 4);

                ImageUtils.releaseMat(mat);

                // An empty conversion clears the detected rects on the overlay and skips the
                // frame.
                if (frameMat.empty()) {
                    drawRects(new java.util.Vector<Rect>(), frameMat);
                    return;
                }

                // The crop is computed once. If computeGuideRect throws, for example while
                // cameraHeight is still 0, the catch below runs, cropRect stays null and the next
                // frame tries again.
                if (cropRect == null) {
                    cropRect = computeGuideRect(frameMat.width(), frameMat.height());
                }

                // The aspect ratio saved in preferences is cameraAspectRatio while the outline is
                // expanded, otherwise 1.
                float aspectRatio=1;
                if(outlineExpanded){
                    aspectRatio=cameraAspectRatio;
                }
                if (lastCameraWidth != cameraWidth || lastCameraHeight != cameraHeight || lastAspectRatio != aspectRatio) {
                    PreferenceUtils.setPreference(SkipImageProcessingPortraitActivity.this, "CAMERA_WIDTH", "" + cameraWidth);
                    PreferenceUtils.setPreference(SkipImageProcessingPortraitActivity.this, "CAMERA_HEIGHT", "" + cameraHeight);
                    PreferenceUtils.setPreference(SkipImageProcessingPortraitActivity.this, "CAMERA_ASPECT_RATION", "" + aspectRatio);
                }

                Mat stableMat = new Mat();
                // normalMat is a view into frameMat. cropMat is made a deep copy so manual capture
                // still has valid pixels after frameMat is released on the next call.
                Mat normalMat = frameMat.submat(cropRect);
                ImageUtils.releaseMat(cropMat);
                cropMat = normalMat.clone();

                // marginTop is measured along the width and used as x, marginLeft along the height
                // and used as y. For a 1280x620 crop with 10% and 5%, that gives 128 and 31, so
                // the rect runs from (128, 31) to (1152, 589).
                int marginTop = (int) ((normalMat.width() * overlayView.getTopPercentage()) / 100f);
                int marginLeft = (int) ((normalMat.height() * overlayView.getLeftPercentage()) / 100f);
                //roi
                Point point1 = new Point(marginTop, marginLeft);
                Point point2 = new Point(normalMat.width() - marginTop, normalMat.height() - marginLeft);
                analysisRect = new Rect(point1, point2);
                detectionThread.setRegionOfInterest(analysisRect);
                // With the timeout disabled the capture button shows at once and analysis stops
                // here, so frames are never queued and capture is manual only.
                if (timeoutDisabled) {
                    showCaptureButton();
                    ImageUtils.releaseMat(normalMat);
                    return;
                }

                Mat resized = new Mat();
                java.util.Vector<Mat> channels = new java.util.Vector<>();
                // Scoring runs at quarter size, for example 1280x620 becomes 320x155, to keep
                // per-frame work small.
                Imgproc.resize(normalMat, resized, new Size(), 0.25, 0.25, Imgproc.INTER_LINEAR);
                Imgproc.cvtColor(resized, resized, Imgproc.COLOR_RGBA2BGR); //drop the alpha channel
                Imgproc.cvtColor(resized, resized, Imgproc.COLOR_BGR2HSV_FULL); //to HSV, channel 2 holds the brightness
                Core.split(resized, channels);

                // A second set is built from the document region alone, so focus and glare measure
                // the document while light measures the whole crop.
                Mat croppedMat=normalMat.submat(analysisRect);
                Mat resized2 = new Mat();
                java.util.Vector<Mat> channels2 = new java.util.Vector<>();
                Imgproc.resize(croppedMat, resized2, new Size(), 0.25, 0.25, Imgproc.INTER_LINEAR);
                Imgproc.cvtColor(resized2, resized2, Imgproc.COLOR_RGBA2BGR); //drop the alpha channel
                Imgproc.cvtColor(resized2, resized2, Imgproc.COLOR_BGR2HSV_FULL); //to HSV, channel 2 holds the brightness
                Core.split(resized2, channels2);

                int light = ImageUtils.meanBrightness(channels.get(2));
                int focus = ImageUtils.measureEdgeStrength(channels2.get(2));
                // glareScore gets the light and focus scores as well as the brightness channel.
                double glare  = glareScore(channels2.get(2), true, light, focus);

                Logger2.debug(TAG, "Threshold Light Score: " + light);
                Logger2.debug(TAG, "Threshold Focus Score: " + focus);
                Logger2.debug(TAG, "Threshold Glare% Score: " + glare);
                Log.d("SKIP_FOTO","QUAD :::  Focus Score: "+focus);

                // The scores are always written to the debug view, even when it is hidden.
                showScores(light, focus, glare);

                // Only the first failing check sets a hint, and a frame that fails any check is
                // neither queued nor barcode-scanned.
                if (light <= lightThreshold) {
                    //light is too low, don't bother with the document just yet

                    setHintText(tooDarkLabel);
                } else if (focus <= focusThreshold) {
                    //Low score means it's not in focus

                    setHintText(outOfFocusLabel);
                } else if (glare > glareThreshold) {
                    //score too high means there's glare

                    setHintText(tooMuchGlareLabel);
                }else {
                    //Good frame: scan it for a barcode if needed
                    if(scanBarcodeData && autoCaptureEnabled && !barcodeTaskRunning){
                        // The barcode image comes from the raw frame rather than the cropped Mat.
                        // It is rotated 90 degrees and then trimmed top and bottom by the
                        // overlay's top percentage of its height; a height of 1280 at 10% loses
                        // 128 rows at each end, leaving 1024.
                        barcodeFrameBitmap = ImageUtils.yuvFrameToBitmap(frame);
                        barcodeFrameBitmap = ImageUtils.rotateBitmap(barcodeFrameBitmap, 90);
                        int cropMargin = (int) ((barcodeFrameBitmap.getHeight() * overlayView.getTopPercentage()) / 100f);
                        barcodeFrameBitmap = Bitmap.createBitmap(barcodeFrameBitmap, 0, cropMargin, barcodeFrameBitmap.getWidth(), barcodeFrameBitmap.getHeight() - (cropMargin * 2));
                        // Once data exists, each scan started on a good frame adds 1. When the
                        // count is already 5, the data is cleared and the count returns to 0, so a
                        // stale barcode result is dropped after five further scans.
                        if(barcodeScanCount == 5){
                            Logger2.debug(TAG, "SkipImageProcessingPortraitActivity BARCODE : RESET THE PREVIOUS RESULT");
                            GenerateXsltTask.barcodeExtractData = "";
                            barcodeScanCount = 0;
                        }
                        if(!StringUtils2.isEmpty(GenerateXsltTask.barcodeExtractData)){
                            barcodeScanCount++;
                        }
                        // The flag is set before launching so following frames do not start
                        // another scan; onPostExecute clears it.
                        barcodeTaskRunning = true;
                        new BarcodeExtractionTask(barcodeFrameBitmap, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }



                    // While waiting for a barcode, frames are only scanned. As soon as data
                    // appears the held final frame is captured and the fallback timer is
                    // cancelled, so onFrame is not also called by the timer.
                    if (barcodeCaptureMode) {
                        if(!StringUtils2.isEmpty(GenerateXsltTask.barcodeExtractData)){
                            //perform the capture with the old bitmap
                            try{
                                barcodeTimer.cancel();
                            }catch(Exception myTimer){

                            }
                            onFrame(pendingMat, pendingResult);
                        }//wait for the barcode to be found, else capture normally
                    } else {
                        // The queued item gets its own clones because normalMat and resized are
                        // released just below.
                        frameQueue.add(new CapturedImage2(normalMat.clone(), resized.clone(), focus, light, glare));
                    }
                }

                // Every Mat made for this frame is released each time to keep native memory
                // bounded.
                ImageUtils.releaseMat(resized);
                ImageUtils.releaseMats(channels);
                ImageUtils.releaseMat(normalMat);

                ImageUtils.releaseMat(resized2);
                ImageUtils.releaseMats(channels2);
                ImageUtils.releaseMat(croppedMat);

                // Redraws the overlay with the detection thread's latest rects.
                drawRects(detectionThread.getLastResults(), null);

            } catch (CvException exc) {
                Logger2.error(TAG, "SkipImageProcessingFotoapparat.processFrame exc : " + exc);
            } catch (Exception exc) {
                Logger2.error(TAG, "SkipImageProcessingFotoapparat.processFrame exc : " + exc);
            }
        }
    }

    /**
     * Finds the part of a frame that matches what the screen shows. computeSize scales the frame
     * so its width equals cameraHeight. Half the excess of the scaled height over cameraWidth
     * becomes a margin trimmed off the top and bottom; topMargin is always 0 because
     * previewRect.top is 0. Example: frame 1280x720, camera 1080x1500 gives size 1500x843, shift
     * -118, leftRatio 7, leftMargin 50, result (0, 50, 1280, 620). With cameraHeight 0 the ratio
     * divides by zero and throws.
     */
    private Rect computeGuideRect(int screenWidth, int screenHeight) {
        Size size = computeSize(cameraHeight, cameraWidth, screenWidth, screenHeight);
        int shift = (int) ((size.height - cameraWidth) / 2d);
        android.graphics.Rect screenRect = new android.graphics.Rect(0, 0, screenWidth, screenHeight);
        android.graphics.Rect previewRect = new android.graphics.Rect(-shift, 0, (int) (size.width - shift), (int) size.height);
        android.graphics.Rect scaledRect = new android.graphics.Rect(0, 0, (int) size.width, (int) size.height);
        int originalHeight = scaledRect.bottom;
        int originalWidth = scaledRect.right;
        int topRatio = (Math.abs(previewRect.top) * 100) / originalHeight;
        int leftRatio = (Math.abs(previewRect.left) * 100) / originalWidth;
        int topMargin = (screenRect.right * topRatio / 100);
        int leftMargin = (screenRect.bottom * leftRatio / 100);
        int width = screenRect.right - (topMargin * 2);
        int height = screenRect.bottom - (leftMargin * 2);
        return new Rect(topMargin, leftMargin, width, height);
    }

    /**
     * On the UI thread, fits the template into the canvas and gives the overlay a frame rect of
     * that size at the origin, a reference rect of the whole canvas and the template. The hint is
     * sized to 95% of the frame width, for example 1004 gives 953.
     */
    private void setupTemplateOverlay(final int width, final int height, final SessionContext overlayTemplate, final float aspectFactor) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                overlayRect = computeTemplateRect(width, height, overlayTemplate);
                overlayView.frameRect = new RectF(0, 0, overlayRect.width, overlayRect.height);
                overlayView.setTemplate(overlayTemplate);
                overlayView.drawRegions = true;
                overlayView.drawRects = true;
                overlayView.referenceRect = new RectF(0, 0, width, height);
                overlayView.invalidate();
                hintView.setWidth((int) (overlayView.frameRect.width() * 0.95f));
            }
        });
    }

    //Compute the best Rect that fits the template.
    private Rect computeTemplateRect(final int width, final int height, SessionContext template) {
        return computeTemplateRectFit(width, height, template, true);
    }

    //Compute the best Rect that fits the template, fitting the width first and the height if that overflows.
    private Rect computeTemplateRectFit(final int width, final int height, SessionContext template, boolean fitWidth) {
        // Example with width 1080, height 1500 and template ratio 1.41: width fit gives 1004.4 x
        // 712.3, placed at (37.8, 393.9) and centred.
        double templateAspectRatio = template.getRatio();
        double factor = 0.93;
        // The frame fills 93% of the fitted side, or 85% on screens measuring above 6 with a
        // portrait target size.
        if (screenDensity > 6 && targetHeight > targetWidth) {
            factor = 0.85;
        }
        double paddingWidth, paddingHeight;
        if (fitWidth) {
            paddingWidth = width * factor;
            paddingHeight = paddingWidth / templateAspectRatio;
        } else {
            paddingHeight = factor * height;
            paddingWidth = paddingHeight * templateAspectRatio;
        }
        Point point1 = new Point((width - paddingWidth) / 2d, (height - paddingHeight) / 2d);
        Point point2 = new Point(point1.x + paddingWidth, point1.y + paddingHeight);
        // Only vertical overflow is checked. A height fit places y at (1 - factor) / 2 of a
        // positive height, so the recursion ends after one step.
        if (point1.y < 0) {
            return computeTemplateRectFit(width, height, template, false);
        } else {
            return new Rect(point1, point2);
        }
    }

    /**
     * Rotates a clone of the channel with ImageUtils.rotateMat code 2. Only when fullFrame is
     * false is it cut to the template rect. The only caller in this class passes true.
     */
    private double glareScore(Mat greyMat, boolean fullFrame, int lightScore, int focusScore) {
        Mat rotated = ImageUtils.rotateMat(greyMat.clone(), 2);
        if (!fullFrame) {
            Rect rect = computeTemplateRect(rotated.width(), rotated.height(), captureConfig);
            rotated = new Mat(rotated, rect);
        }
        return ImageUtils.calculateGlareArea(rotated, lightScore, focusScore);
    }

    /**
     * Can be called from the timer or camera thread. The button stays hidden during
     * barcodeCaptureMode, so a held frame waiting for a barcode cannot be captured manually.
     */
    private void showCaptureButton() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!barcodeCaptureMode)
                    captureButton.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Replaces the overlay's detected rects on the UI thread; an empty vector clears them.
     */
    private void drawRects(final java.util.Vector<Rect> rects, final Mat mat) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                overlayView.detectedRects = rects;
                overlayView.invalidate();
            }
        });
    }

    /**
     * Builds the debug line from the labels loaded in loadLabels. Light and focus are padded to
     * three digits and glare to two, for example "Light: 087 Focus: 023 Glare%: 03" for 87, 23 and
     * 3.4.
     */
    private void showScores(final int light, final int focus, final double glare) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DecimalFormat lightFormat = new DecimalFormat("000");
                String lightText = lightFormat.format(light);
                String focusText = lightFormat.format(focus);
                DecimalFormat createFormat = new DecimalFormat("00");
                String glareText = createFormat.format(glare);
                String text = lightLabel + ": " + lightText + " " + focusLabel + ": " + focusText + " " + glareLabel + "%: " + glareText;

                debugTextView.setText(text);
            }
        });
    }

    /**
     * Chooses the hint shown. Barcode mode always shows the barcode hint. Once the detection
     * thread reports the portrait capture done, the given text is shown. Before that, MRZ modes
     * show the MRZ hint and all other modes show the given text.
     */
    private void setHintText(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (barcodeCaptureMode) {
                    hintView.setText(barcodeHintText);
                } else {
                    if (DocumentDetectionThread.portraitCaptureDone) {
                        hintView.setText(text);
                    } else {
                        if (mrzScanEnabled || barcodeMrzScanEnabled) {
                            hintView.setText(scanSettings.hintText);
                        } else {
                            hintView.setText(text);
                        }
                    }
                }
            }
        });
    }

    /**
     * Routes a captured bitmap by mode. Snippet capture stores it and opens
     * SnippetCaptureActivity. Otherwise, when previewNeeded is true, barcode mode scans the whole
     * bitmap and MRZ modes read its MRZ strip. Every other case finishes directly. previewNeeded
     * is true only for manual captures, so automatic captures never repeat these scans here.
     */
    private void handleCapturedBitmap(Bitmap bitmap, boolean previewNeeded) {
        if (imageType.equals(ImageType.SNIPPET_CAPTURE.toString())) {
            final String EVENT = "ID Capture";
            // The snippet screen receives the image through SessionData as base64 without line
            // breaks, not through the intent.
            SessionData.setSecureDetail(ImageUtils.stripLineBreaks(ImageUtils.bitmapToBase64(bitmap)));
            ImageProcessingSDK.getInstance();
            ImageProcessingSDK.clearSnippetData();
            String message="";
            String source = "Camera";
            String callDate = String.valueOf(DeviceUtils.getTimestamp());
            String sentDate = DeviceUtils.formatDate(System.currentTimeMillis());
            // Records an "ID Capture" event through KinesisFirehose before leaving the screen.
            JSONObject kinesisJsonPayload = KinesisFirehose.getEventRecordJson(message, EVENT, KinesisFirehose.convertImageTypeFieldName(imageType), "Image", source, callDate, sentDate);
            KinesisFirehose.getInstance(this).saveKinesisRecords(this, kinesisJsonPayload);
            Intent intent = new Intent(this, SnippetCaptureActivity.class);
            intent.putExtra("SKIP_IMAGE_PROCESSING_BUNDLE", bundle);
            startActivity(intent);
            finish();
        } else if (scanBarcodeData && previewNeeded) {
            if (autoCaptureEnabled) {
                new BarcodeExtractionTask(bitmap, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }else if ((mrzScanEnabled && previewNeeded) || (barcodeMrzScanEnabled && previewNeeded) ) {
            // The bitmap is turned by 270 degrees, a strip is cut along its width, and the strip
            // is turned back 90 degrees for OCR. For width 1000 and a passport (72 to 100), the
            // strip starts at x 720 and is 280 wide.
            Bitmap nbitmap=ImageUtils.rotateBitmap(bitmap,270);
            Mat matFinal = new Mat();
            Utils.bitmapToMat(nbitmap, matFinal);
            int width = matFinal.width();
            int height = matFinal.height();
            int x1 = (int) ((scanSettings.cropStartPercent / 100f) * width);
            int y1 = 0;
            int x2 = (int) ((width * (scanSettings.cropEndPercent - scanSettings.cropStartPercent)) / 100f);
            int y2 = height;
            Bitmap mrzBitmap=ImageUtils.rotateBitmap(ImageUtils.matToBitmap(new Mat(matFinal, new Rect(x1, y1, x2, y2))),90);
            runOcr(mrzBitmap, bitmap, false, previewNeeded);
        } else {
            finishWithImage(bitmap);
        }
    }

    /**
     * Puts the extracted data for the current mode into the static barcodeExtractData, records the
     * capture event, and opens the preview screen with the mode flags and error messages. The
     * bitmap itself travels through a static field.
     */
    private void finishWithImage(Bitmap bitmap) {
        if (barcodeMrzScanEnabled) {
            scanBarcodeData = false;
            // MRZ JSON from extractedText fills the first map, whose values get XML-escaped, and
            // barcode JSON from barcodeExtractData fills the second. On equal keys the barcode
            // value wins.
            HashMap<String, String> barcodeScanResult = parseIdDataFallback(extractedText);
            HashMap<String, String> mrzScanResult = parseIdData(GenerateXsltTask.barcodeExtractData);
            JSONObject idDataJson = buildIdDataJson(barcodeScanResult, mrzScanResult);
            // An empty result is stored as "" rather than "{}" so the error-message helpers see no
            // data.
            if(idDataJson.toString().equalsIgnoreCase("{}")){
                GenerateXsltTask.barcodeExtractData = "";
            }else {
                GenerateXsltTask.barcodeExtractData = idDataJson.toString();
            }
        } else if (mrzScanEnabled) {
            GenerateXsltTask.barcodeExtractData = extractedText;
        } else if(scanTextComponent) {
            JSONObject idDataJson = buildIdDataJson(componentValues, null);
            GenerateXsltTask.barcodeExtractData = idDataJson.toString();
        }
        final String EVENT = "ID Capture";
        String message="";
        String source = "Camera";
        String callDate = String.valueOf(DeviceUtils.getTimestamp());
        String sentDate = DeviceUtils.formatDate(System.currentTimeMillis());
        JSONObject kinesisJsonPayload = KinesisFirehose.getEventRecordJson(message, EVENT, KinesisFirehose.convertImageTypeFieldName(imageType), "Image", source, callDate, sentDate);
        KinesisFirehose.getInstance(this).saveKinesisRecords(this, kinesisJsonPayload);

        // The preview reads the bitmap from this static field; the next onCreate recycles it.
        SkipImageProcessingActivity.previewBitmap = bitmap;
        Intent intent = new Intent(this, ImagePreviewActivity.class);//Preview screen
        intent.putExtra("SKIP_IMAGE_PROCESSING_BUNDLE", bundle);
        intent.putExtra("IMAGE_CONFIG_DATA", imageConfigJson.toString());
        // Error messages are worked out from the mode flags and the final barcodeExtractData.
        intent.putExtra("BARCODE_ERROR_MESSAGE", GenerateXsltTask.barcodeScanErrorMessage(scanBarcodeData));
        intent.putExtra("MRZ_ERROR_MESSAGE", GenerateXsltTask.mrzScanErrorMessage(mrzScanEnabled, GenerateXsltTask.barcodeExtractData));
        intent.putExtra("BARCODE_MRZ_ERROR_MESSAGE",GenerateXsltTask.mrzScanErrorMessage( barcodeMrzScanEnabled, GenerateXsltTask.barcodeExtractData));
        intent.putExtra("SCAN_BARCODE_DATA", scanBarcodeData);
        intent.putExtra("SCAN_MRZ_DATA", mrzScanEnabled);
        intent.putExtra("SCAN_BARCODE_MRZ_DATA", barcodeMrzScanEnabled);
        intent.putExtra("SCAN_TEXT_COMPONENT_DATA", scanTextComponent);
        startActivity(intent);
        finish();
    }

    /**
     * When a document is found, the outside area switches to the detected colour and alpha. When
     * found is false, only the sides are turned off and the background is left as it is. Paints
     * change on the caller's thread; the redraw is posted to the UI thread.
     */
    @Override
    public void onDocumentFound(final boolean found) {
        if (found) {
            overlayView.backgroundPaint.setColor(detectedOutsideColor);
            overlayView.backgroundPaint.setAlpha((int) (detectedIdOutsideOutlineAlpha * 255));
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
     * Only stores the flags; they show on the overlay's next redraw.
     */
    @Override
    public void setGlareFlags(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        overlayView.showTopLeftInfo = topLeft;
        overlayView.showTopRightInfo = topRight;
        overlayView.showBottomLeftInfo = bottomLeft;
        overlayView.showBottomRightInfo = bottomRight;
    }

    /**
     * Stores the four corner focus values for the overlay's next redraw.
     */
    @Override
    public void setFocusValues(int fv1, int fv2, int fv3, int fv4) {
        overlayView.focusTopLeft = fv1;
        overlayView.focusTopRight = fv2;
        overlayView.focusBottomLeft = fv3;
        overlayView.focusBottomRight = fv4;
    }

    /**
     * Stores the four corner glare values for the overlay's next redraw.
     */
    @Override
    public void setGlareValues(int gv1, int gv2, int gv3, int gv4) {
        overlayView.glareTopLeft = gv1;
        overlayView.glareTopRight = gv2;
        overlayView.glareBottomLeft = gv3;
        overlayView.glareBottomRight = gv4;
    }

    /**
     * Glare wins over focus. When neither applies, the align hint is shown, and setHintText may
     * still replace it with a barcode or MRZ hint.
     */
    @Override
    public void onQuadResult(final boolean tooMuchGlare, final boolean outOfFocus) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tooMuchGlare) {

                    setHintText(tooMuchGlareLabel);
                } else if (outOfFocus) {

                    setHintText(outOfFocusLabel);
                } else {

                    setHintText(alignDocumentLabel);

                }
            }
        });
    }

    /**
     * When the capture button is still hidden, the frame is held and the screen switches to
     * barcode guidance. If isGradeAPage is true, capture then waits for barcode data or the
     * 10-second timer; if false, frames keep being queued while the timer still captures the held
     * frame. When the button is already visible, the detection thread is re-armed in barcode mode
     * instead.
     */
    @Override
    public void onFinalFrame(final Mat mat, final CapturedImage2 result, final boolean isGradeAPage) {
        if (captureButton.getVisibility() != View.VISIBLE) {
            //Barcode is still being scanned.  Set a flag that we want to capture the image
            pendingMat = mat;
            pendingResult = result;
            barcodeCaptureMode = isGradeAPage;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    overlayView.showGuideLines = false;
                    titleView.setText(scanBarcodeText);
                    setHintText(barcodeHintText);
                    // The barcode outline is half as tall as the shorter template side is long;
                    // both 1170x830 and 830x1170 give 830x415.
                    SessionContext c1 = new SessionContext();
                    if(captureConfig.numerator > captureConfig.denominator) {
                        c1.numerator = captureConfig.denominator;
                        c1.denominator = captureConfig.denominator / 2;
                    }else{
                        c1.numerator = captureConfig.numerator;
                        c1.denominator = captureConfig.numerator / 2;
                    }
                    setupTemplateOverlay(cameraWidth,cameraHeight,c1, cameraAspectRatio);
                }
            });
            //start a timer for 10 seconds to resume the capture with the original
            try {
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        Log.d(TAG_BARCODE, "BARCODE timer ends");
                        onFrame(mat, result);
                    }
                };
                barcodeTimer = new Timer();
                // After 10000 ms the Timer thread captures the held frame whether or not a barcode
                // was found.
                barcodeTimer.schedule(task, 10000L);
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        } else {
            // Clearing finished and setting barcodeMode lets the detection thread keep running.
            detectionThread.finished.set(false);
            detectionThread.barcodeMode = true;//Move this flag back to barcode mode
        }
    }

    /**
     * triggers and takes the currently viewed frame and saves the image for capturing
     *
     * @param mat    - cropped image
     * @param result - capturedImage along with parameters
     */
    @Override
    public void onFrame(final Mat mat, final CapturedImage2 result) {
        Log.d("SDK", ":::::::::::::::sendSuccessResult");

        try {
            // Glare gets two decimals, so 3.456 becomes "3.46" and 0.5 becomes ".50".
            DecimalFormat df = new DecimalFormat("#.00");
            String formattedGlare = df.format(result.glareScore);
            imageConfigJson = ImagePreviewActivity.buildAdditionalDataJson(String.valueOf(result.lightScore),String.valueOf(result.focusScore),formattedGlare,"Y", String.valueOf(DeviceUtils.getTimestamp()));

            boolean runMrzOcr = true;
            // Set before the slow work so FrameAnalyzer stops producing results meanwhile.
            resultReceived = true;
            Bitmap bitmap = ImageUtils.base64ToBitmap(ImageUtils.compressToSizeLimit(SkipImageProcessingPortraitActivity.this, ImageUtils.matToBitmap(mat), ImageUtils.glareThreshold));

            if (rotateCapture) {
                bitmap = ImageUtils.rotateBitmap(bitmap, 90);
            }

            // OCR is skipped when no MRZ mode is on, when neither passport nor template mode was
            // set, or when attempts exceed the limit, for example 16 against a limit of 15.
            if ((!mrzScanEnabled && !barcodeMrzScanEnabled)
                    || (!scanSettings.passportMode && !scanSettings.templateMode)
                    || mrzAttemptCount > maxMRZScanCount) {
                runMrzOcr = false;
            }
            // The retry flag is used once: after MRZ data was accepted in combined mode, the next
            // final frame skips OCR and goes straight to handleCapturedBitmap.
            if (awaitingBarcodeRetry) {
                awaitingBarcodeRetry = false;
                runMrzOcr = false;
            }

            if (runMrzOcr) {
                // Same strip cut as in handleCapturedBitmap, but taken from the unrotated Mat; the
                // strip is turned 90 degrees for OCR.
                int width = mat.width();
                int height = mat.height();
                int x1 = (int) ((scanSettings.cropStartPercent / 100f) * width);
                int y1 = 0;
                int x2 = (int) ((width * (scanSettings.cropEndPercent - scanSettings.cropStartPercent)) / 100f);
                int y2 = height;
                Bitmap mrzBitmap=ImageUtils.rotateBitmap(ImageUtils.matToBitmap(new Mat(mat, new Rect(x1, y1, x2, y2))),90);
                runOcr(mrzBitmap, bitmap, false, false);
            } else if (scanTextComponent) {
                ImageUtils.rotateMat(mat, 2);

                Mat fullmat = new Mat();
                // The Mat is resized to the layout size so the component rects line up with it.
                Imgproc.resize(mat, fullmat, ocrLayout.getSize());
                new ComponentOcrTask(fullmat, ocrLayout, bitmap).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }else {
                handleCapturedBitmap(bitmap, false);
            }
        } catch (Exception e) {
            Log.d("SDK", ":::::::::::::::sendSuccessResult Exception ::: " + e);
            Log.d("SDK", ":::::::::::::::sendSuccessResult Exception occurred continuing process");
            //exception could eject this user from the capture process... Set resultReceived to false
            resultReceived = false;
            onDocumentFound(false);
        }
    }

    /**
     * Reads the text of each template component. doInBackground only cuts the regions and starts
     * one recognizer per region. Results arrive later in listeners, which update shared maps and
     * call onComponentResult, and capture continues once every component has reported.
     */
    private class ComponentOcrTask extends AsyncTask<String, Void, String> {

        Mat matFinal;
        OCRLayoutDefs ocrLayout;
        private Bitmap bitmap;

        private ComponentOcrTask(Mat matFinal, OCRLayoutDefs ocrLayout, Bitmap bitmap) {
            this.matFinal = matFinal;
            this.ocrLayout = ocrLayout;
            this.bitmap = bitmap;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showProgressDialog();
                }
            });
        }

        @Override
        protected String doInBackground(String... params) {
            ArrayList<Component> components = ocrLayout.getComponents();
            final HashMap<String, Boolean> componentComplete = new HashMap<>();
            final HashMap<String, String> values = new HashMap<>();
            // Every component is marked incomplete before any recognition starts, so an early
            // callback cannot find the set complete.
            for (Component component : components) {
                componentComplete.put(component.getName(), Boolean.FALSE);
            }
            for (Component component : components) {
                final String name = component.getName();
                Log.d(TAG_TEXT, "TEXT::: text: name: " + name);
                InputImage image = InputImage.fromBitmap(ImageUtils.matToBitmap(matFinal.submat(component.getComponentRect())), 0);
                // Each region gets its own recognizer, closed in whichever callback fires.
                final TextRecognizer recognizer = TextRecognition.getClient();
                recognizer
                        .process(image)
                        .addOnSuccessListener(new OnSuccessListener<Text>() {
                            @Override
                            public void onSuccess(Text text) {
                                recognizer.close();
                                String value = extractRawText(text);
                                Log.d(TAG_TEXT, "TEXT::: text: name: " + name + " value: " + value);
                                componentComplete.put(name, Boolean.TRUE);
                                values.put(name, value);
                                onComponentResult(bitmap, componentComplete, values);
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                recognizer.close();
                                // A failed region still counts as done so it cannot stall the
                                // capture; its value is simply absent.
                                componentComplete.put(name, Boolean.TRUE);
                                onComponentResult(bitmap, componentComplete, values);
                            }
                        });
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Proceeds only when no component is still marked false. It then stores the values, hides the
     * dialog and finishes the capture on the UI thread. With an empty component list it is never
     * called.
     */
    private void onComponentResult(final Bitmap originalBitmap, HashMap<String, Boolean> componentComplete, final HashMap<String, String> values) {
        if(!componentComplete.values().contains(false)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    componentValues = values;
                    hideProgressDialog();
                    handleCapturedBitmap(originalBitmap, false);
                }
            });
        }
    }

    /**
     * Stops frame processing, reports the status with an empty result map and finishes. The SDK's
     * image-processing response listener is used when set; otherwise the general SDK listener is
     * cast to the interface for the image type. Image types not listed get no callback.
     */
    public void sendStatusResult(final ResponseStatusCode status) {
        resultReceived = true;
        // When this runs on the UI thread, as for the exit button or the permission callback, the
        // posted runnable runs at once, before finish below.
        if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener()!= null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (status == ResponseStatusCode.IMAGE_NOT_CAPTURED) {
                        HashMap<String, String> kvpair = new HashMap<>();

                        if (imageType.equals(ImageType.POA_IMAGE.toString())) {
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureProofOfAddressResultAvailable(
                                    kvpair,
                                    ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        } else if (imageType.equals(ImageType.BANK_STATEMENT.toString())) {
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureBankStatementResultAvailable(
                                    kvpair,
                                    ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        } else if (imageType.equals(ImageType.BIRTH_CERTIFICATE.toString())) {
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureBirthCertificateResultAvailable(
                                    kvpair,
                                    ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        } else if( imageType.equals(ImageType.FRONT.toString())
                                || imageType.equals(ImageType.BACK.toString())) {
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onAutoImageCaptureResultAvailable(
                                    kvpair,
                                    ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        } else if( imageType.equals(ImageType.FRONT_SECONDARY.toString())
                                || imageType.equals(ImageType.BACK_SECONDARY.toString())) {
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onAutoImageCaptureResultAvailable(
                                    kvpair,
                                    ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        } else if (imageType.equals(ImageType.GENERIC_DOCUMENT.toString())) {
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureGenericDocumentResultAvailable(
                                    kvpair,
                                    ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        } else if (imageType.equals(ImageType.SNIPPET_CAPTURE.toString())) {
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onSnippetImageCaptureResultAvailable(
                                    kvpair,
                                    ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        }

                    } else if (status == ResponseStatusCode.PERMISSION_NOT_GRANTED) {
                        HashMap<String, String> kvpair = new HashMap<>();
                        if (imageType.equals(ImageType.POA_IMAGE.toString())) {
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureProofOfAddressResultAvailable(
                                    kvpair,
                                    ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
                        } else if (imageType.equals(ImageType.BANK_STATEMENT.toString())) {
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureBankStatementResultAvailable(
                                    kvpair,
                                    ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
                        } else if (imageType.equals(ImageType.BIRTH_CERTIFICATE.toString())) {
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureBirthCertificateResultAvailable(
                                    kvpair,
                                    ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
                        }else if( imageType.equals(ImageType.FRONT.toString())
                                || imageType.equals(ImageType.BACK.toString())) {
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onAutoImageCaptureResultAvailable(
                                    kvpair,
                                    ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
                        } else if( imageType.equals(ImageType.FRONT_SECONDARY.toString())
                                || imageType.equals(ImageType.BACK_SECONDARY.toString())) {
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onAutoImageCaptureResultAvailable(
                                    kvpair,
                                    ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
                        } else if (imageType.equals(ImageType.GENERIC_DOCUMENT.toString())) {
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureGenericDocumentResultAvailable(
                                    kvpair,
                                    ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
                        } else if (imageType.equals(ImageType.SNIPPET_CAPTURE.toString())) {
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onSnippetImageCaptureResultAvailable(
                                    kvpair,
                                    ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
                        }
                    }
                }
            });
        } else {
            // Fallback route: the general listener must implement the interface for the image
            // type, or the cast throws ClassCastException.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (status == ResponseStatusCode.IMAGE_NOT_CAPTURED) {
                        HashMap<String, String> kvpair = new HashMap<>();

                        if (imageType.equals(ImageType.POA_IMAGE.toString())) {
                            ((ProofOfAddressResultListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureProofOfAddressResultAvailable(
                                    kvpair,
                                    ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        } else if (imageType.equals(ImageType.BANK_STATEMENT.toString())) {
                            ((BankStatementResultListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureBankStatementResultAvailable(
                                    kvpair,
                                    ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        } else if (imageType.equals(ImageType.BIRTH_CERTIFICATE.toString())) {
                            ((BirthCertificateResultListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureBirthCertificateResultAvailable(
                                    kvpair,
                                    ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        } else if( imageType.equals(ImageType.FRONT.toString())
                                || imageType.equals(ImageType.BACK.toString())) {
                            ((AutoImageCaptureListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onAutoImageCaptureResultAvailable(
                                    kvpair,
                                    ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        } else if( imageType.equals(ImageType.FRONT_SECONDARY.toString())
                                || imageType.equals(ImageType.BACK_SECONDARY.toString())) {
                            ((AutoImageCaptureListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onAutoImageCaptureResultAvailable(
                                    kvpair,
                                    ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        } else if (imageType.equals(ImageType.GENERIC_DOCUMENT.toString())) {
                            ((GenericDocumentResultListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureGenericDocumentResultAvailable(
                                    kvpair,
                                    ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        } else if (imageType.equals(ImageType.SNIPPET_CAPTURE.toString())) {
                            ((SnippetCaptureResultListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onSnippetImageCaptureResultAvailable(
                                    kvpair,
                                    ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                        }
                    } else if (status == ResponseStatusCode.PERMISSION_NOT_GRANTED) {
                        HashMap<String, String> kvpair = new HashMap<>();
                        if (imageType.equals(ImageType.POA_IMAGE.toString())) {
                            ((ProofOfAddressResultListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureProofOfAddressResultAvailable(
                                    kvpair,
                                    ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
                        } else if (imageType.equals(ImageType.BANK_STATEMENT.toString())) {
                            ((BankStatementResultListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureBankStatementResultAvailable(
                                    kvpair,
                                    ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
                        } else if (imageType.equals(ImageType.BIRTH_CERTIFICATE.toString())) {
                            ((BirthCertificateResultListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureBirthCertificateResultAvailable(
                                    kvpair,
                                    ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
                        }else if( imageType.equals(ImageType.FRONT.toString())
                                || imageType.equals(ImageType.BACK.toString())) {
                            ((AutoImageCaptureListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onAutoImageCaptureResultAvailable(
                                    kvpair,
                                    ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
                        } else if( imageType.equals(ImageType.FRONT_SECONDARY.toString())
                                || imageType.equals(ImageType.BACK_SECONDARY.toString())) {
                            ((AutoImageCaptureListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onAutoImageCaptureResultAvailable(
                                    kvpair,
                                    ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
                        } else if (imageType.equals(ImageType.GENERIC_DOCUMENT.toString())) {
                            ((GenericDocumentResultListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureGenericDocumentResultAvailable(
                                    kvpair,
                                    ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
                        } else if (imageType.equals(ImageType.SNIPPET_CAPTURE.toString())) {
                            ((SnippetCaptureResultListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onSnippetImageCaptureResultAvailable(
                                    kvpair,
                                    ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
                        }
                    }
                }
            });
        }
        // finish is called even when no listener branch matched.
        finish();
    }

    /**
     * The custom layout is set after show; any failure is only logged.
     */
    private void showProgressDialog() {
        try {
            progressDialog.show();
            progressDialog.setContentView(R.layout.custom_progress_dialog);
        } catch (Exception exc) {
            Log.d(TAG, "" + exc);
        }
    }

    /**
     * Dismisses only a showing dialog and logs any failure, so it can be called more than once.
     */
    private void hideProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (IllegalArgumentException iae) {
            Log.d(TAG, "IllegalArgumentException: " + iae);
        } catch (Exception exc) {
            Log.d(TAG, "Exception: " + exc);
        }
    }

    /**
     * Each label comes from the SDK's label for its key when non-empty, otherwise from the app's
     * string resource. The title uses the address wording for proof-of-address images.
     */
    private void loadLabels() {
        lightLabel = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("light")) ? ImageProcessingSDK.getLabelForKey("light") : getString(R.string.light);
        focusLabel = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("focus")) ? ImageProcessingSDK.getLabelForKey("focus") : getString(R.string.focus);
        glareLabel = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("glare")) ? ImageProcessingSDK.getLabelForKey("glare") : getString(R.string.glare);
        alignDocumentLabel = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("align_document_img_capture")) ? ImageProcessingSDK.getLabelForKey("align_document_img_capture") : getString(R.string.align_document_img_capture);
        tooDarkLabel = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("subject_is_too_dark_img_capture")) ? ImageProcessingSDK.getLabelForKey("subject_is_too_dark_img_capture") : getString(R.string.subject_is_too_dark_img_capture);
        outOfFocusLabel = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("out_of_focus_img_capture")) ? ImageProcessingSDK.getLabelForKey("out_of_focus_img_capture") : getString(R.string.out_of_focus_img_capture);
        tooMuchGlareLabel = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("too_much_glare_img_capture")) ? ImageProcessingSDK.getLabelForKey("too_much_glare_img_capture") : getString(R.string.too_much_glare_img_capture);

        mrzHintText = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("align_id_and_mrz_inside_rectangle")) ? ImageProcessingSDK.getLabelForKey ("align_id_and_mrz_inside_rectangle") : getString(R.string.align_id_and_mrz_inside_rectangle);
        barcodeAlignText = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("align_barcode_inside_rectangle")) ? ImageProcessingSDK.getLabelForKey ("align_barcode_inside_rectangle") : getString(R.string.align_barcode_inside_rectangle);
        barcodeNotFoundText = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("barcode_mrz_not_found")) ? ImageProcessingSDK.getLabelForKey ("barcode_mrz_not_found") : getString(R.string.barcode_mrz_not_found);

        if (imageType.equalsIgnoreCase(ImageType.POA_IMAGE.toString())) {
            titleText = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("page_title_image_capture")) ? ImageProcessingSDK.getLabelForKey("page_title_image_capture") : getString(R.string.address_capturing_identification);
        } else {
            titleText = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("page_title_image_capture")) ? ImageProcessingSDK.getLabelForKey("page_title_image_capture") : getString(R.string.capturing_identification);
        }

        scanBarcodeText = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("capturing_id_scanbarcode")) ? ImageProcessingSDK.getLabelForKey ("capturing_id_scanbarcode") : getString(R.string.capturing_id_scanbarcode);

        // A barcode format that lists PDF417 gets the PDF417 hint; a format without PDF417 leaves
        // barcodeHintText unset. With no format, the default hint is used.
        if(xsltFormat != null){
            if(xsltFormat.getBarcodeTypeFromTemplate() != null
                    && xsltFormat.getBarcodeTypeFromTemplate().size() > 0
                    && xsltFormat.getBarcodeTypeFromTemplate().contains(GenerateTemplateTask.PDF_417_Format)){
                //Show the default hint msg for the PDF 417
                barcodeHintText = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("capturing_id_scanbarcode_pdf_417_msg")) ? ImageProcessingSDK.getLabelForKey("capturing_id_scanbarcode_pdf_417_msg") : getString(R.string.capturing_id_scanbarcode_pdf_417_msg);
            }
        }else {
            //show the default
            barcodeHintText = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("capturing_id_scanbarcode_msg")) ? ImageProcessingSDK.getLabelForKey("capturing_id_scanbarcode_msg") : getString(R.string.capturing_id_scanbarcode_msg);
        }
    }

    /**
     * Scales the source size so its width equals viewWidth; for example 1280x720 scaled to 1500
     * gives 1500x843 after truncation.
     */
    private Size computeSize(int viewWidth, int viewHeight, int srcWidth, int srcHeight) {
        float width = srcWidth;
        float scale = viewWidth / width;
        return new Size((int) (width * scale), (int) (srcHeight * scale));
    }

    /**
     * Runs the XSLT barcode scan on a bitmap in the background. With keepOutput true it is the
     * final step of a capture: the camera stops, a dialog shows, and the image is finished
     * afterwards. With false it is a per-frame scan whose only output is
     * GenerateXsltTask.barcodeExtractData.
     */
    class BarcodeExtractionTask extends AsyncTask<String, Void, String> {
        private Bitmap bitmap;
        private boolean keepOutput;

        public BarcodeExtractionTask(Bitmap bitmap, boolean keepOutput) {
            super();
            this.bitmap = bitmap;
            this.keepOutput = keepOutput;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            barcodeTaskRunning = true;
            if (keepOutput) {
                showProgressDialog();
                try {
                    fotoapparat.stop();
                } catch (Exception exc) {
                    //No need to do anything here
                }
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            // If the first scan stores nothing, the bitmap is scanned again at double size, for
            // example 720x1024 becomes 1440x2048.
            GenerateXsltTask.scanAndStoreBarcodeData(bitmap, xsltFormat);
            if(StringUtils2.isEmpty(GenerateXsltTask.barcodeExtractData)){
                Logger2.debug(TAG, "SkipImageProcessingFotoapparat BarcodeExtractionTask : RESIZE AND TRY ");
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 2, bitmap.getHeight() * 2, true);
                GenerateXsltTask.scanAndStoreBarcodeData(scaledBitmap, xsltFormat);
            }
            Logger2.debug(TAG, "SkipImageProcessingFotoapparat BarcodeExtractionTask BARCODE data: " + GenerateXsltTask.barcodeExtractData);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Clears the flag so FrameAnalyzer may start the next scan; only a final scan leaves
            // the screen.
            barcodeTaskRunning = false;
            if (keepOutput) {
                hideProgressDialog();
                finishWithImage(bitmap);
            }
        }
    }

    /**
     * Looks up an MRZ layout when any of country, state or ID type is given, and sets passport or
     * template MRZ mode with its strip percentages. skipMrzScan then overrides MRZ. When both
     * barcode and MRZ apply, it switches to the combined mode, in which the MRZ is read first and
     * the barcode afterwards.
     */
    private ScanSettings prepareScanSettings() {
        ScanSettings scanSettings = new ScanSettings();

        if(!StringUtils2.isEmpty(countryId) || !StringUtils2.isEmpty(stateId) || !StringUtils2.isEmpty(idType)){
            ocrLayout = GetTemplateInfoTask.isTemplateFoundForMRZ(countryId, stateId, idType, GenerateXsltTask.convertImageType(imageType));
        }

        //check the type of MRZ support needed for this doc type
        if( IdType.PASSPORT.getIdType().equalsIgnoreCase(idType) && ocrLayout != null ) {
            // Only the default width changes, so a caller-supplied 1170 also becomes 1100.
            if (targetWidth == 1170) {
                targetWidth = 1100;
            }
            scanSettings.passportMode = true;
            // Passports read the last 28% of the width; other templates read the last 37%.
            scanSettings.cropStartPercent = 72;
            scanSettings.cropEndPercent = 100;
            scanSettings.widthPx = targetWidth;
            scanSettings.heightPx = targetHeight;
            scanSettings.hintText = mrzHintText;
            mrzScanEnabled = true;
        } else if( ocrLayout != null ) {
            scanSettings.templateMode = true;
            scanSettings.cropStartPercent = 63;
            scanSettings.cropEndPercent = 100;
            scanSettings.widthPx = targetWidth;
            scanSettings.heightPx = targetHeight;
            scanSettings.hintText = mrzHintText;
            mrzScanEnabled = true;
        }

        // ocrLayout stays set even when MRZ is skipped.
        if(skipMrzScan){
            mrzScanEnabled = false;
        }

        //Both barcode and MRZ are needed: scan them separately
        if(scanBarcodeData && mrzScanEnabled){
            // Starts the combined mode with the barcode off and the static retry and portrait
            // flags reset; runOcr turns the barcode back on after the MRZ is handled.
            barcodeMrzScanEnabled = true;
            mrzScanEnabled = false;
            scanBarcodeData = false;
            awaitingBarcodeRetry = false;
            DocumentDetectionThread.portraitCaptureDone = false;
        }

        return scanSettings;
    }

    /**
     * Looks up a text template only when no MRZ or barcode mode is active and some ID field is
     * given. A found layout replaces ocrLayout and turns component OCR on.
     */
    private boolean findMrzTemplate() {
        OCRLayoutDefs templateLayout;
        if (!mrzScanEnabled && !scanBarcodeData && !barcodeMrzScanEnabled
                && (!StringUtils2.isEmpty(countryId)
                || !StringUtils2.isEmpty(stateId)
                || !StringUtils2.isEmpty(idType))) {
            templateLayout = GetTemplateInfoTask.isTemplateFoundForMRZ(countryId, stateId, idType, GenerateXsltTask.convertImageType(imageType));
        } else {
            templateLayout = null;
        }
        if (templateLayout != null) {
            this.ocrLayout = templateLayout;
            return true;
        }
        return false;
    }

    /**
     * Reads an MRZ strip with ML Kit and decides the next step. An accepted read stores the MRZ
     * data and either finishes the capture or switches combined mode to barcode scanning;
     * otherwise the attempt count rises and scanning resumes. barcodePath and isGradeAPage force
     * acceptance of any read; both are always false in the calls shown.
     */
    private void runOcr(final Bitmap bitmap, final Bitmap bitmapForResult, final boolean barcodePath, final boolean isGradeAPage) {
        if (!ocrBusy) {
            ocrBusy = true;
            InputImage image = InputImage.fromBitmap(bitmap, 0);
            final TextRecognizer recognizer = TextRecognition.getClient();
            recognizer
                    .process(image)
                    .addOnSuccessListener(new OnSuccessListener<Text>() {
                        @Override
                        public void onSuccess(Text text) {
                            recognizer.close();
                            onTextResult(text);
                        }

                        // Cleans the OCR text, parses it as an MRZ, keeps the largest field map
                        // seen so far, and chooses between accepting the read and retrying.
                        private void onTextResult(Text text) {
                            String plainText = extractText(text);
                            String parsedText = "";
                            if(!StringUtils2.isEmpty(plainText)) {
                                Log.d(TAG, "extractTextFromImage ##### original: " + plainText);
                                Component mrzComponent = ocrLayout.getMrzComponent();
                                if(mrzComponent != null) {
                                    // The template's MRZ format is applied as a mask before
                                    // cleanup.
                                    plainText = TextUtils2.applyMask(plainText, mrzComponent.getFormat());
                                }
                                plainText = plainText.replaceAll("[;',:\\.\\-\\!\\?]", "").trim().toUpperCase().replaceAll("\u00ab", "<");
                                if( scanSettings.passportMode ) {
                                    String parts[] = plainText.split("\n");
                                    // A three-line passport read is folded to two lines. If the
                                    // third line ends in a digit it is joined onto the second;
                                    // otherwise it is dropped. For "A\nB\nX12" the result is
                                    // "A\nBX12". split discards trailing empty strings, so
                                    // parts[2] is never empty here.
                                    if( parts.length == 3 ) {
                                        Log.d(TAG, "extractTextFromImage PP correction : before TEXT: " + plainText);
                                        String bottomRight = "" + parts[2].charAt(parts[2].length() - 1);
                                        try {
                                            Integer.parseInt(bottomRight);
                                            plainText = parts[0] + "\n" + parts[1] + parts[2];
                                        } catch(NumberFormatException nfe) {
                                            plainText = parts[0] + "\n" + parts[1];
                                        }
                                        Log.d(TAG, "extractTextFromImage PP correction : after TEXT: " + plainText);
                                    }
                                }
                                Log.d(TAG, "extractTextFromImage ##### processed: " + plainText);
                            }
                            boolean mrzDetected = false;
                            JSONObject jsonObject = new JSONObject();
                            Map<String, String> idData = null;
                            MrzDocument rezDocument = null;
                            try {
                                // A parse failure leaves rezDocument null, which counts as not
                                // detected.
                                rezDocument = MrzParser2.parse(plainText);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                if (rezDocument != null) {
                                    parsedText = rezDocument.toString();
                                    try {
                                        idData = MrzParser2.toMap(rezDocument);
                                    } catch(Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    if( idData != null && idData.size() > 0 ) {
                                        Log.d(TAG, "extractTextFromImage   count size: " + idData.size());
                                        if( idDataMap == null ) {
                                            idDataMap = idData;
                                        } else {
                                            // A read with at least as many fields as the kept map
                                            // replaces it, so ties go to the newer read.
                                            if( idData.size() >= idDataMap.size() ) {
                                                idDataMap = idData;
                                            }
                                        }
                                        // A read is accepted when MRZValid is "Y", when attempts
                                        // have reached the limit, or when barcodePath or
                                        // isGradeAPage is set. A map without MRZValid throws here,
                                        // and the outer catch treats the read as not detected.
                                        if(!idDataMap.get("MRZValid").equalsIgnoreCase("Y")
                                                && mrzAttemptCount < maxMRZScanCount
                                                && !barcodePath
                                                && !isGradeAPage){
                                            Log.d(TAG, "extractTextFromImage   count: " + mrzAttemptCount);
                                        } else {
                                            Log.d(TAG, "extractTextFromImage   count final: " + idDataMap.size());
                                            mrzDetected = true;
                                            try {
                                                JSONObject idData_Mrz = new JSONObject();
                                                // Keys get an "_MRZ" suffix, for example
                                                // DocumentNumber becomes DocumentNumber_MRZ. The
                                                // values come from this read's idData, not from the
                                                // kept idDataMap.
                                                for (String key : idData.keySet()) {//Process the MRZ Data put this into the Additional Data
                                                    String value = idData.get(key);
                                                    String updatedKey = key+"_MRZ";
                                                    idData_Mrz.put(updatedKey, value);
                                                }
                                                jsonObject.put("IDData", idData_Mrz);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                Log.d(TAG, "extractTextFromImage ##### exception: " + e);
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.d(TAG, "extractTextFromImage ##### exception: " + e);
                                mrzDetected = false;
                            }
                            Log.d(TAG, "extractTextFromImage   plain: " + plainText);
                            Log.d(TAG, "extractTextFromImage  parsed: " + parsedText);

                            // A rejected read releases ocrBusy, counts an attempt and resumes
                            // frames; in combined mode the barcode scan is turned back on.
                            if( !mrzDetected && !barcodePath && !isGradeAPage) {
                                ocrBusy = false;
                                ++mrzAttemptCount;
                                resultReceived = false;
                                onDocumentFound(false);
                                awaitingBarcodeRetry = false;
                                if(barcodeMrzScanEnabled){
                                    scanBarcodeData = true;
                                }
                            } else {
                                // The JSON text is XML-unescaped. For a grade-A frame without a
                                // usable MRZ it is just "{}".
                                extractedText = jsonObject.toString();
                                extractedText = StringEscapeUtils.unescapeXml(extractedText);
                                // In combined mode the accepted MRZ waits for a barcode: frames
                                // resume, and the next final frame skips OCR through
                                // awaitingBarcodeRetry.
                                if( barcodeMrzScanEnabled && !isGradeAPage ) {
                                    awaitingBarcodeRetry = true;
                                    scanBarcodeData = true;
                                    onDocumentFound(false);
                                    resultReceived = false;
                                } else {
                                    finishWithImage(bitmapForResult);
                                    awaitingBarcodeRetry = false;
                                }
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception exc) {
                            // Recognition failure resets the scanning state so frames resume; on
                            // the barcode path it also clears extractedText.
                            recognizer.close();
                            exc.printStackTrace();
                            ocrBusy = false;
                            resultReceived = false;
                            onDocumentFound(false);
                            awaitingBarcodeRetry = false;
                            if(barcodePath){
                                extractedText = "";
                            }
                        }
                    });
        }
    }

    /**
     * Joins the recognized lines with '\n' and runs the elements of a line together with all
     * spaces removed, so elements "AB C" and "DE" give "ABCDE". A line break is added before every
     * line after the first non-empty text, even when that line has no elements. No blocks gives
     * "".
     */
    private String extractText(Text text) {
        StringBuilder sb = new StringBuilder();
        List<Text.TextBlock> blocks = text.getTextBlocks();
        if (blocks.size() == 0) {
            return sb.toString();
        }
        for (int i = 0; i < blocks.size(); i++) {
            List<Text.Line> lines = blocks.get(i).getLines();
            for (int j = 0; j < lines.size(); j++) {
                if( !StringUtils2.isEmpty(sb.toString()) ) {
                    sb.append("\n");
                }
                List<Text.Element> elements = lines.get(j).getElements();
                for (int k = 0; k < elements.size(); k++) {
                    Text.Element element = elements.get(k);
                    if(element != null && !StringUtils2.isEmpty(element.getText())) {
                        String text1 = element.getText().trim();
                        text1 = text1.replaceAll(" ", "");
                        if(StringUtils2.isEmpty(sb.toString())) {
                            sb.append(text1);
                        } else {
                            sb.append(text1);
                        }
                    }
                }
            }
        }
        return sb.toString();
    }

    /**
     * Joins every element of every line with single spaces and no line breaks, so the layout of
     * the component is flattened into one string.
     */
    private String extractRawText(Text text) {
        StringBuilder sb = new StringBuilder();
        List<Text.TextBlock> blocks = text.getTextBlocks();
        if (blocks.size() == 0) {
            return sb.toString();
        }
        for (int i = 0; i < blocks.size(); i++) {
            List<Text.Line> lines = blocks.get(i).getLines();
            for (int j = 0; j < lines.size(); j++) {
                List<Text.Element> elements = lines.get(j).getElements();
                for (int k = 0; k < elements.size(); k++) {
                    Text.Element element = elements.get(k);
                    if(element != null && !StringUtils2.isEmpty(element.getText())) {
                        String text1 = element.getText().trim();
                        if(StringUtils2.isEmpty(sb.toString())) {
                            sb.append(text1);
                        } else {
                            sb.append(" ");
                            sb.append(text1);
                        }
                    }
                }
            }
        }
        return sb.toString();
    }

    /**
     * Reads the fields under the "IDData" key of a JSON string into a map. Empty input, malformed
     * JSON or a missing key gives an empty map, and the exception is only printed.
     */
    public static HashMap<String, String> parseIdData(String extractedText) {
        HashMap<String, String> idData = new HashMap<>();
        if( !StringUtils2.isEmpty(extractedText) ) {
            try {
                JSONObject jsonObject = new JSONObject(extractedText);
                jsonObject = jsonObject.getJSONObject("IDData");
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    idData.put(key, jsonObject.getString(key));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return idData;
    }

    /**
     * Same format and behaviour as parseIdData; finishWithImage uses it for the MRZ text.
     */
    public static HashMap<String, String> parseIdDataFallback(String extractedText) {
        HashMap<String, String> idData = new HashMap<>();
        if( !StringUtils2.isEmpty(extractedText) ) {
            try {
                JSONObject jsonObject = new JSONObject(extractedText);
                jsonObject = jsonObject.getJSONObject("IDData");
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    idData.put(key, jsonObject.getString(key));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return idData;
    }

    /**
     * Merges two field maps under one "IDData" key. Values from the first map are XML 1.0-escaped,
     * values from the second are copied as they are and win on equal keys. With no fields it
     * returns an empty object, which prints as "{}".
     */
    public static JSONObject buildIdDataJson(HashMap<String, String> idData,HashMap<String,String> mrzIdData) {
        JSONObject idData_JSONObject = new JSONObject();
        JSONObject fields = new JSONObject();

        try {
            if(idData != null && idData.size() > 0) {
                for (String key : idData.keySet()) {
                    fields.put(key, StringEscapeUtils.escapeXml10(idData.get(key)));
                }
            }

            if(mrzIdData != null && mrzIdData.size() > 0) {
                for (String key : mrzIdData.keySet()) {
                    fields.put(key, mrzIdData.get(key));
                }
            }

            if(fields.length()>0) {
                idData_JSONObject.put("IDData", fields);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return idData_JSONObject;
    }

    /**
     * Back presses are ignored, so the exit button is the only way out without capturing.
     */
    @Override
    public void onBackPressed() {

    }
}
