/*
 * Describes one timeline entry in two layers: annotated fields map to XML children through Simple
 * XML, while the unannotated fields (transition name, duration, overriding state, mobile number,
 * notification recipients, managers and the execute-condition setting) are skipped, since Simple
 * XML maps only annotated members by default, and so live only on the Java object and in Java
 * serialization. On write, children follow the @Order list, not declaration order. Locale and
 * ReasonCode are required; every other element is optional and is left out when null.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

	@Order(elements= {"CustomerEmailIdField", "CustomerCcEmailIdField", "CustomerBccEmailIdField",
		    "CustomerMobileNoField", "IndividualEmailCheckField", "IndividualPDFEmailCheckField",
		    "FreeFormEmailLink", "FreeFormPDF", "EmailTemplateMappingId","EmailTemplateName","Locale", "ReasonCode","RolesEmailNotificationXml"})
	@Root(name = "WorkflowTimeLine")
	public class WorkflowTimeLine implements Serializable{
		
		// Not annotated, so absent from any XML produced or read for this class; a value set here
		// survives only within the object or through Java serialization.
		private String transitionName;
		
		private String duration;
		
		private String overridingState;
		
		private String mobileNumber;
		
		// To, Cc and Bcc recipients are each one unparsed string, kept apart from the XML-bound
		// customer field settings below.
		private String notificationTo;
		
		private String notificationCc;

		private String notificationBcc;
		
		private String reportingManager;

		private String queueManager;

		// Each customer field setting is read from and written to its own optional element; a null
		// value leaves that element out.
		@Element(name = "CustomerEmailIdField" , required = false)
		private String customerEmailIdField;
		@Element(name = "CustomerCcEmailIdField" , required = false)
		private String customerCcEmailIdField;
		@Element(name = "CustomerBccEmailIdField" , required = false)
		private String customerBccEmailIdField;
		@Element(name = "CustomerMobileNoField" , required = false)
		private String customerMobileNoField;
		@Element(name = "IndividualEmailCheckField" , required = false)
		private String individualEmailCheckField;
		@Element(name = "IndividualPDFEmailCheckField" , required = false)
		private String individualPDFEmailCheckField;
		@Element(name = "FreeFormEmailLink" , required = false)
		private String freeFormEmailLink;
		@Element(name = "FreeFormPDF" , required = false)
		private String freeFormPDF;
		@Element(name = "EmailTemplateName" , required = false)
		private String emailTemplateName;
		// Integer, so a missing mapping id stays null; text that is not a whole number makes
		// reading fail.
		@Element(name = "EmailTemplateMappingId" , required = false)
		private Integer emailTemplateMappingId;
		// Required: reading XML without a Locale element throws, and writing an instance whose
		// locale is null also fails, so set it before serialising.
		@Element(name = "Locale" , required = true)
		private String locale;
		// Required like Locale; these two are the only elements that must be present on both read
		// and write.
		@Element(name = "ReasonCode" , required = true)
		private String reasonCode;
		// Stored as a string of markup; on write Simple XML escapes its angle brackets, so it
		// appears as text, not as nested elements.
		@Element(name = "RolesEmailNotificationXml" , required = false)
		private String rolesEmailNotificationXml;
		// Also unannotated, so it never appears in this element's XML despite sitting beside the
		// bound fields.
		private String executeConditionAfterTimeLineConfig;
		
		public String getTransitionName() {
			return transitionName;
		}
		public void setTransitionName(String transitionName) {
			this.transitionName = transitionName;
		}
		public String getDuration() {
			return duration;
		}
		public void setDuration(String duration) {
			this.duration = duration;
		}
		public String getOverridingState() {
			return overridingState;
		}
		public void setOverridingState(String overridingState) {
			this.overridingState = overridingState;
		}
		public String getMobileNumber() {
			return mobileNumber;
		}
		public void setMobileNumber(String mobileNumber) {
			this.mobileNumber = mobileNumber;
		}
		public String getNotificationTo() {
			return notificationTo;
		}
		public void setNotificationTo(String notificationTo) {
			this.notificationTo = notificationTo;
		}
		public String getNotificationCc() {
			return notificationCc;
		}
		public void setNotificationCc(String notificationCc) {
			this.notificationCc = notificationCc;
		}
		public String getNotificationBcc() {
			return notificationBcc;
		}
		public void setNotificationBcc(String notificationBcc) {
			this.notificationBcc = notificationBcc;
		}
		public String getReportingManager() {
			return reportingManager;
		}
		public void setReportingManager(String reportingManager) {
			this.reportingManager = reportingManager;
		}
		public String getQueueManager() {
			return queueManager;
		}
		public void setQueueManager(String queueManager) {
			this.queueManager = queueManager;
		}
		public String getCustomerEmailIdField() {
			return customerEmailIdField;
		}
		public void setCustomerEmailIdField(String customerEmailIdField) {
			this.customerEmailIdField = customerEmailIdField;
		}
		public String getCustomerCcEmailIdField() {
			return customerCcEmailIdField;
		}
		public void setCustomerCcEmailIdField(String customerCcEmailIdField) {
			this.customerCcEmailIdField = customerCcEmailIdField;
		}
		public String getCustomerBccEmailIdField() {
			return customerBccEmailIdField;
		}
		public void setCustomerBccEmailIdField(String customerBccEmailIdField) {
			this.customerBccEmailIdField = customerBccEmailIdField;
		}
		public String getCustomerMobileNoField() {
			return customerMobileNoField;
		}
		public void setCustomerMobileNoField(String customerMobileNoField) {
			this.customerMobileNoField = customerMobileNoField;
		}
		public String getIndividualEmailCheckField() {
			return individualEmailCheckField;
		}
		public void setIndividualEmailCheckField(String individualEmailCheckField) {
			this.individualEmailCheckField = individualEmailCheckField;
		}
		public String getIndividualPDFEmailCheckField() {
			return individualPDFEmailCheckField;
		}
		public void setIndividualPDFEmailCheckField(String individualPDFEmailCheckField) {
			this.individualPDFEmailCheckField = individualPDFEmailCheckField;
		}
		public String getFreeFormEmailLink() {
			return freeFormEmailLink;
		}
		public void setFreeFormEmailLink(String freeFormEmailLink) {
			this.freeFormEmailLink = freeFormEmailLink;
		}
		public String getFreeFormPDF() {
			return freeFormPDF;
		}
		public void setFreeFormPDF(String freeFormPDF) {
			this.freeFormPDF = freeFormPDF;
		}
		public Integer getEmailTemplateMappingId() {
			return emailTemplateMappingId;
		}
		public void setEmailTemplateMappingId(Integer emailTemplateMappingId) {
			this.emailTemplateMappingId = emailTemplateMappingId;
		}
		public String getEmailTemplateName() {
			return emailTemplateName;
		}
		public void setEmailTemplateName(String emailTemplateName) {
			this.emailTemplateName = emailTemplateName;
		}
		public String getLocale() {
			return locale;
		}
		public void setLocale(String locale) {
			this.locale = locale;
		}
		public String getReasonCode() {
			return reasonCode;
		}
		public void setReasonCode(String reasonCode) {
			this.reasonCode = reasonCode;
		}
		public String getRolesEmailNotificationXml() {
			return rolesEmailNotificationXml;
		}
		public void setRolesEmailNotificationXml(String rolesEmailNotificationXml) {
			this.rolesEmailNotificationXml = rolesEmailNotificationXml;
		}
		public String getExecuteConditionAfterTimeLineConfig() {
			return executeConditionAfterTimeLineConfig;
		}
		public void setExecuteConditionAfterTimeLineConfig(String executeConditionAfterTimeLineConfig) {
			this.executeConditionAfterTimeLineConfig = executeConditionAfterTimeLineConfig;
		}
	}
