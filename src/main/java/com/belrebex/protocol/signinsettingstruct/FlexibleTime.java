/*
 * Serializes two int settings, overtime and allowed lateness, as a fixed two-field record: a count
 * byte of 2, then each int written after tag byte 2. size counts the same bytes packData writes,
 * and unpackData reads them back in the same order. Neither field is optional, so the record's
 * shape never changes.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * 弹性时间设置
 */
public class FlexibleTime implements Packable {
    //可加班时长
    protected int overTime_;
    //可迟到时间
    protected int canLateTime_;

    public static ArrayList<String> names() {
        ArrayList<String> fieldsList = new ArrayList<String>(2);
        fieldsList.add("overTime");
        fieldsList.add("canLateTime");
        return fieldsList;
    }

    public int getCanLateTime() {
        return this.canLateTime_;
    }

    public int getOverTime() {
        return this.overTime_;
    }

    @Override
    public void packData(PackBuffer packBuffer) {
        // The first byte is the field count, always 2 because neither field is optional.
        packBuffer.putByte(((byte) 2));
        packBuffer.putByte(((byte) 2));
        packBuffer.putInt(this.overTime_);
        packBuffer.putByte(((byte) 2));
        packBuffer.putInt(this.canLateTime_);
    }

    public void setCanLateTime(int canLateTime_) {
        this.canLateTime_ = canLateTime_;
    }

    public void setOverTime(int overTime_) {
        this.overTime_ = overTime_;
    }

    @Override
    public int size() {
        // field count byte plus one type byte per field
        int _size = 3;
        _size += PackBuffer.intSize(this.overTime_);
        _size += PackBuffer.intSize(this.canLateTime_);
        return _size;
    }

    @Override
    public void unpackData(PackBuffer packBuffer) throws PackException {
        byte _fieldCount = packBuffer.getByte();
        // Fewer than two fields cannot fill both ints, so the record is rejected.
        if ((_fieldCount < 2)) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, ((byte) 2))) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.overTime_ = packBuffer.getInt();
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, ((byte) 2))) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.canLateTime_ = packBuffer.getInt();
        // Extra fields beyond the two known ones are skipped, so longer records still decode.
        for (int i0 = 2; (i0 < _fieldCount); i0++) {
            packBuffer.skipField();
        }
    }
}
