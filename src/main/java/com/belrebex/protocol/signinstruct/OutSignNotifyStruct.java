/*
 * Serializes and deserializes a sign-in notification: an organization id, a uid string, a day
 * string, a time value and an optional nested SignDeviceInfo. packData writes a field count
 * followed by tagged values, size() counts the same bytes, and unpackData reads them back,
 * requiring the first four fields and skipping any beyond five.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class OutSignNotifyStruct implements Packable {

    public static ArrayList<String> names() {
        ArrayList<String> _names_ = new ArrayList<String>(5);
        _names_.add("orgId");
        _names_.add("uid");
        _names_.add("signinDay");
        _names_.add("signinTime");
        _names_.add("deviceInfo");
        return _names_;
    }

    protected long orgId_;

    protected String uid_;

    protected String signinDay_;

    protected long signinTime_;

    /**
     * Starts non-null, so the nested record is sent unless setDeviceInfo(null) is called.
     */
    protected SignDeviceInfo deviceInfo_ = new SignDeviceInfo(); // optional

    public SignDeviceInfo getDeviceInfo() {
        return deviceInfo_;
    }

    public long getOrgId() {
        return orgId_;
    }

    public String getSigninDay() {
        return signinDay_;
    }

    public long getSigninTime() {
        return signinTime_;
    }

    public String getUid() {
        return uid_;
    }

    @Override
    public void packData(PackBuffer _os_) {
        // The field count is 4 when deviceInfo_ is null, dropping the nested record from the end,
        // else 5; size() repeats this test and unpackData relies on the count.
        int _m_ = (deviceInfo_ == null) ? 4 : 5;
        // MEMBER: orgId byte 2
        _os_.putByte((byte) _m_);
        _os_.putByte((byte) 2);
        _os_.putLong(orgId_);
        // MEMBER: uid byte 3
        _os_.putByte((byte) 3);
        _os_.putString(uid_);
        // MEMBER: signinDay byte 3
        _os_.putByte((byte) 3);
        _os_.putString(signinDay_);
        // MEMBER: signinTime byte 2
        _os_.putByte((byte) 2);
        _os_.putLong(signinTime_);
        // With a count of 4 writing stops here; otherwise tag 6 precedes the nested record, which
        // encodes itself.
        int _i_ = 4;
        if (_m_ == _i_) {
            return;
        }

        // MEMBER: deviceInfo byte 6
        _os_.putByte((byte) 6);
        deviceInfo_.packData(_os_);
    }

    public void setDeviceInfo(SignDeviceInfo deviceInfo) {
        deviceInfo_ = deviceInfo;
    }

    public void setOrgId(long orgId) {
        orgId_ = orgId;
    }

    public void setSigninDay(String signinDay) {
        signinDay_ = signinDay;
    }

    public void setSigninTime(long signinTime) {
        signinTime_ = signinTime;
    }

    public void setUid(String uid) {
        uid_ = uid;
    }

    @Override
    public int size() {
        int _size_ = 0;
        // Mirrors packData: the first field adds 2 for the count byte and its tag, each later
        // field adds 1 for its tag plus its value size.
        int _m_ = (deviceInfo_ == null) ? 4 : 5;
        // MEMBER: orgId byte 2
        _size_ += 2; // fields size + value type(1 byte)
        _size_ += PackBuffer.longSize(orgId_); // value size
        // MEMBER: uid byte 3
        _size_++; // field size
        _size_ += PackBuffer.stringSize(uid_); // value size
        // MEMBER: signinDay byte 3
        _size_++; // field size
        _size_ += PackBuffer.stringSize(signinDay_); // value size
        // MEMBER: signinTime byte 2
        _size_++; // field size
        _size_ += PackBuffer.longSize(signinTime_); // value size
        int _i_ = 4;
        if (_m_ == _i_) {
            return _size_;
        }

        // MEMBER: deviceInfo byte 6
        _size_++; // field size
        _size_ += deviceInfo_.size(); // value size
        return _size_;
    }

    @Override
    public void unpackData(PackBuffer $$input) throws PackException {
        int _m_ = 0, _n_ = 0;
        // The count byte is read as signed; anything under 4 raises a length error because the
        // four leading fields are required.
        _m_ = (byte) $$input.getByte();
        if (_m_ < 4) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // MEMBER: orgId byte 2
        if (!PackBuffer.matchType($$input.getFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        orgId_ = $$input.getLong();

        // MEMBER: uid byte 3
        if (!PackBuffer.matchType($$input.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        uid_ = $$input.getString();

        // MEMBER: signinDay byte 3
        if (!PackBuffer.matchType($$input.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        signinDay_ = $$input.getString();

        // MEMBER: signinTime byte 2
        if (!PackBuffer.matchType($$input.getFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        signinTime_ = $$input.getLong();
        int _i_ = 4;
        // A count of 4 leaves deviceInfo_ unchanged, keeping the default instance or whatever the
        // caller set.
        if (_m_ == _i_) {
            return;
        }

        // MEMBER: deviceInfo byte 6
        if (!PackBuffer.matchType($$input.getFieldType().baseType, (byte) 6)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // An existing SignDeviceInfo is filled in place; a new one is made only when the field was
        // set to null.
        if (deviceInfo_ == null) {
            deviceInfo_ = new SignDeviceInfo();
        }
        deviceInfo_.unpackData($$input);

        // Fields numbered past the five known ones are handed to skipField rather than read.
        for (_i_ = 5; _i_ < _m_; _i_++) {
            $$input.skipField(); // skip the field
        }
    }

}
