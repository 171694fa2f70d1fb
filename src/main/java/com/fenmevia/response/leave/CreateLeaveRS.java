/*
 * Maps the reply to a leave create call: root CreateRS with Status_Data, then an optional
 * Leave_Data element that is left out of the output when null.
 */
package com.fenmevia.response.leave;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.LeaveType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "CreateRS")
@Order(elements = { "Status_Data", "Leave_Data" })
public class CreateLeaveRS extends ResponseBase {

	@Element(name = "Leave_Data", required = false)
	private LeaveType leaveData;

	public LeaveType getLeaveData() {
		return leaveData;
	}

	public void setLeaveData(LeaveType leaveData) {
		this.leaveData = leaveData;
	}

}
