/*
 * Runs live document detection on camera preview frames, can classify each detected document, and
 * hands captures to a listener. When the preview size is chosen, onPreviewSizeChosen fits the
 * guide box, loads the model holders, builds the 300x300 detector and the matrices between preview
 * and detector space. Each processNextFrame copies the frame and prepares the 300x300 detector
 * input. Unless the previous frame is still in flight, it then posts detectFromBitmap or
 * detectFromPreview to the inference thread, and these share croppedBitmap, frameBitmap and the
 * isBusy flag. Results reach detectionListener every frame, or in training mode after eight
 * consecutive detected frames, averaged by pickBestFrame. startProcessing or configureSession must
 * run before uploadResult.
 */
package com.fenmevia.docdetect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.ImageReader;
import android.os.Bundle;
import android.util.Log;
import android.util.Size;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.talrito.engine.GteEngineUploadIDZipTask;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.ImageType;
import com.fenmevia.core.AppConstants2;
import com.fenmevia.core.Constants2;
import com.fenmevia.core.FileUtils2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.docdetect.customview.OverlayView;
import com.fenmevia.docdetect.detection.Detector2;
import com.fenmevia.docdetect.detection.TfLiteDetector;
import com.fenmevia.docdetect.detection.TfLiteDetector2;
import com.fenmevia.docdetect.tracking.OverlayRenderer;
import com.fenmevia.docdetect.util.ImageUtils;
import com.fenmevia.docdetect.util.TagLogger;
import com.fenmevia.docdetect.util.TextRenderer;
import com.fenmevia.graphics.BitmapUtils;
import com.fenmevia.appit.utils.PreferenceUtils;
import com.fenmevia.imageprocessing.R;
import com.fenmevia.imageprocessing.SessionData;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

public class DocumentDetectActivity extends CameraActivity implements ImageReader.OnImageAvailableListener, SessionTypeDialogFragment.SessionTypeDialogListener {
    private static final TagLogger logger2 = new TagLogger();

    /**
     * Maps preview-frame pixels to the 300x300 detector input with a 90 degree rotation, built
     * once per preview size; the inverse maps detector boxes back to preview coordinates on the
     * unrotated path.
     */
    private Matrix frameTransform;
    private Matrix invertedFrameTransform;

    /**
     * Full-resolution ARGB copy of the current preview frame, sized once in onPreviewSizeChosen
     * and overwritten in place by every processed frame.
     */
    private Bitmap frameBitmap = null;
    /**
     * Detector input at 300x300. The unrotated path draws into this same buffer, while the rotated
     * paths replace it with a newly scaled bitmap each frame.
     */
    private Bitmap croppedBitmap = null;
    /**
     * Static, so shared by all instances; getDesiredSize overwrites both values from intent
     * extras, and later launches start from the last values set.
     */
    public static int idImageWidth = ImageProcessingSDK.dIDImageResolutionWidth;
    public static int idImageHeight = ImageProcessingSDK.dIDImageResolutionHeight;
    /**
     * Last average of the width score computed by pickBestFrame; reset to zero in onCreate.
     */
    public static float averageScore = 0;
    public boolean isInitialized = false;
    /**
     * Set on the camera thread before inference is posted and cleared at the end of the detect
     * methods on the inference thread; volatile so the camera thread sees the clear.
     */
    private volatile boolean isBusy = false;
    private OverlayRenderer overlayRenderer;
    OverlayView trackingOverlay;
    private TextRenderer textRenderer;
    private Integer sensorOrientation;

    protected FolderArchiver detectionStorage;
    public DetectionEventLog resultRecorder;
    public CameraFrameListener detectionListener;
    public ScanOptions detectionConfig;

    private Detector2 objectDetector;
    ModelDecryptor trainedClassifier;
    ModelDecryptor docClassifier;
    public boolean idModelDownloaded;
    public boolean idDocModelDownloaded;
    /**
     * Built from trainedClassifier's model bytes, and only in training mode, so it stays null
     * otherwise.
     */
    private TfLiteDetector2 labelClassifier;
    public boolean trainingMode = false;
    /**
     * Counts every frame handed to processNextFrame, including dropped ones, so frame ids passed
     * to the listener can skip numbers.
     */
    private long frameCounter = 0;

    String environment = "KYC";
    String sessionId = "";
    String customerId = "";
    String userId = "";
    String referenceId = "";
    /**
     * Window of up to eight consecutive frames with a detection, used only in training mode.
     */
    private ArrayList<DetectionResult> recentFrames = new ArrayList<>();
    /**
     * Preview widths above this take the scale-down path, but only when rotateFrames is set.
     */
    public int maxPreviewWidth = 1920;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The saved state is not handed on to the superclass; averageScore is static, so it is
        // reset here for each launch.
        super.onCreate(null);
        averageScore = 0f;
    }

    @Override
    public synchronized void onPause() {
        super.onPause();
    }

    @Override
    public synchronized void onResume() {
        super.onResume();
        // Rechecks the downloaded ID model on every resume, so the flags turn true once a download
        // finishes while paused; nothing here sets them back to false.
        if (this.trainingMode) {
            String trainingFilePath = AppConstants2.ID_MODEL_DIR + "IDTrainingModel_" + SessionData.getIdModelVersion() + File.separator + AppConstants2.ID_MODEL_FILE;
            if (!StringUtils2.isNullOrEmpty(SessionData.getIdModelVersion()) && !StringUtils2.isNullOrEmpty(SessionData.getIdModelKey()) && FileUtils2.fileExists(trainingFilePath)) {
                ImageProcessingSDK.setIsIDModelDownloaded(true);
                this.idModelDownloaded = true;
            }
        }
    }

    @Override
    public void onPreviewSizeChosen(final Size size, final int rotation) {
        // A text size of 10 dp converted to pixels for the current display density.
        final float textSizePx =
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        textRenderer = new TextRenderer(textSizePx);
        textRenderer.setTypeface(Typeface.MONOSPACE);

        overlayRenderer = new OverlayRenderer(this);
        if (detectionConfig != null) {
            if (detectionConfig.threshold > 0) {
                // Fit the guide box vertically to the configured aspect ratio
                float guideWidth = detectionConfig.guideRect.width();
                // edgeLength is the guide height as a fraction of the frame height. Example: a
                // 1920x1080 frame, guide width 0.8 and threshold 0.63 give 1080*0.8*0.63/1920 =
                // 0.2835, so offset is 0.358 and the box runs from 0.358 to 0.642.
                float edgeLength = size.getHeight() * guideWidth * detectionConfig.threshold / size.getWidth();
                float offset = (float) ((1.0 - edgeLength) / 2.0);
                // If edgeLength exceeds 1 the offset turns negative, and clamping to 0 makes the
                // box span the full height.
                float top = Math.max(offset, 0);
                float bottom = 1 - top;
                detectionConfig.guideRect = new RectF(
                        detectionConfig.guideRect.left,
                        top,
                        detectionConfig.guideRect.right,
                        bottom
                );
                // The listener receives the fitted box only when a positive threshold is
                // configured.
                if (detectionListener != null) detectionListener.onFrameSize(size, rotation, detectionConfig.guideRect);
            }

            // The renderer holds the same config object, including the replaced guideRect.
            overlayRenderer.config = detectionConfig;
        }
        String docFilePath = AppConstants2.DOC_MODEL_DIR + "IDDocTrainingModel_" + SessionData.getDocModelVersion() + File.separator + AppConstants2.DOC_MODEL_FILE;
        // The downloaded document model is used only when its version, key and file are all
        // present; otherwise the bundled default folder and default key are used and the flag
        // records that no download is in use.
        if (!StringUtils2.isNullOrEmpty(SessionData.getDocModelVersion()) && !StringUtils2.isNullOrEmpty(SessionData.getDocModelKey()) && FileUtils2.fileExists(docFilePath)) {
            docClassifier = new ModelDecryptor(docFilePath, SessionData.getDocModelKey());
            ImageProcessingSDK.setIsIDDocModelDownloaded(true);
            this.idDocModelDownloaded = true;
        } else {
            docClassifier = new ModelDecryptor(AppConstants2.DOC_MODEL_DIR + AppConstants2.DEFAULT_DOC_MODEL_FOLDER + File.separator + AppConstants2.DOC_MODEL_FILE, SessionData.getDefaultModelKey());
            this.idDocModelDownloaded = false;
        }

        try {
            // Model and labels come from assets, and the 300 input size matches croppedBitmap and
            // frameTransform.
            objectDetector = TfLiteDetector.create(
                    getAssets(),
                    "detect_doc_v7.tflite",
                    "file:///android_asset/export_dict_doc.txt",
                    300,
                    true);

            // The second-stage classifier is set up only in training mode, so the detect methods
            // call labelClassifier only inside training-mode branches.
            if (this.trainingMode) {
                String trainingFilePath = AppConstants2.ID_MODEL_DIR + "IDTrainingModel_" + SessionData.getIdModelVersion() + File.separator + AppConstants2.ID_MODEL_FILE;
                if (!StringUtils2.isNullOrEmpty(SessionData.getIdModelVersion()) && !StringUtils2.isNullOrEmpty(SessionData.getIdModelKey()) && FileUtils2.fileExists(trainingFilePath)) {
                    trainedClassifier = new ModelDecryptor(trainingFilePath, SessionData.getIdModelKey());
                    ImageProcessingSDK.setIsIDModelDownloaded(true);
                    this.idModelDownloaded = true;
                } else {
                    trainedClassifier = new ModelDecryptor(AppConstants2.ID_MODEL_DIR + AppConstants2.DEFAULT_ID_MODEL_FOLDER + File.separator + AppConstants2.ID_MODEL_FILE, SessionData.getDefaultModelKey());
                    this.idModelDownloaded = false;
                }
                if (trainedClassifier != null) {
                    labelClassifier = new TfLiteDetector2(this, null, trainedClassifier.getModelBytes());
                }
            }
        } catch (final IOException e) {
            e.printStackTrace();
            logger2.errorWithCause(e, "Exception initializing classifier!");
            Toast toast =
                    Toast.makeText(
                            getApplicationContext(), "Classifier could not be initialized", Toast.LENGTH_SHORT);
            toast.show();
            // finish only asks the activity to close; the rest of this method still runs.
            finish();
        }


        previewWidth = size.getWidth();
        previewHeight = size.getHeight();

        // Difference between the camera rotation and the display rotation, which the overlay
        // renderer uses to orient boxes.
        sensorOrientation = rotation - getDisplayRotation();
        logger2.info("Camera orientation relative to screen canvas: %d", sensorOrientation);

        logger2.info("Initializing at size %dx%d", previewWidth, previewHeight);
        frameBitmap = Bitmap.createBitmap(previewWidth, previewHeight, Bitmap.Config.ARGB_8888);

        // Fixed 300x300 buffer used as the draw target on the unrotated path.
        croppedBitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);

        frameTransform = ImageUtils.createFitMatrix(
                previewWidth, previewHeight,
                300, 300,
                90, false
        );

        invertedFrameTransform = new Matrix();
        // The inverse is computed once per preview size, so each detection can be mapped back
        // without rebuilding it.
        frameTransform.invert(invertedFrameTransform);

        trackingOverlay = (OverlayView) findViewById(R.id.tracking_overlay);
        // Each overlay redraw calls drawOverlay; processNextFrame and the detect methods request
        // redraws through postInvalidate.
        trackingOverlay.addCallback(canvas -> {
            drawOverlay(canvas);
        });
        overlayRenderer.configure(previewWidth, previewHeight, sensorOrientation);
    }

    private void drawOverlay(final Canvas canvas) {
        overlayRenderer.drawBackground(canvas);
        // The background is drawn on every redraw, and boxes only while processing is active.
        if (istProcessing()) {
            overlayRenderer.drawDetections(canvas);
        }
    }


    @Override
    protected void processNextFrame() {
        // Same check as onResume, repeated per frame so a finished download is noticed without a
        // resume.
        if (this.trainingMode) {
            String trainingFilePath = AppConstants2.ID_MODEL_DIR + "IDTrainingModel_" + SessionData.getIdModelVersion() + File.separator + AppConstants2.ID_MODEL_FILE;
            if (!StringUtils2.isNullOrEmpty(SessionData.getIdModelVersion()) && !StringUtils2.isNullOrEmpty(SessionData.getIdModelKey()) && FileUtils2.fileExists(trainingFilePath)) {
                ImageProcessingSDK.setIsIDModelDownloaded(true);
                this.idModelDownloaded = true;
            }
        }
        long currentFrame = ++this.frameCounter;

        // A redraw is requested on every frame, even on one that is dropped next, so the guide
        // background keeps refreshing.
        trackingOverlay.postInvalidate();

        // While an earlier frame is still being detected, this frame is released and skipped,
        // which keeps at most one frame in flight.
        if (isBusy) {
            releaseFrame();
            return;
        }
        isBusy = true;

        logger2.info("Preparing image " + currentFrame + " for detection in bg thread.");
        // Pixels are copied into frameBitmap before releaseFrame, so detection works from this
        // copy rather than the camera buffer.
        final int[] bytes = processAndGetPixels();
        frameBitmap.setPixels(bytes, 0, previewWidth, 0, 0, previewWidth, previewHeight);

        Log.d("###########", "Resize original Bitmap:Size " + frameBitmap.getWidth() + " " + frameBitmap.getHeight());

        releaseFrame();
        // Without rotateFrames, even frames wider than maxPreviewWidth go through
        // detectFromPreview at full size.
        if (previewWidth > maxPreviewWidth && detectionConfig != null && detectionConfig.rotateFrames) {
            // Scaling starts from a copy of frameBitmap, so the bitmap used by detectFromBitmap
            // does not change when the next frame's pixels are written.
            Bitmap originalBitmap = frameBitmap.copy(frameBitmap.getConfig(), true);
            Bitmap bitmap = BitmapUtils.scaleDownTo1280(originalBitmap);
            Log.d("###########", "Resize temp Bitmap:Size " + bitmap.getWidth() + " " + bitmap.getHeight());
            // The renderer is reconfigured only when both width and height differ from its current
            // frame size, so boxes are drawn in scaled-bitmap coordinates.
            if (overlayRenderer.frameWidth != bitmap.getWidth() && overlayRenderer.frameHeight != bitmap.getHeight()) {
                overlayRenderer.configure(bitmap.getWidth(), bitmap.getHeight(), sensorOrientation);
            }

            if (detectionConfig != null && detectionConfig.rotateFrames) {
                // Detector input is the scaled bitmap turned 90 degrees and stretched to 300x300
                // without keeping the aspect ratio; transformRect later undoes the turn.
                croppedBitmap = BitmapUtils.rotate(bitmap, 90);
                croppedBitmap = Bitmap.createScaledBitmap(croppedBitmap, 300, 300, true);
            } else {
                croppedBitmap = BitmapUtils.rotate(bitmap, 90);
                croppedBitmap = Bitmap.createScaledBitmap(croppedBitmap, 300, 300, true);
            }
            logger2.info(" ");
            // Runs on the inference thread; the lambda captures this frame's id and scaled bitmap.
            postInference(() -> {
                detectFromBitmap(currentFrame, bitmap);
            });
        } else {
            Log.d("###########", "Resize Bitmap is not required ");
            if (detectionConfig != null && detectionConfig.rotateFrames) {
                // The full frame is rotated, then stretched to 300x300 for the detector.
                croppedBitmap = BitmapUtils.rotate(frameBitmap, 90);
                croppedBitmap = Bitmap.createScaledBitmap(croppedBitmap, 300, 300, true);

            } else {
                // Draws the frame through frameTransform into the reused 300x300 buffer.
                final Canvas canvas = new Canvas(croppedBitmap);
                canvas.drawBitmap(frameBitmap, frameTransform, null);

            }
            logger2.info(" ");
            postInference(() -> {
                detectFromPreview(currentFrame);
            });
        }
    }


    private void detectFromBitmap(long currentFrame, Bitmap bitmap) {
        // Detects on croppedBitmap but crops, measures focus and classifies on the scaled bitmap,
        // so every box is converted to that bitmap's coordinates; frameBitmap is also passed to
        // the listener.
        logger2.info("Running detection on image " + currentFrame);

        List<Detector2.Recognition> candidates = new LinkedList<Detector2.Recognition>();

        boolean idFound = false;
        // With skipDetection no boxes are produced, and the listener is fed an empty list below.
        if (detectionConfig != null && detectionConfig.skipDetection) {
        } else {
            for (final Detector2.Recognition result : objectDetector.detect(croppedBitmap)) {
                RectF location = result.getLocation();
                // Only detections with a location and a confidence of at least 0.8 are kept.
                if (location != null && result.getConfidence() >= 0.8f) {
                    if (detectionConfig != null && detectionConfig.rotateFrames) {
                        location = transformRect(location, croppedBitmap);
                        // The unrotated box is in 300x300 space; these factors scale it to the
                        // bitmap. Example: a 1280x720 bitmap gives 4.27 and 2.4.
                        float scaleFactorX = bitmap.getWidth() * 1.0f / 300.0f;
                        float scaleFactorY = bitmap.getHeight() * 1.0f / 300.0f;
                        location = new RectF((int) (location.left * scaleFactorX), (int) (location.top * scaleFactorY), (int) (location.right * scaleFactorX), (int) (location.bottom * scaleFactorY));
                        // YOffset becomes the box width divided by the guide height fraction times
                        // the bitmap width. Example: box width 500, bitmap width 1280 and guide
                        // height 0.6 give 500/768 = 0.65.
                        float xDiff = (location.width() * 100.0f) / (bitmap.getWidth() * detectionConfig.guideRect.height());
                        result.setYOffset(xDiff / (float) 100);
                    } else {
                        float window = 0;
                        if (detectionConfig != null && detectionConfig.guideRect != null) {
                            // window is the horizontal margin outside the guide at detector scale,
                            // counted on both sides. Example: guide left 0.1 gives 60 pixels, so a
                            // 192-pixel box gives 192/240 = 0.8.
                            window = detectionConfig.guideRect.left * ((float) 2) * 300.0f;
                        }
                        float xDiff = (location.right - location.left) / (300.0f - window);
                        result.setYOffset(xDiff);
                        // Maps the box from detector space back to preview pixels in place;
                        // YOffset was computed before this, at detector scale.
                        invertedFrameTransform.mapRect(location);
                    }
                    result.setLocation(location);
                    // Focus measure: the variance of the Laplacian over the box crop, stored in
                    // XOffset, where a higher value means more edge detail.
                    Bitmap rBitmap = ImageUtils.cropBitmap(bitmap, new Rect((int) location.left, (int) location.top, (int) location.right, (int) location.bottom));
                    float blur = ImageUtils.laplacianVariance(rBitmap);
                    result.setXOffset(blur);
                    Log.d("IDModel", "IDModel:::: focus detected: " + result.getXOffset());
                    if (!this.trainingMode) {
                        // Outside training mode the width field carries the detector confidence;
                        // in training mode it later holds the second classifier score.
                        result.setWidth(result.getConfidence());
                    }
                    candidates.add(result);
                    idFound = true;
                }
            }
        }

        List<Detector2.Recognition> documents = new LinkedList<Detector2.Recognition>();
        if (this.trainingMode) {
            // Only the first detected document is classified
            for (Detector2.Recognition result : candidates) {
                final RectF location = result.getLocation();
                Log.d("DetectorActivity", location.left + ", " + location.top + " : " + location.width() + "x" + location.height() + " | " + bitmap.getWidth() + "x" + bitmap.getHeight());

                // Clamping left and top also shrinks the RectF width and height, which derive from
                // the edges; the size arguments then clip the crop at the bitmap's right and
                // bottom edges.
                location.left = Math.max(location.left, 0.0f);
                location.top = Math.max(location.top, 0.0f);
                Bitmap bitmap1 = Bitmap.createBitmap(bitmap, (int) location.left, (int) location.top, location.left + location.width() > bitmap.getWidth() ? (int) (bitmap.getWidth() - Math.max(location.left, 0.0f)) : (int) location.width(), location.top + location.height() > bitmap.getHeight() ? (int) (bitmap.getHeight() - Math.max(location.top, 0.0f)) : (int) location.height());
                // The classifier receives both the whole image and the crop, together with the
                // frame counter and the storage folder.
                float[][] labelProbArray = labelClassifier.runInference(bitmap, bitmap1, false, this.frameCounter, detectionStorage);
                StringBuilder result_text = new StringBuilder();
                LinkedHashMap<String, String> values = new LinkedHashMap<>();
                for (int j = 0; j < labelProbArray[0].length; j++) {
                    result_text.append((String) labelClassifier.labels.get(j)).append(": ").append(String.format("%.2f", labelProbArray[0][j])).append("\n");
                    values.put((String) labelClassifier.labels.get(j), String.valueOf(labelProbArray[0][j]));
                }
                bitmap1.recycle();
                // Scores map by position: index 0 to height, 1 to width, 2 to angle. With fewer
                // than three outputs the document is dropped, so documents can be empty even when
                // a box was found.
                if (labelProbArray[0].length >= 3) {
                    float photoScore = labelProbArray[0][0];
                    float realScore = labelProbArray[0][1];
                    float screenScore = labelProbArray[0][2];
                    Log.d("INFERENCE", "INFERENCE PHOTO_COPY::: " + labelClassifier.labels.get(0) + ": " + String.format("%.2f", photoScore ));
                    Log.d("INFERENCE", "INFERENCE REAL:::   " + labelClassifier.labels.get(1) + ": " + String.format("%.2f", realScore ));
                    Log.d("INFERENCE", "INFERENCE SCREEN:::         " + labelClassifier.labels.get(2) + ": " + String.format("%.2f", screenScore));
                    result.setHeight(photoScore);
                    result.setWidth(realScore);
                    result.setAngle(screenScore);
                    documents.add(result);
                }
                if (ImageProcessingSDK.isEnableDebug()) {
                    String finalResult_text = result_text.toString();
                    // The debug text is set on the UI thread, since this method runs on the
                    // inference thread.
                    DocumentDetectActivity.this.runOnUiThread(() -> {
                        DocumentDetectActivity.this.showDebugText(finalResult_text);
                    });
                }
                break;
            }
        } else {
            documents.addAll(candidates);
        }
        // The renderer receives the final list, so in training mode only the classified box is
        // drawn.
        overlayRenderer.updateDetections(documents, currentFrame);
        trackingOverlay.postInvalidate();

        // These three modes bypass the frame window and deliver every processed frame, with or
        // without a box.
        if (detectionConfig != null && (detectionConfig.skipDetection || detectionConfig.directCapture || detectionConfig.continuousCapture)) {
            detectionListener.onFrameCaptured(documents, currentFrame, bitmap, croppedBitmap, frameBitmap);
        } else if (this.trainingMode) {
            // A single frame without a box empties the window, so the eight buffered frames are
            // always consecutive detections.
            if (!idFound) {
                recentFrames.clear();
                Log.d("IDModel", "IDModel::::    removing id-frames");
            }
            // Dropping the oldest before adding keeps the window at eight; while boxes keep coming
            // it stays full, so pickBestFrame runs and the listener fires on every further frame.
            if (recentFrames.size() >= 8) {
                recentFrames.remove(0);
            }
            if (idFound) recentFrames.add(new DetectionResult(documents, currentFrame, bitmap, croppedBitmap));
            if (recentFrames.size() == 8) {
                DetectionResult document = pickBestFrame(recentFrames);
                if (document != null)
                    detectionListener.onFrameCaptured(document.getDocuments(), document.getTimestamp(), document.getImage(), document.getThumbnail(), frameBitmap);
            }
        } else {
            // The default mode delivers each processed frame, even with an empty list.
            detectionListener.onFrameCaptured(documents, currentFrame, bitmap, croppedBitmap, frameBitmap);
        }
        // Cleared last, so the camera thread posts no new frame while the shared bitmaps are still
        // in use.
        isBusy = false;
    }

    private void showDebugText(String finalResult_text) {
        setResultText(finalResult_text);
    }

    private void detectFromPreview(long currentFrame) {
        // Same pipeline as detectFromBitmap, but it crops and measures on frameBitmap in preview
        // coordinates, and the listener's last image argument is null.
        logger2.info("Running detection on image " + currentFrame);

        List<Detector2.Recognition> candidates = new LinkedList<Detector2.Recognition>();

        boolean idFound = false;
        if (detectionConfig != null && detectionConfig.skipDetection) {
        } else {
            for (final Detector2.Recognition result : objectDetector.detect(croppedBitmap)) {
                RectF location = result.getLocation();
                if (location != null && result.getConfidence() >= 0.8f) {
                    if (detectionConfig != null && detectionConfig.rotateFrames) {
                        location = transformRect(location, croppedBitmap);
                        // Scales the unrotated box from detector space to the full frame size.
                        float scaleFactorX = frameBitmap.getWidth() * 1.0f / 300.0f;
                        float scaleFactorY = frameBitmap.getHeight() * 1.0f / 300.0f;
                        location = new RectF((int) (location.left * scaleFactorX), (int) (location.top * scaleFactorY), (int) (location.right * scaleFactorX), (int) (location.bottom * scaleFactorY));
                        float xDiff = (location.width() * 100.0f) / (frameBitmap.getWidth() * detectionConfig.guideRect.height());
                        result.setYOffset(xDiff / (float) 100);
                    } else {
                        float window = 0;
                        if (detectionConfig != null && detectionConfig.guideRect != null) {
                            window = detectionConfig.guideRect.left * ((float) 2) * 300.0f;
                        }
                        float xDiff = (location.right - location.left) / (300.0f - window);
                        result.setYOffset(xDiff);
                        invertedFrameTransform.mapRect(location);
                    }
                    result.setLocation(location);
                    // Focus is measured on a crop of frameBitmap, which the next frame overwrites
                    // only after isBusy is cleared.
                    Bitmap rBitmap = ImageUtils.cropBitmap(frameBitmap, new Rect((int) location.left, (int) location.top, (int) location.right, (int) location.bottom));
                    float blur = ImageUtils.laplacianVariance(rBitmap);
                    result.setXOffset(blur);
                    Log.d("IDModel", "IDModel:::: focus detected: " + result.getXOffset());
                    if (!this.trainingMode) {
                        result.setWidth(result.getConfidence());
                    }
                    candidates.add(result);
                    idFound = true;
                }
            }
        }


        List<Detector2.Recognition> documents = new LinkedList<Detector2.Recognition>();
        if (this.trainingMode) {
            // Only the first detected document is classified
            for (Detector2.Recognition result : candidates) {
                final RectF location = result.getLocation();

                Log.d("DetectorActivity", location.left + ", " + location.top + " : " + location.width() + "x" + location.height() + " | " + frameBitmap.getWidth() + "x" + frameBitmap.getHeight());

                location.left = Math.max(location.left, 0.0f);
                location.top = Math.max(location.top, 0.0f);

                // Same edge clamping as in detectFromBitmap, here against frameBitmap.
                Bitmap bitmap = Bitmap.createBitmap(frameBitmap, (int) location.left, (int) location.top, location.left + location.width() > frameBitmap.getWidth() ? (int) (frameBitmap.getWidth() - Math.max(location.left, 0.0f)) : (int) location.width(), location.top + location.height() > frameBitmap.getHeight() ? (int) (frameBitmap.getHeight() - Math.max(location.top, 0.0f)) : (int) location.height());
                float[][] labelProbArray = labelClassifier.runInference(frameBitmap, bitmap, false, this.frameCounter, detectionStorage);
                StringBuilder result_text = new StringBuilder();
                LinkedHashMap<String, String> values = new LinkedHashMap<>();
                for (int j = 0; j < labelProbArray[0].length; j++) {
                    result_text.append((String) labelClassifier.labels.get(j)).append(": ").append(String.format("%.2f", labelProbArray[0][j])).append("\n");
                    values.put((String) labelClassifier.labels.get(j), String.valueOf(labelProbArray[0][j]));
                }
                bitmap.recycle();
                if (labelProbArray[0].length >= 3) {
                    float photoScore = labelProbArray[0][0];
                    float realScore = labelProbArray[0][1];
                    float screenScore = labelProbArray[0][2];
                    Log.d("INFERENCE", "INFERENCE PHOTO_COPY::: " + labelClassifier.labels.get(0) + ": " + String.format("%.2f", photoScore ));
                    Log.d("INFERENCE", "INFERENCE REAL:::   " + labelClassifier.labels.get(1) + ": " + String.format("%.2f", realScore ));
                    Log.d("INFERENCE", "INFERENCE SCREEN:::         " + labelClassifier.labels.get(2) + ": " + String.format("%.2f", screenScore));
                    result.setHeight(photoScore);
                    result.setWidth(realScore);
                    result.setAngle(screenScore);
                    documents.add(result);
                }
                if (ImageProcessingSDK.isEnableDebug()) {
                    String finalResult_text = result_text.toString();
                    DocumentDetectActivity.this.runOnUiThread(() -> {
                        DocumentDetectActivity.this.showDebugTextOnUi(finalResult_text);
                    });
                }
                break;
            }
        } else {
            documents.addAll(candidates);
        }
        overlayRenderer.updateDetections(documents, currentFrame);
        trackingOverlay.postInvalidate();

        if (detectionConfig != null && (detectionConfig.skipDetection || detectionConfig.directCapture || detectionConfig.continuousCapture)) {
            detectionListener.onFrameCaptured(documents, currentFrame, frameBitmap, croppedBitmap, null);
        } else if (this.trainingMode) {
            if (!idFound) {
                recentFrames.clear();
                Log.d("IDModel", "IDModel::::    removing id-frames");
            }
            if (recentFrames.size() >= 8) {
                recentFrames.remove(0);
            }
            if (idFound) recentFrames.add(new DetectionResult(documents, currentFrame, frameBitmap, croppedBitmap));
            if (recentFrames.size() == 8) {
                DetectionResult document = pickBestFrame(recentFrames);
                if (document != null)
                    detectionListener.onFrameCaptured(document.getDocuments(), document.getTimestamp(), document.getImage(), document.getThumbnail(), null);
            }
        } else {
            detectionListener.onFrameCaptured(documents, currentFrame, frameBitmap, croppedBitmap, null);
        }
        isBusy = false;
    }

    private void showDebugTextOnUi(String finalResult_text) {
        setResultText(finalResult_text);
    }

    // Averages the scores over the buffered frames and stores them on the last frame with a document
    private DetectionResult pickBestFrame(ArrayList<DetectionResult> recentFrames) {
        // Only the first document of each buffered frame counts. The sums are divided by the whole
        // window size, so frames with empty lists pull the averages down. Example: six frames with
        // width 0.8 and two empty ones give 4.8/8 = 0.6. Callers pass a full window, so the size
        // is never zero.
        Float total = 0.0f;
        Float height = 0.0f;
        Float angle = 0.0f;
        DetectionResult detectionResult = null;
        for (DetectionResult result : recentFrames) {
            if (result != null && result.getDocuments() != null && result.getDocuments().size() > 0) {
                Detector2.Recognition first = (Detector2.Recognition) result.getDocuments().get(0);
                total += first.getWidth();
                height += first.getHeight();
                angle += first.getAngle();
                detectionResult = result;
            }
        }
        Log.d("IDModel", "IDModel::::  total: " + total);
        float averageS = total / recentFrames.size();
        float averageH = height / recentFrames.size();
        float averageA = angle / recentFrames.size();
        // The averages overwrite the scores of the last frame that had a document; if no buffered
        // frame had one, null is returned and nothing is written.
        if (detectionResult != null && detectionResult.getDocuments() != null && detectionResult.getDocuments().size() > 0) {
            ((Detector2.Recognition) detectionResult.getDocuments().get(0)).setWidth(averageS);
            ((Detector2.Recognition) detectionResult.getDocuments().get(0)).setHeight(averageH);
            ((Detector2.Recognition) detectionResult.getDocuments().get(0)).setAngle(averageA);
        }
        Log.d("IDModel", "IDModel::::    size: " + recentFrames.size());
        Log.d("IDModel", "IDModel:::: average: " + averageS);
        // Exposed through the static field for other code to read.
        averageScore = averageS;
        return detectionResult;
    }


    // Maps a rect from the rotated detector input back to the unrotated orientation
    private RectF transformRect(RectF location, Bitmap croppedBitmap) {
        // In a rotated image W pixels wide, the new left is the old top, the new top is W minus
        // the old right, the new right is the old bottom and the new bottom is W minus the old
        // left. Example with W = 300: (50,20,150,120) becomes (20,150,120,250).
        float rt = location.top;
        float lt = croppedBitmap.getWidth() - (location.left + location.width());
        float rb = location.height() + rt;
        float lb = location.width() + lt;
        return new RectF(rt, lt, rb, lb);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.camera_connection_fragment_tracking;
    }

    @Override
    protected Size getDesiredSize() {
        // Without the bundle the request is 1920x1080. With it, any resolution extras are stored
        // into the static fields first; generic documents and snippets still ask for 1920x1080,
        // and other types ask for the ID resolution. The image-type extra must be present, since
        // equals is called on it.
        Bundle extras = getIntent().getBundleExtra("SKIP_IMAGE_PROCESSING_BUNDLE");
        if (extras != null) {
            idImageWidth = extras.getInt("id_image_resolution_width", idImageWidth);
            idImageHeight = extras.getInt("id_image_resolution_height", idImageHeight);
            String description = extras.getString(Constants2.objImageType);
            if (description.equals(ImageType.GENERIC_DOCUMENT.toString()) || description.equals(ImageType.SNIPPET_CAPTURE.toString())) {
                return new Size(1920, 1080);

            } else {
                return new Size(idImageWidth, idImageHeight);
            }
        } else {
            return new Size(1920, 1080);
        }
    }

    @Override
    public void onClick(final View v) {

    }


    private void setDetectorEnabled(final boolean isEnabled) {
        objectDetector.setDebugMode(isEnabled);
    }

    @Override
    protected void onSwitchChanged(final boolean isChecked) {
        // Posted to the inference thread, so the toggle is ordered with the detection calls that
        // use objectDetector.
        postInference(() -> {
            setDetectorEnabled(isChecked);
        });
    }

    @Override
    protected void startProcessing() {
        // Each session gets a new folder named with the current epoch milliseconds, so repeated
        // starts do not mix files.
        File storageDirectory = new File(AppConstants2.STORAGE_DIR + "/docdetect/" + java.lang.System.currentTimeMillis());
        detectionStorage = new FolderArchiver(storageDirectory);
        resultRecorder = new DetectionEventLog();
        isInitialized = true;
    }

    public void showSessionTypeDialog() {
        DialogFragment dialog = new SessionTypeDialogFragment();
        dialog.setCancelable(false);
        // The dialog cannot be dismissed without a choice, which arrives in onSessionTypeChosen.
        dialog.show(getSupportFragmentManager(), "missiles");
    }

    @Override
    protected void stopProcessing() {
        // In this class only requestCameraPermission enables Start again after this.
        isInitialized = false;
        showSessionTypeDialog();
        setStartEnabled(false);
    }

    @Override
    public void onSessionTypeChosen(String sessionType) {
        // The chosen type is not used here; the camera state is switched on whatever it is.
        onCameraStateChanged(true);
    }

    protected void configureSession(String countryId, String stateId, String doc_type, String sessionId, String environment) {
        // startProcessing runs first, so resultRecorder and detectionStorage exist for the setters
        // below and for a later uploadResult.
        startProcessing();
        if (this.resultRecorder != null) {
            this.resultRecorder.setCountryId(countryId);
            this.resultRecorder.setStateId(stateId);
            this.resultRecorder.setIdType(doc_type);
            this.resultRecorder.setSideId(sessionId);
            if (this.trainingMode) {
                this.resultRecorder.setModelName(PreferenceUtils.getPreference(this, ModelDownloadTask2.ID_MODEL_FILE_NAME, ""));
            } else {
                this.resultRecorder.setModelName("detect_doc_v7.tflite");
            }
        }
        this.environment = environment;
        this.sessionId = sessionId;
        // Arguments are stored under other field names: countryId in customerId, stateId in userId
        // and doc_type in referenceId; uploadResult passes these fields on.
        this.customerId = countryId;
        this.userId = stateId;
        this.referenceId = doc_type;
    }

    public void uploadResult(String type) {
        // Needs startProcessing or configureSession first, since both resultRecorder and
        // detectionStorage are created there; the event log is written into the session folder
        // before the upload is built.
        this.resultRecorder.setSessionType(type);
        this.resultRecorder.writeToFile(new File(detectionStorage.directory + "/history.json"));

        String uploadURL = "";
        String appId = "";
        String appPwd = "";
        String apiKey = "";
        String portaId = "";
        // Endpoint and credentials are chosen by environment, ignoring case; any other value
        // leaves them all empty and the task is still created and run.
        if (environment.equalsIgnoreCase("DEMO")) {
            uploadURL = "https://demo.docservice.example/service/integ/thirdparty/upsert";
            appId = "DEMO_LOGIN_ID";
            appPwd = "DEMO_PASSWORD";
            apiKey = "DEMO_MERCHANT_ID";
            portaId = "DEMO_PRODUCT_ID";
        } else if (environment.equalsIgnoreCase("UAT")) {
            uploadURL = "https://uat.docservice.example/service/integ/thirdparty/upsert";
            appId = "UAT_LOGIN_ID";
            appPwd = "UAT_PASSWORD";
            apiKey = "UAT_MERCHANT_ID";
            portaId = "UAT_PRODUCT_ID";
        } else if (environment.equalsIgnoreCase("KYC")) {
            uploadURL = "https://kyc.docservice.example/service/integ/thirdparty/upsert";
            appId = "KYC_LOGIN_ID";
            appPwd = "KYC_PASSWORD";
            apiKey = "KYC_MERCHANT_ID";
            portaId = "KYC_PRODUCT_ID";
        }
        // A fresh id from buildSessionId is sent together with the stored sessionId, the session
        // folder and the fields from configureSession.
        GteEngineUploadIDZipTask gteEngineUploadIDZipTask = new GteEngineUploadIDZipTask(this.getApplicationContext(), uploadURL,
                appId, appPwd, apiKey, buildSessionId(), portaId, detectionStorage, sessionId, referenceId, customerId, userId, type, environment);
        gteEngineUploadIDZipTask.execute();

    }

    @Override
    public void requestCameraPermission() {
        // Deletes the session storage through deleteParentDirectory and enables Start;
        // detectionStorage must already exist.
        detectionStorage.deleteParentDirectory();
        setStartEnabled(true);
    }

    public static String buildSessionId() {
        // The id is the fixed prefix, an underscore and the current epoch milliseconds, followed
        // by an underscore and the hardware id only when that is non-empty.
        StringBuilder sb = new StringBuilder();
        sb.append("IDMTPIAID");
        sb.append("_");
        sb.append(String.valueOf(new Date().getTime()));
        String hardwareId = ImageProcessingSDK.getHardwareId();
        if (!StringUtils2.isNullOrEmpty(hardwareId)) {
            sb.append("_");
            sb.append(hardwareId);
        }
        return sb.toString();
    }
}
