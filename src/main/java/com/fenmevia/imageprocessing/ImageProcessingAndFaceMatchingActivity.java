/*
 * Reads launch settings from the intent, builds one XML form-update request that carries the ID
 * images plus a live face photo and a match photo, posts it from a background thread and hands the
 * parsed reply to the ImageProcessingSDK callback. onCreate fills the fields and the list of
 * accepted service ids, starts FaceMatchTask and closes the activity. The task calls
 * submitRequest, which calls buildRequestXml, posts the XML, saves a KinesisFirehose timing event
 * and parses the reply into responseFields. buildRequestXml reads Service_ID from the
 * additional-data JSON, and together with finalSubmit that value picks the SearchName. Besides its
 * own fields, the code reads static state from SessionContext, SessionData and GeoLocation.
 */
package com.fenmevia.imageprocessing;

import android.os.AsyncTask;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.client.FaceImageType;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.ImageType;
import com.fenmevia.client.KinesisFirehose;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.core.AppConstants2;
import com.fenmevia.core.AppContextHolder;
import com.fenmevia.core.HttpRequester;
import com.fenmevia.core.RequestBuilder;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.core.XmlResponseParser;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.launch.GeoLocation;
import com.fenmevia.scanbarcode.BarcodeScannerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageProcessingAndFaceMatchingActivity extends AppCompatActivity {
    RequestBuilder sdkSession = new RequestBuilder();
    FragmentManager fragmentManager;
    String environment = "", loginId = "", password = "";
    String applicationCode = "", idServerUrl = "";
    String templateIds = "", merchantId = "", productName;
    /**
     * countryId, stateId and idType stay null when their extras are absent, and concatenation in
     * buildRequestXml then writes the text null into those elements.
     */
    String productId = "", countryId, stateId, idType, faceImageType = "";
    int appId = -1;
    String additionalDataJson = "", employeeDataJson = "";
    boolean finalSubmit = false, clearFormKey = true;
    /**
     * The parse result replaces this map. If the reply is empty or a step throws, it stays empty,
     * and that empty map makes the callback report an error status.
     */
    Map<String, String> responseFields = new HashMap<>();
    /**
     * This list is filled in onCreate before the task starts. A final submit whose Service_ID
     * matches one of its entries uses the IDS_FINAL_SUBMIT search.
     */
    private List<String> validServiceIds = new ArrayList<>();

    public ImageProcessingAndFaceMatchingActivity() {
        fragmentManager = getSupportFragmentManager();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.template_download);
        AppContextHolder.setActivity(ImageProcessingAndFaceMatchingActivity.this, true);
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
        if (getIntent().hasExtra("additionalDataJSON")) {
            additionalDataJson = getIntent().getStringExtra("additionalDataJSON");
        }
        if (getIntent().hasExtra("final_submit")) {
            // The current field value is the default, so finalSubmit stays false and clearFormKey
            // stays true unless the caller sends a different boolean.
            finalSubmit = getIntent().getBooleanExtra("final_submit", finalSubmit);
        }
        if (getIntent().hasExtra("clear_form_key")) {
            clearFormKey = getIntent().getBooleanExtra("clear_form_key", clearFormKey);
        }

        if (getIntent().hasExtra("employeeDataJSON")) {
            employeeDataJson = getIntent().getStringExtra("employeeDataJSON");
        }
        // Arrays.asList gives a fixed-size list, so adding ids later at runtime would throw. The
        // list must be filled before FaceMatchTask starts, because buildRequestXml reads it.
        validServiceIds = Arrays.asList("10", "50", "55");
        new FaceMatchTask().execute();
        // The activity is finished at once while the task keeps running. submitRequest still uses
        // this instance for runOnUiThread and as the KinesisFirehose context.
        finish();
    }

    /**
     * This runs on the worker thread. Any exception from building, posting, logging or parsing is
     * printed and skips the rest of the try block, but the callback below still fires, then with
     * an error status.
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
            String responseXml = requester.postXml(requestXml, "" + idServerUrl);
            StringUtils2.log("processImageOnServer Response XML", responseXml);

            // execTime spans building, posting and logging. For example, a start of 5000 ms and an
            // end of 6250 ms record "1250".
            long execTime = System.currentTimeMillis() - start;
            JSONObject object = KinesisFirehose.getEventRecordJson(SessionContext.getOrCreateSessionId(), "", "ONLINE_CALL", "", "ID Validation and Face Match", String.valueOf(execTime), DeviceUtils.formatTimestamp(System.currentTimeMillis()));
            KinesisFirehose.getInstance(this).saveKinesisRecords(this, object);

            // An empty reply skips parsing, so the empty responseFields map leads to an error
            // status below.
            if (!StringUtils2.isEmpty(responseXml)) {
                responseFields = XmlResponseParser.parse(responseXml);

                // The processed front and back images go into SessionContext.stringTags under the
                // FRONT_PROCESSED and BACK_PROCESSED names. They are then removed, so the
                // callback's map does not include them.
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
                    // The status is chosen this way: an empty map with no stored
                    // serverResponseStatusCode gives SOME_ERROR_OCCURRED, an empty map with a
                    // stored code passes that code on, and any non-empty map gives SUCCESS.
                    if (responseFields.isEmpty()) {
                        if (AppConstants2.serverResponseStatusCode == null) {
                            ImageProcessingSDK.getInstance().onImageProcessingAndFaceMatchingRequestComplete(responseFields,
                                    ResponseStatusCode.getResponse(ResponseStatusCode.SOME_ERROR_OCCURRED));
                        } else {
                            ImageProcessingSDK.getInstance().onImageProcessingAndFaceMatchingRequestComplete(responseFields,
                                    ResponseStatusCode.getResponse(AppConstants2.serverResponseStatusCode));
                        }
                    } else {
                        ImageProcessingSDK.getInstance().onImageProcessingAndFaceMatchingRequestComplete(responseFields,
                                ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                    }
                }
            });
        }
        finish();
    }

    /**
     * Elements are concatenated in a fixed order. Only loginId and password are XML-escaped;
     * images, codes and helper fragments are inserted as they are.
     */
    protected String buildRequestXml(String loginId, String applicationCode, String password, String merchantId, String productId, String productName, String templateIds, String addtnlDataJson, boolean finalSubmit) {
        String idcntry = countryId;
        String idstate = stateId;
        String idtype = idType;
        String imgFront = "", imgBack = "";
        // Front and back images are sent only when their type key is in SessionContext.imageTypes.
        // Otherwise the matching element is written empty.
        if (SessionContext.imageTypes != null && !SessionContext.imageTypes.isEmpty()) {
            if (SessionContext.imageTypes.containsKey(ImageType.FRONT.toString())) {
                imgFront = SessionData.getFrontImageDecrypted();
            }
            if (SessionContext.imageTypes.containsKey(ImageType.BACK.toString())) {
                imgBack = SessionData.getBackImageDecrypted();
            }
        }

        // The photo used for face matching is the decrypted front image. It is fetched here
        // whether or not FRONT is listed in imageTypes.
        String imgMatchCustomerPhoto = SessionData.getFrontImageDecrypted();
        String imgLiveCustomerPhoto = "";
        // The live photo is chosen by faceImageType: the processed face, the oval face, or, for
        // any other value, the plain face image.
        if (faceImageType.equals(FaceImageType.PROCESSED_FACE.getFaceImageType())) {
            imgLiveCustomerPhoto = SessionData.getProcessedFaceDecrypted();
        } else if (faceImageType.equals(FaceImageType.OVAL_FACE.getFaceImageType())) {
            imgLiveCustomerPhoto = SessionData.getOvalFaceDecrypted();
        } else {
            imgLiveCustomerPhoto = SessionData.getFaceImageDecrypted();
        }

        String additionalDataXml = DeviceUtils.buildAdditionalDataXml(addtnlDataJson, loginId, merchantId, this);
        String launchRequestXml = DeviceUtils.getLaunchRequestXml();

        // Service_ID is read only from a non-empty additional-data string. Invalid JSON is printed
        // and leaves serviceId as empty text, which matches no entry in validServiceIds.
        JSONObject jObj = null;
        String serviceId = "";
        if (!StringUtils2.isEmpty(addtnlDataJson)) {
            try {
                jObj = new JSONObject(addtnlDataJson);
                if (jObj.has("Service_ID")) {
                    serviceId = jObj.getString("Service_ID");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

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
        // productName is used as the enclosing element name, opened here and closed after the
        // launch XML, so it must be valid as an XML tag name.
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

        // This block pairs the live capture with the front image so the reply can report a
        // face-to-face match. The auto-capture flag is taken from
        // SessionData.getProcessingConfig().
        xmlBldr.append("<Customer_Photo_Processing>");
        xmlBldr.append("<Live_Customer_Photo>" + imgLiveCustomerPhoto + "</Live_Customer_Photo>");
        xmlBldr.append("<Customer_Photo_for_Face_Matching>" + imgMatchCustomerPhoto + "</Customer_Photo_for_Face_Matching>");
        xmlBldr.append("<Is_Auto_Capture>" + SessionData.getProcessingConfig() + "</Is_Auto_Capture>");
        xmlBldr.append("</Customer_Photo_Processing>");

        xmlBldr.append(BarcodeScannerActivity.buildBarcodeXml());

        xmlBldr.append("<Employee_Information>");
        xmlBldr.append(EmployeeCreateTask.toEmployeeXml(employeeDataJson));
        xmlBldr.append("</Employee_Information>");
        xmlBldr.append("<Additional_Data>");
        xmlBldr.append(additionalDataXml);
        xmlBldr.append("</Additional_Data>");
        xmlBldr.append(launchRequestXml);
        xmlBldr.append("</IDmission_Image_Processing>");
        xmlBldr.append("</" + productName + ">");
        // SearchName is chosen this way: a final submit with {"Service_ID":"50"} sends
        // IDS_FINAL_SUBMIT, a final submit with "20" or with no Service_ID sends
        // VALIDATE_IMAGE,FACE_TO_FACE_MATCH, and a non-final request always sends
        // VALIDATE_IMAGE,FACE_TO_FACE_MATCH together with the manual-online-call flag.
        if (finalSubmit) {
            xmlBldr.append("<Transition><Name>Draft</Name></Transition>");
            if (validServiceIds.contains(serviceId)) {
                xmlBldr.append("<SearchName>IDS_FINAL_SUBMIT</SearchName>");
            } else {
                xmlBldr.append("<SearchName>VALIDATE_IMAGE,FACE_TO_FACE_MATCH</SearchName>");
            }
        } else {
            xmlBldr.append("<IsManualOnlineCall>Y</IsManualOnlineCall>");
            xmlBldr.append("<SearchName>VALIDATE_IMAGE,FACE_TO_FACE_MATCH</SearchName>");
        }

        // Geolocation is attached only when both coordinates are non-empty and neither is 0, so
        // for example a latitude of "0" is left out, while "-0.4" is kept. Non-numeric text makes
        // parseFloat throw, which aborts the whole request in submitRequest's catch.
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
     * FaceMatchTask only moves submitRequest off the main thread. submitInBackground returns null
     * and onResultReceived is empty, so the callback and finish happen inside submitRequest.
     */
    class FaceMatchTask extends AsyncTask<String, Void, String> {

        public FaceMatchTask() {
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

        /**
         * AsyncTask calls this on its worker thread, and it delegates to submitInBackground so
         * that the whole request flow runs off the main thread.
         */
        @Override
        protected String doInBackground(String... params) {
            return submitInBackground(params);
        }
    }
}
