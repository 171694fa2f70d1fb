/*
 * Groups the payment-instrument data of a Financial_Data element: check, bank account, cash, card,
 * other account, program, voucher and micro-ATM data, each an optional child element. Nothing here
 * requires that exactly one is set, so several or none may be present at once.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root( name = "Financial_Data")
public class FinancialDetails extends VOBase{

	private static final long serialVersionUID = -1354853707933738702L;
	
	@Element( required = false, name = "Check_Data")
	private CheckData checkData;
	/**
	 * The Java name accountData maps to the Bank_Account_Data element.
	 */
	@Element( required = false, name = "Bank_Account_Data")
	private AccountData accountData;
	@Element( required = false, name = "Cash_Data")
	private CashData cashData;
	@Element( required = false, name = "Card_Data")
	private CardData cardData;
	@Element( required = false, name = "Other_Account_Data")
	private OtherAccountData otherAccountData;
	@Element( required = false, name = "Program_Data")
	private ProgramData programData;
	@Element( required = false, name = "Voucher_Data")
	private VoucherData voucherData;
	@Element( required = false, name = "Micro_ATM_Data")
	private MicroATM microATM;
	
	public CheckData getCheckData() {
		return checkData;
	}
	public void setCheckData(CheckData checkData) {
		this.checkData = checkData;
	}
	public AccountData getAccountData() {
		return accountData;
	}
	public void setAccountData(AccountData accountData) {
		this.accountData = accountData;
	}
	public CashData getCashData() {
		return cashData;
	}
	public void setCashData(CashData cashData) {
		this.cashData = cashData;
	}
	public CardData getCardData() {
		return cardData;
	}
	public void setCardData(CardData cardData) {
		this.cardData = cardData;
	}
	/**
	 * The accessors for otherAccountData are named getOtherAccount and setOtherAccount, so a bean
	 * property derived from them is called otherAccount, not otherAccountData.
	 */
	public OtherAccountData getOtherAccount() {
		return otherAccountData;
	}
	public void setOtherAccount(OtherAccountData otherAccount) {
		this.otherAccountData = otherAccount;
	}
	public ProgramData getProgramData() {
		return programData;
	}
	public void setProgramData(ProgramData programData) {
		this.programData = programData;
	}
	public VoucherData getVoucherData() {
		return voucherData;
	}
	public void setVoucherData(VoucherData voucherData) {
		this.voucherData = voucherData;
	}
	public MicroATM getMicroATM() {
		return microATM;
	}
	public void setMicroATM(MicroATM microATM) {
		this.microATM = microATM;
	}
}
