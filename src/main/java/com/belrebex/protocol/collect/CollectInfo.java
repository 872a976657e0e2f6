/*
 * Wire model for one collected entry: three strings, a long time, an int content type, the content
 * string and an optional int uid type. The record is sent with six fields while uidType_ is 0 and
 * with seven otherwise, and size() mirrors that choice so CollectClient can allocate request
 * buffers exactly. unpackData accepts both six-field and seven-field senders and skips any later
 * fields.
 */
package com.belrebex.protocol.collect;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class CollectInfo implements Packable {

    protected String uid_;
    protected String name_;
    protected String uniqueId_;
    protected long collectTime_;
    protected int contentType_;
    protected String content_;
    /**
     * Defaults to 0, which is also what keeps the seventh field off the wire. It stays 0 after a
     * six-field record is decoded into a new instance.
     */
    protected int uidType_ = 0;

    public CollectInfo() {
    }

    public String getUid() {
        return uid_;
    }

    public void setUid(String uid) {
        uid_ = uid;
    }

    public String getName() {
        return name_;
    }

    public void setName(String name) {
        name_ = name;
    }

    public String getUniqueId() {
        return uniqueId_;
    }

    public void setUniqueId(String uniqueId) {
        uniqueId_ = uniqueId;
    }

    public long getCollectTime() {
        return collectTime_;
    }

    public void setCollectTime(long collectTime) {
        collectTime_ = collectTime;
    }

    public int getContentType() {
        return contentType_;
    }

    public void setContentType(int contentType) {
        contentType_ = contentType;
    }

    public String getContent() {
        return content_;
    }

    public void setContent(String content) {
        content_ = content;
    }

    public int getUidType() {
        return uidType_;
    }

    public void setUidType(int uidType) {
        uidType_ = uidType;
    }

    /**
     * Names in wire order, including the optional uidType.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(7);
        names.add("uid");
        names.add("name");
        names.add("uniqueId");
        names.add("collectTime");
        names.add("contentType");
        names.add("content");
        names.add("uidType");
        return names;
    }

    @Override
    public void unpackData(PackBuffer __buff) throws PackException {
        // A count below 6 is rejected before any field is assigned, and each tag after it must
        // match what packData writes for that slot.
        byte nCount = __buff.unpackByte();
        if (nCount < 6) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        int fieldNum = 0;
        if (!PackBuffer.matchType(__buff.unpackFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        uid_ = __buff.unpackString();
        fieldNum++;
        if (!PackBuffer.matchType(__buff.unpackFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        name_ = __buff.unpackString();
        fieldNum++;
        if (!PackBuffer.matchType(__buff.unpackFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        uniqueId_ = __buff.unpackString();
        fieldNum++;
        if (!PackBuffer.matchType(__buff.unpackFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        collectTime_ = __buff.unpackLong();
        fieldNum++;
        if (!PackBuffer.matchType(__buff.unpackFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        contentType_ = __buff.unpackInt();
        fieldNum++;
        if (!PackBuffer.matchType(__buff.unpackFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        content_ = __buff.unpackString();
        fieldNum++;
        // The seventh field is read only if the sender declared it. With a count of 6, uidType_
        // keeps its current value.
        if (nCount >= 7) {
            if (!PackBuffer.matchType(__buff.unpackFieldType().baseType, (byte) 2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            uidType_ = __buff.unpackInt();
        }
        // Counts the uidType slot whether or not it was present, so the loop skips only fields
        // beyond the seventh. For example, a count of 9 skips two.
        fieldNum++;
        while (fieldNum < nCount) {
            __buff.skipField();
            fieldNum++;
        }
    }

    @Override
    public void packData(PackBuffer __buff) {
        // Header byte 6 for uidType_ 0 and 7 otherwise. For example, uidType_ 2 sends seven fields
        // with the int appended after content.
        byte SENDTYPEbyte = (uidType_ == 0) ? (byte) 6 : (byte) 7;
        __buff.packByte(SENDTYPEbyte);
        __buff.packByte((byte) 3);
        __buff.packString(uid_);
        __buff.packByte((byte) 3);
        __buff.packString(name_);
        __buff.packByte((byte) 3);
        __buff.packString(uniqueId_);
        __buff.packByte((byte) 2);
        __buff.packLong(collectTime_);
        __buff.packByte((byte) 2);
        __buff.packInt(contentType_);
        __buff.packByte((byte) 3);
        __buff.packString(content_);
        if (SENDTYPEbyte != 6) {
            __buff.packByte((byte) 2);
            __buff.packInt(uidType_);
        }
    }

    @Override
    public int size() {
        // Must choose the header the same way packData does, or the buffer sized by CollectClient
        // would be off by one tag and an int.
        byte SENDTYPEbyte = (uidType_ == 0) ? (byte) 6 : (byte) 7;
        // Seven fixed bytes: the count byte plus six tags. The optional seventh field adds its tag
        // byte and packed int below.
        int nSize = 7;
        nSize += PackBuffer.stringLen(uid_);
        nSize += PackBuffer.stringLen(name_);
        nSize += PackBuffer.stringLen(uniqueId_);
        nSize += PackBuffer.longLen(collectTime_);
        nSize += PackBuffer.intLen(contentType_);
        nSize += PackBuffer.stringLen(content_);
        if (SENDTYPEbyte != 6) {
            nSize += 1;
            nSize += PackBuffer.intLen(uidType_);
        }
        return nSize;
    }
}
