/*
 * Enable request whose only payload is the inherited customer, under the EnableRQ root.
 */
package com.fenmevia.request.customer;

import com.fenmevia.vo.Customer;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Root;

@Root(name = "EnableRQ")
public class EnableCustomerRQ extends CustomerRequestBase
{

	/**
	 * The only public constructor, so other classes create an instance with it and then call
	 * setCustomer; the private ones are reachable only inside this class.
	 */
	public EnableCustomerRQ()
	{
		super();
		this.key = CUSTOMER_ENABLE_RQ;
	}

	private EnableCustomerRQ(final SecurityData securityData, final Customer customer)
	{
		super();
		this.key = CUSTOMER_ENABLE_RQ;
		super.setCustomer(customer);
	}

	private EnableCustomerRQ(final Customer customer)
	{
		super();
		this.key = CUSTOMER_ENABLE_RQ;
		super.setCustomer(customer);
	}
}
