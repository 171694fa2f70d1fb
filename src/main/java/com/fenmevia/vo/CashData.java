package com.fenmevia.vo;

import org.simpleframework.xml.Element;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "Cash_Data")
public class CashData implements Serializable {
	public CashData() {
	}

	public CashData(Double amount, String currencyCode) {
		this.amount = amount;
		this.currencyCode = currencyCode;
	}


	@Element(name = "Amount", required = false)
	private Double amount;

	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	@Element(name = "Currency_Code", required = false)
	private String currencyCode;

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}
}
