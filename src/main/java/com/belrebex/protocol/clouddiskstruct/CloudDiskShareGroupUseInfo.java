/*
 * Wraps a single long and packs it as a count byte of 1, a tag byte and the value. unpackData
 * reads it back, requires the count to be at least 1 and skips any further fields.
 */
package com.belrebex.protocol.clouddiskstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class CloudDiskShareGroupUseInfo implements Packable {
    protected long storageSize_;

    public static ArrayList<String> names() {
        ArrayList<String> fieldNames = new ArrayList(1);
        fieldNames.add("storageSize");
        return fieldNames;
    }

    public long getStorageSize() {
        return this.storageSize_;
    }

    public void packData(PackBuffer _os_) {
        _os_.packByte((byte)1);
        _os_.packByte((byte)2);
        _os_.packLong(this.storageSize_);
    }

    public void setStorageSize(long _m_) {
        this.storageSize_ = _m_;
    }

    public int size() {
        int _l_ = 0;
        // The two increments count the field-count byte and the tag byte written before
        // storageSize.
        ++_l_;
        ++_l_;
        _l_ += PackBuffer.sizeOfLong(this.storageSize_);
        return _l_;
    }

    public void unpackData(PackBuffer _os_) throws PackException {
        byte _s_ = _os_.unpackByte();
        if(_s_ < 1) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        } else {
            if(!PackBuffer.matchType(_os_.readFieldType().baseType, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            this.storageSize_ = _os_.unpackLong();

            // Fields past the first are skipped, so a record sent with extra fields still reads.
            for(int i = 1; i < _s_; ++i) {
                _os_.skipField();
            }

        }
    }
}
