/*
 * Leave request written under the XML root DisableRQ and tagged with the key LEAVE_DISABLE_RQ.
 */
package com.fenmevia.request.leave;

import com.fenmevia.vo.LeaveType;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Root;

@Root(name = "DisableRQ")
public final class DisableLeaveRQ  extends LeaveRequestBase {

	public DisableLeaveRQ() {
		key = LEAVE_DISABLE_RQ;
	}

	/**
	 * @param securityData
	 * @param location
	 * @param leaveData
	 */
	private DisableLeaveRQ(SecurityData securityData, Location location, LeaveType leaveData) {
		// This constructor is private, so outside code uses the no-argument form and then sets
		// each field through the setters.
		super(securityData, location, leaveData);
		key = LEAVE_DISABLE_RQ;
	}
	
	

}
