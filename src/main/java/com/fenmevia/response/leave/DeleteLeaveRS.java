/*
 * Maps the reply to a leave delete call: root DeleteRS ordering Status_Data before an optional
 * Leave_Data element that stays absent when left null.
 */
package com.fenmevia.response.leave;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.LeaveType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DeleteRS")
@Order(elements = { "Status_Data", "Leave_Data" })
public class DeleteLeaveRS extends ResponseBase {

	@Element(name = "Leave_Data", required = false)
	private LeaveType leaveData;

	public LeaveType getLeaveData() {
		return leaveData;
	}

	public void setLeaveData(LeaveType leaveData) {
		this.leaveData = leaveData;
	}

}
