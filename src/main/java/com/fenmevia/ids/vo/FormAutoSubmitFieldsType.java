/*
 * Wraps one FieldKey text as an XML element; FormAutoSubmitSettings lists these as its
 * FormAutoSubmitFields entries.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "FormAutoSubmitFieldsType")
@Order(elements = {"FieldKey"})
public class FormAutoSubmitFieldsType implements Serializable {

	// Required, so reading a FormAutoSubmitFieldsType that has no FieldKey fails.
	@Element(name="FieldKey", required=true)
	private String fieldKey;

	public String getFieldKey() {
		return fieldKey;
	}

	public void setFieldKey(String fieldKey) {
		this.fieldKey = fieldKey;
	}
}
