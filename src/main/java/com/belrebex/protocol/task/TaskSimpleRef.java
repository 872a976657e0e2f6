package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

@SuppressWarnings("all")
public class TaskSimpleRef implements Packable {

    /**
     * Same layout as the first four fields of TaskReflect: id, uid, hostUid, taskId, with the same
     * type bytes.
     */
    protected long id_;
    protected String uid_;
    protected String hostUid_;
    protected long taskId_;

    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(4);
        names.add("id");
        names.add("uid");
        names.add("host_uid");
        names.add("task_id");
        return names;
    }

    public String getHostUid() {
        return hostUid_;
    }

    public long getId() {
        return id_;
    }

    public long getTaskId() {
        return taskId_;
    }

    public String getUid() {
        return uid_;
    }

    /**
     * Count byte 4, then a type byte and a value per field. Changing the order needs matching
     * edits in size() and unpackData().
     */
    @Override
    public void packData(PackBuffer pk) {
        // push magic header
        pk.putByte((byte) 0x04);

        // push uint64 field header
        pk.putByte((byte) 0x02);

        // push uint64 field, id
        pk.putLong(this.id_);

        // push string field header
        pk.putByte((byte) 0x03);

        // push string field, uid
        pk.putString(this.uid_);

        // push string field header
        pk.putByte((byte) 0x03);

        // push string field, hostUid
        pk.putString(this.hostUid_);

        // push uint64 field header
        pk.putByte((byte) 0x02);

        // push uint64 field, taskId
        pk.putLong(this.taskId_);
    }

    public void setHostUid(String hostUid) {
        hostUid_ = hostUid;
    }

    public void setId(long id) {
        id_ = id;
    }

    public void setTaskId(long taskId) {
        taskId_ = taskId;
    }

    public void setUid(String uid) {
        uid_ = uid;
    }

    @Override
    public int size() {
        // Adds the value sizes plus 5, which is the count byte and four type bytes. Two longs and
        // two strings therefore give their value sizes plus 5.
        int size = 0;

        // uint64 id, uint64
        size += PackBuffer.sizeOfLong(this.id_);

        // string uid, string
        size += PackBuffer.sizeOfString(uid_);

        // string hostUid, string
        size += PackBuffer.sizeOfString(hostUid_);

        // uint64 taskId, uint64
        size += PackBuffer.sizeOfLong(this.taskId_);

        // Magic Header space
        size += 5;

        return size;
    }

    @Override
    public void unpackData(PackBuffer pk) throws PackException {
        byte fLen = pk.getByte(); // use to compatible

        // Fewer than 4 fields fails with code 3. Extra fields are skipped after taskId.
        if (fLen < 4) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // unpack uint64 field header
        if (!PackBuffer.matchType(pk.getFieldType().baseType, (byte) 0x02)) {
            // A type mismatch throws code 5. Fields read before it stay assigned.
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        // unpack uint64 field, id
        this.id_ = pk.getLong();

        // unpack string field header
        if (!PackBuffer.matchType(pk.getFieldType().baseType, (byte) 0x03)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        // unpack string field, uid
        this.uid_ = pk.getString();

        // unpack string field header
        if (!PackBuffer.matchType(pk.getFieldType().baseType, (byte) 0x03)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        // unpack string field, hostUid
        this.hostUid_ = pk.getString();

        // unpack uint64 field header
        if (!PackBuffer.matchType(pk.getFieldType().baseType, (byte) 0x02)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        // unpack uint64 field, taskId
        this.taskId_ = pk.getLong();

        // Process remain fields if exists for compatible
        for (int i = 4; i < fLen; ++i) {
            // Skips every field past the fourth so the buffer ends after this record.
            pk.skipField();
        }
    }
}
