package com.fenmevia.request.customer;

import org.simpleframework.xml.Element;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "GenerateMobileVerificationCodeRQ")
public class GenerateMobileVerificationCodeRQ extends CustomerRequestBase implements Serializable {
	public GenerateMobileVerificationCodeRQ() {
		this.key = GENERATE_MOBILE_VERIFICATION_RQ;
	}


	@Element(name = "Mobile_Number", required = false)
	private String mobileNumber;

	@Element(name = "Alternate_Mobile_Number", required = false)
	private String alternateMobileNumber;

	@Element(name = "Email_Id", required = false)
	private String emailId;

	public String getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public String getAlternateMobileNumber() {
		return alternateMobileNumber;
	}

	public void setAlternateMobileNumber(String alternateMobileNumber) {
		this.alternateMobileNumber = alternateMobileNumber;
	}

	public String getEmailId() {
		return emailId;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}
}
