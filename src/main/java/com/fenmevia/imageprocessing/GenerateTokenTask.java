/*
 * Requests an auth token from the server and saves it for later requests. requestToken builds the
 * XML with buildTokenXml, posts it and records the timing through KinesisFirehose. It then parses
 * a non-empty reply, has storeAuthToken copy any Auth_Token entry into preferences under TOKEN,
 * and posts the success callback. A local reported flag decides whether the failure callback is
 * posted instead, so only one of the two runnables is queued per run. buildAuthTokenXml is the
 * static reader: it turns the saved token and the SDK's hardware id back into an XML fragment for
 * any caller.
 */
package com.fenmevia.imageprocessing;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.client.GenerateTokenListener;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.KinesisFirehose;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.core.AppConstants2;
import com.fenmevia.core.AppContextHolder;
import com.fenmevia.core.HttpRequester;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.core.XmlResponseParser;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.appit.utils.PreferenceUtils;
import com.fenmevia.launch.GeoLocation;
import com.fenmevia.scanbarcode.BarcodeScannerActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Requests an auth token, stores it in preferences under TOKEN, then reports SUCCESS on the UI
 * thread. An empty response or an exception is reported to the listener as a failure.
 */
public class GenerateTokenTask extends AsyncTask {
    private Activity activity;
    private String secretKey = "";
    private String loginId = "";
    private String password = "";
    private String url = "";
    private String merchantId = "";
    private String productId = "";
    private String formElement = "";
    /**
     * Sent twice in the request, as Hardware_Id inside Security_Data and as HardWare_ID inside
     * Generate_Token.
     */
    private String hardwareId = "";

    /**
     * Stores every argument as given. Like the other tasks, it takes no application code and reads
     * AppConstants2.applicationCode instead.
     */
    public GenerateTokenTask(Activity activity, String loginId, String password, String url, String merchantId, String productId, String formElement, String secretKey, String hardwareId) {
        this.loginId = loginId;
        this.password = password;
        this.url = url;
        this.merchantId = merchantId;
        this.productId = productId;
        this.formElement = formElement;
        this.secretKey = secretKey;
        this.activity = activity;
        this.hardwareId = hardwareId;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Ensures a session id exists before the worker reads it for FormKey and for the event
        // record.
        SessionContext.getOrCreateSessionId();
    }

    @Override
    protected Object doInBackground(Object[] args) {
        return runTask();
    }

    /**
     * The varargs are ignored; the method always returns null.
     */
    protected String runTask(String... args) {
        requestToken();
        return null;
    }

    private void requestToken() {
        // A local rather than a field, so each run starts with an empty map. The success runnable
        // reaches it through the final copy resultMap.
        Map<String, String> results = new HashMap<String, String>();
        // Set only after the success runnable is posted. An empty reply, or any exception before
        // that point, leaves it false and leads to the failure callback.
        boolean reported = false;
        try {
            long startTime = System.currentTimeMillis();
            String xml = buildTokenXml(loginId, AppConstants2.applicationCode, password, merchantId, productId, formElement,hardwareId);
            StringUtils2.log("Generate Token Request XML", xml.replaceAll("(?s)<Password>.*?</Password>", "<Password>****</Password>"));
            HttpRequester httpRequester = new HttpRequester(true);
            String generateTokenResponse = httpRequester.postXml(xml, url);
            StringUtils2.log("Generate Token Response XML", generateTokenResponse);
            // Covers building, logging and the POST. For example, a start of 2000 and an end of
            // 2600 give 600.
            long totalResponseTime = System.currentTimeMillis() - startTime;

            // Same event shape as OTP generation, with the label Generate Token. It is saved
            // before the reply is checked.
            JSONObject eventObj = KinesisFirehose.getEventRecordJson(SessionContext.getOrCreateSessionId(), "", "ONLINE_CALL", "", "Generate Token", String.valueOf(totalResponseTime), DeviceUtils.formatTimestamp(System.currentTimeMillis()));
            KinesisFirehose kinesisFirehose = KinesisFirehose.getInstance(activity);
            kinesisFirehose.saveKinesisRecords(activity, eventObj);

            if (!StringUtils2.isEmpty(generateTokenResponse)) {
                results = XmlResponseParser.parse(generateTokenResponse);
                // The token write is issued before the listener is told, so a listener that builds
                // another request right away can find it through buildAuthTokenXml.
                storeAuthToken(results, hardwareId);
                // results is reassigned above, so it is not effectively final and the anonymous
                // Runnable cannot capture it directly.
                final Map resultMap = results;
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        if(ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onGenerateTokenFinished(resultMap, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                        } else if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getSDKResponseListener() instanceof GenerateTokenListener) {
                            ((GenerateTokenListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onGenerateTokenFinished(resultMap, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                        }
                    }
                });
                // Nothing between posting the runnable and this line can throw, so a posted
                // success is never followed by a failure callback.
                reported = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {

        }
        // As in the sibling tasks, the failure carries the status HttpRequester left, or
        // SOME_ERROR_OCCURRED when none was set.
        if (!reported) {
            // The failure always sends a fresh empty map. Even when the reply was parsed and
            // storeAuthToken then threw, the parsed data is not passed on.
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    ResponseStatusCode status = AppConstants2.serverResponseStatusCode == null ? ResponseStatusCode.SOME_ERROR_OCCURRED : AppConstants2.serverResponseStatusCode;
                    if(ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onGenerateTokenFinished(new HashMap<String, String>(), ResponseStatusCode.getResponse(status));
                    } else if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getSDKResponseListener() instanceof GenerateTokenListener) {
                        ((GenerateTokenListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onGenerateTokenFinished(new HashMap<String, String>(), ResponseStatusCode.getResponse(status));
                    }
                }
            });
        }
        if(results.isEmpty()) {

        }
    }

    /**
     * Uses the same envelope as the other requests, with Hardware_Id added to Security_Data and a
     * Generate_Token block placed before the barcode fragment.
     */
    protected String buildTokenXml(String loginId, String applicationCode, String password, String merchantId, String productId, String formElement,String hardwareId) {

        String additionalData = DeviceUtils.buildAdditionalData(secretKey, loginId, merchantId, activity);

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
        xml.append("<Hardware_Id>"+escapeXml(hardwareId)+"</Hardware_Id>");
        xml.append("</Security_Data>");
        xml.append("<FormDetails>");
        xml.append("<FormKey>"+SessionContext.getOrCreateSessionId()+"</FormKey>");
        xml.append("<ProductId>"+escapeXml(productId)+"</ProductId>");
        xml.append("<"+formElement+">");
        xml.append("<IDmission_Image_Processing>");
        xml.append(ImageProcessingSDK.getCaptureSignatureNode());

        xml.append("<Generate_Token>");
            xml.append("<HardWare_ID>" + escapeXml(hardwareId) + "</HardWare_ID>");
        xml.append("</Generate_Token>");

        xml.append(BarcodeScannerActivity.buildBarcodeXml());

        xml.append("<Additional_Data>" + additionalData + "</Additional_Data>");


        xml.append("</IDmission_Image_Processing>");
        xml.append("</"+formElement+">");

        // Always Y for this request.
        xml.append("<IsManualOnlineCall>Y</IsManualOnlineCall>");


        xml.append("<SearchName>Generate_Token</SearchName>");
        if(!StringUtils2.isEmpty(GeoLocation.getLatitude()) && !StringUtils2.isEmpty(GeoLocation.getLongitude())) {
            // A coordinate equal to 0 omits the location block. A non-numeric value throws, and the
            // task reports a failure.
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
     * Reads TOKEN through the app-wide context. An empty token yields an empty string; otherwise
     * the result is Auth_Token followed by Hardware_Id, both escaped. The hardware id comes from
     * ImageProcessingSDK.getHardwareId(), not from a task instance. If anything throws after the
     * token element is appended, the exception is printed and that partial fragment is returned.
     */
    public static String buildAuthTokenXml() {
        StringBuilder xml = new StringBuilder();
        try {
            if (!StringUtils2.isEmpty(PreferenceUtils.getPreference(AppContextHolder.getContext(),"TOKEN",""))) {
                xml.append("<Auth_Token>" + escapeXml(PreferenceUtils.getPreference(AppContextHolder.getContext(), "TOKEN", "")) + "</Auth_Token>");
                xml.append("<Hardware_Id>" + escapeXml(ImageProcessingSDK.getHardwareId()) + "</Hardware_Id>");
            } else {
                xml.append("");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return xml.toString();
    }

    private static String escapeXml(String value) {
        return value == null ? null : TextUtils.htmlEncode(value);
    }

    /**
     * Scans every entry and compares keys ignoring case, so Auth_Token, auth_token and AUTH_TOKEN
     * all match. If several keys match, the last one in the map's iteration order is what stays
     * under TOKEN. The write uses the activity as its context, while buildAuthTokenXml reads
     * through AppContextHolder with the same key.
     */
    public void storeAuthToken(Map<String,String> result,String hardwareId) {
        // keep the returned Auth_Token in preferences
        if(result!=null && !result.isEmpty()) {
            Set set = result.entrySet();
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                Map.Entry mentry = (Map.Entry) iterator.next();
                String key = (String) mentry.getKey();
                if (key.equalsIgnoreCase("Auth_Token")) {
                    String value = (String) mentry.getValue();
                    PreferenceUtils.setPreference(activity, "TOKEN", value);
                }
            }
        }
    }
}
