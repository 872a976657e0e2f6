/*
 * Holds a record of a name, a long size, a type string and two 16-bit values, and packs it to and
 * unpacks it from PackBuffer. packData emits a count byte of 5 and then a tag and value per field.
 * size adds the tag and count bytes to the value sizes, and unpackData reads the fields back in
 * the same order. The two 16-bit values are kept as unsigned ints internally and handed out as
 * shorts.
 */
package com.belrebex.protocol.yunpanstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class YPFileBaseInfo implements Packable {

    protected String name_;

    protected long fileSize_;

    protected String mimeType_;

    /**
     * Holds the 16-bit value as an unsigned int from 0 to 65535; getEncrypt casts it back to a
     * signed short.
     */
    protected int encrypt_;

    protected int compress_;

    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(5);
        names.add("name");
        names.add("fileSize");
        names.add("mimeType");
        names.add("encrypt");
        names.add("compress");
        return names;
    }

    /**
     * The cast undoes the unsigned masking from the setter: a stored 65535 comes back as -1.
     */
    public short getCompress() {
        return (short)compress_;
    }

    public short getEncrypt() {
        return (short)encrypt_;
    }

    public long getFileSize() {
        return fileSize_;
    }

    public String getMimeType() {
        return mimeType_;
    }

    public String getName() {
        return name_;
    }

    /**
     * Tag 2 marks the long and both 16-bit values alike, since the short-sized fields are written
     * with writeShort under the same tag as fileSize.
     */
    public void packData(PackBuffer sos) {
        sos.putByte((byte) 5);
        sos.putByte((byte) 3);
        sos.writeString(name_);
        sos.putByte((byte) 2);
        sos.writeLong(fileSize_);
        sos.putByte((byte) 3);
        sos.writeString(mimeType_);
        sos.putByte((byte) 2);
        sos.writeShort(encrypt_);
        sos.putByte((byte) 2);
        sos.writeShort(compress_);
    }

    /**
     * Masking with 0xffff keeps only the low 16 bits as a non-negative int, so setCompress((short)
     * -1) stores 65535 rather than -1.
     */
    public void setCompress(short value) {
        compress_ = (int)value & 0xffff;
    }

    public void setEncrypt(short value) {
        encrypt_ = (int)value & 0xffff;
    }

    public void setFileSize(long value) {
        fileSize_ = value;
    }

    public void setMimeType(String value) {
        mimeType_ = value;
    }

    public void setName(String value) {
        name_ = value;
    }

    /**
     * The extra 6 is one count byte plus one tag byte for each of the five fields.
     */
    public int size() {
        int n = 0;
        n += PackBuffer.sizeOfString(name_);
        n += PackBuffer.sizeOfLong(fileSize_);
        n += PackBuffer.sizeOfString(mimeType_);
        n += PackBuffer.sizeOfShort(encrypt_);
        n += PackBuffer.sizeOfShort(compress_);
        return n + 6;
    }

    public void unpackData(PackBuffer sis) throws PackException {
        int __fieldCount = sis.getByte();
        // Fewer than five fields means a required field is missing, so nothing is read.
        if(__fieldCount < 5) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        if(!PackBuffer.typeMatches(sis.peekHead().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        name_ = sis.readString();

        if(!PackBuffer.typeMatches(sis.peekHead().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        fileSize_ = sis.readLong();

        if(!PackBuffer.typeMatches(sis.peekHead().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        mimeType_ = sis.readString();

        if(!PackBuffer.typeMatches(sis.peekHead().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // readShort's result goes straight into the int field, without the 0xffff mask that
        // setEncrypt applies.
        encrypt_ = sis.readShort();

        if(!PackBuffer.typeMatches(sis.peekHead().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        compress_ = sis.readShort();

        // Any fields beyond the five known ones are skipped in turn, leaving the buffer positioned
        // after this record.
        for (int i = 5; i < __fieldCount; i++) {
            sis.skipField();
        }
    }
}
