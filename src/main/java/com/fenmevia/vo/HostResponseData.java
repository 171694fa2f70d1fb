/*
 * Carries one host response between the XML layer and the rest of the program: Simple XML reads
 * and writes it as a Host_Response_Type element through the field annotations, and callers use the
 * getters and setters. Every element is optional, so an absent element leaves its field null after
 * reading, and a null field is left out when writing. The @Order list, not the order of the field
 * declarations, fixes the order of elements in the written XML. No method does more than read or
 * assign its own field, so no call order is needed.
 */
package com.fenmevia.vo;

import com.fenmevia.request.Interface;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "Host_Status","Host_Response","Host_Transaction_ID",
		"Host_Multy_Transaction_ID","Host_Transaction_TimeStamp","Host_Approval_Code","Host_Amount",
		"Service_Code","Service_Type","Host_Additional_Data","Avs_Status","Cvv_Status","Host_Reference_Number","Account_Number",
		"Transaction_Financial_Id","Exception_Trace","Host_Request_TimeStamp",
		"Host_Response_TimeStamp","Adapter_Request_TimeStamp",
		"Adapter_Response_TimeStamp","Skip_Next_Operation","Host_Token", "Commission", "CardType", "Merchant", "Operator",
		"Application_Id", "ARQC", "Reference"})

@Root(name="Host_Response_Type")
public class HostResponseData extends Interface implements Serializable {

	// Fixed so that serialized copies stay compatible across builds as long as the field layout
	// stays compatible.
	private static final long serialVersionUID = -7629322028778671810L;

	@Element(name="Host_Status",required=false)
	private String hostStatus;
	
	@Element(name="Host_Transaction_TimeStamp",required=false)
	private String hostTransactionTimestamp;
	
	@Element(name="Host_Response",required=false)
    private String hostResponse;
	
	@Element(name="Host_Transaction_ID",required=false)
	private String hostTransactionId;

	@Element(name="Host_Amount",required=false)
	private String hostAmount;
	
	@Element(name="Host_Approval_Code",required=false)
	private String hostApprovalCode;
	
	@Element(name="Service_Code",required=false)
	private String serviceCode;
	
	@Element(name="Service_Type",required=false)
	private String serviceType;

	@Element(name="Account_Number",required=false)
	private String accountNumber;

	// Boxed Integer, so a missing Transaction_Financial_Id reads as null rather than 0; the text
	// of a present element must parse as an integer or reading fails.
	@Element(name="Transaction_Financial_Id",required=false)
	private Integer transactionFinancialId;
	
	@Element(name="Host_Additional_Data",required=false)
	private String hostAdditionalData;

	@Element(name="Avs_Status",required=false)
	private String avsStatus;
	
	@Element(name="Cvv_Status",required=false)
	private String cvvStatus;

	// The XML name is spelled Host_Multy_Transaction_ID, so that exact spelling has to be used in
	// the @Order list and by any other program that reads this element.
	@Element(name="Host_Multy_Transaction_ID",required=false)
    private String multiTransactionId;
	
	@Element(name="Host_Reference_Number",required=false)
	private String hostReferenceNumber;
	
	// The field is named recordNumber but is bound to the Host_Token element, so setRecordNumber
	// and getRecordNumber are the accessors for Host_Token.
	@Element(name="Host_Token",required=false)
	private String recordNumber;
	
	@Element(name="Exception_Trace",required=false)
	private String exceptionTrace;
	
	@Element(name="Host_Request_TimeStamp",required=false)
	private String hostRequestTimestamp;
	
	@Element(name="Host_Response_TimeStamp",required=false)
	private String hostResponseTimestamp;

	@Element(name="Adapter_Request_TimeStamp",required=false)
	private String adapterRequestTimestamp;
	
	@Element(name="Adapter_Response_TimeStamp",required=false)
	private String adapterResponseTimestamp;
	
	@Element(name="Skip_Next_Operation",required=false)
	private String skipNextOperation;
	
	
	// Boxed Double, so an absent Commission stays null; unboxing it without a null check throws.
	@Element(name="Commission",required=false)
	private Double commission;
	// Bound to the CardType element; its accessors keep the underscore form getCard_type and
	// setCard_type.
	@Element(name="CardType",required=false)
	private String card_type;
	@Element(name="Merchant",required=false)
	private String merchant;
	@Element(name="Operator",required=false)
	private String operator;
	@Element(name="Application_Id",required=false)
	private String applicationId;
	@Element(name="ARQC",required=false)
	private String arqc;
	@Element(name="Reference",required=false)
	private String reference;
	
	// The no-argument constructor lets the XML reader create an empty object and then set the
	// annotated fields one by one.
	public HostResponseData(){
		
	}
	
	// Sets only the six core host fields; every other field stays null until a setter or the XML
	// reader fills it.
	public HostResponseData(String hostStatus, String hostTransactionTimestamp,
			String hostResponse, String hostTransactionId, String hostAmount,
			String hostApprovalCode) {
		super();
		this.hostStatus = hostStatus;
		this.hostTransactionTimestamp = hostTransactionTimestamp;
		this.hostResponse = hostResponse;
		this.hostTransactionId = hostTransactionId;
		this.hostAmount = hostAmount;
		this.hostApprovalCode = hostApprovalCode;
	}

	public String getHostStatus() {
		return hostStatus;
	}

	public void setHostStatus(String hostStatus) {
		this.hostStatus = hostStatus;
	}

	public String getHostTransactionTimestamp() {
		return hostTransactionTimestamp;
	}

	public void setHostTransactionTimestamp(String hostTransactionTimestamp) {
		this.hostTransactionTimestamp = hostTransactionTimestamp;
	}

	public String getHostResponse() {
		return hostResponse;
	}

	public void setHostResponse(String hostResponse) {
		this.hostResponse = hostResponse;
	}

	public String getHostTransactionId() {
		return hostTransactionId;
	}

	public void setHostTransactionId(String hostTransactionId) {
		this.hostTransactionId = hostTransactionId;
	}

	public String getHostAmount() {
		return hostAmount;
	}

	public void setHostAmount(String hostAmount) {
		this.hostAmount = hostAmount;
	}

	public String getHostApprovalCode() {
		return hostApprovalCode;
	}

	public void setHostApprovalCode(String hostApprovalCode) {
		this.hostApprovalCode = hostApprovalCode;
	}

	public String getServiceCode() {
		return serviceCode;
	}

	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}
	
	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public Integer getTransactionFinancialId() {
		return transactionFinancialId;
	}

	public void setTransactionFinancialId(Integer transactionFinancialId) {
		this.transactionFinancialId = transactionFinancialId;
	}

	public void setHostAdditionalData(String hostAdditionalData) {
		this.hostAdditionalData = hostAdditionalData;
	}

	public String getHostAdditionalData() {
		return hostAdditionalData;
	}

	public void setAvsStatus(String avsStatus) {
		this.avsStatus = avsStatus;
	}

	public String getAvsStatus() {
		return avsStatus;
	}

	public void setCvvStatus(String cvvStatus) {
		this.cvvStatus = cvvStatus;
	}

	public String getCvvStatus() {
		return cvvStatus;
	}

	public void setMultiTransactionId(String multiTransactionId) {
		this.multiTransactionId = multiTransactionId;
	}

	public String getMultiTransactionId() {
		return multiTransactionId;
	}

	public void setHostReferenceNumber(String hostReferenceNumber) {
		this.hostReferenceNumber = hostReferenceNumber;
	}

	public String getHostReferenceNumber() {
		return hostReferenceNumber;
	}

	// Writes the value that is serialized as Host_Token.
	public void setRecordNumber(String recordNumber) {
		this.recordNumber = recordNumber;
	}

	public String getRecordNumber() {
		return recordNumber;
	}

	public String getExceptionTrace() {
		return exceptionTrace;
	}

	public void setExceptionTrace(String exceptionTrace) {
		this.exceptionTrace = exceptionTrace;
	}

	public String getHostRequestTimestamp() {
		return hostRequestTimestamp;
	}

	public void setHostRequestTimestamp(String hostRequestTimestamp) {
		this.hostRequestTimestamp = hostRequestTimestamp;
	}

	public String getHostResponseTimestamp() {
		return hostResponseTimestamp;
	}

	public void setHostResponseTimestamp(String hostResponseTimestamp) {
		this.hostResponseTimestamp = hostResponseTimestamp;
	}

	public String getAdapterRequestTimestamp() {
		return adapterRequestTimestamp;
	}

	public void setAdapterRequestTimestamp(String adapterRequestTimestamp) {
		this.adapterRequestTimestamp = adapterRequestTimestamp;
	}

	public String getAdapterResponseTimestamp() {
		return adapterResponseTimestamp;
	}

	public void setAdapterResponseTimestamp(String adapterResponseTimestamp) {
		this.adapterResponseTimestamp = adapterResponseTimestamp;
	}

	public String getSkipNextOperation() {
		return skipNextOperation;
	}

	public void setSkipNextOperation(String skipNextOperation) {
		this.skipNextOperation = skipNextOperation;
	}

	// Returns null when no Commission element was read and no value was set.
	public Double getCommission() {
		return commission;
	}

	public void setCommission(Double commission) {
		this.commission = commission;
	}

	// Accessor names follow the underscore field name instead of camel case, so bean-style tools
	// see a property named card_type.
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
