/*
 * Carries three long counters and an optional list of AbnormalInfo records, and packs them as a
 * count byte followed by tagged values. The list is nested by calling each element's own packData,
 * unpackData and size. Trailing counters equal to zero are left off, and so is the list when it is
 * null. size follows the same branches as packData, so any change to the write order must be made
 * in both.
 */
package com.belrebex.protocol.salarynote;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class CheckResult implements Packable {
    protected long totalCounts_;
    protected long normalCounts_;
    protected long AbnormalCounts_;
    /**
     * info_ starts null, and null, not an empty list, is what marks it absent. setInfo stores the
     * given list itself, so later changes the caller makes to that list show up when it is packed.
     */
    protected ArrayList<AbnormalInfo> info_;

    public CheckResult() {
        this.totalCounts_ = 0;
        this.normalCounts_ = 0;
        this.AbnormalCounts_ = 0;
    }

    public static ArrayList<String> names() {
        ArrayList ret = new ArrayList(4);
        ret.add("totalCounts");
        ret.add("normalCounts");
        ret.add("AbnormalCounts");
        ret.add("info");
        return ret;
    }

    @Override
    public void packData(PackBuffer _os_) {
        // Trailing fields that still hold their default value are not packed
        byte _NUM_ = (byte) 4;
        // A non-null list, even an empty one, keeps all four fields. Example: totalCounts_ = 7,
        // the other counters 0 and info_ null gives a count of 1, and only totalCounts_ is
        // written.
        if (this.info_ == null) {
            _NUM_ = (byte) (_NUM_ - 1);
            if (this.AbnormalCounts_ == 0) {
                _NUM_ = (byte) (_NUM_ - 1);
                if (this.normalCounts_ == 0) {
                    _NUM_ = (byte) (_NUM_ - 1);
                    if (this.totalCounts_ == 0) {
                        _NUM_ = (byte) (_NUM_ - 1);
                    }
                }
            }
        }
        _os_.packByte(_NUM_);
        if (_NUM_ != 0) {
            // Tag 2 goes before each long counter, the same tag AbnormalInfo writes before its
            // ints.
            _os_.packByte((byte) 2);
            _os_.packLong(this.totalCounts_);
            if (_NUM_ != 1) {
                _os_.packByte((byte) 2);
                _os_.packLong(this.normalCounts_);
                if (_NUM_ != 2) {
                    _os_.packByte((byte) 2);
                    _os_.packLong(this.AbnormalCounts_);
                    if (_NUM_ != 3) {
                        // The list field is written as two tag bytes, then an int length, then
                        // each element's complete packed form, including the element's own count
                        // byte.
                        _os_.packByte((byte) 4);
                        _os_.packByte((byte) 6);
                        if (this.info_ == null) {
                            _os_.packByte((byte) 0);
                            return;
                        }
                        // The length goes first so the reader knows how many elements to read;
                        // unpackData rejects lengths below 0 or above 10485760.
                        _os_.packInt(this.info_.size());
                        for (int i = 0; i < this.info_.size(); i++) {
                            this.info_.get(i).packData(_os_);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void unpackData(PackBuffer _is_) throws PackException {
        byte _rNum_ = _is_.unpackByte();
        int _i_ = 0;
        if (_i_ < _rNum_) {
            if (!PackBuffer.matchType(_is_.unpackFieldType().baseType, (byte) 2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            this.totalCounts_ = _is_.unpackLong();
            _i_++;
            if (_i_ < _rNum_) {
                if (!PackBuffer.matchType(_is_.unpackFieldType().baseType, (byte) 2)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                this.normalCounts_ = _is_.unpackLong();
                _i_++;
                if (_i_ < _rNum_) {
                    if (!PackBuffer.matchType(_is_.unpackFieldType().baseType, (byte) 2)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                    this.AbnormalCounts_ = _is_.unpackLong();
                    _i_++;
                    if (_i_ < _rNum_) {
                        // The list's tag is checked against 4 before the length is read.
                        if (!PackBuffer.matchType(_is_.unpackFieldType().baseType, (byte) 4)) {
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }
                        int len = _is_.unpackInt();
                        // The length is checked before any ArrayList is allocated. A length of 0
                        // leaves info_ unchanged, which is null in a new object, so an empty list
                        // that was packed comes back as null.
                        if (len > 10485760 || len < 0) {
                            throw new PackException(3, "PACK_LENGTH_ERROR");
                        }
                        if (len > 0) {
                            this.info_ = new ArrayList(len);
                        }
                        for (int i = 0; i < len; i++) {
                            // Each element is read into a new AbnormalInfo, so any fields it does
                            // not receive keep the constructor defaults.
                            AbnormalInfo x = new AbnormalInfo();
                            x.unpackData(_is_);
                            this.info_.add(x);
                        }
                        _i_++;
                    }
                }
            }
        }
        // Skip fields unknown to this version
        while (_i_ < _rNum_) {
            _is_.skipField();
            _i_++;
        }
    }

    @Override
    public int size() {
        // This counts fields the same way packData does, so the computed size matches what is
        // written.
        byte _NUM_ = (byte) 4;
        if (this.info_ == null) {
            _NUM_ = (byte) (_NUM_ - 1);
            if (this.AbnormalCounts_ == 0) {
                _NUM_ = (byte) (_NUM_ - 1);
                if (this.normalCounts_ == 0) {
                    _NUM_ = (byte) (_NUM_ - 1);
                    if (this.totalCounts_ == 0) {
                        _NUM_ = (byte) (_NUM_ - 1);
                    }
                }
            }
        }
        int _SIZE_ = 1;
        if (_NUM_ != 0) {
            int _SIZE_2;
            // The 2 covers the count byte and the first tag byte. Each later counter adds 1 tag
            // byte plus longLen.
            _SIZE_ = 2 + PackBuffer.longLen(this.totalCounts_);
            if (_NUM_ != 1) {
                _SIZE_2 = _SIZE_ + 1;
                _SIZE_ = _SIZE_2 + PackBuffer.longLen(this.normalCounts_);
                if (_NUM_ != 2) {
                    _SIZE_2 = _SIZE_ + 1;
                    _SIZE_ = _SIZE_2 + PackBuffer.longLen(this.AbnormalCounts_);
                    if (_NUM_ != 3) {
                        // 2 covers the two list tag bytes. Then come intLen of the length and each
                        // element's size(), which already includes that element's count byte.
                        _SIZE_ += 2;
                        if (this.info_ == null) {
                            // Counts the single zero byte that packData writes when the list is
                            // null.
                            _SIZE_++;
                        } else {
                            _SIZE_ += PackBuffer.intLen(this.info_.size());
                            for (int i = 0; i < this.info_.size(); i++) {
                                _SIZE_ += this.info_.get(i).size();
                            }
                        }
                    }
                }
            }
        }
        return _SIZE_;
    }

    public long getAbnormalCounts() {
        return this.AbnormalCounts_;
    }

    public ArrayList<AbnormalInfo> getInfo() {
        return this.info_;
    }

    public long getNormalCounts() {
        return this.normalCounts_;
    }

    public long getTotalCounts() {
        return this.totalCounts_;
    }

    public void setAbnormalCounts(long abnormalCounts) {
        this.AbnormalCounts_ = abnormalCounts;
    }

    public void setInfo(ArrayList<AbnormalInfo> info) {
        this.info_ = info;
    }

    public void setNormalCounts(long normalCounts) {
        this.normalCounts_ = normalCounts;
    }

    public void setTotalCounts(long totalCounts) {
        this.totalCounts_ = totalCounts;
    }
}
