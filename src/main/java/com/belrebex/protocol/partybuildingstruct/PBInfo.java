/*
 * Holds a record of two longs and four strings and packs it by dropping trailing fields that hold
 * their defaults. packData writes a count byte and then the first count fields, each as a tag and
 * a value. size() predicts that length from the same count logic. unpackData reads the fields back
 * in order, checks each tag and skips any fields beyond six.
 */
package com.belrebex.protocol.partybuildingstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class PBInfo implements Packable {
    protected long id_ = 0L;
    protected long priority_ = 0L;
    protected String title_ = "";
    protected String banner_ = "";
    protected String content_ = "";
    protected String attachment_ = "";

    public PBInfo() {
    }

    /**
     * Field names in wire order, one for each packed position.
     */
    public static ArrayList<String> names() {
        ArrayList<String> list = new ArrayList<String>(6);
        list.add("id");
        list.add("priority");
        list.add("title");
        list.add("banner");
        list.add("content");
        list.add("attachment");
        return list;
    }

    public String getAttachment() {
        return this.attachment_;
    }

    public String getBanner() {
        return this.banner_;
    }

    public String getContent() {
        return this.content_;
    }

    public long getId() {
        return this.id_;
    }

    public long getPriority() {
        return this.priority_;
    }

    public String getTitle() {
        return this.title_;
    }

    @Override
    public void packData(PackBuffer buffer) {
        // trailing fields that still hold their default value are not written
        byte count;
        // attachment_ is the last field, so a non-empty one forces all 6. Otherwise count starts
        // at 5 and drops one for each default field from content_ back to id_, stopping at the
        // first one that is set. Example: with only title_ set, count goes 5, 4, 3, so id_,
        // priority_ and title_ are written and the empty banner_ through attachment_ are left off.
        // A null string never equals the empty string, so it stops the trimming.
        if("".equals(this.attachment_)) {
            count = 5;
            if("".equals(this.content_)) {
                --count;
                if("".equals(this.banner_)) {
                    --count;
                    if("".equals(this.title_)) {
                        --count;
                        if(this.priority_ == 0L) {
                            --count;
                            if(this.id_ == 0L) {
                                --count;
                            }
                        }
                    }
                }
            }
        } else {
            count = 6;
        }

        buffer.putByte(count);
        // Each nested step adds one field until count is reached. Tag 2 comes before the two longs
        // and tag 3 before the four strings, as unpackData expects.
        if(count != 0) {
            buffer.putByte((byte)2);
            buffer.putLong(this.id_);
            if(count != 1) {
                buffer.putByte((byte)2);
                buffer.putLong(this.priority_);
                if(count != 2) {
                    buffer.putByte((byte)3);
                    buffer.putString(this.title_);
                    if(count != 3) {
                        buffer.putByte((byte)3);
                        buffer.putString(this.banner_);
                        if(count != 4) {
                            buffer.putByte((byte)3);
                            buffer.putString(this.content_);
                            if(count != 5) {
                                buffer.putByte((byte)3);
                                buffer.putString(this.attachment_);
                            }
                        }
                    }
                }
            }
        }

    }

    public void setAttachment(String attachment) {
        this.attachment_ = attachment;
    }

    public void setBanner(String banner) {
        this.banner_ = banner;
    }

    public void setContent(String content) {
        this.content_ = content;
    }

    public void setId(long id) {
        this.id_ = id;
    }

    public void setPriority(long priority) {
        this.priority_ = priority;
    }

    public void setTitle(String title) {
        this.title_ = title;
    }

    /**
     * Must find count the same way packData does, because the result is the byte length packData
     * writes for that count.
     */
    @Override
    public int size() {
        byte count;
        if("".equals(this.attachment_)) {
            count = 5;
            if("".equals(this.content_)) {
                --count;
                if("".equals(this.banner_)) {
                    --count;
                    if("".equals(this.title_)) {
                        --count;
                        if(this.priority_ == 0L) {
                            --count;
                            if(this.id_ == 0L) {
                                --count;
                            }
                        }
                    }
                }
            }
        } else {
            count = 6;
        }

        // Starts with the count byte; when count is 0, that single byte is the whole size.
        int size = 1;
        if(count != 0) {
            // Counts the count byte, the id_ tag and the id_ value; each later field adds one tag
            // byte plus its value size. So a record with only title_ set gives 1 + 3 +
            // sizeLong(id_) + sizeLong(priority_) + sizeString(title_).
            size = PackBuffer.sizeLong(this.id_) + 2;
            if(count != 1) {
                ++size;
                size = PackBuffer.sizeLong(this.priority_) + size;
                if(count != 2) {
                    ++size;
                    size += PackBuffer.sizeString(this.title_);
                    if(count != 3) {
                        ++size;
                        size += PackBuffer.sizeString(this.banner_);
                        if(count != 4) {
                            ++size;
                            size += PackBuffer.sizeString(this.content_);
                            if(count != 5) {
                                ++size;
                                size += PackBuffer.sizeString(this.attachment_);
                            }
                        }
                    }
                }
            }
        }

        return size;
    }

    /**
     * Fields at or past fieldCount keep their earlier values. A tag that does not match the
     * expected type throws PackException code 5 and leaves the later fields unread.
     */
    @Override
    public void unpackData(PackBuffer buffer) throws PackException {
        byte fieldCount = buffer.getByte();
        // Set to the six known fields, so only a count above 6 triggers skipField. A count of 8
        // skips two fields.
        byte index = 6;
        if(fieldCount >= 1) {
            if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            this.id_ = buffer.getLong();
            if(fieldCount >= 2) {
                if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)2)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }

                this.priority_ = buffer.getLong();
                if(fieldCount >= 3) {
                    if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)3)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }

                    this.title_ = buffer.getString();
                    if(fieldCount >= 4) {
                        if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)3)) {
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }

                        this.banner_ = buffer.getString();
                        if(fieldCount >= 5) {
                            if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)3)) {
                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                            }

                            this.content_ = buffer.getString();
                            if(fieldCount >= 6) {
                                if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)3)) {
                                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                }

                                this.attachment_ = buffer.getString();
                            }
                        }
                    }
                }
            }
        }

        // skip fields added by newer protocol versions
        while(index < fieldCount) {
            // Each skip moves past one field this class does not know, so the buffer ends after
            // the whole record.
            buffer.skipField();
            ++index;
        }

    }
}
