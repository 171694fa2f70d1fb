/*
 * Holds a bank account that Simple XML maps to and from XML. Every element is optional, and @Order
 * fixes the sequence in which elements are written. The group connections can be handled directly
 * as GroupConnectionType entries, or as a plain list of group ids through getGroupIds and
 * setGroupIds. Those two methods convert between ids and connection entries, numbering the entries
 * from 1 in list order.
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
 * Elements are written in the sequence listed here, so a new element name must be added to this
 * list where it belongs.
 */
@Root(name = "Account_Type")
@Order(elements = { "Account_ID", "Account_Type", "Account_Number", "Account_Name", "Routing_Number",
		"Balance_Amount", "Address", "Is_Enabled", "Bank_Code", "Bank_Name", "Is_Default","Creation_Date","Updation_Date","Reference_Number","Alias",
		 "Group_Connection", "Transaction_Notifications", "Update_Flag" })

public class Account extends VOBase {

	private static final long serialVersionUID = -8241606127165831584L;

	@Element(name = "Account_ID", required = false)
	private Integer accountId;

	@Element(name = "Account_Type", required = false)
	private String accountType;

	@Element(name = "Account_Number", required = false)
	private String accountNumber;

	@Element(name = "Account_Name", required = false)
	private String accountName;

	@Element(name = "Routing_Number", required = false)
	private String routingNumber;

	// The address type is the one nested in Offer.TargetCustomers.
	@Element(name = "Address", required = false)
	private Address address;

	// The field name differs from its element: updateType is read from and written to Update_Flag.
	@Element(name = "Update_Flag", required = false)
	private String updateType;

	@Element(name = "Alias", required = false)
	private String alias;

	// The amount is a boxed Double, so a missing Balance_Amount element leaves it null rather than
	// 0.
	@Element(name = "Balance_Amount", required = false)
	private Double balanceAmount;

	// Is_Enabled and Is_Default are kept as the raw element text, not parsed into booleans.
	@Element(name = "Is_Enabled", required = false)
	private String isEnabled;

	@Element(name = "Bank_Code", required = false)
	private String bankCode;

	@Element(name = "Bank_Name", required = false)
	private String bankName;

	@Element(name = "Creation_Date", required = false)
	private String createdOn;

	@Element(name = "Updation_Date", required = false)
	private String updatedOn;

	@Element(name = "Reference_Number", required = false)
	private String referenceNumber;

	@Element(name = "Is_Default", required = false)
	private String isDefault;

	// Inline lists have no wrapper: each notification is its own Transaction_Notifications element
	// directly under the root.
	@ElementList(name = "Transaction_Notifications", inline = true, entry = "Transaction_Notifications", required = false, type = TransactionNotifications.class)
	private List<TransactionNotifications> transactionNotifications;

	@ElementList(name = "Group_Connection", inline = true, entry = "Group_Connection", required = false, type = GroupConnectionType.class)
	private List<GroupConnectionType> groupConnection;

	// Simple XML uses this no-argument constructor to create the object while reading XML.
	public Account() {

	}

	// Sets only the five identifying fields; every other field stays null until a setter or
	// deserialization fills it.
	public Account(String accountType, String accountNumber, String accountName, String routingNumber, Address address) {
		super();
		this.accountType = accountType;
		this.accountNumber = accountNumber;
		this.accountName = accountName;
		this.routingNumber = routingNumber;
		this.address = address;
	}

	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getRoutingNumber() {
		return routingNumber;
	}

	public void setRoutingNumber(String routingNumber) {
		this.routingNumber = routingNumber;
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
	
	// Returns null when groupConnection is null, an empty list when it is empty, and otherwise a
	// new list of ids in connection order. Editing the returned list does not change
	// groupConnection.
	public List<Integer> getGroupIds() {
		List<Integer>groupIds=null;
		if (groupConnection != null) {
			groupIds = new ArrayList<Integer>();
			for (GroupConnectionType groups : groupConnection) {
				groupIds.add(groups.getGroupID());
			}
		}
		return groupIds;
	}
	
	// Replaces groupConnection with one new entry per id, with order values 1..n by position. For
	// example, [7, 3] gives (7, order 1) and (3, order 2). Duplicate ids are kept, each with its
	// own order. A null or empty list leaves the existing connections untouched, so this method
	// cannot clear them.
	public void setGroupIds(List<Integer> groupIds) {
		if (groupIds != null && groupIds.size() > 0) {
			groupConnection = new ArrayList<GroupConnectionType>();
			int order = 1;
			for (Integer id : groupIds) {
				GroupConnectionType groups = new GroupConnectionType();
				groups.setGroupID(id);
				groups.setOrderBy(order);
				groupConnection.add(groups);
				order++;

			}
		}
	}

	public String getIsEnabled() {
		return isEnabled;
	}

	public void setIsEnabled(String isEnabled) {
		this.isEnabled = isEnabled;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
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

	public String getReferenceNumber() {
		return referenceNumber;
	}

	public void setReferenceNumber(String referenceNumber) {
		this.referenceNumber = referenceNumber;
	}

	public String getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}

}
