/*
 * Works out when a Schedule should next fire. A schedule with an every value on any unit goes to a
 * Quartz DateIntervalTrigger bounded by a start and end date; any other non-empty schedule becomes
 * a seven-field Quartz cron expression evaluated by a CronTrigger. The every units are checked in
 * one fixed order (minutes, hours, days of month, days of week, months) in three methods that must
 * agree. Instances hold no fields.
 */
package com.fenmevia.util;

import com.fenmevia.api.APIConstants;
import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.vo.Schedule;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.quartz.CronTrigger;
import org.quartz.DateIntervalTrigger;

public final class CronExpressionUtility {

	private static final String EXPRESSION_FORMAT = "%s %s %s %s %s %s %s";

	private static final HandyLogger LOGGER = HandyLogger
			.getLogger(CronExpressionUtility.class);

	private CronExpressionUtility() {
	     //use the static method
	}
	
	public static CronExpressionUtility getInstancs() {
		return new CronExpressionUtility();
	}

	/**
	 * Returns null when no schedule field is set. An every value on any unit takes priority over
	 * all other fields, and only that path uses fromDate and toDate; the cron path ignores them.
	 * If the built expression is malformed, setCronExpression throws and the exception passes to
	 * the caller.
	 */
	public Date nextScheduleTime(Date scheduleDate,Schedule schedule,Date fromDate,Date toDate) throws Exception {
		CronTrigger trigger = new CronTrigger();
		Date nextFireTime = null;
	    if(isValidSchedule(schedule)) {
	    	if(hasFixedIntrvalField(schedule)) {
	    		nextFireTime = getMinNextScheduleTimeForFixedInterval(schedule, scheduleDate,fromDate,toDate);
	    	} else {
	    		trigger.setCronExpression(buildCronExpression(schedule));
	    		nextFireTime = trigger.getFireTimeAfter(scheduleDate);
	    	}
	    }
	    HandyLogger.debug(nextFireTime);
		return nextFireTime;
	}
	
	/**
	 * True if any of the five units has an every value; keep in step with getDateIntervalTrigger
	 * and getFixedIntrvalField.
	 */
	public boolean hasFixedIntrvalField(Schedule schedule) {
		return (schedule.getMinutes() != null
				&& schedule.getMinutes().getEvery() != null)
				|| (schedule.getHoursOfDay() != null && schedule
						.getHoursOfDay().getEvery() != null)
				|| (schedule.getDaysOfMonth() != null && schedule
						.getDaysOfMonth().getEvery() != null)
				|| (schedule.getDaysOfWeek() != null && schedule.getDaysOfWeek()
						.getEvery() != null)
				|| (schedule.getMonthsOfYear() != null && schedule
						.getMonthsOfYear().getEvery() != null);
	}

	private Date getMinNextScheduleTimeForFixedInterval(Schedule schedule,
			Date scheduledDate,Date fromDate,Date toDate) {
		DateIntervalTrigger dateIntervalTrigger = getDateIntervalTrigger(schedule);
		// Moves the end one second later on a new Date, so the caller's object is untouched and a
		// fire time up to a second past the given end still counts.
		if(toDate!=null) {
			toDate = new Date(toDate.getTime() + 1000);
		}
		if (dateIntervalTrigger == null) {
			return null;
		}
		if(toDate!=null && fromDate!=null && toDate.before(fromDate)) {
			return null;
		}
		dateIntervalTrigger.setStartTime(fromDate);
		dateIntervalTrigger.setEndTime(toDate);
		return dateIntervalTrigger.getFireTimeAfter(scheduledDate);
	}

	/**
	 * The first unit with an every value in the fixed order decides; for example minutes every 15
	 * and hours every 2 gives a 15-minute trigger and the hours value is ignored. Returns null
	 * when no unit has one.
	 */
	private DateIntervalTrigger getDateIntervalTrigger(Schedule schedule) {
		DateIntervalTrigger.IntervalUnit interUnit = null;
		Integer interval = null;
		DateIntervalTrigger dateIntervalTrigger = null;
		if (schedule.getMinutes() != null
				&& schedule.getMinutes().getEvery() != null) {
			interUnit = DateIntervalTrigger.IntervalUnit.MINUTE;
			interval = schedule.getMinutes().getEvery();
		} else if (schedule.getHoursOfDay() != null
				&& schedule.getHoursOfDay().getEvery() != null) {
			interUnit = DateIntervalTrigger.IntervalUnit.HOUR;
			interval = schedule.getHoursOfDay().getEvery();
		} else if (schedule.getDaysOfMonth() != null
				&& schedule.getDaysOfMonth().getEvery() != null) {
			interUnit = DateIntervalTrigger.IntervalUnit.DAY;
			interval = schedule.getDaysOfMonth().getEvery();
		} else if (schedule.getDaysOfWeek() != null
				&& schedule.getDaysOfWeek().getEvery() != null) {
			interUnit = DateIntervalTrigger.IntervalUnit.WEEK;
			interval = schedule.getDaysOfWeek().getEvery();
		} else if (schedule.getMonthsOfYear() != null
				&& schedule.getMonthsOfYear().getEvery() != null) {
			interUnit = DateIntervalTrigger.IntervalUnit.MONTH;
			interval = schedule.getMonthsOfYear().getEvery();
		}

		if (interval != null && interUnit != null) {
			dateIntervalTrigger = new DateIntervalTrigger("IDMS", interUnit, interval);
		}
		return dateIntervalTrigger;
	}

	/**
	 * Presence alone counts, even of an empty list. A schedule holding only days of alternate
	 * weeks or now passes here and takes the cron path with hour 0 and every day of the month.
	 */
	private boolean isValidSchedule(Schedule schedule) {
		boolean isMinutePresent = schedule.getMinutes() != null;
		return isMinutePresent || schedule.getHoursOfDay() != null
				|| schedule.getDaysOfWeek() != null
				|| schedule.getDaysOfAltWeek() != null
				|| schedule.getDaysOfMonth() != null
				|| schedule.getMonthsOfYear() != null
				|| schedule.getYearly() != null
				|| schedule.getNow() != null;
	}

	/**
	 * Shifts date by modifier times hoursBefore hours; for example modifier -1 with hoursBefore 3
	 * moves it three hours earlier. Without hoursBefore the same Date object comes back.
	 */
	public Date adjustPriorDateSetting(Schedule schedule, Date date, int modifier) {
		if (schedule.hasHoursBefore()) {
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			cal.add(Calendar.HOUR, modifier * schedule.getHoursBefore().intValue());
			return cal.getTime();
		} else {
			return date;
		}
	}

	private String buildCronExpression(Schedule schedule) {
		String sec = getSecondsExpression();
		String minutes = getMinuteExpression();
		String hours = getHoursExpression(schedule.getHoursOfDay());
		String dayOfWeekValue = "?";
		String dayOfMonthValue = "?";
		// Quartz needs one of day of month and day of week to be ?; days of month win when both
		// are set, and with neither the schedule runs every day of the month.
		if(isDateOfMonthPresent(schedule.getDaysOfMonth())) {
			dayOfMonthValue = getDaysOfMonthExpression(schedule.getDaysOfMonth());
		} else if (isDayOfWeekPresent(schedule.getDaysOfWeek())) {
			dayOfWeekValue = getDaysOfWeekExpression(schedule.getDaysOfWeek());
		} else {
			dayOfMonthValue = "*";
		}
		String monthValue = getMonthsExpression(schedule.getMonthsOfYear());
		String yearValue = getYearsExpression(schedule.getYearly());
		// Example: hours 9 and 17, days of week MONDAY and FRIDAY, nothing else set, gives 0 0
		// 9,17 ? * MON,FRI followed by the current year.
		String cronExp = String.format(EXPRESSION_FORMAT, sec, minutes, hours,
				dayOfMonthValue, monthValue, dayOfWeekValue, yearValue);
		LOGGER.debug("Cron Expression :" + cronExp);
		return cronExp;
	}

	/**
	 * No hours means hour 0 only, since minute and second are also fixed at 0; the all flag gives
	 * every hour.
	 */
	private String getHoursExpression(Schedule.HoursOfDay hoursPerDay) {
		if (!isHoursPresent(hoursPerDay)) {
			return "0";
		}

		if (hoursPerDay.getAll() != null) {
			return "0-23";
		} else {
			return StringUtils.join(hoursPerDay.getHour(), ",");
		}
	}

	private String getDaysOfWeekExpression(Schedule.DaysOfWeek daysOfWeek) {
		if (!isDayOfWeekPresent(daysOfWeek)) {
			return "*";
		}

		if (daysOfWeek.getAll() != null) {
			return "SUN-SAT";
		} else {
			List<String> weekDays = new ArrayList<String>();
			// Keeps the first three characters, so MONDAY becomes MON; a name shorter than three
			// characters throws StringIndexOutOfBoundsException.
			for (String day : daysOfWeek.getDay()) {
				weekDays.add(day.substring(0, 3));
			}
			return StringUtils.join(weekDays, ",");
		}
	}

	/**
	 * Days are joined as given, e.g. 1 and 15 give 1,15; there is no all flag for days of month.
	 */
	private String getDaysOfMonthExpression(Schedule.DaysOfMonth daysOfMonth) {
		if (!isDateOfMonthPresent(daysOfMonth)) {
			return "*";
		}
		return StringUtils.join(daysOfMonth.getDay(), ",");
	}

	private String getMonthsExpression(Schedule.MonthsOfYear monthsOfYear) {
		if (!isMonthsPresent(monthsOfYear)) {
			return "*";
		}

		if (monthsOfYear.getAll() != null) {
			return "JAN-DEC";
		} else {
			return StringUtils.join(monthsOfYear.getMonth(), ",");
		}
	}

	/**
	 * Only whether yearly is set matters, not its content. Without it the year field holds just
	 * the current year, so the cron path finds no fire time after that year ends; with it the next
	 * year is added.
	 */
	private String getYearsExpression(Schedule.Yearly years) {
		if (years == null) {
			/* Current year */
			int cuurentYear = Calendar.getInstance().get(Calendar.YEAR);
			return String.valueOf(cuurentYear);
		} else {
			/* Current and next year */
			int cuurentYear = Calendar.getInstance().get(Calendar.YEAR);
			String yearsStr = String.valueOf(cuurentYear);
			yearsStr += "," + String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1);
			return yearsStr;
		}
	}

	private boolean isHoursPresent(Schedule.HoursOfDay hoursPerDay) {
		if (hoursPerDay == null) {
			return false;
		}

		return hoursPerDay.getAll() != null
				|| (hoursPerDay.getHour() != null && !hoursPerDay.getHour().isEmpty());
	}

	private boolean isDayOfWeekPresent(Schedule.DaysOfWeek daysOfWeek) {
		if (daysOfWeek == null) {
			return false;
		}

		return daysOfWeek.getAll() != null
				|| (daysOfWeek.getDay() != null && !daysOfWeek.getDay().isEmpty());
	}
	
	private boolean isDateOfMonthPresent(Schedule.DaysOfMonth daysOfMonth) {
		if (daysOfMonth == null) {
			return false;
		}

		return daysOfMonth.getDay() != null && !daysOfMonth.getDay().isEmpty();
	}

	private boolean isMonthsPresent(Schedule.MonthsOfYear monthsOfYear) {
		if (monthsOfYear == null) {
			return false;
		}

		return monthsOfYear.getAll() != null
				|| (monthsOfYear.getMonth() != null && !monthsOfYear.getMonth().isEmpty());
	}

	/**
	 * Uses the same unit order as hasFixedIntrvalField and getDateIntervalTrigger, but returns the
	 * API-level unit and count; null when no unit has an every value.
	 */
	public APIConstants.IntervalUnit getFixedIntrvalField(Schedule schedule) {
		if (schedule.getMinutes() != null
				&& schedule.getMinutes().getEvery() != null) {
			return new APIConstants.IntervalUnit(APIConstants.FIXED_INTERVAL.MINUTES,
					schedule.getMinutes().getEvery());
		} else if (schedule.getHoursOfDay() != null
				&& schedule.getHoursOfDay().getEvery() != null) {
			return new APIConstants.IntervalUnit(APIConstants.FIXED_INTERVAL.HOURS,
					schedule.getHoursOfDay().getEvery());
		} else if (schedule.getDaysOfMonth() != null
				&& schedule.getDaysOfMonth().getEvery() != null) {
			return new APIConstants.IntervalUnit(APIConstants.FIXED_INTERVAL.DAYS,
					schedule.getDaysOfMonth().getEvery());
		} else if (schedule.getDaysOfWeek() != null
				&& schedule.getDaysOfWeek().getEvery() != null) {
			return new APIConstants.IntervalUnit(APIConstants.FIXED_INTERVAL.WEEKS,
					schedule.getDaysOfWeek().getEvery());
		} else if (schedule.getMonthsOfYear() != null
				&& schedule.getMonthsOfYear().getEvery() != null) {
			return new APIConstants.IntervalUnit(APIConstants.FIXED_INTERVAL.MONTHS,
					schedule.getMonthsOfYear().getEvery());
		} else {
			return null;
		}
	}

	/**
	 * Cron schedules always fire at minute 0; a minutes setting only matters through its every
	 * value.
	 */
	private String getMinuteExpression() {
		return "0";
	}

	private String getSecondsExpression() {
		return "0";
	}
}
