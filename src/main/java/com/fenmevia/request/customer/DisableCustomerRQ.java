package com.fenmevia.request.customer;

import com.fenmevia.vo.Customer;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Root;

@Root(name = "DisableRQ")
public class DisableCustomerRQ extends CustomerRequestBase
{

	public DisableCustomerRQ()
	{
		super();
		this.key = 145;
	}

	/**
	 * Both argument constructors are private, so outside code creates this only through the
	 * no-argument constructor.
	 */
	private DisableCustomerRQ(final SecurityData securityData, final Customer customer)
	{
		super();
		this.key = 145;
		super.setCustomer(customer);
	}

	private DisableCustomerRQ(final Customer customer)
	{
		super();
		this.key = 145;
		super.setCustomer(customer);
	}

}
