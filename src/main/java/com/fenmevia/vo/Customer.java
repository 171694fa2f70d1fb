/*
 * Maps a customer record to and from the Customer_Data XML element through Simple XML annotations,
 * with each field bound to one child element and each accessor pair reading or writing one field
 * directly. Nothing is validated or derived here. Every element is optional, so after a read any
 * absent element leaves its field null, or false for the three primitive boolean flags. Repeated
 * sections are held as lists whose entries sit directly under the root element, with no wrapper.
 */
package com.fenmevia.vo;

import com.fenmevia.vo.Offer.TargetCustomers.Address;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Customer_Data")
@Order(elements = { "Type", "Company_Id", "Owner_Company_Id", "Client_Customer_Number", "Host_Customer_Number",
		"Status", "CustomerCode", "Financial_Data", "Program", "BillPay_Data", "Connected_Persons",
		"Connected_Companies", "Transaction_Security", "Notification_Type_Settings", "Groups", "Comments",
		"Merchant_Relation", "Is_Enabled", "Terms_And_Condition_By_Mail", "Customer_Rating", "Current_Location",
		"Created_On", "Updated_On", "Customer_Preferred_Language_Id", "Customer_Preferred_Language_locale", "Add_Mapping",
		"Create_Customer", "Revert_Enrollment_Benefit_Merchant", "Accepted_offers", "Created_By_Company_Id",
		"Verification_Pending", "Enroll_Source", "Registered_By_Company_Id", "Create_Wallet_Account",
		"Is_Biometric_Response_Back", "Delete_HardwareMapping_For_PhoneNumber", "Reference_Code", "Privacy_Flag", "Terms_Flag", "Root_Privacy_Flag" })
public class Customer extends VOBase {

	private static final long serialVersionUID = 8356834809136482159L;

	// Type is first in the @Order list, so when it is set it is written before every other child.
	// When it is null, Simple leaves the element out because it is not required.
	@Element(name = "Type", required = false)
	private CustomerOrMerchantType customerType;

	@Element(name = "Client_Customer_Number", required = false)
	private String clientCustomerNumber;

	@Element(name = "Host_Customer_Number", required = false)
	private String hostCustomerNumber;

	@Element(name = "CustomerCode", required = false)
	private String customerCode;
	
	// Kept as raw text. No set of allowed status values is checked here, so whatever string
	// arrives in Status is stored unchanged.
	@Element(name = "Status", required = false)
	private String customerStatus;
	
	public String getCustomerStatus() {
		return customerStatus;
	}

	public void setCustomerStatus(String customerStatus) {
		this.customerStatus = customerStatus;
	}

	// inline = true drops the wrapping element. Two enrolled programs are written as two sibling
	// Program elements directly under Customer_Data, and a read collects every Program sibling
	// into this list. With no Program element present, the list stays null rather than empty.
	@ElementList(entry = "Program", inline = true, required = false, name = "Program", type = EnrolledProgram.class)
	private List<EnrolledProgram> enrolledProgramList;

	@ElementList(entry = "Financial_Data", inline = true, required = false, name = "Financial_Data", type = FinancialDetails.class)
	private List<FinancialDetails> financialDetails;

	@ElementList(entry = "Groups", inline = true, required = false, name = "Groups", type = Groups.class)
	private List<Groups> groups;

	@ElementList(entry = "Connected_Persons", inline = true, required = false, name = "Connected_Persons", type = ConnectedPersons.class)
	private List<ConnectedPersons> connectedPersons;

	@ElementList(entry = "Connected_Companies", inline = true, required = false, name = "Connected_Companies", type = ConnectedCompanies.class)
	private List<ConnectedCompanies> connectedCompanies;

	@ElementList(entry = "BillPay_Data", inline = true, required = false, name = "BillPay_Data", type = ConnectedBillers.class)
	private List<ConnectedBillers> connectedBillers;

	@ElementList(entry = "Transaction_Security", inline = true, required = false, name = "Transaction_Security", type = TransactionSecurity.class)
	private List<TransactionSecurity> transactionSecurity;


	@ElementList(entry = "Notification_Type_Settings", inline = true, required = false, name = "Notification_Type_Settings", type = NotificationTypeSettings.class)
	private List<NotificationTypeSettings> notificationTypeSettings;

	@Element(name = "Comments", required = false)
	private String comments;

	@Element(name = "Merchant_Relation", required = false)
	private MerchantRelation merchantRelation;

	@Element(name = "Is_Enabled", required = false)
	private String isEnabled;

	@Element(name = "Terms_And_Condition_By_Mail", required = false)
	private String termsAndConditionByMail;

	@ElementList(entry = "Customer_Rating", inline = true, required = false, name = "Customer_Rating", type = ProgramCustomerRatings.class)
	private List<ProgramCustomerRatings> lstProgramCustomerRatings;

	// Reuses the Address type nested in Offer.TargetCustomers, so any change to that nested class
	// also changes how Current_Location is read and written here.
	@Element(name = "Current_Location", required = false)
	private Address currentLocation;

	@Element(name = "Created_By_Merchant_Id", required = false)
	private Integer createdByMerchantId;

	// Company_Id and Owner_Company_Id are typed Integer, while Created_By_Company_Id and
	// Registered_By_Company_Id are String. Non-numeric text in an Integer element makes the XML
	// read fail, but the String fields accept any text.
	@Element(name = "Company_Id", required = false)
	private Integer companyId;

	@Element(name = "Owner_Company_Id", required = false)
	private Integer ownerCompanyId;

	@Element(name = "Customer_Preferred_Language_Id", required = false)
	private Integer preferredLanguageId;

	@Element(name = "Customer_Preferred_Language_locale", required = false)
	private String preferredLanguageLocale;

	@Element(name = "Add_Mapping", required = false)
	private String addMapping;

	@Element(name = "Create_Customer", required = false)
	private String createCustomer;

	// Revert enrollment benefit merchant flag
	@Element(name = "Revert_Enrollment_Benefit_Merchant", required = false)
	private String revertMerchantEnrollBenefit;

	@Element(name = "Accepted_offers", required = false)
	private String acceptedOffers;

	@Element(name = "Created_By_Company_Id", required = false)
	private String createdByCompanyId;

	@Element(name = "Verification_Pending", required = false)
	private String verificationPending;

	@Element(name = "Enroll_Source", required = false)
	private String enrollSource;

	@Element(name = "Registered_By_Company_Id", required = false)
	private String registeredByCompanyId;

	@Element(name = "Create_Wallet_Account", required = false)
	private String createWalletAccount;
	
	// Creation and update times are kept as unparsed text. No date format is enforced, so
	// comparing or sorting them depends on the format the sender used.
	@Element(name = "Created_On", required = false)
	private String creationOn;
	
	@Element(name = "Updated_On", required = false)
	private String updatedOn;
	
	// Declared as the Boolean wrapper, so an absent Is_Biometric_Response_Back element leaves it
	// null, and a null value is left out on write. isBiometricResponseBack() turns that null into
	// false for callers.
	@Element(name = "Is_Biometric_Response_Back", required = false)
	private Boolean isBiometricResponseBack;
	
	// A primitive boolean can't be null, so this element is written even when never set, as false.
	// A missing element on read leaves it false. The same holds for Terms_Flag and
	// Root_Privacy_Flag.
	@Element(name = "Privacy_Flag", required = false)
	private boolean privacyFlag;
	
	@Element(name = "Terms_Flag", required = false)
	private boolean termFlag;
	
	@Element(name = "Delete_HardwareMapping_For_PhoneNumber", required = false)
	private String deleteHardwareMappingForPhoneNumber;
	
	@Element(name = "Reference_Code", required = false)
	private String referenceCode;
	
	@Element(name = "Root_Privacy_Flag", required = false)
	private boolean rootPrivacyFlag;


	// Simple builds instances through this no-argument constructor when reading XML and then fills
	// the fields by reflection. The only other constructor takes arguments.
	public Customer() {
		super();
	}

	// Sets only the type, the three identifiers and the two lists, and every other field keeps its
	// default. The lists are stored by reference, not copied, so later changes the caller makes to
	// them show through this object and in what gets written.
	public Customer(CustomerOrMerchantType customerType, String clientCustomerNumber, String hostCustomerNumber,
			String customerCode, List<EnrolledProgram> enrolledProgramList, List<FinancialDetails> financialDetails) {
		super();

		this.customerType = customerType;
		this.clientCustomerNumber = clientCustomerNumber;
		this.hostCustomerNumber = hostCustomerNumber;
		this.customerCode = customerCode;

		this.enrolledProgramList = enrolledProgramList;
		this.financialDetails = financialDetails;
	}

	public CustomerOrMerchantType getCustomerType() {
		return customerType;
	}

	public void setCustomerType(CustomerOrMerchantType customerType) {
		this.customerType = customerType;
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

	public String getCustomerCode() {
		return customerCode;
	}

	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	// Returns the stored list itself, which is null when no Program element was read and none was
	// set, so callers must check for null before iterating. Every other list getter here returns
	// its field the same way.
	public List<EnrolledProgram> getEnrolledProgramList() {
		return enrolledProgramList;
	}

	public void setEnrolledProgramList(List<EnrolledProgram> enrolledProgramList) {
		this.enrolledProgramList = enrolledProgramList;
	}

	public List<FinancialDetails> getFinancialDetails() {
		return financialDetails;
	}

	public void setFinancialDetails(List<FinancialDetails> financialDetails) {
		this.financialDetails = financialDetails;
	}

	public List<Groups> getGroups() {
		return groups;
	}

	public void setGroups(List<Groups> groups) {
		this.groups = groups;
	}

	public List<ConnectedPersons> getConnectedPersons() {
		return connectedPersons;
	}

	public void setConnectedPersons(List<ConnectedPersons> connectedPersons) {
		this.connectedPersons = connectedPersons;
	}

	public List<ConnectedCompanies> getConnectedCompanies() {
		return connectedCompanies;
	}

	public void setConnectedCompanies(List<ConnectedCompanies> connectedCompanies) {
		this.connectedCompanies = connectedCompanies;
	}

	public List<ConnectedBillers> getConnectedBillers() {
		return connectedBillers;
	}

	public void setConnectedBillers(List<ConnectedBillers> connectedBillers) {
		this.connectedBillers = connectedBillers;
	}

	// Covers only the fields taken by the six-argument constructor. The lists print through their
	// elements' own toString, and a null field prints as the text null.
	@Override
	public String toString() {
		return "customerType:" + customerType + " clientCustomerNumber:" + clientCustomerNumber
				+ " hostCustomerNumber:" + hostCustomerNumber + " customerCode:" + customerCode
				+ " enrolledProgramList:" + enrolledProgramList + " financialDetails:" + financialDetails;
	}

	
	public List<TransactionSecurity> getTransactionSecurity() {
		return transactionSecurity;
	}

	public void setTransactionSecurity(List<TransactionSecurity> transactionSecurity) {
		this.transactionSecurity = transactionSecurity;
	}

	public List<NotificationTypeSettings> getNotificationTypeSettings() {
		return notificationTypeSettings;
	}

	public void setNotificationTypeSettings(List<NotificationTypeSettings> notificationTypeSettings) {
		this.notificationTypeSettings = notificationTypeSettings;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public MerchantRelation getMerchantRelation() {
		return merchantRelation;
	}

	public void setMerchantRelation(MerchantRelation merchantRelation) {
		this.merchantRelation = merchantRelation;
	}

	public String getIsEnabled() {
		return isEnabled;
	}

	public void setIsEnabled(String isEnabled) {
		this.isEnabled = isEnabled;
	}

	public String getTermsAndConditionByMail() {
		return termsAndConditionByMail;
	}

	public void setTermsAndConditionByMail(String termsAndConditionByMail) {
		this.termsAndConditionByMail = termsAndConditionByMail;
	}

	public List<ProgramCustomerRatings> getLstProgramCustomerRatings() {
		return lstProgramCustomerRatings;
	}

	public void setLstProgramCustomerRatings(List<ProgramCustomerRatings> lstProgramCustomerRatings) {
		this.lstProgramCustomerRatings = lstProgramCustomerRatings;
	}

	public Address getCurrentLocation() {
		return currentLocation;
	}

	public void setCurrentLocation(Address currentLocation) {
		this.currentLocation = currentLocation;
	}

	public Integer getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}

	
	public Integer getOwnerCompanyId() {
		return ownerCompanyId;
	}

	public void setOwnerCompanyId(Integer ownerCompanyId) {
		this.ownerCompanyId = ownerCompanyId;
	}

	// The language id and the locale are stored separately. Nothing here ties them together, so
	// setting one leaves the other unchanged.
	public void setPreferredLanguageId(Integer preferredLanguageId) {
		this.preferredLanguageId = preferredLanguageId;
	}

	public Integer getPreferredLanguageId() {
		return preferredLanguageId;
	}

	public void setPreferredLanguageLocale(String preferredLanguageLocale) {
		this.preferredLanguageLocale = preferredLanguageLocale;
	}

	public String getPreferredLanguageLocale() {
		return preferredLanguageLocale;
	}

	public String getAddMapping() {
		return addMapping;
	}

	public void setAddMapping(String addMapping) {
		this.addMapping = addMapping;
	}

	public String getCreateCustomer() {
		return createCustomer;
	}

	public void setCreateCustomer(String createCustomer) {
		this.createCustomer = createCustomer;
	}

	public String getRevertMerchantEnrollBenefit() {
		return revertMerchantEnrollBenefit;
	}

	public void setRevertMerchantEnrollBenefit(String revertMerchantEnrollBenefit) {
		this.revertMerchantEnrollBenefit = revertMerchantEnrollBenefit;
	}

	public String getAcceptedOffers() {
		return acceptedOffers;
	}

	public void setAcceptedOffers(String acceptedOffers) {
		this.acceptedOffers = acceptedOffers;
	}

	public String getCreatedByCompanyId() {
		return createdByCompanyId;
	}

	public void setCreatedByCompanyId(String createdByCompanyId) {
		this.createdByCompanyId = createdByCompanyId;
	}

	public String getVerificationPending() {
		return verificationPending;
	}

	public void setVerificationPending(String verificationPending) {
		this.verificationPending = verificationPending;
	}

	public String getEnrollSource() {
		return enrollSource;
	}

	public void setEnrollSource(String enrollSource) {
		this.enrollSource = enrollSource;
	}

	public String getCreateWalletAccount() {
		return createWalletAccount;
	}

	public void setCreateWalletAccount(String createWalletAccount) {
		this.createWalletAccount = createWalletAccount;
	}

	public String getUpdatedOn() {
		return updatedOn;
	}

	public void setUpdatedOn(String updatedOn) {
		this.updatedOn = updatedOn;
	}

	public String getCreationOn() {
		return creationOn;
	}

	public void setCreationOn(String creationOn) {
		this.creationOn = creationOn;
	}

	// Returns false both when the flag holds false and when it was never set or read. Through this
	// method, callers can't tell an absent element from an explicit false.
	public boolean isBiometricResponseBack() {
		// The element is optional, so the field stays null when it was not sent
		return isBiometricResponseBack != null && isBiometricResponseBack;
	}

	// Takes a primitive, so after any call the field is no longer null and the element is written
	// from then on.
	public void setBiometricResponseBack(boolean biometricResponseBack) {
		isBiometricResponseBack = biometricResponseBack;
	}

	public boolean getPrivacyFlag() {
		return privacyFlag;
	}

	public void setPrivacyFlag(boolean privacyFlag) {
		this.privacyFlag = privacyFlag;
	}

	public void setTermFlag(boolean termFlag) {
		this.termFlag = termFlag;
	}	
	
	public boolean getTermFlag() {
		return termFlag;
	}

	public String getDeleteHardwareMappingForPhoneNumber() {
		return deleteHardwareMappingForPhoneNumber;
	}

	public void setDeleteHardwareMappingForPhoneNumber(String deleteHardwareMappingForPhoneNumber) {
		this.deleteHardwareMappingForPhoneNumber = deleteHardwareMappingForPhoneNumber;
	}

	public String getReferenceCode() {
		return referenceCode;
	}

	public void setReferenceCode(String referenceCode) {
		this.referenceCode = referenceCode;
	}

	public boolean isRootPrivacyFlag() {
		return rootPrivacyFlag;
	}

	public void setRootPrivacyFlag(boolean rootPrivacyFlag) {
		this.rootPrivacyFlag = rootPrivacyFlag;
	}	
	
}
