/*
 * Maps the reply to a redeemable amount query: root RedeemableAmountRS with the status and any
 * number of inline Point_Redeem entries. The confirm and reversal replies, by contrast, carry a
 * single Point_Redeem.
 */
package com.fenmevia.response.merchant;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.PointRedeemDetails;
import com.fenmevia.vo.Status;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * <pre>
 * Response corresponding to RedeemableAmount API.
 *
 */
@Root(name = "RedeemableAmountRS")
@Order(elements = { "Status_Data", "Point_Redeem" })
public class RedeemableAmountRS extends ResponseBase {

	@ElementList(entry = "Point_Redeem", inline = true, name = "Point_Redeem", required = false, type = PointRedeemDetails.class)
	private List<PointRedeemDetails> pointRedeemDetailsList;

	public RedeemableAmountRS(){

	}
	/**
	 * Constructor with status
	 *
	 * @param status Status (Error_Code, etc)
	 */
	public RedeemableAmountRS(Status status) {
		this.status = status;
	}

	// Returns the stored list unchanged. It is null when nothing was set or read, so callers check
	// for null before iterating.
	public List<PointRedeemDetails> getPointRedeemDetailsList() {
		return pointRedeemDetailsList;
	}

	public void setPointRedeemDetailsList(List<PointRedeemDetails> pointRedeemDetailsList) {
		this.pointRedeemDetailsList = pointRedeemDetailsList;
	}
}
