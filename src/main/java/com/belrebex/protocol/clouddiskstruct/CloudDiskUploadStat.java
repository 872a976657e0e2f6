/*
 * Serializes a two-field record, a long storage id followed by an upload URL string, into and out
 * of a PackBuffer. packData writes a field count and tagged fields, size() predicts the byte
 * length of that output, and unpackData reads the same layout back in the same field order. Adding
 * or reordering a field therefore means changing names(), packData, size() and unpackData
 * together.
 */
package com.belrebex.protocol.clouddiskstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class CloudDiskUploadStat implements Packable {
    
    protected long storageId_; 
    protected String uploadUrl_; 
    
    /**
     * Builds a new list on every call, naming the fields in the order they are written and read.
     */
    public static ArrayList<String> names() {
        ArrayList<String> __return__ = new ArrayList<String>(2);
        __return__.add("storageId");
        __return__.add("uploadUrl");
        return __return__;
    }
    
    public long getStorageId() { 
        return storageId_;
    }
    
    public String getUploadUrl() { 
        return uploadUrl_;
    }
    
    @Override
    public void packData(PackBuffer _obuf_) {
        // field count, then each field as a type tag (2 = long, 3 = string) followed by its value
        _obuf_.putByte((byte)2);
        
        _obuf_.putByte((byte)2);
        _obuf_.putLong(storageId_);
        _obuf_.putByte((byte)3);
        _obuf_.putString(uploadUrl_);
    }
    
    public void setStorageId(long storageId_) {
        this.storageId_ = storageId_;
    }
    
    public void setUploadUrl(String uploadUrl_) {
        this.uploadUrl_ = uploadUrl_;
    }
    
    @Override
    public int size() {
        // one byte for the field count plus one type byte per field
        int _size_ = 3;
        // The starting 3 is 1 count byte plus 2 type bytes, and each line adds that value's length
        // as PackBuffer measures it.
        _size_ += PackBuffer.sizeOfLong(storageId_);
        _size_ += PackBuffer.sizeOfString(uploadUrl_);
        return _size_;
    }
    
    @Override
    public void unpackData(PackBuffer _ibuf_) throws PackException {
        byte _nfields_ = 0;
        _nfields_ = _ibuf_.readByte();

        // A count byte of 128 or more reads as a negative Java byte and also fails here, before
        // any field is changed.
        if (_nfields_ < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        
        // A failed tag check throws code 5, and any field read before it keeps its new value.
        if (!PackBuffer.matchType(_ibuf_.readFieldType().baseType, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR"); 
        storageId_ = _ibuf_.readLong(); 
        if (!PackBuffer.matchType(_ibuf_.readFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR"); 
        uploadUrl_ = _ibuf_.readString(); 
        
        // skip fields added by newer protocol versions
        for (int _skip_i_ = 2; _skip_i_ < _nfields_; ++ _skip_i_) {
            // A count of 4, for example, runs this twice for the two fields beyond the known ones.
            _ibuf_.skipField(); 
        }
    }

}
