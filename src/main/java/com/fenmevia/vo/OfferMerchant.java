/*
 * Groups a merchant's id and name with its images as a Simple XML element named
 * Offer_Merchant_Image, plus an Is_My_Merchant value. All elements are optional.
 */
package com.fenmevia.vo;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * @description Holds Offer Merchant Images
 */

@Order(elements = { "Merchant_Id", "Merchant_Name", "Image" })
@Root(name = "Offer_Merchant_Image")
public class OfferMerchant extends VOBase {

	private static final long serialVersionUID = -4714675415851500140L;

	@Element(name = "Merchant_Id", required = false)
	private Integer merchantId;

	@Element(name = "Merchant_Name", required = false)
	private String merchantName;

	// Inline list: each Image is written as its own Image element directly under the parent, with
	// no wrapper. The getter returns null when no list was read or set.
	@ElementList(name = "Image", type = Image.class, required = false, entry = "Image", inline = true)
	private List<Image> merchantImages;

	// Is_My_Merchant is not named in the @Order list, unlike the three elements above it.
	@Element(name = "Is_My_Merchant", required = false)
	private String isMyMerchant;

	public Integer getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Integer merchantId) {
		this.merchantId = merchantId;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public List<Image> getMerchantImages() {
		return merchantImages;
	}

	public void setMerchantImages(List<Image> merchantImages) {
		this.merchantImages = merchantImages;
	}

	public String getIsMyMerchant() {
		return isMyMerchant;
	}

	public void setIsMyMerchant(String isMyMerchant) {
		this.isMyMerchant = isMyMerchant;
	}

}
