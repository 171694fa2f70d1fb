/*
 * Builds a draft form-update XML request that carries a bank statement, then posts it to the ID
 * Server from an AsyncTask. The constructor stores every request input in a field. onPreExecute
 * fetches the session ID on the UI thread. doInBackground then runs submitStatement, which
 * converts the statement with ImageUtils.buildPhotoJson, builds the XML with
 * buildStatementRequestXml, logs it, posts it and parses the reply into a map. The only lasting
 * effect is that a non-empty parsed reply clears the secure input in SessionData.
 */
package com.fenmevia.imageprocessing;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.fenmevia.acquisitionapp.format.ImageUtils;
import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.core.HttpRequester;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.core.XmlResponseParser;
import com.fenmevia.launch.GeoLocation;
import com.fenmevia.scanbarcode.BarcodeScannerActivity;
import com.fenmevia.graphics.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

/** Sends a bank statement to the ID Server as a draft form update on an asynchronous network task.
 */
public class BankStatementTask extends AsyncTask<String, Void, String> {

    private String loginId   = "";
    private String password  = "";
    private String applicationCode = "";
    private String idServerUrl = "";
    private String merchantId = "";
    private String productId = "";
    private String productName="";
    /**
     * Holds the raw statement until submitStatement overwrites it with the JSON from
     * buildPhotoJson, so a second call would convert the already-converted value.
     */
    private String bankStatement = "";

    private String additionalDataJson = "";

    // Input
    private Activity activity;

    /**
     * Stores the arguments as given, with no null checks. The Activity is used only as an argument
     * to DeviceUtils.buildAdditionalDataXml when the request is built.
     */
    public BankStatementTask(Activity activity, String loginId, String password, String applicationCode, String idServerUrl,
                             String merchantId, String productId, String productNameStr, String bankStatementStr, String additionalInfoJsonStr) {
        this.loginId = loginId;
        this.password = password;
        this.applicationCode = applicationCode;
        this.idServerUrl = idServerUrl;
        this.merchantId = merchantId;
        this.productId = productId;
        this.productName=productNameStr;
        this.bankStatement =bankStatementStr;
        this.additionalDataJson = additionalInfoJsonStr;
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before doInBackground. submitStatement and the builder call the
        // same method again, so they read the session ID after this first call.
        SessionContext.getOrCreateSessionId();
    }

    @Override
    protected String doInBackground(String... params) {
        submitStatement();
        // Always null, and no onPostExecute is overridden, so the task result carries nothing back
        // to the caller.
        return null;
    }

    public void submitStatement() {
        Map<String, String> responseMap = new HashMap<String, String>();
        try {
            // An empty statement skips the conversion and is sent as an empty Bank_Statement
            // element.
            if (!StringUtils2.isEmpty(bankStatement)) {

                bankStatement =ImageUtils.buildPhotoJson(bankStatement,SessionContext.getOrCreateSessionId());
            }

            // Passes the fields explicitly because the builder's parameters shadow the fields of
            // the same names.
            String xmlFormat = buildStatementRequestXml(this.loginId, this.applicationCode, this.password, this.merchantId
                    , this.productId, this.productName, this.bankStatement, this.additionalDataJson);

            // the password is masked before the request is logged
            StringUtils2.log("BankStatementTask Request XML",
                    xmlFormat.replace("<Password>" + xmlText(this.password) + "</Password>", "<Password>****</Password>"));
            HttpRequester httpRequester = new HttpRequester(true);
            String formTransformedXMLStr = httpRequester.postXml(xmlFormat, this.idServerUrl);
            StringUtils2.log("BankStatementTask Response XML", formTransformedXMLStr);
            if (!StringUtils2.isEmpty(formTransformedXMLStr)) {
                responseMap = XmlResponseParser.convertTransformedXMLToMap(formTransformedXMLStr);
            }
        } catch (Exception exception) {
            // Any exception is printed and swallowed here, including IllegalArgumentException from
            // xmlName or NumberFormatException from the location check. responseMap then stays
            // empty.
            exception.printStackTrace();
        }
        // Only a non-empty parsed reply clears the secure input. Failures and empty replies leave
        // it as it was.
        if (!responseMap.isEmpty()) {
            SessionData.setSecureInput("");
        }
    }

    /** Builds the bank statement draft request XML sent to the ID Server.
     */
    protected String buildStatementRequestXml(String loginId,String applicationCodeLocal, String password,String merchantId
            ,String productId,String productNameStr,String bankStatementStr,String additionalJSON) {

        // Computed before any XML is written, and appended inside Additional_Data after
        // Bank_Statement.
        String readJason=DeviceUtils.buildAdditionalDataXml(additionalJSON,loginId,merchantId,activity);
        StringBuilder xmlStringBuilder = new StringBuilder();
        xmlStringBuilder.append("<ThirdPartyFormUpdateRQ>");

        xmlStringBuilder.append("<Security_Data>");
        xmlStringBuilder.append("<Unique_Data>");
        xmlStringBuilder.append("<Login_Data>");
        xmlStringBuilder.append("<Login_Id>"+xmlText(loginId)+"</Login_Id>");
        xmlStringBuilder.append("<Application_Code>"+xmlText(applicationCodeLocal)+"</Application_Code>");
        xmlStringBuilder.append("</Login_Data>");
        xmlStringBuilder.append("</Unique_Data>");
        xmlStringBuilder.append("<Password>"+xmlText(password)+"</Password>");
        xmlStringBuilder.append("<Merchant_Id>"+xmlText(merchantId)+"</Merchant_Id>");
        // The token XML is appended as returned, without xmlText, inside Security_Data.
        xmlStringBuilder.append(GenerateTokenTask.buildAuthTokenXml());
        xmlStringBuilder.append("</Security_Data>");

        xmlStringBuilder.append("<FormDetails>");
        // The session ID goes in without xmlText escaping, unlike the other text values.
        xmlStringBuilder.append("<FormKey>"+SessionContext.getOrCreateSessionId()+"</FormKey>");

        xmlStringBuilder.append("<ProductId>"+xmlText(productId)+"</ProductId>");

        // The product name becomes an element name, so it is validated by xmlName rather than
        // escaped. An invalid name throws before anything is posted.
        String productTag = xmlName(productNameStr);
        xmlStringBuilder.append("<"+productTag+">");
        xmlStringBuilder.append("<IDmission_Image_Processing>");
        xmlStringBuilder.append(ImageProcessingSDK.getCaptureSignatureNode());

        xmlStringBuilder.append(BarcodeScannerActivity.buildBarcodeXml());

        xmlStringBuilder.append("<Additional_Data>");
        // The statement is escaped, so JSON quotes become entities; for example {"a":1} is sent as
        // {&quot;a&quot;:1}.
        xmlStringBuilder.append("<Bank_Statement>"+xmlText(bankStatementStr)+"</Bank_Statement>");

        xmlStringBuilder.append(readJason);

        xmlStringBuilder.append("</Additional_Data>");
        xmlStringBuilder.append("</IDmission_Image_Processing>");
        xmlStringBuilder.append("</"+productTag+">");


        xmlStringBuilder.append("<Transition>");
        xmlStringBuilder.append("<Name>Draft</Name>");
        xmlStringBuilder.append("</Transition>");
        xmlStringBuilder.append("<SearchName>IDS_DRAFT</SearchName>");


        // A coordinate equal to 0 drops the block, while for example "-0.4" is kept. A value that
        // is not a number throws.
        if(!StringUtils2.isEmpty(GeoLocation.getLatitude()) && !StringUtils2.isEmpty(GeoLocation.getLongitude()) &&Float.parseFloat((GeoLocation.getLatitude())) != 0
                && Float.parseFloat(GeoLocation.getLongitude()) != 0) {
            xmlStringBuilder.append("<GeoLocationDetail>");
            xmlStringBuilder.append("<Latitude>"+ GeoLocation.getLatitude() +"</Latitude>");
            xmlStringBuilder.append("<Longitude>" + GeoLocation.getLongitude() + "</Longitude>");
            xmlStringBuilder.append("</GeoLocationDetail>");
        }

        xmlStringBuilder.append("</FormDetails>");
        xmlStringBuilder.append("</ThirdPartyFormUpdateRQ>");
        return xmlStringBuilder.toString();
    }

    /**
     * String.valueOf turns null into the text "null", so a null field is sent as that word rather
     * than failing. htmlEncode escapes markup characters, so "a<b" becomes "a&lt;b". The password
     * mask in submitStatement relies on this same encoding to find the Password element.
     */
    private static String xmlText(String value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    /**
     * Accepts a name only if its first character is a letter, '_' or ':'. Later characters may
     * also be digits, '-' or '.'. For example "Loan_App2" passes, while "2Loan" and "Loan App"
     * throw IllegalArgumentException. A valid name is returned unchanged.
     */
    private static String xmlName(String name) {
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("Invalid product name");
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            boolean valid = Character.isLetter(c) || c == '_' || c == ':'
                    || (i > 0 && (Character.isDigit(c) || c == '-' || c == '.'));
            if (!valid) {
                throw new IllegalArgumentException("Invalid product name");
            }
        }
        return name;
    }
}
