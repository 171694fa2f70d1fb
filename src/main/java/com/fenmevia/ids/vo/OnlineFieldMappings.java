/*
 * Wraps a list of OnlineFieldMapping objects so that each appears as a sibling OnlineFieldMapping
 * element directly under an OnlineFieldMappingsType root, with no wrapper list element.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = {"OnlineFieldMapping"})
@Root(name = "OnlineFieldMappingsType")
public class OnlineFieldMappings implements Serializable{
	@ElementList(entry = "OnlineFieldMapping", inline = true, required = true)
	private List<OnlineFieldMapping> onlineFieldMappings;
	
	

	// Returns the stored list itself, so changes made through it change the XML written later.
	public List<OnlineFieldMapping> getOnlineFieldMappings() {
		return onlineFieldMappings;
	}

	public void setOnlineFieldMappings(List<OnlineFieldMapping> onlineFieldMappings) {
		this.onlineFieldMappings = onlineFieldMappings;
	}
	
}
