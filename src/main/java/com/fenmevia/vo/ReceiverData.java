/*
 * Models one Receiver_Data XML element that describes who receives a transfer: identity fields
 * such as alias, type, name, customer numbers and code, a status, contact phone and email, a
 * reason, a target merchant ID, an amount and fee, a memo, and two inline lists of financial data
 * and transaction security entries. Every element is optional, so any of them may be missing and
 * then reads as null. The class has only getters and setters, and nothing here enforces which
 * identity or contact fields must be present together.
 */
package com.fenmevia.vo;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Output order begins with Alias and Type, although their fields are declared later; the names are
 * XML element names, so a new or renamed element must be updated both here and on its field.
 */
@Order(elements = { "Alias", "Type", "Receiver_Name", "Client_Customer_Number", "Host_Customer_Number", "Status", "CustomerCode", "Financial_Data", 
		"Transaction_Security", "Receiver_Phone_Number", "Reason", "Target_MerchantID", "Amount", "Fee", "Memo", "Receiver_EmailId" } )
@Root(name = "Receiver_Data")
public class ReceiverData extends VOBase {

	private static final long serialVersionUID = 1L;

	// Written as the Type element; the field name and getter say receiverType instead.
	@Element(name = "Type", required = false)
	private CustomerOrMerchantType receiverType;
	
	@Element(name = "Client_Customer_Number", required = false)
	private String clientCustomerNumber;
	
	@Element(name = "Host_Customer_Number", required = false)
	private String hostCustomerNumber;
	
	// Written as the Status element.
	@Element(name = "Status", required = false)
	private String receiverStatus;
	
	@Element(name = "CustomerCode", required = false)
	private String customerCode;

	// Inline, so each ReceiverFinancialDetails appears as a repeated Financial_Data element
	// directly under Receiver_Data; the list stays null when none are present.
	@ElementList(inline = true, name = "Financial_Data", entry = "Financial_Data", required = false, type = ReceiverFinancialDetails.class)
	private List<ReceiverFinancialDetails> financialDatas;
	
	// Amount and Fee are boxed Doubles, so an absent element gives null rather than zero, and
	// callers unboxing them must handle that.
	@Element(name = "Amount", required = false)
	private Double amount;
	
	@Element(name = "Fee", required = false)
	private Double fees;
	
	@Element(name = "Memo", required = false)
	private Memo memo;
	
	@Element(name = "Alias", required = false)
	private String alias;
	
	@Element(name = "Receiver_Name", required = false)
	private String receiverName;
	
	// The field name starts with a capital letter; setReason assigns it without this, which
	// resolves correctly only because the parameter is the lowercase reason.
	@Element(name = "Reason", required = false)
	private String Reason;
	
	// Each TransactionSecurity entry is written inline as a repeated Transaction_Security element.
	@ElementList(inline = true, name = "Transaction_Security", entry = "Transaction_Security", required = false, type = TransactionSecurity.class)
	private List<TransactionSecurity> transactionSecurity;
	
	@Element(name = "Receiver_Phone_Number", required = false)
	private String receiverPhoneNumber;
	
	@Element(name = "Receiver_EmailId", required = false)
	private String receiverEmailId;
	
	// Boxed Integer, so it is null when the Target_MerchantID element is missing.
	@Element(name = "Target_MerchantID", required = false)
	private Integer targetMerchantID;
	
	public CustomerOrMerchantType getReceiverType() {
		return receiverType;
	}

	public void setReceiverType(CustomerOrMerchantType receiverType) {
		this.receiverType = receiverType;
	}

	public String getClientCustomerNumber() {
		return clientCustomerNumber;
	}

	public void setClientCustomerNumber(String clientCustomerNumber) {
		this.clientCustomerNumber = clientCustomerNumber;
	}

	public String getHostCustomerNumber() {
		return hostCustomerNumber;
	}

	public void setHostCustomerNumber(String hostCustomerNumber) {
		this.hostCustomerNumber = hostCustomerNumber;
	}

	public String getReceiverStatus() {
		return receiverStatus;
	}

	public void setReceiverStatus(String receiverStatus) {
		this.receiverStatus = receiverStatus;
	}

	public String getCustomerCode() {
		return customerCode;
	}

	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	public List<ReceiverFinancialDetails> getFinancialDatas() {
		return financialDatas;
	}

	public void setFinancialDatas(List<ReceiverFinancialDetails> financialDatas) {
		this.financialDatas = financialDatas;
	}

	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public Double getFees() {
		return fees;
	}

	public void setFees(Double fees) {
		this.fees = fees;
	}

	public Memo getMemo() {
		return memo;
	}

	public void setMemo(Memo memo) {
		this.memo = memo;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getReceiverName() {
		return receiverName;
	}
	
	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}
	
	public List<TransactionSecurity> getTransactionSecurity() {
		return transactionSecurity;
	}

	public void setTransactionSecurity(List<TransactionSecurity> transactionSecurity) {
		this.transactionSecurity = transactionSecurity;
	}
	
	public String getReceiverPhoneNumber() {
		return receiverPhoneNumber;
	}

	public void setReceiverPhoneNumber(String receiverPhoneNumber) {
		this.receiverPhoneNumber = receiverPhoneNumber;
	}

	public String getReceiverEmailId() {
		return receiverEmailId;
	}

	public void setReceiverEmailId(String receiverEmailId) {
		this.receiverEmailId = receiverEmailId;
	}

	public String getReason() {
		return Reason;
	}

	// Assigns the capitalised field, since the parameter name differs only in case.
	public void setReason(String reason) {
		Reason = reason;
	}

	public Integer getTargetMerchantID() {
		return targetMerchantID;
	}

	public void setTargetMerchantID(Integer targetMerchantID) {
		this.targetMerchantID = targetMerchantID;
	}

	
		
}
