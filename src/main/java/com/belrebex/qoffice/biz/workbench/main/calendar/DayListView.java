/*
 * View contract that receives the finished list of day items to display.
 */
package com.belrebex.qoffice.biz.workbench.main.calendar;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.workbench.model.main.WorkBenchDayVO;

import java.util.List;

public interface DayListView extends BaseView {

    void showDays(List<WorkBenchDayVO> data);
}
