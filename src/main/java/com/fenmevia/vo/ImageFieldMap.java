/*
 * Maps one image field, given by an id and a key, to an optional target field id and key, with an
 * optional sequence value, as an ImageFieldMap XML element. Instances are normally read as entries
 * of ImageFieldsConfiguration.
 */
package com.fenmevia.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "ImageFieldMap")
@Order(elements = { "ImageFieldId", "ImageFieldKey", "MappedFieldId", "MappedFieldKey", "ImageFieldMapSequence" })
public class ImageFieldMap implements Serializable {

    private static final long serialVersionUID = 136376447456767131L;

    // The id and key are required: reading fails if either element is missing, and writing fails
    // if either field is null.
    @Element(name = "ImageFieldId", required = true)
    private String imageFieldId;

    @Element(name = "ImageFieldKey", required = true)
    private String imageFieldKey;

    // The mapped id and key, and the sequence, are optional and stay null when their elements are
    // absent.
    @Element(name = "MappedFieldId", required = false)
    private String mappedFieldId;

    @Element(name = "MappedFieldKey", required = false)
    private String mappedFieldKey;

    // Kept as text, so any numeric ordering by sequence must parse it first.
    @Element(name = "ImageFieldMapSequence", required = false)
    private String imageFieldMapSequence;

    public String getImageFieldId() {
        return imageFieldId;
    }

    public void setImageFieldId(String imageFieldId) {
        this.imageFieldId = imageFieldId;
    }

    public String getImageFieldKey() {
        return imageFieldKey;
    }

    public void setImageFieldKey(String imageFieldKey) {
        this.imageFieldKey = imageFieldKey;
    }

    public String getMappedFieldId() {
        return mappedFieldId;
    }

    public void setMappedFieldId(String mappedFieldId) {
        this.mappedFieldId = mappedFieldId;
    }

    public String getMappedFieldKey() {
        return mappedFieldKey;
    }

    public void setMappedFieldKey(String mappedFieldKey) {
        this.mappedFieldKey = mappedFieldKey;
    }

    public String getImageFieldMapSequence() {
        return imageFieldMapSequence;
    }

    public void setImageFieldMapSequence(String imageFieldMapSequence) {
        this.imageFieldMapSequence = imageFieldMapSequence;
    }

}
