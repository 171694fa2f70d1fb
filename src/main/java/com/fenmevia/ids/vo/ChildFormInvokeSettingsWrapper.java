/*
 * Maps an XML element named ChildFormInvokeSettingsWrapper to a list of ChildFormInvokeSettings
 * entries through Simple XML annotations, so the list can be read or written as one unit.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "ChildFormInvokeSettingsWrapper")
@Order(elements = { "ChildFormInvokeSettings" })
public class ChildFormInvokeSettingsWrapper implements Serializable {

	// With inline=true, each entry is written as a direct ChildFormInvokeSettings child and no
	// list element wraps them; if no entries are present, the field stays null.
	@ElementList(required = false, entry = "ChildFormInvokeSettings", inline = true)
	private List<ChildFormInvokeSettings> childFormInvokeSettings;

	public List<ChildFormInvokeSettings> getChildFormInvokeSettings() {
		return childFormInvokeSettings;
	}

	public void setChildFormInvokeSettings(List<ChildFormInvokeSettings> childFormInvokeSettings) {
		this.childFormInvokeSettings = childFormInvokeSettings;
	}
	
}
