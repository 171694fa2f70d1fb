/*
 * Groups a day's hour ranges as inline HourRange elements. When none is present, the list stays
 * null.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "HourRange" })
@Root(name = "HourRangesOfDay")
public class HourRangesOfDay implements Serializable {
	// Each item is written under the entry name HourRange here, not under the HourRangeDetails
	// root name.
	@ElementList(entry = "HourRange", inline = true, required = false)
	private List<HourRangeDetails> hourRanges;

	public List<HourRangeDetails> getHourRanges() {
		return hourRanges;
	}

	public void setHourRanges(List<HourRangeDetails> hourRanges) {
		this.hourRanges = hourRanges;
	}
}
