/*
 * Maps a Billing_Type XML element with three optional numeric children, Amount, Percent and
 * Customer_Count, each read into a boxed Double. Because the fields are objects rather than
 * primitives, an element absent from the XML leaves its field null, which callers can tell apart
 * from an explicit 0.0.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Billing_Type")
public class BillingType extends VOBase{

	private static final long serialVersionUID = 6431018061111077896L;
	@Element(name = "Amount", required = false)
	private Double amount;
	@Element(name = "Percent", required = false)
	private Double percent;
	@Element(name = "Customer_Count", required = false)
	private Double customerCount;

	public BillingType() {

	}

	public BillingType(Double amount, Double percent, Double customerCount) {
		super();
		this.amount = amount;
		this.percent = percent;
		this.customerCount = customerCount;

	}
	
	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public Double getPercent() {
		return percent;
	}

	public void setPercent(Double percent) {
		this.percent = percent;
	}

	public Double getCustomerCount() {
		return customerCount;
	}

	public void setCustomerCount(Double customerCount) {
		this.customerCount = customerCount;
	}
}
