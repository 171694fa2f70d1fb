/*
 * Leave request written under the XML root CreateRQ and tagged with the key LEAVE_CREATE_RQ.
 */
package com.fenmevia.request.leave;

import com.fenmevia.vo.LeaveType;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Root;

@Root(name = "CreateRQ")
public final class CreateLeaveRQ  extends LeaveRequestBase {

	/**
	 * Private, so outside code must use the three-argument constructor, which also fills the base
	 * fields.
	 */
	private CreateLeaveRQ() {
		key = LEAVE_CREATE_RQ;
	}

	/**
	 * @param location
	 * @param leaveData
	 */
	public CreateLeaveRQ(SecurityData securityData, Location location, LeaveType leaveData) {
		super(securityData, location, leaveData);
		key = LEAVE_CREATE_RQ;
	}

}
