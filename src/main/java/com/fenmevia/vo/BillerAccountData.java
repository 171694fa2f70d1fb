package com.fenmevia.vo;

import org.simpleframework.xml.Element;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "Account_Data")
public class BillerAccountData implements Serializable {
	public BillerAccountData() {
	}

	public BillerAccountData(String accountCode, String accountValue) {
		this.accountCode = accountCode;
		this.accountValue = accountValue;
	}


	@Element(name = "Account_Code", required = false)
	private String accountCode;

	@Element(name = "Account_Value", required = false)
	private String accountValue;

	public String getAccountCode() {
		return accountCode;
	}

	public void setAccountCode(String accountCode) {
		this.accountCode = accountCode;
	}

	public String getAccountValue() {
		return accountValue;
	}

	public void setAccountValue(String accountValue) {
		this.accountValue = accountValue;
	}
}
