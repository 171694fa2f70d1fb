/*
 * Pairs a receipt id with a quantity under the element Item_Receipt_Details; @Order writes the id
 * before the quantity, and both elements are optional, so either field is null after reading when
 * its element is absent.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Item_Receipt_Details")
@Order(elements = {"Item_Receipt_Id", "Item_Quantity"})
public class ItemReceiptDetails implements Serializable {
    @Element(name = "Item_Receipt_Id", required = false)
    private Integer itemReceiptId;

    // Held as Integer, unlike the Double quantities in ItemReceipt.
    @Element(name = "Item_Quantity", required = false)
    private Integer itemQuantity;

    public Integer getItemReceiptId() {
        return itemReceiptId;
    }

    public void setItemReceiptId(Integer itemReceiptId) {
        this.itemReceiptId = itemReceiptId;
    }

    public Integer getItemQuantity() {
        return itemQuantity;
    }

    public void setItemQuantity(Integer itemQuantity) {
        this.itemQuantity = itemQuantity;
    }
}
