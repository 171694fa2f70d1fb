/*
 * Pairs a merchant id with a logo image for Simple XML binding under an Image_Details element.
 */
package com.fenmevia.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The Order writes merchant_id before Image even though the fields are declared the other way
 * round.
 */
@org.simpleframework.xml.Order(elements = { "merchant_id", "Image" })
@Root(name = "Image_Details")
public class MerchantImageDetails implements Serializable {

	@Element(name = "Image", required = false)
	private Image logoImage;

	@Element(name = "merchant_id", required = false)
	private String merchantId;

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public Image getLogoImage() {
		return logoImage;
	}

	public void setLogoImage(
			Image image) {
		this.logoImage = image;
	}
	
}
