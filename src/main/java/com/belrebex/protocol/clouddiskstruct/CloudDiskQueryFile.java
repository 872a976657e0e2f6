/*
 * Holds a byte share type and two long ids, and moves them to and from a PackBuffer through the
 * Packable methods. packData writes a field-count byte, then a type-tag byte and the value for
 * each field. unpackData reads them back in the same order and checks each tag. size() gives the
 * byte length packData will produce.
 */
package com.belrebex.protocol.clouddiskstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class CloudDiskQueryFile implements Packable {
    protected byte shareType_;
    protected long shareId_;
    protected long fileId_;

    /**
     * Names come in the same order packData writes the fields, and a new list is built on each
     * call.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fieldNames = new ArrayList(3);
        fieldNames.add("shareType");
        fieldNames.add("shareId");
        fieldNames.add("fileId");
        return fieldNames;
    }

    public long getFileId() {
        return this.fileId_;
    }

    public long getShareId() {
        return this.shareId_;
    }

    public byte getShareType() {
        return this.shareType_;
    }

    public void packData(PackBuffer _os_) {
        _os_.packByte((byte)3);
        _os_.packByte((byte)1);
        _os_.packByte(this.shareType_);
        _os_.packByte((byte)2);
        _os_.packLong(this.shareId_);
        _os_.packByte((byte)2);
        _os_.packLong(this.fileId_);
    }

    public void setFileId(long _m_) {
        this.fileId_ = _m_;
    }

    public void setShareId(long _m_) {
        this.shareId_ = _m_;
    }

    public void setShareType(byte _m_) {
        this.shareType_ = _m_;
    }

    public int size() {
        int _l_ = 0;
        // 5 is the fixed part: the count byte, three tag bytes and the one-byte shareType. The two
        // longs add their own lengths from sizeOfLong.
        _l_ += 5;
        _l_ += PackBuffer.sizeOfLong(this.shareId_);
        _l_ += PackBuffer.sizeOfLong(this.fileId_);
        return _l_;
    }

    public void unpackData(PackBuffer _os_) throws PackException {
        byte _s_ = _os_.unpackByte();
        if(_s_ < 3) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // Each tag checked must match what packData wrote: 1 before the byte and 2 before each
        // long. A mismatch throws PackException code 5.
        if(!PackBuffer.matchType(_os_.readFieldType().baseType, (byte)1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        this.shareType_ = _os_.unpackByte();
        if(!PackBuffer.matchType(_os_.readFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        this.shareId_ = _os_.unpackLong();
        if(!PackBuffer.matchType(_os_.readFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        this.fileId_ = _os_.unpackLong();

        // Fields beyond the three known ones are skipped one by one, so a record that carries
        // extra fields can still be read.
        for(int i = 3; i < _s_; ++i) {
            _os_.skipField();
        }

    }
}
