/*
 * Carries one item record as an XML element named Item, mapped by the Simple XML framework through
 * the annotations on its fields. The @Order list fixes the sequence in which child elements are
 * written, and each name in it matches an element or list-entry name declared on a field below, so
 * moving a name in that list moves where its element appears in the output. Every mapping has
 * required=false, so a missing element leaves its field null on read, and fields left null are not
 * written. Plain values, nested objects such as the tax, inventory and distributor records, and
 * inline repeated lists sit side by side, reached through plain getters and setters.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Stores the item detail.
 *
 */
@Root(name="Item")
@Order(
 		elements={"Product_Type"
 				  ,"Item_Id"
 				  ,"Item_Code"
 				  ,"Item_Name"
 				  ,"Item_Description"
 				  ,"Item_Category"
 				  ,"Item_Category_Id"
 				  ,"Item_Sub_Category"
 				  ,"Item_Sub_Category_Id"
 				  ,"Item_Sr_Number"
 				  ,"Item_SKU"
 				  ,"Item_Price"
 				  ,"Item_Cost"
 				  ,"Currency_Code"
 				  ,"Current_Stock_Quantity"
 				  ,"Current_Distributor"
 				  ,"Min_Threshold_Quantity"
 				  ,"Max_Threshold_Quantity"
 				  ,"Max_Stock_Days"
 				  ,"Unit_Of_Measure"
 				  ,"Item_Tax"
 				  ,"Delivery_Method"
 				  ,"Status_Reason_Code"
 				  ,"Status_Reason_Comment"
 				  ,"Item_Properties"
 				  ,"Inventory"
 				  ,"ItemConsumption"
 				  ,"Company_Id"
 				  ,"Root_Parent_Company_Id"
 				  ,"Item_Image"
 				  ,"Order_Items_Details"
 				  ,"Item_Parent_Category"
 				  ,"Merchant_Item_Id"
 				  ,"last_use_date"
 				  ,"do_Not_Show_Price"
 				  ,"is_Default"
 				  ,"Merchant_Item_Deleted"
 				  ,"Last_Search_Date"
 				  ,"Loyalty_Points"
 				  ,"ItemReceipt"
 				  ,"ItemLocationLists"
 				  ,"Ext_Merchant_Number"
 				  ,"Status"
 				  ,"Is_Item_Audited"
 				  ,"Merchant_Category_Id"
 				  ,"Is_Favorite_Item"
 				  ,"Total_Sold_Item"
 				  ,"Current_Offer_Applied"
 				  ,"Deleted_Merchant_Item_Id"
 				  ,"Is_Old_SKU"
 				  ,"Is_Customer_Favorite_Item"
 				  ,"Icon"
 				  ,"IconFormat"
 		}
)
public class Item extends BaseEntityData implements Serializable {

	// Nested element written as its own child tree; because it is optional, an Item without
	// Product_Type still reads and this stays null.
	@Element(name="Product_Type", required=false)
	private ProductType productType;
	// Boxed Integer rather than int, so an absent Item_Id stays null on read instead of becoming
	// 0, and a null id is left out of the output.
	@Element(name="Item_Id",required=false)
	private Integer itemId;
	@Element(name="Item_Code",required=false)
	private String itemCode;
	@Element(name="Item_Name",required=false)
	private String itemName;	
	@Element(name="Item_Description",required=false)
	private String itemDescription;
	@Element(name="Item_Category",required=false)
	private String itemCategory;
	@Element(name="Item_Category_Id",required=false)
	private Integer itemCategoryId;
	@Element(name="Item_Sub_Category",required=false)
	private String itemSubCategory;
	@Element(name="Item_Sub_Category_Id",required=false)
	private Integer itemSubCategoryId;
	@Element(name="Item_Sr_Number",required=false)
	private String itemSrNumber;
	@Element(name="Item_SKU",required=false)
	private String itemSKU;
	// Price and cost are Double, so null means the value was not supplied, which is distinct from
	// 0.0; the currency is a separate free-form string and nothing here ties it to either number.
	@Element(name="Item_Price",required=false)
	private Double itemPrice;
	@Element(name="Item_Cost",required=false)
	private Double itemCost;
	@Element(name="Currency_Code",required=false)
	private String currencyCode;	
	// Stock and threshold quantities are doubles, so fractional amounts such as 2.5 of a unit pass
	// through unchanged; no check here keeps the current stock between the minimum and maximum
	// thresholds.
	@Element(name="Current_Stock_Quantity",required=false)
	private Double currentStockQuantity;
	// A full Company object is embedded as a child element rather than just an id, so its own
	// mapped fields are written inside Current_Distributor.
	@Element(name="Current_Distributor",required=false)
	private Company currentDistributor;
	@Element(name="Min_Threshold_Quantity",required=false)
	private Double minThresholdQuantity;
	@Element(name="Max_Threshold_Quantity",required=false)
	private Double maxThresholdQuantity;
	// Whole days held as an Integer; null when the element is absent.
	@Element(name="Max_Stock_Days",required=false)
	private Integer maxStockDays;
	@Element(name="Unit_Of_Measure",required=false)
	private String unitOfMeasure;
	@Element(name="Item_Tax",required=false)
	private ItemTax itemTax;
	@Element(name="Delivery_Method",required=false)
	private String deliveryMethod;
	@Element(name="Status_Reason_Code",required=false)
	private String statusReasonCode;
	@Element(name="Status_Reason_Comment",required=false)
	private String statusReasonComment;
	// Inline list: each ParameterType is written as a sibling Item_Properties element directly
	// under Item, with no wrapping element, and a null list writes none of them.
	@ElementList(entry = "Item_Properties",inline = true,required=false)
	private List<ParameterType> itemProperties;
	// Inventory and consumption records are nested child objects; ItemConsumption carries its own
	// consumed quantity, prices and receipt details.
	@Element(name="Inventory",required=false)
	private InventoryType inventory;
	@Element(name="ItemConsumption",required=false)
	private ItemConsumption itemConsumption;
	// Company id and root parent company id are two independent integers, stored exactly as given.
	@Element(name="Company_Id",required=false)
	private Integer companyId;
	@Element(name="Root_Parent_Company_Id",required=false)
	private Integer rootParentCompanyId;
	// Images, order line details and parent categories follow the same inline pattern as
	// Item_Properties: each element is named by its entry value and placed where the @Order list
	// puts it.
	@ElementList(entry = "Item_Image",inline = true,required=false)
	private List<ImageType> itemImages;
	@ElementList(entry = "Order_Items_Details",inline = true,required=false)
	private List<OrderItems> orderItemsDetails;
	@ElementList(entry = "Item_Parent_Category",inline = true,required=false)
	private List<ItemParentCategory> itemParentCategories;
	@Element(name="Merchant_Item_Id",required=false)
	private String merchantItemId;
	// The names last_use_date, do_Not_Show_Price and is_Default use a different casing from the
	// other elements; XML names are case sensitive, so incoming documents must match them exactly
	// as written. Dates such as this one are kept as raw strings, with no parsing or format check
	// during mapping.
	@Element(name="last_use_date",required=false)
	private String lastUseDate;
	// Boolean flags are boxed, giving three states: true, false, or null when the element was
	// absent.
	@Element(name="do_Not_Show_Price",required=false)
	private Boolean doNotShowPrice;
	@Element(name="is_Default",required=false)
	private Boolean isDefault;
	@Element(name="Merchant_Item_Deleted",required=false)
	private Boolean merchantItemDeleted;
	@Element(name="Last_Search_Date",required=false)
	private String lastSearchDate;
	@Element(name="Loyalty_Points",required=false)
	private Integer loyaltyPoints;
	@ElementList(entry = "ItemReceipt",inline = true,required=false)
	private List<ItemReceipt> itemReceipts;
	// Integer entries are written inline as text elements; for example, a list holding 3 and 7
	// becomes two consecutive ItemLocationLists elements containing 3 and 7, placed after any
	// ItemReceipt entries and before Ext_Merchant_Number.
	@ElementList(entry = "ItemLocationLists",inline = true,required=false)
	private List<Integer> itemLocationLists;
	// Each merchant number string becomes its own Ext_Merchant_Number element; an empty list
	// writes none.
	@ElementList(entry = "Ext_Merchant_Number",inline = true,required=false)
	private List<String> extMerchantNumbers;
	@Element(name="Status",required=false)
	private String status;
	@Element(name="Is_Item_Audited",required=false)
	private Boolean isItemAudited;
	// Merchant category ids use the same inline Integer pattern, so Merchant_Category_Id may
	// repeat under Item.
	@ElementList(entry = "Merchant_Category_Id",inline = true,required=false)
	private List<Integer> merchantCategoryIds;
	@Element(name="Is_Favorite_Item",required=false)
	private Boolean isFavoriteItem;
	// The sold total is a Double, so like the stock fields it can hold fractional quantities.
	@Element(name="Total_Sold_Item",required=false)
	private Double totalSoldItem;
	@Element(name="Current_Offer_Applied",required=false)
	private String currentOfferApplied;
	@Element(name="Deleted_Merchant_Item_Id",required=false)
	private String deletedMerchantItemId;
	// Unlike the other Is_ flags this one is a String, so whatever text the element holds is kept
	// verbatim instead of being read as true or false.
	@Element(name="Is_Old_SKU",required=false)
	private String isOldSKU;
	@Element(name="Is_Customer_Favorite_Item",required=false)
	private Boolean isCustomerFavoriteItem;
	// Icon and IconFormat are separate strings kept side by side; they are the last two elements
	// written.
	@Element(name="Icon",required=false)
	private String icon;
	@Element(name="IconFormat",required=false)
	private String iconFormat;
	
	// Accessors return and store the field values directly; none of them validates or fills in
	// defaults.
	public ProductType getProductType() {
		return productType;
	}
	public void setProductType(ProductType productType) {
		this.productType = productType;
	}
	public Integer getItemId() {
		return itemId;
	}
	public void setItemId(Integer itemId) {
		this.itemId = itemId;
	}
	public String getItemCode() {
		return itemCode;
	}
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}
	public String getItemName() {
		return itemName;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	public String getItemDescription() {
		return itemDescription;
	}
	public void setItemDescription(String itemDescription) {
		this.itemDescription = itemDescription;
	}
	public String getItemCategory() {
		return itemCategory;
	}
	public void setItemCategory(String itemCategory) {
		this.itemCategory = itemCategory;
	}
	public Integer getItemCategoryId() {
		return itemCategoryId;
	}
	public void setItemCategoryId(Integer itemCategoryId) {
		this.itemCategoryId = itemCategoryId;
	}
	public String getItemSubCategory() {
		return itemSubCategory;
	}
	public void setItemSubCategory(String itemSubCategory) {
		this.itemSubCategory = itemSubCategory;
	}
	public Integer getItemSubCategoryId() {
		return itemSubCategoryId;
	}
	public void setItemSubCategoryId(Integer itemSubCategoryId) {
		this.itemSubCategoryId = itemSubCategoryId;
	}
	public String getItemSrNumber() {
		return itemSrNumber;
	}
	public void setItemSrNumber(String itemSrNumber) {
		this.itemSrNumber = itemSrNumber;
	}
	public String getItemSKU() {
		return itemSKU;
	}
	public void setItemSKU(String itemSKU) {
		this.itemSKU = itemSKU;
	}
	public Double getItemPrice() {
		return itemPrice;
	}
	public void setItemPrice(Double itemPrice) {
		this.itemPrice = itemPrice;
	}
	public Double getItemCost() {
		return itemCost;
	}
	public void setItemCost(Double itemCost) {
		this.itemCost = itemCost;
	}
	public String getCurrencyCode() {
		return currencyCode;
	}
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}
	public Double getCurrentStockQuantity() {
		return currentStockQuantity;
	}
	public void setCurrentStockQuantity(Double currentStockQuantity) {
		this.currentStockQuantity = currentStockQuantity;
	}
	public Company getCurrentDistributor() {
		return currentDistributor;
	}
	public void setCurrentDistributor(Company currentDistributor) {
		this.currentDistributor = currentDistributor;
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
	public Integer getMaxStockDays() {
		return maxStockDays;
	}
	public void setMaxStockDays(Integer maxStockDays) {
		this.maxStockDays = maxStockDays;
	}
	public String getUnitOfMeasure() {
		return unitOfMeasure;
	}
	public void setUnitOfMeasure(String unitOfMeasure) {
		this.unitOfMeasure = unitOfMeasure;
	}
	public ItemTax getItemTax() {
		return itemTax;
	}
	public void setItemTax(ItemTax itemTax) {
		this.itemTax = itemTax;
	}
	public String getDeliveryMethod() {
		return deliveryMethod;
	}
	public void setDeliveryMethod(String deliveryMethod) {
		this.deliveryMethod = deliveryMethod;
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
	// Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
	// Item and in anything written from it afterwards.
	public List<ParameterType> getItemProperties() {
		return itemProperties;
	}
	// Keeps the caller's list reference; passing null removes all Item_Properties entries from the
	// output.
	public void setItemProperties(List<ParameterType> itemProperties) {
		this.itemProperties = itemProperties;
	}
	public InventoryType getInventory() {
		return inventory;
	}
	public void setInventory(InventoryType inventory) {
		this.inventory = inventory;
	}
	public ItemConsumption getItemConsumption() {
		return itemConsumption;
	}
	public void setItemConsumption(ItemConsumption itemConsumption) {
		this.itemConsumption = itemConsumption;
	}
	public Integer getCompanyId() {
		return companyId;
	}
	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}
	public Integer getRootParentCompanyId() {
		return rootParentCompanyId;
	}
	public void setRootParentCompanyId(Integer rootParentCompanyId) {
		this.rootParentCompanyId = rootParentCompanyId;
	}
	public List<ImageType> getItemImages() {
		return itemImages;
	}
	public void setItemImages(List<ImageType> itemImages) {
		this.itemImages = itemImages;
	}
	public List<OrderItems> getOrderItemsDetails() {
		return orderItemsDetails;
	}
	public void setOrderItemsDetails(List<OrderItems> orderItemsDetails) {
		this.orderItemsDetails = orderItemsDetails;
	}
	public List<ItemParentCategory> getItemParentCategories() {
		return itemParentCategories;
	}
	public void setItemParentCategories(List<ItemParentCategory> itemParentCategories) {
		this.itemParentCategories = itemParentCategories;
	}
	public String getMerchantItemId() {
		return merchantItemId;
	}
	public void setMerchantItemId(String merchantItemId) {
		this.merchantItemId = merchantItemId;
	}
	public String getLastUseDate() {
		return lastUseDate;
	}
	public void setLastUseDate(String lastUseDate) {
		this.lastUseDate = lastUseDate;
	}
	public Boolean getDoNotShowPrice() {
		return doNotShowPrice;
	}
	public void setDoNotShowPrice(Boolean doNotShowPrice) {
		this.doNotShowPrice = doNotShowPrice;
	}
	// Named getIsDefault after the field; the XML mapping is driven by the annotated fields, so
	// renaming accessors does not change element names.
	public Boolean getIsDefault() {
		return isDefault;
	}
	public void setIsDefault(Boolean isDefault) {
		this.isDefault = isDefault;
	}
	public Boolean getMerchantItemDeleted() {
		return merchantItemDeleted;
	}
	public void setMerchantItemDeleted(Boolean merchantItemDeleted) {
		this.merchantItemDeleted = merchantItemDeleted;
	}
	public String getLastSearchDate() {
		return lastSearchDate;
	}
	public void setLastSearchDate(String lastSearchDate) {
		this.lastSearchDate = lastSearchDate;
	}
	public Integer getLoyaltyPoints() {
		return loyaltyPoints;
	}
	public void setLoyaltyPoints(Integer loyaltyPoints) {
		this.loyaltyPoints = loyaltyPoints;
	}
	public List<ItemReceipt> getItemReceipts() {
		return itemReceipts;
	}
	public void setItemReceipts(List<ItemReceipt> itemReceipts) {
		this.itemReceipts = itemReceipts;
	}
	public List<Integer> getItemLocationLists() {
		return itemLocationLists;
	}
	public void setItemLocationLists(List<Integer> itemLocationLists) {
		this.itemLocationLists = itemLocationLists;
	}
	public List<String> getExtMerchantNumbers() {
		return extMerchantNumbers;
	}
	public void setExtMerchantNumbers(List<String> extMerchantNumbers) {
		this.extMerchantNumbers = extMerchantNumbers;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public Boolean getIsItemAudited() {
		return isItemAudited;
	}
	public void setIsItemAudited(Boolean isItemAudited) {
		this.isItemAudited = isItemAudited;
	}
	public List<Integer> getMerchantCategoryIds() {
		return merchantCategoryIds;
	}
	public void setMerchantCategoryIds(List<Integer> merchantCategoryIds) {
		this.merchantCategoryIds = merchantCategoryIds;
	}
	public Boolean getIsFavoriteItem() {
		return isFavoriteItem;
	}
	public void setIsFavoriteItem(Boolean isFavoriteItem) {
		this.isFavoriteItem = isFavoriteItem;
	}
	public Double getTotalSoldItem() {
		return totalSoldItem;
	}
	public void setTotalSoldItem(Double totalSoldItem) {
		this.totalSoldItem = totalSoldItem;
	}
	public String getCurrentOfferApplied() {
		return currentOfferApplied;
	}
	public void setCurrentOfferApplied(String currentOfferApplied) {
		this.currentOfferApplied = currentOfferApplied;
	}
	public String getDeletedMerchantItemId() {
		return deletedMerchantItemId;
	}
	public void setDeletedMerchantItemId(String deletedMerchantItemId) {
		this.deletedMerchantItemId = deletedMerchantItemId;
	}
	// Returns the raw text of Is_Old_SKU, or null when it was absent, so callers have to interpret
	// the string themselves.
	public String getIsOldSKU() {
		return isOldSKU;
	}
	public void setIsOldSKU(String isOldSKU) {
		this.isOldSKU = isOldSKU;
	}
	public Boolean getIsCustomerFavoriteItem() {
		return isCustomerFavoriteItem;
	}
	public void setIsCustomerFavoriteItem(Boolean isCustomerFavoriteItem) {
		this.isCustomerFavoriteItem = isCustomerFavoriteItem;
	}
	public String getIcon() {
		return icon;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public String getIconFormat() {
		return iconFormat;
	}
	// Like every other setter here, it overwrites the previous value without checks.
	public void setIconFormat(String iconFormat) {
		this.iconFormat = iconFormat;
	}	
}
