/*
 * Serializes two int minute values, aheadMinutes then afterMinutes, as a count byte of 2 followed
 * by two int fields, each behind tag 2. Both fields carry the same tag, so unpackData tells them
 * apart only by position, and packData, size, names and unpackData must all keep aheadMinutes
 * first.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class SignTimeLimit implements Packable
{
    protected int aheadMinutes_;
    protected int afterMinutes_;

    public int getAheadMinutes()
    {
        return aheadMinutes_;
    }
    public int getAfterMinutes()
    {
        return afterMinutes_;
    }

    public static ArrayList<String> names() {
        ArrayList<String> list = new ArrayList<String>(2);
        list.add("aheadMinutes");
        list.add("afterMinutes");
        return list;
    }


    @Override
    public void packData(PackBuffer packBuffer)
    {
        byte num = 2;
        packBuffer.putByte(num);

        packBuffer.putByte((byte) 2);
        packBuffer.putInt(aheadMinutes_);
        packBuffer.putByte((byte) 2);
        packBuffer.putInt(afterMinutes_);

    }

    public void setAheadMinutes(int _aheadMinutes)
    {
        aheadMinutes_ = _aheadMinutes;
    }
    public void setAfterMinutes(int _afterMinutes)
    {
        afterMinutes_ = _afterMinutes;
    }

    @Override
    public int size()
    {
        // One count byte plus two tag bytes gives 3, before the encoded size of each int is added.
        int len = 3;
        len += PackBuffer.intSize(aheadMinutes_);
        len += PackBuffer.intSize(afterMinutes_);

        return len;
    }

    @Override
    public void unpackData(PackBuffer packBuffer) throws PackException
    {
        byte num = packBuffer.getByte();
        // A count below 2 means a minute value is missing, so decoding fails with a length error
        // rather than reading past the record.
        if (num < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().type, (byte) 2)) {
            throw new PackException (5,
                    "PACK_TYPEMATCH_ERROR");
        }
        // A tag check alone cannot catch the two values being swapped, since both are tagged 2, so
        // this read must stay first to match packData.
        aheadMinutes_ = packBuffer.getInt();
        if (!PackBuffer.matchType(packBuffer.getFieldType().type, (byte) 2)) {
            throw new PackException (5,
                    "PACK_TYPEMATCH_ERROR");
        }
        afterMinutes_ = packBuffer.getInt();
        // Fields past the two known ones are skipped so a longer record still decodes and the
        // buffer ends up at the next value.
        for (int _index = 2; _index < num; _index++) {
            packBuffer.skipField();
        }
    }
}
