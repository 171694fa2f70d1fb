/*
 * Carries a GenerateMerchantOtpRQ request built on RequestBase. It holds a required merchant, an
 * optional Otp_For value, a locale and extra parameters, written in the order the Order annotation
 * sets. The no-argument constructor sets key to MERCHANT_GENERATE_OTP_RQ; every other value
 * arrives through setters.
 */
package com.fenmevia.request.merchant;

import com.fenmevia.request.RequestBase;
import com.fenmevia.vo.Merchant;
import com.fenmevia.vo.ParameterType;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "GenerateMerchantOtpRQ")
@Order(elements = { "Security_Data", "Merchant_Data", "Otp_For", "Merchant_Locale", "Additional_Data" })
public class GenerateMerchantOTPRQ extends RequestBase {

	// Required: Simple XML fails when reading a document without Merchant_Data and fails when
	// writing while merchantData is null. Call setMerchant before serializing.
	@Element(required = true, name = "Merchant_Data")
	protected Merchant merchantData;
	
	// Written under the element name Otp_For and exposed as getOptFor and setOptFor.
	@Element(required = false, name = "Otp_For")
	protected String optFor;
	
	@Element(required = false, name = "Merchant_Locale")
	protected String merchantLocale;
	
	// Inline list: each ParameterType is written as its own Additional_Data element directly under
	// the root, and a null list adds none.
	@ElementList(entry = "Additional_Data", type = ParameterType.class, name = "Additional_Data", required = false, inline = true)
	private List<ParameterType> additionalData;

	public GenerateMerchantOTPRQ() {
		super();
		key = MERCHANT_GENERATE_OTP_RQ;
	}

	public String getOptFor() {
		return optFor;
	}

	public void setOptFor(String optFor) {
		this.optFor = optFor;
	}

	public Merchant getMerchant() {
		return merchantData;
	}

	public void setMerchant(Merchant merchantData) {
		this.merchantData = merchantData;
	}

	public String getMerchantLocale() {
		return merchantLocale;
	}

	public void setMerchantLocale(String merchantLocale) {
		this.merchantLocale = merchantLocale;
	}

	public List<ParameterType> getAdditionalData() {
		return additionalData;
	}

	public void setAdditionalData(List<ParameterType> additionalData) {
		this.additionalData = additionalData;
	}

}
