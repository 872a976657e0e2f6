/*
 * Packs a uid string, a step count, an API version and a time as four required fields behind a
 * count byte. Each field follows a type tag: 3 for the string and 2 for the two ints and the long.
 * size adds up the same bytes packData writes. unpackData reads them back in the same order,
 * rejecting short messages and tag mismatches and skipping extra trailing fields.
 */
package com.belrebex.pedometer.protocol;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class UidSteps implements Packable {
    protected String uid_;
    protected int step_;
    protected int apiVer_;
    protected long time_;

    /**
     * Nothing is initialised, so uid_ is null until setUid is called, and packData passes it to
     * putString as it is.
     */
    public UidSteps () {

    }

    public int getApiVer() {
        return apiVer_;
    }

    public int getStep() {
        return step_;
    }

    public long getTime() {
        return time_;
    }

    public String getUid() {
        return uid_;
    }

    @Override
    public void packData(PackBuffer buffer) {
        buffer.putByte((byte)4);

        buffer.putByte((byte) 3);
        buffer.putString(uid_);

        buffer.putByte((byte) 2);
        buffer.putInt(step_);

        buffer.putByte((byte) 2);
        buffer.putInt(apiVer_);

        buffer.putByte((byte) 2);
        buffer.putLong(time_);
    }

    public void setApiVer(int apiVer) {
        apiVer_ = apiVer;
    }

    public void setStep(int step) {
        step_ = step;
    }

    public void setTime(long time) {
        time_ = time;
    }

    public void setUid(String uid) {
        uid_ = uid;
    }

    @Override
    public int size() {
        // Sums the count byte and, for each field, one tag byte plus the value's encoded length.
        // Any field changed in packData must be changed here too, or the size will not match the
        // bytes written.
        return 1 + 1 + PackBuffer.sizeOfString(uid_) + 1 + PackBuffer.sizeOfInt(step_) + 1 + PackBuffer.sizeOfInt(apiVer_) + 1 + PackBuffer.sizeOfLong(time_);
    }

    /**
     * @return {@code String} field names.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fieldName = new ArrayList<String>(4);
        fieldName.add("uid");
        fieldName.add("step");
        fieldName.add("api_ver");
        fieldName.add("time");
        return fieldName;
    }

    @Override
    public void unpackData(PackBuffer buffer) throws PackException {
        int fieldNum = buffer.getByte();
        // All four fields are required, so a count under 4 is a length error.
        if (fieldNum < 4) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }


        if (!PackBuffer.matchType(buffer.getFieldType().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        uid_ = buffer.getString();


        if (!PackBuffer.matchType(buffer.getFieldType().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        step_ = buffer.getInt();


        if (!PackBuffer.matchType(buffer.getFieldType().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        apiVer_ = buffer.getInt();


        if (!PackBuffer.matchType(buffer.getFieldType().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        time_ = buffer.getLong();

        for (int i = 4; i < fieldNum; ++i) buffer.skipField();
    }
}
