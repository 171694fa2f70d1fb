/*
 * Describes EmailTo content as three String lists, written as Fixed, SrcField, then DestField
 * entries whatever the field order, each entry as its own element.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "EmailTo")
@Order(elements = { "Fixed", "SrcField", "DestField" })
public class EmailTo implements Serializable {
	
	@ElementList(entry = "DestField", inline = true, required = false)
	private List<String> destFields;
	
	@ElementList(entry = "Fixed", inline = true, required = false)
	private List<String> fixeds;
	
	// SrcField is required, so reading an EmailTo with no SrcField element fails. Fixed and
	// DestField may be absent and then stay null.
	@ElementList(entry = "SrcField", inline = true, required = true)
	private List<String> srcFields;

	public List<String> getFixeds() {
		return fixeds;
	}

	public void setFixeds(List<String> fixeds) {
		this.fixeds = fixeds;
	}

	public List<String> getSrcFields() {
		return srcFields;
	}

	public void setSrcFields(List<String> srcFields) {
		this.srcFields = srcFields;
	}

	public List<String> getDestFields() {
		return destFields;
	}

	public void setDestFields(List<String> destFields) {
		this.destFields = destFields;
	}
}
