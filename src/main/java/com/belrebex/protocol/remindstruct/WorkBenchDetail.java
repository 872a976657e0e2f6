/*
 * Packs three int status values and a nested ContentDetail record, after a count byte of 4, with
 * tag 2 before each int and tag 6 before the nested record. The nested record packs, sizes and
 * unpacks itself through its own methods, so this class only adds its tag byte around it.
 * unpackData decodes in the same order, rejects counts below 4 and skips fields beyond the fourth.
 */
package com.belrebex.protocol.remindstruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class WorkBenchDetail implements Packable {

    protected int readStatus_;
    protected int updateStatus_;
    protected int cancelStatus_;
    /**
     * The field starts non-null, so a new instance can be packed and sized without a setter call;
     * setContentDetail stores the passed object itself, so later changes to that object show up in
     * the next pack.
     */
    protected ContentDetail contentDetail_ = new ContentDetail();

    public static ArrayList<String> names() {
       ArrayList<String> fields = new ArrayList<String>(4);
       fields.add("readStatus");
       fields.add("updateStatus");
       fields.add("cancelStatus");
       fields.add("contentDetail");
       return fields;
    }

    public int getCancelStatus() {
        return cancelStatus_;
    }

    public ContentDetail getContentDetail() {
        return contentDetail_;
    }

    public int getReadStatus() {
        return readStatus_;
    }

    public int getUpdateStatus() {
        return updateStatus_;
    }

    @Override
    public void packData(PackBuffer _buffer_) {
       // field count
       _buffer_.putByte((byte)4);
       _buffer_.putByte((byte)2);
       _buffer_.putInt(readStatus_);
       _buffer_.putByte((byte)2);
       _buffer_.putInt(updateStatus_);
       _buffer_.putByte((byte)2);
       _buffer_.putInt(cancelStatus_);
       // Tag 6 marks the nested record, and ContentDetail then writes its own bytes directly after
       // it.
       _buffer_.putByte((byte)6);
       contentDetail_.packData(_buffer_);
    }

    public void setCancelStatus(int _v_) {
       cancelStatus_ = _v_;
    }

    public void setContentDetail(ContentDetail _v_) {
       contentDetail_ = _v_;
    }

    public void setReadStatus(int _v_) {
       readStatus_ = _v_;
    }

    public void setUpdateStatus(int _v_) {
       updateStatus_ = _v_;
    }

    @Override
    public int size() {
       int _size_ = 1;
       _size_ += 1 + PackBuffer.sizeInt(readStatus_);
       _size_ += 1 + PackBuffer.sizeInt(updateStatus_);
       _size_ += 1 + PackBuffer.sizeInt(cancelStatus_);
       // This is 1 for the tag byte plus whatever ContentDetail.size() reports for its own
       // encoding.
       _size_ += 1 + contentDetail_.size();
       return _size_;
    }

    @Override
    public void unpackData(PackBuffer _buffer_)
           throws PackException {
       int sz = _buffer_.getByte();
       if (sz < 4) {throw new PackException(3,"PACK_LENGTH_ERROR");}
       if (PackBuffer.matchType(_buffer_.getFieldType().baseType,(byte)2)) {
            readStatus_ = _buffer_.getInt();
       } else {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
       }
       if (PackBuffer.matchType(_buffer_.getFieldType().baseType,(byte)2)) {
            updateStatus_ = _buffer_.getInt();
       } else {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
       }
       if (PackBuffer.matchType(_buffer_.getFieldType().baseType,(byte)2)) {
            cancelStatus_ = _buffer_.getInt();
       } else {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
       }
       if (PackBuffer.matchType(_buffer_.getFieldType().baseType,(byte)6)) {
            // If the field was set to null, a new record is created first; otherwise the existing
            // ContentDetail instance is decoded into in place rather than replaced.
            if (contentDetail_ == null) {
                 contentDetail_ = new ContentDetail();
            }
            contentDetail_.unpackData(_buffer_);
       } else {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
       }
       // skip unknown trailing fields
       for (int i = 4; i < sz; i++) {
            // This loop only covers fields of this record after the fourth: a count of 6 skips two
            // fields, and a count of 4 skips none.
            _buffer_.skipField();
       }
    }
}
