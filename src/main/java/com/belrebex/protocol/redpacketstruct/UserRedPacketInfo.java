/*
 * Serialises one red-packet record for a user (uid, name, packet id, type, money, sending user,
 * send time, best flag and org id) to and from a PackBuffer. packData writes a field count of 9,
 * then a one-byte type tag before each value. unpackData reads the fields back in that same order
 * and checks each tag first. size() predicts the encoded length from the same field list. The
 * sending user is a nested RedPacketUserInfo that packs and unpacks itself inside this record.
 */
package com.belrebex.protocol.redpacketstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class UserRedPacketInfo implements Packable {


    /**
     * Names are listed in the same order packData writes the fields, so position i here matches
     * the i-th encoded field.
     */
    public static ArrayList<String> names() {
        ArrayList<String> ret = new ArrayList<String>(9);
        ret.add("uid");
        ret.add("name");
        ret.add("redPacketId");
        ret.add("type");
        ret.add("money");
        ret.add("fromUser");
        ret.add("sendTime");
        ret.add("isBest");
        ret.add("orgId");
        return ret;
    }

    protected String uid_;
    protected String name_;
    protected long redPacketId_;
    protected int type_;
    protected long money_;
    /**
     * Created eagerly so that packData and size() on a freshly built object can call into the
     * nested struct without a null check.
     */
    protected RedPacketUserInfo fromUser_ = new RedPacketUserInfo();
    protected long sendTime_;
    protected boolean isBest_;
    protected long orgId_;


    public RedPacketUserInfo getFromUser() {
        return fromUser_;
    }

    public boolean getIsBest() {
        return isBest_;
    }

    public long getMoney() {
        return money_;
    }

    public String getName() {
        return name_;
    }

    public long getOrgId() {
        return orgId_;
    }

    public long getRedPacketId() {
        return redPacketId_;
    }

    public long getSendTime() {
        return sendTime_;
    }

    public int getType() {
        return type_;
    }

    public String getUid() {
        return uid_;
    }

    @Override
    public void packData(PackBuffer buffer) {

        // field count followed by type tag and value for each field
        buffer.putByte((byte) 9);
        buffer.putByte((byte) 3);
        buffer.putString(uid_);

        buffer.putByte((byte) 3);
        buffer.putString(name_);

        buffer.putByte((byte) 2);
        buffer.putLong(redPacketId_);

        buffer.putByte((byte) 2);
        // The int type_ is written under the same tag 2 as the long fields, and unpackData accepts
        // tag 2 before reading it with getInt.
        buffer.putInt(type_);

        buffer.putByte((byte) 2);
        buffer.putLong(money_);

        buffer.putByte((byte) 6);
        // Tag 6 marks a nested struct, and fromUser_ writes its own field count and tags right
        // after it.
        fromUser_.packData(buffer);

        buffer.putByte((byte) 2);
        buffer.putLong(sendTime_);

        buffer.putByte((byte) 1);
        // The boolean is the only field under tag 1, and unpackData expects tag 1 at this
        // position.
        buffer.putBoolean(isBest_);

        buffer.putByte((byte) 2);
        buffer.putLong(orgId_);

    }

    public void setFromUser(RedPacketUserInfo fromUser) {
        this.fromUser_ = fromUser;
    }

    public void setIsBest(boolean isBest) {
        this.isBest_ = isBest;
    }

    public void setMoney(long money) {
        this.money_ = money;
    }

    public void setName(String name) {
        this.name_ = name;
    }

    public void setOrgId(long orgId) {
        this.orgId_ = orgId;
    }

    public void setRedPacketId(long redPacketId) {
        this.redPacketId_ = redPacketId;
    }

    public void setSendTime(long sendTime) {
        this.sendTime_ = sendTime;
    }

    public void setType(int type) {
        this.type_ = type;
    }

    public void setUid(String uid) {
        this.uid_ = uid;
    }

    @Override
    public int size() {
        // The constant 11 covers the one-byte field count and the nine one-byte tags packData
        // writes, plus one more byte. isBest_ has no sizeOf term of its own.
        return 11 + PackBuffer.sizeOfString(uid_)
                + PackBuffer.sizeOfString(name_)
                + PackBuffer.sizeOfLong(redPacketId_)
                + PackBuffer.sizeOfInt(type_)
                + PackBuffer.sizeOfLong(money_)
                + fromUser_.size()
                + PackBuffer.sizeOfLong(sendTime_)
                + PackBuffer.sizeOfLong(orgId_);

    }

    @Override
    public void unpackData(PackBuffer buffer)
            throws PackException {

        // The leading byte is the sender's field count, and it is compared with the 9 fields this
        // class knows.
        final byte cmd = buffer.getByte();

        // A record with fewer than 9 fields cannot fill every member, so it is rejected before any
        // field is read.
        if (cmd < 9) {
            throw new PackException(3,
                    "PACK_LENGTH_ERROR");
        }

        // Each field's tag is read and checked with matchType before its value is read, so a
        // reordered or retyped field stops decoding with error 5.
        if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }
        uid_ = buffer.getString();

        if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }
        name_ = buffer.getString();

        if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 2)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }
        redPacketId_ = buffer.getLong();

        if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 2)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }
        type_ = buffer.getInt();

        if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 2)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }
        money_ = buffer.getLong();

        if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 6)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }
        // setFromUser may have stored null, so a fresh instance is made before decoding into it.
        if (fromUser_ == null) {
            fromUser_ = new RedPacketUserInfo();
        }
        fromUser_.unpackData(buffer);

        if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 2)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }
        sendTime_ = buffer.getLong();

        if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 1)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }
        isBest_ = buffer.getBoolean();

        if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 2)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }
        orgId_ = buffer.getLong();

        // skip fields added by newer protocol versions
        for (int j = 9; j < cmd; j++) {
            // For example, a count of 11 skips 2 trailing fields, which leaves the buffer
            // positioned after this record.
            buffer.skipField();
        }
    }

}
