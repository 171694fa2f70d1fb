/*
 * Reply to a voucher confirmation. It holds the inherited status and an optional point count,
 * written after Status_Data.
 */
package com.fenmevia.response.merchant;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.Status;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "Status_Data", "Voucher_Points" })
@Root(name = "VoucherConfirmRS")
public class VoucherConfirmRS extends ResponseBase {

	public VoucherConfirmRS() {}

	// A boxed Integer lets null mean "no value". With required set to false, a null count is left
	// out of the XML, and a missing Voucher_Points element reads back as null.
	@Element(name = "Voucher_Points", required = false)
	private Integer voucherPoints;

	public VoucherConfirmRS(Status status) {
		this.status = status;
	}

	public Integer getVoucherPoints() {
		return voucherPoints;
	}

	public void setVoucherPoints(Integer voucherPoints) {
		this.voucherPoints = voucherPoints;
	}

}
