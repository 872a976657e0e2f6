/*
 * Holds one call record and converts it to and from the PackBuffer wire format. packData writes a
 * count byte, then each field as a tag byte followed by its value. size predicts how many bytes
 * packData will write, and unpackData reads the same sequence back. The first eight fields are
 * always present. isDelete and inviteId form an optional tail whose presence the count decides, so
 * all three methods must agree on field order and on how the count is chosen.
 */
package com.belrebex.protocol.usercallrecord;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;
import com.belrebex.protocol.phonemeeting.CallUser;

import java.util.ArrayList;

public class UserCallRecord implements Packable
{

    /**
     * Returns a new list of the field names in exactly the order packData writes them, so index i
     * names the i-th packed field.
     */
    public static ArrayList<String> names()
    {
        ArrayList<String> ret = new ArrayList<String>(10);
        ret.add("duration");
        ret.add("callType");
        ret.add("orgId");
        ret.add("startTime");
        ret.add("seqId");
        ret.add("meetingId");
        ret.add("promoterUid");
        ret.add("meetingUser");
        ret.add("isDelete");
        ret.add("inviteId");
        return ret;
    }

    /**
     * Together with inviteId_, this default decides the packed count: false here plus an inviteId_
     * of -1 leaves both tail fields out.
     */
    protected boolean isDelete_ = false;

    /**
     * A value of -1 marks the invite id as absent; any other value forces a count of 10, so both
     * tail fields are packed.
     */
    protected long inviteId_ = -1;

    protected long orgId_;

    protected long seqId_;

    protected long startTime_;

    protected int duration_;

    protected int callType_;

    protected String meetingId_;

    protected String promoterUid_;

    /**
     * May be null. The getter and setter pass this list itself, so callers share it with the
     * record.
     */
    protected ArrayList<CallUser> meetingUser_;

    public UserCallRecord()
    {
    }

    public int getCallType()
    {
        return callType_;
    }

    public int getDuration()
    {
        return duration_;
    }

    public long getInviteId()
    {
        return inviteId_;
    }

    public boolean getIsDelete()
    {
        return isDelete_;
    }

    public String getMeetingId()
    {
        return meetingId_;
    }

    public ArrayList<CallUser> getMeetingUser()
    {
        return meetingUser_;
    }

    public long getOrgId()
    {
        return orgId_;
    }

    public String getPromoterUid()
    {
        return promoterUid_;
    }

    public long getSeqId()
    {
        return seqId_;
    }

    public long getStartTime()
    {
        return startTime_;
    }

    @Override
    public void packData(PackBuffer _os_)
    {
        // trailing optional fields are only written when they differ from their defaults
        byte count = 9;
        // The count is 8 when inviteId_ is -1 and isDelete_ is false, 9 when inviteId_ is -1 and
        // isDelete_ is true, and 10 whenever inviteId_ is set. For example, inviteId_ 42 with
        // isDelete_ false still gives 10, because fields are positional and isDelete must come
        // before inviteId.
        if (inviteId_ == -1)
        {
            if(isDelete_==false) { --count; }
        }
        else
        {
            count = 10;
        }
        _os_.putByte(count);
        _os_.putByte((byte)2);
        _os_.putInt(duration_);
        _os_.putByte((byte)2);
        _os_.putInt(callType_);
        _os_.putByte((byte)2);
        _os_.putLong(orgId_);
        _os_.putByte((byte)2);
        _os_.putLong(startTime_);
        _os_.putByte((byte)2);
        _os_.putLong(seqId_);
        _os_.putByte((byte)3);
        _os_.putString(meetingId_);
        _os_.putByte((byte)3);
        _os_.putString(promoterUid_);
        _os_.putByte((byte)4);
        _os_.putByte((byte)6);
        // A null list is written as a single 0 byte; a non-null list is written as its length
        // followed by each CallUser packed in order.
        if (meetingUser_ == null)
        {
            _os_.putByte((byte)0);
        }
        else
        {
            _os_.putInt(meetingUser_.size());
            for (int i = 0; i < meetingUser_.size(); ++i)
            {
                meetingUser_.get(i).packData(_os_);
            }
        }
        // A count of 8 stops after the list, 9 adds only isDelete, and 10 adds isDelete and then
        // inviteId.
        if (count != 8)
        {
            _os_.putByte((byte)1);
            _os_.putBoolean(isDelete_);
            if (count != 9)
            {
                _os_.putByte((byte)2);
                _os_.putLong(inviteId_);
            }
        }
    }

    public void setCallType(int callType)
    {
        callType_ = callType;
    }

    public void setDuration(int duration)
    {
        duration_ = duration;
    }

    public void setInviteId(long inviteId)
    {
        inviteId_ = inviteId;
    }

    public void setIsDelete(boolean isDelete)
    {
        isDelete_ = isDelete;
    }

    public void setMeetingId(String meetingId)
    {
        meetingId_ = meetingId;
    }

    public void setMeetingUser(ArrayList<CallUser> meetingUser)
    {
        meetingUser_ = meetingUser;
    }

    public void setOrgId(long orgId)
    {
        orgId_ = orgId;
    }

    public void setPromoterUid(String promoterUid)
    {
        promoterUid_ = promoterUid;
    }

    public void setSeqId(long seqId)
    {
        seqId_ = seqId;
    }

    public void setStartTime(long startTime)
    {
        startTime_ = startTime;
    }

    /**
     * Recomputes the count with the same rule packData uses, so the optional tail is measured
     * exactly when it will be written.
     */
    @Override
    public int size()
    {
        int _size_ = 0;
        byte count = 9;
        if (inviteId_ == -1)
        {
            if(isDelete_==false) { --count; }
        }
        else
        {
            count = 10;
        }
        // These 10 fixed bytes are the count byte, seven tag bytes for the scalar and string
        // fields, and the two bytes written just before the list.
        _size_ += 10;
        _size_ += PackBuffer.sizeOfInt(duration_);
        _size_ += PackBuffer.sizeOfInt(callType_);
        _size_ += PackBuffer.sizeOfLong(orgId_);
        _size_ += PackBuffer.sizeOfLong(startTime_);
        _size_ += PackBuffer.sizeOfLong(seqId_);
        _size_ += PackBuffer.sizeOfString(meetingId_);
        _size_ += PackBuffer.sizeOfString(promoterUid_);
        // Adds 1 for the single 0 byte that packData writes in place of a null list.
        if (meetingUser_ == null)
        {
            ++_size_;
        }
        else
        {
            _size_ += PackBuffer.sizeOfInt(meetingUser_.size());
            for (int i = 0; i < meetingUser_.size(); ++i)
            {
                _size_ += meetingUser_.get(i).size();
            }
        }
        // The 2 cover the isDelete tag and its value; inviteId then adds one tag byte plus its
        // long encoding. So count 10 adds 3 plus sizeOfLong(inviteId_).
        if (count != 8)
        {
            _size_ += 2;
            if(count != 9)
            {
                _size_ += 1;
                _size_ += PackBuffer.sizeOfLong(inviteId_);
            }
        }
        return _size_;
    }

    @Override
    public void unpackData(PackBuffer _os_) throws PackException
    {
        // A count below 8 means a required field is missing, so the record is rejected with code 3
        // before any field is read. Each tag mismatch below throws code 5.
        int count = _os_.getByte();
        if (count < 8)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(_os_.readFieldHeader().type, (byte)2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        duration_ = _os_.getInt();
        if (!PackBuffer.matchType(_os_.readFieldHeader().type, (byte)2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        callType_ = _os_.getInt();
        if (!PackBuffer.matchType(_os_.readFieldHeader().type, (byte)2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        orgId_ = _os_.getLong();
        if (!PackBuffer.matchType(_os_.readFieldHeader().type, (byte)2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        startTime_ = _os_.getLong();
        if (!PackBuffer.matchType(_os_.readFieldHeader().type, (byte)2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        seqId_ = _os_.getLong();
        if (!PackBuffer.matchType(_os_.readFieldHeader().type, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        meetingId_ = _os_.getString();
        if (!PackBuffer.matchType(_os_.readFieldHeader().type, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        promoterUid_ = _os_.getString();
        if (!PackBuffer.matchType(_os_.readFieldHeader().type, (byte)4))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int _size_ = _os_.getInt();
        // The list length must lie between 0 and 10485760. A negative or larger value raises a
        // length error before anything is allocated.
        if (_size_ > 1024*1024*10 || _size_ < 0)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // For a length of 0 no list is allocated, so meetingUser_ keeps its current value, which
        // is null on a fresh record, and the loop runs zero times.
        if (_size_ > 0)
        {
            meetingUser_ = new ArrayList<CallUser>(_size_);
        }
        for (int _i_ = 0; _i_ < _size_; ++_i_)
        {
            CallUser _v_ = new CallUser();
            _v_.unpackData(_os_);
            meetingUser_.add(_v_);
        }
        // This class knows ten fields. With a count of 12, for example, the loop below skips two
        // fields, leaving the buffer positioned past the whole record.
        int last = 10;
        // For a count of 8 neither tail field is read, so isDelete_ and inviteId_ keep their
        // current values, which are false and -1 on a fresh record.
        if (count >= 9)
        {
            if (!PackBuffer.matchType(_os_.readFieldHeader().type, (byte)1))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            isDelete_ = _os_.getBoolean();
            if (count >= 10)
            {
                if (!PackBuffer.matchType(_os_.readFieldHeader().type, (byte)2))
                {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                inviteId_ = _os_.getLong();
            }
        }
        // skip fields added by newer protocol versions
        for (int i = last; i < count; ++i)
        {
            _os_.skipField();
        }
    }
}
