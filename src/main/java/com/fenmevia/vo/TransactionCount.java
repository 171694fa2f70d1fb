package com.fenmevia.vo;

import org.simpleframework.xml.Element;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "Transaction")
public class TransactionCount implements Serializable {
	public TransactionCount() {
	}

	public TransactionCount(Integer fromTransactionCount, String currency) {
		this.fromTransactionCount = fromTransactionCount;
		this.currency = currency;
	}


	@Element(name = "From_Transaction_Count", required = false)
	private Integer fromTransactionCount;

	@Element(name = "Currency", required = false)
	private String currency;

	public Integer getFromTransactionCount() {
		return fromTransactionCount;
	}

	public void setFromTransactionCount(Integer fromTransactionCount) {
		this.fromTransactionCount = fromTransactionCount;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}
}
