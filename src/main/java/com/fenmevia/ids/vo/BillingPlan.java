/*
 * Describes a billing plan by an integer id, a required description, and two flags held as
 * strings.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "BillingPlan")
@Order(elements = {"BillingPlanId", "BillingPlanDescription", "IsDeleted", "IsDisabled"})
public class BillingPlan implements Serializable {

	// Primitive int, so a plan read without BillingPlanId gets 0, and 0 is written rather than the
	// element being left out.
	@Element(name = "BillingPlanId", required = false)
	private int billingPlanId;
	
	@Element(name = "BillingPlanDescription", required = true)
	private String billingPlanDescription;
	
	// Deleted and disabled flags are strings, not booleans, so whatever text arrives is kept
	// unchanged and missing elements give null.
	@Element(name = "IsDeleted", required = false)
	private String isDeleted;
	
	@Element(name = "IsDisabled", required = false)
	private String isDisabled;

	public int getBillingPlanId() {
		return billingPlanId;
	}

	public void setBillingPlanId(int billingPlanId) {
		this.billingPlanId = billingPlanId;
	}

	public String getBillingPlanDescription() {
		return billingPlanDescription;
	}

	public void setBillingPlanDescription(String billingPlanDescription) {
		this.billingPlanDescription = billingPlanDescription;
	}

	public String getIsDeleted() {
		return isDeleted;
	}

	public void setIsDeleted(String isDeleted) {
		this.isDeleted = isDeleted;
	}

	public String getIsDisabled() {
		return isDisabled;
	}

	public void setIsDisabled(String isDisabled) {
		this.isDisabled = isDisabled;
	}
	
}
