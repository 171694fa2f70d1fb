/*
 * Holds a coupon's text, image and option for Simple XML, written in that order under a Coupon
 * root.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="Coupon")
@Order(elements={"Coupon_Text", "Coupon_Image", "Coupon_Option"})
public class Coupon extends VOBase{

	private static final long serialVersionUID = 8830686341223282417L;
	
	// None of the three elements sets required, so Simple XML treats each as mandatory and reading
	// fails if one is missing.
	@Element(name="Coupon_Text")
	private String couponText;
	
	@Element(name="Coupon_Image")
	private String couponImage;
	
	@Element(name="Coupon_Option")
	private CouponOption couponOption;

	public Coupon() {
		super();
	}

	public Coupon(String couponText, String couponImage, CouponOption couponOption) {
		super();
		this.couponText = couponText;
		this.couponImage = couponImage;
		this.couponOption = couponOption;
	}

	public String getCouponText() {
		return couponText;
	}

	public void setCouponText(String couponText) {
		this.couponText = couponText;
	}

	public String getCouponImage() {
		return couponImage;
	}

	public void setCouponImage(String couponImage) {
		this.couponImage = couponImage;
	}

	public CouponOption getCouponOption() {
		return couponOption;
	}

	public void setCouponOption(CouponOption couponOption) {
		this.couponOption = couponOption;
	}

	@Override
	public String toString() {
		// Null fields print as the word null, and the option appears through its own toString.
		return "couponText:"+couponText+" couponImage:"+couponImage+" couponOption:"+couponOption ;
	}

}
