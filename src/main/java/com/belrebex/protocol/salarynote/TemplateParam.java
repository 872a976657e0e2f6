/*
 * Carries two lists of money entries, a reminder text and three boolean flags, and packs them with
 * a field count that depends on the flags. packData and size each derive the same count, so the
 * written bytes and the computed length shrink together; the two must stay in step or size will
 * not match what is written. unpackData needs at least the two lists and the reminder, reads each
 * boolean only when the count covers it, and otherwise keeps the field's default.
 */
package com.belrebex.protocol.salarynote;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class TemplateParam implements Packable {
    protected ArrayList<MoneySet> main_;

    protected ArrayList<MoneyCo> others_;

    protected String reminder_;

    /**
     * Defaults to true, so when all three flags are at their defaults no boolean is written.
     */
    protected boolean ifHideEmpty_ = true;

    protected boolean ifSendSms_ = false;

    protected boolean ifHideReminder_ = false;

    public TemplateParam() {
    }

    public static ArrayList<String> names() {
        ArrayList<String> _names_ = new ArrayList<>(6);
        _names_.add("main");
        _names_.add("others");
        _names_.add("reminder");
        _names_.add("ifHideEmpty");
        _names_.add("ifSendSms");
        _names_.add("ifHideReminder");
        return _names_;
    }

    public boolean getIfHideEmpty() {
        return ifHideEmpty_;
    }

    public boolean getIfHideReminder() {
        return ifHideReminder_;
    }

    public boolean getIfSendSms() {
        return ifSendSms_;
    }

    public ArrayList<MoneySet> getMain() {
        return main_;
    }

    public ArrayList<MoneyCo> getOthers() {
        return others_;
    }

    public String getReminder() {
        return reminder_;
    }

    @Override
    public void packData(PackBuffer _os_) {
        // trailing optional fields that still hold their defaults are not written
        byte _fieldCount_;
        // If ifHideReminder_ is true, all six fields are written. Otherwise ifSendSms_ true gives
        // five. With ifSendSms_ false, ifHideEmpty_ false gives four and true gives three.
        // Example: ifHideEmpty_ false with the other two false yields four, so only ifHideEmpty_
        // follows the reminder.
        if (ifHideReminder_ == false) {
            _fieldCount_ = 5;
            if (ifSendSms_ == false) {
                _fieldCount_ = (byte) (_fieldCount_ - 1);
                if (ifHideEmpty_ == true) {
                    _fieldCount_ = (byte) (_fieldCount_ - 1);
                }
            }
        } else {
            _fieldCount_ = 6;
        }

        _os_.putByte(_fieldCount_);
        // Each list is written as tag 4 and the byte 6, followed by its element count and each
        // element's own packData output.
        _os_.putByte((byte) 4);
        _os_.putByte((byte) 6);
        // A null list is written as a single zero byte instead of an int count.
        if (main_ == null) {
            _os_.putByte((byte) 0);
        } else {
            _os_.putInt(main_.size());
            for (int __i_ = 0; __i_ < main_.size(); ) {
                main_.get(__i_).packData(_os_);
                ++__i_;
            }
        }
        _os_.putByte((byte) 4);
        _os_.putByte((byte) 6);
        if (others_ == null) {
            _os_.putByte((byte) 0);
        } else {
            _os_.putInt(others_.size());
            for (int __i_ = 0; __i_ < others_.size(); ) {
                others_.get(__i_).packData(_os_);
                ++__i_;
            }
        }
        _os_.putByte((byte) 3);
        _os_.putString(reminder_);
        // Booleans are written in declaration order, each as tag 1 and its value, until the count
        // is reached; a later flag appears only if every earlier one is written too.
        if ((_fieldCount_ != 3)) {
            _os_.putByte((byte) 1);
            _os_.putBoolean(ifHideEmpty_);
            if ((_fieldCount_ != 4)) {
                _os_.putByte((byte) 1);
                _os_.putBoolean(ifSendSms_);
                if ((_fieldCount_ != 5)) {
                    _os_.putByte((byte) 1);
                    _os_.putBoolean(ifHideReminder_);
                }
            }
        }
    }

    public void setIfHideEmpty(boolean ifHideEmpty_) {
        this.ifHideEmpty_ = ifHideEmpty_;
    }

    public void setIfHideReminder(boolean ifHideReminder_) {
        this.ifHideReminder_ = ifHideReminder_;
    }

    public void setIfSendSms(boolean ifSendSms_) {
        this.ifSendSms_ = ifSendSms_;
    }

    public void setMain(ArrayList<MoneySet> main_) {
        this.main_ = main_;
    }

    public void setOthers(ArrayList<MoneyCo> others_) {
        this.others_ = others_;
    }

    public void setReminder(String reminder_) {
        this.reminder_ = reminder_;
    }

    @Override
    public int size() {
        // Recomputes the same field count as packData; the two blocks must agree.
        byte _fieldCount_;
        if (ifHideReminder_ == false) {
            _fieldCount_ = 5;
            if (ifSendSms_ == false) {
                _fieldCount_ = (byte) (_fieldCount_ - 1);
                if (ifHideEmpty_ == true) {
                    _fieldCount_ = (byte) (_fieldCount_ - 1);
                }
            }
        } else {
            _fieldCount_ = 6;
        }

        int _size_ = 0;
        // The constant 6 covers the count byte, the two tag bytes of each list and the reminder's
        // tag. A null main adds one more byte for its zero byte, which gives 7.
        if (main_ == null) {
            _size_ += 7;
        } else {
            _size_ += (6 + PackBuffer.intSize(main_.size()));
            for (int __i_ = 0; __i_ < main_.size(); ) {
                _size_ += main_.get(__i_).size();
                ++__i_;
            }
        }
        // Only the element count or the single zero byte is added here, because the tags of others
        // were already counted above.
        if (others_ == null) {
            _size_ += 1;
        } else {
            _size_ += (PackBuffer.intSize(others_.size()));
            for (int __i_ = 0; __i_ < others_.size(); ) {
                _size_ += others_.get(__i_).size();
                ++__i_;
            }
        }
        _size_ += PackBuffer.stringSize(reminder_);
        // Each written boolean adds two bytes, one for its tag and one for its value. Example:
        // count 4 adds 2 and count 6 adds 6.
        if ((_fieldCount_ != 3)) {
            _size_ += 2;
            if ((_fieldCount_ != 4)) {
                _size_ += 2;
                if ((_fieldCount_ != 5)) {
                    _size_ += 2;
                }
            }
        }
        return _size_;
    }

    @Override
    public void unpackData(PackBuffer _os_) throws PackException {
        // Three fields are the minimum: both lists and the reminder.
        byte _fieldCount_ = _os_.getByte();
        if (_fieldCount_ < 3) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte) 4)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }
        int __length_ = _os_.getInt();
        // Lengths above 10485760 or below zero are rejected before any list is allocated.
        if (__length_ > 10485760 || __length_ < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // An empty list allocates nothing, so main_ keeps its previous value, which is null on a
        // new object.
        if (__length_ > 0) {
            main_ = new ArrayList<MoneySet>(__length_);
        }
        for (int __i_ = 0; __i_ < __length_; ) {
            MoneySet _element_ = new MoneySet();
            _element_.unpackData(_os_);
            main_.add(_element_);
            ++__i_;
        }
        if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte) 4)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }
        __length_ = _os_.getInt();
        if (__length_ > 10485760 || __length_ < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // As with main_, a zero length leaves others_ unchanged.
        if (__length_ > 0) {
            others_ = new ArrayList<MoneyCo>(__length_);
        }
        for (int __i_ = 0; __i_ < __length_; ) {
            MoneyCo _element_ = new MoneyCo();
            _element_.unpackData(_os_);
            others_.add(_element_);
            ++__i_;
        }
        if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }
        reminder_ = _os_.getString();
        // Each flag is read only when the received count reaches its position; a missing flag
        // keeps its default, so ifHideEmpty_ stays true when the count is 3.
        if ((_fieldCount_ >= 4)) {
            if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte) 1)) {
                throw new PackException(5,
                        "PACK_TYPEMATCH_ERROR");
            }
            ifHideEmpty_ = _os_.getBoolean();
            if ((_fieldCount_ >= 5)) {
                if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte) 1)) {
                    throw new PackException(5,
                            "PACK_TYPEMATCH_ERROR");
                }
                ifSendSms_ = _os_.getBoolean();
                if ((_fieldCount_ >= 6)) {
                    if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte) 1)) {
                        throw new PackException(5,
                                "PACK_TYPEMATCH_ERROR");
                    }
                    ifHideReminder_ = _os_.getBoolean();
                }
            }
        }
        // Fields beyond the six known ones are skipped.
        for (int __fieldIndex_ = 6; __fieldIndex_ < _fieldCount_; ) {
            _os_.skipField();
            ++__fieldIndex_;
        }
    }
}
