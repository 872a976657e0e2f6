package com.belrebex.qoffice.biz.workbench.model.main;

/**
 * One row of the notice list. The type tells what data holds: 1 a date header (a Pair of label
 * and time), 2 a schedule (a WorkbenchDetailVo), 4 an empty tip.
 */
public class ScheduleListVo {

    private int type;

    private Object data;

    public ScheduleListVo() {
    }

    public ScheduleListVo(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
