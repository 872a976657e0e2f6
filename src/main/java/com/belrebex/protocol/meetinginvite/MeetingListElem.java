/*
 * Holds one meeting entry of eight values and converts it to and from a PackBuffer through the
 * Packable methods. packData writes a field count, then a one-byte type tag before each value in a
 * fixed order. size returns the byte count for that same layout, so the two must change together.
 * unpackData reads the values back in the same order, checking each tag and rejecting a count
 * under seven. signType_ is the only optional field: the value -1 marks it as unset, so it is
 * neither written nor counted.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class MeetingListElem implements Packable {

    protected long mid_;
    protected String content_;
    protected String creatorUid_;
    protected String creatorName_;
    protected long startTime_;
    protected int signModel_;
    protected boolean ifSign_;
    /**
     * -1 means unset. With this value packData sends seven fields and size omits the last term, so
     * a real signType of -1 cannot be transmitted.
     */
    protected int signType_ = -1;


    /**
     * Builds a new list on each call, holding the field names in the same order packData writes
     * them.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(8);
        names.add("mid");
        names.add("content");
        names.add("creatorUid");
        names.add("creatorName");
        names.add("startTime");
        names.add("signModel");
        names.add("ifSign");
        names.add("signType");
        return names;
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


    public boolean getIfSign() {
        return ifSign_;
    }


    public long getMid() {
        return mid_;
    }


    public int getSignModel() {
        return signModel_;
    }


    public int getSignType() {
        return signType_;
    }


    public long getStartTime() {
        return startTime_;
    }


    @Override
    public void packData(PackBuffer packBuffer) {
        // the optional signType is only sent when it has been set
        byte _fields_ = 8;
        // The count drops to 7 when signType_ is unset; unpackData accepts both 7 and 8.
        if (signType_ == -1) {
            _fields_ -= 1;
        }
        packBuffer.putByte(_fields_);

        // Each value is preceded by its tag, and unpackData checks the same tags in the same
        // order, so reordering fields here breaks reading.
        packBuffer.putByte((byte) 2);
        packBuffer.putLong(mid_);

        packBuffer.putByte((byte) 3);
        packBuffer.putString(content_);

        packBuffer.putByte((byte) 3);
        packBuffer.putString(creatorUid_);

        packBuffer.putByte((byte) 3);
        packBuffer.putString(creatorName_);

        packBuffer.putByte((byte) 2);
        packBuffer.putLong(startTime_);

        packBuffer.putByte((byte) 2);
        packBuffer.putInt(signModel_);

        packBuffer.putByte((byte) 1);
        packBuffer.putBoolean(ifSign_);

        // With the count at 7 the output ends after ifSign_, matching where size() stops.
        if (_fields_ == 7) {
            return;
        }
        packBuffer.putByte((byte) 2);
        packBuffer.putInt(signType_);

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


    public void setIfSign(boolean ifSign) {
        ifSign_ = ifSign;
    }


    public void setMid(long mid) {
        mid_ = mid;
    }


    public void setSignModel(int signModel) {
        signModel_ = signModel;
    }


    public void setSignType(int signType) {
        signType_ = signType;
    }


    public void setStartTime(long startTime) {
        startTime_ = startTime;
    }


    @Override
    public int size() {
        byte _fields_ = 8;
        if (signType_ == -1) {
            _fields_ -= 1;
        }

        // Starts from 1 for the count byte, then adds a fixed 8 plus the variable sizes of the
        // values; ifSign_ gets no separate term. For example, with signType_ = -1 the result is 9
        // plus six sizeOf terms, and a signType_ of 5 adds 1 more and sizeOfInt(5).
        int length = 1;
        length += 8;
        length += PackBuffer.sizeOfLong(mid_);
        length += PackBuffer.sizeOfString(content_);
        length += PackBuffer.sizeOfString(creatorUid_);
        length += PackBuffer.sizeOfString(creatorName_);
        length += PackBuffer.sizeOfLong(startTime_);
        length += PackBuffer.sizeOfInt(signModel_);
        if (_fields_ == 7) {
            return length;
        }
        length += 1;
        length += PackBuffer.sizeOfInt(signType_);
        return length;
    }


    @Override
    public void unpackData(PackBuffer packBuffer) throws PackException {
        // A count below 7 means a required field is missing and raises the length error. A count
        // of exactly 7 leaves signType_ at its current value, which is -1 on a fresh object.
        byte _fields_ = packBuffer.getByte();
        if (_fields_ < 7) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // The tag read through getFieldType is compared by matchType with the expected one. A
        // mismatch throws the type error, leaving the fields read so far already overwritten.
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
        startTime_ = packBuffer.getLong();

        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        signModel_ = packBuffer.getInt();

        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        ifSign_ = packBuffer.getBoolean();

        // A 7-field message ends here without touching signType_.
        if (_fields_ < 8) {
            return;
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        signType_ = packBuffer.getInt();

        // skip fields this version does not know
        _fields_ -= 8;
        // A count above 8 means trailing fields this class has no member for, and each is passed
        // over with skipData. Example: a count of 10 leaves 2 after the subtraction, so two values
        // are skipped.
        for (byte i = 0; i < _fields_; i++) {
            packBuffer.skipData();
        }

    }
}
