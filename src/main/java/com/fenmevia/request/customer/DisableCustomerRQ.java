/*
 * Disable request whose only payload is the inherited customer, under the DisableRQ root.
 */
package com.fenmevia.request.customer;

import com.fenmevia.vo.Customer;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Root;

@Root(name = "DisableRQ")
public class DisableCustomerRQ extends CustomerRequestBase
{

	/**
	 * The only public constructor, so other classes create an instance with it and then call
	 * setCustomer; the private ones are reachable only inside this class.
	 */
	public DisableCustomerRQ()
	{
		super();
		this.key = CUSTOMER_DISABLE_RQ;
	}

	private DisableCustomerRQ(final SecurityData securityData, final Customer customer)
	{
		super();
		this.key = CUSTOMER_DISABLE_RQ;
		super.setCustomer(customer);
	}

	private DisableCustomerRQ(final Customer customer)
	{
		super();
		this.key = CUSTOMER_DISABLE_RQ;
		super.setCustomer(customer);
	}

}
