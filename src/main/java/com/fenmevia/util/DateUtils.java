/*
 * Static helpers for java.util.Date: formatting and parsing with fixed SimpleDateFormat patterns,
 * the start and end of the current day, differences in days, seconds and hours, and comparators
 * that order week-day names, month abbreviations and hour strings. Each method builds its own
 * SimpleDateFormat, so no formatter is shared between calls or threads. The parse methods return
 * null instead of throwing when the text is null or matches no pattern, and most retry with
 * yyyy-MM-dd as a second pattern. All work uses the default time zone.
 */
package com.fenmevia.util;

import com.fenmevia.idcs.commons.HandyLogger;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class DateUtils {

	/**
	 * Not final: reassigning it changes the pattern for every method that reads it.
	 */
	public static String DATE_FORMAT = "dd/MM/yyyy";
	public static String DATE_FORMAT_YYYY_MM_DD_DASH = "yyyy-MM-dd";
	public static String DATE_TIME_FORMAT = "dd/MM/yyyy HH:mm:ss";
	public static final String DATE_TIME_FORMAT_DD_MM_YYYY_HH_MM = "dd-MM-yyyy HH:mm";
	public static String DATE_TIME_FORMAT_REPORT = "dd-MM-yyyy HH:mm:ss";
	public static final String TIMESTAMP_LOG_NON_MILI_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
	public static final String TIMESTAMP_LOG_NON_MILI_FORMAT_A = "yyyy-MM-dd'T'HH:mm:ss a";
	/**
	 * Its order, Sunday first, is the sort order of WeekDaysComparator; the list is fixed-size.
	 */
	public static final List<String> daysOfWeek = Arrays.asList("SUNDAY",
			"MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY");
	public static final List<String> months = Arrays.asList("JAN", "FEB", "MAR",
			"APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC");

	private static final HandyLogger logger = HandyLogger
			.getLogger(DateUtils.class);

	public static Date getCurrentDate() {
		return Calendar.getInstance().getTime();
	}

	/**
	 * Milliseconds are left as they are, so the result is midnight plus the current millisecond
	 * part; the same holds for the 23:59:59 end below.
	 */
	public static Date getCurrentDateTimeStart() {
		Calendar calendar = Calendar.getInstance();		
		calendar.set(Calendar.HOUR_OF_DAY,0);
		calendar.set(Calendar.MINUTE,0);
		calendar.set(Calendar.SECOND,0);
		return calendar.getTime();
	}

	public static Date getCurrentDateTimeEnd() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY,23);
		calendar.set(Calendar.MINUTE,59);
		calendar.set(Calendar.SECOND,59);
		return calendar.getTime();
	}

	public static String getFormattedDate(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
		return (date != null) ? sdf.format(date) : null;
	}
	
	public static String getFormattedDateTime(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_FORMAT);
		return (date != null) ? sdf.format(date) : null;
	}
	
	public static String getFormattedDateTime(Date date, String dateFormat) {
		logger.debug("getFormattedDateTime(Date date=" + date + ") - start");
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		String returnString = (date != null) ? sdf.format(date) : null;
		logger.debug("getFormattedDateTime(Date date=" + date + ") - end");
		return returnString; 
	}
	
	public static String getFormattedDateTimeReport(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_FORMAT_REPORT);
		return (date != null) ? sdf.format(date) : null;
	}

	public static String getFormattedDate() {
		return getFormattedDate(getCurrentDate());
	}

	/**
	 * Both HOUR and HOUR_OF_DAY are set; because HOUR_OF_DAY is set last, Calendar resolves the
	 * time from it, giving today at 00:00:00 in dd/MM/yyyy HH:mm:ss.
	 */
	public static String getFormattedDateTimeFloor() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR,0);
		calendar.set(Calendar.HOUR_OF_DAY,0);
		calendar.set(Calendar.MINUTE,0);
		calendar.set(Calendar.SECOND,0);
		return getFormattedDateTime(calendar.getTime());
	}
	
	public static String getFormattedDateTime() {
		return getFormattedDateTime(getCurrentDate());
	}

	public static String getFormattedDateTimeCeil() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY,23);
		calendar.set(Calendar.MINUTE,59);
		calendar.set(Calendar.SECOND,59);
		return getFormattedDateTime(calendar.getTime());
	}

	public static String getMySqlFormatDate(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return (date != null) ? sdf.format(date) : null;
	}

	/**
	 * Tries dd/MM/yyyy, then yyyy-MM-dd; returns null for null input or when both fail. Parsing is
	 * lenient by default, so out-of-range numbers roll over rather than fail.
	 */
	public static Date getParsedDate(String date) {
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
		Date dateObj = null;
		try {
			if (date != null)
				dateObj = sdf.parse(date);
		} catch (ParseException pe) {
			try {
				sdf = new SimpleDateFormat(DATE_FORMAT_YYYY_MM_DD_DASH);
				dateObj = sdf.parse(date);
			} catch (ParseException pe1) {
			}
		}

		return dateObj;
	}

	/**
	 * The fallback is date-only, so text without a time is read as midnight.
	 */
	public static Date getParsedDateTimeOnly(String date) {
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_FORMAT);
		Date dateObj = null;
		try {
			if (date != null)
				dateObj = sdf.parse(date);
		} catch (ParseException pe) {
			try {
				sdf = new SimpleDateFormat(DATE_FORMAT_YYYY_MM_DD_DASH);
				dateObj = sdf.parse(date);
			} catch (ParseException pe1) {
			}
		}

		return dateObj;
	}

	public static Date getParsedDateTimeNonMiliFormat(String date) {
		SimpleDateFormat sdf = new SimpleDateFormat(TIMESTAMP_LOG_NON_MILI_FORMAT);
		Date dateObj = null;
		try {
			if (date != null)
				dateObj = sdf.parse(date);
		} catch (ParseException pe) {
			try {
				// The fallback depends on length: text longer than 10 characters is read as
				// yyyy-MM-dd HH:mm:ss, with a space in place of the T; shorter text is read as a
				// plain date.
				if(date.length() > 10) {
					sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				} else {
					sdf = new SimpleDateFormat(DATE_FORMAT_YYYY_MM_DD_DASH);
				}
				dateObj = sdf.parse(date);
			} catch (ParseException pe1) {
			}
		}

		return dateObj;
	}
	
	/**
	 * Has no fallback pattern; the parsed day is moved to 23:59:59 with the deprecated Date
	 * setters, and milliseconds stay zero.
	 */
	public static Date getParsedDateEnd(String date) {
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
		Date dateObj = null;
		try {
			if (date != null) {
				dateObj = sdf.parse(date);
				dateObj.setHours(23);
				dateObj.setMinutes(59);
				dateObj.setSeconds(59);
			}
		} catch (ParseException pe) {
		}

		return dateObj;
	}
	public static Date getParsedDateTimeUI(String date) {
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_FORMAT_DD_MM_YYYY_HH_MM);
		Date dateObj = null;
		try {
			if (date != null)
				dateObj = sdf.parse(date);
		} catch (ParseException pe) {
			try {
				sdf = new SimpleDateFormat(DATE_FORMAT_YYYY_MM_DD_DASH);
				dateObj = sdf.parse(date);
			} catch (ParseException pe1) {
			}
		}

		return dateObj;
	}
	public static Date getParsedDateTime(String date) {
		SimpleDateFormat sdf = new SimpleDateFormat(TIMESTAMP_LOG_NON_MILI_FORMAT);
		Date dateObj = null;
		try {
			if (date != null)
				dateObj = sdf.parse(date);
		} catch (ParseException pe) {
			try {
				sdf = new SimpleDateFormat(DATE_FORMAT_YYYY_MM_DD_DASH);
				dateObj = sdf.parse(date);
			} catch (ParseException pe1) {
			}
		}

		return dateObj;
	}
	
	public static Date getParsedDate(String date, String format) {
		// A null format means dd-MM-yyyy HH:mm.
		String dformat=DATE_TIME_FORMAT_DD_MM_YYYY_HH_MM;
		if(format!=null) dformat=format;
		SimpleDateFormat sdf = new SimpleDateFormat(dformat);
		Date dateObj = null;
		try {
			if (date != null)
				dateObj = sdf.parse(date);
		} catch (ParseException pe) {
			try {
				sdf = new SimpleDateFormat(DATE_FORMAT_YYYY_MM_DD_DASH);
				dateObj = sdf.parse(date);
			} catch (ParseException pe1) {
			}
		}

		return dateObj;
	}

	public static Long getDateDifference(Date date1, Date date2) {
		// Counts whole days by integer division of milliseconds, truncated toward zero: 47 hours
		// gives 1, and minus 47 hours, when date1 is earlier, gives -1.
		Long diffDays = (date1.getTime() - date2.getTime()) / (24 * 60 * 60 * 1000);
		return diffDays;
	}
	
	public static Double getDateDifferenceInSeconds(Date date1, Date date2) {
		Double diff = ((new Double(date1.getTime())) - (new Double(date2.getTime())));
		// Keeps the fraction: 2500 ms gives 2.5.
		return diff/1000;
	}
	
	public static Date addDays(Date date,int daysToAdd) {
		Calendar cal1 = Calendar.getInstance();
		cal1.setTime(date);
		cal1.add(Calendar.DAY_OF_MONTH,daysToAdd);
		return cal1.getTime();
	}
	
	public static String getFormattedDate(Calendar calendar, String format) {
		Date date = new Date(calendar.getTimeInMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat(format);
		return dateFormat.format(date);
	}
	
	public static void main(String args[]) throws Exception {
		Date date1 = getCurrentDate();	
		// Sleeps 2.5 seconds, so the logged difference is a little over 2.5.
		Thread.currentThread().sleep(2500);
		logger.debug(getDateDifferenceInSeconds(getCurrentDate(),date1));
	}
	

	/**
	 * Names missing from daysOfWeek, including other casings, get index -1 and sort before SUNDAY.
	 */
	public static class WeekDaysComparator implements Comparator<String> {
		@Override
		public int compare(String o1, String o2) {
			Integer day1 = DateUtils.daysOfWeek.indexOf(o1);
			Integer day2 = DateUtils.daysOfWeek.indexOf(o2);
			return day1.compareTo(day2);
		}
	}
	

	/**
	 * By the same -1 rule, unknown or differently cased names sort before JAN.
	 */
	public static class MonthComparator implements Comparator<String> {

		@Override
		public int compare(String o1, String o2) {
			Integer month1 = DateUtils.months.indexOf(o1);
			Integer month2 = DateUtils.months.indexOf(o2);
			return month1.compareTo(month2);
		}
	}

	/**
	 * Compares numerically, so 9 sorts before 10 where plain string order would not; non-numeric
	 * text throws NumberFormatException.
	 */
	public static class HoursComparator implements Comparator<String> {

		@Override
		public int compare(String hour1, String hour2) {
			Integer h1 = Integer.valueOf(hour1);
			Integer h2 = Integer.valueOf(hour2);
			return h1.compareTo(h2);
		}
	}
	
	/**
	 * Sorts a copy, then empties and refills the collection, so the collection must allow clear
	 * and addAll; a List keeps the sorted order, while a Set ends up in its own order.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static void sort(Collection<String> collection, Comparator<String> comparator) {
		List list = new ArrayList(collection);
		Collections.sort(list, comparator);
		collection.clear();
		collection.addAll(list);
	}

	public static boolean isBetweenDates(Date point, Date start, Date end) {
		// Both ends are inclusive.
		return start.getTime() <= point.getTime()
				&& point.getTime() <= end.getTime();
	}

	/**
	 * Changes and returns the calendar passed in: the day stays, and the time becomes the HH:mm
	 * from time with zero seconds and milliseconds, e.g. 07:30 gives 07:30:00.000. Text without a
	 * colon throws ArrayIndexOutOfBoundsException.
	 */
	public static Calendar resetToGivenDate(Calendar calendar, String time) {
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);

		calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time.split(":")[0]));
		calendar.set(Calendar.MINUTE, Integer.parseInt(time.split(":")[1]));
		return calendar;
	}
	
	public static Long getDifference(Date currentTime,Date schedHrs) {
		// when the second time is not after the first, the difference wraps past midnight
		Long difference = 0L;
		if (currentTime.before(schedHrs)) {
			difference = schedHrs.getTime() - currentTime.getTime();
		} else {
			Date startHr = null;
			try {
				startHr = new SimpleDateFormat("HH:mm").parse("00:00");
			} catch (ParseException e) {
			}
			Date nextStartHr = addDays(startHr, 1);
			// The two parts add up to schedHrs plus one day minus currentTime, so the base
			// midnight cancels out: currentTime 22:00 and schedHrs 06:00 on the same day give 8
			// hours, or 28,800,000 ms.
			Long now_mid = 	nextStartHr.getTime() - currentTime.getTime();
			Long mid_limit = addDays(schedHrs, 1).getTime() 
					- nextStartHr.getTime();
			difference = now_mid + mid_limit;
		}
		logger.info("Work hrs " + difference/3600000d);
		return difference;
	}
	
	/**
	 * Copies only the instant into a new Calendar for the default zone and locale; the zone of the
	 * source calendar is not carried over.
	 */
	public static Calendar cloneCalendar(Calendar cal) {
		Calendar newCal = Calendar.getInstance();
		newCal.setTime(cal.getTime());
		return newCal;
	}

	
	public static String getTimeZoneOffset(){
		TimeZone timeZone = TimeZone.getDefault();
		TimeZone tz = TimeZone.getTimeZone(TimeZone.getDefault().getID());
		// Uses the raw offset, so daylight saving is not included; for example a raw offset of 330
		// minutes gives hours 5, minutes 30 and GMT+05:30.
		int rawOffset=tz.getRawOffset()/1000/60;
    	int minutes=rawOffset%60;
    	int hours=rawOffset/60;
    	char sign = hours < 0 ? '-' : '+';
    	String tzOffset="GMT"+sign + (new DecimalFormat("00")).format(Math.abs(hours)) + ":" + (new DecimalFormat("00")).format(Math.abs(minutes));
    	return tzOffset;
    }

	
	/**
	 * Parses with the caller's pattern, falling back to yyyy-MM-dd.
	 */
	public static Date getParsedDateTimeUIForPattern(String date, String pattern) {
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		Date dateObj = null;
		try {
			if (date != null)
				dateObj = sdf.parse(date);
		} catch (ParseException pe) {
			try {
				sdf = new SimpleDateFormat(DATE_FORMAT_YYYY_MM_DD_DASH);
				dateObj = sdf.parse(date);
			} catch (ParseException pe1) {
			}
		}

		return dateObj;
	}
	
	public static Integer ageDifference(Date birthDate, Date currentDate) {
		DateFormat df = new SimpleDateFormat("yyyyMMdd");
		Integer refMmdd = Integer.parseInt(df.format(birthDate));
		Integer mmdd = Integer.parseInt(df.format(currentDate));
		// Reads both dates as yyyyMMdd numbers, so dividing their gap by 10000 counts full years:
		// a birth MMdd of 1215 and a current MMdd of 0610 twenty-four years later give 239395,
		// hence 23.
		return (mmdd - refMmdd) / 10000;
			
	}
}
