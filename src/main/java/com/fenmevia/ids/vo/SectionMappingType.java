/*
 * Maps a section to its group mappings for XML, written as a series of GroupMapping elements with
 * no wrapper element.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "SectionMappingType")
@Order(elements = { "GroupMapping" })
public class SectionMappingType implements Serializable {
	@ElementList(entry = "GroupMapping", inline = true, required = true)
	private List<GroupMappingType> groupMappings;
	// Has no Simple annotation, so it takes no part in the XML form and must be set in code.
	private String name;

	public List<GroupMappingType> getGroupMappings() {
		return groupMappings;
	}

	public void setGroupMappings(List<GroupMappingType> groupMappings) {
		this.groupMappings = groupMappings;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
