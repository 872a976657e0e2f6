/*
 * Stores a maxId value and an ordered list of ids, and packs them as exactly two fields: maxId_ as
 * a long, then sortedIds_ as a sequence of longs. size() follows packData byte for byte.
 * unpackData reads the same two fields, rejects a count below 2, and skips any extra fields a
 * longer record carries.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

public class MeetingPrioritySettingBlob implements Packable{

    // 用于设置优先级id的增长
    protected long maxId_;
    
    // 排列顺序,形如[3,5,6,7]
    protected java.util.ArrayList<Long> sortedIds_;

    
    public static java.util.ArrayList<String> names () {
        java.util.ArrayList<String> ret = new java.util.ArrayList<String>(2);
        ret.add("maxId");
        ret.add("sortedIds");
        return ret;
    }
    
    /**
    * 用于设置优先级id的增长
    */
    public long getMaxId() {
        return maxId_;
    }
    /**
    * 排列顺序,形如[3,5,6,7]
    */
    public java.util.ArrayList<Long> getSortedIds() {
        return sortedIds_;
    }
    @Override
    public void packData (PackBuffer _os_) {
        // The count is fixed at 2 because neither field is ever left out; a null list is still
        // written, as one zero byte in place of the element count.
        byte _NUM_ = 2;
        _os_.putByte(_NUM_);
        _os_.putByte((byte)2);
        _os_.putLong(maxId_);
        // Pack sortedIds_
        {
            _os_.putByte((byte)4);
            _os_.putByte((byte)2);
            if (sortedIds_ == null) {
                _os_.putByte((byte)0);
            } else {
                _os_.putInt(sortedIds_.size());
                // The list is written in its own order, so the order given to setSortedIds is what
                // a reader gets, duplicates included.
                for (int i = 0; i < sortedIds_.size(); i++) {
                    _os_.putLong((sortedIds_.get(i)));
                }
            }
        }
        
    }
    
    /**
     * 用于设置优先级id的增长
     */
    public void setMaxId (long maxId) {
        maxId_ = maxId;
    }
    /**
     * 排列顺序,形如[3,5,6,7]
     */
    public void setSortedIds (java.util.ArrayList<Long> sortedIds) {
        sortedIds_ = sortedIds;
    }
    @Override
    public int size() {
        int _SIZE_ = 0;
        // field count byte
        _SIZE_ += 1;
        _SIZE_ += 1 + PackBuffer.sizeOfLong(maxId_);
        // Size for sortedIds_
        {
            // Two tag bytes, then either one byte for a null list or the encoded count plus each
            // id's encoded length; a null list adds 3 bytes after the maxId field.
            _SIZE_ += 2;
            if (sortedIds_ == null)
                _SIZE_++;
            else {
                _SIZE_ += PackBuffer.sizeOfInt(sortedIds_.size());
                for (int i = 0; i < sortedIds_.size(); i++) {
                    _SIZE_ += PackBuffer.sizeOfLong((sortedIds_.get(i)));
                }
            }
        }
        
        return _SIZE_;
    }
    @Override
    public void unpackData (PackBuffer _is_) throws PackException {
        byte _NUM_ = _is_.getByte();
        if (_NUM_ < 2)
            throw (new PackException(3, "PACK_LENGTH_ERROR"));
        if (!PackBuffer.matchType(_is_.getFieldType().baseType, (byte)2))
            throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
        maxId_ = _is_.getLong();
        // Unpack sortedIds_
        if (PackBuffer.matchType(_is_.getFieldType().baseType, (byte)4)) {
            int _sequenceLength_ =  _is_.getInt();
            if (_sequenceLength_ > 0x00A00000 || _sequenceLength_ < 0)
                throw (new PackException(3, "PACK_LENGTH_ERROR"));
            // An empty sequence does not replace sortedIds_, so it stays null on a new object or
            // keeps an earlier list; a non-empty one gets an ArrayList pre-sized to the checked
            // count.
            if (_sequenceLength_ > 0)
                sortedIds_ = new java.util.ArrayList<Long>(_sequenceLength_);
            for (int _pb_sequence_index_ = 0; _pb_sequence_index_ < _sequenceLength_; _pb_sequence_index_++) {
                Long long_arrayscalar = new Long(_is_.getLong());
                sortedIds_.add(long_arrayscalar);
            }
        } else 
            throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
        // Skip fields unknown to this version
        for (int _INDEX_ = 2; _INDEX_ < _NUM_; _INDEX_++)
            _is_.skipField();
    }
}
