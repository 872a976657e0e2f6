/*
 * Holds a name and a uid string and maps them to and from the pack format as a count byte followed
 * by two string fields, each behind tag 3. unpackData rejects fewer than two fields or a
 * non-matching tag and skips any extra fields; packData always writes exactly two.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class UserProfile implements Packable {
    protected String name_;
    protected String uid_;

    public String getName() {
        return name_;
    }

    public String getUid() {
        return uid_;
    }

    public void setName(String name_) {
        this.name_ = name_;
    }

    public void setUid(String uid_) {
        this.uid_ = uid_;
    }


    @Override
    public void unpackData(PackBuffer bb) throws PackException {
        byte count = bb.unpackByte();

        if (count < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(bb.unpackFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        name_ = bb.unpackString();

        // If this check fails, name_ has already been replaced with the value from the stream.
        if (!PackBuffer.matchType(bb.unpackFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        uid_ = bb.unpackString();

        // Skipping unknown trailing fields lets a sender append fields without breaking this
        // reader.
        for (byte i = 2; i < count; i++) {
            bb.skipField();// skip all undefined fields
        }
    }


    @Override
    public void packData(PackBuffer bb) {
        byte count = (byte) 2;

        bb.packByte(count);
        bb.packByte((byte) 3);
        bb.packString(this.name_);

        bb.packByte((byte) 3);
        bb.packString(this.uid_);
    }

    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(2);

        names.add("name");

        names.add("uid");

        return names;
    }


    @Override
    public int size() {
        // 3 is the count byte plus two tag bytes; each string adds its stringSize.
        int size = 3;

        size += PackBuffer.stringSize(this.name_);
        size += PackBuffer.stringSize(this.uid_);
        return size;
    }


}
