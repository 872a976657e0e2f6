/*
 * Converts a twelve-field administrator record to and from a PackBuffer using a count byte
 * followed by type-tagged fields in declaration order. packData trims the trailing fields that
 * still equal their constructor defaults (0 or the empty string) and writes only the fields before
 * them. size mirrors that trimming byte for byte, so a buffer sized by it fits exactly what
 * packData writes. unpackData reads as many fields as the count says, rejects a wrong tag with
 * PackException, and skips any fields past the twelfth. Field order in names, packData, size and
 * unpackData is the same and defines the wire layout.
 */
package com.belrebex.protocol.partybuildingstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class PBAdmin implements Packable {
    /**
     * Every default set in the constructor is the value that packData checks when deciding whether
     * a trailing field can be left out. A field's position in the list below fixes its position on
     * the wire.
     */
    protected long id_;
    protected String uid_;
    protected String name_;
    protected String mobile_;
    protected String levels_;
    protected long roleId_;
    protected long deptId_;
    protected long orgIdPB_;
    protected long orgId_;
    protected String creator_;
    protected String createTime_;
    protected long status_;

    /**
     * Longs start at 0 and strings at the empty string, matching the omission tests in packData
     * and size. A reader that receives fewer than twelve fields therefore rebuilds the omitted
     * ones correctly only when it starts from these defaults.
     */
    public PBAdmin () {
        id_ = 0L;
        uid_ = "";
        name_ = "";
        mobile_ = "";
        levels_ = "";
        roleId_ = 0L;
        deptId_ = 0L;
        orgIdPB_ = 0L;
        orgId_ = 0L;
        creator_ = "";
        createTime_ = "";
        status_ = 0L;
    }

    /**
     * Returns a fresh list of the twelve field names in wire order, with the capacity preset to
     * that count.
     */
    public static ArrayList<String> names() {
        ArrayList<String> result  = new ArrayList<String>(12);
        result.add("id");
        result.add("uid");
        result.add("name");
        result.add("mobile");
        result.add("levels");
        result.add("roleId");
        result.add("deptId");
        result.add("orgIdPB");
        result.add("orgId");
        result.add("creator");
        result.add("createTime");
        result.add("status");
        return result;
    }

    public String getCreateTime() {
        return createTime_;
    }

    public String getCreator() {
        return creator_;
    }

    public long getDeptId() {
        return deptId_;
    }

    public long getId() {
        return id_;
    }

    public String getLevels() {
        return levels_;
    }

    public String getMobile() {
        return mobile_;
    }

    public String getName() {
        return name_;
    }

    public long getOrgId() {
        return orgId_;
    }

    public long getOrgIdPB() {
        return orgIdPB_;
    }

    public long getRoleId() {
        return roleId_;
    }

    public long getStatus() {
        return status_;
    }

    public String getUid() {
        return uid_;
    }

    /**
     * Example: with name_ = "x" and all other fields at their defaults, the tests pass from
     * status_ back through mobile_ and info falls from 12 to 3. The tests stop at name_, so id_,
     * uid_ and name_ are written, and the first two go out even though they are empty. If status_
     * is non-zero, no test passes, info stays 12 and every field is written.
     */
    @Override
    public void packData(PackBuffer packBuffer) {
        // number of fields to write; trailing fields holding default values are left out
        byte info = 12;
        // Each test sits inside the one for the next-later field, so a field is dropped only if it
        // and every field after it hold defaults. A null string fails "".equals and is therefore
        // kept.
        if (status_ == 0) {
            info -= 1;
            if ("".equals(createTime_)) {
                info -= 1;
                if ("".equals(creator_)) {
                    info -= 1;
                    if (orgId_ == 0) {
                        info -= 1;
                        if (orgIdPB_ == 0) {
                            info -= 1;
                            if (deptId_ == 0) {
                                info -= 1;
                                if (roleId_ == 0) {
                                    info -= 1;
                                    if ("".equals(levels_)) {
                                        info -= 1;
                                        if ("".equals(mobile_)) {
                                            info -= 1;
                                            if ("".equals(name_)) {
                                                info -= 1;
                                                if ("".equals(uid_)) {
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
                }
            }
        }
        // The count byte lets the reader know how many tagged fields follow, so trimmed fields
        // cost no bytes at all.
        packBuffer.putByte((byte)(info));
        if (info != 0) {
            // Tag 2 marks a long and tag 3 marks a String. unpackData checks the same tag at the
            // same position, so reordering or retyping a field here also means changing unpackData
            // and size.
            packBuffer.putByte((byte)2);
            packBuffer.putLong(id_);
            // Each nested test compares info with the number of fields already written and stops
            // once info fields are out. For info = 3 the test info != 3 fails after name_, and
            // nothing further is written.
            if (info != 1) {
                packBuffer.putByte((byte)3);
                packBuffer.putString(uid_);
                if (info != 2) {
                    packBuffer.putByte((byte)3);
                    packBuffer.putString(name_);
                    if (info != 3) {
                        packBuffer.putByte((byte)3);
                        packBuffer.putString(mobile_);
                        if (info != 4) {
                            packBuffer.putByte((byte)3);
                            packBuffer.putString(levels_);
                            if (info != 5) {
                                packBuffer.putByte((byte)2);
                                packBuffer.putLong(roleId_);
                                if (info != 6) {
                                    packBuffer.putByte((byte)2);
                                    packBuffer.putLong(deptId_);
                                    if (info != 7) {
                                        packBuffer.putByte((byte)2);
                                        packBuffer.putLong(orgIdPB_);
                                        if (info != 8) {
                                            packBuffer.putByte((byte)2);
                                            packBuffer.putLong(orgId_);
                                            if (info != 9) {
                                                packBuffer.putByte((byte)3);
                                                packBuffer.putString(creator_);
                                                if (info != 10) {
                                                    packBuffer.putByte((byte)3);
                                                    packBuffer.putString(createTime_);
                                                    // Only a record with info = 12, meaning status_ is
                                                    // non-zero, reaches the final field.
                                                    if (info != 11) {
                                                        packBuffer.putByte((byte)2);
                                                        packBuffer.putLong(status_);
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
            }
        }
    }

    public void setCreateTime(String v) {
        createTime_ = v;
    }

    public void setCreator(String v) {
        creator_ = v;
    }

    public void setDeptId(long v) {
        deptId_ = v;
    }

    public void setId(long v) {
        id_ = v;
    }

    public void setLevels(String v) {
        levels_ = v;
    }

    public void setMobile(String v) {
        mobile_ = v;
    }

    public void setName(String v) {
        name_ = v;
    }

    public void setOrgId(long v) {
        orgId_ = v;
    }

    public void setOrgIdPB(long v) {
        orgIdPB_ = v;
    }

    public void setRoleId(long v) {
        roleId_ = v;
    }

    public void setStatus(long v) {
        status_ = v;
    }

    public void setUid(String v) {
        uid_ = v;
    }

    /**
     * Repeats the trimming in packData so the count, and therefore the set of fields measured, is
     * identical to what would be written. Any change to the omission rules there must be copied
     * here, or the predicted length will differ from the bytes actually written.
     */
    @Override
    public int size() {
        byte info = 12;
        int len = 0;
        if (status_ == 0) {
            info -= 1;
            if ("".equals(createTime_)) {
                info -= 1;
                if ("".equals(creator_)) {
                    info -= 1;
                    if (orgId_ == 0) {
                        info -= 1;
                        if (orgIdPB_ == 0) {
                            info -= 1;
                            if (deptId_ == 0) {
                                info -= 1;
                                if (roleId_ == 0) {
                                    info -= 1;
                                    if ("".equals(levels_)) {
                                        info -= 1;
                                        if ("".equals(mobile_)) {
                                            info -= 1;
                                            if ("".equals(name_)) {
                                                info -= 1;
                                                if ("".equals(uid_)) {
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
                }
            }
        }
        // One byte for the count, which is always written, even when info is 0 and nothing else
        // follows. An all-default record therefore has size 1.
        len += 1;
        if (info != 0) {
            // Each written field costs one tag byte plus the value size that PackBuffer reports
            // for that value. For the name_ = "x" example the total is 1 + (1 + sizeLong(0)) + (1
            // + sizeString("")) + (1 + sizeString("x")).
            len += 1;
            len += PackBuffer.sizeLong(id_);
            if (info != 1) {
                len += 1;
                len += PackBuffer.sizeString(uid_);
                if (info != 2) {
                    len += 1;
                    len += PackBuffer.sizeString(name_);
                    if (info != 3) {
                        len += 1;
                        len += PackBuffer.sizeString(mobile_);
                        if (info != 4) {
                            len += 1;
                            len += PackBuffer.sizeString(levels_);
                            if (info != 5) {
                                len += 1;
                                len += PackBuffer.sizeLong(roleId_);
                                if (info != 6) {
                                    len += 1;
                                    len += PackBuffer.sizeLong(deptId_);
                                    if (info != 7) {
                                        len += 1;
                                        len += PackBuffer.sizeLong(orgIdPB_);
                                        if (info != 8) {
                                            len += 1;
                                            len += PackBuffer.sizeLong(orgId_);
                                            if (info != 9) {
                                                len += 1;
                                                len += PackBuffer.sizeString(creator_);
                                                if (info != 10) {
                                                    len += 1;
                                                    len += PackBuffer.sizeString(createTime_);
                                                    if (info != 11) {
                                                        len += 1;
                                                        len += PackBuffer.sizeLong(status_);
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
            }
        }
        // The returned length covers the count byte and every tag and value that packData emits
        // for the current field values.
        return len;
    }

    /**
     * Reads the fields in packData's order and stops as soon as fieldNum of them have been read.
     * Fields beyond the count are not touched and keep this object's current values. For a count
     * of 3, only id_, uid_ and name_ change.
     */
    @Override
    public void unpackData(PackBuffer packBuffer) throws PackException{
        byte fieldNum = packBuffer.getByte();
        if (fieldNum >= 1) {
            // The type tag is read first and checked with matchType. On a mismatch PackException
            // code 5 is thrown, and any fields read before it stay overwritten.
            byte partItemInfo = packBuffer.getFieldInfo().type;
            if (!(PackBuffer.matchType(partItemInfo, (byte)2))) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            id_ = packBuffer.getLong();
            if (fieldNum >= 2) {
                partItemInfo = packBuffer.getFieldInfo().type;
                // Position 2 must carry a String tag (3). A stream that puts a long here fails the
                // match instead of being misread.
                if (!(PackBuffer.matchType(partItemInfo, (byte)3))) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                uid_ = packBuffer.getString();
                if (fieldNum >= 3) {
                    partItemInfo = packBuffer.getFieldInfo().type;
                    if (!(PackBuffer.matchType(partItemInfo, (byte)3))) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                    name_ = packBuffer.getString();
                    if (fieldNum >= 4) {
                        partItemInfo = packBuffer.getFieldInfo().type;
                        if (!(PackBuffer.matchType(partItemInfo, (byte)3))) {
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }
                        mobile_ = packBuffer.getString();
                        if (fieldNum >= 5) {
                            partItemInfo = packBuffer.getFieldInfo().type;
                            if (!(PackBuffer.matchType(partItemInfo, (byte)3))) {
                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                            }
                            levels_ = packBuffer.getString();
                            if (fieldNum >= 6) {
                                // Position 6 switches back to long tags (2), for roleId_ through
                                // orgId_.
                                partItemInfo = packBuffer.getFieldInfo().type;
                                if (!(PackBuffer.matchType(partItemInfo, (byte)2))) {
                                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                }
                                roleId_ = packBuffer.getLong();
                                if (fieldNum >= 7) {
                                    partItemInfo = packBuffer.getFieldInfo().type;
                                    if (!(PackBuffer.matchType(partItemInfo, (byte)2))) {
                                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                    }
                                    deptId_ = packBuffer.getLong();
                                    if (fieldNum >= 8) {
                                        partItemInfo = packBuffer.getFieldInfo().type;
                                        if (!(PackBuffer.matchType(partItemInfo, (byte)2))) {
                                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                        }
                                        orgIdPB_ = packBuffer.getLong();
                                        if (fieldNum >= 9) {
                                            partItemInfo = packBuffer.getFieldInfo().type;
                                            if (!(PackBuffer.matchType(partItemInfo, (byte)2))) {
                                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                            }
                                            orgId_ = packBuffer.getLong();
                                            if (fieldNum >= 10) {
                                                // Positions 10 and 11 are strings again, followed by
                                                // a long at position 12.
                                                partItemInfo = packBuffer.getFieldInfo().type;
                                                if (!(PackBuffer.matchType(partItemInfo, (byte)3))) {
                                                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                                }
                                                creator_ = packBuffer.getString();
                                                if (fieldNum >= 11) {
                                                    partItemInfo = packBuffer.getFieldInfo().type;
                                                    if (!(PackBuffer.matchType(partItemInfo, (byte)3))) {
                                                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                                    }
                                                    createTime_ = packBuffer.getString();
                                                    if (fieldNum >= 12) {
                                                        partItemInfo = packBuffer.getFieldInfo().type;
                                                        if (!(PackBuffer.matchType(partItemInfo, (byte)2))) {
                                                            throw new PackException(5 ,"PACK_TYPEMATCH_ERROR");
                                                        }
                                                        status_ = packBuffer.getLong();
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
            }
        }
        // Any fields beyond the twelfth are skipped one at a time, so the buffer ends positioned
        // after this record. For a count of 14 two fields are skipped. For a count of 12 or less
        // the difference is zero or negative and nothing is skipped.
        int extraItemCumf = fieldNum - 12;
        for(int __i = 0; __i < extraItemCumf; __i++) {
            packBuffer.skipField();
        }
    }
}
