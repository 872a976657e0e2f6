/*
 * Holds the paging and time-window parameters of a track list request and converts them to and
 * from PackBuffer bytes. The wire order is orgId, uid, pageIndex, pageSize, type, startTime,
 * endTime, preceded by a count byte, and each field carries a one-byte tag. Only type, startTime
 * and endTime may be omitted, and only as a zero-valued tail. packData, size() and unpackData
 * therefore share one trimming rule.
 */
package com.belrebex.protocol.workingTrack;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class TrackParam implements Packable {
    /**
     * Zeroing the three optional fields lets an untouched instance pack as exactly four fields;
     * uid_ stays null until it is set.
     */
    public TrackParam(){
        type_ = 0;
        startTime_ = 0;
        endTime_ = 0;
    }
    protected long orgId_;
    protected String uid_;
    protected int pageIndex_;
    protected int pageSize_;
    protected int type_;
    protected long startTime_;
    protected long endTime_;

    @Override
    public void packData(PackBuffer _bb) {
        // number of fields written; trailing fields left at their defaults are omitted
        byte _n = (byte)7;
        // Unlike ContrailParam, pageIndex_ is mandatory here and is never trimmed. Example:
        // endTime_=0, startTime_=0, type_=3 gives _n=5, so type is written and both times are left
        // out.
        if (endTime_ == 0) {
            _n--;
            if (startTime_ == 0) {
                _n--;
                if (type_ == 0) {
                    _n--;
                }
            }
        }
        _bb.putByte(_n);

        _bb.putByte((byte) 2);
        _bb.putLong(orgId_);

        _bb.putByte((byte) 3);
        _bb.putString(uid_);

        _bb.putByte((byte) 2);
        _bb.putInt(pageIndex_);

        _bb.putByte((byte) 2);
        _bb.putInt(pageSize_);

        if (_n == 4) {
            return;
        }
        _bb.putByte((byte) 2);
        _bb.putInt(type_);

        if (_n == 5) {
            return;
        }
        _bb.putByte((byte) 2);
        _bb.putLong(startTime_);

        if (_n == 6) {
            return;
        }
        _bb.putByte((byte) 2);
        _bb.putLong(endTime_);

    }

    @Override
    public void unpackData(PackBuffer _bb) throws PackException {
        byte _n = (byte)_bb.getByte();
        // A count below four means one of orgId, uid, pageIndex or pageSize is absent, and the
        // reader stops with a length error.
        if (_n < 4) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (PackBuffer.matchType(_bb.getFieldType().baseType, (byte) 2)) {
            orgId_ = _bb.getLong();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        if (PackBuffer.matchType(_bb.getFieldType().baseType, (byte) 3)) {
            uid_ = _bb.getString();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        if (PackBuffer.matchType(_bb.getFieldType().baseType, (byte) 2)) {
            pageIndex_ = _bb.getInt();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        if (PackBuffer.matchType(_bb.getFieldType().baseType, (byte) 2)) {
            pageSize_ = _bb.getInt();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // These returns leave any optional fields that were not sent at their current values,
        // which are the constructor's zeros on a new object.
        if (_n == 4) {
            return;
        }

        if (PackBuffer.matchType(_bb.getFieldType().baseType, (byte) 2)) {
            type_ = _bb.getInt();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        if (_n == 5) {
            return;
        }

        if (PackBuffer.matchType(_bb.getFieldType().baseType, (byte) 2)) {
            startTime_ = _bb.getLong();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        if (_n == 6) {
            return;
        }

        if (PackBuffer.matchType(_bb.getFieldType().baseType, (byte) 2)) {
            endTime_ = _bb.getLong();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // skip fields unknown to this version
        for (int _i = 7; _i < _n; _i++) {
            // Example: with a count of 9, two trailing fields from a sender that writes more are
            // skipped and discarded.
            _bb.skipField();
        }

    }

    public long getEndTime() {
        return endTime_;
    }

    public long getOrgId() {
        return orgId_;
    }

    public int getPageIndex() {
        return pageIndex_;
    }

    public int getPageSize() {
        return pageSize_;
    }

    public long getStartTime() {
        return startTime_;
    }

    public int getType() {
        return type_;
    }

    public String getUid() {
        return uid_;
    }

    public void setEndTime(long endTime) {
        this.endTime_ = endTime;
    }

    public void setOrgId(long orgId) {
        this.orgId_ = orgId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex_ = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize_ = pageSize;
    }

    public void setStartTime(long startTime) {
        this.startTime_ = startTime;
    }

    public void setType(int type) {
        this.type_ = type;
    }

    public void setUid(String uid) {
        this.uid_ = uid;
    }

    @Override
    public int size() {

        // Must trim exactly as packData does, or the returned length will disagree with the bytes
        // written.
        byte _n = (byte)7;
        if (endTime_ == 0) {
            _n--;
            if (startTime_ == 0) {
                _n--;
                if (type_ == 0) {
                    _n--;
                }
            }
        }
        int _bb = 0;
        // One count byte, then one tag byte plus the value size for each field.
        _bb += 1;
        _bb += 1;
        _bb += PackBuffer.sizeOfLong(orgId_);
        _bb += 1;
        _bb += PackBuffer.sizeOfString(uid_);
        _bb += 1;
        _bb += PackBuffer.sizeOfInt(pageIndex_);
        _bb += 1;
        _bb += PackBuffer.sizeOfInt(pageSize_);
        if (_n == 4) {
            return _bb;
        }
        _bb += 1;
        _bb += PackBuffer.sizeOfInt(type_);
        if (_n == 5) {
            return _bb;
        }
        _bb += 1;
        _bb += PackBuffer.sizeOfLong(startTime_);
        if (_n == 6) {
            return _bb;
        }
        _bb += 1;
        _bb += PackBuffer.sizeOfLong(endTime_);
        return _bb;
    }

    /**
     * Same order as the wire fields; the time fields use the names start_time and end_time.
     */
    static public ArrayList<String> names() {
        ArrayList<String> _list = new ArrayList<String>(7);
        _list.add("orgId");
        _list.add("uid");
        _list.add("pageIndex");
        _list.add("pageSize");
        _list.add("type");
        _list.add("start_time");
        _list.add("end_time");
        return _list;
    }

}
