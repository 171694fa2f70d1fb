package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "FieldLookUpType")
@Order(elements = { "FieldKey", "PredefinedValue" })
public class FieldLookUpType implements Serializable {
	@Element(name = "FieldKey", required = false)
	private String fieldKey;
	// Optional inline list: PredefinedValue entries sit directly under this element, and when none
	// are present the field stays null rather than empty.
	@ElementList(entry = "PredefinedValue", inline = true, required = false)
	private List<String> predefinedValues;

	/**
	 * Gets the value of the fieldKey property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFieldKey() {
		return fieldKey;
	}

	/**
	 * Sets the value of the fieldKey property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFieldKey(String value) {
		fieldKey = value;
	}

	/**
	 * Gets the value of the predefinedValues property.
	 * 
	 * 
	 */
	public List<String> getPredefinedValues() {
		return predefinedValues;
	}

	public void setPredefinedValues(List<String> predefinedValues) {
		this.predefinedValues = predefinedValues;
	}

}
