/*
 * Holds one application's display settings for an owner as a Simple XML bean: the
 * OwnerAppLevelSettings element is read into these fields, and the fields are written back into
 * it. Every element is optional, so any absent child leaves its field null. The accessors only
 * store and return references, with no parsing, checks or derived values. OwnerCompanyConfigNew
 * carries a list of these, one per repeated OwnerAppLevelSettings element.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order ( elements={"BrandNamekey"
		           ,"CopyrightNameKey"
		           ,"PrivacyPolicykey"
		           ,"TermsOfUsekey"
		           ,"ApplicationId"
		           ,"BrandName"
		           ,"AppCode"
		           ,"CopyrightName"
		           ,"CopySDte"
		           ,"CopyEDte"
		           ,"PrivacyPolicy"
		           ,"TermsOfUse"
		           ,"AppDisplayName"
		           })
@Root(name = "OwnerAppLevelSettings")
public class OwnerAppLevelSettings implements Serializable {
	
	// The four key fields come first in the output, ahead of ApplicationId and the display values
	// they sit beside.
	@Element(required = false, name = "BrandNamekey")
	private String brandNamekey;
	
	@Element(required = false, name = "CopyrightNameKey")
	private String copyrightNameKey;
	
	@Element(required = false, name = "PrivacyPolicykey")
	private String privacyPolicykey;
	
	@Element(required = false, name = "TermsOfUsekey")
	private String termsOfUsekey;
	
	// Integer rather than int, so a missing ApplicationId stays null instead of reading as 0.
	@Element(required = false, name = "ApplicationId")
	private Integer applicationId;
    
	@Element(required = false, name = "BrandName")
	private String brandName;
    
	@Element(required = false, name = "AppCode")
	private String appCode;
    
	@Element(required = false, name = "CopyrightName")
	private String copyrightName;
    
	// CopySDte and CopyEDte are kept as raw text; no date parsing or start-before-end check
	// happens here, so any format in the XML passes through unchanged.
	@Element(required = false, name = "CopySDte")
	private String copySDte;
    
	@Element(required = false, name = "CopyEDte")
	private String copyEDte;
    
	@Element(required = false, name = "PrivacyPolicy")
	private String privacyPolicy;
    
	@Element(required = false, name = "TermsOfUse")
	private String termsOfUse;
    
	@Element(required = false, name = "AppDisplayName")
	private String appDisplayName;
    

	// Setting a field to null makes Simple XML leave that element out when writing, since none of
	// the elements is required.
	public String getBrandNamekey() {
		return brandNamekey;
	}

	public void setBrandNamekey(String brandNamekey) {
		this.brandNamekey = brandNamekey;
	}

	public String getCopyrightNameKey() {
		return copyrightNameKey;
	}

	public void setCopyrightNameKey(String copyrightNameKey) {
		this.copyrightNameKey = copyrightNameKey;
	}

	public String getPrivacyPolicykey() {
		return privacyPolicykey;
	}

	public void setPrivacyPolicykey(String privacyPolicykey) {
		this.privacyPolicykey = privacyPolicykey;
	}

	public String getTermsOfUsekey() {
		return termsOfUsekey;
	}

	public void setTermsOfUsekey(String termsOfUsekey) {
		this.termsOfUsekey = termsOfUsekey;
	}

	public Integer getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(Integer applicationId) {
		this.applicationId = applicationId;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getAppCode() {
		return appCode;
	}

	public void setAppCode(String appCode) {
		this.appCode = appCode;
	}

	public String getCopyrightName() {
		return copyrightName;
	}

	public void setCopyrightName(String copyrightName) {
		this.copyrightName = copyrightName;
	}

	public String getCopySDte() {
		return copySDte;
	}

	public void setCopySDte(String copySDte) {
		this.copySDte = copySDte;
	}

	public String getCopyEDte() {
		return copyEDte;
	}

	public void setCopyEDte(String copyEDte) {
		this.copyEDte = copyEDte;
	}

	public String getPrivacyPolicy() {
		return privacyPolicy;
	}

	public void setPrivacyPolicy(String privacyPolicy) {
		this.privacyPolicy = privacyPolicy;
	}

	public String getTermsOfUse() {
		return termsOfUse;
	}

	public void setTermsOfUse(String termsOfUse) {
		this.termsOfUse = termsOfUse;
	}

	public String getAppDisplayName() {
		return appDisplayName;
	}

	public void setAppDisplayName(String appDisplayName) {
		this.appDisplayName = appDisplayName;
	}
	
	

}
