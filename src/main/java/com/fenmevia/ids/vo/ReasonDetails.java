/*
 * Records one reason entry as optional strings under a ReasonDetails element: a reason code, a
 * comment, an internal marker, the question asked and the answer given.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * This class shares the ReasonDetails element name with the ReasonDetailsType entries in
 * ReasonConfiguration, so which class gets bound depends on the field that holds the element.
 */
@Order(elements = { "ReasonCode", "Comment", "Internal", "ReasonQuestion", "Answer" })
@Root(name = "ReasonDetails")
public class ReasonDetails implements Serializable {

	@Element(required = false, name = "Answer")
	private String answer;
	@Element(required = false, name = "Comment")
	private String comment;
	// Internal is a String, not a Boolean, so its text passes through unchecked.
	@Element(required = false, name = "Internal")
	private String internal;
	@Element(required = false, name = "ReasonCode")
	private String reasonCode;
	@Element(required = false, name = "ReasonQuestion")
	private String reasonQuestion;

	public String getReasonCode() {
		return reasonCode;
	}

	public void setReasonCode(String reasonCode) {
		this.reasonCode = reasonCode;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getInternal() {
		return internal;
	}

	public void setInternal(String internal) {
		this.internal = internal;
	}

	public String getReasonQuestion() {
		return reasonQuestion;
	}

	public void setReasonQuestion(String reasonQuestion) {
		this.reasonQuestion = reasonQuestion;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

}
