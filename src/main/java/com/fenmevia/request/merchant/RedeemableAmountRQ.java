/*
 * Request with no fields of its own; the constructor only sets the inherited key.
 */
package com.fenmevia.request.merchant;

import org.simpleframework.xml.Root;

@Root(name = "RedeemableAmountRQ")
public class RedeemableAmountRQ extends MerchantRequestBase{


	public RedeemableAmountRQ() {
		super();
		key = REDEEMABLE_AMOUNT_RQ;
		
	}

	

	
	
}
