/*
 * Serializes a user id, a user name and a duty id through a PackBuffer as a count byte of 3
 * followed by two strings tagged 3 and an int tagged 2. The two strings share a tag, so only their
 * order separates them; the int's different tag lets unpackData catch a record whose third field
 * is not an int. packData, size, names and unpackData must keep the same order.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class UidNameDutyId implements Packable
{
    protected String uid_;
    protected String userName_;
    protected int dutyId_;

    public String getUid()
    {
        return uid_;
    }
    public String getUserName()
    {
        return userName_;
    }
    public int getDutyId()
    {
        return dutyId_;
    }

    public static ArrayList<String> names() {
        ArrayList<String> list = new ArrayList<String>(3);
        list.add("uid");
        list.add("userName");
        list.add("dutyId");
        return list;
    }


    @Override
    public void packData(PackBuffer packBuffer)
    {
        byte num = 3;
        packBuffer.putByte(num);

        packBuffer.putByte((byte) 3);
        packBuffer.putString(uid_);
        packBuffer.putByte((byte) 3);
        packBuffer.putString(userName_);
        packBuffer.putByte((byte) 2);
        packBuffer.putInt(dutyId_);

    }

    public void setUid(String _uid)
    {
        uid_ = _uid;
    }
    public void setUserName(String _userName)
    {
        userName_ = _userName;
    }
    public void setDutyId(int _dutyId)
    {
        dutyId_ = _dutyId;
    }

    @Override
    public int size()
    {
        // One count byte plus three tag bytes gives 4, before the size of each value is added.
        int len = 4;
        len += PackBuffer.stringSize(uid_);
        len += PackBuffer.stringSize(userName_);
        len += PackBuffer.intSize(dutyId_);

        return len;
    }

    @Override
    public void unpackData(PackBuffer packBuffer) throws PackException
    {
        byte num = packBuffer.getByte();
        // A count below 3 means a field is missing, so decoding fails with a length error instead
        // of misreading the next record.
        if (num < 3) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().type, (byte) 3)) {
            throw new PackException (5,
                    "PACK_TYPEMATCH_ERROR");
        }
        // uid is read before userName to match packData; both are tagged 3, so swapping them would
        // pass the checks and exchange the values.
        uid_ = packBuffer.getString();
        if (!PackBuffer.matchType(packBuffer.getFieldType().type, (byte) 3)) {
            throw new PackException (5,
                    "PACK_TYPEMATCH_ERROR");
        }
        userName_ = packBuffer.getString();
        if (!PackBuffer.matchType(packBuffer.getFieldType().type, (byte) 2)) {
            throw new PackException (5,
                    "PACK_TYPEMATCH_ERROR");
        }
        dutyId_ = packBuffer.getInt();
        // Fields past the third are skipped so that a longer record still decodes and the buffer
        // ends up at the next value.
        for (int _index = 3; _index < num; _index++) {
            packBuffer.skipField();
        }
    }
}
