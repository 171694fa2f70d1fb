/*
 * Customer-scoped offer search serialized as SearchByCustomerRQ. It adds a customer code, an item
 * category id and optional paging data to the base offer fields, and both constructors set the
 * search-by-customer key.
 */
package com.fenmevia.request.offer;

import com.fenmevia.vo.Location;
import com.fenmevia.vo.Offer;
import com.fenmevia.vo.PaginationType;
import com.fenmevia.vo.SecurityData;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 
 * Offer Request for Offer Management Module
 * 
 */
@Root(name = "SearchByCustomerRQ")
public final class SearchByCustomerRQ extends OfferRequestBase {

	private static final long serialVersionUID = -8187648357690137699L;

	/**
	 * This is a primitive int, so it is always written and is 0 until it is set. The element is
	 * required by default, so reading XML without Customer_Code fails.
	 */
	@Element(name = "Customer_Code")
	private int customerCode;

	@Element(name = "Paging_Data", required = false)
	private PaginationType pagingData;

	/**
	 * Follows the same rules as customerCode: it is required when reading and is written as 0 if
	 * it is never set.
	 */
	@Element(name = "Item_Category_Id")
	private int itemCategoryId;

	public int getItemCategoryId() {
		return itemCategoryId;
	}

	public void setItemCategoryId(int itemCategoryId) {
		this.itemCategoryId = itemCategoryId;
	}

	public SearchByCustomerRQ() {
		key = OFFER_SEARCH_BY_CUST_RQ;
	}

	public SearchByCustomerRQ(SecurityData sd, List<Location> loactionIdList,
			Offer o) {
		super(sd, loactionIdList, o);
		this.key = OFFER_SEARCH_BY_CUST_RQ;
	}

	public int getCustomerCode() {
		return customerCode;
	}

	public void setCustomerCode(int customerCode) {
		this.customerCode = customerCode;
	}

	public PaginationType getPagingData() {
		return pagingData;
	}

	public void setPagingData(PaginationType pagingData) {
		this.pagingData = pagingData;
	}

}
