/*
 * Holds a query condition, a list of uids plus begin and end time strings, and packs it to and
 * from PackBuffer. packData writes a count of 3, then a list tag with an element tag, the element
 * count and each uid, then the two time strings, each with its tag. size() follows the same
 * layout, including a special short form for a null list. unpackData reads the list, whose count
 * it limits, then the two strings, and skips any extra fields.
 */
package com.belrebex.protocol.signopenapistruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class RecordCond implements Packable {
    /**
     * Has no initial value: it stays null until setUidList is called, or until unpackData reads a
     * non-empty list.
     */
    protected ArrayList<String> uidList_;
    protected String beginTime_;
    protected String endTime_;
    
    public RecordCond () {
    }
    
    public static ArrayList<String> names() {
        ArrayList<String> ret = new ArrayList<String>(3);
        ret.add("uidList");
        ret.add("beginTime");
        ret.add("endTime");
        return ret;
    }
    
    public String getBeginTime() {
        return beginTime_;
    }
    
    public String getEndTime() {
        return endTime_;
    }
    
    public ArrayList<String> getUidList() {
        return uidList_;
    }
    
    @Override
    public void packData (PackBuffer sos) {
        byte varCount = 3;
        sos.putByte(varCount);
        // Tag 4 marks the list and the following tag 3 gives its element type; the element count
        // and the strings come next.
        sos.putByte((byte) 4);
        sos.putByte((byte) 3);
        // A null list is written as a single zero byte where the count would go.
        if (uidList_ == null) {
            sos.putByte((byte)0);
        } else {
            sos.putInt(uidList_.size());
            for (int i = 0; i < uidList_.size(); i++) {
                sos.putString(uidList_.get(i));
            }
        }
        sos.putByte((byte) 3);
        sos.putString(beginTime_);
        sos.putByte((byte) 3);
        sos.putString(endTime_);
    }
    
    public void setBeginTime (String beginTime) {
        beginTime_ = beginTime;
    }
    
    public void setEndTime (String endTime) {
        endTime_ = endTime;
    }
    
    public void setUidList (ArrayList<String> uidList) {
        uidList_ = uidList;
    }
    
    @Override
    public int size () {
        int __v_size = 1;
        // Adds 3 for a null list: the list tag, the element tag and the zero byte. Otherwise it
        // adds the two tags, the count's int size and each string's size; two uids add 2 +
        // intSize(2) plus both string sizes.
        if (uidList_ == null) {
            __v_size += 3;
        } else {
            __v_size += 2 + PackBuffer.intSize(uidList_.size());
            for (int i = 0; i < uidList_.size(); i++) {
                __v_size = __v_size + PackBuffer.stringSize(uidList_.get(i));
            }
        }
        __v_size++;
        __v_size = __v_size + PackBuffer.stringSize(beginTime_);
        __v_size++;
        __v_size = __v_size + PackBuffer.stringSize(endTime_);
        return __v_size;
    }
    
    @Override
    public void unpackData (PackBuffer sis) throws PackException {
        int __v_len = sis.getByte();
        if (__v_len < 3) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(sis.getFieldType().baseType, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int __l = sis.getInt();
        // Rejects a negative count, or one above 10485760, with code 3 before any list is
        // allocated.
        if (__l > 10485760 || __l < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // An empty list leaves uidList_ as it was, null on a new object; the loop below then runs
        // zero times and never touches it.
        if (__l > 0) {
            uidList_ = new ArrayList<String>(__l);
        }
        for (int i = 0; i < __l; i++) {
            String __v_elem0;
            __v_elem0 = sis.getString();
            uidList_.add(__v_elem0);
        }
        if (!PackBuffer.matchType(sis.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        beginTime_ = sis.getString();
        if (!PackBuffer.matchType(sis.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        endTime_ = sis.getString();
        // Skips any fields after the third, so the stream ends past this record.
        for (int i = 3; i < __v_len; i++) {
            sis.skipField();
        }
    }
    
}
