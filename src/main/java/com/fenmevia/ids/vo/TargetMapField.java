/*
 * Maps a TargetMapField XML element to an optional field name and key, written FieldName first and
 * PsgfKey second; each stays null when its element is missing. Unlike SourceMapField, it carries
 * no type or value.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "FieldName", "PsgfKey" })
@Root(name = "TargetMapField")
public class TargetMapField implements Serializable {

	@Element(name = "FieldName", required = false)
	private String fieldName;

	@Element(name = "PsgfKey", required = false)
	private String psgfKey;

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

}
