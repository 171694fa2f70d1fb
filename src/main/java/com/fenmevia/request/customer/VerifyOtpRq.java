/*
 * OTP verification request mapped with JAXB rather than Simple XML: the root is VerifyOtpRQ and
 * propOrder emits securityData, then customer. The getters are overridden solely to attach the
 * element names Security_Data and Customer_Data, and the propOrder entries must match those
 * property names exactly.
 */
package com.fenmevia.request.customer;

import com.fenmevia.vo.Customer;
import com.fenmevia.vo.SecurityData;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "VerifyOtpRQ")
@XmlType(propOrder = {
		"securityData",
		"customer"
	})
public class VerifyOtpRq extends CustomerRequestBase {

	private static final long serialVersionUID = 1L;

	public VerifyOtpRq() {
		key = CUSTOMER_VERIFY_OTP_RQ;
	}
	
	@XmlElement(name = "Security_Data")
	@Override
	public SecurityData getSecurityData() {
		return securityData;
	}

	@Override
	public void setSecurityData(SecurityData securityData) {
		this.securityData = securityData;
	}
	
	@XmlElement(name = "Customer_Data")
	@Override
	public Customer getCustomer() {
		return customer;
	}

	@Override
	public void setCustomer(Customer customer) {
		this.customer = customer;
	}
	
}
