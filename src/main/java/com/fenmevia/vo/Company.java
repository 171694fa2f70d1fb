package com.fenmevia.vo;

import com.fenmevia.vo.Offer.TargetCustomers.Address;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Company_Type")
@Order(elements = {"Name", "Phone_Data", "Address", "Email_Data", "WebSite",
		"Company_Id", "Status", "Parent_Company_Id", "Root_Company",
		"Is_Vendor", "Employee_Data", "Logo", "Company_Relation_Data",
		"Custom_Field_Data", "Company_Classification", "Profile_Data",
		"Company_Machine_Config", "Billing_Plan_Id", "Creation_Date",
		"Updation_Date", "Business_Type_Name", "CustomerAtOwnerLevel" ,"OtpRequired", "Report_Filters_Setting", 
		"SupportedBiometricOptions", "Form_Billing_Setting"})
public class Company extends VOBase {

	// This keeps Java-serialized forms compatible. Changing it makes instances serialized with the
	// old value fail to deserialize.
	private static final long serialVersionUID = 1119900524886867095L;

	@Element(name = "Company_Id", required = false)
	private Integer companyId;
	
	@Element(name = "Name", required = false)
	private String name;
	
	// inline = true writes each EmailDetails as a sibling Email_Data element directly under
	// Company_Type, with no wrapping list element. If the XML has no such elements, the field
	// stays null.
	@ElementList(entry = "Email_Data", inline = true, name = "Email_Data", required = false, type = EmailDetails.class)
	private List<EmailDetails> emailDetails;
	
	@Element(name = "WebSite", required = false)
	private String website;
	
	@ElementList(entry = "Address", inline = true, name = "Address", required = false, type = Address.class)
	private List<Address> address;
	
	@ElementList(entry = "Phone_Data", inline = true, name = "Phone_Data", required = false, type = PhoneDetails.class)
	private List<PhoneDetails> phoneDetails;
	
	@Element(name = "Status", required = false)
	private String companyStatus;
	
	@Element(name = "Parent_Company_Id", required = false)
	private Integer parentCompanyId;
	
	@Element(name = "Employee_Data", required = false)
	private Employee employee;
	
	@Element(name = "Is_Vendor", required = false)
	private String isVendor;
	
	@ElementList(entry = "Company_Relation_Data", inline = true, name = "Company_Relation_Data", required = false, type = MerchantRelation.class)
	private List<MerchantRelation> companyRelationData;
	
	@ElementList(entry = "Logo", inline = true, name = "Logo", required = false, type = LogoType.class)
	private List<LogoType> logos;
	
	// This field is protected, so subclasses can read it directly and may see null. Only
	// getCustomFieldData guarantees a non-null list.
	@ElementList(entry = "Custom_Field_Data", inline = true, name = "Custom_Field_Data", required = false, type = ParameterType.class)
	protected List<ParameterType> customFieldData;
	
	@ElementList(entry = "Company_Classification", inline = true, name = "Company_Classification", required = false, type = CompanyClassification.class)
	private List<CompanyClassification> companyClassification;
	
	@ElementList(entry = "Profile_Data", inline = true, name = "Profile_Data", required = false, type = CompanyPreferences.class)
	private List<CompanyPreferences> companyPreferences;
	
	// Both date fields are kept as plain strings with no parsing here. They carry whatever format
	// the producer wrote.
	@Element(name = "Creation_Date", required = false)
	private String createdOn;
	
	@Element(name = "Updation_Date", required = false)
	private String updatedOn;

	@Element(name="Merchant_ID", required = false)
	private String merchantID;
	
	// There is no name attribute here. The entry name Company_Machine_Config is what matches the
	// @Order list.
	@ElementList(entry = "Company_Machine_Config", inline = true, required = false)
	private List<ParameterType> companyMachineConfig;
	
	@Element(name="Billing_Plan_Id",required = false)
	private String billingPlanId;
	
	// Root_Company nests a whole Company, so it is written and read with the same element set as
	// the outer one.
	@Element(name="Root_Company",required = false)
	private Company rootParentCompany;
	
	@Element(name = "Business_Type_Name", required = false)
	private String businessTypeName;
	
	@Element(name="CustomerAtOwnerLevel", required = false)
	private String customerAtOwnerLevel;
	
	@Element(name="OtpRequired", required = false)
	private String otpRequired;
	
	@ElementList(entry = "Report_Filters_Setting", inline = true, name = "Report_Filters_Setting", required = false, type = ReportFiltersSetting.class)
	private List<ReportFiltersSetting> reportFiltersSetting;
	
	@Element(name="SupportedBiometricOptions", required = false)
	private String supportedBiometricOptions;
	
	// The XML name Form_Billing_Setting maps to the formBillingPlanSetting getter and setter pair.
	@Element(name = "Form_Billing_Setting", required = false)
	private FormBillingSetting formBillingPlanSetting;

	public String getOtpRequired() {
		return otpRequired;
	}

	public void setOtpRequired(String otpRequired) {
		this.otpRequired = otpRequired;
	}

	// Simple XML uses this no-argument constructor when deserializing. Every field starts null.
	public Company(){}
	
	// Only the ID is set. All other fields stay null until set or read from XML.
	public Company(Integer companyId){
		super();
		this.companyId = companyId;
	}

	/** A parameterized Constructor to create a company with a given companyId and company name
	 * @param companyId ID which specifies the company uniquely
	 * @param name Name of the company
	 */
	public Company(Integer companyId, String name){
		super();
		this.companyId = companyId;
		this.name = name;
	}
	
	/** A parameterized Constructor to create a company with a given name
	 * @param name Name of the company
	 * @param emailDetails List of Emails of the company
	 * @param website Website address of the company
	 */
	public Company(String name, List<EmailDetails> emailDetails, String website){
		super();
		this.name = name;
		this.emailDetails = emailDetails;
		this.website = website;
	}

	/**
	 * @return The ID that specifies the company uniquely
	 */
	public Integer getCompanyId() {
		return companyId;
	}

	/**
	 * @param companyId Sets the ID that specifies the company uniquely
	 */
	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}

	/** Getter method which returns the name of the company
	 * @return The name of the company
	 */
	public String getName() {
		return name;
	}

	/**
	 * Setter method which sets the company name.
	 * @param name Name of the company
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * @return List of Emails associated with the company
	 */
	public List<EmailDetails> getEmailDetails() {
		return emailDetails;
	}

	/**
	 * Setter method which sets the list of Emails to associate with the Company.
	 * @param emailDetails List of Emails of the company
	 */
	public void setEmailDetails(List<EmailDetails> emailDetails) {
		this.emailDetails = emailDetails;
	}

	/**
	 * @return The website address of the company
	 */
	public String getWebsite() {
		return website;
	}

	/**
	 * Setter method which sets the website address of the company. 
	 * @param website Website address of the company
	 */
	public void setWebsite(String website) {
		this.website = website;
	}

	/**
	 * @return List of Addresses associated with the company
	 */
	public List<Address> getAddress() {
		return address;
	}

	/**
	 * Setter method which sets a list of Addresses to associate with the company.
	 * @param address List of Addresses of the company
	 */
	public void setAddress(List<Address> address) {
		this.address = address;
	}

	/**
	 * @return List of phone details associated with the company
	 */
	public List<PhoneDetails> getPhoneDetails() {
		return phoneDetails;
	}

	/**
	 * Setter method which sets a list of phone details to associate with the company.
	 * @param phoneDetails List of phone details of the company
	 */
	public void setPhoneDetails(List<PhoneDetails> phoneDetails) {
		this.phoneDetails = phoneDetails;
	}

	/**
	 * @return String specifying the status of the company
	 */
	public String getCompanyStatus() {
		return companyStatus;
	}

	/**
	 * Setter method which sets the company status.
	 * @param companyStatus Status of the company
	 */
	public void setCompanyStatus(String companyStatus) {
		this.companyStatus = companyStatus;
	}

	/**
	 * @return The Parent company ID
	 */
	public Integer getParentCompanyId() {
		return parentCompanyId;
	}

	/**
	 * Setter method which sets the ID of the Parent Company.
	 * @param parentCompanyId ID of the Parent Company
	 */
	public void setParentCompanyId(Integer parentCompanyId) {
		this.parentCompanyId = parentCompanyId;
	}

	/**
	 * @return Employee details
	 */
	public Employee getEmployee() {
		return employee;
	}

	/** Setter method which sets the employee data 
	 * @param employee Employee details
	 */
	public void setEmployee(Employee employee) {
		this.employee = employee;
	}

	/** Getter method for the vendor flag
	 * @return The vendor flag
	 */
	public String getIsVendor() {
		return isVendor;
	}

	/**
	 * @param isVendor The vendor flag
	 */
	public void setIsVendor(String isVendor) {
		this.isVendor = isVendor;
	}

	/** 
	 * @return List of Logos of company
	 */
	public List<LogoType> getLogos() {
		// The list is created on first access, so this never returns null. There is no setter, so
		// callers must add logos through the returned list. An empty list writes no Logo elements.
		if(this.logos == null){
			this.logos = new ArrayList<LogoType>();
		}
		return logos;
	}

	/**
	 * @return Get Company Relation Data as List
	 */
	public List<MerchantRelation> getCompanyRelationData(){
		// This is created on first access like getLogos. There is no setter, so callers add
		// relation entries to the returned list.
		if(this.companyRelationData == null){
			this.companyRelationData = new ArrayList<MerchantRelation>();
		}
		return companyRelationData;
	}
	
	/**
	 * @return List of customFieldData
	 */
	public List<ParameterType> getCustomFieldData() {
		// This never returns null. An empty list is created and kept on the first call.
		if(this.customFieldData == null)
			this.customFieldData = new ArrayList<ParameterType>();
		return customFieldData;
	}

	/**
	 * @return List of company classification
	 */
	public List<CompanyClassification> getCompanyClassification() {
		// This never returns null. There is no setter, so classifications are added through the
		// returned list.
		if(this.companyClassification == null){
			this.companyClassification = new ArrayList<CompanyClassification>();
		}
		return this.companyClassification;
	}

	/**
	 * @return list of Company Preferences.
	 */
	public List<CompanyPreferences> getCompanyPreferences() {
		// This never returns null. If setCompanyPreferences(null) was called, the next call here
		// replaces the null with a new empty list.
		if(this.companyPreferences == null){
			this.companyPreferences = new ArrayList<CompanyPreferences>();
		}
		return companyPreferences;
	}

	/** Setter method which sets a list of Company Preferences.
	 * @param companyPreferences List of Company Preferences
	 */
	public void setCompanyPreferences(
			List<CompanyPreferences> companyPreferences) {
		this.companyPreferences = companyPreferences;
	}

	/**
	 * Getter method for Merchant ID
	 * 
	 * @return Merchant ID
	 */
	public String getMerchantID() {
		return merchantID;
	}

	/**
	 * Getter method for getting Company machine config information.
	 * @return Returns list of company machine config params.
	 */
	public List<ParameterType> getCompanyMachineConfig() {
		// Unlike the lazily created lists above, this returns null when nothing was set or read.
		return companyMachineConfig;
	}

	/**
	 * Setter method for adding Company machine config information.
	 * @param companyMachineConfig List of company machine configuration parameters.
	 */
	public void setCompanyMachineConfig(List<ParameterType> companyMachineConfig) {
		this.companyMachineConfig = companyMachineConfig;
	}
	
	/**
	 * Setter method for Merchant ID
	 * 
	 * @param merchantID Merchant ID
	 */
	public void setMerchantID(String merchantID) {
		this.merchantID = merchantID;
	}
	
	/**
	 * Setter method for BillingPlanId
	 *
	 * @param billingPlanId Billing plan ID
	 */
	public void setBillingPlanId(String billingPlanId) {
		this.billingPlanId = billingPlanId;
	}
	
	/**
	 * Getter method for BillingPlanId
	 *
	 * @return BillingPlanId
	 */
	public String getBillingPlanId() {
		return this.billingPlanId;
	}
	
	/**
	 * Getter method for root company information.
	 * @return Returns root company object.
	 */
	public Company getRootParentCompany() {
		return rootParentCompany;
	}
	/**
	 * Setter method for adding root company information.
	 * @param rootParentCompany Company to set as root company.
	 */
	public void setRootParentCompany(Company rootParentCompany) {
		this.rootParentCompany = rootParentCompany;
	}
	
	/**
	 * Setter method for setting the created on date (created date/time) to the Company
	 * @param createdOn Created DateTime.
	 */
	public void setCreatedOn(String createdOn) {
		this.createdOn = createdOn;
	}
	
	/**
	 * Getter method which returns the created on date (created date/time) of the Company.
	 * @return Returns Date when Company was created
	 */
	public String getCreatedOn() {
		return createdOn;
	}
	
	/**
	 * Getter method which returns the updated on date (Updated date/time) of the Company.
	 * @return Returns Date of Company who was last updated on
	 */
	@XmlElement(name = "Updation_Date")
	public String getUpdatedOn() {
		return updatedOn;
	}
	
	/**
	 * Setter method for setting the updated on date (Updated date/time) of the Company.
	 * @param updatedOn Date of Company who was last updated on.
	 */
	public void setUpdatedOn(String updatedOn) {
		this.updatedOn = updatedOn;
	}
	
	/**
	 * Setter method to set business type name.
	 * @param businessTypeName Sets company Type name.
	 */
	public void setBusinessTypeName(String businessTypeName) {
		this.businessTypeName = businessTypeName;
	}
	
	/**
	 * Getter method to get business type name.
	 * @return Returns businees type associated to a company.
	 */
	public String getBusinessTypeName() {
		return businessTypeName;
	}
	
	/**
	 * Getter method to return customerAtOwnerLevel flag
	 * @return Returns the customerAtOwnerLevel flag
	 */
	public String getCustomerAtOwnerLevel() {
		return customerAtOwnerLevel;
	}

	/**
	 * Setter method to set customerAtOwnerLevel flag
	 * @param customerAtOwnerLevel The customerAtOwnerLevel flag to set
	 */
	public void setCustomerAtOwnerLevel(String customerAtOwnerLevel) {
		this.customerAtOwnerLevel = customerAtOwnerLevel;
	}
	
	/**
	 * Getter method to return Report Filters Config Setting Object
	 * @return Returns List of Report Filters Settings
	 */
	public List<ReportFiltersSetting> getReportFiltersSetting() {
		return reportFiltersSetting;
	}

	/**
	 * Setter method to set Report Filter Setting
	 * @param reportFiltersSetting The reportFiltersSetting to set
	 */
	public void setReportFiltersSetting(List<ReportFiltersSetting> reportFiltersSetting) {
		this.reportFiltersSetting = reportFiltersSetting;
	}
	
	/**
	 * Method to set supportedBiometricOptions
	 * @param supportedBiometricOptions The supportedBiometricOptions to set
	 */
	public void setSupportedBiometricOptions(String supportedBiometricOptions) {
		this.supportedBiometricOptions = supportedBiometricOptions;
	}
	
	/**
	 * Method to get supportedBiometricOptions
	 * @return Returns supportedBiometricOptions
	 */
	public String getSupportedBiometricOptions() {
		return supportedBiometricOptions;
	}

	/**
	 * @return the formBillingPlanSetting
	 */
	public FormBillingSetting getFormBillingPlanSetting() {
		return formBillingPlanSetting;
	}

	/**
	 * @param formBillingPlanSetting the formBillingPlanSetting to set
	 */
	public void setFormBillingPlanSetting(FormBillingSetting formBillingPlanSetting) {
		this.formBillingPlanSetting = formBillingPlanSetting;
	}
}
