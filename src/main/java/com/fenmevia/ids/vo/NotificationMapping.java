/*
 * Binds one notification rule: a condition, an employee, a reason and comments, the email
 * recipients and an optional template. Simple XML reads and writes it field by field, and the
 * required flags decide which elements must be present when it is read.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "NotificationMapping")
@Order(elements = {"Condition", "EmployeeId", "Reason", "Comments", "EmailTo", "EmailTemplate"})
public class NotificationMapping implements Serializable {
	
	// Condition through Comments are required, so reading XML that lacks any of them fails with an
	// exception instead of leaving the field null.
	@Element(name = "Condition", required = true)
	private String condition;
	@Element(name = "EmployeeId", required = true)
	private String employeeId;
	@Element(name = "Reason", required = true)
	private String reason;
	@Element(name = "Comments", required = true)
	private String comments;
	// EmailTo entries appear directly under NotificationMapping with no wrapper, and required=true
	// makes Simple reject input that has no EmailTo element.
	@ElementList(entry="EmailTo", inline = true, required = true)
	private List<EmailTo> emailTos;
	// The only optional child; when it is absent, emailTemplate stays null.
	@Element(name="EmailTemplate", required = false)
	private String emailTemplate;
	
	public String getCondition() {
		return condition;
	}
	public void setCondition(String condition) {
		this.condition = condition;
	}
	public String getEmployeeId() {
		return employeeId;
	}
	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}
	public String getReason() {
		return reason;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public String getComments() {
		return comments;
	}
	public void setComments(String comments) {
		this.comments = comments;
	}
	public List<EmailTo> getEmailTos() {
		return emailTos;
	}
	public void setEmailTos(List<EmailTo> emailTos) {
		this.emailTos = emailTos;
	}
	public String getEmailTemplate() {
		return emailTemplate;
	}
	public void setEmailTemplate(String emailTemplate) {
		this.emailTemplate = emailTemplate;
	}
	
	
}
