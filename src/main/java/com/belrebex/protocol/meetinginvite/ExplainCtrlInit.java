/*
 * Packs a single optional string under type tag 3. packData writes a count byte, and writes the
 * string only when it is not the empty string. size mirrors that layout, and unpackData reads the
 * string back and skips any later fields.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ExplainCtrlInit implements Packable {

    /**
     * The empty string is the default that packData leaves off the wire.
     */
    protected String defaultValue_ = "";

    public static ArrayList<String> names() {
        ArrayList<String> _fieldList = new ArrayList<String>(1);
        _fieldList.add("defaultValue"); // defaultValue_ : 0
        return _fieldList;
    }

    public String getDefaultValue() {
        return defaultValue_;
    }

    @Override
    public void packData(PackBuffer _os_) {
        // Pack Field Count
        byte _fieldCount = 1;
        // Since "".equals(null) is false, a null value counts as present and is handed to
        // putString; only the empty string is trimmed.
        if ("".equals(this.defaultValue_)) _fieldCount--;
        _os_.putByte(_fieldCount);

        // Pack Altered Fields
        if (_fieldCount != 0) {
            _os_.putByte((byte)3); // field 'defaultValue_' type
            _os_.putString(defaultValue_);
        }
    }

    public void setDefaultValue(String defaultValue_) {
        this.defaultValue_ = defaultValue_;
    }

    @Override
    public int size() {
        int _size_ = 0;
        byte _fieldCount = 1;
        if ("".equals(this.defaultValue_)) _fieldCount--;
        ++ _size_;

        if (_fieldCount != 0) {
            ++ _size_; // field 'defaultValue_' type
            // Size is 1 count byte, 1 type byte and the packed string length, so an empty value
            // sizes to 1 in total.
            _size_ += PackBuffer.sizeOfString(defaultValue_);
        }

        return _size_;
    }

    @Override
    public void unpackData(PackBuffer _is_) throws PackException {
        // Unpack Field Count
        byte _fieldCount = _is_.getByte();
        byte _skippedFieldCount = 1;

        // Unpack Field
        // unpack field 'defaultValue_'
        if (_fieldCount >= 1) {
            if (!PackBuffer.matchType(_is_.getFieldType().baseType, (byte)3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            defaultValue_ = _is_.getString();
        }

        // Hanle Skipped Fileds
        for (; _skippedFieldCount < _fieldCount; ++ _skippedFieldCount) _is_.skipField();
    }
}
