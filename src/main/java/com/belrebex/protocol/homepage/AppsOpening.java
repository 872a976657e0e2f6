/*
 * Holds a four-field record of two strings, a long and an int, and converts it to and from the
 * PackBuffer tagged layout: a count byte of 4, then a type tag and value per field, with 3 before
 * strings and 2 before the long and the int. unpackData reads the fields back in the same order
 * and names() lists their wire names in that order.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class AppsOpening implements Packable{

    protected String appId_;
    protected long orgId_;
    protected String openUid_;
    protected int status_;

    /**
     * @return ArrayList filed's name.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(4);
        names.add("app_id");
        names.add("org_id");
        names.add("open_uid");
        names.add("status");
        return names;
    }

    /**
     * @return size of object.
     */
    @Override
    public int size() {
        // The 5 covers the count byte plus one tag byte for each of the 4 fields; the sizeOf terms
        // add the value lengths.
        return 5 + PackBuffer.sizeOfString(appId_) + PackBuffer.sizeOfLong(orgId_) + PackBuffer.sizeOfString(openUid_)
                + PackBuffer.sizeOfInt(status_);
    }

    /** pack this object to byteArray. */
    @Override
    public void packData(PackBuffer packBuff) {
        packBuff.putByte((byte) 4);

        packBuff.putByte((byte) 3);
        packBuff.putString(appId_);

        packBuff.putByte((byte) 2);
        packBuff.putLong(orgId_);

        packBuff.putByte((byte) 3);
        packBuff.putString(openUid_);

        packBuff.putByte((byte) 2);
        packBuff.putInt(status_);
    }

    /** unpack data to this object. */
    @Override
    public void unpackData(PackBuffer packBuff) throws PackException {
        // A count under 4 throws before any field is touched; a count of 6 would read the four
        // fields below and then skip two.
        byte uLim = packBuff.getByte();
        if (uLim < 4) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // Each tag is checked before its value is read; a mismatch throws after earlier fields in
        // this call were already overwritten.
        if (!PackBuffer.matchType(packBuff.getFieldType().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        appId_ = packBuff.getString();

        if (!PackBuffer.matchType(packBuff.getFieldType().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        orgId_ = packBuff.getLong();

        if (!PackBuffer.matchType(packBuff.getFieldType().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        openUid_ = packBuff.getString();

        if (!PackBuffer.matchType(packBuff.getFieldType().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        status_ = packBuff.getInt();

        // skip fields added by newer protocol versions
        for (int i = 4; i < uLim; ++i) {
            packBuff.skipField();
        }
    }

    /**
     * Plain accessors with no checks; strings stay null until set or unpacked.
     */
    public String getAppId() {
        return appId_;
    }

    public String getOpenUid() {
        return openUid_;
    }

    public long getOrgId() {
        return orgId_;
    }

    public int getStatus() {
        return status_;
    }

    public void setAppId(String appId_) {
        this.appId_ = appId_;
    }

    public void setOpenUid(String openUid_) {
        this.openUid_ = openUid_;
    }

    public void setOrgId(long orgId_) {
        this.orgId_ = orgId_;
    }

    public void setStatus(int status_) {
        this.status_ = status_;
    }
}
