/*
 * Streams an XML file with XmlPullParser and returns the text of an Image element that closes
 * while inside an IdentificationTemplate element. Parsing stops at the first closing
 * IdentificationTemplate tag, so only the first template is read.
 */
package com.fenmevia.appit.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Utils class to parse xml files
 * 
 */
public class XMLParser {

	public static final String IMAGE = "Image";
	public static final String IDENTIFICATION_TEMPLATE = "IdentificationTemplate";

	/**
	 * @return text of the Image element inside IdentificationTemplate, or an
	 *         empty string
	 */
	public static String getTemplateImage(File in) {
		// Stays empty if the file is missing, no matching Image is found, or parsing throws.
		String value = "";
		if (in.exists()) {
			FileInputStream fs = null;
			InputStreamReader isr = null;
			try {
				fs = new FileInputStream(in);
				isr = new InputStreamReader(fs);
				XmlPullParserFactory factory = XmlPullParserFactory
						.newInstance();
				factory.setNamespaceAware(true);
				XmlPullParser xpp = factory.newPullParser();
				xpp.setInput(isr);
				int eventType = xpp.getEventType();
				// isTemplateNode marks being inside IdentificationTemplate, and isParsing ends the
				// loop once that element closes.
				boolean isParsing = true, isTemplateNode = false;
				String nodeName = "", nodeValue = "";
				while (eventType != XmlPullParser.END_DOCUMENT && isParsing) {
					// getName() is null for TEXT and START_DOCUMENT events, so the name is only
					// compared in the tag cases.
					nodeName = xpp.getName();
					System.out.println("current node : " + nodeName);
					switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						if (nodeName.equalsIgnoreCase(IDENTIFICATION_TEMPLATE)) {
							isTemplateNode = true;
						}
						break;
					case XmlPullParser.TEXT:
						// Keeps the most recent text event, so at Image's end tag it holds that
						// element's text, e.g. "abc" for <Image>abc</Image>.
						nodeValue = xpp.getText();
						break;
					case XmlPullParser.END_TAG:
						// The factory is namespace aware, so getName() excludes any prefix and
						// matching also ignores case.
						if (nodeName.equalsIgnoreCase(IMAGE)) {
							if (isTemplateNode) {
								value = nodeValue;
							}
						}
						if (nodeName.equalsIgnoreCase(IDENTIFICATION_TEMPLATE)) {
							isTemplateNode = false;
							isParsing = false;
						}
						break;
					}
					eventType = xpp.next();
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					isr.close();
					fs.close();
				} catch (Exception e) {
				}
			}
		}
		return value;
	}

}
