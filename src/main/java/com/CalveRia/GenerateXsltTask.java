/*
 * Downloads document templates from an identity server on a background thread, flattens the XML
 * reply into a map, and turns each comma-separated row into an XsltFormat appended to the static
 * XsltFormat.XsltList. If asked to, it then reports the map and a status code to a listener on the
 * UI thread. Static helpers use that list with Template.templateList to pick an XSLT for a
 * country, state, document type and side. They run the Base64-encoded XSLT over decoded barcode
 * text and package the resulting fields as JSON under an "IDData" key. The downloaded flag,
 * barcodeExtractData and both lists are static and shared by all instances, so lookups find
 * nothing until a download has filled the list.
 */
package com.CalveRia;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import com.google.zxing.Result;
import com.fenmevia.acquisitionapp.format.BarcodeReader2;
import com.fenmevia.acquisitionapp.format.ImageUtils;
import com.fenmevia.acquisitionapp.format.XmlUtils;
import com.fenmevia.client.DownloadXsltResultListener;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.ImageType;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.core.AppConstants2;
import com.fenmevia.core.HttpRequester;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.imageprocessing.SessionData;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * AsyncTask whose work ignores its String arguments and returns null; all results travel through
 * resultMap, the static lists and the listener callback.
 */
public class GenerateXsltTask extends AsyncTask<String,String,String> {

    private  String loginId = "";
    private  String password = "";
    private  String idServerUrl = "";
    private  String merchantId = "";
    private  String appCode = "";
    private Activity activityContext;
    private boolean isCallBack;
    /**
     * Static completion flag read by isXsltBarcodeDataDownloaded; each constructor and each run
     * set it to false, and it becomes true only when request and parsing finish without throwing,
     * even if the reply was empty.
     */
    private static boolean isCalveRiaDownloaded;
    /**
     * JSON string written by saveConvertBarcodeData and checked by
     * barcodeScanErrorMessage(boolean); nothing in this class clears it, so it keeps the last
     * saved scan.
     */
    public static String barcodeExtractData = "";
    /**
     * Replaced by the parsed reply; it stays empty when the reply is empty or the request throws
     * before parsing, and the callback picks its status code from whether it is empty.
     */
    Map<String, String> resultMap = new HashMap<>();


    /**
     * Stores the credentials and server address for one download; appCode is read later by
     * generateRequestXML as a field rather than a parameter.
     */
    public GenerateXsltTask(Activity activity, String loginId, String password, String serverUrl, String merchantId, boolean isCallBack, String appCode){
        this.loginId = loginId;
        this.password  = password;
        this.idServerUrl = serverUrl;
        this.merchantId = merchantId;
        this.activityContext = activity;
        this.isCallBack = isCallBack;
        this.appCode = appCode;
        isCalveRiaDownloaded = false;
    }  @Override
    protected String doInBackground(String... strings) {
        // Cleared again at the start of the run so the flag reflects only this download.
        isCalveRiaDownloaded = false;
        // Request, parsing and list filling all run here on the worker thread; only the listener
        // call is posted to the UI thread.
        generateXsltRequest();

        return null;
    }

    /**
     * Runs the whole download: rewrites the server address, posts the request, parses the reply
     * into resultMap, fills the template list, and then notifies a listener if isCallBack is set.
     */
    private void generateXsltRequest() {
        try {
            // Keeps the text before the first "service" and appends "service/ids/", so
            // "base/service/login" becomes "base/service/ids/"; an address with no "service" keeps
            // its full text with "service/ids/" added.
            String[] temp = idServerUrl.split("service");
            if (temp.length > 0) {
                idServerUrl = temp[0] + "service" + "/ids/";
            }
        } catch (Exception e) {
            Log.d("DownloadXsltTask", "GenerateXsltTask Exc : " + e);
        }
        try {
            // This copy carries the real password and is the one sent.
            String requestXml = generateRequestXML(loginId,password,merchantId);
            // the logged copy of the request carries a masked password
            StringUtils2.logDebug("DownloadXsltTask Request XML", generateRequestXML(loginId,"*****",merchantId));

            HttpRequester httpRequester = new HttpRequester(true);
            // Any exception thrown here jumps to the catch below, which skips the flag update,
            // leaving resultMap empty and the task marked not downloaded.
            String responseXml = httpRequester.postXml(requestXml, this.idServerUrl, false);

            StringUtils2.logDebug("DownloadXsltTask Response XML", responseXml);

            // An empty reply skips parsing but still counts as a finished download below.
            if(!StringUtils2.isEmpty(responseXml)) {
               resultMap = convertTransformedXMLToMap(responseXml);
                // Adds one XsltFormat per Field_Values row to the shared static list.
                readXsltFormat(resultMap);
            }
            // Reached only if nothing above threw, including the row parsing in readXsltFormat.
            isCalveRiaDownloaded = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The callback is optional; without it, callers learn the outcome only through
        // isXsltBarcodeDataDownloaded and the static list.
        if (isCallBack){
            activityContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The image-processing response listener is preferred; otherwise the SDK's
                    // general listener is cast to DownloadXsltResultListener and gets the same
                    // arguments.
                    if(ImageProcessingSDK.getInstance()!=null &&
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener()!=null){

                        // An empty map yields the server status code stored in AppConstants2, or
                        // SOME_ERROR_OCCURRED when none was stored. A map with at least one entry
                        // yields SUCCESS, even if it holds no template rows.
                        if(resultMap.isEmpty()){
                            if(AppConstants2.serverResponseStatusCode==null){
                                ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onDownloadXsltResultAvailable(resultMap, ResponseStatusCode.getResponse
                                        (ResponseStatusCode.SOME_ERROR_OCCURRED));
                            }else{
                                ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onDownloadXsltResultAvailable(resultMap, ResponseStatusCode.getResponse
                                        (AppConstants2.serverResponseStatusCode));
                            }
                        }else{
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onDownloadXsltResultAvailable(resultMap, ResponseStatusCode.getResponse
                                    (ResponseStatusCode.SUCCESS));
                        }
                    }else{

                        // Same status rule as above, sent to the fallback listener.
                        if(resultMap.isEmpty()){
                            if(AppConstants2.serverResponseStatusCode==null) {
                                ((DownloadXsltResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onDownloadXsltResultAvailable(resultMap, ResponseStatusCode.getResponse
                                        (ResponseStatusCode.SOME_ERROR_OCCURRED));
                            }else{
                                ((DownloadXsltResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onDownloadXsltResultAvailable(resultMap, ResponseStatusCode.getResponse
                                        (AppConstants2.serverResponseStatusCode));
                            }
                        }else{
                            ((DownloadXsltResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onDownloadXsltResultAvailable(resultMap, ResponseStatusCode.getResponse
                                    (ResponseStatusCode.SUCCESS));
                        }
                    }
                }
            });
        }

    }

    /**
     * Builds the GetReportRQ envelope that asks for the GET_XSLT_DATA report. Each caller-supplied
     * value passes through escapeXml10, so characters such as & or < in a password cannot break
     * the markup. It is called twice, once with the real password and once with asterisks for the
     * debug log.
     */
    protected String generateRequestXML(String loginId,String password,String merchantId) {

        String loginIdRequest = "<Login_Id>"+StringEscapeUtils.escapeXml10(loginId)+"</Login_Id>";
        String appCodeRequest = "<Application_Code>"+StringEscapeUtils.escapeXml10(appCode)+"</Application_Code>";

        String passwordRequest = "<Password>"+StringEscapeUtils.escapeXml10(password)+"</Password>";
        String merchantIdRequest = "<Merchant_Id>"+StringEscapeUtils.escapeXml10(merchantId)+"</Merchant_Id>";
        // Fixed report request values: the report name, Skip_Filter set to N and On_Line set to Y.
        String reportName = "<Report_Name>GET_XSLT_DATA</Report_Name>";
        String skipFilerRequest = "<Skip_Filter>N</Skip_Filter>";
        String onlineRequest = "<On_Line>Y</On_Line>";

        // Login id and application code sit inside Unique_Data/Login_Data, while password and
        // merchant id follow as siblings directly under Security_Data.
        String xmlInfo = "<Interface>"+
                "<Data_Interface>"+
                "<GetReportRQ>"+
                "<Security_Data>"+
                "<Unique_Data>"+
                "<Login_Data>"+loginIdRequest+appCodeRequest+"</Login_Data>"+
                "</Unique_Data>"+
                passwordRequest+merchantIdRequest+
                "</Security_Data>"+
                "<ReportRequest_Data>"+
                reportName+
                "<Report_Output>"+
                skipFilerRequest+
                "<Report_Output_Type>"+onlineRequest+"</Report_Output_Type>"+
                "</Report_Output>"+
                "</ReportRequest_Data>"+
                "</GetReportRQ>"+
                "</Data_Interface>"+
                "</Interface>";
        // The envelope is returned without an XML declaration.
        return xmlInfo;
    }

    /**
     * Flattens the reply into element name and text pairs. Only elements whose text is non-empty
     * after cleanup get an entry, and a later element with the same name overwrites an earlier
     * one. Field_Values elements are the exception: they are stored as Field_Values_0,
     * Field_Values_1 and so on in document order, which the LinkedHashMap keeps. On a parse error
     * the entries collected so far are returned.
     */
    private Map<String,String> convertTransformedXMLToMap(String result) {
        Map<String,String> responseMap = new LinkedHashMap<>();
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            // With namespace awareness, getName returns the local name, so prefixed tags map to
            // their bare names.
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(result));
            int eventType = xpp.getEventType();
            String currentTag = "";
            String value = "";
            // Suffix counter for Field_Values keys; it rises only when such a row is stored.
            int i=0;

            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagname = xpp.getName();
                switch (eventType){
                    case XmlPullParser.START_TAG:
                        // Opening a tag discards earlier text, so a value always belongs to the
                        // innermost element that was just opened.
                        value=null;
                        currentTag = tagname;
                        break;
                    case XmlPullParser.TEXT:
                        value = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (!StringUtils2.isEmpty(value)) {
                            // Strips line feeds and '@' characters before storing, so "AB@\nC"
                            // becomes "ABC"; surrounding spaces are trimmed at the put.
                            value = value.replaceAll("[\n@]", "");
                        }

                        if(!StringUtils2.isEmpty(value)) {
                            // For a leaf element currentTag equals the closing tag's name. The
                            // comparison ignores case, but the key keeps the tag's own spelling,
                            // so the first row becomes "Field_Values_0".
                            if("Field_Values".equalsIgnoreCase(currentTag)){
                                responseMap.put(currentTag+"_"+i,value.trim());
                                i++;
                            }else{
                                responseMap.put(tagname,value.trim());
                            }

                        }
                        // Reset so that closing a parent with no text of its own does not store
                        // the child's text a second time under the parent's name.
                        value = "";
                }
                eventType = xpp.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return responseMap;
    }

    /**
     * Treats the Field_Names entry as a comma-separated header and finds the column of each known
     * name by exact, case-sensitive match; missing names keep index -1 and their field stays "".
     * Each Field_Values row is split the same way and becomes one XsltFormat. For example, header
     * "code,xslt,side" gives indexes 0, 1 and 2, so row "US,abc,ID_BACK" yields Code "US", XSLT
     * "abc" and Side "ID_BACK".
     */
    private void readXsltFormat(Map<String,String> resultMap) {
        if(resultMap!=null && !resultMap.isEmpty()){
            int codeIndex = -1;
            int matchPatternIndex = -1;
            int xsltIndex = -1;
            int isDisabledIndex = -1;
            int documentTypeIndex = -1;
            int countryIndex = -1;
            int stateIndex = -1;
            int sideIndex = -1;

            List<String> fieldNames = new ArrayList<String>();
            if(resultMap.containsKey("Field_Names")) {
                // Splitting without a limit drops trailing empty names, which does not affect the
                // index lookups.
                fieldNames = Arrays.asList(resultMap.get("Field_Names").split(","));
            }
            if(fieldNames!=null && !fieldNames.isEmpty()){
                codeIndex = fieldNames.indexOf("code");
                matchPatternIndex = fieldNames.indexOf("match_pattern");
                xsltIndex = fieldNames.indexOf("xslt");
                isDisabledIndex = fieldNames.indexOf("is_disabled");
                documentTypeIndex = fieldNames.indexOf("document_type_id");
                countryIndex = fieldNames.indexOf("country_code");
                stateIndex = fieldNames.indexOf("state");
                sideIndex = fieldNames.indexOf("side");
            }

            for(Map.Entry<String,String> entry : resultMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                String Code = "";
                String Match_Pattern = "";
                String XSLT = "";
                String Is_Disabled = "";
                String DocumentTypeId = "";
                String CountryCode = "";
                String State = "";
                String Side = "";

                // Entries with an empty key or value are skipped.
                if(key.isEmpty() || value.isEmpty())
                    continue;

                // Header and other entries are skipped here; only keys containing Field_Values are
                // treated as data rows.
                if(key.contains("Field_Values")){
                    // The -1 limit keeps trailing empty columns, so "A,,x," gives four values. A
                    // row shorter than a header index throws IndexOutOfBoundsException, which
                    // propagates to the caller.
                    List<String> fieldValues = Arrays.asList(resultMap.get(key).split(",", -1));
                    if(codeIndex!=-1){
                        Code = fieldValues.get(codeIndex);
                    }
                    if(matchPatternIndex!=-1){
                        Match_Pattern = fieldValues.get(matchPatternIndex);
                    }
                    if(xsltIndex!=-1){
                        XSLT = fieldValues.get(xsltIndex);
                    }
                    if(isDisabledIndex!=-1){
                        Is_Disabled = fieldValues.get(isDisabledIndex);
                    }

                    if(documentTypeIndex!=-1){
                        DocumentTypeId = fieldValues.get(documentTypeIndex);
                    }
                    if(countryIndex!=-1){
                        CountryCode = fieldValues.get(countryIndex);
                    }

                    if (stateIndex!=-1){
                        State = fieldValues.get(stateIndex);
                    }

                    if (sideIndex!=-1){
                        Side = fieldValues.get(sideIndex);
                    }


                    // The list is static and is only appended to here, so the rows stay visible to
                    // every lookup in the process.
                    XsltFormat.XsltList.add(new XsltFormat(Code, Match_Pattern, XSLT, Is_Disabled, DocumentTypeId,
                            CountryCode, State, Side));
                }
            }
        }
    }

    /**
     * True once the shared list holds rows, or once a download finished without throwing even if
     * it returned no rows.
     */
    public static boolean isXsltBarcodeDataDownloaded(){
        if (XsltFormat.XsltList!=null&&XsltFormat.XsltList.size()>0||isCalveRiaDownloaded){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Returns the template row for a document only when a Template matches too. Rows match when
     * document type, country code (compared against the barcode argument) and side are equal
     * ignoring case. A row whose state also equals a non-empty state argument is returned at once;
     * otherwise the last matching row wins. For example, rows with states "CA" and "" give the CA
     * row for "CA" and the later row for "TX". A null type or side matches no row.
     */
    public static XsltFormat getXsltNodeForBarcode(String barcode,String state,String type,String side) {
        XsltFormat xsltFormat = null;
        Template istemplateFound = isTemplateFoundForBarcode(barcode,state,type,side);

        if(istemplateFound!=null) {
            for(int i=0; XsltFormat.XsltList!=null&&i< XsltFormat.XsltList.size(); i++) {
                if(XsltFormat.XsltList.get(i).getDocumentTypeId().equalsIgnoreCase(type)&&
                        XsltFormat.XsltList.get(i).getCountryCode().equalsIgnoreCase(barcode)&&
                        XsltFormat.XsltList.get(i).getSide().equalsIgnoreCase(side)){
                    if(!StringUtils2.isEmpty(state)&&!StringUtils2.isEmpty(XsltFormat.XsltList.get(i).getState())
                            && XsltFormat.XsltList.get(i).getState().equalsIgnoreCase(state)){
                        xsltFormat = XsltFormat.XsltList.get(i);
                        break;
                    }
                    xsltFormat = XsltFormat.XsltList.get(i);
                }
            }
        }
        // The returned row is given the barcode types listed on the matching Template, which the
        // scan methods below check.
        if(xsltFormat!=null)
            xsltFormat.setBarcodeTypeFromTemplate(istemplateFound.getBarcodeType());
        return xsltFormat;
    }

    /**
     * Returns the first Template that matches every non-empty criterion, ignoring case; an empty
     * criterion accepts any value. For example, barcode "US" and type "DL" with empty state and
     * side match the first US template of type DL, whatever its state or side. The result is null
     * when barcode, state and type are all empty (side alone is not enough) or when the list is
     * missing or empty.
     */
    public static Template isTemplateFoundForBarcode(String barcode,String state,String type,String side) {
        Template isTemplateAvailable = null;

        if(StringUtils2.isEmpty(barcode)&&StringUtils2.isEmpty(state)&&StringUtils2.isEmpty(type))
            return null;

        if(Template.templateList!=null&& Template.templateList.size()>0){
            for(int i=0;i< Template.templateList.size();i++){
                Template template = Template.templateList.get(i);
                boolean isCountry = true;
                boolean isState = true;
                boolean isDocType = true;
                boolean isSide = true;
                if(!StringUtils2.isEmpty(barcode)){
                    if(!barcode.equalsIgnoreCase(template.getCountryCode())){
                        isCountry = false;
                    }else{
                        Log.d("BARCODE", "BARCODE ::: "+"Country matched");
                    }
                }

                if(!StringUtils2.isEmpty(state)){
                    if(!state.equalsIgnoreCase(template.getState())){
                        isState = false;
                    }else{
                        Log.d("BARCODE", "BARCODE ::: "+"State matched");
                    }
                }

                if(!StringUtils2.isEmpty(type)){
                    if(!type.equalsIgnoreCase(template.getDocumentTypeId())){
                        isDocType = false;
                    }else{
                        Log.d("BARCODE", "BARCODE ::: "+"Doc type matched");
                    }
                }
                if(!StringUtils2.isEmpty(side)){

                    if(!side.equalsIgnoreCase(template.getSide())){
                        isSide = false;
                    }else{
                        Log.d("BARCODE", "BARCODE ::: "+"ID side matched");
                    }
                }

                if(isCountry && isState && isDocType && isSide){
                    isTemplateAvailable = template;
                    break;
                }
            }
        }
        return isTemplateAvailable;
    }

    /**
     * Maps the BACK and FRONT ImageType names, ignoring case, to "ID_BACK" and "ID_FRONT", and any
     * other text to "".
     */
    public static String convertImageType(String side){
        if(side.equalsIgnoreCase(ImageType.BACK.toString()))
            return "ID_BACK";
        else if(side.equalsIgnoreCase(ImageType.FRONT.toString()))
            return "ID_FRONT";
        return "";
    }

    /**
     * Builds an XML fragment from the session's secure attachment and label text. With both
     * present, their IDData objects are merged into one JSON string. With only the attachment, the
     * text is XML-escaped, and either way it is marked Barcode_already_detected Y. With only label
     * text, just OCR_Metadata is written, and with neither the result is "".
     */
    public static String getParsedBarcodeData(){
        StringBuilder barcodeXML = new StringBuilder();

        String barcodeData = SessionData.getSecureAttachment();
        String mrzData = SessionData.getLabelText();
        if(!StringUtils2.isEmpty(barcodeData)&&!StringUtils2.isEmpty(mrzData)){
            barcodeData = getBarcodeMRZData(barcodeData,mrzData);
        } else if(!StringUtils2.isEmpty(barcodeData)){
            barcodeData = StringEscapeUtils.escapeXml10(barcodeData);
        }

        if(!StringUtils2.isEmpty(barcodeData)){
            barcodeXML.append("<Barcode_already_detected>Y</Barcode_already_detected>");
            barcodeXML.append("<OCR_Metadata>"+barcodeData+"</OCR_Metadata>");
        }
        else if(!StringUtils2.isEmpty(mrzData)){
            barcodeXML.append("<OCR_Metadata>"+ StringEscapeUtils.escapeXml10(mrzData)+"</OCR_Metadata>");
        }

        return barcodeXML.toString();
    }

    /**
     * Merges the IDData objects of both JSON inputs into a single IDData object. Label-text keys
     * are copied second, so they overwrite attachment values under the same key. Every value is
     * escaped with escapeXml11, and a source that fails to parse is logged and skipped. For
     * example, Name "A" from the barcode and Name "C" plus DOB "1" from the label give Name "C"
     * and DOB "1".
     */
    public static String getBarcodeMRZData(String barcodeData,String mrzData){

        JSONObject jsonObject=new JSONObject();
        JSONObject iddatanode=new JSONObject();

        if(!StringUtils2.isEmpty(barcodeData)) {
            try {
                JSONObject barcodeNode = new JSONObject(barcodeData);
                JSONObject barcodeIDData = barcodeNode.getJSONObject("IDData");
                Iterator<String> keys = barcodeIDData.keys();

                while (keys.hasNext()) {
                    String key = keys.next();
                    iddatanode.put(key, StringEscapeUtils.escapeXml11(barcodeIDData.optString(key)));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if(!StringUtils2.isEmpty(mrzData)) {
            try {
                JSONObject mrzNode = new JSONObject(mrzData);
                JSONObject mrzNodemrzIDData = mrzNode.getJSONObject("IDData");
                Iterator<String> keys2 = mrzNodemrzIDData.keys();
                while (keys2.hasNext()) {
                    String key = keys2.next();
                    iddatanode.put(key, StringEscapeUtils.escapeXml11(mrzNodemrzIDData.optString(key)));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            jsonObject.put("IDData",iddatanode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON text has at least its braces, so this returns the JSON even when both inputs
        // failed to parse.
        if(!StringUtils2.isEmpty(jsonObject.toString()))
            return jsonObject.toString();
        return "";
    }

    /**
     * For a row with country code "HND" and side "ID_BACK", characters in the Unicode "Other"
     * category, such as control and format characters, are removed from the barcode text first.
     * The cleaned text is then transformed with that row's XSLT.
     */
    public static Map<String,String> convertXsltToBarcodeData(String barcode, XsltFormat xsltNode, String type) {
        String barData = barcode;
        if(xsltNode!=null && "HND".equalsIgnoreCase(xsltNode.getCountryCode()) && "ID_BACK".equalsIgnoreCase(xsltNode.getSide())){
            barData = barData.replaceAll("\\p{C}","");
        }
        return convertXsltToBarcodeData(barData, xsltNode.getXslt(), type);
    }

    /**
     * Runs the Base64-encoded XSLT over the barcode text and returns the fields it produces. When
     * at least one field comes out, it also adds BarcodeDataParsed=Y and, for a non-empty type,
     * BarCodeDataParsed_<type>=Y. Any Throwable, such as bad Base64 or an invalid stylesheet, is
     * logged and yields an empty map.
     */
    public static Map<String,String> convertXsltToBarcodeData(String barcode, String encodedXslt, String type) {
        Map<String, String> fieldValues = new LinkedHashMap<>();
        try {
            // Escaping first keeps characters such as & and < from breaking the record XML built
            // next.
            String barData = StringEscapeUtils.escapeXml10(barcode);
            // commas are protected so that they survive the transformation
            barData = barData.replace(",", "~COMMA~");
            String xmlDataRecords = XmlUtils.wrapRecords(barData);
            xmlDataRecords = XmlUtils.stripInvalidXmlChars(xmlDataRecords);
            if(!StringUtils2.isEmpty(xmlDataRecords)&&!StringUtils2.isEmpty(encodedXslt)) {
                // The decoded bytes become a String with the platform default charset.
                String xslt = new String(Base64.decode(encodedXslt, Base64.DEFAULT));
                StringReader xsltReader = new StringReader(xslt);
                StreamSource ss = new StreamSource(xsltReader);

                TransformerFactory tFactory = TransformerFactory.newInstance();
                Transformer transformer = tFactory.newTransformer(ss);


                StringReader reader = new StringReader(xmlDataRecords);
                StreamSource source = new StreamSource(reader);
                StringWriter writer = new StringWriter();
                transformer.transform(source, new StreamResult(writer));
                String transformedData = writer.toString();
                // Commas written by the stylesheet and the protected commas from the input both
                // end up as spaces, so "DOE,JOHN" comes out as "DOE JOHN" and no field value
                // contains a comma.
                transformedData = transformedData.replaceAll(",", " ");
                transformedData = transformedData.replace("~COMMA~", " ");

                Map<String, String> barcodeMap = XmlUtils.parseXmlFields(transformedData);
                if (barcodeMap != null && !barcodeMap.isEmpty()) {
                    fieldValues.putAll(barcodeMap);
                    fieldValues.put("BarcodeDataParsed", "Y");
                    if (type!=null&&!type.isEmpty())
                        fieldValues.put("BarCodeDataParsed_"+type, "Y");
                }
            }

        } catch(Throwable e){
            Log.d("Barcode","Exception::::   "+e);
        }

        return fieldValues;
    }

    /**
     * Removes any IDData key from the caller's map, nests the remaining fields under IDData, and
     * stores the JSON in barcodeExtractData, returning true. A null or empty map returns false and
     * leaves the previous stored value in place.
     */
    public static boolean saveConvertBarcodeData(Map<String, String> fieldValues){
        if (fieldValues!=null && !fieldValues.isEmpty()) {
            fieldValues.remove("IDData");
            try {
                JSONObject jsonObject = new JSONObject(fieldValues);
                JSONObject iddatanode = new JSONObject();
                iddatanode.put("IDData", jsonObject);
                barcodeExtractData = iddatanode.toString();
                return true;
            } catch (Exception e){
                Log.d("Barcode","setScannedBarcodeData Exception::::   "+e);
            }
            }

            return false;
    }

    /**
     * True when a barcode was detected but no parsed data is stored; because the stored value is
     * not cleared here, data from an earlier scan makes this false.
     */
    public static boolean barcodeScanErrorMessage(boolean isBarADetected) {

        if (isBarADetected && StringUtils2.isEmpty(barcodeExtractData)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Same test as above, applied to the given string instead of the stored value.
     */
    public static boolean barcodeScanErrorMessage(boolean isBarADetected, String barcodedata) {

        if (isBarADetected && StringUtils2.isEmpty(barcodedata)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * True when an MRZ was detected but its data string is empty.
     */
    public static boolean mrzScanErrorMessage(boolean isMRZDetected, String mrzdata) {

        if (isMRZDetected && StringUtils2.isEmpty(mrzdata)) {
            return true;
        } else {
            return false;
        }

    }


    /**
     * Decodes one barcode from the bitmap as given and transforms its text with the row's XSLT.
     * The transform runs when the format name is among the template's barcode types, or when it
     * equals GenerateTemplateTask.PDF_417_Format. The fields are then stored through
     * saveConvertBarcodeData, so the result is false when nothing was decoded or the transform
     * produced no fields.
     */
    public static boolean scanAndStoreBarcodeData(Bitmap bitmap,XsltFormat xsltFormat){
        Map<String, String> fieldValues = new HashMap<>();
        Bitmap blurBitmap;
        BarcodeReader2 barcodeReader;
        Result[] results;

        Result result;
        blurBitmap = bitmap;
        barcodeReader=new BarcodeReader2();
        result = barcodeReader.decode(blurBitmap);
        results = new Result[1];
        if (result != null)
            results[0] = result;

        // The array and loop hold exactly one decode result; an empty slot stays null and is
        // skipped.
        for (int i = 0; i < 1; i++) {
            Result barcode = results[i];
            if (barcode != null && !StringUtils2.isEmpty(barcode.getText()) && barcode.getBarcodeFormat() != null && !StringUtils2.isEmpty(barcode.getBarcodeFormat().name())) {
               // A barcode is used only when its text and format name are both non-empty and it
               // passes one of the two format checks; the map keeps the fields from the first
               // transform that ran.
               if (xsltFormat.getBarcodeTypeFromTemplate() != null && xsltFormat.getBarcodeTypeFromTemplate().size() > 0
                       && xsltFormat.getBarcodeTypeFromTemplate().contains(barcode.getBarcodeFormat().name())) {
                   fieldValues.putAll(convertXsltToBarcodeData(barcode.getText(),xsltFormat,barcode.getBarcodeFormat().name()));
               }else if (barcode.getBarcodeFormat().name().equalsIgnoreCase(GenerateTemplateTask.PDF_417_Format)){
                   fieldValues.putAll(convertXsltToBarcodeData(barcode.getText(),xsltFormat,barcode.getBarcodeFormat().name()));
               }
            }
        }
        return saveConvertBarcodeData(fieldValues);
    }

    /**
     * Same decode and transform as scanAndStoreBarcodeData, but returns the IDData JSON instead of
     * storing it, or "" when no fields were produced.
     */
    public static String scanAndReturnBarcodeData(Bitmap bitmap,XsltFormat xsltFormat){
        Map<String, String> fieldValues = new HashMap<>();
        Bitmap blurBitmap;
        BarcodeReader2 barcodeReader;
        Result[] results;

        Result result;
        blurBitmap = bitmap;
        barcodeReader=new BarcodeReader2();
        result = barcodeReader.decode(blurBitmap);
        results = new Result[1];
        if (result != null)
            results[0] = result;

        for (int i = 0; i < 1; i++) {
            Result barcode = results[i];
            if (barcode != null && !StringUtils2.isEmpty(barcode.getText()) && barcode.getBarcodeFormat() != null && !StringUtils2.isEmpty(barcode.getBarcodeFormat().name())) {
                if (xsltFormat.getBarcodeTypeFromTemplate() != null && xsltFormat.getBarcodeTypeFromTemplate().size() > 0
                        && xsltFormat.getBarcodeTypeFromTemplate().contains(barcode.getBarcodeFormat().name())) {
                    fieldValues.putAll(convertXsltToBarcodeData(barcode.getText(),xsltFormat,barcode.getBarcodeFormat().name()));
                }else if (barcode.getBarcodeFormat().name().equalsIgnoreCase(GenerateTemplateTask.PDF_417_Format)){
                    fieldValues.putAll(convertXsltToBarcodeData(barcode.getText(),xsltFormat,barcode.getBarcodeFormat().name()));
                }
            }
        }
        return convertBarcodeDataToString(fieldValues);
    }


    /**
     * Builds the same IDData JSON as saveConvertBarcodeData without storing it; the IDData key is
     * removed from the given map, and a null or empty map gives "".
     */
    private static String convertBarcodeDataToString(Map<String, String> fieldValues){
        if (fieldValues!=null && !fieldValues.isEmpty()) {
            fieldValues.remove("IDData");
            try {
                JSONObject jsonObject = new JSONObject(fieldValues);
                JSONObject iddatanode = new JSONObject();
                iddatanode.put("IDData", jsonObject);
                return iddatanode.toString();
            } catch (Exception e) {
                Log.d("Barcode","setScannedBarcodeData Exception::::   "+e);
            }

        }
        return  "";
    }

    /**
     * Applies a 3x3 sharpening kernel whose weights sum to 1, so flat areas keep their level while
     * edges are boosted. A uniform 100 stays 9*100-8*100=100. A 120 pixel among 100s becomes 280,
     * which saturates to 255 in 8-bit images because a depth of -1 keeps the input depth. The
     * input Mat is released before returning, so callers must use only the returned Mat.
     */
    private static Mat sharpenMat(Mat mat) {
        Mat sharpenImage = mat;
            // Create a 3x3 sharpening kernel
            int[][] kernelData = {
                    {-1, -1, -1},
                    {-1,  9, -1},  // Adjust the center value to control sharpness
                    {-1, -1, -1}
            };

        // The kernel is stored as single-channel 32-bit float, the form filter2D takes for its
        // weights.
        Mat kernelMat = new Mat(3, 3, CvType.CV_32FC1);
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                kernelMat.put(i, j, kernelData[i][j]);
            }
        }

        try {
            // Apply the sharpening filter
            sharpenImage = new Mat(); // Output Mat for sharpened image
            Imgproc.filter2D(mat, sharpenImage, -1, kernelMat);

        } catch (Exception e) {
            sharpenImage = mat;
        }

        ImageUtils.releaseMat(kernelMat);
        ImageUtils.releaseMat(mat);
        return sharpenImage;

    }

    /**
     * True when barcode checking is enabled and either the barcode or the MRZ was not found; when
     * barcode checking is disabled it is always false.
     */
    public static boolean barcodeMrzScanErrorMessage(boolean isBarcodeEnabled,boolean isBarcodePresent,boolean isMRZDetected){
        if (isBarcodeEnabled&&(!isBarcodePresent||!isMRZDetected)){
            return true;
        }
        return false;
    }

}
