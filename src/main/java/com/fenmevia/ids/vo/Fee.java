/*
 * Carries fee-rate data as a Simple XML bean under a Fee root, extending BaseEntityData. Scalar
 * fields pair numeric ids with text forms, such as Transaction_Type_Id with Transaction_Type.
 * Inline lists hold repeated ParameterType, FeeRateCodeType, FeeDetailsType and
 * AssignedToCompanyType entries. Every element is optional, so absent data arrives as null and
 * null fields are omitted on write. Accessors get and set fields with no validation, copying or
 * defaulting.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Output follows this sequence, from Operation_Mode through Assigned_To_Company_Type, not the
 * alphabetical field order below. Each entry must match an annotation name exactly.
 */
@Root(name = "Fee")
@Order(elements = { "Operation_Mode", "Is_BO_User", "Is_Report_For_Back_Office", "Fee_Rate_Id", "Fee_Rate_Code", "Fee_Type_Id",
		"Created_By_Company_Id", "Transaction_Type_Id", "Transaction_Type", "Payment_Type_Id", "Payment_Type",
		"Transaction_Mode_Id", "Transaction_Mode", "Request_Type_Id", "Request_Type", "Transaction_Type_List",
		"Receive_Method_Type_List", "Request_Type_List", "Payment_Type_List", "Fee_Rate_Code_List", "Fee_Details_Type",
		"Assigned_To_Company_Type" })
public class Fee extends BaseEntityData implements Serializable {

	// All list fields in this class are inline. Their entries appear directly under Fee, each
	// named by its entry attribute. For example, three Assigned_To_Company_Type elements read back
	// as a list of size 3, and none leaves the field null.
	@ElementList(entry = "Assigned_To_Company_Type", inline = true, required = false)
	private List<AssignedToCompanyType> assignedToCompanyTypes;

	// Integer ids such as Created_By_Company_Id need numeric text, or reading fails. They are null
	// when absent, so unboxing them without a check throws NullPointerException.
	@Element(name = "Created_By_Company_Id", required = false)
	private Integer createdByCompanyId;

	// Each Fee_Details_Type element becomes one FeeDetailsType, kept in document order.
	@ElementList(entry = "Fee_Details_Type", inline = true, required = false)
	private List<FeeDetailsType> feeDetailsTypes;

	@Element(name = "Fee_Rate_Code", required = false)
	private String feeRateCode;

	// Fee_Rate_Code_List entries are FeeRateCodeType objects. They are separate from the single
	// Fee_Rate_Code String and Fee_Rate_Id above, and nothing here keeps them consistent.
	@ElementList(entry = "Fee_Rate_Code_List", inline = true, required = false)
	private List<FeeRateCodeType> feeRateCodeLists;

	@Element(name = "Fee_Rate_Id", required = false)
	private Integer feeRateId;

	@Element(name = "Fee_Type_Id", required = false)
	private Integer feeTypeId;

	// Both flags are boxed Boolean. Absent means null, which is distinct from false, so callers
	// must check for null before using them as a condition.
	@Element(name = "Is_BO_User", required = false)
	private Boolean isBOUser;

	@Element(name = "Is_Report_For_Back_Office", required = false)
	private Boolean isReportForBackOffice;

	@Element(name = "Operation_Mode", required = false)
	private String operationMode;

	// Each id/text pair, such as Payment_Type_Id and Payment_Type, is stored as two independent
	// fields. Setting one does not update the other.
	@Element(name = "Payment_Type", required = false)
	private String paymentType;

	@Element(name = "Payment_Type_Id", required = false)
	private Integer paymentTypeId;

	// The Payment, Receive_Method, Request and Transaction type lists share the ParameterType
	// element type but are kept apart by their entry names. An entry is routed to a list only by
	// its element name.
	@ElementList(entry = "Payment_Type_List", inline = true, required = false)
	private List<ParameterType> paymentTypeLists;

	@ElementList(entry = "Receive_Method_Type_List", inline = true, required = false)
	private List<ParameterType> receiveMethodTypeLists;

	@Element(name = "Request_Type", required = false)
	private String requestType;

	@Element(name = "Request_Type_Id", required = false)
	private Integer requestTypeId;

	@ElementList(entry = "Request_Type_List", inline = true, required = false)
	private List<ParameterType> requestTypeLists;

	@Element(name = "Transaction_Mode", required = false)
	private String transactionMode;

	@Element(name = "Transaction_Mode_Id", required = false)
	private Integer transactionModeId;

	@Element(name = "Transaction_Type", required = false)
	private String transactionType;

	@Element(name = "Transaction_Type_Id", required = false)
	private Integer transactionTypeId;

	@ElementList(entry = "Transaction_Type_List", inline = true, required = false)
	private List<ParameterType> transactionTypeLists;

	public String getOperationMode() {
		return operationMode;
	}

	public void setOperationMode(String operationMode) {
		this.operationMode = operationMode;
	}

	public Boolean getIsBOUser() {
		return isBOUser;
	}

	public void setIsBOUser(Boolean isBOUser) {
		this.isBOUser = isBOUser;
	}

	public Boolean getIsReportForBackOffice() {
		return isReportForBackOffice;
	}

	public void setIsReportForBackOffice(Boolean isReportForBackOffice) {
		this.isReportForBackOffice = isReportForBackOffice;
	}

	public Integer getFeeRateId() {
		return feeRateId;
	}

	public void setFeeRateId(Integer feeRateId) {
		this.feeRateId = feeRateId;
	}

	public String getFeeRateCode() {
		return feeRateCode;
	}

	public void setFeeRateCode(String feeRateCode) {
		this.feeRateCode = feeRateCode;
	}

	public Integer getFeeTypeId() {
		return feeTypeId;
	}

	public void setFeeTypeId(Integer feeTypeId) {
		this.feeTypeId = feeTypeId;
	}

	public Integer getCreatedByCompanyId() {
		return createdByCompanyId;
	}

	public void setCreatedByCompanyId(Integer createdByCompanyId) {
		this.createdByCompanyId = createdByCompanyId;
	}

	public Integer getTransactionTypeId() {
		return transactionTypeId;
	}

	public void setTransactionTypeId(Integer transactionTypeId) {
		this.transactionTypeId = transactionTypeId;
	}

	public String getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}

	public Integer getPaymentTypeId() {
		return paymentTypeId;
	}

	public void setPaymentTypeId(Integer paymentTypeId) {
		this.paymentTypeId = paymentTypeId;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public Integer getTransactionModeId() {
		return transactionModeId;
	}

	public void setTransactionModeId(Integer transactionModeId) {
		this.transactionModeId = transactionModeId;
	}

	public String getTransactionMode() {
		return transactionMode;
	}

	public void setTransactionMode(String transactionMode) {
		this.transactionMode = transactionMode;
	}

	public Integer getRequestTypeId() {
		return requestTypeId;
	}

	public void setRequestTypeId(Integer requestTypeId) {
		this.requestTypeId = requestTypeId;
	}

	public String getRequestType() {
		return requestType;
	}

	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

	// Returns the stored list reference, so changes made through it alter this Fee directly.
	public List<ParameterType> getTransactionTypeLists() {
		return transactionTypeLists;
	}

	public void setTransactionTypeLists(List<ParameterType> transactionTypeLists) {
		this.transactionTypeLists = transactionTypeLists;
	}

	public List<ParameterType> getReceiveMethodTypeLists() {
		return receiveMethodTypeLists;
	}

	public void setReceiveMethodTypeLists(List<ParameterType> receiveMethodTypeLists) {
		this.receiveMethodTypeLists = receiveMethodTypeLists;
	}

	public List<ParameterType> getRequestTypeLists() {
		return requestTypeLists;
	}

	public void setRequestTypeLists(List<ParameterType> requestTypeLists) {
		this.requestTypeLists = requestTypeLists;
	}

	public List<ParameterType> getPaymentTypeLists() {
		return paymentTypeLists;
	}

	public void setPaymentTypeLists(List<ParameterType> paymentTypeLists) {
		this.paymentTypeLists = paymentTypeLists;
	}

	public List<FeeRateCodeType> getFeeRateCodeLists() {
		return feeRateCodeLists;
	}

	public void setFeeRateCodeLists(List<FeeRateCodeType> feeRateCodeLists) {
		this.feeRateCodeLists = feeRateCodeLists;
	}

	public List<FeeDetailsType> getFeeDetailsTypes() {
		return feeDetailsTypes;
	}

	public void setFeeDetailsTypes(List<FeeDetailsType> feeDetailsTypes) {
		this.feeDetailsTypes = feeDetailsTypes;
	}

	public List<AssignedToCompanyType> getAssignedToCompanyTypes() {
		return assignedToCompanyTypes;
	}

	public void setAssignedToCompanyTypes(List<AssignedToCompanyType> assignedToCompanyTypes) {
		this.assignedToCompanyTypes = assignedToCompanyTypes;
	}
	
}
