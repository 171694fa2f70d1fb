/*
 * Maps a TaxInfo XML element to a merchant tax type id, a tax type label and a percentage, all of
 * them optional.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "Merchant_Tax_Type_Id", "Tax_Type", "Percentage" })
@Root(name = "TaxInfo")
public class TaxInfo implements Serializable {

	// Boxed Integer and Double: a missing element leaves the field null, so unboxing these
	// getters' results without a check throws NullPointerException.
	@Element(name = "Merchant_Tax_Type_Id", required = false)
	private Integer merchantTaxTypeId;

	@Element(name = "Tax_Type", required = false)
	private String taxType;

	// Stored as given in the element; the class does not check its range.
	@Element(name = "Percentage", required = false)
	private Double percentage;

	public Integer getMerchantTaxTypeId() {
		return merchantTaxTypeId;
	}

	public void setMerchantTaxTypeId(Integer merchantTaxTypeId) {
		this.merchantTaxTypeId = merchantTaxTypeId;
	}

	public String getTaxType() {
		return taxType;
	}

	public void setTaxType(String taxType) {
		this.taxType = taxType;
	}

	public Double getPercentage() {
		return percentage;
	}

	public void setPercentage(Double percentage) {
		this.percentage = percentage;
	}

}
