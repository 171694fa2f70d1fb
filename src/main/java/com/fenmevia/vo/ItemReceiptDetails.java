/*
 * Maps one Item_Receipt_Details entry, linking an item to a receipt id with an optional
 * whole-number quantity; Item nests these inline.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Item_Receipt_Details")
@Order(elements={"Item_Receipt_Id","Item_Quantity"})
public class ItemReceiptDetails extends VOBase{
	
	private static final long serialVersionUID = 1L;
	
	// Required, so a receipt entry without Item_Receipt_Id fails to read, and the failure stops
	// reading of the enclosing Item.
	@Element(name="Item_Receipt_Id",required=true)
	private Integer itemReceiptId;
	
	@Element(name="Item_Quantity",required=false)
	private Integer itemQuantity;

	public void setItemReceiptId(Integer itemReceiptId) {
		this.itemReceiptId = itemReceiptId;
	}

	public Integer getItemReceiptId() {
		return itemReceiptId;
	}

	public void setItemQuantity(Integer itemQuantity) {
		this.itemQuantity = itemQuantity;
	}

	public Integer getItemQuantity() {
		return itemQuantity;
	}
	
	
	
}
