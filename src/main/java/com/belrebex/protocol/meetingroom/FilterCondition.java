/*
 * Holds a filter record made of a begin time, an end time, a list of PersonRegion entries, two
 * integer id sets and a set of long device ids, and converts it to and from a PackBuffer in one
 * fixed field order. packData writes a field-count byte, then each field as type bytes followed by
 * its value. size() walks the same fields in the same order with the same null handling, so its
 * total matches what packData writes. unpackData reads the fields back in that order. The sixth
 * field, roomDeviceIds_, is written only when it is non-null, so the count byte is 5 or 6, and
 * readers accept any count of at least 5.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

public class FilterCondition implements Packable{

    // 没有开始时间时填-1
    protected long beginTime_ = -1;
    
    // 没有结束时间时填-1
    protected long endTime_ = -1;
    
    // 会议室区域
    protected java.util.ArrayList<PersonRegion> personRegions_;
    
    // 会议室设备
    protected java.util.TreeSet<Integer> equipmentIds_;
    
    // 预定的会议类型,需要审批或者不需要审批
    protected java.util.TreeSet<Integer> approvalRequirements_;
    
    // 会议室设备
    protected java.util.TreeSet<Long> roomDeviceIds_;

    
    /**
     * Names are listed in the same order packData writes the fields, so index i names the i-th
     * packed field.
     */
    public static java.util.ArrayList<String> names () {
        java.util.ArrayList<String> ret = new java.util.ArrayList<String>(6);
        ret.add("beginTime");
        ret.add("endTime");
        ret.add("personRegions");
        ret.add("equipmentIds");
        ret.add("approvalRequirements");
        ret.add("roomDeviceIds");
        return ret;
    }
    
    
    /**
    * 是否需要预定审批
    */
    public java.util.TreeSet<Integer> getApprovalRequirements() {
        return approvalRequirements_;
    }
    /**
    * 没有开始时间时填-1
    */
    public long getBeginTime() {
        return beginTime_;
    }
    /**
    * 没有结束时间时填-1
    */
    public long getEndTime() {
        return endTime_;
    }
    /**
    * 需求的设备
    */
    public java.util.TreeSet<Integer> getEquipmentIds() {
        return equipmentIds_;
    }
    /**
    * 填写区域
    */
    public java.util.ArrayList<PersonRegion> getPersonRegions() {
        return personRegions_;
    }
    /**
    * 会议室设备
    */
    public java.util.TreeSet<Long> getRoomDeviceIds() {
        return roomDeviceIds_;
    }
    @Override
    public void packData (PackBuffer _os_) {
        // Five fields are always written, and a non-null roomDeviceIds_ adds a sixth; size() must
        // choose the same count or its total will not match the bytes written here.
        byte _NUM_ = 5;
        if (true) {
            if (roomDeviceIds_ == null)
                _NUM_ = 5;
            else
                _NUM_ = 6;
        }
        _os_.putByte(_NUM_);
        // Type byte 2 precedes each long value; unpackData rejects the field with
        // PACK_TYPEMATCH_ERROR when it reads a tag that does not match.
        _os_.putByte((byte)2);
        _os_.putLong(beginTime_);
        _os_.putByte((byte)2);
        _os_.putLong(endTime_);
        // Pack personRegions_
        {
            // A sequence header is the sequence tag 4 followed by an element tag, here 6 for
            // nested PersonRegion records, and each element then packs itself.
            _os_.putByte((byte)4);
            _os_.putByte((byte)6);
            // A null list is written as one zero byte where the element count would go; size()
            // counts exactly one byte for this case.
            if (personRegions_ == null) {
                _os_.putByte((byte)0);
            } else {
                _os_.putInt(personRegions_.size());
                for (int i = 0; i < personRegions_.size(); i++) {
                    personRegions_.get(i).packData(_os_);
                }
            }
        }
        
        // Pack equipmentIds_
        {
            _os_.putByte((byte)4);
            _os_.putByte((byte)2);
            if (equipmentIds_ == null) {
                _os_.putByte((byte)0);
            } else {
                // TreeSet iteration is ascending, so the ids are written sorted whatever order
                // they were added in; element tag 2 is used here for int values.
                _os_.putInt(equipmentIds_.size());
                java.util.Iterator<Integer> _it_;
                for (_it_ = equipmentIds_.iterator(); _it_.hasNext();) {
                    Integer _v_ = (_it_.next());
                    _os_.putInt((_v_));
                }
            }
        }
        
        // Pack approvalRequirements_
        {
            _os_.putByte((byte)4);
            _os_.putByte((byte)2);
            if (approvalRequirements_ == null) {
                _os_.putByte((byte)0);
            } else {
                _os_.putInt(approvalRequirements_.size());
                java.util.Iterator<Integer> _it_;
                for (_it_ = approvalRequirements_.iterator(); _it_.hasNext();) {
                    Integer _v_ = (_it_.next());
                    _os_.putInt((_v_));
                }
            }
        }
        // The guard tests the count chosen above, not the field, so packData and size() stay in
        // step; with a count of 6 the field here is non-null.
        if (_NUM_ != 5) {
            // Pack roomDeviceIds_
            {
                // Same header as the int sets, but each element is written with putLong.
                _os_.putByte((byte)4);
                _os_.putByte((byte)2);
                if (roomDeviceIds_ == null) {
                    _os_.putByte((byte)0);
                } else {
                    _os_.putInt(roomDeviceIds_.size());
                    java.util.Iterator<Long> _it_;
                    for (_it_ = roomDeviceIds_.iterator(); _it_.hasNext();) {
                        Long _v_ = (_it_.next());
                        _os_.putLong((_v_));
                    }
                }
            }
        }
    }
    
    /**
     * 是否需要预定审批
     */
    public void setApprovalRequirements (java.util.TreeSet<Integer> approvalRequirements) {
        approvalRequirements_ = approvalRequirements;
    }
    /**
     * 没有开始时间时填-1
     */
    public void setBeginTime (long beginTime) {
        beginTime_ = beginTime;
    }
    /**
     * 没有结束时间时填-1
     */
    public void setEndTime (long endTime) {
        endTime_ = endTime;
    }
    /**
     * 需求的设备
     */
    public void setEquipmentIds (java.util.TreeSet<Integer> equipmentIds) {
        equipmentIds_ = equipmentIds;
    }
    /**
     * 填写区域
     */
    public void setPersonRegions (java.util.ArrayList<PersonRegion> personRegions) {
        personRegions_ = personRegions;
    }
    /**
     * 会议室设备
     */
    public void setRoomDeviceIds (java.util.TreeSet<Long> roomDeviceIds) {
        roomDeviceIds_ = roomDeviceIds;
    }
    @Override
    public int size() {
        // Recomputes the field count with the same rule as packData, and each branch below adds
        // exactly the bytes the matching packData branch writes.
        byte _NUM_ = 5;
        int _SIZE_ = 0;
        if (true) {
            if (roomDeviceIds_ == null)
                _NUM_ = 5;
            else
                _NUM_ = 6;
        }
        // field count byte
        _SIZE_ += 1;
        // One type byte plus the encoded long; PackBuffer.sizeOfLong gives the length for that
        // particular value, so the total depends on the values and not only on how many fields
        // there are.
        _SIZE_ += 1 + PackBuffer.sizeOfLong(beginTime_);
        _SIZE_ += 1 + PackBuffer.sizeOfLong(endTime_);
        // Size for personRegions_
        {
            // The two bytes are the sequence tag and the element tag; a null list then adds one
            // byte, otherwise the encoded count plus each element's own size(), e.g. an empty list
            // adds 2 + sizeOfInt(0).
            _SIZE_ += 2;
            if (personRegions_ == null)
                _SIZE_++;
            else {
                _SIZE_ += PackBuffer.sizeOfInt(personRegions_.size());
                for (int i = 0; i < personRegions_.size(); i++) {
                    _SIZE_ += personRegions_.get(i).size();
                }
            }
        }
        
        // Size for equipmentIds_
        {
            _SIZE_ += 2;
            if (equipmentIds_ == null)
                _SIZE_++;
            else {
                _SIZE_ += PackBuffer.sizeOfInt(equipmentIds_.size());
                java.util.Iterator<Integer> _it_;
                for (_it_ = equipmentIds_.iterator(); _it_.hasNext();) {
                    Integer _v_ = (_it_.next());
                    _SIZE_ += PackBuffer.sizeOfInt((_v_));
                }
            }
        }
        
        // Size for approvalRequirements_
        {
            _SIZE_ += 2;
            if (approvalRequirements_ == null)
                _SIZE_++;
            else {
                _SIZE_ += PackBuffer.sizeOfInt(approvalRequirements_.size());
                java.util.Iterator<Integer> _it_;
                for (_it_ = approvalRequirements_.iterator(); _it_.hasNext();) {
                    Integer _v_ = (_it_.next());
                    _SIZE_ += PackBuffer.sizeOfInt((_v_));
                }
            }
        }
        if (_NUM_ != 5) {
            // Size for roomDeviceIds_
            {
                _SIZE_ += 2;
                if (roomDeviceIds_ == null)
                    _SIZE_++;
                else {
                    _SIZE_ += PackBuffer.sizeOfInt(roomDeviceIds_.size());
                    java.util.Iterator<Long> _it_;
                    for (_it_ = roomDeviceIds_.iterator(); _it_.hasNext();) {
                        Long _v_ = (_it_.next());
                        _SIZE_ += PackBuffer.sizeOfLong((_v_));
                    }
                }
            }
        }
        return _SIZE_;
    }
    @Override
    public void unpackData (PackBuffer _is_) throws PackException {
        // The count byte says how many fields the writer sent; fewer than 5 means a required field
        // is absent, and the input is rejected with PACK_LENGTH_ERROR.
        byte _NUM_ = _is_.getByte();
        if (_NUM_ < 5)
            throw (new PackException(3, "PACK_LENGTH_ERROR"));
        if (!PackBuffer.matchType(_is_.getFieldType().baseType, (byte)2))
            throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
        // The type is checked before the value is read, so a mismatched stream fails at this field
        // instead of misreading the bytes that follow.
        beginTime_ = _is_.getLong();
        if (!PackBuffer.matchType(_is_.getFieldType().baseType, (byte)2))
            throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
        endTime_ = _is_.getLong();
        // Unpack personRegions_
        if (PackBuffer.matchType(_is_.getFieldType().baseType, (byte)4)) {
            int _sequenceLength_ =  _is_.getInt();
            // Negative counts and counts above 0x00A00000 are refused before anything is
            // allocated, which bounds the capacity passed to the ArrayList constructor.
            if (_sequenceLength_ > 0x00A00000 || _sequenceLength_ < 0)
                throw (new PackException(3, "PACK_LENGTH_ERROR"));
            // The list is replaced only for a non-empty sequence; a count of 0 leaves
            // personRegions_ as it was before the call, which is null on a newly constructed
            // object.
            if (_sequenceLength_ > 0)
                personRegions_ = new java.util.ArrayList<PersonRegion>(_sequenceLength_);
            for (int _pb_sequence_index_ = 0; _pb_sequence_index_ < _sequenceLength_; _pb_sequence_index_++) {
                PersonRegion aceable_PersonRegion = new PersonRegion();
                // Each region reads its own bytes from the stream, so all regions must be unpacked
                // before the next field header is read.
                aceable_PersonRegion.unpackData(_is_);
                personRegions_.add(aceable_PersonRegion);
            }
        } else 
            throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
        // Unpack equipmentIds_
        if (PackBuffer.matchType(_is_.getFieldType().baseType, (byte)4)) {
            int _sequenceLength_ =  _is_.getInt();
            if (_sequenceLength_ > 0x00A00000 || _sequenceLength_ < 0)
                throw (new PackException(3, "PACK_LENGTH_ERROR"));
            if (_sequenceLength_ > 0)
                equipmentIds_ = new java.util.TreeSet<Integer>();
            for (int _pb_sequence_index_ = 0; _pb_sequence_index_ < _sequenceLength_; _pb_sequence_index_++) {
                // Elements go into a TreeSet, so duplicate values in the stream collapse into one
                // entry and the set can end up smaller than the sequence length.
                Integer integer_arrayscalar = new Integer(_is_.getInt());
                equipmentIds_.add(integer_arrayscalar);
            }
        } else 
            throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
        // Unpack approvalRequirements_
        if (PackBuffer.matchType(_is_.getFieldType().baseType, (byte)4)) {
            int _sequenceLength_ =  _is_.getInt();
            if (_sequenceLength_ > 0x00A00000 || _sequenceLength_ < 0)
                throw (new PackException(3, "PACK_LENGTH_ERROR"));
            if (_sequenceLength_ > 0)
                approvalRequirements_ = new java.util.TreeSet<Integer>();
            for (int _pb_sequence_index_ = 0; _pb_sequence_index_ < _sequenceLength_; _pb_sequence_index_++) {
                Integer integer_arrayscalar = new Integer(_is_.getInt());
                approvalRequirements_.add(integer_arrayscalar);
            }
        } else 
            throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
        // A count of 5 means the writer left out roomDeviceIds_, which then keeps its previous
        // value; any fields past the sixth are skipped afterwards, so longer records still parse.
        if (_NUM_ >= 6) {
            // Unpack roomDeviceIds_
            if (PackBuffer.matchType(_is_.getFieldType().baseType, (byte)4)) {
                int _sequenceLength_ =  _is_.getInt();
                if (_sequenceLength_ > 0x00A00000 || _sequenceLength_ < 0)
                    throw (new PackException(3, "PACK_LENGTH_ERROR"));
                if (_sequenceLength_ > 0)
                    roomDeviceIds_ = new java.util.TreeSet<Long>();
                for (int _pb_sequence_index_ = 0; _pb_sequence_index_ < _sequenceLength_; _pb_sequence_index_++) {
                    Long long_arrayscalar = new Long(_is_.getLong());
                    roomDeviceIds_.add(long_arrayscalar);
                }
            } else 
                throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
        }
        // Skip fields unknown to this version
        for (int _INDEX_ = 6; _INDEX_ < _NUM_; _INDEX_++)
            _is_.skipField();
    }
}
