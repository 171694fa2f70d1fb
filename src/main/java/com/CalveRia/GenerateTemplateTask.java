package com.CalveRia;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.fenmevia.core.HttpRequester;
import com.fenmevia.core.StringUtils2;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Downloads the barcode templates from the ID server (GetReportRQ, report GET_BARCODE_TEMPLATES)
 * into Template.templateList. The report gives Field_Names and one comma-separated Field_Values
 * row a template; its barcode_type column lists the barcode formats separated by "|".
 */
public class GenerateTemplateTask extends AsyncTask<String, String, String> {

    public static String PDF_417_Format = "PDF_417";

    private String loginId = "";
    private String password = "";
    private String idServerUrl = "";
    private String merchantId = "";
    private String appCode = "";
    private Activity activityContext;
    private boolean isCallBack;

    public GenerateTemplateTask(Activity activity, String loginId, String password, String serverUrl, String merchantId, boolean isCallBack, String appCode) {
        this.loginId = loginId;
        this.password = password;
        this.idServerUrl = serverUrl;
        this.merchantId = merchantId;
        this.activityContext = activity;
        this.isCallBack = isCallBack;
        this.appCode = appCode;
    }

    @Override
    protected String doInBackground(String... strings) {
        try {
            String[] temp = idServerUrl.split("service");
            if (temp.length > 0) {
                idServerUrl = temp[0] + "service" + "/ids/";
            }
            StringUtils2.logDebug("GenerateTemplateTask Request XML", generateRequestXML(loginId, "*****", merchantId));
            String responseXml = new HttpRequester(true).postXml(generateRequestXML(loginId, password, merchantId), idServerUrl, false);
            StringUtils2.logDebug("GenerateTemplateTask Response XML", responseXml);
            if (!StringUtils2.isEmpty(responseXml)) {
                readTemplates(convertXMLToMap(responseXml));
            }
        } catch (Exception e) {
            Log.d("GenerateTemplateTask", "GenerateTemplateTask Exc : " + e);
        }
        return null;
    }

    protected String generateRequestXML(String loginId, String password, String merchantId) {
        return "<Interface><Data_Interface><GetReportRQ><Security_Data><Unique_Data><Login_Data>"
                + "<Login_Id>" + StringEscapeUtils.escapeXml10(loginId) + "</Login_Id>"
                + "<Application_Code>" + StringEscapeUtils.escapeXml10(appCode) + "</Application_Code>"
                + "</Login_Data></Unique_Data>"
                + "<Password>" + StringEscapeUtils.escapeXml10(password) + "</Password>"
                + "<Merchant_Id>" + StringEscapeUtils.escapeXml10(merchantId) + "</Merchant_Id>"
                + "</Security_Data><ReportRequest_Data><Report_Name>GET_BARCODE_TEMPLATES</Report_Name>"
                + "<Report_Output><Skip_Filter>N</Skip_Filter><Report_Output_Type><On_Line>Y</On_Line></Report_Output_Type></Report_Output>"
                + "</ReportRequest_Data></GetReportRQ></Data_Interface></Interface>";
    }

    /** Element name to text; each Field_Values row gets its own key Field_Values_0, _1, ... */
    private Map<String, String> convertXMLToMap(String xml) throws Exception {
        Map<String, String> map = new LinkedHashMap<>();
        XmlPullParser xpp = XmlPullParserFactory.newInstance().newPullParser();
        xpp.setInput(new StringReader(xml));
        String value = null;
        int rows = 0;
        for (int eventType = xpp.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xpp.next()) {
            if (eventType == XmlPullParser.START_TAG) {
                value = null;
            } else if (eventType == XmlPullParser.TEXT) {
                value = xpp.getText();
            } else if (eventType == XmlPullParser.END_TAG) {
                if (!StringUtils2.isEmpty(value) && !value.trim().isEmpty()) {
                    if ("Field_Values".equalsIgnoreCase(xpp.getName())) {
                        map.put("Field_Values_" + rows++, value.trim());
                    } else {
                        map.put(xpp.getName(), value.trim());
                    }
                }
                value = null;
            }
        }
        return map;
    }

    private void readTemplates(Map<String, String> resultMap) {
        if (!resultMap.containsKey("Field_Names")) {
            return;
        }
        List<String> fieldNames = Arrays.asList(resultMap.get("Field_Names").split(","));
        int countryIndex = fieldNames.indexOf("country_code");
        int stateIndex = fieldNames.indexOf("state");
        int documentTypeIndex = fieldNames.indexOf("document_type_id");
        int sideIndex = fieldNames.indexOf("side");
        int barcodeTypeIndex = fieldNames.indexOf("barcode_type");
        for (Map.Entry<String, String> entry : resultMap.entrySet()) {
            if (!entry.getKey().startsWith("Field_Values")) {
                continue;
            }
            String[] values = entry.getValue().split(",", -1);
            ArrayList<String> barcodeTypes = new ArrayList<>();
            String barcodeType = field(values, barcodeTypeIndex);
            if (!barcodeType.isEmpty()) {
                barcodeTypes.addAll(Arrays.asList(barcodeType.split("\\|")));
            }
            Template.templateList.add(new Template(field(values, countryIndex), field(values, stateIndex),
                    field(values, documentTypeIndex), field(values, sideIndex), barcodeTypes));
        }
    }

    private static String field(String[] values, int index) {
        return index >= 0 && index < values.length ? values[index].trim() : "";
    }
}
