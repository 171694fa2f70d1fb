/*
 * Maps one external field descriptor: required FieldId and FieldName plus optional PsgfKey and
 * ExtMapping, all Strings, written in that order.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The root name ExternalFieldType applies only when this object is the document root. Inside
 * ExternalFieldsConfiguration, each one is written as ExternalField by that list's entry setting.
 */
@Root(name = "ExternalFieldType")
@Order(elements = { "FieldId", "FieldName", "PsgfKey", "ExtMapping" })
public class ExternalField implements Serializable{
	
	@Element(name = "ExtMapping", required = false)
	private String extMapping;
	
	@Element(name = "FieldId", required = true)
	private String fieldId;
	
	@Element(name = "FieldName", required = true)
	private String fieldName;
	
	@Element(name = "PsgfKey", required = false)
	private String psgfKey;

	public String getFieldId() {
		return fieldId;
	}

	public void setFieldId(String fieldId) {
		this.fieldId = fieldId;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getPsgfKey() {
		return psgfKey;
	}

	public void setPsgfKey(String psgfKey) {
		this.psgfKey = psgfKey;
	}

	public String getExtMapping() {
		return extMapping;
	}

	public void setExtMapping(String extMapping) {
		this.extMapping = extMapping;
	}
}
