/*
 * Merchant delete request under the root DeleteRQ, keyed MERCHANT_DELETE_RQ. Each of its
 * constructors is private, so code outside the class can build it only through reflection.
 */
package com.fenmevia.request.merchant;

import com.fenmevia.vo.Merchant;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Root;

@Root(name = "DeleteRQ")
public class DeleteMerchantRQ extends MerchantRequestBase {

	private DeleteMerchantRQ() {
		key = MERCHANT_DELETE_RQ;
	}

	/**
	 * @param securityData
	 * @param merchant
	 */
	private DeleteMerchantRQ(SecurityData securityData, Merchant merchant) {
		key = MERCHANT_DELETE_RQ;
		this.merchant = merchant;
	}

	/**
	 * @param merchant
	 */
	private DeleteMerchantRQ(Merchant merchant) {
		key = MERCHANT_DELETE_RQ;
		this.merchant = merchant;
	}
	
}
