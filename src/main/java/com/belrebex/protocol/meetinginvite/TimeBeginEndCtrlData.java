/*
 * Carries a begin time and an end time as two longs and packs them through PackBuffer as a count
 * byte followed by tagged values, omitting trailing zero values. packData and size trim in the
 * same way, so size equals the bytes packData writes. unpackData reads back as many values as the
 * count says and skips any extra fields.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class TimeBeginEndCtrlData implements Packable {
    protected long beginTime_ = 0L;
    protected long endTime_ = 0L;


    public static ArrayList<String> names() {
        ArrayList<String> __var_list = new ArrayList<String>(2);
        __var_list.add("beginTime");
        __var_list.add("endTime");
        return __var_list;
    }

    public long getBeginTime() {
        return beginTime_;
    }

    public long getEndTime() {
        return endTime_;
    }

    @Override
    public void packData(PackBuffer __pack_buffer) {
        // Example: beginTime_ 5 with endTime_ 0 gives count 1, so only beginTime_ is written; both
        // zero give count 0; any nonzero endTime_ gives 2 even when beginTime_ is zero.
        byte __var_mask = (byte)2;
        if (endTime_ == 0L) {
            byte __var_mask1 = (byte)(__var_mask - 1);
            if (beginTime_ == 0L) {
                byte __var_mask2 = (byte)(__var_mask1 - 1);
                __var_mask = (byte)__var_mask2;
            }
            else {
                __var_mask = (byte)__var_mask1;
            }
        }
        __pack_buffer.putByte(__var_mask);
        if (__var_mask == 0) {
            return;
        }
        // Tag 2 precedes each long, and unpackData requires that tag for both fields.
        __pack_buffer.putByte((byte)2);
        __pack_buffer.putLong(beginTime_);
        if (__var_mask == 1) {
            return;
        }
        __pack_buffer.putByte((byte)2);
        __pack_buffer.putLong(endTime_);
    }

    public void setBeginTime(long beginTime) {
        beginTime_ = beginTime;
    }

    public void setEndTime(long endTime) {
        endTime_ = endTime;
    }

    @Override
    public int size() {
        // Must trim exactly as packData does so the result equals the bytes written.
        byte __var_mask = (byte)2;
        // the field count byte is always written
        int __var_size = 1;
        if (endTime_ == 0L) {
            byte __var_mask2 = (byte)(__var_mask - 1);
            if (beginTime_ == 0L) {
                byte __var_mask3 = (byte)(__var_mask2 - 1);
                __var_mask = (byte)__var_mask3;
            }
            else {
                __var_mask = (byte)__var_mask2;
            }
        }
        if (__var_mask == 0) {
            return __var_size;
        }
        // Each long costs a tag byte plus PackBuffer.sizeOfLong of its value.
        __var_size = __var_size+1;
        __var_size = __var_size+PackBuffer.sizeOfLong(beginTime_);
        if (__var_mask == 1) {
            return __var_size;
        }
        __var_size = __var_size+1;
        __var_size = __var_size+PackBuffer.sizeOfLong(endTime_);
        return __var_size;
    }

    @Override
    public void unpackData(PackBuffer __pack_buffer) throws PackException {
        byte __var_mask = (byte)0;
        __var_mask = __pack_buffer.getByte();
        // With count 1 only beginTime_ is read, and endTime_ keeps its current value.
        if (1 <= __var_mask) {
            if (PackBuffer.matchType(__pack_buffer.getFieldType().baseType, (byte)2)) {
                beginTime_ = __pack_buffer.getLong();
            }
            else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if (2 <= __var_mask) {
                if (PackBuffer.matchType(__pack_buffer.getFieldType().baseType, (byte)2)) {
                    endTime_ = __pack_buffer.getLong();
                }
                else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            }
        }
        // Fields beyond the two known ones are skipped so the buffer ends after this object.
        for (int i = 2; i < (int)__var_mask; ++i) {
            __pack_buffer.skipField();
        }
    }
}
