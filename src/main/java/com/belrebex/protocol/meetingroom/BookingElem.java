/*
 * Serializes one booking list entry to and from the PackBuffer wire format as a count byte
 * followed by seven tagged fields, always all seven and always in the order names() gives. size()
 * adds one byte for the count, one tag byte per field, and each value's size, which is what
 * packData() writes. unpackData() needs at least seven fields, reads and type-checks them in
 * order, and skips any extra trailing fields. Fields not yet set keep Java's defaults of 0 and
 * null.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class BookingElem implements Packable {
    protected long beginTime_;

    protected long endTime_;

    protected String approveId_;

    protected long bid_;

    protected String purpose_;

    protected String uid_;

    protected String userName_;

    /**
     * Lists the fields in wire order, which differs from the declaration order of the fields.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fieldNames = new ArrayList<>(7);
        fieldNames.add("bid");
        fieldNames.add("uid");
        fieldNames.add("userName");
        fieldNames.add("beginTime");
        fieldNames.add("endTime");
        fieldNames.add("purpose");
        fieldNames.add("approveId");
        return fieldNames;
    }

    public String getApproveId() {
        return approveId_;
    }

    public long getBeginTime() {
        return beginTime_;
    }

    public long getBid() {
        return bid_;
    }

    public long getEndTime() {
        return endTime_;
    }

    public String getPurpose() {
        return purpose_;
    }

    public String getUid() {
        return uid_;
    }

    public String getUserName() {
        return userName_;
    }

    @Override
    public void packData(PackBuffer buffer) {
        // The count is fixed at 7 because this record has no optional fields; tag 2 precedes each
        // long and tag 3 each string.
        buffer.putByte((byte) 7);
        buffer.putByte((byte) 2);
        buffer.putLong(this.bid_);
        buffer.putByte((byte) 3);
        buffer.putString(this.uid_);
        buffer.putByte((byte) 3);
        buffer.putString(this.userName_);
        buffer.putByte((byte) 2);
        buffer.putLong(this.beginTime_);
        buffer.putByte((byte) 2);
        buffer.putLong(this.endTime_);
        buffer.putByte((byte) 3);
        buffer.putString(this.purpose_);
        buffer.putByte((byte) 3);
        buffer.putString(this.approveId_);
    }

    public void setApproveId(String approveId) {
        this.approveId_ = approveId;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime_ = beginTime;
    }

    public void setBid(long bid) {
        this.bid_ = bid;
    }

    public void setEndTime(long endTime) {
        this.endTime_ = endTime;
    }

    public void setPurpose(String purpose) {
        this.purpose_ = purpose;
    }

    public void setUid(String uid) {
        this.uid_ = uid;
    }

    public void setUserName(String userName) {
        this.userName_ = userName;
    }

    @Override
    public int size() {
        // 7 + 1 is the seven tag bytes plus the count byte; the rest are the value sizes in
        // packing order.
        return 7 + 1 + PackBuffer.sizeOfLong(this.bid_) + PackBuffer.sizeOfString(this.uid_) + PackBuffer.sizeOfString(this.userName_) + PackBuffer.sizeOfLong(this.beginTime_) + PackBuffer.sizeOfLong(this.endTime_) + PackBuffer.sizeOfString(this.purpose_) + PackBuffer.sizeOfString(this.approveId_);
    }

    @Override
    public void unpackData(PackBuffer buffer) throws PackException {
        byte fieldCount = buffer.readByte();
        // A count under 7 is rejected with code 3, while a larger count is allowed and its extra
        // fields are skipped below.
        if (fieldCount < 7) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Each nested if checks one tag before reading its value; a mismatch falls through to the
        // throw just after that block's closing brace.
        if (PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 2)) {
            this.bid_ = buffer.readLong();
            if (PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 3)) {
                this.uid_ = buffer.readString();
                if (PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 3)) {
                    this.userName_ = buffer.readString();
                    if (PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 2)) {
                        this.beginTime_ = buffer.readLong();
                        if (PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 2)) {
                            this.endTime_ = buffer.readLong();
                            if (PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 3)) {
                                this.purpose_ = buffer.readString();
                                if (PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 3)) {
                                    this.approveId_ = buffer.readString();
                                    // i starts at 7 because all seven known fields have been read;
                                    // with a count of 9 the loop skips two fields and then
                                    // returns.
                                    byte i = 7;
                                    // skip unknown trailing fields
                                    while (true) {
                                        if (i >= fieldCount)
                                            return;
                                        buffer.skipField();
                                        i++;
                                    }
                                }
                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                            }
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Reached when the first tag, for bid, is not a long tag.
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
}
