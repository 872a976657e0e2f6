/*
 * Bundles a selection string with a list of member users and packs them with a count that drops
 * trailing default fields. packData and size share the trimming rule: a null meetpersions_ drops
 * the list, and if meetselectset_ is also empty the string is dropped too, giving counts of 2, 1
 * or 0. unpackData reads the string and the list only when the count covers them. It bounds the
 * list length, builds each MemberUser from the buffer and skips any extra fields.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;
import com.belrebex.protocol.remindstruct.MemberUser;

import java.util.ArrayList;

public class MeetingNeed implements Packable {

    /**
     * The empty string is the default that lets packData omit this field when the list is also
     * null.
     */
    protected String meetselectset_ = "";
    protected ArrayList<MemberUser> meetpersions_;


    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(2);
        names.add("meetselectset");
        names.add("meetpersions");
        return names;
    }


    public ArrayList<MemberUser> getMeetpersions() {
        return meetpersions_;
    }


    public String getMeetselectset() {
        return meetselectset_;
    }


    @Override
    public void packData(PackBuffer packBuffer) {
        // trailing fields still at their defaults are not sent
        byte _fields_ = 2;
        // Examples: a null list and string "" give 0, so only the count byte is written. A null
        // list and string "a" give 1. A non-null list, even an empty one, gives 2, and the string
        // is then sent whatever its value.
        if (meetpersions_ == null) {
            _fields_ -= 1;
            if ("".equals(meetselectset_)) {
                _fields_ -= 1;
            }
        }
        packBuffer.putByte(_fields_);

        if (_fields_ == 0) {
            return;
        }
        packBuffer.putByte((byte) 3);
        packBuffer.putString(meetselectset_);

        if (_fields_ == 1) {
            return;
        }
        // The list goes out as a list tag, an element tag, the element count and each MemberUser's
        // packData.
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


    public void setMeetselectset(String meetselectset) {
        meetselectset_ = meetselectset;
    }


    @Override
    public int size() {
        byte _fields_ = 2;
        if (meetpersions_ == null) {
            _fields_ -= 1;
            if ("".equals(meetselectset_)) {
                _fields_ -= 1;
            }
        }

        // Adds 1 for the count byte. The string adds its tag and sizeOfString; the list adds two
        // tag bytes, sizeOfInt of its length and each member's size(). For an empty non-null list
        // and "" this is 1 + 1 + sizeOfString("") + 2 + sizeOfInt(0).
        int length = 1;
        if (_fields_ == 0) {
            return length;
        }
        length += 1;
        length += PackBuffer.sizeOfString(meetselectset_);
        if (_fields_ == 1) {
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
        // A count of 0 leaves both fields unchanged.
        if (_fields_ < 1) {
            return;
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        meetselectset_ = packBuffer.getString();

        if (_fields_ < 2) {
            return;
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        {
            // Element counts outside 0..10485760 raise the length error. A count of 0 keeps the
            // previous list (null on a new object), while a positive count replaces it with a
            // fresh list.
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
        _fields_ -= 2;
        // Any fields past the second are passed over with skipData so the buffer ends after this
        // record.
        for (byte i = 0; i < _fields_; i++) {
            packBuffer.skipData();
        }

    }
}
