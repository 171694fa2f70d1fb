/*
 * Pre-authorization request reusing the transaction payload; only its key differs.
 */
package com.fenmevia.request.transaction;

import org.simpleframework.xml.Root;

@Root(name="PreAuthRQ")
public class PreAuthRQ extends TransactionRequestBase {
	
	public PreAuthRQ() {
		super();
		key=113;
	}
	

}
