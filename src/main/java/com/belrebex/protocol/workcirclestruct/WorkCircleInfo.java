/*
 * Serializes a WorkCircleContent together with two int counts, a boolean, a list of
 * WorkCircleThumbup and a list of WorkCircleComment, plus a trailing optional boolean isRelation.
 * The layout is a field-count byte followed by tag-and-value pairs in names() order, and nested
 * objects append their own packed form through their packData. isRelation is written only when
 * true, so the count is 6 or 7. size() must add up exactly the bytes packData emits, including
 * each nested object's size().
 */
package com.belrebex.protocol.workcirclestruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class WorkCircleInfo implements Packable {
    public static ArrayList<String> names() {
        ArrayList<String> list = new ArrayList<String>(7);
        list.add("content");
        list.add("thumbupNum");
        list.add("commentNum");
        list.add("selfThumbup");
        list.add("thumbups");
        list.add("comments");
        list.add("isRelation");
        return list;
    }

    /**
     * content_ starts non-null so packData and size can call into it directly. unpackData refills
     * the existing instance rather than replacing it.
     */
    protected WorkCircleContent content_ = new WorkCircleContent();
    protected int thumbupNum_;
    protected int commentNum_;
    protected boolean selfThumbup_;
    /**
     * The two lists may be null. packData then writes an empty list, and unpackData allocates a
     * list only when the incoming length is positive.
     */
    protected ArrayList<WorkCircleThumbup> thumbups_;
    protected ArrayList<WorkCircleComment> comments_;
    protected boolean isRelation_ = false;

    public int getCommentNum() {
        return commentNum_;
    }

    public ArrayList<WorkCircleComment> getComments() {
        return comments_;
    }

    public WorkCircleContent getContent() {
        return content_;
    }

    public boolean getIsRelation() {
        return isRelation_;
    }

    public boolean getSelfThumbup() {
        return selfThumbup_;
    }

    public int getThumbupNum() {
        return thumbupNum_;
    }

    public ArrayList<WorkCircleThumbup> getThumbups() {
        return thumbups_;
    }

    @Override
    public void packData(PackBuffer packbuf) {
        // isRelation is only written when set
        byte fieldNum = 6;
        // A false isRelation is not sent at all. A receiver reading a 6-field message keeps
        // whatever isRelation_ it already had, which is false for a new object.
        if (isRelation_) {
            ++fieldNum;
        }


        packbuf.putByte(fieldNum);
        packbuf.putByte((byte) 6);
        content_.packData(packbuf);
        packbuf.putByte((byte) 2);
        packbuf.putInt(thumbupNum_);
        packbuf.putByte((byte) 2);
        packbuf.putInt(commentNum_);
        packbuf.putByte((byte) 1);
        packbuf.putBoolean(selfThumbup_);
        // Each list is written as tag 4, then element tag 6 (the same tag that precedes the nested
        // content), then the element count, then each element's packed form in list order.
        packbuf.putByte((byte) 4);
        packbuf.putByte((byte) 6);
        if (thumbups_ == null) {
            // A null list is written as a single zero byte in place of the count, and size()
            // counts it as one byte.
            packbuf.putByte((byte) 0);
        } else {
            packbuf.putInt(thumbups_.size());
            for (int i = 0; i < thumbups_.size(); ++i) {
                thumbups_.get(i).packData(packbuf);
            }
        }
        packbuf.putByte((byte) 4);
        packbuf.putByte((byte) 6);
        if (comments_ == null) {
            packbuf.putByte((byte) 0);
        } else {
            packbuf.putInt(comments_.size());
            for (int i = 0; i < comments_.size(); ++i) {
                comments_.get(i).packData(packbuf);
            }
        }

        if (fieldNum != 6) {
            packbuf.putByte((byte) 1);
            packbuf.putBoolean(isRelation_);
        }
    }

    public void setCommentNum(int commentNum) {
        this.commentNum_ = commentNum;
    }

    public void setComments(ArrayList<WorkCircleComment> comments) {
        this.comments_ = comments;
    }

    public void setContent(WorkCircleContent content) {
        this.content_ = content;
    }

    public void setIsRelation(boolean isRelation) {
        this.isRelation_ = isRelation;
    }

    public void setSelfThumbup(boolean selfThumbup) {
        this.selfThumbup_ = selfThumbup;
    }

    public void setThumbupNum(int thumbupNum) {
        this.thumbupNum_ = thumbupNum;
    }

    public void setThumbups(ArrayList<WorkCircleThumbup> thumbups) {
        this.thumbups_ = thumbups;
    }

    @Override
    public int size() {
        int packetSize = 0;
        byte fieldNum = 6;

        if (isRelation_) {
            ++fieldNum;
        }

        // 10 is the count byte (1), the tag bytes of content, thumbupNum and commentNum (3), the
        // selfThumbup tag plus its one value byte (2), and two tag bytes for each list (2 + 2): 1
        // + 3 + 2 + 2 + 2 = 10.
        packetSize += 10;
        // Nested sizes are summed recursively so the total matches what the nested packData calls
        // append.
        packetSize += content_.size();
        packetSize += PackBuffer.sizeOfInt(thumbupNum_);
        packetSize += PackBuffer.sizeOfInt(commentNum_);
        if (thumbups_ == null) {
            ++packetSize;
        } else {
            packetSize += PackBuffer.sizeOfInt(thumbups_.size());
            for (int i = 0; i < thumbups_.size(); ++i) {
                packetSize += thumbups_.get(i).size();
            }
        }
        if (comments_ == null) {
            ++packetSize;
        } else {
            packetSize += PackBuffer.sizeOfInt(comments_.size());
            for (int i = 0; i < comments_.size(); ++i) {
                packetSize += comments_.get(i).size();
            }
        }

        // The optional isRelation adds its tag byte and its one value byte.
        if (fieldNum != 6) {
            ++packetSize;
            ++packetSize;
        }

        return packetSize;
    }

    @Override
    public void unpackData(PackBuffer packbuf) throws PackException {
        byte packType;
        // A count below the 6 required fields is rejected.
        byte size = packbuf.getByte();
        if (size < 6) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        packType = 6;
        if (!PackBuffer.matchType(packbuf.getFieldType().baseType, packType)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        // content_ can be set to null through setContent, so a fresh instance is created before
        // unpacking into it.
        if (content_ == null) {
            content_ = new WorkCircleContent();
        }
        content_.unpackData(packbuf);

        packType = 2;
        if (!PackBuffer.matchType(packbuf.getFieldType().baseType, packType)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        thumbupNum_ = packbuf.getInt();
        packType = 2;
        if (!PackBuffer.matchType(packbuf.getFieldType().baseType, packType)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        commentNum_ = packbuf.getInt();
        packType = 1;
        if (!PackBuffer.matchType(packbuf.getFieldType().baseType, packType)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        selfThumbup_ = packbuf.getBoolean();
        packType = 4;
        if (!PackBuffer.matchType(packbuf.getFieldType().baseType, packType)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        int length = packbuf.getInt();
        // List lengths outside 0 to 10485760 are rejected before any allocation, which bounds the
        // initial ArrayList capacity.
        if (length > 10485760 || length < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // With a length of zero, thumbups_ is not reassigned, so an object reused for unpacking
        // keeps its earlier list. The same holds for comments_ below.
        if (length > 0) {
            thumbups_ = new ArrayList<WorkCircleThumbup>(length);
        }

        for (int i = 0; i < length; ++i) {
            WorkCircleThumbup tmpthumbups = new WorkCircleThumbup();
            tmpthumbups.unpackData(packbuf);
            thumbups_.add(tmpthumbups);
        }

        packType = 4;
        if (!PackBuffer.matchType(packbuf.getFieldType().baseType, packType)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        length = packbuf.getInt();
        if (length > 10485760 || length < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        if (length > 0) {
            comments_ = new ArrayList<WorkCircleComment>(length);
        }

        for (int i = 0; i < length; ++i) {
            WorkCircleComment tmpcomments = new WorkCircleComment();
            tmpcomments.unpackData(packbuf);
            comments_.add(tmpcomments);
        }

        // The optional flag is read only when the count reaches 7.
        if (size >= 7) {
            packType = 1;
            if (!PackBuffer.matchType(packbuf.getFieldType().baseType, packType)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            isRelation_ = packbuf.getBoolean();
        }

        // skip fields unknown to this version
        for (int i = 7; i < size; i++) {
            // Fields beyond the 7 known ones are skipped one by one; a count of 9 skips two.
            packbuf.skipField();
        }
    }

}
