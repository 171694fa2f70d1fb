/*
 * Binds one form field mapping made of a key, a display name and a value. Each is a required XML
 * element, written in that sequence.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "IntrinsicCallMappingsType")
@Order(elements = {"FormFieldPSGFKey", "FormFieldDisplayName", "FormFieldValue"})
public class IntrinsicCallMappingsType implements Serializable {

    // Required means that reading XML which lacks any of the three elements fails instead of
    // leaving a null. This differs from the optional fields of the other beans in this package.
    @Element(name = "FormFieldPSGFKey", required = true)
    private String formFieldPSGFKey;

    @Element(name = "FormFieldDisplayName", required = true)
    private String formFieldDisplayName;

    @Element(name = "FormFieldValue", required = true)
    private String formFieldValue;

    public String getFormFieldPSGFKey() {
        return formFieldPSGFKey;
    }

    public void setFormFieldPSGFKey(String formFieldPSGFKey) {
        this.formFieldPSGFKey = formFieldPSGFKey;
    }

    public String getFormFieldDisplayName() {
        return formFieldDisplayName;
    }

    public void setFormFieldDisplayName(String formFieldDisplayName) {
        this.formFieldDisplayName = formFieldDisplayName;
    }

    public String getFormFieldValue() {
        return formFieldValue;
    }

    public void setFormFieldValue(String formFieldValue) {
        this.formFieldValue = formFieldValue;
    }
}
