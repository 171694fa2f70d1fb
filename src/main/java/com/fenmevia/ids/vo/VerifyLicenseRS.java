/*
 * Models the license verification reply: a nested Status, an active flag, a response date and a
 * count of valid days. All are optional elements written in the @Order sequence.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "VerifyLicenseRS")
@Order(elements = { "Status", "IsActive", "ResponseDate", "ValidDays" })
public class VerifyLicenseRS implements Serializable {

	@Element(name = "Status", required = false)
	private Status status;

	// The flag is a boxed Boolean, so callers must treat null, meaning the element was absent,
	// separately from false.
	@Element(name = "IsActive", required = false)
	private Boolean isActive;

	// The response date is kept as a raw string; no date format is parsed or checked.
	@Element(name = "ResponseDate", required = false)
	private String responseDate;

	@Element(name = "ValidDays", required = false)
	private Integer validDays;

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public Boolean getIsActive() {
		return isActive;
	}

	public void setIsActive(Boolean isActive) {
		this.isActive = isActive;
	}

	public String getResponseDate() {
		return responseDate;
	}

	public void setResponseDate(String responseDate) {
		this.responseDate = responseDate;
	}

	public Integer getValidDays() {
		return validDays;
	}

	public void setValidDays(Integer validDays) {
		this.validDays = validDays;
	}

}
