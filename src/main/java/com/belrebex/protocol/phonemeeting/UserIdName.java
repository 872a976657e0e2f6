/*
 * Serializes a user id paired with a name to and from the packer's tagged binary format. packData
 * writes a field-count byte, then each field as a type-tag byte followed by its value. size must
 * report exactly the bytes packData produces, so callers can size the output buffer from it.
 * unpackData reads the same layout in the same order and rejects input that is too short or has
 * the wrong type tags.
 */
package com.belrebex.protocol.phonemeeting;

import java.util.ArrayList;

/**
 *
 * 用户uid与真实姓名関系
 */
public class UserIdName implements  com.belrebex.base.component.aace.packer.Packable
{
    /**
     * Field names, in the same order packData writes them.
     */
    public static ArrayList<String> names()
    {
        ArrayList<String> result = new ArrayList<String>(2);
        result.add("uid");
        result.add("name");

        return result;
    }

    @Override
    public int size()
    {
        int realSize = com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(this.uid_);
        realSize += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfString(this.name_);
        // field count byte plus one type byte per field
        return (3 + realSize);
    }

    @Override
    public void packData(com.belrebex.base.component.aace.packer.PackBuffer s)
    {
        // NumOfField
        byte sizeOfNumOfField = 2;
        s.packByte((byte)sizeOfNumOfField);

        // Field: uid
        s.packByte((byte)2);
        s.packLong(this.uid_);

        // Field: name
        s.packByte((byte)3);
        s.packString(this.name_);

    }

    /**
     * Reads fields strictly in packData's order: uid first, then name.
     */
    @Override
    public void unpackData(com.belrebex.base.component.aace.packer.PackBuffer s) throws
            com.belrebex.base.component.aace.packer.PackException
    {
        // NumOfField
        int numOfField = s.unpackByte();
        // A count below two means uid or name is missing, so decoding stops with a length error
        // before either value is read.
        if(numOfField < 2)
        {
            throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
        }

        // Field: uid
        if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(s.unpackFieldType().baseType, (byte) 2))
        {
            throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.uid_ = s.unpackLong();

        // Field: name
        if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(s.unpackFieldType().baseType, (byte) 3))
        {
            throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.name_ = s.unpackString();

        // 多传的字段忽略
        for(int i = 2; i < numOfField; i++)
        {
            s.skipField();
        }

    }

    public long getUid() {
        return uid_;
    }
    public void setUid(long value) {
        uid_ = value;
    }

    public String getName() {
        return name_;
    }
    public void setName(String value) {
        name_ = value;
    }


    protected long uid_;
    protected String name_;
}
