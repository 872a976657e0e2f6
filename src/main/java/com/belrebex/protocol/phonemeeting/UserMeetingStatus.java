/*
 * Serializes a user's meeting state (mobile, role, connection status, a forbidden flag and an
 * optional uid) in the packer's tagged format. An empty uid marks the optional field as absent.
 * size, packData and the field-count byte then all leave it out together, so the three must change
 * in step. The constructor starts uid as empty, so a fresh object packs four fields until setUid
 * gets a non-empty value. unpackData accepts four or more fields, reads uid only when a fifth is
 * present and skips any beyond that.
 */
package com.belrebex.protocol.phonemeeting;

import java.util.ArrayList;

/**
 *
 * 用户会议相关信息
 */
public class UserMeetingStatus implements  com.belrebex.base.component.aace.packer.Packable
{
    public static ArrayList<String> names()
    {
        ArrayList<String> result = new ArrayList<String>(5);
        result.add("mobile");
        result.add("role");
        result.add("connectStatus");
        result.add("isForbidden");
        result.add("uid");

        return result;
    }


    /**
     * With uid empty from the start, the default encoding is the four-field form.
     */
    public UserMeetingStatus() {
        uid_ = "";
    }


    @Override
    public int size()
    {
        // 6 fixed bytes, 7 with uid
        byte remain = 7;
        if("".equals(this.uid_))
        {
            remain = 6;
        }

        int realSize = 0;
        realSize += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfInt(this.role_);
        realSize += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfInt(this.connectStatus_);
        realSize += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfString(this.mobile_);
        // remain also serves as the uid-present flag, and this test must match the one in
        // packData.
        if(remain > 6)
        {
            realSize += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfString(this.uid_);
        }

        return (remain + realSize);
    }

    @Override
    public void packData(com.belrebex.base.component.aace.packer.PackBuffer s)
    {
        // 5-N: uid
        byte remain = 5;
        if("".equals(this.uid_))
        {
            remain = 4;
        }

        // NumOfField
        byte sizeOfNumOfField = remain;
        s.packByte((byte)sizeOfNumOfField);

        // Field: mobile
        s.packByte((byte)3);
        s.packString(this.mobile_);

        // Field: role
        s.packByte((byte)2);
        s.packInt(this.role_);

        // Field: connectStatus
        s.packByte((byte)2);
        s.packInt(this.connectStatus_);

        // Field: isForbidden
        s.packByte((byte)1);
        s.packBoolean(this.isForbidden_);

        // Field: uid
        if(4 < remain)
        {
            s.packByte((byte)3);
            s.packString(this.uid_);
        }

    }

    @Override
    public void unpackData(com.belrebex.base.component.aace.packer.PackBuffer s) throws
            com.belrebex.base.component.aace.packer.PackException
    {
        // 5 - N: uid
        // NumOfField
        int numOfField = s.unpackByte();
        // Four is the minimum because uid is optional. A count of exactly 4 skips both the uid
        // read and the skip loop.
        if(numOfField < 4)
        {
            throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
        }

        // Field: mobile
        if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(s.unpackFieldType().baseType, (byte) 3))
        {
            throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.mobile_ = s.unpackString();

        // Field: role
        if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(s.unpackFieldType().baseType, (byte) 2))
        {
            throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.role_ = s.unpackInt();

        // Field: connectStatus
        if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(s.unpackFieldType().baseType, (byte) 2))
        {
            throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.connectStatus_ = s.unpackInt();

        // Field: isForbidden
        if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(s.unpackFieldType().baseType, (byte) 1))
        {
            throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.isForbidden_ = s.unpackBoolean();

        // Field: uid
        if(4 < numOfField)
        {
            if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(s.unpackFieldType().baseType, (byte) 3))
            {
                throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            this.uid_ = s.unpackString();
        }

        // 多传的字段忽略
        for(int i = 5; i < numOfField; i++)
        {
            s.skipField();
        }

    }

    public String getMobile() {
        return mobile_;
    }
    public void setMobile(String value) {
        mobile_ = value;
    }

    public int getRole() {
        return role_;
    }
    public void setRole(int value) {
        role_ = value;
    }

    public int getConnectStatus() {
        return connectStatus_;
    }
    public void setConnectStatus(int value) {
        connectStatus_ = value;
    }

    public boolean getIsForbidden() {
        return isForbidden_;
    }
    public void setIsForbidden(boolean value) {
        isForbidden_ = value;
    }

    public String getUid() {
        return uid_;
    }
    public void setUid(String value) {
        uid_ = value;
    }


    protected String mobile_;
    protected int role_;
    protected int connectStatus_;
    protected boolean isForbidden_;
    protected String uid_;
}
