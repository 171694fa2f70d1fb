/*
 * Serves as one XML envelope, LicenseManagerServer, that can carry any of ten license-manager
 * messages. These form request and response pairs for license verification, license creation,
 * company creation, company update and license update. Each slot is an optional child element, so
 * a message holds only the parts that were set, and the rest read back as null. Simple XML writes
 * the children that are present in the @Order sequence, which puts each request next to its
 * response. Nothing here checks which slots are filled or how many; callers decide that through
 * the getters.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "VerifyLicenseRQ", "VerifyLicenseRS", "LicenseManagerLicenseCreateRQ",
		"LicenseManagerLicenseCreateRS", "LicenseManagerCompanyCreateRQ", "LicenseManagerCompanyCreateRS",
		"LicenseManagerCompanyUpdateRQ", "LicenseManagerCompanyUpdateRS", "LicenseManagerLicenseUpdateRQ",
		"LicenseManagerLicenseUpdateRS" })
@Root(name = "LicenseManagerServer")
public class LicenseManagerServer implements Serializable {
	// Verification request and response are both optional, so a message that is read may carry
	// either one, both or neither.
	@Element(name = "VerifyLicenseRQ", required = false)
	private VerifyLicenseRQ verifyLicenseRQ;
	@Element(name = "VerifyLicenseRS", required = false)
	private VerifyLicenseRS verifyLicenseRS;

	// Create-license pair. LicenseManagerLicenseCreateRQ requires a LicenseToken element, so a
	// request that is present but has no token fails the whole envelope read.
	@Element(name = "LicenseManagerLicenseCreateRQ", required = false)
	private LicenseManagerLicenseCreateRQ licenseManagerLicenseCreateRQ;
	@Element(name = "LicenseManagerLicenseCreateRS", required = false)
	private LicenseManagerLicenseCreateRS licenseManagerLicenseCreateRS;

	// Company creation request and response, each an optional child that reads as null when
	// absent.
	@Element(name = "LicenseManagerCompanyCreateRQ", required = false)
	private LicenseManagerCompanyCreateRQ licenseManagerCompanyCreateRQ;
	@Element(name = "LicenseManagerCompanyCreateRS", required = false)
	private LicenseManagerCompanyCreateRS licenseManagerCompanyCreateRS;

	@Element(name = "LicenseManagerCompanyUpdateRQ", required = false)
	private LicenseManagerCompanyUpdateRQ licenseManagerCompanyUpdateRQ;
	@Element(name = "LicenseManagerCompanyUpdateRS", required = false)
	private LicenseManagerCompanyUpdateRS licenseManagerCompanyUpdateRS;

	// Update-license pair, written last in the @Order sequence; its request uses the same element
	// layout as the create request.
	@Element(name = "LicenseManagerLicenseUpdateRQ", required = false)
	private LicenseManagerLicenseUpdateRQ licenseManagerLicenseUpdateRQ;
	@Element(name = "LicenseManagerLicenseUpdateRS", required = false)
	private LicenseManagerLicenseUpdateRS licenseManagerLicenseUpdateRS;
	
	// The accessors only store and return references, with no copying or validation. Setting a
	// slot to null simply leaves that element out of the next write.
	public VerifyLicenseRQ getVerifyLicenseRQ() {
		return verifyLicenseRQ;
	}
	public void setVerifyLicenseRQ(VerifyLicenseRQ verifyLicenseRQ) {
		this.verifyLicenseRQ = verifyLicenseRQ;
	}
	public VerifyLicenseRS getVerifyLicenseRS() {
		return verifyLicenseRS;
	}
	public void setVerifyLicenseRS(VerifyLicenseRS verifyLicenseRS) {
		this.verifyLicenseRS = verifyLicenseRS;
	}
	public LicenseManagerLicenseCreateRQ getLicenseManagerLicenseCreateRQ() {
		return licenseManagerLicenseCreateRQ;
	}
	public void setLicenseManagerLicenseCreateRQ(LicenseManagerLicenseCreateRQ licenseManagerLicenseCreateRQ) {
		this.licenseManagerLicenseCreateRQ = licenseManagerLicenseCreateRQ;
	}
	public LicenseManagerLicenseCreateRS getLicenseManagerLicenseCreateRS() {
		return licenseManagerLicenseCreateRS;
	}
	public void setLicenseManagerLicenseCreateRS(LicenseManagerLicenseCreateRS licenseManagerLicenseCreateRS) {
		this.licenseManagerLicenseCreateRS = licenseManagerLicenseCreateRS;
	}
	public LicenseManagerCompanyCreateRQ getLicenseManagerCompanyCreateRQ() {
		return licenseManagerCompanyCreateRQ;
	}
	public void setLicenseManagerCompanyCreateRQ(LicenseManagerCompanyCreateRQ licenseManagerCompanyCreateRQ) {
		this.licenseManagerCompanyCreateRQ = licenseManagerCompanyCreateRQ;
	}
	public LicenseManagerCompanyCreateRS getLicenseManagerCompanyCreateRS() {
		return licenseManagerCompanyCreateRS;
	}
	public void setLicenseManagerCompanyCreateRS(LicenseManagerCompanyCreateRS licenseManagerCompanyCreateRS) {
		this.licenseManagerCompanyCreateRS = licenseManagerCompanyCreateRS;
	}
	public LicenseManagerCompanyUpdateRQ getLicenseManagerCompanyUpdateRQ() {
		return licenseManagerCompanyUpdateRQ;
	}
	public void setLicenseManagerCompanyUpdateRQ(LicenseManagerCompanyUpdateRQ licenseManagerCompanyUpdateRQ) {
		this.licenseManagerCompanyUpdateRQ = licenseManagerCompanyUpdateRQ;
	}
	public LicenseManagerCompanyUpdateRS getLicenseManagerCompanyUpdateRS() {
		return licenseManagerCompanyUpdateRS;
	}
	public void setLicenseManagerCompanyUpdateRS(LicenseManagerCompanyUpdateRS licenseManagerCompanyUpdateRS) {
		this.licenseManagerCompanyUpdateRS = licenseManagerCompanyUpdateRS;
	}
	public LicenseManagerLicenseUpdateRQ getLicenseManagerLicenseUpdateRQ() {
		return licenseManagerLicenseUpdateRQ;
	}
	public void setLicenseManagerLicenseUpdateRQ(LicenseManagerLicenseUpdateRQ licenseManagerLicenseUpdateRQ) {
		this.licenseManagerLicenseUpdateRQ = licenseManagerLicenseUpdateRQ;
	}
	public LicenseManagerLicenseUpdateRS getLicenseManagerLicenseUpdateRS() {
		return licenseManagerLicenseUpdateRS;
	}
	public void setLicenseManagerLicenseUpdateRS(LicenseManagerLicenseUpdateRS licenseManagerLicenseUpdateRS) {
		this.licenseManagerLicenseUpdateRS = licenseManagerLicenseUpdateRS;
	}
	
	
  

}
