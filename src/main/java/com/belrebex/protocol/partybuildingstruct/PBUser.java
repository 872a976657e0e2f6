/*
 * Serializes and deserializes a flat user record of fifteen fields through PackBuffer. packData
 * writes a leading count byte, then that many fields in a fixed order. Each field is a type tag (2
 * for long and int, 3 for string) followed by its value. Trailing fields still at their defaults
 * are left out of the count unless type_ is nonzero. size() repeats the same count logic, so it
 * gives the exact byte length packData produces, and the two must be kept in step. unpackData
 * reads the count, checks each tag before reading the value, and skips any fields past the
 * fifteenth.
 */
package com.belrebex.protocol.partybuildingstruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * Implements Packable, and all of its state is the fifteen protected fields. The order of those
 * fields on the wire is the order given by names() and followed in packData, not the order in
 * which they are declared in the class.
 */
public class PBUser implements Packable
{

    /**
     * Declared apart from the other fields, but it is the first field on the wire and the last one
     * dropped when trailing defaults are trimmed.
     */
    protected long id_ = 0;

    /**
     * Builds a new list on each call, holding the field names in the order packData writes them,
     * so index i names the (i+1)th field on the wire.
     */
    public static ArrayList<String> names()
    {
        // Capacity 15 equals the number of names added below.
        ArrayList<String> names_ = new ArrayList<String>(15);

        names_.add("id");
        names_.add("deptId");
        names_.add("roleId");
        names_.add("adminId");
        names_.add("orgIdPB");
        names_.add("orgId");
        names_.add("uid");
        names_.add("name");
        names_.add("mobile");
        names_.add("levels");
        names_.add("joinTime");
        names_.add("formalTime");
        names_.add("memberShip");
        names_.add("sequence");
        names_.add("type");

        return names_;
    }

    /**
     * Getters return each field as stored, with no conversion.
     */
    public long getAdminId()
    {
        return adminId_;
    }

    public long getDeptId()
    {
        return deptId_;
    }

    public String getFormalTime()
    {
        return formalTime_;
    }

    public long getId()
    {
        return id_;
    }

    public String getJoinTime()
    {
        return joinTime_;
    }

    public String getLevels()
    {
        return levels_;
    }

    public int getMemberShip()
    {
        return memberShip_;
    }

    public String getMobile()
    {
        return mobile_;
    }

    public String getName()
    {
        return name_;
    }

    public long getOrgId()
    {
        return orgId_;
    }

    public long getOrgIdPB()
    {
        return orgIdPB_;
    }

    public long getRoleId()
    {
        return roleId_;
    }

    public int getSequence()
    {
        return sequence_;
    }

    public int getType()
    {
        return type_;
    }

    public String getUid()
    {
        return uid_;
    }

    /**
     * Writes the count byte, then the fields one by one in wire order, returning as soon as the
     * count is reached. The count is found by walking back from the last field past each one still
     * at its default.
     */
    @Override
    public void packData(PackBuffer output)
    {
        // Number of leading fields to write; trailing fields left at their defaults are omitted
        byte mask_ = 0;
        // A nonzero type_ means the last field is not at its default, so all 15 fields are written
        // and no trimming is tried.
        if (type_ == 0)
        {
            // Starts at 14 because type_, the 15th field, is at its default on this branch. Each
            // nested test that finds the next field back also at its default drops one more.
            mask_ = 14;
            if (sequence_ == 0)
            {
                mask_--;
                // memberShip_ defaults to 1, not 0, so 1 is the value that lets it be dropped.
                if (memberShip_ == 1)
                {
                    mask_--;
                    // "".equals is false for null, so a null string counts as non-default and
                    // stops trimming at that field.
                    if ("".equals(formalTime_))
                    {
                        mask_--;
                        if ("".equals(joinTime_))
                        {
                            mask_--;
                            if ("".equals(levels_))
                            {
                                mask_--;
                                if ("".equals(mobile_))
                                {
                                    mask_--;
                                    if ("".equals(name_))
                                    {
                                        mask_--;
                                        if ("".equals(uid_))
                                        {
                                            mask_--;
                                            // Example: with type_ 0, sequence_ 0, memberShip_ 1,
                                            // every string empty and orgId_ 5, the count falls
                                            // from 14 to 6 and stops here, so id_ through orgId_
                                            // are written.
                                            if (orgId_ == 0)
                                            {
                                                mask_--;
                                                if (orgIdPB_ == 0)
                                                {
                                                    mask_--;
                                                    if (adminId_ == 0)
                                                    {
                                                        mask_--;
                                                        if (roleId_ == 0)
                                                        {
                                                            mask_--;
                                                            if (deptId_ == 0)
                                                            {
                                                                mask_--;
                                                                // The count reaches 0 only when every field is at
                                                                // its default.
                                                                if (id_ == 0)
                                                                {
                                                                    mask_--;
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
        }
        else
            mask_ = 15;
        // The count is written as a single byte, and the reader relies on it to know how many
        // fields follow.
        output.putByte(mask_);
        // An all-default record packs to this single byte.
        if (mask_ == 0)
            return;

        // Tag 2 comes before each long or int value and tag 3 before each string; unpackData
        // checks these tags with matchType.
        output.putByte((byte) 2);
        output.putLong(id_);
        // Each check after a field stops once count fields have been written, so a count of n
        // writes exactly the first n fields.
        if (mask_ <= 1)
            return;

        output.putByte((byte) 2);
        output.putLong(deptId_);
        if (mask_ <= 2)
            return;

        output.putByte((byte) 2);
        output.putLong(roleId_);
        if (mask_ <= 3)
            return;

        output.putByte((byte) 2);
        output.putLong(adminId_);
        if (mask_ <= 4)
            return;

        output.putByte((byte) 2);
        output.putLong(orgIdPB_);
        if (mask_ <= 5)
            return;

        output.putByte((byte) 2);
        output.putLong(orgId_);
        if (mask_ <= 6)
            return;

        // From here on the fields are strings, tagged 3.
        output.putByte((byte) 3);
        output.putString(uid_);
        if (mask_ <= 7)
            return;

        output.putByte((byte) 3);
        output.putString(name_);
        if (mask_ <= 8)
            return;

        output.putByte((byte) 3);
        output.putString(mobile_);
        if (mask_ <= 9)
            return;

        output.putByte((byte) 3);
        output.putString(levels_);
        if (mask_ <= 10)
            return;

        output.putByte((byte) 3);
        output.putString(joinTime_);
        if (mask_ <= 11)
            return;

        output.putByte((byte) 3);
        output.putString(formalTime_);
        if (mask_ <= 12)
            return;

        // memberShip_, sequence_ and type_ are ints but share tag 2 with the longs.
        output.putByte((byte) 2);
        output.putInt(memberShip_);
        if (mask_ <= 13)
            return;

        output.putByte((byte) 2);
        output.putInt(sequence_);
        if (mask_ <= 14)
            return;

        output.putByte((byte) 2);
        // Reached only with a count of 15, which packData sets only when type_ is nonzero.
        output.putInt(type_);
    }

    /**
     * Setters store the value as given and check neither range nor null.
     */
    public void setAdminId(long adminId)
    {
        this.adminId_ = adminId;
    }

    public void setDeptId(long deptId)
    {
        this.deptId_ = deptId;
    }

    public void setFormalTime(String formalTime)
    {
        this.formalTime_ = formalTime;
    }

    public void setId(long id)
    {
        this.id_ = id;
    }

    public void setJoinTime(String joinTime)
    {
        this.joinTime_ = joinTime;
    }

    public void setLevels(String levels)
    {
        this.levels_ = levels;
    }

    public void setMemberShip(int memberShip)
    {
        this.memberShip_ = memberShip;
    }

    public void setMobile(String mobile)
    {
        this.mobile_ = mobile;
    }

    public void setName(String name)
    {
        this.name_ = name;
    }

    public void setOrgId(long orgId)
    {
        this.orgId_ = orgId;
    }

    public void setOrgIdPB(long orgIdPB)
    {
        this.orgIdPB_ = orgIdPB;
    }

    public void setRoleId(long roleId)
    {
        this.roleId_ = roleId;
    }

    public void setSequence(int sequence)
    {
        this.sequence_ = sequence;
    }

    public void setType(int type)
    {
        this.type_ = type;
    }

    public void setUid(String uid)
    {
        this.uid_ = uid;
    }

    /**
     * Returns the byte length packData will write for the current state. It reruns the same count
     * logic, then adds one byte per tag plus each value's PackBuffer size. Any change to field
     * order or to the default tests must be made here and in packData alike, or the two will
     * disagree.
     */
    @Override
    public int size()
    {
        byte mask_ = 0;
        if (type_ == 0)
        {
            mask_ = 14;
            if (sequence_ == 0)
            {
                mask_--;
                if (memberShip_ == 1)
                {
                    mask_--;
                    if ("".equals(formalTime_))
                    {
                        mask_--;
                        if ("".equals(joinTime_))
                        {
                            mask_--;
                            if ("".equals(levels_))
                            {
                                mask_--;
                                if ("".equals(mobile_))
                                {
                                    mask_--;
                                    if ("".equals(name_))
                                    {
                                        mask_--;
                                        if ("".equals(uid_))
                                        {
                                            mask_--;
                                            if (orgId_ == 0)
                                            {
                                                mask_--;
                                                if (orgIdPB_ == 0)
                                                {
                                                    mask_--;
                                                    if (adminId_ == 0)
                                                    {
                                                        mask_--;
                                                        if (roleId_ == 0)
                                                        {
                                                            mask_--;
                                                            if (deptId_ == 0)
                                                            {
                                                                mask_--;
                                                                if (id_ == 0)
                                                                {
                                                                    mask_--;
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
        }
        else
            mask_ = 15;
        // One byte for the field count itself
        int size_ = 1;
        // With a count of 0 the size is only the count byte, matching packData's early return.
        if (mask_ == 0)
            return size_;
        // Each field adds one byte for its type tag before its value.
        size_++;
        // Value sizes are taken from PackBuffer using the actual value, so they follow whatever
        // encoding it uses for that value.
        size_ += PackBuffer.sizeOfLong(id_);
        if (mask_ <= 1)
            return size_;
        size_++;
        size_ += PackBuffer.sizeOfLong(deptId_);
        if (mask_ <= 2)
            return size_;
        size_++;
        size_ += PackBuffer.sizeOfLong(roleId_);
        if (mask_ <= 3)
            return size_;
        size_++;
        size_ += PackBuffer.sizeOfLong(adminId_);
        if (mask_ <= 4)
            return size_;
        size_++;
        size_ += PackBuffer.sizeOfLong(orgIdPB_);
        if (mask_ <= 5)
            return size_;
        size_++;
        size_ += PackBuffer.sizeOfLong(orgId_);
        if (mask_ <= 6)
            return size_;
        size_++;
        // From here the sizes are those of the six string fields, in the same order packData
        // writes them.
        size_ += PackBuffer.sizeOfString(uid_);
        if (mask_ <= 7)
            return size_;
        size_++;
        size_ += PackBuffer.sizeOfString(name_);
        if (mask_ <= 8)
            return size_;
        size_++;
        size_ += PackBuffer.sizeOfString(mobile_);
        if (mask_ <= 9)
            return size_;
        size_++;
        size_ += PackBuffer.sizeOfString(levels_);
        if (mask_ <= 10)
            return size_;
        size_++;
        size_ += PackBuffer.sizeOfString(joinTime_);
        if (mask_ <= 11)
            return size_;
        size_++;
        size_ += PackBuffer.sizeOfString(formalTime_);
        if (mask_ <= 12)
            return size_;
        size_++;
        size_ += PackBuffer.sizeOfInt(memberShip_);
        if (mask_ <= 13)
            return size_;
        size_++;
        size_ += PackBuffer.sizeOfInt(sequence_);
        if (mask_ <= 14)
            return size_;
        size_++;
        size_ += PackBuffer.sizeOfInt(type_);

        // Example: if every field is at its default except id_, the count is 1 and the size is 1 +
        // 1 + sizeOfLong(id_).
        return size_;
    }

    /**
     * Reads the count byte, then, for each field up to that count, checks its tag and reads its
     * value into the matching field. Fields past the count are not touched, so they keep whatever
     * values this object held before, not the declared defaults.
     */
    @Override
    public void unpackData(PackBuffer input) throws PackException
    {
        byte mask_ = input.getByte();
        // A count of 0, or a negative byte, reads nothing further.
        if (mask_ <= 0)
            return;

        // Each field is preceded by a tag read through getFieldType. If matchType rejects that tag
        // against the expected one, PackException code 5 is thrown before the value is read.
        if (!PackBuffer.matchType(input.getFieldType().type, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        id_ = input.getLong();
        // Returning when the count is at most n after the nth field mirrors the stopping points in
        // packData.
        if (mask_ <= 1)
            return;

        if (!PackBuffer.matchType(input.getFieldType().type, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        deptId_ = input.getLong();
        if (mask_ <= 2)
            return;

        if (!PackBuffer.matchType(input.getFieldType().type, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        roleId_ = input.getLong();
        if (mask_ <= 3)
            return;

        if (!PackBuffer.matchType(input.getFieldType().type, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        adminId_ = input.getLong();
        if (mask_ <= 4)
            return;

        if (!PackBuffer.matchType(input.getFieldType().type, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        orgIdPB_ = input.getLong();
        if (mask_ <= 5)
            return;

        if (!PackBuffer.matchType(input.getFieldType().type, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        orgId_ = input.getLong();
        if (mask_ <= 6)
            return;

        // uid_ and the five fields after it expect tag 3 and are read as strings.
        if (!PackBuffer.matchType(input.getFieldType().type, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        uid_ = input.getString();
        if (mask_ <= 7)
            return;

        if (!PackBuffer.matchType(input.getFieldType().type, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        name_ = input.getString();
        if (mask_ <= 8)
            return;

        if (!PackBuffer.matchType(input.getFieldType().type, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        mobile_ = input.getString();
        if (mask_ <= 9)
            return;

        if (!PackBuffer.matchType(input.getFieldType().type, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        levels_ = input.getString();
        if (mask_ <= 10)
            return;

        if (!PackBuffer.matchType(input.getFieldType().type, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        joinTime_ = input.getString();
        if (mask_ <= 11)
            return;

        if (!PackBuffer.matchType(input.getFieldType().type, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        formalTime_ = input.getString();
        if (mask_ <= 12)
            return;

        // The last three fields expect tag 2 but are read with getInt, matching putInt in
        // packData.
        if (!PackBuffer.matchType(input.getFieldType().type, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        memberShip_ = input.getInt();
        if (mask_ <= 13)
            return;

        if (!PackBuffer.matchType(input.getFieldType().type, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        sequence_ = input.getInt();
        if (mask_ <= 14)
            return;

        if (!PackBuffer.matchType(input.getFieldType().type, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        // A count above 15 means the sender wrote extra fields. For example, a count of 17 makes
        // the loop below skip 2 fields, so the buffer is left just past this record.
        type_ = input.getInt();

        // Skip fields added by newer protocol versions
        for (byte i = 15; i < mask_; i++)
            input.skipField();
    }

    /**
     * The defaults below are the values that packData and size test for when trimming, so changing
     * one means changing those tests as well.
     */
    protected long adminId_ = 0;

    protected long deptId_ = 0;

    protected String formalTime_ = "";

    protected String joinTime_ = "";

    protected String levels_ = "";

    /**
     * Defaults to 1, unlike the other numeric fields, which matches the memberShip_ == 1 test in
     * packData and size.
     */
    protected int memberShip_ = 1;

    protected String mobile_ = "";

    protected String name_ = "";

    protected long orgId_ = 0;

    protected long orgIdPB_ = 0;

    protected long roleId_ = 0;

    protected int sequence_ = 0;

    /**
     * Any nonzero value here forces all 15 fields onto the wire.
     */
    protected int type_ = 0;

    protected String uid_ = "";

}
