/*
 * Holds one message variant of a broadcast as a Broadcast_Message_Type element: a detail ID, a
 * language ID and description, a subject or title, and the message body, all optional. @Order
 * writes them as MessageDetailId, LanguageId, SubjectOrTitle, MessageBody, LanguageDesc.
 */
package com.fenmevia.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Broadcast_Message_Type")
@Order(elements={"MessageDetailId","LanguageId","SubjectOrTitle","MessageBody","LanguageDesc"})
public class BroadcastMessageDetails extends VOBase implements Serializable {

	// The field name starts with a capital letter; Simple maps it by the explicit element name, so
	// the XML name does not depend on the field's spelling.
	@Element(name = "MessageDetailId",required = false)
	private Integer MessageDetailId;

	@Element(name = "LanguageId",required = false)
	private Integer languageId;

	@Element(name = "SubjectOrTitle",required = false)
	private String subjectOrTitle;

	@Element(name = "MessageBody",required = false)
	private String messageBody;

	@Element(name = "LanguageDesc",required = false)
	private String languageDesc;

	/**
	 * @return the messageDetailId
	 */
	public Integer getMessageDetailId() {
		return MessageDetailId;
	}

	/**
	 * @param messageDetailId the messageDetailId to set
	 */
	public void setMessageDetailId(Integer messageDetailId) {
		// Assigns the capitalised field directly; the parameter name differs only in case, so no
		// this qualifier is needed.
		MessageDetailId = messageDetailId;
	}

	/**
	 * @return the languageId
	 */
	
	public Integer getLanguageId() {
		return languageId;
	}

	public void setLanguageId(Integer languageId) {
		this.languageId = languageId;
	}

	public String getSubjectOrTitle() {
		return subjectOrTitle;
	}

	public void setSubjectOrTitle(String subjectOrTitle) {
		this.subjectOrTitle = subjectOrTitle;
	}

	public String getMessageBody() {
		return messageBody;
	}

	public void setMessageBody(String messageBody) {
		this.messageBody = messageBody;
	}

	public String getLanguageDesc() {
		return languageDesc;
	}

	public void setLanguageDesc(String languageDesc) {
		this.languageDesc = languageDesc;
	}
	
	
	

}
