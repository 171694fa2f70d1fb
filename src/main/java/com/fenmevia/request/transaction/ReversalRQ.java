/*
 * Reversal request written under the VoidRQ root, reusing the transaction payload.
 */
package com.fenmevia.request.transaction;

import org.simpleframework.xml.Root;

@Root(name="VoidRQ")
public class ReversalRQ extends TransactionRequestBase {
	
	public ReversalRQ() {
		super();
		key=TRANSACTION_VOID_RQ;
	}
	

}
