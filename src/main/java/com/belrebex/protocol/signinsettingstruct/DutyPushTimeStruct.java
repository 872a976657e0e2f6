/*
 * Serializes a reminder-time setting to and from a PackBuffer: a list of IntTimeFrame entries,
 * on-duty and off-duty reminder ints, and optional uid strings, written as a field-count byte
 * followed by tagged fields. packData and unpackData walk the fields in the same fixed order, and
 * size must add up exactly the bytes packData writes, so a change to one of the three needs the
 * same change in the other two. A null uids_ drops the last field: the count byte becomes 3, and
 * both writer and reader stop after offRemindTime_.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * 设置上下班提醒时间
 */
public class DutyPushTimeStruct implements Packable {
    //关联的班次时间
    protected ArrayList<IntTimeFrame> timeList_;
    // 默认上班提醒时间
    protected int onRemindTime_;
    // 默认下班提醒时间
    protected int offRemindTime_;
    // 可选字段，为空时不打包
    protected ArrayList<String> uids_;

    /**
     * Lists the wire field names in packing order; the list holds all four names even when uids is
     * omitted.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fieldsList = new ArrayList<String>(4);
        fieldsList.add("timeList");
        fieldsList.add("onRemindTime");
        fieldsList.add("offRemindTime");
        fieldsList.add("uids");
        return fieldsList;
    }

    public int getOffRemindTime() {
        return this.offRemindTime_;
    }

    public int getOnRemindTime() {
        return this.onRemindTime_;
    }

    public ArrayList<IntTimeFrame> getTimeList() {
        return this.timeList_;
    }

    public ArrayList<String> getUids() {
        return this.uids_;
    }

    @Override
    public void packData(PackBuffer packBuffer) {
        // Starts at 4 and drops to 3 when uids_ is null; this count is also what ends packing
        // early below.
        byte _fieldCount = (byte) 4;
        if ((this.uids_ == null)) {
            _fieldCount--;
        }
        packBuffer.putByte(_fieldCount);
        // Tag 4 followed by element tag 6 comes before a list of nested structs; a null list is
        // written as a single zero byte instead of a length.
        packBuffer.putByte(((byte) 4));
        packBuffer.putByte(((byte) 6));
        if ((this.timeList_ == null)) {
            packBuffer.putByte(((byte) 0));
        }else {
            packBuffer.putInt(this.timeList_.size());
            for (int i0 = 0; (i0 < this.timeList_.size()); i0++) {
                this.timeList_.get(i0).packData(packBuffer);
            }
        }
        // Each int field is written after tag byte 2, which unpackData checks before reading it.
        packBuffer.putByte(((byte) 2));
        packBuffer.putInt(this.onRemindTime_);
        packBuffer.putByte(((byte) 2));
        packBuffer.putInt(this.offRemindTime_);
        if ((_fieldCount == 3)) {
            return ;
        }
        // Tag 4 with element tag 3 comes before the uid list, whose elements are written with
        // putString.
        packBuffer.putByte(((byte) 4));
        packBuffer.putByte(((byte) 3));
        if ((this.uids_ == null)) {
            packBuffer.putByte(((byte) 0));
        }else {
            packBuffer.putInt(this.uids_.size());
            for (int i0 = 0; (i0 < this.uids_.size()); i0++) {
                packBuffer.putString(this.uids_.get(i0));
            }
        }
    }

    public void setOffRemindTime(int offRemindTime_) {
        this.offRemindTime_ = offRemindTime_;
    }

    public void setOnRemindTime(int onRemindTime_) {
        this.onRemindTime_ = onRemindTime_;
    }

    public void setTimeList(ArrayList<IntTimeFrame> timeList_) {
        this.timeList_ = timeList_;
    }

    public void setUids(ArrayList<String> uids_) {
        this.uids_ = uids_;
    }

    @Override
    public int size() {
        // Recomputes the same field count as packData, so both agree on whether the uid field's
        // bytes are counted.
        byte _fieldCount = (byte) 4;
        if ((this.uids_ == null)) {
            _fieldCount--;
        }
        int _size = 0;
        if ((this.timeList_ == null)) {
            // Six bytes: the count byte, the list's two tag bytes, the zero length byte, and the
            // two int tag bytes.
            _size += 6;
        }else {
            int _isize0 = 0;
            for (int i0 = 0; (i0 < this.timeList_.size()); i0++) {
                _isize0 += this.timeList_.get(i0).size();
            }
            // Five covers the same header bytes as the null case minus the zero byte; the encoded
            // length and each frame's own size take its place.
            _size += (5 + PackBuffer.intSize(this.timeList_.size()) + _isize0);
        }
        _size += PackBuffer.intSize(this.onRemindTime_);
        _size += PackBuffer.intSize(this.offRemindTime_);
        if ((_fieldCount == 3)) {
            return _size;
        }
        // Two tag bytes for the uid list; a null list then adds one zero byte, otherwise the
        // encoded length plus each string's size.
        _size += 2;
        if ((this.uids_ == null)) {
            _size++;
        }else {
            int _isize1 = 0;
            for (int i1 = 0; (i1 < this.uids_.size()); i1++) {
                _isize1 += PackBuffer.stringSize(this.uids_.get(i1));
            }
            _size += PackBuffer.intSize(this.uids_.size());
            _size += _isize1;
        }
        return _size;
    }

    @Override
    public void unpackData(PackBuffer packBuffer) throws PackException {
        // Fewer than three fields means a required field is missing, so the data is rejected.
        byte _fieldCount = packBuffer.getByte();
        if ((_fieldCount < 3)) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, ((byte) 4))) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int _len0 = packBuffer.getInt();
        // Lengths outside 0 to 10485760 are rejected before anything is allocated, so a corrupt
        // length cannot size a huge list.
        if ((_len0 > 10485760) || (_len0 < 0)) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // A zero length leaves timeList_ untouched, so on a fresh object it stays null, which is
        // the same value packData writes as a zero byte.
        if ((_len0 > 0)) {
            this.timeList_ = new ArrayList<IntTimeFrame>(_len0);
        }
        for (int i0 = 0; (i0 < _len0); i0++) {
            IntTimeFrame _object0 = new IntTimeFrame();
            _object0.unpackData(packBuffer);
            this.timeList_.add(_object0);
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, ((byte) 2))) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.onRemindTime_ = packBuffer.getInt();
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, ((byte) 2))) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.offRemindTime_ = packBuffer.getInt();
        // A count of exactly three means the sender omitted uids, so uids_ keeps its previous
        // value.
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
        if ((_len0 > 0)) {
            this.uids_ = new ArrayList<String>(_len0);
        }
        for (int i1 = 0; (i1 < _len0); i1++) {
            String _object1 = packBuffer.getString();
            this.uids_.add(_object1);
        }
        // Fields past the fourth are skipped one by one, so data carrying extra trailing fields
        // still reads.
        for (int i0 = 4; (i0 < _fieldCount); i0++) {
            packBuffer.skipField();
        }
    }
}
