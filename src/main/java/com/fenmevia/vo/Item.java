/*
 * Holds one item's data as a value object that the Simple XML framework maps to an Item_Type
 * element. Scalar fields become child elements, and five inline lists carry receipt details,
 * replacement items, images, offer discounts and taxes. Every element of Item_Type is marked
 * optional, so a document that lacks any of them still reads, and the field keeps its Java
 * default. Constructors and setters only assign fields, and the getters hand back the stored
 * references; nothing validates or computes a value.
 */
package com.fenmevia.vo;

import java.util.Date;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="Item_Type")
@Order(elements={"Item_Code","Item_Id","Item_Name","Item_Category_Id","Item_Sr_Number","Item_Price","Item_Quantity","Expiration_Date","Min_Threshold_Quantity","Max_Threshold_Quantity","Unit_Of_Measure","Item_Tax","Delivery_Method","Invoice_Number","Offer_Dicount_Data","Item_Image","Dicount_Amount","Item_SKU","Margin","Distributor_Id","Delivery_Start_TS","Item_Receipt_Details","ItemCost","ReplacedItem"})
public class Item extends VOBase {

	private static final long serialVersionUID = 4859148413026284936L;
	@Element(name = "Item_Code", required = false)
	private String itemCode;
	// Integer rather than int, so an absent Item_Id reads as null and is omitted on write, not
	// turned into 0.
	@Element(name = "Item_Id", required = false)
	private Integer itemId;
	@Element(name = "Item_Name", required = false)
	private String itemName;
	// Unlike the other numeric fields, this one is a primitive. An absent Item_Price leaves 0.0
	// rather than null, and the element is always written because the value can never be null.
	@Element(name = "Item_Price", required = false)
	private double itemPrice;
	@Element(name = "Delivery_Method", required = false)
	private String deliveryMethod;
	@Element(name = "Item_Sr_Number", required = false)
	private String itemSerialNumber;
	@Element(name = "Item_Category_Id", required = false)
	private Integer itemCategoryId;
	// Item_Quantity is a Double here, while the same element name in ItemReceiptDetails is an
	// Integer. A quantity such as 2.5 therefore fits an item but not one of its receipt details.
	@Element(name = "Item_Quantity", required = false)
	private Double itemQuantity;
	// Kept as a Date, so its text form comes from the framework's Date conversion. deliveryStartTs
	// below, by contrast, is a plain String that passes through unchanged.
	@Element(name = "Expiration_Date", required = false)
	private Date expirationDate;
	@Element(name = "Min_Threshold_Quantity", required = false)
	private Double minThresholdQuantity;
	@Element(name = "Max_Threshold_Quantity", required = false)
	private Double maxThresholdQuantity;
	@Element(name = "Unit_Of_Measure", required = false)
	private String unitOfMeasure;
	// Protected, like imageLsit, so subclasses and classes in this package can reach it without
	// the accessors.
	@Element(name = "Invoice_Number", required = false)
	protected String invoiceNumber;
	// The XML name Dicount_Amount must stay spelled exactly as in the @Order list and in incoming
	// documents, or the element will not bind.
	@Element(name="Dicount_Amount", required = false)
	private Double discountAmount;
	@Element(name="Item_SKU", required = false)
	private String itemSKU;
	@Element(name="Margin", required = false)
	private Double margin;
	@Element(name="Distributor_Id", required = false)
	private String distributorId;
	@Element(name="Delivery_Start_TS", required = false)
	private String deliveryStartTs;
	// Inline lists have no wrapper element: each entry is written as its own Item_Receipt_Details
	// child directly under Item_Type. A null or empty list writes nothing, and the field stays
	// null on read when no such child appears.
	@ElementList(name="Item_Receipt_Details",entry="Item_Receipt_Details",inline=true,required=false,type=ItemReceiptDetails.class)
	private List<ItemReceiptDetails> itemReceiptDetails;
	@Element(name="ItemCost", required = false)
	private Double itemCost;
	// Bound like the receipt details list, with each ReplacementItem appearing as a ReplacedItem
	// child straight under Item_Type.
	@ElementList(name="ReplacedItem",entry="ReplacedItem",inline=true,required=false,type=ReplacementItem.class)
	private List<ReplacementItem> replacedItem;

	

	// Returns the stored list itself, so changes the caller makes to it show up in the next
	// serialization of this item.
	public List<ReplacementItem> getReplacedItem() {
		return replacedItem;
	}

	public void setReplacedItem(List<ReplacementItem> replacedItem) {
		this.replacedItem = replacedItem;
	}

	// Declared after the accessors, but its XML position still comes from @Order, where Item_Image
	// sits between Offer_Dicount_Data and Dicount_Amount.
	@ElementList(name = "Item_Image",entry="Item_Image",inline=true,required=false,type=Image.class)
	protected List<Image> imageLsit;
	// The XML name keeps the spelling Offer_Dicount_Data used in @Order; both must change
	// together.
	@ElementList(name = "Offer_Dicount_Data",entry="Offer_Dicount_Data",inline=true,required=false,type=OfferDiscount.class)
	private List<OfferDiscount> offerDiscount;
	@ElementList(name = "Item_Tax",entry="Item_Tax",inline=true,required=false,type=TaxDefinition.class)
	private List<TaxDefinition> itemTaxes;

	// The framework builds instances through this constructor before filling fields from XML. It
	// leaves every reference field null and itemPrice at 0.0.
	public Item() {
	}

	// Sets identity, price and delivery method only; category, quantity, unit and all lists stay
	// null.
	public Item(String itemCode, Integer itemId, String itemName, double itemPrice, String deliveryMethod) {
		this.itemCode = itemCode;
		this.itemId = itemId;
		this.itemName = itemName;
		this.itemPrice = itemPrice;
		this.deliveryMethod = deliveryMethod;
	}

	
	// Sets identity, category, quantity and unit, leaving itemPrice at 0.0 and deliveryMethod
	// null. The two constructors fill different subsets, so choose by the fields the caller needs.
	public Item(String itemCode, Integer itemId, String itemName, Integer itemCategoryId,Double itemQuantity,String unitOfMeasure) {
		this.itemCode = itemCode;
		this.itemId = itemId;
		this.itemName = itemName;
		this.itemCategoryId = itemCategoryId;
		this.itemQuantity = itemQuantity;
		this.unitOfMeasure = unitOfMeasure;
	}

	public String getItemCode() {
		return itemCode;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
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

	public double getItemPrice() {
		return itemPrice;
	}

	public void setItemPrice(double itemPrice) {
		this.itemPrice = itemPrice;
	}

	public String getDeliveryMethod() {
		return deliveryMethod;
	}

	public void setDeliveryMethod(String deliveryMethod) {
		this.deliveryMethod = deliveryMethod;
	}

	public String getItemSerialNumber() {
		return itemSerialNumber;
	}

	public void setItemSerialNumber(String itemSerialNumber) {
		this.itemSerialNumber = itemSerialNumber;
	}

	public Integer getItemCategoryId() {
		return itemCategoryId;
	}

	public void setItemCategoryId(Integer itemCategoryId) {
		this.itemCategoryId = itemCategoryId;
	}

	public Double getItemQuantity() {
		return itemQuantity;
	}

	public void setItemQuantity(Double itemQuantity) {
		this.itemQuantity = itemQuantity;
	}

	public Date getExpirationDate() {
		return expirationDate;
	}

	public void setExpirationDate(Date expirationDate) {
		this.expirationDate = expirationDate;
	}

	public Double getMinThresholdQuantity() {
		return minThresholdQuantity;
	}

	public void setMinThresholdQuantity(Double minThresholdQuantity) {
		this.minThresholdQuantity = minThresholdQuantity;
	}

	public Double getMaxThresholdQuantity() {
		return maxThresholdQuantity;
	}

	public void setMaxThresholdQuantity(Double maxThresholdQuantity) {
		this.maxThresholdQuantity = maxThresholdQuantity;
	}

	public String getUnitOfMeasure() {
		return unitOfMeasure;
	}

	public void setUnitOfMeasure(String unitOfMeasure) {
		this.unitOfMeasure = unitOfMeasure;
	}

	public String getInvoiceNumber() {
		return invoiceNumber;
	}

	public void setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}

	public List<Image> getImageLsit() {
		return imageLsit;
	}

	public void setImageLsit(List<Image> imageLsit) {
		this.imageLsit = imageLsit;
	}

	public List<OfferDiscount> getOfferDiscount() {
		return offerDiscount;
	}

	public void setOfferDiscount(List<OfferDiscount> offerDiscount) {
		this.offerDiscount = offerDiscount;
	}

	public List<TaxDefinition> getItemTaxes() {
		return itemTaxes;
	}

	public void setItemTaxes(List<TaxDefinition> itemTaxes) {
		this.itemTaxes = itemTaxes;
	}

	public Double getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(Double discountAmount) {
		this.discountAmount = discountAmount;
	}

	public String getItemSKU() {
		return itemSKU;
	}

	public void setItemSKU(String itemSKU) {
		this.itemSKU = itemSKU;
	}

	public Double getMargin() {
		return margin;
	}

	public void setMargin(Double margin) {
		this.margin = margin;
	}

	public String getDistributorId() {
		return distributorId;
	}

	public void setDistributorId(String distributorId) {
		this.distributorId = distributorId;
	}

	public void setDeliveryStartTs(String deliveryStartTs) {
		this.deliveryStartTs = deliveryStartTs;
	}

	public String getDeliveryStartTs() {
		return deliveryStartTs;
	}

	public List<ItemReceiptDetails> getItemReceiptDetails() {
		return itemReceiptDetails;
	}

	public void setItemReceiptDetails(List<ItemReceiptDetails> itemReceiptDetails) {
		this.itemReceiptDetails = itemReceiptDetails;
	}

	public Double getItemCost() {
		return itemCost;
	}

	public void setItemCost(Double itemCost) {
		this.itemCost = itemCost;
	}
	
	
}
