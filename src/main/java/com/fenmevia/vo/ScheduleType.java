/*
 * Wraps one Schedule in a Schedule_Data element for Simple XML, together with an identifier, start
 * and end timestamps kept as raw strings, a maximum count, an update flag and a text form. Only
 * Start_TS and Schedule are marked required, so reading fails if either is absent, while every
 * other field may be null.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Schedule_Data")
@Order(elements={"Schedule_ID", "Start_TS", "End_TS", "Max_Count", "Schedule", "Update_Flag"})
public class ScheduleType extends VOBase {

	private static final long serialVersionUID = 5179145449438114879L;
	@Element(name = "Schedule_ID", required = false)
	private String scheduleId;
	// Stored exactly as received; this class never parses it or checks it against End_TS.
	@Element(name = "Start_TS", required = true)
	private String startTs;
	@Element(name = "End_TS", required = false)
	private String endTs;
	@Element(name = "Update_Flag", required = false)
	private String updateFlag;
	// Boxed so an absent Max_Count stays null rather than becoming 0.
	@Element(name = "Max_Count", required = false)
	private Integer maxCount;
	@Element(name = "String_Representation", required = false)
	private String stringRepresentation;
	@Element(name = "Schedule", required = true)
	private Schedule schedule;

	public String getScheduleId() {
		return scheduleId;
	}

	public Integer getMaxCount() {
		return maxCount;
	}

	public Schedule getSchedule() {
		return schedule;
	}

	public void setScheduleId(String scheduleId) {
		this.scheduleId = scheduleId;
	}

	public void setMaxCount(Integer maxCount) {
		this.maxCount = maxCount;
	}

	public void setSchedule(Schedule schedule) {
		this.schedule = schedule;
	}

	public String getStartTs() {
		return startTs;
	}

	public void setStartTs(String startTs) {
		this.startTs = startTs;
	}

	public String getEndTs() {
		return endTs;
	}

	public void setEndTs(String endTs) {
		this.endTs = endTs;
	}

	public String getUpdateFlag() {
		return updateFlag;
	}

	public void setUpdateFlag(String updateFlag) {
		this.updateFlag = updateFlag;
	}

	public String getStringRepresentation() {
		return stringRepresentation;
	}

	public void setStringRepresentation(String stringRepresentation) {
		this.stringRepresentation = stringRepresentation;
	}
}
