/*
 * Binds one inventory receipt record. It holds the distributor company it came from, receipt and
 * expiry dates, batch, order and invoice references, a quantity, and a price and cost with a
 * currency code. Every element is optional, and the Order annotation fixes the output sequence,
 * which matches the field order.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "InventoryType")
@Order(elements = {"From_Distributor", "Received_On", "Batch_No", "Order_Id", "Received_Quantity", "Expired_On", "Invoice_Number", "Inventory_Item_Price", "Inventory_Item_Cost", "Inventory_Currency_Code"})
public class InventoryType implements Serializable {


    // Nests a Company element rather than a plain id, so the distributor's own fields are read and
    // written inside From_Distributor.
    @Element(name = "From_Distributor", required = false)
    private Company fromDistributor;
    // Dates are kept as raw Strings, so no date parsing or format check happens here. Comparing or
    // sorting them is left to callers.
    @Element(name = "Received_On", required = false)
    private String receivedOn;
    @Element(name = "Batch_No", required = false)
    private String batchNo;
    // Boxed numbers let an absent element read as null. Unboxing a missing Order_Id or
    // Received_Quantity without a check throws NullPointerException.
    @Element(name = "Order_Id", required = false)
    private Integer orderId;
    @Element(name = "Received_Quantity", required = false)
    private Double receivedQuantity;
    @Element(name = "Expired_On", required = false)
    private String expiredOn;
    @Element(name = "Invoice_Number", required = false)
    private String invoiceNumber;
    // Price and cost are Doubles stored beside Inventory_Currency_Code. The class links no
    // currency to them itself and does no rounding, so binary floating-point error carries into
    // any arithmetic on them.
    @Element(name = "Inventory_Item_Price", required = false)
    private Double inventoryItemPrice;
    @Element(name = "Inventory_Item_Cost", required = false)
    private Double inventoryItemCost;
    @Element(name = "Inventory_Currency_Code", required = false)
    private String inventoryCurrencyCode;

    public Company getFromDistributor() {
        return fromDistributor;
    }

    public void setFromDistributor(Company fromDistributor) {
        this.fromDistributor = fromDistributor;
    }

    public String getReceivedOn() {
        return receivedOn;
    }

    public void setReceivedOn(String receivedOn) {
        this.receivedOn = receivedOn;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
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

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public Double getInventoryItemPrice() {
        return inventoryItemPrice;
    }

    public void setInventoryItemPrice(Double inventoryItemPrice) {
        this.inventoryItemPrice = inventoryItemPrice;
    }

    public Double getInventoryItemCost() {
        return inventoryItemCost;
    }

    public void setInventoryItemCost(Double inventoryItemCost) {
        this.inventoryItemCost = inventoryItemCost;
    }

    public String getInventoryCurrencyCode() {
        return inventoryCurrencyCode;
    }

    public void setInventoryCurrencyCode(String inventoryCurrencyCode) {
        this.inventoryCurrencyCode = inventoryCurrencyCode;
    }
}
