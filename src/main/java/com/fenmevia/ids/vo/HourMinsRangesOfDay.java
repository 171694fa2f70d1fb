/*
 * Groups a day's hour-and-minute ranges, each an HourMinsRange element listed inline with no
 * wrapper.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "HourMinsRange" })
@Root(name = "HourMinsRangesOfDay")
public class HourMinsRangesOfDay implements Serializable {
	// Optional: when no HourMinsRange element is present, the list stays null rather than empty.
	@ElementList(entry = "HourMinsRange", inline = true, required = false)
	private List<HourMinsRangeDetails> hourMinsRanges;

	public List<HourMinsRangeDetails> getHourMinsRanges() {
		return hourMinsRanges;
	}

	public void setHourMinsRanges(List<HourMinsRangeDetails> hourMinsRanges) {
		this.hourMinsRanges = hourMinsRanges;
	}
}
