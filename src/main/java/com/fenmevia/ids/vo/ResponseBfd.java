/*
 * Pairs a TransactionInfo with a BfdRes, written in that order. Both elements are required, so
 * reading XML that lacks either one fails.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "TransactionInfo", "BfdRes" })
@Root(name = "")
public class ResponseBfd implements Serializable {

	@Element(name = "TransactionInfo", required = true)
	private TransactionInfo transactionInfo;
	// The Order annotation, not the field order, fixes that TransactionInfo is written before
	// BfdRes.
	@Element(name = "BfdRes", required = true)
	private BfdRes bfdRes;
	

	public TransactionInfo getTransactionInfo() {
		return transactionInfo;
	}

	public void setTransactionInfo(TransactionInfo transactionInfo) {
		this.transactionInfo = transactionInfo;
	}
	
	public BfdRes getBfdRes() {
		return bfdRes;
	}

	public void setBfdRes(BfdRes bfdRes) {
		this.bfdRes = bfdRes;
	}

}
