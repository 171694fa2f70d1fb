/*
 * Selects hours of a day in XML through three optional parts, written in this order: a list of
 * hour values, an All flag and an Every number.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "Hours", "All", "Every" })
@Root(name = "HoursOfDay")
public class HoursOfDay implements Serializable {
	// Inline, so each value is its own Hours element. When none appears, the field stays null.
	@ElementList(entry = "Hours", inline = true, required = false)
	private List<String> hours;
	@Element(name = "All", required = false)
	private BooleanType all;
	// Boxed, so a missing Every stays null rather than 0.
	@Element(name = "Every", required = false)
	private Integer every;

	public List<String> getHours() {
		return hours;
	}

	public void setHours(List<String> hours) {
		this.hours = hours;
	}

	public BooleanType getAll() {
		return all;
	}

	public void setAll(BooleanType all) {
		this.all = all;
	}

	public Integer getEvery() {
		return every;
	}

	public void setEvery(Integer every) {
		this.every = every;
	}
}
