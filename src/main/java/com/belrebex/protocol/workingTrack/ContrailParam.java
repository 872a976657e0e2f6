/*
 * Carries the paging and time-window parameters of a track query and converts them to and from
 * PackBuffer bytes. packData writes a count byte and then each field as a one-byte type tag plus
 * its value, in the fixed order orgId, uid, pageSize, lastTime, type, startTime, endTime,
 * pageIndex. unpackData reads the fields back in that order, and size() predicts how many bytes
 * packData will write. The last four fields are optional on the wire: zero values at the tail are
 * left out, so packData, size() and the count checks in unpackData must all follow the same
 * trimming rule.
 */
package com.belrebex.protocol.workingTrack;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ContrailParam implements Packable {
    /**
     * Only the four tail fields are set here. These are the fields packData may drop, and zeroing
     * them lets a fresh instance pack as just the four mandatory fields. uid_ stays null until it
     * is set.
     */
    public ContrailParam(){
        type_ = 0;
        startTime_ = 0;
        endTime_ = 0;
        pageIndex_ = 0;
    }

    /**
     * Declaration order is not wire order; the field sequence that matters is the one used by
     * packData, unpackData, size() and names().
     */
    protected int pageSize_;
    protected long lastTime_;
    protected int type_;
    protected long startTime_;
    protected long endTime_;
    protected String uid_;
    protected long orgId_;
    protected int pageIndex_;


    @Override
    public void packData(PackBuffer _bb) {
        // number of fields written; trailing fields left at their defaults are omitted
        byte _n = (byte)8;
        // Trimming works only from the end: a zero field is dropped only if every later optional
        // field is also zero. Example: pageIndex_=0, endTime_=9, startTime_=0, type_=0 gives _n=7,
        // so type and startTime are still written as zeros.
        if (pageIndex_ == 0) {
            _n--;
            if (endTime_ == 0) {
                _n--;
                if (startTime_ == 0) {
                    _n--;
                    if (type_ == 0) {
                        _n--;
                    }
                }
            }
        }
        _bb.putByte(_n);

        _bb.putByte((byte) 2);
        _bb.putLong(orgId_);

        _bb.putByte((byte) 3);
        _bb.putString(uid_);

        _bb.putByte((byte) 2);
        _bb.putInt(pageSize_);

        _bb.putByte((byte) 2);
        _bb.putLong(lastTime_);

        // Each early return matches one possible value of _n, so the fields written always agree
        // with the count byte already sent.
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

        if (_n == 7) {
            return;
        }
        _bb.putByte((byte) 2);
        _bb.putInt(pageIndex_);

    }

    @Override
    public void unpackData(PackBuffer _bb) throws PackException {
        byte _n = (byte)_bb.getByte();
        // A count below four means a mandatory field is absent, and the reader rejects it before
        // reading any field.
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
            pageSize_ = _bb.getInt();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        if (PackBuffer.matchType(_bb.getFieldType().baseType, (byte) 2)) {
            lastTime_ = _bb.getLong();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // When the sender trimmed the tail, the fields that were not sent keep the value this
        // object already held. On a freshly constructed instance that value is zero.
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
        if (_n == 7) {
            return;
        }

        if (PackBuffer.matchType(_bb.getFieldType().baseType, (byte) 2)) {
            pageIndex_ = _bb.getInt();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // skip fields unknown to this version
        for (int _i = 8; _i < _n; _i++) {
            // Example: a count of 10 makes two skipField calls. Extra fields from a writer that
            // sends more are consumed, and the buffer stays positioned for whatever follows.
            _bb.skipField();
        }

    }

    public long getEndTime() {
        return endTime_;
    }

    public long getLastTime() {
        return lastTime_;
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

    public void setLastTime(long lastTime) {
        this.lastTime_ = lastTime;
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

        // Repeats the trimming from packData; if the two ever differ, the returned size will not
        // match the bytes actually written.
        byte _n = (byte)8;
        if (pageIndex_ == 0) {
            _n--;
            if (endTime_ == 0) {
                _n--;
                if (startTime_ == 0) {
                    _n--;
                    if (type_ == 0) {
                        _n--;
                    }
                }
            }
        }
        int _bb = 0;
        // One byte for the field count, then, for each field, one tag byte plus the PackBuffer
        // size of its value.
        _bb += 1;
        _bb += 1;
        _bb += PackBuffer.sizeOfLong(orgId_);
        _bb += 1;
        _bb += PackBuffer.sizeOfString(uid_);
        _bb += 1;
        _bb += PackBuffer.sizeOfInt(pageSize_);
        _bb += 1;
        _bb += PackBuffer.sizeOfLong(lastTime_);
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
        if (_n == 7) {
            return _bb;
        }
        _bb += 1;
        _bb += PackBuffer.sizeOfInt(pageIndex_);
        return _bb;
    }

    /**
     * Field names in wire order; the two time fields are spelled start_time and end_time here.
     */
    static public ArrayList<String> names() {
        ArrayList<String> _list = new ArrayList<String>(8);
        _list.add("orgId");
        _list.add("uid");
        _list.add("pageSize");
        _list.add("lastTime");
        _list.add("type");
        _list.add("start_time");
        _list.add("end_time");
        _list.add("pageIndex");
        return _list;
    }

}
