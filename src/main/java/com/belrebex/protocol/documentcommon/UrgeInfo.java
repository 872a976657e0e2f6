/*
 * Holds two strings, a long and an optional trailing string, and serializes them through
 * PackBuffer as a count byte followed by tagged fields. The trailing toUid field starts as an
 * empty string, which counts as its default. In that case packData and size use a count of 3 and
 * leave it out; any other value raises the count to 4. unpackData needs at least three fields and
 * reads toUid only when the count reaches four.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class UrgeInfo implements Packable {

    protected String uid_;
    protected String name_;
    protected long urgeTime_;
    /**
     * Starts empty, so a new instance packs only three fields.
     */
    protected String toUid_ = "";

    /**
     * Returns a new list of the four field names, in packing order.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(4);
        names.add("uid");
        names.add("name");
        names.add("urgeTime");
        names.add("toUid");
        return names;
    }

    public String getName() {
        return name_;
    }

    public String getToUid() {
        return toUid_;
    }

    public String getUid() {
        return uid_;
    }

    public long getUrgeTime() {
        return urgeTime_;
    }

    @Override
    public void packData(PackBuffer buffer) {

        // toUid is only written when it differs from its default
        byte fieldCount;
        // Only the empty string is treated as the default. A null toUid_ is not equal to it, so it
        // gives a count of 4.
        if (!("".equals(toUid_))) {
            fieldCount = 4;
        } else {
            fieldCount = 3;
        }

        buffer.putByte(fieldCount);

        buffer.putByte((byte) 3);
        buffer.putString(uid_);

        buffer.putByte((byte) 3);
        buffer.putString(name_);

        buffer.putByte((byte) 2);
        buffer.putLong(urgeTime_);
        // With the default toUid, packing stops after the long.
        if (fieldCount == 3)
            return;

        buffer.putByte((byte) 3);
        buffer.putString(toUid_);

    }

    public void setName(String name) {
        name_ = name;
    }

    public void setToUid(String toUid) {
        toUid_ = toUid;
    }

    public void setUid(String uid) {
        uid_ = uid;
    }

    public void setUrgeTime(long urgeTime) {
        urgeTime_ = urgeTime;
    }

    @Override
    public int size() {

        byte fieldCount;
        // Must match packData's count test, or the length will be off by toUid's tag and value.
        if (!("".equals(toUid_))) {
            fieldCount = 4;
        } else {
            fieldCount = 3;
        }

        // One count byte, then a tag byte and the size of the value for each field. The long is
        // sized with PackBuffer.sizeLong to match putLong.
        int length = 1;
        length += 1;
        length += PackBuffer.sizeString(uid_);
        length += 1;
        length += PackBuffer.sizeString(name_);
        length += 1;
        length += PackBuffer.sizeLong(urgeTime_);
        if (fieldCount == 3)
            return length;

        length += 1;
        length += PackBuffer.sizeString(toUid_);

        return length;
    }

    @Override
    public void unpackData(PackBuffer buffer) throws PackException {
        byte fieldCount = buffer.getByte();

        // A count below three means a required field is absent, so the read fails with code 3.
        if (fieldCount < 3)
            throw new PackException(3, "PACK_LENGTH_ERROR");

        // Each field's type is checked against the tag packData writes before it. A mismatch
        // throws code 5.
        if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");

        uid_ = buffer.getString();

        if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");

        name_ = buffer.getString();

        if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");

        urgeTime_ = buffer.getLong();

        // With a count of three, toUid is not present, so toUid_ keeps its current value, which is
        // the empty string on a new instance.
        if (fieldCount < 4)
            return;

        if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");

        toUid_ = buffer.getString();

        // skip fields added by newer protocol versions
        for (int i = 4; i < fieldCount; i++) {
            // Only counts above four reach this loop, which keeps the buffer positioned after this
            // object.
            buffer.skipField();
        }

    }

}
