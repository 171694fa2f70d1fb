/*
 * Maps one payment transaction to and from XML with the Simple XML framework. The @Root names the
 * element, each annotated field binds one child element or repeated entry, and @Order fixes the
 * sequence in which those children are written. Every element and list is optional, so reading a
 * partly filled document yields an object whose missing fields stay null. The getters and setters
 * read and replace those fields with no checks and no copies. The nested Fee type stores a numeric
 * fee as element text, with its kind in an attribute.
 */
package com.fenmevia.vo;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * Simple writes the children in exactly this order, and each name here must match a field's
 * element name character for character, case included. If a name has no matching field, for
 * example after a field's element name is changed here but not in the field's annotation, Simple
 * reports an ordered element as missing and the class cannot be used. When adding a field, insert
 * its element name at the position where it should be written.
 */
@Order(elements = { "Type", "Application", "TimeStamp", "Amount", "Host_Token",
		"RequestedAmount", "Discount_Amount", "Net_Amount", "Fee", "Tip",
		"Total_Txn_Level_Tax", "Total_Tax", "Invoice_Number",
		"Client_Transaction_ID", "Transaction_ID", "Parent_Transaction_ID",
		"CurrencyCode", "CountryCode", "Offer_Code", "Comments",
		"Invalid_Offer_Code", "Transaction_Tax_Definition",
		"Transaction_Additional_Discount", "Invalid_Voucher_Data",
		"Offer_Dicount_Data", "Transaction_Images", "Force_Authorization_Flag",
		"External_Reference_Number", "Serving_Employee_Id",
		"Transaction_Status", "Transaction_State", "Host_Transaction_Id",
		"Host_Service", "Transaction_Security_Action_Status", "Change_Return",
		"Biometric_Engine", "Transaction_Authentication_Type",
		"Transaction_Mode", "Prior_Approval_Code", "Settlement_Status",
		"Reference_Transaction_ID", "FSAPrescription", "Offer_Point",
		 "Earned_Point", "Store_Point",
                "Transaction_Process_Verified", "Paid_TimeStamp",
                "PotentialFraudDetetction","Receive_Money","Generate_Payment_URL","User_Pin",
                "Validate_Pin_At","Source","MyMo_ATM_Flow","Delivery_State","Payment_State","Pickup_Delivery_Time",
                "Cancelled_By"})
@Root(name = "Transaction_Type")
public class Transaction extends VOBase {

	// Fixes the Java serialization version, so serialized instances stay readable across builds
	// for as long as this number is left unchanged.
	private static final long serialVersionUID = -8897806743983568349L;

	@Element(name = "Type",required=false)
	private String type;

	// Held as a Double so that a missing Amount element leaves it null. The six-argument
	// constructor boxes its primitive argument into this field, and getAmount unboxes it again.
	@Element(name = "Amount",required=false)
	private Double amount;

	@Element(name = "RequestedAmount",required=false)
	private Double requestedAmount;


	@Element(name = "Client_Transaction_ID",required=false)
	private String clientTransactionId;

	// Kept as the raw text of the TimeStamp element; nothing in this class parses or checks its
	// format.
	@Element(name = "TimeStamp",required=false)
	private String strTimeStamp;

	// An Integer, so an absent element reads as null. TransactionResponse carries its own
	// Transaction_ID as a String, so moving a value between the two classes needs a conversion.
	@Element(name = "Transaction_ID",required=false)
	private Integer transactionId;

	@Element(name = "CurrencyCode",required=false)
	private String currencyCode;

	@Element(name = "CountryCode",required=false)
	private String countryCode;

	// Inline list, so each code is written as its own Offer_Code element directly under the
	// transaction, with no wrapper element around them. If no Offer_Code element is present, the
	// field keeps its default of null rather than becoming an empty list.
	@ElementList(name = "Offer_Code", entry = "Offer_Code", required = false, type = String.class, inline = true)
	private List<String> offercodes;

	// A single Fee element of the nested Fee type, so a transaction holds at most one fee,
	// together with that fee's Type attribute.
	@Element(name = "Fee",required=false)
	private Fee fees;

	@Element(name = "Tip",required=false)
	private Double tip;

	@Element(name = "Application",required=false)
	private String application;

	@Element(name = "Discount_Amount",required=false)
	private Double discountAmount;

	@Element(name = "Host_Token",required=false)
	private String hostToken;

	@Element(name = "Net_Amount",required=false)
	private Double netAmount;

	// Uses the same repeated-element layout as Offer_Code but under its own element name, so the
	// two lists are read and written independently of each other.
	@ElementList(name = "Invalid_Offer_Code", entry = "Invalid_Offer_Code", required = false, type = String.class, inline = true)
	private List<String> invalidOfferCodes;

	@Element(name = "Comments",required=false)
	private String comments;

	// Package-private, unlike most fields, so classes in com.fenmevia.vo can reach it without the
	// accessors.
	@ElementList(name = "Transaction_Images", entry = "Transaction_Images", required = false, type = TransactionImage.class, inline = true)
	List<TransactionImage> transactionImages;

	@Element(name = "Invoice_Number",required=false)
	private String invoiceNumber;

	// Held as free text rather than a boolean; the class neither checks nor interprets its value.
	@Element(name = "Force_Authorization_Flag",required=false)
	private String forceAuthorization;

	@Element(name = "External_Reference_Number",required=false)
	private String externalReferenceNumber;

	@Element(name = "Serving_Employee_Id",required=false)
	private String servingEmplyeeId;

	@Element(name = "Total_Txn_Level_Tax",required=false)
	private Double totalTxnLevelTax;

	@Element(name = "Total_Tax",required=false)
	private Double totalTax;

	// Inline list of TaxDefinition entries, each a repeated Transaction_Tax_Definition element; it
	// stays null when none are present.
	@ElementList(name = "Transaction_Tax_Definition", entry = "Transaction_Tax_Definition", required = false, type = TaxDefinition.class, inline = true)
	private List<TaxDefinition> transactionTaxDefinitions;

	@Element(name = "Transaction_Additional_Discount",required=false)
	private TransactionAdditionalDiscount transactionAddtionalDiscount;

	@ElementList(name = "Invalid_Voucher_Data", entry = "Invalid_Voucher_Data", required = false, type = VoucherData.class, inline = true)
	private List<VoucherData> invalidVoucherDatas;

	// The field name begins with a capital letter, which is why the setter can assign it without
	// this. The element and entry names must stay identical to the Offer_Dicount_Data entry in
	// @Order.
	@ElementList(name = "Offer_Dicount_Data", entry = "Offer_Dicount_Data", required = false, type = OfferDiscount.class, inline = true)
	private List<OfferDiscount> OfferDiscounts;

	@Element(name = "Transaction_Status",required=false)
	private String transactionStatus;

	@Element(name = "Transaction_State",required=false)
	private String transactionState;

	// Package-private, like transactionImages. Inline, so each entry is a repeated
	// Transaction_Security_Action_Status element placed directly under the transaction.
	@ElementList(name = "Transaction_Security_Action_Status", entry = "Transaction_Security_Action_Status", required = false, type = TransactionSecurityActionDetails.class, inline = true)
	List<TransactionSecurityActionDetails> transactionSecurityActionDetailsList;

	@Element(name = "Host_Transaction_Id",required=false)
	private String hostTransactionId;

	@Element(name = "Host_Service",required=false)
	private String hostService;

	// A Double that stays null when absent; getChangeReturn unboxes it, so a null value there
	// throws.
	@Element(name = "Change_Return",required=false)
	private Double changeReturn;

	@Element(name = "Biometric_Engine",required=false)
	private String biometricEngine;

	@Element(name = "Transaction_Authentication_Type",required=false)
	private String transactionAuthType;

	@Element(name = "Transaction_Mode",required=false)
	private String transactionMode;

	// Same Integer type as transactionId, so the two can be compared with equals. It is null when
	// the element is absent.
	@Element(name = "Parent_Transaction_ID",required=false)
	private Integer parentTransactionId;

	@Element(name = "Reference_Transaction_ID",required=false)
	private Integer referenceTransactionId;

	@Element(name = "Prior_Approval_Code",required=false)
	private String priorApprovalCode;

	@Element(name = "Settlement_Status",required=false)
	private String settlementStatus;

	@Element(name = "FSAPrescription",required=false)
	private Double fSAPrescription=null;

	// Inline list of OfferPointDetails written as repeated Offer_Point elements. It is separate
	// from earnedPoint and storePointDetailsList, and nothing in this class keeps the three
	// consistent with one another.
	@ElementList(name = "Offer_Point", entry = "Offer_Point", required = false, type = OfferPointDetails.class, inline = true)
	private List<OfferPointDetails> offerPointsDetailsList;

	@Element(name = "Earned_Point",required=false)
	private Integer earnedPoint;

	@ElementList(name = "Store_Point", entry = "Store_Point", required = false, type = StorePointDetails.class, inline = true)
	private List<StorePointDetails> storePointDetailsList;

	@Element(name = "Transaction_Process_Verified",required=false)
	private String transactionProcessVerified=null;

	// Stored as raw text like strTimeStamp, with no parsing or format check.
	@Element(name = "Paid_TimeStamp",required=false)
    private String paidTimeStamp;

	@Element(name = "PotentialFraudDetetction",required=false)
	 private PotentialFraudDetetction potentialFraudDetetction;

	@Element(name = "Receive_Money",required=false)
	private String receiveMoney;

	@Element(name = "Generate_Payment_URL",required=false)
	private String generatePaymentUrl=null;

	@Element(name = "User_Pin",required=false)
	private String userPin=null;

	@Element(name = "Validate_Pin_At",required=false)
	private String validatePinAt=null;

	@Element(name = "Source",required=false)
	private String source;
	
	@Element(name = "MyMo_ATM_Flow",required=false)
	private String myMoATMFlow;

	@Element(name = "Delivery_State",required=false)
    private String deliveryState;

	@Element(name = "Payment_State",required=false)
    private String paymentState;
	
	@Element(name = "Pickup_Delivery_Time",required=false)
    private String pickupDeliveryTime;
	
	@Element(name = "Cancelled_By",required=false)
	private String cancelledBy;

	// Simple creates instances through this no-argument constructor and then fills the fields from
	// the XML; until then every field is null.
	public Transaction() {

	}

	// Sets only these six fields; every other field stays null until a setter or deserialization
	// fills it. Because amount is a primitive double, this constructor can never leave the amount
	// null.
	public Transaction(String type, double amount, String clientTransactionId,
			Integer transactionId, String currencyCode, String countryCode) {
		this.type = type;
		this.amount = amount;
		this.clientTransactionId = clientTransactionId;
		this.transactionId = transactionId;
		this.currencyCode = currencyCode;
		this.countryCode = countryCode;

	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @return the amount
	 */
	public double getAmount() {
		// Requires amount to be set. The Double field is unboxed to a double here, so calling this
		// on an instance built with the no-argument constructor, or read from XML without an
		// Amount element, throws NullPointerException. Callers that cannot be sure should check
		// getRequestedAmount or netAmount-style nullable values first.
		return amount;
	}

	/**
	 * @param amount
	 *            the amount to set
	 */
	public void setAmount(Double amount) {
		// Takes a Double and stores null as it is. A following getAmount call then throws while
		// unboxing.
		this.amount = amount;
	}

	/**
	 * @return the clientTransactionId
	 */
	public String getClientTransactionId() {
		return clientTransactionId;
	}

	/**
	 * @param clientTransactionId
	 *            the clientTransactionId to set
	 */
	public void setClientTransactionId(String clientTransactionId) {
		this.clientTransactionId = clientTransactionId;
	}

	/**
	 * @return the transactionId
	 */
	public Integer getTransactionId() {
		return transactionId;
	}

	/**
	 * @param transactionId
	 *            the transactionId to set
	 */
	public void setTransactionId(Integer transactionId) {
		this.transactionId = transactionId;
	}

	/**
	 * @return the currencyCode
	 */
	public String getCurrencyCode() {
		return currencyCode;
	}

	/**
	 * @param currencyCode
	 *            the currencyCode to set
	 */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * @return the countryCode
	 */
	public String getCountryCode() {
		return countryCode;
	}

	/**
	 * @param countryCode
	 *            the countryCode to set
	 */
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	/**
	 * @return the offercodes
	 */
	public List<String> getOffercodes() {
		// Returns the field itself rather than a copy, so changes made to the returned list change
		// this transaction. The result is null when no Offer_Code element was read.
		return offercodes;
	}

	/**
	 * @param offercodes
	 *            the offercodes to set
	 */
	public void setOffercodes(List<String> offercodes) {
		// Stores the caller's list reference, so later changes the caller makes to that list show
		// up in this transaction and in anything serialized from it.
		this.offercodes = offercodes;
	}

	/**
	 * @return the requestedAmount
	 */
	public Double getRequestedAmount() {
		return requestedAmount;
	}

	/**
	 * @param requestedAmount
	 *            the requestedAmount to set
	 */
	public void setRequestedAmount(Double requestedAmount) {
		this.requestedAmount = requestedAmount;
	}

	/**
	 * @return the strTimeStamp
	 */
	public String getStrTimeStamp() {
		return strTimeStamp;
	}

	/**
	 * @param strTimeStamp
	 *            the strTimeStamp to set
	 */
	public void setStrTimeStamp(String strTimeStamp) {
		this.strTimeStamp = strTimeStamp;
	}

	/**
	 * @return the fees
	 */
	public Fee getFees() {
		return fees;
	}

	/**
	 * @param fees
	 *            the fees to set
	 */
	public void setFees(Fee fees) {
		this.fees = fees;
	}

	/**
	 * @return the tip
	 */
	public Double getTip() {
		return tip;
	}

	/**
	 * @param tip
	 *            the tip to set
	 */
	public void setTip(Double tip) {
		this.tip = tip;
	}

	/**
	 * @return the invoiceNumber
	 */
	public String getInvoiceNumber() {
		return invoiceNumber;
	}

	/**
	 * @param invoiceNumber
	 *            the invoiceNumber to set
	 */
	public void setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}

	/**
	 * @return the application
	 */
	public String getApplication() {
		return application;
	}

	/**
	 * @param application
	 *            the application to set
	 */
	public void setApplication(String application) {
		this.application = application;
	}

	/**
	 * @return the discountAmount
	 */
	public Double getDiscountAmount() {
		return discountAmount;
	}

	/**
	 * @param discountAmount
	 *            the discountAmount to set
	 */
	public void setDiscountAmount(Double discountAmount) {
		this.discountAmount = discountAmount;
	}

	/**
	 * @return the netAmount
	 */
	public Double getNetAmount() {
		return netAmount;
	}

	/**
	 * @param netAmount
	 *            the netAmount to set
	 */
	public void setNetAmount(Double netAmount) {
		this.netAmount = netAmount;
	}

	/**
	 * @return the invalidOfferCodes
	 */
	public List<String> getInvalidOfferCodes() {
		return invalidOfferCodes;
	}

	/**
	 * @param invalidOfferCodes
	 *            the invalidOfferCodes to set
	 */
	public void setInvalidOfferCodes(List<String> invalidOfferCodes) {
		this.invalidOfferCodes = invalidOfferCodes;
	}

	/**
	 * @return the comments
	 */
	public String getComments() {
		return comments;
	}

	/**
	 * @param comments
	 *            the comments to set
	 */
	public void setComments(String comments) {
		this.comments = comments;
	}

	/**
	 * @return the transactionAddtionalDiscount
	 */
	public TransactionAdditionalDiscount getTransactionAddtionalDiscount() {
		return transactionAddtionalDiscount;
	}

	/**
	 * @param transactionAddtionalDiscount
	 *            the transactionAddtionalDiscount to set
	 */
	public void setTransactionAddtionalDiscount(
			TransactionAdditionalDiscount transactionAddtionalDiscount) {
		this.transactionAddtionalDiscount = transactionAddtionalDiscount;
	}

	/**
	 * @return the invalidVoucherDatas
	 */
	public List<VoucherData> getInvalidVoucherDatas() {
		return invalidVoucherDatas;
	}

	/**
	 * @param invalidVoucherDatas
	 *            the invalidVoucherDatas to set
	 */
	public void setInvalidVoucherDatas(List<VoucherData> invalidVoucherDatas) {
		this.invalidVoucherDatas = invalidVoucherDatas;
	}

	/**
	 * @return the offerDiscounts
	 */
	public List<OfferDiscount> getOfferDiscounts() {
		// Returns the capitalised field directly; the result is null when no Offer_Dicount_Data
		// entries were read.
		return OfferDiscounts;
	}

	/**
	 * @param offerDiscounts
	 *            the offerDiscounts to set
	 */
	public void setOfferDiscounts(List<OfferDiscount> offerDiscounts) {
		// Plain assignment works without this because the parameter name starts with a lowercase o
		// and the field with a capital O, so the parameter does not shadow the field.
		OfferDiscounts = offerDiscounts;
	}

	/**
	 * @return the transactionImages
	 */
	public List<TransactionImage> getTransactionImages() {
		// Returns the package-private list itself, so changes through either path are seen by
		// both.
		return transactionImages;
	}

	/**
	 * @param transactionImages
	 *            the transactionImages to set
	 */
	public void setTransactionImages(
			List<TransactionImage> transactionImages) {
		this.transactionImages = transactionImages;
	}

	/**
	 * @return the forceAuthorization
	 */
	public String getForceAuthorization() {
		return forceAuthorization;
	}

	/**
	 * @param forceAuthorization
	 *            the forceAuthorization to set
	 */
	public void setForceAuthorization(String forceAuthorization) {
		this.forceAuthorization = forceAuthorization;
	}

	/**
	 * @param externalReferenceNumber
	 *            the externalReferenceNumber to set
	 */
	public void setExternalReferenceNumber(String externalReferenceNumber) {
		this.externalReferenceNumber = externalReferenceNumber;
	}

	/**
	 * @return the externalReferenceNumber
	 */
	public String getExternalReferenceNumber() {
		return externalReferenceNumber;
	}

	/**
	 * @return the servingEmplyeeId
	 */
	public String getServingEmplyeeId() {
		return servingEmplyeeId;
	}

	/**
	 * @param servingEmplyeeId
	 *            the servingEmplyeeId to set
	 */
	public void setServingEmplyeeId(String servingEmplyeeId) {
		this.servingEmplyeeId = servingEmplyeeId;
	}

	/**
	 * @return the totalTxnLevelTax
	 */
	public Double getTotalTxnLevelTax() {
		return totalTxnLevelTax;
	}

	/**
	 * @param totalTxnLevelTax
	 *            the totalTxnLevelTax to set
	 */
	public void setTotalTxnLevelTax(Double totalTxnLevelTax) {
		this.totalTxnLevelTax = totalTxnLevelTax;
	}

	/**
	 * @return the totalTax
	 */
	public Double getTotalTax() {
		return totalTax;
	}

	/**
	 * @param totalTax
	 *            the totalTax to set
	 */
	public void setTotalTax(Double totalTax) {
		this.totalTax = totalTax;
	}

	/**
	 * @return the transactionTaxDefinitions
	 */
	public List<TaxDefinition> getTransactionTaxDefinitions() {
		return transactionTaxDefinitions;
	}

	/**
	 * @param transactionTaxDefinitions
	 *            the transactionTaxDefinitions to set
	 */
	public void setTransactionTaxDefinitions(
			List<TaxDefinition> transactionTaxDefinitions) {
		this.transactionTaxDefinitions = transactionTaxDefinitions;
	}

	public String getTransactionStatus() {
		return transactionStatus;
	}

	public void setTransactionStatus(String transactionStatus) {
		this.transactionStatus = transactionStatus;
	}

	public String getTransactionState() {
		return transactionState;
	}

	public void setTransactionState(String transactionState) {
		this.transactionState = transactionState;
	}

	public String getHostTransactionId() {
		return hostTransactionId;
	}

	public void setHostTransactionId(String hostTransactionId) {
		this.hostTransactionId = hostTransactionId;
	}

	// Static, so Simple can create and fill a Fee without any enclosing Transaction instance.
	@Root(name = "Fee")
	public static class Fee implements java.io.Serializable {

		/**
		 * The fee amount is the element's text body. As a primitive it starts at 0.0 and can never
		 * be null. data=false writes it as plain text rather than a CDATA section, and empty names
		 * the text Simple uses for an empty value.
		 */
		@Text(required = false,data=false,empty="0.0")
		private double value;
		/**
		 * Attributes are required unless stated otherwise, so reading a Fee element that has no
		 * Type attribute fails, and writing a Fee needs type to be set.
		 */
		@Attribute(name = "Type")
		private String type;

		/**
		 * Used by Simple when it reads a Fee element. The value starts at 0.0 and the type at null
		 * until they are filled in.
		 */
		public Fee() {

		}

		/**
		 * The fee parameter becomes the text value, so new Fee(2.5, t) is written with 2.5 as its
		 * text and t as its Type attribute.
		 */
		public Fee(double fee, String type) {
			this.value = fee;
			this.type = type;
		}

		public double getValue() {
			return value;
		}

		public void setValue(double fee) {
			this.value = fee;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

	}

	public String getHostService() {
		return hostService;
	}

	public void setHostService(String hostService) {
		this.hostService = hostService;
	}
	
	

	// Returns the package-private list directly, with no copy.
	public List<TransactionSecurityActionDetails> getTransactionSecurityActionDetailsList() {
		return transactionSecurityActionDetailsList;
	}

	public void setTransactionSecurityActionDetailsList(
			List<TransactionSecurityActionDetails> transactionSecurityActionDetailsList) {
		this.transactionSecurityActionDetailsList = transactionSecurityActionDetailsList;
	}

	// Unboxes the Double field, so it throws NullPointerException while changeReturn is null,
	// which is the case whenever no Change_Return element was read and no setter call has been
	// made.
	public double getChangeReturn() {
		return changeReturn;
	}

	// Accepts null and stores it, after which getChangeReturn throws until a non-null value is
	// set.
	public void setChangeReturn(Double changeReturn) {
		this.changeReturn = changeReturn;
	}

	public void setBiometricEngine(String biometricEngine) {
		this.biometricEngine = biometricEngine;
	}

	public String getBiometricEngine() {
		return biometricEngine;
	}
	
	
	
	

	public String getTransactionAuthType() {
		return transactionAuthType;
	}

	public void setTransactionAuthType(String transactionAuthType) {
		this.transactionAuthType = transactionAuthType;
	}
	
	

	/**
	 * @return the transactionMode
	 */
	public String getTransactionMode() {
		return transactionMode;
	}

	/**
	 * @param transactionMode the transactionMode to set
	 */
	public void setTransactionMode(String transactionMode) {
		this.transactionMode = transactionMode;
	}
	

	/**
	 * @return the parentTransactionId
	 */
	public Integer getParentTransactionId() {
		return parentTransactionId;
	}

	/**
	 * @param parentTransactionId the parentTransactionId to set
	 */
	public void setParentTransactionId(Integer parentTransactionId) {
		this.parentTransactionId = parentTransactionId;
	}
	
	

	/**
	 * @param priorApprovalCode the priorApprovalCode to set
	 */
	public void setPriorApprovalCode(String priorApprovalCode) {
		this.priorApprovalCode = priorApprovalCode;
	}

	/**
	 * @return the priorApprovalCode
	 */
	public String getPriorApprovalCode() {
		return priorApprovalCode;
	}

	/**
	 * @param settlementStatus the settlementStatus to set
	 */
	public void setSettlementStatus(String settlementStatus) {
		this.settlementStatus = settlementStatus;
	}

	/**
	 * @return the settlementStatus
	 */
	public String getSettlementStatus() {
		return settlementStatus;
	}
	

	/**
	 * @return the referenceTransactionId
	 */
	public Integer getReferenceTransactionId() {
		return referenceTransactionId;
	}

	/**
	 * @param referenceTransactionId the referenceTransactionId to set
	 */
	public void setReferenceTransactionId(Integer referenceTransactionId) {
		this.referenceTransactionId = referenceTransactionId;
	}

	// The accessor names keep the field's lowercase f followed by the capitals.
	public Double getfSAPrescription() {
		return fSAPrescription;
	}

	public void setfSAPrescription(Double fSAPrescription) {
		this.fSAPrescription = fSAPrescription;
	}

	public List<OfferPointDetails> getOfferPointsDetailsList() {
		return offerPointsDetailsList;
	}

	public void setOfferPointsDetailsList(List<OfferPointDetails> offerPointsDetailsList) {
		this.offerPointsDetailsList = offerPointsDetailsList;
	}

	// Returns the boxed value as it is, so the result is null, not 0, when the element was absent.
	public Integer getEarnedPoint() {
		return earnedPoint;
	}

	public void setEarnedPoint(Integer earnedPoint) {
		this.earnedPoint = earnedPoint;
	}

	// Returns the stored list without copying it; the result is null when no Store_Point element
	// was read.
	public List<StorePointDetails> getStorePointDetailsList() {
		return storePointDetailsList;
	}

	public void setStorePointDetailsList(List<StorePointDetails> storePointDetailsList) {
		this.storePointDetailsList = storePointDetailsList;
	}

	public String getTransactionProcessVerified() {
		return transactionProcessVerified;
	}

	public void setTransactionProcessVerified(String transactionProcessVerified) {
		this.transactionProcessVerified = transactionProcessVerified;
	}

	public String getPaidTimeStamp() {
		return paidTimeStamp;
	}

	public void setPaidTimeStamp(String paidTimeStamp) {
		this.paidTimeStamp = paidTimeStamp;
	}

	// Returns the nested fraud-detection element, or null when it was absent.
	public PotentialFraudDetetction getPotentialFraudDetetction() {
		return potentialFraudDetetction;
	}

	public void setPotentialFraudDetetction(PotentialFraudDetetction potentialFraudDetetction) {
		this.potentialFraudDetetction = potentialFraudDetetction;
	}

	public String getReceiveMoney() {
		return receiveMoney;
	}

	public void setReceiveMoney(String receiveMoney) {
		this.receiveMoney = receiveMoney;
	}

	public String getGeneratePaymentUrl() {
		return generatePaymentUrl;
	}

	public void setGeneratePaymentUrl(String generatePaymentUrl) {
		this.generatePaymentUrl = generatePaymentUrl;
	}

	// Returns the stored text unchanged; this class applies no masking or checks of its own.
	public String getUserPin() {
		return userPin;
	}

	public void setUserPin(String userPin) {
		this.userPin = userPin;
	}

	public String getValidatePinAt() {
		return validatePinAt;
	}

	public void setValidatePinAt(String validatePinAt) {
		this.validatePinAt = validatePinAt;
	}

	public String getHostToken() {
		return hostToken;
	}

	public void setHostToken(String hostToken) {
		this.hostToken = hostToken;
	}

	public String getMyMoATMFlow() {
		return myMoATMFlow;
	}

	public void setMyMoATMFlow(String myMoATMFlow) {
		this.myMoATMFlow = myMoATMFlow;
	}

	public String getDeliveryState() {
		return deliveryState;
	}

	public void setDeliveryState(String deliveryState) {
		this.deliveryState = deliveryState;
	}

	public String getPaymentState() {
		return paymentState;
	}

	public void setPaymentState(String paymentState) {
		this.paymentState = paymentState;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getPickupDeliveryTime() {
		return pickupDeliveryTime;
	}

	public void setPickupDeliveryTime(String pickupDeliveryTime) {
		this.pickupDeliveryTime = pickupDeliveryTime;
	}

	public String getCancelledBy() {
		return cancelledBy;
	}

	public void setCancelledBy(String cancelledBy) {
		this.cancelledBy = cancelledBy;
	}
	
}
