package com.belrebex.qoffice.biz.trail.model;

import java.util.List;

/**
 * One page of received-trail rows, with day headers already inserted, plus the server's end flag.
 */
public class TrailReceivedRecordVo {

    private boolean isEnd;

    private List<ReceivedRecordListVo> mReceivedRecords;

    /**
     * Returns the start time of the last row, for example to request the next page. It returns 0
     * for a null or empty list, or when the last row is a header with no record. Rows built by
     * acesToVos end with a record whenever any exist.
     */
    public long getLastTime() {
        if (mReceivedRecords == null || mReceivedRecords.size() == 0) {
            return 0;
        }

        ReceivedRecordListVo last = mReceivedRecords.get(mReceivedRecords.size() - 1);
        TrailReceivedRecord record = last.getTrailRecord();
        if (record == null) {
            return 0;
        }

        return record.getStartTime();
    }

    public List<ReceivedRecordListVo> getReceivedRecords() {
        return mReceivedRecords;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setReceivedRecords(List<ReceivedRecordListVo> receivedRecords) {
        mReceivedRecords = receivedRecords;
    }
}
