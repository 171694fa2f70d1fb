/*
 * Builds a Verify_OTP XML request from the credentials, the form data and the received code, then
 * posts it to the service URL on a background thread. It records the call's duration as an event
 * record and hands the parsed reply to whichever SDK listener is registered. onPreExecute fetches
 * the session id first. doInBackground then runs verifyOtp, which calls buildVerifyOtpRequest and
 * escapeXml and finally posts one runnable to the UI thread. The outcome is shared through the
 * result field: a non-empty parsed map is reported as SUCCESS, while an empty one takes its status
 * from the static AppConstants2.serverResponseStatusCode, or SOME_ERROR_OCCURRED when that is
 * null.
 */
package com.fenmevia.imageprocessing;

import android.app.Activity;
import android.os.AsyncTask;

import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.core.AppConstants2;
import com.fenmevia.core.HttpRequester;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.core.XmlResponseParser;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.KinesisFirehose;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.client.VerifyOTPListener;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.launch.GeoLocation;
import com.fenmevia.scanbarcode.BarcodeScannerActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Sends the OTP verification request and reports the result to the SDK listener.
 */
public class VerifyOtpTask extends AsyncTask<String, String, String> {

    /**
     * Passed to DeviceUtils.getAdditionalDataNode when the request is built. The constructor sets
     * all these fields once, and the background thread reads them.
     */
    private String apiKey = "";
    private String loginId = "";
    private String password = "";
    private String serviceUrl = "";
    private String merchantId = "";
    private String productId = "";
    private String otp = "";
    /**
     * Passed to the event store and to the additional data node, and used to post the listener
     * callback to the UI thread.
     */
    private Activity activity;
    private String formElementName = "";


    /**
     * Starts as an empty map and is replaced only when a non-empty response is parsed. An empty
     * reply, a failed call and an exception all leave it empty, and the UI runnable reads it to
     * choose between success and failure.
     */
    Map<String, String> result = new HashMap<String, String>();

    public VerifyOtpTask(Activity activity, String loginId, String password, String serviceUrl, String merchantId, String productId, String formElementName, String apiKey, String otp) {
        this.loginId = loginId;
        this.password = password;
        this.serviceUrl = serviceUrl;
        this.merchantId = merchantId;
        this.productId = productId;
        this.formElementName = formElementName;
        this.apiKey = apiKey;
        this.activity = activity;
        this.otp = otp;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before doInBackground. The background code calls the same method
        // again for the event record and for the request's FormKey.
        SessionContext.getOrCreateSessionId();
    }

    /**
     * Creating  Background thread
     */
    @Override
    protected String doInBackground(String... strings) {
        // Always returns null, because verifyOtp notifies the listeners itself rather than going
        // through onPostExecute.
        verifyOtp();
        return null;
    }

    private void verifyOtp() {
        String requestXml = "";
        String responseXml = "";
        try{

            // The timer starts before the request is built, so the elapsed time covers building,
            // logging and the post. For example, a start of 1000 and an end of 1350 put "350"
            // milliseconds into the event record.
            long onlineCallStartTime = System.currentTimeMillis();
            // build otp request xml and send to server
            requestXml = buildVerifyOtpRequest(loginId,AppConstants2.applicationCode,password,merchantId,productId,formElementName,otp);

            // the password is masked before the request is logged
            StringUtils2.log("Verify OTP Request XML", requestXml.replace("<Password>" + escapeXml(password) + "</Password>", "<Password>****</Password>"));
            responseXml  = new HttpRequester(true).postXml(requestXml, serviceUrl);
            StringUtils2.log("Verify OTP Response XML", responseXml);

            long onlineCallEndTime = System.currentTimeMillis();
            long onlineCallElapsedTime = onlineCallEndTime - onlineCallStartTime;

            // Parsing comes after this record is built and saved, so an exception here leaves
            // result empty and the listener gets a failure even if the server answered.
            JSONObject jsonObject = KinesisFirehose.getEventRecordJson(SessionContext.getOrCreateSessionId(), "", "ONLINE_CALL", "", "OTP Verification", String.valueOf(onlineCallElapsedTime), DeviceUtils.formatTimestamp(System.currentTimeMillis()));
            KinesisFirehose.getInstance(activity).saveKinesisRecords(activity, jsonObject);

            if(!StringUtils2.isEmpty(responseXml)) {//parse result xml
                // Any non-empty parsed map counts as success below; its entries are not inspected.
                result =XmlResponseParser.parse(responseXml);

            }
        }catch (Exception e){
            // Exceptions are only printed. Execution continues, so a listener is still called,
            // with the empty result.
            e.printStackTrace();
        }


        // The callback runs on the UI thread and calls at most one listener. The image-processing
        // response listener takes precedence over an SDK listener that implements
        // VerifyOTPListener, and nothing is called if neither is set.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //invoke UI response in call back interface
                if(result.isEmpty()){
                    // A status left in the shared AppConstants2.serverResponseStatusCode is
                    // reported as it is; when it is null, the failure becomes SOME_ERROR_OCCURRED.
                    if (AppConstants2.serverResponseStatusCode == null) {
                        if(ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onVerifyOTPFinished(result, ResponseStatusCode.getResponse(ResponseStatusCode.SOME_ERROR_OCCURRED));
                        }else if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getSDKResponseListener() instanceof VerifyOTPListener) {
                            VerifyOTPListener verifyOTPListener = (VerifyOTPListener) ImageProcessingSDK.getInstance().getSDKResponseListener();
                            verifyOTPListener.onVerifyOTPFinished(result, ResponseStatusCode.getResponse(ResponseStatusCode.SOME_ERROR_OCCURRED));
                        }
                    } else {
                        if(ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onVerifyOTPFinished(result, ResponseStatusCode.getResponse(AppConstants2.serverResponseStatusCode));
                        }else if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getSDKResponseListener() instanceof VerifyOTPListener) {
                            VerifyOTPListener verifyOTPListener = (VerifyOTPListener) ImageProcessingSDK.getInstance().getSDKResponseListener();
                            verifyOTPListener.onVerifyOTPFinished(result, ResponseStatusCode.getResponse(AppConstants2.serverResponseStatusCode));
                        }
                    }
                }else {

                    if(ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null)
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onVerifyOTPFinished(result, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                    else if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getSDKResponseListener() instanceof VerifyOTPListener) {
                        VerifyOTPListener verifyOTPListener = (VerifyOTPListener) ImageProcessingSDK.getInstance().getSDKResponseListener();
                        verifyOTPListener.onVerifyOTPFinished(result, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                    }

                }
            }
        });

        if(!result.isEmpty()) {
        } else {
        }
    }


    /**
     * Builds the Verify_OTP request XML.
     */
    protected String buildVerifyOtpRequest(String loginId, String applicationCode, String password, String merchantId, String productId, String formElementName, String otp) {
        // Computed before the XML is assembled and inserted unchanged inside Additional_Data.
        String additionalDataNode = DeviceUtils.getAdditionalDataNode(apiKey, loginId, merchantId, activity);

        StringBuilder request = new StringBuilder();
        request.append("<ThirdPartyFormUpdateRQ>");
        request.append("<Security_Data>");
        request.append("<Unique_Data>");
        request.append("<Login_Data>");
        // User-supplied values pass through escapeXml, so a login id such as a&b is sent as
        // a&amp;b.
        request.append("<Login_Id>"+escapeXml(loginId)+"</Login_Id>");
        request.append("<Application_Code>"+escapeXml(applicationCode)+"</Application_Code>");
        request.append("</Login_Data>");
        request.append("</Unique_Data>");
        request.append("<Password>"+escapeXml(password)+"</Password>");
        request.append("<Merchant_Id>"+escapeXml(merchantId)+"</Merchant_Id>");

        request.append("</Security_Data>");

        request.append("<FormDetails>");
        // The session id, the product and the form element name place the OTP inside the form. The
        // element name is written as the tag name itself, so it has to be a valid XML name.
        request.append("<FormKey>"+ SessionContext.getOrCreateSessionId() +"</FormKey>");
        request.append("<ProductId>"+escapeXml(productId)+"</ProductId>");

        request.append("<"+formElementName+">");
        request.append("<IDmission_Image_Processing>");
        // The signature and barcode nodes come back as ready-made XML fragments and are appended
        // as they are, ahead of the OTP element.
        request.append(ImageProcessingSDK.getCaptureSignatureNode());
        request.append(BarcodeScannerActivity.buildBarcodeXml());
        request.append("<Generate_and_Verify_OTP>");
        // The received code is the only field specific to this request, and it sits inside
        // Generate_and_Verify_OTP.
        request.append("<Received_OTP>"+escapeXml(otp)+"</Received_OTP>");
        request.append("</Generate_and_Verify_OTP>");

        request.append("<Additional_Data>");
        request.append(additionalDataNode);
        request.append("</Additional_Data>");
        request.append("</IDmission_Image_Processing>");
        request.append("</"+formElementName+">");


        // N here, whereas the token request sends Y.
        request.append("<IsManualOnlineCall>N</IsManualOnlineCall>");

        request.append("<SearchName>Verify_OTP</SearchName>");
        // Both coordinates must be non-empty and non-zero. For example, "0" drops the whole block,
        // while "0.7" and "-33.9" keep it. A value that Float cannot parse throws, which ends in
        // the catch of verifyOtp.
        if(!StringUtils2.isEmpty(GeoLocation.getLatitude()) && !StringUtils2.isEmpty(GeoLocation.getLongitude())
                && Float.parseFloat(GeoLocation.getLatitude()) != 0
                && Float.parseFloat(GeoLocation.getLongitude()) != 0) {
            request.append("<GeoLocationDetail>");
            request.append("<Latitude>"+GeoLocation.getLatitude()+"</Latitude>");
            request.append("<Longitude>"+GeoLocation.getLongitude()+"</Longitude>");
            request.append("</GeoLocationDetail>");
        }


        request.append("</FormDetails>");


        request.append("</ThirdPartyFormUpdateRQ>");
        return request.toString();
    }

    /**
     * Replaces the five predefined XML entities, so "a<b&c" becomes "a&lt;b&amp;c". Null is
     * returned as null, which concatenation writes as "null". The log mask calls this too, so it
     * matches the password exactly as the builder wrote it.
     */
    private static String escapeXml(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder escaped = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': escaped.append("&amp;"); break;
                case '<': escaped.append("&lt;"); break;
                case '>': escaped.append("&gt;"); break;
                case '"': escaped.append("&quot;"); break;
                case '\'': escaped.append("&apos;"); break;
                default: escaped.append(c);
            }
        }
        return escaped.toString();
    }
}
