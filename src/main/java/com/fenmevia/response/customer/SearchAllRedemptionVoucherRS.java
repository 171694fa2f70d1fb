/*
 * Reply listing redemption voucher types, mapped to root SearchAllRedemptionVoucherRS. It extends
 * ResponseBase directly, and @Order writes Status_Data before the type entries. With no types the
 * list is not written, and reading such a reply leaves the field null.
 */
package com.fenmevia.response.customer;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.RedemptionVoucherType;
import com.fenmevia.vo.Status;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements={"Status_Data","Redemption_Voucher_Type_List"})
@Root(name = "SearchAllRedemptionVoucherRS")
public class SearchAllRedemptionVoucherRS extends ResponseBase {

	private static final long serialVersionUID = 1L;
	// The list is inline, so each RedemptionVoucherType is a bare Redemption_Voucher_Type_List
	// element; the name labels one entry, not a wrapper element.
	@ElementList(entry = "Redemption_Voucher_Type_List", inline = true, name = "Redemption_Voucher_Type_List", required = false, type = RedemptionVoucherType.class)
	private List<RedemptionVoucherType> redemptionVouchersTypeList;
	
	public SearchAllRedemptionVoucherRS() {
	}

    // Stores the given status in the field inherited from ResponseBase.
    public SearchAllRedemptionVoucherRS(Status status) {
		this.status = status;
	}

	public void setRedemptionVouchersTypeList(
			List<RedemptionVoucherType> redemptionVouchersTypeList) {
		this.redemptionVouchersTypeList = redemptionVouchersTypeList;
	}

	public List<RedemptionVoucherType> getRedemptionVouchersTypeList() {
		return redemptionVouchersTypeList;
	}

}
