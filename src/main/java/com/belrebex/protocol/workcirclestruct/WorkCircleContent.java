/*
 * Serializes one work-circle post through PackBuffer as a counted sequence of tagged fields: a
 * field-count byte, then for each field a type tag and its value, in the order names() lists them.
 * packData writes that layout, size() predicts its byte length from the same rules, and unpackData
 * reads it back, checking each tag before the value. The last two strings, videos and extdata, are
 * optional and are dropped from the end when empty, so the count runs from 13 to 15. Readers
 * accept any count of at least 13 and skip fields past the fifteenth.
 */
package com.belrebex.protocol.workcirclestruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class WorkCircleContent implements Packable {
    protected long id_;
    protected long time_;
    protected int type_;
    protected int subType_;
    protected String typeName_;
    protected String uid_;
    protected String name_;
    protected String deptName_;
    protected String title_;
    protected String text_;
    protected String address_;
    protected String atUsers_;
    protected String pics_;
    /**
     * videos_ and extdata_ start as empty strings, so a fresh object packs as 13 fields.
     * unpackData leaves them as they were when the incoming count stops before them.
     */
    protected String videos_ = "";
    protected String extdata_ = "";

    /**
     * Field names in the same order the fields are packed, without the trailing underscore. The
     * capacity of 15 matches the full field count.
     */
    public static ArrayList<String> names() {
        ArrayList<String> list = new ArrayList<String>(15);
        list.add("id");
        list.add("time");
        list.add("type");
        list.add("subType");
        list.add("typeName");
        list.add("uid");
        list.add("name");
        list.add("deptName");
        list.add("title");
        list.add("text");
        list.add("address");
        list.add("atUsers");
        list.add("pics");
        list.add("videos");
        list.add("extdata");
        return list;
    }

    public String getAddress() {
        return address_;
    }

    public String getAtUsers() {
        return atUsers_;
    }

    public String getDeptName() {
        return deptName_;
    }

    public String getExtdata() {
        return extdata_;
    }

    public long getId() {
        return id_;
    }

    public String getName() {
        return name_;
    }

    public String getPics() {
        return pics_;
    }

    public int getSubType() {
        return subType_;
    }

    public String getText() {
        return text_;
    }

    public long getTime() {
        return time_;
    }

    public String getTitle() {
        return title_;
    }

    public int getType() {
        return type_;
    }

    public String getTypeName() {
        return typeName_;
    }

    public String getUid() {
        return uid_;
    }

    public String getVideos() {
        return videos_;
    }

    @Override
    public void packData(PackBuffer packbuf) {
        // trailing optional fields are left out when empty
        byte fieldNum = 15;
        // Fields can only be dropped from the end because they are read by position. An empty
        // extdata gives 14, and videos is dropped too only if it is also empty, giving 13. With
        // videos empty but extdata set, the count stays 15 and both are written.
        if ("".equals(extdata_)) {
            fieldNum--;

            if ("".equals(videos_)) {
                fieldNum--;
            }
        }

        // The count byte comes first. Each value is then preceded by its tag byte: 2 before the
        // long and int values, 3 before the strings.
        packbuf.putByte(fieldNum);
        packbuf.putByte((byte) 2);
        packbuf.putLong(id_);
        packbuf.putByte((byte) 2);
        packbuf.putLong(time_);
        packbuf.putByte((byte) 2);
        packbuf.putInt(type_);
        packbuf.putByte((byte) 2);
        packbuf.putInt(subType_);
        packbuf.putByte((byte) 3);
        packbuf.putString(typeName_);
        packbuf.putByte((byte) 3);
        packbuf.putString(uid_);
        packbuf.putByte((byte) 3);
        packbuf.putString(name_);
        packbuf.putByte((byte) 3);
        packbuf.putString(deptName_);
        packbuf.putByte((byte) 3);
        packbuf.putString(title_);
        packbuf.putByte((byte) 3);
        packbuf.putString(text_);
        packbuf.putByte((byte) 3);
        packbuf.putString(address_);
        packbuf.putByte((byte) 3);
        packbuf.putString(atUsers_);
        packbuf.putByte((byte) 3);
        packbuf.putString(pics_);
        // A count of 13 writes neither optional string, 14 writes videos only, and 15 writes both.
        // These tests must stay in step with the count computed above and with size().
        if (fieldNum != 13) {
            packbuf.putByte((byte) 3);
            packbuf.putString(videos_);
            if (fieldNum != 14) {
                packbuf.putByte((byte) 3);
                packbuf.putString(extdata_);
            }
        }
    }

    public void setAddress(String address) {
        this.address_ = address;
    }

    public void setAtUsers(String atUsers) {
        this.atUsers_ = atUsers;
    }

    public void setDeptName(String deptName) {
        this.deptName_ = deptName;
    }

    public void setExtdata(String extdata) {
        this.extdata_ = extdata;
    }

    public void setId(long id) {
        this.id_ = id;
    }

    public void setName(String name) {
        this.name_ = name;
    }

    public void setPics(String pics) {
        this.pics_ = pics;
    }

    public void setSubType(int subType) {
        this.subType_ = subType;
    }

    public void setText(String text) {
        this.text_ = text;
    }

    public void setTime(long time) {
        this.time_ = time;
    }

    public void setTitle(String title) {
        this.title_ = title;
    }

    public void setType(int type) {
        this.type_ = type;
    }

    public void setTypeName(String typeName) {
        this.typeName_ = typeName;
    }

    public void setUid(String uid) {
        this.uid_ = uid;
    }

    public void setVideos(String videos) {
        this.videos_ = videos;
    }

    @Override
    public int size() {
        int packetSize = 0;
        byte fieldNum = 15;
        // 14 covers the count byte plus the tag bytes of the 13 fields packData writes
        // unconditionally. The value bytes come from the PackBuffer sizeOf helpers that pair with
        // each put call.
        packetSize += 14;
        // Repeats the trimming decision from packData so the returned length matches the bytes
        // actually written; change both together.
        if ("".equals(extdata_)) {
            fieldNum--;

            if ("".equals(videos_)) {
                fieldNum--;
            }
        }

        packetSize += PackBuffer.sizeOfLong(id_);
        packetSize += PackBuffer.sizeOfLong(time_);
        packetSize += PackBuffer.sizeOfInt(type_);
        packetSize += PackBuffer.sizeOfInt(subType_);
        packetSize += PackBuffer.sizeOfString(typeName_);
        packetSize += PackBuffer.sizeOfString(uid_);
        packetSize += PackBuffer.sizeOfString(name_);
        packetSize += PackBuffer.sizeOfString(deptName_);
        packetSize += PackBuffer.sizeOfString(title_);
        packetSize += PackBuffer.sizeOfString(text_);
        packetSize += PackBuffer.sizeOfString(address_);
        packetSize += PackBuffer.sizeOfString(atUsers_);
        packetSize += PackBuffer.sizeOfString(pics_);
        if (fieldNum != 13) {
            // Each optional string that is written adds its own tag byte on top of the string's
            // size.
            packetSize++;
            packetSize += PackBuffer.sizeOfString(videos_);
            if (fieldNum != 14) {
                packetSize++;
                packetSize += PackBuffer.sizeOfString(extdata_);
            }
        }

        return packetSize;
    }

    @Override
    public void unpackData(PackBuffer packbuf) throws PackException {
        byte packType;
        // size is the sender's field count, read as a signed byte. Anything below the 13 required
        // fields is rejected before any field is consumed.
        byte size = packbuf.getByte();
        if (size < 13) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        packType = 2;
        // Each field's tag is read and checked with matchType before its value. On a mismatch a
        // type-match PackException is thrown, and fields already read stay overwritten.
        if (!PackBuffer.matchType(packbuf.getFieldType().baseType, packType)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        // Read with getLong to pair with putLong. Ints and longs are both written under tag 2, so
        // the tag test alone does not distinguish them and the read order must match the write
        // order.
        id_ = packbuf.getLong();
        packType = 2;
        if (!PackBuffer.matchType(packbuf.getFieldType().baseType, packType)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        time_ = packbuf.getLong();
        packType = 2;
        if (!PackBuffer.matchType(packbuf.getFieldType().baseType, packType)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        type_ = packbuf.getInt();
        packType = 2;
        if (!PackBuffer.matchType(packbuf.getFieldType().baseType, packType)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        subType_ = packbuf.getInt();
        packType = 3;
        if (!PackBuffer.matchType(packbuf.getFieldType().baseType, packType)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        typeName_ = packbuf.getString();
        packType = 3;
        if (!PackBuffer.matchType(packbuf.getFieldType().baseType, packType)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        uid_ = packbuf.getString();
        packType = 3;
        if (!PackBuffer.matchType(packbuf.getFieldType().baseType, packType)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        name_ = packbuf.getString();
        packType = 3;
        if (!PackBuffer.matchType(packbuf.getFieldType().baseType, packType)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        deptName_ = packbuf.getString();
        packType = 3;
        if (!PackBuffer.matchType(packbuf.getFieldType().baseType, packType)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        title_ = packbuf.getString();
        packType = 3;
        if (!PackBuffer.matchType(packbuf.getFieldType().baseType, packType)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        text_ = packbuf.getString();
        packType = 3;
        if (!PackBuffer.matchType(packbuf.getFieldType().baseType, packType)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        address_ = packbuf.getString();
        packType = 3;
        if (!PackBuffer.matchType(packbuf.getFieldType().baseType, packType)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        atUsers_ = packbuf.getString();
        packType = 3;
        if (!PackBuffer.matchType(packbuf.getFieldType().baseType, packType)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        pics_ = packbuf.getString();
        // Optional strings are read only when the sender's count includes them. With a count of
        // 13, videos_ and extdata_ keep their current values.
        if (size >= 14) {
            packType = 3;
            if (!PackBuffer.matchType(packbuf.getFieldType().baseType, packType)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            videos_ = packbuf.getString();
            if (size >= 15) {
                packType = 3;
                if (!PackBuffer.matchType(packbuf.getFieldType().baseType, packType)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }

                extdata_ = packbuf.getString();
            }
        }

        // skip fields unknown to this version
        for (int i = 15; i < size; i++) {
            // With a count of 17 the loop runs for i = 15 and 16, discarding two trailing fields
            // so the buffer is positioned just past this struct.
            packbuf.skipField();
        }
    }

}
