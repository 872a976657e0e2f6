/*
 * One page of the user's own trail records as a flat list, plus a flag set from the server's isend
 * value saying whether more pages remain.
 */
package com.belrebex.qoffice.biz.trail.model;

import java.util.List;

public class TrailOriginalRdVo {

    private boolean isEnd;

    private List<TrailRecord> mTrailRecords;

    public TrailOriginalRdVo() {
    }

    public TrailOriginalRdVo(List<TrailRecord> trailRecords, boolean end) {
        mTrailRecords = trailRecords;
        isEnd = end;
    }

    public List<TrailRecord> getTrailRecords() {
        return mTrailRecords;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setTrailRecords(List<TrailRecord> trailRecords) {
        mTrailRecords = trailRecords;
    }

}
