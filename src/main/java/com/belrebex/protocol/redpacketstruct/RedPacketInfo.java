/*
 * Holds a red packet record with its unopened and opened sub-packet lists and converts it to and
 * from a PackBuffer byte stream. The first 14 fields are always written, while the four trailing
 * ones (thirdId_, thirdSerialNumber_, isDup_, isNewVersion_) are written only up to the last one
 * that must appear, so the leading field count runs from 14 to 18. packData and size work out that
 * count with the same branching and must stay in step. unpackData reads as many fields as the
 * incoming count announces and stops early for shorter records.
 */
package com.belrebex.protocol.redpacketstruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

public class RedPacketInfo implements Packable {
    protected long id_;
    protected int type_;
    protected long totalMoney_;
    protected String content_;
    protected RedPacketUserInfo fromUser_ = new RedPacketUserInfo();
    protected long createTime_;
    protected long sendTime_;
    protected int status_;
    protected long endTime_;
    protected long orgId_;
    protected long groupId_;
    protected RedPacketLocation rplInfo_ = new RedPacketLocation();
    /**
     * Both lists start null; a null list is written as a single zero byte.
     */
    protected java.util.ArrayList<SubRedPacketDetail> unOpenRedPackets_;
    protected java.util.ArrayList<SubRedPacketDetail> openRedPackets_;
    /**
     * These four defaults are what packData compares against when it drops trailing fields, and
     * they are also the values a fresh object keeps when it reads a record that leaves those
     * fields out.
     */
    protected String thirdId_ = "";
    protected String thirdSerialNumber_ = "";
    protected boolean isDup_ = false;
    protected boolean isNewVersion_ = false;

    /**
     * Returns the 18 field names in packing order, including the four optional trailing ones.
     */
    public static java.util.ArrayList<String> names() {
        java.util.ArrayList<String> _names = new java.util.ArrayList<String>(18);
        _names.add("id");
        _names.add("type");
        _names.add("totalMoney");
        _names.add("content");
        _names.add("fromUser");
        _names.add("createTime");
        _names.add("sendTime");
        _names.add("status");
        _names.add("endTime");
        _names.add("orgId");
        _names.add("groupId");
        _names.add("rplInfo");
        _names.add("unOpenRedPackets");
        _names.add("openRedPackets");
        _names.add("thirdId");
        _names.add("thirdSerialNumber");
        _names.add("isDup");
        _names.add("isNewVersion");
        return _names;
    }

    public String getContent() {
        return content_;
    }

    public long getCreateTime() {
        return createTime_;
    }

    public long getEndTime() {
        return endTime_;
    }

    public RedPacketUserInfo getFromUser() {
        return fromUser_;
    }

    public long getGroupId() {
        return groupId_;
    }

    public long getId() {
        return id_;
    }

    public boolean getIsDup() {
        return isDup_;
    }

    public boolean getIsNewVersion() {
        return isNewVersion_;
    }

    /**
     * Returns the stored list itself, so edits made through it change what is packed next.
     */
    public java.util.ArrayList<SubRedPacketDetail> getOpenRedPackets() {
        return openRedPackets_;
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

    public String getThirdId() {
        return thirdId_;
    }

    public String getThirdSerialNumber() {
        return thirdSerialNumber_;
    }

    public long getTotalMoney() {
        return totalMoney_;
    }

    public int getType() {
        return type_;
    }

    public java.util.ArrayList<SubRedPacketDetail> getUnOpenRedPackets() {
        return unOpenRedPackets_;
    }

    @Override
    public void packData(PackBuffer _os_) {
        // Trailing optional fields still at their defaults are left out
        byte _fmax_;
        // The count shrinks one field at a time from the end: isDup_ true gives 17, otherwise a
        // non-empty thirdSerialNumber_ gives 16, otherwise a non-empty thirdId_ gives 15, else 14.
        // A field is kept whenever a later one is kept, e.g. thirdId_ "" with thirdSerialNumber_
        // "A1" gives 16 and writes the empty thirdId_ first.
        if (!isNewVersion_) {
            _fmax_ = (byte) 17;
            if (!isDup_) {
                --_fmax_;
                if ("".equals(thirdSerialNumber_)) {
                    --_fmax_;
                    if ("".equals(thirdId_)) --_fmax_;
                }
            }
        } else {
            // isNewVersion_ true forces all four trailing fields to be written, even those still
            // at their defaults; when it is false it is never written.
            _fmax_ = 18;
        }
        // This count tells the reader where to stop; unpackData checks it before each optional
        // field.
        _os_.putByte(_fmax_);
        _os_.putByte((byte) 2);
        _os_.putLong(id_);
        _os_.putByte((byte) 2);
        _os_.putInt(type_);
        _os_.putByte((byte) 2);
        _os_.putLong(totalMoney_);
        _os_.putByte((byte) 3);
        _os_.putString(content_);
        _os_.putByte((byte) 6);
        fromUser_.packData(_os_);
        _os_.putByte((byte) 2);
        _os_.putLong(createTime_);
        _os_.putByte((byte) 2);
        _os_.putLong(sendTime_);
        _os_.putByte((byte) 2);
        _os_.putInt(status_);
        _os_.putByte((byte) 2);
        _os_.putLong(endTime_);
        _os_.putByte((byte) 2);
        _os_.putLong(orgId_);
        _os_.putByte((byte) 2);
        _os_.putLong(groupId_);
        _os_.putByte((byte) 6);
        rplInfo_.packData(_os_);
        // Each list writes tag 4 and then element tag 6 before its count.
        _os_.putByte((byte) 4);
        _os_.putByte((byte) 6);
        if (null == unOpenRedPackets_) {
            _os_.putByte((byte) 0);
        } else {
            _os_.putInt(unOpenRedPackets_.size());
            for (int i = 0; i < unOpenRedPackets_.size(); i++) {
                unOpenRedPackets_.get(i).packData(_os_);
            }
        }
        _os_.putByte((byte) 4);
        _os_.putByte((byte) 6);
        if (null == openRedPackets_) {
            _os_.putByte((byte) 0);
        } else {
            _os_.putInt(openRedPackets_.size());
            for (int i = 0; i < openRedPackets_.size(); i++) {
                openRedPackets_.get(i).packData(_os_);
            }
        }
        // The early returns end the output at the computed count, so with _fmax_ = 15 only the
        // thirdId_ tag and string follow the two lists.
        if (_fmax_ == 14) return;
        _os_.putByte((byte) 3);
        _os_.putString(thirdId_);
        if (_fmax_ == 15) return;
        _os_.putByte((byte) 3);
        _os_.putString(thirdSerialNumber_);
        if (_fmax_ == 16) return;
        _os_.putByte((byte) 1);
        _os_.putBoolean(isDup_);
        if (_fmax_ == 17) return;
        _os_.putByte((byte) 1);
        _os_.putBoolean(isNewVersion_);
    }

    public void setContent(String content_) {
        this.content_ = content_;
    }

    public void setCreateTime(long createTime_) {
        this.createTime_ = createTime_;
    }

    public void setEndTime(long endTime_) {
        this.endTime_ = endTime_;
    }

    public void setFromUser(RedPacketUserInfo fromUser_) {
        this.fromUser_ = fromUser_;
    }

    public void setGroupId(long groupId_) {
        this.groupId_ = groupId_;
    }

    public void setId(long id_) {
        this.id_ = id_;
    }

    public void setIsDup(boolean isDup_) {
        this.isDup_ = isDup_;
    }

    public void setIsNewVersion(boolean isNewVersion_) {
        this.isNewVersion_ = isNewVersion_;
    }

    public void setOpenRedPackets(java.util.ArrayList<SubRedPacketDetail> openRedPackets_) {
        this.openRedPackets_ = openRedPackets_;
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

    public void setThirdId(String thirdId_) {
        this.thirdId_ = thirdId_;
    }

    public void setThirdSerialNumber(String thirdSerialNumber_) {
        this.thirdSerialNumber_ = thirdSerialNumber_;
    }

    public void setTotalMoney(long totalMoney_) {
        this.totalMoney_ = totalMoney_;
    }

    public void setType(int type_) {
        this.type_ = type_;
    }

    public void setUnOpenRedPackets(java.util.ArrayList<SubRedPacketDetail> unOpenRedPackets_) {
        this.unOpenRedPackets_ = unOpenRedPackets_;
    }

    @Override
    public int size() {
        // Repeats packData's count logic exactly; if the two ever disagree, size reports a length
        // different from the bytes actually written.
        byte _fmax_;
        if (!isNewVersion_) {
            _fmax_ = (byte) 17;
            if (!isDup_) {
                --_fmax_;
                if ("".equals(thirdSerialNumber_)) {
                    --_fmax_;
                    if ("".equals(thirdId_)) --_fmax_;
                }
            }
        } else {
            _fmax_ = 18;
        }
        int _ms_ = 0;
        // The constant 17 covers the leading count byte, the 14 tags of the required fields and
        // the extra element-type byte of each of the two lists.
        _ms_ = _ms_ + 17 + PackBuffer.sizeOfLong(id_) + PackBuffer.sizeOfInt(type_) + PackBuffer.sizeOfLong(totalMoney_) + PackBuffer.sizeOfString(content_) + fromUser_.size() + PackBuffer.sizeOfLong(createTime_) + PackBuffer.sizeOfLong(sendTime_) + PackBuffer.sizeOfInt(status_) + PackBuffer.sizeOfLong(endTime_) + PackBuffer.sizeOfLong(orgId_) + PackBuffer.sizeOfLong(groupId_) + rplInfo_.size();
        // A null list counts as the one zero byte packData writes for it.
        if (null == unOpenRedPackets_) _ms_++; else {
            _ms_ += PackBuffer.sizeOfInt(unOpenRedPackets_.size());
            for (int i = 0; i < unOpenRedPackets_.size(); i++) _ms_ += unOpenRedPackets_.get(i).size();
        }
        if (null == openRedPackets_) _ms_++; else {
            _ms_ += PackBuffer.sizeOfInt(openRedPackets_.size());
            for (int i = 0; i < openRedPackets_.size(); i++) _ms_ += openRedPackets_.get(i).size();
        }
        if (_fmax_ == 14) return _ms_;
        // Each optional string adds its tag byte plus its encoded size.
        _ms_++;
        _ms_ = _ms_ + PackBuffer.sizeOfString(thirdId_);
        if (_fmax_ == 15) return _ms_;
        _ms_++;
        _ms_ = _ms_ + PackBuffer.sizeOfString(thirdSerialNumber_);
        if (_fmax_ == 16) return _ms_;
        // Each optional boolean adds 2, its tag and its value byte; e.g. a count of 17 with both
        // strings empty gives the base plus 2 × (1 + sizeOfString("")) plus 2.
        _ms_ += 2;
        if (_fmax_ == 17) return _ms_;
        _ms_ += 2;
        return _ms_;
    }

    @Override
    public void unpackData(PackBuffer _is_) throws PackException {
        // Below 14 a required field is missing; counts from 14 through 18 are read as far as they
        // go.
        byte _b_ = _is_.getByte();
        if (_b_ < 14) throw new PackException(3, "PACK_LENGTH_ERROR");
        // A tag that fails matchType throws code 5, and the fields assigned before it keep their
        // new values.
        if (!PackBuffer.matchType(_is_.readField().type, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        id_ = _is_.getLong();
        if (!PackBuffer.matchType(_is_.readField().type, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        type_ = _is_.getInt();
        if (!PackBuffer.matchType(_is_.readField().type, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        totalMoney_ = _is_.getLong();
        if (!PackBuffer.matchType(_is_.readField().type, (byte) 3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        content_ = _is_.getString();
        if (!PackBuffer.matchType(_is_.readField().type, (byte) 6)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        // Recreated only if a setter has cleared it; otherwise it is filled in place.
        if (null == fromUser_) fromUser_ = new RedPacketUserInfo();
        fromUser_.unpackData(_is_);
        if (!PackBuffer.matchType(_is_.readField().type, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        createTime_ = _is_.getLong();
        if (!PackBuffer.matchType(_is_.readField().type, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        sendTime_ = _is_.getLong();
        if (!PackBuffer.matchType(_is_.readField().type, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        status_ = _is_.getInt();
        if (!PackBuffer.matchType(_is_.readField().type, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        endTime_ = _is_.getLong();
        if (!PackBuffer.matchType(_is_.readField().type, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        orgId_ = _is_.getLong();
        if (!PackBuffer.matchType(_is_.readField().type, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        groupId_ = _is_.getLong();
        if (!PackBuffer.matchType(_is_.readField().type, (byte) 6)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        if (null == rplInfo_) rplInfo_ = new RedPacketLocation();
        rplInfo_.unpackData(_is_);
        if (!PackBuffer.matchType(_is_.readField().type, (byte) 4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        int count = _is_.getInt();
        // Counts below 0 or above 10485760 are rejected before allocation; a count of 0 leaves
        // unOpenRedPackets_ unchanged, which is null on a fresh object.
        if (count > 10485760 || count < 0) throw new PackException(3, "PACK_LENGTH_ERROR"); else if (count > 0) unOpenRedPackets_ = new java.util.ArrayList<SubRedPacketDetail>(count);
        for (int i = 0; i < count; i++) {
            SubRedPacketDetail detail = new SubRedPacketDetail();
            detail.unpackData(_is_);
            unOpenRedPackets_.add(detail);
        }
        if (!PackBuffer.matchType(_is_.readField().type, (byte) 4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        // count is reused for the second list and goes through the same bounds check.
        count = _is_.getInt();
        if (count > 10485760 || count < 0) throw new PackException(3, "PACK_LENGTH_ERROR"); else if (count > 0) openRedPackets_ = new java.util.ArrayList<SubRedPacketDetail>(count);
        for (int i = 0; i < count; i++) {
            SubRedPacketDetail detail = new SubRedPacketDetail();
            detail.unpackData(_is_);
            openRedPackets_.add(detail);
        }
        // Fields the sender did not count are not reset, so with _b_ = 15 only thirdId_ is read,
        // and thirdSerialNumber_, isDup_ and isNewVersion_ keep their current values.
        if (_b_ < 15) return;
        if (!PackBuffer.matchType(_is_.readField().type, (byte) 3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        thirdId_ = _is_.getString();
        if (_b_ < 16) return;
        if (!PackBuffer.matchType(_is_.readField().type, (byte) 3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        thirdSerialNumber_ = _is_.getString();
        if (_b_ < 17) return;
        if (!PackBuffer.matchType(_is_.readField().type, (byte) 1)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        isDup_ = _is_.getBoolean();
        // A count of 18 or more reads isNewVersion_ as well; counts above 18 then skip the surplus
        // fields, e.g. _b_ = 20 skips two.
        if (_b_ < 18) return;
        if (!PackBuffer.matchType(_is_.readField().type, (byte) 1)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        isNewVersion_ = _is_.getBoolean();
        // Skip fields unknown to this version
        for (int i = 18; i < _b_; i++) _is_.skipField();
    }
}
