package com.fenmevia.request.leave;

import com.fenmevia.request.RequestBase;
import com.fenmevia.vo.LeaveType;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Shared fields for the leave requests. Every element is optional, so null fields are simply left
 * out.
 */
@Root(name = "LeaveRequestBase")
public class LeaveRequestBase extends RequestBase {

	/**
	 * Held as a String, not a number, and written unchanged.
	 */
	@Element(name = "Leave_Policy_Id", required = false)
	private String leaveId;
	
	@Element(name = "Location_Data", required = false)
	private Location location;
	
	@Element(name = "Leave_Data", required = false)
	private LeaveType leaveData;

	public LeaveRequestBase() {
		super();
	}
	
	/**
	 * 
	 * @param securityData
	 * @param location
	 */
	public LeaveRequestBase(SecurityData securityData, Location location, LeaveType leaveData) {
		super();
		this.location = location;
		this.leaveData = leaveData;
		// The security data is handed to the inherited setter rather than stored in a field here.
		setSecurityData(securityData);
	}
	/**
	 * @return the location
	 */
	public Location getLocation() {
		return location;
	}
	/**
	 * @param location the location to set
	 */
	public void setLocation(Location location) {
		this.location = location;
	}
	/**
	 * @return the leaveData
	 */
	public LeaveType getLeaveData() {
		return leaveData;
	}
	/**
	 * @param leaveData the leaveData to set
	 */
	public void setLeaveData(LeaveType leaveData) {
		this.leaveData = leaveData;
	}

	/**
	 * @return the leaveId
	 */
	public String getLeaveId() {
		return leaveId;
	}

	/**
	 * @param leaveId the leaveId to set
	 */
	public void setLeaveId(String leaveId) {
		this.leaveId = leaveId;
	}
	
}
