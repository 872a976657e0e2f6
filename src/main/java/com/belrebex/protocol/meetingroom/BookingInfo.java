/*
 * Serializes a full booking record to and from the PackBuffer wire format. The first seven fields
 * are always written. The next nine are optional, and packData() drops from the end every field
 * still at its constructor default, so the count byte can be anything from 7 to 16. size() repeats
 * the same count logic and adds the bytes for exactly the fields packData() will write, so the two
 * must change together. unpackData() reads the seven required fields, then reads each optional
 * field only if the count reaches it, and skips fields past the sixteenth. DisableInfo is nested
 * inside the record under its own tag, packed and unpacked by its own methods.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class BookingInfo implements Packable {
    protected long bid_;

    protected String approveId_;

    protected int approveStatus_;

    protected long beginTime_;

    protected String roomName_;

    protected boolean isOver_;

    protected String userName_;

    protected long endTime_;

    protected boolean isCanceled_;

    protected long meetingInviteId_;

    /**
     * Packed as a nested record under tag 6; packData() and size() call into it whenever the count
     * reaches 12 or more.
     */
    protected DisableInfo disableInfo_;

    protected boolean isPushed_;

    protected String uid_;

    protected boolean isDisabled_;

    protected String purpose_;

    protected long roomId_;

    /**
     * These defaults are the values packData() may omit: empty purpose and approveId,
     * meetingInviteId -1, approveStatus -1 and false flags. Since disableInfo_ starts as a new
     * object rather than null, a default instance packs 12 fields, ending with disableInfo.
     */
    public BookingInfo() {
        this.bid_ = 0L;
        this.roomId_ = 0L;
        this.uid_ = null;
        this.userName_ = null;
        this.beginTime_ = 0L;
        this.endTime_ = 0L;
        this.isOver_ = false;
        this.isPushed_ = false;
        this.isCanceled_ = false;
        this.isDisabled_ = false;
        this.disableInfo_ = new DisableInfo();
        this.meetingInviteId_ = -1L;
        this.purpose_ = "";
        this.approveId_ = "";
        this.approveStatus_ = -1;
    }

    /**
     * Lists the sixteen fields in wire order, which packData() and unpackData() both follow.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fieldNames = new ArrayList<>(16);
        fieldNames.add("bid");
        fieldNames.add("roomId");
        fieldNames.add("roomName");
        fieldNames.add("uid");
        fieldNames.add("userName");
        fieldNames.add("beginTime");
        fieldNames.add("endTime");
        fieldNames.add("isOver");
        fieldNames.add("isPushed");
        fieldNames.add("isCanceled");
        fieldNames.add("isDisabled");
        fieldNames.add("disableInfo");
        fieldNames.add("meetingInviteId");
        fieldNames.add("purpose");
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

    public DisableInfo getDisableInfo() {
        return disableInfo_;
    }

    public long getEndTime() {
        return endTime_;
    }

    public boolean getIsCanceled() {
        return isCanceled_;
    }

    public boolean getIsDisabled() {
        return isDisabled_;
    }

    public boolean getIsOver() {
        return isOver_;
    }

    public boolean getIsPushed() {
        return isPushed_;
    }

    public long getMeetingInviteId() {
        return meetingInviteId_;
    }

    public String getPurpose() {
        return purpose_;
    }

    public long getRoomId() {
        return roomId_;
    }

    public String getRoomName() {
        return roomName_;
    }

    public String getUid() {
        return uid_;
    }

    public String getUserName() {
        return userName_;
    }

    @Override
    public void packData(PackBuffer buffer) {
        // trailing optional fields still at their defaults are left out
        byte fieldCount = 15;
        // A set status forces all 16 fields, because it is last and every field before it must be
        // present to keep positions.
        if (this.approveStatus_ != -1) {
            fieldCount++;
        } else {
            // Each step drops one more trailing field only if every field after it was already
            // dropped. Example: with approveStatus -1, approveId "" and purpose "x", the count
            // stops at 14, so purpose is written and approveId is not.
            if ("".equals(this.approveId_)) {
                fieldCount--;
                if ("".equals(this.purpose_)) {
                    fieldCount--;
                    if (this.meetingInviteId_ == -1L) {
                        fieldCount--;
                        // Here the default is null, not the constructor's new DisableInfo, so a
                        // default instance stops trimming at this step with a count of 12.
                        if (this.disableInfo_ == null) {
                            fieldCount--;
                            if (!this.isDisabled_) {
                                fieldCount--;
                                if (!this.isCanceled_) {
                                    fieldCount--;
                                    if (!this.isPushed_) {
                                        fieldCount--;
                                        if (!this.isOver_)
                                            fieldCount--;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The count is written first so a reader knows how many tagged fields follow.
        buffer.putByte((byte) fieldCount);
        buffer.putByte((byte) 2);
        buffer.putLong(this.bid_);
        buffer.putByte((byte) 2);
        buffer.putLong(this.roomId_);
        buffer.putByte((byte) 3);
        buffer.putString(this.roomName_);
        buffer.putByte((byte) 3);
        buffer.putString(this.uid_);
        buffer.putByte((byte) 3);
        buffer.putString(this.userName_);
        buffer.putByte((byte) 2);
        buffer.putLong(this.beginTime_);
        buffer.putByte((byte) 2);
        buffer.putLong(this.endTime_);
        // Each test asks whether the count ends before the next field. Example: a count of 9
        // writes isOver and isPushed and then stops at the test against 9.
        if (fieldCount != 7) {
            buffer.putByte((byte) 1);
            buffer.putBoolean(this.isOver_);
            if (fieldCount != 8) {
                buffer.putByte((byte) 1);
                buffer.putBoolean(this.isPushed_);
                if (fieldCount != 9) {
                    buffer.putByte((byte) 1);
                    buffer.putBoolean(this.isCanceled_);
                    if (fieldCount != 10) {
                        buffer.putByte((byte) 1);
                        buffer.putBoolean(this.isDisabled_);
                        if (fieldCount != 11) {
                            buffer.putByte((byte) 6);
                            // Only the tag is written here; DisableInfo writes its own contents
                            // right after it.
                            this.disableInfo_.packData(buffer);
                            if (fieldCount != 12) {
                                buffer.putByte((byte) 2);
                                buffer.putLong(this.meetingInviteId_);
                                if (fieldCount != 13) {
                                    buffer.putByte((byte) 3);
                                    buffer.putString(this.purpose_);
                                    if (fieldCount != 14) {
                                        buffer.putByte((byte) 3);
                                        buffer.putString(this.approveId_);
                                        // Only a count of 16 reaches the status, written as an int
                                        // under tag 2.
                                        if (fieldCount != 15) {
                                            buffer.putByte((byte) 2);
                                            buffer.putInt(this.approveStatus_);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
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

    public void setDisableInfo(DisableInfo disableInfo) {
        this.disableInfo_ = disableInfo;
    }

    public void setEndTime(long endTime) {
        this.endTime_ = endTime;
    }

    public void setIsCanceled(boolean isCanceled) {
        this.isCanceled_ = isCanceled;
    }

    public void setIsDisabled(boolean isDisabled) {
        this.isDisabled_ = isDisabled;
    }

    public void setIsOver(boolean isOver) {
        this.isOver_ = isOver;
    }

    public void setIsPushed(boolean isPushed) {
        this.isPushed_ = isPushed;
    }

    public void setMeetingInviteId(long meetingInviteId) {
        this.meetingInviteId_ = meetingInviteId;
    }

    public void setPurpose(String purpose) {
        this.purpose_ = purpose;
    }

    public void setRoomId(long roomId) {
        this.roomId_ = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName_ = roomName;
    }

    public void setUid(String uid) {
        this.uid_ = uid;
    }

    public void setUserName(String userName) {
        this.userName_ = userName;
    }

    @Override
    public int size() {
        // This trimming must match packData() step for step, or size() would report a length
        // different from what is written.
        byte fieldCount = 15;
        if (this.approveStatus_ != -1) {
            fieldCount++;
        } else {
            if ("".equals(this.approveId_)) {
                fieldCount--;
                if ("".equals(this.purpose_)) {
                    fieldCount--;
                    if (this.meetingInviteId_ == -1L) {
                        fieldCount--;
                        if (this.disableInfo_ == null) {
                            fieldCount--;
                            if (!this.isDisabled_) {
                                fieldCount--;
                                if (!this.isCanceled_) {
                                    fieldCount--;
                                    if (!this.isPushed_) {
                                        fieldCount--;
                                        if (!this.isOver_)
                                            fieldCount--;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The constant 8 is the count byte plus the seven tag bytes for the required fields; the
        // rest are their value sizes.
        int j = PackBuffer.sizeOfLong(this.bid_) + 8 + PackBuffer.sizeOfLong(this.roomId_) + PackBuffer.sizeOfString(this.roomName_) + PackBuffer.sizeOfString(this.uid_) + PackBuffer.sizeOfString(this.userName_) + PackBuffer.sizeOfLong(this.beginTime_) + PackBuffer.sizeOfLong(this.endTime_);
        int i = j;
        if (fieldCount != 7) {
            // Each optional boolean adds two bytes, its tag and a one-byte value; j and i advance
            // together until the nested record.
            j += 2;
            i = j;
            if (fieldCount != 8) {
                j += 2;
                i = j;
                if (fieldCount != 9) {
                    j += 2;
                    i = j;
                    if (fieldCount != 10) {
                        j += 2;
                        i = j;
                        if (fieldCount != 11) {
                            // One tag byte plus whatever size DisableInfo reports for itself; from
                            // here on only i accumulates.
                            i = j + 1 + this.disableInfo_.size();
                            if (fieldCount != 12) {
                                i = i + 1 + PackBuffer.sizeOfLong(this.meetingInviteId_);
                                if (fieldCount != 13) {
                                    i = i + 1 + PackBuffer.sizeOfString(this.purpose_);
                                    if (fieldCount != 14) {
                                        i = i + 1 + PackBuffer.sizeOfString(this.approveId_);
                                        if (fieldCount != 15) {
                                            // Reached only for a count of 16: one tag byte plus
                                            // the int's size.
                                            i = i + 1 + PackBuffer.sizeOfInt(this.approveStatus_);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return i;
    }

    @Override
    public void unpackData(PackBuffer buffer) throws PackException {
        byte fieldCount = buffer.readByte();
        // Seven is the minimum because the first seven fields are always written; a count above 16
        // is allowed, and the extra fields are skipped.
        if (fieldCount < 7) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 2)) {
            this.bid_ = buffer.readLong();
            if (PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 2)) {
                this.roomId_ = buffer.readLong();
                if (PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 3)) {
                    this.roomName_ = buffer.readString();
                    if (PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 3)) {
                        this.uid_ = buffer.readString();
                        if (PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 3)) {
                            this.userName_ = buffer.readString();
                            if (PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 2)) {
                                this.beginTime_ = buffer.readLong();
                                if (PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 2)) {
                                    this.endTime_ = buffer.readLong();
                                    // i starts at 16 because every known field up to the sixteenth
                                    // is read by the checks below, so the loop only skips fields
                                    // beyond the sixteenth.
                                    byte i = 16;
                                    // The optional fields are read in wire order, each only if the
                                    // count reaches its position; a field that is absent keeps its
                                    // current value, which on a new instance is the constructor
                                    // default.
                                    if (fieldCount >= 8) {
                                        if (PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 1)) {
                                            this.isOver_ = buffer.readBoolean();
                                        } else {
                                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                        }
                                    }
                                    if (fieldCount >= 9) {
                                        if (PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 1)) {
                                            this.isPushed_ = buffer.readBoolean();
                                        } else {
                                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                        }
                                    }
                                    if (fieldCount >= 10) {
                                        if (PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 1)) {
                                            this.isCanceled_ = buffer.readBoolean();
                                        } else {
                                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                        }
                                    }
                                    if (fieldCount >= 11) {
                                        if (PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 1)) {
                                            this.isDisabled_ = buffer.readBoolean();
                                        } else {
                                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                        }
                                    }
                                    if (fieldCount >= 12) {
                                        if (PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 6)) {
                                            // A null disableInfo_ is replaced first so the nested
                                            // record has an object to decode into; otherwise the
                                            // existing object is overwritten in place.
                                            if (this.disableInfo_ == null)
                                                this.disableInfo_ = new DisableInfo();
                                            this.disableInfo_.unpackData(buffer);
                                        } else {
                                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                        }
                                    }
                                    if (fieldCount >= 13) {
                                        if (PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 2)) {
                                            this.meetingInviteId_ = buffer.readLong();
                                        } else {
                                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                        }
                                    }
                                    if (fieldCount >= 14) {
                                        if (PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 3)) {
                                            this.purpose_ = buffer.readString();
                                        } else {
                                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                        }
                                    }
                                    if (fieldCount >= 15) {
                                        if (PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 3)) {
                                            this.approveId_ = buffer.readString();
                                        } else {
                                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                        }
                                    }
                                    // Only a sender that set a status sends 16 or more fields, so
                                    // on a default-built reader the status otherwise stays -1.
                                    if (fieldCount >= 16) {
                                        if (PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 2)) {
                                            this.approveStatus_ = buffer.readInt();
                                        } else {
                                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                        }
                                    }
                                    // skip unknown trailing fields
                                    while (true) {
                                        // Example: a count of 18 reads all sixteen known fields,
                                        // skips two and returns; for a count of 7 to 16 it returns
                                        // at once.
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
        // Reached when the first tag, for bid, is not a long tag; each throw above belongs to the
        // if block that closes just before it.
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
}
