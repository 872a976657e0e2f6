/*
 * Holds a user's uid and name and moves them through a PackBuffer. packData writes a field-count
 * byte of 2, then each string preceded by the type tag 3. size returns one count byte plus two tag
 * bytes plus both encoded string sizes, which matches that layout. unpackData reads the same order
 * back, throwing PackException when fewer than two fields are announced or a tag does not match a
 * string.
 */
package com.belrebex.protocol.salarynote;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class SalaryUser implements Packable {
    protected String uid_;

    protected String name_;

    public SalaryUser() {
    }

    /**
     * Field names in the order packData writes them.
     */
    public static ArrayList<String> names() {
        ArrayList<String> _names_ = new ArrayList<>(2);
        _names_.add("uid");
        _names_.add("name");
        return _names_;
    }

    public String getName() {
        return name_;
    }

    public String getUid() {
        return uid_;
    }

    @Override
    public void packData(PackBuffer _os_) {
        _os_.putByte((byte) 2);
        _os_.putByte((byte) 3);
        _os_.putString(uid_);
        _os_.putByte((byte) 3);
        _os_.putString(name_);
    }

    public void setName(String name_) {
        this.name_ = name_;
    }

    public void setUid(String uid_) {
        this.uid_ = uid_;
    }

    @Override
    public int size() {
        return 3 + PackBuffer.stringSize(uid_) + PackBuffer.stringSize(name_);
    }

    @Override
    public void unpackData(PackBuffer _os_) throws PackException {
        byte _fieldCount_ = _os_.getByte();
        if (_fieldCount_ < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }
        uid_ = _os_.getString();
        if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }
        name_ = _os_.getString();
        // Fields beyond the two known ones are skipped so the buffer is left positioned after this
        // record.
        for (int __fieldIndex_ = 2; __fieldIndex_ < _fieldCount_;) {
            _os_.skipField();
            ++__fieldIndex_;
        }
    }
}
