/*
 * Holds two strings, two longs and a nested YPFileInfo, and packs them through PackBuffer. The
 * nested record goes in as the last field under tag 6, and its packData is written inline, so the
 * packed form nests that record's own count byte and fields. size and unpackData handle the nested
 * part by calling into YPFileInfo too, so a layout change there also changes this record's length
 * and decoding.
 */
package com.belrebex.protocol.yunpanstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class YPUserShareFromInfo implements Packable {

    protected String uid_;

    protected String name_;

    protected long orgId_;

    protected long time_;

    /**
     * Starts as an empty YPFileInfo so packData and size can call into it before setInfo is used.
     */
    protected YPFileInfo info_ = new YPFileInfo();

    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(5);
        names.add("uid");
        names.add("name");
        names.add("orgId");
        names.add("time");
        names.add("info");
        return names;
    }

    /**
     * Returns the held object itself, so changes made through it show up in the next packData
     * call.
     */
    public YPFileInfo getInfo() {
        return info_;
    }

    public String getName() {
        return name_;
    }

    public long getOrgId() {
        return orgId_;
    }

    public long getTime() {
        return time_;
    }

    public String getUid() {
        return uid_;
    }

    public void packData(PackBuffer sos) {
        sos.putByte((byte) 5);
        sos.putByte((byte) 3);
        sos.writeString(uid_);
        sos.putByte((byte) 3);
        sos.writeString(name_);
        sos.putByte((byte) 2);
        sos.writeLong(orgId_);
        sos.putByte((byte) 2);
        sos.writeLong(time_);
        // Tag 6 marks the nested record, whose packData writes its own count byte and fields
        // straight after the tag.
        sos.putByte((byte) 6);
        info_.packData(sos);
    }

    /**
     * Keeps the given reference as it is, so the caller and this record share one YPFileInfo
     * afterwards.
     */
    public void setInfo(YPFileInfo value) {
        info_ = value;
    }

    public void setName(String value) {
        name_ = value;
    }

    public void setOrgId(long value) {
        orgId_ = value;
    }

    public void setTime(long value) {
        time_ = value;
    }

    public void setUid(String value) {
        uid_ = value;
    }

    /**
     * info_.size() already includes the nested count and tag bytes; the extra 6 covers only this
     * record's count byte and five tag bytes.
     */
    public int size() {
        int n = 0;
        n += PackBuffer.sizeOfString(uid_);
        n += PackBuffer.sizeOfString(name_);
        n += PackBuffer.sizeOfLong(orgId_);
        n += PackBuffer.sizeOfLong(time_);
        n += info_.size();
        return n + 6;
    }

    public void unpackData(PackBuffer sis) throws PackException {
        int __fieldCount = sis.getByte();
        // A count below 5 means a field, possibly the nested record, is absent, so nothing is
        // read.
        if(__fieldCount < 5) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        if(!PackBuffer.typeMatches(sis.peekHead().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        uid_ = sis.readString();

        if(!PackBuffer.typeMatches(sis.peekHead().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        name_ = sis.readString();

        if(!PackBuffer.typeMatches(sis.peekHead().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        orgId_ = sis.readLong();

        if(!PackBuffer.typeMatches(sis.peekHead().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        time_ = sis.readLong();

        if(!PackBuffer.typeMatches(sis.peekHead().type, (byte) 6)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // A null left by setInfo(null) is replaced before decoding. Otherwise the existing object
        // is filled in place, so a reference obtained earlier through getInfo sees the new values.
        if(info_ == null) {
            info_ = new YPFileInfo();
        }
        info_.unpackData(sis);

        // Extra fields are skipped only after the nested record has read its own fields and
        // skipped its own extras.
        for (int i = 5; i < __fieldCount; i++) {
            sis.skipField();
        }
    }
}
