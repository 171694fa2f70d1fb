/*
 * Customer update request serialized under the root UpdateRQ, carrying the inherited customer data
 * plus an optional location element. Each constructor sets the same key constant; the caller
 * chooses whether to supply security data up front.
 */
package com.fenmevia.request.customer;

import com.fenmevia.vo.Customer;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.SecurityData;

import lombok.Getter;
import lombok.Setter;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * UpdateCustomer.
 */
@Root(name = "UpdateRQ")
public class UpdateCustomerRQ extends CustomerRequestBase {
	
	@Element(name = "Location_Data", required = false)
	@Getter
	@Setter
	private Location location;
	
	/**
	 * Instantiates a new update customer.
	 */
	public UpdateCustomerRQ() {
		key = CUSTOMER_UPDATE_RQ;
	}

	/**
	 * Instantiates a new update customer.
	 *
	 * @param securityData 
	 * @param customerData 
	 */
	public UpdateCustomerRQ(
			SecurityData securityData, Customer customerData) {
		key = CUSTOMER_UPDATE_RQ;
		this.securityData = securityData;
		customer = customerData;
	}

	/**
	 * Leaves the inherited securityData untouched, so it has to be set separately when it is
	 * needed.
	 */
	public UpdateCustomerRQ(Customer customerData) {
		key = CUSTOMER_UPDATE_RQ;
		customer = customerData;
	}
}
