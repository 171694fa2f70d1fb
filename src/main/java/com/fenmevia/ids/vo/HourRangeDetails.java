/*
 * Describes one numbered hour range, with the start and end hours kept as text after the index.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "RangeIndex", "StartHour", "EndHour" })
@Root(name = "HourRangeDetails")
public class HourRangeDetails implements Serializable {
	// A missing RangeIndex leaves the int at 0, the same as an explicit 0.
	@Element(name = "RangeIndex", required = false)
	private int rangeIndex;
	// Not parsed here, and not compared with EndHour.
	@Element(name = "StartHour", required = false)
	private String startHour;
	@Element(name = "EndHour", required = false)
	private String endHour;

	public int getRangeIndex() {
		return rangeIndex;
	}

	public void setRangeIndex(int rangeIndex) {
		this.rangeIndex = rangeIndex;
	}

	public String getStartHour() {
		return startHour;
	}

	public void setStartHour(String startHour) {
		this.startHour = startHour;
	}

	public String getEndHour() {
		return endHour;
	}

	public void setEndHour(String endHour) {
		this.endHour = endHour;
	}
}
