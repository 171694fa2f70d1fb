/*
 * Pairs a frequency string with a BillingType, both written as required elements in the order
 * Billing_Frequncy then Billing_Type.
 */
package com.fenmevia.ids.vo;

import com.fenmevia.vo.BillingType;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The Class BillingDataType.
 */
@Root(name="BillingDataType")
@Order(elements = {"Billing_Frequncy", "Billing_Type" })
public class BillingDataType implements Serializable{

	// Required, so reading fails when the element is missing, and a null value here cannot be
	// written out.
	@Element(name="Billing_Frequncy", required=true)
	private String billingFrequncy;
	
	// Also required, so a complete BillingDataType always needs both values set before it is
	// written.
	@Element(name="Billing_Type", required=true)
	private BillingType billingType;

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
