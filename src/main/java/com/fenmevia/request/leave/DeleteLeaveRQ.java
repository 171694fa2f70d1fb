/*
 * Leave request written under the XML root DeleteRQ. Both constructors set the key
 * LEAVE_DELETE_RQ; the three-argument one does so after the base constructor has stored the
 * security, location and leave data.
 */
package com.fenmevia.request.leave;

import com.fenmevia.vo.LeaveType;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Root;

@Root(name = "DeleteRQ")
public final class DeleteLeaveRQ  extends LeaveRequestBase {

	public DeleteLeaveRQ() {
		key = LEAVE_DELETE_RQ;
	}

	/**
	 * @param securityData
	 * @param location
	 * @param leaveData
	 */
	public DeleteLeaveRQ(SecurityData securityData, Location location, LeaveType leaveData) {
		super(securityData, location, leaveData);
		key = LEAVE_DELETE_RQ;
	}
	
	

}
