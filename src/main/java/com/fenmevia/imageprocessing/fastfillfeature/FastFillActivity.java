/*
 * Runs a camera screen that reads an identity document's machine-readable zone with on-device text
 * recognition, its barcode, or both, and passes the merged fields to the SDK's result listener.
 * buildScanConfig picks one mode from the templates found for the document's country, state, type
 * and side. FrameAnalyzer converts each preview frame to RGBA and scores its light, focus and
 * glare. A frame that passes either starts a BarcodeTask or is queued in frameBuffer for the
 * DocumentDetectionThread, which reports back through the DetectionListener methods here. onFrame
 * crops the zone strip and runOcr parses it, retrying until a valid read, the attempt limit or a
 * barcode result. finishWithResult sets finished so frame analysis stops, reports to the listener,
 * and on success stores the data and starts UploadTask, which posts an XML form to the configured
 * server.
 */
package com.fenmevia.imageprocessing.fastfillfeature;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fenmevia.acquisitionapp.template.Component;
import com.CalveRia.GenerateXsltTask;
import com.CalveRia.GetTemplateInfoTask;
import com.CalveRia.OCRLayoutDefs;
import com.CalveRia.XsltFormat;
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
import com.fenmevia.core.Constants2;
import com.fenmevia.core.HttpRequester;
import com.fenmevia.core.Logger2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.core.XmlResponseParser;
import com.fenmevia.graphics.CameraUtils2;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.graphics.LocaleUtils;
import com.fenmevia.client.AutoFillResultListener;
import com.fenmevia.client.IdType;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.KinesisFirehose;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.imageprocessing.CapturedImage2;
import com.fenmevia.imageprocessing.DocumentDetectionThread;
import com.fenmevia.imageprocessing.GenerateTokenTask;
import com.fenmevia.imageprocessing.ImageBuffer;
import com.fenmevia.imageprocessing.R;
import com.fenmevia.imageprocessing.SessionData;

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.error.CameraErrorListener;
import io.fotoapparat.exception.camera.CameraException;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.preview.Frame;
import io.fotoapparat.preview.FrameProcessor;
import io.fotoapparat.view.CameraView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.apache.commons.lang3.StringEscapeUtils;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;
import org.opencv.android.OpenCVLoader;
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
 * Serves as the listener for both the overlay's size callback and the detection thread, so its
 * callbacks arrive from the view and from DocumentDetectionThread.
 */
public class FastFillActivity extends AppCompatActivity
        implements FastFillView.OnCanvasSizeFoundListener, DocumentDetectionThread.DetectionListener {
    /**
     * Preview width in pixels, overridable from the bundle; in passport mode only this exact
     * default of 1170 is swapped for 1100 before it becomes the canvas width.
     */
    private int previewWidth = 1170;

    @Override
    public void onCanvasSizeChanged(int width, int height) {
        this.canvasWidth = width;
        this.canvasHeight = height;
        updateOverlay(width, height, this.template);
        if (processingThread != null){
            processingThread.frameHeight = canvasHeight;
            processingThread.frameWidth = canvasWidth;
        }
    }

    /**
     * Holds the single scan mode chosen by buildScanConfig, the horizontal strip of the frame in
     * percent that onFrame crops for text recognition, and the canvas size used for the template
     * outline.
     */
    private class ScanConfig {
        public boolean mrzBarcode;
        public boolean nid;
        public boolean barcode;
        public boolean passport;
        public float cropStartPercent;
        public float cropEndPercent;
        public int canvasHeightPx;
        public int canvasWidthPx;
        public String alignText;

        /**
         * Maps the mode flag to the label sent as scanMode in the device-info JSON; passport is
         * checked before nid, then barcode, then the combined mode, and an empty string results
         * when no flag is set.
         */
        private String getScanMode() {
            if (passport) {
                return "MRZ_PASSPORT";
            } else if (nid) {
                return "MRZ_NID";
            } else if (barcode) {
                return "BARCODE";
            } else if (mrzBarcode) {
                return "MRZ_BARCODE";
            } else {
                return "";
            }
        }
    }

    private FastFillView overlayView;
    private CameraView cameraView;
    private ImageButton exitButton;
    private TextView headerLabel;
    private TextView centerLabel;
    private TextView footerLabel;

    /**
     * Prompt texts, filled by loadLabels from SDK overrides or from string resources.
     */
    private String alignDocumentText;
    private String tooDarkText;
    private String outOfFocusText;
    private String glareText;
    private String alignMrzText;
    private String barcodeMrzNotFoundText;
    private String alignBarcodeText;

    private Bundle fastFillBundle;
    private String captureBorder = "";
    private float borderWidth;

    /**
     * Credentials and form identifiers from the launch bundle; they are read again only when
     * uploadFastFillInfo builds the request XML.
     */
    private String loginId = "";
    private String password = "";
    private String applicationCode = "";
    private String idServerUrl = "";
    private String merchantId = "";
    private String productId = "";
    private String productName = "";
    private String additionalDataJson = "";
    /**
     * Document selectors used to look up the barcode XSLT and MRZ layout templates and copied into
     * the upload XML; idSide passes through GenerateXsltTask.convertImageType before each lookup.
     */
    private String countryId;
    private String stateId;
    private String idType;
    private String idSide;
    private JSONObject additionalData = new JSONObject();

    /**
     * Colours are hex strings without the leading '#', which parseOutlineColor adds; the alphas
     * below are fractions from 0 to 1, scaled to 0–255 when applied.
     */
    private String idOutlineColor = "FFFFFF";
    private String detectedIdOutlineColor = "6EB24C";
    private String idOutsideOutlineColor = "487D95";
    private String detectedIdOutsideOutlineColor = "487D95";
    private String backButtonColor = "FFFFFF";
    private String captureButtonColor = "";

    private float idOutlineAlpha = 1f;
    private float detectedIdOutlineAlpha = 1f;
    private float idOutsideOutlineAlpha = 1f;
    private float detectedIdOutsideOutlineAlpha = 1f;
    private float backButtonAlpha = 1f;
    private float captureButtonAlpha = 1f;

    private int previewHeight = 800;

    private double screenSize;
    /**
     * Carries the canvas width as numerator and the canvas height as denominator; computeFitRect
     * reads its ratio to shape the outline.
     */
    private SessionContext template;
    private int canvasWidth;
    private int canvasHeight;
    private Rect templateRect;
    private Fotoapparat fotoapparat;
    /**
     * Set by finishWithResult, by a barcode found in onFrame, or when no template exists;
     * FrameAnalyzer drops every frame once it is true.
     */
    private boolean finished = false;
    /**
     * Keeps onResume from starting a second capture; onPause clears it so returning to the screen
     * builds a fresh thread and camera.
     */
    private boolean captureStarted = false;
    /**
     * Queue given to DocumentDetectionThread at construction; FrameAnalyzer adds scored frames to
     * it and onPause clears it.
     */
    private ImageBuffer frameBuffer = new ImageBuffer();
    private DocumentDetectionThread processingThread = null;

    /**
     * Each flag blocks a second recognizer or barcode task while one is running; runOcr's
     * listeners and BarcodeTask clear them when their work ends.
     */
    private boolean ocrInProgress;
    private boolean barcodeInProgress;
    /**
     * JSON strings with an IDData object that finishWithResult parses and merges on success.
     */
    private String ocrResult;
    private String barcodeResult;
    private XsltFormat barcodeXsltFormat;
    private OCRLayoutDefs ocrLayoutDefs;
    private ScanConfig scanConfig;
    private Map<String, String> ocrResultMap;
    private Bitmap barcodeBitmap;
    private CountDownTimer timer;
    /**
     * ocrAttempts counts failed text reads and mrzBarcodeScanCount counts frames tried in the
     * combined mode; the limits beside them can be overridden from the bundle.
     */
    private int barcodeAttempts;
    private int ocrAttempts;
    private int maxBarcodeScanCount = 15;
    private int maxMrzScanCount = 15;
    private int mrzBarcodeScanCount;
    private int maxMrzBarcodeScanCount = 15;

    /**
     * Quality limits: a light or focus score at or below its limit, or a glare percentage above
     * its limit, keeps a frame from being scanned; mrzFocusThreshold is passed to the detection
     * thread.
     */
    private int lightThreshold = 70;
    private int focusThreshold = 12;
    private int mrzFocusThreshold = 35;
    private int glareThreshold = 25;
    private Rect cropRect;

    /**
     * yuvMat is refilled with each converted frame, and roiRect is computed from the first frame
     * and then reused; onPause releases the Mats.
     */
    private Mat yuvMat;
    private Mat roiMat;
    private Rect roiRect;
    private Vector<Mat> matList = new Vector<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is set before setContentView so the layout and getString calls use the SDK's
        // language.
        LocaleUtils.setLocale(getBaseContext(), ImageProcessingSDK.getLanguage());
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.fastfill_portrait_layout);
        getSupportActionBar().hide();

        // Extras must load before the labels and the scan config, because buildScanConfig reads
        // the document selectors and preview size, and its fallback dialog shows a label.
        loadIntentExtras();
        loadLabels();

        DeviceUtils.startOperationTimer();
        screenSize = DeviceUtils.getScreenSizeInches(this);

        // Clears the static barcode result so a value left by an earlier session cannot end this
        // one as an immediate success.
        GenerateXsltTask.barcodeExtractData = "";

        // The outline takes the mode's canvas size, so barcode mode, whose canvas height is half
        // the preview height, gets its own proportions.
        scanConfig = buildScanConfig();
        template = new SessionContext();
        template.denominator = scanConfig.canvasHeightPx;
        template.numerator = scanConfig.canvasWidthPx;
        // Views are set up last because setupViews copies the crop percentages from scanConfig
        // into the overlay.
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Handle request permissions
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this, new String[]{Manifest.permission.CAMERA}, 0
            );
        } else if (!captureStarted) {
            // Start camera preview
            startCapture();
            // Only barcode mode has a time limit: after 30 seconds the timer cancels the
            // operation.
            if (scanConfig.barcode) {
                startTimeout(30);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // An empty result array, which Android delivers when the request is interrupted, is
        // ignored, so the screen waits without starting or finishing.
        if (requestCode == 0 && grantResults.length > 0) {
            boolean permissionGranted = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
            if (permissionGranted) {
                startCapture();
                if (scanConfig.barcode) {
                    startTimeout(30);
                }
            } else {
                finishWithResult(ResponseStatusCode.PERMISSION_NOT_GRANTED);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared first so the next onResume restarts capture.
        captureStarted = false;
        try {
            // Teardown runs in order: stop the timer and camera so no more frames arrive, free the
            // native Mats, drop queued frames, then stop the detection thread and wait for it. Any
            // failure is logged instead of propagating out of onPause.
            cancelTimeout();
            if (fotoapparat != null)
                fotoapparat.stop();
            ImageUtils.releaseMat(yuvMat);
            ImageUtils.releaseMats(matList);
            ImageUtils.releaseMat(roiMat);
            frameBuffer.clear();
            processingThread.running.set(false);
            processingThread.join();

            DeviceUtils.releaseMemory();
        } catch (Throwable t) {
            Logger2.error("FastFillActivity", "SkipImageProcessingFotoapparat.onPause exc : " + t);
        }
    }

    private void setupViews() {
        cameraView = findViewById(R.id.camera_view);

        overlayView = findViewById(R.id.overlay_view);
        overlayView.setOnCanvasSizeFound(this);
        headerLabel = findViewById(R.id.header_textview_label);
        centerLabel = findViewById(R.id.center_textview_label);
        footerLabel = findViewById(R.id.footer_textview_label);
        exitButton = findViewById(R.id.exit_img_button);
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult(ResponseStatusCode.OPERATION_CANCEL);
            }
        });

        // OpenCV is initialised here only when a back camera exists; startCapture repeats the
        // check before it allocates Mats.
        if (CameraUtils2.findBackCamera() > -1) {
            Log.d("FastFillActivity", "Back camera available");
            if (OpenCVLoader.initDebug()) {
                Log.d("FastFillActivity", "OpenCV initialized");
            }
        } else {
            Toast.makeText(this, getString(R.string.back_camera_not_found), Toast.LENGTH_LONG).show();
        }

        // setAlpha after setColor replaces the parsed colour's alpha, so a fraction of 0.5 gives
        // (int) 127.5 = 127.
        overlayView.linePaint.setColor(parseOutlineColor(idOutlineColor));
        overlayView.linePaint.setAlpha(((int) (idOutlineAlpha * 255)));
        overlayView.sidesLinePaint.setColor(parseOutlineColor(detectedIdOutlineColor));
        overlayView.sidesLinePaint.setAlpha(((int) (detectedIdOutlineAlpha * 255)));
        overlayView.backgroundPaint.setColor(parseOutlineColor(idOutsideOutlineColor));
        overlayView.backgroundPaint.setAlpha(((int) (idOutsideOutlineAlpha * 255)));

        // Hands the overlay the same crop percentages that onFrame uses to cut the recognition
        // strip.
        overlayView.drawFrameOutline = false;
        overlayView.normalOrientation = false;
        overlayView.strokeWidth = borderWidth;
        overlayView.line1Percent = scanConfig.cropStartPercent;
        overlayView.line2Percent = scanConfig.cropEndPercent;

        exitButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.back_cancel_arrow));
        exitButton.setColorFilter(parseOutlineColor(backButtonColor));
        exitButton.setAlpha(backButtonAlpha);
    }

    /**
     * Expects a FASTFILL_BUNDLE extra; a missing key keeps the value the field held before the
     * read.
     */
    private void loadIntentExtras() {
        fastFillBundle = getIntent().getBundleExtra("FASTFILL_BUNDLE");
        loginId = fastFillBundle.getString("loginId", "");
        password = fastFillBundle.getString("password", "");
        applicationCode = fastFillBundle.getString("applicationCode", "");
        merchantId = fastFillBundle.getString("merchantId", "");
        productId = fastFillBundle.getString("productId", "");
        productName = fastFillBundle.getString("productName", "");
        idServerUrl = fastFillBundle.getString("IDServerUrl", "");
        additionalDataJson = fastFillBundle.getString("additionalDataJSON", "");
        previewWidth = fastFillBundle.getInt(Constants2.PREVIEW_WIDTH_KEY, previewWidth);
        previewHeight = fastFillBundle.getInt(Constants2.PREVIEW_HEIGHT_KEY, previewHeight);
        idOutlineColor = fastFillBundle.getString("ID_OUTLINE_COLOR", idOutlineColor);
        idOutlineAlpha = fastFillBundle.getFloat("ID_OUTLINE_ALPHA", idOutlineAlpha);
        detectedIdOutlineColor = fastFillBundle.getString("DETECTED_ID_OUTLINE_COLOR", detectedIdOutlineColor);
        detectedIdOutlineAlpha = fastFillBundle.getFloat("DETECTED_ID_OUTLINE_ALPHA", detectedIdOutlineAlpha);
        idOutsideOutlineColor = fastFillBundle.getString("ID_OUTSIDE_OUTLINE_COLOR", idOutsideOutlineColor);
        idOutsideOutlineAlpha = fastFillBundle.getFloat("ID_OUTSIDE_OUTLINE_ALPHA", idOutsideOutlineAlpha);
        detectedIdOutsideOutlineColor = fastFillBundle.getString("DETECTED_ID_OUTSIDE_OUTLINE_COLOR", detectedIdOutsideOutlineColor);
        detectedIdOutsideOutlineAlpha = fastFillBundle.getFloat("DETECTED_ID_OUTSIDE_OUTLINE_ALPHA", detectedIdOutsideOutlineAlpha);
        backButtonColor = fastFillBundle.getString("BACK_BUTTON_COLOR", backButtonColor);
        backButtonAlpha = fastFillBundle.getFloat("BACK_BUTTON_COLOR_ALPHA", backButtonAlpha);
        captureButtonColor = fastFillBundle.getString("idCaptureButtonColor", captureButtonColor);
        captureButtonAlpha = fastFillBundle.getFloat("idCaptureButtonAlpha", captureButtonAlpha);
        captureBorder = fastFillBundle.getString("ID_CAPTURE_BORDER", captureBorder);
        // Border width is 20 for "Thick" in any letter case and 10 for any other value, including
        // a missing key.
        borderWidth = captureBorder.equalsIgnoreCase("Thick") ? 20f : 10f;
        countryId = fastFillBundle.getString("country_id", idType);
        stateId = fastFillBundle.getString("state_id", idType);
        idType = fastFillBundle.getString("id_type", idType);
        idSide = fastFillBundle.getString("id_side", idSide);
        // These limits bound the OCR retries in runOcr and onFrame and the frame count in the
        // combined mode.
        maxMrzScanCount = fastFillBundle.getInt("maxMRZScanCount", maxMrzScanCount);
        maxBarcodeScanCount = fastFillBundle.getInt("maxBarcodeScanCount", maxBarcodeScanCount);
        maxMrzBarcodeScanCount = fastFillBundle.getInt("maxMRZBarcodeScanCount", maxMrzBarcodeScanCount);
    }

    /**
     * Each prompt uses the SDK label for its key when that label is non-empty, and otherwise the
     * bundled string resource.
     */
    private void loadLabels() {
        alignDocumentText = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("align_document_img_capture")) ?
                ImageProcessingSDK.getLabelForKey("align_document_img_capture") : getString(R.string.align_document_img_capture);

        tooDarkText = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("subject_is_too_dark_img_capture")) ?
                ImageProcessingSDK.getLabelForKey("subject_is_too_dark_img_capture") : getString(R.string.subject_is_too_dark_img_capture);

        outOfFocusText = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("out_of_focus_img_capture")) ?
                ImageProcessingSDK.getLabelForKey("out_of_focus_img_capture") : getString(R.string.out_of_focus_img_capture);

        glareText = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("too_much_glare_img_capture")) ?
                ImageProcessingSDK.getLabelForKey("too_much_glare_img_capture") : getString(R.string.too_much_glare_img_capture);

        alignMrzText = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("align_id_and_mrz_inside_rectangle")) ?
                ImageProcessingSDK.getLabelForKey("align_id_and_mrz_inside_rectangle") : getString(R.string.align_id_and_mrz_inside_rectangle);

        alignBarcodeText = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("align_barcode_inside_rectangle")) ?
                ImageProcessingSDK.getLabelForKey("align_barcode_inside_rectangle") : getString(R.string.align_barcode_inside_rectangle);

        barcodeMrzNotFoundText = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("barcode_mrz_not_found")) ?
                ImageProcessingSDK.getLabelForKey("barcode_mrz_not_found") : getString(R.string.barcode_mrz_not_found);
    }

    /**
     * Posts to the UI thread because it touches views. The outline size becomes the overlay's
     * frameRect, and the three labels get 95% of its width; an outline 930 wide gives labels 883
     * wide.
     */
    private void updateOverlay(final int width, final int height, final SessionContext ctx) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                templateRect = computeTemplateRect(width, height, ctx);
                overlayView.frameRect = new RectF(0, 0, templateRect.width, templateRect.height);
                overlayView.setTemplate(ctx);
                overlayView.drawTemplateRegions = true;
                overlayView.drawDetections = true;
                overlayView.viewRect = new RectF(0, 0, width, height);
                overlayView.invalidate();

                headerLabel.setWidth((int) (overlayView.frameRect.width() * 0.95f));
                centerLabel.setWidth((int) (overlayView.frameRect.width() * 0.95f));
                footerLabel.setWidth((int) (overlayView.frameRect.width() * 0.95f));
            }
        });
    }

    private Rect computeTemplateRect(int width, int height, SessionContext ctx) {
        return computeFitRect(width, height, ctx, true);
    }

    /**
     * Centres an outline with the template's ratio. coef is 0.85 on screens over 6 inches with a
     * portrait preview, else 0.93. Width-first with width 1000, height 1500 and ratio 1.5 gives
     * 930 by 620 starting at (35, 440). If that outline is taller than the view, start.y is
     * negative and the height-first branch runs; height times coef never exceeds height, so that
     * call does not recurse again.
     */
    private Rect computeFitRect(int width, int height, SessionContext ctx, boolean widthFirst) {
        double aspectRatio = ctx.getRatio();
        double coef = (screenSize > 6) && (previewHeight > previewWidth) ? 0.85 : 0.93;
        double templateWidth, templateHeight;

        if (widthFirst) {
            templateWidth = width * coef;
            templateHeight = templateWidth / aspectRatio;
        } else {
            templateHeight = height * coef;
            templateWidth = templateHeight * aspectRatio;
        }

        Point start = new Point((width - templateWidth) / 2, (height - templateHeight) / 2);
        Point end = new Point(start.x + templateWidth, start.y + templateHeight);

        if (start.y < 0) {
            return computeFitRect(width, height, ctx, false);
        } else {
            return new Rect(start, end);
        }
    }

    /**
     * The timer is cancelled and finished is set before posting, so no new frame work starts while
     * the result is delivered.
     */
    public void finishWithResult(ResponseStatusCode result) {
        cancelTimeout();
        finished = true;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Delivery goes to the image-processing listener when one is registered, otherwise
                // to the SDK listener cast to AutoFillResultListener. Cancel and permission
                // results carry an empty map, and a status other than these three delivers
                // nothing.
                if (result == ResponseStatusCode.OPERATION_CANCEL) {
                    HashMap<String, String> map = new HashMap<>();
                    if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onAutoFillResultAvailable(map, ResponseStatusCode.getResponse(ResponseStatusCode.OPERATION_CANCEL));
                    } else {
                        ((AutoFillResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onAutoFillResultAvailable(map, ResponseStatusCode.getResponse(ResponseStatusCode.OPERATION_CANCEL));

                    }
                } else if (result == ResponseStatusCode.PERMISSION_NOT_GRANTED) {
                    HashMap<String, String> map = new HashMap<>();
                    if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onAutoFillResultAvailable(map, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
                    } else {
                        ((AutoFillResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onAutoFillResultAvailable(map, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
                    }
                } else if (result == ResponseStatusCode.SUCCESS) {
                    // Before merging, the success path records an analytics event and a
                    // device-info entry with the elapsed operation time and the scan mode.
                    JSONObject eventRecordJSON = KinesisFirehose.getEventRecordJson("", "Auto fill", GenerateXsltTask.convertImageType(idSide), "Image", "Camera",
                            String.valueOf(DeviceUtils.getOperationTime()), DeviceUtils.formatTimestamp(System.currentTimeMillis()));
                    KinesisFirehose.getInstance(FastFillActivity.this).saveKinesisRecords(FastFillActivity.this, eventRecordJSON);
                    SessionData.addDeviceInfoEntry("AUTOFILL", getAdditionalDataJson(String.valueOf(DeviceUtils.getOperationTime())));
                    // Both parsers return an empty map for empty input, so a barcode-only or
                    // OCR-only success still merges cleanly.
                    HashMap<String, String> ocrdHm = parseOcrData(ocrResult);
                    HashMap<String, String> barcodeHm = parseBarcodeData(barcodeResult);
                    HashMap<String, String> responseMap = new HashMap<>();
                    JSONObject response = mergeIdData(ocrdHm, barcodeHm);
                    responseMap.put("RESULT", response.toString());
                    // The extracted data must be stored before UploadTask starts, because
                    // buildRequestXml reads it back through getExtractedDataXml.
                    SessionData.setExtractedData(response.toString());
                    new UploadTask().execute();
                    if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onAutoFillResultAvailable(responseMap, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                    } else {
                        ((AutoFillResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onAutoFillResultAvailable(responseMap, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));

                    }
                }
            }
        });
        // finish runs right after the post; the runnable still runs on the UI thread, either at
        // once when the caller is already on it or from the queue.
        finish();
    }

    private void startCapture() {
        captureStarted = true;
        // The detection thread starts before the camera so it is ready for the first frame.
        // cropRect may still be null here; FrameAnalyzer supplies it later through
        // setRegionOfInterest.
        processingThread = new DocumentDetectionThread(frameBuffer, this,
                cropRect, focusThreshold, mrzFocusThreshold, glareThreshold, false,
                null, 0, true, false, 0, false, false);
        processingThread.setPriority(Thread.MAX_PRIORITY);
        processingThread.start();
        // The canvas size is still zero if the overlay has not been measured yet;
        // onCanvasSizeChanged updates these fields afterwards.
        processingThread.frameHeight = canvasHeight;
        processingThread.frameWidth = canvasWidth;
        processingThread.rotated = true;
        try {
            if (CameraUtils2.findBackCamera() > -1) {
                // Mats are native OpenCV objects, so they are allocated only after the library
                // loads; if loading fails, no camera is built here.
                if (OpenCVLoader.initDebug()) {
                    yuvMat = new Mat();
                    roiMat = new Mat();

                    initCamera();
                }
            } else {
                Toast.makeText(this, getString(R.string.back_camera_not_found), Toast.LENGTH_LONG).show();
            }
            if (fotoapparat != null)
                fotoapparat.start();
        }catch (Throwable t){
            Toast.makeText(this, getString(R.string.back_camera_not_found), Toast.LENGTH_LONG).show();

        }
    }

    private void initCamera() {
        fotoapparat = buildCamera();
    }

    private Fotoapparat buildCamera() {
        // Uses the highest photo resolution when DeviceUtils reports more than 1024 of memory and
        // the lowest otherwise. Focus takes the first mode the device supports from continuous
        // video, auto and fixed, and every preview frame goes to FrameAnalyzer.
        return Fotoapparat
                .with(this)
                .into(cameraView)
                .previewScaleType(ScaleType.CenterCrop)
                .photoResolution(standardRatio(
                        DeviceUtils.getMemorySize() > 1024 ? highestResolution() :
                                lowestResolution()
                ))
                .lensPosition(back())
                .focusMode(firstAvailable(
                        continuousFocusVideo(),
                        autoFocus(),
                        fixed()
                ))
                .sensorSensitivity(
                        CameraUtils2.orientationFixed ? highestSensorSensitivity() : lowestSensorSensitivity()
                )
                .frameProcessor(new FrameAnalyzer())
                .logger(loggers(
                        logcat(),
                        fileLogger(this)
                ))
                .cameraErrorCallback(new CameraErrorListener() {
                    @Override
                    public void onError(@NotNull CameraException e) {
                        Toast.makeText(FastFillActivity.this, e.toString(), Toast.LENGTH_LONG).show();
                    }
                })
                .build();
    }

    /**
     * Adds '#' and parses with Color.parseColor, so "FFFFFF" is white and an eight-digit value
     * also carries its alpha; an empty or unparsable string returns 0, which is fully transparent.
     */
    private int parseOutlineColor(String color) {
        int colorVal = 0;
        try {
            if (!StringUtils2.isEmpty(color))
                colorVal = Color.parseColor("#" + color);
        } catch (Exception e) {
            Logger2.debug("FastFillActivity", "Unable to parse face_outline_color " + e);
        }
        return colorVal;
    }

    private void onProcessingResult(int lightScore, int focusScore, double glarePercent) {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDocumentFound(boolean success) {
        if (success) {
            overlayView.backgroundPaint.setColor(parseOutlineColor(detectedIdOutsideOutlineColor));
            overlayView.backgroundPaint.setAlpha(((int) (detectedIdOutsideOutlineAlpha * 255)));
        }
        overlayView.setSidesOn(success);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                overlayView.invalidate();
            }
        });
    }

    @Override
    public void onFrame(Mat mat, CapturedImage2 result) {
        Log.d("FastFillActivity", ":::::::::::::::sendSuccessResult");
        boolean scan = false;
        boolean lastScan = false;
        // Combined mode: the frame is rotated 90 degrees and searched for a barcode, then upscaled
        // 2x for a second try when the first finds nothing.
        if (scanConfig.mrzBarcode) {
            mrzBarcodeScanCount++;
            Bitmap bitmap = ImageUtils.matToBitmap(mat);
            bitmap = ImageUtils.rotateBitmap(bitmap, 90);
            GenerateXsltTask.scanAndStoreBarcodeData(bitmap, barcodeXsltFormat);
            if (StringUtils2.isEmpty(GenerateXsltTask.barcodeExtractData)) {
                Logger2.debug("FastFillActivity", "FastFillActivity sendSuccessResult : RESIZE AND TRY ");
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 2, bitmap.getHeight() * 2, true);
                GenerateXsltTask.scanAndStoreBarcodeData(bitmap, barcodeXsltFormat);
            }
            Logger2.debug("FastFillActivity", "FastFillActivity sendSuccessResult BARCODE data: " + GenerateXsltTask.barcodeExtractData);

            // A barcode stops frame analysis and forces one final OCR pass whose outcome always
            // ends the screen. Otherwise OCR runs normally, and becomes the final pass once more
            // than maxMrzBarcodeScanCount frames were tried, which is the 16th with the default of
            // 15.
            if (!StringUtils2.isEmpty(GenerateXsltTask.barcodeExtractData)) {
                finished = true;
                barcodeResult = GenerateXsltTask.barcodeExtractData;
                lastScan = true;
            } else {
                scan = true;
                if (mrzBarcodeScanCount > maxMrzBarcodeScanCount) {
                    lastScan = true;
                }
            }
        } else if (scanConfig.passport || scanConfig.nid) {
            // Cancels once ocrAttempts exceeds the limit. runOcr finalizes any parsed map when
            // attempts reach the limit, so this is reached only when the read made at the limit
            // produced no parsed map.
            if (ocrAttempts > maxMrzScanCount) {
                scan = false;
                finishWithResult(ResponseStatusCode.OPERATION_CANCEL);
            } else {
                scan = true;
            }
        }

        if (scan || lastScan) {
            int framewidth = mat.width();
            int frameHeight = mat.height();
            // Crops the strip from cropStartPercent to cropEndPercent of the frame width over the
            // full height; width 1000 with 63 to 100 gives x 630 and width 370. The strip is
            // rotated 90 degrees before recognition.
            Rect mrzRoi = new Rect(
                    (int) ((scanConfig.cropStartPercent / 100) * framewidth), 0,
                    (int) (framewidth * (scanConfig.cropEndPercent - scanConfig.cropStartPercent) / 100), frameHeight);
            Mat submat = new Mat(mat, mrzRoi);
            Bitmap bitmap = ImageUtils.matToBitmap(submat);
            bitmap = ImageUtils.rotateBitmap(bitmap, 90);
            if (lastScan) {
                runOcr(bitmap, true);
            } else {
                runOcr(bitmap, false);
            }
        }
    }

    @Override
    public void setGlareFlags(boolean orangeTopLeft, boolean orangeTopRight, boolean orangeBottomLeft,
                              boolean orangeBottomRight) {
        overlayView.topLeftFlagged = orangeTopLeft;
        overlayView.topRightFlagged = orangeTopRight;
        overlayView.bottomLeftFlagged = orangeBottomLeft;
        overlayView.bottomRightFlagged = orangeBottomRight;
    }

    @Override
    public void setFocusValues(int tL, int tR, int bL, int bR) {
        overlayView.focusTopLeft = tL;
        overlayView.focusTopRight = tR;
        overlayView.focusBottomLeft = bL;
        overlayView.focusBottomRight = bR;
    }

    @Override
    public void setGlareValues(int tL, int tR, int bL, int bR) {
        overlayView.glareTopLeft = tL;
        overlayView.glareTopRight = tR;
        overlayView.glareBottomLeft = bL;
        overlayView.glareBottomRight = bR;
    }

    @Override
    public void onQuadResult(boolean glareDetected, boolean isBlur) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (glareDetected) {
                    showCenterMessage(glareText);
                } else if (isBlur) {
                    showCenterMessage(outOfFocusText);
                } else {
                    showCenterMessage(alignDocumentText);
                }
            }
        });
    }

    private void showDetectedRects(Vector<Rect> detectedRects, final Mat hsv) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                overlayView.detectedRects = detectedRects;
                overlayView.invalidate();
            }
        });
    }

    @Override
    public void onFinalFrame(Mat mat, CapturedImage2 match, boolean lightCondition) {

    }

    /**
     * Scales the frame so its width equals canvasHeight, then trims top and bottom by the share of
     * the scaled width that half the overflow of the scaled height past canvasWidth makes up. A
     * 1600 by 900 frame with an 800 by 1600 canvas scales by 1 to 1600 by 900, diffY is 50, and
     * 50*100/1600 is 3 percent by integer division. That makes y = 900*3/100 = 27, giving (0, 27,
     * 1600, 846). secondBox.top is 0, so x is always 0.
     */
    private Rect computeBarcodeRect(int width, int height) {
        Size sizeAfterRotation = computeScaledSize(canvasHeight, canvasWidth, width, height);
        int diffY = (int) ((sizeAfterRotation.height - canvasWidth) / 2);
        android.graphics.Rect firstBox = new android.graphics.Rect(0, 0, width, height);
        android.graphics.Rect secondBox = new android.graphics.Rect(-diffY, 0, (int) (sizeAfterRotation.width - diffY), (int) sizeAfterRotation.height);
        int top = secondBox.top;
        int left = secondBox.left;
        int bottom = secondBox.bottom;
        int right = secondBox.right;

        int t = new android.graphics.Rect(0, 0, (int) sizeAfterRotation.width, (int) sizeAfterRotation.height).bottom;
        int l = new android.graphics.Rect(0, 0, (int) sizeAfterRotation.width, (int) sizeAfterRotation.height).right;

        int topPercentage = (Math.abs(top) * 100) / t;
        int leftPercentage = (Math.abs(left) * 100) / l;

        int x = (firstBox.right * topPercentage) / 100;
        int y = (firstBox.bottom * leftPercentage) / 100;
        int width2 = firstBox.right - (x * 2);
        int height2 = firstBox.bottom - (y * 2);
        return new Rect(x, y, width2, height2);
    }

    /**
     * Multiplies both sides by maxWidth/width, so the width comes out as maxWidth up to int
     * truncation; maxHeight is not read.
     */
    private Size computeScaledSize(int maxWidth, int maxHeight, int width, int height) {
        float scale = (float) maxWidth / (float) width;
        return new Size((int) (width * scale), (int) (height * scale));
    }

    /**
     * Rotates a copy, so the caller's Mat is left unchanged; with drawSegments false it also crops
     * to the template outline, and the one caller here passes true.
     */
    private double computeGlarePercent(Mat mat, boolean drawSegments, int lightScore, int focusScore) {
        Mat rotMat = ImageUtils.rotateMat(mat.clone(), 2);
        if (!drawSegments) {
            Rect rect = computeTemplateRect(rotMat.width(), rotMat.height(), template);
            rotMat = new Mat(rotMat, rect);
        }
        return ImageUtils.calculateGlareArea(rotMat, lightScore, focusScore);
    }

    private void showCenterMessage(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                centerLabel.setText(message);
            }
        });
    }

    private class FrameAnalyzer implements FrameProcessor {
        @Override
        public void process(Frame frame) {
            // Once finished is set, frames are dropped, so no new work starts after a result or a
            // cancel.
            if (finished)
                return;
            try {
                ImageUtils.releaseMat(yuvMat);

                DeviceUtils.releaseMemory();
                // An NV21 frame is a full-size luminance plane followed by a half-height
                // interleaved chroma plane, hence height * 1.5 rows of one byte each; a 1920 by
                // 1080 frame fills 1620 rows of 1920 columns before conversion to four-channel
                // RGBA.
                Mat mat = new Mat(frame.getSize().height + frame.getSize().height / 2, frame.getSize().width, CvType.CV_8UC1);
                mat.put(0, 0, frame.getImage());
                Imgproc.cvtColor(mat, yuvMat, Imgproc.COLOR_YUV2RGBA_NV21, 4);
                ImageUtils.releaseMat(mat);

                // An empty conversion clears the overlay's detections and skips the frame.
                if (yuvMat.empty()) {
                    showDetectedRects(new Vector<Rect>(), yuvMat);
                    return;
                }

                // The region is derived from the first non-empty frame and kept for all later
                // frames.
                if (roiRect == null) {
                    roiRect = computeBarcodeRect(yuvMat.width(), yuvMat.height());
                }

                Mat result = new Mat();
                Mat newRoi = yuvMat.submat(roiRect);
                // roiMat keeps its own copy, while newRoi is a view into yuvMat that is released
                // at the end of the frame.
                roiMat = newRoi.clone();

                // The inner crop insets the region on both sides, horizontally by the overlay's
                // top percentage and vertically by its left percentage; 10 and 5 percent of a 1000
                // by 500 region give (100, 25) to (900, 475). The detection thread receives this
                // crop as its region of interest.
                int x = (int) (newRoi.width() * overlayView.getTopPercentage() / 100);
                int y = (int) (newRoi.height() * overlayView.getLeftPercentage() / 100);
                Point tl = new Point(x, y);
                Point br = new Point(newRoi.width() - x, newRoi.height() - y);
                cropRect = new Rect(tl, br);
                processingThread.setRegionOfInterest(cropRect);

                Mat matSmall = new Mat();
                Vector<Mat> channelsSmall = new Vector<>();
                // The full region and the inner crop are shrunk to a quarter per side and
                // converted to HSV. All three scores read the third channel, value, which is each
                // pixel's largest colour channel and therefore does not depend on channel order.
                Imgproc.resize(newRoi, matSmall, new Size(), 0.25, 0.25, Imgproc.INTER_LINEAR);
                Imgproc.cvtColor(matSmall, matSmall, Imgproc.COLOR_BGRA2RGB);
                Imgproc.cvtColor(matSmall, matSmall, Imgproc.COLOR_BGR2HSV_FULL);
                Core.split(matSmall, channelsSmall);
                Mat matcrop = newRoi.submat(cropRect);
                Mat matcropSmall = new Mat();
                Vector<Mat> channelscropSmall = new Vector<>();
                Imgproc.resize(matcrop, matcropSmall, new Size(), 0.25, 0.25, Imgproc.INTER_LINEAR);
                Imgproc.cvtColor(matcropSmall, matcropSmall, Imgproc.COLOR_BGRA2RGB);
                Imgproc.cvtColor(matcropSmall, matcropSmall, Imgproc.COLOR_BGR2HSV_FULL);
                Core.split(matcropSmall, channelscropSmall);
                // Light is measured over the whole region; focus and glare only over the inner
                // crop.
                int lightScore = ImageUtils.meanBrightness(channelsSmall.get(2));
                int focusScore = ImageUtils.measureEdgeStrength(channelscropSmall.get(2));
                double glarePercent = computeGlarePercent(channelscropSmall.get(2), true, lightScore, focusScore);
                Logger2.debug("FastFillActivity", "Threshold Light Score: " + lightScore);
                Logger2.debug("FastFillActivity", "Threshold Focus Score: " + focusScore);
                Logger2.debug("FastFillActivity", "Threshold Glare% Score: " + glarePercent);

                Log.d("SKIP_FOTO", "QUAD :::  Focus Score: " + focusScore);

                onProcessingResult(lightScore, focusScore, glarePercent);

                // The checks run in a fixed order, so a dark frame reports darkness even if it is
                // also blurred. With the defaults, light of 70 or less, focus of 12 or less, or
                // glare above 25 percent blocks the frame.
                if (lightScore <= lightThreshold) {
                    showCenterMessage(tooDarkText);
                } else if (focusScore <= focusThreshold) {
                    showCenterMessage(outOfFocusText);
                } else if (glarePercent > glareThreshold) {
                    showCenterMessage(glareText);
                } else {
                    // Barcode mode ends here as soon as BarcodeTask has stored a result. Otherwise
                    // a new decode starts only when none is running, on the frame rotated 90
                    // degrees with the overlay's top percentage cut from each end; 10 percent of
                    // 1920 rows removes 192 rows at top and bottom.
                    if (scanConfig.barcode) {
                        if (!StringUtils2.isEmpty(GenerateXsltTask.barcodeExtractData)) {
                            barcodeResult = GenerateXsltTask.barcodeExtractData;
                            finishWithResult(ResponseStatusCode.SUCCESS);
                        } else if (!barcodeInProgress) {
                            barcodeBitmap = ImageUtils.yuvFrameToBitmap(frame);
                            barcodeBitmap = ImageUtils.rotateBitmap(barcodeBitmap, 90);
                            int y2 = (int) (barcodeBitmap.getHeight() * overlayView.getTopPercentage() / 100);
                            barcodeBitmap = Bitmap.createBitmap(barcodeBitmap, 0, y2, barcodeBitmap.getWidth(), barcodeBitmap.getHeight() - (y2 * 2));
                            barcodeInProgress = true;
                            new BarcodeTask(barcodeBitmap).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                    } else {
                        // Other modes queue clones of the full and reduced regions with their
                        // scores, because the originals are released just below.
                        frameBuffer.add(new CapturedImage2(newRoi.clone(), matSmall.clone(), focusScore, lightScore, glarePercent));
                    }
                }
                ImageUtils.releaseMat(matSmall);
                ImageUtils.releaseMats(channelsSmall);
                ImageUtils.releaseMat(newRoi);
                ImageUtils.releaseMat(matcropSmall);
                ImageUtils.releaseMats(channelscropSmall);
                ImageUtils.releaseMat(matcrop);
                // Passing the thread's latest rectangles also invalidates the overlay, which
                // repaints the corner flags and scores stored by the setters.
                showDetectedRects(processingThread.getLastResults(), null);
            } catch (CvException cException) {
                Logger2.error("FastFillActivity", "SkipImageProcessingFotoapparat.processFrame exc : " + cException);
            } catch (Exception e) {
                Logger2.error("FastFillActivity", "SkipImageProcessingFotoapparat.processFrame exc : " + e);
            }
        }
    }

    /**
     * Ignores the call while a recognition is running. lastScan marks a pass whose outcome,
     * success or failure, ends the screen.
     */
    private void runOcr(final Bitmap bitmap, final boolean lastScan) {
        if (ocrInProgress) return;
        ocrInProgress = true;
        // Rotation is 0 because callers have already rotated the bitmap.
        InputImage image = InputImage.fromBitmap(bitmap, 0);
        // A recognizer client is created for each call and closed when its task completes,
        // whichever listener ran.
        TextRecognizer recognizer = TextRecognition.getClient();
        recognizer.process(image)
                .addOnSuccessListener(new OnSuccessListener<Text>() {
                    @Override
                    public void onSuccess(Text text) {
                        String plain = joinTextBlocks(text);
                        boolean mrz = true;
                        if (!StringUtils2.isEmpty(plain)) {
                            Log.d("FastFillActivity", "extractTextFromImage ##### original: " + plain);
                            // The MRZ component's format from the layout template is applied as a
                            // mask before cleanup.
                            Component lineComponent = ocrLayoutDefs.getMrzComponent();
                            if (lineComponent != null) {
                                plain = TextUtils2.applyMask(plain, lineComponent.getFormat());
                            }

                            // Strips punctuation, trims, upper-cases and maps '«' to the MRZ
                            // filler character '<'.
                            plain = plain
                                    .replaceAll("[;',:\\.\\-\\!\\?]", "")
                                    .trim()
                                    .toUpperCase()
                                    .replaceAll("«", "<");

                            // A passport zone has two lines, and the second ends in a check digit.
                            // When recognition returns three lines, a third line ending in a digit
                            // is taken as the tail of the second and appended to it; any other
                            // third line is dropped. Lines A, B and "12" become A and B12.
                            if (scanConfig.passport) {
                                String[] lines = plain.split("\n");
                                if (lines.length == 3) {
                                    Log.d("FastFillActivity", "extractTextFromImage PP correction : before TEXT: " + plain);
                                    String siginficantDigitText = "" + lines[2].charAt(lines[2].length() - 1);
                                    try {
                                        Integer.parseInt(siginficantDigitText);
                                        plain = lines[0] + "\n"
                                                + lines[1] + lines[2];
                                    } catch (NumberFormatException ex) {
                                        plain = lines[0] + "\n"
                                                + lines[1];
                                    }
                                    Log.d("FastFillActivity", "extractTextFromImage PP correction : after TEXT: " + plain);
                                }
                            }

                            Log.d("FastFillActivity", "extractTextFromImage ##### processed: " + plain);
                        }

                        // idData stays an empty object unless a read is finalized with a map.
                        JSONObject idData = new JSONObject();
                        Map<String, String> mapNew = null;
                        String parsed = "";
                        try {
                            MrzDocument mrzDocument = null;
                            try {
                                // Parse and conversion errors are caught one by one, leaving their
                                // result null so the read counts as failed.
                                mrzDocument = MrzParser2.parse(plain);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (mrzDocument != null) {
                                parsed = mrzDocument.toString();
                                try {
                                    mapNew = MrzParser2.toMap(mrzDocument);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Keeps the read with the most fields; a tie replaces the earlier
                                // map, so the latest of equally complete reads wins.
                                if (mapNew != null && mapNew.size() > 0) {
                                    Log.d("FastFillActivity", "extractTextFromImage   count size: " + mapNew.size());
                                    if (ocrResultMap == null) {
                                        ocrResultMap = mapNew;
                                    } else {
                                        if (mapNew.size() >= ocrResultMap.size()) {
                                            ocrResultMap = mapNew;
                                        }
                                    }
                                    // Retries while the best map is not marked valid, attempts
                                    // remain, this is not the final scan, and no barcode was found.
                                    if (!ocrResultMap.get("MRZValid").equalsIgnoreCase("Y") && ocrAttempts < maxMrzScanCount && !lastScan && StringUtils2.isEmpty(barcodeResult)) {
                                        Log.d("FastFillActivity", "extractTextFromImage   count: " + ocrAttempts);
                                        mrz = false;
                                    } else {
                                        Log.d("FastFillActivity", "extractTextFromImage   count final: " + ocrResultMap.size());

                                        // A failure while building the JSON still counts as a finished scan
                                        try {
                                            JSONObject idDataJson = new JSONObject();
                                            Set keys = ocrResultMap.keySet();
                                            Iterator iterator = keys.iterator();
                                            while (iterator.hasNext()) {
                                                // Each field gets the suffix _MRZ, which keeps it
                                                // apart from barcode fields, suffixed _BARCODE, when
                                                // finishWithResult merges both.
                                                String curDocumentAttr = (String) iterator.next();
                                                String value = ocrResultMap.get(curDocumentAttr);
                                                idDataJson.put(curDocumentAttr + "_MRZ", value);
                                            }
                                            idData.put("IDData", idDataJson);
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                            Log.d("FastFillActivity", "extractTextFromImage ##### exception: " + ex);
                                        }
                                        mrz = true;
                                    }
                                } else {
                                    mrz = false;
                                }
                            } else {
                                mrz = false;
                            }
                        } catch (Exception ex) {
                            mrz = false;
                            ex.printStackTrace();
                            Log.d("FastFillActivity", "extractTextFromImage ##### exception: " + ex);
                        }
                        Log.d("FastFillActivity", "extractTextFromImage   plain: " + plain);
                        Log.d("FastFillActivity", "extractTextFromImage  parsed: " + parsed);

                        // A failed read frees the recognizer for the next frame and counts an
                        // attempt. A valid read, the final pass, or an existing barcode result
                        // instead finishes with whatever IDData was built, which may be an empty
                        // object.
                        if (!mrz && !lastScan && StringUtils2.isEmpty(barcodeResult)) {
                            ocrInProgress = false;
                            ocrAttempts++;
                        } else {
                            ocrResult = idData.toString();
                            finishWithResult(ResponseStatusCode.SUCCESS);
                        }
                    }
                })
                .addOnFailureListener(exception -> {
                    // A recognition error on an ordinary pass only frees the recognizer. On the
                    // final pass it finishes with no OCR data, so a barcode result can still be
                    // delivered.
                    exception.printStackTrace();
                    ocrInProgress = false;
                    if (lastScan) {
                        ocrResult = "";
                        finishWithResult(ResponseStatusCode.SUCCESS);
                    }
                })
                .addOnCompleteListener(task -> recognizer.close());
    }

    /**
     * Puts each recognised line on its own row and joins that line's words with no separator and
     * no inner spaces; words "AB<" and "CD" give "AB<CD". A line break goes in only once the text
     * is non-empty, so the result never starts with one.
     */
    private String joinTextBlocks(Text text) {
        StringBuilder result = new StringBuilder();
        List<Text.TextBlock> blocks = text.getTextBlocks();
        if (blocks.size() == 0) {
            return result.toString();
        }
        for (int i = 0; i < blocks.size(); i++) {
            List<Text.Line> lines = blocks.get(i).getLines();
            for (int j = 0; j < lines.size(); j++) {
                if (!StringUtils2.isEmpty(result.toString())) {
                    result.append("\n");
                }
                List<Text.Element> elements = lines.get(j).getElements();
                for (int k = 0; k < elements.size(); k++) {
                    Text.Element element = elements.get(k);
                    if (element == null || StringUtils2.isEmpty(element.getText())) continue;
                    String lineText = element.getText().trim();
                    lineText = lineText.replaceAll(" ", "");
                    if (StringUtils2.isEmpty(result.toString())) {
                        result.append(lineText);
                    } else {
                        result.append(lineText);
                    }
                }
            }
        }
        return result.toString();
    }

    /**
     * Runs uploadFastFillInfo off the UI thread because it makes a blocking HTTP post; the result
     * is not used.
     */
    class UploadTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... param) {
            return uploadInBackground(param);
        }

        protected String uploadInBackground(String... param) {
            uploadFastFillInfo();
            return null;
        }

        protected void onPostExecute(String result) {
            onUploadFinished(result);
        }

        protected void onUploadFinished(String result) {

        }
    }


    /**
     * Chooses the mode from the templates that exist. A barcode XSLT plus an MRZ layout gives the
     * combined mode, and a barcode XSLT alone gives barcode mode. An MRZ layout gives passport
     * mode for a passport type and nid mode otherwise, and no template leads to the error dialog.
     */
    private ScanConfig buildScanConfig() {

        ScanConfig config = new ScanConfig();
        this.barcodeXsltFormat = GenerateXsltTask.getXsltNodeForBarcode(countryId, stateId, idType, GenerateXsltTask.convertImageType(idSide));
        this.ocrLayoutDefs = GetTemplateInfoTask.isTemplateFoundForMRZ(countryId, stateId, idType, GenerateXsltTask.convertImageType(idSide));

        if (barcodeXsltFormat != null && ocrLayoutDefs != null) {
            config.mrzBarcode = true;
            // The combined and nid modes read the zone from 63 to 100 percent of the frame width
            // and passport from 72 percent, while barcode mode takes the whole width.
            config.cropStartPercent = 63;
            config.cropEndPercent = 100;
            config.canvasWidthPx = previewWidth;
            config.canvasHeightPx = previewHeight;
            config.alignText = alignMrzText;
        } else if (barcodeXsltFormat != null) {
            config.barcode = true;
            config.cropStartPercent = 0;
            config.cropEndPercent = 100;
            config.canvasWidthPx = previewWidth;
            config.canvasHeightPx = previewHeight / 2;
            config.alignText = alignBarcodeText;
        } else if (idType.equalsIgnoreCase(IdType.PASSPORT.getIdType()) && ocrLayoutDefs != null) {
            // Only the exact default is swapped, so a width passed in the bundle is used
            // unchanged.
            if (previewWidth == 1170) {
                previewWidth = 1100;
            }
            config.passport = true;
            config.cropStartPercent = 72;
            config.cropEndPercent = 100;
            config.canvasWidthPx = previewWidth;
            config.canvasHeightPx = previewHeight;
            config.alignText = alignMrzText;
        } else if (ocrLayoutDefs != null) {
            config.nid = true;
            config.cropStartPercent = 63;
            config.cropEndPercent = 100;
            config.canvasWidthPx = previewWidth;
            config.canvasHeightPx = previewHeight;
            config.alignText = alignMrzText;
        } else {
            // With no template no scan can run: finished stops frame analysis, and the
            // non-cancelable dialog's only button reports a cancel.
            config.nid = true;
            config.cropStartPercent = 0;
            config.cropEndPercent = 100;
            config.canvasWidthPx = previewWidth;
            config.canvasHeightPx = previewHeight;

            finished = true;

            new AlertDialog.Builder(this)
                    .setMessage(barcodeMrzNotFoundText)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finishWithResult(ResponseStatusCode.OPERATION_CANCEL);
                        }
                    })
                    .setCancelable(false)
                    .show();
        }
        return config;
    }

    /**
     * Reads the IDData object from the barcode JSON and suffixes each key with _BARCODE; empty
     * input gives an empty map, and malformed JSON gives whatever was copied before the error.
     */
    private HashMap<String, String> parseBarcodeData(String barcodeData) {
        HashMap<String, String> hm = new HashMap<>();
        if (!StringUtils2.isEmpty(barcodeData)) {
            try {
                JSONObject jsonObject = new JSONObject(barcodeData);
                JSONObject idData = jsonObject.getJSONObject("IDData");
                Iterator<String> iterator = idData.keys();
                while (iterator.hasNext()) {
                    String curTag = iterator.next();
                    String value = idData.getString(curTag);
                    hm.put(curTag + "_BARCODE", value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return hm;
    }

    /**
     * OCR keys already end in _MRZ from runOcr, so they are copied unchanged; empty input gives an
     * empty map here too.
     */
    private HashMap<String, String> parseOcrData(String ocrData) {
        HashMap<String, String> hm = new HashMap<>();
        if (!StringUtils2.isEmpty(ocrData)) {
            try {
                JSONObject jsonObject = new JSONObject(ocrData);
                JSONObject idData = jsonObject.getJSONObject("IDData");
                Iterator<String> iterator = idData.keys();
                while (iterator.hasNext()) {
                    String curTag = iterator.next();
                    String value = idData.getString(curTag);
                    hm.put(curTag, value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return hm;
    }

    /**
     * Combines both maps into one IDData object, OCR first. Values are XML-escaped because this
     * JSON text is later placed inside the upload XML; "A & B" becomes "A &amp; B". Null or empty
     * maps are skipped.
     */
    private JSONObject mergeIdData(HashMap<String, String> ocrData, HashMap<String, String> barCodedata) {
        JSONObject jsonObject = new JSONObject();
        JSONObject objectInner = new JSONObject();
        try {
            if (ocrData != null && ocrData.size() > 0) {
                Set keys = ocrData.keySet();
                Iterator iterator = keys.iterator();
                while (iterator.hasNext()) {
                    String curDocumentAttr = (String) iterator.next();
                    String value = ocrData.get(curDocumentAttr);
                    String mapNameFinal = curDocumentAttr;
                    value = StringEscapeUtils.escapeXml10(value);
                    objectInner.put(mapNameFinal, value);
                }
            }
            if (barCodedata != null && barCodedata.size() > 0) {
                Set keys = barCodedata.keySet();
                Iterator iterator = keys.iterator();
                while (iterator.hasNext()) {
                    String curDocumentAttr = (String) iterator.next();
                    String value = barCodedata.get(curDocumentAttr);
                    String mapNameFinal = curDocumentAttr;
                    value = StringEscapeUtils.escapeXml10(value);
                    objectInner.put(mapNameFinal, value);

                }
            }
            jsonObject.put("IDData", objectInner);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Decodes on the shared thread pool. The result travels through the static
     * GenerateXsltTask.barcodeExtractData, which FrameAnalyzer checks on its next good frame, not
     * through onPostExecute.
     */
    class BarcodeTask extends AsyncTask<String, String, String> {
        private Bitmap bitmap;

        public BarcodeTask(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The caller has already set barcodeInProgress before executing; this keeps it set and
            // counts the attempt.
            barcodeInProgress = true;
            barcodeAttempts++;
        }

        @Override
        protected String doInBackground(String... param) {
            return decodeBarcode(param);
        }

        /**
         * Tries the bitmap as given, then a 2x upscale when nothing was found; 1080 by 1536
         * becomes 2160 by 3072.
         */
        protected String decodeBarcode(String... param) {
            GenerateXsltTask.scanAndStoreBarcodeData(this.bitmap, barcodeXsltFormat);
            if (StringUtils2.isEmpty(GenerateXsltTask.barcodeExtractData)) {
                Logger2.debug("FastFillActivity", "FastFillActivity BarcodeExtractionTask : RESIZE AND TRY ");
                this.bitmap = Bitmap.createScaledBitmap(this.bitmap, this.bitmap.getWidth() * 2, this.bitmap.getHeight() * 2, true);
                GenerateXsltTask.scanAndStoreBarcodeData(this.bitmap, barcodeXsltFormat);
            }
            Logger2.debug("FastFillActivity", "FastFillActivity BarcodeExtractionTask BARCODE data: " + GenerateXsltTask.barcodeExtractData);
            return null;
        }

        protected void onBarcodeFinished(String result) {
            super.onPostExecute(result);
            barcodeInProgress = false;
        }

        /**
         * onPostExecute runs on the UI thread and clears barcodeInProgress, so the next good frame
         * can start another decode.
         */
        protected void onPostExecute(String result) {
            onBarcodeFinished(result);
        }
    }

    /**
     * Ticks every second only for logging; when the count reaches zero the operation is cancelled,
     * so 30 seconds gives a 30000 ms limit.
     */
    private void startTimeout(int seconds) {
        timer = new CountDownTimer(seconds * 1000, 1000) {

            @Override
            public void onTick(long timeRemaining) {
                Log.d("FastFillActivity", "Timer:: barcode seconds remaining: " + (timeRemaining / 1000));
            }

            @Override
            public void onFinish() {
                Log.d("FastFillActivity", "Timer:: barcode done!");
                finishWithResult(ResponseStatusCode.OPERATION_CANCEL);
            }
        };
        timer.start();
    }

    /**
     * Does nothing when no timer was started.
     */
    private void cancelTimeout() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Builds the device-info JSON with operationTime, left out when empty, and the current
     * scanMode.
     */
    public JSONObject getAdditionalDataJson(String operationTime) {
        JSONObject jsonObject = new JSONObject();

        try {
            if (!StringUtils2.isEmpty(operationTime)) {
                jsonObject.put("operationTime", operationTime);
            }

            jsonObject.put("scanMode", scanConfig.getScanMode());
        } catch (JSONException exception) {
            Log.d("MetaData JSON", "getAdditionalDataJSON Exc : " + exception);
        }

        return jsonObject;
    }

    /**
     * Blocking, and called from UploadTask. It times the round trip for an analytics event, parses
     * the XML response into a map, and treats only a Status_Code of "000" as accepted. An
     * exception leaves the map empty and leads to the failure log; either way the outcome is only
     * logged.
     */
    public void uploadFastFillInfo() {
        long startTime;
        long endTime;
        Map<String, String> hm = new HashMap<String, String>();
        try {
            startTime = System.currentTimeMillis();

            String xmlRequest = buildRequestXml(loginId, applicationCode, password, merchantId, productId, productName, additionalDataJson);
            StringUtils2.printLog("uploadFastFillInfoTask Request XML", xmlRequest);

            HttpRequester httpRequester = new HttpRequester(true);
            String xmlResponse = httpRequester.postXml(xmlRequest, idServerUrl);

            StringUtils2.printLog("uploadFastFillInfoTask Response XML", xmlResponse);

            endTime = System.currentTimeMillis() - startTime;

            // The event carries the upload's duration in milliseconds.
            JSONObject eventRecordJSON = KinesisFirehose.getEventRecordJson(SessionContext.getOrCreateSessionId(), "", "BACKGROUND_CALL", "", "AUTO_FILL", String.valueOf(endTime), DeviceUtils.formatTimestamp(System.currentTimeMillis()));
            KinesisFirehose.getInstance(this).saveKinesisRecords(this, eventRecordJSON);
            if (!StringUtils2.isEmpty(xmlResponse)) {
                hm = XmlResponseParser.parse(xmlResponse);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (hm != null && hm.size() > 0 && hm.containsKey("Status_Code") && hm.get("Status_Code").equals("000")) {
            Log.d("FastFillActivity", "Request submitted successfully");
        } else {
            Log.d("FastFillActivity", "Unable to submit request");
        }
    }

    protected String buildRequestXml(String loginId, String applicationCode, String password, String merchantId,
                                     String productId, String formName, String additional_data) {
        String additionalData = "";
        additionalData = DeviceUtils.buildAdditionalData(additional_data, loginId, merchantId, this);

        String idTypeExtracted = "";
        String idCountryExtracted = "";
        String idStateExtracted = "";
        // The extracted type, country and state come from the extract template when there is one,
        // else from the barcode XSLT, and otherwise stay empty.
        OCRLayoutDefs template = GetTemplateInfoTask.isExtractTemplate(countryId, stateId, idType, GenerateXsltTask.convertImageType(idSide));
        XsltFormat xsltFormat = GenerateXsltTask.getXsltNodeForBarcode(countryId, stateId, idType, GenerateXsltTask.convertImageType(idSide));
        if (template != null) {
            idTypeExtracted = template.getDocumentTypeCode();
            idCountryExtracted = template.getCountryCode();
            idStateExtracted = template.getState();
        } else if (xsltFormat != null) {
            idTypeExtracted = xsltFormat.getDocumentTypeId();
            idCountryExtracted = xsltFormat.getCountryCode();
            idStateExtracted = xsltFormat.getState();
        }

        // Login id, application code, password, merchant id and product id are XML-escaped; the
        // document selectors, formName and the extracted fields are inserted as they are.
        String loginIdL = "<Login_Id>" + StringEscapeUtils.escapeXml10(loginId) + "</Login_Id>";
        String applicationCodeL = "<Application_Code>" + StringEscapeUtils.escapeXml10(applicationCode) + "</Application_Code>";
        String passwordL = "<Password>" + StringEscapeUtils.escapeXml10(password) + "</Password>";
        String merchantIdL = "<Merchant_Id>" + StringEscapeUtils.escapeXml10(merchantId) + "</Merchant_Id>";
        String tokenL = GenerateTokenTask.buildAuthTokenXml();

        String formKeyL = "<FormKey>" + SessionContext.getOrCreateSessionId() + "</FormKey>";
        String productIdL = "<ProductId>" + StringEscapeUtils.escapeXml10(productId) + "</ProductId>";
        // formName is used as an element name, so the caller's product name becomes the tag that
        // wraps the image-processing data.
        String formDetailsStart = "<" + formName + ">";
        String companyNameL = "<ID_Type>" + idType + "</ID_Type>";
        String documentTypeCodeL = "<ID_Country>" + countryId + "</ID_Country>";
        String documentTypeL = "<ID_State>" + stateId + "</ID_State>";
        String firstNameL = "<Extracted_ID_Type>" + idTypeExtracted + "</Extracted_ID_Type>";
        String middleNameL = "<Extracted_ID_Country>" + idCountryExtracted + "</Extracted_ID_Country>";
        String lastNameL = "<Extracted_State>" + idStateExtracted + "</Extracted_State>";

        String extractedData = getExtractedDataXml();

        String formDetailsEnd = "</" + formName + ">";
        StringBuilder sbXML = new StringBuilder();
        // ThirdPartyFormUpdateRQ holds Security_Data, made of the login data, password, merchant
        // id and token. FormDetails follows with the form key, the product id, the formName
        // element holding Additional_Data and Offline_OCR_Data, and a Draft transition with search
        // name IDS_FINAL_SUBMIT.
        sbXML.append("<").append("ThirdPartyFormUpdateRQ").append(">");
        sbXML.append("<Security_Data>");
        sbXML.append("<Unique_Data>");
        sbXML.append("<Login_Data>");
        sbXML.append(loginIdL);
        sbXML.append(applicationCodeL);
        sbXML.append("</Login_Data>");
        sbXML.append("</Unique_Data>");

        sbXML.append(passwordL);
        sbXML.append(merchantIdL);
        sbXML.append(tokenL);

        sbXML.append("</Security_Data>");
        sbXML.append("<FormDetails>");
        sbXML.append(formKeyL);
        sbXML.append(productIdL);
        sbXML.append(formDetailsStart);

        sbXML.append("<IDmission_Image_Processing>");
        sbXML.append("<Additional_Data>" + additionalData + "</Additional_Data>");
        sbXML.append("<Offline_OCR_Data>");
        sbXML.append(companyNameL);
        sbXML.append(documentTypeCodeL);
        sbXML.append(documentTypeL);

        sbXML.append(firstNameL);
        sbXML.append(middleNameL);
        sbXML.append(lastNameL);

        sbXML.append(extractedData);
        sbXML.append("</").append("Offline_OCR_Data>");
        sbXML.append("</").append("IDmission_Image_Processing>");

        sbXML.append(formDetailsEnd);
        sbXML.append("<Transition><Name>Draft</Name></Transition><SearchName>IDS_FINAL_SUBMIT</SearchName>");

        sbXML.append("</").append("FormDetails>");
        sbXML.append("</").append("ThirdPartyFormUpdateRQ").append(">");
        return sbXML.toString();
    }

    /**
     * Returns an empty string when nothing was extracted, so Data_Parsed and Extracted_Data are
     * left out of the request; otherwise Data_Parsed is Y and the stored JSON text follows.
     */
    public static String getExtractedDataXml() {
        StringBuilder xml = new StringBuilder();
        String data = SessionData.getExtractedData();
        if (!StringUtils2.isEmpty(data)) {
            xml.append("<Data_Parsed>Y</Data_Parsed>");
            xml.append("<Extracted_Data>" + data + "</Extracted_Data>");
        }
        return xml.toString();
    }

}
