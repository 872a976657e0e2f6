package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * Fixed ten-field record. The wire order is the order of names(), which differs from the field
 * declaration order below.
 */
@SuppressWarnings("all")
public class TaskOutline implements Packable {

    protected long taskId_;
    /**
     * The three nested records start non-null so that packData and size can call into them on a
     * new instance. unpackData recreates any that a setter replaced with null.
     */
    protected TaskUser creator_ = new TaskUser();
    protected TaskUser charger_ = new TaskUser();
    protected TaskBasicInfo taskInfo_ = new TaskBasicInfo();
    protected long commentVersion_;
    protected int commentCounts_;
    protected int subTaskCounts_;
    protected int finishedSubTaskCounts_;
    protected boolean isRead_;
    protected int status_;

    /**
     * Field names in wire order. A new list is built on every call, so a caller may change it
     * freely.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(10);
        names.add("commentCounts");
        names.add("subTaskCounts");
        names.add("finishedSubTaskCounts");
        names.add("taskId");
        names.add("commentVersion");
        names.add("isRead");
        names.add("creator");
        names.add("charger");
        names.add("taskInfo");
        names.add("status");
        return names;
    }

    public TaskUser getCharger() {
        return charger_;
    }

    public int getCommentCounts() {
        return commentCounts_;
    }

    public long getCommentVersion() {
        return commentVersion_;
    }

    public TaskUser getCreator() {
        return creator_;
    }

    public int getFinishedSubTaskCounts() {
        return finishedSubTaskCounts_;
    }

    public boolean getIsRead() {
        return isRead_;
    }

    public int getStatus() {
        return status_;
    }

    public int getSubTaskCounts() {
        return subTaskCounts_;
    }

    public long getTaskId() {
        return taskId_;
    }

    public TaskBasicInfo getTaskInfo() {
        return taskInfo_;
    }

    /**
     * Writes a field count of 10, then a type byte and a value for each field. Both int and long
     * fields carry type 0x02, booleans 0x01 and nested records 0x06. Reordering, adding or
     * dropping a field needs the same edit in size() and unpackData().
     */
    @Override
    public void packData(PackBuffer pk) {
        // push magic header
        pk.putByte((byte) 0x0A);

        // push uint32 field header
        pk.putByte((byte) 0x02);

        // push uint32 field, commentCounts
        pk.putInt(this.commentCounts_);

        // push uint32 field header
        pk.putByte((byte) 0x02);

        // push uint32 field, subTaskCounts
        pk.putInt(this.subTaskCounts_);

        // push uint32 field header
        pk.putByte((byte) 0x02);

        // push uint32 field, finishedSubTaskCounts
        pk.putInt(this.finishedSubTaskCounts_);

        // push uint64 field header
        pk.putByte((byte) 0x02);

        // push uint64 field, taskId
        pk.putLong(this.taskId_);

        // push uint64 field header
        pk.putByte((byte) 0x02);

        // push uint64 field, commentVersion
        pk.putLong(this.commentVersion_);

        // push boolean field header
        pk.putByte((byte) 0x01);

        // push boolean field, isRead
        pk.putBoolean(this.isRead_);

        // push TaskUser field header
        pk.putByte((byte) 0x06);

        // push TaskUser . field, creator
        this.creator_.packData(pk);

        // push TaskUser field header
        pk.putByte((byte) 0x06);

        // push TaskUser . field, charger
        this.charger_.packData(pk);

        // push TaskBasicInfo field header
        pk.putByte((byte) 0x06);

        // push TaskBasicInfo . field, taskInfo
        this.taskInfo_.packData(pk);

        // push uint32 field header
        pk.putByte((byte) 0x02);

        // push uint32 field, status
        pk.putInt(this.status_);
    }

    public void setCharger(TaskUser charger) {
        charger_ = charger;
    }

    public void setCommentCounts(int commentCounts) {
        commentCounts_ = commentCounts;
    }

    public void setCommentVersion(long commentVersion) {
        commentVersion_ = commentVersion;
    }

    public void setCreator(TaskUser creator) {
        creator_ = creator;
    }

    public void setFinishedSubTaskCounts(int finishedSubTaskCounts) {
        finishedSubTaskCounts_ = finishedSubTaskCounts;
    }

    public void setIsRead(boolean isRead) {
        isRead_ = isRead;
    }

    public void setStatus(int status) {
        status_ = status;
    }

    public void setSubTaskCounts(int subTaskCounts) {
        subTaskCounts_ = subTaskCounts;
    }

    public void setTaskId(long taskId) {
        taskId_ = taskId;
    }

    public void setTaskInfo(TaskBasicInfo taskInfo) {
        taskInfo_ = taskInfo;
    }

    @Override
    public int size() {
        // Must count exactly the bytes packData writes. The 11 added at the end is the count byte
        // plus one type byte per field (1 + 10). The boolean value itself is counted as 1 byte.
        int size = 0;

        // uint32 commentCounts, uint32
        size += PackBuffer.sizeOfInt(this.commentCounts_);

        // uint32 subTaskCounts, uint32
        size += PackBuffer.sizeOfInt(this.subTaskCounts_);

        // uint32 finishedSubTaskCounts, uint32
        size += PackBuffer.sizeOfInt(this.finishedSubTaskCounts_);

        // uint64 taskId, uint64
        size += PackBuffer.sizeOfLong(this.taskId_);

        // uint64 commentVersion, uint64
        size += PackBuffer.sizeOfLong(this.commentVersion_);

        // boolean isRead, boolean
        size += 1;

        // TaskUser creator, TaskUser
        size += this.creator_.size();

        // TaskUser charger, TaskUser
        size += this.charger_.size();

        // TaskBasicInfo taskInfo, TaskBasicInfo
        size += this.taskInfo_.size();

        // uint32 status, uint32
        size += PackBuffer.sizeOfInt(this.status_);

        // Magic Header space
        size += 11;

        return size;
    }

    @Override
    public void unpackData(PackBuffer pk) throws PackException {
        // The first byte is the field count the sender wrote. It can be larger than 10 when the
        // record carries extra trailing fields.
        byte fLen = pk.getByte(); // use to compatible

        // Every field here is required, so any count below 10 is rejected, including a negative
        // byte value.
        if (fLen < 10) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // unpack uint32 field header
        if (!PackBuffer.matchType(pk.getFieldType().baseType, (byte) 0x02)) {
            // Each type byte is checked before its value is read. A mismatch throws code 5, and
            // the fields already read stay overwritten.
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        // unpack uint32 field, commentCounts
        this.commentCounts_ = pk.getInt();

        // unpack uint32 field header
        if (!PackBuffer.matchType(pk.getFieldType().baseType, (byte) 0x02)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        // unpack uint32 field, subTaskCounts
        this.subTaskCounts_ = pk.getInt();

        // unpack uint32 field header
        if (!PackBuffer.matchType(pk.getFieldType().baseType, (byte) 0x02)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        // unpack uint32 field, finishedSubTaskCounts
        this.finishedSubTaskCounts_ = pk.getInt();

        // unpack uint64 field header
        if (!PackBuffer.matchType(pk.getFieldType().baseType, (byte) 0x02)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        // unpack uint64 field, taskId
        this.taskId_ = pk.getLong();

        // unpack uint64 field header
        if (!PackBuffer.matchType(pk.getFieldType().baseType, (byte) 0x02)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        // unpack uint64 field, commentVersion
        this.commentVersion_ = pk.getLong();

        // unpack boolean field header
        if (!PackBuffer.matchType(pk.getFieldType().baseType, (byte) 0x01)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        // unpack boolean field, isRead
        this.isRead_ = pk.getBoolean();

        // unpack TaskUser field header
        if (!PackBuffer.matchType(pk.getFieldType().baseType, (byte) 0x06)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        // unpack TaskUser . field, creator
        if (this.creator_ == null) {
            this.creator_ = new TaskUser();
        }
        // Decodes into the existing instance, so an object passed to setCreator is changed in
        // place. Its optional fields that the stream leaves out keep their prior values.
        this.creator_.unpackData(pk);

        // unpack TaskUser field header
        if (!PackBuffer.matchType(pk.getFieldType().baseType, (byte) 0x06)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        // unpack TaskUser . field, charger
        if (this.charger_ == null) {
            this.charger_ = new TaskUser();
        }
        this.charger_.unpackData(pk);

        // unpack TaskBasicInfo field header
        if (!PackBuffer.matchType(pk.getFieldType().baseType, (byte) 0x06)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        // unpack TaskBasicInfo . field, taskInfo
        if (this.taskInfo_ == null) {
            this.taskInfo_ = new TaskBasicInfo();
        }
        this.taskInfo_.unpackData(pk);

        // unpack uint32 field header
        if (!PackBuffer.matchType(pk.getFieldType().baseType, (byte) 0x02)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        // unpack uint32 field, status
        this.status_ = pk.getInt();

        // Process remain fields if exists for compatible
        for (int i = 10; i < fLen; ++i) {
            // Skips each field past the tenth so the buffer ends up after the whole record.
            pk.skipField();
        }
    }
}
