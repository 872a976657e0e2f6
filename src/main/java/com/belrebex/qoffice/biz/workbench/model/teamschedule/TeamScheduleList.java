/*
 * Bundles a team's schedules with its remarks. Schedules sit in a TreeMap keyed by a long, so
 * iterating it yields the keys in ascending order, each mapped to a list of WorkbenchDetailVo
 * entries.
 */
package com.belrebex.qoffice.biz.workbench.model.teamschedule;

import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class TeamScheduleList {
    // 日程列表
    private TreeMap<Long, ArrayList<WorkbenchDetailVo>> schedules;
    // 备注
    private List<TeamRemarkVo> remarks;

    /**
     * Stores the given map and list as they are, without copying, so later changes made by the
     * caller show through the getters.
     */
    public TeamScheduleList(TreeMap<Long, ArrayList<WorkbenchDetailVo>> schedules, List<TeamRemarkVo> remarks) {
        this.schedules = schedules;
        this.remarks = remarks;
    }

    public List<TeamRemarkVo> getRemarks() {
        return remarks;
    }

    public TreeMap<Long, ArrayList<WorkbenchDetailVo>> getSchedules() {
        return schedules;
    }

    public void setRemarks(List<TeamRemarkVo> remarks) {
        this.remarks = remarks;
    }

    public void setSchedules(TreeMap<Long, ArrayList<WorkbenchDetailVo>> schedules) {
        this.schedules = schedules;
    }
}
