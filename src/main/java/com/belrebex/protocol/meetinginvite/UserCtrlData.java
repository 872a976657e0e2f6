/*
 * Wraps a list of MemberUser entries and packs it through PackBuffer as a count byte followed,
 * when the list is set, by one tagged field holding the list length and each element's own packed
 * form. The count is 1 whenever values_ is non-null, even for an empty list, and 0 when it is
 * null. unpackData reads the length, rebuilds each MemberUser with its own unpackData, and skips
 * fields beyond the first.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;
import com.belrebex.protocol.remindstruct.MemberUser;

import java.util.ArrayList;

public class UserCtrlData implements Packable {
    /**
     * Null means the field is left out of the packed form; an empty list still packs as a
     * zero-length list.
     */
    protected ArrayList<MemberUser> values_;


    public static ArrayList<String> names() {
        ArrayList<String> __var_list = new ArrayList<String>(1);
        __var_list.add("values");
        return __var_list;
    }

    /**
     * Returns the stored list itself, so changes made through it affect what is packed next.
     */
    public ArrayList<MemberUser> getValues() {
        return values_;
    }

    @Override
    public void packData(PackBuffer __pack_buffer) {
        byte __var_mask = (byte)0;
        if (values_ != null) {
            __var_mask = (byte)1;
        }
        else {
            __var_mask = (byte)0;
        }
        __pack_buffer.putByte(__var_mask);
        if (__var_mask == 0) {
            return;
        }
        // Two header bytes precede the list; 4 is the tag unpackData matches, and size counts both
        // bytes as 2.
        __pack_buffer.putByte((byte)4);
        __pack_buffer.putByte((byte)6);
        if (values_ == null) {
            __pack_buffer.putByte((byte)0);
        }
        else {
            // The length goes out as an int, then each element packs itself in list order.
            __pack_buffer.putInt(values_.size());
            for (int i = 0; i < values_.size(); ++i) {
                values_.get(i).packData(__pack_buffer);
            }
        }
    }

    public void setValues(ArrayList<MemberUser> values) {
        values_ = values;
    }

    @Override
    public int size() {
        byte __var_mask = (byte)0;
        // the field count byte is always written
        int __var_size = 1;
        if (values_ != null) {
            __var_mask = (byte)1;
        }
        else {
            __var_mask = (byte)0;
        }
        if (__var_mask == 0) {
            return __var_size;
        }
        // Two header bytes, then the int length and the sum of each element's own size().
        __var_size = __var_size+2;
        if (values_ == null) {
            __var_size = __var_size+1;
        }
        else {
            __var_size = __var_size+PackBuffer.sizeOfInt(values_.size());
            for (int i = 0; i < values_.size(); ++i) {
                __var_size += values_.get(i).size();
            }
        }
        return __var_size;
    }

    @Override
    public void unpackData(PackBuffer __pack_buffer) throws PackException {
        byte __var_mask = (byte)0;
        __var_mask = __pack_buffer.getByte();
        if (1 <= __var_mask) {
            if (PackBuffer.matchType(__pack_buffer.getFieldType().baseType, (byte)4)) {
                int __var_length;
                __var_length = __pack_buffer.getInt();
                // Lengths above 10 * 1024 * 1024 = 10485760 or below zero are rejected before any
                // list is allocated.
                if (__var_length > (1024 * 1024 * 10) || __var_length < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // A zero length allocates nothing and reads no elements, so values_ keeps whatever
                // it held before.
                if (__var_length > 0) {
                    values_ = new ArrayList<MemberUser>(__var_length);
                }
                for (int i = 0; i < __var_length; ++i) {
                    MemberUser __var_object;
                    __var_object = new MemberUser();
                    __var_object.unpackData(__pack_buffer);
                    values_.add(__var_object);
                }
            }
            else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
        }
        // Fields beyond the single known one are skipped.
        for (int i = 1; i < (int)__var_mask; ++i) {
            __pack_buffer.skipField();
        }
    }
}
