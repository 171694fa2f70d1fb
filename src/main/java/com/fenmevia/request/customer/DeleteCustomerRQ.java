/*
 * Delete request whose only payload is the inherited customer, under the DeleteRQ root.
 */
package com.fenmevia.request.customer;

import com.fenmevia.vo.Customer;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Root;

@Root(name = "DeleteRQ")
public class DeleteCustomerRQ extends CustomerRequestBase{

	/**
	 * The only public constructor, so other classes create an instance with it and then call
	 * setCustomer; the private ones are reachable only inside this class.
	 */
	public DeleteCustomerRQ() {
		super();
		this.key = CUSTOMER_DELETE_RQ;
	}

	private DeleteCustomerRQ(final SecurityData securityData, final Customer customer) {
		super();
		this.key = CUSTOMER_DELETE_RQ;
		super.setCustomer(customer);
	}
	
	private DeleteCustomerRQ(final Customer customer) {
		super();
		this.key = CUSTOMER_DELETE_RQ;
		super.setCustomer(customer);
	}
	
	
	
}
