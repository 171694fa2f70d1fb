/*
 * Binds a list of reason details and one action to XML, with the reasons written first.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "ReasonDetails", "Action" })
@Root(name = "HistoricReasonsDetails")
public class HistoricReasonsDetails implements Serializable {
	// Optional inline list: reasons appear as repeated ReasonDetails siblings, and when none is
	// present the field stays null.
	@ElementList(entry = "ReasonDetails", inline = true, required = false)
	private List<ReasonDetails> reasonDetails;
	// Required, so reading fails when Action is absent.
	@Element(name = "Action", required = true)
	private String action;

	public List<ReasonDetails> getReasonDetails() {
		return reasonDetails;
	}

	public void setReasonDetails(List<ReasonDetails> reasonDetails) {
		this.reasonDetails = reasonDetails;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}
}
