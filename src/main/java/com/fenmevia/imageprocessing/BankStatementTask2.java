/*
 * Posts a draft ThirdPartyFormUpdateRQ that carries a birth-certificate image to a configured
 * endpoint on a background thread. The constructor only stores values. onPreExecute makes sure a
 * session id exists on the UI thread, and then doInBackground runs sendRequest. sendRequest turns
 * the image path into photo JSON, builds the XML through buildRequestXml, logs it with the
 * password masked, posts it and parses the reply. The same session id serves as the photo key and
 * as the FormKey. No listener is called; a parsed, non-empty reply only clears the secure
 * reference in SessionData.
 */
package com.fenmevia.imageprocessing;

import android.app.Activity;
import android.os.AsyncTask;

import com.fenmevia.acquisitionapp.format.ImageUtils;
import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.core.HttpRequester;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.core.XmlResponseParser;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.launch.GeoLocation;
import com.fenmevia.scanbarcode.BarcodeScannerActivity;

import java.util.HashMap;
import java.util.Map;
import org.apache.commons.lang3.StringEscapeUtils;

public class BankStatementTask2 extends AsyncTask<String, Void, String> {

    private String loginId = "";
    private String password = "";
    private String applicationCode = "";
    private String endpointUrl = "";
    private String merchantId = "";
    private String productId = "";
    private String elementName = "";
    /**
     * Holds the image path given to the constructor until sendRequest replaces it with the photo
     * JSON built from that path.
     */
    private String birthCertificate = "";
    /**
     * Handed to DeviceUtils.getAdditionalDataXml, so it ends up inside Additional_Data.
     */
    private String imageData = "";
    private Activity activity;

    public BankStatementTask2(Activity activity, String loginId, String password,
                          String applicationCode, String endpoint, String merchantId,
                          String productId, String elementName, String imagePath, String imageData
                        ) {
        this.loginId = loginId;
        this.password = password;
        this.applicationCode = applicationCode;
        this.endpointUrl = endpoint;
        this.merchantId = merchantId;
        this.productId = productId;
        this.elementName = elementName;
        this.birthCertificate = imagePath;

        this.imageData = imageData;
        this.activity = activity;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        SessionContext.getOrCreateSessionId();
    }

    @Override
    protected String doInBackground(String... params) {
        // Always yields null, because runTask does its work through side effects.
        return runTask(params);
    }

    protected String runTask(String[] params) {
        sendRequest();
        return null;
    }


    public void sendRequest() {

        Map<String, String> result = new HashMap<String, String>();


        try {

            // An empty path skips the conversion and is sent as it is. A non-empty path is
            // overwritten with JSON tied to the current session id.
            if (!StringUtils2.isEmpty(this.birthCertificate))
                this.birthCertificate = ImageUtils.buildPhotoJson(this.birthCertificate, SessionContext.getOrCreateSessionId());

            String xml = buildRequestXml(loginId, applicationCode, password, merchantId, productId, elementName, birthCertificate, imageData);

            // the password is masked before the request is logged
            StringUtils2.log("BankStatementTask Request XML", xml.replaceAll("(?s)<Password>.*?</Password>", "<Password>****</Password>"));

            HttpRequester r = new HttpRequester(true);
            String responseXml = r.postXml(xml, endpointUrl);
            StringUtils2.log("BankStatementTask Response XML", responseXml);

            // Only a non-empty reply is parsed; otherwise result stays the empty map created
            // above.
            if (!StringUtils2.isEmpty(responseXml)) {
                result = XmlResponseParser.parse(responseXml);

            }
        } catch (Exception ex) {
            // Any failure is printed and leaves result empty, including a NumberFormatException
            // from the coordinates in buildRequestXml.
            ex.printStackTrace();
        }

        // An empty map leaves the secure reference untouched, whether it came from no reply or
        // from an exception.
        if (!result.isEmpty()) {
            SessionData.setSecureReference("");
        }

    }


    /**
     * Builds the request as one string. Only Login_Id and Password are XML-escaped. The other
     * values, the image JSON and the helper fragments go in as they are, and elementName becomes a
     * tag name, so it must be a valid XML name.
     */
    protected String buildRequestXml(String loginId, String applicationCode, String password, String merchantId, String productId,
                                     String elementName, String birthCertificate, String imageInfo) {

        String requestData = DeviceUtils.getAdditionalDataXml(imageInfo, loginId, merchantId, activity);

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
        // Reuses the session id that onPreExecute and sendRequest already obtained, so the photo
        // JSON and the form share one key.
        sb.append("<FormKey>" + SessionContext.getOrCreateSessionId() + "</FormKey>");
        sb.append("<ProductId>" + productId + "</ProductId>");
        sb.append("<" + elementName + ">");

        sb.append("<IDmission_Image_Processing>");

        sb.append(ImageProcessingSDK.getCaptureSignatureNode());
        sb.append(BarcodeScannerActivity.buildBarcodeXml());

        sb.append("<Additional_Data>");
        sb.append("<Birth_Certificate>" + birthCertificate + "</Birth_Certificate>");

        sb.append(requestData);
        sb.append("</Additional_Data>");

        sb.append("</IDmission_Image_Processing>");

        sb.append("</" + elementName + ">");

        // This task always sends a Draft transition with the IDS_DRAFT search name and has no
        // final-submit path.
        sb.append("<Transition>");
        sb.append("<Name>Draft</Name>");
        sb.append("</Transition>");

        sb.append("<SearchName>IDS_DRAFT</SearchName>");

        // The block is sent only when both coordinates are non-zero. A latitude of 0 drops the
        // block, while 0.7 or -1.2 keeps it.
        if (!StringUtils2.isEmpty(GeoLocation.getLatitude()) && !StringUtils2.isEmpty(GeoLocation.getLongitude())) {
            // A non-numeric coordinate makes parseFloat throw. sendRequest catches the exception,
            // so nothing is posted.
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
