/*
 * Builds the EnableRQ merchant request. All three constructors set key to MERCHANT_ENABLE_RQ after
 * super(), and the two taking a Merchant store it in the inherited merchant field.
 */
package com.fenmevia.request.merchant;

import com.fenmevia.vo.Merchant;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Root;

@Root(name = "EnableRQ")
public class EnableMerchantRQ extends MerchantRequestBase {

	public EnableMerchantRQ() {
		super();
		key = MERCHANT_ENABLE_RQ;
	}
	
	public EnableMerchantRQ(SecurityData securityData, Merchant merchant) {
		super();
		key = MERCHANT_ENABLE_RQ;
		this.setSecurityData(securityData);
		this.merchant = merchant;
	}
	
	public EnableMerchantRQ(Merchant merchant) {
		super();
		key = MERCHANT_ENABLE_RQ;
		this.merchant= merchant;
	}
}
