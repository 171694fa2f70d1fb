/*
 * Groups an optional cancel-with-reason setting with a list of ReasonDetailsType entries, written
 * inline as ReasonDetails children of ReasonConfiguration.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "AllowCancelWithReason", "ReasonDetails"})
@Root(name = "ReasonConfiguration")
public class ReasonConfiguration implements Serializable {

	// This is kept as a String rather than a Boolean, so its content is not checked when read.
	@Element(required = false, name = "AllowCancelWithReason")
	private String allowCancelWithReason;

	// Here the entry name ReasonDetails maps to ReasonDetailsType, not to the ReasonDetails class.
	@ElementList(required = false, inline = true, entry = "ReasonDetails")
	private List<ReasonDetailsType> reasonDetails;

	public String getAllowCancelWithReason() {
		return allowCancelWithReason;
	}

	public void setAllowCancelWithReason(String allowCancelWithReason) {
		this.allowCancelWithReason = allowCancelWithReason;
	}

	public List<ReasonDetailsType> getReasonDetails() {
		return reasonDetails;
	}

	public void setReasonDetails(List<ReasonDetailsType> reasonDetails) {
		this.reasonDetails = reasonDetails;
	}

}
