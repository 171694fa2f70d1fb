/*
 * Holds one schedule as an XML element for the Simple framework: a start time and the nested
 * schedule data must be present, while the identifier, end time and maximum count are optional and
 * stay null when absent.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "ScheduleDefinition")
@Order(elements = { "Schedule_ID", "Start_Time", "End_Time", "Max_Count", "Schedule" })
public class ScheduleDefinition implements Serializable {

	@Element(required = false, name = "Schedule_ID")
	private Integer scheduleID;
	// Start_Time and Schedule are required, so Simple fails to read a document that lacks either
	// one, and fails to write this object while either field is still null.
	@Element(required = true, name = "Start_Time")
	private String startTime;
	@Element(required = false, name = "End_Time")
	private String endTime;
	@Element(required = false, name = "Max_Count")
	private Integer maxCount;
	@Element(required = true, name = "Schedule")
	private ScheduleData schedule;

	public Integer getScheduleID() {
		return scheduleID;
	}

	public void setScheduleID(Integer scheduleID) {
		this.scheduleID = scheduleID;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public Integer getMaxCount() {
		return maxCount;
	}

	public void setMaxCount(Integer maxCount) {
		this.maxCount = maxCount;
	}

	public ScheduleData getSchedule() {
		return schedule;
	}

	public void setSchedule(ScheduleData schedule) {
		this.schedule = schedule;
	}

}
