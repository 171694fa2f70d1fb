/*
 * Maps the CompanyInvoice XML element to one invoice: its ids, the amount due, the due and invoice
 * dates, a state and a list of detail entries. The Order annotation writes the scalar elements
 * first and the repeated CompanyInvoiceDetails entries last.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "CompanyInvoice")
@Order(elements = { "InvoiceId", "CompanyBillingId", "AmountDue", "DueDate", "TransactionId", "InvoiceDate", "State",
		"CompanyInvoiceDetails" })
public class CompanyInvoice implements Serializable {

	@Element(required = false, name = "InvoiceId")
	private Integer invoiceId;
	// An Integer under the element name CompanyBillingId, the same name that CompanyBilling uses
	// for its own id field.
	@Element(required = false, name = "CompanyBillingId")
	private Integer companyBillingId;
	@Element(required = false, name = "AmountDue")
	private Double amountDue;
	// Dates are plain strings; this class neither parses nor validates them, so any format passes
	// through unchanged.
	@Element(required = false, name = "DueDate")
	private String dueDate;
	@Element(required = false, name = "TransactionId")
	private Integer transactionId;
	@Element(required = false, name = "InvoiceDate")
	private String invoiceDate;
	// State is free text, and no set of allowed values is enforced here.
	@Element(required = false, name = "State")
	private String state;
	// Inline list: each item is a CompanyInvoiceDetails element directly under CompanyInvoice, and
	// the field is null when none are present.
	@ElementList(required = false, entry = "CompanyInvoiceDetails", inline = true)
	private List<CompanyInvoiceDetails> companyInvoiceDetails;
	
	public Integer getInvoiceId() {
		return invoiceId;
	}
	
	public void setInvoiceId(Integer invoiceId) {
		this.invoiceId = invoiceId;
	}
	
	public Integer getCompanyBillingId() {
		return companyBillingId;
	}
	
	public void setCompanyBillingId(Integer companyBillingId) {
		this.companyBillingId = companyBillingId;
	}
	
	public Double getAmountDue() {
		return amountDue;
	}
	
	public void setAmountDue(Double amountDue) {
		this.amountDue = amountDue;
	}
	
	public String getDueDate() {
		return dueDate;
	}
	
	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}
	
	public Integer getTransactionId() {
		return transactionId;
	}
	
	public void setTransactionId(Integer transactionId) {
		this.transactionId = transactionId;
	}
	
	public String getInvoiceDate() {
		return invoiceDate;
	}
	
	public void setInvoiceDate(String invoiceDate) {
		this.invoiceDate = invoiceDate;
	}
	
	public String getState() {
		return state;
	}
	
	public void setState(String state) {
		this.state = state;
	}

	public List<CompanyInvoiceDetails> getCompanyInvoiceDetails() {
		return companyInvoiceDetails;
	}
	
	public void setCompanyInvoiceDetails(List<CompanyInvoiceDetails> companyInvoiceDetails) {
		this.companyInvoiceDetails = companyInvoiceDetails;
	}
}
