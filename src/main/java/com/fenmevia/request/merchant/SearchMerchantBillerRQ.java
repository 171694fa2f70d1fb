/*
 * Merchant request for the billers of one merchant, filtered by an optional category id, an
 * optional category name and an optional list of biller ids. The no-argument constructor sets the
 * key, and the setters fill in the rest.
 */
package com.fenmevia.request.merchant;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;

/**
 * Security data is written first, then merchant_id, Category_id, Category_name and finally the
 * Biller_id entries.
 */
@Order(elements = {"Security_Data", "merchant_id", "Category_id", "Category_name", "Biller_id" })
public class SearchMerchantBillerRQ extends MerchantRequestBase{


	private static final long serialVersionUID = 1L;
	
	// Because required=true, merchantId must be set before the request is written.
	@Element(name = "merchant_id", required = true)
	private Integer merchantId;

	@Element(name = "Category_id", required = false)
	private Integer categoryId;

	@Element(name = "Category_name", required = false)
	private String categoryName;

	// The list is inline, so there is no wrapper element: a list holding 3 and 7 is written as two
	// sibling Biller_id elements, and a null list writes none.
	@ElementList(entry="Biller_id", inline = true, name="Biller_id", required=false, type=Integer.class)          
	private List<Integer> billerId;
	


	public SearchMerchantBillerRQ() {

		key = SEARCH_MERCHANT_BILLER_RQ;
		
	}

	public Integer getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Integer merchantId) {
		this.merchantId = merchantId;
	}

	public Integer getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(Integer categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	
	public List<Integer> getBillerId() {
		return billerId;
	}

	public void setBillerId(List<Integer> billerId) {
		this.billerId = billerId;
	}
	
	
}
