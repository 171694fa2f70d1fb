/*
 * Models a card as a Card_Type XML element for Simple XML: account and card identity, a billing
 * address reused from Offer.TargetCustomers, the manual or swipe data source, amounts, PIN and KSN
 * values, host response, group connections, notifications and audit dates. All elements are
 * optional, so absent ones leave fields null. The @Order list sets write order and differs from
 * the field declaration order; for instance Balance_Amount is written right after
 * Card_Data_Source. Group membership can be handled as GroupConnectionType objects or as plain IDs
 * through getGroupIds and setGroupIds, which convert between the two forms.
 */
package com.fenmevia.vo;

import com.fenmevia.vo.Offer.TargetCustomers.Address;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Card_Type")
@Order(elements = { "Account_ID", "Card_Type", "Billing_Address", "Card_Data_Source", "Balance_Amount", "Is_Enabled", "Alias",
		"Group_Connection", "Transaction_Notifications", "CardType", "Update_Flag", "PIN", "KSN", "Host_Response_Data",
		"Rcredit_Amount", "Transaction_Financial_Id", "Creation_Date", "Updation_Date","Associated_Account_Number","Process_Card_On_Server","Merchant","Operator","Application_Id","ARQC","Reference"})
public class Card extends VOBase {

	private static final long serialVersionUID = 3070790826146454606L;

	@Element(name = "Account_ID", required = false)
	private Integer accountId;

	// Card_Type maps to cardType, while a separate CardType element further down maps to
	// card_type; the two are independent fields with their own accessors.
	@Element(name = "Card_Type", required = false)
	private String cardType;
	
	@Element(name = "Billing_Address", required = false)
	private Address billingAddress;
	
	@Element(name = "Card_Data_Source", required = false)
	private CardDetails cardData;
	
	// Both lists are inline: each entry appears as its own Transaction_Notifications or
	// Group_Connection element directly under Card_Type, with no wrapper. Neither has an
	// initializer, so both are null on a new Card until set.
	@ElementList(name = "Transaction_Notifications", entry = "Transaction_Notifications", type = TransactionNotifications.class, inline = true, required = false)
	private List<TransactionNotifications> transactionNotifications;
	
	@ElementList(name = "Group_Connection", entry = "Group_Connection", type = GroupConnectionType.class, inline = true, required = false)
	private List<GroupConnectionType> groupConnection;
	
	@Element(name = "Is_Enabled", required = false)
	private String isEnabled;
	
	@Element(name = "Alias", required = false)
	private String alias;
	
	// Amounts are boxed Doubles, so a missing Balance_Amount or Rcredit_Amount reads as null
	// rather than 0.0.
	@Element(name = "Balance_Amount", required = false)
	private Double balanceAmount;
	
	// Update_Flag is reached through getUpdateType and setUpdateType, and Creation_Date and
	// Updation_Date through getCreatedOn and getUpdatedOn, so accessor names do not match element
	// names.
	@Element(name = "Update_Flag", required = false)
	private String updateType;
	
	@Element(name = "Creation_Date", required = false)
	private String createdOn;
	
	@Element(name = "Updation_Date", required = false)
	private String updatedOn;
	
	@Element(name = "PIN", required = false)
	private String pin;
	
	@Element(name = "KSN", required = false)
	private String ksn;
	
	@Element(name = "Host_Response_Data", required = false)
	private HostResponseData hostResponseData;
	
	@Element(name = "Rcredit_Amount", required = false)
	private Double recrditAmount;
	
	@Element(name = "Transaction_Financial_Id", required = false)
	private Integer transactionFinancialId;
	
	@Element(name = "Associated_Account_Number", required = false)
	private String associatedAccountNumber;
	
	@Element(name = "Process_Card_On_Server", required = false)
	private String processcardOnServer;
	
	@Element(name = "CardType", required = false)
	private String card_type;
	
	@Element(name = "Merchant", required = false)
	private String merchant;
	
	@Element(name = "Operator", required = false)
	private String operator;

	@Element(name = "Application_Id", required = false)
	private String applicationId;

	@Element(name = "ARQC", required = false)
	private String arqc;

	@Element(name = "Reference", required = false)
	private String reference;






	public Card() {

	}

	// Sets only the card type, billing address and card data source; every other field stays null.
	public Card(String cardType, Address billingAddress, CardDetails cardData) {
		super();
		this.cardType = cardType;
		this.billingAddress = billingAddress;
		this.cardData = cardData;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public Address getBillingAddress() {
		return billingAddress;
	}

	public void setBillingAddress(Address billingAddress) {
		this.billingAddress = billingAddress;
	}

	public CardDetails getCardData() {
		return cardData;
	}

	public void setCardData(CardDetails cardData) {
		this.cardData = cardData;
	}

	public String getUpdateType() {
		return updateType;
	}

	public void setUpdateType(String updateType) {
		this.updateType = updateType;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public Double getBalanceAmount() {
		return balanceAmount;
	}

	public void setBalanceAmount(Double balanceAmount) {
		this.balanceAmount = balanceAmount;
	}

	public List<TransactionNotifications> getTransactionNotifications() {
		return transactionNotifications;
	}

	public void setTransactionNotifications(List<TransactionNotifications> transactionNotifications) {
		this.transactionNotifications = transactionNotifications;
	}

	public Integer getAccountId() {
		return accountId;
	}

	public void setAccountId(Integer accountId) {
		this.accountId = accountId;
	}

	public List<GroupConnectionType> getGroupConnection() {
		return groupConnection;
	}

	public void setGroupConnection(List<GroupConnectionType> groupConnection) {
		this.groupConnection = groupConnection;
	}
	// Builds a new list of group IDs in the same order as groupConnection, e.g. connections with
	// IDs 7 then 3 give [7, 3]. A null groupConnection gives null while an empty one gives an
	// empty list, so callers must handle both; the result is a fresh list, so changing it leaves
	// the connections alone.
	public List<Integer> getGroupIds(){
		if (groupConnection != null){
			List<Integer> l = new ArrayList<Integer>();
			for (GroupConnectionType s: this.groupConnection)
				l.add(s.getGroupID());
			return(l);
		}else{
			return(null);
		}
	}
	
	// Replaces groupConnection with one new GroupConnectionType per ID, numbering orderBy from 1
	// in list order, e.g. [7, 3] becomes (7, order 1) and (3, order 2). A null or empty list
	// returns without touching groupConnection, so existing connections are kept in that case.
	public void setGroupIds(List<Integer> lst){
		if (lst != null &&  lst.size()>0) {
			groupConnection = new ArrayList<GroupConnectionType>();
			int i = 1;
			for(Integer s: lst) {
				GroupConnectionType gc = new GroupConnectionType();
				gc.setGroupID(s);
				// Post-increment hands out the current number before raising it, so the first ID
				// gets 1, not 0.
				gc.setOrderBy(i++);
				groupConnection.add(gc);
			}
		}else {
			return;
		}
	}

	public String getIsEnabled() {
		return isEnabled;
	}

	public void setIsEnabled(String isEnabled) {
		this.isEnabled = isEnabled;
	}

	public void setPin(String pin) {
		this.pin = pin;
	}

	public String getPin() {
		return pin;
	}

	public void setKsn(String ksn) {
		this.ksn = ksn;
	}

	public String getKsn() {
		return ksn;
	}

	public void setHostResponseData(HostResponseData hostResponseData) {
		this.hostResponseData = hostResponseData;
	}

	public HostResponseData getHostResponseData() {
		return hostResponseData;
	}

	public Double getRecrditAmount() {
		return recrditAmount;
	}

	public void setRecrditAmount(Double recrditAmount) {
		this.recrditAmount = recrditAmount;
	}

	public Integer getTransactionFinancialId() {
		return transactionFinancialId;
	}

	public void setTransactionFinancialId(Integer transactionFinancialId) {
		this.transactionFinancialId = transactionFinancialId;
	}

	public String getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(String createdOn) {
		this.createdOn = createdOn;
	}

	public String getUpdatedOn() {
		return updatedOn;
	}

	public void setUpdatedOn(String updatedOn) {
		this.updatedOn = updatedOn;
	}

	public String getAssociatedAccountNumber() {
		return associatedAccountNumber;
	}

	public void setAssociatedAccountNumber(String associatedAccountNumber) {
		this.associatedAccountNumber = associatedAccountNumber;
	}

	public String getProcesscardOnServer() {
		return processcardOnServer;
	}

	public void setProcesscardOnServer(String processcardOnServer) {
		this.processcardOnServer = processcardOnServer;
	}

	public String getCard_type() {
		return card_type;
	}

	public void setCard_type(String card_type) {
		this.card_type = card_type;
	}

	public String getMerchant() {
		return merchant;
	}

	public void setMerchant(String merchant) {
		this.merchant = merchant;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}

	public String getArqc() {
		return arqc;
	}

	public void setArqc(String arqc) {
		this.arqc = arqc;
	}

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}
}
