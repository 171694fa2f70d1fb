/*
 * Redemption voucher creation reply mapped to root CreateRedemptionVoucherRS. It extends
 * ResponseBase directly, so it carries no customer or offer data, only Status_Data.
 */
package com.fenmevia.response.customer;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.Status;

import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements="Status_Data")
@Root(name = "CreateRedemptionVoucherRS")
public class CreateRedemptionVoucherRS extends ResponseBase{

	private static final long serialVersionUID = 1L;

	public CreateRedemptionVoucherRS() {
	}
	
	public CreateRedemptionVoucherRS(Status status) {
		this.status = status;
	}
	
}
