/*
 * Holds one sign record for import and converts it to and from PackBuffer's tagged binary form.
 * packData writes a field count and then, for each of six fields in the order names() lists, a
 * one-byte type tag followed by the value. The nested SignDevice writes its own count and fields
 * inside the same stream. size() adds up the same bytes so a buffer can be sized before packing,
 * and unpackData reads the fields back in the same order, checking each tag. Fields are matched by
 * position, not by name, so reordering fields in only one of these methods breaks the format.
 */
package com.belrebex.protocol.signopenapistruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ImportSignInfo implements Packable {
    protected int signType_;
    protected String signTime_;
    protected String uid_;
    protected String externalId_;
    protected String extData_;
    /**
     * Starts as a fresh device so packData and size can call into it without a prior setDev.
     */
    protected SignDevice dev_ = new SignDevice();
    
    public ImportSignInfo () {
    }
    
    /**
     * Builds a new list on each call, in the same order the fields are packed and unpacked.
     */
    public static ArrayList<String> names() {
        ArrayList<String> ret = new ArrayList<String>(6);
        ret.add("signType");
        ret.add("signTime");
        ret.add("uid");
        ret.add("externalId");
        ret.add("extData");
        ret.add("dev");
        return ret;
    }
    
    public SignDevice getDev() {
        return dev_;
    }
    
    public String getExtData() {
        return extData_;
    }
    
    public String getExternalId() {
        return externalId_;
    }
    
    public String getSignTime() {
        return signTime_;
    }
    
    public int getSignType() {
        return signType_;
    }
    
    public String getUid() {
        return uid_;
    }
    
    @Override
    public void packData (PackBuffer sos) {
        // The count lets a reader skip any fields past the ones it knows; unpackData below does
        // this.
        byte varCount = 6;
        sos.putByte(varCount);
        // Tag 2 comes before the int, tag 3 before each string and tag 6 before the nested device.
        sos.putByte((byte) 2);
        sos.putInt(signType_);
        sos.putByte((byte) 3);
        sos.putString(signTime_);
        sos.putByte((byte) 3);
        sos.putString(uid_);
        sos.putByte((byte) 3);
        sos.putString(externalId_);
        sos.putByte((byte) 3);
        sos.putString(extData_);
        sos.putByte((byte) 6);
        dev_.packData(sos);
    }
    
    public void setDev (SignDevice dev) {
        dev_ = dev;
    }
    
    public void setExtData (String extData) {
        extData_ = extData;
    }
    
    public void setExternalId (String externalId) {
        externalId_ = externalId;
    }
    
    public void setSignTime (String signTime) {
        signTime_ = signTime;
    }
    
    public void setSignType (int signType) {
        signType_ = signType;
    }
    
    public void setUid (String uid) {
        uid_ = uid;
    }
    
    @Override
    public int size () {
        // Starts at 1 for the count byte; each ++ below adds one tag byte, and the line after it
        // adds the payload size as PackBuffer computes it.
        int __v_size = 1;
        __v_size++;
        __v_size = __v_size + PackBuffer.intSize(signType_);
        __v_size++;
        __v_size = __v_size + PackBuffer.stringSize(signTime_);
        __v_size++;
        __v_size = __v_size + PackBuffer.stringSize(uid_);
        __v_size++;
        __v_size = __v_size + PackBuffer.stringSize(externalId_);
        __v_size++;
        __v_size = __v_size + PackBuffer.stringSize(extData_);
        __v_size++;
        __v_size = __v_size + dev_.size();
        return __v_size;
    }
    
    @Override
    public void unpackData (PackBuffer sis) throws PackException {
        int __v_len = sis.getByte();
        // A record with fewer than six fields cannot fill this type, so it is rejected with code
        // 3.
        if (__v_len < 6) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Each tag is checked before its value is read; a mismatch throws code 5, and fields
        // already read keep their new values.
        if (!PackBuffer.matchType(sis.getFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        signType_ = sis.getInt();
        if (!PackBuffer.matchType(sis.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        signTime_ = sis.getString();
        if (!PackBuffer.matchType(sis.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        uid_ = sis.getString();
        if (!PackBuffer.matchType(sis.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        externalId_ = sis.getString();
        if (!PackBuffer.matchType(sis.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        extData_ = sis.getString();
        if (!PackBuffer.matchType(sis.getFieldType().baseType, (byte) 6)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Replaces a device cleared by setDev(null); otherwise the existing device is reused and
        // its fields are overwritten.
        if (dev_ == null) {
            dev_ = new SignDevice();
        }
        dev_.unpackData(sis);
        // Consumes fields past the sixth, so the stream is left just after this record; a count of
        // 8 skips two fields.
        for (int i = 6; i < __v_len; i++) {
            sis.skipField();
        }
    }
    
}
