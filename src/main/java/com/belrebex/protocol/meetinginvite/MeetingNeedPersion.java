/*
 * Wraps a single list of member users in the same count-prefixed packing as the other meeting
 * records. A null list gives a count of 0, so packData writes just the count byte and size returns
 * 1. Otherwise the list is written as a list tag, an element tag, its length and each MemberUser's
 * packed data. unpackData rebuilds the list when the count is at least 1, bounds its length and
 * skips extra fields.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;
import com.belrebex.protocol.remindstruct.MemberUser;

import java.util.ArrayList;

public class MeetingNeedPersion implements Packable {

    /**
     * null is the default that suppresses the field; an empty list is still sent, with a length of
     * 0.
     */
    protected ArrayList<MemberUser> meetpersions_;


    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(1);
        names.add("meetpersions");
        return names;
    }


    public ArrayList<MemberUser> getMeetpersions() {
        return meetpersions_;
    }


    @Override
    public void packData(PackBuffer packBuffer) {
        byte _fields_ = 1;
        if (meetpersions_ == null) {
            _fields_ -= 1;
        }
        packBuffer.putByte(_fields_);

        if (_fields_ == 0) {
            return;
        }
        packBuffer.putByte((byte) 4);

        packBuffer.putByte((byte) 6);
        if (meetpersions_ == null) {
            packBuffer.putByte((byte) 0);
        } else {
            packBuffer.putInt(meetpersions_.size());
            for (int i = 0; i < meetpersions_.size(); i++) {
                meetpersions_.get(i).packData(packBuffer);
            }
        }
    }


    public void setMeetpersions(ArrayList<MemberUser> meetpersions) {
        meetpersions_ = meetpersions;
    }


    @Override
    public int size() {
        byte _fields_ = 1;
        if (meetpersions_ == null) {
            _fields_ -= 1;
        }
        // For a list of n members the result is 1 + 2 + sizeOfInt(n) plus the sum of their size()
        // values.
        int length = 1;
        if (_fields_ == 0) {
            return length;
        }
        length += 1;
        length += 1;
        if (meetpersions_ == null) {
            length += 1;
        } else {
            length += PackBuffer.sizeOfInt(meetpersions_.size());
            for (int i = 0; i < meetpersions_.size(); i++) {
                length += meetpersions_.get(i).size();
            }
        }
        return length;
    }


    @Override
    public void unpackData(PackBuffer packBuffer) throws PackException {
        byte _fields_ = packBuffer.getByte();
        if (_fields_ < 1) {
            return;
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        {
            // The length must be between 0 and 10485760. A length of 0 keeps the current list,
            // while a positive one allocates a new list filled in order.
            int size = packBuffer.getInt();
            if (size > 10 * 1024 * 1024 || size < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (size > 0) {
                meetpersions_ = new ArrayList<MemberUser>(size);
            }
            for (int i = 0; i < size; i++) {
                MemberUser container = new MemberUser();
                container.unpackData(packBuffer);
                meetpersions_.add(container);
            }
        }

        // skip fields this version does not know
        _fields_ -= 1;
        // Any fields past the first are passed over with skipData so the buffer ends after this
        // record.
        for (byte i = 0; i < _fields_; i++) {
            packBuffer.skipData();
        }

    }
}
