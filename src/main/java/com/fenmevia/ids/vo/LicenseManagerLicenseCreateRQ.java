/*
 * Request to create a license, bound to the XML root LicenseManagerLicenseCreateRQ with fields
 * also inherited from BaseEntityData. LicenseToken is the only element that must be present; the
 * rest are optional.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "CompanyId", "LicenseToken", "AllowedNodes", "ExpiryDate", "ValidDays", "LicenseStatus" })
@Root(name = "LicenseManagerLicenseCreateRQ")
public class LicenseManagerLicenseCreateRQ extends BaseEntityData implements Serializable {
	
	// Primitive int with required=false, so a missing CompanyId reads as 0 and cannot be told
	// apart from an explicit zero.
	@Element(name = "CompanyId", required = false)
	private int companyId;
	// Required, so Simple XML fails the read when LicenseToken is absent, and a null token makes
	// writing fail too.
	@Element(name = "LicenseToken", required = true)
	private String licenseToken;
	@Element(name = "AllowedNodes", required = false)
	private int allowedNodes;
	@Element(name = "ExpiryDate", required = false)
	private String expiryDate;
	// Boxed, unlike allowedNodes, so an absent ValidDays stays null; ExpiryDate above is kept as
	// raw text with no date parsing.
	@Element(name = "ValidDays", required = false)
	private Integer validDays;
	@Element(name = "LicenseStatus", required = false)
	private Boolean licenseStatus;


	public int getCompanyId() {
		return companyId;
	}
	public void setCompanyId(int companyId) {
		this.companyId = companyId;
	}
	
	public String getLicenseToken() {
		return licenseToken;
	}
	public void setLicenseToken(String licenseToken) {
		this.licenseToken = licenseToken;
	}
	public int getAllowedNodes() {
		return allowedNodes;
	}
	public void setAllowedNodes(int allowedNodes) {
		this.allowedNodes = allowedNodes;
	}
	public String getExpiryDate() {
		return expiryDate;
	}
	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}
	public Integer getValidDays() {
		return validDays;
	}
	public void setValidDays(Integer validDays) {
		this.validDays = validDays;
	}
	public Boolean getLicenseStatus() {
		return licenseStatus;
	}
	public void setLicenseStatus(Boolean licenseStatus) {
		this.licenseStatus = licenseStatus;
	}
	
	

}
