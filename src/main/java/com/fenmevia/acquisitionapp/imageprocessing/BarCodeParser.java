/*
 * Turns decoded barcode text into a map of identity fields. parseBarCode hands PDF417 and QR text
 * to convertToIDData, which wraps plain lines into Record elements, strips characters illegal in
 * XML, applies the component's Base64-encoded XSLT and flattens the result into tag-to-text pairs.
 * Without a stylesheet, only a BarcodeDataParsed flag of N comes back.
 */
package com.fenmevia.acquisitionapp.imageprocessing;

import android.util.Base64;

import com.google.zxing.BarcodeFormat;
import com.fenmevia.acquisitionapp.template.BarcodeComponent;
import com.fenmevia.appit.utils.StringUtil;
import com.fenmevia.idcs.commons.HandyLogger;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.commons.lang3.StringUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class BarCodeParser {

    private static List<String> xslForTextData = Arrays.asList("USDL");

    /**
     * Other format keys are ignored. One parameter map is shared by all entries, so a QR entry
     * visited after a PDF417 entry also gets pText. Every entry merges into one result map, so a
     * later entry overwrites equal keys, BarCodeType included. An empty input gives an empty map.
     */
    public static Map<String,String> parseBarCode(Map<String,String> data, BarcodeComponent component) throws Exception{

        Map<String,String> finalResult = new LinkedHashMap<String,String>();
        Map<String,String> paramForTransformation = new LinkedHashMap<String, String>();

        for(String barCodeType : data.keySet()) {
            if (BarcodeFormat.PDF_417.name().equals(barCodeType)) {
                paramForTransformation.put("pText",data.get(barCodeType));
                finalResult.putAll(convertToIDData(data.get(barCodeType),paramForTransformation, component));
                finalResult.put("BarCodeType",BarcodeFormat.PDF_417.name());
            } else if (BarcodeFormat.QR_CODE.name().equals(barCodeType)) {
                finalResult.putAll(convertToIDData(data.get(barCodeType),paramForTransformation, component));
                finalResult.put("BarCodeData",data.get(barCodeType));
                finalResult.put("BarCodeType",BarcodeFormat.QR_CODE.name());
            }
        }

        HandyLogger.debug(finalResult);
        return finalResult;

    }

    /**
     * Input already shaped like XML passes through unchanged. Otherwise each non-blank line
     * becomes one Record inside a Records root; for example "A\n\nB&C" becomes
     * <Records><Record>A</Record><Record>B&amp;C</Record></Records>.
     */
    private static String tokenizeRawTextToXML(String rawTextData) {
        StringBuffer strBuffXML = new StringBuffer();

        if(isXMLLike(rawTextData)) {
            return strBuffXML.append(rawTextData).toString();
        }
        List<String> rawTextDataAsList = Arrays.asList(rawTextData.split("\n"));
        strBuffXML.append("<Records>");

        for(String textField : rawTextDataAsList) {
            if(textField != null && textField.trim().length() > 0) {
                // Ampersands are escaped before '<' so that the '&' of each new &lt; is not
                // escaped a second time.
                strBuffXML.append("<Record>" + textField.replace("&", "&amp;").replace("<", "&lt;") + "</Record>");
            }
        }

        strBuffXML.append("</Records>");

        return strBuffXML.toString();

    }

    /**
     * The whole untrimmed string must match either an element closed by a same-named tag, through
     * the \1 backreference, or markup ending in '/>'; DOTALL lets content span lines. Leading
     * whitespace therefore gives false despite the trimmed check. Example: "<a>x</a>" is true,
     * while "<a>x</b>" is false.
     */
    public static boolean isXMLLike(String inXMLStr)
    {
        if(inXMLStr == null || inXMLStr.trim().length() == 0 || !inXMLStr.trim().startsWith("<")) return false;
        boolean retBool = false;
        Pattern pattern;
        Matcher matcher;
        // Regular expression pattern to check simple markup
        final String XML_PATTERN_STR = "<(\\S+?)(.*?)>(.*?)</\\1>|<(\\S+?)(.*?)>(.*?)/>";

        pattern = Pattern.compile(XML_PATTERN_STR,Pattern.DOTALL|Pattern.MULTILINE|Pattern.CASE_INSENSITIVE);
        matcher = pattern.matcher(inXMLStr);
        retBool = matcher.matches();
        return retBool;
    }


    /**
     * Tests each UTF-16 unit separately, so surrogate halves, which lie in 0xD800 to 0xDFFF
     * outside every kept range, are dropped, and with them any character above U+FFFF. A null
     * argument throws NullPointerException.
     */
    public static String sanitizeXmlString(String xml)
    {
        //This code only removes illegal xml chars

        int length = xml.length();
        StringBuilder newXml = new StringBuilder(length);
        char[] chars = xml.toCharArray();

        for (char curChar : chars) {
            //The method is supposed to accept unicode char
            //but char type is essentially unsigned short
            if (IsLegalXmlChar((int)curChar))
            {
                newXml.append(curChar);
            }
        }

        return newXml.toString();
    }

    public static void main(String[] args) {

        System.out.println(1);
    }

    /**
     * Commas become spaces both before tokenizing and in the transformed output, so no returned
     * value holds a comma. With a null or blank component.xslData, only BarcodeDataParsed=N is
     * returned. Otherwise the decoded stylesheet transforms the XML, the output is flattened and
     * BarcodeDataParsed=Y is added. Stylesheet and transform failures propagate to the caller as
     * exceptions.
     */
    private static Map<String, String> convertToIDData(String inputData, Map<String,String> paramForTransformation, BarcodeComponent component) throws Exception {

        String xmlString = tokenizeRawTextToXML(inputData.replaceAll(","," "));
        xmlString  =  sanitizeXmlString(xmlString);
        Map<String,String> result = new LinkedHashMap<>();

        xslResolver(xmlString);
        if(xmlString != null && component.xslData != null && !"".equalsIgnoreCase(component.xslData.trim()))
        {
                xmlString = specialHandling(component.xslCode, xmlString);

                StreamSource xslStreamSource = new StreamSource(new StringReader(new String(Base64.decode(component.xslData, Base64.DEFAULT))));
                TransformerFactory tFactory = TransformerFactory.newInstance();
                Transformer transformer = tFactory.newTransformer(xslStreamSource);
                StringReader reader = new StringReader(xmlString);
                StreamSource streamSource = new StreamSource(reader);
                StringWriter writer = new StringWriter();
                StreamResult streamResult = new StreamResult(writer);
                if (paramForTransformation != null && !paramForTransformation.isEmpty()) {
                    for (Map.Entry<String, String> param : paramForTransformation.entrySet()) {
                        transformer.setParameter(param.getKey(), param.getValue());
                    }

                }
                transformer.transform(streamSource, streamResult);
                result.putAll(convertTransformedXMLToMap(writer.toString().replaceAll(","," ")));
                result.put("BarcodeDataParsed", "Y");

        } else {
            result.put("BarcodeDataParsed", "N");
        }

        return result;


    }

    /**
     * Remembers the latest text event and, at each closing tag, stores it under that tag's local
     * name after removing newlines and '@'. Text is not reset between tags, so a closing tag with
     * no text since the previous one repeats that text: <R><A>x</A></R> gives A=x and R=x. A
     * repeated tag overwrites its value. Parse errors print a stack trace and return what was
     * collected so far.
     */
    private static Map<String,String> convertTransformedXMLToMap(String inputXML) {
        Map<String,String> resultMap = new LinkedHashMap<String,String> ();

        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xmlPullParser = factory.newPullParser();
            StringReader reader = new StringReader(inputXML);
            xmlPullParser.setInput(reader);

            int event = xmlPullParser.getEventType();
            String text = "";
            List<String> stringTags = Arrays.asList("FirstName", "LastName", "IDNumber", "DateofBirth", "IssueDate", "ExpiryDate", "Gender","AddressLine1","City","State","ZipCode","Name","MiddleName","AddressLine2","IssuingCountry","FatherName");

            while(event != XmlPullParser.END_DOCUMENT) {
                String tagName = xmlPullParser.getName();

                switch(event) {
                    case XmlPullParser.END_TAG:

                            if(!StringUtil.isEmpty(text)) {
                                text = text.replaceAll("[\n@]","");
                            }


                            resultMap.put(tagName,text);

                        break;
                    case XmlPullParser.TEXT:
                        text = xmlPullParser.getText();
                        break;
                }
                event = xmlPullParser.next();
            }


        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        };
        return resultMap;
    }

    /**
     * Classifies the text by marker substrings: both ANSI and DBA give USDL, both
     * PrintLetterBarcodeData and uid=" give Aadhar, and non-empty text with neither pair gives
     * null.
     */
    private static String xslResolver(String xslData) {
        String xslCode = null;
        if(!StringUtil.isEmpty(xslData)) {
            if (xslData.contains("ANSI") && xslData.contains("DBA")) {
                xslCode = "USDL";
            }else if (xslData.contains("PrintLetterBarcodeData") && xslData.contains("uid=\"")) {
                xslCode = "Aadhar";
            }
        } else {
            xslData.matches("(.*)xml version(.*)PrintLetterBarcodeData(.*)uid=(.*)name(.*)");
        }

        return xslCode;

    }

    /**
     * Only for the key BAN_NID, compared ignoring case, replaces the text inside the first FP
     * element and then inside the first ds element with its Base64 encoding in the default
     * charset. Both pairs must be present, since a missing pair makes substringBetween return null
     * and getBytes throw. Other keys and blank input pass through unchanged.
     */
    private static String specialHandling(String xslKey, String xmlString) {

        if(org.apache.commons.lang3.StringUtils.isNotBlank(xmlString)) {
            if("BAN_NID".equalsIgnoreCase(xslKey)) {
                String xmlStringTemp = StringUtils.substringBefore(xmlString, "<FP>") + "<FP>" + new String(Base64.encode(StringUtils.substringBetween(xmlString, "<FP>", "</FP>").getBytes(), Base64.DEFAULT)) + "</FP>" + StringUtils.substringAfter(xmlString, "</FP>");
                xmlString = StringUtils.substringBefore(xmlStringTemp, "<ds>") + "<ds>" + new String(Base64.encode(StringUtils.substringBetween(xmlString, "<ds>", "</ds>").getBytes(), Base64.DEFAULT)) + "</ds>" + StringUtils.substringAfter(xmlStringTemp, "</ds>");
            }
        }
        return xmlString;

    }

    /**
     * Tests the XML 1.0 Char ranges; for example, 0x1F and 0xFFFE are rejected, while 0x20 and
     * 0xE000 are accepted.
     */
    public static boolean IsLegalXmlChar(int character)
    {
        return
         (
             character == 0x9 /* == '\t' == 9   */          ||
             character == 0xA /* == '\n' == 10  */          ||
             character == 0xD /* == '\r' == 13  */          ||
            (character >= 0x20 && character <= 0xD7FF) ||
            (character >= 0xE000 && character <= 0xFFFD) ||
            (character >= 0x10000 && character <= 0x10FFFF)
         );
    }


}
