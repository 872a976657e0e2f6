/*
 * Carries a seven-value meeting summary with begin and end times and an address, and serializes it
 * through the Packable interface. All seven fields are always written, so packData, size and
 * unpackData share one fixed layout: a count byte, then a type tag and a value per field in the
 * order names() gives. unpackData accepts counts of seven or more and skips trailing fields it has
 * no member for. It throws on a short count or on any tag that does not match.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class MeetingListItem implements Packable {

    /**
     * No field here has an initializer, so on a new object the strings are null and the longs are
     * 0 until set or unpacked.
     */
    protected long mid_;
    protected String content_;
    protected String creatorUid_;
    protected String creatorName_;
    protected long beginTime_;
    protected long endTime_;
    protected String address_;


    /**
     * Returns a new list of the field names in the order they are packed.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(7);
        names.add("mid");
        names.add("content");
        names.add("creatorUid");
        names.add("creatorName");
        names.add("beginTime");
        names.add("endTime");
        names.add("address");
        return names;
    }


    public String getAddress() {
        return address_;
    }


    public long getBeginTime() {
        return beginTime_;
    }


    public String getContent() {
        return content_;
    }


    public String getCreatorName() {
        return creatorName_;
    }


    public String getCreatorUid() {
        return creatorUid_;
    }


    public long getEndTime() {
        return endTime_;
    }


    public long getMid() {
        return mid_;
    }


    @Override
    public void packData(PackBuffer packBuffer) {
        // The count is fixed at 7 because no field here is optional.
        byte _fields_ = 7;
        packBuffer.putByte(_fields_);

        // Writes a tag and then a value for each field; this order must match unpackData and size.
        packBuffer.putByte((byte) 2);
        packBuffer.putLong(mid_);

        packBuffer.putByte((byte) 3);
        packBuffer.putString(content_);

        packBuffer.putByte((byte) 3);
        packBuffer.putString(creatorUid_);

        packBuffer.putByte((byte) 3);
        packBuffer.putString(creatorName_);

        packBuffer.putByte((byte) 2);
        packBuffer.putLong(beginTime_);

        packBuffer.putByte((byte) 2);
        packBuffer.putLong(endTime_);

        packBuffer.putByte((byte) 3);
        packBuffer.putString(address_);

    }


    public void setAddress(String address) {
        address_ = address;
    }


    public void setBeginTime(long beginTime) {
        beginTime_ = beginTime;
    }


    public void setContent(String content) {
        content_ = content;
    }


    public void setCreatorName(String creatorName) {
        creatorName_ = creatorName;
    }


    public void setCreatorUid(String creatorUid) {
        creatorUid_ = creatorUid;
    }


    public void setEndTime(long endTime) {
        endTime_ = endTime;
    }


    public void setMid(long mid) {
        mid_ = mid;
    }


    @Override
    public int size() {
        // Adds 1 for the count byte and 7 for the tag written before each field, then each value's
        // own size. The result is 8 plus three sizeOfLong and four sizeOfString terms.
        int length = 1;
        length += 7;
        length += PackBuffer.sizeOfLong(mid_);
        length += PackBuffer.sizeOfString(content_);
        length += PackBuffer.sizeOfString(creatorUid_);
        length += PackBuffer.sizeOfString(creatorName_);
        length += PackBuffer.sizeOfLong(beginTime_);
        length += PackBuffer.sizeOfLong(endTime_);
        length += PackBuffer.sizeOfString(address_);
        return length;
    }


    @Override
    public void unpackData(PackBuffer packBuffer) throws PackException {
        // A count under 7 is rejected with the length error before any field is read.
        byte _fields_ = packBuffer.getByte();
        if (_fields_ < 7) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // Each field's tag is checked before its value is read; on a mismatch the exception leaves
        // earlier fields already overwritten.
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        mid_ = packBuffer.getLong();

        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        content_ = packBuffer.getString();

        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        creatorUid_ = packBuffer.getString();

        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        creatorName_ = packBuffer.getString();

        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        beginTime_ = packBuffer.getLong();

        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        endTime_ = packBuffer.getLong();

        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        address_ = packBuffer.getString();

        // skip fields this version does not know
        _fields_ -= 7;
        // Example: a count of 9 leaves 2 after the subtraction, so two trailing values are skipped
        // with skipData.
        for (byte i = 0; i < _fields_; i++) {
            packBuffer.skipData();
        }

    }
}
