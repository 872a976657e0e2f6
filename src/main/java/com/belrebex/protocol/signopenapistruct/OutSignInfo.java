/*
 * Holds one outgoing sign record, with a numeric id, user details, sign time and day, and a nested
 * SignDevice, and packs it to and from PackBuffer. packData writes a count of 8 and then a
 * one-byte tag and value for each field, in the order names() lists. size() mirrors packData so
 * the exact byte length is known before writing. unpackData reads the fields back in the same
 * order and needs at least eight of them; it skips any extra. The device is packed and unpacked by
 * its own methods, and it may drop its own trailing default fields.
 */
package com.belrebex.protocol.signopenapistruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class OutSignInfo implements Packable {
    /**
     * Written under the same tag 2 as the ints in the other types, but its payload comes from
     * putLong and getLong, and size uses longSize to match.
     */
    protected long id_;
    protected String uid_;
    protected String userName_;
    protected String mobile_;
    protected String jobCode_;
    protected String signTime_;
    protected String signDay_;
    /**
     * Created up front so packData and size never start with a null device unless
     * setSignDevice(null) is called.
     */
    protected SignDevice signDevice_ = new SignDevice();
    
    public OutSignInfo () {
    }
    
    /**
     * Builds a new list on each call; its order is the wire order that packData and unpackData
     * follow.
     */
    public static ArrayList<String> names() {
        ArrayList<String> ret = new ArrayList<String>(8);
        ret.add("id");
        ret.add("uid");
        ret.add("userName");
        ret.add("mobile");
        ret.add("jobCode");
        ret.add("signTime");
        ret.add("signDay");
        ret.add("signDevice");
        return ret;
    }
    
    public long getId() {
        return id_;
    }
    
    public String getJobCode() {
        return jobCode_;
    }
    
    public String getMobile() {
        return mobile_;
    }
    
    public String getSignDay() {
        return signDay_;
    }
    
    public SignDevice getSignDevice() {
        return signDevice_;
    }
    
    public String getSignTime() {
        return signTime_;
    }
    
    public String getUid() {
        return uid_;
    }
    
    public String getUserName() {
        return userName_;
    }
    
    @Override
    public void packData (PackBuffer sos) {
        // The field count is fixed at 8; this type never leaves out trailing fields.
        byte varCount = 8;
        sos.putByte(varCount);
        // Tag 2 marks the id, tag 3 marks each of the six strings and tag 6 marks the nested
        // device.
        sos.putByte((byte) 2);
        sos.putLong(id_);
        sos.putByte((byte) 3);
        sos.putString(uid_);
        sos.putByte((byte) 3);
        sos.putString(userName_);
        sos.putByte((byte) 3);
        sos.putString(mobile_);
        sos.putByte((byte) 3);
        sos.putString(jobCode_);
        sos.putByte((byte) 3);
        sos.putString(signTime_);
        sos.putByte((byte) 3);
        sos.putString(signDay_);
        // The device writes its own count, tags and values directly after this tag byte.
        sos.putByte((byte) 6);
        signDevice_.packData(sos);
    }
    
    public void setId (long id) {
        id_ = id;
    }
    
    public void setJobCode (String jobCode) {
        jobCode_ = jobCode;
    }
    
    public void setMobile (String mobile) {
        mobile_ = mobile;
    }
    
    public void setSignDay (String signDay) {
        signDay_ = signDay;
    }
    
    public void setSignDevice (SignDevice signDevice) {
        signDevice_ = signDevice;
    }
    
    public void setSignTime (String signTime) {
        signTime_ = signTime;
    }
    
    public void setUid (String uid) {
        uid_ = uid;
    }
    
    public void setUserName (String userName) {
        userName_ = userName;
    }
    
    @Override
    public int size () {
        // 1 for the count byte, then for each field one tag byte (each ++) plus its payload size;
        // the device adds its own size(), which counts only the fields it will write.
        int __v_size = 1;
        __v_size++;
        __v_size = __v_size + PackBuffer.longSize(id_);
        __v_size++;
        __v_size = __v_size + PackBuffer.stringSize(uid_);
        __v_size++;
        __v_size = __v_size + PackBuffer.stringSize(userName_);
        __v_size++;
        __v_size = __v_size + PackBuffer.stringSize(mobile_);
        __v_size++;
        __v_size = __v_size + PackBuffer.stringSize(jobCode_);
        __v_size++;
        __v_size = __v_size + PackBuffer.stringSize(signTime_);
        __v_size++;
        __v_size = __v_size + PackBuffer.stringSize(signDay_);
        __v_size++;
        __v_size = __v_size + signDevice_.size();
        return __v_size;
    }
    
    @Override
    public void unpackData (PackBuffer sis) throws PackException {
        int __v_len = sis.getByte();
        // Rejects a record with fewer than eight fields with code 3, before any field is read.
        if (__v_len < 8) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Every tag is checked against the expected type before the value is read; a wrong tag
        // throws code 5, and fields already read keep their new values.
        if (!PackBuffer.matchType(sis.getFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Must stay getLong to match putLong; reading an int here would shift every following
        // field.
        id_ = sis.getLong();
        if (!PackBuffer.matchType(sis.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        uid_ = sis.getString();
        if (!PackBuffer.matchType(sis.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        userName_ = sis.getString();
        if (!PackBuffer.matchType(sis.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        mobile_ = sis.getString();
        if (!PackBuffer.matchType(sis.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        jobCode_ = sis.getString();
        if (!PackBuffer.matchType(sis.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        signTime_ = sis.getString();
        if (!PackBuffer.matchType(sis.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        signDay_ = sis.getString();
        if (!PackBuffer.matchType(sis.getFieldType().baseType, (byte) 6)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Restores a device cleared by setSignDevice(null); otherwise the existing object is
        // filled in place.
        if (signDevice_ == null) {
            signDevice_ = new SignDevice();
        }
        signDevice_.unpackData(sis);
        // Extra fields sent after the eighth are skipped, so the buffer position ends after this
        // record; a count of 10 skips two fields.
        for (int i = 8; i < __v_len; i++) {
            sis.skipField();
        }
    }
    
}
