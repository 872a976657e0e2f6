/*
 * Holds two strings, an id and a name, and packs and unpacks them through PackBuffer. packData
 * writes a count of 2 and then tag 3 with a string for each field. size measures that output, and
 * unpackData reads the two strings back in order, skipping any extra fields.
 */
package com.belrebex.protocol.yunpanstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class YPShareUserInfo implements Packable {

    protected String uid_;

    protected String name_;

    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(2);
        names.add("uid");
        names.add("name");
        return names;
    }

    public String getName() {
        return name_;
    }

    public String getUid() {
        return uid_;
    }

    /**
     * uid is written before name; unpackData reads them in that order, so swapping either side
     * would swap the values.
     */
    public void packData(PackBuffer sos) {
        sos.putByte((byte) 2);
        sos.putByte((byte) 3);
        sos.writeString(uid_);
        sos.putByte((byte) 3);
        sos.writeString(name_);
    }

    public void setName(String value) {
        name_ = value;
    }

    public void setUid(String value) {
        uid_ = value;
    }

    /**
     * The extra 3 is one count byte plus one tag byte for each string.
     */
    public int size() {
        int n = 0;
        n += PackBuffer.sizeOfString(uid_);
        n += PackBuffer.sizeOfString(name_);
        return n + 3;
    }

    public void unpackData(PackBuffer sis) throws PackException {
        int __fieldCount = sis.getByte();
        if(__fieldCount < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // If the second tag check fails, uid_ already holds the newly read value while name_ keeps
        // its old one.
        if(!PackBuffer.typeMatches(sis.peekHead().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        uid_ = sis.readString();

        if(!PackBuffer.typeMatches(sis.peekHead().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        name_ = sis.readString();

        // Fields beyond the two known strings are skipped so the buffer is left after this record.
        for (int i = 2; i < __fieldCount; i++) {
            sis.skipField();
        }
    }
}
