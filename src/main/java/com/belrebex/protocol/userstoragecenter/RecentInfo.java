/*
 * Packable record of a string key, a long useTime and a byte array value. packData writes the
 * field count 3 and then each field preceded by its type tag, in the fixed order key, useTime,
 * value. size adds up the same bytes, and unpackData requires at least three fields, checks each
 * tag in that order and skips any extra ones.
 */
package com.belrebex.protocol.userstoragecenter;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class RecentInfo implements Packable {

    public RecentInfo() {
    }

    protected String key_;

    protected long useTime_;

    protected byte[] value_;

    public static ArrayList<String> names() {
        ArrayList<String> fieldNames = new ArrayList<String>(3);
        fieldNames.add("key");
        fieldNames.add("useTime");
        fieldNames.add("value");
        return fieldNames;
    }

    public String getKey() {
        return key_;
    }

    public long getUseTime() {
        return useTime_;
    }

    public byte[] getValue() {
        return value_;
    }

    @Override
    public void packData(PackBuffer _buf_) {
        // The first byte is the field count; each tag byte that follows matches what unpackData
        // checks with matchType before reading that field.
        _buf_.putByte((byte)3);
        _buf_.putByte((byte)3);
        _buf_.putString(key_);
        _buf_.putByte((byte)2);
        _buf_.putLong(useTime_);
        _buf_.putByte((byte)8);
        _buf_.putBytes(value_);
    }

    public void setKey(String value) {
        key_=value;
    }

    public void setUseTime(long value) {
        useTime_=value;
    }

    public void setValue(byte[] value) {
        value_=value;
    }

    @Override
    public int size() {
        // Starts at 2 for the field count and the key tag; the two increments below add the tags
        // before useTime and value.
        int _len_ = 2;
        _len_+=PackBuffer.sizeOfString(key_);
        _len_++;
        _len_+=PackBuffer.sizeOfLong(useTime_);
        _len_++;
        _len_+=PackBuffer.sizeOfBytes(value_);
        return _len_;
    }

    @Override
    public void unpackData(PackBuffer _buf_) throws PackException {
        // get sub field count
        byte _sub_field_count_ = _buf_.getByte();
        // Fewer than three fields is a length error, since every field is required.
        if (_sub_field_count_<3) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        {
            if (!PackBuffer.matchType(_buf_.getField().type, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            key_ = _buf_.getString();
        }
        {
            if (!PackBuffer.matchType(_buf_.getField().type, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            useTime_ = _buf_.getLong();
        }
        {
            if (!PackBuffer.matchType(_buf_.getField().type, (byte)8)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            value_ = _buf_.getBytes();
        }
        // Fields from the fourth on are skipped, so records carrying more fields still decode.
        for (int i=3; i<_sub_field_count_; i++) {
            // skip unknown field
            _buf_.skipField();
        }
    }

}
