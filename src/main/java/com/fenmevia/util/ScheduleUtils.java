package com.fenmevia.util;

import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.vo.Schedule;

import java.util.Calendar;
import java.util.Date;

/**
 * 
 * Helper class for Schedule
 *
 */
public class ScheduleUtils {
	
	/**
	 * <p>Get the next calender time based on the schedule criteria between given date time range</p>
	 * @param schedule the scheduling mechanism
	 * @param fromDate the starting date and time
	 * @param toDate the ending date and time
	 * @return the calculated date and time between the startingDate and endingDate
	 */
	public static Calendar getNextRunTime(Schedule schedule, Date fromDate, Date toDate){
		// The same range serves both as the schedule bounds and as the window the result must fall
		// in.
		return getNextRunTime(schedule, fromDate, toDate, fromDate, toDate);
	}
	
	/**
	 * Returns null when no time is found, when the time falls before nextFromDate or after
	 * nextToDate, or on any exception. A null nextToDate means there is no upper limit.
	 */
	public static Calendar getNextRunTime(Schedule schedule,
			Date fromDate, Date toDate, Date nextFromDate, Date nextToDate) {
		Date runTime = null;
		try {
			runTime = CronExpressionUtility.getInstancs().nextScheduleTime(nextFromDate, schedule, fromDate, toDate);
			Calendar cal = Calendar.getInstance();
			if (runTime != null) {
				if (nextToDate != null) {
					if (runTime.after(nextToDate)) {
						return null;
					}
				}
				if (runTime.before(nextFromDate)) {
					return null;
				}
				cal.setTime(runTime);
				return cal;
			}
		} catch (Exception exception) {
			HandyLogger.error(exception);
		}
		return null;
	}
	
	/**
	 * Steps through successive run times of a 60-minute schedule on the 25th, stopping when
	 * getNextRunTime returns null.
	 */
	public static void main(String[] args) {
		String schString = "<Schedule><Minutes><Every>60</Every></Minutes></Schedule>";
		Schedule schedule = ObjectXMLMapper.toObject(schString, Schedule.class);
		Calendar cal1 = Calendar.getInstance();
		cal1.set(Calendar.DATE, 25);
		cal1.set(Calendar.HOUR_OF_DAY, 0);
		cal1.set(Calendar.MINUTE, 0);
		cal1.set(Calendar.SECOND, 0);
		

		Calendar cal2 = Calendar.getInstance();
		cal2.set(Calendar.DATE, 25);
		cal2.set(Calendar.HOUR_OF_DAY, 23);
		cal2.set(Calendar.MINUTE, 0);
		cal2.set(Calendar.SECOND, 0);
		
		Calendar next = Calendar.getInstance();
		next.setTime(cal1.getTime());
		while (next != null) {
			next = getNextRunTime(schedule, next.getTime(), cal2.getTime());
		}
	}
	
	

}
