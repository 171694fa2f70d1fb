/*
 * Names one redemption voucher to delete, written as Security_Data then a mandatory Voucher_Code.
 * The constructor stamps the inherited key, and the security data overrides forward to the
 * inherited field.
 */
package com.fenmevia.request.customer;

import com.fenmevia.request.RequestBase;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DeleteRedemptionVoucherRQ")
@Order(elements = { "Security_Data", "Voucher_Code"})
public class DeleteRedemptionVoucherRQ extends RequestBase {
	
	private static final long serialVersionUID = 1L;
	
	// Required even though it starts as null: a document lacking Voucher_Code fails to
	// deserialize.
	@Element(name = "Voucher_Code", required = true)
	private String voucherCode = null;
	
	public DeleteRedemptionVoucherRQ() {
		super();
		this.key = CUSTOMER_DELETE_REDEMPTION_VOUCHER_RQ;
	}
	@Override
	public SecurityData getSecurityData() {
		return securityData;
	}

	@Override
	public void setSecurityData(final SecurityData securityData) {
		this.securityData = securityData;
	}

	public String getVoucherCode() {
		return voucherCode;
	}

	public void setVoucherCode(final String voucherCode) {
		this.voucherCode = voucherCode;
	}

}
