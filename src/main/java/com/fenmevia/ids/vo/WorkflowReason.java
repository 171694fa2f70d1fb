/*
 * Binds one WorkflowReason XML element with six optional text children, emitted in the @Order
 * sequence from Locale to ReasonWorkflow. Absent children leave fields null and null fields are
 * omitted on write, so an entry may carry only a Code. It is the entry type of the inline list in
 * WorkflowReasonWrapper.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

	@Order(elements={ "Locale" , "Code" , "ReasonDescription", "ReasonQuestion", "QuestionFieldMapping", "ReasonWorkflow"})
	@Root(name = "WorkflowReason")
	public class WorkflowReason implements Serializable{
		// Locale and Code are separate fields, so the same code can appear in several entries that
		// differ only by Locale; nothing here enforces uniqueness.
		@Element(name = "Locale", required = false)
		private String locale;
		@Element(name = "Code", required = false)
		private String code;
		@Element(name = "ReasonDescription", required = false)
		private String reasonDescription;
		@Element(name = "ReasonQuestion", required = false)
		private String reasonQuestion;
		// Mapping and workflow references are plain strings; nothing here resolves them to other
		// objects.
		@Element(name = "QuestionFieldMapping", required = false)
		private String questionFieldMapping;
		@Element(name = "ReasonWorkflow", required = false)
		private String reasonWorkflow;
		
		
		public String getLocale() {
			return locale;
		}
		public void setLocale(String locale) {
			this.locale = locale;
		}
		public String getCode() {
			return code;
		}
		public void setCode(String code) {
			this.code = code;
		}
		public String getReasonDescription() {
			return reasonDescription;
		}
		public void setReasonDescription(String reasonDescription) {
			this.reasonDescription = reasonDescription;
		}
		public String getReasonQuestion() {
			return reasonQuestion;
		}
		public void setReasonQuestion(String reasonQuestion) {
			this.reasonQuestion = reasonQuestion;
		}
		public String getQuestionFieldMapping() {
			return questionFieldMapping;
		}
		public void setQuestionFieldMapping(String questionFieldMapping) {
			this.questionFieldMapping = questionFieldMapping;
		}
		public String getReasonWorkflow() {
			return reasonWorkflow;
		}
		public void setReasonWorkflow(String reasonWorkflow) {
			this.reasonWorkflow = reasonWorkflow;
		}
	}
