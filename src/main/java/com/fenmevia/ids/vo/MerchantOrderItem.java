/*
 * Holds one line of a merchant order as a plain bean that Simple XML maps to and from a
 * MerchantOrderItem element. Every field is boxed and optional, so an element missing from the
 * input leaves its field null. The accessors only read and write fields, and no cost, quantity or
 * total is computed or checked here.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "MerchantOrderItem")
@Order(elements = {"Order_Item_Id", "Item_Id", "Item_Name", "Item_SKU", "Item_Cost", "Current_Stock_Quantity",
		"Order_Quantity", "Shipped_Quantity", "Delivered_Quantity", "Total_Item_Cost", "Shipping_Date",
		"Delivery_Date","Is_Deleted","Update_Operation"})
public class MerchantOrderItem implements Serializable {
	
	// Integer rather than int, so a missing Order_Item_Id reads back as null instead of 0.
	@Element(name = "Order_Item_Id",required = false)
	private Integer orderItemId;

	@Element(name = "Item_Id",required = false)
	private Integer itemId;

	@Element(name = "Item_Name",required = false)
	private String itemName;

	@Element(name = "Item_SKU",required = false)
	private String itemSKU;

	// Costs and quantities are Doubles, so fractional values such as 2.5 are accepted; none is
	// null-checked, so arithmetic on them must handle null.
	@Element(name = "Item_Cost",required = false)
	private Double itemCost;

	@Element(name = "Current_Stock_Quantity",required = false)
	private Double currentStockQuantity;

	@Element(name = "Order_Quantity",required = false)
	private Double orderQuantity;

	@Element(name = "Shipped_Quantity",required = false)
	private Double shippedQuantity;

	@Element(name = "Delivered_Quantity",required = false)
	private Double deliveredQuantity;

	// Stored as sent and never derived from Item_Cost and Order_Quantity, so it need not equal
	// their product.
	@Element(name = "Total_Item_Cost",required = false)
	private Double totalItemCost;

	// Both dates are raw strings with no parsing or format check, so any text round-trips
	// unchanged.
	@Element(name = "Shipping_Date",required = false)
	private String shippingDate;

	@Element(name = "Delivery_Date",required = false)
	private String deliveryDate;
	
	
	// A Boolean wrapper, so null means the element was absent, which differs from an explicit
	// false.
	@Element(name = "Is_Deleted",required = false)
	private Boolean isDeleted;
	@Element(name = "Update_Operation",required = false)
	private String updateOperation;

	public Integer getOrderItemId() {
		return orderItemId;
	}

	public void setOrderItemId(Integer orderItemId) {
		this.orderItemId = orderItemId;
	}

	public Integer getItemId() {
		return itemId;
	}

	public void setItemId(Integer itemId) {
		this.itemId = itemId;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getItemSKU() {
		return itemSKU;
	}

	public void setItemSKU(String itemSKU) {
		this.itemSKU = itemSKU;
	}

	public Double getItemCost() {
		return itemCost;
	}

	public void setItemCost(Double itemCost) {
		this.itemCost = itemCost;
	}

	public Double getCurrentStockQuantity() {
		return currentStockQuantity;
	}

	public void setCurrentStockQuantity(Double currentStockQuantity) {
		this.currentStockQuantity = currentStockQuantity;
	}

	public Double getOrderQuantity() {
		return orderQuantity;
	}

	public void setOrderQuantity(Double orderQuantity) {
		this.orderQuantity = orderQuantity;
	}

	public Double getShippedQuantity() {
		return shippedQuantity;
	}

	public void setShippedQuantity(Double shippedQuantity) {
		this.shippedQuantity = shippedQuantity;
	}

	public Double getDeliveredQuantity() {
		return deliveredQuantity;
	}

	public void setDeliveredQuantity(Double deliveredQuantity) {
		this.deliveredQuantity = deliveredQuantity;
	}

	public Double getTotalItemCost() {
		return totalItemCost;
	}

	public void setTotalItemCost(Double totalItemCost) {
		this.totalItemCost = totalItemCost;
	}

	public String getShippingDate() {
		return shippingDate;
	}

	public void setShippingDate(String shippingDate) {
		this.shippingDate = shippingDate;
	}

	public String getDeliveryDate() {
		return deliveryDate;
	}

	public void setDeliveryDate(String deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public Boolean getIsDeleted() {
		return isDeleted;
	}

	public void setIsDeleted(Boolean isDeleted) {
		this.isDeleted = isDeleted;
	}

	public String getUpdateOperation() {
		return updateOperation;
	}

	public void setUpdateOperation(String updateOperation) {
		this.updateOperation = updateOperation;
	}
	
	
}
