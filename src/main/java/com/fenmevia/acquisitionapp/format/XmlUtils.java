/*
 * Prepares barcode text as XML and reads fields back out of it. wrapRecords uses isXmlDocument to
 * pass XML through unchanged or to wrap each plain line in a Record element. stripInvalidXmlChars
 * filters characters through isValidXmlChar. parseXmlFields flattens XML into a map from element
 * name to its trimmed text.
 */
package com.fenmevia.acquisitionapp.format;

import com.fenmevia.core.StringUtils2;

import java.io.IOException;
import java.io.StringReader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlUtils {
    private static List<String> driverLicenseTypes = Arrays.asList("USDL");

    /**
     * Example: the lines A, blank and B become
     * <Records><Record>A</Record><Record>B</Record></Records>. Blank lines are dropped, and line
     * text is inserted without escaping, so a < or & inside a line reaches the output unchanged.
     */
    public static String wrapRecords(String barcodeResult) {
        StringBuffer sb = new StringBuffer();
        if (XmlUtils.isXmlDocument(barcodeResult)) {
            sb.append(barcodeResult);
        } else {
            List<String> individualRecords = Arrays.asList(barcodeResult.split("\n"));
            sb.append("<Records>");
            for (String s : individualRecords) {
                if (s != null && s.trim().length() > 0) {
                    sb.append("<Record>" + s + "</Record>");
                }
            }
            sb.append("</Records>");
        }
        return sb.toString();
    }

    /**
     * Returns true only when the whole string matches one element whose closing tag repeats the
     * opening name, or one element ending in />. The startsWith check trims, but matches() runs on
     * the untrimmed string, so leading whitespace still yields false.
     */
    public static boolean isXmlDocument(String s) {
        if (s == null || s.trim().length() == 0) {
            return false;
        }
        if (s.trim().startsWith("<")) {
            Pattern pattern = Pattern.compile("<(\\S+?)(.*?)>(.*?)</\\1>|<(\\S+?)(.*?)>(.*?)/>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL | Pattern.MULTILINE);
            Matcher matcher = pattern.matcher(s);
            if (matcher.matches()) {
                return true;
            }
        }
        return false;
    }

    public static String stripInvalidXmlChars(String xml) {
        final StringBuilder out = new StringBuilder(xml.length());
        // Tests each UTF-16 unit on its own, so surrogate halves fall outside every accepted range
        // and are dropped. Control characters other than tab, LF and CR are dropped too.
        for (char current : xml.toCharArray()) {
            if (isValidXmlChar(current)) out.append(current);
        }
        return out.toString();
    }

    public static boolean isValidXmlChar(int c) {
        // XML 1.0 characters: #x9 | #xA | #xD | [#x20-#xD7FF] | [#xE000-#xFFFD] | [#x10000-#x10FFFF]
        return (c == 0x9) ||
                (c == 0xA) ||
                (c == 0xD) ||
                (c >= 0x20 && c <= 0xD7FF) ||
                (c >= 0xE000 && c <= 0xFFFD) ||
                (c >= 0x10000 && c <= 0x10FFFF)
                ;
    }

    /**
     * Keys are bare element names without nesting, so a repeated name keeps its first position but
     * takes its last value. An element's value is the most recent text before its end tag, with
     * newlines and @ removed and then trimmed. A parent whose children hold the text gets an empty
     * string. On a parse error, the fields read so far are returned.
     */
    public static Map<String, String> parseXmlFields(String xml) {
        Map<String, String> map = new LinkedHashMap<>();

        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);

            XmlPullParser xpp = factory.newPullParser();

            xpp.setInput(new StringReader(xml));

            int eventType = xpp.getEventType();

            List<String> driverLicenseFieldNames = Arrays.asList("FirstName", "LastName", "IDNumber", "DateofBirth", "IssueDate", "ExpiryDate", "Gender", "AddressLine1", "City", "State", "ZipCode", "Name", "MiddleName", "AddressLine2", "IssuingCountry", "FatherName");
            String tagValue = "";

            while (eventType != XmlPullParser.END_DOCUMENT) {


                String tagName = xpp.getName();

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        break;
                    case XmlPullParser.TEXT:
                        tagValue = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if(!StringUtils2.isEmpty(tagValue)){
                            tagValue = tagValue.replaceAll("[\n@]", "");
                        }
                        map.put(tagName, tagValue.trim());
                        // Clearing the value here stops an end tag with no text of its own from
                        // inheriting the previous element's value.
                        tagValue = "";
                        break;
                }
                eventType = xpp.next();
            }


        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return map;
    }
}
