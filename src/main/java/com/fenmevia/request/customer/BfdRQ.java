/*
 * Wraps one customer record for a BfdRQ document, written with Security_Data first and
 * Customer_Data second. The constructor stamps the inherited key.
 */
package com.fenmevia.request.customer;

import com.fenmevia.request.RequestBase;
import com.fenmevia.vo.Customer;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements={"Security_Data", "Customer_Data"})
@Root(name = "BfdRQ")
public class BfdRQ extends RequestBase{

	// Required, so reading a document without Customer_Data fails in Simple XML.
	@Element(name = "Customer_Data", required = true)
	protected Customer customerData;
	

	public BfdRQ() {
		this.key = CUSTOMER_BFD_RQ;
	}
	
	/**
	 * @return the customerData
	 */
	public Customer getCustomer() {
		return customerData;
	}

	/**
	 * @param customerData the customerData to set
	 */
	public void setCustomer(final Customer customerData) {
		this.customerData = customerData;
	}

}
