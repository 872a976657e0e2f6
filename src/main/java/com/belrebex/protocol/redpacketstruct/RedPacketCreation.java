/*
 * Describes a red packet being created: type, money, content, count, org and group ids, a nested
 * location, the nested sending user, a list of member user structs and a trailing isNewVersion
 * flag. packData writes nine or ten tagged fields, and the two nested structs and each list
 * element pack themselves. size mirrors these rules byte for byte, and unpackData reads them back
 * in the same order, building the member list from the stream. The flag is written only when true,
 * so nine-field messages still read, and any fields past the tenth are skipped.
 */
package com.belrebex.protocol.redpacketstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class RedPacketCreation implements Packable
{
    protected String content_;
    protected int count_;
    protected RedPacketUserInfo fromUser_;
    protected long groupId_;
    protected boolean isNewVersion_;
    /**
     * Null and a list pack differently: null is written as a single 0 byte, while a list is
     * written as an int count followed by each element.
     */
    protected ArrayList<RedPacketUserInfo> members_;
    protected long money_;
    protected long orgId_;
    protected RedPacketLocation rplInfo_;
    protected int type_;
    
    /**
     * Both nested structs start non-null so packData and size work before any setter is called;
     * members_ starts null and isNewVersion_ false, which gives a nine-field message.
     */
    public RedPacketCreation() {
        this.rplInfo_ = new RedPacketLocation();
        this.fromUser_ = new RedPacketUserInfo();
        this.isNewVersion_ = false;
    }
    
    public static ArrayList<String> names() {
        final ArrayList<String> fieldList = new ArrayList<String>(10);
        fieldList.add("type");
        fieldList.add("money");
        fieldList.add("content");
        fieldList.add("count");
        fieldList.add("orgId");
        fieldList.add("groupId");
        fieldList.add("rplInfo");
        fieldList.add("fromUser");
        fieldList.add("members");
        fieldList.add("isNewVersion");
        return fieldList;
    }
    
    public String getContent() {
        return this.content_;
    }
    
    public int getCount() {
        return this.count_;
    }
    
    public RedPacketUserInfo getFromUser() {
        return this.fromUser_;
    }
    
    public long getGroupId() {
        return this.groupId_;
    }
    
    public boolean getIsNewVersion() {
        return this.isNewVersion_;
    }
    
    public ArrayList<RedPacketUserInfo> getMembers() {
        return this.members_;
    }
    
    public long getMoney() {
        return this.money_;
    }
    
    public long getOrgId() {
        return this.orgId_;
    }
    
    public RedPacketLocation getRplInfo() {
        return this.rplInfo_;
    }
    
    public int getType() {
        return this.type_;
    }
    
    @Override
    public void packData(final PackBuffer packBuffer) {
        // The count is ten only when isNewVersion_ is true; otherwise the flag and its tag are
        // left off and the count is 9.
        final byte count = this.isNewVersion_ ? (byte)10 : 9;
        packBuffer.putByte(count);
        packBuffer.putByte((byte)2);
        packBuffer.putInt(this.type_);
        packBuffer.putByte((byte)2);
        packBuffer.putLong(this.money_);
        packBuffer.putByte((byte)3);
        packBuffer.putString(this.content_);
        packBuffer.putByte((byte)2);
        packBuffer.putInt(this.count_);
        packBuffer.putByte((byte)2);
        packBuffer.putLong(this.orgId_);
        packBuffer.putByte((byte)2);
        packBuffer.putLong(this.groupId_);
        packBuffer.putByte((byte)6);
        this.rplInfo_.packData(packBuffer);
        packBuffer.putByte((byte)6);
        this.fromUser_.packData(packBuffer);
        // The list is tagged 4 and then tagged 6 once for its element type; the elements are then
        // written back to back without a per-element tag.
        packBuffer.putByte((byte)4);
        packBuffer.putByte((byte)6);
        // A null list writes a single 0 byte where an int count would go, and size() adds exactly
        // one byte for this case.
        if (this.members_ == null) {
            packBuffer.putByte((byte)0);
        }
        else {
            packBuffer.putInt(this.members_.size());
            for (int i = 0; i < this.members_.size(); ++i) {
                this.members_.get(i).packData(packBuffer);
            }
        }
        // This branch runs only in the ten-field case and writes tag 1, then the boolean.
        if (count != 9) {
            packBuffer.putByte((byte)1);
            packBuffer.putBoolean(this.isNewVersion_);
        }
    }
    
    public void setContent(final String content_) {
        this.content_ = content_;
    }
    
    public void setCount(final int count_) {
        this.count_ = count_;
    }
    
    public void setFromUser(final RedPacketUserInfo fromUser_) {
        this.fromUser_ = fromUser_;
    }
    
    public void setGroupId(final long groupId_) {
        this.groupId_ = groupId_;
    }
    
    public void setIsNewVersion(final boolean isNewVersion_) {
        this.isNewVersion_ = isNewVersion_;
    }
    
    public void setMembers(final ArrayList<RedPacketUserInfo> members_) {
        this.members_ = members_;
    }
    
    public void setMoney(final long money_) {
        this.money_ = money_;
    }
    
    public void setOrgId(final long orgId_) {
        this.orgId_ = orgId_;
    }
    
    public void setRplInfo(final RedPacketLocation rplInfo_) {
        this.rplInfo_ = rplInfo_;
    }
    
    public void setType(final int type_) {
        this.type_ = type_;
    }
    
    @Override
    public int size() {
        // The sum must follow packData exactly: first the fixed part, then the member list, then
        // the optional flag.
        final byte count = this.isNewVersion_ ? (byte)10 : 9;
        // field count byte, nine type tags and the list element type tag
        int length = PackBuffer.sizeOfInt(this.type_) + 11 + PackBuffer.sizeOfLong(this.money_) + PackBuffer.sizeOfString(this.content_)
                + PackBuffer.sizeOfInt(this.count_) + PackBuffer.sizeOfLong(this.orgId_) + PackBuffer.sizeOfLong(this.groupId_)
                + this.rplInfo_.size() + this.fromUser_.size();
        if (this.members_ == null) {
            length++;
        }
        else {
            // A list, empty or not, adds the packed size of its int count plus each element's own
            // size(); for example, three members add sizeOfInt(3) and three element sizes.
            length += PackBuffer.sizeOfInt(this.members_.size());
            for (int i = 0; i < this.members_.size(); ++i) {
                length += this.members_.get(i).size();
            }
        }
        // The extra 2 bytes are the boolean's tag and value, counted only when packData writes the
        // tenth field.
        return count != 9 ? length + 2 : length;
    }
    
    @Override
    public void unpackData(final PackBuffer packBuffer) throws PackException {
        // Fewer than nine fields fail with code 3; after that, each tag is matched before its
        // value, with code 5 on a mismatch.
        final int fieldCount = packBuffer.getByte();
        if (fieldCount < 9) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.type_ = packBuffer.getInt();
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.money_ = packBuffer.getLong();
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.content_ = packBuffer.getString();
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.count_ = packBuffer.getInt();
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.orgId_ = packBuffer.getLong();
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.groupId_ = packBuffer.getLong();
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)6)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Nested structs are recreated only if a setter left them null, and then they fill
        // themselves from the buffer.
        if (this.rplInfo_ == null) {
            this.rplInfo_ = new RedPacketLocation();
        }
        this.rplInfo_.unpackData(packBuffer);
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)6)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        if (this.fromUser_ == null) {
            this.fromUser_ = new RedPacketUserInfo();
        }
        this.fromUser_.unpackData(packBuffer);
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        final int memberCount = packBuffer.getInt();
        // The count is validated before any allocation: a negative count or one above 10485760
        // fails with code 3.
        if (memberCount > 10485760 || memberCount < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // A zero count allocates nothing, so members_ keeps its prior value (null on a fresh
        // object) and the loop below does not run.
        if (memberCount > 0) {
            this.members_ = new ArrayList<RedPacketUserInfo>(memberCount);
        }
        // Each member is a new RedPacketUserInfo that reads its own nested layout; no tag is
        // checked per element.
        for (int j = 0; j < memberCount; ++j) {
            final RedPacketUserInfo obj = new RedPacketUserInfo();
            obj.unpackData(packBuffer);
            this.members_.add(obj);
        }
        // A nine-field message leaves isNewVersion_ as it was, which is false on a new object.
        if (fieldCount >= 10) {
            if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            this.isNewVersion_ = packBuffer.getBoolean();
        }
        // Skipping from index 10 discards only the fields past isNewVersion, keeping the buffer
        // aligned for what follows.
        for (int i = 10; i < fieldCount; ++i) {
            packBuffer.skipField();
        }
    }
}
