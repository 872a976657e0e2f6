/*
 * View contract for a day list: it shows rows of WorkBenchDayVO and the time of the date in view.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.remind;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.workbench.model.main.WorkBenchDayVO;

import java.util.List;

public interface RemindDaysView extends BaseView {

    void showDays(List<WorkBenchDayVO> dayLists);

    void showCurrentDate(long currentTime);
}
