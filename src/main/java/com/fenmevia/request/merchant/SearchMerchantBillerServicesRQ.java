/*
 * Merchant request with optional Biller_id, Biller_name and Merchant_id elements. The constructor
 * sets only the key, so callers fill each value through its setter.
 */
package com.fenmevia.request.merchant;

import org.simpleframework.xml.Element;

public class SearchMerchantBillerServicesRQ extends MerchantRequestBase {
	
	@Element(name = "Biller_id", required = false)
	private Integer BillerId;

	@Element(name = "Biller_name", required = false)
	private String biller_name;

	@Element(name = "Merchant_id", required = false)
	private Integer merchantId;

	public SearchMerchantBillerServicesRQ() {

		key = SEARCH_MERCHANT_BILLER_SERVICES_RQ;
		
	}

	public Integer getBillerId() {
		return BillerId;
	}

	public void setBillerId(Integer billerId) {
		BillerId = billerId;
	}

	/**
	 * Reads biller_name, the field written as Biller_name; setBilleName is its matching setter.
	 */
	public String getBilleName() {
		return biller_name;
	}

	public void setBilleName(String biller_name) {
		this.biller_name = biller_name;
	}

	public Integer getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Integer merchantId) {
		this.merchantId = merchantId;
	}
	
}
