/*
 * Holds a record of two strings and three ints and converts it to and from a binary form: a count
 * byte, then one type-tag byte and one value per field, in a fixed order. packData and size must
 * stay in step. Both decide the field count the same way, dropping trailing fields that still
 * equal the constructor defaults, and size adds up the bytes that packData writes. unpackData
 * reads the count, checks each field's tag in the same order, and skips any surplus fields it does
 * not know.
 */
package com.belrebex.protocol.salarynote;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class AbnormalInfo implements Packable {
    protected String uid_;
    protected String name_;
    protected int rowIndex_;
    protected int columnIndex_;
    protected int abnormalType_;

    /**
     * These defaults are the values packData treats as absent, so a record left untouched packs as
     * a single zero count byte.
     */
    public AbnormalInfo() {
        this.uid_ = "";
        this.name_ = "";
        this.rowIndex_ = -1;
        this.columnIndex_ = -1;
        this.abnormalType_ = -1;
    }

    /**
     * Returns the field names in the order packData writes them, as a new list on each call.
     */
    public static ArrayList<String> names() {
        ArrayList ret = new ArrayList(5);
        ret.add("uid");
        ret.add("name");
        ret.add("rowIndex");
        ret.add("columnIndex");
        ret.add("abnormalType");
        return ret;
    }

    @Override
    public void packData(PackBuffer _os_) {
        // Trailing fields that still hold their default value are not packed
        byte _NUM_ = (byte) 5;
        // Counting stops at the last field that is set. With only rowIndex_ = 4, abnormalType_ and
        // columnIndex_ are -1, so the count drops to 3, and uid_ and name_ are still packed as
        // empty strings.
        if (this.abnormalType_ == -1) {
            _NUM_ = (byte) (_NUM_ - 1);
            if (this.columnIndex_ == -1) {
                _NUM_ = (byte) (_NUM_ - 1);
                if (this.rowIndex_ == -1) {
                    _NUM_ = (byte) (_NUM_ - 1);
                    if ("".equals(this.name_)) {
                        _NUM_ = (byte) (_NUM_ - 1);
                        if ("".equals(this.uid_)) {
                            _NUM_ = (byte) (_NUM_ - 1);
                        }
                    }
                }
            }
        }
        // The count byte is written even when it is zero, because the reader needs it to know how
        // many fields follow.
        _os_.packByte(_NUM_);
        if (_NUM_ != 0) {
            // Tag 3 goes before the strings and tag 2 before the ints; unpackData expects the same
            // tags at the same positions.
            _os_.packByte((byte) 3);
            _os_.packString(this.uid_);
            if (_NUM_ != 1) {
                _os_.packByte((byte) 3);
                _os_.packString(this.name_);
                if (_NUM_ != 2) {
                    _os_.packByte((byte) 2);
                    _os_.packInt(this.rowIndex_);
                    if (_NUM_ != 3) {
                        _os_.packByte((byte) 2);
                        _os_.packInt(this.columnIndex_);
                        if (_NUM_ != 4) {
                            _os_.packByte((byte) 2);
                            _os_.packInt(this.abnormalType_);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void unpackData(PackBuffer _is_) throws PackException {
        // The count may be below five, from a writer that dropped defaults, or above five. Fields
        // past the count keep whatever value this object already holds.
        byte _rNum_ = _is_.unpackByte();
        int _i_ = 0;
        if (_i_ < _rNum_) {
            // A wrong tag throws PackException with code 5 instead of reading the value as the
            // wrong type.
            if (!PackBuffer.matchType(_is_.unpackFieldType().baseType, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            this.uid_ = _is_.unpackString();
            _i_++;
            if (_i_ < _rNum_) {
                if (!PackBuffer.matchType(_is_.unpackFieldType().baseType, (byte) 3)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                this.name_ = _is_.unpackString();
                _i_++;
                if (_i_ < _rNum_) {
                    if (!PackBuffer.matchType(_is_.unpackFieldType().baseType, (byte) 2)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                    this.rowIndex_ = _is_.unpackInt();
                    _i_++;
                    if (_i_ < _rNum_) {
                        if (!PackBuffer.matchType(_is_.unpackFieldType().baseType, (byte) 2)) {
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }
                        this.columnIndex_ = _is_.unpackInt();
                        _i_++;
                        if (_i_ < _rNum_) {
                            if (!PackBuffer.matchType(_is_.unpackFieldType().baseType, (byte) 2)) {
                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                            }
                            this.abnormalType_ = _is_.unpackInt();
                            _i_++;
                        }
                    }
                }
            }
        }
        // Skip fields unknown to this version
        while (_i_ < _rNum_) {
            // This runs only when the count is above five, because the nested ifs have already
            // used up every known field.
            _is_.skipField();
            _i_++;
        }
    }

    @Override
    public int size() {
        // This repeats the counting from packData so that the size matches the bytes actually
        // written; change both together.
        byte _NUM_ = (byte) 5;
        if (this.abnormalType_ == -1) {
            _NUM_ = (byte) (_NUM_ - 1);
            if (this.columnIndex_ == -1) {
                _NUM_ = (byte) (_NUM_ - 1);
                if (this.rowIndex_ == -1) {
                    _NUM_ = (byte) (_NUM_ - 1);
                    if ("".equals(this.name_)) {
                        _NUM_ = (byte) (_NUM_ - 1);
                        if ("".equals(this.uid_)) {
                            _NUM_ = (byte) (_NUM_ - 1);
                        }
                    }
                }
            }
        }
        // One byte for the count; when no field is packed, that byte is the whole size.
        int _SIZE_ = 1;
        if (_NUM_ != 0) {
            int _SIZE_2;
            // The 2 covers the count byte and uid's tag byte. Each later field adds 1 tag byte
            // plus its value length as given by PackBuffer.
            _SIZE_ = 2 + PackBuffer.stringLen(this.uid_);
            if (_NUM_ != 1) {
                _SIZE_2 = _SIZE_ + 1;
                _SIZE_ = _SIZE_2 + PackBuffer.stringLen(this.name_);
                if (_NUM_ != 2) {
                    _SIZE_2 = _SIZE_ + 1;
                    _SIZE_ = _SIZE_2 + PackBuffer.intLen(this.rowIndex_);
                    if (_NUM_ != 3) {
                        _SIZE_2 = _SIZE_ + 1;
                        _SIZE_ = _SIZE_2 + PackBuffer.intLen(this.columnIndex_);
                        if (_NUM_ != 4) {
                            _SIZE_ = _SIZE_ + 1 + PackBuffer.intLen(this.abnormalType_);
                        }
                    }
                }
            }
        }
        return _SIZE_;
    }

    public int getAbnormalType() {
        return this.abnormalType_;
    }

    public int getColumnIndex() {
        return this.columnIndex_;
    }

    public String getName() {
        return this.name_;
    }

    public int getRowIndex() {
        return this.rowIndex_;
    }

    public String getUid() {
        return this.uid_;
    }

    public void setAbnormalType(int abnormalType) {
        this.abnormalType_ = abnormalType;
    }

    public void setColumnIndex(int columnIndex) {
        this.columnIndex_ = columnIndex;
    }

    public void setName(String name) {
        this.name_ = name;
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex_ = rowIndex;
    }

    public void setUid(String uid) {
        this.uid_ = uid;
    }
}
