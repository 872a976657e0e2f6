/*
 * Screen contract for the team schedule presenter. It receives schedules grouped by day key with
 * optional per-day flags or team remarks, a roster, toasts, delete confirmations carrying type, id
 * and remind time, and a refresh after a successful delete.
 */
package com.belrebex.qoffice.biz.workbench.main.calendar;

import com.belrebex.base.core.BaseView;
import com.belrebex.protocol.remindstruct.UserRosterInfo;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamRemarkVo;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public interface TeamScheduleView extends BaseView {

    void showSchedules(TreeMap<Long, ArrayList<WorkbenchDetailVo>> schedules,
            TreeMap<Long, Boolean> flags, List<TeamRemarkVo> teamRemarkVos);

    void showRoster(TreeMap<Long, UserRosterInfo> userRosterInfos);

    void showToast(String msg);

    void showDeleteConfirm(int type, long id, long remindTime);

    void refresh();
}
