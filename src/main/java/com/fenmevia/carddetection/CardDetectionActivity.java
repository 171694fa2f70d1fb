/*
 * Runs a card-scanning flow. Once the camera permission is granted it launches the card.io
 * scanner. On a scan result it records card type, number and expiry in resultFields and keeps a
 * blurred, size-reduced copy of the card image as Base64 in SessionData. A background AsyncTask
 * then posts that image to the server. Meanwhile the lower band of the captured image goes through
 * ML Kit text recognition to add a cardholder name. The outcome reaches the registered SDK
 * listener through notifyResult, after which the activity finishes.
 */
package com.fenmevia.carddetection;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.acquisitionapp.format.ImageUtils;
import com.fenmevia.core.AppContextHolder;
import com.fenmevia.core.FileUtils2;
import com.fenmevia.core.HttpRequester;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.core.XmlResponseParser;
import com.fenmevia.client.CardCaptureListener;
import com.fenmevia.client.CardImageType;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.KinesisFirehose;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.graphics.LocaleUtils;
import com.fenmevia.imageprocessing.GenerateTokenTask;
import com.fenmevia.imageprocessing.SessionData;
import com.fenmevia.imageprocessing.R;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONObject;
import org.opencv.android.OpenCVLoader;

public class CardDetectionActivity extends AppCompatActivity {

    /**
     * Intent values start as empty strings, so a missing extra yields an empty element in the
     * request XML rather than the text null.
     */
    private String loginId = "";
    private String password = "";
    private String applicationCode = "";
    private String IDServerUrl = "";
    private String merchantId = "";
    private String productId = "";
    private String productName = "";
    private String cardType = "";
    /**
     * Card values are filled from the scan result in onActivityResult. buildRequestXml reads them
     * from these fields, not from its parameters.
     */
    private String cardNumber = "";
    private String expiryDate = "";
    private String additionalDataJSON = "";
    /**
     * Request code for the scanner activity; onActivityResult ignores results that carry any other
     * code.
     */
    private int scanRequestCode = 5875;
    private int appId = -1;
    /**
     * Insertion order is kept, so listeners see CardType, CardNumber, CardExpiryDate and the card
     * image, then CardHolderName when OCR finds one.
     */
    private Map<String, String> resultFields = new LinkedHashMap<String, String>();
    private boolean pendingFlag = false;
    /**
     * When true, a successful scan also runs name OCR and finishWithSuccess is called from the OCR
     * callbacks. When false it is called at once.
     */
    private boolean cropNameRegion = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppContextHolder.setActivity(this, true);
        LocaleUtils.setLocale(getBaseContext(), ImageProcessingSDK.getLanguage());
        setContentView(R.layout.template_download);
        OpenCVLoader.initDebug();
        // Starts the timer whose elapsed value is logged with the capture event in
        // onActivityResult.
        DeviceUtils.startTimer();

        // Each extra is read only when present. Otherwise the field keeps its default, so appId
        // stays -1 and the strings stay empty.
        if (getIntent().hasExtra("loginId")) {
            loginId = getIntent().getStringExtra("loginId");
        }
        if (getIntent().hasExtra("password")) {
            password = getIntent().getStringExtra("password");
        }
        if (getIntent().hasExtra("applicationCode")) {
            applicationCode = getIntent().getStringExtra("applicationCode");
        }
        if (getIntent().hasExtra("applicationCode")) {
            appId = getIntent().getIntExtra("appid", -1);
        }
        if (getIntent().hasExtra("merchantId")) {
            merchantId = getIntent().getStringExtra("merchantId");
        }
        if (getIntent().hasExtra("productId")) {
            productId = getIntent().getStringExtra("productId");
        }
        if (getIntent().hasExtra("productName")) {
            productName = getIntent().getStringExtra("productName");
        }
        if (getIntent().hasExtra("IDServerUrl")) {
            IDServerUrl = getIntent().getStringExtra("IDServerUrl");
        }
        if (getIntent().hasExtra("additionalDataJSON")) {
            additionalDataJSON = getIntent().getStringExtra("additionalDataJSON");
        }

        // The permission is requested when it is not granted, and a denial ends the flow with
        // PERMISSION_NOT_GRANTED.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            if (!shouldShowRequestPermissionRationale(
                    Manifest.permission.CAMERA
            )) {
                // Request code 0 is the value onRequestPermissionsResult checks for.
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.CAMERA},
                        0
                );
            } else {
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.CAMERA},
                        0
                );
            }
        } else {
            // With the permission already held, the scanner opens at once and no permission
            // callback follows.
            launchCardScanner();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults, which the platform delivers when the request is interrupted,
        // matches neither branch and leaves the activity open with nothing reported.
        if (requestCode == 0 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchCardScanner();
            } else {
                // Reported before finish, so the listener receives PERMISSION_NOT_GRANTED together
                // with resultFields, which is still empty because nothing has been scanned.
                notifyResult(ResponseStatusCode.PERMISSION_NOT_GRANTED);
                finish();
            }
        }
    }

    private void launchCardScanner() {
        // Sets the scanner to require an expiry date, skip CVV and postal code, and return the
        // card image that onActivityResult reads back. Confirmation and manual entry are
        // suppressed, so the result comes straight from the camera scan.
        Intent scanIntent = new Intent(this, CardIOActivity.class);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true); // required
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, false);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false);

        scanIntent.putExtra(CardIOActivity.EXTRA_HIDE_CARDIO_LOGO, true);
        /* Return the captured card image with the result */
        scanIntent.putExtra(CardIOActivity.EXTRA_RETURN_CARD_IMAGE, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_KEEP_APPLICATION_THEME, true);
        scanIntent.putExtra("io.card.payment.intentSenderIsPayPal", false);
        scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_CONFIRMATION, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true);

        // The request code is only used within this activity.
        startActivityForResult(scanIntent, scanRequestCode);
    }

    @Override
    public void onPause() {
        super.onPause();


    }

    @Override
    public void onStop() {
        super.onStop();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == scanRequestCode) {
            if (data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
                // Logs a capture event whose duration is the time since DeviceUtils.startTimer in
                // onCreate.
                JSONObject cameraCaptureFirehoseRecord = KinesisFirehose.getEventRecordJson("", "Card Capture",
                        "Card Capture", "Image", "Camera",
                        String.valueOf(DeviceUtils.getElapsedTime()),
                        DeviceUtils.formatTimestamp(System.currentTimeMillis()));

                KinesisFirehose.getInstance(this).saveKinesisRecords(CardDetectionActivity.this, cameraCaptureFirehoseRecord);
                CreditCard scanResult = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);
                cardType = scanResult.getCardType().name();
                cardNumber = scanResult.cardNumber;
                // Expiry is written only when month or year is non-zero, with no zero padding, so
                // month 3 gives a string starting with 3/. Otherwise expiryDate keeps its earlier
                // value, which is empty on the first scan.
                if (scanResult.expiryMonth != 0 || scanResult.expiryYear != 0) {
                    expiryDate = scanResult.expiryMonth + "/" + scanResult.expiryYear;
                }
                resultFields.put("CardType", cardType);
                resultFields.put("CardNumber", cardNumber);
                resultFields.put("CardExpiryDate", expiryDate);
                Bitmap bitmap = CardIOActivity.getCapturedCardImage(data);
                // The image passes through three temporary files: the saved JPEG, a blurred copy
                // and a size-reduced copy. Only the last one is Base64-encoded.
                String encCardImageFromData = ImageUtils.saveBitmapAsJpeg(bitmap, "tmp");
                String blurCardImageOutputPath = ImageUtils.blurRedactedImage("tmp");
                String cardJSON = ImageUtils.reduceFileSize(blurCardImageOutputPath, ImageUtils.glareThreshold);
                try {
                    // Session string values are cleared just before the new card image is stored
                    // in SessionData.
                    SessionContext.stringValues.clear();
                    SessionData.setCardImage(FileUtils2.encodeFileBase64(new File(cardJSON)));
                } catch (IOException ioe) {
                    Log.e("SDK", "" + ioe);
                }

                // All three temporary files are removed after encoding, even when encoding threw,
                // so the image lives on only as the Base64 string in SessionData.
                FileUtils2.deleteFileObject(new File(encCardImageFromData));
                FileUtils2.deleteFileObject(new File(blurCardImageOutputPath));
                FileUtils2.deleteFileObject(new File(cardJSON));
                // The same Base64 string is also handed to the listener under the card image key.
                resultFields.put(CardImageType.CARD.toString(), SessionData.getCardImage());

                // The upload runs on a background thread and is not awaited. The listener may be
                // notified and the activity finished before the server replies.
                ProcessCardTask task = new ProcessCardTask();
                task.execute();
                if (cropNameRegion) {
                    // Crop the lower band of the card and upscale it for text recognition.
                    int ctrX = bitmap.getWidth();
                    int ctrY = bitmap.getHeight();
                    int sX = 0;
                    // Worked example: a 1000 x 630 image is cropped from (0, 504) at 700 x 50
                    // pixels, since (int)(554.4 - 504) = 50. Scaling by 2 then gives 1400 x 100.
                    // The band stays inside the bitmap because 0.88 is below 1.
                    int sY = (int) (ctrY * 0.8);
                    int rW = (int) (ctrX * 0.7);
                    int rH = (int) (ctrY * 0.88 - ctrY * 0.8);
                    Bitmap cropBitmap = Bitmap.createBitmap(bitmap, sX, sY, rW, rH);
                    cropBitmap = Bitmap.createScaledBitmap(cropBitmap,  cropBitmap.getWidth() * 2, cropBitmap.getHeight() * 2, true);
                    recognizeCardName(cropBitmap, "CardHolderName");
                } else {
                    finishWithSuccess();
                }
            } else {
                // A missing intent or a missing scan result, as when the scanner is cancelled,
                // ends with CARD_NOT_DETECTED and an empty map.
                finishCardNotDetected();
            }
        }
    }

    /**
     * Runs on ProcessCardTask's background thread, because the platform rejects network calls on
     * the main thread. A non-empty image is wrapped in photo JSON with the session id; an empty or
     * null one is passed through as it is.
     */
    public void processCardOnServer() {
        String cardImageBase64 = SessionData.getCardImage();
        if (!StringUtils2.isNullOrEmpty(cardImageBase64)) {
            String cardJson = ImageUtils.buildPhotoJson(cardImageBase64, SessionContext.getOrCreateSessionId());
            cardImageBase64 = cardJson;
        }

        Map<String, String> fields = new HashMap<String, String>();
        // Any exception from building, posting or parsing is printed and swallowed, which leaves
        // fields empty.
        try {
            long start = System.currentTimeMillis();
            String xmlSent = buildRequestXml(loginId, applicationCode,
                    password, merchantId, productId, productName, cardImageBase64, additionalDataJSON);

            StringUtils2.logDebug("ProcessCardImageOnServer Request XML", xmlSent);
            HttpRequester hr = new HttpRequester(true);
            String xmlStr = hr.postXml(xmlSent, this.IDServerUrl);
            StringUtils2.logDebug("ProcessCardImageOnServer Response XML", xmlStr);
            long totalTimeTaken = System.currentTimeMillis() - start;

            // The event records how long the post took in milliseconds, measured from just before
            // the XML was built.
            JSONObject processedCard = KinesisFirehose.getEventRecordJson(
                    SessionContext.getOrCreateSessionId(), "",
                    "BACKGROUND_CALL", "", "CARD_CAPTURE", String.valueOf(totalTimeTaken),
                    DeviceUtils.formatTimestamp(System.currentTimeMillis()));

            KinesisFirehose.getInstance(this).saveKinesisRecords(
                    CardDetectionActivity.this, processedCard);
            // An empty or null reply leaves fields empty, so nothing is parsed.
            if (!StringUtils2.isNullOrEmpty(xmlStr)) {
                fields = XmlResponseParser.parse(xmlStr);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // The parsed fields are not kept; a non-empty reply only causes
        // SessionContext.stringValues to be cleared.
        if (!fields.isEmpty()) {
            SessionContext.stringValues.clear();
        }
    }

    /**
     * onPreExecute runs on the UI thread and creates the session id before the background post.
     * That way the photo JSON and the FormKey element read the same id. No result is passed back.
     */
    class ProcessCardTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SessionContext.getOrCreateSessionId();
        }

        @Override
        protected String doInBackground(String... params) {
            processCardOnServer();
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

        }
    }

    /**
     * Builds the form-update request. A Security_Data section holds login, password, merchant and
     * auth token. FormDetails holds the form key, the product id, the card block wrapped in an
     * element named after productName, and a fixed Draft transition and search name. Only loginId
     * and password are XML-escaped; the other values go in as they are.
     */
    protected String buildRequestXml(String loginId, String applicationCode, String password,
                                     String merchantId, String productId,
                                     String productName, String cardImage, String additionalDataJSON) {

        String additionalDataXml = DeviceUtils.buildAdditionalDataXml(additionalDataJSON, loginId, merchantId, this);

        StringBuilder xmlBuilder = new StringBuilder();
        xmlBuilder.append("<Login_Data>");
        xmlBuilder.append("<Login_Id>").append(StringEscapeUtils.escapeXml10(loginId)).append("</Login_Id>");
        xmlBuilder.append("<Application_Code>").append(applicationCode).append("</Application_Code>");
        xmlBuilder.append("</Login_Data>");
        String login = "<Unique_Data>" + xmlBuilder.toString() + "</Unique_Data>";
        // Once the login fragment has been copied out, the builder is emptied and reused for the
        // outer document.
        xmlBuilder.setLength(0);
        String passwd = "<Password>" + StringEscapeUtils.escapeXml10(password) + "</Password>";
        String merchantIdd = "<Merchant_Id>" + merchantId + "</Merchant_Id>";
        String authToken = GenerateTokenTask.buildAuthTokenXml();
        String formKey = "<FormKey>" + SessionContext.getOrCreateSessionId() + "</FormKey>";
        String productIdStr = "<ProductId>" + productId + "</ProductId>";
        // productName becomes a tag name, so a product named Card wraps the image block in <Card>
        // and </Card>.
        String producName = "<" + productName + ">";
        String cardNumberStr = "<Card_Number>" + cardNumber + "</Card_Number>";
        String cardTypeStr = "<Card_Type>" + cardType + "</Card_Type>";
        String expiryDateStr = "<Expiry_Date>" + expiryDate + "</Expiry_Date>";
        String cardImageStr = "<Card_Image>" + cardImage + "</Card_Image>";
        String producNameClose = "</" + productName + ">";

        String imageProcessIn =
                "<IDmission_Image_Processing>" +
                        "<Card_Image_Processing>" +
                        cardNumberStr +
                        cardTypeStr +
                        expiryDateStr +
                        cardImageStr +
                        "</Card_Image_Processing>" +
                        "<Additional_Data>" +
                        additionalDataXml +
                        "</Additional_Data>" +
                        "</IDmission_Image_Processing>";


        xmlBuilder.append("<ThirdPartyFormUpdateRQ>");
        xmlBuilder.append("<Security_Data>");
        xmlBuilder.append(login);
        xmlBuilder.append(passwd);
        xmlBuilder.append(merchantIdd);
        xmlBuilder.append(authToken);
        xmlBuilder.append("</Security_Data>");
        xmlBuilder.append("<FormDetails>");
        xmlBuilder.append(formKey);
        xmlBuilder.append(productIdStr);
        xmlBuilder.append(producName);
        xmlBuilder.append(imageProcessIn);
        xmlBuilder.append(producNameClose);
        xmlBuilder.append("<Transition><Name>Draft</Name></Transition>");
        xmlBuilder.append("<SearchName>IDS_DRAFT</SearchName>");
        xmlBuilder.append("</FormDetails>");
        xmlBuilder.append("</ThirdPartyFormUpdateRQ>");
        return xmlBuilder.toString();
    }

    private void finishWithSuccess() {
        notifyResult(ResponseStatusCode.SUCCESS);
        finish();
    }

    private void finishCardNotDetected() {
        notifyResult(ResponseStatusCode.CARD_NOT_DETECTED);
        finish();
    }

    /**
     * Prefers the image-processing response listener. When none is set, it falls back to the
     * general SDK response listener cast to CardCaptureListener, which must implement that
     * interface for the cast to succeed.
     */
    public void notifyResult(ResponseStatusCode status) {
        // report the result to the registered SDK listener
        if (ImageProcessingSDK.getInstance() != null
                && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
            // runOnUiThread runs the action at once when already on the UI thread, as every caller
            // here is, so the listener is called before finish().
            runOnUiThread(new Runnable() {
                public void run() {
                    // SUCCESS and PERMISSION_NOT_GRANTED pass the live resultFields; any other
                    // status gets a fresh empty map.
                    if (ResponseStatusCode.SUCCESS == status) {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener()
                                .onCardDetectionResultAvailable(
                                                                resultFields, ResponseStatusCode
                                                                        .getResponse(status));
                    } else if (ResponseStatusCode.PERMISSION_NOT_GRANTED == status) {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener()
                                .onCardDetectionResultAvailable(
                                        resultFields,
                                        ResponseStatusCode.getResponse(status));
                    } else {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener()
                                .onCardDetectionResultAvailable(
                                        new HashMap<String, String>(),
                                        ResponseStatusCode.getResponse(status));
                    }

                }
            });
        } else {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (ResponseStatusCode.SUCCESS == status) {
                        ((CardCaptureListener) ImageProcessingSDK.getInstance()
                                .getSDKResponseListener())
                                .onCardDetectionResultAvailable(
                                        resultFields, ResponseStatusCode.getResponse(status));
                    } else if (ResponseStatusCode.PERMISSION_NOT_GRANTED == status) {
                        ((CardCaptureListener) ImageProcessingSDK.getInstance()
                                .getSDKResponseListener())
                                .onCardDetectionResultAvailable(
                                        resultFields, ResponseStatusCode.getResponse(status));
                    } else {
                        ((CardCaptureListener) ImageProcessingSDK.getInstance()
                                .getSDKResponseListener())
                                .onCardDetectionResultAvailable(
                                        new HashMap<String, String>(),
                                        ResponseStatusCode.getResponse(status));
                    }

                }
            });
        }
    }

    /**
     * Both outcomes close the recognizer and finish with SUCCESS. An OCR failure therefore only
     * means no name key is added.
     */
    private void recognizeCardName(Bitmap bitmap, final String cardHoldername){
        InputImage image = InputImage.fromBitmap(bitmap, 0);
        final TextRecognizer recognizer = TextRecognition.getClient();
        recognizer.process(image)
                        .addOnSuccessListener(new OnSuccessListener<Text>() {
                            @Override
                            public void onSuccess(Text visionText) {
                                // Task completed successfully
                                String extractedText= extractText(visionText);
                                if(!StringUtils2.isNullOrEmpty(extractedText)) {
                                    // Example: OCR text J0HN 5MITH becomes JOHN SMITH after digit
                                    // correction. Any other non-letter, such as a dot or a 4, is
                                    // then stripped, and the result is trimmed and uppercased.
                                    String cardName=correctOcrErrors(extractedText).replaceAll("[^a-zA-Z\\s]", "").trim().toUpperCase();
                                    Log.d("CARD", "CARD name: "+cardName);
                                    String correctedText = correctOcrErrors(cardName);
                                    // The key is set only when some text was read; otherwise the
                                    // map has no entry for it.
                                    resultFields.put(cardHoldername, correctedText);
                                }
                                recognizer.close();
                                finishWithSuccess();
                            }
                        })
                        .addOnFailureListener(
                                new OnFailureListener() {
                                    @Override
                                    public void onFailure(Exception e) {
                                        // Task failed with an exception
                                        e.printStackTrace();
                                        recognizer.close();
                                        finishWithSuccess();
                                    }
                                });
    }

    /**
     * Joins the text of every element, across all blocks and lines in recognition order, with
     * single spaces, and skips null or empty elements. No blocks gives an empty string. Example:
     * lines JOHN and A SMITH give JOHN A SMITH.
     */
    private String extractText(Text text){

        StringBuilder recognizedText = new StringBuilder();
        List<Text.TextBlock> blocks = text.getTextBlocks();
        if (blocks.size() == 0) {
            return recognizedText.toString();
        }

        for (int j = 0; j < blocks.size(); j++) {
            List<Text.Line> lines = blocks.get(j).getLines();
            for (int k = 0; k < lines.size(); k++) {
                List<Text.Element> elements = lines.get(k).getElements();
                for (int l = 0; l < elements.size(); l++) {

                    Text.Element element = elements.get(l);

                    if(element==null || StringUtils2.isNullOrEmpty(element.getText())) {
                        continue;
                    }

                    String elemText= element.getText().trim();
                    // No space is added while the builder is still empty, so the result never
                    // starts with a space.
                    if(StringUtils2.isNullOrEmpty(recognizedText.toString())) {
                        recognizedText.append(elemText);
                    } else {
                        recognizedText.append(" ");
                        recognizedText.append(elemText);
                    }
                }
            }
        }
        return recognizedText.toString();
    }

    /**
     * Maps digits and the bar character onto look-alike letters; 4 is the only digit left
     * unchanged. Each replacement targets only digits or the bar and produces letters, so the
     * order of the calls does not change the result.
     */
    public static String correctOcrErrors(String text)
    {
        String correctedText=text.replaceAll("[6]", "G");//Replace 6 with G
        correctedText=correctedText.replaceAll("[95]", "S");//Replace 9/5 with S
        correctedText=correctedText.replaceAll("[2]", "Z");//Replace 2 with Z
        correctedText=correctedText.replaceAll("[0]", "O");//Replace 0 with O
        correctedText=correctedText.replaceAll("[1]", "I");//Replace 1 with I
        correctedText=correctedText.replaceAll("[83]", "B");//Replace 8/3 with B
        correctedText=correctedText.replaceAll("[|]", "I");//Replace | with I
        correctedText=correctedText.replaceAll("[7]", "P");//Replace 7 with P
        return correctedText;
    }
}
