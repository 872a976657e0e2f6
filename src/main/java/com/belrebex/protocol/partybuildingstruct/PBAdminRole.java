/*
 * Serializes a record of fourteen fields, six longs and eight strings, to and from a PackBuffer,
 * trimming trailing default values so that shorter records are written. packedFieldCount decides
 * how many leading fields to emit, and both packData and size walk the same fixed field order up
 * to that count, so the byte count size reports matches what packData writes. unpackData reads a
 * count byte, then that many tagged values in the same order, and skips any further fields. The
 * order of fields in names, packData, size and unpackData must stay identical for the format to
 * round-trip.
 */
package com.belrebex.protocol.partybuildingstruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * Fields are positional on the wire: each is written as a one-byte type tag followed by its value,
 * preceded by a single count byte for the whole record.
 */
public class PBAdminRole
implements Packable {
    /**
     * Defaults of 0L and "" matter beyond initialization: packedFieldCount treats exactly these
     * values as absent when trimming trailing fields.
     */
    protected long id_ = 0L;
    protected String uid_ = "";
    protected String name_ = "";
    protected String mobile_ = "";
    protected String roleName_ = "";
    protected String roleDesc_ = "";
    protected String levels_ = "";
    protected String allPermit_ = "";
    protected String backendPermit_ = "";
    protected String clientPermit_ = "";
    protected long roleId_ = 0L;
    protected long deptId_ = 0L;
    protected long orgIdPB_ = 0L;
    protected long orgId_ = 0L;

    /**
     * Returns a new list on each call, in the same order the fields are packed and unpacked, so a
     * name's index equals its position in the record.
     */
    public static ArrayList<String> names() {
        ArrayList<String> list = new ArrayList<String>(14);
        list.add("id");
        list.add("uid");
        list.add("name");
        list.add("mobile");
        list.add("roleName");
        list.add("roleDesc");
        list.add("levels");
        list.add("allPermit");
        list.add("backendPermit");
        list.add("clientPermit");
        list.add("roleId");
        list.add("deptId");
        list.add("orgIdPB");
        list.add("orgId");
        return list;
    }

    public String getAllPermit() {
        return this.allPermit_;
    }

    public String getBackendPermit() {
        return this.backendPermit_;
    }

    public String getClientPermit() {
        return this.clientPermit_;
    }

    public long getDeptId() {
        return this.deptId_;
    }

    public long getId() {
        return this.id_;
    }

    public String getLevels() {
        return this.levels_;
    }

    public String getMobile() {
        return this.mobile_;
    }

    public String getName() {
        return this.name_;
    }

    public long getOrgId() {
        return this.orgId_;
    }

    public long getOrgIdPB() {
        return this.orgIdPB_;
    }

    public String getRoleDesc() {
        return this.roleDesc_;
    }

    public long getRoleId() {
        return this.roleId_;
    }

    public String getRoleName() {
        return this.roleName_;
    }

    public String getUid() {
        return this.uid_;
    }

    // Number of fields to pack: trailing fields that still hold their default value are left out.
    private int packedFieldCount() {
        // Starts at 14 and walks backward from orgId toward id, decrementing while each field
        // holds its default and stopping at the first non-default one. Fields before that point
        // are kept even when they are default. Example: only id=5 and roleId=7 set gives 13, 12,
        // then 11 at roleId, so eleven fields are packed, including the empty strings between id
        // and roleId. A null string is not trimmed, since "".equals(null) is false.
        int fieldCount = 14;
        if (this.orgId_ == 0L) {
            fieldCount = 13;
            if (this.orgIdPB_ == 0L) {
                fieldCount = 12;
                if (this.deptId_ == 0L) {
                    fieldCount = 11;
                    if (this.roleId_ == 0L) {
                        fieldCount = 10;
                        if ("".equals(this.clientPermit_)) {
                            fieldCount = 9;
                            if ("".equals(this.backendPermit_)) {
                                fieldCount = 8;
                                if ("".equals(this.allPermit_)) {
                                    fieldCount = 7;
                                    if ("".equals(this.levels_)) {
                                        fieldCount = 6;
                                        if ("".equals(this.roleDesc_)) {
                                            fieldCount = 5;
                                            if ("".equals(this.roleName_)) {
                                                fieldCount = 4;
                                                if ("".equals(this.mobile_)) {
                                                    fieldCount = 3;
                                                    if ("".equals(this.name_)) {
                                                        fieldCount = 2;
                                                        if ("".equals(this.uid_)) {
                                                            fieldCount = 1;
                                                            if (this.id_ == 0L) {
                                                                fieldCount = 0;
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
        }
        return fieldCount;
    }

    /**
     * Writes the count byte, then for each of the first fieldCount fields a tag byte and its
     * value. Tag 2 always precedes a long and tag 3 a string, matching what unpackData checks.
     */
    @Override
    public void packData(PackBuffer packBuffer) {
        int fieldCount = packedFieldCount();
        // The count fits in a byte because it is at most 14.
        packBuffer.putByte((byte)fieldCount);
        // An all-default record packs as the single count byte 0.
        if (fieldCount == 0) return;
        packBuffer.putByte((byte)2);
        packBuffer.putLong(this.id_);
        // Each early return stops right after the last non-trimmed field, so nothing beyond
        // fieldCount is written.
        if (fieldCount == 1) {
            return;
        }
        packBuffer.putByte((byte)3);
        packBuffer.putString(this.uid_);
        if (fieldCount == 2) {
            return;
        }
        packBuffer.putByte((byte)3);
        packBuffer.putString(this.name_);
        if (fieldCount == 3) {
            return;
        }
        packBuffer.putByte((byte)3);
        packBuffer.putString(this.mobile_);
        if (fieldCount == 4) {
            return;
        }
        packBuffer.putByte((byte)3);
        packBuffer.putString(this.roleName_);
        if (fieldCount == 5) {
            return;
        }
        packBuffer.putByte((byte)3);
        packBuffer.putString(this.roleDesc_);
        if (fieldCount == 6) {
            return;
        }
        packBuffer.putByte((byte)3);
        packBuffer.putString(this.levels_);
        if (fieldCount == 7) {
            return;
        }
        packBuffer.putByte((byte)3);
        packBuffer.putString(this.allPermit_);
        if (fieldCount == 8) {
            return;
        }
        packBuffer.putByte((byte)3);
        packBuffer.putString(this.backendPermit_);
        if (fieldCount == 9) {
            return;
        }
        packBuffer.putByte((byte)3);
        packBuffer.putString(this.clientPermit_);
        if (fieldCount == 10) {
            return;
        }
        // From here the remaining four fields are longs again, so the tag switches back to 2.
        packBuffer.putByte((byte)2);
        packBuffer.putLong(this.roleId_);
        if (fieldCount == 11) {
            return;
        }
        packBuffer.putByte((byte)2);
        packBuffer.putLong(this.deptId_);
        if (fieldCount == 12) {
            return;
        }
        packBuffer.putByte((byte)2);
        packBuffer.putLong(this.orgIdPB_);
        if (fieldCount == 13) {
            return;
        }
        packBuffer.putByte((byte)2);
        packBuffer.putLong(this.orgId_);
    }

    /**
     * Setters store the value without checks. A value left at 0L or "" in a trailing position will
     * be dropped when packing.
     */
    public void setAllPermit(String allPermit) {
        this.allPermit_ = allPermit;
    }

    public void setBackendPermit(String backendPermit) {
        this.backendPermit_ = backendPermit;
    }

    public void setClientPermit(String clientPermit) {
        this.clientPermit_ = clientPermit;
    }

    public void setDeptId(long deptId) {
        this.deptId_ = deptId;
    }

    public void setId(long id) {
        this.id_ = id;
    }

    public void setLevels(String levels) {
        this.levels_ = levels;
    }

    public void setMobile(String mobile) {
        this.mobile_ = mobile;
    }

    public void setName(String name) {
        this.name_ = name;
    }

    public void setOrgId(long orgId) {
        this.orgId_ = orgId;
    }

    public void setOrgIdPB(long orgIdPB) {
        this.orgIdPB_ = orgIdPB;
    }

    public void setRoleDesc(String roleDesc) {
        this.roleDesc_ = roleDesc;
    }

    public void setRoleId(long roleId) {
        this.roleId_ = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName_ = roleName;
    }

    public void setUid(String uid) {
        this.uid_ = uid;
    }

    /**
     * Must mirror packData exactly: one count byte plus, for each packed field, one tag byte and
     * the encoded size of its value. Any field added or reordered in packData needs the same
     * change here.
     */
    @Override
    public int size() {
        int fieldCount = packedFieldCount();
        // The count byte alone, which is the whole encoding when fieldCount is 0.
        int size = 1;
        if (fieldCount == 0) return size;
        // The 2 covers the count byte and id's tag byte. Later fields add 1 for their own tag.
        // Example: fieldCount 1 gives 2 + sizeOfLong(id_).
        size = 2 + PackBuffer.sizeOfLong(this.id_);
        if (fieldCount == 1) return size;
        size += 1 + PackBuffer.sizeOfString(this.uid_);
        if (fieldCount == 2) return size;
        size += 1 + PackBuffer.sizeOfString(this.name_);
        if (fieldCount == 3) return size;
        size += 1 + PackBuffer.sizeOfString(this.mobile_);
        if (fieldCount == 4) return size;
        size += 1 + PackBuffer.sizeOfString(this.roleName_);
        if (fieldCount == 5) return size;
        size += 1 + PackBuffer.sizeOfString(this.roleDesc_);
        if (fieldCount == 6) return size;
        size += 1 + PackBuffer.sizeOfString(this.levels_);
        if (fieldCount == 7) return size;
        size += 1 + PackBuffer.sizeOfString(this.allPermit_);
        if (fieldCount == 8) return size;
        size += 1 + PackBuffer.sizeOfString(this.backendPermit_);
        if (fieldCount == 9) return size;
        size += 1 + PackBuffer.sizeOfString(this.clientPermit_);
        if (fieldCount == 10) return size;
        size += 1 + PackBuffer.sizeOfLong(this.roleId_);
        if (fieldCount == 11) return size;
        size += 1 + PackBuffer.sizeOfLong(this.deptId_);
        if (fieldCount == 12) return size;
        size += 1 + PackBuffer.sizeOfLong(this.orgIdPB_);
        if (fieldCount == 13) return size;
        // All fourteen fields present, so orgId's tag and value are added last.
        return size + 1 + PackBuffer.sizeOfLong(this.orgId_);
    }

    /**
     * Reads fields in wire order, assigning each only if the stream's count reaches it, so fields
     * beyond the received count keep whatever values this object already held rather than being
     * reset. Each field's tag is checked against the expected type before its value is read. On a
     * mismatch a PackException is thrown, and fields read before it stay assigned.
     */
    @Override
    public void unpackData(PackBuffer packBuffer) throws PackException {
        // The count is read as a signed byte, so a stored value above 127 comes out negative and
        // takes the fieldCount < 1 branch like zero.
        byte fieldCount = packBuffer.getByte();
        // index ends as the number of fields consumed. It stays 14 only when all fields were read,
        // so the skip loop below runs only for counts above 14.
        int index = 14;
        // An empty record leaves every field unchanged and skips nothing.
        if (fieldCount < 1) {
            index = 0;
        } else {
            // readFieldType consumes the tag byte, so the value read next starts right after it.
            if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // Each nested level handles one more field. The else branch is entered only when the
            // count covers it, and index records where reading stopped.
            this.id_ = packBuffer.getLong();
            if (fieldCount < 2) {
                index = 1;
            } else {
                if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte)3)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                this.uid_ = packBuffer.getString();
                if (fieldCount < 3) {
                    index = 2;
                } else {
                    if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte)3)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                    this.name_ = packBuffer.getString();
                    if (fieldCount < 4) {
                        index = 3;
                    } else {
                        if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte)3)) {
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }
                        this.mobile_ = packBuffer.getString();
                        if (fieldCount < 5) {
                            index = 4;
                        } else {
                            if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte)3)) {
                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                            }
                            this.roleName_ = packBuffer.getString();
                            if (fieldCount < 6) {
                                index = 5;
                            } else {
                                if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte)3)) {
                                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                }
                                this.roleDesc_ = packBuffer.getString();
                                if (fieldCount < 7) {
                                    index = 6;
                                } else {
                                    if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte)3)) {
                                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                    }
                                    this.levels_ = packBuffer.getString();
                                    if (fieldCount < 8) {
                                        index = 7;
                                    } else {
                                        if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte)3)) {
                                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                        }
                                        this.allPermit_ = packBuffer.getString();
                                        if (fieldCount < 9) {
                                            index = 8;
                                        } else {
                                            if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte)3)) {
                                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                            }
                                            this.backendPermit_ = packBuffer.getString();
                                            if (fieldCount < 10) {
                                                index = 9;
                                            } else {
                                                if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte)3)) {
                                                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                                }
                                                this.clientPermit_ = packBuffer.getString();
                                                if (fieldCount < 11) {
                                                    index = 10;
                                                } else {
                                                    // The last four fields expect tag 2 for longs,
                                                    // matching the tags packData writes for roleId,
                                                    // deptId, orgIdPB and orgId.
                                                    if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte)2)) {
                                                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                                    }
                                                    this.roleId_ = packBuffer.getLong();
                                                    if (fieldCount < 12) {
                                                        index = 11;
                                                    } else {
                                                        if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte)2)) {
                                                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                                        }
                                                        this.deptId_ = packBuffer.getLong();
                                                        if (fieldCount < 13) {
                                                            index = 12;
                                                        } else {
                                                            if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte)2)) {
                                                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                                            }
                                                            this.orgIdPB_ = packBuffer.getLong();
                                                            // With a count of exactly 13, index becomes 13, so
                                                            // the skip loop does nothing and orgId_ keeps its
                                                            // prior value.
                                                            if (fieldCount < 14) {
                                                                index = 13;
                                                            } else {
                                                                if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte)2)) {
                                                                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                                                }
                                                                this.orgId_ = packBuffer.getLong();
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
        }
        // Skip fields this version does not know about.
        while (index < fieldCount) {
            // Each call consumes one whole field beyond the known fourteen, keeping the buffer
            // positioned at the end of this record for whatever is read next.
            packBuffer.skipField();
            ++index;
        }
    }
}
