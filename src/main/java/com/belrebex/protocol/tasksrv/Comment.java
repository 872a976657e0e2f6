/*
 * Holds one comment's fields and converts them to and from the packed wire form through Packable.
 * packData writes a field count and then each field as a type tag followed by its value. size
 * predicts how many bytes packData will write, and unpackData reads the fields back in the same
 * order, checking each tag with PackBuffer.matchType. packData, size, unpackData and names() must
 * all list the fields in the same order. If one changes order or count without the others, the
 * format breaks.
 */
package com.belrebex.protocol.tasksrv;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class Comment implements Packable {
    protected int status_;
    protected long commentTime_;
    protected long commentId_;
    /**
     * Both users start as empty TaskUser objects because packData and size call into them
     * directly; a setter given null removes that starting value.
     */
    protected TaskUser fromUser_ = new TaskUser();
    protected TaskUser toUser_ = new TaskUser();
    protected String content_;
    /**
     * Both lists stay null until a setter or unpackData assigns them, and packData writes null
     * differently from an empty list.
     */
    protected ArrayList<TaskUser> vomembers_;
    protected ArrayList<TaskAttachment> files_;

    /**
     * Field names in the order packData writes them; a new list is built on each call.
     */
    public static ArrayList<String> names() {
        ArrayList<String> __names = new ArrayList(8);
        __names.add("status");
        __names.add("commentTime");
        __names.add("commentId");
        __names.add("fromUser");
        __names.add("toUser");
        __names.add("content");
        __names.add("vomembers");
        __names.add("files");
        return __names;
    }

    public long getCommentId() {
        return commentId_;
    }

    public long getCommentTime() {
        return commentTime_;
    }

    public String getContent() {
        return content_;
    }

    public ArrayList<TaskAttachment> getFiles() {
        return files_;
    }

    public TaskUser getFromUser() {
        return fromUser_;
    }

    public int getStatus() {
        return status_;
    }

    public TaskUser getToUser() {
        return toUser_;
    }

    public ArrayList<TaskUser> getVomembers() {
        return vomembers_;
    }

    @Override
    public void packData(PackBuffer __buffer) {
        // Field count of 8, one per name; unpackData requires at least this many and skips any
        // beyond it.
        __buffer.packByte((byte) 8);
        __buffer.packByte((byte) 2);
        __buffer.packInt(status_);
        __buffer.packByte((byte) 2);
        __buffer.packLong(commentTime_);
        __buffer.packByte((byte) 2);
        __buffer.packLong(commentId_);
        __buffer.packByte((byte) 6);
        fromUser_.packData(__buffer);
        __buffer.packByte((byte) 6);
        toUser_.packData(__buffer);
        __buffer.packByte((byte) 3);
        __buffer.packString(content_);
        // Each list is introduced by two tag bytes, 4 then 6, which size counts as two of its
        // eleven fixed bytes.
        __buffer.packByte((byte) 4);
        __buffer.packByte((byte) 6);
        // A null list is written as the single byte 0 in place of an int count; size adds exactly
        // one byte for this case.
        if (vomembers_ == null) {
            __buffer.packByte((byte) 0);
        } else {
            __buffer.packInt(vomembers_.size());
            for (int i = 0; i < vomembers_.size(); i++) {
                (vomembers_.get(i)).packData(__buffer);
            }
        }
        __buffer.packByte((byte) 4);
        __buffer.packByte((byte) 6);
        if (files_ == null) {
            __buffer.packByte((byte) 0);
        } else {
            __buffer.packInt(files_.size());
            for (int i = 0; i < files_.size(); i++) {
                (files_.get(i)).packData(__buffer);
            }
        }
    }

    public void setCommentId(long commentId) {
        commentId_ = commentId;
    }

    public void setCommentTime(long commentTime) {
        commentTime_ = commentTime;
    }

    public void setContent(String content) {
        content_ = content;
    }

    public void setFiles(ArrayList<TaskAttachment> files) {
        files_ = files;
    }

    public void setFromUser(TaskUser fromUser) {
        fromUser_ = fromUser;
    }

    public void setStatus(int status) {
        status_ = status;
    }

    public void setToUser(TaskUser toUser) {
        toUser_ = toUser;
    }

    public void setVomembers(ArrayList<TaskUser> vomembers) {
        vomembers_ = vomembers;
    }

    @Override
    public int size() {
        // Fixed bytes are 1 for the field count plus 10 tag bytes: one each for the six scalar and
        // struct fields and two each for the two lists, so 1 + 6 + 2×2 = 11.
        int __s = 11;
        __s += PackBuffer.sizeInt(status_);
        __s += PackBuffer.sizeLong(commentTime_);
        __s += PackBuffer.sizeLong(commentId_);
        __s += fromUser_.size();
        __s += toUser_.size();
        __s += PackBuffer.sizeString(content_);
        // Mirrors packData's null handling so the reported size matches what is written for a
        // comment with no vomembers.
        if (vomembers_ == null) {
            __s++;
        } else {
            __s += PackBuffer.sizeInt(vomembers_.size());
            for (int i = 0; i < vomembers_.size(); i++) {
                __s += (vomembers_.get(i)).size();
            }
        }
        if (files_ == null) {
            __s++;
        } else {
            __s += PackBuffer.sizeInt(files_.size());
            for (int i = 0; i < files_.size(); i++) {
                __s += (files_.get(i)).size();
            }
        }
        return __s;
    }

    @Override
    public void unpackData(PackBuffer __buffer) throws PackException {
        byte __type;
        // __len is the sender's field count; fewer than 8 means a required field is absent.
        byte __len = __buffer.unpackByte();
        if (__len < 8) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        __type = __buffer.unpackFieldType().baseType;
        if (!PackBuffer.matchType(__type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        status_ = __buffer.unpackInt();
        __type = __buffer.unpackFieldType().baseType;
        if (!PackBuffer.matchType(__type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        commentTime_ = __buffer.unpackLong();
        __type = __buffer.unpackFieldType().baseType;
        if (!PackBuffer.matchType(__type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        commentId_ = __buffer.unpackLong();
        __type = __buffer.unpackFieldType().baseType;
        if (!PackBuffer.matchType(__type, (byte) 6)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // A setter may have left the user null, so one is created first; an existing object is
        // reused and overwritten in place.
        if (fromUser_ == null) {
            fromUser_ = new TaskUser();
        }
        fromUser_.unpackData(__buffer);
        __type = __buffer.unpackFieldType().baseType;
        if (!PackBuffer.matchType(__type, (byte) 6)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        if (toUser_ == null) {
            toUser_ = new TaskUser();
        }
        toUser_.unpackData(__buffer);
        __type = __buffer.unpackFieldType().baseType;
        if (!PackBuffer.matchType(__type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        content_ = __buffer.unpackString();
        __type = __buffer.unpackFieldType().baseType;
        if (!PackBuffer.matchType(__type, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Counts outside 0..10485760 are rejected before any list is allocated, which bounds the
        // capacity passed to ArrayList.
        int __size = __buffer.unpackInt();
        if (__size > 10485760 || __size < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // With a count of 0 the field is not reassigned, so a new Comment keeps null and a reused
        // one keeps its earlier list. For example, a comment packed with an empty vomembers list
        // reads back with null.
        if (__size > 0) {
            vomembers_ = new ArrayList(__size);
        }
        for (int i = 0; i < __size; i++) {
            TaskUser __element = null;
            __element = new TaskUser();
            __element.unpackData(__buffer);
            vomembers_.add(__element);
        }
        __type = __buffer.unpackFieldType().baseType;
        if (!PackBuffer.matchType(__type, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        __size = __buffer.unpackInt();
        if (__size > 10485760 || __size < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Same rule as vomembers: a zero count leaves files_ as it was.
        if (__size > 0) {
            files_ = new ArrayList(__size);
        }
        for (int i = 0; i < __size; i++) {
            TaskAttachment __element = null;
            __element = new TaskAttachment();
            __element.unpackData(__buffer);
            files_.add(__element);
        }
        // skip fields added by newer protocol versions
        for (int i = 8; i < __len; i++) {
            // Runs __len - 8 times; a count of 10, for example, skips two trailing fields.
            __buffer.skipField();
        }
    }
}
