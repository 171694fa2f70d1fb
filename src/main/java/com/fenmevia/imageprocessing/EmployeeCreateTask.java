/*
 * Submits an employee enrollment form as a ThirdPartyFormUpdateRQ and reports the outcome to the
 * SDK listener on the UI thread. The form is built from employee JSON, device data, image data and
 * face data. doInBackground runs submitEmployee, which builds the XML in buildRequestXml, logs it
 * with the password masked, posts it, saves the call duration as a Kinesis event and parses the
 * reply. The listener lookup tries the image-processing response listener first, then an SDK
 * listener that implements CreateEmployeeListener; if neither is present, nothing is reported. The
 * static toEmployeeXml flattens JSON into elements and is shared with FingerprintEnrolmentTask.
 */
package com.fenmevia.imageprocessing;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.client.CreateEmployeeListener;
import com.fenmevia.client.FaceImageType;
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
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class EmployeeCreateTask extends AsyncTask<String, Void, String> {


    private String imageData;
    private String employeeInfo;
    private String loginId;
    private String password;
    private String endpointUrl;
    private String merchantId;
    private String productId;
    private String elementName;
    private String faceImage;
    private String faceData;
    /**
     * Selects either a Draft transition or IsManualOnlineCall Y in the request.
     */
    private boolean isDraft;
    /**
     * Compared in buildRequestXml to choose which decrypted face image from SessionData goes into
     * the face data.
     */
    private String faceImageType;
    private Activity activity;

    /**
     * There is no application-code parameter; submitEmployee reads the code from AppConstants2.
     */
    public EmployeeCreateTask(Activity activity, String loginId, String password,
                              String endpoint, String merchantId,
                              String productId, String elementName, String faceImage, String faceData, String employeeInfo,
                              String imageData, boolean isDraft) {
        this.imageData = "";
        this.employeeInfo = "";
        this.loginId = "";
        this.password = "";
        this.endpointUrl = "";
        this.merchantId = "";
        this.productId = "";
        this.elementName = "";
        this.faceImage = "";
        this.faceData = "";
        this.isDraft = false;
        this.faceImageType = "";
        this.loginId = loginId;
        this.password = password;
        this.endpointUrl = endpoint;
        this.merchantId = merchantId;
        this.productId = productId;
        this.elementName = elementName;
        this.imageData = imageData;
        this.activity = activity;
        this.isDraft = isDraft;
        this.employeeInfo = employeeInfo;
        this.faceImage = faceImage;
        this.faceData = faceData;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        SessionContext.getOrCreateSessionId();
    }

    @Override
    protected String doInBackground(String... params) {
        return runTask(params);
    }

    protected String runTask(String[] params) {
        this.submitEmployee();
        return null;
    }

    private void submitEmployee() {
        Map<String, String> result = new HashMap();
        // Set once the success callback has been posted, so the failure callback below fires only
        // when no success was posted.
        boolean reported = false;

        try {
            // The measured duration covers building the XML, logging and the HTTP round trip, not
            // network time alone.
            long startTime = System.currentTimeMillis();
            String xml = this.buildRequestXml(this.loginId, AppConstants2.applicationCode, this.password, this.merchantId,
                    this.productId, this.elementName, this.employeeInfo, this.faceImage, this.faceData);
            // the password is masked before the request is logged
            StringUtils2.log("Employee Create Request XML", xml.replaceAll("(?s)<Password>.*?</Password>", "<Password>****</Password>"));
            HttpRequester r = new HttpRequester(true);
            String responseXml = r.postXml(xml, this.endpointUrl);
            StringUtils2.log("Employee Create Request XML", responseXml);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            // The event is recorded for any completed post, even one with an empty reply. If
            // saving it throws, the catch below leads to the failure callback even though a reply
            // arrived.
            JSONObject fileJsonObject = KinesisFirehose.getEventRecordJson(SessionContext.getOrCreateSessionId(), "", "ONLINE_CALL", "", "Employee enrollment with FP Biometrics", String.valueOf(duration), com.fenmevia.graphics.DeviceUtils.formatTimestamp(System.currentTimeMillis()));
            KinesisFirehose.getInstance(this.activity).saveKinesisRecords(this.activity, fileJsonObject);
            // A non-empty response reaches the listener with SUCCESS whatever the parsed content.
            // An empty response or an exception is reported as a failure below.
            if (!StringUtils2.isEmpty(responseXml)) {
                result = XmlResponseParser.parse(responseXml);


                // The final copy is what lets the anonymous Runnable capture the parsed map.
                final Map<String, String> resultMap = result;
                // The listener runs on the UI thread while this method carries on in the
                // background.
                this.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCreateEmployeeFinished(resultMap, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                        } else if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getSDKResponseListener() instanceof CreateEmployeeListener) {
                            ((CreateEmployeeListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onCreateEmployeeFinished(resultMap, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));

                        }
                    }
                });
                reported = true;

            }
        } catch (Exception ex) {
            // Exceptions from building, posting, recording or parsing end here and lead to the
            // failure callback, because reported stays false.
            ex.printStackTrace();
        }

        // As in the sibling tasks, the failure carries the status HttpRequester left, or
        // SOME_ERROR_OCCURRED when none was set.
        if (!reported) {
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The status is read when the UI thread runs this Runnable, not at the moment
                    // the failure occurred.
                    ResponseStatusCode status = AppConstants2.serverResponseStatusCode == null ? ResponseStatusCode.SOME_ERROR_OCCURRED : AppConstants2.serverResponseStatusCode;
                    if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                        // The failure callback always gets a new empty map, never result.
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCreateEmployeeFinished(new HashMap<String, String>(), ResponseStatusCode.getResponse(status));
                    } else if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getSDKResponseListener() instanceof CreateEmployeeListener) {
                        ((CreateEmployeeListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onCreateEmployeeFinished(new HashMap<String, String>(), ResponseStatusCode.getResponse(status));
                    }
                }
            });
        }

        if (!result.isEmpty()) {
            ;
        } else {
            ;
        }

        return;
    }

    /**
     * The face image comes from SessionData according to faceImageType, and the employee fields
     * come from toEmployeeXml. Only Login_Id and Password are escaped, and elementName becomes a
     * tag name.
     */
    protected String buildRequestXml(String loginId, String applicationCode, String password, String merchantId, String productId, String elementName, String employeeInfo, String faceImage, String faceData) {
        String facePlusOval = "";

        // When faceImageType matches neither the processed nor the oval type, the plain decrypted
        // face image is used.
        if(faceImageType.equals(FaceImageType.PROCESSED_FACE.getFaceImageType())) {
            facePlusOval = SessionData.getProcessedFaceDecrypted();
        } else if(faceImageType.equals(FaceImageType.OVAL_FACE.getFaceImageType())) {facePlusOval = SessionData.getOvalFaceDecrypted();}
        else{
            facePlusOval = SessionData.getFaceImageDecrypted();
        }

        String requestData = DeviceUtils.getAdditionalDataXml(this.imageData, loginId, merchantId, this.activity);
        String deviceData = com.fenmevia.graphics.DeviceUtils.getDeviceDataXml();
        // The chosen face string becomes its own fragment, placed after the device data inside
        // IDmission_Image_Processing.
        String faceData_ = com.fenmevia.graphics.DeviceUtils.getFaceDataXml(facePlusOval);
        StringBuilder sb = new StringBuilder();
        sb.append("<ThirdPartyFormUpdateRQ>");
        sb.append("<Security_Data>");
        sb.append("<Unique_Data>");
        sb.append("<Login_Data>");
        sb.append("<Login_Id>" + StringEscapeUtils.escapeXml10(loginId) + "</Login_Id>");
        sb.append("<Application_Code>" + applicationCode + "</Application_Code>");
        sb.append("</Login_Data>");
        sb.append("</Unique_Data>");
        sb.append("<Password>" + StringEscapeUtils.escapeXml10(password) + "</Password>");
        sb.append("<Merchant_Id>" + merchantId + "</Merchant_Id>");
        sb.append(GenerateTokenTask.buildAuthTokenXml());
        sb.append("</Security_Data>");
        sb.append("<FormDetails>");
        sb.append("<FormKey>" + SessionContext.getOrCreateSessionId() + "</FormKey>");
        sb.append("<ProductId>" + productId + "</ProductId>");
        sb.append("<" + elementName + ">");
        sb.append("<IDmission_Image_Processing>");
        sb.append(ImageProcessingSDK.getCaptureSignatureNode());
        sb.append("<Employee_Information>");
        // The one-argument overload is used, so only the keys of employeeInfo become elements.
        sb.append(toEmployeeXml(employeeInfo));
        sb.append("</Employee_Information>");
        sb.append(BarcodeScannerActivity.buildBarcodeXml());
        sb.append("<Additional_Data>");
        sb.append(requestData);
        sb.append("</Additional_Data>");
        sb.append(deviceData);
        sb.append(faceData_);
        sb.append("</IDmission_Image_Processing>");
        sb.append("</" + elementName + ">");
        // A draft sends the Draft transition; otherwise IsManualOnlineCall Y is sent. The search
        // name is IDS_FINAL_SUBMIT either way.
        if (this.isDraft) {
            sb.append("<Transition><Name>Draft</Name></Transition>");
        } else {
            sb.append("<IsManualOnlineCall>Y</IsManualOnlineCall>");
        }

        sb.append("<SearchName>IDS_FINAL_SUBMIT</SearchName>");
        // A latitude of 0 counts as absent and the block is omitted, while 0.4 is kept. A
        // non-numeric coordinate throws NumberFormatException. submitEmployee catches it, so no
        // request is sent.
        if (!StringUtils2.isEmpty(GeoLocation.getLatitude()) && !StringUtils2.isEmpty(GeoLocation.getLongitude()) && Float.parseFloat(GeoLocation.getLatitude()) != 0 && Float.parseFloat(GeoLocation.getLongitude()) != 0) {
            sb.append("<GeoLocationDetail>");
            sb.append("<Latitude>" + GeoLocation.getLatitude() + "</Latitude>");
            sb.append("<Longitude>" + GeoLocation.getLongitude() + "</Longitude>");
            sb.append("</GeoLocationDetail>");
        }

        sb.append("</FormDetails>");
        sb.append("</ThirdPartyFormUpdateRQ>");
        return sb.toString();
    }

    /**
     * Emits one flat element per JSON key, first from empInfo and then from the
     * Employee_Information object inside facePlusOvalStr. Values are XML 1.1 escaped, so
     * {"Name":"A&B"} gives <Name>A&amp;B</Name>. A key present in both sources is emitted twice.
     * Invalid empInfo JSON is printed and yields an empty string.
     */
    public static String toEmployeeXml(String empInfo, String facePlusOvalStr) {
        JSONObject jsonObject;
        JSONObject productDraftJson;
        // Starts as an empty object, so the second loop emits nothing when facePlusOvalStr is
        // empty or unusable.
        jsonObject = new JSONObject();
        if (!StringUtils2.isEmpty(facePlusOvalStr)) {
            try {
                productDraftJson = new JSONObject(facePlusOvalStr);
                // optJSONObject gives null when the key is missing or is not an object; the check
                // below swaps that for an empty object.
                jsonObject = productDraftJson.optJSONObject("Employee_Information");
            } catch (Exception ex) {
                // A malformed facePlusOvalStr is only logged, and jsonObject keeps the empty
                // object from above.
                Log.e("SDK", "getCreateEmployeeNode custom product exc: " + ex);
            }

            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }
        }

        StringBuilder sb = new StringBuilder();

        try {
            // Invalid empInfo throws here before anything is appended, which is why the result is
            // then empty.
            productDraftJson = new JSONObject(empInfo);
            Iterator keys = productDraftJson.keys();

            String key;
            String value;
            while (keys.hasNext()) {
                key = (String) keys.next();
                value = StringEscapeUtils.escapeXml11(productDraftJson.getString(key));
                // Keys become element names exactly as they stand; only the value is escaped.
                sb.append("<" + key + ">" + value + "</" + key + ">");
            }

            keys = jsonObject.keys();

            while (keys.hasNext()) {
                key = (String) keys.next();
                // Values from the second source go through DeviceUtils.resolveFieldValue before
                // escaping, whereas empInfo values are escaped directly.
                value = StringEscapeUtils.escapeXml11(DeviceUtils.resolveFieldValue(jsonObject.optString(key)));
                sb.append("<" + key + ">");
                sb.append(value);
                sb.append("</" + key + ">");
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        return sb.toString();
    }

    /**
     * Passes null as the second source, so only the keys of productDraft are emitted.
     */
    public static String toEmployeeXml(String productDraft) {
        return toEmployeeXml(productDraft, null);
    }
}
