/*
 * Holds a language and a list of Reason entries, written inline under ReasonDetailsType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = {"Reason" })
@Root(name = "ReasonDetailsType")
public class ReasonDetailsType implements Serializable {

	// The language field has no Simple annotation, so the XML mapping leaves it out and only the
	// reasons travel in XML.
	private String language;

	@ElementList(required = false, inline = true, entry = "Reason")
	private List<Reason> reasons;

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public List<Reason> getReasons() {
		return reasons;
	}

	public void setReasons(List<Reason> reasons) {
		this.reasons = reasons;
	}

}
