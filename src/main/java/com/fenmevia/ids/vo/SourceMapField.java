/*
 * Binds one SourceMapField XML element to four optional values: a field name, a typed field kind,
 * a key and a value. Simple XML fills and writes the fields directly, and the accessors only
 * expose them.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The output order puts PsgfKey before FieldValue, unlike the field declarations below, so
 * reordering the fields alone does not change the XML.
 */
@Order(elements = { "FieldName", "FieldType", "PsgfKey", "FieldValue" })
@Root(name = "SourceMapField")
public class SourceMapField implements Serializable {

	@Element(name = "FieldName", required = false)
	private String fieldName;

	@Element(name = "FieldType", required = false)
	private MapSourceFieldType fieldType;

	@Element(name = "FieldValue", required = false)
	private String fieldValue;

	@Element(name = "PsgfKey", required = false)
	private String psgfKey;

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public MapSourceFieldType getFieldType() {
		return fieldType;
	}

	public void setFieldType(MapSourceFieldType fieldType) {
		this.fieldType = fieldType;
	}

	public String getPsgfKey() {
		return psgfKey;
	}

	public void setPsgfKey(String psgfKey) {
		this.psgfKey = psgfKey;
	}

	public String getFieldValue() {
		return fieldValue;
	}

	public void setFieldValue(String fieldValue) {
		this.fieldValue = fieldValue;
	}

}
