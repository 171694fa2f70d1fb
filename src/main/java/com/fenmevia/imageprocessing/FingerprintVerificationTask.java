/*
 * Sends one fingerprint verification request and reports the outcome to the SDK's listener.
 * onPreExecute makes sure a session id exists. doInBackground then goes through runVerification to
 * verifyFingerprint, which builds the request with buildVerificationXml, posts it with
 * HttpRequester and parses any non-empty reply into the results field. The callback is posted to
 * the activity's UI thread and reads results there: an empty map means failure, and a non-empty
 * one means success, which may also reset the session id. The XML build, the POST and the parse
 * all run on the AsyncTask worker thread.
 */
package com.fenmevia.imageprocessing;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.client.FingerprintVerificationListener;
import com.fenmevia.client.ImageProcessingSDK;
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

/**
 * The raw AsyncTask type makes doInBackground take and return Object. The returned value is always
 * null and onPostExecute is not overridden, so all reporting goes through the runnable posted in
 * verifyFingerprint.
 */
public class FingerprintVerificationTask extends AsyncTask {
    private Activity activity;
    private String loginId = "";
    private String password = "";
    private String applicationCode = "";
    private String url = "";
    private String merchantId = "";
    private String productId = "";
    private String formElement = "";
    private String secretKey = "";
    private boolean draftMode = false;
    /**
     * The constructor overwrites this default. When true, a non-empty result resets the session id
     * before any listener is told.
     */
    private boolean releaseOnSuccess = true;
    /**
     * The worker thread and the UI runnable share this map. It is assigned on the worker only
     * after a non-empty reply and read later by the posted runnable. It starts as an empty
     * HashMap, so an exception or an empty reply leaves it empty and selects the failure branch.
     */
    Map<String, String> results = new HashMap<String, String>();

    /**
     * Stores every argument as given, with no checks. A null string later goes through escapeXml,
     * which returns null, and string concatenation then writes the text null into that element.
     */
    public FingerprintVerificationTask(Activity activity, String loginId, String password, String applicationCode, String url, String merchantId, String productId, String formElement, String secretKey, boolean draftMode, boolean releaseOnSuccess) {
        this.activity = activity;
        this.loginId = loginId;
        this.password = password;
        this.applicationCode = applicationCode;
        this.url = url;
        this.merchantId = merchantId;
        this.productId = productId;
        this.formElement = formElement;
        this.secretKey = secretKey;
        this.draftMode = draftMode;
        this.releaseOnSuccess = releaseOnSuccess;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before the worker starts, so a session id exists before
        // buildVerificationXml reads it again for FormKey. The returned id is not kept here.
        SessionContext.getOrCreateSessionId();
    }

    @Override
    protected Object doInBackground(Object[] args) {
        // The params are never read; execute() with none hands in a plain Object[], so they are not cast.
        return runVerification();
    }

    /**
     * The varargs are ignored. The method always returns null once verifyFingerprint has posted
     * its callback.
     */
    protected String runVerification(String... args) {
        verifyFingerprint();
        return null;
    }

    private void verifyFingerprint() {
        try {
            String xml = buildVerificationXml(loginId, applicationCode, password, merchantId, productId, formElement, secretKey, draftMode);
            // The (?s) flag lets . match line breaks, and the lazy .*? stops at the first closing
            // tag, so each Password element is masked on its own. For example,
            // <Password>a&amp;b</Password> is logged as <Password>****</Password>. Only the logged
            // copy changes; the posted xml still carries the password.
            StringUtils2.log("FingerprintVerificationTask Request XML", xml.replaceAll("(?s)<Password>.*?</Password>", "<Password>****</Password>"));
            HttpRequester httpRequester = new HttpRequester(true);
            String verificationResponse = httpRequester.postXml(xml, url);
            StringUtils2.log("FingerprintVerificationTask Response XML", verificationResponse);
            // An empty reply skips the parse and leaves results empty, which the UI callback
            // reports as a failure.
            if(!StringUtils2.isEmpty(verificationResponse)) {
                results = XmlResponseParser.parse(verificationResponse);
            }
        } catch (Exception ex) {
            // Any exception from building, posting or parsing is only printed. This includes the
            // NumberFormatException from the coordinate check. Control then falls through, so the
            // callback below is still posted.
            ex.printStackTrace();
        } finally {

        }
        // runOnUiThread queues the runnable, or runs it at once when already on the UI thread. The
        // runnable reads results when it runs, which is after the assignment above.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if(results.isEmpty()) {
                    if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                        // The failure status is the shared AppConstants2.serverResponseStatusCode
                        // when it is set, or SOME_ERROR_OCCURRED otherwise. The map passed along
                        // is the empty results.
                        if (AppConstants2.serverResponseStatusCode == null)
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onFingerprintVerificationFinished(results, ResponseStatusCode.getResponse(ResponseStatusCode.SOME_ERROR_OCCURRED));
                        else
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onFingerprintVerificationFinished(results, ResponseStatusCode.getResponse(AppConstants2.serverResponseStatusCode));
                    } else if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getSDKResponseListener() instanceof FingerprintVerificationListener) {
                        // Only a fallback listener that implements FingerprintVerificationListener
                        // is told.
                        if (AppConstants2.serverResponseStatusCode == null)
                            ((FingerprintVerificationListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onFingerprintVerificationFinished(results, ResponseStatusCode.getResponse(ResponseStatusCode.SOME_ERROR_OCCURRED));
                        else
                            ((FingerprintVerificationListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onFingerprintVerificationFinished(results, ResponseStatusCode.getResponse(AppConstants2.serverResponseStatusCode));
                    }
                } else {
                    // Any parsed map with at least one entry counts as success, and the whole map
                    // is handed to the listener with SUCCESS.
                    if(releaseOnSuccess) {
                        SessionContext.resetSessionId();
                    }
                    // The ImageProcessingResponseListener takes priority. The SDK listener is used
                    // only when it implements FingerprintVerificationListener. With neither
                    // present, nothing is notified.
                    if(ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onFingerprintVerificationFinished(results, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                    } else if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getSDKResponseListener() instanceof FingerprintVerificationListener) {
                        ((FingerprintVerificationListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onFingerprintVerificationFinished(results, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                    }
                }
            }
        });
    }

    /**
     * Builds the request as one string of nested elements. Login, application code, password,
     * merchant and product values pass through escapeXml. formElement becomes a tag name as given.
     * The additional data, device info, signature and barcode fragments and the coordinates are
     * appended exactly as returned.
     */
    protected String buildVerificationXml(String loginId, String applicationCode, String password, String merchantId, String productId, String formElement, String secretKey, boolean draftMode) {
        String additionalData = DeviceUtils.buildAdditionalData(secretKey, loginId, merchantId, activity);
        String mobileDeviceInfo = DeviceUtils.getMobileDeviceInfo();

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
        // Uses the session id made in onPreExecute, unless it was reset in the meantime.
        xml.append("<FormKey>"+SessionContext.getOrCreateSessionId()+"</FormKey>");
        xml.append("<ProductId>"+escapeXml(productId)+"</ProductId>");
        xml.append("<"+formElement+">");
        xml.append("<IDmission_Image_Processing>");
        xml.append(ImageProcessingSDK.getCaptureSignatureNode());
        xml.append(BarcodeScannerActivity.buildBarcodeXml());

        xml.append("<Additional_Data>" + additionalData + "</Additional_Data>");
        xml.append(mobileDeviceInfo);

        xml.append("</IDmission_Image_Processing>");
        xml.append("</"+formElement+">");
        // draftMode selects exactly one of two markers: a Draft transition, or IsManualOnlineCall
        // set to Y.
        if(draftMode)
            xml.append("<Transition><Name>Draft</Name></Transition>");
        else
            xml.append("<IsManualOnlineCall>Y</IsManualOnlineCall>");
        xml.append("<SearchName>CustomerBioVerification</SearchName>");
        // The coordinate strings are appended as read, not as the parsed floats, so 12.90 stays
        // 12.90. An input of -0 parses to -0.0, which also equals 0 and drops the block.
        if(!StringUtils2.isEmpty(GeoLocation.getLatitude()) && !StringUtils2.isEmpty(GeoLocation.getLongitude())) {
            // A coordinate equal to 0 drops the whole GeoLocationDetail block, while 0.75 or -12.9
            // is kept. A non-numeric value throws NumberFormatException, which the caller's catch
            // turns into the error callback.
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
     * TextUtils.htmlEncode replaces <, >, &, ' and ", so a<b&c becomes a&lt;b&amp;c. A null value
     * is returned unchanged.
     */
    private static String escapeXml(String value) {
        return value == null ? null : TextUtils.htmlEncode(value);
    }

}
