/*
 * Holds a gadget id, its sequence number and a default-filters string for Simple XML mapping. The
 * class has no @Root, so it declares no explicit root name. All three elements are optional and
 * stay null when absent, and @Order writes them in the listed order.
 */
package com.fenmevia.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;

@Order(elements={ "GadgetId" , "GadgetSequenceNumber" , "DefaultFilters" })
public class RoleDashboardGadget implements Serializable {
	
	private static final long serialVersionUID = 3360296435421930957L;
	
	@Element(name="GadgetId",required=false)
	private Integer gadgetId;
	
	@Element(name="GadgetSequenceNumber",required=false)
	private Integer gadgetSequenceNumber;
	
	@Element(name="DefaultFilters",required=false)
	private String defaultFilters;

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
