package com.fenmevia.request.customer;

import com.fenmevia.vo.Customer;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Root;

@Root(name = "EnrollRQ")
public class EnrollCustomerRQ extends CustomerRequestBase
{

	/**
	 * Only the no-argument constructor is public, so other classes create an instance with it.
	 */
	public EnrollCustomerRQ()
	{
		super();
		this.key = CUSTOMER_ENROLL_RQ;
	}

	private EnrollCustomerRQ(final SecurityData securityData, final Customer customer)
	{
		super();
		this.key = CUSTOMER_ENROLL_RQ;
		super.setCustomer(customer);
	}

	private EnrollCustomerRQ(final Customer customer)
	{
		super();
		this.key = CUSTOMER_ENROLL_RQ;
		super.setCustomer(customer);
	}
}
