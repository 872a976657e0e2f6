/*
 * Packs dutyId (an int, tag 2) and dutyName (a string, tag 3) after a count byte of 2, and reads
 * them back in that order. size() adds the count byte and one tag byte per field to the values'
 * encoded sizes. The reader throws code 3 on a count below 2 and code 5 on a wrong tag, and it
 * skips any fields beyond the second.
 */
package com.belrebex.protocol.remindstruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class UserRosterInfo implements Packable {

    protected int dutyId_;
    protected String dutyName_;

    public static ArrayList<String> names() {
       ArrayList<String> fields = new ArrayList<String>(2);
       fields.add("dutyId");
       fields.add("dutyName");
       return fields;
    }

    public int getDutyId() {
        return dutyId_;
    }

    public String getDutyName() {
        return dutyName_;
    }

    @Override
    public void packData(PackBuffer _buffer_) {
       // field count
       _buffer_.putByte((byte)2);
       _buffer_.putByte((byte)2);
       _buffer_.putInt(dutyId_);
       _buffer_.putByte((byte)3);
       _buffer_.putString(dutyName_);
    }

    public void setDutyId(int _v_) {
       dutyId_ = _v_;
    }

    public void setDutyName(String _v_) {
       dutyName_ = _v_;
    }

    @Override
    public int size() {
       int _size_ = 1;
       _size_ += 1 + PackBuffer.sizeInt(dutyId_);
       _size_ += 1 + PackBuffer.sizeString(dutyName_);
       return _size_;
    }

    @Override
    public void unpackData(PackBuffer _buffer_)
           throws PackException {
       int sz = _buffer_.getByte();
       if (sz < 2) {throw new PackException(3,"PACK_LENGTH_ERROR");}
       // The int comes first on the wire; swapping the field order here without changing packData
       // would make this tag check fail.
       if (PackBuffer.matchType(_buffer_.getFieldType().baseType,(byte)2)) {
            dutyId_ = _buffer_.getInt();
       } else {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
       }
       if (PackBuffer.matchType(_buffer_.getFieldType().baseType,(byte)3)) {
            dutyName_ = _buffer_.getString();
       } else {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
       }
       // skip unknown trailing fields
       for (int i = 2; i < sz; i++) {
            // A count of 3 skips one trailing field; a count of 2 skips none.
            _buffer_.skipField();
       }
    }
}
