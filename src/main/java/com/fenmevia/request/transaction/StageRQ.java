/*
 * Stage request reusing the transaction payload; only the key is set.
 */
package com.fenmevia.request.transaction;

import org.simpleframework.xml.Root;

@Root(name="StageRQ")
public class StageRQ extends TransactionRequestBase {
	
	public StageRQ() {
		super();
		key=TRANSACTION_STAGE_RQ;
	}
	

}
