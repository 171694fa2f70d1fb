/*
 * Describes one field entry with a key, a field type and a mandatory marker, each an optional
 * string element written in the order SGFKey, FieldType, Mandatory.
 */
package com.fenmevia.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;

@org.simpleframework.xml.Order(elements = {"SGFKey", "FieldType", "Mandatory"})
public class WFFields extends VOBase implements Serializable {

    private static final long serialVersionUID = 1L;

    @Element(name = "SGFKey", required = false)
    private String sgfKey;

    @Element(name = "FieldType", required = false)
    private String fieldType;

    // The element name comes from the annotation, not from the capitalized field name, and its
    // value is free text rather than a boolean.
    @Element(name = "Mandatory", required = false)
    private String Mandatory;

    public String getSgfKey() {
        return sgfKey;
    }

    public void setSgfKey(String sgfKey) {
        this.sgfKey = sgfKey;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public void setMandatory(String m) {
        this.Mandatory = m;
    }

    public String getMandatory() {
        return Mandatory;
    }

}
