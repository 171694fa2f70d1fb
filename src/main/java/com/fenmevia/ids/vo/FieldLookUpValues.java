/*
 * Holds a list of FieldLookUpType entries on top of the inherited BaseEntityData content,
 * serialized under the root element FieldLookUpValues.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "FieldLookUpValues")
@Order(elements = { "FieldLookUpType" })
public class FieldLookUpValues extends BaseEntityData implements Serializable {
	// Inline, so each entry is a repeated FieldLookUpType element directly under the root with no
	// wrapper; when none are present the getter can return null.
	@ElementList(entry = "FieldLookUpType", inline = true, required = false)
	private List<FieldLookUpType> fieldLookUpTypes;

	/**
	 * Gets the value of the fieldLookUpTypes property.
	 * 
	 * 
	 */
	public List<FieldLookUpType> getFieldLookUpTypes() {
		return fieldLookUpTypes;
	}

	public void setFieldLookUpTypes(List<FieldLookUpType> fieldLookUpTypes) {
		this.fieldLookUpTypes = fieldLookUpTypes;
	}

}
