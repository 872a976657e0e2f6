/*
 * Holds six red-packet payment values and converts them to and from a PackBuffer in a fixed field
 * order. packData writes a field-count byte and then, for each field, a type tag byte followed by
 * the value. unpackData reads the same layout back and checks each tag before reading its value.
 * size reports the byte length packData will produce. The wire order is the order names() returns,
 * so names(), packData, unpackData and size must be changed together.
 */
package com.belrebex.protocol.redpacketstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class CheckMoneyInfo implements Packable
{
    protected long money_;
    protected long orgId_;
    protected long payId_;
    protected long redPacketId_;
    protected int type_;
    protected String uid_;
    
    public CheckMoneyInfo() {
    }
    
    /**
     * Returns the field names in wire order, matching the sequence in packData and unpackData; a
     * new list is built on each call.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fieldList = new ArrayList<String>(6);
        fieldList.add("payId");
        fieldList.add("redPacketId");
        fieldList.add("uid");
        fieldList.add("money");
        fieldList.add("type");
        fieldList.add("orgId");
        return fieldList;
    }
    
    public long getMoney() {
        return this.money_;
    }
    
    public long getOrgId() {
        return this.orgId_;
    }
    
    public long getPayId() {
        return this.payId_;
    }
    
    public long getRedPacketId() {
        return this.redPacketId_;
    }
    
    public int getType() {
        return this.type_;
    }
    
    public String getUid() {
        return this.uid_;
    }
    
    @Override
    public void packData(final PackBuffer packBuffer) {
        // All six fields are always written, so the count is fixed; tag 2 is used for the long
        // fields and for the int type alike, and tag 3 for the uid string.
        final byte count = 6;
        packBuffer.putByte(count);
        packBuffer.putByte((byte)2);
        packBuffer.putLong(this.payId_);
        packBuffer.putByte((byte)2);
        packBuffer.putLong(this.redPacketId_);
        packBuffer.putByte((byte)3);
        packBuffer.putString(this.uid_);
        packBuffer.putByte((byte)2);
        packBuffer.putLong(this.money_);
        packBuffer.putByte((byte)2);
        packBuffer.putInt(this.type_);
        packBuffer.putByte((byte)2);
        packBuffer.putLong(this.orgId_);
    }
    
    public void setMoney(final long money_) {
        this.money_ = money_;
    }
    
    public void setOrgId(final long orgId_) {
        this.orgId_ = orgId_;
    }
    
    public void setPayId(final long payId_) {
        this.payId_ = payId_;
    }
    
    public void setRedPacketId(final long redPacketId_) {
        this.redPacketId_ = redPacketId_;
    }
    
    public void setType(final int type_) {
        this.type_ = type_;
    }
    
    public void setUid(final String uid_) {
        this.uid_ = uid_;
    }
    
    @Override
    public int size() {
        // one byte for the field count plus one type tag per field
        return PackBuffer.sizeOfLong(this.payId_) + 7 + PackBuffer.sizeOfLong(this.redPacketId_) + PackBuffer.sizeOfString(this.uid_)
                + PackBuffer.sizeOfLong(this.money_) + PackBuffer.sizeOfInt(this.type_) + PackBuffer.sizeOfLong(this.orgId_);
    }
    
    @Override
    public void unpackData(final PackBuffer packBuffer) throws PackException {
        // Fewer than six fields cannot fill this struct and fail with code 3. Each tag is checked
        // before its value is read, and a mismatch fails with code 5, leaving the fields read so
        // far already overwritten.
        final int fieldCount = packBuffer.getByte();
        if (fieldCount < 6) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.payId_ = packBuffer.getLong();
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.redPacketId_ = packBuffer.getLong();
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.uid_ = packBuffer.getString();
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.money_ = packBuffer.getLong();
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.type_ = packBuffer.getInt();
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.orgId_ = packBuffer.getLong();
        // Fields beyond the six known ones are skipped one by one so the buffer ends up past the
        // whole struct; with exactly six the loop does nothing.
        for (int i = 6; i < fieldCount; ++i) {
            packBuffer.skipField();
        }
    }
}
