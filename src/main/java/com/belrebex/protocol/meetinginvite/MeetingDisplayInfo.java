/*
 * Serializes a key/value string pair to and from a PackBuffer as a count byte of 2 followed by two
 * tag-3 strings; size returns that same byte total. Nothing is trimmed, so both strings are always
 * written.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class MeetingDisplayInfo implements Packable {

    public MeetingDisplayInfo () {
    }

    protected String key_;
    protected String value_;

    public static ArrayList <String> names(){
        ArrayList <String> fields = new ArrayList <String>(2);
        fields.add("key");
        fields.add("value");
        return fields;
    }

    public String getKey () {
        return key_;
    }

    public String getValue () {
        return value_;
    }

    @Override
    public void packData(PackBuffer _b) {
        byte _n = (byte)2;
        byte field0;
        _b.putByte(_n);
        field0 = (byte)3;
        _b.putByte(field0);
        _b.putString(key_);
        field0 = (byte)3;
        _b.putByte(field0);
        _b.putString(value_);
    }

    public void setKey (String key_) {
        this.key_ = key_;
    }

    public void setValue (String value_) {
        this.value_ = value_;
    }

    @Override
    public int size() {
        int _s = 0;
        int utf8size;
        // One byte for the count and one tag byte for key.
        _s++;
        _s++;
        utf8size = PackBuffer.sizeString(key_);
        _s += utf8size;
        _s++;
        utf8size = PackBuffer.sizeString(value_);
        _s += utf8size;
        return _s;
    }

    @Override
    public void unpackData(PackBuffer _b) throws PackException {
        int _len = _b.getByte();
        // Both strings are required; any count above 2 is accepted, and the extra fields are
        // skipped after value is read.
        if (_len < 2) {
            throw new PackException(3,"PACK_LENGTH_ERROR");
        }
        byte i;
        i = 2;
        if (!PackBuffer.matchType(_b.getFieldType().type, (byte)3)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        key_ = _b.getString();
        if (!PackBuffer.matchType(_b.getFieldType().type, (byte)3)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        value_ = _b.getString();
        // skip fields this version does not know
        for (; i < _len; i++) {
	    _b.skipField();
        }
    }
};
