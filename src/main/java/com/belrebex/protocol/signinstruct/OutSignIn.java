/*
 * Serializes and deserializes a sign-in record of nine fields through PackBuffer: three strings, a
 * string list, a list of SignUserIdName records, then four optional trailing fields (two doubles
 * and two strings). packData writes a field-count byte, then each field as a type tag and a value,
 * dropping optional fields from the end while they still hold their defaults. size() walks the
 * same sequence to count bytes, so the two must change together. unpackData reads the count,
 * requires at least the five leading fields, checks each type tag, stops once the count is reached
 * and skips fields beyond the nine it knows.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class OutSignIn implements Packable {

    /**
     * Returns a new list of the nine field names in the order packData writes them, so index i
     * names the i-th field on the wire.
     */
    public static ArrayList<String> names() {
        ArrayList<String> _names_ = new ArrayList<String>(9);
        _names_.add("signTime");
        _names_.add("address");
        _names_.add("remark");
        _names_.add("urls");
        _names_.add("informedList");
        _names_.add("longtitude");
        _names_.add("latitude");
        _names_.add("placeName");
        _names_.add("deviceId");
        return _names_;
    }

    protected String signTime_;

    protected String address_;

    protected String remark_;

    protected ArrayList<String> urls_;

    protected ArrayList<SignUserIdName> informedList_;

    /**
     * The defaults below (0.0 and "") are what packData and size() treat as unset when deciding
     * how many trailing fields to omit.
     */
    protected double longtitude_ = 0.0; // optional

    protected double latitude_ = 0.0; // optional

    protected String placeName_ = ""; // optional

    protected String deviceId_ = ""; // optional

    public String getAddress() {
        return address_;
    }

    public String getDeviceId() {
        return deviceId_;
    }

    public ArrayList<SignUserIdName> getInformedList() {
        return informedList_;
    }

    public double getLatitude() {
        return latitude_;
    }

    public double getLongtitude() {
        return longtitude_;
    }

    public String getPlaceName() {
        return placeName_;
    }

    public String getRemark() {
        return remark_;
    }

    public String getSignTime() {
        return signTime_;
    }

    public ArrayList<String> getUrls() {
        return urls_;
    }

    @Override
    public void packData(PackBuffer _os_) {
        // trailing optional fields left at their defaults are not written
        int _m_ = 9;
        // Counts the fields to send: starting at 9, each trailing optional field still at its
        // default is dropped, walking backwards and stopping at the first one that is set.
        // Example: deviceId and placeName empty, latitude 1.5 and longitude 0.0 give 7, so
        // longitude is still written as 0.0 because latitude follows it.
        if ("".equals(deviceId_)) {
            _m_--;
            if ("".equals(placeName_)) {
                _m_--;
                if (latitude_ == 0.0) {
                    _m_--;
                    if (longtitude_ == 0.0) {
                        _m_--;
                    }
                }
            }
        }
        // MEMBER: signTime byte 3
        _os_.putByte((byte) _m_);
        // The count byte has just gone out; every field from here on is a type tag byte followed
        // by its value, with tag 3 before each string.
        _os_.putByte((byte) 3);
        _os_.putString(signTime_);
        // MEMBER: address byte 3
        _os_.putByte((byte) 3);
        _os_.putString(address_);
        // MEMBER: remark byte 3
        _os_.putByte((byte) 3);
        _os_.putString(remark_);
        // MEMBER: urls byte 4
        _os_.putByte((byte) 4);
        // ELEMENT:byte 3
        _os_.putByte((byte) 3);
        // A null list is written as the list tag, the element tag and a single zero byte in place
        // of the int count; size() counts that as one byte.
        if (urls_ == null) {
            _os_.putByte((byte) 0);
        } else {
            _os_.putInt(urls_.size());
            for (int i = 0; i < urls_.size(); i++) {
                _os_.putString(urls_.get(i));
            }
        }
        // MEMBER: informedList byte 4
        _os_.putByte((byte) 4);
        // ELEMENT:byte 6
        _os_.putByte((byte) 6);
        if (informedList_ == null) {
            _os_.putByte((byte) 0);
        } else {
            _os_.putInt(informedList_.size());
            for (int i = 0; i < informedList_.size(); i++) {
                // value type:6
                informedList_.get(i).packData(_os_);
            }
        }
        // From here each optional field is written only while fewer than _m_ fields have gone out,
        // so a count of 5 ends right after informedList and a count of 9 writes all four.
        int _i_ = 5;
        if (_m_ == _i_) {
            return;
        }

        // MEMBER: longtitude byte 7
        _os_.putByte((byte) 7);
        _os_.putDouble(longtitude_);
        _i_ = 6;
        if (_m_ == _i_) {
            return;
        }

        // MEMBER: latitude byte 7
        _os_.putByte((byte) 7);
        _os_.putDouble(latitude_);
        _i_ = 7;
        if (_m_ == _i_) {
            return;
        }

        // MEMBER: placeName byte 3
        _os_.putByte((byte) 3);
        _os_.putString(placeName_);
        _i_ = 8;
        if (_m_ == _i_) {
            return;
        }

        // MEMBER: deviceId byte 3
        _os_.putByte((byte) 3);
        _os_.putString(deviceId_);
    }

    public void setAddress(String address) {
        address_ = address;
    }

    public void setDeviceId(String deviceId) {
        deviceId_ = deviceId;
    }

    public void setInformedList(ArrayList<SignUserIdName> informedList) {
        informedList_ = informedList;
    }

    public void setLatitude(double latitude) {
        latitude_ = latitude;
    }

    public void setLongtitude(double longtitude) {
        longtitude_ = longtitude;
    }

    public void setPlaceName(String placeName) {
        placeName_ = placeName;
    }

    public void setRemark(String remark) {
        remark_ = remark;
    }

    public void setSignTime(String signTime) {
        signTime_ = signTime;
    }

    public void setUrls(ArrayList<String> urls) {
        urls_ = urls;
    }

    @Override
    public int size() {
        // The first field adds 2 because it also carries the leading count byte; every later field
        // adds 1 for its type tag plus its value size.
        int _size_ = 0;
        // Repeats packData's trimming so the total covers exactly the fields packData would write
        // for the same state.
        int _m_ = 9;
        if ("".equals(deviceId_)) {
            _m_--;
            if ("".equals(placeName_)) {
                _m_--;
                if (latitude_ == 0.0) {
                    _m_--;
                    if (longtitude_ == 0.0) {
                        _m_--;
                    }
                }
            }
        }
        // MEMBER: signTime byte 3
        _size_ += 2; // fields size + value type(1 byte)
        _size_ += PackBuffer.stringSize(signTime_); // value size
        // MEMBER: address byte 3
        _size_++; // field size
        _size_ += PackBuffer.stringSize(address_);
        // MEMBER: remark byte 3
        _size_++; // field size
        _size_ += PackBuffer.stringSize(remark_);
        // MEMBER: urls byte 4
        // ELEMENT:byte 3
        _size_ += 2;
        // Lists add 2 for the list and element tags; a null list then adds 1 for the zero byte
        // packData writes, otherwise the encoded count plus each element's size.
        if (urls_ == null) {
            _size_ += 1;
        } else {
            _size_ += PackBuffer.intSize(urls_.size());
            for (int i = 0; i < urls_.size(); i++) {
                _size_ += PackBuffer.stringSize(urls_.get(i));
            }
        }
        // MEMBER: informedList byte 4
        // ELEMENT:byte 6
        _size_ += 2;
        if (informedList_ == null) {
            _size_ += 1;
        } else {
            _size_ += PackBuffer.intSize(informedList_.size());
            for (int i = 0; i < informedList_.size(); i++) {
                // value type:6
                _size_ += informedList_.get(i).size();
            }
        }
        // Stops at the same point packData does, so optional fields left off the wire add nothing.
        int _i_ = 5;
        if (_m_ == _i_) {
            return _size_;
        }

        // MEMBER: longtitude byte 7
        _size_++; // field size
        _size_ += PackBuffer.doubleSize(longtitude_); // value size
        _i_ = 6;
        if (_m_ == _i_) {
            return _size_;
        }

        // MEMBER: latitude byte 7
        _size_++; // field size
        _size_ += PackBuffer.doubleSize(latitude_); // value size
        _i_ = 7;
        if (_m_ == _i_) {
            return _size_;
        }

        // MEMBER: placeName byte 3
        _size_++; // field size
        _size_ += PackBuffer.stringSize(placeName_); // value size
        _i_ = 8;
        if (_m_ == _i_) {
            return _size_;
        }

        // MEMBER: deviceId byte 3
        _size_++; // field size
        _size_ += PackBuffer.stringSize(deviceId_); // value size
        return _size_;
    }

    @Override
    public void unpackData(PackBuffer $$input) throws PackException {
        int _m_ = 0, _n_ = 0;
        // The count is read as a signed byte, so a value above 127 becomes negative and fails the
        // minimum check; fewer than the five leading fields raises a length error.
        _m_ = (byte) $$input.getByte();
        if (_m_ < 5) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // MEMBER: signTime byte 3
        if (!PackBuffer.matchType($$input.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        signTime_ = $$input.getString();

        // MEMBER: address byte 3
        if (!PackBuffer.matchType($$input.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        address_ = $$input.getString();

        // MEMBER: remark byte 3
        if (!PackBuffer.matchType($$input.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        remark_ = $$input.getString();

        // MEMBER: urls byte 4
        if (!PackBuffer.matchType($$input.getFieldType().baseType, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // The element count is read as an int and checked before any list is sized, so a negative
        // count or one above the cap raises a length error.
        _n_ = $$input.getInt();

        // 10M
        if (_n_ > 10485760 || _n_ < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // ELEMENT:byte 3
        if (_n_ > 0) {
            // A new list is made only for a positive count; with zero, urls_ keeps whatever it
            // held before, null on a new object.
            urls_ = new ArrayList<String>(_n_);
        }
        for (int i = 0; i < _n_; i++) {
            String $$element;
            // value type:3
            $$element = $$input.getString();
            urls_.add($$element);
        }

        // MEMBER: informedList byte 4
        if (!PackBuffer.matchType($$input.getFieldType().baseType, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        _n_ = $$input.getInt();

        // 10M
        if (_n_ > 10485760 || _n_ < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // ELEMENT:byte 6
        if (_n_ > 0) {
            informedList_ = new ArrayList<SignUserIdName>(_n_);
        }
        for (int i = 0; i < _n_; i++) {
            SignUserIdName $$element = null;
            // value type:6
            $$element = new SignUserIdName();
            // Each element is a fresh SignUserIdName that reads its own fields from the same
            // buffer before the next element is read.
            $$element.unpackData($$input);

            informedList_.add($$element);
        }
        // A count of 5 means the sender omitted all optional fields, so they keep their defaults
        // or prior values.
        int _i_ = 5;
        if (_m_ == _i_) {
            return;
        }

        // MEMBER: longtitude byte 7
        if (!PackBuffer.matchType($$input.getFieldType().baseType, (byte) 7)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        longtitude_ = $$input.getDouble();
        _i_ = 6;
        if (_m_ == _i_) {
            return;
        }

        // MEMBER: latitude byte 7
        if (!PackBuffer.matchType($$input.getFieldType().baseType, (byte) 7)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        latitude_ = $$input.getDouble();
        _i_ = 7;
        if (_m_ == _i_) {
            return;
        }

        // MEMBER: placeName byte 3
        if (!PackBuffer.matchType($$input.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        placeName_ = $$input.getString();
        _i_ = 8;
        if (_m_ == _i_) {
            return;
        }

        // MEMBER: deviceId byte 3
        if (!PackBuffer.matchType($$input.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        deviceId_ = $$input.getString();
        // Fields beyond the nine known ones are passed to skipField one at a time rather than
        // read.
        for (_i_ = 9; _i_ < _m_; _i_++) {
            $$input.skipField(); // skip the field
        }
    }

}
