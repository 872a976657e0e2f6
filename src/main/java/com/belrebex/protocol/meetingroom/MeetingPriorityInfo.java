/*
 * Holds a priority id and a name, and packs them with trailing default fields left out. The count
 * byte is 0 when the id is 0 and the name is empty, 1 when only the id is needed, and 2 when the
 * name is non-empty. size() applies the same rule to compute its total, and unpackData reads only
 * as many fields as the count says, leaving the rest at their current values.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

public class MeetingPriorityInfo implements Packable{

    // id 为0的时候为没有优先级
    protected long id_;
    
    // 优先级的名称
    protected String name_ = "";

    
    public static java.util.ArrayList<String> names () {
        java.util.ArrayList<String> ret = new java.util.ArrayList<String>(2);
        ret.add("id");
        ret.add("name");
        return ret;
    }
    
    /**
    * id 为0的时候为没有优先级
    */
    public long getId() {
        return id_;
    }
    /**
    * 优先级的名称
    */
    public String getName() {
        return name_;
    }
    @Override
    public void packData (PackBuffer _os_) {
        // Example: id 7 with an empty name gives count 1, so the bytes are the count, type 2 and
        // the long; id 0 with name "A" gives count 2 and still writes the zero id before the name.
        byte _NUM_ = 1;
        if (true) {
            if ("".equals(name_))
                _NUM_ = 1;
            else
                _NUM_ = 2;
            if (_NUM_ == 1 && id_ == 0)
                _NUM_ = 0;
        }
        _os_.putByte(_NUM_);
        if (_NUM_ == 0) {
            return ;
        }
        _os_.putByte((byte)2);
        _os_.putLong(id_);
        if (_NUM_ == 1) {
            return ;
        }
        _os_.putByte((byte)3);
        _os_.putString(name_);
    }
    
    /**
     * id 为0的时候为没有优先级
     */
    public void setId (long id) {
        id_ = id;
    }
    /**
     * 优先级的名称
     */
    public void setName (String name) {
        name_ = name;
    }
    @Override
    public int size() {
        byte _NUM_ = 1;
        int _SIZE_ = 0;
        if (true) {
            if ("".equals(name_))
                _NUM_ = 1;
            else
                _NUM_ = 2;
        }
        // Same rule as packData; the early returns below must stop at the same points where
        // packData stops writing.
        if (_NUM_ == 1 && id_ == 0)
            _NUM_ = 0;
        // field count byte
        _SIZE_ += 1;
        if (_NUM_ == 0) {
            return _SIZE_;
        }
        _SIZE_ += 1 + PackBuffer.sizeOfLong(id_);
        if (_NUM_ == 1) {
            return _SIZE_;
        }
        _SIZE_ += 1;
        _SIZE_ += PackBuffer.sizeOfString(name_);
        return _SIZE_;
    }
    @Override
    public void unpackData (PackBuffer _is_) throws PackException {
        byte _NUM_ = _is_.getByte();
        byte _INDEX_ = (byte)0;
        // A count of 0 returns at once and keeps id_ and name_ unchanged, which matches a writer
        // that packed id 0 and an empty name.
        if (_INDEX_ >= _NUM_)
            return;
        if (!PackBuffer.matchType(_is_.getFieldType().baseType, (byte)2))
            throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
        id_ = _is_.getLong();
        _INDEX_++;
        if (_INDEX_ >= _NUM_)
            return;
        if (!PackBuffer.matchType(_is_.getFieldType().baseType, (byte)3))
            throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
        name_ = _is_.getString();
        _INDEX_++;
        // Skip fields unknown to this version
        for (; _INDEX_ < _NUM_; _INDEX_++)
            _is_.skipField();
    }
}
