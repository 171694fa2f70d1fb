/*
 * Merchant request that carries optional Point_Redeem details alongside the inherited
 * Merchant_Data. The no-argument constructor sets the key, and callers fill in the details through
 * the setter.
 */
package com.fenmevia.request.merchant;

import com.fenmevia.vo.PointRedeemDetails;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ReversalRedeemAmountRQ")
public class ReversalRedeemAmountRQ extends MerchantRequestBase {

	@Element(name = "Point_Redeem", required = false)	
	private PointRedeemDetails pointRedeemDetails;
	
	public ReversalRedeemAmountRQ() {
		super();
		key = REVERSAL_REDEEM_AMOUNT_RQ;
	}

	public PointRedeemDetails getPointRedeemDetails() {
		return pointRedeemDetails;
	}

	public void setPointRedeemDetails(PointRedeemDetails pointRedeemDetails) {
		this.pointRedeemDetails = pointRedeemDetails;
	}
	
	
}
