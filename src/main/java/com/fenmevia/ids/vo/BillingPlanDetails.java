/*
 * Holds one priced line of a billing plan. Every element is optional and boxed, so any of them may
 * be null after reading. BillingPlanId and BillingOnId are plain numbers with no object link to
 * BillingPlan or BillingOn, and any join between them happens elsewhere.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="BillingPlanDetails")
@Order(elements = {"BillingPlanDetailsId", "BillingPlanId", "BillingOnId", "Amount", "PercentOf", "BillingOnCountFrom", "ScheduleDefinitions"})
public class BillingPlanDetails implements Serializable {

	// Boxed Integer ids let an unsaved record carry null instead of 0; the same holds for the plan
	// and billing-on ids below.
	@Element(name = "BillingPlanDetailsId", required = false)
	private Integer billingPlanDetailsId;
	
	@Element(name = "BillingPlanId", required = false)
	private Integer billingPlanId;
	
	@Element(name = "BillingOnId", required = false)
	private Integer billingOnId;
	
	// Amount and percentOf are independent Doubles; nothing here requires one, both or neither, or
	// checks their range.
	@Element(name = "Amount", required = false)
	private Double amount;
	
	@Element(name = "PercentOf", required = false)
	private Double percentOf;
	
	// Stored as a plain optional number with no validation or default.
	@Element(name = "BillingOnCountFrom", required = false)
	private Integer billingOnCountFrom;
	
	// A single nested ScheduleDefinition element, not a list.
	@Element(name = "ScheduleDefinitions", required = false)
	private ScheduleDefinition scheduleDefinitions;

	public Integer getBillingPlanDetailsId() {
		return billingPlanDetailsId;
	}

	public void setBillingPlanDetailsId(Integer billingPlanDetailsId) {
		this.billingPlanDetailsId = billingPlanDetailsId;
	}

	public Integer getBillingPlanId() {
		return billingPlanId;
	}

	public void setBillingPlanId(Integer billingPlanId) {
		this.billingPlanId = billingPlanId;
	}

	public Integer getBillingOnId() {
		return billingOnId;
	}

	public void setBillingOnId(Integer billingOnId) {
		this.billingOnId = billingOnId;
	}

	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public Double getPercentOf() {
		return percentOf;
	}

	public void setPercentOf(Double percentOf) {
		this.percentOf = percentOf;
	}

	public Integer getBillingOnCountFrom() {
		return billingOnCountFrom;
	}

	public void setBillingOnCountFrom(Integer billingOnCountFrom) {
		this.billingOnCountFrom = billingOnCountFrom;
	}

	public ScheduleDefinition getScheduleDefinitions() {
		return scheduleDefinitions;
	}

	public void setScheduleDefinitions(ScheduleDefinition scheduleDefinitions) {
		this.scheduleDefinitions = scheduleDefinitions;
	}
	
}
