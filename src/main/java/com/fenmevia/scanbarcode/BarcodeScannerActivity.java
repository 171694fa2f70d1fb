/*
 * Launches a ZXing-based scan screen, in portrait or landscape according to the SDK setting, and
 * reports the outcome through the SDK listeners. onCreate reads the BARCODE_SCAN_BUNDLE extra and
 * calls startScan, which sets up IntentIntegrator_Sdk with a prompt and a capture activity.
 * onActivityResult then turns the returned contents, format and saved barcode image into a map and
 * a status code. Each outcome goes to the image processing response listener when one is
 * registered, otherwise to the SDK response listener cast to ScanBarcodeListener, and the activity
 * then finishes. A successful scan is also kept in the static barcodeType and barcodeContent
 * fields and in SessionData, which buildBarcodeXml reads later; MLkitBarcodeScannerActivity writes
 * the same fields.
 */
package com.fenmevia.scanbarcode;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.integration.android.IntentIntegrator_Sdk;
import com.google.zxing.integration.android.IntentResult_Sdk;
import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.acquisitionapp.format.ImageUtils;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.client.ScanBarcodeListener;
import com.fenmevia.graphics.LocaleUtils;
import com.fenmevia.imageprocessing.R;
import com.fenmevia.imageprocessing.SessionData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;

public class BarcodeScannerActivity extends AppCompatActivity {
    private static final int REQUEST_OCR_PERMISSION = 0;

    private String loginId = "";
    private String password = "";
    private String applicationCode = "";
    private String idServerUrl = "";
    private String merchantId = "";
    private String productId = "";
    private String productName = "";
    private String barcodeInstruction = "";
    private String additionalDataJson = "";
    private boolean scanInProgress = false;

    // hold scanned barcode details
    public static String barcodeType = "";
    /**
     * These fields are static and public so the values outlive this activity:
     * MLkitBarcodeScannerActivity also writes both, and buildBarcodeXml reads them together with
     * the stored image after the screen has closed. Each later successful scan overwrites them.
     */
    public static String barcodeContent = "";
    private boolean isPortrait;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This SDK-wide setting decides both the requested orientation here and which capture
        // activity startScan launches.
        isPortrait = ImageProcessingSDK.getIsBarcodeScreenPortrait();
        if (isPortrait)
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        else
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        LocaleUtils.setLocale(getBaseContext(), ImageProcessingSDK.getLanguage());

        Intent intent = this.getIntent();

        // The launch intent must carry this bundle; if it is missing, b is null and the getString
        // calls throw before any scan starts.
        Bundle b = intent.getBundleExtra("BARCODE_SCAN_BUNDLE");
        loginId = b.getString("loginId");
        password = b.getString("password");
        applicationCode = b.getString("applicationCode");
        merchantId = b.getString("merchantId");
        productId = b.getString("productId");
        productName = b.getString("productName");
        idServerUrl = b.getString("IDServerUrl");
        additionalDataJson = b.getString("additionalDataJSON", "");
        // When the key is absent, the localized barcode_scan text is used; startScan also treats
        // the value show_default as a request for that same text.
        barcodeInstruction = b.getString("barcodeinstructiondata", this.getString(R.string.barcode_scan));


        // The scan starts straight from onCreate, and its result arrives later in
        // onActivityResult.
        startScan(isPortrait);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_OCR_PERMISSION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0) {

                    // Only the first entry of grantResults decides the outcome.
                    boolean granted = (grantResults[0] == PackageManager.PERMISSION_GRANTED);


                    if (granted) {
                        // On a grant, the scan is started again with the stored orientation.
                        startScan(isPortrait);
                    } else {
                        // A denial is reported with a null result map and PERMISSION_NOT_GRANTED,
                        // using the image processing listener when it is registered.
                        if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onScanBarcodeFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));

                        } else {
                            ((ScanBarcodeListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onScanBarcodeFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
                        }

                        finish();
                        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                }
                // An empty grantResults array (a cancelled request) reaches this point without
                // reporting anything or finishing the activity.
                break;
            }
        }
    }

    private void startScan(boolean isPortrait) {
        IntentIntegrator_Sdk integrator = new IntentIntegrator_Sdk(this);
        // The comparison ignores case, so SHOW_DEFAULT also selects the localized default prompt;
        // any other text is shown exactly as given.
        if (barcodeInstruction.equalsIgnoreCase("show_default"))
            integrator.setPrompt(this.getString(R.string.barcode_scan));
        else {
            integrator.setPrompt(barcodeInstruction);
        }
        if (isPortrait) {
            integrator.setCaptureActivity(BarcodeScannerViewPortrait.class);
        }
        else {
            integrator.setCaptureActivity(BarcodeScannerViewLandscape.class);
        }
        // Without this, the result would carry no saved image path, and onActivityResult reads
        // that path through getBarcodeImagePath.
        integrator.setBarcodeImageEnabled(true);
        integrator.setBeepEnabled(false);
        // ALL_CODE_TYPES lets the capture screen accept any barcode format the integrator
        // supports.
        integrator.initiateScan(IntentIntegrator_Sdk.ALL_CODE_TYPES);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // parseActivityResult returns null for results that do not belong to the integrator's scan
        // request; those are handed to super at the end.
        IntentResult_Sdk result = IntentIntegrator_Sdk.parseActivityResult(requestCode, resultCode, intent);
        if (result != null) {
            HashMap<String, String> hm = new HashMap<String, String>();
            // Null contents mean the capture screen returned without a decoded code, and this is
            // reported as OPERATION_CANCEL with a null map.
            if (result.getContents() == null) {
                hm.put("content", "");
                hm.put("format", "");
                hm.put("defaultBarcodeImage", "");

                if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                    ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onScanBarcodeFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.OPERATION_CANCEL));

                } else {
                    ((ScanBarcodeListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onScanBarcodeFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.OPERATION_CANCEL));
                }
                finish();
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                try {
                    // A null path makes the File constructor throw, and a missing file leaves img
                    // null, which encodeBitmap cannot compress; both cases end in the catch below
                    // as EMPTY_RESPONSE.
                    String imgPath = result.getBarcodeImagePath();
                    File imgFile = new File(imgPath);
                    Bitmap img = null;
                    if (imgFile.exists()) {
                        img = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    }
                    String imageString = encodeBitmap(img);
                    // Base64.DEFAULT breaks lines every 76 characters and adds a trailing newline.
                    // For example, a 300-byte PNG gives 400 characters spread over six lines, and
                    // this call turns them into one 400-character string.
                    imageString = imageString.replaceAll("[\r\n]+", "");
                    hm.put("content", result.getContents());
                    hm.put("format", result.getFormatName());
                    hm.put("defaultBarcodeImage", imageString);
                    // These values are stored statically and in SessionData so that
                    // buildBarcodeXml can build the block after this activity has finished.
                    barcodeType = result.getFormatName();
                    barcodeContent = result.getContents();
                    SessionData.setStoredImage(hm.get("defaultBarcodeImage"));

                    if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                        // On success the map holds content, format and defaultBarcodeImage, the
                        // last being the single-line Base64 PNG.
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onScanBarcodeFinished(hm, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));

                    } else {
                        ((ScanBarcodeListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onScanBarcodeFinished(hm, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                    }
                    finish();
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } catch (Exception e) {
                    e.printStackTrace();
                    hm.put("content", "");
                    hm.put("format", "");
                    hm.put("defaultBarcodeImage", "");

                    if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onScanBarcodeFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.EMPTY_RESPONSE));

                    } else {
                        ((ScanBarcodeListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onScanBarcodeFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.EMPTY_RESPONSE));
                    }
                    finish();
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }


    }

    /**
     * Returns the bitmap as Base64 PNG text that still contains the Base64.DEFAULT line breaks.
     * PNG is lossless, so the quality argument of 100 has no effect; bm must not be null.
     */
    public static String encodeBitmap(Bitmap bm) {
        ByteArrayOutputStream boas = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, boas);
        byte[] imgArray = boas.toByteArray();
        String imgString = Base64.encodeToString(imgArray, Base64.DEFAULT);
        return imgString;
    }

    /**
     * Returns an empty string unless the type, the content and the stored image are all non-blank.
     * Otherwise it returns one BarCode_Data element holding BarCode_Type, BarCode_Content and
     * BarCode_Image; the image part is what ImageUtils.buildImageJson builds from the stored image
     * and the current or newly created session id.
     */
    public static String buildBarcodeXml() {
        StringBuilder xmlBuilder = new StringBuilder();

        if (!StringUtils2.isBlank(barcodeType)
                && !StringUtils2.isBlank(barcodeContent)
                && !StringUtils2.isBlank(SessionData.getStoredImage())) {
            xmlBuilder.append("<BarCode_Data>");
            xmlBuilder.append("<BarCode_Type>" + barcodeType + "</BarCode_Type>");
            // scanned content is untrusted, escape it before embedding into XML
            xmlBuilder.append("<BarCode_Content>" + TextUtils.htmlEncode(barcodeContent) + "</BarCode_Content>");
            xmlBuilder.append("<BarCode_Image>" + ImageUtils.buildImageJson(SessionData.getStoredImage(), SessionContext.getOrCreateSessionId()) + "</BarCode_Image>");

            xmlBuilder.append("</BarCode_Data>");
        } else {
            // Appending the empty string leaves the builder empty, so callers get an empty string
            // rather than null.
            xmlBuilder.append("");
        }
        return xmlBuilder.toString();
    }
}
