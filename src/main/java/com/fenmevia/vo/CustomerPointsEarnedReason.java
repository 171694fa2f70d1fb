/*
 * Carries a reason code and description, a payer and payee, and two i18n detail strings as six
 * optional text elements of CustomerPointsEarnedReason. The accessors read and write the fields
 * directly with no checks, and a missing element leaves its field null.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "CustomerPointsEarnedReason")
@Order(elements = { "ReasonCode", "ReasonDescription", "I18nDetails", "Payer", "Payee", "DescriptionI18nDetails" })
public class CustomerPointsEarnedReason extends VOBase {

	@Element(name = "ReasonCode", required = false)
	private String reasonCode;

	@Element(name = "ReasonDescription", required = false)
	private String reasonDescription;

	@Element(name="I18nDetails", required=false)
	private String i18nDetails;

	@Element(name="Payee", required = false)
	private String payee;

	@Element(name="Payer", required = false)
	private String payer;
	
	@Element(name="DescriptionI18nDetails", required = false)
	private String descriptionI18nDetails;
	
	public CustomerPointsEarnedReason() {
		super();
	}

	// Takes payer before payee, matching the @Order list. Both are Strings, so swapping the two
	// arguments still compiles but stores each value in the other's field.
	public CustomerPointsEarnedReason(String reasonCode, String reasonDescription, String i18nDetails, String payer,
			String payee, String descriptionI18nDetails) {
		super();
		this.reasonCode = reasonCode;
		this.reasonDescription = reasonDescription;
		this.i18nDetails = i18nDetails;
		this.payee = payee;
		this.payer = payer;
		this.descriptionI18nDetails = descriptionI18nDetails;
	}

	public String getReasonCode() {
		return reasonCode;
	}

	public void setReasonCode(String reasonCode) {
		this.reasonCode = reasonCode;
	}

	public String getReasonDescription() {
		return reasonDescription;
	}

	public void setReasonDescription(String reasonDescription) {
		this.reasonDescription = reasonDescription;
	}

	public String getI18nDetails() {
		return i18nDetails;
	}

	public void setI18nDetails(String i18nDetails) {
		this.i18nDetails = i18nDetails;
	}

	public String getPayer() {
		return payer;
	}

	public void setPayer(String payer) {
		this.payer = payer;
	}

	public String getPayee() {
		return payee;
	}

	public void setPayee(String payee) {
		this.payee = payee;
	}

	public String getDescriptionI18nDetails() {
		return descriptionI18nDetails;
	}

	public void setDescriptionI18nDetails(String descriptionI18nDetails) {
		this.descriptionI18nDetails = descriptionI18nDetails;
	}
	
	
}
