/*
 * Carries newVersion and a needClear flag as a two-field packed record: count byte 2, tag 2 with
 * the int, then tag 1 with the boolean. unpackData reads them in that order, fails with code 3 or
 * 5 on a short count or a wrong tag, and skips any fields after the second.
 */
package com.belrebex.protocol.remindstruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class Version implements Packable {

    protected int newVersion_;
    protected boolean needClear_;

    public static ArrayList<String> names() {
       ArrayList<String> fields = new ArrayList<String>(2);
       fields.add("newVersion");
       fields.add("needClear");
       return fields;
    }

    public boolean getNeedClear() {
        return needClear_;
    }

    public int getNewVersion() {
        return newVersion_;
    }

    @Override
    public void packData(PackBuffer _buffer_) {
       // field count
       _buffer_.putByte((byte)2);
       _buffer_.putByte((byte)2);
       _buffer_.putInt(newVersion_);
       _buffer_.putByte((byte)1);
       _buffer_.putBoolean(needClear_);
    }

    public void setNeedClear(boolean _v_) {
       needClear_ = _v_;
    }

    public void setNewVersion(int _v_) {
       newVersion_ = _v_;
    }

    @Override
    public int size() {
       int _size_ = 1;
       _size_ += 1 + PackBuffer.sizeInt(newVersion_);
       // The fixed 2 covers needClear's tag byte plus one byte for the boolean; size() counts the
       // boolean as a one-byte value rather than asking PackBuffer.
       _size_ += 2;
       return _size_;
    }

    @Override
    public void unpackData(PackBuffer _buffer_)
           throws PackException {
       int sz = _buffer_.getByte();
       // A count of 0 or 1 is rejected with code 3 before either field is read.
       if (sz < 2) {throw new PackException(3,"PACK_LENGTH_ERROR");}
       if (PackBuffer.matchType(_buffer_.getFieldType().baseType,(byte)2)) {
            newVersion_ = _buffer_.getInt();
       } else {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
       }
       // Only tag 1 is accepted for the boolean; any other tag throws code 5 after newVersion_ has
       // already been set.
       if (PackBuffer.matchType(_buffer_.getFieldType().baseType,(byte)1)) {
            needClear_ = _buffer_.getBoolean();
       } else {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
       }
       // skip unknown trailing fields
       for (int i = 2; i < sz; i++) {
            _buffer_.skipField();
       }
    }
}
