package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * Fields carry no Simple annotations, so neither merchantId nor rank is mapped to XML elements.
 */
@Root(name = "sellerRecommendation_type")
public class SellerRecommendationType implements Serializable {
	private String merchantId;
	private Integer rank;

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public Integer getRank() {
		return rank;
	}

	public void setRank(Integer rank) {
		this.rank = rank;
	}

}
