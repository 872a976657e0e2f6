/*
 * Describes seven consecutive days from a start date. year and month belong to the first day, and
 * days holds day-of-month numbers that roll over month ends: starting on the 29th of a 31-day
 * month gives 29, 30, 31, 1, 2, 3, 4. startMillis is midnight of the first day and endMillis is
 * 23:59:59 of the seventh.
 */
package com.belrebex.core.widget.calendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WeekRange extends CalendarRange{
    public int       year;
    public int       month;
    public int       startDay;
    public List<Integer> days       = new ArrayList<Integer>(7);

    /**
     * Moves the passed Calendar and leaves it at midnight of the start day.
     */
    public WeekRange(Calendar cal) {
        super();
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        startDay = cal.get(Calendar.DAY_OF_MONTH);
        int weekday = cal.get(Calendar.DAY_OF_WEEK);

        int day = startDay;
        days.add(day);
        for (int i = 1; i < 7; i++) {
            cal.add(Calendar.DAY_OF_MONTH, 1);
            day = cal.get(Calendar.DAY_OF_MONTH);
            days.add(day);
        }

        int nextMonth = cal.get(Calendar.MONTH);

        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        endMillis = cal.getTimeInMillis();

        cal.set(year, month, startDay, 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        startMillis = cal.getTimeInMillis();

    }
    
    @Override
    public String toString(){
        String daysStr = "";
        for(int i=0;i<days.size(); i++){
            daysStr+=String.valueOf(days.get(i))+"\t";
        }
        return "["+daysStr+"]";
    }
}
