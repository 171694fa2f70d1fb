/*
 * Lists all redemption vouchers. It carries no payload beyond security data, so the document holds
 * only Security_Data. The constructor stamps the inherited key.
 */
package com.fenmevia.request.customer;

import com.fenmevia.request.RequestBase;
import com.fenmevia.vo.SecurityData;

import javax.xml.bind.annotation.XmlElement;

import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "SearchAllRedemptionVoucherRQ")
@Order(elements = { "Security_Data"})
public class SearchAllRedemptionVoucherRQ extends RequestBase {
	
	private static final long serialVersionUID = 1L;
	
	public SearchAllRedemptionVoucherRQ() {
		super();
		this.key = CUSTOMER_SEARCH_REDEMPTION_VOUCHER_RQ;
	}
	
	// The JAXB annotation matters only to JAXB; Simple XML ignores it.
	@Override
	@XmlElement(name = "Security_Data")
	public SecurityData getSecurityData() {
		return securityData;
	}

	@Override
	public void setSecurityData(final SecurityData securityData) {
		this.securityData = securityData;
	}

}
