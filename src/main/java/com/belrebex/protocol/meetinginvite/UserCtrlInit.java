/*
 * Holds a maximum count and a type as two ints and packs them through PackBuffer as a count byte
 * followed by tagged ints, dropping trailing zeros. packData and size trim the same way, so size
 * matches the bytes written. unpackData restores as many ints as the count says and skips any
 * extra fields.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class UserCtrlInit implements Packable {
    /**
     * Zero is the value packData and size treat as omittable for both fields.
     */
    protected int maxCount_ = 0;
    protected int type_ = 0;


    public static ArrayList<String> names() {
        ArrayList<String> __var_list = new ArrayList<String>(2);
        __var_list.add("maxCount");
        __var_list.add("type");
        return __var_list;
    }

    public int getMaxCount() {
        return maxCount_;
    }

    public int getType() {
        return type_;
    }

    @Override
    public void packData(PackBuffer __pack_buffer) {
        // Example: maxCount_ 3 with type_ 0 gives count 1 and writes only maxCount_; a nonzero
        // type_ forces count 2 even when maxCount_ is 0; both zero write just the count byte 0.
        byte __var_mask = (byte)2;
        if (type_ == 0) {
            byte __var_mask1 = (byte)(__var_mask - 1);
            if (maxCount_ == 0) {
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
        // Tag 2 marks an int; unpackData rejects any other tag for either field with PackException
        // code 5.
        __pack_buffer.putByte((byte)2);
        __pack_buffer.putInt(maxCount_);
        if (__var_mask == 1) {
            return;
        }
        __pack_buffer.putByte((byte)2);
        __pack_buffer.putInt(type_);
    }

    public void setMaxCount(int maxCount) {
        maxCount_ = maxCount;
    }

    public void setType(int type) {
        type_ = type;
    }

    @Override
    public int size() {
        // Trimming must match packData so the size equals what is written.
        byte __var_mask = (byte)2;
        // the field count byte is always written
        int __var_size = 1;
        if (type_ == 0) {
            byte __var_mask2 = (byte)(__var_mask - 1);
            if (maxCount_ == 0) {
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
        // Each int costs a tag byte plus PackBuffer.sizeOfInt of its value.
        __var_size = __var_size+1;
        __var_size = __var_size+PackBuffer.sizeOfInt(maxCount_);
        if (__var_mask == 1) {
            return __var_size;
        }
        __var_size = __var_size+1;
        __var_size = __var_size+PackBuffer.sizeOfInt(type_);
        return __var_size;
    }

    @Override
    public void unpackData(PackBuffer __pack_buffer) throws PackException {
        byte __var_mask = (byte)0;
        __var_mask = __pack_buffer.getByte();
        // Fields past the received count keep their current values.
        if (1 <= __var_mask) {
            if (PackBuffer.matchType(__pack_buffer.getFieldType().baseType, (byte)2)) {
                maxCount_ = __pack_buffer.getInt();
            }
            else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if (2 <= __var_mask) {
                if (PackBuffer.matchType(__pack_buffer.getFieldType().baseType, (byte)2)) {
                    type_ = __pack_buffer.getInt();
                }
                else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            }
        }
        // Extra fields from a sender with more than two are skipped so the buffer ends after this
        // object.
        for (int i = 2; i < (int)__var_mask; ++i) {
            __pack_buffer.skipField();
        }
    }
}
