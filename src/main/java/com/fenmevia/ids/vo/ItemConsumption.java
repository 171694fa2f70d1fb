/*
 * Records one consumption of an item as an XML element named ItemConsumption, the same name under
 * which Item nests it. The @Order list fixes the written sequence of its fourteen children, from
 * Consumed_On through the repeated Item_Receipt_Details entries. All mappings are optional, and
 * every field except the source entity id is a nullable reference, so absent elements come back
 * null.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="ItemConsumption")
@Order(
 		elements={"Consumed_On"
 				  ,"Consumed_Quantity"
 				  ,"Batch_No"
 				  ,"From_Entity_ID"
 				  ,"From_Entity_Type"
 				  ,"Status_Reason_Code"
 				  ,"Status_Reason_Comment"
 				  ,"Consume_Item_Price"
 				  ,"Consume_Item_Cost"
 				  ,"Consume_Currency_Code"
 				  ,"Item_Discount"
 				  ,"Distributor_Id"
 				  ,"Delivery_Start_Date"
 				  ,"Item_Receipt_Details"
 		}
)
public class ItemConsumption implements Serializable {

	// The consumption time is held as an unparsed string, as is Delivery_Start_Date.
	@Element(name="Consumed_On",required=false)
	private String consumedOn;
	@Element(name="Consumed_Quantity",required=false)
	private Double consumedQuantity;
	@Element(name="Batch_No",required=false)
	private String batchNo;
	// Primitive int even though the element is optional: an absent From_Entity_ID reads as 0, and
	// because it can never be null it is always written, as 0 when unset, so a real 0 cannot be
	// told apart from a missing value.
	@Element(name="From_Entity_ID",required=false)
	private int fromEntityID;
	@Element(name="From_Entity_Type",required=false)
	private String fromEntityType;
	@Element(name="Status_Reason_Code",required=false)
	private String statusReasonCode;
	@Element(name="Status_Reason_Comment",required=false)
	private String statusReasonComment;
	// Price, cost and discount are optional Doubles with their own currency code, separate from
	// the item's Item_Price, Item_Cost and Currency_Code.
	@Element(name="Consume_Item_Price",required=false)
	private Double consumeItemPrice;
	@Element(name="Consume_Item_Cost",required=false)
	private Double consumeItemCost;
	@Element(name="Consume_Currency_Code",required=false)
	private String consumeCurrencyCode;
	@Element(name="Item_Discount",required=false)
	private Double itemDiscount;
	@Element(name="Distributor_Id",required=false)
	private String distributorId;
	@Element(name="Delivery_Start_Date",required=false)
	private String deliveryStartDate;
	// Each ItemReceiptDetails is written as a sibling Item_Receipt_Details element at the end of
	// the block; a null list writes none.
	@ElementList(entry = "Item_Receipt_Details",inline = true,required=false)
	private List<ItemReceiptDetails> itemReceiptDetails;
	
	public String getConsumedOn() {
		return consumedOn;
	}
	public void setConsumedOn(String consumedOn) {
		this.consumedOn = consumedOn;
	}
	public Double getConsumedQuantity() {
		return consumedQuantity;
	}
	public void setConsumedQuantity(Double consumedQuantity) {
		this.consumedQuantity = consumedQuantity;
	}
	public String getBatchNo() {
		return batchNo;
	}
	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}
	// Returns 0 when the element was absent or the value was never set.
	public int getFromEntityID() {
		return fromEntityID;
	}
	public void setFromEntityID(int fromEntityID) {
		this.fromEntityID = fromEntityID;
	}
	public String getFromEntityType() {
		return fromEntityType;
	}
	public void setFromEntityType(String fromEntityType) {
		this.fromEntityType = fromEntityType;
	}
	public String getStatusReasonCode() {
		return statusReasonCode;
	}
	public void setStatusReasonCode(String statusReasonCode) {
		this.statusReasonCode = statusReasonCode;
	}
	public String getStatusReasonComment() {
		return statusReasonComment;
	}
	public void setStatusReasonComment(String statusReasonComment) {
		this.statusReasonComment = statusReasonComment;
	}
	public Double getConsumeItemPrice() {
		return consumeItemPrice;
	}
	public void setConsumeItemPrice(Double consumeItemPrice) {
		this.consumeItemPrice = consumeItemPrice;
	}
	public Double getConsumeItemCost() {
		return consumeItemCost;
	}
	public void setConsumeItemCost(Double consumeItemCost) {
		this.consumeItemCost = consumeItemCost;
	}
	public String getConsumeCurrencyCode() {
		return consumeCurrencyCode;
	}
	public void setConsumeCurrencyCode(String consumeCurrencyCode) {
		this.consumeCurrencyCode = consumeCurrencyCode;
	}
	public Double getItemDiscount() {
		return itemDiscount;
	}
	public void setItemDiscount(Double itemDiscount) {
		this.itemDiscount = itemDiscount;
	}
	public String getDistributorId() {
		return distributorId;
	}
	public void setDistributorId(String distributorId) {
		this.distributorId = distributorId;
	}
	public String getDeliveryStartDate() {
		return deliveryStartDate;
	}
	public void setDeliveryStartDate(String deliveryStartDate) {
		this.deliveryStartDate = deliveryStartDate;
	}
	public List<ItemReceiptDetails> getItemReceiptDetails() {
		return itemReceiptDetails;
	}
	public void setItemReceiptDetails(List<ItemReceiptDetails> itemReceiptDetails) {
		this.itemReceiptDetails = itemReceiptDetails;
	}
}
