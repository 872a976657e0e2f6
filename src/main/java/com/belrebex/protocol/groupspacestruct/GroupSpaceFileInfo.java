/*
 * Holds one file record of four longs and four strings and converts it to and from PackBuffer
 * form. packData writes a field count, then each field behind a type tag, and size computes that
 * byte total ahead of packing. unpackData reads the fields back in the same fixed order and checks
 * every tag. names gives the field names in that order, so these four members must change
 * together.
 */
package com.belrebex.protocol.groupspacestruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class GroupSpaceFileInfo implements Packable
{
    /**
     * Gives the names in the order packData writes the fields; the list holds eight.
     */
    public static ArrayList<String> names()
    {
        ArrayList<String> names = new ArrayList<String>(8);

        names.add("id");
        names.add("dirId");
        names.add("fileSize");
        names.add("time");
        names.add("name");
        names.add("mimeType");
        names.add("hashval");
        names.add("uid");

        return names;
    }

    protected long id_;

    protected long dirId_;

    protected long fileSize_;

    protected long time_;

    protected String name_;

    protected String mimeType_;

    protected String hashval_;

    protected String uid_;

    public long getDirId()
    {
        return this.dirId_;
    }

    public long getFileSize()
    {
        return this.fileSize_;
    }

    public String getHashval()
    {
        return this.hashval_;
    }

    public long getId()
    {
        return this.id_;
    }

    public String getMimeType()
    {
        return this.mimeType_;
    }

    public String getName()
    {
        return this.name_;
    }

    public long getTime()
    {
        return this.time_;
    }

    public String getUid()
    {
        return this.uid_;
    }

    @Override
    public void packData(PackBuffer p)
    {
        // The field count is written first; unpackData rejects any count smaller than eight.
        p.putByte((byte)8);

        // Tag 2 precedes each long and tag 3 precedes each string; unpackData checks the same tags
        // at the same positions.
        p.putByte((byte)2);
        p.putLong(this.id_);

        p.putByte((byte)2);
        p.putLong(this.dirId_);

        p.putByte((byte)2);
        p.putLong(this.fileSize_);

        p.putByte((byte)2);
        p.putLong(this.time_);

        p.putByte((byte)3);
        p.putString(this.name_);

        p.putByte((byte)3);
        p.putString(this.mimeType_);

        p.putByte((byte)3);
        p.putString(this.hashval_);

        p.putByte((byte)3);
        p.putString(this.uid_);
    }

    public void setDirId(long dirId)
    {
        this.dirId_ = dirId;
    }

    public void setFileSize(long fileSize)
    {
        this.fileSize_ = fileSize;
    }

    public void setHashval(String hashval)
    {
        this.hashval_ = hashval;
    }

    public void setId(long id)
    {
        this.id_ = id;
    }

    public void setMimeType(String mimeType)
    {
        this.mimeType_ = mimeType;
    }

    public void setName(String name)
    {
        this.name_ = name;
    }

    public void setTime(long time)
    {
        this.time_ = time;
    }

    public void setUid(String uid)
    {
        this.uid_ = uid;
    }

    @Override
    public int size()
    {
        // 9 is one count byte plus eight tag bytes, one per field; each value's own size is added
        // below.
        int n = 9;

        n += PackBuffer.sizeLong(this.id_);
        n += PackBuffer.sizeLong(this.dirId_);
        n += PackBuffer.sizeLong(this.fileSize_);
        n += PackBuffer.sizeLong(this.time_);
        n += PackBuffer.sizeString(this.name_);
        n += PackBuffer.sizeString(this.mimeType_);
        n += PackBuffer.sizeString(this.hashval_);
        n += PackBuffer.sizeString(this.uid_);

        return n;
    }

    @Override
    public void unpackData(PackBuffer p) throws PackException
    {
        byte len = p.getByte();
        // A count under eight cannot fill every field, so decoding fails with code 3 before any
        // field is read.
        if (len < 8)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // Each tag must match the type expected at this position or code 5 is thrown; fields
        // already read keep their new values.
        if (!PackBuffer.matchType(p.getFieldType().baseType, (byte)2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.id_ = p.getLong();

        if (!PackBuffer.matchType(p.getFieldType().baseType, (byte)2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.dirId_ = p.getLong();

        if (!PackBuffer.matchType(p.getFieldType().baseType, (byte)2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.fileSize_ = p.getLong();

        if (!PackBuffer.matchType(p.getFieldType().baseType, (byte)2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.time_ = p.getLong();

        // From here the four remaining fields are strings, so tag 3 is expected.
        if (!PackBuffer.matchType(p.getFieldType().baseType, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.name_ = p.getString();

        if (!PackBuffer.matchType(p.getFieldType().baseType, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.mimeType_ = p.getString();

        if (!PackBuffer.matchType(p.getFieldType().baseType, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.hashval_ = p.getString();

        if (!PackBuffer.matchType(p.getFieldType().baseType, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.uid_ = p.getString();

        // Skips fields past the eighth so the buffer ends after this record; a count of 10 skips
        // two.
        byte i = 8;
        while (i < len)
        {
            p.skipField();
            ++i;
        }
    }
}
