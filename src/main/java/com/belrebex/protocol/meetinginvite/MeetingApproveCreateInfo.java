/*
 * Pairs a meeting invite id with a creator and an approval detail, and packs them to and from a
 * PackBuffer. packData writes version byte 3, then the id tagged 2, then the two nested objects,
 * each tagged 6 and packed by itself. size() counts the same bytes. unpackData requires all three
 * fields and skips any extra ones.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class MeetingApproveCreateInfo implements Packable {
    private static final transient byte CLASS_VERSION = 3;
    protected long meetingInviteId_ = 0L;
    /**
     * Both nested objects start non-null because packData and size call into them without a null
     * check.
     */
    protected MeetingCommonUser creator_ = new MeetingCommonUser();
    protected MeetingApproveDetail detail_ = new MeetingApproveDetail();

    public static ArrayList<String> names() {
        final ArrayList<String> ret = new ArrayList<String>(3);
        ret.add("meetingInviteId");
        ret.add("creator");
        ret.add("detail");
        return ret;
    }

    public MeetingApproveCreateInfo() {
    }

    public MeetingCommonUser getCreator() {
        return creator_;
    }

    public MeetingApproveDetail getDetail() {
        return detail_;
    }

    public long getMeetingInviteId() {
        return meetingInviteId_;
    }

    @Override
    public void packData(final PackBuffer packBuffer) {
        packBuffer.putByte((byte) CLASS_VERSION);
        packBuffer.putByte((byte) 2);
        packBuffer.putLong(meetingInviteId_);
        packBuffer.putByte((byte) 6);
        creator_.packData(packBuffer);
        packBuffer.putByte((byte) 6);
        detail_.packData(packBuffer);
    }

    public void setCreator(final MeetingCommonUser creator) {
        creator_ = creator;
    }

    public void setDetail(final MeetingApproveDetail detail) {
        detail_ = detail;
    }

    public void setMeetingInviteId(final long meetingInviteId) {
        meetingInviteId_ = meetingInviteId;
    }

    @Override
    public int size() {
        // Starts at 2 for the version byte and the long tag byte; each nested object then adds its
        // tag byte and its own size.
        int ret = 2;
        ret += PackBuffer.sizeLong(meetingInviteId_);
        ret += 1;
        ret += creator_.size();
        ret += 1;
        ret += detail_.size();
        return ret;
    }

    @Override
    public void unpackData(final PackBuffer packBuffer)
            throws PackException {
        final byte cv = packBuffer.getByte();
        // A field count below three is rejected with PackException code 3.
        if (cv < 3) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType,
                (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        meetingInviteId_ = packBuffer.getLong();
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType,
                (byte) 6)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Existing nested objects are filled in place; new ones are made only when a setter stored
        // null.
        if (creator_ == null) {
            creator_ = new MeetingCommonUser();
        }
        creator_.unpackData(packBuffer);
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType,
                (byte) 6)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        if (detail_ == null) {
            detail_ = new MeetingApproveDetail();
        }
        detail_.unpackData(packBuffer);
        // skip fields added by newer versions
        for (int skip_flag = cv - CLASS_VERSION; skip_flag > 0; skip_flag--) {
            // Example: cv 5 from a newer writer leaves two trailing fields, each passed over by
            // one skipField call.
            packBuffer.skipField();
        }
    }
}
