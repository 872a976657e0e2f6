/*
 * Serializes a record of a long time and two strings, uid and name, as a fixed three-field tagged
 * layout with no optional fields. packData writes the count 3 and each tag-value pair, and size()
 * counts the same bytes. unpackData checks each tag against the expected one and discards any
 * fields past the third.
 */
package com.belrebex.protocol.workcirclestruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class WorkCircleThumbup implements Packable {
    public static ArrayList<String> names() {
        ArrayList<String> list = new ArrayList<String>(3);
        list.add("time");
        list.add("uid");
        list.add("name");
        return list;
    }

    protected long time_;
    protected String uid_;
    protected String name_;

    public String getName() {
        return name_;
    }

    public long getTime() {
        return time_;
    }

    public String getUid() {
        return uid_;
    }

    @Override
    public void packData(PackBuffer packbuf) {
        // The count is fixed at 3 because every field is written whatever its value.
        packbuf.putByte((byte) 3);
        packbuf.putByte((byte) 2);
        packbuf.putLong(time_);
        packbuf.putByte((byte) 3);
        packbuf.putString(uid_);
        packbuf.putByte((byte) 3);
        packbuf.putString(name_);
    }

    public void setName(String name) {
        this.name_ = name;
    }

    public void setTime(long time) {
        this.time_ = time;
    }

    public void setUid(String uid) {
        this.uid_ = uid;
    }

    @Override
    public int size() {
        int packetSize = 0;

        // 4 is the count byte plus the three tag bytes; the value sizes come from the sizeOf
        // helpers.
        packetSize += 4;
        packetSize += PackBuffer.sizeOfLong(time_);
        packetSize += PackBuffer.sizeOfString(uid_);
        packetSize += PackBuffer.sizeOfString(name_);

        return packetSize;
    }

    @Override
    public void unpackData(PackBuffer packbuf) throws PackException {
        byte packType;
        byte size = packbuf.getByte();
        // Counts below 3 are rejected. Higher counts are accepted, and the extra fields are
        // skipped after name is read.
        if (size < 3) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        packType = 2;
        if (!PackBuffer.matchType(packbuf.getFieldType().baseType, packType)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        time_ = packbuf.getLong();
        packType = 3;
        if (!PackBuffer.matchType(packbuf.getFieldType().baseType, packType)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        uid_ = packbuf.getString();
        packType = 3;
        if (!PackBuffer.matchType(packbuf.getFieldType().baseType, packType)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        name_ = packbuf.getString();
        // skip fields unknown to this version
        for (int i = 3; i < size; i++) {
            packbuf.skipField();
        }
    }

}
