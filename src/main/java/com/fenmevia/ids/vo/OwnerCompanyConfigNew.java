/*
 * Carries an owner company's full configuration as one XML-mapped bean: Simple XML fills these
 * fields from an OwnerCompanyConfigNew element and writes them back in the fixed sequence given by
 * the Order annotation. Scalar settings sit beside four inline lists (languages, subscribed
 * application ids, per-application settings and dashboard gadgets), whose entries appear as
 * repeated sibling elements. Every element is optional, so any field may be null after reading.
 * The accessors store and return references without copying or validation. OwnerCompanyConfigsNew
 * wraps a single instance of this class.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Sets the sequence of child elements in the written XML; moving a name here changes the output
 * layout, e.g. DefaultCurrency is written after the OwnerAppLevelSettings entries and before
 * DefaultTimeZone.
 */
@Order ( elements={"OwnerCompanyId"
		           ,"OwnerUrl"
		           ,"OwnerAvailableLanguagesNew"
		           ,"WalletSupport"
		           ,"CustomerAtOwnerLevel"
		           ,"Ownerlogo"
		           ,"LocaleByOwner"
		           ,"SubscribedAppList"
		           ,"OwnerAppLevelSettings"
		           ,"DefaultCurrency"
		           ,"DefaultTimeZone"
		           ,"DefaultDateFormat"
		           ,"MaxDaysToSearchForms"
		           ,"MaxBackDaysToSearchForms"
		           ,"CssColorString"
		           ,"OtpValidationEnabled"
		           ,"SMTP_Id"
		           ,"EmailId"
		           ,"SupportEmailID"
		           ,"DashboardGadget"
		           ,"BiometricOptionFaceThreshold"
		           ,"BiometricOptionVoiceThreshold"
		           ,"BiometricOptionFingerThreshold"
		           ,"BiometricOptionRetinaThreshold"
		           })
@Root(name = "OwnerCompanyConfigNew")
public class OwnerCompanyConfigNew implements Serializable {

	// Integer, so a missing id stays null rather than 0.
	@Element(required = false, name = "OwnerCompanyId")
	private Integer ownerCompanyId;

	@Element(required = false, name = "OwnerUrl")
	private String ownerUrl;

	// Inline list: each language is its own OwnerAvailableLanguagesNew element directly under this
	// root, with no wrapping element, and if none appear the field stays null, not an empty list.
	@ElementList(entry = "OwnerAvailableLanguagesNew", inline = true, required = false)
	private List<OwnerAvailableLanguagesNew> ownerAvailableLanguagesNews;

	// Typed as BooleanType rather than Boolean, so the flag's XML form is set by that class, not
	// here.
	@Element(required = false, name = "WalletSupport")
	private BooleanType walletSupport;

	@Element(required = false, name = "CustomerAtOwnerLevel")
	private String customerAtOwnerLevel;

	// The logo arrives as an ImageType nested inside Ownerlogo; this class neither loads nor
	// checks it.
	@Element(required = false, name = "Ownerlogo")
	private ImageType ownerlogo;

	@Element(required = false, name = "LocaleByOwner")
	private String localeByOwner;
	
	// One SubscribedAppList element holds one integer, so despite the name, application ids 3 and
	// 7 are written as two SubscribedAppList elements in list order.
	@ElementList(entry = "SubscribedAppList", inline = true, required = false)
	private List<Integer> subscribedAppLists;
	
	// Entries keep document order, and no lookup or duplicate check by ApplicationId happens here.
	@ElementList(entry = "OwnerAppLevelSettings", inline = true, required = false)
	private List<OwnerAppLevelSettings> ownerAppLevelSettings;
	
	@Element(required = false, name = "DefaultCurrency")
	private String defaultCurrency;
	
	@Element(required = false, name = "DefaultTimeZone")
	private String defaultTimeZone;
	
	@Element(required = false, name = "DefaultDateFormat")
	private String defaultDateFormat;
	
	// Both day limits are Integers with no range check here; null means the element was absent,
	// not zero days.
	@Element(required = false, name = "MaxDaysToSearchForms")
	private Integer maxDaysToSearchForms;
	
	@Element(required = false, name = "MaxBackDaysToSearchForms")
	private Integer maxBackDaysToSearchForms;
	
	@Element(required = false, name = "CssColorString")
	private String cssColorString;
	
	// Uses the same BooleanType form as WalletSupport.
	@Element(required = false, name = "OtpValidationEnabled")
	private BooleanType otpValidationEnabled;
	
	// SMTP_Id and EmailId hold integers while SupportEmailID holds free text; the differing case
	// and underscore in these element names must be kept exactly.
	@Element(required = false, name = "SMTP_Id")
	private Integer smtpId;
	
	@Element(required = false, name = "EmailId")
	private Integer emailId;
	
	@Element(required = false, name = "SupportEmailID")
	private String supportEmailID;
	
	// Inline list of DashboardGadget elements, written in list order just before the biometric
	// thresholds.
	@ElementList(entry = "DashboardGadget", inline = true, required = false)
	private List<DashboardGadget> dashboardGadgets;
	
	// The four biometric thresholds are plain strings; no numeric parse or range check happens
	// here, so whatever text arrives is stored as is.
	@Element(required = false, name = "BiometricOptionFaceThreshold")
	private String biometricOptionFaceThreshold;

	@Element(required = false, name = "BiometricOptionVoiceThreshold")
	private String biometricOptionVoiceThreshold;

	@Element(required = false, name = "BiometricOptionFingerThreshold")
	private String biometricOptionFingerThreshold;

	@Element(required = false, name = "BiometricOptionRetinaThreshold")
	private String biometricOptionRetinaThreshold;
	
	

	public Integer getOwnerCompanyId() {
		return ownerCompanyId;
	}

	public void setOwnerCompanyId(Integer ownerCompanyId) {
		this.ownerCompanyId = ownerCompanyId;
	}

	public String getOwnerUrl() {
		return ownerUrl;
	}

	public void setOwnerUrl(String ownerUrl) {
		this.ownerUrl = ownerUrl;
	}

	// List getters return the stored list itself, so a caller's additions change what is later
	// written; after reading XML with no entries this returns null, so check before iterating.
	public List<OwnerAvailableLanguagesNew> getOwnerAvailableLanguagesNews() {
		return ownerAvailableLanguagesNews;
	}

	// Null and an empty list both lead to no OwnerAvailableLanguagesNew elements in the output.
	public void setOwnerAvailableLanguagesNews(List<OwnerAvailableLanguagesNew> ownerAvailableLanguagesNews) {
		this.ownerAvailableLanguagesNews = ownerAvailableLanguagesNews;
	}

	public BooleanType getWalletSupport() {
		return walletSupport;
	}

	public void setWalletSupport(BooleanType walletSupport) {
		this.walletSupport = walletSupport;
	}

	public String getCustomerAtOwnerLevel() {
		return customerAtOwnerLevel;
	}

	public void setCustomerAtOwnerLevel(String customerAtOwnerLevel) {
		this.customerAtOwnerLevel = customerAtOwnerLevel;
	}

	public ImageType getOwnerlogo() {
		return ownerlogo;
	}

	public void setOwnerlogo(ImageType ownerlogo) {
		this.ownerlogo = ownerlogo;
	}

	public String getLocaleByOwner() {
		return localeByOwner;
	}

	public void setLocaleByOwner(String localeByOwner) {
		this.localeByOwner = localeByOwner;
	}

	// Returns the ids in document order, e.g. [3, 7] for two SubscribedAppList elements reading 3
	// then 7.
	public List<Integer> getSubscribedAppLists() {
		return subscribedAppLists;
	}

	public void setSubscribedAppLists(List<Integer> subscribedAppLists) {
		this.subscribedAppLists = subscribedAppLists;
	}

	public List<OwnerAppLevelSettings> getOwnerAppLevelSettings() {
		return ownerAppLevelSettings;
	}

	public void setOwnerAppLevelSettings(List<OwnerAppLevelSettings> ownerAppLevelSettings) {
		this.ownerAppLevelSettings = ownerAppLevelSettings;
	}

	public String getDefaultCurrency() {
		return defaultCurrency;
	}

	public void setDefaultCurrency(String defaultCurrency) {
		this.defaultCurrency = defaultCurrency;
	}

	public String getDefaultTimeZone() {
		return defaultTimeZone;
	}

	public void setDefaultTimeZone(String defaultTimeZone) {
		this.defaultTimeZone = defaultTimeZone;
	}

	public String getDefaultDateFormat() {
		return defaultDateFormat;
	}

	public void setDefaultDateFormat(String defaultDateFormat) {
		this.defaultDateFormat = defaultDateFormat;
	}

	public Integer getMaxDaysToSearchForms() {
		return maxDaysToSearchForms;
	}

	public void setMaxDaysToSearchForms(Integer maxDaysToSearchForms) {
		this.maxDaysToSearchForms = maxDaysToSearchForms;
	}

	public Integer getMaxBackDaysToSearchForms() {
		return maxBackDaysToSearchForms;
	}

	public void setMaxBackDaysToSearchForms(Integer maxBackDaysToSearchForms) {
		this.maxBackDaysToSearchForms = maxBackDaysToSearchForms;
	}

	public String getCssColorString() {
		return cssColorString;
	}

	public void setCssColorString(String cssColorString) {
		this.cssColorString = cssColorString;
	}

	public BooleanType getOtpValidationEnabled() {
		return otpValidationEnabled;
	}

	public void setOtpValidationEnabled(BooleanType otpValidationEnabled) {
		this.otpValidationEnabled = otpValidationEnabled;
	}

	public Integer getSmtpId() {
		return smtpId;
	}

	public void setSmtpId(Integer smtpId) {
		this.smtpId = smtpId;
	}

	public Integer getEmailId() {
		return emailId;
	}

	public void setEmailId(Integer emailId) {
		this.emailId = emailId;
	}

	public String getSupportEmailID() {
		return supportEmailID;
	}

	public void setSupportEmailID(String supportEmailID) {
		this.supportEmailID = supportEmailID;
	}
     
	public List<DashboardGadget> getDashboardGadgets() {
		return dashboardGadgets;
	}

	public void setDashboardGadgets(List<DashboardGadget> dashboardGadgets) {
		this.dashboardGadgets = dashboardGadgets;
	}

	public String getBiometricOptionFaceThreshold() {
		return biometricOptionFaceThreshold;
	}

	public void setBiometricOptionFaceThreshold(String biometricOptionFaceThreshold) {
		this.biometricOptionFaceThreshold = biometricOptionFaceThreshold;
	}
     
	public String getBiometricOptionVoiceThreshold() {
		return biometricOptionVoiceThreshold;
	}

	public void setBiometricOptionVoiceThreshold(String biometricOptionVoiceThreshold) {
		this.biometricOptionVoiceThreshold = biometricOptionVoiceThreshold;
	}
     
	public String getBiometricOptionFingerThreshold() {
		return biometricOptionFingerThreshold;
	}

	public void setBiometricOptionFingerThreshold(String biometricOptionFingerThreshold) {
		this.biometricOptionFingerThreshold = biometricOptionFingerThreshold;
	}
     
	public String getBiometricOptionRetinaThreshold() {
		return biometricOptionRetinaThreshold;
	}

	public void setBiometricOptionRetinaThreshold(String biometricOptionRetinaThreshold) {
		this.biometricOptionRetinaThreshold = biometricOptionRetinaThreshold;
	}
     

	
}
