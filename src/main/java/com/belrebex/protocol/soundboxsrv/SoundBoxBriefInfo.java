/*
 * Holds four string members describing a sound box and converts them to and from a PackBuffer.
 * size computes the exact byte count that packData then writes, so a caller can allocate a buffer
 * of that length first. packData and unpackData must keep the same member order, boxCode, boxName,
 * location, boxNumber, which names() also lists. unpackData accepts records with more than four
 * members and skips the extras, so senders with added members can still be read.
 */
package com.belrebex.protocol.soundboxsrv;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;

public class SoundBoxBriefInfo implements Packable {
    protected String boxCode_;
    protected String boxName_;
    protected String location_;
    protected String boxNumber_;

    public String getBoxCode() {
        return boxCode_;
    }

    public void setBoxCode(String boxCode) {
        boxCode_ = boxCode;
    }

    public String getBoxName() {
        return boxName_;
    }

    public void setBoxName(String boxName) {
        boxName_ = boxName;
    }

    public String getLocation() {
        return location_;
    }

    public void setLocation(String location) {
        location_ = location;
    }

    public String getBoxNumber() {
        return boxNumber_;
    }

    public void setBoxNumber(String boxNumber) {
        boxNumber_ = boxNumber;
    }

    /**
     * Starts at 2 for the count byte and the first tag, then adds one tag byte before each later
     * string; it must change together with packData or the allocated buffer will not match what is
     * written.
     */
    public int size() {
        // member count byte plus one type tag per member
        int __total_ = 1 + 1;
        __total_ += PackBuffer.stringSize(boxCode_);
        __total_ += 1;
        __total_ += PackBuffer.stringSize(boxName_);
        __total_ += 1;
        __total_ += PackBuffer.stringSize(location_);
        __total_ += 1;
        __total_ += PackBuffer.stringSize(boxNumber_);
        return __total_;
    }

    public void packData(PackBuffer buffer) {
        // The count is fixed at 4 because every member is always written, and each string is
        // preceded by the tag 3 that unpackData checks.
        final byte nmembers = 4;
        buffer.putByte(nmembers);

        buffer.putByte((byte) 3);
        buffer.putString(boxCode_);

        buffer.putByte((byte) 3);
        buffer.putString(boxName_);

        buffer.putByte((byte) 3);
        buffer.putString(location_);

        buffer.putByte((byte) 3);
        buffer.putString(boxNumber_);
    }

    public void unpackData(PackBuffer buffer) throws PackException {
        byte nmembers;
        nmembers = buffer.getByte();
        // Fewer than four members means a required string is absent, so the record is rejected
        // rather than partly filled.
        if (nmembers < 4)
            throw new PackException(3, "PACK_LENGTH_ERROR");

        if (!PackBuffer.matchType(
                buffer.getFieldType().baseType,
                (byte) 3
                ))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        boxCode_ = buffer.getString();

        if (!PackBuffer.matchType(
                buffer.getFieldType().baseType,
                (byte) 3
                ))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        boxName_ = buffer.getString();

        if (!PackBuffer.matchType(
                buffer.getFieldType().baseType,
                (byte) 3
                ))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        location_ = buffer.getString();

        if (!PackBuffer.matchType(
                buffer.getFieldType().baseType,
                (byte) 3
                ))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        boxNumber_ = buffer.getString();

        // skip members added by newer protocol versions
        for (int i = 4; i < nmembers; ++i)
            buffer.skipField();
    }

    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(4);
        names.add("boxCode");
        names.add("boxName");
        names.add("location");
        names.add("boxNumber");
        return names;
    }

}
