package com.fenmevia.request.customer;

import com.fenmevia.vo.Customer;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Root;

@Root(name = "EnrollRQ")
public class EnrollCustomerRQ extends CustomerRequestBase
{

	/**
	 * Every constructor is private, so no other class can create an instance with new.
	 */
	private EnrollCustomerRQ()
	{
		super();
		this.key = 146;
	}

	private EnrollCustomerRQ(final SecurityData securityData, final Customer customer)
	{
		super();
		this.key = 146;
		super.setCustomer(customer);
	}

	private EnrollCustomerRQ(final Customer customer)
	{
		super();
		this.key = 146;
		super.setCustomer(customer);
	}
}
