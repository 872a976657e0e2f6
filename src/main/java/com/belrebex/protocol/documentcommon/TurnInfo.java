/*
 * Holds three strings and serializes them through PackBuffer as a count byte of 3, followed by
 * each string with its tag. packData always writes all three, size sums the same bytes, and
 * unpackData requires at least three fields, reading them in the same order and skipping any
 * extras.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class TurnInfo implements Packable {

    protected String opinion_;
    protected String toUid_;
    protected String toName_;

    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(3);
        names.add("opinion");
        names.add("toUid");
        names.add("toName");
        return names;
    }

    public String getOpinion() {
        return opinion_;
    }

    public String getToName() {
        return toName_;
    }

    public String getToUid() {
        return toUid_;
    }

    @Override
    public void packData(PackBuffer buffer) {

        // The first byte is the field count. The tag before each string is the one unpackData
        // checks.
        buffer.putByte((byte) 3);
        buffer.putByte((byte) 3);
        buffer.putString(opinion_);

        buffer.putByte((byte) 3);
        buffer.putString(toUid_);

        buffer.putByte((byte) 3);
        buffer.putString(toName_);

    }

    public void setOpinion(String opinion) {
        opinion_ = opinion;
    }

    public void setToName(String toName) {
        toName_ = toName;
    }

    public void setToUid(String toUid) {
        toUid_ = toUid;
    }

    @Override
    public int size() {

        // One count byte, plus a tag byte and PackBuffer.sizeString of the value for each string.
        int length = 1;

        length += 1;
        length += PackBuffer.sizeString(opinion_);

        length += 1;
        length += PackBuffer.sizeString(toUid_);

        length += 1;
        length += PackBuffer.sizeString(toName_);

        return length;
    }

    @Override
    public void unpackData(PackBuffer buffer) throws PackException {
        byte fieldCount = buffer.getByte();

        // A shorter count means a required string is absent, so the read fails with code 3 before
        // anything is assigned.
        if (fieldCount < 3)
            throw new PackException(3, "PACK_LENGTH_ERROR");

        // A type mismatch throws code 5. Strings read before the mismatch keep their new values.
        if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");

        opinion_ = buffer.getString();

        if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");

        toUid_ = buffer.getString();

        if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");

        toName_ = buffer.getString();

        // skip fields added by newer protocol versions
        for (int i = 3; i < fieldCount; i++) {
            // Counts above three are skipped one field at a time, so the next read starts after
            // this object.
            buffer.skipField();
        }

    }

}
