/*
 * Simple XML response returning a status and zero or more redemption voucher types. It is built on
 * the general response base rather than the customer one, and the status is written first, then
 * the voucher entries.
 */
package com.fenmevia.response.customer;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.RedemptionVoucherType;
import com.fenmevia.vo.Status;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="ValidateRedeemptionVoucherRS")
@Order(elements= {"Status_Data", "Redemption_Voucher_Type_List"})
public class ValidateRedeemptionVoucherRS extends ResponseBase{

	private static final long serialVersionUID = 1L;

    // Inline list: each voucher type becomes its own sibling element named
    // Redemption_Voucher_Type_List, with no wrapping element around them. A null list writes no
    // entries.
    @ElementList(entry="Redemption_Voucher_Type_List", inline=true, required=false, name="Redemption_Voucher_Type_List", type=RedemptionVoucherType.class)
	private List<RedemptionVoucherType> redemptionVouchersTypeList;

    public void setRedemptionVouchersTypeList(List<RedemptionVoucherType> redemptionVouchersTypeList) {
		this.redemptionVouchersTypeList = redemptionVouchersTypeList;
	}

	public List<RedemptionVoucherType> getRedemptionVouchersTypeList() {
		return redemptionVouchersTypeList;
	}

	public ValidateRedeemptionVoucherRS() {
		super();
	}

	public ValidateRedeemptionVoucherRS(Status status) {
		super();
		this.status = status;
	}

}
