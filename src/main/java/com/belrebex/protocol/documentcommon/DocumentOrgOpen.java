/*
 * Holds organisation opening details (id, name, begin and end times, contact strings and operator
 * data) and packs them into or reads them from a PackBuffer. packData writes a field count and
 * then each field behind a one-byte type tag, in the order names() lists, and size() mirrors it
 * byte for byte. The last field, operTime, is optional: a zero value leaves it out of both the
 * count and the body. unpackData reads it only when the sender's count is 9 or more and skips
 * anything after it.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DocumentOrgOpen implements Packable
{
    public DocumentOrgOpen ()
    {
        // Starting operTime_ at 0 means a fresh object packs as an 8-field message, and an 8-field
        // message read into a fresh object leaves it at 0.
        this.operTime_ = 0L;
    }
    
    public long getBeginTime()
    {
        return this.beginTime_;
    }
    
    public long getEndTime()
    {
        return this.endTime_;
    }
    
    public String getLinkman()
    {
        return this.linkman_;
    }
    
    public String getLinkmobile()
    {
        return this.linkmobile_;
    }
    
    public String getOperName()
    {
        return this.operName_;
    }
    
    public long getOperTime()
    {
        return this.operTime_;
    }
    
    public String getOperUid()
    {
        return this.operUid_;
    }
    
    public long getOrgId()
    {
        return this.orgId_;
    }
    
    public String getOrgName()
    {
        return this.orgName_;
    }
    
    public static ArrayList<String> names()
    {
        // Names follow the wire order exactly; operTime comes last because it is the only field
        // that may be absent.
        ArrayList<String> ret_ = new ArrayList<String>(9);
        ret_.add("orgId");
        ret_.add("orgName");
        ret_.add("beginTime");
        ret_.add("endTime");
        ret_.add("linkman");
        ret_.add("linkmobile");
        ret_.add("operUid");
        ret_.add("operName");
        ret_.add("operTime");
        return ret_;
    }
    
    @Override
    public void packData(PackBuffer bb_)
    {
        // field count; the optional operTime field is only sent when set
        byte v_ = (byte)(this.operTime_ == 0 ? 8 :9);
        bb_.putByte(v_);
        bb_.putByte((byte)2);
        bb_.putLong(this.orgId_);
        bb_.putByte((byte)3);
        bb_.putString(this.orgName_);
        bb_.putByte((byte)2);
        bb_.putLong(this.beginTime_);
        bb_.putByte((byte)2);
        bb_.putLong(this.endTime_);
        bb_.putByte((byte)3);
        bb_.putString(this.linkman_);
        bb_.putByte((byte)3);
        bb_.putString(this.linkmobile_);
        bb_.putByte((byte)3);
        bb_.putString(this.operUid_);
        bb_.putByte((byte)3);
        bb_.putString(this.operName_);
        // Branches on the count already written, not on operTime_ again, keeping the count byte
        // and the body in agreement.
        if (v_ != 8)
        {
            bb_.putByte((byte)2);
            bb_.putLong(this.operTime_);
        }
    }
    
    public void setBeginTime(long beginTime_)
    {
        this.beginTime_ = beginTime_;
    }
    
    public void setEndTime(long endTime_)
    {
        this.endTime_ = endTime_;
    }
    
    public void setLinkman(String linkman_)
    {
        this.linkman_ = linkman_;
    }
    
    public void setLinkmobile(String linkmobile_)
    {
        this.linkmobile_ = linkmobile_;
    }
    
    public void setOperName(String operName_)
    {
        this.operName_ = operName_;
    }
    
    /**
     * Setting 0 drops the field from the next packData and size(); any other value adds a tag byte
     * and a long.
     */
    public void setOperTime(long operTime_)
    {
        this.operTime_ = operTime_;
    }
    
    public void setOperUid(String operUid_)
    {
        this.operUid_ = operUid_;
    }
    
    public void setOrgId(long orgId_)
    {
        this.orgId_ = orgId_;
    }
    
    public void setOrgName(String orgName_)
    {
        this.orgName_ = orgName_;
    }
    
    @Override
    public int size()
    {
        byte v_ = (byte)(this.operTime_ == 0 ? 8 :9);
        // 9 is the count byte plus the eight tag bytes of the required fields; for example
        // operTime 0 yields 9 plus the value sizes, while a non-zero operTime adds one tag byte
        // and sizeOfLong of that value.
        int ret_ = 9;
        ret_ += PackBuffer.sizeOfLong(this.orgId_);
        ret_ += PackBuffer.sizeOfString(this.orgName_);
        ret_ += PackBuffer.sizeOfLong(this.beginTime_);
        ret_ += PackBuffer.sizeOfLong(this.endTime_);
        ret_ += PackBuffer.sizeOfString(this.linkman_);
        ret_ += PackBuffer.sizeOfString(this.linkmobile_);
        ret_ += PackBuffer.sizeOfString(this.operUid_);
        ret_ += PackBuffer.sizeOfString(this.operName_);
        if (v_ != 8)
        {
            ++ret_;
            ret_ += PackBuffer.sizeOfLong(this.operTime_);
        }
        return ret_;
    }
    
    @Override
    public void unpackData(PackBuffer bb_) throws PackException
    {
        int size_ = bb_.getByte();
        // A count below 8 raises PACK_LENGTH_ERROR with code 3; on a later tag mismatch the fields
        // read before it stay assigned.
        if (size_ < 8)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(bb_.getFieldType().baseType, (byte)2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.orgId_ = bb_.getLong();
        if (!PackBuffer.matchType(bb_.getFieldType().baseType, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.orgName_ = bb_.getString();
        if (!PackBuffer.matchType(bb_.getFieldType().baseType, (byte)2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.beginTime_ = bb_.getLong();
        if (!PackBuffer.matchType(bb_.getFieldType().baseType, (byte)2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.endTime_ = bb_.getLong();
        if (!PackBuffer.matchType(bb_.getFieldType().baseType, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.linkman_ = bb_.getString();
        if (!PackBuffer.matchType(bb_.getFieldType().baseType, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.linkmobile_ = bb_.getString();
        if (!PackBuffer.matchType(bb_.getFieldType().baseType, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.operUid_ = bb_.getString();
        if (!PackBuffer.matchType(bb_.getFieldType().baseType, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.operName_ = bb_.getString();
        // With a count of 8, operTime_ keeps its previous value (0 on a fresh object); with 9 or
        // more it is read after a tag-2 check.
        if (size_ >= 9)
        {
            if (!PackBuffer.matchType(bb_.getFieldType().baseType, (byte)2))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            this.operTime_ = bb_.getLong();
        }
        // skip fields this version does not know
        for (int i_ = 9; i_ < size_; ++i_)
        {
            // Counts above 9 skip one unknown field per call; for example a count of 11 skips two.
            bb_.skipField();
        }
    }
    
    protected long orgId_;
    protected String orgName_;
    protected long beginTime_;
    protected long endTime_;
    protected String linkman_;
    protected String linkmobile_;
    protected String operUid_;
    protected String operName_;
    /**
     * Optional last field; 0 means absent, both when packing and on a fresh object that reads an
     * 8-field message.
     */
    protected long operTime_;
    
}
