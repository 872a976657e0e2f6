/*
 * One page of own-trail list rows, meaning headers and records wrapped as RecordListVo, plus a
 * flag saying whether the list has reached its end.
 */
package com.belrebex.qoffice.biz.trail.model;

import java.util.List;

public class TrailRecordsVo {

    private boolean isEnd;

    private List<RecordListVo> mTrailRecords;

    public TrailRecordsVo() {

    }

    public TrailRecordsVo(List<RecordListVo> d, boolean end) {
        mTrailRecords = d;
        isEnd = end;
    }

    public List<RecordListVo> getTrailRecords() {
        return mTrailRecords;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setTrailRecords(List<RecordListVo> trailRecords) {
        mTrailRecords = trailRecords;
    }
}
