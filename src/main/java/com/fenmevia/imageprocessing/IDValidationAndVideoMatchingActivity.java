/*
 * Reads launch settings from the intent, builds one XML form-update request that carries the ID
 * images and the recorded video, posts it from a background thread and hands the parsed reply to
 * the ImageProcessingSDK callback. onCreate fills the fields, starts ValidationTask and closes the
 * activity. The task's doInBackground calls submitRequest, which calls buildRequestXml, posts the
 * XML to idServerUrl, saves a KinesisFirehose timing event and parses the reply into
 * responseFields. The two processed-image entries are moved from that map into
 * SessionContext.stringTags before the callback runs on the UI thread. Besides its own fields, the
 * code reads static state from SessionContext, SessionData, GeoLocation and
 * VideoRecordingFragment2.
 */
package com.fenmevia.imageprocessing;

import android.os.AsyncTask;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.acquisitionapp.format.ImageUtils;
import com.fenmevia.client.FaceImageType;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.ImageType;
import com.fenmevia.client.KinesisFirehose;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.core.AppConstants2;
import com.fenmevia.core.AppContextHolder;
import com.fenmevia.core.FileUtils2;
import com.fenmevia.core.HttpRequester;
import com.fenmevia.core.RequestBuilder;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.core.XmlResponseParser;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.launch.GeoLocation;
import com.fenmevia.scanbarcode.BarcodeScannerActivity;
import com.fenmevia.videorecording.VideoRecordingFragment2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONObject;

/**
 * The launch settings are stored in fields so that submitRequest and buildRequestXml, which run
 * later on the worker thread, see the values onCreate copied from the intent.
 */
public class IDValidationAndVideoMatchingActivity extends AppCompatActivity {
    RequestBuilder sdkSession = new RequestBuilder();
    FragmentManager fragmentManager;
    String environment = "", loginId = "", password = "";
    String applicationCode = "", idServerUrl = "";
    String templateIds = "", merchantId = "", productName;
    /**
     * countryId, stateId and idType stay null when their extras are absent, and string
     * concatenation in buildRequestXml then writes the text null into ID_Type, ID_Country and
     * ID_State.
     */
    String productId = "", countryId, stateId, idType, faceImageType = "";
    int appId = -1;
    String additionalDataJson = "", employeeDataJson = "";
    boolean finalSubmit = false, clearFormKey = true;
    /**
     * The parse result replaces this map. If the reply is empty or any step throws, the map stays
     * empty, and that empty map is what makes the callback report an error status instead of
     * SUCCESS.
     */
    Map<String, String> responseFields = new HashMap<>();

    public IDValidationAndVideoMatchingActivity() {
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.template_download);
        AppContextHolder.setActivity(IDValidationAndVideoMatchingActivity.this, true);
        // Each field is overwritten only when its extra is present, so a missing extra keeps the
        // default above: empty text for most strings, and null for productName, countryId, stateId
        // and idType.
        if (getIntent().hasExtra("Environment")) {
            environment = getIntent().getStringExtra("Environment");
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
        if (getIntent().hasExtra("TemplateIds")) {
            templateIds = getIntent().getStringExtra("TemplateIds");
        }
        if (getIntent().hasExtra("IDServerUrl")) {
            idServerUrl = getIntent().getStringExtra("IDServerUrl");
        }
        if (getIntent().hasExtra("country_id")) {
            countryId = getIntent().getStringExtra("country_id");
        }
        if (getIntent().hasExtra("state_id")) {
            stateId = getIntent().getStringExtra("state_id");
        }
        if (getIntent().hasExtra("id_type")) {
            idType = getIntent().getStringExtra("id_type");
        }
        if (getIntent().hasExtra("faceImageType")) {
            faceImageType = getIntent().getStringExtra("faceImageType");
        }
        if (getIntent().hasExtra("additionalDataJSON")) {
            additionalDataJson = getIntent().getStringExtra("additionalDataJSON");
        }
        if (getIntent().hasExtra("final_submit")) {
            // The current field value is passed as the default, so finalSubmit stays false and
            // clearFormKey stays true unless the caller sends a different boolean.
            finalSubmit = getIntent().getBooleanExtra("final_submit", finalSubmit);
        }
        if (getIntent().hasExtra("clear_form_key")) {
            clearFormKey = getIntent().getBooleanExtra("clear_form_key", clearFormKey);
        }

        if (getIntent().hasExtra("employeeDataJSON")) {
            employeeDataJson = getIntent().getStringExtra("employeeDataJSON");
        }
        // The network call runs on the AsyncTask worker thread, because posting from the main
        // thread is not allowed on Android.
        new ValidationTask().execute();
        // The activity is finished at once while the task keeps running. submitRequest still uses
        // this instance for runOnUiThread and as the context passed to KinesisFirehose.
        finish();
    }

    /**
     * This runs on the worker thread. Any exception from building, posting, logging or parsing is
     * printed and skips the rest of the try block, but the callback below still fires, in that
     * case with an error status.
     */
    public void submitRequest() {
        try {
            long start = System.currentTimeMillis();
            String requestXml = buildRequestXml(loginId, applicationCode, password, merchantId, productId,
                    productName, AppConstants2.rootPath + "" + File.separator + environment, additionalDataJson, finalSubmit);
            // the password is masked before the request is logged
            StringUtils2.log("processImageOnServer Request XML",
                    requestXml.replace("<Password>" + StringEscapeUtils.escapeXml10(password) + "</Password>", "<Password>****</Password>"));
            HttpRequester requester = new HttpRequester(true);
            String responseXml = requester.postXml(requestXml, idServerUrl);
            StringUtils2.log("processImageOnServer Response XML", responseXml);

            // execTime covers request building, the post and both log calls. For example, a start
            // of 1000 ms and an end of 3400 ms record "2400" in the event.
            long execTime = System.currentTimeMillis() - start;
            JSONObject object = KinesisFirehose.getEventRecordJson(SessionContext.getOrCreateSessionId(), "", "ONLINE_CALL", "", "ID Validation & Face match with video recording", String.valueOf(execTime), DeviceUtils.formatTimestamp(System.currentTimeMillis()));
            KinesisFirehose.getInstance(this).saveKinesisRecords(this, object);

            // An empty reply skips parsing, so responseFields keeps its empty map and the caller
            // gets an error status.
            if (!StringUtils2.isEmpty(responseXml)) {
                responseFields = XmlResponseParser.parse(responseXml);
                // The processed front and back images are stored in the shared session tags under
                // the FRONT_PROCESSED and BACK_PROCESSED names. They are then removed, so the map
                // handed to the callback does not carry these images.
                if (responseFields.containsKey("Processed_Image")) {
                    SessionContext.stringTags.put(ImageType.FRONT_PROCESSED.toString(), responseFields.get("Processed_Image"));
                    responseFields.remove("Processed_Image");
                }
                if (responseFields.containsKey("ProcessedImageID_BACK")) {
                    SessionContext.stringTags.put(ImageType.BACK_PROCESSED.toString(), responseFields.get("ProcessedImageID_BACK"));
                    responseFields.remove("ProcessedImageID_BACK");
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //send response
        if (ImageProcessingSDK.getInstance() != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The status is chosen this way: an empty map with no serverResponseStatusCode
                    // gives SOME_ERROR_OCCURRED, an empty map with a stored code passes that code
                    // on, and any non-empty map gives SUCCESS, whatever values it holds.
                    if (responseFields.isEmpty()) {
                        if (AppConstants2.serverResponseStatusCode == null) {
                            ImageProcessingSDK.getInstance().onImageProcessingAndVideoMatchingRequestComplete(responseFields,
                                    ResponseStatusCode.getResponse(ResponseStatusCode.SOME_ERROR_OCCURRED));
                        } else {
                            ImageProcessingSDK.getInstance().onImageProcessingAndVideoMatchingRequestComplete(responseFields,
                                    ResponseStatusCode.getResponse(AppConstants2.serverResponseStatusCode));
                        }
                    } else {
                        ImageProcessingSDK.getInstance().onImageProcessingAndVideoMatchingRequestComplete(responseFields,
                                ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                    }
                }
            });
        }
        finish();
    }

    /**
     * The request is assembled by string concatenation in a fixed element order. Only loginId and
     * password are XML-escaped; every other value and each helper-supplied fragment is inserted
     * exactly as given.
     */
    protected String buildRequestXml(String loginId, String applicationCode, String password, String merchantId, String productId, String productName, String templateIds, String addtnlDataJson, boolean finalSubmit) {
        String idcntry = countryId;
        String idstate = stateId;
        String idtype = idType;
        String imgFront = "", imgBack = "";
        // A front or back image is sent only if its type key is in SessionContext.imageTypes.
        // Otherwise the matching element is written empty, for example
        // <ID_Image_Back></ID_Image_Back> for a front-only capture.
        if (SessionContext.imageTypes != null && !SessionContext.imageTypes.isEmpty()) {
            if (SessionContext.imageTypes.containsKey(ImageType.FRONT.toString())) {
                imgFront = SessionData.getFrontImageDecrypted();
            }
            if (SessionContext.imageTypes.containsKey(ImageType.BACK.toString())) {
                imgBack = SessionData.getBackImageDecrypted();
            }
        }

        SessionData.getFrontImageDecrypted();
        String imgFetchFace = "";
        if (faceImageType.equals(FaceImageType.PROCESSED_FACE.getFaceImageType())) {
            imgFetchFace = SessionData.getProcessedFaceDecrypted();
        } else if (faceImageType.equals(FaceImageType.OVAL_FACE.getFaceImageType())) {
            imgFetchFace = SessionData.getOvalFaceDecrypted();
        } else {
            imgFetchFace = SessionData.getFaceImageDecrypted();
        }

        String additionalDataXml = DeviceUtils.buildAdditionalDataXml(addtnlDataJson, loginId, merchantId, this);
        String launchRequestXml = DeviceUtils.getLaunchRequestXml();

        // If the video file cannot be read or encoded, the exception is printed and video64Data
        // stays empty, so buildVideoJson receives an empty string and the request is still built.
        String video64Data = "";
        try {
            // The path comes from a static field on VideoRecordingFragment2, so the recording must
            // have set it before this task runs.
            video64Data = FileUtils2.encodeFileBase64(new File(VideoRecordingFragment2.videoFilePath));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String videoJson = ImageUtils.buildVideoJson(video64Data, SessionContext.getOrCreateSessionId());

        StringBuilder xmlBldr = new StringBuilder();
        xmlBldr.append("<ThirdPartyFormUpdateRQ>");
        xmlBldr.append("<Security_Data>");
        xmlBldr.append("<Unique_Data>");
        xmlBldr.append("<Login_Data>");
        xmlBldr.append("<Login_Id>" + StringEscapeUtils.escapeXml10(loginId) + "</Login_Id>");
        xmlBldr.append("<Application_Code>" + applicationCode + "</Application_Code>");
        xmlBldr.append("</Login_Data>");
        xmlBldr.append("</Unique_Data>");
        xmlBldr.append("<Password>" + StringEscapeUtils.escapeXml10(password) + "</Password>");
        xmlBldr.append("<Merchant_Id>" + merchantId + "</Merchant_Id>");
        xmlBldr.append(GenerateTokenTask.buildAuthTokenXml());
        xmlBldr.append("</Security_Data>");
        xmlBldr.append("<FormDetails>");
        xmlBldr.append("<FormKey>" + SessionContext.getOrCreateSessionId() + "</FormKey>");
        xmlBldr.append("<ProductId>" + productId + "</ProductId>");
        // productName is used as an element name, opened here and closed after
        // Biometric_Information, so it must be text that is valid as an XML tag name.
        xmlBldr.append("<" + productName + ">");
        xmlBldr.append("<IDmission_Image_Processing>");
        xmlBldr.append("<ID_Image_Processing>");
        xmlBldr.append("<ID_Type>" + idtype + "</ID_Type>");
        xmlBldr.append("<ID_Country>" + idcntry + "</ID_Country>");
        xmlBldr.append("<ID_State>" + idstate + "</ID_State>");
        xmlBldr.append("<ID_Image_Front>" + imgFront + "</ID_Image_Front>");
        xmlBldr.append("<ID_Image_Back>" + imgBack + "</ID_Image_Back>");
        xmlBldr.append(DeviceUtils.getIdProcessingXml());
        xmlBldr.append("<OS_Detected>Android</OS_Detected>");
        xmlBldr.append("</ID_Image_Processing>");

        xmlBldr.append(ImageProcessingSDK.getCaptureSignatureNode());

        xmlBldr.append(BarcodeScannerActivity.buildBarcodeXml());

        xmlBldr.append("<Employee_Information>");
        xmlBldr.append(EmployeeCreateTask.toEmployeeXml(employeeDataJson));
        xmlBldr.append("</Employee_Information>");
        xmlBldr.append("<Additional_Data>");
        xmlBldr.append(additionalDataXml);
        xmlBldr.append("</Additional_Data>");
        xmlBldr.append(launchRequestXml);
        xmlBldr.append("<Biometric_Information>");
        xmlBldr.append("<Video_Data>" + videoJson + "</Video_Data>");
        xmlBldr.append("</Biometric_Information>");
        xmlBldr.append("</IDmission_Image_Processing>");
        xmlBldr.append("</" + productName + ">");
        // A final submit adds a Draft transition and a non-final one adds the manual-online-call
        // flag. In both cases the SearchName that follows is IDS_FINAL_SUBMIT.
        if (finalSubmit) {
            xmlBldr.append("<Transition><Name>Draft</Name></Transition>");
        } else {
            xmlBldr.append("<IsManualOnlineCall>Y</IsManualOnlineCall>");
        }
        xmlBldr.append("<SearchName>IDS_FINAL_SUBMIT</SearchName>");
        // Geolocation is attached only when both coordinates are non-empty and neither is 0. For
        // example, latitude "0" is left out, while "0.7" is kept. Non-numeric text makes
        // Float.parseFloat throw.
        // That exception reaches the catch in submitRequest, so no request is posted.
        if (!StringUtils2.isEmpty(GeoLocation.getLatitude())
                && !StringUtils2.isEmpty(GeoLocation.getLongitude()) && Float.parseFloat(GeoLocation.getLatitude()) != 0
                && Float.parseFloat(GeoLocation.getLongitude()) != 0) {
            xmlBldr.append("<GeoLocationDetail>");
            xmlBldr.append("<Latitude>" + GeoLocation.getLatitude() + "</Latitude>");
            xmlBldr.append("<Longitude>" + GeoLocation.getLongitude() + "</Longitude>");
            xmlBldr.append("</GeoLocationDetail>");
        }
        xmlBldr.append("</FormDetails>");
        xmlBldr.append("</ThirdPartyFormUpdateRQ>");
        return xmlBldr.toString();
    }

    /**
     * ValidationTask only moves submitRequest off the main thread. doInBackground forwards to
     * submitInBackground, which returns null, and onPostExecute passes that null to the empty
     * onResultReceived, so all reporting happens inside submitRequest.
     */
    class ValidationTask extends AsyncTask<String, Void, String> {

        public ValidationTask() {
            // Do nothing
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected void onPostExecute(String result) {
            onResultReceived(result);
        }

        protected String submitInBackground(String... params) {
            submitRequest();
            return null;
        }

        protected void onResultReceived(String result) {

        }

        @Override
        protected String doInBackground(String... params) {
            return submitInBackground(params);
        }
    }
}
