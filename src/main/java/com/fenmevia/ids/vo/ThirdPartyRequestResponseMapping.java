/*
 * Maps one XML element with three optional text values (DisplayName, PSGFKey and FieldName) onto a
 * Serializable bean through Simple XML field annotations. Any element missing from the input
 * leaves its field null.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Sets the write order to DisplayName, PSGFKey, FieldName, which differs from the order the fields
 * are declared below.
 */
@Order(elements={
	    "DisplayName",
	    "PSGFKey",
		"FieldName" 
		})
@Root(name = "ThirdPartyRequestResponseMapping")
public class ThirdPartyRequestResponseMapping implements Serializable {

	@Element(name = "DisplayName", required = false)
	private String displayName;
	
	@Element(name = "FieldName", required = false)
	private String fieldName;
	
	@Element(name = "PSGFKey", required = false)
	private String psgfKey;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getPsgfKey() {
		return psgfKey;
	}

	public void setPsgfKey(String psgfKey) {
		this.psgfKey = psgfKey;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}
	
}
