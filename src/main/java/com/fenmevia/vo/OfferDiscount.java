/*
 * Reports one applied offer as a Simple XML element named Offer_discount, holding the offer code
 * and discount amount plus an optional item quantity, program code and points earned.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "Offer_Code", "Offer_Discount", "Item_Quantity", "Program_Code", "Points_Earned" })
@Root(name = "Offer_discount")
public class OfferDiscount extends VOBase {

	private static final long serialVersionUID = -6779449012963466776L;

	// There is no required attribute, so Simple XML treats this element as required by default;
	// the same holds for Offer_Discount below.
	@Element(name = "Offer_Code")
	private String offerCode;

	// The field discountAmount maps to the element Offer_Discount.
	@Element(name = "Offer_Discount")
	private Double discountAmount;

	@Element(name = "Item_Quantity", required = false)
	private Double itemQuantity;

	@Element(name = "Program_Code", required = false)
	private String programCode;

	// A boxed Integer, so an absent value stays null and the element is left out.
	@Element(name = "Points_Earned", required = false)
	private Integer pointsEarned;

	public String getOfferCode() {
		return offerCode;
	}

	public void setDiscountAmount(Double discountAmount) {
		this.discountAmount = discountAmount;
	}

	public void setOfferCode(String offerCode) {
		this.offerCode = offerCode;
	}

	public Double getDiscountAmount() {
		return discountAmount;
	}

	public Double getItemQuantity() {
		return itemQuantity;
	}

	public void setItemQuantity(Double itemQuantity) {
		this.itemQuantity = itemQuantity;
	}

	public String getProgramCode() {
		return programCode;
	}

	public void setProgramCode(String programCode) {
		this.programCode = programCode;
	}

	public Integer getPointsEarned() {
		return pointsEarned;
	}

	public void setPointsEarned(Integer pointsEarned) {
		this.pointsEarned = pointsEarned;
	}

}
