/*
 * Maps a required parent product state to the included products it covers and an optional action
 * flag. It is read from and written as a Product_Status_Mapping element with underscore names.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "Included_Product", "Parent_Product_State", "Action_Flag" })
@Root(name = "Product_Status_Mapping")
public class ProductStatusMapping implements Serializable {
	
	// When written, the Included_Product entries sit inline before the state element.
	@ElementList(required = false, inline = true, entry = "Included_Product")
	private List<IncludedProduct> includedProducts;
	
	// This element is required, so a Product_Status_Mapping without Parent_Product_State fails to
	// read.
	@Element(required = true, name = "Parent_Product_State")
	private String parentProductState;
	
	// The flag is held as free text, and no values are checked here.
	@Element(required = false, name = "Action_Flag")
	private String actionFlag;

	
	public List<IncludedProduct> getIncludedProducts() {
		return includedProducts;
	}

	public void setIncludedProducts(List<IncludedProduct> includedProducts) {
		this.includedProducts = includedProducts;
	}


	public String getParentProductState() {
		return parentProductState;
	}

	public void setParentProductState(String parentProductState) {
		this.parentProductState = parentProductState;
	}
	
	public String getActionFlag() {
		return actionFlag;
	}


	public void setActionFlag(String actionFlag) {
		this.actionFlag = actionFlag;
	}
	

}
