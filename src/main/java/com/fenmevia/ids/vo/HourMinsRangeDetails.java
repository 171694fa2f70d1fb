/*
 * Describes one numbered time range within a day. The start and end values are held as text and
 * written after the index.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "RangeIndex", "StartHourMins", "EndHourMins" })
@Root(name = "HourMinsRangeDetails")
public class HourMinsRangeDetails implements Serializable {
	// Primitive int, so a missing RangeIndex reads as 0 and cannot be told apart from an explicit
	// 0.
	@Element(name = "RangeIndex", required = false)
	private int rangeIndex;
	// Stored as given: nothing here parses it or checks that it comes before EndHourMins.
	@Element(name = "StartHourMins", required = false)
	private String startHourMins;
	@Element(name = "EndHourMins", required = false)
	private String endHourMins;

	public int getRangeIndex() {
		return rangeIndex;
	}

	public void setRangeIndex(int rangeIndex) {
		this.rangeIndex = rangeIndex;
	}

	public String getStartHourMins() {
		return startHourMins;
	}

	public void setStartHourMins(String startHourMins) {
		this.startHourMins = startHourMins;
	}

	public String getEndHourMins() {
		return endHourMins;
	}

	public void setEndHourMins(String endHourMins) {
		this.endHourMins = endHourMins;
	}
}
