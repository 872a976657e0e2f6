/*
 * Packs the gmtCreate string and the long bid as a two-field record: a count byte, then tag 3 with
 * the string and tag 2 with the long. unpackData expects that order, rejects counts below 2 and
 * skips any extra trailing fields.
 */
package com.belrebex.protocol.remindstruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class UserCreateInfo implements Packable {

    protected String gmtCreate_;
    protected long bid_;

    public static ArrayList<String> names() {
       ArrayList<String> fields = new ArrayList<String>(2);
       fields.add("gmtCreate");
       fields.add("bid");
       return fields;
    }

    public long getBid() {
        return bid_;
    }

    public String getGmtCreate() {
        return gmtCreate_;
    }

    @Override
    public void packData(PackBuffer _buffer_) {
       // field count
       _buffer_.putByte((byte)2);
       _buffer_.putByte((byte)3);
       _buffer_.putString(gmtCreate_);
       _buffer_.putByte((byte)2);
       _buffer_.putLong(bid_);
    }

    public void setBid(long _v_) {
       bid_ = _v_;
    }

    public void setGmtCreate(String _v_) {
       gmtCreate_ = _v_;
    }

    @Override
    public int size() {
       // The total is 1 for the count byte, then 1 tag byte plus the value's size for each of the
       // two fields.
       int _size_ = 1;
       _size_ += 1 + PackBuffer.sizeString(gmtCreate_);
       _size_ += 1 + PackBuffer.sizeLong(bid_);
       return _size_;
    }

    @Override
    public void unpackData(PackBuffer _buffer_)
           throws PackException {
       int sz = _buffer_.getByte();
       if (sz < 2) {throw new PackException(3,"PACK_LENGTH_ERROR");}
       if (PackBuffer.matchType(_buffer_.getFieldType().baseType,(byte)3)) {
            gmtCreate_ = _buffer_.getString();
       } else {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
       }
       // A non-matching tag here throws code 5 after gmtCreate_ has already been replaced.
       if (PackBuffer.matchType(_buffer_.getFieldType().baseType,(byte)2)) {
            bid_ = (long)_buffer_.getLong();
       } else {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
       }
       // skip unknown trailing fields
       for (int i = 2; i < sz; i++) {
            // A count of 4 skips two fields; a count of 2 skips none.
            _buffer_.skipField();
       }
    }
}
