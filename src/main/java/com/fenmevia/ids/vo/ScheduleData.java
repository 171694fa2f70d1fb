/*
 * Describes a schedule for XML binding as a set of optional parts: a sequence id, minute, weekday,
 * hour and hour-range selections, a time of day, day-of-month and month selections, a yearly flag,
 * a reminder lead in hours, a run-now flag and hour-and-minute ranges. Each part is its own
 * optional element, so a schedule sets only the parts it uses and the rest stay null. Elements are
 * written in the order the Order annotation lists, which matches the field order.
 */
package com.fenmevia.ids.vo;

import com.fenmevia.vo.Schedule.TimeOfDay;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "ScheduleSequenceId", "Minutes", "DaysOfWeek", "HoursOfDay", "HourRangesOfDay", "TimeOfDay",
		"DaysOfMonth", "MonthsOfYear", "Yearly", "Reminder_Hours_Before", "Now", "HourMinsRangesOfDay" })
@Root(name = "ScheduleData")
public class ScheduleData implements Serializable {

	// Boxed Integer, so an absent sequence id stays null rather than 0; unboxing it without a
	// check throws.
	@Element(name = "ScheduleSequenceId", required = false)
	private Integer scheduleSequenceId;
	@Element(name = "Minutes", required = false)
	private Minutes minutes;
	@Element(name = "DaysOfWeek", required = false)
	private DaysOfWeek daysOfWeek;
	@Element(name = "HoursOfDay", required = false)
	private HoursOfDay hoursOfDay;
	@Element(name = "HourRangesOfDay", required = false)
	private HourRangesOfDay hourRangesOfDay;
	// TimeOfDay is the type nested in Schedule from another package, imported above, not a type of
	// this package like the other parts.
	@Element(name = "TimeOfDay", required = false)
	private TimeOfDay timeOfDay;
	@Element(name = "DaysOfMonth", required = false)
	private DaysOfMonth daysOfMonth;
	@Element(name = "MonthsOfYear", required = false)
	private MonthsOfYear monthsOfYear;
	// BooleanType rather than Boolean, and a missing element gives null, so check for null before
	// reading it; Now works the same way.
	@Element(name = "Yearly", required = false)
	private BooleanType yearly;
	// Unlike every other element, this XML name uses underscores, so incoming XML must spell it
	// Reminder_Hours_Before exactly, or the value is skipped as absent and the field stays null.
	@Element(name = "Reminder_Hours_Before", required = false)
	private Integer reminderHoursBefore;
	@Element(name = "Now", required = false)
	private BooleanType now;
	@Element(name = "HourMinsRangesOfDay", required = false)
	private HourMinsRangesOfDay hourMinsRangesOfDay;

	public Integer getScheduleSequenceId() {
		return scheduleSequenceId;
	}

	public void setScheduleSequenceId(Integer scheduleSequenceId) {
		this.scheduleSequenceId = scheduleSequenceId;
	}

	public Minutes getMinutes() {
		return minutes;
	}

	public void setMinutes(Minutes minutes) {
		this.minutes = minutes;
	}

	public DaysOfWeek getDaysOfWeek() {
		return daysOfWeek;
	}

	public void setDaysOfWeek(DaysOfWeek daysOfWeek) {
		this.daysOfWeek = daysOfWeek;
	}

	public HoursOfDay getHoursOfDay() {
		return hoursOfDay;
	}

	public void setHoursOfDay(HoursOfDay hoursOfDay) {
		this.hoursOfDay = hoursOfDay;
	}

	public HourRangesOfDay getHourRangesOfDay() {
		return hourRangesOfDay;
	}

	public void setHourRangesOfDay(HourRangesOfDay hourRangesOfDay) {
		this.hourRangesOfDay = hourRangesOfDay;
	}

	public TimeOfDay getTimeOfDay() {
		return timeOfDay;
	}

	public void setTimeOfDay(TimeOfDay timeOfDay) {
		this.timeOfDay = timeOfDay;
	}

	public DaysOfMonth getDaysOfMonth() {
		return daysOfMonth;
	}

	public void setDaysOfMonth(DaysOfMonth daysOfMonth) {
		this.daysOfMonth = daysOfMonth;
	}

	public MonthsOfYear getMonthsOfYear() {
		return monthsOfYear;
	}

	public void setMonthsOfYear(MonthsOfYear monthsOfYear) {
		this.monthsOfYear = monthsOfYear;
	}

	public BooleanType getYearly() {
		return yearly;
	}

	public void setYearly(BooleanType yearly) {
		this.yearly = yearly;
	}

	public Integer getReminderHoursBefore() {
		return reminderHoursBefore;
	}

	public void setReminderHoursBefore(Integer reminderHoursBefore) {
		this.reminderHoursBefore = reminderHoursBefore;
	}

	public BooleanType getNow() {
		return now;
	}

	public void setNow(BooleanType now) {
		this.now = now;
	}

	public HourMinsRangesOfDay getHourMinsRangesOfDay() {
		return hourMinsRangesOfDay;
	}

	public void setHourMinsRangesOfDay(HourMinsRangesOfDay hourMinsRangesOfDay) {
		this.hourMinsRangesOfDay = hourMinsRangesOfDay;
	}
	

}
