/*
 * Carries one onboarding verification step as optional XML elements: the email, what the OTP is
 * for, a response status, the OTP, the owner company's id and name, and the user's locale. These
 * are written in the @Order sequence, together with whatever BaseEntityData maps.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "VerificationOnBoardingWrapper")
@Order(elements = { "EmailId", "OtpFor", "ResponceStatus", "Otp", "OwnerCompanyId", "CompanyName","UserLocale"})
public class VerificationOnBoardingWrapper extends BaseEntityData implements Serializable {

	// The email is stored as given; no format check happens in this class.
	@Element(name = "EmailId", required = false)
	private String emailId;

	@Element(name = "OtpFor", required = false)
	private String otpFor;
	
	// The element is spelled ResponceStatus, so the XML must use that exact spelling to bind.
	@Element(name = "ResponceStatus", required = false)
	private String responceStatus;
	
	// The OTP is held as a String, which keeps any leading zeros that a numeric type would drop.
	@Element(name = "Otp", required = false)
	private String otp;
	
	// The id is a boxed Integer, so an absent element gives null rather than zero.
	@Element(name="OwnerCompanyId",required=false)
	private Integer ownerCompanyId;
	
	@Element(name="CompanyName",required=false)
	private String companyName;
	
	// The locale is kept as a raw string and is not parsed into a Locale here.
	@Element(name = "UserLocale", required = false)
	private String userLocale;

	
	public String getEmailId() {
		return emailId;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	public String getOtpFor() {
		return otpFor;
	}

	public void setOtpFor(String otpFor) {
		this.otpFor = otpFor;
	}

	public String getResponceStatus() {
		return responceStatus;
	}

	public void setResponceStatus(String responceStatus) {
		this.responceStatus = responceStatus;
	}

	public String getOtp() {
		return otp;
	}

	public void setOtp(String otp) {
		this.otp = otp;
	}

	public Integer getOwnerCompanyId() {
		return ownerCompanyId;
	}

	public void setOwnerCompanyId(Integer ownerCompanyId) {
		this.ownerCompanyId = ownerCompanyId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getUserLocale() {
		return userLocale;
	}

	public void setUserLocale(String userLocale) {
		this.userLocale = userLocale;
	}
	

	
}
