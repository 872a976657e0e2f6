/*
 * Holds one red packet's detail record and converts it to and from a PackBuffer byte stream.
 * packData writes a field count of 15, then every field in declaration order, each behind a
 * one-byte type tag. The nested fromUser_ and rplInfo_ objects and each list element write and
 * read themselves through their own packData and unpackData. size must add up exactly the bytes
 * packData writes, and unpackData reads the same sequence back, checking each tag and accepting
 * streams that announce more than 15 fields.
 */
package com.belrebex.protocol.redpacketstruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

/**
 * The setters store values exactly as given, with no range or null checks.
 */
public class RedPacketDetail implements Packable {
    protected int type_;
    protected long totalMoney_;
    protected long openMoney_;
    protected long totalNum_;
    protected long openNum_;
    protected String content_;
    /**
     * Starts as an empty instance so packData and size can call into it directly; after
     * setFromUser(null) both would throw NullPointerException, while unpackData recreates it.
     */
    protected RedPacketUserInfo fromUser_ = new RedPacketUserInfo();
    protected long sendTime_;
    protected int status_;
    protected long orgId_;
    protected long groupId_;
    protected RedPacketLocation rplInfo_ = new RedPacketLocation();
    /**
     * Has no initializer, so it stays null until it is set or until unpackData reads a non-zero
     * count; packData and size treat null as an absent list.
     */
    protected java.util.ArrayList<SubRedPacketDetail> subRedPackets_;
    protected boolean isDup_;
    protected long dupTime_;

    /**
     * Returns the 15 field names in the same order packData writes the fields, as a new list on
     * each call.
     */
    public static java.util.ArrayList<String> names() {
        java.util.ArrayList<String> _names = new java.util.ArrayList<String>(15);
        _names.add("type");
        _names.add("totalMoney");
        _names.add("openMoney");
        _names.add("totalNum");
        _names.add("openNum");
        _names.add("content");
        _names.add("fromUser");
        _names.add("sendTime");
        _names.add("status");
        _names.add("orgId");
        _names.add("groupId");
        _names.add("rplInfo");
        _names.add("subRedPackets");
        _names.add("isDup");
        _names.add("dupTime");
        return _names;
    }

    public String getContent() {
        return content_;
    }

    public long getDupTime() {
        return dupTime_;
    }

    public RedPacketUserInfo getFromUser() {
        return fromUser_;
    }

    public long getGroupId() {
        return groupId_;
    }

    public boolean getIsDup() {
        return isDup_;
    }

    public long getOpenMoney() {
        return openMoney_;
    }

    public long getOpenNum() {
        return openNum_;
    }

    public long getOrgId() {
        return orgId_;
    }

    public RedPacketLocation getRplInfo() {
        return rplInfo_;
    }

    public long getSendTime() {
        return sendTime_;
    }

    public int getStatus() {
        return status_;
    }

    /**
     * Returns the stored list itself, so changes made through it alter what the next packData call
     * writes.
     */
    public java.util.ArrayList<SubRedPacketDetail> getSubRedPackets() {
        return subRedPackets_;
    }

    public long getTotalMoney() {
        return totalMoney_;
    }

    public long getTotalNum() {
        return totalNum_;
    }

    public int getType() {
        return type_;
    }

    @Override
    public void packData(PackBuffer _os_) {
        // The leading byte is the number of fields that follow; unpackData rejects anything below
        // 15 and skips any fields past the fifteenth.
        _os_.putByte((byte) 15);
        _os_.putByte((byte) 2);
        _os_.putInt(type_);
        _os_.putByte((byte) 2);
        _os_.putLong(totalMoney_);
        _os_.putByte((byte) 2);
        _os_.putLong(openMoney_);
        _os_.putByte((byte) 2);
        _os_.putLong(totalNum_);
        _os_.putByte((byte) 2);
        _os_.putLong(openNum_);
        _os_.putByte((byte) 3);
        _os_.putString(content_);
        _os_.putByte((byte) 6);
        fromUser_.packData(_os_);
        _os_.putByte((byte) 2);
        _os_.putLong(sendTime_);
        _os_.putByte((byte) 2);
        _os_.putInt(status_);
        _os_.putByte((byte) 2);
        _os_.putLong(orgId_);
        _os_.putByte((byte) 2);
        _os_.putLong(groupId_);
        _os_.putByte((byte) 6);
        rplInfo_.packData(_os_);
        // The list field carries two tag bytes: 4 for the list itself, then 6 for its element
        // type, before the element count.
        _os_.putByte((byte) 4);
        _os_.putByte((byte) 6);
        // A null list is written as a single zero byte in place of the int count, which size
        // counts as exactly one byte.
        if (null == subRedPackets_) {
            _os_.putByte((byte) 0);
        } else {
            _os_.putInt(subRedPackets_.size());
            for (int i = 0; i < subRedPackets_.size(); i++) {
                subRedPackets_.get(i).packData(_os_);
            }
        }
        _os_.putByte((byte) 1);
        _os_.putBoolean(isDup_);
        _os_.putByte((byte) 2);
        _os_.putLong(dupTime_);
    }

    public void setContent(String content_) {
        this.content_ = content_;
    }

    public void setDupTime(long dupTime_) {
        this.dupTime_ = dupTime_;
    }

    public void setFromUser(RedPacketUserInfo fromUser_) {
        this.fromUser_ = fromUser_;
    }

    public void setGroupId(long groupId_) {
        this.groupId_ = groupId_;
    }

    public void setIsDup(boolean isDup_) {
        this.isDup_ = isDup_;
    }

    public void setOpenMoney(long openMoney_) {
        this.openMoney_ = openMoney_;
    }

    public void setOpenNum(long openNum_) {
        this.openNum_ = openNum_;
    }

    public void setOrgId(long orgId_) {
        this.orgId_ = orgId_;
    }

    public void setRplInfo(RedPacketLocation rplInfo_) {
        this.rplInfo_ = rplInfo_;
    }

    public void setSendTime(long sendTime_) {
        this.sendTime_ = sendTime_;
    }

    public void setStatus(int status_) {
        this.status_ = status_;
    }

    public void setSubRedPackets(java.util.ArrayList<SubRedPacketDetail> subRedPackets_) {
        this.subRedPackets_ = subRedPackets_;
    }

    public void setTotalMoney(long totalMoney_) {
        this.totalMoney_ = totalMoney_;
    }

    public void setTotalNum(long totalNum_) {
        this.totalNum_ = totalNum_;
    }

    public void setType(int type_) {
        this.type_ = type_;
    }

    @Override
    public int size() {
        int _ms_ = 0;
        // The constant 18 covers the leading count byte, the 15 tag bytes, the list's extra
        // element-type byte and the value byte of isDup_, which gets no sizeOf call of its own.
        _ms_ = _ms_ + 18 + PackBuffer.sizeOfInt(type_) + PackBuffer.sizeOfLong(totalMoney_) + PackBuffer.sizeOfLong(openMoney_) + PackBuffer.sizeOfLong(totalNum_) + PackBuffer.sizeOfLong(openNum_) + PackBuffer.sizeOfString(content_) + fromUser_.size() + PackBuffer.sizeOfLong(sendTime_) + PackBuffer.sizeOfInt(status_) + PackBuffer.sizeOfLong(orgId_) + PackBuffer.sizeOfLong(groupId_) + rplInfo_.size();
        // One byte for a null list, matching the lone zero byte packData writes in that case.
        if (null == subRedPackets_) _ms_++; else {
            _ms_ += PackBuffer.sizeOfInt(subRedPackets_.size());
            for (int i = 0; i < subRedPackets_.size(); i++) {
                _ms_ += subRedPackets_.get(i).size();
            }
        }
        _ms_ = _ms_ + PackBuffer.sizeOfLong(dupTime_);
        return _ms_;
    }

    @Override
    public void unpackData(PackBuffer _is_) throws PackException {
        // _b_ is the sender's field count; below 15 a required field is missing, and above it the
        // surplus fields are skipped after dupTime_, e.g. _b_ = 17 skips two.
        byte _b_ = _is_.getByte();
        if (_b_ < 15) throw new PackException(3, "PACK_LENGTH_ERROR");
        // Each tag is checked with matchType before its value is read; a mismatch throws code 5,
        // and the fields assigned before it keep their new values.
        if (!PackBuffer.matchType(_is_.readField().type, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        type_ = _is_.getInt();
        if (!PackBuffer.matchType(_is_.readField().type, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        totalMoney_ = _is_.getLong();
        if (!PackBuffer.matchType(_is_.readField().type, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        openMoney_ = _is_.getLong();
        if (!PackBuffer.matchType(_is_.readField().type, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        totalNum_ = _is_.getLong();
        if (!PackBuffer.matchType(_is_.readField().type, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        openNum_ = _is_.getLong();
        if (!PackBuffer.matchType(_is_.readField().type, (byte) 3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        content_ = _is_.getString();
        if (!PackBuffer.matchType(_is_.readField().type, (byte) 6)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        // Recreated only when a setter has cleared it; otherwise the existing instance is filled
        // in place.
        if (null == fromUser_) fromUser_ = new RedPacketUserInfo();
        fromUser_.unpackData(_is_);
        if (!PackBuffer.matchType(_is_.readField().type, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        sendTime_ = _is_.getLong();
        if (!PackBuffer.matchType(_is_.readField().type, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        status_ = _is_.getInt();
        if (!PackBuffer.matchType(_is_.readField().type, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        orgId_ = _is_.getLong();
        if (!PackBuffer.matchType(_is_.readField().type, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        groupId_ = _is_.getLong();
        if (!PackBuffer.matchType(_is_.readField().type, (byte) 6)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        if (null == rplInfo_) rplInfo_ = new RedPacketLocation();
        rplInfo_.unpackData(_is_);
        if (!PackBuffer.matchType(_is_.readField().type, (byte) 4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        int count = _is_.getInt();
        // Negative counts or counts above 10485760 are rejected before anything is allocated; a
        // count of 0 creates no list and leaves subRedPackets_ as it was, which is null for a
        // fresh object.
        if (count > 10485760 || count < 0) throw new PackException(3, "PACK_LENGTH_ERROR"); else if (count > 0) subRedPackets_ = new java.util.ArrayList<SubRedPacketDetail>(count);
        for (int i = 0; i < count; i++) {
            SubRedPacketDetail detail = new SubRedPacketDetail();
            detail.unpackData(_is_);
            subRedPackets_.add(detail);
        }
        if (!PackBuffer.matchType(_is_.readField().type, (byte) 1)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        isDup_ = _is_.getBoolean();
        if (!PackBuffer.matchType(_is_.readField().type, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        dupTime_ = _is_.getLong();
        // Skip fields unknown to this version
        for (int i = 15; i < _b_; i++) _is_.skipField();
    }
}
