/*
 * Converts a nine-field user record to and from a PackBuffer in a compact tagged form. packData
 * writes a field count and then, in declaration order, a one-byte type tag and the value for each
 * field. It drops the longest run of trailing fields that still hold their constructor defaults.
 * size repeats the same decisions to predict exactly how many bytes packData writes, so the two
 * must always be changed together. unpackData reads the count, checks each tag before reading its
 * value, and skips any fields past the nine it knows.
 */
package com.belrebex.protocol.partybuildingstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class CacheUser implements Packable {
    protected long id_;
    protected long deptId_;
    protected String uid_;
    protected String userName_;
    protected String mobile_;
    protected int isAdmin_;
    protected int isMember_;
    protected boolean active_;
    protected boolean canLogin_;

    /**
     * These defaults are the values that packData treats as omittable at the end of the record,
     * which is why active_ and canLogin_ start true. A reader that gets a shorter count keeps its
     * own current values for the missing fields. Changing a default here without changing the
     * matching checks in packData and size would make a trimmed record read back differently.
     */
    public CacheUser () {
        id_ = 0L;
        deptId_ = 0L;
        uid_ = "";
        userName_ = "";
        mobile_ = "";
        isAdmin_ = 0;
        isMember_ = 0;
        active_ = true;
        canLogin_ = true;
    }

    /**
     * Returns the field names in the same order they are written on the wire. A new list is built
     * on each call, so a caller can modify it without affecting later calls.
     */
    public static ArrayList<String> names() {
        ArrayList<String> result  = new ArrayList<String>(9);
        result.add("id");
        result.add("deptId");
        result.add("uid");
        result.add("userName");
        result.add("mobile");
        result.add("isAdmin");
        result.add("isMember");
        result.add("active");
        result.add("canLogin");
        return result;
    }

    public boolean getActive() {
        return active_;
    }

    public boolean getCanLogin() {
        return canLogin_;
    }

    public long getDeptId() {
        return deptId_;
    }

    public long getId() {
        return id_;
    }

    public int getIsAdmin() {
        return isAdmin_;
    }

    public int getIsMember() {
        return isMember_;
    }

    public String getMobile() {
        return mobile_;
    }

    public String getUid() {
        return uid_;
    }

    public String getUserName() {
        return userName_;
    }

    /**
     * Example: with id_ = 5 and every other field at its default, each test from canLogin_ down to
     * deptId_ passes and info falls from 9 to 1. Only the count byte 1 and the tagged id are
     * written. A non-default field stops the trimming: with uid_ = "a" and the rest at defaults,
     * info stays at 3, and id_ and deptId_ are written even if they are zero.
     */
    @Override
    public void packData(PackBuffer packBuffer) {
        // number of fields to write; trailing fields holding default values are left out
        byte info = 9;
        // The checks run from the last field backward, and each one is nested in the previous
        // check, so trimming stops at the first field from the end that differs from its default.
        // "".equals is used, so a null string counts as non-default and is kept.
        if (canLogin_) {
            info -= 1;
            if (active_) {
                info -= 1;
                if (isMember_ == 0) {
                    info -= 1;
                    if (isAdmin_ == 0) {
                        info -= 1;
                        if ("".equals(mobile_)) {
                            info -= 1;
                            if ("".equals(userName_)) {
                                info -= 1;
                                if ("".equals(uid_)) {
                                    info -= 1;
                                    if (deptId_ == 0) {
                                        info -= 1;
                                        if (id_ == 0) {
                                                info -= 1;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The count goes first because the reader uses it to decide how many tagged fields follow.
        packBuffer.putByte((byte)(info));
        if (info != 0) {
            // Each field is a tag byte followed by its value. The tags are 2 for long and int, 3
            // for String and 1 for boolean, and each must match what unpackData checks at the same
            // position. The nested tests write the next field only while fewer than info fields
            // have been written.
            packBuffer.putByte((byte)2);
            packBuffer.putLong(id_);
            if (info != 1) {
                packBuffer.putByte((byte)2);
                packBuffer.putLong(deptId_);
                if (info != 2) {
                    packBuffer.putByte((byte)3);
                    packBuffer.putString(uid_);
                    if (info != 3) {
                        packBuffer.putByte((byte)3);
                        packBuffer.putString(userName_);
                        if (info != 4) {
                            packBuffer.putByte((byte)3);
                            packBuffer.putString(mobile_);
                            if (info != 5) {
                                packBuffer.putByte((byte)2);
                                packBuffer.putInt(isAdmin_);
                                if (info != 6) {
                                    packBuffer.putByte((byte)2);
                                    packBuffer.putInt(isMember_);
                                    if (info != 7) {
                                        packBuffer.putByte((byte)1);
                                        packBuffer.putBoolean(active_);
                                        if (info != 8) {
                                            packBuffer.putByte((byte)1);
                                            packBuffer.putBoolean(canLogin_);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public void setActive(boolean v) {
        active_ = v;
    }

    public void setCanLogin(boolean v) {
        canLogin_ = v;
    }

    public void setDeptId(long v) {
        deptId_ = v;
    }

    public void setId(long v) {
        id_ = v;
    }

    public void setIsAdmin(int v) {
        isAdmin_ = v;
    }

    public void setIsMember(int v) {
        isMember_ = v;
    }

    public void setMobile(String v) {
        mobile_ = v;
    }

    public void setUid(String v) {
        uid_ = v;
    }

    public void setUserName(String v) {
        userName_ = v;
    }

    /**
     * Repeats packData's trimming to get the same count. It then adds one byte for the count and,
     * for each written field, one tag byte plus the value size that PackBuffer reports. For the
     * id_ = 5 example the result is 1 + 1 + sizeLong(5).
     */
    @Override
    public int size() {
        byte info = 9;
        int len = 0;
        if (canLogin_) {
            info -= 1;
            if (active_) {
                info -= 1;
                if (isMember_ == 0) {
                    info -= 1;
                    if (isAdmin_ == 0) {
                        info -= 1;
                        if ("".equals(mobile_)) {
                            info -= 1;
                            if ("".equals(userName_)) {
                                info -= 1;
                                if ("".equals(uid_)) {
                                    info -= 1;
                                    if (deptId_ == 0) {
                                        info -= 1;
                                        if (id_ == 0) {
                                                info -= 1;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        len += 1;
        if (info != 0) {
            len += 1;
            len += PackBuffer.sizeLong(id_);
            if (info != 1) {
                len += 1;
                len += PackBuffer.sizeLong(deptId_);
                if (info != 2) {
                    len += 1;
                    len += PackBuffer.sizeString(uid_);
                    if (info != 3) {
                        len += 1;
                        len += PackBuffer.sizeString(userName_);
                        if (info != 4) {
                            len += 1;
                            len += PackBuffer.sizeString(mobile_);
                            if (info != 5) {
                                len += 1;
                                len += PackBuffer.sizeInt(isAdmin_);
                                if (info != 6) {
                                    len += 1;
                                    len += PackBuffer.sizeInt(isMember_);
                                    if (info != 7) {
                                        // A boolean takes one tag byte and one value byte, added
                                        // here as two separate steps instead of through a
                                        // PackBuffer size call.
                                        len += 1;
                                        len += 1;
                                        if (info != 8) {
                                            len += 1;
                                            len += 1;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return len;
    }

    /**
     * Reads the fields in the same order packData writes them and stops after fieldNum of them.
     * Fields absent from the stream keep whatever this object already holds, so a freshly
     * constructed object ends with the constructor defaults, the same values packData left out.
     */
    @Override
    public void unpackData(PackBuffer packBuffer) throws PackException{
        byte fieldNum = packBuffer.getByte();
        if (fieldNum >= 1) {
            // Each field's tag is read and checked against the expected type before its value is
            // read. A mismatch throws PackException with code 5 and leaves the earlier fields
            // already overwritten.
            byte partItemInfo = packBuffer.getFieldInfo().type;
            if (!(PackBuffer.matchType(partItemInfo, (byte)2))) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            id_ = packBuffer.getLong();
            if (fieldNum >= 2) {
                partItemInfo = packBuffer.getFieldInfo().type;
                if (!(PackBuffer.matchType(partItemInfo, (byte)2))) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                deptId_ = packBuffer.getLong();
                if (fieldNum >= 3) {
                    partItemInfo = packBuffer.getFieldInfo().type;
                    if (!(PackBuffer.matchType(partItemInfo, (byte)3))) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                    uid_ = packBuffer.getString();
                    if (fieldNum >= 4) {
                        partItemInfo = packBuffer.getFieldInfo().type;
                        if (!(PackBuffer.matchType(partItemInfo, (byte)3))) {
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }
                        userName_ = packBuffer.getString();
                        if (fieldNum >= 5) {
                            partItemInfo = packBuffer.getFieldInfo().type;
                            if (!(PackBuffer.matchType(partItemInfo, (byte)3))) {
                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                            }
                            mobile_ = packBuffer.getString();
                            if (fieldNum >= 6) {
                                partItemInfo = packBuffer.getFieldInfo().type;
                                if (!(PackBuffer.matchType(partItemInfo, (byte)2))) {
                                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                }
                                isAdmin_ = packBuffer.getInt();
                                if (fieldNum >= 7) {
                                    partItemInfo = packBuffer.getFieldInfo().type;
                                    if (!(PackBuffer.matchType(partItemInfo, (byte)2))) {
                                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                    }
                                    isMember_ = packBuffer.getInt();
                                    if (fieldNum >= 8) {
                                        partItemInfo = packBuffer.getFieldInfo().type;
                                        if (!(PackBuffer.matchType(partItemInfo, (byte)1))) {
                                            throw new PackException(5 ,"PACK_TYPEMATCH_ERROR");
                                        }
                                        active_ = packBuffer.getBoolean();
                                        if (fieldNum >= 9) {
                                            partItemInfo = packBuffer.getFieldInfo().type;
                                            if (!(PackBuffer.matchType(partItemInfo, (byte)1))) {
                                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                            }
                                            canLogin_ = packBuffer.getBoolean();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Fields past the ninth are not understood here, so they are skipped one at a time to
        // leave the buffer positioned after this record. For a count of 9 or less the difference
        // is zero or negative and the loop does nothing.
        int extraItemCumf = fieldNum - 9;
        for(int __i = 0; __i < extraItemCumf; __i++) {
            packBuffer.skipField();
        }
    }
}
