/*
 * Serializes optional meeting setup values to and from a PackBuffer: begin and end times, room org
 * id, room id, room name, title and content. Every field is optional. packData drops the run of
 * trailing fields still at their defaults and writes the remaining count first, size mirrors that
 * choice to return the exact byte total, and unpackData reads as many fields as the count says.
 * packData and size each recompute the count with the same nested checks, so any change to the
 * defaults or the field order must be made in both.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class MeetingExtraInit implements Packable {

    public MeetingExtraInit () {
    }

    /**
     * These defaults, 0 for numbers and "" for strings, are the values packData treats as absent
     * when they trail.
     */
    protected long beginTime_ = 0;
    protected long endTime_ = 0;
    protected long roomOrgId_ = 0;
    protected long roomId_ = 0;
    protected String roomName_ = "";
    protected String title_ = "";
    protected String content_ = "";

    public static ArrayList <String> names(){
        ArrayList <String> fields = new ArrayList <String>(7);
        fields.add("beginTime");
        fields.add("endTime");
        fields.add("roomOrgId");
        fields.add("roomId");
        fields.add("roomName");
        fields.add("title");
        fields.add("content");
        return fields;
    }

    public long getBeginTime () {
        return beginTime_;
    }

    public String getContent () {
        return content_;
    }

    public long getEndTime () {
        return endTime_;
    }

    public long getRoomId () {
        return roomId_;
    }

    public String getRoomName () {
        return roomName_;
    }

    public long getRoomOrgId () {
        return roomOrgId_;
    }

    public String getTitle () {
        return title_;
    }

    @Override
    public void packData(PackBuffer _b) {
        // trailing fields still at their defaults are left out
        byte _n = (byte)7;
        // Each check runs only if every later field was already dropped, so only a trailing run is
        // trimmed. For example, with only roomId set to 9, _n is 4, and beginTime, endTime and
        // roomOrgId are still written as 0. A null string is not equal to "" and stops the
        // trimming.
        if("".equals(content_)) {
            _n--;
            if("".equals(title_)) {
                _n--;
                if("".equals(roomName_)) {
                    _n--;
                    if(roomId_ == 0) {
                        _n--;
                        if(roomOrgId_ == 0) {
                            _n--;
                            if(endTime_ == 0) {
                                _n--;
                                if(beginTime_ == 0) {
                                    _n--;
                                }
                            }
                        }
                    }
                }
            }
        }
        byte field0;
        _b.putByte(_n);
        // With every field at its default, only the count byte 0 is written.
        if(_n == 0) {
            return;
        }

        // Numeric fields carry tag 2 and strings carry tag 3; unpackData checks the same tags in
        // the same order.
        field0 = (byte)2;
        _b.putByte(field0);
        _b.putLong(beginTime_);
        if(_n == 1) {
            return;
        }

        field0 = (byte)2;
        _b.putByte(field0);
        _b.putLong(endTime_);
        if(_n == 2) {
            return;
        }

        field0 = (byte)2;
        _b.putByte(field0);
        _b.putLong(roomOrgId_);
        if(_n == 3) {
            return;
        }

        field0 = (byte)2;
        _b.putByte(field0);
        _b.putLong(roomId_);
        if(_n == 4) {
            return;
        }

        field0 = (byte)3;
        _b.putByte(field0);
        _b.putString(roomName_);
        if(_n == 5) {
            return;
        }

        field0 = (byte)3;
        _b.putByte(field0);
        _b.putString(title_);
        if(_n == 6) {
            return;
        }

        field0 = (byte)3;
        _b.putByte(field0);
        _b.putString(content_);
    }

    public void setBeginTime (long beginTime_) {
        this.beginTime_ = beginTime_;
    }

    public void setContent (String content_) {
        this.content_ = content_;
    }

    public void setEndTime (long endTime_) {
        this.endTime_ = endTime_;
    }

    public void setRoomId (long roomId_) {
        this.roomId_ = roomId_;
    }

    public void setRoomName (String roomName_) {
        this.roomName_ = roomName_;
    }

    public void setRoomOrgId (long roomOrgId_) {
        this.roomOrgId_ = roomOrgId_;
    }

    public void setTitle (String title_) {
        this.title_ = title_;
    }

    @Override
    public int size() {
        byte _n = (byte)7;
        if("".equals(content_)) {
            _n--;
            if("".equals(title_)) {
                _n--;
                if("".equals(roomName_)) {
                    _n--;
                    if(roomId_ == 0) {
                        _n--;
                        if(roomOrgId_ == 0) {
                            _n--;
                            if(endTime_ == 0) {
                                _n--;
                                if(beginTime_ == 0) {
                                    _n--;
                                }
                            }
                        }
                    }
                }
            }
        }
        int _s = 0;
        int utf8size;
        // The count byte is always present, so an all-default object has a size of 1.
        _s++;
        if(_n == 0) {
            return _s;
        }

        _s++;
        _s += PackBuffer.sizeLong(beginTime_);
        if(_n == 1) {
            return _s;
        }

        _s++;
        _s += PackBuffer.sizeLong(endTime_);
        if(_n == 2) {
            return _s;
        }

        _s++;
        _s += PackBuffer.sizeLong(roomOrgId_);
        if(_n == 3) {
            return _s;
        }

        _s++;
        _s += PackBuffer.sizeLong(roomId_);
        if(_n == 4) {
            return _s;
        }

        _s++;
        utf8size = PackBuffer.sizeString(roomName_);
        _s += utf8size;
        if(_n == 5) {
            return _s;
        }

        _s++;
        utf8size = PackBuffer.sizeString(title_);
        _s += utf8size;
        if(_n == 6) {
            return _s;
        }

        _s++;
        utf8size = PackBuffer.sizeString(content_);
        _s += utf8size;
        return _s;
    }

    @Override
    public void unpackData(PackBuffer _b) throws PackException {
        // No minimum count is enforced; a count of 0 reads nothing and returns.
        int _len = _b.getByte();
        byte i;
        // 7 is the number of fields read here; the trailing skip loop runs only when content was
        // read, and it skips _len minus 7 further fields.
        i = 7;
        if (_len < 1) {
            return;
        }
        if (!PackBuffer.matchType(_b.getFieldType().type, (byte)2)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        beginTime_ = _b.getLong();
        // Each early return leaves the unread fields at their current values, which are the
        // defaults only on a fresh object, so a reused instance can carry over earlier values.
        if (_len < 2) {
            return;
        }
        if (!PackBuffer.matchType(_b.getFieldType().type, (byte)2)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        endTime_ = _b.getLong();
        if (_len < 3) {
            return;
        }
        if (!PackBuffer.matchType(_b.getFieldType().type, (byte)2)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        roomOrgId_ = _b.getLong();
        if (_len < 4) {
            return;
        }
        if (!PackBuffer.matchType(_b.getFieldType().type, (byte)2)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        roomId_ = _b.getLong();
        if (_len < 5) {
            return;
        }
        if (!PackBuffer.matchType(_b.getFieldType().type, (byte)3)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        roomName_ = _b.getString();
        if (_len < 6) {
            return;
        }
        if (!PackBuffer.matchType(_b.getFieldType().type, (byte)3)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        title_ = _b.getString();
        if (_len < 7) {
            return;
        }
        if (!PackBuffer.matchType(_b.getFieldType().type, (byte)3)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        content_ = _b.getString();
        // skip fields this version does not know
        for (; i < _len; i++) {
	    _b.skipField();
        }
    }
};
