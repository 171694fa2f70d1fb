/*
 * Describes one image for the XML exchange: metadata fields and the image bytes, which travel as
 * Base64 text in the Data element. The raw byte array and its Base64 string are kept in step. The
 * setters convert eagerly, while getData decodes lazily for objects filled by the XML reader,
 * which sets only the string. An optional nested AdditionalData element carries a second format
 * and data pair. Jersey's Base64 utility does the encoding and decoding.
 */
package com.fenmevia.vo;

import com.sun.jersey.core.util.Base64;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Transient;

@Order(elements = { "Type", "Format", "Data", "Name", "Score", "Attempt_Count", "Match", "AdditionalData",
        "Image_Id" })
@Root(name = "Image_Type")
public class Image extends VOBase {

    private static final long serialVersionUID = -674311123800871431L;

    @Element(name = "Type", required = false)
    private String type;

    @Element(name = "Format", required = false)
    private String format;

    // Left out of the XML, so after reading it is null until getData decodes dataAsString.
    @Transient
    private byte[] data;

    @Element(name = "Data", required = false)
    private String dataAsString;

    @Element(name = "Name", required = false)
    private String name;

    @Element(name = "Score", required = false)
    private String score;

    // A primitive int, so an absent Attempt_Count reads as 0, and the element is always written
    // because an int is never null.
    @Element(name = "Attempt_Count", required = false)
    private int attemptCount;

    @Element(name = "Match", required = false)
    private String match;

    // Has no annotation, so the XML mapping neither writes nor reads it; it is set only through
    // its accessors.
    private String imageData;

    @Element(name = "AdditionalData", required = false)
    private AdditionalData additionalData;

    @Element(name = "Image_Id", required = false)
    private Integer imageId;

    public Image() {
    }

    // Stores only the Base64 text; the byte array is decoded later, on the first call to getData.
    public Image(String type, String format, String dataAsString) {
        this.type = type;
        this.format = format;
        this.dataAsString = dataAsString;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    // Decodes once and caches the result in data, so later calls return the same array;
    // dataAsString must be non-null at that point, because decoding calls getBytes on it.
    public byte[] getData() {
        if (data == null) {
            data = getDecodedString(dataAsString);
        }
        return data;
    }

    // Keeps both forms in step by encoding the new bytes at once; if encoding throws, the string
    // form becomes empty while data still holds the bytes.
    public void setData(byte[] data) {
        this.data = data;
        try {
            this.dataAsString = getBase64EncodedString(data);
        } catch (Exception exp) {
            this.dataAsString = "";
        }
    }

    public String getDataAsString() {
        return dataAsString;
    }

    // Decodes at once so that data always matches the new string; a null argument fails when it is
    // decoded.
    public void setDataAsString(String dataAsString) {
        this.dataAsString = dataAsString;
        data = getDecodedString(dataAsString);
    }

    // Jersey's Base64.encode returns ASCII bytes, so building the String with the default charset
    // gives the plain Base64 text.
    public static String getBase64EncodedString(byte[] data) throws Exception {
        byte[] actualBytes = Base64.encode(data);
        return new String(actualBytes);
    }

    // Decodes the Base64 text back into the raw bytes; it reads the characters with the default
    // charset, which matches Base64's ASCII alphabet.
    public static byte[] getDecodedString(String data) {
        byte[] actualBytes = Base64.decode(data.getBytes());
        return actualBytes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getAttemptCount() {
        return attemptCount;
    }

    public void setAttemptCount(int attemptCount) {
        this.attemptCount = attemptCount;
    }

    public void setImageData(String imageData) {
        this.imageData = imageData;
    }

    public String getImageData() {
        return imageData;
    }

    public String getMatch() {
        return match;
    }

    public void setMatch(String match) {
        this.match = match;
    }

    public void setAdditionalData(AdditionalData additionalData) {
        this.additionalData = additionalData;
    }

    public AdditionalData getAdditionalData() {
        return additionalData;
    }

    public Integer getImageId() {
        return imageId;
    }

    public void setImageId(Integer imageId) {
        this.imageId = imageId;
    }

    // Nested element for a second image with its own format and data; both child elements are
    // required, so reading an AdditionalData that lacks either one fails.
    @Order(elements = { "Format", "Data" })
    @Root(name = "AdditionalData")
    public static class AdditionalData implements java.io.Serializable {

        @Element(name = "Format", required = true)
        private String additionalImageFormat;

        @Element(name = "Data", required = true)
        private String addtionalImageData;

        public AdditionalData() {
        }

        public AdditionalData(String additionalImageFormat, String addtionalImageData) {
            super();
            this.additionalImageFormat = additionalImageFormat;
            this.addtionalImageData = addtionalImageData;
        }

        public void setAdditionalImageFormat(String additionalImageFormat) {
            this.additionalImageFormat = additionalImageFormat;
        }

        public String getAdditionalImageFormat() {
            return additionalImageFormat;
        }

        public void setAddtionalImageData(String addtionalImageData) {
            this.addtionalImageData = addtionalImageData;
        }

        public String getAddtionalImageData() {
            return addtionalImageData;
        }

    }

}
