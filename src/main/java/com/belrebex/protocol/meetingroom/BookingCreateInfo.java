/*
 * Serializes one meeting-room booking request to and from the PackBuffer wire format as a field
 * count byte followed by each field as a type tag byte and its value, in the fixed order that
 * names() lists. packData() and size() must agree: both pick 8 or 9 fields by the same
 * approveStatus_ test, so size() gives the exact byte count packData() writes. unpackData()
 * accepts 8 or more fields, reads the known ones in that same order, checks each tag, and skips
 * any extra trailing fields. Getters and setters hold the state that both directions read and
 * write.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class BookingCreateInfo implements Packable {
    protected long bid_ = 0L;//预定ID

    protected String approveId_;//审批ID

    protected String userName_;//预定人名

    /**
     * -1 is the value that packData() and size() treat as unset, so a status of -1 is left off the
     * wire; a freshly built reader keeps -1 when the field is absent, so the value still
     * round-trips.
     */
    protected int approveStatus_ = -1;//审批状态

    protected long endTime_ = 0L;//预定结束时间

    protected boolean isPushed_ = false;//是否已推送

    protected long roomId_ = 0L;//会议室ID

    protected long meetingInviteId_ = 0L;//会议邀请ID

    protected long beginTime_ = 0L;//预定开始时间

    /**
     * The order here is the wire order used by packData() and unpackData(), not the declaration
     * order of the fields.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fieldNames = new ArrayList<>(9);
        fieldNames.add("bid");
        fieldNames.add("roomId");
        fieldNames.add("userName");
        fieldNames.add("beginTime");
        fieldNames.add("endTime");
        fieldNames.add("isPushed");
        fieldNames.add("meetingInviteId");
        fieldNames.add("approveId");
        fieldNames.add("approveStatus");
        return fieldNames;
    }

    public String getApproveId() {
        return approveId_;
    }

    public int getApproveStatus() {
        return approveStatus_;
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

    public boolean getIsPushed() {
        return isPushed_;
    }

    public long getMeetingInviteId() {
        return meetingInviteId_;
    }

    public long getRoomId() {
        return roomId_;
    }

    public String getUserName() {
        return userName_;
    }

    @Override
    public void packData(PackBuffer buffer) {
        // approveStatus is only written when it differs from its default
        byte fieldCount = 8;
        if (this.approveStatus_ != -1)
            fieldCount++;
        // After the count, each field is a tag byte then its value: tag 2 comes before longs and
        // before the int status, 3 before strings, 1 before the boolean.
        buffer.putByte((byte) fieldCount);
        buffer.putByte((byte) 2);
        buffer.putLong(this.bid_);
        buffer.putByte((byte) 2);
        buffer.putLong(this.roomId_);
        buffer.putByte((byte) 3);
        buffer.putString(this.userName_);
        buffer.putByte((byte) 2);
        buffer.putLong(this.beginTime_);
        buffer.putByte((byte) 2);
        buffer.putLong(this.endTime_);
        buffer.putByte((byte) 1);
        buffer.putBoolean(this.isPushed_);
        buffer.putByte((byte) 2);
        buffer.putLong(this.meetingInviteId_);
        buffer.putByte((byte) 3);
        buffer.putString(this.approveId_);
        // Same test as approveStatus_ != -1, since fieldCount is 9 exactly when the status was
        // set.
        if (fieldCount != 8) {
            buffer.putByte((byte) 2);
            buffer.putInt(this.approveStatus_);
        }
    }

    public void setApproveId(String approveId) {
        this.approveId_ = approveId;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus_ = approveStatus;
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

    public void setIsPushed(boolean isPushed) {
        this.isPushed_ = isPushed;
    }

    public void setMeetingInviteId(long meetingInviteId) {
        this.meetingInviteId_ = meetingInviteId;
    }

    public void setRoomId(long roomId) {
        this.roomId_ = roomId;
    }

    public void setUserName(String userName) {
        this.userName_ = userName;
    }

    @Override
    public int size() {
        byte fieldCount = 8;
        if (this.approveStatus_ != -1)
            fieldCount++;
        // The constant 10 is the count byte, the eight tag bytes and one byte for the isPushed
        // value, matching the two bytes per boolean that BookingInfo.size() counts.
        int j = PackBuffer.sizeOfLong(this.bid_) + 10 + PackBuffer.sizeOfLong(this.roomId_) + PackBuffer.sizeOfString(this.userName_) + PackBuffer.sizeOfLong(this.beginTime_) + PackBuffer.sizeOfLong(this.endTime_) + PackBuffer.sizeOfLong(this.meetingInviteId_) + PackBuffer.sizeOfString(this.approveId_);
        int i = j;
        // The extra 1 is the tag byte written before the status value.
        if (fieldCount != 8)
            i = j + 1 + PackBuffer.sizeOfInt(this.approveStatus_);
        return i;
    }

    @Override
    public void unpackData(PackBuffer buffer) throws PackException {
        byte fieldCount = buffer.readByte();
        // Fewer than 8 fields cannot hold the required fields; more than 8 is accepted so newer
        // senders can append fields.
        if (fieldCount < 8) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Each nested if checks the next tag and reads its value, and the throw just after a
        // block's closing brace is that block's type-mismatch case, so any wrong tag stops
        // decoding with code 5.
        if (PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 2)) {
            this.bid_ = buffer.readLong();
            if (PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 2)) {
                this.roomId_ = buffer.readLong();
                if (PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 3)) {
                    this.userName_ = buffer.readString();
                    if (PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 2)) {
                        this.beginTime_ = buffer.readLong();
                        if (PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 2)) {
                            this.endTime_ = buffer.readLong();
                            if (PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 1)) {
                                this.isPushed_ = buffer.readBoolean();
                                if (PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 2)) {
                                    this.meetingInviteId_ = buffer.readLong();
                                    if (PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 3)) {
                                        this.approveId_ = buffer.readString();
                                        // i counts from 9 because all known fields, the optional
                                        // status included, are handled above, so the loop only
                                        // skips fields beyond the ninth.
                                        byte i = 9;
                                        // With a count of 8 the status is not read and
                                        // approveStatus_ keeps whatever value it already had; with
                                        // 11, the status is read and then two unknown fields are
                                        // skipped.
                                        if (fieldCount >= 9) {
                                            if (PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 2)) {
                                                this.approveStatus_ = buffer.readInt();
                                            } else {
                                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                            }
                                        }
                                        // skip unknown trailing fields
                                        while (i < fieldCount) {
                                            buffer.skipField();
                                            i++;
                                        }
                                        return;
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
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Reached when the first tag, for bid, is not a long tag.
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
}
