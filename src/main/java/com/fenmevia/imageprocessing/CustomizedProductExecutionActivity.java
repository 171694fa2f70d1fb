/*
 * Sends a customized-product request and reports the parsed result to ImageProcessingSDK. onCreate
 * copies credentials, product identifiers, JSON payloads and flags from intent extras, starts
 * CustomizedProductTask and then finishes the activity. In the background, submitCustomizedProduct
 * builds the XML with buildCustomProductRequest and posts it to serverUrl. It then records a
 * latency event through KinesisFirehose and parses the response into resultMap. A UI-thread
 * runnable turns that map into a status for onExecuteCustomProductRequestComplete.
 * getCustomProductExecutionXML turns the product-definition JSON into one element per section.
 */
package com.fenmevia.imageprocessing;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.KinesisFirehose;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.core.AppConstants2;
import com.fenmevia.core.AppContextHolder;
import com.fenmevia.core.HttpRequester;
import com.fenmevia.core.Logger2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.core.XmlResponseParser;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.launch.GeoLocation;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class CustomizedProductExecutionActivity extends AppCompatActivity {

    /**
     * All of these default to empty strings, so absent extras produce empty values in the built
     * XML.
     */
    private String loginId = "", password = "", applicationCode = "", serverUrl = "",merchantId = "",productId = "",
            productName ="",additionalDataJSON="",employeeDataJSON="",productDefinitionJSON="";

    /**
     * Chooses between a Draft transition and a manual online-call flag in the request; it defaults
     * to false when the extra is absent.
     */
    private boolean finalSubmit = false;
    private boolean clearFormKey = true;
    private int appId = -1;
    /**
     * Filled on the background thread and read in the UI runnable. It stays empty on any failure
     * before parsing completes.
     */
    private Map<String, String> resultMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Registers this activity with AppContextHolder before the extras are read.
        AppContextHolder.setActivity(CustomizedProductExecutionActivity.this, true);

        if (getIntent().hasExtra("loginId")) {
            this.loginId = getIntent().getStringExtra("loginId");
        }

        if (getIntent().hasExtra("password")) {
            this.password = getIntent().getStringExtra("password");
        }

        if (getIntent().hasExtra("applicationCode")) {
            this.applicationCode = getIntent().getStringExtra("applicationCode");
        }

        if (getIntent().hasExtra("applicationCode")) {
            this.appId = getIntent().getIntExtra("appid", -1);
        }

        if (getIntent().hasExtra("merchantId")) {
            this.merchantId = getIntent().getStringExtra("merchantId");
        }

        if (getIntent().hasExtra("productId")) {
            this.productId = getIntent().getStringExtra("productId");
        }

        if (getIntent().hasExtra("productName")) {
            this.productName = getIntent().getStringExtra("productName");
        }

        if (getIntent().hasExtra("IDServerUrl")) {
            this.serverUrl = getIntent().getStringExtra("IDServerUrl");
        }

        if (getIntent().hasExtra("additionalDataJSON")) {
            this.additionalDataJSON = getIntent().getStringExtra("additionalDataJSON");
        }

        if (getIntent().hasExtra("final_submit")) {
            this.finalSubmit = getIntent().getBooleanExtra("final_submit", this.finalSubmit);
        }

        if (getIntent().hasExtra("clear_form_key")) {
            this.clearFormKey = getIntent().getBooleanExtra("clear_form_key", this.clearFormKey);
        }

        if (getIntent().hasExtra("employeeDataJSON")) {
            this.employeeDataJSON = getIntent().getStringExtra("employeeDataJSON");
        }

        if (getIntent().hasExtra("productDefinitionJSON")) {
            this.productDefinitionJSON = getIntent().getStringExtra("productDefinitionJSON");
        }


        // The task keeps running after finish(), and its runOnUiThread callback is still posted
        // when the request returns.
        new CustomizedProductTask().execute();
        finish();
    }

    /**
     * Runs from CustomizedProductTask.doInBackground. Any exception is caught and printed, so
     * control always reaches the SDK callback step.
     */
    private void submitCustomizedProduct() {
        try {
            // Timing starts before the request is built, so the latency includes XML building as
            // well as the network round trip.
            long start =  System.currentTimeMillis();

            String request = buildCustomProductRequest(loginId,
                    applicationCode,
                    password,
                    merchantId,
                    productId,
                    productName,
                    additionalDataJSON,
                    employeeDataJSON,
                    productDefinitionJSON,
                    finalSubmit);

            HttpRequester requester = new HttpRequester(true);
            Logger2.log("CustomizedProductExecutionActivity postData Called");
            String response = requester.postXml(request, serverUrl);
            Logger2.log("CustomizedProductExecutionActivity postData Callback");

            long end =  System.currentTimeMillis();
            // For example, a start of 1000 ms and an end of 3450 ms give a latency of "2450" in
            // the event record.
            long latency = end-start;

            //push event to kinesis

            JSONObject jsonObject = KinesisFirehose.getEventRecordJson(SessionContext.getOrCreateSessionId(), "", "ONLINE_CALL",
                    "", "ID Validation and Face Match(Customize)", String.valueOf(latency), DeviceUtils.formatDateTime(System.currentTimeMillis()));
            // The event is saved before the response is parsed, so it is recorded even when the
            // response is empty. If postXml throws, no event is saved.
            KinesisFirehose.getInstance(this).saveKinesisRecords(this, jsonObject);


            // Only a non-empty response is parsed; otherwise resultMap stays empty and an error
            // status is reported.
            if(!StringUtils2.isEmpty(response)) {
                resultMap = XmlResponseParser.convertTransformedXMLToMap(response);
            }
            Logger2.log("CustomizedProductExecutionActivity postData convertTransformedXMLToMap completed");
        } catch (Exception e) {
            e.printStackTrace();

        }

        // With no SDK instance, nothing is reported and the activity only finishes.
        if(ImageProcessingSDK.getInstance()!=null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An empty map reports the stored server status, or SOME_ERROR_OCCURRED when
                    // none is stored. Any parsed entries report SUCCESS. Unlike the
                    // complete-operation flow, the session id is not reset here.
                    if(resultMap.isEmpty()){
                        if(AppConstants2.serverResponseStatusCode==null)
                            ImageProcessingSDK.getInstance().onExecuteCustomProductRequestComplete(resultMap, ResponseStatusCode.getResponse(ResponseStatusCode.SOME_ERROR_OCCURRED));
                        else
                            ImageProcessingSDK.getInstance().onExecuteCustomProductRequestComplete(resultMap, ResponseStatusCode.getResponse(AppConstants2.serverResponseStatusCode));
                    }
                    else{
                        ImageProcessingSDK.getInstance().onExecuteCustomProductRequestComplete(resultMap, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                    }
                }
            });
        }
        finish();
    }

    /**
     * Wraps the employee, additional-data and section fragments in an element named after
     * productName, inside FormDetails, next to the session form key and the product id.
     */
    protected String buildCustomProductRequest(String username,
                                               String authCode,
                                               String password,
                                               String merchantId,
                                               String productId,
                                               String productName,
                                               String additionalDataJSON,
                                               String employeeDataJSON,
                                               String productDefinitionJSON,
                                               boolean isFinalSubmit) {
        // The JSON fragments are converted before the StringBuilder starts, and each result is
        // later placed inside its own wrapper element.
        String additionalDataXml = DeviceUtils.buildAdditionalDataXml(additionalDataJSON, username, merchantId, CustomizedProductExecutionActivity.this, productDefinitionJSON);
        String employeeXml = DeviceUtils.buildEmployeeProductNode(employeeDataJSON, productDefinitionJSON);
        // Holds the remaining definition sections; Additional_Data and Employee_Information are
        // built separately above.
        String productSectionsXml = getCustomProductExecutionXML(productDefinitionJSON);

        StringBuilder sb = new StringBuilder();
        sb.append("<ThirdPartyFormUpdateRQ>");
        sb.append("<Security_Data>");
        sb.append("<Unique_Data>");
        sb.append("<Login_Data>");
        sb.append("<Login_Id>" + DeviceUtils.toXmlValue(username) + "</Login_Id>");
        sb.append("<Application_Code>" + DeviceUtils.toXmlValue(authCode) + "</Application_Code>");
        sb.append("</Login_Data>");
        sb.append("</Unique_Data>");
        sb.append("<Password>" + DeviceUtils.toXmlValue(password) + "</Password>");
        sb.append("<Merchant_Id>" + DeviceUtils.toXmlValue(merchantId) + "</Merchant_Id>");
        // Adds the same auth-token fragment used by the complete-operation request.
        sb.append(GenerateTokenTask.buildAuthTokenXml());
        sb.append("</Security_Data>");

        sb.append("<FormDetails>");
        sb.append("<FormKey>" + SessionContext.getOrCreateSessionId() + "</FormKey>");
        sb.append("<ProductId>" + DeviceUtils.toXmlValue(productId) + "</ProductId>");
        // productName is used as the element name exactly as given, with no toXmlValue call, so it
        // must be a valid XML name.
        sb.append("<" + productName + ">");
        sb.append("<IDmission_Image_Processing>");
        sb.append("<Employee_Information>");
        sb.append(employeeXml);
        sb.append("</Employee_Information>");
        sb.append("<Additional_Data>");
        sb.append(additionalDataXml);
        sb.append("</Additional_Data>");
        sb.append(productSectionsXml);
        sb.append("</IDmission_Image_Processing>");
        sb.append("</" + productName + ">");

        // true adds a Transition named Draft; false adds IsManualOnlineCall set to Y. Exactly one
        // of the two is always written.
        if(isFinalSubmit){
            sb.append( "<Transition><Name>Draft</Name></Transition>");
        }else{
            sb.append( "<IsManualOnlineCall>Y</IsManualOnlineCall>");
        }

        sb.append("<SearchName>IDS_FINAL_SUBMIT</SearchName>");

        if(!StringUtils2.isEmpty(GeoLocation.getLatitude()) && !StringUtils2.isEmpty(GeoLocation.getLongitude())) {
            // Both coordinates must parse to nonzero floats. For example, "0" for latitude drops
            // the whole GeoLocationDetail block, and non-numeric text throws.
            if(Float.parseFloat(GeoLocation.getLatitude())!=0 && Float.parseFloat(GeoLocation.getLongitude())!=0 ) {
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

    // One element per product definition section (except Additional_Data and Employee_Information), holding its fields.
    public static String getCustomProductExecutionXML(String productDefinitionJSON) {
        StringBuilder sb = new StringBuilder();
        // Null or empty input returns an empty string without parsing.
        if (!StringUtils2.isEmpty(productDefinitionJSON)) {
            try {
                JSONObject productDefinition = new JSONObject(productDefinitionJSON);
                if (productDefinition.length() > 0) {
                    Iterator<String> sectionKeys = productDefinition.keys();
                    while (sectionKeys.hasNext()) {
                        String section = sectionKeys.next();
                        // These two sections are skipped because buildCustomProductRequest already
                        // emits them in their own wrappers.
                        if (!section.equals("Additional_Data") && !section.equals("Employee_Information")) {
                            // Section values that are not JSON objects give null and are skipped.
                            JSONObject fields = productDefinition.optJSONObject(section);
                            if (fields != null) {
                                Iterator<String> fieldKeys = fields.keys();
                                StringBuilder sectionXml = new StringBuilder();
                                while (fieldKeys.hasNext()) {
                                    String field = fieldKeys.next();
                                    // Field names become element names as they are, and only the
                                    // values are escaped. For example, {"Doc":{"No":"A1"}} yields
                                    // "<Doc><No>A1</No></Doc>".
                                    sectionXml.append("<" + field + ">" + DeviceUtils.toXmlValue(fields.optString(field)) + "</"
                                            + field + ">");
                                }
                                sb.append("<" + section + ">" + sectionXml.toString() + "</" + section + ">");
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // A parse or iteration error is only logged, so the sections appended before it
                // are still returned.
                Log.e("SDK", "getCustomProductExecutionXML custom product exc: " + e);
            }
        }
        return sb.toString();
    }

    /**
     * Only doInBackground is overridden; it runs the submission and always returns null.
     */
    class CustomizedProductTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {

            submitCustomizedProduct();

            return null;
        }
    }
}
