/*
 * Sends a proof-of-address image to a server as an XML form update, on a background thread. The
 * constructor stores the credentials, endpoint, form name and image, and onPreExecute makes sure a
 * session id exists. doInBackground then runs submitProofOfAddress. That method wraps the image in
 * photo JSON, builds the XML with buildRequestXml, logs it with the password masked, posts it and
 * parses any response into a map. Errors are printed rather than thrown, and the background result
 * is null.
 */
package com.fenmevia.imageprocessing;

import android.app.Activity;
import android.os.AsyncTask;

import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.core.HttpRequester;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.core.XmlResponseParser;
import com.fenmevia.acquisitionapp.format.ImageUtils;
import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.launch.GeoLocation;
import com.fenmevia.scanbarcode.BarcodeScannerActivity;

import java.util.HashMap;
import java.util.Map;
import org.apache.commons.lang3.StringEscapeUtils;

public class ProofOfAddressTask extends AsyncTask<String, Void, String> {

    // region Class Members

    private String loginId = "";
    private String password = "";
    private String applicationCode = "";
    private String endpointUrl = "";
    private String merchantId = "";
    private String productId = "";
    private String formName = "";
    private String imageData = "";
    private String proofOfAddress = "";
    private Activity activity;

    // endregion

    // region AsyncTask Overrides

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Creating the session id before the background work starts means it already exists when
        // the photo JSON and the FormKey element ask for it.
        SessionContext.getOrCreateSessionId();
    }

    @Override
    protected String doInBackground(String... params) {
        return runInBackground(params);
    }

    // endregion

    // region Constructor

    public ProofOfAddressTask(Activity activity, String loginId, String password, String applicationCode, String endpointUrl, String merchantId, String productId, String formName, String imageData, String proofOfAddress) {
        this.loginId = loginId;
        this.password = password;
        this.applicationCode = applicationCode;
        this.endpointUrl = endpointUrl;
        this.merchantId = merchantId;
        this.productId = productId;
        this.formName = formName;
        this.imageData = imageData;
        this.proofOfAddress = proofOfAddress;
        this.activity = activity;

    }

    // endregion

    // region Methods

    protected String runInBackground(String... params) {

        submitProofOfAddress();

        return null;
    }

    public void submitProofOfAddress() {

        // Starts as an empty map, so values is still an empty map rather than null if the post
        // fails or returns nothing.
        Map<String, String> values = new HashMap<>();

        try {
            if (!StringUtils2.isEmpty(imageData)) {
                // Replaces the raw image with its photo JSON tied to the session id; an empty
                // image is sent as it is.
                imageData = ImageUtils.buildPhotoJson(imageData, SessionContext.getOrCreateSessionId());
            }

            String xml = buildRequestXml(loginId, applicationCode, password, merchantId, productId, formName, imageData, proofOfAddress);
            // The non-greedy, dot-all pattern hides the content of each Password element, even
            // across line breaks, in the logged copy only; the request that is posted keeps the
            // real password.
            StringUtils2.log("ProofOfAddressTask Request XML", xml.replaceAll("(?s)<Password>.*?</Password>", "<Password>****</Password>"));

            HttpRequester requester = new HttpRequester(true);
            String response = requester.postXml(xml, endpointUrl);
            StringUtils2.log("ProofOfAddressTask Response XML", response);

            // An empty response skips parsing and leaves values as the empty map.
            if (!StringUtils2.isEmpty(response)) {
                values = XmlResponseParser.parse(response);
            }

        } catch (Exception ex) {
            // Any failure in building, posting or parsing ends up here, including a
            // NumberFormatException from the coordinate check in buildRequestXml; it is printed,
            // and the task still finishes normally.
            ex.printStackTrace();
        }

        values.isEmpty();
    }

    // endregion

    // region Helper Methods

    protected String buildRequestXml(String loginId, String applicationCode, String password, String merchantId, String productId, String formName, String imageData, String proofOfAddress) {

        // Elements are appended in a fixed order and closed in reverse. Inserted values other than
        // the login id and password are not escaped.
        String deviceData = DeviceUtils.buildAdditionalData(proofOfAddress, loginId, merchantId, activity);

        StringBuilder sb = new StringBuilder();

        sb.append("<ThirdPartyFormUpdateRQ>");
        sb.append("<Security_Data>");
        sb.append("<Unique_Data>");
        sb.append("<Login_Data>");
        // escapeXml10 turns characters such as & or < in the login id into entities, so they
        // cannot break the surrounding element.
        sb.append("<Login_Id>" + StringEscapeUtils.escapeXml10(loginId) + "</Login_Id>");
        sb.append("<Application_Code>" + applicationCode + "</Application_Code>");
        sb.append("</Login_Data>");
        sb.append("</Unique_Data>");
        sb.append("<Password>" + StringEscapeUtils.escapeXml10(password) + "</Password>");
        sb.append("<Merchant_Id>" + merchantId + "</Merchant_Id>");
        sb.append(GenerateTokenTask.buildAuthTokenXml());
        sb.append("</Security_Data>");
        sb.append("<FormDetails>");
        // FormKey carries the same session id that was used when building the photo JSON.
        sb.append("<FormKey>" + SessionContext.getOrCreateSessionId() + "</FormKey>");
        sb.append("<ProductId>" + productId + "</ProductId>");
        // The form name is used as an element name, opened here and closed after Additional_Data,
        // so it has to be a valid XML name for the request to be well formed.
        sb.append("<" + formName + ">");
        sb.append("<IDmission_Image_Processing>");
        sb.append(ImageProcessingSDK.getCaptureSignatureNode());

        // The image sits inside a nested element that has the same Proof_of_Address name as its
        // parent.
        sb.append("<Proof_of_Address>");
        sb.append("<Proof_of_Address>" + imageData + "</Proof_of_Address>");
        sb.append("</Proof_of_Address>");
        sb.append(BarcodeScannerActivity.buildBarcodeXml());

        sb.append("<Additional_Data>");
        sb.append(deviceData);
        sb.append("</Additional_Data>");
        sb.append("</IDmission_Image_Processing>");
        sb.append("</" + formName + ">");
        sb.append("<Transition>");
        // The form is submitted as a Draft transition with search name IDS_DRAFT.
        sb.append("<Name>Draft</Name>");
        sb.append("</Transition>");
        sb.append("<SearchName>IDS_DRAFT</SearchName>");
        // GeoLocationDetail is sent only when both coordinates are non-empty and neither is 0. For
        // example, "0" is omitted, while "0.5" and "-33.9" are included. A non-numeric value
        // makes parseFloat throw, and that exception ends the submit
        // in its catch block.
        if (!StringUtils2.isEmpty(GeoLocation.getLatitude()) && !StringUtils2.isEmpty(GeoLocation.getLongitude())) {
            if (Float.parseFloat(GeoLocation.getLatitude()) != 0 && Float.parseFloat(GeoLocation.getLongitude()) != 0) {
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

    // endregion

}
