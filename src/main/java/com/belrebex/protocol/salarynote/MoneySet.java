/*
 * Packs a required type string and an optional list of MoneyCo items, nesting each item's own
 * packed form. unpackData throws when the count is below one, and it reads the list only when the
 * count reaches two. packData, size and unpackData all treat a null items_ as a field left off.
 */
package com.belrebex.protocol.salarynote;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * With no constructor, type_ and items_ start null; type_ is packed whatever value it holds.
 */
public class MoneySet implements Packable {
    protected String type_;
    protected ArrayList<MoneyCo> items_;

    public static ArrayList<String> names() {
        ArrayList ret = new ArrayList(2);
        ret.add("type");
        ret.add("items");
        return ret;
    }

    @Override
    public void packData(PackBuffer _os_) {
        // The item list is only packed when it is set
        byte _NUM_ = (byte) 2;
        // A null list gives a count of 1. An empty but non-null list still counts as present and
        // is written as its tags and a zero length.
        if (this.items_ == null) {
            _NUM_ = (byte) 1;
        }
        _os_.packByte(_NUM_);
        _os_.packByte((byte) 3);
        _os_.packString(this.type_);
        if (_NUM_ != 1) {
            // Two tag bytes, 4 and 6, then the int length, then the packed bytes of each MoneyCo.
            _os_.packByte((byte) 4);
            _os_.packByte((byte) 6);
            if (this.items_ == null) {
                _os_.packByte((byte) 0);
                return;
            }
            _os_.packInt(this.items_.size());
            for (int i = 0; i < this.items_.size(); i++) {
                this.items_.get(i).packData(_os_);
            }
        }
    }

    @Override
    public void unpackData(PackBuffer _is_) throws PackException {
        byte _rNum_ = _is_.unpackByte();
        if (_rNum_ < (byte) 1) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        } else if (PackBuffer.matchType(_is_.unpackFieldType().baseType, (byte) 3)) {
            this.type_ = _is_.unpackString();
            int _i_ = 1;
            if (_i_ < _rNum_) {
                if (!PackBuffer.matchType(_is_.unpackFieldType().baseType, (byte) 4)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                int len = _is_.unpackInt();
                // Lengths below 0 or above 10485760 throw code 3 before any allocation. A length
                // of 0 leaves items_ unset, so an empty list comes back as null.
                if (len > 10485760 || len < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                if (len > 0) {
                    this.items_ = new ArrayList(len);
                }
                // Each item is read into a new MoneyCo, whose unpackData throws if the item has
                // fewer than two fields.
                for (int i = 0; i < len; i++) {
                    MoneyCo x = new MoneyCo();
                    x.unpackData(_is_);
                    this.items_.add(x);
                }
                _i_++;
            }
            // Skip fields unknown to this version
            while (_i_ < _rNum_) {
                _is_.skipField();
                _i_++;
            }
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
    }

    @Override
    public int size() {
        byte _NUM_ = (byte) 2;
        if (this.items_ == null) {
            _NUM_ = (byte) 1;
        }
        // 2 covers the count byte and the type tag byte.
        int _SIZE_ = 2 + PackBuffer.stringLen(this.type_);
        if (_NUM_ != 1) {
            // Adds the two list tag bytes, then intLen of the item count and each item's size().
            _SIZE_ += 2;
            if (this.items_ == null) {
                _SIZE_++;
            } else {
                _SIZE_ += PackBuffer.intLen(this.items_.size());
                for (int i = 0; i < this.items_.size(); i++) {
                    _SIZE_ += this.items_.get(i).size();
                }
            }
        }
        return _SIZE_;
    }

    public ArrayList<MoneyCo> getItems() {
        return this.items_;
    }

    public String getType() {
        return this.type_;
    }

    public void setItems(ArrayList<MoneyCo> items) {
        this.items_ = items;
    }

    public void setType(String type) {
        this.type_ = type;
    }
}
