/*
 * Holds a question for one locale, with its code and reason, plus an optional key naming a reason
 * field, as a QuestionsSet element.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Elements are written with QuestionCode before Question, which differs from the field order.
 */
@Order(elements = { "Locale", "QuestionCode", "Question", "Reason" , "ReasonFieldKey"})
@Root(name = "QuestionsSet")

public class QuestionsSet implements Serializable{
	// Locale, Question, QuestionCode and Reason are all required, so reading fails if any of them
	// is missing; only ReasonFieldKey may be absent.
	@Element(required = true, name = "Locale")
	private String locale;
	@Element(required = true, name = "Question")
	private String question;
	@Element(required = true, name = "QuestionCode")
	private String questionCode;
	@Element(required = true, name = "Reason")
	private String reason;
	@Element(required = false, name = "ReasonFieldKey")
	private String reasonFieldKey;
	
	public String getLocale() {
		return locale;
	}
	public void setLocale(String locale) {
		this.locale = locale;
	}
	public String getQuestionCode() {
		return questionCode;
	}
	public void setQuestionCode(String questionCode) {
		this.questionCode = questionCode;
	}
	public String getQuestion() {
		return question;
	}
	public void setQuestion(String question) {
		this.question = question;
	}
	public String getReason() {
		return reason;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	
	public String getReasonFieldKey() {
		return reasonFieldKey;
	}
	public void setReasonFieldKey(String reasonFieldKey) {
		this.reasonFieldKey = reasonFieldKey;
	}
	
	
}
