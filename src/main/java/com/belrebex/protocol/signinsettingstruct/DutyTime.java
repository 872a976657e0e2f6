/*
 * Serializes one duty period to and from a PackBuffer: a list of TimeFrame entries, a name string,
 * an int id and an optional list of SignTimeLimit entries, written as a field-count byte followed
 * by tagged fields. packData, size and unpackData must visit the fields in the same order, and
 * size must match packData byte for byte. Nested entries pack, size and unpack themselves through
 * their own Packable methods, so each list loop only adds a length and delegates. A null
 * limitTimeList_ lowers the field count to 3, and both writer and reader then stop after dutyId_.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * 上班时间段信息
 */
public class DutyTime implements Packable {
    //时段名称
    protected String dutyName_;
    //班次时间id
    protected int dutyId_;
    //签到时间限制列表，可选
    protected ArrayList<SignTimeLimit> limitTimeList_;
    //关联的班次时间
    protected ArrayList<TimeFrame> timeList_;

    /**
     * Names follow packing order, which puts timeList first even though that field is declared
     * last.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fieldsList = new ArrayList<String>(4);
        fieldsList.add("timeList");
        fieldsList.add("dutyName");
        fieldsList.add("dutyId");
        fieldsList.add("limitTimeList");
        return fieldsList;
    }

    public int getDutyId() {
        return this.dutyId_;
    }

    public String getDutyName() {
        return this.dutyName_;
    }

    public ArrayList<SignTimeLimit> getLimitTimeList() {
        return this.limitTimeList_;
    }

    public ArrayList<TimeFrame> getTimeList() {
        return this.timeList_;
    }

    @Override
    public void packData(PackBuffer packBuffer) {
        // Four fields, or three when the optional limit list is null; the comparison with 3 below
        // relies on this value.
        byte _fieldCount = (byte) 4;
        if ((this.limitTimeList_ == null)) {
            _fieldCount--;
        }
        packBuffer.putByte(_fieldCount);
        packBuffer.putByte(((byte) 4));
        packBuffer.putByte(((byte) 6));
        // A null frame list is written as one zero byte in place of the length that normally
        // precedes the entries.
        if ((this.timeList_ == null)) {
            packBuffer.putByte(((byte) 0));
        }else {
            packBuffer.putInt(this.timeList_.size());
            for (int i0 = 0; (i0 < this.timeList_.size()); i0++) {
                this.timeList_.get(i0).packData(packBuffer);
            }
        }
        // Tag 3 comes before the name string and tag 2 before the id; unpackData checks these same
        // tags.
        packBuffer.putByte(((byte) 3));
        packBuffer.putString(this.dutyName_);
        packBuffer.putByte(((byte) 2));
        packBuffer.putInt(this.dutyId_);
        if ((_fieldCount == 3)) {
            return ;
        }
        packBuffer.putByte(((byte) 4));
        // Like timeList, the limit list is tagged 4 with element tag 6 and written as one zero
        // byte when null.
        packBuffer.putByte(((byte) 6));
        if ((this.limitTimeList_ == null)) {
            packBuffer.putByte(((byte) 0));
        }else {
            packBuffer.putInt(this.limitTimeList_.size());
            for (int i0 = 0; (i0 < this.limitTimeList_.size()); i0++) {
                this.limitTimeList_.get(i0).packData(packBuffer);
            }
        }
    }

    public void setDutyId(int dutyId_) {
        this.dutyId_ = dutyId_;
    }

    public void setDutyName(String dutyName_) {
        this.dutyName_ = dutyName_;
    }

    public void setLimitTimeList(ArrayList<SignTimeLimit> limitTimeList_) {
        this.limitTimeList_ = limitTimeList_;
    }

    public void setTimeList(ArrayList<TimeFrame> timeList_) {
        this.timeList_ = timeList_;
    }

    @Override
    public int size() {
        byte _fieldCount = (byte) 4;
        if ((this.limitTimeList_ == null)) {
            _fieldCount--;
        }
        int _size = 0;
        if ((this.timeList_ == null)) {
            // Six bytes: the count byte, two list tags, the zero length byte, and the string and
            // int tag bytes.
            _size += 6;
        }else {
            int _isize0 = 0;
            for (int i0 = 0; (i0 < this.timeList_.size()); i0++) {
                _isize0 += this.timeList_.get(i0).size();
            }
            // Five is the six header bytes above without the zero byte, which is replaced by the
            // encoded length plus each frame's own size.
            _size += (5 + PackBuffer.intSize(this.timeList_.size()) + _isize0);
        }
        _size += PackBuffer.stringSize(this.dutyName_);
        _size += PackBuffer.intSize(this.dutyId_);
        if ((_fieldCount == 3)) {
            return _size;
        }
        // Two tag bytes for the limit list, then one zero byte if it is null, or else its encoded
        // length plus every entry's size.
        _size += 2;
        if ((this.limitTimeList_ == null)) {
            _size++;
        }else {
            int _isize1 = 0;
            for (int i1 = 0; (i1 < this.limitTimeList_.size()); i1++) {
                _isize1 += this.limitTimeList_.get(i1).size();
            }
            _size += PackBuffer.intSize(this.limitTimeList_.size());
            _size += _isize1;
        }
        return _size;
    }

    @Override
    public void unpackData(PackBuffer packBuffer) throws PackException {
        byte _fieldCount = packBuffer.getByte();
        // At least three fields are required; a record with fewer fails with a length error before
        // any field is read.
        if ((_fieldCount < 3)) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, ((byte) 4))) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int _len0 = packBuffer.getInt();
        // Caps the frame count at 10485760 and rejects negatives before any allocation.
        if ((_len0 > 10485760) || (_len0 < 0)) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // With a zero length timeList_ is not assigned, so a fresh object keeps null.
        if ((_len0 > 0)) {
            this.timeList_ = new ArrayList<TimeFrame>(_len0);
        }
        for (int i0 = 0; (i0 < _len0); i0++) {
            TimeFrame _object0 = new TimeFrame();
            _object0.unpackData(packBuffer);
            this.timeList_.add(_object0);
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, ((byte) 3))) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.dutyName_ = packBuffer.getString();
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, ((byte) 2))) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.dutyId_ = packBuffer.getInt();
        // A count of exactly three means the limit list was omitted, leaving limitTimeList_
        // unchanged.
        if ((_fieldCount < 4)) {
            return ;
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, ((byte) 4))) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        _len0 = packBuffer.getInt();
        if ((_len0 > 10485760) || (_len0 < 0)) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // A zero-length limit list likewise leaves limitTimeList_ as it was.
        if ((_len0 > 0)) {
            this.limitTimeList_ = new ArrayList<SignTimeLimit>(_len0);
        }
        for (int i0 = 0; (i0 < _len0); i0++) {
            SignTimeLimit _object0 = new SignTimeLimit();
            _object0.unpackData(packBuffer);
            this.limitTimeList_.add(_object0);
        }
        // Skips any fields past the fourth, so records with extra trailing fields still decode.
        for (int i0 = 4; (i0 < _fieldCount); i0++) {
            packBuffer.skipField();
        }
    }
}
