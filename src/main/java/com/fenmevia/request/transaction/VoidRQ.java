/*
 * Void transaction request; its constructor only sets the inherited void key.
 */
package com.fenmevia.request.transaction;

import org.simpleframework.xml.Root;

@Root(name="VoidRQ")
public class VoidRQ extends TransactionRequestBase
{
	public VoidRQ()
	{
		key=TRANSACTION_VOID_RQ;
	}
}
