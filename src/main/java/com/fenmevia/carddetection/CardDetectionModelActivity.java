/*
 * Runs a live card-capture screen. For each camera frame, it takes the detector's boxes, checks
 * distance and fit against an on-screen guide rectangle, and crops the card upright. While no card
 * number has been accepted, it sends three fixed bands of the crop to ML Kit text recognition.
 * Once a 16-digit number is read, or the attempt budget runs out, it stores a redacted,
 * size-reduced JPEG of the card as Base64 in SessionData and returns the collected fields to the
 * SDK listener. The per-field pending flags and the three maps are shared between the frame
 * callback and the recognition callbacks.
 */
package com.fenmevia.carddetection;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.fenmevia.acquisitionapp.format.ImageUtils;
import com.fenmevia.acquisitionapp.mrz.TextUtils2;
import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.core.FileUtils2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.client.CardCaptureListener;
import com.fenmevia.client.CardImageType;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.docdetect.CameraFrameListener;
import com.fenmevia.docdetect.DocumentDetectActivity;
import com.fenmevia.docdetect.ScanOptions;
import com.fenmevia.docdetect.detection.Detector2;
import com.fenmevia.graphics.BitmapUtils;
import com.fenmevia.imageprocessing.R;
import com.fenmevia.imageprocessing.SessionData;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.math.NumberUtils;
import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

/**
 * Acts as the base detection activity's frame listener. The only exits are the exit button
 * (IMAGE_NOT_CAPTURED) and the SUCCESS path in onFrameCaptured; both end in deliverResult, which
 * closes the activity.
 */
public class CardDetectionModelActivity extends DocumentDetectActivity implements CameraFrameListener {

    /**
     * Bundle read from the launching intent's "CARD_DETECTION_BUNDLE" extra; it is null when the
     * extra is absent.
     */
    private Bundle cardDetectionBundle;
    /**
     * Each flag is true while a recognition request for that field is in flight, so each field has
     * at most one request running at a time.
     */
    private boolean cardNumberPending, holderNamePending, expiryDatePending;
    private TextView hintText, debugText;
    private String glareLabel, document_instruction_label;
    private String barcode_instruction_label;
    private String moveCloserLabel, moveAwayLabel;
    /**
     * Counts completed card-number reads that produced non-empty text; once it passes 7, frames
     * stop starting OCR and take the capture path instead.
     */
    private int numberAttempts;
    /**
     * Accepted values keyed by field name, plus the Base64 card image under CardImageType.CARD;
     * this same map instance is handed to the listener on success.
     */
    private Map<String, String> resultData = new LinkedHashMap<String, String>();
    /**
     * Raw, unfiltered OCR text per field, used only to build the debug overlay; insertion order
     * fixes the display order.
     */
    private Map<String, String> textData = new LinkedHashMap<String, String>();
    /**
     * Best-effort values kept even when they fail validation, merged into resultData only if no
     * valid card number was ever read.
     */
    private Map<String, String> tempData = new LinkedHashMap<String, String>();
    private LinearLayout hintLayout;
    /**
     * Set before any result is sent, so the frame loop reports SUCCESS at most once even though
     * frames keep arriving.
     */
    private boolean resultSent;
    /**
     * Together with refHeight this gives the card aspect threshold used in buildDetectionConfig,
     * 1170 / 800 = 1.4625.
     */
    private int refWidth = 800;
    private int refHeight = 1170;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null instead of savedInstanceState means a recreated activity does not restore
        // saved state and starts a fresh capture.
        super.onCreate(null);
        // Registers this activity so the base class routes onFrameCaptured and onFrameSize here.
        detectionListener = this;
        // Native OpenCV must be loaded before the Mat and Imgproc calls in onFrameCaptured.
        OpenCVLoader.initDebug();
        loadIntentBundle();
        loadLabels();
        bindViews();
        // Built last; onFrameCaptured and updateHintView read detectionConfig on every frame.
        detectionConfig = buildDetectionConfig();
    }

    private void bindViews() {
        ((ImageButton) findViewById(R.id.exit_img_button)).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.back_cancel_arrow));
        ((ImageButton) findViewById(R.id.exit_img_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling sends IMAGE_NOT_CAPTURED, which delivers an empty map rather than
                // partial results.
                deliverResult(ResponseStatusCode.IMAGE_NOT_CAPTURED);
            }
        });
        hintText = findViewById(R.id.hint_message_center);
        debugText = findViewById(R.id.debug_data_txtview);
        hintLayout = findViewById(R.id.hint_message_layout);
    }

    @Override
    public void onFrameCaptured(List<Detector2.Recognition> results, long analysisTime, Bitmap activityFrameBitmap, Bitmap debugPlaneBitmap, Bitmap debugCropBitmap) {

        // With no usable results, hint stays empty and showHint true, so the hint bar is hidden
        // but the document is marked as not detected.
        boolean showHint = true;
        String hint = "";
        for (Detector2.Recognition result : results) {
            if (result.getLocation() == null) continue;
            RectF objectRectF = result.getLocation();

            if (objectRectF != null) {

                int x = (int) (objectRectF.left);
                int y = (int) (objectRectF.top);
                int w = (int) (objectRectF.right - objectRectF.left);
                int h = (int) (objectRectF.bottom - objectRectF.top);
                // to check if the object is too far from or too close to the camera
                Float yOffset = result.getYOffset();
                // Distance hint from the vertical offset: below 0.8 means too far, above 1.05
                // means too close. A value in between leaves any earlier hint unchanged.
                if (yOffset < 0.8f) {
                    hint = moveCloserLabel;
                } else if (yOffset > 1.05) {
                    hint = moveAwayLabel;
                }

                // A box is used only if confidence ≥ 0.8, yOffset is in [0.8, 1.05] and xOffset >
                // 250; otherwise the else branch shows the distance hint, or the alignment label
                // if there is none.
                if (result.getConfidence() >= 0.8f && result.getYOffset() >= 0.8f && result.getYOffset() <= 1.05 && result.getXOffset() > 250) {
                    int bitmapWidth = activityFrameBitmap.getWidth();
                    int bitmapHeight = activityFrameBitmap.getHeight();
                    // Shifts negative origins to 0 and trims width and height so the box ends
                    // inside the frame bitmap, as Bitmap.createBitmap requires.
                    int newX = Math.max(0, x);
                    int newY = Math.max(0, y);
                    if (bitmapWidth < newX + w) w = bitmapWidth - newX;
                    if (bitmapHeight < newY + h) h = bitmapHeight - newY;

                    // Any box whose origin lands on 0 is rejected, so a card touching the top or
                    // left edge of the frame is skipped, as is a box trimmed to zero size.
                    if (newX <= 0 || newY <= 0 || w <= 0 || h <= 0 || bitmapWidth < newX + w || bitmapHeight < newY + h) {
                        showHint = true;
                        continue;
                    }

                    boolean alignCheck;
                    boolean featureCheck;
                    if (detectionConfig != null && detectionConfig.guideRect != null) {
                        RectF guideRect = detectionConfig.guideRect;
                        // The guide is defined in screen-normalized coordinates; rotateRect maps
                        // it into the frame bitmap's orientation before it is scaled to pixels.
                        RectF cameraRect = rotateRect(guideRect);
                        RectF cameraRectPx = new RectF(cameraRect.left * bitmapWidth, cameraRect.top * bitmapHeight, cameraRect.right * bitmapWidth, cameraRect.bottom * bitmapHeight);
                        // Tolerant area is the guide grown by 3% horizontally and 5% vertically.
                        // For example, (0.05, 0.25, 0.95, 0.75) becomes (0.02, 0.20, 0.98, 0.80)
                        // before rotation.
                        RectF cameraRectTolerant = rotateRect(expandRect(guideRect, 0.03F, 0.05F, 0.03F, 0.05F));
                        RectF cameraRectTolerantPx = new RectF(cameraRectTolerant.left * bitmapWidth, cameraRectTolerant.top * bitmapHeight, cameraRectTolerant.right * bitmapWidth, cameraRectTolerant.bottom * bitmapHeight);
                        RectF objectRect = new RectF(newX, newY, newX + w, newY + h);
                        alignCheck = cameraRectTolerantPx.contains(objectRect);
                        float heightMatchPercent = (objectRect.width() / cameraRectPx.width()) * 100;
                        // Requires the box to be over 80% of the guide's pixel width. With a
                        // 1280-wide frame, the rotated guide spans 0.25–0.75, or 640 px, so the
                        // box must be wider than 512 px.
                        featureCheck = heightMatchPercent > 80;
                        Log.d("ID", "ID height % :" + heightMatchPercent);

                    } else {
                        alignCheck = true;
                        featureCheck = true;
                    }

                    if (alignCheck && featureCheck) {
                        showHint = false;
                    } else {
                        hint = document_instruction_label;
                        showHint = true;
                        continue;
                    }


                    // Crop is taken from the unrotated frame. The 90° rotation then makes the card
                    // upright, so the band fractions below run top to bottom on the card face.
                    Bitmap croppedBitmap = Bitmap.createBitmap(activityFrameBitmap, newX, newY, w, h);
                    croppedBitmap = BitmapUtils.rotate(croppedBitmap, 90);


                    if (ImageProcessingSDK.isEnableDebug()) {
                        StringBuilder builder = new StringBuilder();
                        for (Map.Entry<String, String> entry : textData.entrySet()) {
                            // Maps field keys to short labels for the debug overlay; any other key
                            // gets an empty label.
                            builder.append(entry.getKey().equals("CardHolderName") ? "Name" : entry.getKey().equals("CardNumber") ? "Number" : entry.getKey().equals("CardExpiryDate") ? "Date" : "").append(" : ").append(entry.getValue()).append("\n");
                        }
                        showDebugTextOnUi(builder.toString());
                    }

                    // OCR phase runs only until a valid card number is in resultData and while
                    // numberAttempts is at most 7; otherwise this frame is used for the final
                    // capture.
                    if (!resultData.containsKey("CardNumber") && numberAttempts <= 7) {
                        int croppedBitmapWidth = croppedBitmap.getWidth();
                        int croppedBitmapHeight = croppedBitmap.getHeight();

                        // Card number band: 50–65% of crop height, left 90% of width. For a
                        // 400×640 crop, that is y = 320, height 96, width 360.
                        double cnStartY = croppedBitmapHeight * 0.50;
                        double cnEndY = croppedBitmapHeight * 0.65;
                        Bitmap cardNumberBitmap = Bitmap.createBitmap(croppedBitmap, 0, (int) cnStartY, (int) (croppedBitmapWidth * 0.90), (int) (cnEndY - cnStartY));

                        double ediStartY = croppedBitmapHeight * 0.65;
                        double ediEndY = croppedBitmapHeight * 0.80;
                        // Expiry band: 65–80% of height, starting at 47% of width and spanning
                        // 20%. For 400×640, that is x = 188, y = 416, 80×96.
                        Bitmap expiryBitmap = Bitmap.createBitmap(croppedBitmap, (int) (croppedBitmapWidth * 0.47), (int) ediStartY, (int) (croppedBitmapWidth * 0.20), (int) (ediEndY - ediStartY));

                        double chnStartY = croppedBitmapHeight * 0.80;
                        double chnEndY = croppedBitmapHeight * 0.88;
                        // Holder name band: 80–88% of height, left 70% of width. For 400×640, that
                        // is y = 512, 280×51 after the int casts.
                        Bitmap holderNameBitmap = Bitmap.createBitmap(croppedBitmap, 0, (int) chnStartY, (int) (croppedBitmapWidth * 0.7), (int) (chnEndY - chnStartY));

                        Mat colorMat = new Mat();
                        Utils.bitmapToMat(cardNumberBitmap, colorMat);
                        Mat grayMat = new Mat();
                        // Only the card number band is converted to grayscale; both Mats are
                        // released right after conversion to free native memory.
                        Imgproc.cvtColor(colorMat, grayMat, Imgproc.COLOR_RGB2GRAY);
                        cardNumberBitmap = ImageUtils.matToBitmap(grayMat);
                        colorMat.release();
                        grayMat.release();


                        // Each band is doubled in size before recognition. A band is skipped on
                        // this frame if its previous request has not finished, so later frames
                        // send fresh crops.
                        if (!holderNamePending) {
                            holderNamePending = true;
                            holderNameBitmap = Bitmap.createScaledBitmap(holderNameBitmap, holderNameBitmap.getWidth() * 2, holderNameBitmap.getHeight() * 2, true);
                            recognizeComponent(holderNameBitmap, "CardHolderName");
                        }
                        if (!cardNumberPending) {
                            cardNumberPending = true;
                            cardNumberBitmap = Bitmap.createScaledBitmap(cardNumberBitmap, cardNumberBitmap.getWidth() * 2, cardNumberBitmap.getHeight() * 2, true);
                            recognizeComponent(cardNumberBitmap, "CardNumber");
                        }
                        if (!expiryDatePending) {
                            expiryDatePending = true;
                            expiryBitmap = Bitmap.createScaledBitmap(expiryBitmap, expiryBitmap.getWidth() * 2, expiryBitmap.getHeight() * 2, true);
                            recognizeComponent(expiryBitmap, "CardExpiryDate");
                        }

                    } else {
                        // Fallback merge: tempData entries overwrite any same-named keys already
                        // in resultData, so the longest card number read so far becomes the
                        // result.
                        if (!resultData.containsKey("CardNumber")) {
                            Log.d("CARD", "Executing fallback");
                            resultData.putAll(tempData);
                        }

                        // The crop is saved to a temp JPEG, a blurred redacted copy is made, and
                        // its file size is reduced; the last file is what gets Base64-encoded.
                        String originalFileName = ImageUtils.saveBitmapAsJpeg(croppedBitmap, "tmp");
                        String redactedFileName = ImageUtils.blurRedactedImage("tmp");
                        String cameraData = ImageUtils.reduceFileSize(redactedFileName, ImageUtils.glareThreshold);
                        boolean imageStored = false;
                        try {
                            // Clears shared session strings before a new card image is stored.
                            SessionContext.stringValues.clear();
                            SessionData.setCardImage(FileUtils2.encodeFileBase64(new File(cameraData)));
                            imageStored = true;
                        } catch (IOException e) {
                            Log.e("SDK", "" + e);
                        }
                        // All three temp files are deleted whether or not encoding succeeded.
                        FileUtils2.deleteFileObject(new File(originalFileName));
                        FileUtils2.deleteFileObject(new File(redactedFileName));
                        FileUtils2.deleteFileObject(new File(cameraData));
                        // SUCCESS is reported only when the image was encoded; after an
                        // IOException, later frames retry the capture.
                        if (imageStored) {
                            resultData.put(CardImageType.CARD.toString(), SessionData.getCardImage());
                            reportResultOnce(ResponseStatusCode.SUCCESS);
                        }
                    }
                    showHint = false;
                } else {
                    // Keeps a distance hint if one was set for this box; otherwise asks the user
                    // to align the document.
                    hint = StringUtils2.isNullOrEmpty(hint) ? document_instruction_label : hint;
                    showHint = true;
                }
            }
        }

        // One hint per frame; with several results, the last box's outcome decides it.
        showHint(hint, showHint);
    }

    private void showHint(String str, boolean show) {
        // View updates are posted to the UI thread because this method is called from the frame
        // callback.
        runOnUiThread(() -> updateHintView(str, show));
    }

    private void updateHintView(String str, boolean show) {
        hintText.setText(str);
        if (show) {
            // documentDetected is the inverse of show, so every visible hint marks the document as
            // not detected.
            detectionConfig.documentDetected = false;
        } else {
            detectionConfig.documentDetected = true;
        }
        // An empty hint hides the whole hint bar, even when show is true.
        if (StringUtils2.isNullOrEmpty(hintText.getText().toString())) hintLayout.setVisibility(View.GONE);
        else hintLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFrameSize(Size size, int rotationAngle, RectF tlOffset) {
        // Uses the frame width as the scale for the vertical margin.
        int bbox = size.getWidth();

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Places the hint just below the guide's top edge. For a 720-wide frame, the margin is 720
        // × (0.25 + 0.02) = 194 px after truncation.
        params.topMargin = (int) (bbox * (detectionConfig.guideRect.top + 0.02));

        hintLayout.setLayoutParams(params);
    }

    /**
     * Back is ignored, so the user must leave through the exit button, which reports a result.
     */
    @Override
    public void onBackPressed() {

    }

    private void loadIntentBundle() {
        cardDetectionBundle = this.getIntent().getBundleExtra("CARD_DETECTION_BUNDLE");
    }

    /**
     * Used by the frame loop so repeated qualifying frames do not send SUCCESS twice.
     */
    private void reportResultOnce(ResponseStatusCode responseCode) {
        if (!resultSent) {
            resultSent = true;
            deliverResult(responseCode);
        }
    }

    public void deliverResult(ResponseStatusCode responseCode) {
        // Set here too, so a cancel also stops the frame loop from reporting later.
        resultSent = true;
        // Prefers the image-processing response listener when one is registered; otherwise the SDK
        // response listener is cast to CardCaptureListener.
        if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // SUCCESS and PERMISSION_NOT_GRANTED pass the collected resultData; every
                    // other code passes a new empty map.
                    if (ResponseStatusCode.SUCCESS == responseCode) {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCardDetectionResultAvailable(resultData, ResponseStatusCode.getResponse(responseCode));
                    } else if (ResponseStatusCode.PERMISSION_NOT_GRANTED == responseCode) {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCardDetectionResultAvailable(resultData, ResponseStatusCode.getResponse(responseCode));
                    } else {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCardDetectionResultAvailable(new HashMap<>(), ResponseStatusCode.getResponse(responseCode));
                    }
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (ResponseStatusCode.SUCCESS == responseCode) {
                        ((CardCaptureListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onCardDetectionResultAvailable(resultData, ResponseStatusCode.getResponse(responseCode));
                    } else if (ResponseStatusCode.PERMISSION_NOT_GRANTED == responseCode) {
                        ((CardCaptureListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onCardDetectionResultAvailable(resultData, ResponseStatusCode.getResponse(responseCode));
                    } else {
                        ((CardCaptureListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onCardDetectionResultAvailable(new HashMap<>(), ResponseStatusCode.getResponse(responseCode));
                    }
                }
            });
        }
        // Runs before the posted listener callback, since that callback is queued on the UI
        // thread.
        finish();
    }

    /**
     * Starts one asynchronous ML Kit request for a named field. Results go to textData, resultData
     * and tempData, and the field's pending flag is cleared on success or failure.
     */
    private void recognizeComponent(Bitmap bitmap, final String component) {
        // Rotation 0 because the crop was already turned upright before the bands were cut.
        InputImage inputImage = InputImage.fromBitmap(bitmap, 0);
        // A new recognizer client is made for each request and closed in the completion listener.
        TextRecognizer recognizer = TextRecognition.getClient();
        recognizer.process(inputImage).addOnSuccessListener(new OnSuccessListener<Text>() {
                    @Override
                    public void onSuccess(Text text) {
                        String result = extractText(text);
                        // Raw text is stored even when empty, so the debug overlay shows every
                        // read.
                        textData.put(component, result);
                        Log.d("CARD_DETECT", "CARD_DETECT:::: component: " + component + " -BEFORE");
                        if (!StringUtils2.isNullOrEmpty(result)) {
                            String val = result.trim();
                            if (component.equalsIgnoreCase("CardNumber")) {
                                val = val.replaceAll(" ", "");
                                val = val.replaceAll("[\r\n]+", "");
                                // Keeps only digits. For example, "4111 1111 1111 1111" becomes 16
                                // digits and is accepted, while a 14-digit read is only kept in
                                // tempData.
                                val = val.replaceAll("[^0-9]", "");
                                // Only exactly 16 digits count as a card number; shorter or longer
                                // reads still feed the fallback.
                                if (val.length() == 16) {
                                    val = TextUtils2.applyMask(val, "NNNNNNNNNNNNNNNN");
                                    if (NumberUtils.isNumber(val)) {
                                        Log.d("CARD_DETECT", "CARD_DETECT:::: component: " + component + " -AFTER");
                                        resultData.put(component, val);
                                    }
                                }

                                // keep the longest card number read so far for the fallback
                                if (tempData.containsKey(component)) {
                                    String s = tempData.get(component);
                                    // Uses >= so a later read of equal length replaces the earlier
                                    // one.
                                    if (StringUtils2.isNullOrEmpty(s) || val.length() >= s.length()) {
                                        tempData.put(component, val);
                                    }
                                } else {
                                    tempData.put(component, val);
                                }
                                cardNumberPending = false;
                                // Only non-empty number reads count toward the attempt limit;
                                // empty results leave numberAttempts unchanged.
                                numberAttempts++;
                            } else if (component.equalsIgnoreCase("CardExpiryDate")) {
                                if (val.contains("/")) {
                                    try {
                                        int index = val.indexOf("/");
                                        // Keeps two characters on each side of the first slash.
                                        // For "VALID THRU 12/27", the slash is at 13, giving
                                        // substring(11, 16) = "12/27", which passes the digit
                                        // check as "1227".
                                        val = val.substring(index - 2, index + 3);
                                        if (NumberUtils.isNumber(val.replaceAll("/", ""))) {
                                            Log.d("CARD_DETECT", "CARD_DETECT:::: component: " + component + " -AFTER");
                                            resultData.put(component, val);
                                        }
                                    } catch (IndexOutOfBoundsException ex) {
                                        ex.printStackTrace();
                                    }
                                    // Only texts containing a slash reach tempData; others leave
                                    // the expiry fallback unchanged.
                                    tempData.put(component, val);
                                }
                                expiryDatePending = false;
                            } else if (component.equalsIgnoreCase("CardHolderName")) {
                                Log.d("CARD_DETECT", "CARD_DETECT:::: component: " + component + " -AFTER");
                                // After correction, anything but letters and whitespace is removed
                                // and the text is uppercased; the name is accepted without further
                                // checks.
                                val = CardDetectionActivity.correctOcrErrors(val);
                                val = val.replaceAll("[^a-zA-Z\\s]", "");
                                val = val.toUpperCase();
                                resultData.put(component, val);
                                tempData.put(component, val);
                                holderNamePending = false;
                            }
                        }

                        // Clears the pending flag even when the recognized text was empty, so the
                        // next frame can retry the field.
                        if (component.equalsIgnoreCase("CardNumber")) {
                            cardNumberPending = false;
                        } else if (component.equalsIgnoreCase("CardExpiryDate")) {
                            expiryDatePending = false;
                        } else if (component.equalsIgnoreCase("CardHolderName")) {
                            holderNamePending = false;
                        }
                    }
                })
                .addOnFailureListener(
                        new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                // On failure, nothing is stored and numberAttempts does not
                                // change; only the field's pending flag is cleared.
                                e.printStackTrace();
                                if (component.equalsIgnoreCase("CardNumber")) {
                                    cardNumberPending = false;
                                } else if (component.equalsIgnoreCase("CardExpiryDate")) {
                                    expiryDatePending = false;
                                } else if (component.equalsIgnoreCase("CardHolderName")) {
                                    holderNamePending = false;
                                }
                            }
                        })
                .addOnCompleteListener(task -> recognizer.close());
    }

    /**
     * Joins every non-empty element, trimmed, in block, line and element order with single spaces;
     * it returns "" when there are no blocks.
     */
    private String extractText(Text text) {
        StringBuilder finalResult = new StringBuilder();
        List<Text.TextBlock> blocks = text.getTextBlocks();
        if (blocks.size() == 0) {
            return finalResult.toString();
        }
        for (int i = 0; i < blocks.size(); i++) {
            List<Text.Line> lines = blocks.get(i).getLines();
            for (int j = 0; j < lines.size(); j++) {
                List<Text.Element> elements = lines.get(j).getElements();
                for (int k = 0; k < elements.size(); k++) {
                    Text.Element element = elements.get(k);
                    if (element != null && !StringUtils2.isNullOrEmpty(element.getText())) {
                        String val = element.getText().trim();
                        if (StringUtils2.isNullOrEmpty(finalResult.toString())) {
                            finalResult.append(val);
                        } else {
                            finalResult.append(" ").append(val);
                        }
                    }
                }
            }
        }
        return finalResult.toString();
    }

    private void showDebugTextOnUi(String text) {
        runOnUiThread(() -> showDebugText(text));
    }

    private void showDebugText(String text) {
        debugText.setText(text);
    }

    /**
     * Guide spans 5–95% of the width and 25–75% of the height in normalized coordinates; the other
     * fields are passed to the base detection activity.
     */
    private ScanOptions buildDetectionConfig() {
        ScanOptions config = new ScanOptions();
        config.guideRect = new RectF(0.05F, 0.25F, 0.95F, 0.75F);
        config.frameHeight = -1;
        config.rotation = 0xFF00FF00;
        config.overlayEnabled = true;
        // Height-to-width ratio as a float: 1170 / 800f = 1.4625.
        config.threshold = refHeight / (float) refWidth;
        return config;
    }

    /**
     * Maps (l, t, r, b) to (t, 1 − r, b, 1 − l), a quarter turn of normalized coordinates. For
     * example, (0.05, 0.25, 0.95, 0.75) becomes (0.25, 0.05, 0.75, 0.95).
     */
    private RectF rotateRect(RectF input) {
        return new RectF(input.top, 1 - (input.left + input.width()), input.top + input.height(), 1 - (input.left + input.width()) + input.width());
    }

    // rectangle in left, top, right, bottom order for ltrb
    private RectF expandRect(RectF rectangle, float ltrb0, float ltrb1, float ltrb2, float ltrb3) {
        // Each edge is moved outward and clamped to the 0–1 normalized range, so the result never
        // leaves the frame.
        float newLeft = ((rectangle.left - ltrb0) > 0) ? (rectangle.left - ltrb0) : 0;
        float newTop = ((rectangle.top - ltrb1) > 0) ? (rectangle.top - ltrb1) : 0;
        float newRight = Math.min((rectangle.right + ltrb2), 1);
        float newBottom = Math.min((rectangle.bottom + ltrb3), 1);
        return new RectF(newLeft, newTop, newRight, newBottom);
    }

    private void loadLabels() {
        // Each label uses SDK-supplied text for its key when non-empty and falls back to the
        // bundled string resource.
        moveCloserLabel = !StringUtils2.isNullOrEmpty(ImageProcessingSDK.getLabelForKey("move_id_closer")) ? ImageProcessingSDK.getLabelForKey("move_id_closer") : getString(R.string.move_id_closer);
        moveAwayLabel = !StringUtils2.isNullOrEmpty(ImageProcessingSDK.getLabelForKey("move_id_away")) ? ImageProcessingSDK.getLabelForKey("move_id_away") : getString(R.string.move_id_away);
        glareLabel = !StringUtils2.isNullOrEmpty(ImageProcessingSDK.getLabelForKey("too_much_glare_img_capture")) ? ImageProcessingSDK.getLabelForKey("too_much_glare_img_capture") : getString(R.string.too_much_glare_img_capture);
        barcode_instruction_label = !StringUtils2.isNullOrEmpty(ImageProcessingSDK.getLabelForKey("align_barcode_inside_rectangle")) ? ImageProcessingSDK.getLabelForKey("align_barcode_inside_rectangle") : getString(R.string.align_barcode_inside_rectangle);
        document_instruction_label = !StringUtils2.isNullOrEmpty(ImageProcessingSDK.getLabelForKey("align_document_inside_rectangle")) ? ImageProcessingSDK.getLabelForKey("align_document_inside_rectangle") : getString(R.string.align_document_inside_rectangle);
    }
}
