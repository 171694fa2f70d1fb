/*
 * Carries one CustomerPointsEarnedReason payload, alongside the inherited optional customer, in a
 * CustomerPointsEarnedReasonRQ document. All three constructors set the same key; one also sets
 * security data, and neither convenience constructor touches the customer.
 */
package com.fenmevia.request.customer;

import com.fenmevia.vo.CustomerPointsEarnedReason;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "CustomerPointsEarnedReasonRQ")
public class CustomerPointsEarnedReasonRQ extends CustomerRequestBase {

	/**
	 * Public with no accessors, so callers read and assign it directly; it is optional and may be
	 * null.
	 */
	@Element(name = "CustomerPointsEarnedReason", required = false)
	public CustomerPointsEarnedReason customerPointsEarnedReason;

	public CustomerPointsEarnedReasonRQ() {
		super();
		this.key = CUSTOMER_POINTS_REASON_RQ;
	}

	public CustomerPointsEarnedReasonRQ(final SecurityData securityData, final CustomerPointsEarnedReason customerPointsEarnedReason) {
		super();
		this.key = CUSTOMER_POINTS_REASON_RQ;
		super.setSecurityData(securityData);
		this.customerPointsEarnedReason = customerPointsEarnedReason;
	}
	
	public CustomerPointsEarnedReasonRQ(final CustomerPointsEarnedReason customerPointsEarnedReason) {
		super();
		this.key = CUSTOMER_POINTS_REASON_RQ;
		this.customerPointsEarnedReason = customerPointsEarnedReason;
	}
}
