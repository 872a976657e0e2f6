/*
 * Summarises a received red packet, with id, type, money, the sending user, send time and a
 * getStatus value, and packs it into a PackBuffer with the sender nested as its own struct.
 * packData writes a count byte, then a tag and value for each field, and after a tag 6 it
 * delegates the sender to RedPacketUserInfo.packData. size and unpackData delegate to the nested
 * object in the same way, so the sender's length and reading come from that class.
 */
package com.belrebex.protocol.redpacketstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class RecvRedPacketOutline implements Packable
{
    protected int getStatus_;
    protected RedPacketUserInfo fromUser_;
    protected long id_;
    protected long money_;
    protected long sendTime_;
    protected int type_;
    
    /**
     * The sender starts as an empty RedPacketUserInfo so packData and size can call into it before
     * any setter is used.
     */
    public RecvRedPacketOutline() {
        this.fromUser_ = new RedPacketUserInfo();
    }
    
    /**
     * Returns the names in wire order, with fromUser fourth, where its nested struct is packed.
     */
    public static ArrayList<String> names() {
        final ArrayList<String> fieldList = new ArrayList<String>(6);
        fieldList.add("id");
        fieldList.add("type");
        fieldList.add("money");
        fieldList.add("fromUser");
        fieldList.add("sendTime");
        fieldList.add("getStatus");
        return fieldList;
    }
    
    public RedPacketUserInfo getFromUser() {
        return this.fromUser_;
    }
    
    public int getGetStatus() {
        return this.getStatus_;
    }
    
    public long getId() {
        return this.id_;
    }
    
    public long getMoney() {
        return this.money_;
    }
    
    public long getSendTime() {
        return this.sendTime_;
    }
    
    public int getType() {
        return this.type_;
    }
    
    @Override
    public void packData(final PackBuffer packBuffer) {
        // Six fields are always written; tag 2 precedes the long and int values alike, and tag 6
        // precedes the nested sender struct, whose own count and tags follow.
        final byte count = 6;
        packBuffer.putByte(count);
        packBuffer.putByte((byte)2);
        packBuffer.putLong(this.id_);
        packBuffer.putByte((byte)2);
        packBuffer.putInt(this.type_);
        packBuffer.putByte((byte)2);
        packBuffer.putLong(this.money_);
        packBuffer.putByte((byte)6);
        this.fromUser_.packData(packBuffer);
        packBuffer.putByte((byte)2);
        packBuffer.putLong(this.sendTime_);
        packBuffer.putByte((byte)2);
        packBuffer.putInt(this.getStatus_);
    }
    
    public void setFromUser(final RedPacketUserInfo fromUser_) {
        this.fromUser_ = fromUser_;
    }
    
    public void setGetStatus(final int getStatus_) {
        this.getStatus_ = getStatus_;
    }
    
    public void setId(final long id_) {
        this.id_ = id_;
    }
    
    public void setMoney(final long money_) {
        this.money_ = money_;
    }
    
    public void setSendTime(final long sendTime_) {
        this.sendTime_ = sendTime_;
    }
    
    public void setType(final int type_) {
        this.type_ = type_;
    }
    
    /**
     * The 7 covers only this struct's count and tags; fromUser_.size() adds the nested struct's
     * own count byte, tags and values on top.
     */
    @Override
    public int size() {
        // one byte for the field count plus one type tag per field
        return PackBuffer.sizeOfLong(this.id_) + 7 + PackBuffer.sizeOfInt(this.type_) + PackBuffer.sizeOfLong(this.money_)
                + this.fromUser_.size() + PackBuffer.sizeOfLong(this.sendTime_) + PackBuffer.sizeOfInt(this.getStatus_);
    }
    
    @Override
    public void unpackData(final PackBuffer packBuffer) throws PackException {
        // At least six fields are required, or code 3 is thrown; every tag is checked before its
        // value is read, with code 5 on a mismatch.
        final int fieldCount = packBuffer.getByte();
        if (fieldCount < 6) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.id_ = packBuffer.getLong();
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.type_ = packBuffer.getInt();
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.money_ = packBuffer.getLong();
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)6)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // A setter may have stored null, so a fresh sender is created before unpacking into it;
        // otherwise the existing object is reused and overwritten.
        if (this.fromUser_ == null) {
            this.fromUser_ = new RedPacketUserInfo();
        }
        this.fromUser_.unpackData(packBuffer);
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.sendTime_ = packBuffer.getLong();
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.getStatus_ = packBuffer.getInt();
        // Unknown trailing fields are skipped after getStatus so the buffer position ends past
        // this struct.
        for (int i = 6; i < fieldCount; ++i) {
            packBuffer.skipField();
        }
    }
}
