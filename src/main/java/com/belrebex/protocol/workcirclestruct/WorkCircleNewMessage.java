/*
 * Serializes a record of two ints, two longs and three strings through PackBuffer, as a
 * field-count byte followed by tag-and-value pairs in names() order. The strings uid, name and
 * text are optional from the end. packData and size() apply the same trimming, so the count is 4
 * to 7. unpackData accepts any count of at least 4, reads only the strings that count includes,
 * and skips fields past the seventh.
 */
package com.belrebex.protocol.workcirclestruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class WorkCircleNewMessage implements Packable {
    public static ArrayList<String> names() {
        ArrayList<String> list = new ArrayList<String>(7);
        list.add("type");
        list.add("existType");
        list.add("time");
        list.add("contentId");
        list.add("uid");
        list.add("name");
        list.add("text");
        return list;
    }

    protected int type_;
    protected int existType_;
    protected long time_;
    protected long contentId_;
    /**
     * The three strings default to empty, so a fresh object packs as 4 fields. They also keep
     * these values when an incoming count stops short of them.
     */
    protected String uid_ = "";
    protected String name_ = "";
    protected String text_ = "";

    public long getContentId() {
        return contentId_;
    }

    public int getExistType() {
        return existType_;
    }

    public String getName() {
        return name_;
    }

    public String getText() {
        return text_;
    }

    public long getTime() {
        return time_;
    }

    public int getType() {
        return type_;
    }

    public String getUid() {
        return uid_;
    }

    @Override
    public void packData(PackBuffer packbuf) {
        // trailing optional fields are left out when empty
        byte fieldNum = 7;
        // Trimming works back from the last field and stops at the first non-empty string. All
        // three empty gives 4; text and name empty with uid set gives 5; only text empty gives 6.
        // A non-empty text keeps the count at 7 even if uid and name are empty.
        if ("".equals(text_)) {
            fieldNum--;

            if ("".equals(name_)) {
                fieldNum--;

                if ("".equals(uid_)) {
                    fieldNum--;
                }
            }
        }

        packbuf.putByte(fieldNum);
        // All four numeric values, ints and longs alike, carry tag 2, so the reader relies on
        // field order to pick getInt or getLong.
        packbuf.putByte((byte) 2);
        packbuf.putInt(type_);
        packbuf.putByte((byte) 2);
        packbuf.putInt(existType_);
        packbuf.putByte((byte) 2);
        packbuf.putLong(time_);
        packbuf.putByte((byte) 2);
        packbuf.putLong(contentId_);
        // The nested tests write uid for counts 5 to 7, name for 6 and 7, and text only for 7.
        if (fieldNum != 4) {
            packbuf.putByte((byte) 3);
            packbuf.putString(uid_);
            if (fieldNum != 5) {
                packbuf.putByte((byte) 3);
                packbuf.putString(name_);
                if (fieldNum != 6) {
                    packbuf.putByte((byte) 3);
                    packbuf.putString(text_);
                }
            }
        }
    }

    public void setContentId(long contentId) {
        this.contentId_ = contentId;
    }

    public void setExistType(int existType) {
        this.existType_ = existType;
    }

    public void setName(String name) {
        this.name_ = name;
    }

    public void setText(String text) {
        this.text_ = text;
    }

    public void setTime(long time) {
        this.time_ = time;
    }

    public void setType(int type) {
        this.type_ = type;
    }

    public void setUid(String uid) {
        this.uid_ = uid;
    }

    @Override
    public int size() {
        int packetSize = 0;
        byte fieldNum = 7;

        // Must match the trimming in packData exactly, or the computed length and the bytes
        // written diverge.
        if ("".equals(text_)) {
            fieldNum--;

            if ("".equals(name_)) {
                fieldNum--;

                if ("".equals(uid_)) {
                    fieldNum--;
                }
            }
        }

        // 5 is the count byte plus the tag bytes of the four numeric fields. Each optional string
        // written adds its own tag byte below.
        packetSize += 5;
        packetSize += PackBuffer.sizeOfInt(type_);
        packetSize += PackBuffer.sizeOfInt(existType_);
        packetSize += PackBuffer.sizeOfLong(time_);
        packetSize += PackBuffer.sizeOfLong(contentId_);
        if (fieldNum != 4) {
            ++packetSize;
            packetSize += PackBuffer.sizeOfString(uid_);
            if (fieldNum != 5) {
                ++packetSize;
                packetSize += PackBuffer.sizeOfString(name_);
                if (fieldNum != 6) {
                    ++packetSize;
                    packetSize += PackBuffer.sizeOfString(text_);
                }
            }
        }

        return packetSize;
    }

    @Override
    public void unpackData(PackBuffer packbuf) throws PackException {
        byte packType;
        byte size = packbuf.getByte();
        // Below 4, the required numeric fields cannot all be present, so the message is rejected.
        if (size < 4) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        packType = 2;
        if (!PackBuffer.matchType(packbuf.getFieldType().baseType, packType)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        type_ = packbuf.getInt();
        packType = 2;
        if (!PackBuffer.matchType(packbuf.getFieldType().baseType, packType)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        existType_ = packbuf.getInt();
        packType = 2;
        if (!PackBuffer.matchType(packbuf.getFieldType().baseType, packType)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        time_ = packbuf.getLong();
        packType = 2;
        if (!PackBuffer.matchType(packbuf.getFieldType().baseType, packType)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        contentId_ = packbuf.getLong();
        // Each optional string is read only when the count covers it. Strings past the count keep
        // their current values.
        if (size >= 5) {
            packType = 3;
            if (!PackBuffer.matchType(packbuf.getFieldType().baseType, packType)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            uid_ = packbuf.getString();
            if (size >= 6) {
                packType = 3;
                if (!PackBuffer.matchType(packbuf.getFieldType().baseType, packType)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }

                name_ = packbuf.getString();
                if (size >= 7) {
                    packType = 3;
                    if (!PackBuffer.matchType(packbuf.getFieldType().baseType, packType)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }

                    text_ = packbuf.getString();
                }
            }
        }

        // skip fields unknown to this version
        for (int i = 7; i < size; i++) {
            // Skipping starts at 7, after the last field this class reads, so counts of 7 or less
            // skip nothing.
            packbuf.skipField();
        }
    }

}
