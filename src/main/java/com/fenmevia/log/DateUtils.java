/*
 * Static helpers that format Dates as day-first date or date-time strings, parse day-first or
 * year-first date strings back into Dates, and compute differences and day offsets between Dates.
 * Each formatter or parser is created per call, so no SimpleDateFormat instance, which is not
 * thread-safe, is shared between callers. Null Dates give null strings rather than exceptions.
 */
package com.fenmevia.log;

import com.fenmevia.idcs.commons.HandyLogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    public static String DATE_FORMAT = "dd/MM/yyyy";
    public static String DATE_FORMAT_YYYY_MM_DD_DASH = "yyyy-MM-dd";

    public static String DATE_TIME_FORMAT = "dd/MM/yyyy HH:mm:ss";


    public static Date getCurrentDate() {
        Calendar cal = Calendar.getInstance();
        Date currentDate = cal.getTime();
        return currentDate;
    }

    public static String getFormattedDate(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT);
        String dateStr = null;
        if (date != null) {
            dateStr = formatter.format(date);
        }
        return dateStr;
    }

    public static String getFormattedDateTime(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_TIME_FORMAT);
        String dateStr = null;
        if (date != null) {
            dateStr = formatter.format(date);
        }
        return dateStr;
    }


    public static String getFormattedDate() {
        return getFormattedDate(getCurrentDate());
    }

    /**
     * Midnight of the current day in the device time zone, printed with 00:00:00; milliseconds are
     * left as they are but the pattern does not print them.
     */
    public static String getFormattedDateTimeFloor() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR, 0);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        return getFormattedDateTime(cal.getTime());
    }

    public static String getFormattedDateTime() {
        return getFormattedDateTime(getCurrentDate());
    }

    /**
     * Last second of the current day in the device time zone, printed with 23:59:59.
     */
    public static String getFormattedDateTimeCeil() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        return getFormattedDateTime(cal.getTime());
    }

    public static String getMySqlFormatDate(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = null;
        if (date != null) {
            dateStr = formatter.format(date);
        }
        return dateStr;
    }

    /**
     * Tries dd/MM/yyyy first and falls back to yyyy-MM-dd; if both fail, or the input is null,
     * null is returned.
     */
    public static Date getParsedDate(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT);
        Date date = null;
        if (strDate != null) {
            try {
                date = formatter.parse(strDate);
            } catch (ParseException pe) {
                try {
                    formatter = new SimpleDateFormat(DATE_FORMAT_YYYY_MM_DD_DASH);
                    date = formatter.parse(strDate);
                } catch (ParseException pe2) {

                }
            }
        }
        return date;
    }

    public static Long getDateDifference(Date objDate1, Date objDate2) {

        // Positive when objDate1 is later. The division truncates toward zero, so 36 hours gives 1
        // and minus 36 hours gives -1; partial days are dropped.
        long diffTms = objDate1.getTime() - objDate2.getTime();

        Long diff = diffTms / (1000 * 60 * 60 * 24);
        return diff;
    }

    public static Double getDateDifferenceInSeconds(Date objDate1, Date objDate2) {

        double diffTms = new Double(objDate1.getTime()) - new Double(objDate2.getTime());

        // Keeps fractions: a gap of 2500 ms gives 2.5.
        Double diffInSeconds = diffTms / 1000;
        return diffInSeconds;
    }

    public static Date addDays(Date objDate, int dayCount) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(objDate);
        // Calendar rolls months and years over, and a negative dayCount moves backwards.
        cal.add(Calendar.DATE, dayCount);

        return cal.getTime();
    }


    public static void main(String args[]) throws Exception {

        Date d1 = getCurrentDate();

        // Waits 2.5 seconds so the logged difference should come out at about 2.5.
        Thread.currentThread().sleep(2500);

        Double diffSeconds = getDateDifferenceInSeconds(getCurrentDate(), d1);

        HandyLogger.debug(diffSeconds);

    }
}
