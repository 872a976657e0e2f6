/*
 * Moves an eleven-field record (five longs and six strings) into and out of a PackBuffer. packData
 * writes a count byte of 11 and then each field as a type tag plus its value. size() sums one
 * count byte, eleven type bytes and each value's packed length. unpackData demands at least 11
 * fields, checks every tag against the expected long or string type, and reads the values back in
 * the same order. names() lists the field names in that same wire order, so adding, removing or
 * reordering a field means editing all four methods together.
 */
package com.belrebex.protocol.clouddiskstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class CloudDiskUserExtInfo implements Packable {
    
    /**
     * Longs start at 0 and strings at null until a setter or unpackData assigns them.
     */
    protected long id_; 
    protected String uid_; 
    protected String userName_; 
    protected long storageSize_; 
    protected long beginTime_; 
    protected long endTime_; 
    protected long modifyTime_; 
    protected String optUid_; 
    protected String optName_; 
    protected String desc_; 
    protected String mobile_; 
    
    public static ArrayList<String> names() {
        // Capacity 11 matches the names added below, and a fresh list is returned on each call, so
        // callers can change it without affecting later calls.
        ArrayList<String> __return__ = new ArrayList<String>(11);
        __return__.add("id");
        __return__.add("uid");
        __return__.add("userName");
        __return__.add("storageSize");
        __return__.add("beginTime");
        __return__.add("endTime");
        __return__.add("modifyTime");
        __return__.add("optUid");
        __return__.add("optName");
        __return__.add("desc");
        __return__.add("mobile");
        return __return__;
    }
    
    public long getBeginTime() { 
        return beginTime_;
    }
    
    public String getDesc() { 
        return desc_;
    }
    
    public long getEndTime() { 
        return endTime_;
    }
    
    public long getId() { 
        return id_;
    }
    
    public String getMobile() { 
        return mobile_;
    }
    
    public long getModifyTime() { 
        return modifyTime_;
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
    
    public String getUid() { 
        return uid_;
    }
    
    public String getUserName() { 
        return userName_;
    }
    
    @Override
    public void packData(PackBuffer _obuf_) {
        // field count, then each field as a type tag (2 = long, 3 = string) followed by its value
        _obuf_.putByte((byte)11);
        
        // This order must match unpackData exactly. Swapping uid and userName, for instance, would
        // still pass the type check because both are strings, and their values would be exchanged
        // without any error.
        _obuf_.putByte((byte)2);
        _obuf_.putLong(id_);
        _obuf_.putByte((byte)3);
        _obuf_.putString(uid_);
        _obuf_.putByte((byte)3);
        _obuf_.putString(userName_);
        _obuf_.putByte((byte)2);
        _obuf_.putLong(storageSize_);
        _obuf_.putByte((byte)2);
        _obuf_.putLong(beginTime_);
        _obuf_.putByte((byte)2);
        _obuf_.putLong(endTime_);
        _obuf_.putByte((byte)2);
        _obuf_.putLong(modifyTime_);
        _obuf_.putByte((byte)3);
        _obuf_.putString(optUid_);
        _obuf_.putByte((byte)3);
        _obuf_.putString(optName_);
        _obuf_.putByte((byte)3);
        _obuf_.putString(desc_);
        _obuf_.putByte((byte)3);
        _obuf_.putString(mobile_);
    }
    
    public void setBeginTime(long beginTime_) {
        this.beginTime_ = beginTime_;
    }
    
    public void setDesc(String desc_) {
        this.desc_ = desc_;
    }
    
    public void setEndTime(long endTime_) {
        this.endTime_ = endTime_;
    }
    
    public void setId(long id_) {
        this.id_ = id_;
    }
    
    public void setMobile(String mobile_) {
        this.mobile_ = mobile_;
    }
    
    public void setModifyTime(long modifyTime_) {
        this.modifyTime_ = modifyTime_;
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
    
    public void setUid(String uid_) {
        this.uid_ = uid_;
    }
    
    public void setUserName(String userName_) {
        this.userName_ = userName_;
    }
    
    @Override
    public int size() {
        // one byte for the field count plus one type byte per field
        int _size_ = 12;
        // The starting 12 is 1 count byte plus 11 type bytes. Value lengths come from sizeOfLong
        // or sizeOfString, so changing a field's type also means changing which call is used here.
        _size_ += PackBuffer.sizeOfLong(id_);
        _size_ += PackBuffer.sizeOfString(uid_);
        _size_ += PackBuffer.sizeOfString(userName_);
        _size_ += PackBuffer.sizeOfLong(storageSize_);
        _size_ += PackBuffer.sizeOfLong(beginTime_);
        _size_ += PackBuffer.sizeOfLong(endTime_);
        _size_ += PackBuffer.sizeOfLong(modifyTime_);
        _size_ += PackBuffer.sizeOfString(optUid_);
        _size_ += PackBuffer.sizeOfString(optName_);
        _size_ += PackBuffer.sizeOfString(desc_);
        _size_ += PackBuffer.sizeOfString(mobile_);
        return _size_;
    }
    
    @Override
    public void unpackData(PackBuffer _ibuf_) throws PackException {
        byte _nfields_ = 0;
        _nfields_ = _ibuf_.readByte();

        // Fewer than 11 fields fails with code 3 before anything is read, so no field changes. A
        // count byte above 127 is negative as a Java byte and fails here too.
        if (_nfields_ < 11) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        
        // Each tag is read and checked before its value. On a mismatch, code 5 is thrown and the
        // fields already read stay overwritten, leaving the object partly updated.
        if (!PackBuffer.matchType(_ibuf_.readFieldType().baseType, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR"); 
        id_ = _ibuf_.readLong(); 
        if (!PackBuffer.matchType(_ibuf_.readFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR"); 
        uid_ = _ibuf_.readString(); 
        if (!PackBuffer.matchType(_ibuf_.readFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR"); 
        userName_ = _ibuf_.readString(); 
        if (!PackBuffer.matchType(_ibuf_.readFieldType().baseType, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR"); 
        storageSize_ = _ibuf_.readLong(); 
        if (!PackBuffer.matchType(_ibuf_.readFieldType().baseType, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR"); 
        beginTime_ = _ibuf_.readLong(); 
        if (!PackBuffer.matchType(_ibuf_.readFieldType().baseType, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR"); 
        endTime_ = _ibuf_.readLong(); 
        if (!PackBuffer.matchType(_ibuf_.readFieldType().baseType, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR"); 
        modifyTime_ = _ibuf_.readLong(); 
        if (!PackBuffer.matchType(_ibuf_.readFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR"); 
        optUid_ = _ibuf_.readString(); 
        if (!PackBuffer.matchType(_ibuf_.readFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR"); 
        optName_ = _ibuf_.readString(); 
        if (!PackBuffer.matchType(_ibuf_.readFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR"); 
        desc_ = _ibuf_.readString(); 
        if (!PackBuffer.matchType(_ibuf_.readFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR"); 
        mobile_ = _ibuf_.readString(); 
        
        // skip fields added by newer protocol versions
        for (int _skip_i_ = 11; _skip_i_ < _nfields_; ++ _skip_i_) {
            // A count of 13, for example, runs this twice for the two fields beyond the eleven
            // known here.
            _ibuf_.skipField(); 
        }
    }

}
