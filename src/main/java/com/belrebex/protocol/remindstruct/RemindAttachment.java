/*
 * Holds one attachment's metadata (source, filesize, name, filetype and two URLs) and converts it
 * to and from the packer's byte form. packData writes a count byte of 6, then each field as a tag
 * byte followed by its value. unpackData reads the fields back in that same fixed order, which is
 * also the order names() lists. size() predicts the packed length from the same fields, so it has
 * to change whenever a field is added to or reordered in packData. No field is optional here: all
 * six are always written and all six are required on read.
 */
package com.belrebex.protocol.remindstruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class RemindAttachment implements Packable {

    protected int source_;
    protected long filesize_;
    protected String name_;
    protected String filetype_;
    protected String smallUrl_;
    protected String originalUrl_;

    /**
     * Field names in wire order; the i-th name matches the i-th field that packData writes and
     * unpackData reads.
     */
    public static ArrayList<String> names() {
       ArrayList<String> fields = new ArrayList<String>(6);
       fields.add("source");
       fields.add("filesize");
       fields.add("name");
       fields.add("filetype");
       fields.add("smallUrl");
       fields.add("originalUrl");
       return fields;
    }

    public long getFilesize() {
        return filesize_;
    }

    public String getFiletype() {
        return filetype_;
    }

    public String getName() {
        return name_;
    }

    public String getOriginalUrl() {
        return originalUrl_;
    }

    public String getSmallUrl() {
        return smallUrl_;
    }

    public int getSource() {
        return source_;
    }

    @Override
    public void packData(PackBuffer _buffer_) {
       // field count
       _buffer_.putByte((byte)6);
       // Tag 2 precedes both the int source and the long filesize, and tag 3 precedes each string;
       // unpackData checks for these same tags.
       _buffer_.putByte((byte)2);
       _buffer_.putInt(source_);
       _buffer_.putByte((byte)2);
       _buffer_.putLong(filesize_);
       _buffer_.putByte((byte)3);
       _buffer_.putString(name_);
       _buffer_.putByte((byte)3);
       _buffer_.putString(filetype_);
       _buffer_.putByte((byte)3);
       _buffer_.putString(smallUrl_);
       _buffer_.putByte((byte)3);
       _buffer_.putString(originalUrl_);
    }

    public void setFilesize(long _v_) {
       filesize_ = _v_;
    }

    public void setFiletype(String _v_) {
       filetype_ = _v_;
    }

    public void setName(String _v_) {
       name_ = _v_;
    }

    public void setOriginalUrl(String _v_) {
       originalUrl_ = _v_;
    }

    public void setSmallUrl(String _v_) {
       smallUrl_ = _v_;
    }

    public void setSource(int _v_) {
       source_ = _v_;
    }

    @Override
    public int size() {
       // 7 is the count byte plus one tag byte per field (1 + 6); the rest is each value's own
       // encoded size as computed by PackBuffer.
       int _size_ = 7 + PackBuffer.sizeInt(source_);
       _size_ += PackBuffer.sizeLong(filesize_) + PackBuffer.sizeString(name_);
       _size_ += PackBuffer.sizeString(filetype_) + PackBuffer.sizeString(smallUrl_);
       _size_ += PackBuffer.sizeString(originalUrl_);
       return _size_;
    }

    @Override
    public void unpackData(PackBuffer _buffer_)
           throws PackException {
       // This is the count byte that packData writes; fewer than 6 means a required field is
       // absent, and the read fails with code 3 before any field is changed.
       int sz = _buffer_.getByte();
       if (sz < 6) {throw new PackException(3,"PACK_LENGTH_ERROR");}
       // Each field's tag must match in order; a mismatch throws code 5, and the fields decoded
       // before it keep their new values.
       if (PackBuffer.matchType(_buffer_.getFieldType().baseType,(byte)2)) {
            source_ = _buffer_.getInt();
       } else {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
       }
       if (PackBuffer.matchType(_buffer_.getFieldType().baseType,(byte)2)) {
            filesize_ = (long)_buffer_.getLong();
       } else {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
       }
       if (PackBuffer.matchType(_buffer_.getFieldType().baseType,(byte)3)) {
            name_ = _buffer_.getString();
       } else {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
       }
       if (PackBuffer.matchType(_buffer_.getFieldType().baseType,(byte)3)) {
            filetype_ = _buffer_.getString();
       } else {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
       }
       if (PackBuffer.matchType(_buffer_.getFieldType().baseType,(byte)3)) {
            smallUrl_ = _buffer_.getString();
       } else {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
       }
       if (PackBuffer.matchType(_buffer_.getFieldType().baseType,(byte)3)) {
            originalUrl_ = _buffer_.getString();
       } else {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
       }
       // skip unknown trailing fields
       for (int i = 6; i < sz; i++) {
            // For a count of 8 this runs for i = 6 and 7, discarding the two fields that follow
            // originalUrl.
            _buffer_.skipField();
       }
    }
}
