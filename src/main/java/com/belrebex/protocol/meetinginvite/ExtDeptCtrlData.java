/*
 * Wraps a list of MeetingCommonExtDept records as a single packable field. packData writes a count
 * byte, then the list type tag, element tag and length, and then has each element pack itself.
 * size adds up the same pieces, using each element's own size. unpackData rebuilds the list by
 * creating and unpacking one MeetingCommonExtDept per entry. A null list counts as absent and
 * packs to just the count byte.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ExtDeptCtrlData implements Packable {

    protected ArrayList<MeetingCommonExtDept>  values_ = null;

    public static ArrayList<String> names() {
        ArrayList<String> _fieldList = new ArrayList<String>(1);
        _fieldList.add("values"); // values_ : 0
        return _fieldList;
    }

    public ArrayList<MeetingCommonExtDept> getValues() {
        return values_;
    }

    @Override
    public void packData(PackBuffer _os_) {
        // Pack Field Count
        byte _fieldCount = 1;
        // Only null counts as the default here: an empty but non-null list still packs as one
        // field with length 0.
        if (this.values_ == null) _fieldCount--;
        _os_.putByte(_fieldCount);

        // Pack Altered Fields
        if (_fieldCount != 0) {
            _os_.putByte((byte)4); // field 'values_' type
            // Element tag 6 marks the entries as nested records, each written by its own packData.
            _os_.putByte((byte)6); // element type
            if (values_ == null) {
                _os_.putByte((byte)0);
            } else {
                _os_.putInt(values_.size());
                for (int i_ = 0; i_ < values_.size(); ++ i_) {
                    values_.get(i_).packData(_os_);
                }
            }
        }
    }

    public void setValues(ArrayList<MeetingCommonExtDept> values_) {
        this.values_ = values_;
    }

    @Override
    public int size() {
        int _size_ = 0;
        byte _fieldCount = 1;
        if (this.values_ == null) _fieldCount--;
        ++ _size_;

        if (_fieldCount != 0) {
            _size_ += 2; // field 'values_' type and element type
            if (values_ == null) {
                ++ _size_;
            } else {
                _size_ += PackBuffer.sizeOfInt(values_.size());
                for (int i_ = 0; i_ < values_.size(); ++ i_) {
                    // Each element reports its own packed length, so this total is right only
                    // while every element's size agrees with its packData.
                    _size_ += values_.get(i_).size();
                }
            }
        }

        return _size_;
    }

    @Override
    public void unpackData(PackBuffer _is_) throws PackException {
        // Unpack Field Count
        byte _fieldCount = _is_.getByte();
        byte _skippedFieldCount = 1;

        // Unpack Field
        // unpack field 'values_'
        if (_fieldCount >= 1) {
            if (!PackBuffer.matchType(_is_.getFieldType().baseType, (byte)4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int _slen_ = _is_.getInt();
            // Lengths outside 0 to 10 * 1024 * 1024 are rejected before any allocation.
            if (_slen_ > (10 * 1024 * 1024) || _slen_ < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // A zero length leaves values_ as it was, which is null on a fresh object.
            if (_slen_ > 0) values_ = new ArrayList<MeetingCommonExtDept>(_slen_);
            for (int i_ = 0; i_ < _slen_; ++ i_) {
                MeetingCommonExtDept _unpack_value_ = new MeetingCommonExtDept();
                _unpack_value_.unpackData(_is_);
                values_.add(_unpack_value_);
            }
        }

        // Hanle Skipped Fileds
        for (; _skippedFieldCount < _fieldCount; ++ _skippedFieldCount) _is_.skipField();
    }
}
