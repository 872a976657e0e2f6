/*
 * Row model for the schedule list: each row carries a type constant, a time and optionally that
 * time's detail list. Only the time-and-details constructor fixes the type to TYPE_CONTENT; the
 * others take the type from the caller and leave details null.
 */
package com.belrebex.qoffice.biz.workbench.model.main;

import java.util.List;

/**
 * 日程列表Adapter useable
 */
public class WorkBenchDayVO {

    /**
     * These type values are separate from WorkBenchTypeItemVO's, whose same-named constants have
     * different numbers, so the two sets must not be mixed.
     */
    public static final int        TYPE_EMPTY = 0;//整个list无数据

    public static final int TYPE_CONTENT = 1;
    public static final int TYPE_HEADER_SEE_HISTORY = 2; //放在list头，查看历史日志
    public static final int TYPE_FOOTER_SHOW_HALF_YEAR = 3; //放在list尾，显示半年数据按钮
    public static final int TYPE_FOOTER_SEE_PREVIOUS_MONTH = 4; //放在list尾，查看上一月日程信息按钮
    public static final int TYPE_MONTH_NO_DATA = 5; //整月无任何日程

    private int type;
    private long time;
    private List<WorkbenchDetailVo> details;

    public WorkBenchDayVO(int type) {
        super();
        this.type = type;
    }

    public List<WorkbenchDetailVo> getDetails() {
        return details;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public void setDetails(List<WorkbenchDetailVo> details) {
        this.details = details;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public WorkBenchDayVO(int type, long time) {
        super();
        this.type = type;
        this.time = time;
    }

    public WorkBenchDayVO(long time, List<WorkbenchDetailVo> details) {
        super();
        this.type = TYPE_CONTENT;
        this.time = time;
        this.details = details;
    }

}
