/*
 * Holds an organisation id and name and converts them to and from a PackBuffer as a two-field
 * message: a count byte, then a long behind tag 2 and a string behind tag 3. unpackData rejects
 * counts under two, checks both tags and skips any fields past the second, and size() returns the
 * byte length packData writes.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DocumentOrg implements Packable
{
    public DocumentOrg ()
    {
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
        ArrayList<String> ret_ = new ArrayList<String>(2);
        ret_.add("orgId");
        ret_.add("orgName");
        return ret_;
    }
    
    @Override
    public void packData(PackBuffer bb_)
    {
        bb_.putByte((byte)2);
        bb_.putByte((byte)2);
        bb_.putLong(this.orgId_);
        bb_.putByte((byte)3);
        bb_.putString(this.orgName_);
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
        // 3 is the field-count byte plus the two tag bytes; the long and string lengths come from
        // the PackBuffer size helpers.
        int ret_ = 3;
        ret_ += PackBuffer.sizeOfLong(this.orgId_);
        ret_ += PackBuffer.sizeOfString(this.orgName_);
        return ret_;
    }
    
    @Override
    public void unpackData(PackBuffer bb_) throws PackException
    {
        int size_ = bb_.getByte();
        // A count below 2 raises PACK_LENGTH_ERROR; a sender count of 4 is accepted and its last
        // two fields are skipped by the loop at the end.
        if (size_ < 2)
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
        // skip fields this version does not know
        for (int i_ = 2; i_ < size_; ++i_)
        {
            bb_.skipField();
        }
    }
    
    protected long orgId_;
    protected String orgName_;
    
}
