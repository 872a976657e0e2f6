/*
 * Holds a record of strings, numbers, a flag, a nested flow object and four lists of nested
 * packable items, and moves it to and from a PackBuffer. packData writes a one-byte field count,
 * then every field in a fixed order, each behind a type tag; list fields get two tag bytes. size()
 * adds up exactly the bytes packData writes, so the two must change together. unpackData reads the
 * same order back, checks each tag with PackBuffer.matchType, rejects counts below twelve, reads
 * the optional last field only when the count includes it, and skips any further fields.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DocumentInfo implements Packable
{
    public DocumentInfo ()
    {
        // flow_ starts as an empty object because packData and size() call into flow_ without a
        // null check, whereas every list field is allowed to stay null.
        this.flow_ = new DocumentFlow();
    }
    
    public String getCreateName()
    {
        return this.createName_;
    }
    
    public long getCreateTime()
    {
        return this.createTime_;
    }
    
    public String getCreateUid()
    {
        return this.createUid_;
    }
    
    /**
     * Returns the list held by this object itself, so elements added through it are what the next
     * packData sends.
     */
    public ArrayList<DocumentField> getFields()
    {
        return this.fields_;
    }
    
    public DocumentFlow getFlow()
    {
        return this.flow_;
    }
    
    public boolean getIsFile()
    {
        return this.isFile_;
    }
    
    public long getOrgId()
    {
        return this.orgId_;
    }
    
    public ArrayList<DocumentPassReocrd> getPassRecords()
    {
        return this.passRecords_;
    }
    
    public ArrayList<DocumentPassUser> getPassUsers()
    {
        return this.passUsers_;
    }
    
    public ArrayList<DocumentRecord> getRecords()
    {
        return this.records_;
    }
    
    public String getRefNo()
    {
        return this.refNo_;
    }
    
    public int getStatus()
    {
        return this.status_;
    }
    
    public String getTitle()
    {
        return this.title_;
    }
    
    /**
     * Field names in the exact order packData writes and unpackData reads them; thirteen entries,
     * with the optional passRecords last.
     */
    public static ArrayList<String> names()
    {
        ArrayList<String> ret_ = new ArrayList<String>(13);
        ret_.add("title");
        ret_.add("refNo");
        ret_.add("fields");
        ret_.add("flow");
        ret_.add("createUid");
        ret_.add("createName");
        ret_.add("createTime");
        ret_.add("status");
        ret_.add("orgId");
        ret_.add("records");
        ret_.add("passUsers");
        ret_.add("isFile");
        ret_.add("passRecords");
        return ret_;
    }
    
    @Override
    public void packData(PackBuffer bb_)
    {
        // field count; the optional passRecords field is only sent when set
        byte v_ = (byte)(this.passRecords_ == null ? 12 :13);
        bb_.putByte(v_);
        // Every string field is preceded by tag 3, and unpackData checks for that same tag before
        // calling getString.
        bb_.putByte((byte)3);
        bb_.putString(this.title_);
        bb_.putByte((byte)3);
        bb_.putString(this.refNo_);
        // A list is introduced by two tag bytes, 4 and then 6; unpackData matches the field's base
        // type against 4 before reading the element count.
        bb_.putByte((byte)4);
        bb_.putByte((byte)6);
        // A null list is written as a single zero byte; a non-null one writes its size with putInt
        // and then each element's own packData in list order.
        if (this.fields_ == null)
        {
            bb_.putByte((byte)0);
        }
        else
        {
            bb_.putInt(this.fields_.size());
            for (int i_ = 0; i_ < this.fields_.size(); ++i_)
            {
                this.fields_.get(i_).packData(bb_);
            }
        }
        // The nested flow gets tag 6 and then writes its own count and fields through
        // DocumentFlow.packData.
        bb_.putByte((byte)6);
        this.flow_.packData(bb_);
        bb_.putByte((byte)3);
        bb_.putString(this.createUid_);
        bb_.putByte((byte)3);
        bb_.putString(this.createName_);
        // createTime_, status_ and orgId_ all carry tag 2 even though status_ is an int and the
        // other two are longs.
        bb_.putByte((byte)2);
        bb_.putLong(this.createTime_);
        bb_.putByte((byte)2);
        bb_.putInt(this.status_);
        bb_.putByte((byte)2);
        bb_.putLong(this.orgId_);
        bb_.putByte((byte)4);
        bb_.putByte((byte)6);
        if (this.records_ == null)
        {
            bb_.putByte((byte)0);
        }
        else
        {
            bb_.putInt(this.records_.size());
            for (int i_ = 0; i_ < this.records_.size(); ++i_)
            {
                this.records_.get(i_).packData(bb_);
            }
        }
        bb_.putByte((byte)4);
        bb_.putByte((byte)6);
        if (this.passUsers_ == null)
        {
            bb_.putByte((byte)0);
        }
        else
        {
            bb_.putInt(this.passUsers_.size());
            for (int i_ = 0; i_ < this.passUsers_.size(); ++i_)
            {
                this.passUsers_.get(i_).packData(bb_);
            }
        }
        // isFile_ is the twelfth field and the last one a 12-field message carries.
        bb_.putByte((byte)1);
        bb_.putBoolean(this.isFile_);
        // Branches on the count already written rather than testing passRecords_ again, so the
        // body always holds as many fields as the count byte claims.
        if (v_ != 12)
        {
            bb_.putByte((byte)4);
            bb_.putByte((byte)6);
            if (this.passRecords_ == null)
            {
                bb_.putByte((byte)0);
            }
            else
            {
                bb_.putInt(this.passRecords_.size());
                for (int i_ = 0; i_ < this.passRecords_.size(); ++i_)
                {
                    this.passRecords_.get(i_).packData(bb_);
                }
            }
        }
    }
    
    public void setCreateName(String createName_)
    {
        this.createName_ = createName_;
    }
    
    public void setCreateTime(long createTime_)
    {
        this.createTime_ = createTime_;
    }
    
    public void setCreateUid(String createUid_)
    {
        this.createUid_ = createUid_;
    }
    
    public void setFields(ArrayList<DocumentField> fields_)
    {
        this.fields_ = fields_;
    }
    
    public void setFlow(DocumentFlow flow_)
    {
        this.flow_ = flow_;
    }
    
    public void setIsFile(boolean isFile_)
    {
        this.isFile_ = isFile_;
    }
    
    public void setOrgId(long orgId_)
    {
        this.orgId_ = orgId_;
    }
    
    /**
     * Passing null drops the thirteenth field from the next packData and size() calls; passing any
     * list, even an empty one, puts it back.
     */
    public void setPassRecords(ArrayList<DocumentPassReocrd> passRecords_)
    {
        this.passRecords_ = passRecords_;
    }
    
    public void setPassUsers(ArrayList<DocumentPassUser> passUsers_)
    {
        this.passUsers_ = passUsers_;
    }
    
    public void setRecords(ArrayList<DocumentRecord> records_)
    {
        this.records_ = records_;
    }
    
    public void setRefNo(String refNo_)
    {
        this.refNo_ = refNo_;
    }
    
    public void setStatus(int status_)
    {
        this.status_ = status_;
    }
    
    public void setTitle(String title_)
    {
        this.title_ = title_;
    }
    
    @Override
    public int size()
    {
        // Uses the same count rule as packData so the optional field is sized only when it will
        // actually be written.
        byte v_ = (byte)(this.passRecords_ == null ? 12 :13);
        // 17 is the constant part: the count byte, the fifteen tag bytes of the twelve
        // always-present fields (each list has two), and one more byte; isFile_ gets no size call
        // below, while every value whose length varies is added after this.
        int ret_ = 17;
        ret_ += PackBuffer.sizeOfString(this.title_);
        ret_ += PackBuffer.sizeOfString(this.refNo_);
        // A null list costs one byte, matching the single zero byte packData writes; otherwise the
        // element count's size and each element's own size() are added.
        if (this.fields_ == null)
        {
            ++ret_;
        }
        else
        {
            ret_ += PackBuffer.sizeOfInt(this.fields_.size());
            for (int i_ = 0; i_ < this.fields_.size(); ++i_)
            {
                ret_ += this.fields_.get(i_).size();
            }
        }
        ret_ += this.flow_.size();
        ret_ += PackBuffer.sizeOfString(this.createUid_);
        ret_ += PackBuffer.sizeOfString(this.createName_);
        ret_ += PackBuffer.sizeOfLong(this.createTime_);
        ret_ += PackBuffer.sizeOfInt(this.status_);
        ret_ += PackBuffer.sizeOfLong(this.orgId_);
        if (this.records_ == null)
        {
            ++ret_;
        }
        else
        {
            ret_ += PackBuffer.sizeOfInt(this.records_.size());
            for (int i_ = 0; i_ < this.records_.size(); ++i_)
            {
                ret_ += this.records_.get(i_).size();
            }
        }
        if (this.passUsers_ == null)
        {
            ++ret_;
        }
        else
        {
            ret_ += PackBuffer.sizeOfInt(this.passUsers_.size());
            for (int i_ = 0; i_ < this.passUsers_.size(); ++i_)
            {
                ret_ += this.passUsers_.get(i_).size();
            }
        }
        if (v_ != 12)
        {
            // The two tag bytes of the optional passRecords list, which are not part of the
            // constant 17.
            ret_ += 2;
            if (this.passRecords_ == null)
            {
                ++ret_;
            }
            else
            {
                ret_ += PackBuffer.sizeOfInt(this.passRecords_.size());
                for (int i_ = 0; i_ < this.passRecords_.size(); ++i_)
                {
                    ret_ += this.passRecords_.get(i_).size();
                }
            }
        }
        return ret_;
    }
    
    @Override
    public void unpackData(PackBuffer bb_) throws PackException
    {
        // The field count the sender wrote; anything below 12 means a required field is missing
        // and raises PACK_LENGTH_ERROR with code 3.
        int size_ = bb_.getByte();
        if (size_ < 12)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // A tag that does not match the expected type raises PACK_TYPEMATCH_ERROR with code 5;
        // fields read before the failure stay assigned on this object.
        if (!PackBuffer.matchType(bb_.getFieldType().baseType, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.title_ = bb_.getString();
        if (!PackBuffer.matchType(bb_.getFieldType().baseType, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.refNo_ = bb_.getString();
        if (!PackBuffer.matchType(bb_.getFieldType().baseType, (byte)4))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int len_ = bb_.getInt();
        // Element counts outside 0..10485760 are rejected before any list is allocated, so the
        // capacity handed to ArrayList stays within that bound.
        if (len_ > 10485760 || len_ < 0)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // A zero count allocates nothing and the loop does not run, so fields_ keeps whatever it
        // held before this call, which is null on a fresh object.
        if (len_ > 0)
        {
            this.fields_ = new ArrayList<DocumentField>(len_);
        }
        for (int i_ = 0; i_ < len_; ++i_)
        {
            // Each element is a fresh object filled by its own unpackData from the current buffer
            // position, so elements come back in the order they were written.
            DocumentField tmp_ = new DocumentField();
            tmp_.unpackData(bb_);
            this.fields_.add(tmp_);
        }
        if (!PackBuffer.matchType(bb_.getFieldType().baseType, (byte)6))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // A flow_ cleared by setFlow(null) is replaced before reading; otherwise the existing
        // object is reused and its fields are overwritten in place.
        if (this.flow_ == null)
        {
            this.flow_ = new DocumentFlow();
        }
        this.flow_.unpackData(bb_);
        if (!PackBuffer.matchType(bb_.getFieldType().baseType, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.createUid_ = bb_.getString();
        if (!PackBuffer.matchType(bb_.getFieldType().baseType, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.createName_ = bb_.getString();
        if (!PackBuffer.matchType(bb_.getFieldType().baseType, (byte)2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.createTime_ = bb_.getLong();
        if (!PackBuffer.matchType(bb_.getFieldType().baseType, (byte)2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.status_ = bb_.getInt();
        if (!PackBuffer.matchType(bb_.getFieldType().baseType, (byte)2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.orgId_ = bb_.getLong();
        if (!PackBuffer.matchType(bb_.getFieldType().baseType, (byte)4))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int len2_ = bb_.getInt();
        if (len2_ > 10485760 || len2_ < 0)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (len2_ > 0)
        {
            this.records_ = new ArrayList<DocumentRecord>(len2_);
        }
        for (int i_ = 0; i_ < len2_; ++i_)
        {
            DocumentRecord tmp_ = new DocumentRecord();
            tmp_.unpackData(bb_);
            this.records_.add(tmp_);
        }
        if (!PackBuffer.matchType(bb_.getFieldType().baseType, (byte)4))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int len3_ = bb_.getInt();
        if (len3_ > 10485760 || len3_ < 0)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (len3_ > 0)
        {
            this.passUsers_ = new ArrayList<DocumentPassUser>(len3_);
        }
        for (int i_ = 0; i_ < len3_; ++i_)
        {
            DocumentPassUser tmp_ = new DocumentPassUser();
            tmp_.unpackData(bb_);
            this.passUsers_.add(tmp_);
        }
        if (!PackBuffer.matchType(bb_.getFieldType().baseType, (byte)1))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.isFile_ = bb_.getBoolean();
        // Example: a count of 12 stops after isFile_ and leaves passRecords_ unchanged; 13 reads
        // the list; 15 reads it and then the loop below skips two fields.
        if (size_ >= 13)
        {
            if (!PackBuffer.matchType(bb_.getFieldType().baseType, (byte)4))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int len4_ = bb_.getInt();
            if (len4_ > 10485760 || len4_ < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (len4_ > 0)
            {
                this.passRecords_ = new ArrayList<DocumentPassReocrd>(len4_);
            }
            for (int i_ = 0; i_ < len4_; ++i_)
            {
                DocumentPassReocrd tmp_ = new DocumentPassReocrd();
                tmp_.unpackData(bb_);
                this.passRecords_.add(tmp_);
            }
        }
        // skip fields this version does not know
        for (int i_ = 13; i_ < size_; ++i_)
        {
            // Starting at 13 means nothing is skipped for counts of 12 or 13; each skipField call
            // passes over one extra field the sender appended.
            bb_.skipField();
        }
    }
    
    protected String title_;
    protected String refNo_;
    protected ArrayList<DocumentField> fields_;
    protected DocumentFlow flow_;
    protected String createUid_;
    protected String createName_;
    protected long createTime_;
    protected int status_;
    protected long orgId_;
    protected ArrayList<DocumentRecord> records_;
    protected ArrayList<DocumentPassUser> passUsers_;
    protected boolean isFile_;
    /**
     * Optional thirteenth field; null leaves it out of both the count byte and the body.
     */
    protected ArrayList<DocumentPassReocrd> passRecords_;
    
}
