/*
 * Carries an email address, an optional replacement address and an update flag, written in that
 * order as the Email, NewEmail and UpdateFlag elements.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "EmailDetail")
@Order(elements = { "Email", "NewEmail", "UpdateFlag" })
public class EmailDetail implements Serializable {

	// Only Email is required on read, so NewEmail and UpdateFlag may come back null.
	@Element(name = "Email", required = true)
	private String email;
	@Element(name = "NewEmail", required = false)
	private String newEmail;
	// Stored as free text rather than as a Boolean, so the binding neither converts nor rejects
	// any value it holds.
	@Element(name = "UpdateFlag", required = false)
	private String updateFlag;

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getNewEmail() {
		return newEmail;
	}

	public void setNewEmail(String newEmail) {
		this.newEmail = newEmail;
	}

	public String getUpdateFlag() {
		return updateFlag;
	}

	public void setUpdateFlag(String updateFlag) {
		this.updateFlag = updateFlag;
	}

}
