/*
 * Builds an IDS_DRAFT request whose security data also carries the node from
 * GenerateTokenTask.buildAuthTokenXml, posts it on a background thread and reports the parsed
 * response to the registered SDK listener. onPreExecute fetches the session id, and doInBackground
 * runs verifyToken, which calls buildVerifyTokenRequest and escapeXml. Success and failure are
 * posted as separate runnables, and a local flag makes sure only one of them is posted. Unlike the
 * OTP task, no timing event is recorded and the request is marked as a manual online call.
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
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.client.VerifyTokenListener;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.launch.GeoLocation;
import com.fenmevia.scanbarcode.BarcodeScannerActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the IDS_DRAFT request and reports the parsed response to the listener. An empty response
 * or an exception is reported as a failure.
 */
public class VerifyTokenTask extends AsyncTask<String, String, String> {

    private String apiKey = "";
    private String loginId = "";
    private String password = "";
    private String serviceUrl = "";
    private String merchantId = "";
    private String productId = "";
    private String formElementName = "";
    private String token = "";
    /**
     * Supplies the additional data node and posts both the success and the failure callbacks to
     * the UI thread.
     */
    private Activity activity;


    public VerifyTokenTask(Activity activity, String loginId, String password, String serviceUrl, String merchantId, String productId, String formElementName, String ChannelID, String token) {
        this.loginId = loginId;
        this.password = password;
        this.serviceUrl = serviceUrl;
        this.merchantId = merchantId;
        this.productId = productId;
        this.formElementName = formElementName;
        // The ChannelID argument is stored here and later passed as the first value to
        // DeviceUtils.getAdditionalDataNode.
        this.apiKey = ChannelID;
        this.activity = activity;
        this.token = token;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before the background work; the request builder calls the same
        // method again for its FormKey.
        SessionContext.getOrCreateSessionId();
    }

    @Override
    protected String doInBackground(String... strings) {
        // Returns null, because verifyToken notifies the listeners itself rather than going
        // through onPostExecute.
        verifyToken();
        return null;
    }

    private void verifyToken() {
        String requestXml = "";
        String responseXml = "";
        Map<String, String> tokenMap = new HashMap<String, String>();
        // Set only after the success runnable is posted. An empty response, or any exception
        // before that point, leads to the failure runnable below instead, so the two are never
        // both posted.
        boolean reported = false;
        try {
            requestXml = buildVerifyTokenRequest(loginId, AppConstants2.applicationCode, password, merchantId, productId, formElementName, token);
            // the password is masked before the request is logged
            StringUtils2.log("Verify Token Request XML", requestXml.replace("<Password>" + escapeXml(password) + "</Password>", "<Password>****</Password>"));
            responseXml = new HttpRequester(true).postXml(requestXml, serviceUrl);
            StringUtils2.log("Verify Token Response XML", responseXml);

            if (!StringUtils2.isEmpty(responseXml)) {//parse result xml
                // Any non-empty response is reported as SUCCESS with whatever map the parser
                // returns, without its entries being checked.
                tokenMap = XmlResponseParser.parse(responseXml);
                // tokenMap is reassigned, so the anonymous Runnable needs this final copy in order
                // to capture it.
                final Map<String, String> parsedTokenMap = tokenMap;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The image-processing response listener takes precedence. The SDK
                        // listener is used only if it implements VerifyTokenListener, and with
                        // neither set no callback happens.
                        if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onVerifyTokenFinished(parsedTokenMap, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                        } else if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getSDKResponseListener() instanceof VerifyTokenListener) {
                            VerifyTokenListener verifyTokenListener = (VerifyTokenListener) ImageProcessingSDK.getInstance().getSDKResponseListener();
                            verifyTokenListener.onVerifyTokenFinished(parsedTokenMap, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                        }
                    }
                });
                reported = true;
            }

        } catch (Exception e) {
            // Only printed; reported stays false, so the failure path below still notifies a
            // listener.
            e.printStackTrace();
        }
        // As in the sibling tasks, the failure carries the status HttpRequester left, or
        // SOME_ERROR_OCCURRED when none was set.
        if (!reported) {
            // On failure the listener always receives a new empty map.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ResponseStatusCode status = AppConstants2.serverResponseStatusCode == null ? ResponseStatusCode.SOME_ERROR_OCCURRED : AppConstants2.serverResponseStatusCode;
                    if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onVerifyTokenFinished(new HashMap<String, String>(), ResponseStatusCode.getResponse(status));
                    } else if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getSDKResponseListener() instanceof VerifyTokenListener) {
                        ((VerifyTokenListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onVerifyTokenFinished(new HashMap<String, String>(), ResponseStatusCode.getResponse(status));
                    }
                }
            });
        }
        if (tokenMap.isEmpty()) {

        } else {

        }
    }

    protected String buildVerifyTokenRequest(String loginId, String applicationCode, String password, String merchantId, String productId, String formElementName, String token) {
        // Built first and inserted unchanged inside Additional_Data.
        String additionalDataNode = DeviceUtils.getAdditionalDataNode(apiKey, loginId, merchantId, activity);
        StringBuilder request = new StringBuilder();
        request.append("<ThirdPartyFormUpdateRQ>");
        request.append("<Security_Data>");
        request.append("<Unique_Data>");
        request.append("<Login_Data>");
        // The login id, application code, password, merchant and product pass through escapeXml.
        // The session id and the coordinates are appended as they are.
        request.append("<Login_Id>" + escapeXml(loginId) + "</Login_Id>");
        request.append("<Application_Code>" + escapeXml(applicationCode) + "</Application_Code>");
        request.append("</Login_Data>");
        request.append("</Unique_Data>");
        request.append("<Password>" + escapeXml(password) + "</Password>");
        request.append("<Merchant_Id>" + escapeXml(merchantId) + "</Merchant_Id>");

        // The auth token XML from GenerateTokenTask is what sets this request's security data
        // apart from the OTP request.
        request.append(GenerateTokenTask.buildAuthTokenXml());
        request.append("</Security_Data>");
        request.append("<FormDetails>");
        request.append("<FormKey>" + SessionContext.getOrCreateSessionId() + "</FormKey>");
        request.append("<ProductId>" + escapeXml(productId) + "</ProductId>");
        // formElementName becomes the tag name itself, so it has to be a valid XML name.
        request.append("<" + formElementName + ">");

        request.append("<IDmission_Image_Processing>");
        request.append(ImageProcessingSDK.getCaptureSignatureNode());
        request.append(BarcodeScannerActivity.buildBarcodeXml());
        request.append("<Additional_Data>");
        request.append(additionalDataNode);
        request.append("</Additional_Data>");

        request.append("</IDmission_Image_Processing>");
        request.append("</" + formElementName + ">");
        // Y marks this as a manual online call, and SearchName selects IDS_DRAFT.
        request.append("<IsManualOnlineCall>Y</IsManualOnlineCall>");
        request.append("<SearchName>IDS_DRAFT</SearchName>");
        // Same rule as the OTP request: both coordinates need to be non-zero, and
        // unparsable text throws into the catch above.
        if (!StringUtils2.isEmpty(GeoLocation.getLatitude()) && !StringUtils2.isEmpty(GeoLocation.getLongitude())
                && Float.parseFloat(GeoLocation.getLatitude()) != 0
                && Float.parseFloat(GeoLocation.getLongitude()) != 0) {
            request.append("<GeoLocationDetail>");
            request.append("<Latitude>" + GeoLocation.getLatitude() + "</Latitude>");
            request.append("<Longitude>" + GeoLocation.getLongitude() + "</Longitude>");
            request.append("</GeoLocationDetail>");
        }
        request.append("</FormDetails>");
        request.append("</ThirdPartyFormUpdateRQ>");
        return request.toString();
    }

    /**
     * Null passes through as null. Otherwise the five XML entities are replaced, so "'&'" becomes
     * "&apos;&amp;&apos;".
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
