package com.fenmevia.request.customer;

import org.simpleframework.xml.Element;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "VerifyMobileVerificationCodeRQ")
public class VerifyMobileVerificationCodeRQ extends CustomerRequestBase implements Serializable {
	public VerifyMobileVerificationCodeRQ() {
		this.key = VERIFY_MOBILE_VERIFICATION_RQ;
	}


	@Element(name = "Mobile_Number", required = false)
	private String mobileNumber;

	@Element(name = "Email_Id", required = false)
	private String emailId;

	@Element(name = "Verification_Code", required = false)
	private String verificationCode;

	public String getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public String getEmailId() {
		return emailId;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	public String getVerificationCode() {
		return verificationCode;
	}

	public void setVerificationCode(String verificationCode) {
		this.verificationCode = verificationCode;
	}
}
