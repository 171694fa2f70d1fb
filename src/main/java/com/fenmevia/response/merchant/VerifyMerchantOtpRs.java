/*
 * Status-only reply to OTP verification, mapped with JAXB annotations instead of Simple XML, with
 * VerifyMerchantOtpRS as the root.
 */
package com.fenmevia.response.merchant;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.Status;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "VerifyMerchantOtpRS")
@XmlType(propOrder = { "status" })
public class VerifyMerchantOtpRs extends ResponseBase {

	private static final long serialVersionUID = 1L;

	public VerifyMerchantOtpRs() {

	}

	public VerifyMerchantOtpRs(Status status) {
		this.status = status;
	}

	// The getter is overridden to attach the Status_Data element name. The setter is overridden
	// alongside it so that JAXB sees a matching property named status for propOrder.
	@Override
	@XmlElement(name = "Status_Data")
	public Status getStatus() {
		return status;
	}

	@Override
	public void setStatus(Status status) {
		this.status = status;
	}

}
