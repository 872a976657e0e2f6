/*
 * Serializes a meeting record to and from a PackBuffer: a group-controls list, ids, status, title,
 * org, a nested MeetingCreator, room and approval data, and begin and end times. packData writes a
 * field-count byte followed by tagged values in a fixed order. size returns the byte total of that
 * exact output, and unpackData reads the fields back in the same order, throwing PackException on
 * a short count or a tag mismatch. The group list and the creator are encoded inline through their
 * own packData, size and unpackData. packData and size share the same trimming rule for the
 * trailing times and must be changed together.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class MeetingDetail implements Packable {

    public MeetingDetail () {
    }

    protected ArrayList<MeetingGroupData> groupControls_;
    protected long meetingInviteId_ = 0;
    protected int status_ = 0;
    protected String title_;
    protected long orgId_ = 0;
    /**
     * Starts as an empty MeetingCreator so that packData and size can call it directly; a null
     * creator would make both throw NullPointerException.
     */
    protected MeetingCreator creator_ = new MeetingCreator();
    protected long meetingRoomId_ = 0;
    /**
     * Defaults to -1, unlike the other numeric fields; this field is always written, so its
     * default plays no part in trimming.
     */
    protected int meetRoomApproveStatus_ = -1;
    protected String approveId_;
    protected long beginTime_ = 0;
    protected long endTime_ = 0;

    public static ArrayList <String> names(){
        ArrayList <String> fields = new ArrayList <String>(11);
        fields.add("groupControls");
        fields.add("meetingInviteId");
        fields.add("status");
        fields.add("title");
        fields.add("orgId");
        fields.add("creator");
        fields.add("meetingRoomId");
        fields.add("meetRoomApproveStatus");
        fields.add("approveId");
        fields.add("beginTime");
        fields.add("endTime");
        return fields;
    }

    public String getApproveId () {
        return approveId_;
    }

    public long getBeginTime () {
        return beginTime_;
    }

    public MeetingCreator getCreator () {
        return creator_;
    }

    public long getEndTime () {
        return endTime_;
    }

    public ArrayList<MeetingGroupData> getGroupControls () {
        return groupControls_;
    }

    public int getMeetRoomApproveStatus () {
        return meetRoomApproveStatus_;
    }

    public long getMeetingInviteId () {
        return meetingInviteId_;
    }

    public long getMeetingRoomId () {
        return meetingRoomId_;
    }

    public long getOrgId () {
        return orgId_;
    }

    public int getStatus () {
        return status_;
    }

    public String getTitle () {
        return title_;
    }

    @Override
    public void packData(PackBuffer _b) {
        // trailing fields still at their defaults are left out
        byte _n = (byte)11;
        // Only the two trailing times can be dropped: endTime first, then beginTime only if
        // endTime was dropped. For example, beginTime 0 with endTime 1700 gives 11 and writes the
        // zero beginTime; endTime 0 with beginTime 5 gives 10; both 0 gives 9.
        if(endTime_ == 0) {
            _n--;
            if(beginTime_ == 0) {
                _n--;
            }
        }
        byte field0;
        _b.putByte(_n);
        _b.putByte((byte)4);
        field0 = (byte)6;
        _b.putByte(field0);
        // A null list is sent as a lone 0 byte rather than an int count; size charges one byte for
        // it.
        if (groupControls_ == null) {
            _b.putByte((byte)0);
        } else {
            _b.putInt(groupControls_.size());
            for (int i_ = 0; i_ < groupControls_.size(); i_++) {
                groupControls_.get(i_).packData(_b);
            }
        }
        // Tag 2 precedes both long and int values; unpackData chooses getLong or getInt by
        // position, so the field order is what tells them apart.
        field0 = (byte)2;
        _b.putByte(field0);
        _b.putLong(meetingInviteId_);
        field0 = (byte)2;
        _b.putByte(field0);
        _b.putInt(status_);
        field0 = (byte)3;
        _b.putByte(field0);
        _b.putString(title_);
        field0 = (byte)2;
        _b.putByte(field0);
        _b.putLong(orgId_);
        // The creator is written with tag 6 followed by its own packed bytes, nested in this
        // stream.
        field0 = (byte)6;
        _b.putByte(field0);
        creator_.packData(_b);
        field0 = (byte)2;
        _b.putByte(field0);
        _b.putLong(meetingRoomId_);
        field0 = (byte)2;
        _b.putByte(field0);
        _b.putInt(meetRoomApproveStatus_);
        field0 = (byte)3;
        _b.putByte(field0);
        _b.putString(approveId_);
        // Returns right after the last field counted in _n, which keeps the count byte and the
        // field data consistent.
        if(_n == 9) {
            return;
        }

        field0 = (byte)2;
        _b.putByte(field0);
        _b.putLong(beginTime_);
        if(_n == 10) {
            return;
        }

        field0 = (byte)2;
        _b.putByte(field0);
        _b.putLong(endTime_);
    }

    public void setApproveId (String approveId_) {
        this.approveId_ = approveId_;
    }

    public void setBeginTime (long beginTime_) {
        this.beginTime_ = beginTime_;
    }

    public void setCreator (MeetingCreator creator_) {
        this.creator_ = creator_;
    }

    public void setEndTime (long endTime_) {
        this.endTime_ = endTime_;
    }

    public void setGroupControls (ArrayList<MeetingGroupData> groupControls_) {
        this.groupControls_ = groupControls_;
    }

    public void setMeetRoomApproveStatus (int meetRoomApproveStatus_) {
        this.meetRoomApproveStatus_ = meetRoomApproveStatus_;
    }

    public void setMeetingInviteId (long meetingInviteId_) {
        this.meetingInviteId_ = meetingInviteId_;
    }

    public void setMeetingRoomId (long meetingRoomId_) {
        this.meetingRoomId_ = meetingRoomId_;
    }

    public void setOrgId (long orgId_) {
        this.orgId_ = orgId_;
    }

    public void setStatus (int status_) {
        this.status_ = status_;
    }

    public void setTitle (String title_) {
        this.title_ = title_;
    }

    @Override
    public int size() {
        byte _n = (byte)11;
        if(endTime_ == 0) {
            _n--;
            if(beginTime_ == 0) {
                _n--;
            }
        }
        int _s = 0;
        int utf8size;
        // The count byte plus the two tag bytes that open groupControls.
        _s++;
        _s++;
        _s++;
        if (groupControls_ == null)
            _s ++;
        else {
            _s += PackBuffer.sizeInt(groupControls_.size());
            for (int i_ = 0; i_ < groupControls_.size(); i_++) 
                _s += groupControls_.get(i_).size();
        }
        _s++;
        _s += PackBuffer.sizeLong(meetingInviteId_);
        _s++;
        _s += PackBuffer.sizeInt(status_);
        _s++;
        utf8size = PackBuffer.sizeString(title_);
        _s += utf8size;
        _s++;
        _s += PackBuffer.sizeLong(orgId_);
        // Adds the creator's own size, so any change to MeetingCreator's encoding is picked up
        // here.
        _s++;
        _s += creator_.size();
        _s++;
        _s += PackBuffer.sizeLong(meetingRoomId_);
        _s++;
        _s += PackBuffer.sizeInt(meetRoomApproveStatus_);
        _s++;
        utf8size = PackBuffer.sizeString(approveId_);
        _s += utf8size;
        if(_n == 9) {
            return _s;
        }

        _s++;
        _s += PackBuffer.sizeLong(beginTime_);
        if(_n == 10) {
            return _s;
        }

        _s++;
        _s += PackBuffer.sizeLong(endTime_);
        return _s;
    }

    @Override
    public void unpackData(PackBuffer _b) throws PackException {
        int _len = _b.getByte();
        // The first nine fields, through approveId, are required; a shorter count fails before any
        // field is read.
        if (_len < 9) {
            throw new PackException(3,"PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(_b.getFieldType().type, (byte)4)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        int _vlen0 = _b.getInt();
        // Rejects negative counts and counts above 10485760 before the list is allocated.
        if (_vlen0 > 10485760 || _vlen0 < 0) {
            throw new PackException(3,"PACK_LENGTH_ERROR");
        }
        // A zero count leaves groupControls_ as it was, which is null on a fresh instance.
        if (_vlen0 > 0)
            groupControls_ = new ArrayList<MeetingGroupData>(_vlen0);
        for (int i = 0; i < _vlen0; i++) {
            MeetingGroupData v = new MeetingGroupData();
            v.unpackData(_b);
            groupControls_.add(v);
        }
        if (!PackBuffer.matchType(_b.getFieldType().type, (byte)2)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        meetingInviteId_ = _b.getLong();
        if (!PackBuffer.matchType(_b.getFieldType().type, (byte)2)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        status_ = _b.getInt();
        if (!PackBuffer.matchType(_b.getFieldType().type, (byte)3)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        title_ = _b.getString();
        if (!PackBuffer.matchType(_b.getFieldType().type, (byte)2)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        orgId_ = _b.getLong();
        if (!PackBuffer.matchType(_b.getFieldType().type, (byte)6)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        // Recreates the creator if a caller set it to null, so unpacking into any instance can
        // fill it in place.
        if (creator_ == null) {
            creator_ = new MeetingCreator();
        }
        creator_.unpackData(_b);
        if (!PackBuffer.matchType(_b.getFieldType().type, (byte)2)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        meetingRoomId_ = _b.getLong();
        if (!PackBuffer.matchType(_b.getFieldType().type, (byte)2)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        meetRoomApproveStatus_ = _b.getInt();
        if (!PackBuffer.matchType(_b.getFieldType().type, (byte)3)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        approveId_ = _b.getString();
        // 11 is the number of fields read here; the skip loop at the end runs only when endTime
        // was present, and it skips _len minus 11 further fields.
        byte i = 11;
        // Absent times keep their current values, which are 0 only on a fresh object.
        if (_len < 10) {
            return;
        }
        if (!PackBuffer.matchType(_b.getFieldType().type, (byte)2)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        beginTime_ = _b.getLong();
        if (_len < 11) {
            return;
        }

        if (!PackBuffer.matchType(_b.getFieldType().type, (byte)2)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        endTime_ = _b.getLong();
        // skip fields this version does not know
        for (; i < _len; i++) {
	    _b.skipField();
        }
    }
};
