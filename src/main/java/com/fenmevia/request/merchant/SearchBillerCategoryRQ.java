/*
 * Merchant request that names one biller category by an optional BillerCategoryId. Both
 * constructors set the key, and the second also stores security data directly in the inherited
 * field.
 */
package com.fenmevia.request.merchant;

import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Element;

public class SearchBillerCategoryRQ extends MerchantRequestBase {

	@Element(name = "BillerCategoryId", required = false)
	private Integer billerCategoryId;

	public Integer getBillerCategoryId() {
		return billerCategoryId;
	}

	public void setBillerCategoryId(Integer billerCategoryId) {
		this.billerCategoryId = billerCategoryId;
	}
	
	/**
	 * There is no explicit super() here, but Java still runs the superclass no-argument
	 * constructor before key is assigned.
	 */
	public SearchBillerCategoryRQ(Integer billerCategoryId)
	{
		this.key=SEARCH_BILLER_CATEGORY_RQ; 
		this.billerCategoryId=billerCategoryId;
	}
	
	public SearchBillerCategoryRQ(SecurityData securityData, Integer billerCategoryId)
	{
		this.key=SEARCH_BILLER_CATEGORY_RQ; 
		this.securityData= securityData;
		this.billerCategoryId=billerCategoryId;
	}
}
