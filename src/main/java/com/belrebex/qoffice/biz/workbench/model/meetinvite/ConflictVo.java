package com.belrebex.qoffice.biz.workbench.model.meetinvite;

import java.util.List;

/**
 * The schedules of the invited members that fall in a meeting's time range, and how many of them conflict.
 */
public class ConflictVo {

    private int conflictNum;

    private List<UserScheduleInfoVO> data;

    private long startTime;

    private long endTime;

    public int getConflictNum() {
        return conflictNum;
    }

    public void setConflictNum(int conflictNum) {
        this.conflictNum = conflictNum;
    }

    public List<UserScheduleInfoVO> getData() {
        return data;
    }

    public void setData(List<UserScheduleInfoVO> data) {
        this.data = data;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
