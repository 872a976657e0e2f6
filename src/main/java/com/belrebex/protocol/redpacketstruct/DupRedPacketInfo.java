/*
 * Carries a red packet id, a creator uid, an org id and an optional ungetMoney amount through the
 * same tagged PackBuffer layout. The fourth field is optional: packData and size both decide from
 * ungetMoney_ whether it is present, and unpackData reads it only when the incoming field count
 * includes it.
 */
package com.belrebex.protocol.redpacketstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DupRedPacketInfo implements Packable
{
    protected String createUid_;
    protected long orgId_;
    protected long redPacketId_;
    protected long ungetMoney_;
    
    /**
     * Starting at zero means a fresh object packs only three fields until setUngetMoney stores a
     * non-zero amount.
     */
    public DupRedPacketInfo() {
        this.ungetMoney_ = 0L;
    }
    
    public static ArrayList<String> names() {
        final ArrayList<String> fieldList = new ArrayList<String>(4);
        fieldList.add("redPacketId");
        fieldList.add("createUid");
        fieldList.add("orgId");
        fieldList.add("ungetMoney");
        return fieldList;
    }
    
    public String getCreateUid() {
        return this.createUid_;
    }
    
    public long getOrgId() {
        return this.orgId_;
    }
    
    public long getRedPacketId() {
        return this.redPacketId_;
    }
    
    public long getUngetMoney() {
        return this.ungetMoney_;
    }
    
    @Override
    public void packData(final PackBuffer packBuffer) {
        // A zero ungetMoney_ is left off the wire. For example, 0 gives count 3 and no fourth tag,
        // while 500 gives count 4 with tag 2 and the long appended.
        final byte count = (byte)((this.ungetMoney_ == 0L) ? 3 : 4);
        packBuffer.putByte(count);
        packBuffer.putByte((byte)2);
        packBuffer.putLong(this.redPacketId_);
        packBuffer.putByte((byte)3);
        packBuffer.putString(this.createUid_);
        packBuffer.putByte((byte)2);
        packBuffer.putLong(this.orgId_);
        if (count != 3) {
            packBuffer.putByte((byte)2);
            packBuffer.putLong(this.ungetMoney_);
        }
    }
    
    public void setCreateUid(final String createUid_) {
        this.createUid_ = createUid_;
    }
    
    public void setOrgId(final long orgId_) {
        this.orgId_ = orgId_;
    }
    
    public void setRedPacketId(final long redPacketId_) {
        this.redPacketId_ = redPacketId_;
    }
    
    public void setUngetMoney(final long ungetMoney_) {
        this.ungetMoney_ = ungetMoney_;
    }
    
    @Override
    public int size() {
        // Uses the same zero test as packData so the reported length matches what packData writes;
        // the optional field adds one tag byte plus the size of its long.
        final byte b = (byte)((this.ungetMoney_ == 0L) ? 3 : 4);
        // one byte for the field count plus one type tag per mandatory field
        int length = PackBuffer.sizeOfLong(this.redPacketId_) + 4 + PackBuffer.sizeOfString(this.createUid_) + PackBuffer.sizeOfLong(this.orgId_);
        if (b != 3) {
            length++;
            length += PackBuffer.sizeOfLong(this.ungetMoney_);
        }
        return length;
    }
    
    @Override
    public void unpackData(final PackBuffer packBuffer) throws PackException {
        final int fieldCount = packBuffer.getByte();
        if (fieldCount < 3) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.redPacketId_ = packBuffer.getLong();
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.createUid_ = packBuffer.getString();
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.orgId_ = packBuffer.getLong();
        // With only three fields, ungetMoney_ is not touched and keeps whatever value the object
        // already held, which is zero for a new object.
        if (fieldCount >= 4) {
            if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            this.ungetMoney_ = packBuffer.getLong();
        }
        // Skipping starts at index 4, so a count of 3 or 4 skips nothing and only fields past the
        // fourth are discarded.
        for (int i = 4; i < fieldCount; ++i) {
            packBuffer.skipField();
        }
    }
}
