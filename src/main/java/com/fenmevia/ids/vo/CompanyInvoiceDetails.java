/*
 * Holds one invoice detail row as a plain bean that the Simple XML framework reads from and writes
 * to a CompanyInvoiceDetails element, one child element per field, with getters and setters doing
 * nothing beyond storing and returning values.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Fixes the order of child elements on output. Every element is optional, so a null field is left
 * out when written and an absent element leaves its field null when read.
 */
@Order(elements = { "Id", "InvoiceId", "BillingPlanId", "BillingOnId", "BillingOnIdCount", "BillingAmount", "TariffAmount" })
@Root(name = "CompanyInvoiceDetails")
public class CompanyInvoiceDetails implements Serializable {
	@Element(name = "Id", required = false)
	private Integer id;
	@Element(name = "InvoiceId", required = false)
	private Integer invoiceId;
	@Element(name = "BillingPlanId", required = false)
	private Integer billingPlanId;
	@Element(name = "BillingOnId", required = false)
	private Integer billingOnId;
	@Element(name = "BillingOnIdCount", required = false)
	private Integer billingOnIdCount;
	// Amounts are boxed Double, so an unset amount stays null instead of reading as 0.0.
	@Element(name = "BillingAmount", required = false)
	private Double billingAmount;
	@Element(name = "TariffAmount", required = false)
	private Double tariffAmount;

	// The framework needs a no-argument constructor to create the object before filling its
	// fields.
	public CompanyInvoiceDetails() {

	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getInvoiceId() {
		return invoiceId;
	}

	public void setInvoiceId(Integer invoiceId) {
		this.invoiceId = invoiceId;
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

	public Integer getBillingOnIdCount() {
		return billingOnIdCount;
	}

	public void setBillingOnIdCount(Integer billingOnIdCount) {
		this.billingOnIdCount = billingOnIdCount;
	}

	public Double getBillingAmount() {
		return billingAmount;
	}

	public void setBillingAmount(Double billingAmount) {
		this.billingAmount = billingAmount;
	}

	public Double getTariffAmount() {
		return tariffAmount;
	}

	public void setTariffAmount(Double tariffAmount) {
		this.tariffAmount = tariffAmount;
	}

}
