/*
 * Holds five optional text values as a Simple XML bean: a send-mail setting, the form, parent form
 * and transition IDs, and a called-form create or update value.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Write order: SendMail first and CalledFormCreateUpdate last, matching the declaration order.
 */
@Order(elements=  {"SendMail",
					"FormID" ,
					"ParentFormID" ,
					"TransitionID" ,
					"CalledFormCreateUpdate"
					})
@Root(name = "TransitionEmailType")					
public class TransitionEmailType implements Serializable {

	
	// SendMail is a String, not a Boolean, so any text such as Y or true is kept verbatim and
	// callers must interpret it. An absent element means null.
	@Element(name = "SendMail", required = false)
	private String sendMail; 
	
	// IDs are also kept as text, so no numeric conversion or range check happens on read.
	@Element(name = "FormID", required = false)
	private String formID;  
	
	@Element(name = "ParentFormID", required = false)
	private String parentFormID;  
	
	@Element(name = "TransitionID", required = false)
	private String transitionID;
	
	@Element(name = "CalledFormCreateUpdate", required = false)
	private String calledFormCreateUpdate;

	public String getSendMail() {
		return sendMail;
	}

	public void setSendMail(String sendMail) {
		this.sendMail = sendMail;
	}

	public String getFormID() {
		return formID;
	}

	public void setFormID(String formID) {
		this.formID = formID;
	}

	public String getParentFormID() {
		return parentFormID;
	}

	public void setParentFormID(String parentFormID) {
		this.parentFormID = parentFormID;
	}

	public String getTransitionID() {
		return transitionID;
	}

	public void setTransitionID(String transitionID) {
		this.transitionID = transitionID;
	}

	public String getCalledFormCreateUpdate() {
		return calledFormCreateUpdate;
	}

	public void setCalledFormCreateUpdate(String calledFormCreateUpdate) {
		this.calledFormCreateUpdate = calledFormCreateUpdate;
	}
	
}
