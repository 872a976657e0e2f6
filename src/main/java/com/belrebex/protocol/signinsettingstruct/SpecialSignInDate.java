/*
 * Serializes a date string and a description string through a PackBuffer as a count byte of 2
 * followed by two string fields, each behind tag 3. Both fields share a tag, so only their order
 * tells them apart, and packData, size, names and unpackData must keep date first.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class SpecialSignInDate implements Packable
{
    protected String date_;
    protected String desc_;

    public String getDate()
    {
        return date_;
    }
    public String getDesc()
    {
        return desc_;
    }

    public static ArrayList<String> names() {
        ArrayList<String> list = new ArrayList<String>(2);
        list.add("date");
        list.add("desc");
        return list;
    }


    @Override
    public void packData(PackBuffer packBuffer)
    {
        byte num = 2;
        packBuffer.putByte(num);

        packBuffer.putByte((byte) 3);
        packBuffer.putString(date_);
        packBuffer.putByte((byte) 3);
        packBuffer.putString(desc_);

    }

    public void setDate(String _date)
    {
        date_ = _date;
    }
    public void setDesc(String _desc)
    {
        desc_ = _desc;
    }

    @Override
    public int size()
    {
        // One count byte plus two tag bytes gives 3, before the encoded size of each string is
        // added.
        int len = 3;
        len += PackBuffer.stringSize(date_);
        len += PackBuffer.stringSize(desc_);

        return len;
    }

    @Override
    public void unpackData(PackBuffer packBuffer) throws PackException
    {
        byte num = packBuffer.getByte();
        // A count below 2 means a string is missing, so decoding fails with a length error.
        if (num < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().type, (byte) 3)) {
            throw new PackException (5,
                    "PACK_TYPEMATCH_ERROR");
        }
        // Read order must match packData, since a swapped order would still pass both tag-3 checks
        // and exchange the two strings.
        date_ = packBuffer.getString();
        if (!PackBuffer.matchType(packBuffer.getFieldType().type, (byte) 3)) {
            throw new PackException (5,
                    "PACK_TYPEMATCH_ERROR");
        }
        desc_ = packBuffer.getString();
        // Extra fields from a longer record are skipped so the buffer ends up at the next value.
        for (int _index = 2; _index < num; _index++) {
            packBuffer.skipField();
        }
    }
}
