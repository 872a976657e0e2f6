package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

// 任务安排时间
@SuppressWarnings("all")
public class TaskSchedule implements Packable {

    /**
     * Three fields on the wire in declaration order: uid, taskId, scheduleTime.
     */
    protected String uid_;
    protected long taskId_;
    protected String scheduleTime_;

    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(3);
        names.add("uid");
        names.add("task_id");
        names.add("schedule_time");
        return names;
    }

    public String getScheduleTime() {
        return scheduleTime_;
    }

    public long getTaskId() {
        return taskId_;
    }

    public String getUid() {
        return uid_;
    }

    /**
     * Count byte 3, then a type byte and a value per field. Strings use type 0x03 and the long
     * uses 0x02.
     */
    @Override
    public void packData(PackBuffer pk) {
        // push magic header
        pk.putByte((byte) 0x03);

        // push string field header
        pk.putByte((byte) 0x03);

        // push string field, uid
        pk.putString(this.uid_);

        // push uint64 field header
        pk.putByte((byte) 0x02);

        // push uint64 field, taskId
        pk.putLong(this.taskId_);

        // push string field header
        pk.putByte((byte) 0x03);

        // push string field, scheduleTime
        pk.putString(this.scheduleTime_);
    }

    public void setScheduleTime(String scheduleTime) {
        scheduleTime_ = scheduleTime;
    }

    public void setTaskId(long taskId) {
        taskId_ = taskId;
    }

    public void setUid(String uid) {
        uid_ = uid;
    }

    @Override
    public int size() {
        // The 4 added at the end is the count byte plus three type bytes (1 + 3).
        int size = 0;

        // string uid, string
        size += PackBuffer.sizeOfString(uid_);

        // uint64 taskId, uint64
        size += PackBuffer.sizeOfLong(this.taskId_);

        // string scheduleTime, string
        size += PackBuffer.sizeOfString(scheduleTime_);

        // Magic Header space
        size += 4;

        return size;
    }

    @Override
    public void unpackData(PackBuffer pk) throws PackException {
        byte fLen = pk.getByte(); // use to compatible

        // Fewer than 3 fields is rejected with code 3. Any extra fields are skipped after
        // scheduleTime.
        if (fLen < 3) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // unpack string field header
        if (!PackBuffer.matchType(pk.getFieldType().baseType, (byte) 0x03)) {
            // A mismatch throws code 5 before uid is assigned.
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        // unpack string field, uid
        this.uid_ = pk.getString();

        // unpack uint64 field header
        if (!PackBuffer.matchType(pk.getFieldType().baseType, (byte) 0x02)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        // unpack uint64 field, taskId
        this.taskId_ = pk.getLong();

        // unpack string field header
        if (!PackBuffer.matchType(pk.getFieldType().baseType, (byte) 0x03)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        // unpack string field, scheduleTime
        this.scheduleTime_ = pk.getString();

        // Process remain fields if exists for compatible
        for (int i = 3; i < fLen; ++i) {
            // Skips the fields past the third so the buffer is left after the whole record.
            pk.skipField();
        }
    }
}
