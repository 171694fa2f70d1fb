/*
 * Binds an EmailTemplateDetail XML element to a serializable bean through the Simple XML
 * framework. Each private field is tied to a named child element, and the class-level @Order sets
 * the sequence in which those elements are written, whatever order the fields are declared in.
 * Every element is optional, so a missing element leaves its field null and a null field is left
 * out when writing. The getters and setters only read and assign fields, with no conversion or
 * checks. Anything else the class carries comes from BaseEntityData.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The names in this list must match the field annotations exactly, including case and underscores.
 * Output follows this sequence, from Owner_Email_Template_Id through Country_Code, even though the
 * fields below are declared alphabetically. A new field's element name has to be placed here to
 * choose where it appears.
 */
@Root(name = "EmailTemplateDetail")
@Order(elements = { "Owner_Email_Template_Id","Email_Subject","Email_Template_Name", "ApplicationId", "Email_Template_Data", "SMTP_Id",
		"Name", "SMTP_Host", "SMTP_Port", "URL", "IS_SSL_Enable", "Username", "Password", "From_Email_Id", "ReplyTo_Email_Id", "CompanyId",
		"OwnerCompanyId","TemplateParameterList","SMTP_Config_Operation","EmailId","Operation","IsRootParentTemplate","External_SMTP_Host","External_SMTP_Port","External_Username","External_Password","InternalDomain","External_IS_SSL_Enable","Country_Code" })
public class EmailTemplateDetail extends BaseEntityData implements Serializable {
	
	// ApplicationId is text rather than a number, so whatever the XML holds is passed through
	// unchanged.
	@Element(name = "ApplicationId",required = false)
	private String applicationId;
	// Integer fields such as CompanyId need element text that parses as a whole number, or reading
	// fails. An absent element gives null, so unboxing to int without a check throws
	// NullPointerException.
	@Element(name = "CompanyId",required = false)
	private Integer companyId;
	@Element(name = "Country_Code",required = false)
	private String countryCode;
	@Element(name = "EmailId",required = false)
	private Integer emailId;
	@Element(name = "Email_Subject",required = false)
	private String emailSubject;
	@Element(name = "Email_Template_Data",required = false)
	private String emailTemplateData;
	@Element(name = "Email_Template_Name",required = false)
	private String emailTemplateName;
	// The External_ fields form a second SMTP setting group, parallel to SMTP_Host, SMTP_Port,
	// Username, Password and IS_SSL_Enable. Port and SSL flag are Strings here too, so "25" or
	// "true" are kept as text and any parsing is left to the caller.
	@Element(name = "External_IS_SSL_Enable",required = false)
	private String externalISSSLEnable;
	@Element(name = "External_Password",required = false)
	private String externalPassword;
	@Element(name = "External_SMTP_Host",required = false)
	private String externalSMTPHost;
	@Element(name = "External_SMTP_Port",required = false)
	private String externalSMTPPort;
	@Element(name = "External_Username",required = false)
	private String externalUsername;
	@Element(name = "From_Email_Id",required = false)
	private String fromEmailId;
	@Element(name = "InternalDomain",required = false)
	private String internalDomain;
	// IsRootParentTemplate is a String, not a Boolean, so values such as "true", "1" or "Y" are
	// stored verbatim and this class does not interpret them.
	@Element(name = "IsRootParentTemplate",required = false)
	private String isRootParentTemplate;
	// The Java name issslEnable maps to IS_SSL_Enable only through the annotation, so renaming the
	// field does not change the XML.
	@Element(name = "IS_SSL_Enable",required = false)
	private String issslEnable;
	@Element(name = "Name",required = false)
	private String name;
	@Element(name = "Operation",required = false)
	private String operation;
	@Element(name = "OwnerCompanyId",required = false)
	private Integer ownerCompanyId;
	@Element(name="Owner_Email_Template_Id",required=false)
	private Integer ownerEmailTemplateId;
	@Element(name = "Password",required = false)
	private String password;
	@Element(name = "ReplyTo_Email_Id",required = false)
	private String replyToEmailId;
	@Element(name = "SMTP_Config_Operation",required = false)
	private String smtpConfigOperation;
	@Element(name = "SMTP_Host",required = false)
	private String smtpHost;
	// SMTP_Id is numeric while SMTP_Port is textual. A port of "465" stays a String, whereas an
	// SMTP_Id of "abc" makes reading fail.
	@Element(name = "SMTP_Id",required = false)
	private Integer smtpId;
	@Element(name = "SMTP_Port",required = false)
	private String smtpPort;
	// This is an inline list, so each parameter is its own TemplateParameterList element directly
	// inside the root, with no wrapper. Two entries "a" and "b" read back as a list of size 2.
	// With no such elements the field stays null, not an empty list.
	@ElementList(entry = "TemplateParameterList", inline = true, required = false)
	private List<String> templateParameterLists;
	@Element(name = "URL",required = false)
	private String url;
	@Element(name = "Username",required = false)
	private String username;
	
	public Integer getOwnerEmailTemplateId() {
		return ownerEmailTemplateId;
	}
	public void setOwnerEmailTemplateId(Integer ownerEmailTemplateId) {
		this.ownerEmailTemplateId = ownerEmailTemplateId;
	}
	public String getEmailSubject() {
		return emailSubject;
	}
	public void setEmailSubject(String emailSubject) {
		this.emailSubject = emailSubject;
	}
	public String getEmailTemplateName() {
		return emailTemplateName;
	}
	public void setEmailTemplateName(String emailTemplateName) {
		this.emailTemplateName = emailTemplateName;
	}
	public String getApplicationId() {
		return applicationId;
	}
	public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}
	public String getEmailTemplateData() {
		return emailTemplateData;
	}
	public void setEmailTemplateData(String emailTemplateData) {
		this.emailTemplateData = emailTemplateData;
	}
	public Integer getSmtpId() {
		return smtpId;
	}
	public void setSmtpId(Integer smtpId) {
		this.smtpId = smtpId;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getSmtpHost() {
		return smtpHost;
	}
	public void setSmtpHost(String smtpHost) {
		this.smtpHost = smtpHost;
	}
	public String getSmtpPort() {
		return smtpPort;
	}
	public void setSmtpPort(String smtpPort) {
		this.smtpPort = smtpPort;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getIssslEnable() {
		return issslEnable;
	}
	public void setIssslEnable(String issslEnable) {
		this.issslEnable = issslEnable;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getFromEmailId() {
		return fromEmailId;
	}
	public void setFromEmailId(String fromEmailId) {
		this.fromEmailId = fromEmailId;
	}
	public String getReplyToEmailId() {
		return replyToEmailId;
	}
	public void setReplyToEmailId(String replyToEmailId) {
		this.replyToEmailId = replyToEmailId;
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
	// Returns the stored list itself, so changes made through it show up in this object and in its
	// next serialization.
	public List<String> getTemplateParameterLists() {
		return templateParameterLists;
	}
	// Keeps the caller's list reference. Passing null drops every TemplateParameterList element
	// from the output.
	public void setTemplateParameterLists(List<String> templateParameterLists) {
		this.templateParameterLists = templateParameterLists;
	}
	public String getSmtpConfigOperation() {
		return smtpConfigOperation;
	}
	public void setSmtpConfigOperation(String smtpConfigOperation) {
		this.smtpConfigOperation = smtpConfigOperation;
	}
	public Integer getEmailId() {
		return emailId;
	}
	public void setEmailId(Integer emailId) {
		this.emailId = emailId;
	}
	public String getOperation() {
		return operation;
	}
	public void setOperation(String operation) {
		this.operation = operation;
	}
	public String getIsRootParentTemplate() {
		return isRootParentTemplate;
	}
	public void setIsRootParentTemplate(String isRootParentTemplate) {
		this.isRootParentTemplate = isRootParentTemplate;
	}
	public String getExternalSMTPHost() {
		return externalSMTPHost;
	}
	public void setExternalSMTPHost(String externalSMTPHost) {
		this.externalSMTPHost = externalSMTPHost;
	}
	public String getExternalSMTPPort() {
		return externalSMTPPort;
	}
	public void setExternalSMTPPort(String externalSMTPPort) {
		this.externalSMTPPort = externalSMTPPort;
	}
	public String getExternalUsername() {
		return externalUsername;
	}
	public void setExternalUsername(String externalUsername) {
		this.externalUsername = externalUsername;
	}
	public String getExternalPassword() {
		return externalPassword;
	}
	public void setExternalPassword(String externalPassword) {
		this.externalPassword = externalPassword;
	}
	public String getInternalDomain() {
		return internalDomain;
	}
	public void setInternalDomain(String internalDomain) {
		this.internalDomain = internalDomain;
	}
	public String getExternalISSSLEnable() {
		return externalISSSLEnable;
	}
	public void setExternalISSSLEnable(String externalISSSLEnable) {
		this.externalISSSLEnable = externalISSSLEnable;
	}
	public String getCountryCode() {
		return countryCode;
	}
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
}
