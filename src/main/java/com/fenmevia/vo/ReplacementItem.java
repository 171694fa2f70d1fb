/*
 * Carries one replacement-item record to and from XML through the Simple XML framework, on top of
 * whatever VOBase supplies. Each field maps to one named element. The output order comes from
 * @Order, not from the order the fields are declared, so Item_Category_Id is written before
 * Item_Sr_Number and Item_Price comes after both. Every element is optional, and a missing
 * wrapper-typed element leaves its field null. Two constructors seed common field groups, and each
 * of the eighteen fields has a plain getter and setter with no checks.
 */
package com.fenmevia.vo;

import java.util.Date;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="Replacement_Item_Type")
@Order(elements={"Item_Code","Item_Id","Item_Name","Item_Category_Id","Item_Sr_Number","Item_Price","Item_Quantity","Expiration_Date",
		"Min_Threshold_Quantity","Max_Threshold_Quantity","Unit_Of_Measure","Invoice_Number","Offer_Dicount_Data","Dicount_Amount","Item_SKU","Margin","ItemCost","ReplacedItem"})
public class ReplacementItem extends VOBase 
{
	private static final long serialVersionUID = 4859148413026284936L;
	@Element(name="Item_Code",required=false)
	private String itemCode;
	@Element(name="Item_Id",required=false)
	private Integer itemId;
	@Element(name="Item_Name",required=false)
	private String itemName;
	@Element(name="Item_Price",required=false)
	private double itemPrice;
	@Element(name="Item_Sr_Number",required=false)
	private String itemSerialNumber;
	@Element(name="Item_Category_Id",required=false)
	private Integer itemCategoryId;
	@Element(name="Item_Quantity",required=false)
	private Double itemQuantity;
	@Element(name="Expiration_Date",required=false)
	private Date expirationDate;
	@Element(name="Min_Threshold_Quantity",required=false)
	private Double minThresholdQuantity;
	@Element(name="Max_Threshold_Quantity",required=false)
	private Double maxThresholdQuantity;
	@Element(name="Unit_Of_Measure",required=false)
	private String unitOfMeasure;
	@Element(name="Invoice_Number", required = false)
	protected String invoiceNumber;
	// Inline list: each OfferDiscount is written as its own Offer_Dicount_Data element directly
	// inside the root, with no wrapper element around the group. If no such element is read, the
	// list stays null rather than empty.
	@ElementList(entry ="Offer_Dicount_Data", inline = true, name = "Offer_Dicount_Data", required = false, type = OfferDiscount.class)
	private List<OfferDiscount> offerDiscount;
	@Element (name = "Dicount_Amount", required = false )
	private Double discountAmount;
	@Element (name = "Item_SKU", required = false )
	private String itemSKU;
	@Element (name = "Margin", required = false )
	private Double margin;
	@Element (name = "ItemCost", required = false )
	private Double itemCost;
	// Uses the same inline form for Item entries, each written as a ReplacedItem element; a null
	// list writes nothing.
	@ElementList(entry ="ReplacedItem", inline = true, name = "ReplacedItem", required = false, type = Item.class)
	private List<Item> replacedItem;
	
	// Simple uses this no-argument constructor to create instances when reading XML. All reference
	// fields start null and itemPrice starts at 0.0.
	public ReplacementItem()
	{
		
	}
	// Sets only code, id, name and price; every other field stays null until a setter runs.
	public ReplacementItem(String itemCode, Integer itemId, String itemName,
			double itemPrice)
	{
		super();
		this.itemCode = itemCode;
		this.itemId = itemId;
		this.itemName = itemName;
		this.itemPrice = itemPrice;
	}
	
	// Sets identity, category, quantity and unit but no price, so itemPrice stays at 0.0 here.
	public ReplacementItem(String itemCode, Integer itemId, String itemName,
			Integer itemCategoryId, Double itemQuantity, String unitOfMeasure) 
	{
		super();
		this.itemCode = itemCode;
		this.itemId = itemId;
		this.itemName = itemName;
		this.itemCategoryId = itemCategoryId;
		this.itemQuantity = itemQuantity;
		this.unitOfMeasure = unitOfMeasure;
	}
	public String getItemCode() 
	{
		return itemCode;
	}
	public void setItemCode(String itemCode) 
	{
		this.itemCode = itemCode;
	}
	public Integer getItemId() 
	{
		return itemId;
	}
	public void setItemId(Integer itemId) 
	{
		this.itemId = itemId;
	}
	public String getItemName()
	{
		return itemName;
	}
	public void setItemName(String itemName) 
	{
		this.itemName = itemName;
	}
	public double getItemPrice() 
	{
		return itemPrice;
	}
	public void setItemPrice(double itemPrice) 
	{
		this.itemPrice = itemPrice;
	}
	
	public String getItemSerialNumber() {
		return itemSerialNumber;
	}
	public void setItemSerialNumber(String itemSerialNumber) {
		this.itemSerialNumber = itemSerialNumber;
	}
	public Integer getItemCategoryId() 
	{
		return itemCategoryId;
	}
	public void setItemCategoryId(Integer itemCategoryId) 
	{
		this.itemCategoryId = itemCategoryId;
	}
	public Double getItemQuantity() 
	{
		return itemQuantity;
	}
	public void setItemQuantity(Double itemQuantity) 
	{
		this.itemQuantity = itemQuantity;
	}
	public Date getExpirationDate()
	{
		return expirationDate;
	}
	public void setExpirationDate(Date expirationDate) 
	{
		this.expirationDate = expirationDate;
	}
	public Double getMinThresholdQuantity() 
	{
		return minThresholdQuantity;
	}
	public void setMinThresholdQuantity(Double minThresholdQuantity)
	{
		this.minThresholdQuantity = minThresholdQuantity;
	}
	public Double getMaxThresholdQuantity()
	{
		return maxThresholdQuantity;
	}
	public void setMaxThresholdQuantity(Double maxThresholdQuantity) 
	{
		this.maxThresholdQuantity = maxThresholdQuantity;
	}
	public String getUnitOfMeasure() 
	{
		return unitOfMeasure;
	}
	public void setUnitOfMeasure(String unitOfMeasure)
	{
		this.unitOfMeasure = unitOfMeasure;
	}
	public String getInvoiceNumber() {
		return invoiceNumber;
	}
	public void setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}
	public List<OfferDiscount> getOfferDiscount() {
		return offerDiscount;
	}
	public void setOfferDiscount(List<OfferDiscount> offerDiscount) {
		this.offerDiscount = offerDiscount;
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
	public Double getItemCost() {
		return itemCost;
	}
	public void setItemCost(Double itemCost) {
		this.itemCost = itemCost;
	}
	// Returns the stored list itself, not a copy, so changes made through it alter what gets
	// serialized.
	public List<Item> getReplacedItem() {
		return replacedItem;
	}
	public void setReplacedItem(List<Item> replacedItem) {
		this.replacedItem = replacedItem;
	}
	
	
}
