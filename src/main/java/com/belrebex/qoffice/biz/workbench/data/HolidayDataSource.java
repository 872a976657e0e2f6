/*
 * Declares a single lookup that streams the holiday with a given id.
 */
package com.belrebex.qoffice.biz.workbench.data;

import com.belrebex.qoffice.biz.workbench.model.holiday.HolidayVo;

import io.reactivex.Observable;

public interface HolidayDataSource {

    Observable<HolidayVo> getHoliday(long holidayId);
}
