/*
 * Serializes a duty id and a duty name through a PackBuffer as a count byte followed by tagged
 * fields. packData writes the count 2 and then each value behind its tag, size adds up the same
 * bytes so a buffer can be sized before packing, and unpackData reads the fields back in the same
 * order.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class RosterDutyInfo implements Packable
{
    protected int dutyId_;
    protected String dutyName_;

    public int getDutyId()
    {
        return dutyId_;
    }
    public String getDutyName()
    {
        return dutyName_;
    }

    /**
     * Names are listed in the order packData writes them, so this list changes together with
     * packData and unpackData.
     */
    public static ArrayList<String> names() {
        ArrayList<String> list = new ArrayList<String>(2);
        list.add("dutyId");
        list.add("dutyName");
        return list;
    }


    @Override
    public void packData(PackBuffer packBuffer)
    {
        byte num = 2;
        packBuffer.putByte(num);

        // Tag 2 comes before the int field and tag 3 before the string field, and unpackData
        // expects the same tags in the same positions.
        packBuffer.putByte((byte) 2);
        packBuffer.putInt(dutyId_);
        packBuffer.putByte((byte) 3);
        packBuffer.putString(dutyName_);

    }

    public void setDutyId(int _dutyId)
    {
        dutyId_ = _dutyId;
    }
    public void setDutyName(String _dutyName)
    {
        dutyName_ = _dutyName;
    }

    @Override
    public int size()
    {
        // One count byte plus one tag byte per field gives 1 + 2 = 3, before the encoded size of
        // each value is added.
        int len = 3;
        len += PackBuffer.intSize(dutyId_);
        len += PackBuffer.stringSize(dutyName_);

        return len;
    }

    @Override
    public void unpackData(PackBuffer packBuffer) throws PackException
    {
        byte num = packBuffer.getByte();
        // A count below 2 means a required field is absent, so decoding stops with a length error
        // instead of reading the next record's bytes as this one.
        if (num < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().type, (byte) 2)) {
            throw new PackException (5,
                    "PACK_TYPEMATCH_ERROR");
        }
        dutyId_ = packBuffer.getInt();
        if (!PackBuffer.matchType(packBuffer.getFieldType().type, (byte) 3)) {
            throw new PackException (5,
                    "PACK_TYPEMATCH_ERROR");
        }
        dutyName_ = packBuffer.getString();
        // Fields past the two known ones are skipped, so a record from a sender with more fields
        // still decodes and the buffer ends up at the next value.
        for (int _index = 2; _index < num; _index++) {
            packBuffer.skipField();
        }
    }
}
