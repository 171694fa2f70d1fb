/*
 * Request to update a license, with the same six elements, order and required LicenseToken as the
 * create request. It uses the root LicenseManagerLicenseUpdateRQ and extends BaseEntityData.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "CompanyId", "LicenseToken", "AllowedNodes", "ExpiryDate", "ValidDays", "LicenseStatus" })
@Root(name = "LicenseManagerLicenseUpdateRQ")
public class LicenseManagerLicenseUpdateRQ extends BaseEntityData implements Serializable {

	// companyId and allowedNodes are primitive ints, so when their elements are missing they read
	// as 0 rather than null.
	@Element(name = "CompanyId", required = false)
	private int companyId;
	// Required element, so an update message without LicenseToken is rejected when read, and
	// writing with a null token fails.
	@Element(name = "LicenseToken", required = true)
	private String licenseToken;
	@Element(name = "AllowedNodes", required = false)
	private int allowedNodes;
	@Element(name = "ExpiryDate", required = false)
	private String expiryDate;
	@Element(name = "ValidDays", required = false)
	private Integer validDays;
	// Boxed Boolean, so three states arrive: true, false, or null when LicenseStatus is omitted.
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
