/*
 * One row of the received-trail list, which is either a day header or a record. The constructor
 * used fixes the type, and only the matching field is filled. equals and hashCode use just that
 * field, so two rows built from the same record count as equal even if other record fields differ.
 */
package com.belrebex.qoffice.biz.trail.model;

public class ReceivedRecordListVo implements LoadMoreData {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_RECORD = 1;

    /**
     * TYPE_HEADER or TYPE_RECORD. This also serves as the adapter view type through getViewType.
     */
    private int type;

    private String dateDes;

    private TrailReceivedRecord mTrailRecord;

    public ReceivedRecordListVo(String dateDes) {
        this.dateDes = dateDes;
        type = TYPE_HEADER;
    }

    public ReceivedRecordListVo(TrailReceivedRecord trailRecord) {
        this.mTrailRecord = trailRecord;
        type = TYPE_RECORD;
    }

    public String getDateDes() {
        return dateDes;
    }

    public TrailReceivedRecord getTrailRecord() {
        return mTrailRecord;
    }

    public int getType() {
        return type;
    }

    public void setDateDes(String dateDes) {
        this.dateDes = dateDes;
    }

    public void setTrailRecord(TrailReceivedRecord trailRecord) {
        mTrailRecord = trailRecord;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getViewType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // Comparing exact classes means a subclass instance never equals this one.
        if (o == null || o.getClass() != ReceivedRecordListVo.class) return false;

        ReceivedRecordListVo obj = (ReceivedRecordListVo) o;
        // Header rows match on their date text and record rows match on record id. Rows of
        // different types are never equal.
        if (obj.getType() == type) {
            if (type == TYPE_HEADER && obj.getDateDes().equals(dateDes)) {
                return true;
            } else if (type == TYPE_RECORD && obj.getTrailRecord().getRecordId() == mTrailRecord.getRecordId()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Hashes on the same field that equals compares, so equal rows land in the same bucket.
        // For records, it mixes the id with itself shifted right by 32 bits.
        if (type == TYPE_HEADER) {
            return dateDes.hashCode();
        } else {
            return (int) (mTrailRecord.getRecordId() ^ (mTrailRecord.getRecordId() >>> 32));
        }
    }
}
