/*
 * Holds one merchant's billing settings as a Simple XML element whose five optional children are
 * written in a fixed order and read back into nullable fields through plain accessors.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * When this object is the Merchant_Billing_Details child of a merchant, that field's element name
 * is used; the root name here applies only when it is serialized on its own.
 */
@org.simpleframework.xml.Order(elements = { "billing_details_id", "billing_cycle", "billing_amount", "is_device_installed", "is_billing_enabled" })
@Root(name = "Merchant_Billing_Details_type")
public class MerchantBillingDetails extends VOBase {

	@Element(name = "billing_details_id", required = false)
	private Integer billingDetailsId;

	@Element(name = "billing_cycle", required = false)
	private String billingCycle;

	// Double wrapper: an absent billing_amount stays null rather than 0.0.
	@Element(name = "billing_amount", required = false)
	private Double billingAmount;

	// Both flags are kept as text, and nothing here checks their values.
	@Element(name = "is_device_installed", required = false)
	private String isDeviceInstalled;

	@Element(name = "is_billing_enabled", required = false)
	private String isBillingEnabled;

	public Integer getBillingDetailsId() {
		return billingDetailsId;
	}

	public void setBillingDetailsId(Integer billingDetailsId) {
		this.billingDetailsId = billingDetailsId;
	}

	public String getBillingCycle() {
		return billingCycle;
	}

	public void setBillingCycle(String billingCycle) {
		this.billingCycle = billingCycle;
	}

	public Double getBillingAmount() {
		return billingAmount;
	}

	public void setBillingAmount(Double billingAmount) {
		this.billingAmount = billingAmount;
	}

	public String getIsDeviceInstalled() {
		return isDeviceInstalled;
	}

	public void setIsDeviceInstalled(String isDeviceInstalled) {
		this.isDeviceInstalled = isDeviceInstalled;
	}

	public String getIsBillingEnabled() {
		return isBillingEnabled;
	}

	public void setIsBillingEnabled(String isBillingEnabled) {
		this.isBillingEnabled = isBillingEnabled;
	}

}
