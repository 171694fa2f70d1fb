package com.fenmevia.vo;

import com.fenmevia.vo.Offer.TargetCustomers.Address;

import java.util.List;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "Card_Data")
public class CardData implements Serializable {

	@Element(name = "Account_Id", required = false)
	private Integer accountId;

	@Element(name = "Alias", required = false)
	private String alias;

	@Element(name = "Amount", required = false)
	private Double amount;

	@Element(name = "Card_Type", required = false)
	private String cardType;

	@Element(name = "Card_Data", required = false)
	private CardDetails cardData;

	@Element(name = "Billing_Address", required = false)
	private Address billingAddress;

	@ElementList(name = "Group_Id", entry = "Group_Id", inline = true, required = false)
	private List<Integer> groupIds;

	@ElementList(name = "Transaction_Notifications", entry = "Transaction_Notifications", inline = true, required = false)
	private List<TransactionNotifications> transactionNotifications;

	@Element(name = "Update_Type", required = false)
	private String updateType;

	public Integer getAccountId() {
		return accountId;
	}

	public void setAccountId(Integer accountId) {
		this.accountId = accountId;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public CardDetails getCardData() {
		return cardData;
	}

	public void setCardData(CardDetails cardData) {
		this.cardData = cardData;
	}

	public Address getBillingAddress() {
		return billingAddress;
	}

	public void setBillingAddress(Address billingAddress) {
		this.billingAddress = billingAddress;
	}

	public List<Integer> getGroupIds() {
		return groupIds;
	}

	public void setGroupIds(List<Integer> groupIds) {
		this.groupIds = groupIds;
	}

	public List<TransactionNotifications> getTransactionNotifications() {
		return transactionNotifications;
	}

	public void setTransactionNotifications(List<TransactionNotifications> transactionNotifications) {
		this.transactionNotifications = transactionNotifications;
	}

	public String getUpdateType() {
		return updateType;
	}

	public void setUpdateType(String updateType) {
		this.updateType = updateType;
	}
}
