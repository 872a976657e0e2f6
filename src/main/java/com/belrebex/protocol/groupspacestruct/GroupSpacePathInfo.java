/*
 * Holds one path entry, a long id and a string name, and converts it to and from PackBuffer form:
 * a field count, then each value behind a type tag, read back in the same order with tag checks.
 */
package com.belrebex.protocol.groupspacestruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class GroupSpacePathInfo implements Packable
{
    public static ArrayList<String> names()
    {
        ArrayList<String> names = new ArrayList<String>(2);

        names.add("id");
        names.add("name");

        return names;
    }

    protected long id_;

    protected String name_;

    public long getId()
    {
        return this.id_;
    }

    public String getName()
    {
        return this.name_;
    }

    @Override
    public void packData(PackBuffer p)
    {
        // Writes the field count, then tag 2 before the long and tag 3 before the string.
        p.putByte((byte)2);

        p.putByte((byte)2);
        p.putLong(this.id_);

        p.putByte((byte)3);
        p.putString(this.name_);
    }

    public void setId(long id)
    {
        this.id_ = id;
    }

    public void setName(String name)
    {
        this.name_ = name;
    }

    @Override
    public int size()
    {
        // 3 is one count byte plus two tag bytes.
        int n = 3;

        n += PackBuffer.sizeLong(this.id_);
        n += PackBuffer.sizeString(this.name_);

        return n;
    }

    @Override
    public void unpackData(PackBuffer p) throws PackException
    {
        byte len = p.getByte();
        // Fewer than two fields fails with code 3; a mismatched tag below fails with code 5.
        if (len < 2)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        if (!PackBuffer.matchType(p.getFieldType().baseType, (byte)2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.id_ = p.getLong();

        if (!PackBuffer.matchType(p.getFieldType().baseType, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.name_ = p.getString();

        // Extra fields after the second are skipped, so a count of 4 skips two.
        byte i = 2;
        while (i < len)
        {
            p.skipField();
            ++i;
        }
    }
}
