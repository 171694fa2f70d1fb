/*
 * Maps the reply to a redeem confirmation: root ConfirmRedeemAmountRS with the status and an
 * optional single Point_Redeem element. Callers either pass the status to the constructor or set
 * it afterwards.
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
 * Response corresponding to ConfirmRedeemAmount API.
 *
 */
@Root(name = "ConfirmRedeemAmountRS")
@Order(elements = { "Status_Data", "Point_Redeem" })
public class ConfirmRedeemAmountRS extends ResponseBase {

	@Element(name = "Point_Redeem", required = false)
	private PointRedeemDetails pointRedeemDetails;


	// Leaves both the status and the redemption details null until they are set.
	public ConfirmRedeemAmountRS(){

	}
	/**
	 * Constructor with status
	 *
	 * @param status Status (Error_Code, etc)
	 */
	public ConfirmRedeemAmountRS(Status status) {
		// Sets only the status, so Point_Redeem stays null and is omitted from the output unless
		// it is set later.
		this.status = status;
	}
	public PointRedeemDetails getPointRedeemDetails() {
		return pointRedeemDetails;
	}

	public void setPointRedeemDetails(PointRedeemDetails pointRedeemDetails) {
		this.pointRedeemDetails = pointRedeemDetails;
	}

}
