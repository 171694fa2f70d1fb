/*
 * Scans barcodes live from the back camera preview and reports the first decoded code through the
 * SDK listeners. Fotoapparat streams each preview frame to FrameAnalyzer, which converts it to a
 * bitmap, rotates it in portrait mode and passes it to BarcodeReader2. A decode with non-blank
 * text is compressed into a Base64 image and returned as a content, format and image map with
 * SUCCESS. The camera permission is requested in onResume, and the camera is built there only when
 * none exists; onPause stops the camera and drops the reference so the next resume builds a fresh
 * one. The back button, a permission denial, an error and a success all end through
 * finishWithResult, and a success also updates BarcodeScannerActivity's static fields and
 * SessionData, so buildBarcodeXml works after this scanner as well.
 */
package com.fenmevia.scanbarcode;

import android.Manifest;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.Result;
import com.fenmevia.acquisitionapp.format.BarcodeReader2;
import com.fenmevia.acquisitionapp.format.ImageUtils;
import com.fenmevia.core.Logger2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.KinesisFirehose;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.client.ScanBarcodeListener;
import com.fenmevia.graphics.CameraUtils2;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.graphics.LocaleUtils;
import com.fenmevia.imageprocessing.R;
import com.fenmevia.imageprocessing.SessionData;

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.error.CameraErrorListener;
import io.fotoapparat.exception.camera.CameraException;
import io.fotoapparat.log.LoggersKt;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.preview.Frame;
import io.fotoapparat.preview.FrameProcessor;
import io.fotoapparat.selector.FocusModeSelectorsKt;
import io.fotoapparat.selector.LensPositionSelectorsKt;
import io.fotoapparat.selector.SelectorsKt;
import io.fotoapparat.selector.SensorSensitivitySelectorsKt;
import io.fotoapparat.view.CameraView;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Expects a "BARCODE_SCAN_BUNDLE" bundle extra with the following params: "BARCODE_CAPTURE_PORTRAIT" boolean field
 * to set camera in portrait or landscape, "BARCODE_MAX_IMAGE_SIZE" integer field to provide max image size
 */
public class MLkitBarcodeScannerActivity extends Activity {

    private static final int REQUEST_OCR_PERMISSION = 0;

    private CameraView cameraView;
    /**
     * Holds the most recently analysed bitmap. It is recycled when the next frame replaces it, and
     * on success it is the frame compressed into the result image.
     */
    private Bitmap lastFrame;
    private BarcodeReader2 barcodeReader;
    private Fotoapparat camera;
    private boolean isProcessing;
    private boolean isPortrait;
    private String footerText;
    private ImageView backButton;
    /**
     * Entries are filled only by FrameAnalyzer. For any non-success status, finishWithResult sends
     * a new empty map instead, so the back button always reports an empty map.
     */
    private HashMap<String, String> resultMap = new HashMap<>();
    /**
     * The initial 500 is replaced in onCreate by the bundle value; Bundle.getInt returns 0 when
     * the key is absent.
     */
    private int maxImageSize = 500;
    private TextView messageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The bundle must be present, or the reads that follow throw.
        Bundle bundle = getIntent().getBundleExtra("BARCODE_SCAN_BUNDLE");
        isPortrait = bundle.getBoolean("BARCODE_CAPTURE_PORTRAIT");
        maxImageSize = bundle.getInt("BARCODE_MAX_IMAGE_SIZE");
        if (isPortrait)
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        else
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        LocaleUtils.setLocale(getBaseContext(), ImageProcessingSDK.getLanguage());
        setContentView(R.layout.mlkit_barcode_scanner);
        DeviceUtils.init();
        barcodeReader = new BarcodeReader2();
        // The layout set above must provide camera_view, back_button and text_view_msg, which
        // bindViews looks up.
        bindViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The permission is checked on every resume because onPause releases the camera. Without
        // the grant nothing is started here, and onRequestPermissionsResult takes over.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this
                    , new String[]{Manifest.permission.CAMERA}
                    , REQUEST_OCR_PERMISSION);
        } else if (camera == null) {
            // A camera is built only when none exists, so resuming after onPause builds a new one,
            // while a repeated resume without a pause does not build a second.
            startCamera();
            if (camera != null) {
                camera.start();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_OCR_PERMISSION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0) {

                    // Only the first entry decides the outcome; an empty array (a cancelled
                    // request) neither starts the camera nor finishes the activity.
                    boolean granted = (grantResults[0] == PackageManager.PERMISSION_GRANTED);


                    if (granted) {
                        startCamera();
                        if (camera != null) {
                            camera.start();
                        }
                    } else {
                        // A denial closes the screen with PERMISSION_NOT_GRANTED and an empty map.
                        finishWithResult(ResponseStatusCode.PERMISSION_NOT_GRANTED, new HashMap<>());
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Errors from stop are only logged. camera is cleared in every case so that onResume
        // builds a new instance.
        try {
            if (camera != null) {
                camera.stop();
            }
        } catch (Exception e) {
            Logger2.log("MLkitBarcodeScannerActivity", "onPause exception: " + e.getMessage());
        }
        camera = null;
    }

    void bindViews() {
        cameraView = findViewById(R.id.camera_view);
        backButton = findViewById(R.id.back_button);
        messageView = findViewById(R.id.text_view_msg);
        // The SDK label barcode_text_message_footer is used when it is non-blank; otherwise the
        // localized barcode_scan string is shown.
        footerText = !StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("barcode_text_message_footer")) ? ImageProcessingSDK.getLabelForKey("barcode_text_message_footer")
                : getString(R.string.barcode_scan);
        messageView.setText(footerText);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult(ResponseStatusCode.OPERATION_CANCEL, resultMap);
            }
        });
    }

    private void startCamera() {
        camera = buildCamera();
    }

    private Fotoapparat buildCamera() {
        // Uses the back lens with a center-cropped preview. The focus mode is the first one the
        // device supports, in the order continuous video, auto, fixed. Sensitivity is the highest
        // available when CameraUtils2.orientationFixed is set and the lowest otherwise, and logs
        // go to both logcat and a file.
        return Fotoapparat
                .with(this)
                .into(cameraView)
                .previewScaleType(ScaleType.CenterCrop)
                .lensPosition(LensPositionSelectorsKt.back())
                .focusMode(SelectorsKt.firstAvailable(
                        FocusModeSelectorsKt.continuousFocusVideo(),
                        FocusModeSelectorsKt.autoFocus(),
                        FocusModeSelectorsKt.fixed()
                ))
                .sensorSensitivity(CameraUtils2.orientationFixed ?
                        SensorSensitivitySelectorsKt.highestSensorSensitivity() :
                        SensorSensitivitySelectorsKt.lowestSensorSensitivity())
                .frameProcessor(new FrameAnalyzer())
                .logger(LoggersKt.loggers(
                        LoggersKt.logcat(),
                        LoggersKt.fileLogger(this)
                ))
                .cameraErrorCallback(new CameraErrorListener() {
                    @Override
                    public void onError(CameraException e) {
                    }
                })
                .build();
    }

    /**
     * Reports the status and finishes on the UI thread, so FrameAnalyzer can call it while
     * processing a frame. On SUCCESS the given map is passed on; any other status sends a new
     * empty map and ignores result. The image processing listener is preferred, and if the SDK
     * instance is null no listener is told, yet the activity still finishes.
     */
    public void finishWithResult(final ResponseStatusCode status, final HashMap<String, String> result) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ResponseStatusCode.SUCCESS == status) {
                    if (ImageProcessingSDK.getInstance() != null &&
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener()
                                .onScanBarcodeFinished(result, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                    } else if (ImageProcessingSDK.getInstance() != null) {
                        ((ScanBarcodeListener) ImageProcessingSDK.getInstance().getSDKResponseListener())
                                .onScanBarcodeFinished(result, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                    }

                } else {
                    if (ImageProcessingSDK.getInstance() != null &&
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener()
                                .onScanBarcodeFinished(new HashMap<String, String>(), ResponseStatusCode.getResponse(status));
                    } else if (ImageProcessingSDK.getInstance() != null) {
                        ((ScanBarcodeListener) ImageProcessingSDK.getInstance().getSDKResponseListener())
                                .onScanBarcodeFinished(new HashMap<String, String>(), ResponseStatusCode.getResponse(status));
                    }
                }
                finish();
                MLkitBarcodeScannerActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });

    }

    /**
     * Decodes preview frames one at a time; the first frame that yields non-blank text produces
     * the result.
     */
    private class FrameAnalyzer implements FrameProcessor {
        @Override
        public void process(Frame frame) {
            // Frames arriving while one is being decoded are dropped, not queued. After a success
            // or an exception the flag stays true, so no further frames are decoded while the
            // screen closes. It is reset only after a failed decode.
            if (isProcessing) {
                return;
            }
            isProcessing = true;

            // Each frame is converted to a bitmap and, when the screen is in portrait, rotated by
            // 90 degrees before decoding.
            Bitmap bitmapToAnalyze = ImageUtils.yuvFrameToBitmap(frame);

            if (isPortrait) {
                bitmapToAnalyze = ImageUtils.rotateBitmap(
                        bitmapToAnalyze, 90);
            }
            // Recycling the previous bitmap here is possible because isProcessing ensured its
            // decode had finished; the new bitmap then becomes lastFrame.
            if (lastFrame != null) {
                lastFrame.recycle();
            }
            lastFrame = bitmapToAnalyze;

            // Decoding happens before the try, so only the steps from the success check onward are
            // covered by the EMPTY_RESPONSE handler.
            Result result = barcodeReader.decode(bitmapToAnalyze);
            try {
                // A null result, or a result whose text is blank, counts as no code found.
                boolean success = result != null && !StringUtils2.isBlank(result.getText());
                if (success) {
                    String tokenType = result.getBarcodeFormat().name();
                    // maxImageSize from the bundle is passed as the compression limit, and
                    // stripLineBreaks leaves single-line Base64, as in the other scanner's result.
                    String base64Image = ImageUtils.compressToSizeLimit(MLkitBarcodeScannerActivity.this, lastFrame, maxImageSize);
                    base64Image = ImageUtils.stripLineBreaks(base64Image);
                    // The shared static fields of BarcodeScannerActivity are written here so that
                    // buildBarcodeXml sees this scan as well.
                    BarcodeScannerActivity.barcodeType = tokenType;
                    BarcodeScannerActivity.barcodeContent = result.getText();
                    SessionData.setStoredImage(base64Image);
                    resultMap.put("content", result.getText());
                    resultMap.put("format", tokenType);
                    resultMap.put("defaultBarcodeImage", base64Image);

                    // The result is reported before the analytics record is saved, so a failing
                    // record cannot change the outcome; its errors are only logged.
                    finishWithResult(ResponseStatusCode.SUCCESS, resultMap);

                    try {
                        JSONObject jsonObject = KinesisFirehose.getEventRecordJson("", "Barcode", "Barcode", "Image", "Camera", String.valueOf(DeviceUtils.getDeviceCode()), DeviceUtils.formatTimestamp(System.currentTimeMillis()));
                        KinesisFirehose.getInstance(MLkitBarcodeScannerActivity.this).saveKinesisRecords(MLkitBarcodeScannerActivity.this, jsonObject);
                    } catch (Exception e) {
                        Logger2.log("MLkitBarcodeScannerActivity", "analytics record exception: " + e.getMessage());
                    }

                } else {
                    // Only a failed decode clears the flag, so the next frame gets a try.
                    isProcessing = false;
                }
            } catch (Exception e) {
                // Any exception while building the success result ends the scan with
                // EMPTY_RESPONSE. The blank entries stay in resultMap, but for this status
                // finishWithResult sends an empty map.
                resultMap.put("content", "");
                resultMap.put("format", "");
                resultMap.put("defaultBarcodeImage", "");
                finishWithResult(ResponseStatusCode.EMPTY_RESPONSE, resultMap);
            }
        }
    }
}
