/*
 * Merchant request with optional company_id and merchant_id elements and its own Security_Data
 * field; the constructor sets only the key.
 */
package com.fenmevia.request.merchant;

import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Element;

public class SearchMerchantBillerCategoryRQ extends MerchantRequestBase {

	private static final long serialVersionUID = 1L;
	
	@Element(name = "company_id", required = false)
	private Integer companyId;

	@Element(name = "merchant_id", required = false)
	private Integer merchantId;
	
	/**
	 * This private field hides the inherited securityData, and the overridden accessors below read
	 * and write it, so a value passed to setSecurityData is held here rather than in the
	 * superclass field.
	 */
	@Element(name = "Security_Data", required = false)
	private SecurityData securityData;

	public SearchMerchantBillerCategoryRQ() {

		key = SEARCH_MERCHANT_BILLER_CATEGORY_RQ;
		
	}
	
	@Override
	public SecurityData getSecurityData() {
		return securityData;
	}

	@Override
	public void setSecurityData(SecurityData securityData) {
		this.securityData = securityData;
	}
	
	public Integer getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Integer merchantId) {
		this.merchantId = merchantId;
	}
	
	public Integer getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}
	
}
