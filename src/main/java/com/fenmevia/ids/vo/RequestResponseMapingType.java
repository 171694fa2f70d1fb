/*
 * Describes a request-to-response mapping as three inline lists of field, group and section
 * mappings. Each entry sits directly under the RequestResponseMapingType root with no wrapper
 * element. The lists are written in that order: all FieldMapping entries first, then GroupMapping,
 * then SectionMapping.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "FieldMapping", "GroupMapping", "SectionMapping" })
@Root(name = "RequestResponseMapingType")
public class RequestResponseMapingType implements Serializable {

	// Required, so reading XML with no FieldMapping entry fails; the group and section lists may
	// be absent and then stay null.
	@ElementList(entry = "FieldMapping", inline = true, required = true)
	private List<FieldMappingType> fieldMappings;
	@ElementList(entry = "GroupMapping", inline = true, required = false)
	private List<GroupMappingType> groupMappings;
	@ElementList(entry = "SectionMapping", inline = true, required = false)
	private List<SectionMappingType> sectionMappings;

	public List<FieldMappingType> getFieldMappings() {
		return fieldMappings;
	}

	public void setFieldMappings(List<FieldMappingType> fieldMappings) {
		this.fieldMappings = fieldMappings;
	}

	public List<GroupMappingType> getGroupMappings() {
		return groupMappings;
	}

	public void setGroupMappings(List<GroupMappingType> groupMappings) {
		this.groupMappings = groupMappings;
	}

	public List<SectionMappingType> getSectionMappings() {
		return sectionMappings;
	}

	public void setSectionMappings(List<SectionMappingType> sectionMappings) {
		this.sectionMappings = sectionMappings;
	}

}
