/*
 * Merchant request for OTP verification, mapped with JAXB annotations. It adds no data of its own
 * and overrides the security and merchant accessors only to give their elements names.
 */
package com.fenmevia.request.merchant;

import com.fenmevia.vo.Merchant;
import com.fenmevia.vo.SecurityData;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder lists property names rather than element names, so Security_Data is written before
 * Merchant_Data.
 */
@XmlRootElement(name="VerifyMerchantOtpRQ")
@XmlType(propOrder={"securityData", "merchant"})
public class VerifyMerchantOtpRq extends MerchantRequestBase {
	
	private static final long serialVersionUID = 1L;
	
	public VerifyMerchantOtpRq() {
		super();
		this.key = MERCHANT_VERIFY_OTP_RQ;
	}

	@Override
	@XmlElement(name="Security_Data")
	public SecurityData getSecurityData() {
		return securityData;
	}

	@Override
	public void setSecurityData(SecurityData securityData) {
		this.securityData = securityData;
	}

	@Override
	@XmlElement(name="Merchant_Data")
	public Merchant getMerchant() {
		return merchant;
	}

	@Override
	public void setMerchant(Merchant merchant) {
		this.merchant = merchant;
	}
}
