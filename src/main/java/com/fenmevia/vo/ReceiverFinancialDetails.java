/*
 * Groups the account details for one Financial_Data element: bank account data, card data, other
 * account data and micro-ATM data, each an optional child element. Any combination may be present,
 * since nothing here requires exactly one of them.
 */
package com.fenmevia.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Financial_Data")
public class ReceiverFinancialDetails extends VOBase implements Serializable {

	private static final long serialVersionUID = 1L;

	@Element(name = "Bank_Account_Data", required = false)
	private AccountData accountData;
	
	@Element(name = "Card_Data", required = false)
	private CardData cardData;
	
	@Element(name = "Other_Account_Data", required = false)
	private OtherAccountData otherAccountData;
	
	@Element(name = "Micro_ATM_Data", required = false)
	private MicroATM microATM;

	public AccountData getAccountData() {
		return accountData;
	}

	public void setAccountData(AccountData accountData) {
		this.accountData = accountData;
	}

	public CardData getCardData() {
		return cardData;
	}

	public void setCardData(CardData cardData) {
		this.cardData = cardData;
	}

	/**
	 * The accessor pair is named OtherAccount while the field is otherAccountData and the XML
	 * element is Other_Account_Data; the setter's parameter is called accountData but it writes
	 * otherAccountData, not the accountData field.
	 */
	public OtherAccountData getOtherAccount() {
		return otherAccountData;
	}

	public void setOtherAccount(OtherAccountData accountData) {
		this.otherAccountData = accountData;
	}

	public MicroATM getMicroATM() {
		return microATM;
	}

	public void setMicroATM(MicroATM microATM) {
		this.microATM = microATM;
	}
}
