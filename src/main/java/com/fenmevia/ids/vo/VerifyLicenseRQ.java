/*
 * Models a license verification request: a required license token and release version, plus
 * optional host details and form and employee counts with their highest ids. These are written in
 * the @Order sequence. The class extends no base type, so only these eight elements are mapped.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "VerifyLicenseRQ")
@Order(elements = { "LicenseToken", "PrivateIP", "MacAddress", "FormCount",
		"MaxFormID", "EmployeeCount", "MaxEmployeeID", "ReleaseVersionNumber" })
public class VerifyLicenseRQ implements Serializable {

	// Required: reading fails when LicenseToken is missing, and writing fails while this field is
	// null.
	@Element(name = "LicenseToken", required = true)
	private String licenseToken;

	// The host details are optional strings and are not checked for format here.
	@Element(name = "PrivateIP", required = false)
	private String privateIP;

	@Element(name = "MacAddress", required = false)
	private String macAddress;

	// The counts and highest ids are boxed Integers, so an absent element stays null rather than
	// becoming zero.
	@Element(name = "FormCount", required = false)
	private Integer formCount;

	@Element(name = "MaxFormID", required = false)
	private Integer maxFormID;

	@Element(name = "EmployeeCount", required = false)
	private Integer employeeCount;

	@Element(name = "MaxEmployeeID", required = false)
	private Integer maxEmployeeID;

	// This is required like LicenseToken, so both must be set before the object is serialized.
	@Element(name = "ReleaseVersionNumber", required = true)
	private String releaseVersionNumber;

	public String getLicenseToken() {
		return licenseToken;
	}

	public void setLicenseToken(String licenseToken) {
		this.licenseToken = licenseToken;
	}

	public String getPrivateIP() {
		return privateIP;
	}

	public void setPrivateIP(String privateIP) {
		this.privateIP = privateIP;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	public Integer getFormCount() {
		return formCount;
	}

	public void setFormCount(Integer formCount) {
		this.formCount = formCount;
	}

	public Integer getMaxFormID() {
		return maxFormID;
	}

	public void setMaxFormID(Integer maxFormID) {
		this.maxFormID = maxFormID;
	}

	public Integer getEmployeeCount() {
		return employeeCount;
	}

	public void setEmployeeCount(Integer employeeCount) {
		this.employeeCount = employeeCount;
	}

	public Integer getMaxEmployeeID() {
		return maxEmployeeID;
	}

	public void setMaxEmployeeID(Integer maxEmployeeID) {
		this.maxEmployeeID = maxEmployeeID;
	}

	public String getReleaseVersionNumber() {
		return releaseVersionNumber;
	}

	public void setReleaseVersionNumber(String releaseVersionNumber) {
		this.releaseVersionNumber = releaseVersionNumber;
	}

}
