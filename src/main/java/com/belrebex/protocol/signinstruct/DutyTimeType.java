/*
 * Pairs an int type with a duty time string and converts them to and from a PackBuffer stream: a
 * count byte of 2, tag 2 with the int, then tag 3 with the string. Both fields are always written,
 * and unpackData requires at least two fields and skips any beyond the second.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DutyTimeType implements Packable {
    /**
     * 班次类型
     */
    protected int type_;
    /**
     * 班次时间
     */
    protected String dutyTime_;

    public static ArrayList<String> names() {
        ArrayList<String> lst = new ArrayList<String>(2);
        lst.add("type");
        lst.add("dutyTime");
        return lst;
    }

    public String getDutyTime() {
        return dutyTime_;
    }

    public int getType() {
        return type_;
    }

    @Override
    public void packData(PackBuffer packbuffer_) {
        byte valid_ = 2;

        packbuffer_.putByte(valid_);
        packbuffer_.putByte((byte) 2);
        packbuffer_.putInt(type_);
        packbuffer_.putByte((byte) 3);
        packbuffer_.putString(dutyTime_);
    }

    public void setDutyTime(String dutyTime_) {
        this.dutyTime_ = dutyTime_;
    }

    public void setType(int type_) {
        this.type_ = type_;
    }

    @Override
    public int size() {
        // Three bytes for the count and the two tag bytes. The value sizes come from PackBuffer.
        int totalsize_ = 3;
        totalsize_ += PackBuffer.sizeInt(type_);
        totalsize_ += PackBuffer.sizeString(dutyTime_);
        return totalsize_;
    }

    @Override
    public void unpackData(PackBuffer packbuffer_) throws PackException {
        byte invalid_;
        byte valid_;
        valid_ = packbuffer_.getByte();
        if (valid_ < 2) throw (new PackException(3, "PACK_LENGTH_ERROR"));
        if (!PackBuffer.matchType(packbuffer_.getFieldType().baseType, (byte) 2))
            throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
        type_ = packbuffer_.getInt();
        if (!PackBuffer.matchType(packbuffer_.getFieldType().baseType, (byte) 3))
            throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
        dutyTime_ = packbuffer_.getString();
        // Zero for a count of 2. A larger count means later fields this type does not read, and
        // skipField steps over each of them.
        invalid_ = (byte) (valid_ - 2);
        while (invalid_-- > 0) packbuffer_.skipField();
    }
}
