/*
 * Holds a check result for a red packet: an int checkStatus, the nested sending user, a content
 * string and an optional money amount, packed through PackBuffer in names() order. The money field
 * is written only when it is non-zero. packData and size use the same test so their byte counts
 * agree, and unpackData reads money only when at least four fields arrive.
 */
package com.belrebex.protocol.redpacketstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class RedPacketCheckInfo implements Packable
{
    protected int checkStatus_;
    protected String content_;
    protected RedPacketUserInfo fromUser_;
    protected long money_;
    
    /**
     * money_ starts at zero, so a new object packs three fields; fromUser_ is created so packData
     * and size can call into it.
     */
    public RedPacketCheckInfo() {
        this.fromUser_ = new RedPacketUserInfo();
        this.money_ = 0L;
    }
    
    public static ArrayList<String> names() {
        final ArrayList<String> fieldList = new ArrayList<String>(4);
        fieldList.add("checkStatus");
        fieldList.add("fromUser");
        fieldList.add("content");
        fieldList.add("money");
        return fieldList;
    }
    
    public int getCheckStatus() {
        return this.checkStatus_;
    }
    
    public String getContent() {
        return this.content_;
    }
    
    public RedPacketUserInfo getFromUser() {
        return this.fromUser_;
    }
    
    public long getMoney() {
        return this.money_;
    }
    
    @Override
    public void packData(final PackBuffer packBuffer) {
        // Zero money is omitted. A value of 0 writes count 3 and stops after content, while 250
        // writes count 4 followed by tag 2 and the long.
        final byte count = (byte)((this.money_ == 0L) ? 3 : 4);
        packBuffer.putByte(count);
        packBuffer.putByte((byte)2);
        packBuffer.putInt(this.checkStatus_);
        packBuffer.putByte((byte)6);
        this.fromUser_.packData(packBuffer);
        packBuffer.putByte((byte)3);
        packBuffer.putString(this.content_);
        if (count != 3) {
            packBuffer.putByte((byte)2);
            packBuffer.putLong(this.money_);
        }
    }
    
    public void setCheckStatus(final int checkStatus_) {
        this.checkStatus_ = checkStatus_;
    }
    
    public void setContent(final String content_) {
        this.content_ = content_;
    }
    
    public void setFromUser(final RedPacketUserInfo fromUser_) {
        this.fromUser_ = fromUser_;
    }
    
    public void setMoney(final long money_) {
        this.money_ = money_;
    }
    
    @Override
    public int size() {
        // Repeats the zero test from packData; when money is present, one tag byte and the long's
        // size are added to the three-field total.
        final byte b = (byte)((this.money_ == 0L) ? 3 : 4);
        // one byte for the field count plus one type tag per mandatory field
        int length = PackBuffer.sizeOfInt(this.checkStatus_) + 4 + this.fromUser_.size() + PackBuffer.sizeOfString(this.content_);
        if (b != 3) {
            length++;
            length += PackBuffer.sizeOfLong(this.money_);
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
        this.checkStatus_ = packBuffer.getInt();
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)6)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Recreates the sender if a setter left it null, then lets RedPacketUserInfo read its own
        // nested count and fields.
        if (this.fromUser_ == null) {
            this.fromUser_ = new RedPacketUserInfo();
        }
        this.fromUser_.unpackData(packBuffer);
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.content_ = packBuffer.getString();
        // When only three fields arrive, money_ keeps its current value, which is zero on a new
        // object.
        if (fieldCount >= 4) {
            if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            this.money_ = packBuffer.getLong();
        }
        // The index starts at 4, so only fields past money are skipped.
        for (int i = 4; i < fieldCount; ++i) {
            packBuffer.skipField();
        }
    }
}
