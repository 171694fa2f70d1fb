/*
 * Maps a Leave_Detail_Type element describing one leave entitlement: a type code, a duration and
 * its unit, plus optional hours and a years-of-service start. Leave_Type_Code and Leave_Duration
 * are required, so both must be present when read and set before writing.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Leave_Detail_Type")
@Order(elements = { "Leave_Type_Code", "Years_Of_Service_From", "Leave_Hours", "Leave_Duration","Leave_Duration_Unit"})
public class LeaveDetailType extends VOBase {
	private static final long serialVersionUID = -4430361397119776424L;
	@Element(name = "Leave_Type_Code", required = true)
	private String leaveTypeCode;
	// Held as a String, not a number, so any numeric comparison with a length of service must
	// parse it first.
	@Element(name = "Years_Of_Service_From", required = false)
	private String yearsOfServiceFrom;
	// leaveHours is an Integer while leaveDuration is a Double, so a duration of 1.5 fits but
	// fractional hours do not.
	@Element(name = "Leave_Hours", required = false)
	private Integer leaveHours;
	@Element(name = "Leave_Duration", required = true)
	private Double leaveDuration;
	// Starts as DAYS. An object read from XML without Leave_Duration_Unit keeps DAYS, and a new
	// object writes DAYS unless the setter changes it. Setting null drops the element on write.
	@Element(name = "Leave_Duration_Unit", required = false)
	private String leaveDurationUnit = "DAYS";
	
	public Integer getLeaveHours() {
		return leaveHours;
	}

	public void setLeaveHours(Integer leaveHours) {
		this.leaveHours = leaveHours;
	}

	public String getLeaveTypeCode() {
		return leaveTypeCode;
	}

	public void setLeaveTypeCode(String leaveTypeCode) {
		this.leaveTypeCode = leaveTypeCode;
	}

	public String getYearsOfServiceFrom() {
		return yearsOfServiceFrom;
	}

	public void setYearsOfServiceFrom(String yearsOfServiceFrom) {
		this.yearsOfServiceFrom = yearsOfServiceFrom;
	}
	
	public Double getLeaveDuration() {
		return leaveDuration;
	}

	public void setLeaveDuration(Double leaveDuration) {
		this.leaveDuration = leaveDuration;
	}

	public String getLeaveDurationUnit() {
		return leaveDurationUnit;
	}

	public void setLeaveDurationUnit(String leaveDurationUnit) {
		this.leaveDurationUnit = leaveDurationUnit;
	}
	
}
