package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Maps the WorkflowTransitionType XML element. Name, FromState and ToState are the only mandatory
 * children; every other field stays null when its element is absent and is left out when written.
 */
@Root(name="WorkflowTransitionType")
@Order(elements = { "Name", "FromState", "ToState", "EmailIds", "CcEmailIds", "BccEmailIds", "MobileNos", "CustomerEmailIdField", "CustomerCcEmailIdField", "CustomerBccEmailIdField", "IndividualEmailCheckField", "IndividualPDFEmailCheckField", "CustomerMobileNoField", "FreeFormEmailLink", "FreeFormPDF", "IndividualEmailLink", "ReasonRequired", "I18nNameWrappper", "TransitionCategory", "EmailTemplateMappingId", "EmailTemplateName", "ChildFormSettings", "CommentsRequired", "AllAnsYesReq", "ActionConfig", "RolesEmailNotificationXml", "NotificationSettings" })
public class WorkflowTransitionType implements Serializable{
	// Required: reading XML that lacks Name fails, and so does writing while name is null.
	// FromState and ToState follow the same rule.
	@Element(name="Name", required=true)
	private String name;
	// Kept as plain text; nothing in this class checks it against the states a workflow defines.
	@Element(name="FromState", required=true)
	private String fromState;
	@Element(name="ToState", required=true)
	private String toState;
	// Kept as one string exactly as received; this class neither splits nor validates the
	// addresses, and the same holds for the other email and mobile fields.
	@Element(name="EmailIds", required=false)
	private String emailIds;
	@Element(name="CcEmailIds", required=false)
	private String ccEmailIds;
	@Element(name="BccEmailIds", required=false)
	private String bccEmailIds;
	@Element(name="MobileNos", required=false)
	private String mobileNos;
	@Element(name="CustomerEmailIdField", required=false)
	private String customerEmailIdField;
	@Element(name="CustomerCcEmailIdField", required=false)
	private String customerCcEmailIdField;
	@Element(name="CustomerBccEmailIdField", required=false)
	private String customerBccEmailIdField;
	@Element(name="IndividualEmailCheckField", required=false)
	private String individualEmailCheckField;
	@Element(name="IndividualPDFEmailCheckField", required=false)
	private String individualPDFEmailCheckField;
	@Element(name="CustomerMobileNoField", required=false)
	private String customerMobileNoField;
	@Element(name="FreeFormEmailLink", required=false)
	private String freeFormEmailLink;
	@Element(name="FreeFormPDF", required=false)
	private String freeFormPDF;
	@Element(name="IndividualEmailLink", required=false)
	private String individualEmailLink;
	// Flags like this one, CommentsRequired and AllAnsYesReq are held as raw text. No boolean
	// conversion happens here, so callers compare the text themselves.
	@Element(name="ReasonRequired", required=false)
	private String reasonRequired;
	// The tag and the field differ in case (I18n versus I18N). Only the tag spelling governs the
	// XML and must stay as written.
	@Element(name="I18nNameWrappper", required=false)
	private String i18NNameWrappper;
	@Element(name="TransitionCategory", required=false)
	private String transitionCategory;
	// This is the only non-string value. Element text must parse as an integer or reading fails;
	// when the element is absent the field stays null.
	@Element(name="EmailTemplateMappingId", required=false)
	private Integer emailTemplateMappingId;
	@Element(name="EmailTemplateName", required=false)
	private String emailTemplateName;
	@Element(name="ChildFormSettings", required=false)
	private String childFormSettings;
	@Element(name="CommentsRequired", required=false)
	private String commentsRequired;
	@Element(name="AllAnsYesReq", required=false)
	private String allAnsYesReq;
	@Element(name="ActionConfig", required=false)
	private String actionConfig;
	// Held as a single string. Any markup it carries is escaped as text when written, not mapped
	// to child objects.
	@Element(name="RolesEmailNotificationXml", required=false)
	private String rolesEmailNotificationXml;
	@Element(name="NotificationSettings", required=false)
	private String notificationSettings;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

	/**
	 * @return the fromState
	 */
	public String getFromState() {
		return fromState;
	}

	/**
	 * @param fromState the fromState to set
	 */
	public void setFromState(String fromState) {
		this.fromState = fromState;
	}

	/**
	 * @return the toState
	 */
	public String getToState() {
		return toState;
	}

	/**
	 * @param toState the toState to set
	 */
	public void setToState(String toState) {
		this.toState = toState;
	}

	/**
	 * @return the emailIds
	 */
	public String getEmailIds() {
		return emailIds;
	}

	/**
	 * @param emailIds the emailIds to set
	 */
	public void setEmailIds(String emailIds) {
		this.emailIds = emailIds;
	}

	/**
	 * @return the ccEmailIds
	 */
	public String getCcEmailIds() {
		return ccEmailIds;
	}

	/**
	 * @param ccEmailIds the ccEmailIds to set
	 */
	public void setCcEmailIds(String ccEmailIds) {
		this.ccEmailIds = ccEmailIds;
	}

	/**
	 * @return the bccEmailIds
	 */
	public String getBccEmailIds() {
		return bccEmailIds;
	}

	/**
	 * @param bccEmailIds the bccEmailIds to set
	 */
	public void setBccEmailIds(String bccEmailIds) {
		this.bccEmailIds = bccEmailIds;
	}

	/**
	 * @return the mobileNos
	 */
	public String getMobileNos() {
		return mobileNos;
	}

	/**
	 * @param mobileNos the mobileNos to set
	 */
	public void setMobileNos(String mobileNos) {
		this.mobileNos = mobileNos;
	}

	/**
	 * @return the customerEmailIdField
	 */
	public String getCustomerEmailIdField() {
		return customerEmailIdField;
	}

	/**
	 * @param customerEmailIdField the customerEmailIdField to set
	 */
	public void setCustomerEmailIdField(String customerEmailIdField) {
		this.customerEmailIdField = customerEmailIdField;
	}

	/**
	 * @return the customerCcEmailIdField
	 */
	public String getCustomerCcEmailIdField() {
		return customerCcEmailIdField;
	}

	/**
	 * @param customerCcEmailIdField the customerCcEmailIdField to set
	 */
	public void setCustomerCcEmailIdField(String customerCcEmailIdField) {
		this.customerCcEmailIdField = customerCcEmailIdField;
	}

	/**
	 * @return the customerBccEmailIdField
	 */
	public String getCustomerBccEmailIdField() {
		return customerBccEmailIdField;
	}

	/**
	 * @param customerBccEmailIdField the customerBccEmailIdField to set
	 */
	public void setCustomerBccEmailIdField(String customerBccEmailIdField) {
		this.customerBccEmailIdField = customerBccEmailIdField;
	}

	/**
	 * @return the individualEmailCheckField
	 */
	public String getIndividualEmailCheckField() {
		return individualEmailCheckField;
	}

	/**
	 * @param individualEmailCheckField the individualEmailCheckField to set
	 */
	public void setIndividualEmailCheckField(String individualEmailCheckField) {
		this.individualEmailCheckField = individualEmailCheckField;
	}

	/**
	 * @return the individualPDFEmailCheckField
	 */
	public String getIndividualPDFEmailCheckField() {
		return individualPDFEmailCheckField;
	}

	/**
	 * @param individualPDFEmailCheckField the individualPDFEmailCheckField to set
	 */
	public void setIndividualPDFEmailCheckField(String individualPDFEmailCheckField) {
		this.individualPDFEmailCheckField = individualPDFEmailCheckField;
	}

	/**
	 * @return the customerMobileNoField
	 */
	public String getCustomerMobileNoField() {
		return customerMobileNoField;
	}

	/**
	 * @param customerMobileNoField the customerMobileNoField to set
	 */
	public void setCustomerMobileNoField(String customerMobileNoField) {
		this.customerMobileNoField = customerMobileNoField;
	}

	/**
	 * @return the freeFormEmailLink
	 */
	public String getFreeFormEmailLink() {
		return freeFormEmailLink;
	}

	/**
	 * @param freeFormEmailLink the freeFormEmailLink to set
	 */
	public void setFreeFormEmailLink(String freeFormEmailLink) {
		this.freeFormEmailLink = freeFormEmailLink;
	}

	/**
	 * @return the freeFormPDF
	 */
	public String getFreeFormPDF() {
		return freeFormPDF;
	}

	/**
	 * @param freeFormPDF the freeFormPDF to set
	 */
	public void setFreeFormPDF(String freeFormPDF) {
		this.freeFormPDF = freeFormPDF;
	}

	/**
	 * @return the individualEmailLink
	 */
	public String getIndividualEmailLink() {
		return individualEmailLink;
	}

	/**
	 * @param individualEmailLink the individualEmailLink to set
	 */
	public void setIndividualEmailLink(String individualEmailLink) {
		this.individualEmailLink = individualEmailLink;
	}

	/**
	 * @return the reasonRequired
	 */
	public String getReasonRequired() {
		return reasonRequired;
	}

	/**
	 * @param reasonRequired the reasonRequired to set
	 */
	public void setReasonRequired(String reasonRequired) {
		this.reasonRequired = reasonRequired;
	}

	/**
	 * @return the i18NNameWrappper
	 */
	public String getI18NNameWrappper() {
		return i18NNameWrappper;
	}

	/**
	 * @param i18nNameWrappper the i18NNameWrappper to set
	 */
	public void setI18NNameWrappper(String i18nNameWrappper) {
		// The parameter differs from the field only in case, so this assignment reaches the field
		// without this. Renaming the parameter to match the field would turn it into a
		// self-assignment.
		i18NNameWrappper = i18nNameWrappper;
	}

	/**
	 * @return the transitionCategory
	 */
	public String getTransitionCategory() {
		return transitionCategory;
	}

	/**
	 * @param transitionCategory the transitionCategory to set
	 */
	public void setTransitionCategory(String transitionCategory) {
		this.transitionCategory = transitionCategory;
	}

	/**
	 * @return the emailTemplateMappingId
	 */
	public Integer getEmailTemplateMappingId() {
		return emailTemplateMappingId;
	}

	/**
	 * @param emailTemplateMappingId the emailTemplateMappingId to set
	 */
	public void setEmailTemplateMappingId(Integer emailTemplateMappingId) {
		this.emailTemplateMappingId = emailTemplateMappingId;
	}

	/**
	 * @return the emailTemplateName
	 */
	public String getEmailTemplateName() {
		return emailTemplateName;
	}

	/**
	 * @param emailTemplateName the emailTemplateName to set
	 */
	public void setEmailTemplateName(String emailTemplateName) {
		this.emailTemplateName = emailTemplateName;
	}

	/**
	 * @return the childFormSettings
	 */
	public String getChildFormSettings() {
		return childFormSettings;
	}

	/**
	 * @param childFormSettings the childFormSettings to set
	 */
	public void setChildFormSettings(String childFormSettings) {
		this.childFormSettings = childFormSettings;
	}

	/**
	 * @return the commentsRequired
	 */
	public String getCommentsRequired() {
		return commentsRequired;
	}

	/**
	 * @param commentsRequired the commentsRequired to set
	 */
	public void setCommentsRequired(String commentsRequired) {
		this.commentsRequired = commentsRequired;
	}

	/**
	 * @return the allAnsYesReq
	 */
	public String getAllAnsYesReq() {
		return allAnsYesReq;
	}

	/**
	 * @param allAnsYesReq the allAnsYesReq to set
	 */
	public void setAllAnsYesReq(String allAnsYesReq) {
		this.allAnsYesReq = allAnsYesReq;
	}

	/**
	 * @return the actionConfig
	 */
	public String getActionConfig() {
		return actionConfig;
	}

	/**
	 * @param actionConfig the actionConfig to set
	 */
	public void setActionConfig(String actionConfig) {
		this.actionConfig = actionConfig;
	}

	/**
	 * @return the rolesEmailNotificationXml
	 */
	public String getRolesEmailNotificationXml() {
		return rolesEmailNotificationXml;
	}

	/**
	 * @param rolesEmailNotificationXml the rolesEmailNotificationXml to set
	 */
	public void setRolesEmailNotificationXml(String rolesEmailNotificationXml) {
		this.rolesEmailNotificationXml = rolesEmailNotificationXml;
	}

	/**
	 * @param notificationSettings the notificationSettings to set
	 */
	public void setNotificationSettings(String notificationSettings) {
		this.notificationSettings = notificationSettings;
	}
	
	public String getNotificationSettings() {
		return this.notificationSettings;
	}
}
