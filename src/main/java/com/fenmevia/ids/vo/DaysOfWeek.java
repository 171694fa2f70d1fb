/*
 * Holds an optional Every integer, an optional All flag and a list of WeekDays values as Simple
 * XML, written in that order.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DaysOfWeek")
@Order(elements = {"Every","All","Days"})
public class DaysOfWeek implements Serializable{

	private @Element(name = "Every", required = false)Integer every;
	private @Element(name = "All", required = false)BooleanType all;
	// Inline, so each WeekDays value appears as its own Days element right under DaysOfWeek; with
	// none present the field stays null rather than an empty list.
	private @ElementList(entry = "Days", inline = true, required = false) List<WeekDays> days;

	public Integer getEvery() {
		return every;
	}

	public void setEvery(Integer every) {
		this.every = every;
	}

	public BooleanType getAll() {
		return all;
	}

	public void setAll(BooleanType all) {
		this.all = all;
	}

	public List<WeekDays> getDays() {
		return days;
	}

	public void setDays(List<WeekDays> days) {
		this.days = days;
	}

}
