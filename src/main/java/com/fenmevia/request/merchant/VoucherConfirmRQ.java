/*
 * Voucher confirmation request mapped by Simple XML to a VoucherConfirmRQ root element. It carries
 * security data through the inherited setter and an optional voucher definition, and both
 * constructors set the inherited key to the voucher confirmation constant.
 */
package com.fenmevia.request.merchant;

import com.fenmevia.vo.SecurityData;
import com.fenmevia.vo.VoucherDefinition;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "VoucherConfirmRQ")
public class VoucherConfirmRQ extends MerchantRequestBase{
	
	/**
	 * Optional, so XML without this element still deserializes.
	 */
	@Element(name = "Voucher_Definition", required = false)
	private VoucherDefinition voucherDefinition;

	public VoucherConfirmRQ() {
		key = VOUCHER_CONFIRM_RQ;
	}
	public VoucherConfirmRQ(SecurityData securityData,VoucherDefinition voucherDefinition) {
		key = VOUCHER_CONFIRM_RQ;
		this.setSecurityData(securityData);
		this.voucherDefinition =voucherDefinition;
	}
	
	public VoucherDefinition getVoucherDefinition() {
		return voucherDefinition;
	}

	public void setVoucherDefinition(VoucherDefinition voucherDefinition) {
		this.voucherDefinition = voucherDefinition;
	}

}
