package com.belrebex.qoffice.biz.workbench.data;

import com.belrebex.qoffice.biz.workbench.model.newcalendar.CalendarVo;

import io.reactivex.a;

/**
 * 日历Repository
 */

public interface CalendarRepository {

    /**
     * Add, update and save are separate calls. delete takes only an id.
     */
    a addCalendar(CalendarVo calendarVo);

    a updateCalendar(CalendarVo calendarVo);

    a delete(long id);

    a saveCalendar(CalendarVo calendarVo);

    io.reactivex.p<CalendarVo> getCalendar(long id);

    a subscribeCalendar(CalendarVo needCache);

    a unsubscribeCalendar(CalendarVo needCache);

    a syncCalendar(CalendarVo needSync);
}
