/*
 * Submits a customer fingerprint enrollment form as a ThirdPartyFormUpdateRQ and reports the
 * result to the SDK listener on the UI thread. The form carries thumb data, employee JSON, device
 * data and face data. doInBackground runs submitEnrollment, which builds the XML, logs it with the
 * password masked, posts it, saves the call duration as a Kinesis event and parses the reply into
 * the shared result field. A Runnable posted to the UI thread then reads that field: an empty map
 * means failure, and a non-empty one means success, which may first reset the session id. Employee
 * fields come from EmployeeCreateTask.toEmployeeXml.
 */
package com.fenmevia.imageprocessing;

import android.app.Activity;
import android.os.AsyncTask;

import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.client.FaceImageType;
import com.fenmevia.client.FingerprintEnrolmentListener;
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

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONObject;

public class FingerprintEnrolmentTask extends AsyncTask<String, Void, String> {



    private String loginId = "";
    private String password = "";
    private String applicationCode = "";
    private String endpointUrl = "";
    private String merchantId = "";
    private String productId = "";
    private String elementName = "";
    private String imageData = "";
    private boolean isDraft = false;
    /**
     * When true, a successful reply runs SessionContext.resetSessionId before the listener is
     * called. A failure never resets the session id.
     */
    private boolean resetSession = true;
    private String employeeInfo = "";
    private String faceImageType = "";

    /**
     * Written on the background thread in submitEnrollment and read by the Runnable on the UI
     * thread. It stays the initial empty map unless a non-empty reply is parsed.
     */
    Map<String,String> result = new HashMap();


    private Activity activity;

    /**
     * thumbInfo is stored as imageData and reaches Additional_Data through
     * DeviceUtils.getAdditionalDataXml. Unlike EmployeeCreateTask, the application code comes in
     * as an argument.
     */
    public FingerprintEnrolmentTask(Activity activity, String loginId, String password,
                          String applicationCode, String endpoint, String merchantId,
                          String productId, String elementName, String thumbInfo, boolean isDraft, boolean reset, String employeeInfo) {
        this.activity = activity;
        this.loginId = loginId;
        this.password = password;
        this.applicationCode = applicationCode;
        this.endpointUrl = endpoint;
        this.merchantId = merchantId;
        this.productId = productId;
        this.elementName = elementName;

        this.imageData = thumbInfo;
        this.isDraft = isDraft;
        this.resetSession = reset;
        this.employeeInfo = employeeInfo;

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
        submitEnrollment();
        return null;
    }




    private void submitEnrollment() {

        try {

            // The duration covers building the XML, logging and the HTTP exchange.
            long startTime = System.currentTimeMillis();


            String xml = buildRequestXml(loginId, applicationCode, password, merchantId, productId, elementName, imageData, isDraft, employeeInfo);

            // the password is masked before the request is logged
            StringUtils2.log("FingerprintEnrolmentTask Request XML", xml.replaceAll("(?s)<Password>.*?</Password>", "<Password>****</Password>"));

            HttpRequester r = new HttpRequester(true);
            String responseXml = r.postXml(xml, endpointUrl);
            StringUtils2.log("FingerprintEnrolmentTask Response XML", responseXml);

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;

            // Recorded for every completed post, even one with an empty reply; an earlier
            // exception skips it. If saving throws, result stays empty and the failure path below
            // runs.
            JSONObject fileJsonObject = KinesisFirehose.getEventRecordJson(SessionContext.getOrCreateSessionId(), "", "ONLINE_CALL", "", "Customer enrollment with FP Biometrics", String.valueOf(duration), DeviceUtils.formatTimestamp(System.currentTimeMillis()));
            KinesisFirehose.getInstance(activity).saveKinesisRecords(activity, fileJsonObject);

            if (!StringUtils2.isEmpty(responseXml)) {
                result = XmlResponseParser.parse(responseXml);
            }
        } catch (Exception ex) {
            // Errors are only printed. The callback below is still posted, and because result is
            // still empty it reports failure.
            ex.printStackTrace();
        }


        // Posted after every run, so a listener is notified of both outcomes when one is
        // available.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty result counts as failure. The status is AppConstants2.serverResponseStatusCode
                // when that is set, otherwise SOME_ERROR_OCCURRED. Both listener paths receive the
                // same empty map.
                if (result.isEmpty()) {
                    if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                        if (AppConstants2.serverResponseStatusCode == null) {
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onFingerprintEnrolmentFinished(result, ResponseStatusCode.getResponse(ResponseStatusCode.SOME_ERROR_OCCURRED));
                        } else {
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onFingerprintEnrolmentFinished(result, ResponseStatusCode.getResponse(AppConstants2.serverResponseStatusCode));
                        }
                    } else if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getSDKResponseListener() instanceof FingerprintEnrolmentListener) {
                        if (AppConstants2.serverResponseStatusCode == null) {
                            ((FingerprintEnrolmentListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onFingerprintEnrolmentFinished(result, ResponseStatusCode.getResponse(ResponseStatusCode.SOME_ERROR_OCCURRED));
                        }else {
                            ((FingerprintEnrolmentListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onFingerprintEnrolmentFinished(result, ResponseStatusCode.getResponse(AppConstants2.serverResponseStatusCode));
                        }
                    }
                }

                else {
                    // The reset comes before the listener runs, so code in the callback already
                    // sees the reset session.
                    if (resetSession) {
                        SessionContext.resetSessionId();
                    }

                    if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onFingerprintEnrolmentFinished(result, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                    } else if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getSDKResponseListener() instanceof FingerprintEnrolmentListener) {
                        ((FingerprintEnrolmentListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onFingerprintEnrolmentFinished(result, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));

                    }
                }
            }
        });

        return;

    }



    /**
     * Same layout as the EmployeeCreateTask request, except that Employee_Information follows the
     * barcode node instead of preceding it. Here imageData holds the thumb data.
     */
    protected String buildRequestXml(String loginId, String applicationCode, String password, String merchantId, String productId,
                                     String elementName, String imageData, boolean isDraft, String employeeInfo) {
        String facePlusOval = "";

        // When faceImageType matches neither the processed nor the oval type, the plain decrypted
        // face image is used.
        if (faceImageType.equals(FaceImageType.PROCESSED_FACE.getFaceImageType())) {
            facePlusOval = SessionData.getProcessedFaceDecrypted();
        } else if (faceImageType.equals(FaceImageType.OVAL_FACE.getFaceImageType())) {
            facePlusOval = SessionData.getOvalFaceDecrypted();
        } else {
            facePlusOval = SessionData.getFaceImageDecrypted();
        }

        String requestData = DeviceUtils.getAdditionalDataXml(imageData, loginId, merchantId, this.activity);
        String deviceData = DeviceUtils.getDeviceDataXml();
        String faceData_ = DeviceUtils.getFaceDataXml(facePlusOval);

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
        sb.append(BarcodeScannerActivity.buildBarcodeXml());

        sb.append("<Employee_Information>");
        // The one-argument overload is used, so only the keys of employeeInfo appear, and invalid
        // JSON leaves the element empty.
        sb.append(EmployeeCreateTask.toEmployeeXml(employeeInfo));
        sb.append("</Employee_Information>");


        sb.append("<Additional_Data>");

        sb.append(requestData);
        sb.append("</Additional_Data>");
        sb.append(deviceData);
        sb.append(faceData_);

        sb.append("</IDmission_Image_Processing>");

        sb.append("</" + elementName + ">");
        // A draft sends the Draft transition; otherwise IsManualOnlineCall Y is sent.
        if (isDraft) {
            sb.append("<Transition><Name>Draft</Name></Transition>");
        } else {
            sb.append("<IsManualOnlineCall>Y</IsManualOnlineCall>");
        }

        // IDS_FINAL_SUBMIT is sent for drafts as well.
        sb.append("<SearchName>IDS_FINAL_SUBMIT</SearchName>");


        if (!StringUtils2.isEmpty(GeoLocation.getLatitude()) && !StringUtils2.isEmpty(GeoLocation.getLongitude())) {
            // A coordinate equal to 0 omits the block, while for example 0.7 is kept. A
            // non-numeric value throws, is caught in submitEnrollment, and leads to the failure
            // callback.
            if (Float.parseFloat(GeoLocation.getLatitude()) != 0.0 && Float.parseFloat(GeoLocation.getLongitude()) != 0.0) {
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


}
