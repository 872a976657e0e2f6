/*
 * Pairs a date string with a step total held as a long for the packed protocol. The record is
 * written as a count of 2 followed by a tagged string and a tagged long. size mirrors that layout
 * byte for byte. unpackData requires both fields and skips any trailing extras.
 */
package com.belrebex.pedometer.protocol;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DayData implements Packable {
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(2);
        names.add("date");
        names.add("step");
        return names;
    }

    public String getDate() {
        return date_;
    }

    public long getStep() {
        return step_;
    }

    @Override
    public void packData(PackBuffer pack_buffer) {
        pack_buffer.packByte((byte) 2);
// date_
        pack_buffer.packByte((byte) 3);
        pack_buffer.packString(date_);
// step_
        pack_buffer.packByte((byte) 2);
        // The step total goes out through packLong, and size uses longSize to match. Changing
        // either one alone would break the size agreement.
        pack_buffer.packLong(step_);
    }

    public void setDate(String _date_) {
        date_ = _date_;
    }

    public void setStep(long _step_) {
        step_ = _step_;
    }

    @Override
    public int size() {
        // One count byte plus, for each field, one tag byte and its value size.
        return 1 + (1 + PackBuffer.stringSize(date_)) +
                (1 + PackBuffer.longSize(step_));
    }

    @Override
    public void unpackData(PackBuffer pack_buffer) throws PackException {
        int fieldNumber = pack_buffer.unpackByte();
        // Both fields are required, so fewer than two is a length error.
        if (fieldNumber < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
// date_
        if (!PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        date_ = pack_buffer.unpackString();
// step_
        if (!PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        step_ = pack_buffer.unpackLong();
        // Fields beyond the second are skipped so the buffer ends past this record.
        for (int i = 2; i < fieldNumber; i++) {
            pack_buffer.skipField();
        }
    }

    protected String date_;
    protected long step_;
}
