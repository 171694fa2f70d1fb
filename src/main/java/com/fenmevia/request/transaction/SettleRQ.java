/*
 * Settlement request reusing the transaction payload; only the key is set.
 */
package com.fenmevia.request.transaction;

import org.simpleframework.xml.Root;

@Root(name="SettleRQ")
public class SettleRQ extends TransactionRequestBase {
	
	public SettleRQ() {
		super();
		key=TRANSACTION_SETTLE_RQ;
	}
	

}
