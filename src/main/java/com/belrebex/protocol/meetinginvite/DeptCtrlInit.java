/*
 * Packs a single int limit as an optional field. packData writes a count byte and, only when
 * maxCount_ is nonzero, type tag 2 and the int. size computes the matching byte count, and
 * unpackData reads the value back and skips any extra fields.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DeptCtrlInit implements Packable {

    protected int maxCount_ = 0;

    public static ArrayList<String> names() {
        ArrayList<String> _fieldList = new ArrayList<String>(1);
        _fieldList.add("maxCount"); // maxCount_ : 0
        return _fieldList;
    }

    public int getMaxCount() {
        return maxCount_;
    }

    @Override
    public void packData(PackBuffer _os_) {
        // Pack Field Count
        byte _fieldCount = 1;
        // Zero is the default and is left off the wire, so a zero maxCount_ packs to one byte, and
        // unpacking that byte leaves maxCount_ unchanged.
        if (this.maxCount_ == 0) _fieldCount--;
        _os_.putByte(_fieldCount);

        // Pack Altered Fields
        if (_fieldCount != 0) {
            _os_.putByte((byte)2); // field 'maxCount_' type
            _os_.putInt(maxCount_);
        }
    }

    public void setMaxCount(int maxCount_) {
        this.maxCount_ = maxCount_;
    }

    @Override
    public int size() {
        int _size_ = 0;
        byte _fieldCount = 1;
        if (this.maxCount_ == 0) _fieldCount--;
        ++ _size_;

        if (_fieldCount != 0) {
            ++ _size_; // field 'maxCount_' type
            // The int's packed width comes from sizeOfInt, so a present field totals 2 plus that
            // width.
            _size_ += PackBuffer.sizeOfInt(maxCount_);
        }

        return _size_;
    }

    @Override
    public void unpackData(PackBuffer _is_) throws PackException {
        // Unpack Field Count
        byte _fieldCount = _is_.getByte();
        byte _skippedFieldCount = 1;

        // Unpack Field
        // unpack field 'maxCount_'
        if (_fieldCount >= 1) {
            if (!PackBuffer.matchType(_is_.getFieldType().baseType, (byte)2))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            maxCount_ = _is_.getInt();
        }

        // Hanle Skipped Fileds
        for (; _skippedFieldCount < _fieldCount; ++ _skippedFieldCount) _is_.skipField();
    }
}
