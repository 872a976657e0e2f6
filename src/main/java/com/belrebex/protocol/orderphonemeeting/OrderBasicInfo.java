/*
 * Holds one phone-meeting order record and converts it to and from the packed wire form. packData
 * writes a field count followed by seven tagged fields, or six when meetingId is the empty string.
 * size() computes the exact byte count of that same layout. unpackData reads it back, accepting
 * six or more fields and skipping any beyond seven. The nested creator and each member are written
 * and read through their own Packable methods.
 */
package com.belrebex.protocol.orderphonemeeting;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class OrderBasicInfo implements Packable {
    protected String meetingId_;
    protected long beginTime_;
    protected com.belrebex.protocol.orderphonemeeting.OrderCreator creator_;
    protected ArrayList<com.belrebex.protocol.orderphonemeeting.OrderMember> members_;
    protected long orderId_;
    protected int status_;
    protected String subject_;

    /**
     * meetingId starts empty, so a fresh object packs as six fields. creator starts non-null
     * because packData and size call it without a null check.
     */
    public OrderBasicInfo() {
        creator_ = new OrderCreator();
        meetingId_ = "";
    }

    /**
     * Names are listed in wire order, not in the order the members are declared.
     */
    public static ArrayList<String> names() {
        ArrayList<String> container = new ArrayList<String>(7);
        container.add("orderId");
        container.add("subject");
        container.add("status");
        container.add("creator");
        container.add("members");
        container.add("beginTime");
        container.add("meetingId");
        return container;
    }

    public long getBeginTime() {
        return beginTime_;
    }

    public com.belrebex.protocol.orderphonemeeting.OrderCreator getCreator() {
        return creator_;
    }

    public String getMeetingId() {
        return meetingId_;
    }

    public ArrayList<com.belrebex.protocol.orderphonemeeting.OrderMember> getMembers() {
        return members_;
    }

    public long getOrderId() {
        return orderId_;
    }

    public int getStatus() {
        return status_;
    }

    public String getSubject() {
        return subject_;
    }

    @Override
    public void packData(PackBuffer p) {
        // Only the exact empty string drops meetingId. Any other value, including one that is not
        // equal to "", makes the count 7 and writes the field.
        int length = 7;
        if ("".equals(meetingId_)) {
            length = 6;
        }
        p.putByte((byte) length);
        p.putByte((byte) 2);
        p.putLong(orderId_);
        p.putByte((byte) 3);
        p.putString(subject_);
        p.putByte((byte) 2);
        p.putInt(status_);
        p.putByte((byte) 6);
        creator_.packData(p);

        // The list field is written as tag 4, then element tag 6, then the element count and each
        // member's own packing. A null list writes a single zero byte where the count would go.
        p.putByte((byte) 4);
        p.putByte((byte) 6);
        if (members_ == null) {
            p.putByte((byte) 0);
        } else {
            p.putInt(members_.size());
            for (int i = 0; i < members_.size(); i++) {
                com.belrebex.protocol.orderphonemeeting.OrderMember element = members_.get(i);
                element.packData(p);
            }
        }

        p.putByte((byte) 2);
        p.putLong(beginTime_);
        // meetingId, the seventh field, is written only when the count byte said 7.
        if (length != 6) {
            p.putByte((byte) 3);
            p.putString(meetingId_);
        }
    }

    public void setBeginTime(long beginTime) {
        this.beginTime_ = beginTime;
    }

    public void setCreator(com.belrebex.protocol.orderphonemeeting.OrderCreator creator) {
        this.creator_ = creator;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId_ = meetingId;
    }

    public void setMembers(ArrayList<com.belrebex.protocol.orderphonemeeting.OrderMember> members) {
        this.members_ = members;
    }

    public void setOrderId(long orderId) {
        this.orderId_ = orderId;
    }

    public void setStatus(int status) {
        this.status_ = status;
    }

    public void setSubject(String subject) {
        this.subject_ = subject;
    }

    @Override
    public int size() {
        int length = 7;
        if ("".equals(meetingId_)) {
            length = 6;
        }

        // The 8 covers the single bytes: the field count, the six tags for orderId, subject,
        // status, creator, members and beginTime, and the members element tag. For example, with
        // null members and an empty meetingId the total is
        // longSize(orderId)+8+stringSize(subject)+intSize(status)+creator.size()+1+longSize(beginTime).
        int length1 = PackBuffer.longSize(orderId_) + 8 + PackBuffer.stringSize(subject_) + PackBuffer.intSize(status_) + creator_.size();

        if (members_ == null) {
            // Matches the single zero byte packData writes for a null list.
            length1 += 1;
        } else {
            length1 += PackBuffer.intSize(members_.size());
            for (int i = 0; i < members_.size(); i++) {
                com.belrebex.protocol.orderphonemeeting.OrderMember element = members_.get(i);
                length1 += element.size();
            }
        }

        int length2 = length1 + PackBuffer.longSize(beginTime_);
        if (length != 6) {
            // One tag byte plus the string, for the optional seventh field.
            length2 += 1;
            length2 += PackBuffer.stringSize(meetingId_);
        }

        return length2;
    }

    @Override
    public void unpackData(PackBuffer p) throws PackException {
        int length = p.getByte();
        // The first six fields are required; only meetingId may be missing.
        if (length < 6) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // 0
        if (!PackBuffer.matchType(p.getField().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        orderId_ = p.getLong();

        // 1
        if (!PackBuffer.matchType(p.getField().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        subject_ = p.getString();

        // 2
        if (!PackBuffer.matchType(p.getField().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        status_ = p.getInt();

        // 3
        if (!PackBuffer.matchType(p.getField().baseType, (byte) 6)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // An existing creator object is reused and decoded into in place; a new one is made only
        // when it is null.
        if (creator_ == null) {
            creator_ = new OrderCreator();
        }
        creator_.unpackData(p);

        // 4
        if (!PackBuffer.matchType(p.getField().baseType, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int len = p.getInt();
        // A negative count, or one above 10485760, is rejected before any list is allocated. This
        // bounds the capacity taken from the decoded value.
        if (len > 10485760 || len < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // A zero count leaves members as it was, keeping whatever list, or null, the object
        // already held.
        if (len > 0) {
            members_ = new ArrayList<com.belrebex.protocol.orderphonemeeting.OrderMember>(len);
        }
        for (int i = 0; i < len; i++) {
            com.belrebex.protocol.orderphonemeeting.OrderMember element = new OrderMember();
            element.unpackData(p);
            members_.add(element);
        }

        // 5
        if (!PackBuffer.matchType(p.getField().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        beginTime_ = p.getLong();

        // Starting the skip index at 7 means a six- or seven-field record skips nothing, and a
        // longer one skips only the extras. For example, a count of 9 skips two fields.
        int i = 7;
        if (length >= 7) {// 6
            if (!PackBuffer.matchType(p.getField().baseType, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            meetingId_ = p.getString();
        }

        for (; i < length; i++) {
            p.skipField();
        }
    }
}
