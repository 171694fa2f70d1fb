/*
 * Holds a recurrence description that the Simple XML library reads from and writes to a Schedule
 * element. It has one optional child per kind of rule: weekdays, hours, days of month, months,
 * alternate-week days, specific-week days, a minute interval, fixed times, a reminder lead in
 * hours, and the empty marker elements Now and Yearly. Each nested static class maps one of those
 * children, and most pair an explicit value list with an All element and an Every step. Nothing
 * here computes dates. Every Schedule field is declared required = false, so an absent element
 * leaves its field null and callers must test each part before using it.
 */
package com.fenmevia.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Schedule")
public class Schedule extends VOBase {

	private static final long serialVersionUID = 3258014560120849254L;
	@Element (name = "Days_Of_Week" , required = false)
	private DaysOfWeek daysOfWeek;
	
	@Element (name = "Hours_Of_Day" , required = false)
	private HoursOfDay hoursOfDay;
	
	@Element (name = "Days_Of_Month" , required = false)
	private DaysOfMonth daysOfMonth;
	
	@Element (name = "Months_Of_Year" , required = false)
	private MonthsOfYear monthsOfYear;
	
	@Element (name = "Now", required = false)
	private Now now;
	
	@Element (name = "Yearly", required = false)
	private Yearly yearly;
	
	@Element (name = "Time_Of_Day", required = false)
	private TimeOfDay timeOfDay;
	
	@Element (name = "Days_Of_AltWeek", required = false)
	private DaysOfAltWeek daysOfAltWeek;
	
	/**
	 * Whole hours of reminder lead; hasHoursBefore treats null, zero and negative values as no
	 * reminder.
	 */
	@Element (name = "Reminder_Hours_Before", required = false)
	private Integer hoursBefore;
	
	@Element (name = "Minutes", required = false)
	private Minutes minutes;
	
	@Element (name = "Days_Of_Specific_Week", required = false)
	private DaysOfSpecificWeekType daysOfSpecificWeek;
	
	
	
	public Schedule() {
	}
	/**
	 * Fills only the first five rule slots; yearly, timeOfDay, daysOfAltWeek, hoursBefore, minutes
	 * and the specific-week rule stay null until their setters run.
	 */
	public Schedule(DaysOfWeek daysOfWeek, HoursOfDay hoursOfDay, DaysOfMonth daysOfMonth, MonthsOfYear monthsOfYear, Now now) {
		this.daysOfWeek = daysOfWeek;
		this.hoursOfDay = hoursOfDay;
		this.daysOfMonth = daysOfMonth;
		this.monthsOfYear = monthsOfYear;
		this.now= now;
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
	public Now getNow() {
		return now;
	}
	public void setNow(Now now) {
		this.now = now;
	}
	
	
	public Yearly getYearly() {
		return yearly;
	}
	public void setYearly(Yearly yearly) {
		this.yearly = yearly;
	}
	public void setTimeOfDay(TimeOfDay timeOfDay) {
		this.timeOfDay = timeOfDay;
	}
	public TimeOfDay getTimeOfDay() {
		return timeOfDay;
	}
	public DaysOfAltWeek getDaysOfAltWeek() {
		return daysOfAltWeek;
	}
	public void setDaysOfAltWeek(DaysOfAltWeek daysOfAltWeek) {
		this.daysOfAltWeek = daysOfAltWeek;
	}
	public Integer getHoursBefore() {
		return hoursBefore;
	}
	public void setHoursBefore(Integer hoursBefore) {
		this.hoursBefore = hoursBefore;
	}
	
	/**
	 * True only for a non-null value above zero: null gives false without unboxing because &&
	 * short-circuits, 0 gives false, and 3 gives true.
	 */
	public boolean hasHoursBefore(){
		return getHoursBefore() != null && getHoursBefore() > 0; 
	}
	
	public Minutes getMinutes() {
		return minutes;
	}
	public void setMinutes(Minutes minutes) {
		this.minutes = minutes;
	}
	/**
	 * The accessors are named SpecificDayOfWeek while the field and element are
	 * Days_Of_Specific_Week, so callers must use these accessor names.
	 */
	public DaysOfSpecificWeekType getSpecificDayOfWeek() {
		return daysOfSpecificWeek;
	}
	public void setSpecificDayOfWeek(DaysOfSpecificWeekType daysOfSpecificWeek) {
		this.daysOfSpecificWeek = daysOfSpecificWeek;
	}
	
	@Root(name = "Days_Of_Week")
	@Order(elements = {"All","Day", "Every"})
	public static class DaysOfWeek implements Serializable{
		private static final long serialVersionUID = -1524255718654725317L;
		@ElementList(inline = true, name = "Day", required = false, type = String.class, entry= "Day")
		private List<String> day;
		@Element (name = "All", required = false)
		private String all;
		@Element(name = "Every", required = false, type = Integer.class)
		private Integer every;
		public List<String> getDay() {
			return day;
		}
		public void setDay(List<String> day) {
			this.day = day;
		}
		public String getAll() {
			return all;
		}
		public void setAll(String all) {
			this.all = all;
		}
		
		public Integer getEvery() {
			return every;
		}
		public void setEvery(Integer every) {
			this.every = every;
		}
		
	}
	
	/**
	 * Same layout as DaysOfWeek but with Hour entries; All is declared as Object, and getHour
	 * creates the list on first call.
	 */
	@Root(name = "Hours_Of_Day")
	@Order(elements = {"All","Hour", "Every"})
	public static class HoursOfDay implements Serializable{
		private static final long serialVersionUID = 3876270259973936807L;
		@ElementList(inline = true, name = "Hour", required = false, type = String.class, entry= "Hour")
		private List<String> hour;
		// Declared as Object rather than String as in DaysOfWeek, so setAll accepts any value.
		@Element (name = "All", required = false)
		private Object all;
		@Element(name = "Every", required = false, type = Integer.class)
		private Integer every;
		public Object getAll() {
			return all;
		}
		public void setAll(Object all) {
			this.all = all;
		}
		public List<String> getHour() {
			// Creates and stores an empty list when none was read, so the result is never null and
			// any items a caller adds stay in this object and are written out later.
			if (hour == null) hour = new ArrayList<>();
			return hour;
		}
		public void setHour(List<String> hour) {
			this.hour = hour;
		}
		public Integer getEvery() {
			return every;
		}
		public void setEvery(Integer every) {
			this.every = every;
		}
		
	}
	
	/**
	 * Mirrors HoursOfDay for months: inline Month entries, an Object-typed All and an Every step,
	 * with getMonth creating the list on first use.
	 */
	@Root(name = "Months_Of_Year")
	@Order(elements = {"All","Month", "Every"})
	public static class MonthsOfYear implements Serializable{
		private static final long serialVersionUID = 7029410176878784534L;
		@ElementList(inline = true, name = "Month", required = false, type = String.class, entry= "Month")
		private List<String> month;
		@Element (name = "All", required = false)
		private Object all;
		@Element(name = "Every", required = false, type = Integer.class)
		private Integer every;
		
		public Object getAll() {
			return all;
		}
		public void setAll(Object all) {
			this.all = all;
		}
		public List<String> getMonth() {
			if (month == null) month = new ArrayList<>();
			return month;
		}
		public void setMonth(List<String> month) {
			this.month = month;
		}
		public Integer getEvery() {
			return every;
		}
		public void setEvery(Integer every) {
			this.every = every;
		}
	}
	
	/**
	 * Has no All element, only inline Day entries and an Every step; getDay returns null when no
	 * Day was read.
	 */
	@Root(name = "Days_Of_Month")
	@Order(elements = {"Day", "Every"})
	public static class DaysOfMonth implements Serializable{
		private static final long serialVersionUID = -3326892367757692052L;
		@ElementList(inline = true, name = "Day", required = false, type = String.class, entry= "Day")
		private List<String> day;
		@Element(name = "Every", required = false, type = Integer.class)
		private Integer every;
		public List<String> getDay() {
			return day;
		}
		public void setDay(List<String> day) {
			this.day = day;
		}
		public Integer getEvery() {
			return every;
		}
		public void setEvery(Integer every) {
			this.every = every;
		}
		
	}
	
	/**
	 * Has no fields, so the element is always written empty and all it conveys is whether
	 * Schedule.now is set.
	 */
	@Root(name = "Now")
	public static class Now  implements Serializable{
		private static final long serialVersionUID = 622111922991803708L;
		
	}
	
	/**
	 * Same empty marker form as Now, used for the Yearly element.
	 */
	@Root(name = "Yearly")
	public static class Yearly implements Serializable{
		private static final long serialVersionUID = -2368933657230472725L;
		
	}
	/**
	 * Keeps Time values in a Set, so duplicate times collapse to one entry, and equals and
	 * hashCode depend only on that set.
	 */
	@Root (name = "Time_Of_Day")
	@Order(elements = {"Time"})
	public static class  TimeOfDay implements Serializable{
		private static final long serialVersionUID = 415331000722655519L;
		@ElementList(inline = true, name = "Time", required = false, entry="Time")
		private Set<String> time;

		public Set<String> getTime() {
			return time;
		}

		public void setTime(Set<String> time) {
			this.time = time;
		}

		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			// With time null the result is 31 * 1 + 0 = 31; otherwise the set's hash, which does
			// not depend on element order, is added to 31, in step with equals.
			result = prime * result + ((time == null) ? 0 : time.hashCode());
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			// Uses instanceof rather than an exact class check, so a subclass instance holding the
			// same set compares equal.
			if (!(obj instanceof TimeOfDay))
				return false;
			TimeOfDay other = (TimeOfDay) obj;
			// Two null sets are equal and a null set never equals a non-null one; otherwise
			// Set.equals compares contents, so {"08:00","12:00"} equals {"12:00","08:00"}.
			if (time == null) {
				if (other.time != null)
					return false;
			} else if (!time.equals(other.time))
				return false;
			return true;
		}

		@Override
		public String toString() {
			return String.format("TimeOfDay [time=%s]", time);
		}
	}
	@Root (name = "Days_Of_AltWeek")
	@Order(elements = {"All","Day"})
	public static class  DaysOfAltWeek implements Serializable{

		private static final long serialVersionUID = 5254998417921069513L;
		@Element (name = "Day")
		private List<String> day;
		
		@Element (name = "All")
		private Object all;

		public Object getAll() {
			return all;
		}
		public void setAll(Object all) {
			this.all = all;
		}
		public List<String> getDay() {
			if (this.day == null) day = new ArrayList<>();
			return day;
		}
		
	}
	
	/**
	 * Its single Every element is marked required, so Simple rejects a Minutes element read
	 * without Every.
	 */
	@Root (name = "Minutes")
	@Order(elements = {"Every"})
	public static class  Minutes implements Serializable{
		private static final long serialVersionUID = 927132389476747724L;
		@Element(name = "Every",required = true, type = Integer.class)
		private Integer every;

		public Integer getEvery() {
			return every;
		}

		public void setEvery(Integer every) {
			this.every = every;
		}

		@Override
		public String toString() {
			return "Minutes [every=" + every + "]";
		}
		
	}
}
