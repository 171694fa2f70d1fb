/*
 * Downloads OCR layout templates on a background thread, stores them in the shared static
 * OCRLayoutDefs.OCRLayoutDefsList, and answers lookups against that list. The background run
 * rewrites the server URL and posts the XML report request built by generateRequestXML. It then
 * flattens the XML reply into an ordered key/value map, takes the Base64 template column from the
 * field rows, decodes it and parses the JSON into OCRLayoutDefs objects with their Component
 * regions. The static lookup methods scan the stored list for the last layout matching the
 * non-empty country, state, document type and side given. The static isTemplateDownloaded flag is
 * cleared by each new task and set once a request completes without an exception, which lets
 * isTemplateMRZDownload report readiness even when no layout was stored.
 */
package com.CalveRia;

import static com.CalveRia.OCRLayoutDefs.OCRLayoutDefsList;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import com.fenmevia.acquisitionapp.template.Component;
import com.fenmevia.core.HttpRequester;
import com.fenmevia.core.StringUtils2;

import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Size;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class GetTemplateInfoTask extends AsyncTask<String, String, String> {

    public static String PDF_417_Format = "PDF_417";
    public static String barcodeExtractData = "";
    private Activity activityContext;
    private boolean isCallBack;
    private String loginId="";
    private String password="";
    /**
     * Rewritten in place by generateTemplateRequest so that it ends in service/ids/ before the
     * post.
     */
    private String idServerUrl="";
    private String merchantId = "";
    private String appCode = "";
    /**
     * Static, so it is shared by every task and by the static queries. The constructor clears it,
     * background work clears it again when it starts, and it is set true only when the request,
     * parsing and storing finish without an exception.
     */
    private static boolean isTemplateDownloaded = false;

    public GetTemplateInfoTask(Activity activityContext, String loginId, String password,
                               String idServerUrl, String merchantId,boolean isCallBack, String appCode) {
        this.loginId=loginId;
        this.password=password;
        this.idServerUrl=idServerUrl;
        this.merchantId = merchantId;
        this.activityContext = activityContext;
        this.isCallBack = isCallBack;
        this.appCode=appCode;
        isTemplateDownloaded = false;
    }

    @Override
    protected String doInBackground(String... values) {
        // Clearing the flag again here means isTemplateMRZDownload can only answer true from the
        // stored list while this request is in flight; the varargs values are not read.
        isTemplateDownloaded = false;
        generateTemplateRequest();
        return null;
    }

    private void generateTemplateRequest(){
        try {
            // split takes a regex and keeps the text before the first service, so
            // base/app/service/login becomes base/app/service/ids/, and an already rewritten
            // base/app/service/ids/ maps to itself. A URL without service keeps its full text with
            // service/ids/ appended. A null URL throws here, and the catch only logs it.
            String[] urlParts = idServerUrl.split("service");
            if(urlParts.length > 0) {
                idServerUrl = urlParts[0]+"service/ids/";
            }
        }
        catch (Exception e){
            Log.d("GetTemplateInfoTask","GetTemplateInfoTask Exc : "+e);
        }
        String requestXml = null;
        String responseXml = null;
        try {
            requestXml = generateRequestXML(loginId, password, merchantId);
            // the password is masked before the request is logged
            StringUtils2.log("GetTemplateInfoTask Request XML",
                    requestXml.replace("<Password>" + StringEscapeUtils.escapeXml10(password) + "</Password>", "<Password>****</Password>"));
            // The post blocks this background thread until the reply arrives. An exception from
            // it, or from the parsing below, skips the remaining steps and leaves
            // isTemplateDownloaded false.
            responseXml = (new HttpRequester(true)).postXml(requestXml, idServerUrl, false);
            StringUtils2.log("GetTemplateInfoTask Response XML", responseXml);

            // An empty reply skips parsing, yet the flag below still becomes true, and the stored
            // layout list stays as it was.
            if (!StringUtils2.isEmpty(responseXml)) {
                int size = responseXml.getBytes().length;
                StringUtils2.log("GetTemplateInfoTask Response XML size: ", ""+size);
                Map<String, String> transformedMap = convertTransformedXMLToMap(responseXml);
                readTemplate(transformedMap);
            }
            isTemplateDownloaded = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Flattens the reply into a map from element name to trimmed text, keeping document order;
     * only elements that directly hold non-empty text produce entries. Repeated Field_Values
     * elements are numbered Field_Values_0, Field_Values_1 and so on, so every row survives. Any
     * other repeated name keeps only its last text, at the position of its first occurrence. Parse
     * errors end the walk and return the entries gathered so far.
     */
    private Map<String, String> convertTransformedXMLToMap(String xmlString) {
        String name = null;
        String text = "";
        Map<String, String> xmlElementsment = new LinkedHashMap<String, String>();
        try {
            XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
            parserFactory.setNamespaceAware(true);
            XmlPullParser parser = parserFactory.newPullParser();
            parser.setInput(new StringReader(xmlString));
            int eventType = parser.getEventType();
            String currentKey = "";
            int fieldCount = 0;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                name = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Null means no text has been seen yet for this element, so an element
                        // without text is not stored at its end tag.
                        text = null;
                        currentKey = name;
                        break;

                    case XmlPullParser.TEXT:
                        text = parser.getText();
                        // Trimming turns the whitespace between tags into empty text, which the
                        // end tag then ignores.
                        text = text.trim();
                        break;

                    case XmlPullParser.END_TAG:
                        // Newlines and @ characters are removed from the text before it is stored.
                        if (!StringUtils2.isEmpty(text))
                            text = text.replaceAll("[\n@]", "");
                        if(!StringUtils2.isEmpty(text)) {
                            // currentKey is the name of the last start tag, which for a
                            // text-bearing element is the element now closing.
                            if ("Field_Values".equalsIgnoreCase(currentKey)) {
                                xmlElementsment.put(currentKey + "_" + fieldCount, text.trim());
                                fieldCount = fieldCount + 1;
                            }else{

                                xmlElementsment.put(name, text.trim());
                            }
                        }
                        // Resetting here stops enclosing end tags, which follow with no new text,
                        // from being stored with the child's text; A wrapping B with text x yields
                        // only B=x.
                        text = "";
                        break;

                    default:
                        break;
                }
                eventType = parser.next();
            }

        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
        return xmlElementsment;
    }
    /**
     * Builds the GetReportRQ envelope asking for the GET_OCR_TEMPLATES report. Security_Data
     * carries the login id and the instance field appCode inside Unique_Data/Login_Data, followed
     * by the password and merchant id. ReportRequest_Data names the report and its output options.
     * Each supplied value goes through escapeXml10, so characters such as < or & stay text inside
     * their element.
     */
    protected String generateRequestXML(String loginId, String password, String merchantId) {

        String user_Data = "<Login_Id>" + StringEscapeUtils.escapeXml10(loginId) + "</Login_Id>";
        user_Data=user_Data+"<Application_Code>" + StringEscapeUtils.escapeXml10(appCode) + "</Application_Code>";

        String unique_data = "<Login_Data>" + user_Data + "</Login_Data>";

        String security_data = "<Unique_Data>"+unique_data+"</Unique_Data>";
        security_data = security_data + "<Password>" + StringEscapeUtils.escapeXml10(password) + "</Password><Merchant_Id>" + StringEscapeUtils.escapeXml10(merchantId) + "</Merchant_Id>";

        // JSON is requested as the response type; parseTemplateDefXML later reads the decoded
        // template column as JSON.
        String reportParameter="<Report_Parameters><Parameter_Name>RESPONSE_TYPE</Parameter_Name><Parameter_Value>JSON</Parameter_Value></Report_Parameters>";
        String data = "<Report_Name>GET_OCR_TEMPLATES</Report_Name>"+reportParameter+"<Report_Output><Skip_Filter>N</Skip_Filter><Report_Output_Type><On_Line>Y</On_Line></Report_Output_Type></Report_Output>";

        String interfaceType="GetReportRQ";

        String xml = "<Interface><Data_Interface>" + "<" + interfaceType + ">" + "<Security_Data>" + security_data + "</Security_Data>"
                + "<ReportRequest_Data>" + data + "</ReportRequest_Data></" + interfaceType + ">" + "</Data_Interface></Interface>";

        return xml;
    }

    /**
     * Finds the TemplateDefinations column in the comma-separated Field_Names entry and takes that
     * column from the ||-separated Field_Values rows. It Base64-decodes the value as UTF-8 and
     * hands the text to parseTemplateDefXML.
     */
    private void readTemplate(Map<String, String> transformedMap) {

        if(transformedMap==null || transformedMap.isEmpty()) {
            return;
        }

        int fieldValuesIndex = -1;
        String fieldValue = "";
        if(transformedMap.containsKey("Field_Names")) {
            // Spaces are removed before splitting, so "Id, TemplateDefinations" gives column index
            // 1; a missing column name leaves -1, and then no row is read.
            String[] fieldNames = (transformedMap.get("Field_Names")).replace(" ","").split(",");
            fieldValuesIndex = Arrays.asList(fieldNames).indexOf("TemplateDefinations");
        }

        // Each matching row overwrites fieldValue, so only the last Field_Values row in document
        // order reaches parseTemplateDefXML.
        for (Map.Entry<String, String> transformedMapEntrySet : transformedMap.entrySet()) {
            String subMapKey = transformedMapEntrySet.getKey();
            String subMapValue = transformedMapEntrySet.getValue();
            if (!subMapKey.isEmpty() && !subMapValue.isEmpty() && subMapKey.contains("Field_Values")) {
                // For example, a row 7||X split on the doubled bar gives 7 and X, and index 1
                // selects X.
                String[] fieldValues = (transformedMap.get(subMapKey)).split("\\|\\|");
                if(fieldValuesIndex != -1) {
                    // An index past the end of a row throws; the caller's catch absorbs it before
                    // the downloaded flag is set.
                    fieldValue = Arrays.asList(fieldValues).get(fieldValuesIndex);
                    if(!StringUtils2.isEmpty(fieldValue)) {
                        // Base64.decode throws IllegalArgumentException on malformed input, which
                        // likewise ends the download in the caller's catch.
                        byte[] decodedFieldValue = Base64.decode(fieldValue, Base64.DEFAULT);
                        fieldValue = new String(decodedFieldValue, StandardCharsets.UTF_8);
                    }
                }
            }
        }
        // An empty fieldValue makes parseTemplateDefXML return at once, leaving the stored list
        // untouched.
        parseTemplateDefXML(fieldValue);
    }
    /**
     * Parses the decoded JSON into OCRLayoutDefs objects and replaces the contents of the shared
     * list with them. Absent optional keys leave empty strings, false or a zero Size. Any JSON
     * error ends parsing but keeps the layouts already added.
     */
    private void parseTemplateDefXML(String value) {
        if(StringUtils2.isEmpty(value))
            return;

        try {
            // The list is cleared before parsing, so a failure part way leaves only the layouts
            // parsed before it.
            OCRLayoutDefsList.clear();
            JSONObject jsonObj = new JSONObject(value);
            // The expected shape is an object OCRLayoutDefList holding the array OCRLayoutDefs; if
            // either is missing this throws and leaves the list empty.
            JSONObject jobject = jsonObj.getJSONObject("OCRLayoutDefList");
            JSONArray layoutArr = jobject.getJSONArray("OCRLayoutDefs");
            for (int i = 0; i < layoutArr.length(); i++) {
                JSONObject obj = layoutArr.getJSONObject(i);
                String name = "";
                boolean mrzPresent = false;
                String countryCode = "", mrzCountryCode = "", docType = "", side = "", state = "", templateId = "";
                Size size = new Size();

                if(obj.has("Name"))
                    name = obj.getString("Name");
                if(obj.has("MRZPresent"))
                    mrzPresent = obj.getBoolean("MRZPresent");
                if(obj.has("CountryCode"))
                    countryCode = obj.getString("CountryCode");
                if(obj.has("mrzCountryCode"))
                    mrzCountryCode = obj.getString("mrzCountryCode");
                if(obj.has("DocumentTypeCode"))
                    docType = obj.getString("DocumentTypeCode");
                if(obj.has("Side"))
                    side = obj.getString("Side");
                if(obj.has("state"))
                    state = obj.getString("state");
                if(obj.has("TemplateId"))
                    templateId = obj.getString("TemplateId");
                // Only x2 and y2 are read, as width and height. A Size object lacking either
                // throws and ends parsing of this and all later layouts.
                if(obj.has("Size")) {
                    JSONObject objSize = obj.getJSONObject("Size");
                    int width = objSize.getInt("x2");
                    int height = objSize.getInt("y2");
                    size = new Size(width, height);
                }

                // Component may be one object or an array; a single object is wrapped in a new
                // array so the loop below handles both.
                JSONArray component_arr = null;
                Object o = null;
                if(obj.has("Component"))
                    o = obj.get("Component");
                if (obj.has("Component") && o instanceof JSONObject) {
                    component_arr = new JSONArray();
                    component_arr.put(obj.getJSONObject("Component"));
                }
                else if(obj.has("Component")) {
                    component_arr = obj.getJSONArray("Component");
                }

                OCRLayoutDefs data = new OCRLayoutDefs();

                if(component_arr != null && component_arr.length() > 0) {
                    for (int j = 0; j < component_arr.length(); j++) {
                        JSONObject comp_object = component_arr.getJSONObject(j);
                        if(comp_object != null) {
                            Component component = new Component();
                            if (comp_object.has("Name"))
                                component.setName(comp_object.getString("Name"));
                            if (comp_object.has("Format"))
                                component.setFormat(comp_object.getString("Format"));
                            if (comp_object.has("PreserveSpace"))
                                component.setPreserveSpace(comp_object.getString("PreserveSpace"));
                            String type = "";
                            if (comp_object.has("Type"))
                                type = comp_object.getString("Type");

                            // Missing coordinates default to 0. The Rect spans the two corner
                            // points, so (10,20) and (110,70) give width 100 and height 50.
                            int x1 = 0, y1 = 0, x2 = 0, y2 = 0;
                            if (comp_object.has("x1"))
                                x1 = comp_object.getInt("x1");
                            if (comp_object.has("y1"))
                                y1 = comp_object.getInt("y1");
                            if (comp_object.has("x2"))
                                x2 = comp_object.getInt("x2");
                            if (comp_object.has("y2"))
                                y2 = comp_object.getInt("y2");
                            component.setComponentRect(new Rect(new Point(x1, y1), new Point(x2, y2)));
                            // Components with no Type, or with Type Image in any case, are built
                            // but not added.
                            if (!StringUtils2.isEmpty(type) && !type.equalsIgnoreCase("Image"))
                                data.getComponents().add(component);
                        }
                    }
                }

                data.setName(name);
                data.setMRZPresent(mrzPresent);
                data.setCountryCode(countryCode);
                data.setMrzCountryCode(mrzCountryCode);
                data.setDocumentTypeCode(docType);
                data.setSide(side);
                data.setState(state);
                data.setSize(size);
                data.setTemplateId(templateId);

                // Layouts with an empty name, or whose name contains U21, are parsed but not
                // stored.
                if (!StringUtils2.isEmpty(name) && !name.contains("U21"))
                    OCRLayoutDefsList.add(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This also runs after a caught exception, so the count shows how many layouts were stored
        // before the failure.
        Log.d("Template", "Template downloaded successfully! size: "+OCRLayoutDefsList.size());
    }

    /**
     * Replaces only the last occurrence of find: replacing "a" with "b" in banana finds index 5
     * and returns bananb. When find is absent, the input is returned unchanged.
     */
    public static String replaceLast(String find, String replace, String string) {
        int lastIndex = string.lastIndexOf(find);
        if (lastIndex == -1) {
            return string;
        }
        return string.substring(0, lastIndex) + replace
                + string.substring(lastIndex + find.length());
    }

    /**
     * True once any layout is stored, or once the last request completed without an exception,
     * even if that request stored nothing.
     */
    public static boolean isTemplateMRZDownload() {
        if(OCRLayoutDefsList!=null && OCRLayoutDefsList.size()>0) {
            return true;
        }
        else if(isTemplateDownloaded) {
            return true;
        }
        return false;
    }

    /**
     * Returns the last stored layout that has MRZPresent set and matches every non-empty criterion
     * case-insensitively, or null if none does. Empty criteria match any layout. With only
     * idCountry "us" and stored layouts A (US, MRZ), B (US, no MRZ) and C (US, MRZ), the loop
     * keeps overwriting its pick and returns C.
     */
    public static OCRLayoutDefs isTemplateFoundForMRZ(String idCountry, String idState, String idDocType, String idSide) {
        if(OCRLayoutDefsList!=null && OCRLayoutDefsList.size()>0) {
            OCRLayoutDefs data_requiredData = null;
            for(int numData = 0; numData < OCRLayoutDefsList.size(); numData++) {
                OCRLayoutDefs data = OCRLayoutDefsList.get(numData);
                // Each flag starts true, so a criterion left empty never rules a layout out.
                boolean isCountryMatched = true, isStateMatched = true, isDocTypeMatched = true, isIDSideMatched = true;

                if(!StringUtils2.isEmpty(idCountry)) {
                    if (!idCountry.equalsIgnoreCase(data.getCountryCode())) {
                        isCountryMatched = false;
                    }else {
                        Log.d("MRZ", "MRZ ::: Country matched");
                    }
                }

                if(!StringUtils2.isEmpty(idState)) {
                    if (!idState.equalsIgnoreCase(data.getState())) {
                        isStateMatched = false;
                    }else {
                        Log.d("MRZ", "MRZ ::: State matched");
                    }
                }

                if(!StringUtils2.isEmpty(idDocType)) {
                    if (!idDocType.equalsIgnoreCase(data.getDocumentTypeCode())) {
                        isDocTypeMatched = false;
                    }else {
                        Log.d("MRZ", "MRZ ::: Doc type matched");
                    }
                }

                if(!StringUtils2.isEmpty(idSide)) {
                    if (!idSide.equalsIgnoreCase(data.getSide())) {
                        isIDSideMatched = false;
                    } else {
                        Log.d("MRZ", "MRZ ::: ID side matched");
                    }
                }

                if(isCountryMatched && isStateMatched && isDocTypeMatched && isIDSideMatched && (data.getMRZPresent())) {
                    data_requiredData = data;
                }
            }

            if(data_requiredData != null) {
                return data_requiredData;
            }
        }
        return null;
    }

    /**
     * Same matching as isTemplateFoundForMRZ, but MRZPresent is not required, so it returns the
     * last layout matching all non-empty criteria, or null.
     */
    public static OCRLayoutDefs isTemplateFoundForTextExtraction(String idCountry, String idState, String idDocType, String idSide) {
        if(OCRLayoutDefsList!=null && OCRLayoutDefsList.size()>0) {
            OCRLayoutDefs data_requiredData = null;
            for(int numData = 0; numData < OCRLayoutDefsList.size(); numData++) {
                OCRLayoutDefs data = OCRLayoutDefsList.get(numData);
                boolean isCountryMatched = true, isStateMatched = true, isDocTypeMatched = true, isIDSideMatched = true;

                if(!StringUtils2.isEmpty(idCountry)) {
                    if (!idCountry.equalsIgnoreCase(data.getCountryCode())) {
                        isCountryMatched = false;
                    }else {
                        Log.d("TXT", "TXT ::: Country matched");
                    }
                }

                if(!StringUtils2.isEmpty(idState)) {
                    if (!idState.equalsIgnoreCase(data.getState())) {
                        isStateMatched = false;
                    }else {
                        Log.d("TXT", "TXT ::: State matched");
                    }
                }

                if(!StringUtils2.isEmpty(idDocType)) {
                    if (!idDocType.equalsIgnoreCase(data.getDocumentTypeCode())) {
                        isDocTypeMatched = false;
                    }else {
                        Log.d("TXT", "TXT ::: Doc type matched");
                    }
                }

                if(!StringUtils2.isEmpty(idSide)) {
                    if (!idSide.equalsIgnoreCase(data.getSide())) {
                        isIDSideMatched = false;
                    } else {
                        Log.d("TXT", "TXT ::: ID side matched");
                    }
                }

                if(isCountryMatched && isStateMatched && isDocTypeMatched && isIDSideMatched) {
                    Log.d("TXT", "TXT ::: template found");
                    data_requiredData = data;
                }
            }

            if(data_requiredData != null) {
                return data_requiredData;
            }
        }
        return null;
    }

    /**
     * Applies the same criteria as isTemplateFoundForTextExtraction and differs only in its log
     * tag, so both return the same layout for the same arguments.
     */
    public static OCRLayoutDefs isExtractTemplate(String idCountry, String idState, String idDocType, String idSide) {
        if(OCRLayoutDefsList!=null && OCRLayoutDefsList.size()>0) {
            OCRLayoutDefs data_requiredData = null;
            for(int numData = 0; numData < OCRLayoutDefsList.size(); numData++) {
                OCRLayoutDefs data = OCRLayoutDefsList.get(numData);
                boolean isCountryMatched = true, isStateMatched = true, isDocTypeMatched = true, isIDSideMatched = true;

                if(!StringUtils2.isEmpty(idCountry)) {
                    if (!idCountry.equalsIgnoreCase(data.getCountryCode())) {
                        isCountryMatched = false;
                    }else {
                        Log.d("MRZ", "MRZ ::: Country matched");
                    }
                }

                if(!StringUtils2.isEmpty(idState)) {
                    if (!idState.equalsIgnoreCase(data.getState())) {
                        isStateMatched = false;
                    }else {
                        Log.d("MRZ", "MRZ ::: State matched");
                    }
                }

                if(!StringUtils2.isEmpty(idDocType)) {
                    if (!idDocType.equalsIgnoreCase(data.getDocumentTypeCode())) {
                        isDocTypeMatched = false;
                    }else {
                        Log.d("MRZ", "MRZ ::: Doc type matched");
                    }
                }

                if(!StringUtils2.isEmpty(idSide)) {
                    if (!idSide.equalsIgnoreCase(data.getSide())) {
                        isIDSideMatched = false;
                    } else {
                        Log.d("MRZ", "MRZ ::: ID side matched");
                    }
                }

                if(isCountryMatched && isStateMatched && isDocTypeMatched && isIDSideMatched) {
                    data_requiredData = data;
                }
            }

            if(data_requiredData != null) {
                return data_requiredData;
            }
        }
        return null;
    }


}
