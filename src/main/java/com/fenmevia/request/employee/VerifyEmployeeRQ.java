/*
 * Maps an employee verify call under root VerifyRQ with at most one TimeTrack_Data element.
 */
package com.fenmevia.request.employee;

import com.fenmevia.vo.TimeTrack;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "VerifyRQ")
public class VerifyEmployeeRQ extends EmployeeRequestBase {
	/**
	 * A single TimeTrack here, where the update request takes a list under the same element name.
	 */
	@Element(name = "TimeTrack_Data", required = false)
	private TimeTrack timeTrack;

	public VerifyEmployeeRQ() {
		key = EMPLOYEE_VERIFY_RQ;
	}
	public TimeTrack getTimeTrack() {
		return timeTrack;
	}
	public void setTimeTrack(TimeTrack timeTrack) {
		this.timeTrack = timeTrack;
	}
	
}
