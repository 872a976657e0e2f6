/*
 * Formats epoch milliseconds and finds the first and last instant of a calendar year, using the
 * default time zone and locale through Calendar and SimpleDateFormat.
 */
package com.belrebex.base.core.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {	
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	private static final SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
	private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
	private static final SimpleDateFormat dateFormat3 = new SimpleDateFormat("yyyy/MM/dd");
	private static final SimpleDateFormat dateFormat4 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");


	public static String formatDate(long dateStamp, String formatStr) {
		// A stamp of exactly 0 is treated as unset and gives an empty string instead of the epoch
		// date.
		return dateStamp == 0 ? "" : new SimpleDateFormat(formatStr).format(dateStamp);
	}
    
    public static int getYear(long dateStamp) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        // Formats only the four-digit year, then parses it back to an int.
        return Integer.valueOf(dateFormat.format(dateStamp));
    }
    
    public static Calendar getYearLastDay(int year){
        Calendar calendar = Calendar.getInstance();
        // clear() resets every field, so setting only YEAR leaves January 1 at midnight. roll then
        // wraps DAY_OF_YEAR back to the last day of that same year, whereas add would move into
        // the previous year.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.roll(Calendar.DAY_OF_YEAR, -1);
        return calendar;
    }
    
    public static Date getYearStart(int year){
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        return calendar.getTime();
    }
    
    public static long getYearStartMillis(int year){
        return getYearStart(year).getTime();
    }
    
    public static long getYearEndMillis(int year){
        Calendar calendar = getYearLastDay(year);
        // Starting from midnight of the last day, these adds reach 23:59:59.999, the final
        // millisecond before the next year begins.
        calendar.add(Calendar.HOUR_OF_DAY, 23);
        calendar.add(Calendar.MINUTE, 59);
        calendar.add(Calendar.SECOND, 59);
        calendar.add(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }
}
