package com.fenmevia.core;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns the ID server's XML replies into flat maps of element name to text. On a parse error the
 * entries collected so far are returned; a null or empty reply gives an empty map.
 */
public class XmlResponseParser {

    /**
     * Each element that holds text and no child element is stored under its name; a repeated name
     * keeps its last value.
     */
    public static Map<String, String> parse(String xml) {
        return read(xml, false);
    }

    /**
     * Like parse, and each attribute is stored under its own name too; for the services that
     * answer with their values in attributes.
     */
    public static Map<String, String> parseAlternateResponse(String xml) {
        return read(xml, true);
    }

    /**
     * Every end tag stores the most recent text under that tag's name, so enclosing tags repeat
     * their last child's text. Newlines and '@' are stripped.
     */
    public static Map<String, String> convertTransformedXMLToMap(String xml) {
        Map<String, String> resultMap = new LinkedHashMap<String, String>();
        if (StringUtils2.isEmpty(xml)) {
            return resultMap;
        }
        try {
            XmlPullParser parser = newParser(xml);
            int event = parser.getEventType();
            String text = "";
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.END_TAG) {
                    if (!StringUtils2.isEmpty(text)) {
                        text = text.replaceAll("[\n@]", "");
                    }
                    resultMap.put(parser.getName(), text);
                } else if (event == XmlPullParser.TEXT) {
                    text = parser.getText();
                }
                event = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
        return resultMap;
    }

    private static Map<String, String> read(String xml, boolean withAttributes) {
        Map<String, String> result = new HashMap<String, String>();
        if (StringUtils2.isEmpty(xml)) {
            return result;
        }
        try {
            XmlPullParser parser = newParser(xml);
            int event = parser.getEventType();
            StringBuilder text = new StringBuilder();
            boolean leaf = false;
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    text.setLength(0);
                    leaf = true;
                    if (withAttributes) {
                        for (int i = 0; i < parser.getAttributeCount(); i++) {
                            result.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                        }
                    }
                } else if (event == XmlPullParser.TEXT) {
                    text.append(parser.getText());
                } else if (event == XmlPullParser.END_TAG) {
                    if (leaf) {
                        result.put(parser.getName(), text.toString().trim());
                    }
                    leaf = false;
                    text.setLength(0);
                }
                event = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    private static XmlPullParser newParser(String xml) throws XmlPullParserException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XmlPullParser parser = factory.newPullParser();
        parser.setInput(new StringReader(xml));
        return parser;
    }
}
