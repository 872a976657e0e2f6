/*
 * Packs a uid, a name and an order value, where order is optional on the wire. order defaults to
 * 9999, and both packData and size() leave it out while it still holds 9999, which gives a count
 * of 2 instead of 3. unpackData reads order only when the count is at least 3, and skips any
 * fields beyond the third.
 */
package com.belrebex.protocol.remindstruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class TeamScheduleUser implements Packable {

    protected String uid_;
    protected String name_;
    /**
     * 9999 is the value that keeps order off the wire, so setting order to 9999 explicitly packs
     * the same bytes as never setting it.
     */
    protected int order_ = 9999;

    public static ArrayList<String> names() {
       ArrayList<String> fields = new ArrayList<String>(3);
       fields.add("uid");
       fields.add("name");
       fields.add("order");
       return fields;
    }

    public String getName() {
        return name_;
    }

    public int getOrder() {
        return order_;
    }

    public String getUid() {
        return uid_;
    }

    @Override
    public void packData(PackBuffer _buffer_) {
       // the optional order field is only written when it differs from its default
       byte _num_ = 2;
       // With order 5 the count becomes 3, and a tag 2 plus the int follow name; with order 9999
       // only uid and name are written.
       if (order_ != 9999) {
           _num_ += 1;
       }
       _buffer_.putByte((byte)_num_);
       _buffer_.putByte((byte)3);
       _buffer_.putString(uid_);
       _buffer_.putByte((byte)3);
       _buffer_.putString(name_);
       if (_num_ != 2)
       {
              _buffer_.putByte((byte)2);
              _buffer_.putInt(order_);
       }
    }

    public void setName(String _v_) {
       name_ = _v_;
    }

    public void setOrder(int _v_) {
       order_ = _v_;
    }

    public void setUid(String _v_) {
       uid_ = _v_;
    }

    @Override
    public int size() {
       int _size_ = 1;
       byte _num_ = 2;
       // This must mirror packData's count decision, or the reported size won't match the bytes
       // that are written.
       if (order_ != 9999) {
           _num_ += 1;
       }
       _size_ += 1 + PackBuffer.sizeString(uid_);
       _size_ += 1 + PackBuffer.sizeString(name_);
       if (_num_ != 2)
       {
              _size_ += 1 + PackBuffer.sizeInt(order_);
       }
       return _size_;
    }

    @Override
    public void unpackData(PackBuffer _buffer_)
           throws PackException {
       int sz = _buffer_.getByte();
       if (sz < 2) {throw new PackException(3,"PACK_LENGTH_ERROR");}
       if (PackBuffer.matchType(_buffer_.getFieldType().baseType,(byte)3)) {
            uid_ = _buffer_.getString();
       } else {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
       }
       if (PackBuffer.matchType(_buffer_.getFieldType().baseType,(byte)3)) {
            name_ = _buffer_.getString();
       } else {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
       }
       // With a count of 2, order_ keeps whatever it held before, which is 9999 only on a fresh
       // instance or one whose order was never changed.
       if (sz >= 3) {
            if (PackBuffer.matchType(_buffer_.getFieldType().baseType,(byte)2)) {
                 order_ = _buffer_.getInt();
            } else {
                 throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }
       }
       // skip unknown trailing fields
       for (int i = 3; i < sz; i++) {
            // Starting at 3 means a count of 2 or 3 skips nothing, while a count of 5 skips two
            // fields.
            _buffer_.skipField();
       }
    }
}
