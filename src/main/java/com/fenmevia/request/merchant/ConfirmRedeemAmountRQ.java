/*
 * Merchant request under the root ConfirmRedeemAmountRQ, keyed CONFIRM_REDEEM_AMOUNT_RQ. It
 * carries one optional Point_Redeem element, so while that element is null only the inherited
 * fields are written.
 */
package com.fenmevia.request.merchant;

import com.fenmevia.vo.PointRedeemDetails;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ConfirmRedeemAmountRQ")
public class ConfirmRedeemAmountRQ extends MerchantRequestBase {

	@Element(name = "Point_Redeem", required = false)
	private PointRedeemDetails pointRedeemDetails;
	
	public ConfirmRedeemAmountRQ() {
		key = CONFIRM_REDEEM_AMOUNT_RQ;
	}

	/**
	 * @return the pointRedeemDetails
	 */
	public PointRedeemDetails getPointRedeemDetails() {
		return pointRedeemDetails;
	}

	/**
	 * @param pointRedeemDetails the pointRedeemDetails to set
	 */
	public void setPointRedeemDetails(PointRedeemDetails pointRedeemDetails) {
		this.pointRedeemDetails = pointRedeemDetails;
	}
	
}
