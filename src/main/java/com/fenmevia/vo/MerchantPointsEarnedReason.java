/*
 * Holds a points-earned reason as a Simple XML element named MerchantPointsEarnedReason, with six
 * optional text values set either by the full constructor or by the setters. The order of elements
 * in the XML comes from the @Order list, not from the order of the field declarations.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Payer is listed before Payee here, the reverse of the field declarations below, so written XML
 * puts Payer first.
 */
@Order(elements = { "ReasonCode", "ReasonDescription", "I18nDetails", "Payer", "Payee", "DescriptionI18nDetails" })
@Root(name = "MerchantPointsEarnedReason")
public class MerchantPointsEarnedReason extends VOBase {

	@Element(name = "ReasonCode", required = false)
	private String reasonCode;

	@Element(name = "ReasonDescription", required = false)
	private String reasonDescription;

	@Element(name = "I18nDetails", required = false)
	private String i18nDetails;

	@Element(name = "Payee", required = false)
	private String payee;

	@Element(name = "Payer", required = false)
	private String payer;

	// The getter and setter use this capitalised field name as it stands; only the element name
	// affects the XML.
	@Element(name = "DescriptionI18nDetails", required = false)
	private String DescriptionI18nDetails;

	// The no-argument constructor lets the XML reader build an instance before it fills the
	// fields.
	public MerchantPointsEarnedReason() {
	}

	// Parameters take payer before payee, and each goes into the field of the same name even
	// though the assignments below set payee first.
	public MerchantPointsEarnedReason(String reasonCode, String reasonDescription, String i18nDetails, String payer,
			String payee, String descriptionI18nDetails) {
		super();
		this.reasonCode = reasonCode;
		this.reasonDescription = reasonDescription;
		this.i18nDetails = i18nDetails;
		this.payee = payee;
		this.payer = payer;
		this.DescriptionI18nDetails = descriptionI18nDetails;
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
		return DescriptionI18nDetails;
	}

	public void setDescriptionI18nDetails(String descriptionI18nDetails) {
		DescriptionI18nDetails = descriptionI18nDetails;
	}

}
