/*
 * Describes a request to email brochures as a Simple XML bean: a comment, the recipient address
 * list, a subject and the brochure ids, written in that order.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "BrochureEmailType")
@Order(elements = { "Comment", "EmailAddressList", "Subject", "BrochureId" })
public class BrochureEmailType implements Serializable {
	@Element(name = "Comment", required = false)
	private String comment;
	// The only required element: reading fails if EmailAddressList is absent, and writing fails if
	// this field is null. All addresses sit in one string that this class does not split.
	@Element(name = "EmailAddressList", required = true)
	private String emailAddressList;
	@Element(name = "Subject", required = false)
	private String subject;
	// Inline list, so each id is written as its own BrochureId element directly under the parent
	// with no wrapping element; with no ids present the field may come back null, so check before
	// iterating.
	@ElementList(entry = "BrochureId", inline = true, required = false)
	private List<Integer> brochureIds;

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getEmailAddressList() {
		return emailAddressList;
	}

	public void setEmailAddressList(String emailAddressList) {
		this.emailAddressList = emailAddressList;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public List<Integer> getBrochureIds() {
		return brochureIds;
	}

	public void setBrochureIds(List<Integer> brochureIds) {
		this.brochureIds = brochureIds;
	}

	

}
