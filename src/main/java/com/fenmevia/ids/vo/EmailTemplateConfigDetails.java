/*
 * Holds the lookup and sending settings for an email template. These are a locale, a template
 * name, company and owner company ids, a final-failure flag, a sender address, an SMTP string and
 * a country code. Every element is optional, so callers must expect null in any field. The Integer
 * and Boolean types let absent values stay null instead of becoming 0 or false.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "EmailTemplateConfigDetails")
@Order(elements = { "Locale", "Template_Name", "CompanyId", "Owner_Company_Id", "EmailForFinalFailure", "FromEmail",
		"Smtp", "Country_code" })
public class EmailTemplateConfigDetails implements Serializable {

	@Element(name = "Locale", required = false)
	private String locale;
	@Element(name = "Template_Name", required = false)
	private String templateName;
	@Element(name = "CompanyId", required = false)
	private Integer companyId;
	@Element(name = "Owner_Company_Id", required = false)
	private Integer ownerCompanyId;
	// No name is given, so the element takes the field name isOwnerCompanyTemplate, and unlike the
	// other elements it is not listed in @Order.
	@Element(required = false)
	private Boolean isOwnerCompanyTemplate;
	@Element(name = "EmailForFinalFailure", required = false)
	private Boolean emailForFinalFailure;
	@Element(name = "FromEmail", required = false)
	private String fromEmail;
	@Element(name = "Smtp", required = false)
	private String smtp;
	// The element name Country_code has a lowercase c, and the XML must match that spelling
	// exactly to bind.
	@Element(name = "Country_code", required = false)
	private String countryCode;

	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public String getTemplateName() {
		return templateName;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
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

	// The getter keeps the is prefix of the field and adds get in front, giving
	// getIsOwnerCompanyTemplate.
	public Boolean getIsOwnerCompanyTemplate() {
		return isOwnerCompanyTemplate;
	}

	public void setIsOwnerCompanyTemplate(Boolean isOwnerCompanyTemplate) {
		this.isOwnerCompanyTemplate = isOwnerCompanyTemplate;
	}

	public Boolean getEmailForFinalFailure() {
		return emailForFinalFailure;
	}

	public void setEmailForFinalFailure(Boolean emailForFinalFailure) {
		this.emailForFinalFailure = emailForFinalFailure;
	}

	public String getFromEmail() {
		return fromEmail;
	}

	public void setFromEmail(String fromEmail) {
		this.fromEmail = fromEmail;
	}

	public String getSmtp() {
		return smtp;
	}

	public void setSmtp(String smtp) {
		this.smtp = smtp;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

}
