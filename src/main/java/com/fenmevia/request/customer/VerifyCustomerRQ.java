/*
 * Customer verification request serialized under the root VerifyRQ. Only the public no-arg
 * constructor is reachable from outside; it just sets the key, leaving the customer to be assigned
 * through the base class.
 */
package com.fenmevia.request.customer;

import com.fenmevia.vo.Customer;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Root;

/**
 * VerifyCustomerRequest.
 */
@Root(name = "VerifyRQ")
public class VerifyCustomerRQ extends CustomerRequestBase {

	/**
	 * Instantiates a new VerifyCustomerRQ.
	 */
	public VerifyCustomerRQ() {
		key = CUSTOMER_VERIFY_RQ;
	}

	/**
	 * @param securityData
	 * @param customerData
	 */
	private VerifyCustomerRQ(SecurityData securityData, Customer customerData) {
		key = CUSTOMER_VERIFY_RQ;
		customer = customerData;
	}

	private VerifyCustomerRQ(Customer customerData) {
		key = CUSTOMER_VERIFY_RQ;
		customer = customerData;
	}
}
