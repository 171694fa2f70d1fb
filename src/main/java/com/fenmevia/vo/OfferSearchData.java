/*
 * Carries the filters for an offer search (customer code, item category, merchant id and a
 * search-type string) as the Offer_SearchData element. All four elements are optional, so any
 * combination of them may be null, and the class adds no logic beyond its accessors.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Sets the output order. MerchantId and OfferSearchType are camel-case tags, unlike the underscore
 * style of the first two. Renaming any tag changes which XML elements are read and written.
 */
@Order(elements={"Customer_Code", "Item_Category_Id", "MerchantId", "OfferSearchType"})
@Root(name="Offer_SearchData")
public class OfferSearchData extends VOBase{

	private static final long serialVersionUID = -4714675415851500140L;

	@Element(name="Customer_Code", required=false)
	private Integer customerCode;
	
	@Element(name="Item_Category_Id", required=false)
	private Integer itemCategoryId;
	
	@Element(name="MerchantId", required=false)
	private Integer merchantId;
	
	// Free-form string; nothing in this class limits its values.
	@Element(name="OfferSearchType", required=false)
	private String offerSearchType;
	
	public Integer getCustomerCode() {
		return customerCode;
	}

	public void setCustomerCode(Integer customerCode) {
		this.customerCode = customerCode;
	}

	public Integer getItemCategoryId() {
		return itemCategoryId;
	}

	public void setItemCategoryId(Integer itemCategoryId) {
		this.itemCategoryId = itemCategoryId;
	}

	public Integer getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Integer merchantId) {
		this.merchantId = merchantId;
	}

	public String getOfferSearchType() {
		return offerSearchType;
	}

	public void setOfferSearchType(String offerSearchType) {
		this.offerSearchType = offerSearchType;
	}
}
