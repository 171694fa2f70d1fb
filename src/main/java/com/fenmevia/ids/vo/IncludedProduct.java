/*
 * Describes one included product for XML under the root Included_Product. It holds an id, a name,
 * a state and a child-forms value, written in that order.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "Included_Product_Id", "Included_Product_Name",
		"Included_Product_State", "Included_Product_Child_Forms" })
@Root(name = "Included_Product")
public class IncludedProduct implements Serializable {
	// The only optional element; as an int it reads as 0 when Included_Product_Id is missing.
	@Element(name = "Included_Product_Id", required = false)
	private int includedProductId;
	// Name, state and child forms are all required, so reading fails when any of them is absent.
	@Element(name = "Included_Product_Name", required = true)
	private String includedProductName;
	@Element(name = "Included_Product_State", required = true)
	private String includedProductState;
	// Child forms is held as a single string, not as a list of elements.
	@Element(name = "Included_Product_Child_Forms", required = true)
	private String includedProductChildForms;

	public int getIncludedProductId() {
		return includedProductId;
	}

	public void setIncludedProductId(int includedProductId) {
		this.includedProductId = includedProductId;
	}

	public String getIncludedProductName() {
		return includedProductName;
	}

	public void setIncludedProductName(String includedProductName) {
		this.includedProductName = includedProductName;
	}

	public String getIncludedProductState() {
		return includedProductState;
	}

	public void setIncludedProductState(String includedProductState) {
		this.includedProductState = includedProductState;
	}

	public String getIncludedProductChildForms() {
		return includedProductChildForms;
	}

	public void setIncludedProductChildForms(String includedProductChildForms) {
		this.includedProductChildForms = includedProductChildForms;
	}

}
