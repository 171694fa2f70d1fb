package com.fenmevia.util;

import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.idcs.commons.vo.IPSGFType;
import com.fenmevia.idcs.commons.vo.IPSGFValueType;
import com.fenmevia.ids.vo.PSGFType;
import com.fenmevia.request.Interface;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * <p>
 * Helper class to parse object to XML string and also the reverse operation on
 * the same.
 * 
 *
 */
public class ObjectXMLMapper {
	private static final HandyLogger LOG = HandyLogger.getLogger(ObjectXMLMapper.class);
	private static Serializer mSerializer = null;

	public ObjectXMLMapper() {
	}

	/**
	 * The single Persister is created on first use and reused by every method below.
	 */
	private static Serializer getSerializer() {
		if (mSerializer == null) {
			mSerializer = new Persister();
		}
		return mSerializer;
	}

	/**
	 * Any failure is logged and returns null. The bytes are decoded as UTF-8.
	 */
	public static String toXML(Object object) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			getSerializer().write(object, baos);

			return new String(baos.toByteArray(), GlobalConstants.UTF8);

		} catch (Exception exception) {
			HandyLogger.error(exception);
		}
		return null;
	}

	/**
	 * The flush is needed because bytes still held in the buffer would otherwise be missing from
	 * baos. Like toXML, this decodes the bytes as UTF-8.
	 */
	public static String toXMLEnhancedWithBuffering(Object object) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			BufferedOutputStream bos = new BufferedOutputStream(baos);
			getSerializer().write(object, bos);
			bos.flush();
			return new String(baos.toByteArray(), GlobalConstants.UTF8);
		} catch (Exception exception) {
			HandyLogger.error(exception);
		}
		return null;
	}

	/**
	 * The object is written to the given file and then read back whole. Failures are logged and
	 * return null.
	 */
	public static String toXMLEnhancedWithFile(Object object, File file) {
		try {
			getSerializer().write(object, file);
			try (BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file))) {
				int length = (int) file.length();
				byte[] buffer = new byte[length];
				bis.read(buffer, 0, length);
				return new String(buffer, GlobalConstants.UTF8);
			}
		} catch (Exception exception) {
			HandyLogger.error(exception);
		}
		return null;
	}

	/**
	 * Parses and re-serializes the input with secure processing on, external entities off and
	 * entity references not expanded. The trim lets leading whitespace before an XML declaration
	 * parse. Malformed or null input throws, and callers turn that into null.
	 */
	private static String refineXml(String xmlString) throws Exception {
		HandyLogger.debug("refineXml - start");
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setFeature(javax.xml.XMLConstants.FEATURE_SECURE_PROCESSING, true);
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		dbf.setExpandEntityReferences(false);
		DocumentBuilder db = dbf.newDocumentBuilder();
		InputSource is = new InputSource(new StringReader(xmlString.trim()));
		Document doc = db.parse(is);
		String xmlString2 = serialize(doc);
		HandyLogger.debug("refineXml - end");
		return xmlString2;
	}

	/**
	 * An identity transform with default output settings, so the result may differ in layout from
	 * the original text.
	 */
	public static String serialize(Document doc) throws Exception {

		TransformerFactory tf = TransformerFactory.newInstance();
		Transformer transformer;

		transformer = tf.newTransformer();

		DOMSource source = new DOMSource(doc);
		StringWriter sw = new StringWriter();
		transformer.transform(source, new StreamResult(sw));
		return sw.toString();
	}

	/**
	 * Null or blank input returns null without parsing. Passing false makes the read non-strict,
	 * so unmapped elements and attributes are ignored.
	 */
	public static Object toObject(String xmlString) {
		if (!StringUtil.isNull(xmlString)) {
			try {
				return getSerializer().read(Interface.class, xmlString, false);
			} catch (Exception ex) {
				HandyLogger.error(ex);
			}
		}
		return null;
	}

	/**
	 * <p>
	 * Gets a corresponding object for the specified XML String. <b>WARNING:
	 * </b>This method is not secure. Filtering out or removing unnecessary or
	 * illegal data from the xml string is not performed.
	 * </p>
	 * 
	 * @param xmlString
	 *            the xml string to get the corresponding object from
	 * @param clazz
	 *            the the class of the object to be returned. <b>SHOULD NOT</b>
	 *            be a generic class or an interface. Declaring the generic type
	 *            of this method as of the type of the class argument would do
	 *            necessary unchecked casting
	 * @return the corresponding object type for the specified xmlString
	 *         argument; null if unable to convert
	 */
	public static <T> T toObject(String xmlString, Class<T> clazz) {
		// There is no blank check here, so empty input fails inside the serializer, is logged, and
		// yields null.
		T object = null;
		try {
			object = getSerializer().read(clazz, xmlString, false);
		} catch (Exception ex) {
			HandyLogger.error(ex);
		}
		return object;
	}

	public static Object toSecureObject(String xmlString) {
		Object object = null;
		try {
			// The input passes through refineXml before mapping, so entity-based content is not
			// expanded into the result.
			String refinedXmlString = refineXml(xmlString);
			object = getSerializer().read(Interface.class, refinedXmlString, false);
		} catch (Exception ex) {
			HandyLogger.error(ex);
		}
		return object;
	}

	public static <T> T toSecureObject(String xmlString, Class<T> clazz) {
		T object = null;
		try {
			String refinedXmlString = refineXml(xmlString);
			object = getSerializer().read(clazz, refinedXmlString, false);
		} catch (Exception ex) {
			HandyLogger.error(ex);
		}
		return object;
	}

	/**
	 * Reads the whole file in one call sized by its length. I/O errors propagate rather than
	 * returning null.
	 */
	public static String getXmlString(String path) throws Exception {
		File xmlFile = new File(path);
		char[] buffer = new char[(int) xmlFile.length()];
		FileReader reader = new FileReader(xmlFile);
		try {
			int count = reader.read(buffer);
			return new String(buffer, 0, Math.max(count, 0));
		} finally {
			reader.close();
		}
	}

    /**
     * Groups values by key, merging duplicate keys in list order. A key whose entry has no values
     * still maps to an empty list. A null list throws.
     */
    public static Map<String, List<IPSGFValueType>> convertListToMap(List<PSGFType> psgfList) {
        Map<String, List<IPSGFValueType>> psgfMap = new HashMap<String, List<IPSGFValueType>>(psgfList.size());

        for(IPSGFType psgf : psgfList) {
            String key = psgf.getPsgfKey();
            List<IPSGFValueType> valueList = psgfMap.get(key);

            if(valueList == null) {
                valueList = new ArrayList<IPSGFValueType> ();
                psgfMap.put(key, valueList);
            }

            if(!CollectionUtils.isEmpty(psgf.getPsgfValues())) {
                valueList.addAll(psgf.getPsgfValues());
            }

        }

        return psgfMap;
    }

}
