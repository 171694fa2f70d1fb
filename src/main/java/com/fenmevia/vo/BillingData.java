/*
 * Holds one Billing_Data XML element for the Simple XML framework: an optional Billing_Frequncy
 * text value and an optional nested Billing_Type element read into a BillingType. Either element
 * may be missing on read, which leaves its field null, and null fields are left out when the
 * object is written.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Billing_Data")
public class BillingData extends VOBase {

	private static final long serialVersionUID = -3934147959919885943L;
	
	@Element(name = "Billing_Frequncy", required = false)
	private String billingFrequncy;
	@Element(name = "Billing_Type", required = false)
	private BillingType billingType;

	public BillingData() {

	}

	public BillingData(String billingFrequncy, BillingType billingType) {
		super();
		this.billingFrequncy = billingFrequncy;
		this.billingType = billingType;
	}
	
	public String getBillingFrequncy() {
		return billingFrequncy;
	}

	public void setBillingFrequncy(String billingFrequncy) {
		this.billingFrequncy = billingFrequncy;
	}

	public BillingType getBillingType() {
		return billingType;
	}

	public void setBillingType(BillingType billingType) {
		this.billingType = billingType;
	}
}
