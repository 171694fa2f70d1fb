/*
 * Holds a task reminder: a lead time in hours, an email and a number, written in Hours_Before,
 * Email, Number order, with all three elements optional and left out when null.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;

@Order(elements = { "Hours_Before", "Email", "Number" })
public class TaskReminder extends VOBase {

	private static final long serialVersionUID = -7743248700357996415L;

	// Integer, so a missing Hours_Before stays null rather than 0; no range is checked, so any
	// value, negative included, passes through.
	@Element(name = "Hours_Before", required = false)
	private Integer hoursBefore;

	@Element(name = "Email", required = false)
	private String email;

	@Element(name = "Number", required = false)
	private String number;
	
	public TaskReminder() {
	}

	// Leaves number null, so Number is omitted when written.
	public TaskReminder(Integer hoursBefore, String email) {
		super();
		this.hoursBefore = hoursBefore;
		this.email = email;
	}

	public TaskReminder(Integer hoursBefore, String email, String number) {
		super();
		this.hoursBefore = hoursBefore;
		this.email = email;
		this.number = number;
	}

	public Integer getHoursBefore() {
		return hoursBefore;
	}

	public void setHoursBefore(Integer hoursBefore) {
		this.hoursBefore = hoursBefore;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

}
