/*
 * Activity that reads login, product, biometric and additional-data settings from its launch
 * Intent, runs a background task and finishes at once. The task builds a verification form-update
 * XML containing the plain decrypted face image, posts it to the ID Server, records the call
 * duration as a Kinesis event and parses the reply into responseMap. It then reports the map with
 * a status code to ImageProcessingSDK.onCustomerVerificationRequestComplete on the UI thread. The
 * SearchName sent depends on whether the additional-data JSON carries a Service_ID equal to
 * verifyServiceId.
 */
package com.fenmevia.imageprocessing;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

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
import com.fenmevia.launch.GeoLocation;
import com.fenmevia.scanbarcode.BarcodeScannerActivity;
import com.fenmevia.graphics.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyCustomerActivity extends AppCompatActivity {


    private String loginId = "";
    private String password = "";
    private String applicationCode = "";
    private String idServerUrl = "";
    private String merchantId = "";
    private String productId = "";
    private String productName="";
    private String biometricType = "";
    private String additionalDataJson = "";
    private int appId = -1;

    /**
     * Filled on the background thread and read by the Runnable posted to the UI thread. It stays
     * empty on any exception or an empty reply.
     */
    private Map<String, String> responseMap = new HashMap<String, String>();
    /**
     * Compared case-insensitively with the Service_ID from the additional-data JSON. A match
     * selects IDS_FINAL_SUBMIT; any other value, or no Service_ID, selects the
     * SearchCustomer,VerifyCustomer search.
     */
    private String verifyServiceId = "105";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppContextHolder.setActivity(this, true);
        setContentView(R.layout.activity_face_matching);
        // Each extra is read only when its key is present, so a missing key leaves the
        // empty-string default.
        if(getIntent().hasExtra("loginId")){
            loginId = getIntent().getStringExtra("loginId");
        }
        if(getIntent().hasExtra("password")){
            password = getIntent().getStringExtra("password");
        }
        if(getIntent().hasExtra("applicationCode")){
            applicationCode = getIntent().getStringExtra("applicationCode");
        }
        if(getIntent().hasExtra("applicationCode")){
            appId = getIntent().getIntExtra("appid", -1);
        }
        if(getIntent().hasExtra("merchantId")){
            merchantId = getIntent().getStringExtra("merchantId");
        }
        if(getIntent().hasExtra("productId")){
            productId = getIntent().getStringExtra("productId");
        }
        if(getIntent().hasExtra("productName")){
            productName = getIntent().getStringExtra("productName");
        }
        if(getIntent().hasExtra("IDServerUrl")){
            idServerUrl = getIntent().getStringExtra("IDServerUrl");
        }
        if(getIntent().hasExtra("additionalDataJSON")){
            additionalDataJson = getIntent().getStringExtra("additionalDataJSON");
        }
        if(getIntent().hasExtra("biometricType")){
            biometricType= getIntent().getStringExtra("biometricType");
        }

        // The task keeps running after finish() here, and submitVerification calls finish() again
        // after posting its result.
        new VerifyCustomerTask().execute();
        finish();

    }

    class VerifyCustomerTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            submitVerification();
            return null;
        }

        /**
         * Left empty because submitVerification delivers the result itself.
         */
        @Override
        protected void onPostExecute(String result) {
        }
    }

    public void submitVerification(){
        // Always the plain decrypted face image here; there is no faceImageType choice as in
        // UpdateCustomerActivity.
        String faceXmlStr = SessionData.getFaceImageDecrypted();
        try {
            long startTime = System.currentTimeMillis();
            // Unlike the update and bank-statement requests, this request XML is not logged.
            String xmlFormat = buildVerificationRequestXml(this.loginId, this.applicationCode,this.password, this.merchantId, this.productId, this.productName, this.biometricType,faceXmlStr,this.additionalDataJson);

            HttpRequester httpRequester = new HttpRequester(false);

            Logger2.log("VerifyCustomerActivity postData Called");
            String formTransformedXMLStr = httpRequester.postXml(xmlFormat, this.idServerUrl);
            Logger2.log("VerifyCustomerActivity postData Callback");

            long endTime = System.currentTimeMillis();

            long duration = endTime - startTime;
            // Duration is endTime minus startTime in milliseconds, sent as a string under the
            // "Customer Verification" label.
            JSONObject KinesisRecords = KinesisFirehose.getEventRecordJson(SessionContext.getOrCreateSessionId(), "", "ONLINE_CALL"
                    , ""
                    , "Customer Verification", String.valueOf(duration), DeviceUtils.formatTimestamp(System.currentTimeMillis()));

            KinesisFirehose kinesisFirehose = KinesisFirehose.getInstance(this);
            kinesisFirehose.saveKinesisRecords(this, KinesisRecords);

            // Only a non-empty reply is parsed. Exceptions are printed and swallowed, so reporting
            // below still happens.
            if (!StringUtils2.isEmpty(formTransformedXMLStr)) {
                responseMap = XmlResponseParser.convertTransformedXMLToMap(formTransformedXMLStr);
            }
            Logger2.log("VerifyCustomerActivity postData convertTransformedXMLToMap completed");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // When there is no SDK instance, no result is reported at all, but finish() still runs.
        if (ImageProcessingSDK.getInstance() != null){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A non-empty map means SUCCESS. An empty one means AppConstants2.serverResponseStatusCode
                    // when set, otherwise SOME_ERROR_OCCURRED.
                    if (responseMap.isEmpty()) {
                        if (AppConstants2.serverResponseStatusCode == null) {

                            ImageProcessingSDK.getInstance().onCustomerVerificationRequestComplete(responseMap, ResponseStatusCode.getResponse(ResponseStatusCode.SOME_ERROR_OCCURRED));
                        } else {
                            ImageProcessingSDK.getInstance().onCustomerVerificationRequestComplete(responseMap, ResponseStatusCode.getResponse(AppConstants2.serverResponseStatusCode));
                        }
                    } else {
                        ImageProcessingSDK.getInstance().onCustomerVerificationRequestComplete(responseMap, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                    }
                }
            });}
        finish();
    }

    /** Builds the customer verification request XML sent to the ID Server.
     */
    protected String buildVerificationRequestXml(String loginId,String applicationCode, String password,String merchantId,String productId,String productNameStr,
                                           String biometricType,String faceImageStr,String additionalDataJson) {

        // Built even for an empty JSON, whereas UpdateCustomerActivity skips this call in that
        // case.
        String readJason = DeviceUtils.buildAdditionalDataXml(additionalDataJson,loginId,merchantId,this);
        String devicedetails = DeviceUtils.buildVerificationDeviceDetailsXml();
        String customerSearchId="";
        // Service_ID is read only from a non-empty JSON. A parse failure is printed and leaves
        // customerSearchId empty, which selects the SearchCustomer,VerifyCustomer search.
        if (!StringUtils2.isEmpty(additionalDataJson)) {
            try {
                JSONObject jsonObj = new JSONObject(additionalDataJson);
                if (jsonObj.has("Service_ID")) {
                    customerSearchId = jsonObj.getString("Service_ID");
                }
            }catch(JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }

        StringBuilder xmlStringBuilder = new StringBuilder();
        xmlStringBuilder.append("<ThirdPartyFormUpdateRQ>");
        xmlStringBuilder.append("<Security_Data>");
        xmlStringBuilder.append("<Unique_Data>");
        xmlStringBuilder.append("<Login_Data>");
        xmlStringBuilder.append("<Login_Id>" +xmlText(loginId)+ "</Login_Id>");
        xmlStringBuilder.append("<Application_Code>" + xmlText(applicationCode) + "</Application_Code>");
        xmlStringBuilder.append("</Login_Data>");
        xmlStringBuilder.append("</Unique_Data>");
        xmlStringBuilder.append("<Password>"+xmlText(password)+"</Password>");
        xmlStringBuilder.append("<Merchant_Id>"+xmlText(merchantId)+"</Merchant_Id>");
        xmlStringBuilder.append(GenerateTokenTask.buildAuthTokenXml());
        xmlStringBuilder.append("</Security_Data>");

        xmlStringBuilder.append("<FormDetails>");
        xmlStringBuilder.append("<FormKey>" + SessionContext.getOrCreateSessionId() + "</FormKey>");
        xmlStringBuilder.append("<ProductId>"+xmlText(productId)+"</ProductId>");

        // The product name is used as an element name, so xmlName validates it and an invalid name
        // throws before any post.
        String productTag = xmlName(productNameStr);
        xmlStringBuilder.append("<"+productTag+">");
        xmlStringBuilder.append("<IDmission_Image_Processing>");
        xmlStringBuilder.append(ImageProcessingSDK.getCaptureSignatureNode());

        xmlStringBuilder.append(BarcodeScannerActivity.buildBarcodeXml());
        // Here the photo block comes before Additional_Data, whereas the update request puts it
        // after the device details.
        xmlStringBuilder.append(buildPhotoXml(faceImageStr));

        xmlStringBuilder.append("<Additional_Data>");

        xmlStringBuilder.append(readJason);

        xmlStringBuilder.append("</Additional_Data>");
        xmlStringBuilder.append(devicedetails);
        xmlStringBuilder.append("</IDmission_Image_Processing>");
        xmlStringBuilder.append("</" + productTag + ">");


        // The Draft transition is sent in both search-name branches below.
        xmlStringBuilder.append("<Transition><Name>Draft</Name></Transition>");



        // For example {"Service_ID":"105"} sends IDS_FINAL_SUBMIT, while {"Service_ID":"200"} or a
        // missing key sends SearchCustomer,VerifyCustomer.
        if (customerSearchId.equalsIgnoreCase(verifyServiceId)) {
            xmlStringBuilder.append("<SearchName>IDS_FINAL_SUBMIT</SearchName>");
        } else {
            xmlStringBuilder.append("<SearchName>SearchCustomer,VerifyCustomer</SearchName>");
        }
        // A value of 0 omits the block, while for example 0.7 is kept. A value that is not a
        // number throws.
        if (!StringUtils2.isEmpty(GeoLocation.getLatitude()) && !StringUtils2.isEmpty(GeoLocation.getLongitude()) && Float.parseFloat((GeoLocation.getLatitude())) != 0
                && Float.parseFloat(GeoLocation.getLongitude()) != 0) {
            xmlStringBuilder.append("<GeoLocationDetail>");
            xmlStringBuilder.append("<Latitude>" + GeoLocation.getLatitude() + "</Latitude>");
            xmlStringBuilder.append("<Longitude>" + GeoLocation.getLongitude() + "</Longitude>");
            xmlStringBuilder.append("</GeoLocationDetail>");
        }
        xmlStringBuilder.append("</FormDetails>");
        xmlStringBuilder.append("</ThirdPartyFormUpdateRQ>");

        return xmlStringBuilder.toString();
    }

    /**
     * A null value becomes the text "null" through String.valueOf. htmlEncode escapes markup
     * characters, so "a<b" is sent as "a&lt;b".
     */
    private static String xmlText(String value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    /**
     * The first character must be a letter, '_' or ':'. Later characters may also be digits, '-'
     * or '.'. For example "Verify_2" passes and "2Verify" throws IllegalArgumentException.
     */
    private static String xmlName(String name) {
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("Invalid product name");
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            boolean valid = Character.isLetter(c) || c == '_' || c == ':'
                    || (i > 0 && (Character.isDigit(c) || c == '-' || c == '.'));
            if (!valid) {
                throw new IllegalArgumentException("Invalid product name");
            }
        }
        return name;
    }

    /**
     * Instance method here, unlike the static one in UpdateCustomerActivity, but it gives the same
     * output: the photo block, or an empty string when there is no image. The image and config
     * values are not escaped.
     */
    public String buildPhotoXml(String imageData) {
        StringBuilder sb=new StringBuilder();
        if (!StringUtils2.isEmpty(imageData)) {
            sb.append("<Customer_Photo_Processing>");
            sb.append("<Live_Customer_Photo>" + imageData + "</Live_Customer_Photo>");
            sb.append("<Is_Auto_Capture>"+SessionData.getProcessingConfig()+"</Is_Auto_Capture>");
            sb.append("</Customer_Photo_Processing>");
        }else
            sb.append("");
        return sb.toString();
    }

}
