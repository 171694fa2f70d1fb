/*
 * Merchant request that names one biller by an optional BillerId. One constructor takes only the
 * id, and the other also assigns the inherited securityData field.
 */
package com.fenmevia.request.merchant;

import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Element;

public class SearchBillerRQ extends MerchantRequestBase {
	
	@Element(name = "BillerId", required = false)
	private Integer billerId;

	public Integer getBillerId() {
		return billerId;
	}

	public void setBillerId(Integer billerId) {
		this.billerId = billerId;
	}
	
	public SearchBillerRQ(Integer billerId) {
		this.key=SEARCH_BILLER_RQ; 
		this.billerId=billerId;		
	}
	
	/**
	 * A null billerId leaves BillerId out of the written request.
	 */
	public SearchBillerRQ(SecurityData securityData, Integer billerId) {
		this.key=SEARCH_BILLER_RQ; 
		this.securityData=securityData;
		this.billerId=billerId;		
	}

}
