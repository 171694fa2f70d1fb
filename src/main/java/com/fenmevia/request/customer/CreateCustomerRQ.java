/*
 * Builds a customer creation request from the inherited customer and security data plus an
 * optional Location_Data element. All three constructors set the same key; the convenience ones
 * differ only in whether security data is filled in too.
 */
package com.fenmevia.request.customer;

import com.fenmevia.vo.Customer;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Element;

public class CreateCustomerRQ extends CustomerRequestBase{

	@Element(name = "Location_Data", required = false)
	private Location location;
	
	public CreateCustomerRQ() {
		super();
		this.key = CUSTOMER_CREATE_RQ;
	}

	public CreateCustomerRQ(final SecurityData securityData, final Customer customer) {
		super();
		this.key = CUSTOMER_CREATE_RQ;
		super.setSecurityData(securityData);
		super.setCustomer(customer);
	}
	
	/**
	 * Leaves security data unset, so the caller supplies it through setSecurityData.
	 */
	public CreateCustomerRQ(final Customer customer) {
		super();
		this.key = CUSTOMER_CREATE_RQ;
		super.setCustomer(customer);
	}

	public Location getLocation() {
		return this.location;
	}

	public void setLocation(final Location location) {
		this.location = location;
	}
}
