/*
 * Pairs the inherited customer with an optional Address_Data element in a ChangeCurrentLocationRQ
 * document. Both constructors stamp the same key, and the two-argument one also fills customer and
 * address in one step.
 */
package com.fenmevia.request.customer;

import com.fenmevia.vo.Offer.TargetCustomers.Address;
import com.fenmevia.vo.Customer;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ChangeCurrentLocationRQ")
public class ChangeCurrentLocationRQ extends CustomerRequestBase {

	/**
	 * The Address type is nested in Offer.TargetCustomers and has no accessors here, so only the
	 * constructor, subclasses or same-package code set it.
	 */
	@Element(name = "Address_Data", required = false)
	protected Address address;

	public ChangeCurrentLocationRQ() {
		super();
		this.key = CHANGE_CURRENT_LOCATION_RQ;
	}

	public ChangeCurrentLocationRQ(final Customer customer, final Address address) {
		super();
		this.key = CHANGE_CURRENT_LOCATION_RQ;
		super.setCustomer(customer);
		this.address = address;
	}
	
}
