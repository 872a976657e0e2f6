/*
 * Holds an id and a version as two longs and converts them to and from a PackBuffer stream.
 * packData writes a field count of 2 and each long behind type byte 2, and size() counts those
 * bytes. unpackData reads them back in the same order, checking types and skipping any extra
 * trailing fields.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class OrgVerVo implements Packable {

    protected long id_;
    protected long version_;

    /**
     * The list order matches the wire order: id first, then version.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fieldNameList = new ArrayList<String>(2);
        fieldNameList.add("id");
        fieldNameList.add("version");
        return fieldNameList;
    }

    
    public long getId() {
        return id_;
    }

    
    public long getVersion() {
        return version_;
    }

    @Override
    public void packData(PackBuffer packbuffer) {
        // field count, then a type byte before each field
        packbuffer.putByte((byte) 2);
        packbuffer.putByte((byte) 2);

        packbuffer.putLong(id_);
        // id must be written before version, since unpackData assigns the first long it reads to
        // id_.
        packbuffer.putByte((byte) 2);
        packbuffer.putLong(version_);
    }

    
    public void setId(long value) {
        id_ = value;
    }

    
    public void setVersion(long value) {
        version_ = value;
    }

    @Override
    public int size() {
        // The 3 is the count byte plus the two type bytes; for example, if sizeOfLong gave 8 for
        // each value the total would be 3 + 16 = 19.
        return 3 + PackBuffer.sizeOfLong(id_) + PackBuffer.sizeOfLong(version_);
    }

    @Override
    public void unpackData(PackBuffer packbuffer) throws PackException {
        int real_field_count = packbuffer.getByte();
        // Fewer than 2 fields is a length error (code 3), while more than 2 is allowed and handled
        // by the skip loop.
        if (real_field_count < 2)
            throw new PackException(3, "PACK_LENGTH_ERROR");

        if (!PackBuffer.matchType(packbuffer.getFieldType().baseType,
                (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        id_ = packbuffer.getLong();
        // A type byte other than 2 here aborts with code 5 after id_ has already been overwritten.
        if (!PackBuffer.matchType(packbuffer.getFieldType().baseType,
                (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        version_ = packbuffer.getLong();

        // skip fields this version does not know
        for (int i = 2; i < real_field_count; i++) {
            packbuffer.skipField();
        }
    }
}
