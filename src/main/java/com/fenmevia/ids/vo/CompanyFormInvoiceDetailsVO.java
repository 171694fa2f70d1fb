/*
 * Maps the CompanyFormInvoiceDetailsVO XML element to one invoice line: an identifier name and
 * value, a per-form cost, a form count, an amount and display text. The fields are plain storage
 * for optional elements, so any of them may be null after reading.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "CompanyFormInvoiceDetailsVO")
@Order(elements = { "IdentifierName", "IdentifierValue", "CostPerForm", "FormCount", "Amount",
		"InvoiceLineDisplay" })
public class CompanyFormInvoiceDetailsVO implements Serializable {

	@Element(required = false, name = "IdentifierName")
	private String identifierName;
	@Element(required = false, name = "IdentifierValue")
	private String identifierValue;
	@Element(required = false, name = "CostPerForm")
	private Double costPerForm;
	@Element(required = false, name = "FormCount")
	private Integer formCount;
	// Amount is set on its own and is not derived here from CostPerForm and FormCount; with a cost
	// of 2.5 and a count of 4, Amount is 10.0 only if the caller sets it to that.
	@Element(required = false, name = "Amount")
	private Double amount;
	// Free-form text for the line as it is shown; it is not built from the other fields.
	@Element(required = false, name = "InvoiceLineDisplay")
	private String invoiceLineDisplay;

	public String getIdentifierName() {
		return identifierName;
	}
	
	public void setIdentifierName(String identifierName) {
		this.identifierName = identifierName;
	}
	
	public String getIdentifierValue() {
		return identifierValue;
	}
	
	public void setIdentifierValue(String identifierValue) {
		this.identifierValue = identifierValue;
	}
	
	public Double getCostPerForm() {
		return costPerForm;
	}
	
	public void setCostPerForm(Double costPerForm) {
		this.costPerForm = costPerForm;
	}
	
	public Integer getFormCount() {
		return formCount;
	}
	
	public void setFormCount(Integer formCount) {
		this.formCount = formCount;
	}
	
	public Double getAmount() {
		return amount;
	}
	
	public void setAmount(Double amount) {
		this.amount = amount;
	}
	
	public String getInvoiceLineDisplay() {
		return invoiceLineDisplay;
	}
	
	public void setInvoiceLineDisplay(String invoiceLineDisplay) {
		this.invoiceLineDisplay = invoiceLineDisplay;
	}
}
