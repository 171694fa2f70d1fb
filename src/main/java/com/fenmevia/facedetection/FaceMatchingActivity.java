/*
 * Collects face-matching settings from the launching intent, then on a background task builds an
 * XML form-update request from session-held ID and face images, posts it to the given server URL
 * and parses the reply into a map. onCreate copies the extras into fields, starts FaceMatchingTask
 * and finishes the activity at once, while the task goes on to call submitFaceMatch. The outcome
 * reaches the ImageProcessingSDK listener on the UI thread, not the task's return value.
 * buildRequestXml assembles the request body from these fields plus XML fragments produced by
 * other helpers.
 */
package com.fenmevia.facedetection;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.client.FaceImageType;
import com.fenmevia.client.IDImageType;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.ImageType;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.core.AppConstants2;
import com.fenmevia.core.AppContextHolder;
import com.fenmevia.core.HttpRequester;
import com.fenmevia.core.Logger2;
import com.fenmevia.core.RequestBuilder;
import com.fenmevia.core.XmlResponseParser;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.imageprocessing.EmployeeCreateTask;
import com.fenmevia.imageprocessing.GenerateTokenTask;
import com.fenmevia.imageprocessing.R;
import com.fenmevia.imageprocessing.SessionData;
import com.fenmevia.launch.GeoLocation;
import com.fenmevia.scanbarcode.BarcodeScannerActivity;

import java.util.HashMap;
import java.util.Map;

public class FaceMatchingActivity extends AppCompatActivity {
    RequestBuilder requestHelper = new RequestBuilder();
    FragmentManager fragmentManager = getSupportFragmentManager();
    private String loginId = "";
    private String password = "";
    private String applicationCode = "";
    private String serverUrl = "";
    private String merchantId = "";
    private String productId = "";
    private String productName = "";
    private String faceImageType = "";
    private String idImageType = "";
    private String additionalDataJson = "";
    private String employeeDataJson = "";
    boolean finalSubmit = false;
    boolean clearFormKey = true;
    private int appId = -1;
    /**
     * Starts empty and is replaced only when the server returns a non-empty body; whether it is
     * still empty decides which status the listener receives.
     */
    private Map<String, String> responseMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppContextHolder.setActivity(this, true);
        setContentView(R.layout.activity_face_matching);

        // Every extra is optional: a missing key leaves the field at its default, so an absent
        // faceImageType falls through to the plain face image in submitFaceMatch.
        if (getIntent().hasExtra("faceImageType")) {
            faceImageType = getIntent().getStringExtra("faceImageType");
        }
        if (getIntent().hasExtra("idImageType")) {
            idImageType = getIntent().getStringExtra("idImageType");
        }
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
            serverUrl = getIntent().getStringExtra("IDServerUrl");
        }
        if (getIntent().hasExtra("additionalDataJSON")) {
            additionalDataJson = getIntent().getStringExtra("additionalDataJSON");
        }
        // The current value is passed as the default, so a missing or non-boolean extra keeps the
        // field's initial value (false here, true for clearFormKey).
        if (getIntent().hasExtra("final_submit")) {
            finalSubmit = getIntent().getBooleanExtra("final_submit", finalSubmit);
        }

        if (getIntent().hasExtra("clear_form_key")) {
            clearFormKey = getIntent().getBooleanExtra("clear_form_key", clearFormKey);
        }

        if (getIntent().hasExtra("employeeDataJSON")) {
            employeeDataJson = getIntent().getStringExtra("employeeDataJSON");
        }
        // The request runs off the main thread because it does network I/O; finish() right after
        // only closes the activity, and the task, as an inner class, keeps its reference to the
        // activity until it completes.
        FaceMatchingTask faceMatchingTask = new FaceMatchingTask();
        faceMatchingTask.execute();

        finish();

    }

    /**
     * Inner task whose only real work is calling submitFaceMatch in the background; the listener
     * receives the result, while the task's own String result is null.
     */
    class FaceMatchingTask extends AsyncTask<String, String, String> {


        @Override
        protected String doInBackground(String... strings) {
            return runRequest(strings);

        }

        @Override
        protected void onPostExecute(String xmlResponseString) {
            onRequestResult(xmlResponseString);

        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        protected String runRequest(String[] params) {
            submitFaceMatch();
            return null;

        }

        protected void onRequestResult(String xmlResponseString) {

        }
    }

    /**
     * Runs on the AsyncTask worker thread: picks the front, back and face images, builds and posts
     * the XML, fills responseMap, then posts the outcome to the SDK listener on the UI thread.
     */
    public void submitFaceMatch() {
        FaceMatchingActivity activity = this;
        String frontImage;
        // The processed ID front comes from SessionContext.stringTags only when idImageType
        // matches PROCESSED_ID_FRONT; any other value, including the empty default, uses the
        // decrypted raw front image.
        if (idImageType.equals(IDImageType.PROCESSED_ID_FRONT.getIDImageType())) {
            frontImage = SessionContext.stringTags.get(ImageType.FRONT_PROCESSED.toString());
        } else {
            frontImage = SessionData.getFrontImageDecrypted();
        }

        // Stays "" when no BACK image type is recorded, so the request then carries an empty
        // ID_Image_Back element.
        String backImage = "";
        if (SessionContext.imageTypes.containsKey(ImageType.BACK.toString())) {
            backImage = SessionData.getBackImageDecrypted();
        }

        String faceImage;
        // Checked in order: processed face, then oval face; anything else, including an empty
        // type, falls back to the decrypted face image.
        if (faceImageType.equals(FaceImageType.PROCESSED_FACE.getFaceImageType())) {
            faceImage = SessionData.getProcessedFaceDecrypted();
        } else if (faceImageType.equals((FaceImageType.OVAL_FACE.getFaceImageType()))) {
            faceImage = SessionData.getOvalFaceDecrypted();
        } else {
            faceImage = SessionData.getFaceImageDecrypted();
        }
        // Any exception while building, posting or parsing is printed and swallowed; responseMap
        // then keeps its earlier contents (empty on a first run), which leads to an error status
        // below.
        try {
            String data = buildRequestXml(loginId, applicationCode, password, merchantId, productId, productName, frontImage, backImage, faceImage, additionalDataJson, finalSubmit, employeeDataJson);
            HttpRequester helper = new HttpRequester(true);
            Logger2.log("FaceMatchingActivity postData Called");
            String requestResult = helper.postXml(data, serverUrl);
            Logger2.log("FaceMatchingActivity postData Callback");
            // A null or empty reply leaves responseMap untouched rather than parsing it.
            if (!com.fenmevia.core.StringUtils2.isNullOrEmpty(requestResult)) {
                responseMap = XmlResponseParser.convertTransformedXMLToMap(requestResult);
            }
            Logger2.log("FaceMatchingActivity postData convertTransformedXMLToMap completed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the SDK instance or its listener is absent, the result is not reported anywhere.
        if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
            FaceMatchingActivity finalActivity = activity;
            // The listener call is posted to the main thread so callers can update UI directly
            // from it.
            finalActivity.runOnUiThread(new Runnable() {
                public void run() {
                    // Status choice: empty map with no recorded server status gives
                    // SOME_ERROR_OCCURRED; empty map with, for example, a stored server status
                    // code gives that code's response; any non-empty map gives SUCCESS.
                    if (responseMap.isEmpty()) {
                        if (AppConstants2.serverResponseStatusCode == null) {
                            ImageProcessingSDK.getInstance().onFaceMatchingRequestComplete(FaceMatchingActivity.this.responseMap, ResponseStatusCode.getResponse(ResponseStatusCode.SOME_ERROR_OCCURRED));
                        } else {
                            ImageProcessingSDK.getInstance().onFaceMatchingRequestComplete(FaceMatchingActivity.this.responseMap, ResponseStatusCode.getResponse(AppConstants2.serverResponseStatusCode));
                        }
                    } else {
                        ImageProcessingSDK.getInstance().onFaceMatchingRequestComplete(FaceMatchingActivity.this.responseMap, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                    }
                }
            });
        }
        // The activity was already finished in onCreate; this second call comes after the listener
        // work has been posted.
        activity.finish();
    }

    /**
     * Text values go through escapeXml, while images, productName and the helper fragments are
     * inserted unchanged; productName also becomes the name of the element wrapping the
     * image-processing block.
     */
    protected String buildRequestXml(String loginId, String applicationCode, String password, String merchantId, String productId, String productName,
                                     String idFrontImage, String idBackImage, String faceImage, String additionalDataJSON, boolean finalSubmit, String employeeDataJSON) {

        String additionalData = DeviceUtils.buildAdditionalData(additionalDataJSON, loginId, merchantId, this);
        String extraData = DeviceUtils.buildExtraDataXml();
        String validation = DeviceUtils.buildValidationXml(additionalDataJSON, SessionContext.getOrCreateSessionId());

        StringBuilder sb = new StringBuilder();

        sb.append("<ThirdPartyFormUpdateRQ>");
        sb.append("<Security_Data>");
        sb.append("<Unique_Data>");
        sb.append("<Login_Data>");
        sb.append("<Login_Id>" + escapeXml(loginId) + "</Login_Id>");
        sb.append("<Application_Code>" + escapeXml(applicationCode) + "</Application_Code>");
        sb.append("</Login_Data>");
        sb.append("</Unique_Data>");
        sb.append("<Password>" + escapeXml(password) + "</Password>");
        sb.append("<Merchant_Id>" + escapeXml(merchantId) + "</Merchant_Id>");
        // Inserts the authentication token fragment inside Security_Data, after the login
        // credentials and merchant id.
        sb.append(GenerateTokenTask.buildAuthTokenXml());
        sb.append("</Security_Data>");

        sb.append("<FormDetails>");
        sb.append(validation);
        sb.append("<ProductId>" + escapeXml(productId) + "</ProductId>");
        sb.append("<" + productName + ">");

        sb.append("<IDmission_Image_Processing>");
        sb.append(ImageProcessingSDK.getCaptureSignatureNode());
        sb.append("<Customer_Photo_Processing>");
        // The live face image and the ID front image form the pair the server matches against each
        // other.
        sb.append("<Live_Customer_Photo>" + faceImage + "</Live_Customer_Photo>");
        sb.append("<Customer_Photo_for_Face_Matching>" + idFrontImage + "</Customer_Photo_for_Face_Matching>");
        sb.append("</Customer_Photo_Processing>");

        sb.append("<ID_Image_Processing>");
        sb.append("<ID_Image_Back>" + idBackImage + "</ID_Image_Back>");
        sb.append(DeviceUtils.buildIdImageXml());
        sb.append("</ID_Image_Processing>");
        sb.append(BarcodeScannerActivity.buildBarcodeXml());

        sb.append("<Employee_Information>");
        sb.append(EmployeeCreateTask.toEmployeeXml(employeeDataJSON));
        sb.append("</Employee_Information>");
        sb.append("<Additional_Data>");
        sb.append(additionalData);
        sb.append("</Additional_Data>");
        sb.append(extraData);

        sb.append("</IDmission_Image_Processing>");
        sb.append("</" + productName + ">");
        // Exactly one of these is added: a Draft transition for a final submit, otherwise the
        // manual online call flag.
        if (finalSubmit) {
            sb.append("<Transition><Name>Draft</Name></Transition>");
        } else {
            sb.append("<IsManualOnlineCall>Y</IsManualOnlineCall>");

        }
        // The search name is fixed, so every request from this activity asks for the same
        // face-to-face match.
        sb.append("<SearchName>FACE_TO_FACE_MATCH</SearchName>");
        // Location is added only when both values are present and each is non-zero. For example,
        // latitude "0.7" is kept, while "0" is dropped. A non-numeric value makes parseFloat
        // throw, and the caller's catch ends the request.
        if (!com.fenmevia.core.StringUtils2.isNullOrEmpty(GeoLocation.getLatitude()) && !com.fenmevia.core.StringUtils2.isNullOrEmpty(GeoLocation.getLongitude())) {
            if (Float.parseFloat(GeoLocation.getLatitude()) != 0 && Float.parseFloat(GeoLocation.getLongitude()) != 0) {
                sb.append("<GeoLocationDetail>");
                sb.append("<Latitude>" + GeoLocation.getLatitude() + "</Latitude>");
                sb.append("<Longitude>" + GeoLocation.getLongitude() + "</Longitude>");
                sb.append("</GeoLocationDetail>");
            }

        }
        sb.append("</FormDetails>");
        sb.append("</ThirdPartyFormUpdateRQ>");

        return sb.toString();

    }

    /**
     * TextUtils.htmlEncode replaces characters such as <, >, & and quotes with entities, so "a&b"
     * becomes "a&amp;b"; a null value is passed back as null.
     */
    private static String escapeXml(String value) {
        return value == null ? null : TextUtils.htmlEncode(value);
    }
}
