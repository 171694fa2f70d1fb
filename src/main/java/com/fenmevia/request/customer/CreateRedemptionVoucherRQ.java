/*
 * Describes a redemption voucher to create, as a Simple XML document ordered Security_Data,
 * Voucher_Code, Points, Amount. All three payload elements are optional strings, so points and
 * amount travel as text and no numeric check happens here. The constructor stamps the inherited
 * key, and the security data overrides forward to the inherited field.
 */
package com.fenmevia.request.customer;

import com.fenmevia.request.RequestBase;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "CreateRedemptionVoucherRQ")
@Order(elements = { "Security_Data", "Voucher_Code", "Points", "Amount"})
public class CreateRedemptionVoucherRQ extends RequestBase {
	
	private static final long serialVersionUID = 1L;
	
	@Element(name = "Voucher_Code", required = false)
	private String voucherCode = null;
	
	// Unlike AddConsumePointRQ, points is a String here, so a value such as "10" passes through
	// unvalidated and getPoints may return null.
	@Element(name = "Points", required = false)
	private String points = null;
	
	@Element(name = "Amount", required = false)
	private String amount = null;
	
	public CreateRedemptionVoucherRQ() {
		super();
		this.key = CUSTOMER_CREATE_REDEMPTION_VOUCHER_RQ;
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

	public String getPoints() {
		return points;
	}

	public void setPoints(final String points) {
		this.points = points;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(final String amount) {
		this.amount = amount;
	}

}
