/*
 * Serializes an on-duty time string and an off-duty time string through a PackBuffer as a count
 * byte of 2 followed by two string fields, each behind tag 3. Because both fields use the same
 * tag, position is the only thing that separates them, so packData, size, names and unpackData
 * must keep onDutyTime first.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class TimeFrame implements Packable
{
    protected String onDutyTime_;
    protected String offDutyTime_;

    public String getOnDutyTime()
    {
        return onDutyTime_;
    }
    public String getOffDutyTime()
    {
        return offDutyTime_;
    }

    public static ArrayList<String> names() {
        ArrayList<String> list = new ArrayList<String>(2);
        list.add("onDutyTime");
        list.add("offDutyTime");
        return list;
    }


    @Override
    public void packData(PackBuffer packBuffer)
    {
        byte num = 2;
        packBuffer.putByte(num);

        packBuffer.putByte((byte) 3);
        packBuffer.putString(onDutyTime_);
        packBuffer.putByte((byte) 3);
        packBuffer.putString(offDutyTime_);

    }

    public void setOnDutyTime(String _onDutyTime)
    {
        onDutyTime_ = _onDutyTime;
    }
    public void setOffDutyTime(String _offDutyTime)
    {
        offDutyTime_ = _offDutyTime;
    }

    @Override
    public int size()
    {
        // One count byte plus two tag bytes gives 3, before the encoded size of each string is
        // added.
        int len = 3;
        len += PackBuffer.stringSize(onDutyTime_);
        len += PackBuffer.stringSize(offDutyTime_);

        return len;
    }

    @Override
    public void unpackData(PackBuffer packBuffer) throws PackException
    {
        byte num = packBuffer.getByte();
        // A count below 2 means one of the times is missing, so decoding fails with a length error
        // instead of reading into the next record.
        if (num < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().type, (byte) 3)) {
            throw new PackException (5,
                    "PACK_TYPEMATCH_ERROR");
        }
        // This read must stay first to match packData; swapping it would pass both tag-3 checks
        // and exchange the on and off times.
        onDutyTime_ = packBuffer.getString();
        if (!PackBuffer.matchType(packBuffer.getFieldType().type, (byte) 3)) {
            throw new PackException (5,
                    "PACK_TYPEMATCH_ERROR");
        }
        offDutyTime_ = packBuffer.getString();
        // Fields past the two known ones are skipped so that a longer record still decodes and the
        // buffer ends up at the next value.
        for (int _index = 2; _index < num; _index++) {
            packBuffer.skipField();
        }
    }
}
