/*
 * Leave request written under the XML root UpdateRQ and tagged with the key LEAVE_UPDATE_RQ.
 */
package com.fenmevia.request.leave;

import com.fenmevia.vo.LeaveType;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Root;

@Root(name = "UpdateRQ")
public final class UpdateLeaveRQ  extends LeaveRequestBase {

	/**
	 * Private, so outside code must use the three-argument constructor, which also fills the base
	 * fields.
	 */
	private UpdateLeaveRQ() {
		key = LEAVE_UPDATE_RQ;
	}

	/**
	 * @param securityData
	 * @param location
	 * @param leaveData
	 */
	public UpdateLeaveRQ(SecurityData securityData, Location location, LeaveType leaveData) {
		super(securityData, location, leaveData);
		key = LEAVE_UPDATE_RQ;
	}

}
