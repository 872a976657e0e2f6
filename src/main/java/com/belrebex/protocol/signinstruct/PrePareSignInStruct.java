/*
 * Serializes and deserializes a sign-in preparation record of ten fields through PackBuffer: three
 * booleans, an int status, two nested DutyTimeType records, a string list, a string, a nested
 * SignSettingAddr and an optional trailing string list. packData writes a field count, then each
 * field as a type tag and a value; size() adds up the same bytes. unpackData requires the nine
 * leading fields, reads the optional list only when the count is 10 or more, and skips anything
 * past ten. Nested records encode and decode themselves through their own Packable methods.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class PrePareSignInStruct implements Packable {

    /**
     * Returns a new list of the ten field names in wire order, matching the highest count packData
     * can write.
     */
    public static ArrayList<String> names() {
        ArrayList<String> _names_ = new ArrayList<String>(10);
        _names_.add("isAddressOk");
        _names_.add("isOnlyWifi");
        _names_.add("hasSetting");
        _names_.add("dutyStatus");
        _names_.add("onDutyTime");
        _names_.add("offDutyTime");
        _names_.add("wifiAddrList");
        _names_.add("signName");
        _names_.add("addr");
        _names_.add("wifiNameList");
        return _names_;
    }

    protected boolean isAddressOk_;

    protected boolean isOnlyWifi_;

    protected boolean hasSetting_;

    protected int dutyStatus_;

    /**
     * The two DutyTimeType fields and addr_ start as empty instances; packData and size() call
     * into them with no null check, so they must be non-null when packing, while unpackData
     * recreates one if it was set to null.
     */
    protected DutyTimeType onDutyTime_ = new DutyTimeType();

    protected DutyTimeType offDutyTime_ = new DutyTimeType();

    protected ArrayList<String> wifiAddrList_;

    protected String signName_;

    protected SignSettingAddr addr_ = new SignSettingAddr();

    /**
     * Null marks the optional list as absent; any non-null list, even an empty one, is sent and
     * raises the count to 10.
     */
    protected ArrayList<String> wifiNameList_; // optional

    public SignSettingAddr getAddr() {
        return addr_;
    }

    public int getDutyStatus() {
        return dutyStatus_;
    }

    public boolean getHasSetting() {
        return hasSetting_;
    }

    public boolean getIsAddressOk() {
        return isAddressOk_;
    }

    public boolean getIsOnlyWifi() {
        return isOnlyWifi_;
    }

    public DutyTimeType getOffDutyTime() {
        return offDutyTime_;
    }

    public DutyTimeType getOnDutyTime() {
        return onDutyTime_;
    }

    public String getSignName() {
        return signName_;
    }

    public ArrayList<String> getWifiAddrList() {
        return wifiAddrList_;
    }

    public ArrayList<String> getWifiNameList() {
        return wifiNameList_;
    }

    @Override
    public void packData(PackBuffer _os_) {
        // The count is 9 without wifiNameList_ and 10 with it; it goes out as the first byte and
        // decides where writing stops.
        int _m_ = (wifiNameList_ == null) ? 9 : 10;
        // MEMBER: isAddressOk byte 1
        _os_.putByte((byte) _m_);
        // Booleans carry tag 1, ints tag 2, nested records tag 6, strings tag 3, and lists tag 4
        // followed by an element tag.
        _os_.putByte((byte) 1);
        _os_.putBoolean(isAddressOk_);
        // MEMBER: isOnlyWifi byte 1
        _os_.putByte((byte) 1);
        _os_.putBoolean(isOnlyWifi_);
        // MEMBER: hasSetting byte 1
        _os_.putByte((byte) 1);
        _os_.putBoolean(hasSetting_);
        // MEMBER: dutyStatus byte 2
        _os_.putByte((byte) 2);
        _os_.putInt(dutyStatus_);
        // MEMBER: onDutyTime byte 6
        _os_.putByte((byte) 6);
        onDutyTime_.packData(_os_);
        // MEMBER: offDutyTime byte 6
        _os_.putByte((byte) 6);
        offDutyTime_.packData(_os_);
        // MEMBER: wifiAddrList byte 4
        _os_.putByte((byte) 4);
        // ELEMENT:byte 3
        _os_.putByte((byte) 3);
        // A null address list is sent as its two tags and a zero byte in place of the int count.
        if (wifiAddrList_ == null) {
            _os_.putByte((byte) 0);
        } else {
            _os_.putInt(wifiAddrList_.size());
            for (int i = 0; i < wifiAddrList_.size(); i++) {
                _os_.putString(wifiAddrList_.get(i));
            }
        }
        // MEMBER: signName byte 3
        _os_.putByte((byte) 3);
        _os_.putString(signName_);
        // MEMBER: addr byte 6
        _os_.putByte((byte) 6);
        addr_.packData(_os_);
        // A count of 9 ends the record after addr, so the optional name list takes no bytes at
        // all.
        int _i_ = 9;
        if (_m_ == _i_) {
            return;
        }

        // MEMBER: wifiNameList byte 4
        _os_.putByte((byte) 4);
        // ELEMENT:byte 3
        _os_.putByte((byte) 3);
        if (wifiNameList_ == null) {
            _os_.putByte((byte) 0);
        } else {
            _os_.putInt(wifiNameList_.size());
            for (int i = 0; i < wifiNameList_.size(); i++) {
                _os_.putString(wifiNameList_.get(i));
            }
        }
    }

    public void setAddr(SignSettingAddr addr) {
        addr_ = addr;
    }

    public void setDutyStatus(int dutyStatus) {
        dutyStatus_ = dutyStatus;
    }

    public void setHasSetting(boolean hasSetting) {
        hasSetting_ = hasSetting;
    }

    public void setIsAddressOk(boolean isAddressOk) {
        isAddressOk_ = isAddressOk;
    }

    public void setIsOnlyWifi(boolean isOnlyWifi) {
        isOnlyWifi_ = isOnlyWifi;
    }

    public void setOffDutyTime(DutyTimeType offDutyTime) {
        offDutyTime_ = offDutyTime;
    }

    public void setOnDutyTime(DutyTimeType onDutyTime) {
        onDutyTime_ = onDutyTime;
    }

    public void setSignName(String signName) {
        signName_ = signName;
    }

    public void setWifiAddrList(ArrayList<String> wifiAddrList) {
        wifiAddrList_ = wifiAddrList;
    }

    public void setWifiNameList(ArrayList<String> wifiNameList) {
        wifiNameList_ = wifiNameList;
    }

    @Override
    public int size() {
        // Walks the fields in packData's order: 2 for the count byte plus the first tag, then 1
        // per later tag, plus each value's size.
        int _size_ = 0;
        int _m_ = (wifiNameList_ == null) ? 9 : 10;
        // MEMBER: isAddressOk byte 1
        _size_ += 2; // fields size + value type(1 byte)
        // Each boolean is counted as one byte directly rather than through a PackBuffer helper.
        _size_ += 1; // value size
        // MEMBER: isOnlyWifi byte 1
        _size_++; // field size
        _size_ += 1; // value size
        // MEMBER: hasSetting byte 1
        _size_++; // field size
        _size_ += 1; // value size
        // MEMBER: dutyStatus byte 2
        _size_++; // field size
        _size_ += PackBuffer.intSize(dutyStatus_); // value size
        // MEMBER: onDutyTime byte 6
        _size_++; // field size
        _size_ += onDutyTime_.size(); // value size
        // MEMBER: offDutyTime byte 6
        _size_++; // field size
        _size_ += offDutyTime_.size(); // value size
        // MEMBER: wifiAddrList byte 4
        // ELEMENT:byte 3
        _size_ += 2;
        // Two tag bytes precede the list; null adds 1 for the zero byte, otherwise the encoded
        // count and each string's size.
        if (wifiAddrList_ == null) {
            _size_ += 1;
        } else {
            _size_ += PackBuffer.intSize(wifiAddrList_.size());
            for (int i = 0; i < wifiAddrList_.size(); i++) {
                _size_ += PackBuffer.stringSize(wifiAddrList_.get(i));
            }
        }
        // MEMBER: signName byte 3
        _size_++; // field size
        _size_ += PackBuffer.stringSize(signName_); // value size
        // MEMBER: addr byte 6
        _size_++; // field size
        _size_ += addr_.size(); // value size
        int _i_ = 9;
        if (_m_ == _i_) {
            return _size_;
        }

        // MEMBER: wifiNameList byte 4
        // ELEMENT:byte 3
        _size_ += 2;
        if (wifiNameList_ == null) {
            _size_ += 1;
        } else {
            _size_ += PackBuffer.intSize(wifiNameList_.size());
            for (int i = 0; i < wifiNameList_.size(); i++) {
                _size_ += PackBuffer.stringSize(wifiNameList_.get(i));
            }
        }
        return _size_;
    }

    @Override
    public void unpackData(PackBuffer $$input) throws PackException {
        int _m_ = 0, _n_ = 0;
        // Read as a signed byte; fewer than nine fields raises a length error, since only the
        // trailing name list may be absent.
        _m_ = (byte) $$input.getByte();
        if (_m_ < 9) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // MEMBER: isAddressOk byte 1
        if (!PackBuffer.matchType($$input.getFieldType().baseType, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        isAddressOk_ = $$input.getBoolean();

        // MEMBER: isOnlyWifi byte 1
        if (!PackBuffer.matchType($$input.getFieldType().baseType, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        isOnlyWifi_ = $$input.getBoolean();

        // MEMBER: hasSetting byte 1
        if (!PackBuffer.matchType($$input.getFieldType().baseType, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        hasSetting_ = $$input.getBoolean();

        // MEMBER: dutyStatus byte 2
        if (!PackBuffer.matchType($$input.getFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        dutyStatus_ = $$input.getInt();

        // MEMBER: onDutyTime byte 6
        if (!PackBuffer.matchType($$input.getFieldType().baseType, (byte) 6)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Nested records are filled in place when present and recreated only if a setter left the
        // field null.
        if (onDutyTime_ == null) {
            onDutyTime_ = new DutyTimeType();
        }
        onDutyTime_.unpackData($$input);

        // MEMBER: offDutyTime byte 6
        if (!PackBuffer.matchType($$input.getFieldType().baseType, (byte) 6)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        if (offDutyTime_ == null) {
            offDutyTime_ = new DutyTimeType();
        }
        offDutyTime_.unpackData($$input);

        // MEMBER: wifiAddrList byte 4
        if (!PackBuffer.matchType($$input.getFieldType().baseType, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // The count must lie between zero and the cap, else a length error is thrown before any
        // list is built.
        _n_ = $$input.getInt();

        // 10M
        if (_n_ > 10485760 || _n_ < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // ELEMENT:byte 3
        if (_n_ > 0) {
            // A list is created only for a positive count; a zero count leaves wifiAddrList_ as it
            // was, null on a new object.
            wifiAddrList_ = new ArrayList<String>(_n_);
        }
        for (int i = 0; i < _n_; i++) {
            String $$element;
            // value type:3
            $$element = $$input.getString();
            wifiAddrList_.add($$element);
        }

        // MEMBER: signName byte 3
        if (!PackBuffer.matchType($$input.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        signName_ = $$input.getString();

        // MEMBER: addr byte 6
        if (!PackBuffer.matchType($$input.getFieldType().baseType, (byte) 6)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        if (addr_ == null) {
            addr_ = new SignSettingAddr();
        }
        addr_.unpackData($$input);

        // A count of 9 means the name list was omitted; wifiNameList_ then keeps its previous
        // value.
        int _i_ = 9;
        if (_m_ == _i_) {
            return;
        }

        // MEMBER: wifiNameList byte 4
        if (!PackBuffer.matchType($$input.getFieldType().baseType, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        _n_ = $$input.getInt();

        // 10M
        if (_n_ > 10485760 || _n_ < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // ELEMENT:byte 3
        if (_n_ > 0) {
            wifiNameList_ = new ArrayList<String>(_n_);
        }
        for (int i = 0; i < _n_; i++) {
            String $$element;
            // value type:3
            $$element = $$input.getString();
            wifiNameList_.add($$element);
        }
        // Fields past the ten known ones are passed to skipField one at a time instead of being
        // read.
        for (_i_ = 10; _i_ < _m_; _i_++) {
            $$input.skipField(); // skip the field
        }
    }

}
