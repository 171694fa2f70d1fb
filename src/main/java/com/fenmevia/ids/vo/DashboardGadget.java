/*
 * Carries one dashboard gadget entry for Simple XML: an id, a sequence number and a default-filter
 * string, each optional and written in the order GadgetId, GadgetSequenceNumber, DefaultFilters.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DashboardGadget")
@Order(elements = {"GadgetId","GadgetSequenceNumber","DefaultFilters"})
public class DashboardGadget implements Serializable{

	private @Element(name = "GadgetId", required = false)Integer gadgetId;
	// Integer rather than int, so a gadget whose XML lacks a sequence number reads back as null
	// instead of zero.
	private @Element(name = "GadgetSequenceNumber",required = false) Integer gadgetSequenceNumber;
	private @Element(name = "DefaultFilters", required = false) String defaultFilters;

	public Integer getGadgetId() {
		return gadgetId;
	}

	public void setGadgetId(Integer gadgetId) {
		this.gadgetId = gadgetId;
	}

	public Integer getGadgetSequenceNumber() {
		return gadgetSequenceNumber;
	}

	public void setGadgetSequenceNumber(Integer gadgetSequenceNumber) {
		this.gadgetSequenceNumber = gadgetSequenceNumber;
	}

	public String getDefaultFilters() {
		return defaultFilters;
	}

	public void setDefaultFilters(String defaultFilters) {
		this.defaultFilters = defaultFilters;
	}

}
