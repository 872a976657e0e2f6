/*
 * Moves a six-field record, two longs followed by four strings, into and out of a PackBuffer.
 * packData writes the count 6 and each field as a tag plus its value, and size() predicts the
 * length of that output. unpackData checks the count and each tag, reads the values back in the
 * same order, and skips any fields past the sixth. names() returns the names in that same wire
 * order, so the four methods must be edited together when a field changes.
 */
package com.belrebex.protocol.clouddiskstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class CloudDiskUserSetInfo implements Packable {
    
    /**
     * Both longs are 0 and all four strings null until set or unpacked.
     */
    protected long storageSize_; 
    protected long modifyTime_; 
    protected String optUid_; 
    protected String optName_; 
    protected String optDesc_; 
    protected String userName_; 
    
    public static ArrayList<String> names() {
        // Capacity 6 matches the six names added, and a fresh list is returned on every call.
        ArrayList<String> __return__ = new ArrayList<String>(6);
        __return__.add("storageSize");
        __return__.add("modifyTime");
        __return__.add("optUid");
        __return__.add("optName");
        __return__.add("optDesc");
        __return__.add("userName");
        return __return__;
    }
    
    public long getModifyTime() { 
        return modifyTime_;
    }
    
    public String getOptDesc() { 
        return optDesc_;
    }
    
    public String getOptName() { 
        return optName_;
    }
    
    public String getOptUid() { 
        return optUid_;
    }
    
    public long getStorageSize() { 
        return storageSize_;
    }
    
    public String getUserName() { 
        return userName_;
    }
    
    @Override
    public void packData(PackBuffer _obuf_) {
        // field count, then each field as a type tag (2 = long, 3 = string) followed by its value
        _obuf_.putByte((byte)6);
        
        // The two longs go first. If a string were moved ahead of them here but not in unpackData,
        // the first long tag check there would fail with code 5.
        _obuf_.putByte((byte)2);
        _obuf_.putLong(storageSize_);
        _obuf_.putByte((byte)2);
        _obuf_.putLong(modifyTime_);
        _obuf_.putByte((byte)3);
        _obuf_.putString(optUid_);
        _obuf_.putByte((byte)3);
        _obuf_.putString(optName_);
        _obuf_.putByte((byte)3);
        _obuf_.putString(optDesc_);
        _obuf_.putByte((byte)3);
        _obuf_.putString(userName_);
    }
    
    public void setModifyTime(long modifyTime_) {
        this.modifyTime_ = modifyTime_;
    }
    
    public void setOptDesc(String optDesc_) {
        this.optDesc_ = optDesc_;
    }
    
    public void setOptName(String optName_) {
        this.optName_ = optName_;
    }
    
    public void setOptUid(String optUid_) {
        this.optUid_ = optUid_;
    }
    
    public void setStorageSize(long storageSize_) {
        this.storageSize_ = storageSize_;
    }
    
    public void setUserName(String userName_) {
        this.userName_ = userName_;
    }
    
    @Override
    public int size() {
        // one byte for the field count plus one type byte per field
        int _size_ = 7;
        // The starting 7 is 1 count byte plus 6 type bytes, so a seventh field would raise it to 8
        // and add one more size term.
        _size_ += PackBuffer.sizeOfLong(storageSize_);
        _size_ += PackBuffer.sizeOfLong(modifyTime_);
        _size_ += PackBuffer.sizeOfString(optUid_);
        _size_ += PackBuffer.sizeOfString(optName_);
        _size_ += PackBuffer.sizeOfString(optDesc_);
        _size_ += PackBuffer.sizeOfString(userName_);
        return _size_;
    }
    
    @Override
    public void unpackData(PackBuffer _ibuf_) throws PackException {
        byte _nfields_ = 0;
        _nfields_ = _ibuf_.readByte();

        // A count below 6 fails with code 3 before any field is touched, and a count byte of 128
        // or more reads as negative and fails the same way.
        if (_nfields_ < 6) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        
        // A mismatch throws code 5 partway through, and the fields read earlier keep their newly
        // read values.
        if (!PackBuffer.matchType(_ibuf_.readFieldType().baseType, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR"); 
        storageSize_ = _ibuf_.readLong(); 
        if (!PackBuffer.matchType(_ibuf_.readFieldType().baseType, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR"); 
        modifyTime_ = _ibuf_.readLong(); 
        if (!PackBuffer.matchType(_ibuf_.readFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR"); 
        optUid_ = _ibuf_.readString(); 
        if (!PackBuffer.matchType(_ibuf_.readFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR"); 
        optName_ = _ibuf_.readString(); 
        if (!PackBuffer.matchType(_ibuf_.readFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR"); 
        optDesc_ = _ibuf_.readString(); 
        if (!PackBuffer.matchType(_ibuf_.readFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR"); 
        userName_ = _ibuf_.readString(); 
        
        // skip fields added by newer protocol versions
        for (int _skip_i_ = 6; _skip_i_ < _nfields_; ++ _skip_i_) {
            // A count of 8, for example, runs this twice.
            _ibuf_.skipField(); 
        }
    }

}
