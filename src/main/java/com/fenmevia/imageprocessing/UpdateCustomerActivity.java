/*
 * Activity that reads login, product and request settings from its launch Intent, starts a
 * background task and finishes at once. The task builds a final-submit form-update XML that
 * includes a decrypted face image, posts it to the ID Server, records the call duration as a
 * Kinesis event and parses the reply. On the UI thread, the parsed responseMap and a status code
 * are then passed to the SDK's update-customer listener. faceImageType decides which image
 * buildUpdateRequestXml takes from SessionData, and buildPhotoXml wraps that image together with
 * the auto-capture setting.
 */
package com.fenmevia.imageprocessing;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.client.FaceImageType;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.KinesisFirehose;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.client.UpdateCustomerListener;
import com.fenmevia.core.AppConstants2;
import com.fenmevia.core.AppContextHolder;
import com.fenmevia.core.HttpRequester;
import com.fenmevia.core.Logger2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.core.XmlResponseParser;
import com.fenmevia.launch.GeoLocation;
import com.fenmevia.scanbarcode.BarcodeScannerActivity;
import com.fenmevia.graphics.DeviceUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UpdateCustomerActivity extends AppCompatActivity {
    /**
     * The fields are package-private and default to empty strings, with appId defaulting to -1, so
     * a missing Intent extra leaves the default in place.
     */
    String environment = "";
    String loginId     = "";
    String password    = "";
    String applicationCode = "";
    String idServerUrl = "";
    String templateIds = "";
    String merchantId  = "";
    String productId   = "";
    int appId          = -1;
    String additionalDataJson = "";
    String productName="";
    String faceImageType = "";

    /**
     * submitUpdate writes this map on the background thread, and the Runnable it posts reads it on
     * the UI thread. It stays empty when the request fails or the reply is empty.
     */
    Map<String, String> responseMap = new HashMap<String, String>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_customer);

        AppContextHolder.setActivity(this, true);

        // Each extra is read only when its key is present, so absent keys keep the field defaults.
        // A key that is present with a null value still overwrites the field with null.
        if(getIntent().hasExtra("Environment")){
            environment = getIntent().getStringExtra("Environment");
        }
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
        if(getIntent().hasExtra("TemplateIds")){
            templateIds = getIntent().getStringExtra("TemplateIds");
        }
        if(getIntent().hasExtra("IDServerUrl")){
            idServerUrl = getIntent().getStringExtra("IDServerUrl");
        }
        if(getIntent().hasExtra("additionalDataJSON")){
            additionalDataJson = getIntent().getStringExtra("additionalDataJSON");
        }
        if(getIntent().hasExtra("faceImageType")){
            faceImageType = getIntent().getStringExtra("faceImageType");
        }
        // The task keeps running after finish() here, and submitUpdate calls finish() again once
        // the result is posted. The activity therefore only hosts the background call.
        new UpdateCustomerTask().execute();
        finish();
    }

    /**
     * Non-static inner task, so it calls submitUpdate on the enclosing activity and holds a
     * reference to it while it runs.
     */
    class UpdateCustomerTask extends AsyncTask<String, Void, String> {

        public UpdateCustomerTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // submitUpdate reports its own result through the SDK listener, so null is returned
            // and handleResult only calls the base onPostExecute.
            submitUpdate();
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            handleResult(result);
        }

        protected void handleResult(String result){
            super.onPostExecute(result);

        }
    }

    public void submitUpdate(){
        try {
            // The start time is taken before the XML is built, so the recorded duration covers
            // both building the request and the network post.
            long startTime= System.currentTimeMillis();

            // An exception from the builder, such as an invalid product name, skips the post and
            // the Kinesis record and leaves responseMap empty.
            String xmlFormat = buildUpdateRequestXml(this.loginId, this.applicationCode, this.password, this.merchantId
                    , this.productId, AppConstants2.basePath+ File.separator+environment
                    ,this.additionalDataJson,this.productName);

            // the password is masked before the request is logged
            StringUtils2.log("completeOperationTaskOnServer Request XML",
                    xmlFormat.replace("<Password>" + xmlText(this.password) + "</Password>", "<Password>****</Password>"));
            HttpRequester httpRequester = new HttpRequester(false);

            Logger2.log("CompleteOperation postData Called");
            String formTransformedXMLStr  = httpRequester.postXml(xmlFormat, this.idServerUrl);

            long endTime = System.currentTimeMillis();

            long duration = endTime-startTime;
            // Recorded after every post that returns, even one with an empty reply. The duration
            // is in milliseconds as a string: a start of 1000 and an end of 1850 records "850".
            // The timestamp is a fresh currentTimeMillis, taken after endTime.
            JSONObject KinesisRecords=KinesisFirehose.getEventRecordJson(SessionContext.getOrCreateSessionId(),"","ONLINE_CALL"
                    ,""
                    ,"Customer Update",String.valueOf(duration), DeviceUtils.formatTimestamp(System.currentTimeMillis()));

            KinesisFirehose kinesisFirehose = KinesisFirehose.getInstance(this);
            kinesisFirehose.saveKinesisRecords(this,KinesisRecords);

            // Only a non-empty reply is parsed into the map.
            if(!StringUtils2.isEmpty(formTransformedXMLStr)) {
                responseMap= XmlResponseParser.convertTransformedXMLToMap(formTransformedXMLStr);
            }
        }catch (Exception exception) {
            // Exceptions are printed and swallowed, so the listener below is still notified.
            exception.printStackTrace();
        }
        // The listener call is moved onto the UI thread because submitUpdate runs in
        // doInBackground.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any non-empty parsed map is reported as SUCCESS, whatever the body says. An
                // empty map reports AppConstants2.serverResponseStatusCode when it is set, otherwise
                // SOME_ERROR_OCCURRED.
                if(responseMap.isEmpty()){
                    if(AppConstants2.serverResponseStatusCode==null) {
                        // Uses the SDK's image-processing listener when one is set. Otherwise it
                        // casts the general SDK listener to UpdateCustomerListener. The same
                        // choice repeats in each branch.
                        if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance()
                                .getImageProcessingResponseListener() != null)
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener()
                                    .onUpdateCustomerFinished(responseMap, ResponseStatusCode.getResponse(ResponseStatusCode.SOME_ERROR_OCCURRED));
                        else
                            ((UpdateCustomerListener)ImageProcessingSDK.getInstance().getSDKResponseListener())
                                    .onUpdateCustomerFinished(responseMap, ResponseStatusCode.getResponse(ResponseStatusCode.SOME_ERROR_OCCURRED));
                    }else{
                        if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance()
                                .getImageProcessingResponseListener() != null)
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener()
                                    .onUpdateCustomerFinished(responseMap, ResponseStatusCode.getResponse(AppConstants2.serverResponseStatusCode));
                        else
                            ((UpdateCustomerListener)ImageProcessingSDK.getInstance().getSDKResponseListener())
                                    .onUpdateCustomerFinished(responseMap, ResponseStatusCode.getResponse(AppConstants2.serverResponseStatusCode));
                    }
                }else {
                    if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance()
                            .getImageProcessingResponseListener() != null)
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener()
                                .onUpdateCustomerFinished(responseMap, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                    else
                        ((UpdateCustomerListener)ImageProcessingSDK.getInstance().getSDKResponseListener())
                                .onUpdateCustomerFinished(responseMap, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                }
            }
        });
        finish();
    }


    /**
     * Builds the customer update request XML sent to the ID Server.
     */

    protected String buildUpdateRequestXml(String loginId, String applicationCodeLocal, String password, String merchantId,
                                           String productId,String environmentPath,String additionalJSON,String productNameStr) {


        String imageProcessedStr="";

        // PROCESSED_FACE and OVAL_FACE each select their own decrypted image. Any other value,
        // including the default empty string, falls back to the plain face image.
        if(faceImageType.equals(FaceImageType.PROCESSED_FACE.getFaceImageType()))
            imageProcessedStr=SessionData.getProcessedFaceDecrypted();
        else if(faceImageType.equals(FaceImageType.OVAL_FACE.getFaceImageType()))
            imageProcessedStr=SessionData.getOvalFaceDecrypted();
        else
            imageProcessedStr=SessionData.getFaceImageDecrypted();

        String readJason="";
        // An empty additional-data JSON skips DeviceUtils, so the Additional_Data element is
        // written empty.
        if(!StringUtils2.isEmpty(additionalJSON)) {
            readJason= DeviceUtils.buildAdditionalDataXml(additionalJSON,loginId,merchantId,this);
        }
        String devicedetails=DeviceUtils.buildDeviceDetailsXml();
        StringBuilder xmlStringBuilder = new StringBuilder();
        xmlStringBuilder.append("<ThirdPartyFormUpdateRQ>");
        xmlStringBuilder.append("<Security_Data>");
        xmlStringBuilder.append("<Unique_Data>");
        xmlStringBuilder.append("<Login_Data>");
        // The start time is embedded as an XML comment inside Login_Data rather than as an
        // element, and it is not escaped.
        xmlStringBuilder.append("<!-- " + HttpRequester.getStartTime() + " -->");
        xmlStringBuilder.append("<Login_Id>" + xmlText(loginId) + "</Login_Id>");
        xmlStringBuilder.append("<Application_Code>" + xmlText(applicationCodeLocal) + "</Application_Code>");
        xmlStringBuilder.append("</Login_Data>");
        xmlStringBuilder.append("</Unique_Data>");
        xmlStringBuilder.append("<Password>" + xmlText(password) + "</Password>");
        xmlStringBuilder.append("<Merchant_Id>" + xmlText(merchantId) + "</Merchant_Id>");
        xmlStringBuilder.append(GenerateTokenTask.buildAuthTokenXml());
        xmlStringBuilder.append("</Security_Data>");
        xmlStringBuilder.append("<FormDetails>");
        xmlStringBuilder.append("<FormKey>" +SessionContext.getOrCreateSessionId()+ "</FormKey>");
        xmlStringBuilder.append("<ProductId>" + xmlText(productId) + "</ProductId>");

        // The product name becomes an element name, so xmlName validates it and throws on an
        // invalid name before any post.
        String productTag = xmlName(productNameStr);
        xmlStringBuilder.append("<" + productTag + ">");
        xmlStringBuilder.append("<IDmission_Image_Processing>");
        xmlStringBuilder.append(ImageProcessingSDK.getCaptureSignatureNode());

        xmlStringBuilder.append(BarcodeScannerActivity.buildBarcodeXml());

        // Inside IDmission_Image_Processing the order is signature, barcode, Additional_Data,
        // device details, then the photo block. The photo block is empty when no image was found.
        xmlStringBuilder.append("<Additional_Data>");

        xmlStringBuilder.append(readJason);
        xmlStringBuilder.append("</Additional_Data>");
        xmlStringBuilder.append(devicedetails);
        xmlStringBuilder.append(buildPhotoXml(imageProcessedStr));

        xmlStringBuilder.append("</IDmission_Image_Processing>");
        xmlStringBuilder.append("</" + productTag + ">");

        // Unlike the draft requests, no Transition element is written here, only the
        // IDS_FINAL_SUBMIT search name.
        xmlStringBuilder.append("<SearchName>IDS_FINAL_SUBMIT</SearchName>");

        // A coordinate equal to 0 drops the whole block, while for example "0.7" is kept. The
        // block is also dropped if either coordinate is empty. A value that is not a number
        // throws NumberFormatException. Coordinates are appended without xmlText.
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
     * String.valueOf turns null into the text "null", and htmlEncode escapes markup, for example
     * "a&b" becomes "a&amp;b". The password mask in submitUpdate depends on this same encoding.
     */
    private static String xmlText(String value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    /**
     * The first character must be a letter, '_' or ':'. Later characters may also be digits, '-'
     * or '.'. So "Form_1" passes, while "1Form" or "Form 1" throws IllegalArgumentException.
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
     * Returns an empty string for empty image data, so callers can append the result
     * unconditionally. The image data and the processing config are inserted without xmlText
     * escaping.
     */
    public static String buildPhotoXml(String imageData) {
        StringBuilder sb=new StringBuilder();
        if (!StringUtils2.isEmpty(imageData)) {
            sb.append("<Customer_Photo_Processing>");
            sb.append("<Live_Customer_Photo>" + imageData + "</Live_Customer_Photo>");
            sb.append("<Is_Auto_Capture>" + SessionData.getProcessingConfig() + "</Is_Auto_Capture>");
            sb.append("</Customer_Photo_Processing>");
        }
        return sb.toString();
    }
}
