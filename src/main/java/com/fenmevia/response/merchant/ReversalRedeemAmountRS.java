/*
 * Maps the reply to a redeem reversal: root ReversalRedeemAmountRS with the status and an optional
 * single Point_Redeem element holding the reversed details.
 */
package com.fenmevia.response.merchant;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.PointRedeemDetails;
import com.fenmevia.vo.Status;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * <pre>
 * Response corresponding to ReversalRedeemAmount API.
 *
 */
@Root(name = "ReversalRedeemAmountRS")
@Order(elements = { "Status_Data", "Point_Redeem" })
public class ReversalRedeemAmountRS extends ResponseBase {


	@Element(name = "Point_Redeem", required = false)
	private PointRedeemDetails pointRedeemDetails;

	public ReversalRedeemAmountRS(){

	}
	/**
	 * Constructor with status
	 *
	 * @param status Status (Error_Code, etc)
	 */
	public ReversalRedeemAmountRS(Status status) {
		// Sets only the status, leaving the details null so the Point_Redeem element is left out
		// of the output.
		this.status = status;
	}
	public PointRedeemDetails getPointRedeemDetails() {
		return pointRedeemDetails;
	}

	public void setPointRedeemDetails(PointRedeemDetails pointRedeemDetails) {
		this.pointRedeemDetails = pointRedeemDetails;
	}
}
