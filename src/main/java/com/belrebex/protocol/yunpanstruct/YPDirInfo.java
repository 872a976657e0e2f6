/*
 * Holds a record of two long ids, a name string and a long time, and converts it to and from
 * PackBuffer's packed form. packData writes a field-count byte and then, for each field, a
 * one-byte type tag followed by its value. size predicts that output's length, and unpackData
 * reads the same layout back. names, packData, size and unpackData all follow one field order, so
 * reordering any of them breaks the format.
 */
package com.belrebex.protocol.yunpanstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class YPDirInfo implements Packable {

    protected long id_;

    protected long parentId_;

    protected String name_;

    protected long time_;

    /**
     * Builds a new list on each call, in the order packData writes the fields, so entry i names
     * the i-th packed field.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(4);
        names.add("id");
        names.add("parentId");
        names.add("name");
        names.add("time");
        return names;
    }

    public long getId() {
        return id_;
    }

    public String getName() {
        return name_;
    }

    public long getParentId() {
        return parentId_;
    }

    public long getTime() {
        return time_;
    }

    /**
     * Writes count 4, then tag 2 before each long and tag 3 before the string; unpackData checks
     * the same tags in the same order.
     */
    public void packData(PackBuffer sos) {
        sos.putByte((byte) 4);
        sos.putByte((byte) 2);
        sos.writeLong(id_);
        sos.putByte((byte) 2);
        sos.writeLong(parentId_);
        sos.putByte((byte) 3);
        sos.writeString(name_);
        sos.putByte((byte) 2);
        sos.writeLong(time_);
    }

    public void setId(long value) {
        id_ = value;
    }

    public void setName(String value) {
        name_ = value;
    }

    public void setParentId(long value) {
        parentId_ = value;
    }

    public void setTime(long value) {
        time_ = value;
    }

    /**
     * The sizeOf helpers measure only the values; the extra 5 is one count byte plus one tag byte
     * for each of the four fields.
     */
    public int size() {
        int n = 0;
        n += PackBuffer.sizeOfLong(id_);
        n += PackBuffer.sizeOfLong(parentId_);
        n += PackBuffer.sizeOfString(name_);
        n += PackBuffer.sizeOfLong(time_);
        return n + 5;
    }

    public void unpackData(PackBuffer sis) throws PackException {
        int __fieldCount = sis.getByte();
        // A count below 4 means a required field is absent, so decoding stops before any field is
        // touched.
        if(__fieldCount < 4) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // The next field's tag is checked before reading it; if a later check fails, the fields
        // read before it keep their new values.
        if(!PackBuffer.typeMatches(sis.peekHead().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        id_ = sis.readLong();

        if(!PackBuffer.typeMatches(sis.peekHead().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        parentId_ = sis.readLong();

        if(!PackBuffer.typeMatches(sis.peekHead().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        name_ = sis.readString();

        if(!PackBuffer.typeMatches(sis.peekHead().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        time_ = sis.readLong();

        // Fields past the four known ones are skipped, so a count of 6 still decodes and leaves
        // the buffer after the whole record.
        for (int i = 4; i < __fieldCount; i++) {
            sis.skipField();
        }
    }
}
