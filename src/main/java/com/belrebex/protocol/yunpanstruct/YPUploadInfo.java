/*
 * Holds a record of a long id, four strings and one storage byte, and packs it to and unpacks it
 * from PackBuffer. packData writes a count of 6 and then a tag and value for each field. size
 * gives that byte length, and unpackData checks each tag before reading the field it marks. The
 * field order in names, packData, size and unpackData is the wire layout and must stay the same
 * across all four.
 */
package com.belrebex.protocol.yunpanstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class YPUploadInfo implements Packable {

    protected long fileId_;

    protected String key_;

    protected String token_;

    protected String name_;

    protected String url_;

    /**
     * Sent as a single raw byte under tag 1, so size counts it as a fixed byte rather than
     * measuring it.
     */
    protected byte storageType_;

    /**
     * Returns a new list each call, in packing order: fileId, key, token, name, url and then
     * storageType.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(6);
        names.add("fileId");
        names.add("key");
        names.add("token");
        names.add("name");
        names.add("url");
        names.add("storageType");
        return names;
    }

    public long getFileId() {
        return fileId_;
    }

    public String getKey() {
        return key_;
    }

    public String getName() {
        return name_;
    }

    public byte getStorageType() {
        return storageType_;
    }

    public String getToken() {
        return token_;
    }

    public String getUrl() {
        return url_;
    }

    /**
     * Writes count 6, then tag 2 before the long, tag 3 before each of the four strings, and tag 1
     * before the raw storage byte.
     */
    public void packData(PackBuffer sos) {
        sos.putByte((byte) 6);
        sos.putByte((byte) 2);
        sos.writeLong(fileId_);
        sos.putByte((byte) 3);
        sos.writeString(key_);
        sos.putByte((byte) 3);
        sos.writeString(token_);
        sos.putByte((byte) 3);
        sos.writeString(name_);
        sos.putByte((byte) 3);
        sos.writeString(url_);
        // putByte writes the storage value directly after its tag, so it always occupies exactly
        // one byte.
        sos.putByte((byte) 1);
        sos.putByte(storageType_);
    }

    public void setFileId(long value) {
        fileId_ = value;
    }

    public void setKey(String value) {
        key_ = value;
    }

    public void setName(String value) {
        name_ = value;
    }

    public void setStorageType(byte value) {
        storageType_ = value;
    }

    public void setToken(String value) {
        token_ = value;
    }

    public void setUrl(String value) {
        url_ = value;
    }

    /**
     * The constant 8 is one count byte, six tag bytes and the unmeasured storage byte, since
     * storageType_ has no sizeOf call.
     */
    public int size() {
        int n = 0;
        n += PackBuffer.sizeOfLong(fileId_);
        n += PackBuffer.sizeOfString(key_);
        n += PackBuffer.sizeOfString(token_);
        n += PackBuffer.sizeOfString(name_);
        n += PackBuffer.sizeOfString(url_);
        return n + 8;
    }

    public void unpackData(PackBuffer sis) throws PackException {
        int __fieldCount = sis.getByte();
        // A count below 6 rejects the record before any field is overwritten.
        if(__fieldCount < 6) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // Each tag is checked before its field is read; a mismatch part way through leaves the
        // earlier fields replaced and the later ones unchanged.
        if(!PackBuffer.typeMatches(sis.peekHead().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        fileId_ = sis.readLong();

        if(!PackBuffer.typeMatches(sis.peekHead().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        key_ = sis.readString();

        if(!PackBuffer.typeMatches(sis.peekHead().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        token_ = sis.readString();

        if(!PackBuffer.typeMatches(sis.peekHead().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        name_ = sis.readString();

        if(!PackBuffer.typeMatches(sis.peekHead().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        url_ = sis.readString();

        if(!PackBuffer.typeMatches(sis.peekHead().type, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Read with getByte to match the raw putByte used when packing.
        storageType_ = sis.getByte();

        // Fields after the sixth are skipped so unknown extras do not break decoding.
        for (int i = 6; i < __fieldCount; i++) {
            sis.skipField();
        }
    }
}
