/*
 * Holds one directory record of three longs and two strings and converts it to and from PackBuffer
 * form. packData writes a field count, then each field behind a type tag, and size predicts that
 * byte total. unpackData reads the fields back in the same fixed order with tag checks, so names,
 * packData, size and unpackData must change together.
 */
package com.belrebex.protocol.groupspacestruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class GroupSpaceDirInfo implements Packable
{
    public static ArrayList<String> names()
    {
        ArrayList<String> names = new ArrayList<String>(5);

        names.add("id");
        names.add("parentId");
        names.add("time");
        names.add("name");
        names.add("uid");

        return names;
    }

    protected long id_;

    protected long parentId_;

    protected long time_;

    protected String name_;

    protected String uid_;

    public long getId()
    {
        return this.id_;
    }

    public String getName()
    {
        return this.name_;
    }

    public long getParentId()
    {
        return this.parentId_;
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
        // The field count comes first; unpackData rejects a record whose count is below 5.
        p.putByte((byte)5);

        // Tag 2 precedes each long and tag 3 precedes each string, the same tags unpackData
        // checks.
        p.putByte((byte)2);
        p.putLong(this.id_);

        p.putByte((byte)2);
        p.putLong(this.parentId_);

        p.putByte((byte)2);
        p.putLong(this.time_);

        p.putByte((byte)3);
        p.putString(this.name_);

        p.putByte((byte)3);
        p.putString(this.uid_);
    }

    public void setId(long id)
    {
        this.id_ = id;
    }

    public void setName(String name)
    {
        this.name_ = name;
    }

    public void setParentId(long parentId)
    {
        this.parentId_ = parentId;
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
        // 6 is one byte for the field count plus one tag byte for each of the five fields; each
        // value's own size is added below.
        int n = 6;

        n += PackBuffer.sizeLong(this.id_);
        n += PackBuffer.sizeLong(this.parentId_);
        n += PackBuffer.sizeLong(this.time_);
        n += PackBuffer.sizeString(this.name_);
        n += PackBuffer.sizeString(this.uid_);

        return n;
    }

    @Override
    public void unpackData(PackBuffer p) throws PackException
    {
        byte len = p.getByte();
        // Fewer than five fields cannot fill this record, so decoding fails with code 3 before any
        // field is read.
        if (len < 5)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // Each field's tag must match the type expected at this position, else code 5 is thrown;
        // fields already read keep their new values.
        if (!PackBuffer.matchType(p.getFieldType().baseType, (byte)2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.id_ = p.getLong();

        if (!PackBuffer.matchType(p.getFieldType().baseType, (byte)2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.parentId_ = p.getLong();

        if (!PackBuffer.matchType(p.getFieldType().baseType, (byte)2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.time_ = p.getLong();

        if (!PackBuffer.matchType(p.getFieldType().baseType, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.name_ = p.getString();

        if (!PackBuffer.matchType(p.getFieldType().baseType, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.uid_ = p.getString();

        // Skips any fields past the fifth so the buffer ends after this record; a count of 7 skips
        // two.
        byte i = 5;
        while (i < len)
        {
            p.skipField();
            ++i;
        }
    }
}
