/*
 * Asks for a QR code for a phone number, written by Simple XML as Security_Data followed by an
 * optional Phone_Number. The constructor stamps the inherited key, and the overridden security
 * data accessors only read and write the inherited securityData field.
 */
package com.fenmevia.request.customer;

import com.fenmevia.request.RequestBase;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "CreateQRCodeRQ")
@Order(elements = { "Security_Data", "Phone_Number"})
public class CreateQRCodeRQ extends RequestBase {
	
	private static final long serialVersionUID = 1L;
	
	// The null initializer matches the default; an unset number is left out of the output because
	// the element is optional.
	@Element(name = "Phone_Number", required = false)
	private String phoneNumber = null;
	
	
	
	public CreateQRCodeRQ() {
		super();
		this.key = CREATE_QR_CODE_RQ;
	}


	@Override
	public SecurityData getSecurityData() {
		return securityData;
	}

	@Override
	public void setSecurityData(final SecurityData securityData) {
		this.securityData = securityData;
	}


	public String getPhoneNumber() {
		return phoneNumber;
	}


	public void setPhoneNumber(final String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

}
