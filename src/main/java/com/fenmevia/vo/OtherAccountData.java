/*
 * Maps an Other_Account_Type element describing a linked account. It covers identity and provider,
 * number and balance, an enabled flag, a credit limit, an address, dates, merchant ids, an alias,
 * group connections, notification settings and a transaction amount and fee. Beyond plain
 * accessors, the class converts between its Group_Connection list and a plain list of group ids.
 * setGroupIds builds connections numbered from 1 in list order, and getGroupIds reads the ids
 * back. The address type is reused from Offer.TargetCustomers, and every element is optional.
 */
package com.fenmevia.vo;

import com.fenmevia.vo.Offer.TargetCustomers.Address;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Fixes the output order of the children, which differs from the order the fields are declared in.
 */
@Order(elements={"Account_ID","Account_Type","Account_Name","Account_Provider_ID","Account_Provider_Name","Account_Number","Balance_Amount","Is_Enabled",
		"Khata_Credit_Limit","Address","Last_Use_Date","Creation_Date","Host_Merchant_Id","Merchant_Id","Reference_Number","Alias","Group_Connection",
		"Update_Flag","Transaction_Notifications","Low_Balance_Action","Due_Notification","Amount","Fee"})
@Root(name="Other_Account_Type")
public class OtherAccountData extends VOBase {

	private static final long serialVersionUID = -7255259641505933305L;

	@Element(name="Account_Type", required=false)
	private String accountType;
	
	// The Account_Number element is held in a field named otherAccountsId. Match documents by the
	// XML name, not the field name.
	@Element(name="Account_Number", required=false)
	private String otherAccountsId;
	
	@Element(name="Address", required=false)
	private Address address;
	
	// The Update_Flag element is exposed through updateType.
	@Element(name="Update_Flag", required=false)
	private String updateType;
	
	@Element(name="Alias", required=false)
	private String alias;
	
	@Element(name="Amount", required=false)
	private Double amount;
	
	@Element(name="Balance_Amount", required=false)
	private Double balanceAmount;
	
	@Element(name="Fee", required=false)
	private Double fee;
	
	// Account_Provider_ID and Account_Provider_Name are exposed as providerCompanyId and
	// providerCompanyName.
	@Element(name="Account_Provider_ID", required=false)
	private Integer providerCompanyId;
	
	@Element(name="Account_Provider_Name", required=false)
	private String providerCompanyName;
	
	@Element(name="Account_ID", required=false)
	private Integer accountId;
	
	@Element(name="Account_Name", required=false)
	private String accountName;
	
	@ElementList(entry="Group_Connection", inline=true, name="Group_Connection", type=GroupConnectionType.class, required=false)
	private List<GroupConnectionType> groupConnection;
	
	// Kept as a String rather than a boolean, so it holds whatever text the XML carries.
	@Element(name="Is_Enabled", required=false)
	private String isEnabled;
	
	@Element(name="Khata_Credit_Limit", required=false)
	private Double khataCreditLimit;
	
	@Element(name="Due_Notification", required=false)
	private DueNotificationType notificationType;

	// Last_Use_Date and Creation_Date are kept as raw strings; nothing in this class parses them.
	@Element(name="Last_Use_Date", required=false)
	private String lastUseDate;
	
	@ElementList(entry="Transaction_Notifications", inline=true, name="Transaction_Notifications", type=TransactionNotifications.class, required=false)
	private List<TransactionNotifications> transactionNotifications;
	
	@Element(name="Low_Balance_Action",required=false)
	private LowBalanceAction lowBalanceAction;
	
	@Element(name="Creation_Date",required=false)
	private String createdOn;
	
	@Element(name="Merchant_Id",required=false)
	private Integer merchantId;

	// Host_Merchant_Id is a String, while Merchant_Id is an Integer.
	@Element(name="Host_Merchant_Id",required=false)
	private String hostMerchantId;
	
	@Element(name="Reference_Number", required=false)
	private String referenceNumber;
	
	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}
	public String getOtherAccountsId() {
		return otherAccountsId;
	}

	public void setOtherAccountsId(String otherAccountsId) {
		this.otherAccountsId = otherAccountsId;
	}

	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		this.address = address;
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
	
	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}
	
	public Double getBalanceAmount() {
		return balanceAmount;
	}

	public void setBalanceAmount(Double balanceAmount) {
		this.balanceAmount = balanceAmount;
	}
	
	public Double getFee() {
		return fee;
	}

	public void setFee(Double fee) {
		this.fee = fee;
	}
	
	
	// Returns the field as it is, which may be null. Unlike the list getters in OfferOn and
	// OfferType, it does not create the list on first use.
	public List<TransactionNotifications> getTransactionNotifications() {
		return transactionNotifications;
	}

	public void setTransactionNotifications(
			List<TransactionNotifications> transactionNotifications) {
		this.transactionNotifications = transactionNotifications;
	}
	
	public LowBalanceAction getLowBalanceAction() {
		return lowBalanceAction;
	}

	public void setLowBalanceAction(LowBalanceAction lowBalanceAction) {
		this.lowBalanceAction = lowBalanceAction;
	}
	
	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public Integer getProviderCompanyId() {
		return providerCompanyId;
	}

	public void setProviderCompanyId(Integer providerCompanyId) {
		this.providerCompanyId = providerCompanyId;
	}
	
	public Integer getAccountId() {
		return accountId;
	}

	public void setAccountId(Integer accountId) {
		this.accountId = accountId;
	}
	
	public String getProviderCompanyName() {
		return providerCompanyName;
	}

	public void setProviderCompanyName(String providerCompanyName) {
		this.providerCompanyName = providerCompanyName;
	}

	// May return null; use getGroupIds for just the ids.
	public List<GroupConnectionType> getGroupConnection() {
		return groupConnection;
	}

	public void setGroupConnection(List<GroupConnectionType> groupConnection) {
		this.groupConnection = groupConnection;
	}
	
	// Builds a new list on each call, so changing the result does not alter the connections. It
	// returns null when groupConnection is null, and an empty list when the connection list is
	// empty. Each id is converted with Integer.valueOf.
	public List<Integer> getGroupIds(){
		if(groupConnection!=null) {
			List<Integer> groupIds = new ArrayList<Integer>();
			for(GroupConnectionType groupConnectionType:groupConnection) {
				groupIds.add(Integer.valueOf(groupConnectionType.getGroupID()));
			}
			return groupIds;
		}else {
			return null;
		}
	}
	
	// Null or empty input leaves groupConnection unchanged, so this method cannot clear existing
	// connections. Otherwise the whole list is replaced. Example: ids [7, 3] give group 7 with
	// orderBy 1 and group 3 with orderBy 2.
	public void setGroupIds(List<Integer> groupIds) {
		if(groupIds!=null && groupIds.size()>0) {
			groupConnection = new ArrayList<GroupConnectionType>();
			// Order numbers start at 1 and follow input position. Duplicate ids produce separate
			// connections, each with its own number.
			int i = 1;
			for(Integer groupId : groupIds){
				GroupConnectionType connectionType = new GroupConnectionType();
				connectionType.setGroupID(groupId);
				connectionType.setOrderBy(i);
				groupConnection.add(connectionType);
				i++;
			}
		}
	}
	public String getIsEnabled() {
		return isEnabled;
	}

	public void setIsEnabled(String isEnabled) {
		this.isEnabled = isEnabled;
	}
	
	public Double getKhataCreditLimit() {
		return khataCreditLimit;
	}

	public void setKhataCreditLimit(Double khataCreditLimit) {
		this.khataCreditLimit = khataCreditLimit;
	}

	public DueNotificationType getNotificationType() {
		return notificationType;
	}

	public void setNotificationType(DueNotificationType notificationType) {
		this.notificationType = notificationType;
	}

	public String getLastUseDate() {
		return lastUseDate;
	}

	public void setLastUseDate(String lastUseDate) {
		this.lastUseDate = lastUseDate;
	}
	
	public String getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(String createdOn) {
		this.createdOn = createdOn;
	}

	public Integer getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Integer merchantId) {
		this.merchantId = merchantId;
	}

	public String getHostMerchantId() {
		return hostMerchantId;
	}

	public void setHostMerchantId(String hostMerchantId) {
		this.hostMerchantId = hostMerchantId;
	}

	public String getReferenceNumber() {
		return referenceNumber;
	}

	public void setReferenceNumber(String referenceNumber) {
		this.referenceNumber = referenceNumber;
	}
	
}
