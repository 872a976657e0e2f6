/*
 * Pairs a date, held as a long, with a protocol FilterCondition in one mutable holder; neither
 * field is set beyond Java's default zero and null.
 */
package com.belrebex.qoffice.biz.meetingroom.model;

import com.belrebex.protocol.meetingroom.FilterCondition;

public class FilterConditionVO {

    private long date;
    private FilterCondition filterCondition;

    public long getDate() {
        return date;
    }

    public FilterCondition getFilterCondition() {
        return filterCondition;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setFilterCondition(FilterCondition filterCondition) {
        this.filterCondition = filterCondition;
    }
}
