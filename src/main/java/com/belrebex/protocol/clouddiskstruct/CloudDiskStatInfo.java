/*
 * Holds three longs, where the third, fileLimitSize, is optional on the wire. packData writes it
 * only when it is non-zero and sets the count byte to 2 or 3 to match. size() makes the same
 * choice, so its result agrees with packData. unpackData accepts either count and reads the third
 * value only when the count is at least 3.
 */
package com.belrebex.protocol.clouddiskstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class CloudDiskStatInfo implements Packable {
    protected long useSize_;
    protected long totalSize_;
    protected long fileLimitSize_;

    public static ArrayList<String> names() {
        ArrayList<String> fieldNames = new ArrayList(3);
        fieldNames.add("useSize");
        fieldNames.add("totalSize");
        fieldNames.add("fileLimitSize");
        return fieldNames;
    }

    public long getFileLimitSize() {
        return this.fileLimitSize_;
    }

    public long getTotalSize() {
        return this.totalSize_;
    }

    public long getUseSize() {
        return this.useSize_;
    }

    public void packData(PackBuffer _os_) {
        // fileLimitSize is only written when it is non-zero
        byte _sc_ = (byte)(this.fileLimitSize_ == 0L?2:3);
        _os_.packByte(_sc_);
        _os_.packByte((byte)2);
        _os_.packLong(this.useSize_);
        _os_.packByte((byte)2);
        _os_.packLong(this.totalSize_);
        // Example: with fileLimitSize 0 the count is 2 and only useSize and totalSize are written,
        // so the reader keeps its own fileLimitSize.
        if(_sc_ != 2) {
            _os_.packByte((byte)2);
            _os_.packLong(this.fileLimitSize_);
        }

    }

    public void setFileLimitSize(long _m_) {
        this.fileLimitSize_ = _m_;
    }

    public void setTotalSize(long _m_) {
        this.totalSize_ = _m_;
    }

    public void setUseSize(long _m_) {
        this.useSize_ = _m_;
    }

    public int size() {
        int _l_ = 0;
        // This repeats packData's choice. With fileLimitSize zero, the tag byte and value are left
        // out of the total.
        byte _sc_ = (byte)(this.fileLimitSize_ == 0L?2:3);
        ++_l_;
        ++_l_;
        _l_ += PackBuffer.sizeOfLong(this.useSize_);
        ++_l_;
        _l_ += PackBuffer.sizeOfLong(this.totalSize_);
        if(_sc_ != 2) {
            ++_l_;
            _l_ += PackBuffer.sizeOfLong(this.fileLimitSize_);
        }

        return _l_;
    }

    public void unpackData(PackBuffer _os_) throws PackException {
        byte _s_ = _os_.unpackByte();
        if(_s_ < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        } else {
            if(!PackBuffer.matchType(_os_.readFieldType().baseType, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            this.useSize_ = _os_.unpackLong();
            if(!PackBuffer.matchType(_os_.readFieldType().baseType, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            this.totalSize_ = _os_.unpackLong();
            // When the count is 2, fileLimitSize is not read. On a new object it keeps the 0 set
            // by the constructor.
            if(_s_ >= 3) {
                if(!PackBuffer.matchType(_os_.readFieldType().baseType, (byte)2)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }

                this.fileLimitSize_ = _os_.unpackLong();
            }

            // The loop starts at 3 whether or not the third field was present. With a count of 2
            // or 3 nothing is skipped.
            for(int i = 3; i < _s_; ++i) {
                _os_.skipField();
            }

        }
    }

    public CloudDiskStatInfo() {
        this.fileLimitSize_ = 0L;
    }
}
