/*
 * Merchant request that asks for service configuration by an optional Service_Code, which is
 * written after Security_Data as the Order annotation fixes.
 */
package com.fenmevia.request.merchant;

import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements={"Security_Data", "Service_Code"})
@Root(name = "SearchServiceConfigRQ")
public class SearchServiceConfigRQ extends MerchantRequestBase {

	@Element(name = "Service_Code", required = false)
	private String serviceCode;

	public SearchServiceConfigRQ() {
		super();
		key = SEARCH_SERVICE_CONFIG_VAL_RQ;
	}

	// This constructor is private, so only code inside this class can set security data and
	// service code in one call; outside callers use the no-argument constructor and the setters.
	private SearchServiceConfigRQ(SecurityData securityData,
			String serviceCode) {
		super();
		key = SEARCH_SERVICE_CONFIG_VAL_RQ;
		this.securityData=securityData;
		this.serviceCode = serviceCode;
	}

	public String getServiceCode() {
		return serviceCode;
	}

	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}
}
