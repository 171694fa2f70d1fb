/*
 * Builds the DisableRQ merchant request. Each constructor sets key to MERCHANT_DISABLE_RQ after
 * super(); two also store the given merchant, and one also sets security data.
 */
package com.fenmevia.request.merchant;

import com.fenmevia.vo.Merchant;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Root;

@Root(name = "DisableRQ")
public class DisableMerchantRQ extends MerchantRequestBase {

	public DisableMerchantRQ() {
		super();
		key = MERCHANT_DISABLE_RQ;
	}
	
	public DisableMerchantRQ(SecurityData securityData, Merchant merchant) {
		super();
		key = MERCHANT_DISABLE_RQ;
		this.setSecurityData(securityData);
		this.merchant = merchant;
	}
	
	public DisableMerchantRQ(Merchant merchant) {
		super();
		key = MERCHANT_DISABLE_RQ;
		this.merchant = merchant;
	}
}
