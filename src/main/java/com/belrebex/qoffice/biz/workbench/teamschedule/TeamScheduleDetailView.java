/*
 * Callbacks that TeamScheduleDetailPresenter drives; showError receives the server error code as
 * its first argument.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamScheduleVo;

public interface TeamScheduleDetailView extends BaseView {
    void showSchedule(TeamScheduleVo scheduleVo);

    void showError(int resId, String msg);

    void onDeleted();
}
