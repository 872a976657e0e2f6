package com.belrebex.qoffice.biz.workbench.data;

import com.belrebex.qoffice.biz.workbench.model.newcalendar.CalendarVo;

import io.reactivex.Completable;

/**
 * 日历Repository
 */

public interface CalendarRepository {

    /**
     * Cancelling, each reminder switch and the remark save are separate calls. delete takes
     * only an id.
     */
    Completable cancelCalendar(CalendarVo calendarVo);

    Completable closeCalendarRemind(CalendarVo calendarVo);

    Completable delete(long id);

    Completable savePersonMark(CalendarVo calendarVo);

    io.reactivex.Observable<CalendarVo> getCalendar(long id);

    Completable openCalendarRemind(CalendarVo calendarVo);

    Completable modifyCalendar(CalendarVo calendarVo);

    Completable createCalendar(CalendarVo calendarVo);
}
