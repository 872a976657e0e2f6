/*
 * Callbacks through which ScheduleListPresenter delivers a range with its start, the default
 * window, or the month-grouped history.
 */
package com.belrebex.qoffice.biz.workbench.main.calendar;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.workbench.model.main.ScheduleListVo;

import java.util.List;

public interface ScheduleListView extends BaseView {
    void showSchedulesFrom(List<ScheduleListVo> scheduleListVos, long start);

    void showSchedules(List<ScheduleListVo> scheduleListVos);

    void showGroupedSchedules(List<ScheduleListVo> scheduleListVos);
}
