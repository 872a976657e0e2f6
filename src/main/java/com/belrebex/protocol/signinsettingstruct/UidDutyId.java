/*
 * Serializes a user id string and a duty id int through a PackBuffer as a count byte of 2, then
 * the string behind tag 3 and the int behind tag 2. Here the tags differ, so unpackData detects a
 * swapped field order with a type-match error.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class UidDutyId implements Packable
{
    protected String uid_;
    protected int dutyId_;

    public String getUid()
    {
        return uid_;
    }
    public int getDutyId()
    {
        return dutyId_;
    }

    public static ArrayList<String> names() {
        ArrayList<String> list = new ArrayList<String>(2);
        list.add("uid");
        list.add("dutyId");
        return list;
    }


    @Override
    public void packData(PackBuffer packBuffer)
    {
        byte num = 2;
        packBuffer.putByte(num);

        packBuffer.putByte((byte) 3);
        packBuffer.putString(uid_);
        packBuffer.putByte((byte) 2);
        packBuffer.putInt(dutyId_);

    }

    public void setUid(String _uid)
    {
        uid_ = _uid;
    }
    public void setDutyId(int _dutyId)
    {
        dutyId_ = _dutyId;
    }

    @Override
    public int size()
    {
        // One count byte plus two tag bytes gives 3, before the string size and the int size are
        // added.
        int len = 3;
        len += PackBuffer.stringSize(uid_);
        len += PackBuffer.intSize(dutyId_);

        return len;
    }

    @Override
    public void unpackData(PackBuffer packBuffer) throws PackException
    {
        byte num = packBuffer.getByte();
        // A count below 2 means a field is missing, so decoding fails with a length error.
        if (num < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().type, (byte) 3)) {
            throw new PackException (5,
                    "PACK_TYPEMATCH_ERROR");
        }
        uid_ = packBuffer.getString();
        // The int must carry tag 2; a string or any other tag here ends decoding with a type-match
        // error.
        if (!PackBuffer.matchType(packBuffer.getFieldType().type, (byte) 2)) {
            throw new PackException (5,
                    "PACK_TYPEMATCH_ERROR");
        }
        dutyId_ = packBuffer.getInt();
        // Fields past the two known ones are skipped so a longer record still decodes and leaves
        // the buffer at the next value.
        for (int _index = 2; _index < num; _index++) {
            packBuffer.skipField();
        }
    }
}
