/*
 * Encodes and decodes an application-subscription record (app and org ids and names, four lists of
 * department and user ids and names, then a type and a shortcut id) in the PackBuffer wire format.
 * packData writes a field-count byte, then each field as a type tag followed by its value, in
 * declaration order. size computes the byte total of that same layout, so it must change in step
 * with packData. unpackData reads the fields back in that order and checks each tag. The last two
 * fields are dropped from the end when they hold their defaults, and names gives the wire names in
 * field order.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * Field order here is the wire order, so reordering fields means changing packData, size,
 * unpackData and names together.
 */
public class AppSubscribeDetail implements Packable {
    
    protected String appId_;
    
    protected String appName_;
    
    protected long orgId_;
    
    protected String orgName_;
    
    /**
     * May be null; packData then writes a single zero byte where the count would go.
     */
    protected ArrayList<Long> deptIds_;
    
    protected ArrayList<String> deptNames_;
    
    protected ArrayList<Long> uids_;
    
    protected ArrayList<String> unames_;
    
    /**
     * 100 is the default that lets packData omit this field, but only when shortcutId_ is also
     * empty.
     */
    protected int type_ = 100;
    
    /**
     * An empty string counts as absent; any other value forces both trailing fields onto the wire.
     */
    protected String shortcutId_ = ""; //快捷入口ID
    
    public AppSubscribeDetail() {
    }
    
    public String getAppId() {
        return appId_;
    }
    
    public String getAppName() {
        return appName_;
    }
    
    /**
     * Returns the stored list itself, so changes made through it alter what is packed next.
     */
    public ArrayList<Long> getDeptIds() {
        return deptIds_;
    }
    
    public ArrayList<String> getDeptNames() {
        return deptNames_;
    }
    
    public long getOrgId() {
        return orgId_;
    }
    
    public String getOrgName() {
        return orgName_;
    }
    
    public String getShortcutId() {
        return shortcutId_;
    }
    
    public int getType() {
        return type_;
    }
    
    public ArrayList<Long> getUids() {
        return uids_;
    }
    
    public ArrayList<String> getUnames() {
        return unames_;
    }
    
    @Override
    public void packData(PackBuffer _os_) {
        // trailing optional fields still at their defaults are left out
        byte _fnum_ = (byte) 10;
        // Examples: shortcutId_ "" with type_ 7 gives 9 fields, so type is written and shortcut is
        // not. shortcutId_ "x" with type_ 100 gives 10 fields, so both are written even though
        // type is at its default.
        if ("".equals(shortcutId_)) {
            --_fnum_;
            if (type_ == 100) {
                --_fnum_;
            }
        }
        // The count goes first so a reader knows how many fields follow.
        _os_.putByte((byte) _fnum_);
        // Each field is a tag byte then its value: 3 marks a string, 2 an integer or long, and 4 a
        // list.
        _os_.putByte((byte) 3);
        _os_.putString(appId_);
        _os_.putByte((byte) 3);
        _os_.putString(appName_);
        _os_.putByte((byte) 2);
        _os_.putLong(orgId_);
        _os_.putByte((byte) 3);
        _os_.putString(orgName_);
        // A list carries two tags, the list tag 4 and then the element tag, which is 2 (long)
        // here.
        _os_.putByte((byte) 4);
        _os_.putByte((byte) 2);
        // A null list is written as one zero byte instead of an int count, and size charges it 1
        // byte to match.
        if (deptIds_ == null) {
            _os_.putByte((byte) 0);
        } else {
            _os_.putInt(deptIds_.size());
            for (int i = 0; i < deptIds_.size(); i++) {
                _os_.putLong(deptIds_.get(i));
            }
        }
        
        _os_.putByte((byte) 4);
        _os_.putByte((byte) 3);
        if (deptNames_ == null) {
            _os_.putByte((byte) 0);
        } else {
            _os_.putInt(deptNames_.size());
            for (int i = 0; i < deptNames_.size(); i++) {
                _os_.putString(deptNames_.get(i));
            }
        }
        
        _os_.putByte((byte) 4);
        _os_.putByte((byte) 2);
        if (uids_ == null) {
            _os_.putByte((byte) 0);
        } else {
            _os_.putInt(uids_.size());
            for (int i = 0; i < uids_.size(); i++) {
                _os_.putLong(uids_.get(i));
            }
        }
        
        _os_.putByte((byte) 4);
        _os_.putByte((byte) 3);
        if (unames_ == null) {
            _os_.putByte((byte) 0);
        } else {
            _os_.putInt(unames_.size());
            for (int i = 0; i < unames_.size(); i++) {
                _os_.putString(unames_.get(i));
            }
        }
        
        // A count of 8 means both trailing fields were dropped, and 9 means only shortcutId_ was
        // dropped.
        if (_fnum_ != 8) {
            _os_.putByte((byte) 2);
            _os_.putInt(type_);
            
            if (_fnum_ != 9) {
                _os_.putByte((byte) 3);
                _os_.putString(shortcutId_);
            }
        }
        
    }
    
    public void setAppId(String appId) {
        this.appId_ = appId;
    }
    
    public void setAppName(String appName) {
        this.appName_ = appName;
    }
    
    /**
     * Stores the caller's list reference, so later edits to that list show up in packed output.
     */
    public void setDeptIds(ArrayList<Long> deptIds) {
        this.deptIds_ = deptIds;
    }
    
    public void setDeptNames(ArrayList<String> deptNames) {
        this.deptNames_ = deptNames;
    }
    
    public void setOrgId(long orgId) {
        this.orgId_ = orgId;
    }
    
    public void setOrgName(String orgName) {
        this.orgName_ = orgName;
    }
    
    /**
     * Only exactly "" drops the field; null does not equal "", so the count stays 10.
     */
    public void setShortcutId(String shortcutId) {
        this.shortcutId_ = shortcutId;
    }
    
    public void setType(int type) {
        this.type_ = type;
    }
    
    public void setUids(ArrayList<Long> uids) {
        this.uids_ = uids;
    }
    
    public void setUnames(ArrayList<String> unames) {
        this.unames_ = unames;
    }
    
    @Override
    public int size() {
        // This total must match packData byte for byte: each added 1 is one tag byte and each
        // added 2 is a list's pair of tags.
        int _len_ = 0;
        byte _fnum_ = (byte) 10;
        if ("".equals(shortcutId_)) {
            --_fnum_;
            if (type_ == 100) {
                --_fnum_;
            }
        }
        
        // Covers the field-count byte plus appId's tag byte.
        _len_ += 2;
        _len_ += PackBuffer.sizeString(appId_);
        _len_ += 1;
        _len_ += PackBuffer.sizeString(appName_);
        _len_ += 1;
        _len_ += PackBuffer.sizeLong(orgId_);
        _len_ += 1;
        _len_ += PackBuffer.sizeString(orgName_);
        _len_ += 2;
        if (deptIds_ == null) {
            _len_ += 1;
        } else {
            // Each element is sized one by one because sizeLong takes the value itself.
            _len_ += (PackBuffer.sizeInt(deptIds_.size()));
            for (int i = 0; i < deptIds_.size(); i++) {
                _len_ += (PackBuffer.sizeLong(deptIds_.get(i)));
            }
        }
        
        _len_ += 2;
        if (deptNames_ == null) {
            _len_ += 1;
        } else {
            _len_ += (PackBuffer.sizeInt(deptNames_.size()));
            for (int i = 0; i < deptNames_.size(); i++) {
                _len_ += (PackBuffer.sizeString(deptNames_.get(i)));
            }
        }
        
        _len_ += 2;
        if (uids_ == null) {
            _len_ += 1;
        } else {
            _len_ += (PackBuffer.sizeInt(uids_.size()));
            for (int i = 0; i < uids_.size(); i++) {
                _len_ += (PackBuffer.sizeLong(uids_.get(i)));
            }
        }
        
        _len_ += 2;
        if (unames_ == null) {
            _len_ += 1;
        } else {
            _len_ += (PackBuffer.sizeInt(unames_.size()));
            for (int i = 0; i < unames_.size(); i++) {
                _len_ += (PackBuffer.sizeString(unames_.get(i)));
            }
        }
        
        // This repeats packData's count rule so the trailing fields are counted only when they are
        // written.
        if (_fnum_ != 8) {
            _len_ += 1;
            _len_ += (PackBuffer.sizeInt(type_));
            
            if (_fnum_ != 9) {
                _len_ += 1;
                _len_ += (PackBuffer.sizeString(shortcutId_));
            }
        }
        
        return _len_;
    }
    
    @Override
    public void unpackData(PackBuffer _os_) throws PackException {
        // Fewer than 8 fields means a required field is missing, so the read stops with code 3.
        byte _fnum_ = _os_.getByte();
        if (_fnum_ < 8) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        
        // Each tag is peeked and checked before its value is read, so a layout mismatch fails with
        // code 5 instead of misreading bytes.
        if (!PackBuffer.matchType(_os_.peekField().baseType,
                (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        appId_ = _os_.getString();
        if (!PackBuffer.matchType(_os_.peekField().baseType,
                (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        appName_ = _os_.getString();
        if (!PackBuffer.matchType(_os_.peekField().baseType,
                (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        orgId_ = _os_.getLong();
        if (!PackBuffer.matchType(_os_.peekField().baseType,
                (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        orgName_ = _os_.getString();
        if (!PackBuffer.matchType(_os_.peekField().baseType,
                (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // The same loop index is reused by all four list reads.
        int i;
        {
            int _sz_ = _os_.getInt();
            // 10 << 20 is 10,485,760; counts above that or below zero are rejected before any
            // allocation, so a bad count cannot size a huge list.
            if (_sz_ > (10 << 20) || _sz_ < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // With a count of 0 the field is not reassigned and keeps its prior value, which is
            // null on a fresh object.
            if (_sz_ > 0) {
                deptIds_ = new ArrayList<Long>(_sz_);
            }
            
            for (i = 0; i < _sz_; i++) {
                Long v = Long.valueOf(_os_.getLong());
                deptIds_.add(v);
            }
        }
        
        if (!PackBuffer.matchType(_os_.peekField().baseType,
                (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        {
            int _sz_ = _os_.getInt();
            if (_sz_ > (10 << 20) || _sz_ < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (_sz_ > 0) {
                deptNames_ = new ArrayList<String>(_sz_);
            }
            
            for (i = 0; i < _sz_; i++) {
                String v = _os_.getString();
                deptNames_.add(v);
            }
        }
        
        if (!PackBuffer.matchType(_os_.peekField().baseType,
                (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        {
            int _sz_ = _os_.getInt();
            if (_sz_ > (10 << 20) || _sz_ < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (_sz_ > 0) {
                uids_ = new ArrayList<Long>(_sz_);
            }
            
            for (i = 0; i < _sz_; i++) {
                Long v = Long.valueOf(_os_.getLong());
                uids_.add(v);
            }
        }
        
        if (!PackBuffer.matchType(_os_.peekField().baseType,
                (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        {
            int _sz_ = _os_.getInt();
            if (_sz_ > (10 << 20) || _sz_ < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (_sz_ > 0) {
                unames_ = new ArrayList<String>(_sz_);
            }
            
            for (i = 0; i < _sz_; i++) {
                String v = _os_.getString();
                unames_.add(v);
            }
        }
        
        // The trailing fields are read only if the sender counted them; otherwise type_ and
        // shortcutId_ keep their current values, 100 and "" on a fresh object.
        if (_fnum_ >= 9) {
            if (!PackBuffer.matchType(_os_.peekField().baseType,
                    (byte) 2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            type_ = _os_.getInt();
            if (_fnum_ >= 10) {
                if (!PackBuffer.matchType(_os_.peekField().baseType,
                        (byte) 3)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                shortcutId_ = _os_.getString();
            }
            
        }
        
        // skip fields unknown to this version
        for (; _fnum_ > 10; --_fnum_) {
            // A count of 12 skips two fields here, so records from senders with extra trailing
            // fields still decode.
            _os_.skipField();
        }
        
    }
    
    /**
     * Builds a new list on each call, holding the ten wire names in the order packData writes the
     * fields.
     */
    public static ArrayList<String> names() {
        ArrayList<String> _return_ = new ArrayList<String>(10);
        _return_.add("app_id");
        _return_.add("app_name");
        _return_.add("org_id");
        _return_.add("org_name");
        _return_.add("dept_ids");
        _return_.add("dept_names");
        _return_.add("uids");
        _return_.add("unames");
        _return_.add("type");
        _return_.add("shortcut_id");
        return _return_;
    }
}
