/*
 * Maps an Item_Tax element holding a tax name, an amount and a percent, all optional, with plain
 * accessors and no calculation between them.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="Item_Tax")
@Order(elements={"Amount","Percent","Tax_Name"})
public class ItemTax extends VOBase {

	private static final long serialVersionUID = 1781883201090240053L;
	@Element(name = "Tax_Name", required = false)
	private String taxName;
	@Element(name = "Amount", required = false)
	private Double amount;
	@Element(name = "Percent", required = false)
	private Double percent;

	// Leaves all three fields null, the state the framework fills from XML.
	public ItemTax() {

	}

	// Sets amount and percent only; taxName stays null and so is omitted on write. Nothing checks
	// that amount and percent agree.
	public ItemTax(Double amount, Double percent) {
		this.amount = amount;
		this.percent = percent;

	}
	
	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public Double getPercent() {
		return percent;
	}

	public void setPercent(Double percent) {
		this.percent = percent;
	}

	public String getTaxName() {
		return taxName;
	}

	public void setTaxName(String taxName) {
		this.taxName = taxName;
	}
}
