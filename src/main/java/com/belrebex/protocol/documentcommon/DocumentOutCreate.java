/*
 * Holds an outgoing item with a title, a reference, a source organisation, a list of target
 * organisations and a files string, and packs or unpacks it through PackBuffer as a fixed
 * five-field message. The source and every target are DocumentOrg objects, so their bytes are
 * produced and consumed by DocumentOrg's own packData, size() and unpackData, nested inside this
 * message. size() matches packData byte for byte. unpackData checks each tag in the same order,
 * rejects counts under five and skips any extra fields.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DocumentOutCreate implements Packable
{
    public DocumentOutCreate ()
    {
        // fromOrg_ starts as an empty DocumentOrg because packData and size() call into it without
        // a null check; toOrgs_ may stay null.
        this.fromOrg_ = new DocumentOrg();
    }
    
    public String getFiles()
    {
        return this.files_;
    }
    
    public DocumentOrg getFromOrg()
    {
        return this.fromOrg_;
    }
    
    public String getRefNo()
    {
        return this.refNo_;
    }
    
    public String getTitle()
    {
        return this.title_;
    }
    
    public ArrayList<DocumentOrg> getToOrgs()
    {
        // Returns the list held by this object itself, so targets added through it are what the
        // next packData sends.
        return this.toOrgs_;
    }
    
    public static ArrayList<String> names()
    {
        ArrayList<String> ret_ = new ArrayList<String>(5);
        ret_.add("title");
        ret_.add("refNo");
        ret_.add("fromOrg");
        ret_.add("toOrgs");
        ret_.add("files");
        return ret_;
    }
    
    @Override
    public void packData(PackBuffer bb_)
    {
        // The count is always 5; unlike the other messages here, this one has no optional trailing
        // field.
        bb_.putByte((byte)5);
        bb_.putByte((byte)3);
        bb_.putString(this.title_);
        bb_.putByte((byte)3);
        bb_.putString(this.refNo_);
        bb_.putByte((byte)6);
        this.fromOrg_.packData(bb_);
        bb_.putByte((byte)4);
        bb_.putByte((byte)6);
        // A null target list is written as one zero byte; otherwise the size goes through putInt
        // and each DocumentOrg writes its own count byte and two fields.
        if (this.toOrgs_ == null)
        {
            bb_.putByte((byte)0);
        }
        else
        {
            bb_.putInt(this.toOrgs_.size());
            for (int i_ = 0; i_ < this.toOrgs_.size(); ++i_)
            {
                this.toOrgs_.get(i_).packData(bb_);
            }
        }
        bb_.putByte((byte)3);
        bb_.putString(this.files_);
    }
    
    public void setFiles(String files_)
    {
        this.files_ = files_;
    }
    
    public void setFromOrg(DocumentOrg fromOrg_)
    {
        this.fromOrg_ = fromOrg_;
    }
    
    public void setRefNo(String refNo_)
    {
        this.refNo_ = refNo_;
    }
    
    public void setTitle(String title_)
    {
        this.title_ = title_;
    }
    
    public void setToOrgs(ArrayList<DocumentOrg> toOrgs_)
    {
        this.toOrgs_ = toOrgs_;
    }
    
    @Override
    public int size()
    {
        // 7 is the count byte plus the tags: one each for title, refNo, fromOrg and files, and two
        // for the toOrgs list; everything of variable length is added below.
        int ret_ = 7;
        ret_ += PackBuffer.sizeOfString(this.title_);
        ret_ += PackBuffer.sizeOfString(this.refNo_);
        ret_ += this.fromOrg_.size();
        if (this.toOrgs_ == null)
        {
            ++ret_;
        }
        else
        {
            ret_ += PackBuffer.sizeOfInt(this.toOrgs_.size());
            for (int i_ = 0; i_ < this.toOrgs_.size(); ++i_)
            {
                ret_ += this.toOrgs_.get(i_).size();
            }
        }
        ret_ += PackBuffer.sizeOfString(this.files_);
        return ret_;
    }
    
    @Override
    public void unpackData(PackBuffer bb_) throws PackException
    {
        int size_ = bb_.getByte();
        // A count below 5 raises PACK_LENGTH_ERROR with code 3; any tag mismatch after this leaves
        // the fields read so far assigned.
        if (size_ < 5)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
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
        if (!PackBuffer.matchType(bb_.getFieldType().baseType, (byte)6))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // A fromOrg_ cleared by setFromOrg(null) is replaced before reading; otherwise the
        // existing object is overwritten in place.
        if (this.fromOrg_ == null)
        {
            this.fromOrg_ = new DocumentOrg();
        }
        this.fromOrg_.unpackData(bb_);
        if (!PackBuffer.matchType(bb_.getFieldType().baseType, (byte)4))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int len_ = bb_.getInt();
        if (len_ > 10485760 || len_ < 0)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // A zero count leaves toOrgs_ as it was (null on a fresh object); a count of 3 allocates
        // capacity 3 and reads three DocumentOrg objects, each starting with its own count byte.
        if (len_ > 0)
        {
            this.toOrgs_ = new ArrayList<DocumentOrg>(len_);
        }
        for (int i_ = 0; i_ < len_; ++i_)
        {
            DocumentOrg tmp_ = new DocumentOrg();
            tmp_.unpackData(bb_);
            this.toOrgs_.add(tmp_);
        }
        if (!PackBuffer.matchType(bb_.getFieldType().baseType, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.files_ = bb_.getString();
        // skip fields this version does not know
        for (int i_ = 5; i_ < size_; ++i_)
        {
            // Starting at 5 skips nothing for a five-field message; a count of 7 skips two
            // trailing fields.
            bb_.skipField();
        }
    }
    
    protected String title_;
    protected String refNo_;
    protected DocumentOrg fromOrg_;
    protected ArrayList<DocumentOrg> toOrgs_;
    protected String files_;
    
}
