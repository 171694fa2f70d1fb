/*
 * Asks for an OTP for a customer, written as Security_Data, a mandatory Customer_Data, then
 * optional Otp_For, Customer_Locale and repeated Additional_Data entries. It extends RequestBase
 * directly and keeps its own customerData field instead of the one in CustomerRequestBase, yet
 * exposes it through the same getCustomer and setCustomer names. The constructor stamps the
 * inherited key.
 */
package com.fenmevia.request.customer;

import com.fenmevia.request.RequestBase;
import com.fenmevia.vo.Customer;
import com.fenmevia.vo.ParameterType;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "GenerateOtpRQ")
@Order(elements={"Security_Data", "Customer_Data", "Otp_For", "Customer_Locale", "Additional_Data"})
public class GenerateOTPRQ extends RequestBase {
	
	@Element(name= "Customer_Data", required = true)
	protected Customer customerData;
	
	// Maps to the Otp_For element; renaming the Java field or its accessors does not change the
	// XML name.
	@Element(name = "Otp_For", required = false)
	protected String optFor;
	
	@Element(name = "Customer_Locale", required = false)
	protected String customerLocale;
	
	// Inline list: each ParameterType is written as a sibling Additional_Data element with no
	// wrapper, so two entries give two consecutive Additional_Data elements. It is optional, so
	// after reading a document with no entries the list may be null rather than empty.
	@ElementList(name="Additional_Data", type=ParameterType.class, inline=true, required=false, entry="Additional_Data")
	private List<ParameterType> additionalData;

	public GenerateOTPRQ() {
		super();
		this.key = CUSTOMER_GENERATE_OTP_RQ;
	}
	
	public String getOptFor() {
		return optFor;
	}
	public void setOptFor(final String optFor) {
		this.optFor = optFor;
	}
	/**
	 * @return the customerData
	 */
	public Customer getCustomer() {
		return customerData;
	}

	/**
	 * @param customerData the customerData to set
	 */
	public void setCustomer(final Customer customerData) {
		this.customerData = customerData;
	}
	
	public String getCustomerLocale() {
		return customerLocale;
	}

	public void setCustomerLocale(final String customerLocale) {
		this.customerLocale = customerLocale;
	}

	public List<ParameterType> getAdditionalData() {
		return additionalData;
	}

	public void setAdditionalData(final List<ParameterType> additionalData) {
		this.additionalData = additionalData;
	}
	
	

}
