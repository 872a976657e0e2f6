/*
 * Packable record holding one boolean setting. packData writes a field count followed by the
 * tagged value, size predicts the byte count for that layout, and unpackData reads the value back,
 * skipping any fields beyond the first.
 */
package com.belrebex.protocol.userstoragecenter;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class PersonalSetting implements Packable {

    public PersonalSetting() {
    }

    protected boolean ifDisplayOrgInfo_;

    public static ArrayList<String> names() {
        ArrayList<String> fieldNames = new ArrayList<String>(1);
        fieldNames.add("ifDisplayOrgInfo");
        return fieldNames;
    }

    public boolean getIfDisplayOrgInfo() {
        return ifDisplayOrgInfo_;
    }

    @Override
    public void packData(PackBuffer _buf_) {
        // The flag doubles as the field count: false is written as count 0 with no field at all,
        // so only one byte goes out.
        byte _flag_=0;
        // fill flag
        if (ifDisplayOrgInfo_) {
            _flag_=1;
        }else{
            _flag_=0;
        }
        _buf_.putByte(_flag_);
        if (_flag_!=0) {
            _buf_.putByte((byte)1);
            _buf_.putBoolean(ifDisplayOrgInfo_);
        }
    }

    public void setIfDisplayOrgInfo(boolean value) {
        ifDisplayOrgInfo_=value;
    }

    @Override
    public int size() {
        int _len_ = 0;
        // fill flag
        byte _flag_=0;
        if (ifDisplayOrgInfo_) {
            _flag_=1;
        }else{
            _flag_=0;
        }
        if (_flag_!=0) {
            // Count byte, type tag and boolean, so true takes 1+1+1 = 3 bytes and false takes only
            // the single count byte.
            _len_ += 1+1+1;
        } else {
            _len_ += 1;
        }
        return _len_;
    }

    @Override
    public void unpackData(PackBuffer _buf_) throws PackException {
        // get sub field count
        byte _sub_field_count_ = _buf_.getByte();
        // A count of 0, as packData writes for false, leaves the field unchanged, which is false
        // on a fresh instance.
        if (_sub_field_count_<1) {
            return;
        }
        {
            if (!PackBuffer.matchType(_buf_.getField().type, (byte)1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            ifDisplayOrgInfo_ = _buf_.getBoolean();
        }
        // Fields after the first are skipped, so a record carrying more fields still decodes.
        for (int i=1; i<_sub_field_count_; i++) {
            // skip unknown field
            _buf_.skipField();
        }
    }

}
