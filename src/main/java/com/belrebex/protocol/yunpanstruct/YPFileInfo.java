/*
 * Holds a ten-field record of ids, a name, a time, a key string, two 16-bit values, a long size, a
 * type string and one storage byte. packData writes a count byte of 10 and then a tag and value
 * for each field. size returns the exact byte length of that output, and unpackData reads it back
 * field by field, checking every tag first. The fields appear in one fixed order shared by names,
 * packData, size and unpackData. That order is the wire layout, so a change in one method must be
 * matched in the others.
 */
package com.belrebex.protocol.yunpanstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class YPFileInfo implements Packable {

    protected long id_;

    protected long dirId_;

    protected String name_;

    protected long time_;

    protected String key_;

    /**
     * Stored as an unsigned 16-bit value in an int, from 0 to 65535; setEncrypt masks it and
     * getEncrypt casts it back to short.
     */
    protected int encrypt_;

    protected int compress_;

    protected long fileSize_;

    protected String mimeType_;

    /**
     * Packed as one raw byte under tag 1 rather than through a length-measuring helper, which is
     * why size adds a fixed byte for it.
     */
    protected byte storageType_;

    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(10);
        names.add("id");
        names.add("dirId");
        names.add("name");
        names.add("time");
        names.add("key");
        names.add("encrypt");
        names.add("compress");
        names.add("fileSize");
        names.add("mimeType");
        names.add("storageType");
        return names;
    }

    /**
     * The cast to short turns a stored value above 32767 back into a negative short, such as 65535
     * into -1.
     */
    public short getCompress() {
        return (short)compress_;
    }

    public long getDirId() {
        return dirId_;
    }

    public short getEncrypt() {
        return (short)encrypt_;
    }

    public long getFileSize() {
        return fileSize_;
    }

    public long getId() {
        return id_;
    }

    public String getKey() {
        return key_;
    }

    public String getMimeType() {
        return mimeType_;
    }

    public String getName() {
        return name_;
    }

    public byte getStorageType() {
        return storageType_;
    }

    public long getTime() {
        return time_;
    }

    /**
     * Writes count 10, then tag 2 before each long and 16-bit value, tag 3 before each string, and
     * tag 1 before the final storage byte.
     */
    public void packData(PackBuffer sos) {
        sos.putByte((byte) 10);
        sos.putByte((byte) 2);
        sos.writeLong(id_);
        sos.putByte((byte) 2);
        sos.writeLong(dirId_);
        sos.putByte((byte) 3);
        sos.writeString(name_);
        sos.putByte((byte) 2);
        sos.writeLong(time_);
        sos.putByte((byte) 3);
        sos.writeString(key_);
        sos.putByte((byte) 2);
        sos.writeShort(encrypt_);
        sos.putByte((byte) 2);
        sos.writeShort(compress_);
        sos.putByte((byte) 2);
        sos.writeLong(fileSize_);
        sos.putByte((byte) 3);
        sos.writeString(mimeType_);
        // The storage byte is written with putByte directly after its tag, so it always takes
        // exactly one byte.
        sos.putByte((byte) 1);
        sos.putByte(storageType_);
    }

    /**
     * Masking keeps the low 16 bits as a non-negative int, so setCompress((short) -2) stores
     * 65534.
     */
    public void setCompress(short value) {
        compress_ = (int)value & 0xffff;
    }

    public void setDirId(long value) {
        dirId_ = value;
    }

    public void setEncrypt(short value) {
        encrypt_ = (int)value & 0xffff;
    }

    public void setFileSize(long value) {
        fileSize_ = value;
    }

    public void setId(long value) {
        id_ = value;
    }

    public void setKey(String value) {
        key_ = value;
    }

    public void setMimeType(String value) {
        mimeType_ = value;
    }

    public void setName(String value) {
        name_ = value;
    }

    public void setStorageType(byte value) {
        storageType_ = value;
    }

    public void setTime(long value) {
        time_ = value;
    }

    /**
     * storageType_ has no sizeOf call here, so the constant 12 covers one count byte, ten tag
     * bytes and the one storage byte.
     */
    public int size() {
        int n = 0;
        n += PackBuffer.sizeOfLong(id_);
        n += PackBuffer.sizeOfLong(dirId_);
        n += PackBuffer.sizeOfString(name_);
        n += PackBuffer.sizeOfLong(time_);
        n += PackBuffer.sizeOfString(key_);
        n += PackBuffer.sizeOfShort(encrypt_);
        n += PackBuffer.sizeOfShort(compress_);
        n += PackBuffer.sizeOfLong(fileSize_);
        n += PackBuffer.sizeOfString(mimeType_);
        return n + 12;
    }

    public void unpackData(PackBuffer sis) throws PackException {
        int __fieldCount = sis.getByte();
        // A count below 10 rejects the record before any field is changed.
        if(__fieldCount < 10) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // Each tag is checked before its field is read. A mismatch part way through leaves the
        // earlier fields updated and the later ones unchanged.
        if(!PackBuffer.typeMatches(sis.peekHead().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        id_ = sis.readLong();

        if(!PackBuffer.typeMatches(sis.peekHead().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        dirId_ = sis.readLong();

        if(!PackBuffer.typeMatches(sis.peekHead().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        name_ = sis.readString();

        if(!PackBuffer.typeMatches(sis.peekHead().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        time_ = sis.readLong();

        if(!PackBuffer.typeMatches(sis.peekHead().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        key_ = sis.readString();

        if(!PackBuffer.typeMatches(sis.peekHead().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // The int field receives readShort's result directly, without the mask applied by
        // setEncrypt.
        encrypt_ = sis.readShort();

        if(!PackBuffer.typeMatches(sis.peekHead().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        compress_ = sis.readShort();

        if(!PackBuffer.typeMatches(sis.peekHead().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        fileSize_ = sis.readLong();

        if(!PackBuffer.typeMatches(sis.peekHead().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        mimeType_ = sis.readString();

        if(!PackBuffer.typeMatches(sis.peekHead().type, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // The storage byte is read with getByte, the same call used for the count byte, matching
        // the raw putByte in packData.
        storageType_ = sis.getByte();

        // Fields beyond the ten known ones are skipped so the buffer ends up after the whole
        // record.
        for (int i = 10; i < __fieldCount; i++) {
            sis.skipField();
        }
    }
}
