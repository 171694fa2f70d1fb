/*
 * Maps an employee update call under root UpdateRQ, with an optional list of TimeTrack entries.
 */
package com.fenmevia.request.employee;

import com.fenmevia.vo.TimeTrack;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "UpdateRQ")
public class UpdateEmployeeRQ extends EmployeeRequestBase {
	/**
	 * Inline, so each entry is written as its own TimeTrack_Data element directly under the root
	 * with no wrapper; a null or empty list writes none.
	 */
	@ElementList(entry = "TimeTrack_Data", inline = true, name = "TimeTrack_Data", required = false, type = TimeTrack.class)
	private List<TimeTrack> timeTrackData;

	public UpdateEmployeeRQ() {
		key = EMPLOYEE_UPDATE_RQ;
	}

	public List<TimeTrack> getTimeTrackData() {
		return timeTrackData;
	}

	public void setTimeTrackData(List<TimeTrack> timeTrackData) {
		this.timeTrackData = timeTrackData;
	}
}
