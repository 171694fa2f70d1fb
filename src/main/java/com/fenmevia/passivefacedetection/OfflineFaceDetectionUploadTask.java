/*
 * Sends one offline passive-face liveness result to a server as a ThirdPartyFormUpdateRQ XML post,
 * off the UI thread through AsyncTask. doInBackground calls runUpload, which resets the session id
 * and then calls uploadRequest. uploadRequest builds the XML with buildRequestXml, posts it with
 * HttpRequester, logs the timing and saves a Kinesis event record, then parses the reply only to
 * log success or failure. The constructor stores the credentials, the form settings and the
 * liveFaceDetected flag that buildRequestXml reads. runUpload returns null, so onPostExecute hands
 * null to the empty onUploadResult hook unless a subclass overrides these methods.
 */
package com.fenmevia.passivefacedetection;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.core.HttpRequester;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.client.KinesisFirehose;
import com.fenmevia.imageprocessing.GenerateTokenTask;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONObject;

public class OfflineFaceDetectionUploadTask extends AsyncTask {
    private static String logTag = "UploadOfflinePassiveFaceDetectionTask";

    private String loginId = "";
    private String password = "";
    private String applicationCode = "";
    private String serverUrl = "";
    private String merchantId = "";
    private String formTagName = "";
    private String productId = "";
    private String encryptionKey = "";
    private boolean liveFaceDetected =  false;

    private Activity activity;

    /**
     * The activity is used later to build Additional_Data and to reach the Kinesis record store;
     * serverUrl is only the post target, and the other strings go into the request XML.
     */
    public OfflineFaceDetectionUploadTask(Activity activity, String loginId, String applicationCode, String password, String merchantId, String productId, String formTagName, String encryptionKey,  String serverUrl, boolean liveFaceDetected) {
        this.activity = activity;
        this.loginId = loginId;
        this.applicationCode = applicationCode;
        this.password = password;
        this.merchantId = merchantId;
        this.productId = productId;
        this.formTagName = formTagName;
        this.encryptionKey = encryptionKey;
        this.serverUrl = serverUrl;
        this.liveFaceDetected = liveFaceDetected;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return runUpload();
    }

    /**
     * The varargs are unused, and the result is always null. The reset comes first so that the
     * FormKey in the request and the session id in the event record are both read after it.
     */
    protected String runUpload(String... params) {
        Log.d("PERFORMANCE", "***PERFORMANCE " + logTag + ".doInBackground");
        SessionContext.resetSessionId();

        uploadRequest();
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        onUploadResult((String) result);
    }

    /**
     * Empty hook for subclasses; appId arrives as null unless runUpload is overridden to return
     * something.
     */
    protected void onUploadResult(String appId) {

    }

    /**
     * Any exception from building, posting, logging or parsing is caught and printed, so nothing
     * propagates to the caller. In that case fields stays the empty map and the final check logs
     * failure; the outcome is only logged, never returned.
     */
    public void uploadRequest() {
        Map<String, String> fields = new HashMap<>();
        try {
            String requestXmlStr = buildRequestXml(loginId, applicationCode, password, merchantId, productId, formTagName, encryptionKey);
            // The measured time covers request logging and the post up to the response; a start of
            // 1000 ms and a response at 1350 ms gives 350, sent in the event record as "350".
            long startTime = System.currentTimeMillis();
            // the password is masked before the request is logged
            StringUtils2.log("uploadFastFillInfoTask Request XML", requestXmlStr.replace("<Password>" + StringEscapeUtils.escapeXml10(password) + "</Password>", "<Password>****</Password>"));

            HttpRequester httpRequester = new HttpRequester(true);
            String responseXml = httpRequester.postXml(requestXmlStr, serverUrl);
            long executionTime = System.currentTimeMillis() - startTime;
            Log.d("PERFORMANCE", "***PERFORMANCE UploadOfflinePassiveFaceDetectionTask.execution time::: " + executionTime);

            StringUtils2.log("uploadFastFillInfoTask Response XML", responseXml);

            // The record is saved only when postXml returns; if it throws, no event is recorded.
            // An empty response is still recorded.
            JSONObject jsonObject = KinesisFirehose.getEventRecordJson(SessionContext.getOrCreateSessionId(), "", "BACKGROUND_CALL",
                    "", "OFFLINE_PASSIVE_FACE", String.valueOf(executionTime),
                    com.fenmevia.graphics.DeviceUtils.formatTimestamp(System.currentTimeMillis()));
            KinesisFirehose.getInstance(activity).saveKinesisRecords(activity, jsonObject);

            // An empty response skips parsing and leaves fields empty, which is then reported as a
            // failure.
            if (!com.fenmevia.core.StringUtils2.isEmpty(responseXml)) {
                fields = com.fenmevia.core.XmlResponseParser.parse(responseXml);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Success needs the parsed Status_Code to be exactly "000". A reply parsed as
        // Status_Code=001, a null map or an empty map all log "Unable to submit request".
        if (fields != null && fields.size() > 0 && fields.containsKey("Status_Code") && fields.get("Status_Code").equals("000")) {
            Log.d(logTag, "Request submitted successfully");
        } else {
            Log.d(logTag, "Unable to submit request");
        }
    }

    /**
     * The parameters shadow the fields of the same names, while the liveness flag is read from the
     * field. Password must be escaped with escapeXml10 as here, because uploadRequest masks it in
     * the log by matching that exact escaped text.
     */
    protected String buildRequestXml(String loginId, String applicationCode, String password, String merchantId, String productId, String formTagName, String encryptionKey) {
        // The returned Additional_Data text is appended as is, without XML escaping.
        String ADDITIONAL_DATA = com.fenmevia.graphics.DeviceUtils.buildAdditionalData(encryptionKey, loginId, merchantId, activity);
        // The boolean field becomes the literal Y or N in Live_Face_Detected.
        String LIVE_FACE_DETECTED = this.liveFaceDetected ? "Y" : "N";

        StringBuffer buffer = new StringBuffer();
        // Login id, password and merchant id are escaped; other values are appended as given.
        // formTagName becomes the element name wrapping the image processing block, and the
        // transition is always Draft.
        buffer.append("<ThirdPartyFormUpdateRQ>")
                .append("<Security_Data>")
                .append("<Unique_Data>")
                .append("<Login_Data>")
                .append("<Login_Id>").append(StringEscapeUtils.escapeXml10(loginId)).append("</Login_Id>")
                .append("<Application_Code>").append(applicationCode).append("</Application_Code>")
                .append("</Login_Data>")
                .append("</Unique_Data>")
                .append("<Password>").append(StringEscapeUtils.escapeXml10(password)).append("</Password>")
                .append("<Merchant_Id>").append(StringEscapeUtils.escapeXml10(merchantId)).append("</Merchant_Id>")
                .append(GenerateTokenTask.buildAuthTokenXml())
                .append("</Security_Data>")
                .append("<FormDetails>")
                .append("<FormKey>" + SessionContext.getOrCreateSessionId() + "</FormKey>")
                .append("<ProductId>").append(productId).append("</ProductId>")
                .append("<").append(formTagName).append(">")
                .append("<IDmission_Image_Processing>")
                .append("<Additional_Data>").append(ADDITIONAL_DATA).append("</Additional_Data>")
                .append("<Offline_OCR_Data>")
                .append("<Live_Face_Detected>").append(LIVE_FACE_DETECTED).append("</Live_Face_Detected>")
                .append("</Offline_OCR_Data>")
                .append("</IDmission_Image_Processing>")
                .append("</").append(formTagName).append(">")
                .append("<Transition>")
                .append("<Name>Draft</Name>")
                .append("</Transition>")
                .append("<SearchName>IDS_FINAL_SUBMIT</SearchName>")
                .append("</FormDetails>")
                .append("</ThirdPartyFormUpdateRQ>");
        return buffer.toString();
    }
}
