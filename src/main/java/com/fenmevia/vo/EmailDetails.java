/*
 * Holds one e-mail address record that the Simple XML framework reads and writes as an Email_Type
 * element, with children written in the order Email, Type, New_Email, Primary, Update_Flag. Only
 * Email must be present on reading; the other elements are optional and are left out of the XML
 * when null. Static helpers turn plain address strings into records and back, so callers can move
 * between String lists and this type.
 */
package com.fenmevia.vo;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "Email", "Type", "New_Email", "Primary", "Update_Flag" })
@Root(name = "Email_Type")
public class EmailDetails extends VOBase {
	private static final long serialVersionUID = 5213503083461193094L;
	
	@Element(name = "Email")
	private String email;

	@Element(name = "Type", required = false)
	private String type = "CONTACT";

	@Element(name = "New_Email", required = false)
	private String newEmail;

	@Element(name = "Primary", required = false)
	private String primary;

	@Element(name = "Update_Flag", required = false)
	private String updateFlag;

	public EmailDetails() {

	}

	public EmailDetails(String email) {
		this.email = email;
	}

	public EmailDetails(String email, String newEmail, String primary, String updateFlag, String type) {
		super();
		this.email = email;
		this.newEmail = newEmail;
		this.primary = primary;
		this.updateFlag = updateFlag;
		this.type = type;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getNewEmail() {
		return newEmail;
	}

	public void setNewEmail(String newEmail) {
		this.newEmail = newEmail;
	}

	public String getPrimary() {
		return primary;
	}

	public void setPrimary(String primary) {
		this.primary = primary;
	}

	public String getUpdateFlag() {
		return updateFlag;
	}

	public void setUpdateFlag(String updateFlag) {
		this.updateFlag = updateFlag;
	}
	// Wraps one address in a new record whose type is CONTACT and whose other fields are null; a
	// null input yields a record with a null email.
	public static EmailDetails convertFromString(String property) {
		EmailDetails convertedProperty = new EmailDetails(property);
		return convertedProperty;
	}
	/**
	 * Converts a list of e-mail addresses to a list of EmailDetails.
	 */
	public static List<EmailDetails> convertFromString(List<String> list) {
		// A null list maps to null rather than to an empty list, so callers must check the result.
		if (list == null) {
			return null;
		}
		List<EmailDetails> converted = new ArrayList<>(list.size());
		for (String p : list) {
			EmailDetails element = convertFromString(p);
			converted.add(element);
		}
		return converted;
	}

	/**
	 * Converts a list of EmailDetails to a list of their e-mail addresses.
	 */
	public static List<String> convertToString(List<EmailDetails> list) {
		if (list == null) {
			return null;
		}
		List<String> converted = new ArrayList<>(list.size());
		// Only the address is kept and order is preserved: records for A and B give [A, B]. A null
		// entry in the list throws NullPointerException here.
		for (EmailDetails p : list) {
			converted.add(p.getEmail());
		}
		return converted;
	}
}
