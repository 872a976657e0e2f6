/*
 * Carries the full form of one record (three longs and eight strings) and moves it across the
 * PackBuffer wire format through packData, size and unpackData. The leading id_, deptId_ and
 * priority_ are always written, so the count byte is never below 3, and unpackData rejects any
 * smaller count. Only trailing empty strings are trimmed, and size mirrors packData's counting so
 * the two agree on the byte length. The field order here puts title_ eighth, after the dates.
 * names(), packData, size and unpackData must all keep that order.
 */
package com.belrebex.protocol.partybuildingstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class PBInfoDetail implements Packable {

    protected long id_ = 0;
    protected long deptId_ = 0;
    protected String author_ = "";
    protected String deptName_ = "";
    protected String createdAt_ = "";
    protected String modifiedAt_ = "";
    protected String title_ = "";
    protected String banner_ = "";
    protected String content_ = "";
    /**
     * The string fields start empty, which packData treats as absent when they trail the set ones.
     */
    protected String attachment_ = "";

    /**
     * Has no initializer, so it starts at Java's default of 0. Like id_ and deptId_, it is written
     * on every pack.
     */
    protected long priority_;

    public String getAttachment() {
        return attachment_;
    }

    public String getAuthor() {
        return author_;
    }

    public String getBanner() {
        return banner_;
    }

    public String getContent() {
        return content_;
    }

    public String getCreatedAt() {
        return createdAt_;
    }

    public long getDeptId() {
        return deptId_;
    }

    public String getDeptName() {
        return deptName_;
    }

    public long getId() {
        return id_;
    }

    public String getModifiedAt() {
        return modifiedAt_;
    }

    public long getPriority() {
        return priority_;
    }

    public String getTitle() {
        return title_;
    }

    /**
     * Builds a new list of the eleven field names in wire order, matching packData and unpackData.
     */
    public static ArrayList<String> names() {
        ArrayList<String> ret = new ArrayList<String>(11);
        ret.add("id");
        ret.add("deptId");
        ret.add("priority");
        ret.add("author");
        ret.add("deptName");
        ret.add("createdAt");
        ret.add("modifiedAt");
        ret.add("title");
        ret.add("banner");
        ret.add("content");
        ret.add("attachment");
        return ret;
    }

    @Override
    public void packData(PackBuffer bb) {
        // number of fields to write; the first three are always written,
        // trailing empty strings are left out
        byte flag = 11;
        // The chain walks back from attachment_ and stops at the first non-empty string; the three
        // longs are never checked. Example: with banner_ set and content_ and attachment_ empty,
        // flag goes 11, 10, 9 and stops. Author_ through banner_ are then written, while content_
        // and attachment_ are not.
        if ("".equals(attachment_)) {
            flag--;
            if ("".equals(content_)) {
                flag--;
                if ("".equals(banner_)) {
                    flag--;
                    if ("".equals(title_)) {
                        flag--;
                        if ("".equals(modifiedAt_)) {
                            flag--;
                            if ("".equals(createdAt_)) {
                                flag--;
                                if ("".equals(deptName_)) {
                                    flag--;
                                    if ("".equals(author_)) {
                                        flag--;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The count goes first so unpackData knows how many of the eight strings follow the three
        // fixed longs.
        bb.putByte(flag);
        // The three long fields follow the count with no condition, each as tag 2 and value, so
        // even an all-default record writes three fields.
        bb.putByte((byte) 2);
        bb.putLong(id_);
        bb.putByte((byte) 2);
        bb.putLong(deptId_);
        bb.putByte((byte) 2);
        bb.putLong(priority_);
        // From here each string is written as tag 3 and value while the count says more remain.
        // Flag 3 writes none of them; flag 11 writes all eight.
        if (flag != 3) {
            bb.putByte((byte) 3);
            bb.putString(author_);
            if (flag != 4) {
                bb.putByte((byte) 3);
                bb.putString(deptName_);
                if (flag != 5) {
                    bb.putByte((byte) 3);
                    bb.putString(createdAt_);
                    if (flag != 6) {
                        bb.putByte((byte) 3);
                        bb.putString(modifiedAt_);
                        if (flag != 7) {
                            bb.putByte((byte) 3);
                            bb.putString(title_);
                            if (flag != 8) {
                                bb.putByte((byte) 3);
                                bb.putString(banner_);
                                if (flag != 9) {
                                    bb.putByte((byte) 3);
                                    bb.putString(content_);
                                    // attachment_ is written only when flag is 11, that is, only
                                    // when attachment_ itself is non-empty.
                                    if (flag != 10) {
                                        bb.putByte((byte) 3);
                                        bb.putString(attachment_);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public void setAttachment(String attachment) {
        attachment_ = attachment;
    }

    public void setAuthor(String author) {
        author_ = author;
    }

    public void setBanner(String banner) {
        banner_ = banner;
    }

    public void setContent(String content) {
        content_ = content;
    }

    public void setCreatedAt(String createdAt) {
        createdAt_ = createdAt;
    }

    public void setDeptId(long deptId) {
        deptId_ = deptId;
    }

    public void setDeptName(String deptName) {
        deptName_ = deptName;
    }

    public void setId(long id) {
        id_ = id;
    }

    public void setModifiedAt(String modifiedAt) {
        modifiedAt_ = modifiedAt;
    }

    public void setPriority(long priority) {
        priority_ = priority;
    }

    public void setTitle(String title) {
        title_ = title;
    }

    @Override
    public int size() {
        // Same count as packData; the two must change together or size() will not match the bytes
        // written.
        byte flag = 11;
        if ("".equals(attachment_)) {
            flag--;
            if ("".equals(content_)) {
                flag--;
                if ("".equals(banner_)) {
                    flag--;
                    if ("".equals(title_)) {
                        flag--;
                        if ("".equals(modifiedAt_)) {
                            flag--;
                            if ("".equals(createdAt_)) {
                                flag--;
                                if ("".equals(deptName_)) {
                                    flag--;
                                    if ("".equals(author_)) {
                                        flag--;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // One count byte, plus one tag byte and the encoded length for each of the three fixed
        // longs. Each string that packData writes adds one tag byte plus its sizeOfString.
        int ret = 1;
        ret += 1 + PackBuffer.sizeOfLong(id_);
        ret += 1 + PackBuffer.sizeOfLong(deptId_);
        ret += 1 + PackBuffer.sizeOfLong(priority_);
        if (flag != 3) {
            ret += 1 + PackBuffer.sizeOfString(author_);
            if (flag != 4) {
                ret += 1 + PackBuffer.sizeOfString(deptName_);
                if (flag != 5) {
                    ret += 1 + PackBuffer.sizeOfString(createdAt_);
                    if (flag != 6) {
                        ret += 1 + PackBuffer.sizeOfString(modifiedAt_);
                        if (flag != 7) {
                            ret += 1 + PackBuffer.sizeOfString(title_);
                            if (flag != 8) {
                                ret += 1 + PackBuffer.sizeOfString(banner_);
                                if (flag != 9) {
                                    ret += 1 + PackBuffer.sizeOfString(content_);
                                    if (flag != 10) {
                                        ret += 1 + PackBuffer.sizeOfString(attachment_);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return ret;
    }

    @Override
    public void unpackData(PackBuffer obuf) throws PackException {
        byte size = obuf.getByte();
        // packData never writes fewer than three fields, so a smaller count is rejected with
        // PACK_LENGTH_ERROR before any field is read.
        if (size < 3) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Each field's header type is checked against the tag packData puts before it. A mismatch
        // stops the read with PACK_TYPEMATCH_ERROR, and fields already read stay assigned.
        if (!PackBuffer.matchType(obuf.getFieldHeader().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        id_ = obuf.getLong();
        if (!PackBuffer.matchType(obuf.getFieldHeader().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        deptId_ = obuf.getLong();
        if (!PackBuffer.matchType(obuf.getFieldHeader().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        priority_ = obuf.getLong();
        // Strings are read only as far as the count covers; those not sent keep their current
        // value, the empty string on a new instance.
        if (size >= 4) {
            if (!PackBuffer.matchType(obuf.getFieldHeader().type, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            author_ = obuf.getString();
            if (size >= 5) {
                if (!PackBuffer.matchType(obuf.getFieldHeader().type, (byte) 3)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                deptName_ = obuf.getString();
                if (size >= 6) {
                    if (!PackBuffer.matchType(obuf.getFieldHeader().type, (byte) 3)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                    createdAt_ = obuf.getString();
                    if (size >= 7) {
                        if (!PackBuffer.matchType(obuf.getFieldHeader().type, (byte) 3)) {
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }
                        modifiedAt_ = obuf.getString();
                        if (size >= 8) {
                            if (!PackBuffer.matchType(obuf.getFieldHeader().type, (byte) 3)) {
                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                            }
                            title_ = obuf.getString();
                            if (size >= 9) {
                                if (!PackBuffer.matchType(obuf.getFieldHeader().type, (byte) 3)) {
                                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                }
                                banner_ = obuf.getString();
                                if (size >= 10) {
                                    if (!PackBuffer.matchType(obuf.getFieldHeader().type, (byte) 3)) {
                                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                    }
                                    content_ = obuf.getString();
                                    if (size >= 11) {
                                        if (!PackBuffer.matchType(obuf.getFieldHeader().type, (byte) 3)) {
                                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                        }
                                        attachment_ = obuf.getString();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any fields beyond the eleventh are skipped so the buffer ends up positioned after the
        // whole record.
        for (int i = 11; i < size; ++i) {
            obuf.skipField();
        }
    }
}
