/*
 * Adds showHoliday to BaseView, so the presenter can deliver a loaded HolidayVo.
 */
package com.belrebex.qoffice.biz.workbench.holiday;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.workbench.model.holiday.HolidayVo;

public interface HolidayDetailView extends BaseView {
    void showHoliday(HolidayVo holidayVo);
}
