/*
 * Redemption voucher deletion reply mapped to root DeleteRedemptionVoucherRS. It extends
 * ResponseBase directly and carries only Status_Data.
 */
package com.fenmevia.response.customer;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.Status;

import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements="Status_Data")
@Root(name = "DeleteRedemptionVoucherRS")
public class DeleteRedemptionVoucherRS extends ResponseBase{

	private static final long serialVersionUID = 1L;

	public DeleteRedemptionVoucherRS() {
	}
	
	public DeleteRedemptionVoucherRS(Status status) {
		this.status = status;
	}
	
}
