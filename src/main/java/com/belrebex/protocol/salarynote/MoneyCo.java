/*
 * Packs a record of three strings and a display flag. type_ and money_ are always written, while
 * remark_ and ifDisplay_ are optional trailing fields. unpackData rejects a count below two, then
 * reads each optional field only if the count covers it. size adds up the same bytes as packData,
 * and the two must change together.
 */
package com.belrebex.protocol.salarynote;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class MoneyCo implements Packable {
    protected String type_;
    protected String money_;
    protected String remark_;
    protected boolean ifDisplay_;

    /**
     * type_ and money_ have no default and start null. An empty remark_ and a true ifDisplay_ are
     * the defaults that allow the trailing fields to be dropped.
     */
    public MoneyCo() {
        this.remark_ = "";
        this.ifDisplay_ = true;
    }

    public static ArrayList<String> names() {
        ArrayList ret = new ArrayList(4);
        ret.add("type");
        ret.add("money");
        ret.add("remark");
        ret.add("ifDisplay");
        return ret;
    }

    @Override
    public void packData(PackBuffer _os_) {
        // Trailing optional fields that still hold their default value are not packed
        byte _NUM_ = (byte) 4;
        // If ifDisplay_ is false, all four fields are written whatever remark_ holds. If it is
        // true, a remark such as "note" gives a count of 3, and an empty remark gives 2.
        if (this.ifDisplay_) {
            _NUM_ = (byte) 3;
            if ("".equals(this.remark_)) {
                _NUM_ = (byte) (_NUM_ - 1);
            }
        }
        // The two required strings are written with no count check, so they appear in every packed
        // MoneyCo.
        _os_.packByte(_NUM_);
        _os_.packByte((byte) 3);
        _os_.packString(this.type_);
        _os_.packByte((byte) 3);
        _os_.packString(this.money_);
        if (_NUM_ != 2) {
            _os_.packByte((byte) 3);
            _os_.packString(this.remark_);
            if (_NUM_ != 3) {
                _os_.packByte((byte) 1);
                _os_.packBool(this.ifDisplay_);
            }
        }
    }

    @Override
    public void unpackData(PackBuffer _is_) throws PackException {
        byte _rNum_ = _is_.unpackByte();
        // A count below 2 means a required field is missing, so PackException with code 3 is
        // thrown before anything else is read.
        if (_rNum_ < (byte) 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        } else if (PackBuffer.matchType(_is_.unpackFieldType().baseType, (byte) 3)) {
            this.type_ = _is_.unpackString();
            if (PackBuffer.matchType(_is_.unpackFieldType().baseType, (byte) 3)) {
                this.money_ = _is_.unpackString();
                // Starts at 2 because both required fields have already been read.
                int _i_ = 2;
                if (_i_ < _rNum_) {
                    if (!PackBuffer.matchType(_is_.unpackFieldType().baseType, (byte) 3)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                    this.remark_ = _is_.unpackString();
                    _i_++;
                    if (_i_ < _rNum_) {
                        if (!PackBuffer.matchType(_is_.unpackFieldType().baseType, (byte) 1)) {
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }
                        this.ifDisplay_ = _is_.unpackBool();
                        _i_++;
                    }
                }
                // Skip fields unknown to this version
                while (_i_ < _rNum_) {
                    _is_.skipField();
                    _i_++;
                }
                return;
            }
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
    }

    @Override
    public int size() {
        byte _NUM_ = (byte) 4;
        if (this.ifDisplay_) {
            _NUM_ = (byte) 3;
            if ("".equals(this.remark_)) {
                _NUM_ = (byte) (_NUM_ - 1);
            }
        }
        // 3 covers the count byte and the two tag bytes of type_ and money_.
        int _SIZE_ = (3 + PackBuffer.stringLen(this.type_)) + PackBuffer.stringLen(this.money_);
        if (_NUM_ != 2) {
            _SIZE_ += 1 + PackBuffer.stringLen(this.remark_);
            if (_NUM_ != 3) {
                // 2 covers the tag byte and one byte for the boolean value.
                _SIZE_ += 2;
            }
        }
        return _SIZE_;
    }

    public boolean getIfDisplay() {
        return this.ifDisplay_;
    }

    public String getMoney() {
        return this.money_;
    }

    public String getRemark() {
        return this.remark_;
    }

    public String getType() {
        return this.type_;
    }

    public void setIfDisplay(boolean ifDisplay) {
        this.ifDisplay_ = ifDisplay;
    }

    public void setMoney(String money) {
        this.money_ = money;
    }

    public void setRemark(String remark) {
        this.remark_ = remark;
    }

    public void setType(String type) {
        this.type_ = type;
    }
}
