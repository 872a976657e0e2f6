/*
 * One row of the own-trail list, either a day header holding date text or a record holding a
 * TrailRecord. The type is set by the constructor. Unlike the received-row class, it keeps
 * Object's identity equals.
 */
package com.belrebex.qoffice.biz.trail.model;

public class RecordListVo implements LoadMoreData {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_RECORD = 1;

    /**
     * TYPE_HEADER or TYPE_RECORD. getViewType hands it to the list adapter.
     */
    private int type;

    private String dateDes;

    private TrailRecord mTrailRecord;

    public RecordListVo(String dateDes) {
        this.dateDes = dateDes;
        type = TYPE_HEADER;
    }

    public RecordListVo(TrailRecord trailRecord) {
        mTrailRecord = trailRecord;
        type = TYPE_RECORD;
    }

    public String getDateDes() {
        return dateDes;
    }

    public TrailRecord getTrailRecord() {
        return mTrailRecord;
    }

    public int getType() {
        return type;
    }

    public void setDateDes(String dateDes) {
        this.dateDes = dateDes;
    }

    public void setTrailRecord(TrailRecord trailRecord) {
        mTrailRecord = trailRecord;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getViewType() {
        return type;
    }
}
