/*
 * Holds bill-payment data as a BillPay_Data XML element: the biller service code, one or more
 * Account_Data entries, the billing period, amounts, and identifiers for the host transaction,
 * verification and reference. Only Biller_Service_Code and the Account_Data list are required;
 * every other field is optional and stays null when absent. The Simple XML framework writes the
 * elements in the @Order sequence, not in declaration order, so that list alone controls the
 * element order in the output.
 */
package com.fenmevia.vo;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "BillPay_Data")
@Order(elements = { "Company_id", "BillPay_Type", "Biller_Service_Code", "Biller_SubCode", "Biller_Product",
		"Account_Data", "Billing_Rate", "Reference_Number", "Bill_Year", "Bill_Month", "HostTxn_Id",
		"Bill_Verification_Id", "Bill_Reference_Id", "Beneficiary_Name", "Bill_Host_Reference_Data", "Request_Type",
		"Amount", "Tax", "Fee" })
public class BillPayData extends VOBase {

	private static final long serialVersionUID = -2128808285892522367L;

	@Element(required = false, name = "Company_id")
	private String companyId;

	@Element(required = false, name = "BillPay_Type")
	private String billPayType;

	// Although declared third, this element is written near the end, after Beneficiary_Name,
	// because @Order places it there.
	@Element(required = false, name = "Bill_Host_Reference_Data")
	private String billHostReferenceData;

	@Element(required = false, name = "Reference_Number")
	private String referenceNumber;

	@Element(required = false, name = "Beneficiary_Name")
	private String beneficiaryName;

	// Amount, Tax and Fee are boxed Doubles, so an absent value stays null instead of becoming
	// 0.0. This class enforces no relation between the three.
	@Element(required = false, name = "Amount")
	private Double amount;

	@Element(required = false, name = "Request_Type")
	private String requestType;

	@Element(required = false, name = "Tax")
	private Double tax;

	// The field is named fees but maps to the singular Fee element; renaming the field leaves the
	// XML unchanged, while changing name would change it.
	@Element(required = false, name = "Fee")
	private Double fees;

	// Year and month are Strings, so their formats pass through exactly as received; a month of 03
	// stays 03 and is never turned into 3.
	@Element(required = false, name = "Bill_Year")
	private String billYear;

	@Element(required = false, name = "Bill_Month")
	private String billMonth;

	@Element(required = false, name = "HostTxn_Id")
	private String hostTxnId;

	@Element(required = false, name = "Bill_Verification_Id")
	private String billVerificationId;
	
	@Element(required = false, name = "Bill_Reference_Id")
	private String billReferenceId;

	// The field name billerCode differs from its element name, Biller_Service_Code. Because it is
	// required, a document without it fails to read and a null value makes writing fail.
	@Element(required = true, name = "Biller_Service_Code")
	private String billerCode;

	@Element(required = false, name = "Biller_SubCode")
	private String billerSubcode;

	@Element(required = false, name = "Biller_Product")
	private String billerProduct;

	@Element(required = false, name = "Billing_Rate")
	private String billingRate;

	// This list is required and inline: each BillerAccountData is written as a sibling
	// Account_Data element with no wrapper. Reading a BillPay_Data that has no Account_Data
	// element fails, and so does writing with a null list.
	@ElementList(required = true, name = "Account_Data", inline = true, entry = "Account_Data", type = BillerAccountData.class)
	private List<BillerAccountData> billerAccountDatas;

	public String getBillHostReferenceData() {
		return billHostReferenceData;
	}

	public void setBillHostReferenceData(String billHostReferenceData) {
		this.billHostReferenceData = billHostReferenceData;
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getBillPayType() {
		return billPayType;
	}

	public void setBillPayType(String billPayType) {
		this.billPayType = billPayType;
	}

	public String getBillerCode() {
		return billerCode;
	}

	public void setBillerCode(String billerCode) {
		this.billerCode = billerCode;
	}

	public String getBillerSubcode() {
		return billerSubcode;
	}

	public void setBillerSubcode(String billerSubcode) {
		this.billerSubcode = billerSubcode;
	}

	public String getBillerProduct() {
		return billerProduct;
	}

	public void setBillerProduct(String billerProduct) {
		this.billerProduct = billerProduct;
	}

	public String getBillingRate() {
		return billingRate;
	}

	public void setBillingRate(String billingRate) {
		this.billingRate = billingRate;
	}

	// Returns the stored list itself, so items the caller adds or removes change what is
	// serialized.
	public List<BillerAccountData> getBillerAccountDatas() {
		return billerAccountDatas;
	}

	public void setBillerAccountDatas(List<BillerAccountData> billerAccountDatas) {
		this.billerAccountDatas = billerAccountDatas;
	}

	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public Double getTax() {
		return tax;
	}

	public void setTax(Double tax) {
		this.tax = tax;
	}

	public Double getFees() {
		return fees;
	}

	public void setFees(Double fees) {
		this.fees = fees;
	}

	public String getReferenceNumber() {
		return referenceNumber;
	}

	public void setReferenceNumber(String referenceNumber) {
		this.referenceNumber = referenceNumber;
	}

	public String getBeneficiaryName() {
		return beneficiaryName;
	}

	public void setBeneficiaryName(String beneficiaryName) {
		this.beneficiaryName = beneficiaryName;
	}

	public String getRequestType() {
		return requestType;
	}

	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

	public void setBillYear(String billYear) {
		this.billYear = billYear;
	}

	public String getBillYear() {
		return billYear;
	}

	public void setBillMonth(String billMonth) {
		this.billMonth = billMonth;
	}

	public String getBillMonth() {
		return billMonth;
	}

	public void setHostTxnId(String hostTxnId) {
		this.hostTxnId = hostTxnId;
	}

	public String getHostTxnId() {
		return hostTxnId;
	}

	public void setBillVerificationId(String billVerificationId) {
		this.billVerificationId = billVerificationId;
	}

	public String getBillVerificationId() {
		return billVerificationId;
	}

	public String getBillReferenceId() {
		return billReferenceId;
	}

	public void setBillReferenceId(String billReferenceId) {
		this.billReferenceId = billReferenceId;
	}

}
