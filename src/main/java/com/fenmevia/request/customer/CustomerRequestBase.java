/*
 * Shared parent for customer requests that adds one optional Customer_Data element to RequestBase;
 * subclasses set the key and reuse its accessors.
 */
package com.fenmevia.request.customer;

import com.fenmevia.request.RequestBase;
import com.fenmevia.vo.Customer;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "CustomerRequestBase")
public class CustomerRequestBase extends RequestBase {
	
	@Element(name = "Customer_Data", required = false)
	protected  Customer customer;

	/**
	 * Protected, so only subclasses and same-package code create instances.
	 */
	protected CustomerRequestBase() {
		super();
	}

	public Customer getCustomer() {
		return this.customer;
	}

	public void setCustomer(final Customer customer) {
		this.customer = customer;
	}
	
	
}
