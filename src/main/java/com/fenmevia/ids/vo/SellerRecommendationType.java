package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Fields carry Simple annotations, so merchantId and rank are mapped to XML elements.
 */
@Root(name = "sellerRecommendation_type")
public class SellerRecommendationType implements Serializable {
	@Element(required = false)
	private String merchantId;
	@Element(required = false)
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
