/*
 * Maps the CompanyBilling XML element to one billing setup: its own id, a company id, a billing
 * plan id, two day counts, an overdue fee percent, a billing day and a grouping value. Every field
 * is an optional boxed type, so an element missing from the input reads as null rather than 0 or
 * 0.0, and unboxing such a value for arithmetic throws NullPointerException.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "CompanyBilling")
@Order(elements = { "CompanyBillingId", "CompanyId", "BillingPlanId", "DueInDays", "DisableAfterDueDays", "OverdueFeePercent",
		"BillingDay", "GroupBy" })
public class CompanyBilling implements Serializable {

	@Element(required = false, name = "CompanyBillingId")
	private Integer companyBillingId;
	@Element(required = false, name = "CompanyId")
	private Integer companyId;
	@Element(required = false, name = "BillingPlanId")
	private Integer billingPlanId;
	// DueInDays and DisableAfterDueDays are stored as given; no range or ordering between them is
	// checked in this class.
	@Element(required = false, name = "DueInDays")
	private Integer dueInDays;
	@Element(required = false, name = "DisableAfterDueDays")
	private Integer disableAfterDueDays;
	// Stored as a Double percent exactly as given; nothing here converts it to a fraction or
	// rounds it, so 1.5 stays 1.5.
	@Element(required = false, name = "OverdueFeePercent")
	private Double overdueFeePercent;
	// BillingDay and GroupBy are free text; this class checks no format or allowed values for
	// either.
	@Element(required = false, name = "BillingDay")
	private String billingDay;
	@Element(required = false, name = "GroupBy")
	private String groupBy;
	
	public Integer getCompanyBillingId() {
		return companyBillingId;
	}
	
	public void setCompanyBillingId(Integer companyBillingId) {
		this.companyBillingId = companyBillingId;
	}
	
	public Integer getCompanyId() {
		return companyId;
	}
	
	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}
	
	public Integer getBillingPlanId() {
		return billingPlanId;
	}
	
	public void setBillingPlanId(Integer billingPlanId) {
		this.billingPlanId = billingPlanId;
	}
	
	public Integer getDueInDays() {
		return dueInDays;
	}
	
	public void setDueInDays(Integer dueInDays) {
		this.dueInDays = dueInDays;
	}
	
	public Integer getDisableAfterDueDays() {
		return disableAfterDueDays;
	}
	
	public void setDisableAfterDueDays(Integer disableAfterDueDays) {
		this.disableAfterDueDays = disableAfterDueDays;
	}
	
	public Double getOverdueFeePercent() {
		return overdueFeePercent;
	}
	
	public void setOverdueFeePercent(Double overdueFeePercent) {
		this.overdueFeePercent = overdueFeePercent;
	}
	
	public String getBillingDay() {
		return billingDay;
	}
	
	public void setBillingDay(String billingDay) {
		this.billingDay = billingDay;
	}
	
	public String getGroupBy() {
		return groupBy;
	}
	
	public void setGroupBy(String groupBy) {
		this.groupBy = groupBy;
	}
}
