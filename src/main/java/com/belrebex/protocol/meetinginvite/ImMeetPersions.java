/*
 * Packs a person entry made of name, mobile and reason strings, each under type tag 3. Unlike the
 * optional-field records, all three fields are always written and the count byte is always 3. As a
 * result, size is 4 bytes of count and tags plus the three packed string lengths. unpackData
 * requires at least three fields and skips any beyond them.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ImMeetPersions implements Packable {

    /**
     * These start as null rather than empty strings, and packData writes them without any default
     * check.
     */
    protected String name_;
    protected String mobile_;
    protected String reason_;
    
    public static ArrayList<String> names() {
        ArrayList<String> _fieldList = new ArrayList<String>(3);
        _fieldList.add("name"); // name_ : 0
        _fieldList.add("mobile"); // mobile_ : 1
        _fieldList.add("reason"); // reason_ : 2
        return _fieldList;
    }

    public String getMobile() {
        return mobile_;
    }

    public String getName() {
        return name_;
    }

    public String getReason() {
        return reason_;
    }

    @Override
    public void packData(PackBuffer _os_) {
        // Pack Field Count
        byte _fieldCount = 3;
        // No trimming: the count is fixed at 3 whatever the field values are.
        _os_.putByte(_fieldCount);

        // Pack Altered Fields
        if (_fieldCount != 0) {
            _os_.putByte((byte)3); // field 'name_' type
            _os_.putString(name_);

            _os_.putByte((byte)3); // field 'mobile_' type
            _os_.putString(mobile_);

            _os_.putByte((byte)3); // field 'reason_' type
            _os_.putString(reason_);
        }
    }

    public void setMobile(String mobile_) {
        this.mobile_ = mobile_;
    }

    public void setName(String name_) {
        this.name_ = name_;
    }

    public void setReason(String reason_) {
        this.reason_ = reason_;
    }

    @Override
    public int size() {
        int _size_ = 0;
        byte _fieldCount = 3;
        ++ _size_;

        if (_fieldCount != 0) {
            ++ _size_; // field 'name_' type
            _size_ += PackBuffer.sizeOfString(name_);

            ++ _size_; // field 'mobile_' type
            _size_ += PackBuffer.sizeOfString(mobile_);

            ++ _size_; // field 'reason_' type
            _size_ += PackBuffer.sizeOfString(reason_);
        }

        return _size_;
    }

    @Override
    public void unpackData(PackBuffer _is_) throws PackException {
        // Unpack Field Count
        byte _fieldCount = _is_.getByte();
        byte _skippedFieldCount = 3;
        // A record with fewer than three fields is refused with PACK_LENGTH_ERROR instead of being
        // read in part, because all three fields are read unconditionally below.
        if (_fieldCount < 3) throw new PackException(3, "PACK_LENGTH_ERROR");

        // Unpack Field
        // unpack field 'name_'
        if (!PackBuffer.matchType(_is_.getFieldType().baseType, (byte)3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        name_ = _is_.getString();

        // unpack field 'mobile_'
        if (!PackBuffer.matchType(_is_.getFieldType().baseType, (byte)3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        mobile_ = _is_.getString();

        // unpack field 'reason_'
        if (!PackBuffer.matchType(_is_.getFieldType().baseType, (byte)3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        reason_ = _is_.getString();

        // Hanle Skipped Fileds
        for (; _skippedFieldCount < _fieldCount; ++ _skippedFieldCount) _is_.skipField();
    }
}
