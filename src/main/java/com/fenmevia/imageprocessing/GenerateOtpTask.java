/*
 * Asks the server to generate a one-time code for the given email or phone and reports the outcome
 * to the SDK's listener. After onPreExecute ensures a session id exists, doInBackground goes
 * through runTask to requestOtp. requestOtp builds the XML with buildOtpXml, posts it, measures
 * the elapsed time and saves it as an event through KinesisFirehose, then parses a non-empty reply
 * into results. A runnable on the activity's UI thread reports failure when results is empty and
 * SUCCESS otherwise. Unlike fingerprint verification, this task never resets the session id.
 */
package com.fenmevia.imageprocessing;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.client.GenerateOTPListener;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.KinesisFirehose;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.core.AppConstants2;
import com.fenmevia.core.HttpRequester;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.core.XmlResponseParser;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.launch.GeoLocation;
import com.fenmevia.scanbarcode.BarcodeScannerActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Raw AsyncTask: the background result is always null, and all reporting goes through the UI
 * runnable in requestOtp.
 */
public class GenerateOtpTask extends AsyncTask {
    private Activity activity;
    private String secretKey = "";
    private String loginId = "";
    private String password = "";
    private String url = "";
    private String merchantId = "";
    private String productId = "";
    private String formElement = "";
    private String toEmail = "";
    private String contactNumber = "";
    private String notificationType = "";
    /**
     * Assigned on the worker only after a non-empty reply and read later by the UI runnable. If it
     * stays empty, the failure branch is chosen.
     */
    private Map<String, String> results = new HashMap<String, String>();

    /**
     * The argument order differs from the field order: toEmail, contactNumber and notificationType
     * come after secretKey. The application code is not passed in; it is read from AppConstants2
     * when the XML is built.
     */
    public GenerateOtpTask(Activity activity, String loginId, String password, String url, String merchantId, String productId, String formElement, String secretKey,String toEmail, String contactNumber,  String notificationType) {
        this.loginId = loginId;
        this.password = password;
        this.url = url;
        this.merchantId = merchantId;
        this.productId = productId;
        this.formElement = formElement;
        this.secretKey = secretKey;
        this.activity = activity;
        this.toEmail = toEmail;
        this.contactNumber = contactNumber;
        this.notificationType = notificationType;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Ensures the session id exists before the worker reads it for FormKey and for the event
        // record.
        SessionContext.getOrCreateSessionId();
    }

    @Override
    protected Object doInBackground(Object[] args) {
        // The params are never read; execute() with none hands in a plain Object[], so they are not cast.
        return runTask();
    }

    /**
     * The varargs are ignored, and the method always returns null after requestOtp posts its
     * callback.
     */
    protected String runTask(String... args) {
        requestOtp();
        return null;
    }

    private void requestOtp() {
        try {
            // Timing starts before the XML is built, so totalResponseTime covers building, logging
            // and the POST. For example, a start of 1000 and an end of 1350 give 350.
            long startTime = System.currentTimeMillis();
            String xml = buildOtpXml(loginId, AppConstants2.applicationCode, password, merchantId, productId, formElement,toEmail,contactNumber, notificationType);
            // The same lazy, line-spanning pattern masks each Password element in the logged copy
            // only; the posted xml keeps the real value.
            StringUtils2.log("Generate Token Request XML", xml.replaceAll("(?s)<Password>.*?</Password>", "<Password>****</Password>"));
            HttpRequester httpRequester = new HttpRequester(true);
            String verificationResponse = httpRequester.postXml(xml, url);
            StringUtils2.log("Generate Token Response XML", verificationResponse);
            long totalResponseTime = System.currentTimeMillis() - startTime;

            // Builds an event with the session id, type ONLINE_CALL, label OTP Generation and the
            // elapsed milliseconds as text. The event is saved even when the reply is empty, but
            // any exception thrown earlier skips it.
            JSONObject eventObj = KinesisFirehose.getEventRecordJson(SessionContext.getOrCreateSessionId(), "", "ONLINE_CALL", "", "OTP Generation", String.valueOf(totalResponseTime), DeviceUtils.formatTimestamp(System.currentTimeMillis()));
            KinesisFirehose kinesisFirehose = KinesisFirehose.getInstance(activity);
            kinesisFirehose.saveKinesisRecords(activity, eventObj);

            // The event is saved before the parse, so a reply that fails to parse still leaves its
            // timing record.
            if (!StringUtils2.isEmpty(verificationResponse)) {
                results = XmlResponseParser.parse(verificationResponse);
            }
        } catch (Exception ex) {
            // Errors are only printed, and control continues so the callback below is still
            // posted.
            ex.printStackTrace();
        } finally {

        }
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // Reads the field when the runnable runs, which is after the worker's last
                // assignment.
                if (results.isEmpty()) {

                    // Here the status is tested before the listener is chosen, the reverse of the
                    // fingerprint task. The result is the same: the stored status if set, else
                    // SOME_ERROR_OCCURRED.
                    if (AppConstants2.serverResponseStatusCode == null) {
                        if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onGenerateOTPFinished(results, ResponseStatusCode.getResponse(ResponseStatusCode.SOME_ERROR_OCCURRED));
                        } else if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getSDKResponseListener() instanceof GenerateOTPListener) {
                            ((GenerateOTPListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onGenerateOTPFinished(results, ResponseStatusCode.getResponse(ResponseStatusCode.SOME_ERROR_OCCURRED));
                        }
                    } else {
                        if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onGenerateOTPFinished(results, ResponseStatusCode.getResponse(AppConstants2.serverResponseStatusCode));
                        } else if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getSDKResponseListener() instanceof GenerateOTPListener) {
                            ((GenerateOTPListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onGenerateOTPFinished(results, ResponseStatusCode.getResponse(AppConstants2.serverResponseStatusCode));
                        }
                    }
                } else {

                    // Any non-empty parsed map is passed whole with SUCCESS. The
                    // ImageProcessingResponseListener wins, and the SDK listener is used only if
                    // it implements GenerateOTPListener.
                    if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onGenerateOTPFinished(results, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                    } else if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getSDKResponseListener() instanceof GenerateOTPListener) {
                        ((GenerateOTPListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onGenerateOTPFinished(results, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                    }

                }
            }
        });

        if(results.isEmpty()) {

        }
    }

    /**
     * Uses the same envelope as the other requests, plus a Generate_and_Verify_OTP block. mailId
     * and phoneNo receive toEmail and contactNumber from requestOtp. secretKey comes from the
     * field rather than a parameter.
     */
    protected String buildOtpXml(String loginId, String applicationCode, String password, String merchantId, String productId, String formElement, String mailId, String phoneNo, String notificationType) {

        String additionalData = DeviceUtils.buildAdditionalData(secretKey, loginId, merchantId,activity);

        StringBuilder xml = new StringBuilder();

        xml.append("<ThirdPartyFormUpdateRQ>");
        xml.append("<Security_Data>");
        xml.append("<Unique_Data>");
        xml.append("<Login_Data>");
        xml.append("<Login_Id>"+escapeXml(loginId)+"</Login_Id>");
        xml.append("<Application_Code>"+escapeXml(applicationCode)+"</Application_Code>");
        xml.append("</Login_Data>");
        xml.append("</Unique_Data>");
        xml.append("<Password>"+escapeXml(password)+"</Password>");
        xml.append("<Merchant_Id>"+escapeXml(merchantId)+"</Merchant_Id>");
        xml.append("</Security_Data>");
        xml.append("<FormDetails>");
        xml.append("<FormKey>"+SessionContext.getOrCreateSessionId()+"</FormKey>");
        xml.append("<ProductId>"+escapeXml(productId)+"</ProductId>");
        xml.append("<"+formElement+">");
        xml.append("<IDmission_Image_Processing>");
        xml.append(ImageProcessingSDK.getCaptureSignatureNode());
        // Element order inside the form is the signature node, the barcode fragment, the OTP
        // block, then Additional_Data. Unlike fingerprint verification, no device info is
        // appended.
        xml.append(BarcodeScannerActivity.buildBarcodeXml());

        xml.append("<Generate_and_Verify_OTP>");
        xml.append("<To_Email>"+escapeXml(mailId)+"</To_Email>");
        xml.append("<Contact_Number>"+escapeXml(phoneNo)+"</Contact_Number>");
        xml.append("<Notification_Type>"+escapeXml(notificationType)+"</Notification_Type>");
        xml.append("</Generate_and_Verify_OTP>");

        xml.append("<Additional_Data>" + additionalData + "</Additional_Data>");


        xml.append("</IDmission_Image_Processing>");
        xml.append("</"+formElement+">");

        // Always N for this request, with no draft choice.
        xml.append("<IsManualOnlineCall>N</IsManualOnlineCall>");


        xml.append("<SearchName>Generate_OTP</SearchName>");
        // Both coordinates must be non-empty, and they are appended as the original strings. An
        // input of -0 parses to -0.0, which equals 0, so the block is dropped.
        if(!StringUtils2.isEmpty(GeoLocation.getLatitude()) && !StringUtils2.isEmpty(GeoLocation.getLongitude())) {
            // A coordinate equal to 0 omits the location block. A non-numeric value throws and ends
            // in the error callback.
            if(Float.parseFloat(GeoLocation.getLatitude())!=0 && Float.parseFloat(GeoLocation.getLongitude())!=0) {
                xml.append("<GeoLocationDetail>");
                xml.append("<Latitude>" + GeoLocation.getLatitude() + "</Latitude>");
                xml.append("<Longitude>" + GeoLocation.getLongitude() + "</Longitude>");
                xml.append("</GeoLocationDetail>");
            }
        }
        xml.append("</FormDetails>");
        xml.append("</ThirdPartyFormUpdateRQ>");
        return xml.toString();
    }

    /**
     * A ' becomes &#39; and a " becomes &quot;. A null email or phone is returned as null and
     * appears as the text null in its element.
     */
    private static String escapeXml(String value) {
        return value == null ? null : TextUtils.htmlEncode(value);
    }

}
