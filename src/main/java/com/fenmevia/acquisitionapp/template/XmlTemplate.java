/*
 * Loads a document layout template from XML and later reports what recognition found in each of
 * its regions. The constructor hands the stream to readTemplate, which sends each child element to
 * a reader that starts on its start tag and returns on its matching end tag. Each Component is
 * sorted into the text, MRZ, face, image or barcode list, and each SecurityCheckTemplate goes into
 * the security list. The template size, identifiers and base64 template image are kept as well.
 * After recognition updates these components, summary and toXml report them, and toXml also writes
 * every entry of the static RESPONSE_IMAGE_MAP, which all instances share.
 */
package com.fenmevia.acquisitionapp.template;

import android.util.Base64;
import android.util.Xml;

import com.fenmevia.apitservicelib.web.WebUtils;
import com.fenmevia.appit.utils.AppitUtils;
import com.fenmevia.appit.utils.Constants;
import com.fenmevia.appit.utils.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.lang3.StringEscapeUtils;
import org.opencv.core.Mat;
import org.opencv.imgcodecs.Imgcodecs;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlTemplate {
    /**
     * Static, so every template instance reads and adds to the same map; toXml writes every entry
     * of it into each template's output.
     */
    public static Map<String, ProcessedImages> RESPONSE_IMAGE_MAP = new HashMap();
    public static double CURRENT_BEST_QUALITY_FOR_PROCESSED_IMAGE = 0.0d;
    /**
     * Holds only components named exactly "MRZData"; readComponent routes them here instead of
     * textRegions.
     */
    public Vector<TextComponent> mrzRegions = new Vector();
    /**
     * Filled from IdentificationTemplate/Image; templateImage decodes it on first use, and it also
     * serves as that method's lock object.
     */
    public String mTemplateImageBase64 = "";
    Mat mTemplateImage = null;
    public String name = "";
    public String countryCode = "";
    public String templateId = "";
    public String version = "";
    public String side = "";
    /**
     * Both default to 1, so aspectRatio gives 1.0 when no Size element was read; readSize
     * overwrites them.
     */
    public int width = 1;
    public int height = 1;
    protected String log = "";
    public Vector<TextComponent> textRegions = new Vector();
    public Vector<BarcodeComponent> barcodeRegions = new Vector();
    public Vector<SecuirtyCheckComponent> securityRegions = new Vector();
    public Vector<FaceComponent> faceRegions = new Vector();
    public Vector<ImageComponent> imageRegions = new Vector();

    public XmlTemplate() {
    }

    /**
     * Parse errors are printed and swallowed, so the object keeps whatever fields and regions were
     * read before the failure.
     */
    public XmlTemplate(InputStream inputStream) {
        XmlPullParser newPullParser = Xml.newPullParser();
        try {
            // Namespace processing is off, so the root element's xmlns attribute is ignored and
            // tags match by plain names such as "OCRLayoutDef".
            newPullParser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
            newPullParser.setInput(inputStream, null);
            // Moves past the prolog and whitespace to the root start tag, which readTemplate
            // requires to be OCRLayoutDef.
            newPullParser.nextTag();
            readTemplate(newPullParser);
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Uses double division, so with Size x1=0, x2=1000, y1=0, y2=630 the result is about 1.587. A
     * height of 0 gives infinity or NaN rather than an exception.
     */
    public double aspectRatio() {
        return (((double) this.width) * 1.0d) / ((double) this.height);
    }

    /* Returns a copy of the cached template image, or decodes the embedded base64 image via a temporary file. */
    public Mat templateImage() {
        synchronized (this.mTemplateImageBase64) {
            Mat cachedImage = this.mTemplateImage;
            if (cachedImage != null) {
                return cachedImage.clone();
            }
        }
        // The base64 text is written to a temporary JPEG, read back with OpenCV and then deleted.
        // The decoded Mat is stored in mTemplateImage, so the first call returns that cached
        // instance itself and later calls take the clone path above.
        File file = new File(Constants.TEMP_MATIMAGE_PATH, "template.jpg");
        // Flag 0 is Base64.DEFAULT decoding.
        WebUtils.writeToFile(Base64.decode(this.mTemplateImageBase64, 0), file);
        this.mTemplateImage = Imgcodecs.imread(file.getAbsolutePath());
        AppitUtils.deleteFile(file);
        return this.mTemplateImage;
    }

    /**
     * Each entry ends with a newline, so the log reads one entry per line.
     */
    public synchronized void appendLog(String str) {
        this.log += str + "\n";
    }

    public synchronized String log() {
        return this.log;
    }

    /**
     * Lists regions in this order: text, MRZ, face, image, security and barcode. Text and MRZ
     * lines look like "(Surname): DOE", the other kinds report whether detection succeeded, and
     * barcodes add their decoded text on the next line.
     */
    public synchronized String summary() {
        String str;
        str = "";
        str = str + "******** Summary ********\n";
        Iterator it = this.textRegions.iterator();
        while (it.hasNext()) {
            TextComponent textComponent = (TextComponent) it.next();
            str = str + "(" + textComponent.name + "): " + textComponent.text() + "\n";
        }
        it = this.mrzRegions.iterator();
        while (it.hasNext()) {
            TextComponent textComponent = (TextComponent) it.next();
            str = str + "(" + textComponent.name + "): " + textComponent.text() + "\n";
        }
        StringBuilder stringBuilder;
        it = this.faceRegions.iterator();
        while (it.hasNext()) {
            FaceComponent faceComponent = (FaceComponent) it.next();
            stringBuilder = new StringBuilder();
            stringBuilder.append(str);
            stringBuilder.append("(");
            stringBuilder.append(faceComponent.name);
            stringBuilder.append("): face");
            stringBuilder.append(faceComponent.foundFace.get() ? " " : " not ");
            stringBuilder.append("detected\n");
            str = stringBuilder.toString();
        }
        it = this.imageRegions.iterator();
        while (it.hasNext()) {
            ImageComponent imageComponent = (ImageComponent) it.next();
            stringBuilder = new StringBuilder();
            stringBuilder.append(str);
            stringBuilder.append("(");
            stringBuilder.append(imageComponent.name);
            stringBuilder.append("): Image");
            stringBuilder.append(imageComponent.foundImage.get() ? " " : " not ");
            stringBuilder.append("detected\n");
            str = stringBuilder.toString();
        }
        it = this.securityRegions.iterator();
        while (it.hasNext()) {
            SecuirtyCheckComponent securityComponent = (SecuirtyCheckComponent) it.next();
            stringBuilder = new StringBuilder();
            stringBuilder.append(str);
            stringBuilder.append("(");
            stringBuilder.append(securityComponent.name);
            stringBuilder.append("): security feature");
            stringBuilder.append(securityComponent.foundSecurityCheck.get() ? " " : " not ");
            stringBuilder.append("detected\n");
            str = stringBuilder.toString();
        }
        it = this.barcodeRegions.iterator();
        while (it.hasNext()) {
            BarcodeComponent barcodeComponent = (BarcodeComponent) it.next();
            stringBuilder = new StringBuilder();
            stringBuilder.append(str);
            stringBuilder.append("(");
            stringBuilder.append(barcodeComponent.name);
            stringBuilder.append("): barcode");
            stringBuilder.append(barcodeComponent.found.get() ? " " : " not ");
            stringBuilder.append("detected\n");
            stringBuilder.append(barcodeComponent.text());
            stringBuilder.append("\n");
            str = stringBuilder.toString();
        }
        return str;
    }

    /**
     * Writes only the template name, the text, MRZ, face, image, security and barcode components,
     * and the shared response images. Country code, template id, version, side, size and the
     * template image are not written.
     */
    public String toXml() {
        // The root element carries a namespace, while the parser reads documents with namespace
        // processing off.
        String str = ("" + "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n") + "<OCRLayoutDef xmlns=\"http://www.fenmevia.com/idp\">\n";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(str);
        stringBuilder.append("<Name>");
        stringBuilder.append(StringEscapeUtils.escapeXml10(this.name));
        stringBuilder.append("</Name>");
        str = stringBuilder.toString();
        stringBuilder = new StringBuilder();
        stringBuilder.append(str);
        // The template name is written twice: as the root Name element and as the value of a
        // synthetic TemplateCode component.
        stringBuilder.append("<Component>\n");
        str = stringBuilder.toString();
        stringBuilder = new StringBuilder();
        stringBuilder.append(str);
        stringBuilder.append("<Name>TemplateCode</Name>\n");
        str = stringBuilder.toString();
        stringBuilder = new StringBuilder();
        stringBuilder.append(str);
        stringBuilder.append("<Value>");
        stringBuilder.append(StringEscapeUtils.escapeXml10(this.name));
        stringBuilder.append("</Value>\n");
        str = stringBuilder.toString();
        str = str + "</Component>\n";
        // Collects the four name parts so one combined "Name" component can be written after the
        // other text regions.
        Map hashMap = new HashMap();
        hashMap.put("Name", "");
        hashMap.put("FirstName", "");
        hashMap.put("MiddleName", "");
        hashMap.put("LastName", "");
        Iterator it = this.textRegions.iterator();
        while (it.hasNext()) {
            TextComponent textComponent = (TextComponent) it.next();
            // Any region named "name" in any letter case is left out here, because the combined
            // Name component replaces it. Collection into the map below matches exact names only.
            if (!"Name".equalsIgnoreCase(textComponent.name)) {
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append(str);
                stringBuilder2.append(textComponent.toXml());
                str = stringBuilder2.toString();
            }
            if (hashMap.keySet().contains(textComponent.name)) {
                hashMap.put(textComponent.name, StringEscapeUtils.escapeXml10(textComponent.text()));
            }
        }
        TextComponent textComponent2 = new TextComponent();
        textComponent2.name = "Name";
        StringBuilder stringBuilder3 = new StringBuilder();
        // Joined as Name, space, FirstName, space, MiddleName, two spaces, LastName. For example,
        // "", "JOHN", "", "DOE" gives " JOHN   DOE". Parts that are missing stay "", so the
        // separators are always present.
        stringBuilder3.append((String) hashMap.get("Name"));
        stringBuilder3.append(" ");
        stringBuilder3.append((String) hashMap.get("FirstName"));
        stringBuilder3.append(" ");
        stringBuilder3.append((String) hashMap.get("MiddleName"));
        stringBuilder3.append("  ");
        stringBuilder3.append((String) hashMap.get("LastName"));
        textComponent2.putText(stringBuilder3.toString());
        StringBuilder stringBuilder4 = new StringBuilder();
        stringBuilder4.append(str);
        stringBuilder4.append(textComponent2.toXml());
        str = stringBuilder4.toString();
        // HashMap iteration order is unspecified, so the order of the response images in the
        // output can vary.
        for (Map.Entry value : RESPONSE_IMAGE_MAP.entrySet()) {
            stringBuilder4 = new StringBuilder();
            stringBuilder4.append(str);
            stringBuilder4.append(((ProcessedImages) value.getValue()).toXml());
            str = stringBuilder4.toString();
        }
        it = this.mrzRegions.iterator();
        while (it.hasNext()) {
            stringBuilder4 = new StringBuilder();
            stringBuilder4.append(str);
            stringBuilder4.append(((TextComponent) it.next()).toXml());
            str = stringBuilder4.toString();
        }
        it = this.faceRegions.iterator();
        while (it.hasNext()) {
            stringBuilder4 = new StringBuilder();
            stringBuilder4.append(str);
            stringBuilder4.append(((FaceComponent) it.next()).toXml());
            str = stringBuilder4.toString();
        }
        it = this.imageRegions.iterator();
        while (it.hasNext()) {
            stringBuilder4 = new StringBuilder();
            stringBuilder4.append(str);
            stringBuilder4.append(((ImageComponent) it.next()).toXml());
            str = stringBuilder4.toString();
        }
        it = this.securityRegions.iterator();
        while (it.hasNext()) {
            stringBuilder4 = new StringBuilder();
            stringBuilder4.append(str);
            stringBuilder4.append(((SecuirtyCheckComponent) it.next()).toXml());
            str = stringBuilder4.toString();
        }
        it = this.barcodeRegions.iterator();
        while (it.hasNext()) {
            stringBuilder4 = new StringBuilder();
            stringBuilder4.append(str);
            stringBuilder4.append(((BarcodeComponent) it.next()).toXml());
            str = stringBuilder4.toString();
        }
        stringBuilder4 = new StringBuilder();
        stringBuilder4.append(str);
        stringBuilder4.append("</OCRLayoutDef>\n");
        return stringBuilder4.toString();
    }

    /**
     * Returns null only when the file cannot be opened or closed. A parse error inside the
     * constructor still returns a partly filled template.
     */
    public static XmlTemplate fromFile(String str) {
        XmlTemplate xmlTemplate = null;
        try (FileInputStream fileInputStream = new FileInputStream(str)) {
            xmlTemplate = new XmlTemplate(fileInputStream);
        } catch (FileNotFoundException unused) {
        } catch (IOException unused) {
        }
        return xmlTemplate;
    }

    /**
     * 2 and 3 are XmlPullParser START_TAG and END_TAG. Every handler below consumes its element
     * through the matching end tag, so the first END_TAG this loop sees is the closing
     * OCRLayoutDef.
     */
    private void readTemplate(XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {
        xmlPullParser.require(2, null, "OCRLayoutDef");
        while (xmlPullParser.next() != 3) {
            if (xmlPullParser.getEventType() == 2) {
                String name = xmlPullParser.getName();
                if (name.equals("Name")) {
                    this.name = readTextField(xmlPullParser, "Name");
                } else if (name.equals("Component")) {
                    readComponent(xmlPullParser);
                } else if (name.equals("IdentificationTemplate")) {
                    readIdentificationTemplate(xmlPullParser);
                } else if (name.equals("Size")) {
                    readSize(xmlPullParser);
                } else if (name.equals("SecurityCheckTemplate")) {
                    readSecurityCheckTemplate(xmlPullParser);
                } else if (name.equals("CountryCode")) {
                    this.countryCode = readTextField(xmlPullParser, "CountryCode");
                } else if (name.equals("TemplateId")) {
                    this.templateId = readTextField(xmlPullParser, "TemplateId");
                } else if (name.equals("Version")) {
                    this.version = readTextField(xmlPullParser, "Version");
                } else if (name.equals("Side")) {
                    this.side = readTextField(xmlPullParser, "Side");
                } else {
                    // Unknown elements are skipped with all their children, so extra markup does
                    // not break parsing.
                    skip(xmlPullParser);
                }
            }
        }
    }

    /**
     * Reads one Component into a scratch TextComponent, then files it by name and type. The XSL
     * values are kept in locals because only a barcode component uses them.
     */
    private void readComponent(XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {
        String xslCode;
        String xslMatchingPattern;
        String xslData;
        xmlPullParser.require(2, null, "Component");
        TextComponent textComponent = new TextComponent();
        xslCode = "";
        xslMatchingPattern = "";
        xslData = "";
        while (xmlPullParser.next() != 3) {
            if (xmlPullParser.getEventType() == 2) {
                String name = xmlPullParser.getName();
                if (name.equals("Name")) {
                    textComponent.name = readTextField(xmlPullParser, "Name");
                } else if (name.equals("Type")) {
                    textComponent.type = readTextField(xmlPullParser, "Type");
                } else if (name.equals("x1")) {
                    textComponent.roi.x1 = readRoiField(xmlPullParser, "x1");
                } else if (name.equals("x2")) {
                    textComponent.roi.x2 = readRoiField(xmlPullParser, "x2");
                } else if (name.equals("y1")) {
                    textComponent.roi.y1 = readRoiField(xmlPullParser, "y1");
                } else if (name.equals("y2")) {
                    textComponent.roi.y2 = readRoiField(xmlPullParser, "y2");
                } else if (name.equals("text_lines")) {
                    // The count is parsed as a double and truncated, so "2" or "2.0" gives 2.
                    textComponent.text_lines = (int) readRoiField(xmlPullParser, "text_lines");
                } else if (name.equals("letter_height")) {
                    // Expects an element whose min and max are attributes, such as min="18"
                    // max="30". The single next() below moves onto its end tag so the loop
                    // continues with the following sibling.
                    textComponent.letterHeight.min = Integer.parseInt(xmlPullParser.getAttributeValue(null, "min"));
                    textComponent.letterHeight.max = Integer.parseInt(xmlPullParser.getAttributeValue(null, "max"));
                    xmlPullParser.next();
                } else if (name.equals("letter_width")) {
                    textComponent.letterWidth.min = Integer.parseInt(xmlPullParser.getAttributeValue(null, "min"));
                    textComponent.letterWidth.max = Integer.parseInt(xmlPullParser.getAttributeValue(null, "max"));
                    xmlPullParser.next();
                } else if (name.equals("OCRTransformation")) {
                    Map xslTransformData = xslTransformData(xmlPullParser);
                    xslCode = (String) xslTransformData.get("xslCode");
                    xslMatchingPattern = (String) xslTransformData.get("xslMatchingPattern");
                    xslData = (String) xslTransformData.get("xslData");
                } else if (name.equals("PreserveSpace")) {
                    textComponent.preserveSpace = readTextField(xmlPullParser, "PreserveSpace");
                    // An element that is present but empty means "Y".
                    if (StringUtil.isEmpty(textComponent.preserveSpace)) {
                        textComponent.preserveSpace = "Y";
                    }
                } else if (name.equals("fontCode")) {
                    textComponent.fontCode = readTextField(xmlPullParser, "fontCode");
                } else if (name.equals("Format")) {
                    textComponent.format = readTextField(xmlPullParser, "Format");
                    if (!StringUtil.isEmpty(textComponent.format)) {
                        textComponent.format = textComponent.format.trim();
                    }
                } else if (name.equals("whiteListConfigCode")) {
                    textComponent.whiteListConfigCode = readTextField(xmlPullParser, "whiteListConfigCode");
                } else if (name.equals("whiteListConfigChars")) {
                    textComponent.whitelistChars = readTextField(xmlPullParser, "whiteListConfigChars");
                } else if (name.equals("RegulareExpression")) {
                    Map regularExpressionData = regularExpressionData(xmlPullParser);
                    textComponent.regexData = (List) regularExpressionData.get("regex");
                    textComponent.dateFormat = (String) regularExpressionData.get("dateFormat");
                } else {
                    skip(xmlPullParser);
                }
            }
        }
        // Checks run in order and the first match wins. "Photo" becomes a face region, "MRZData"
        // an MRZ region and "BarCode" a barcode region carrying the XSL data. Any other component
        // of type "Image" becomes an image region, and the rest become text regions only if
        // isTextRegion accepts them; any component left over is dropped.
        if (textComponent.name.equals("Photo")) {
            this.faceRegions.add(new FaceComponent(textComponent.name, textComponent.roi.toRect()));
        } else if (textComponent.name.equals("MRZData")) {
            this.mrzRegions.add(textComponent);
        } else if (textComponent.name.equals("BarCode")) {
            this.barcodeRegions.add(new BarcodeComponent(textComponent.name, textComponent.roi.toRect(), xslCode, xslMatchingPattern, xslData));
        } else if (textComponent.type.equals("Image") && !textComponent.name.equals("Photo")) {
            this.imageRegions.add(new ImageComponent(textComponent.name, textComponent.roi.toRect()));
        } else if (textComponent.isTextRegion()) {
            this.textRegions.add(textComponent);
        }
    }

    /**
     * Returns the map keys "regex" (a list of RegexData in document order) and "dateFormat". If
     * DateFormat appears more than once, the last value wins.
     */
    private Map<String, Object> regularExpressionData(XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {
        Map<String, Object> hashMap = new HashMap();
        xmlPullParser.require(2, null, "RegulareExpression");
        List arrayList = new ArrayList();
        String dateFormat = "";
        String replaceRegex = "";
        String replaceWith = "";
        while (xmlPullParser.next() != 3) {
            if (xmlPullParser.getEventType() == 2) {
                if (xmlPullParser.getName().equals("DateFormat")) {
                    dateFormat = readTextField(xmlPullParser, "DateFormat");
                } else if (xmlPullParser.getName().equals("Expression")) {
                    xmlPullParser.require(2, null, "Expression");
                    // The pair is reset for each Expression, so values never carry over from an
                    // earlier expression.
                    replaceRegex = "";
                    replaceWith = "";
                    while (xmlPullParser.next() != 3) {
                        if (xmlPullParser.getEventType() == 2) {
                            String name = xmlPullParser.getName();
                            if (name.equals("ReplaceRegex")) {
                                replaceRegex = readTextField(xmlPullParser, "ReplaceRegex");
                            } else if (name.equals("ReplaceWith")) {
                                replaceWith = readTextField(xmlPullParser, "ReplaceWith");
                                if (replaceWith == null) {
                                    replaceWith = "";
                                }
                            } else {
                                skip(xmlPullParser);
                            }
                        }
                    }
                    // An expression with an empty ReplaceRegex is dropped, while an empty
                    // ReplaceWith is kept as "", which means deletion.
                    if (!StringUtil.isEmpty(replaceRegex)) {
                        arrayList.add(new TextComponent.RegexData(replaceRegex, replaceWith));
                    }
                } else {
                    skip(xmlPullParser);
                }
            }
        }
        hashMap.put("regex", arrayList);
        hashMap.put("dateFormat", dateFormat);
        return hashMap;
    }

    /**
     * Child elements that are missing leave their entries as "", so readComponent always receives
     * three non-null strings.
     */
    private Map<String, String> xslTransformData(XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {
        Map<String, String> hashMap = new HashMap();
        xmlPullParser.require(2, null, "OCRTransformation");
        String code = "";
        String matchingPattern = "";
        String xsl = "";
        while (xmlPullParser.next() != 3) {
            if (xmlPullParser.getEventType() == 2) {
                String name = xmlPullParser.getName();
                if (name.equals("Code")) {
                    code = readTextField(xmlPullParser, "Code");
                } else if (name.equals("MatchingPattern")) {
                    matchingPattern = readTextField(xmlPullParser, "MatchingPattern");
                } else if (name.equals("xsl")) {
                    xsl = readTextField(xmlPullParser, "xsl");
                } else {
                    skip(xmlPullParser);
                }
            }
        }
        hashMap.put("xslCode", code);
        hashMap.put("xslMatchingPattern", matchingPattern);
        hashMap.put("xslData", xsl);
        return hashMap;
    }

    /**
     * Each SecurityCheckTemplate adds exactly one component, even if some of its children are
     * missing.
     */
    private void readSecurityCheckTemplate(XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {
        xmlPullParser.require(2, null, "SecurityCheckTemplate");
        SecuirtyCheckComponent securityComponent = new SecuirtyCheckComponent();
        while (xmlPullParser.next() != 3) {
            if (xmlPullParser.getEventType() == 2) {
                String name = xmlPullParser.getName();
                if (name.equals("Name")) {
                    securityComponent.name = readTextField(xmlPullParser, "Name");
                } else if (name.equals("x1")) {
                    securityComponent.roi.x1 = readRoiField(xmlPullParser, "x1");
                } else if (name.equals("x2")) {
                    securityComponent.roi.x2 = readRoiField(xmlPullParser, "x2");
                } else if (name.equals("y1")) {
                    securityComponent.roi.y1 = readRoiField(xmlPullParser, "y1");
                } else if (name.equals("y2")) {
                    securityComponent.roi.y2 = readRoiField(xmlPullParser, "y2");
                } else if (name.equals("Image")) {
                    securityComponent.base64EncodedTemplateImage = readImage(xmlPullParser);
                } else {
                    skip(xmlPullParser);
                }
            }
        }
        this.securityRegions.add(securityComponent);
    }

    private void readSize(XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {
        xmlPullParser.require(2, null, "Size");
        double x2 = 0.0d;
        double x1 = 0.0d;
        double y2 = 0.0d;
        double y1 = 0.0d;
        while (xmlPullParser.next() != 3) {
            if (xmlPullParser.getEventType() == 2) {
                String name = xmlPullParser.getName();
                if (name.equals("x1")) {
                    x1 = readRoiField(xmlPullParser, "x1");
                } else if (name.equals("x2")) {
                    x2 = readRoiField(xmlPullParser, "x2");
                } else if (name.equals("y1")) {
                    y1 = readRoiField(xmlPullParser, "y1");
                } else if (name.equals("y2")) {
                    y2 = readRoiField(xmlPullParser, "y2");
                } else {
                    skip(xmlPullParser);
                }
            }
        }
        // The difference is truncated toward zero: x1=10.5 and x2=1010.9 give 1000.4, so the width
        // is 1000.
        this.width = (int) (x2 - x1);
        this.height = (int) (y2 - y1);
    }

    /**
     * If several Image children are present, the last one becomes the template image.
     */
    private void readIdentificationTemplate(XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {
        xmlPullParser.require(2, null, "IdentificationTemplate");
        while (xmlPullParser.next() != 3) {
            if (xmlPullParser.getEventType() == 2) {
                if (xmlPullParser.getName().equals("Image")) {
                    this.mTemplateImageBase64 = readImage(xmlPullParser);
                } else {
                    skip(xmlPullParser);
                }
            }
        }
    }

    private String readImage(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        xmlPullParser.require(2, null, "Image");
        String text = readText(xmlPullParser);
        xmlPullParser.require(3, null, "Image");
        return text;
    }

    /**
     * Leaves the parser on the element's end tag, which callers rely on so their loops can call
     * next() to reach the following sibling.
     */
    public static String readTextField(XmlPullParser xmlPullParser, String name) throws IOException, XmlPullParserException {
        xmlPullParser.require(2, null, name);
        String text = readText(xmlPullParser);
        xmlPullParser.require(3, null, name);
        return text;
    }

    private double readRoiField(XmlPullParser xmlPullParser, String name) throws IOException, XmlPullParserException {
        xmlPullParser.require(2, null, name);
        // Text that is not a number, including an empty element read as "", throws
        // NumberFormatException.
        double parseDouble = Double.parseDouble(readText(xmlPullParser));
        xmlPullParser.require(3, null, name);
        return parseDouble;
    }

    /**
     * 4 is XmlPullParser TEXT. For an empty element the next event is the end tag, so the method
     * returns "" and leaves the parser there. Otherwise it reads the text and nextTag moves on to
     * the end tag.
     */
    public static String readText(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        if (xmlPullParser.next() != 4) {
            return "";
        }
        String text = xmlPullParser.getText();
        xmlPullParser.nextTag();
        return text;
    }

    /* Skips the current start tag together with all of its nested content. */
    public static void skip(XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {
        // Must be called while the parser is on a start tag, or the depth count would be wrong.
        if (xmlPullParser.getEventType() != 2) {
            throw new IllegalStateException();
        }
        // Counts nesting so that `<a><b/></a>` goes 1, 2, 1, 0 and stops on a's end tag, where the
        // caller's loop expects to be.
        int depth = 1;
        while (depth != 0) {
            int next = xmlPullParser.next();
            if (next == 2) {
                depth++;
            } else if (next == 3) {
                depth--;
            }
        }
    }

    /**
     * A null or empty value changes nothing. Otherwise the first region with this exact name gets
     * the text, or a new region is appended. For example, ("Surname", "DOE") updates an existing
     * Surname region or adds one. Locking both the instance and the vector keeps this
     * check-then-add step whole.
     */
    public synchronized void upsertTextRegionValue(String componentName, String componentValue) {
        synchronized (this.textRegions) {
            if (!StringUtil.isEmpty(componentValue)) {
                boolean found = false;
                Iterator it = this.textRegions.iterator();
                while (it.hasNext()) {
                    TextComponent textComponent = (TextComponent) it.next();
                    if (textComponent.name.equals(componentName)) {
                        textComponent.putText(componentValue);
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    TextComponent textComponent = new TextComponent();
                    textComponent.name = componentName;
                    textComponent.putText(componentValue);
                    this.textRegions.add(textComponent);
                }
            }
        }
    }
}
