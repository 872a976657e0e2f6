/*
 * Row model for the list sorted by travel type: a row is an empty, header, footer or
 * month-without-data marker, or wraps one schedule detail whose source decides the row type.
 */
package com.belrebex.qoffice.biz.workbench.model.main;

/**
 * 日程分类型列表Item
 */
public class WorkBenchTypeItemVO {

    public static final int TYPE_EMPTY = 0;
    public static final int TYPE_CONTENT_HOTEL = 1;
    public static final int TYPE_CONTENT_AIR = 2;
    public static final int TYPE_CONTENT_TRAIN = 3;
    public static final int TYPE_CONTENT_NO_MORE = 4;
    public static final int TYPE_HEADER_SEE_HISTORY = 5;
    public static final int TYPE_FOOTER_SHOW_HALF_YEAR = 6;
    public static final int TYPE_FOOTER_SEE_PREVIOUS_MONTH = 7;
    public static final int TYPE_MONTH_NO_DATA = 8;

    private int type;
    private long time;
    private WorkbenchDetailVo detail;

    public WorkBenchTypeItemVO(int type) {
        this.type = type;
    }

    /**
     * A bare time always makes a TYPE_MONTH_NO_DATA row for that time.
     */
    public WorkBenchTypeItemVO(long time) {
        type = TYPE_MONTH_NO_DATA;
        this.time = time;
    }

    /**
     * Maps source 6 to train and 7 to hotel; every other value, including 8 and non-travel sources
     * such as 2, becomes TYPE_CONTENT_AIR. The detail must be non-null, since its source is read
     * first.
     */
    public WorkBenchTypeItemVO(WorkbenchDetailVo detail) {
        int source = detail.getFromSource();
        switch (source) {
            case WorkbenchDetailVo.FROM_SOURCE_TRAIN:
                type = TYPE_CONTENT_TRAIN;
                break;
            case WorkbenchDetailVo.FROM_SOURCE_HOTEL:
                type = TYPE_CONTENT_HOTEL;
                break;
            default:
                type = TYPE_CONTENT_AIR;
                break;

        }
        this.detail = detail;
    }

    public WorkbenchDetailVo getDetail() {
        return detail;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public void setDetail(WorkbenchDetailVo detail) {
        this.detail = detail;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }
}
