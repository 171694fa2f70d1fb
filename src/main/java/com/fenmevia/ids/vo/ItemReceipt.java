/*
 * Maps an ItemReceipt XML element to a bean of seven optional fields, which the Simple XML
 * framework reads and writes directly through their annotations. @Order fixes the order in which
 * the elements are written, so that list and the field annotations must stay in step when an
 * element is added or renamed. Because every element has required = false, an absent element
 * leaves its field null, and each getter hands that null back unchanged.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "ItemReceipt")
@Order(elements = {"Item_Receipt_Id", "Distributor_Id", "Received_On", "Received_Quantity", "Expired_On", "Available_Quantity", "Sold_Quantity"})
public class ItemReceipt implements Serializable {

    @Element(name = "Item_Receipt_Id", required = false)
    private Integer itemReceiptId;

    @Element(name = "Distributor_Id", required = false)
    private Integer distributorId;

    // Dates are kept as raw text, so no parsing or format check happens in this class.
    @Element(name = "Received_On", required = false)
    private String receivedOn;

    // Quantities are boxed Double, so a missing element stays null instead of becoming 0.0.
    @Element(name = "Received_Quantity", required = false)
    private Double receivedQuantity;

    @Element(name = "Expired_On", required = false)
    private String expiredOn;

    @Element(name = "Available_Quantity", required = false)
    private Double availableQuantity;

    @Element(name = "Sold_Quantity", required = false)
    private Double soldQuantity;

    public Integer getItemReceiptId() {
        return itemReceiptId;
    }

    public void setItemReceiptId(Integer itemReceiptId) {
        this.itemReceiptId = itemReceiptId;
    }

    public Integer getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(Integer distributorId) {
        this.distributorId = distributorId;
    }

    public String getReceivedOn() {
        return receivedOn;
    }

    public void setReceivedOn(String receivedOn) {
        this.receivedOn = receivedOn;
    }

    public Double getReceivedQuantity() {
        return receivedQuantity;
    }

    public void setReceivedQuantity(Double receivedQuantity) {
        this.receivedQuantity = receivedQuantity;
    }

    public String getExpiredOn() {
        return expiredOn;
    }

    public void setExpiredOn(String expiredOn) {
        this.expiredOn = expiredOn;
    }

    public Double getAvailableQuantity() {
        return availableQuantity;
    }

    public void setAvailableQuantity(Double availableQuantity) {
        this.availableQuantity = availableQuantity;
    }

    public Double getSoldQuantity() {
        return soldQuantity;
    }

    public void setSoldQuantity(Double soldQuantity) {
        this.soldQuantity = soldQuantity;
    }
}
