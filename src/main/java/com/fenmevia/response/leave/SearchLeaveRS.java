/*
 * Maps the reply to a leave search: root SearchRS with the status, followed by zero or more inline
 * Leave_Data elements with no wrapping element.
 */
package com.fenmevia.response.leave;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.LeaveType;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "SearchRS")
@Order(elements = { "Status_Data", "Leave_Data" })
public class SearchLeaveRS extends ResponseBase {

	@ElementList(entry = "Leave_Data", inline = true, name = "Leave_Data", required = false, type = LeaveType.class)
	private List<LeaveType> lstLeaveData;

	// The field is returned as it is, so it may be null when no entries were read or set. Unlike
	// the event search, nothing here creates an empty list.
	public List<LeaveType> getLstLeaveData() {
		return lstLeaveData;
	}

	public void setLstLeaveData(List<LeaveType> lstLeaveData) {
		this.lstLeaveData = lstLeaveData;
	}

}
