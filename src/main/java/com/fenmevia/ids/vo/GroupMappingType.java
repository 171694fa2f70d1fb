/*
 * Pairs a required list of field mappings, the only part bound to XML, with a name, an id
 * parameter name and value, and a group set id that are set in code.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "FieldMapping" })
@Root(name = "GroupMappingType")
public class GroupMappingType implements Serializable {
	// Required, so reading fails when no FieldMapping element is present. Entries are inline, with
	// no wrapping list element.
	@ElementList(entry = "FieldMapping", inline = true, required = true)
	private List<FieldMappingType> fieldMappings;
	// This field and the three after it carry no Simple annotation, so the serializer skips them.
	// Only the setters fill them.
	private String name;
	private String idParamValue;
	private String idParamName;
	private String groupSetId;

	public List<FieldMappingType> getFieldMappings() {
		return fieldMappings;
	}

	public void setFieldMappings(List<FieldMappingType> fieldMappings) {
		this.fieldMappings = fieldMappings;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIdParamValue() {
		return idParamValue;
	}

	public void setIdParamValue(String idParamValue) {
		this.idParamValue = idParamValue;
	}

	public String getIdParamName() {
		return idParamName;
	}

	public void setIdParamName(String idParamName) {
		this.idParamName = idParamName;
	}

	public String getGroupSetId() {
		return groupSetId;
	}

	public void setGroupSetId(String groupSetId) {
		this.groupSetId = groupSetId;
	}
}
