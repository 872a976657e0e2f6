/*
 * Lets a host drive a month calendar page. The host supplies the MonthRange and MonthData to show,
 * moves the selection, sizes cells and attaches tip text, and the page reports page changes and
 * day clicks back through listeners.
 */
package com.belrebex.core.widget.calendar;

import com.belrebex.qoffice.biz.workbench.model.main.MonthData;

import java.util.Calendar;
import java.util.Map;

public interface CalendarPageController {

    void setPageChangeListener(CalendarMonthView.PageChangeListener listener);

    void setOnCalendarClickListener(CalendarBaseView.OnCalendarClickListener listener);

    void setCal(MonthRange cal);

    void setSelectedDayByCal(Calendar cal);

    void setCellHeight(float height);

    void setMonthData(MonthData monthData);

    void clearData();

    void selectFirstDay();

    void setTipsMap(Map<Integer,String> tipsMap);
}
