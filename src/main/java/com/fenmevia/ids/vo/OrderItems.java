/*
 * Binds one Order_items XML element holding an item's id, name, cost, status, received and updated
 * times, order code, stock quantity and order quantity. Every element is optional, so a missing
 * one leaves its field null, and a null field is left out when written. Numeric elements are
 * parsed into Integer or Double, while status, code and the two time values stay as raw text.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Written in this listed order, which starts with Item_Id, not in the field declaration order that
 * starts with Current_Stock_Quantity.
 */
@Order(elements = {"Item_Id", "Item_Name", "Item_Cost", "Order_Status", "Received_On", "Updated_On", "Order_Code", 
        "Current_Stock_Quantity", "Order_Quantity"})
@Root(name = "Order_items")
public class OrderItems implements Serializable{
    
    // A Double, so text such as 12.5 is parsed, and non-numeric text makes the read fail.
    @Element(name = "Current_Stock_Quantity", required = false)
    private Double currentStockQuantity;
    
    @Element(name = "Item_Cost", required = false)
    private Double itemCost;
    
    // An Integer, so a decimal value such as 3.0 fails to parse here, unlike the Double fields.
    @Element(name = "Item_Id", required = false)
    private Integer itemId;
    
    @Element(name = "Item_Name", required = false)
    private String itemName;
    
    @Element(name = "Order_Code", required = false)
    private String orderCode;

    @Element(name = "Order_Quantity", required = false)
    private Double orderQuantity;
    
    @Element(name = "Order_Status", required = false)
    private String orderStatus;
    
    // Kept as the literal text; no date format is checked or converted, and the same holds for
    // Updated_On.
    @Element(name = "Received_On", required = false)
    private String receivedOn;
    
    @Element(name = "Updated_On", required = false)
    private String updatedOn;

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

    public Double getItemCost() {
        return itemCost;
    }

    public void setItemCost(Double itemCost) {
        this.itemCost = itemCost;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getReceivedOn() {
        return receivedOn;
    }

    public void setReceivedOn(String receivedOn) {
        this.receivedOn = receivedOn;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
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

}
