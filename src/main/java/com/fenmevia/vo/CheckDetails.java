/*
 * Maps a Check_Type element with an optional Check_Number string and an optional nested
 * Bank_Account element read into an Account. It implements Serializable directly rather than
 * extending VOBase, and because the check number stays text, leading zeros are kept as given.
 */
package com.fenmevia.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Check_Type")
public class CheckDetails implements Serializable {

	private static final long serialVersionUID = -8417064975084963312L;

	@Element(name = "Check_Number", required = false)
	private String checkNumber;
	
	@Element(name = "Bank_Account", required = false)
	private Account bankAccount;
	
	public CheckDetails() {

	}
	
	public CheckDetails(String checkNumber, Account bankAccount) {
		super();
		this.checkNumber = checkNumber;
		this.bankAccount = bankAccount;
	}
	
	public String getCheckNumber() {
		return checkNumber;
	}

	public void setCheckNumber(String checkNumber) {
		this.checkNumber = checkNumber;
	}

	public Account getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(Account bankAccount) {
		this.bankAccount = bankAccount;
	}
}
