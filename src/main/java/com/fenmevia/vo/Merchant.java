/*
 * Holds a merchant record that the Simple XML framework maps to and from a "Merchant_Type"
 * element. Each field is bound to one child element or to a run of repeated child elements. Every
 * mapping here except the one inside ContractList is optional, so elements missing from input
 * leave their fields null, and null fields produce no element on output. Callers read and write
 * the record through plain accessors. Only the contract list and the additional-data list are
 * created on first read, so those two can be filled through their getters while every other list
 * must be set first.
 */
package com.fenmevia.vo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The Order annotation fixes the sequence in which child elements are written, independent of
 * field declaration order; the names here are XML element names, not field names, so "Type" refers
 * to merchantType and "Status" to merchantStatus.
 */
@org.simpleframework.xml.Order(elements = { "Type", "Merchant_Id", "DBA", "MCC", "Merchant_Category_Type", "Business_Type_Name", "Merchant_Category_Type_Id", "Status", "Enrolled_Program", "Contract_List", "Financial_Data",
		"Payroll_Advance", "Holidays", "Notification_Type_Settings", "External_Merchant_Data", "Tag_Data", "Tag_Line", "Merchant_Description", "Association_Name", "IS_Fav_Merchant", "Merchant_Payment_Method",
		"Khata_Due_Reminder_Frequency_Details", "Transaction_Security_Settings", "Merchant_Additional_Data", "Receipt_Header_Footer", "Comments", "Form_ID", "Non_IDM_BO", "send_mail_notification",
		"Default_Roles_ToBeCopy", "Creation_Date", "Updation_Date", "Special_Sku_Definition", "Special_Sku_Definition_List", "Wechat_Pay_MerchantId", "Support_WeChat_Pay", "Merchant_App_Conf",
		"Hierarchy_Company", "Skip_Validate_Before_Create", "Merchant_Billing_Details", "Restrict_Form_Usage", "Company_Id_Type", "Merchant_Settings", "Privacy_Flag", "Terms_Flag",
		"Root_Privacy_Flag" })
@Root(name = "Merchant_Type")
public class Merchant extends VOBase {
	// Explicit serialization version id; changing it stops instances serialized under the old
	// value from deserializing.
	private static final long serialVersionUID = -5966788143409385568L;

	@Element(name = "Non_IDM_BO", required = false)
	private String nonIDMBo = null;

	// Bound by Simple XML through this field and also exposed to JAXB through the annotated getter
	// further down.
	@Element(name = "send_mail_notification", required = false)
	private EmailNotification sendMailNotification = null;

	// Written as the "Type" element; the XML name is set explicitly, so renaming the field does
	// not change the wire format.
	@Element(name = "Type", required = false)
	private CustomerOrMerchantType merchantType;

	// Wrapper Integer rather than int, so an absent Merchant_Id stays null instead of becoming 0.
	@Element(name = "Merchant_Id", required = false)
	private Integer merchantId;

	@Element(name = "DBA", required = false)
	private String dba;

	@Element(name = "MCC", required = false)
	private String mcc;

	@Element(name = "Merchant_Description", required = false)
	private String merchantDescription;

	@Element(name = "Association_Name", required = false)
	private String associationName;

	// Inline list: each EnrolledProgram is written as its own Enrolled_Program sibling element
	// directly under the merchant element, with no wrapping list element, and an input with none
	// leaves this field null.
	@ElementList(entry = "Enrolled_Program", inline = true, name = "Enrolled_Program", required = false, type = EnrolledProgram.class)
	private List<EnrolledProgram> enrolledProgramList;

	@ElementList(entry = "Financial_Data", inline = true, name = "Financial_Data", required = false, type = FinancialDetails.class)
	private List<FinancialDetails> financialDetails;

	// The category is carried both as a name here and as a numeric id in
	// Merchant_Category_Type_Id; nothing in this class keeps the two consistent.
	@Element(name = "Merchant_Category_Type", required = false)
	private String merchantCategoryType;

	@Element(name = "Merchant_Category_Type_Id", required = false)
	private Integer merchantCategoryTypeId;

	@Element(name = "Status", required = false)
	private String merchantStatus;

	@Element(name = "Payroll_Advance", required = false)
	private PayrollAdvance payrollAdvance;

	@ElementList(entry = "Notification_Type_Settings", inline = true, name = "Notification_Type_Settings", required = false, type = NotificationTypeSettings.class)
	private List<NotificationTypeSettings> notificationTypeSettings;

	// Has no setter; callers add entries through getContractList, which creates the list on
	// demand.
	@ElementList(entry = "Contract_List", inline = true, name = "Contract_List", required = false, type = ContractList.class)
	protected List<ContractList> contractList;

	@ElementList(entry = "Holidays", inline = true, name = "Holidays", required = false, type = Holiday.class)
	private List<Holiday> holidays;

	// Plain strings, each written as a separate External_Merchant_Data element.
	@ElementList(entry = "External_Merchant_Data", inline = true, name = "External_Merchant_Data", type = String.class, required = false)
	private List<String> externalMerchantData;

	@ElementList(entry = "Tag_Data", inline = true, name = "Tag_Data", required = false, type = Tag.class)
	private List<Tag> tags;

	@Element(name = "Tag_Line", required = false)
	private String tagLine;

	// Held as text rather than Boolean, as are supportWeChatPay and skipValidateBeforeCreate; the
	// class stores whatever string it is given without checking it.
	@Element(name = "IS_Fav_Merchant", required = false)
	private String isFavMerchant;

	@ElementList(entry = "Merchant_Payment_Method", inline = true, name = "Merchant_Payment_Method", required = false, type = MerchantPaymentMethod.class)
	private List<MerchantPaymentMethod> merchantPaymentMethods;

	@ElementList(entry = "Khata_Due_Reminder_Frequency_Details", inline = true, name = "Khata_Due_Reminder_Frequency_Details", required = false, type = KhataDueReminderFrequencyDetails.class)
	private List<KhataDueReminderFrequencyDetails> khataDueReminderFrequencyDetailList;

	@ElementList(entry = "Transaction_Security_Settings", inline = true, name = "Transaction_Security_Settings", required = false, type = MerchantTransactionSecurity.class)
	private List<MerchantTransactionSecurity> merchantTransactionSecurityList;

	// Like contractList, this has no setter and is filled through its lazily creating getter.
	@ElementList(entry = "Merchant_Additional_Data", inline = true, name = "Merchant_Additional_Data", required = false, type = ParameterType.class)
	protected List<ParameterType> merchantAdditionalData;

	@ElementList(entry = "Receipt_Header_Footer", inline = true, name = "Receipt_Header_Footer", required = false, type = MerchantReceiptHeaderFooterSettings.class)
	private List<MerchantReceiptHeaderFooterSettings> merchantReceiptHeaderFooterSettingsList;

	@Element(name = "Comments", required = false)
	private String comments;

	@Element(name = "Form_ID", required = false)
	private Integer formId;

	@ElementList(entry = "Default_Roles_ToBeCopy", inline = true, name = "Default_Roles_ToBeCopy", required = false, type = EmployeeRoleType.class)
	private List<EmployeeRoleType> defaultRoleToBeCopy;

	// Creation and update dates are carried as raw strings; nothing in this class parses or checks
	// their format.
	@Element(name = "Creation_Date", required = false)
	private String createdOn;

	@Element(name = "Updation_Date", required = false)
	private String updatedOn;

	@Element(name = "Business_Type_Name", required = false)
	private String businessTypeName;

	// The same SpecialSKUDefinition type is bound twice, once as this single
	// Special_Sku_Definition element and once as the repeated Special_Sku_Definition_List entries
	// below, and the two fields are set independently.
	@Element(name = "Special_Sku_Definition", required = false)
	private SpecialSKUDefinition specialSKUDefition;

	@Element(name = "Wechat_Pay_MerchantId", required = false)
	private String wechatPayMerchantId;

	@Element(name = "Support_WeChat_Pay", required = false)
	private String supportWeChatPay;

	@ElementList(entry = "Special_Sku_Definition_List", inline = true, name = "Special_Sku_Definition_List", required = false, type = SpecialSKUDefinition.class)
	private List<SpecialSKUDefinition> specialSKUDefinitions;

	@ElementList(entry = "Merchant_App_Conf", inline = true, name = "Merchant_App_Conf", required = false, type = ApplicationConfiguration.class)
	private List<ApplicationConfiguration> merchantAppConfigs;

	// Single nested element, written using the element name given here rather than the billing
	// type's own root name.
	@Element(name = "Merchant_Billing_Details", required = false)
	private MerchantBillingDetails merchantBillingDetails;

	@Element(name = "Skip_Validate_Before_Create", required = false)
	private String skipValidateBeforeCreate;

	@ElementList(entry = "Merchant_Service_Config", inline = true, name = "Merchant_Service_Config", required = false, type = MerchantServiceConfig.class)
	private List<MerchantServiceConfig> merchantServiceConfigs;

	@Element(name = "Hierarchy_Company", required = false)
	private String hierarchyCompany;

	@Element(name = "Restrict_Form_Usage", required = false)
	private String restrictFormUsage;

	@ElementList(entry = "Company_Id_Type", inline = true, name = "Company_Id_Type", required = false, type = CompanyIdentification.class)
	private List<CompanyIdentification> companyIdentification;

	@ElementList(entry = "Merchant_Settings", inline = true, name = "Merchant_Settings", required = false, type = MerchantSettings.class)
	private List<MerchantSettings> merchantSettings;

	// Boolean wrappers let the three flags be true, false or unset, and unset flags are left out
	// of the XML.
	@Element(name = "Privacy_Flag", required = false)
	private Boolean privacyFlag;

	@Element(name = "Terms_Flag", required = false)
	private Boolean termFlag;

	@Element(name = "Root_Privacy_Flag", required = false)
	private Boolean rootPrivacyFlag;

	public CustomerOrMerchantType getMerchantType() {
		return merchantType;
	}

	public void setMerchantType(CustomerOrMerchantType merchantType) {
		this.merchantType = merchantType;
	}

	public String getDba() {
		return dba;
	}

	public void setDba(String dba) {
		this.dba = dba;
	}

	public String getMcc() {
		return mcc;
	}

	public void setMcc(String mcc) {
		this.mcc = mcc;
	}

	public List<EnrolledProgram> getEnrolledProgramList() {
		return enrolledProgramList;
	}

	public void setEnrolledProgramList(List<EnrolledProgram> enrolledProgramList) {
		this.enrolledProgramList = enrolledProgramList;
	}

	public Integer getMerchantId() {
		return merchantId;
	}

	public List<FinancialDetails> getFinancialDetails() {
		return financialDetails;
	}

	public void setFinancialDetails(List<FinancialDetails> financialDetails) {
		this.financialDetails = financialDetails;
	}

	public void setMerchantId(Integer merchantId) {
		this.merchantId = merchantId;
	}

	public String getMerchantCategoryType() {
		return merchantCategoryType;
	}

	public void setMerchantCategoryType(String merchantCategoryType) {
		this.merchantCategoryType = merchantCategoryType;
	}

	public String getMerchantStatus() {
		return merchantStatus;
	}

	public void setMerchantStatus(String merchantStatus) {
		this.merchantStatus = merchantStatus;
	}

	public PayrollAdvance getPayrollAdvance() {
		return payrollAdvance;
	}

	public void setPayrollAdvance(PayrollAdvance payrollAdvance) {
		this.payrollAdvance = payrollAdvance;
	}

	public List<NotificationTypeSettings> getNotificationTypeSettings() {
		return notificationTypeSettings;
	}

	public void setNotificationTypeSettings(List<NotificationTypeSettings> notificationTypeSettings) {
		this.notificationTypeSettings = notificationTypeSettings;
	}

	// Creates and stores an empty list on the first call when none was set or deserialized, so the
	// result is never null and entries added to it stay on this object and are serialized with it.
	// An input with no Contract_List elements therefore reads back as an empty list rather than
	// null.
	public List<ContractList> getContractList() {
		if (contractList == null)
			contractList = new ArrayList<ContractList>();
		return contractList;
	}

	// Unlike getContractList, this getter and most other list getters return the stored reference
	// as is, so they yield null when nothing was set or read, and changes to a returned list show
	// up in this object.
	public List<Holiday> getHolidays() {
		return holidays;
	}

	public void setHolidays(List<Holiday> holidays) {
		this.holidays = holidays;
	}

	public List<String> getExternalMerchantData() {
		return externalMerchantData;
	}

	public void setExternalMerchantData(List<String> externalMerchantData) {
		this.externalMerchantData = externalMerchantData;
	}

	public List<Tag> getTags() {
		return tags;
	}

	public void setTags(List<Tag> tags) {
		this.tags = tags;
	}

	public String getTagLine() {
		return tagLine;
	}

	public void setTagLine(String tagLine) {
		this.tagLine = tagLine;
	}

	public String getMerchantDescription() {
		return merchantDescription;
	}

	public void setMerchantDescription(String merchantDescription) {
		this.merchantDescription = merchantDescription;
	}

	public String getIsFavMerchant() {
		return isFavMerchant;
	}

	public void setIsFavMerchant(String isFavMerchant) {
		this.isFavMerchant = isFavMerchant;
	}

	public Integer getMerchantCategoryTypeId() {
		return merchantCategoryTypeId;
	}

	public void setMerchantCategoryTypeId(Integer merchantCategoryTypeId) {
		this.merchantCategoryTypeId = merchantCategoryTypeId;
	}

	public String getAssociationName() {
		return associationName;
	}

	public void setAssociationName(String associationName) {
		this.associationName = associationName;
	}

	public List<MerchantPaymentMethod> getMerchantPaymentMethods() {
		return merchantPaymentMethods;
	}

	public void setMerchantPaymentMethods(List<MerchantPaymentMethod> merchantPaymentMethods) {
		this.merchantPaymentMethods = merchantPaymentMethods;
	}

	public List<KhataDueReminderFrequencyDetails> getKhataDueReminderFrequencyDetailList() {
		return khataDueReminderFrequencyDetailList;
	}

	public void setKhataDueReminderFrequencyDetailList(List<KhataDueReminderFrequencyDetails> khataDueReminderFrequencyDetailList) {
		this.khataDueReminderFrequencyDetailList = khataDueReminderFrequencyDetailList;
	}

	public List<MerchantTransactionSecurity> getMerchantTransactionSecurityList() {
		return merchantTransactionSecurityList;
	}

	public void setMerchantTransactionSecurityList(List<MerchantTransactionSecurity> merchantTransactionSecurityList) {
		this.merchantTransactionSecurityList = merchantTransactionSecurityList;
	}

	// Same lazy creation as getContractList, giving callers a non-null live list to add
	// ParameterType entries to.
	public List<ParameterType> getMerchantAdditionalData() {
		if (merchantAdditionalData == null)
			merchantAdditionalData = new ArrayList<>();
		return merchantAdditionalData;
	}

	public List<MerchantReceiptHeaderFooterSettings> getMerchantReceiptHeaderFooterSettingsList() {
		return merchantReceiptHeaderFooterSettingsList;
	}

	public void setMerchantReceiptHeaderFooterSettingsList(List<MerchantReceiptHeaderFooterSettings> merchantReceiptHeaderFooterSettingsList) {
		this.merchantReceiptHeaderFooterSettingsList = merchantReceiptHeaderFooterSettingsList;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getNonIDMBo() {
		return nonIDMBo;
	}

	public void setNonIDMBo(String nonIDMBo) {
		this.nonIDMBo = nonIDMBo;
	}

	public Integer getFormId() {
		return formId;
	}

	public void setFormId(Integer formId) {
		this.formId = formId;
	}

	public List<EmployeeRoleType> getDefaultRoleToBeCopy() {
		return defaultRoleToBeCopy;
	}

	public void setDefaultRoleToBeCopy(List<EmployeeRoleType> defaultRoleToBeCopy) {
		this.defaultRoleToBeCopy = defaultRoleToBeCopy;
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

	public void setBusinessTypeName(String businessTypeName) {
		this.businessTypeName = businessTypeName;
	}

	public String getBusinessTypeName() {
		return businessTypeName;
	}

	public SpecialSKUDefinition getSpecialSKUDefition() {
		return specialSKUDefition;
	}

	public void setSpecialSKUDefition(SpecialSKUDefinition specialSKUDefition) {
		this.specialSKUDefition = specialSKUDefition;
	}

	public String getWechatPayMerchantId() {
		return wechatPayMerchantId;
	}

	public void setWechatPayMerchantId(String wechatPayMerchantId) {
		this.wechatPayMerchantId = wechatPayMerchantId;
	}

	public String getSupportWeChatPay() {
		return supportWeChatPay;
	}

	public void setSupportWeChatPay(String supportWeChatPay) {
		this.supportWeChatPay = supportWeChatPay;
	}

	public List<SpecialSKUDefinition> getSpecialSKUDefinitions() {
		return specialSKUDefinitions;
	}

	public void setSpecialSKUDefinitions(List<SpecialSKUDefinition> specialSKUDefinitions) {
		this.specialSKUDefinitions = specialSKUDefinitions;
	}

	public List<ApplicationConfiguration> getMerchantAppConfigs() {
		return merchantAppConfigs;
	}

	public void setMerchantAppConfigs(List<ApplicationConfiguration> merchantAppConfigs) {
		this.merchantAppConfigs = merchantAppConfigs;
	}

	// Maps this property to the send_mail_notification element for JAXB-based binding; the Simple
	// XML mapping comes from the annotation on the field, so both names must change together.
	@XmlElement(name = "send_mail_notification")
	public EmailNotification getSendMailNotification() {
		return sendMailNotification;
	}

	public void setSendMailNotification(EmailNotification sendMailNotification) {
		this.sendMailNotification = sendMailNotification;
	}

	public List<MerchantServiceConfig> getMerchantServiceConfigs() {
		return merchantServiceConfigs;
	}

	public void setMerchantServiceConfigs(List<MerchantServiceConfig> merchantServiceConfigs) {
		this.merchantServiceConfigs = merchantServiceConfigs;
	}

	public String getHierarchyCompany() {
		return hierarchyCompany;
	}

	public void setHierarchyCompany(String hierarchyCompany) {
		this.hierarchyCompany = hierarchyCompany;
	}

	public String getSkipValidateBeforeCreate() {
		return skipValidateBeforeCreate;
	}

	public void setSkipValidateBeforeCreate(String skipValidateBeforeCreate) {
		this.skipValidateBeforeCreate = skipValidateBeforeCreate;
	}

	public MerchantBillingDetails getMerchantBillingDetails() {
		return merchantBillingDetails;
	}

	public void setMerchantBillingDetails(MerchantBillingDetails merchantBillingDetails) {
		this.merchantBillingDetails = merchantBillingDetails;
	}

	public String getRestrictFormUsage() {
		return restrictFormUsage;
	}

	public void setRestrictFormUsage(String restrictFormUsage) {
		this.restrictFormUsage = restrictFormUsage;
	}

	public List<CompanyIdentification> getCompanyIdentification() {
		return companyIdentification;
	}

	public void setCompanyIdentification(List<CompanyIdentification> companyIdentification) {
		this.companyIdentification = companyIdentification;
	}

	public List<MerchantSettings> getMerchantSettings() {
		return merchantSettings;
	}

	public void setMerchantSettings(List<MerchantSettings> merchantSettings) {
		this.merchantSettings = merchantSettings;
	}

	public Boolean getPrivacyFlag() {
		return privacyFlag;
	}

	public void setPrivacyFlag(Boolean privacyFlag) {
		this.privacyFlag = privacyFlag;
	}

	public Boolean getTermFlag() {
		return termFlag;
	}

	public void setTermFlag(Boolean termFlag) {
		this.termFlag = termFlag;
	}

	public Boolean getRootPrivacyFlag() {
		return rootPrivacyFlag;
	}

	public void setRootPrivacyFlag(Boolean rootPrivacyFlag) {
		this.rootPrivacyFlag = rootPrivacyFlag;
	}

	// Leaves every field null; the no-argument constructor lets the XML framework instantiate the
	// class before filling fields.
	public Merchant() {
	}

	// Sets only the identifying fields: type, id, DBA, MCC, description and association name.
	// Every other field, including the lazily created lists, stays null until set or first read.
	public Merchant(CustomerOrMerchantType merchantType, Integer merchantId, String dba, String mcc, String merchantDescription, String associationName) {
		super();
		this.merchantType = merchantType;
		this.merchantId = merchantId;
		this.dba = dba;
		this.mcc = mcc;
		this.merchantDescription = merchantDescription;
		this.associationName = associationName;
	}

	// One entry of the merchant's inline Contract_List elements, pairing contract data with an
	// optional update flag and written with Contract_Data before Update_Flag.
	@org.simpleframework.xml.Order(elements = { "Contract_Data", "Update_Flag" })
	public static class ContractList {

		// Marked required, so deserializing a Contract_List entry that lacks Contract_Data fails
		// instead of leaving the field null.
		@Element(name = "Contract_Data", required = true)
		protected ContractType contractData;
		@Element(name = "Update_Flag", required = false)
		protected UpdateFlagType updateFlag;

		public ContractType getContractData() {
			return contractData;
		}

		public void setContractData(ContractType contractData) {
			this.contractData = contractData;
		}

		public UpdateFlagType getUpdateFlag() {
			return updateFlag;
		}

		// Rejects ENABLE and DISABLE with an IllegalArgumentException and stores any other value;
		// a null argument throws NullPointerException because equals is called on it. The check
		// applies only to calls through this setter, since the XML framework writes the annotated
		// field directly when reading input.
		public void setUpdateFlag(UpdateFlagType updateFlag) {
			if (updateFlag.equals(UpdateFlagType.ENABLE) || updateFlag.equals(UpdateFlagType.DISABLE)) {
				throw new IllegalArgumentException("ENABLE and DISABLE update flags are not supported");
			}
			this.updateFlag = updateFlag;
		}

	}
}
