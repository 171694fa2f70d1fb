/*
 * Holds a list of day strings and an optional Every integer for Simple XML, written in that order.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DaysOfMonth")
@Order(elements = {"Days","Every"})
public class DaysOfMonth implements Serializable{

	// Inline list, so each day is its own Days element directly under DaysOfMonth; with no Days
	// elements the field stays null.
	private @ElementList(entry = "Days", inline = true, required = false) List<String> days;
	private @Element(name = "Every", required = false) Integer every;

	public List<String> getDays() {
		return days;
	}

	public void setDays(List<String> days) {
		this.days = days;
	}

	public Integer getEvery() {
		return every;
	}

	public void setEvery(Integer every) {
		this.every = every;
	}

}
