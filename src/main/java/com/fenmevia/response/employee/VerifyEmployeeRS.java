/*
 * Response for verifying an employee under the VerifyRS root. Next to the inherited status, it can
 * carry an optional TimeTrack_Data element, and no @Order is declared here to fix its position.
 */
package com.fenmevia.response.employee;

import com.fenmevia.vo.Status;
import com.fenmevia.vo.TimeTrack;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * A Response object for the verify employee
 * service API.
 * @see EmployeeResponseBase
 */
@Root(name="VerifyRS")
public class VerifyEmployeeRS extends EmployeeResponseBase implements Serializable {
	
	/**
	 * Optional, so a verify response without time-tracking data reads fine and leaves this field
	 * null.
	 */
	@Element(name="TimeTrack_Data", required = false)
	private TimeTrack timeTrack;
	
	public VerifyEmployeeRS() {
	}
	public VerifyEmployeeRS(Status status) {
		this.status=status;
	}
	public TimeTrack getTimeTrack() {
		return timeTrack;
	}
	public void setTimeTrack(TimeTrack timeTrack) {
		this.timeTrack = timeTrack;
	}

	
}
