package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

// 用于任务镜像
@SuppressWarnings("all")
public class TaskReflect implements Packable {

    /**
     * Six fields on the wire in declaration order: id, uid, hostUid, taskId, isMyOwnSchedule,
     * gmtCreate.
     */
    protected long id_;
    protected String uid_;
    protected String hostUid_;
    protected long taskId_;
    protected boolean isMyOwnSchedule_;
    protected String gmtCreate_;

    /**
     * Names are snake_case, unlike those in TaskOutline and TaskUser. The list follows wire order.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(6);
        names.add("id");
        names.add("uid");
        names.add("host_uid");
        names.add("task_id");
        names.add("is_my_own_schedule");
        names.add("gmt_create");
        return names;
    }

    public String getGmtCreate() {
        return gmtCreate_;
    }

    public String getHostUid() {
        return hostUid_;
    }

    public long getId() {
        return id_;
    }

    public boolean getIsMyOwnSchedule() {
        return isMyOwnSchedule_;
    }

    public long getTaskId() {
        return taskId_;
    }

    public String getUid() {
        return uid_;
    }

    /**
     * Writes count 6, then a type byte and a value per field: 0x02 for the longs, 0x03 for strings
     * and 0x01 for the boolean. Any change to this order must be mirrored in size() and
     * unpackData().
     */
    @Override
    public void packData(PackBuffer pk) {
        // push magic header
        pk.putByte((byte) 0x06);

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

        // push boolean field header
        pk.putByte((byte) 0x01);

        // push boolean field, isMyOwnSchedule
        pk.putBoolean(this.isMyOwnSchedule_);

        // push string field header
        pk.putByte((byte) 0x03);

        // push string field, gmtCreate
        pk.putString(this.gmtCreate_);
    }

    public void setGmtCreate(String gmtCreate) {
        gmtCreate_ = gmtCreate;
    }

    public void setHostUid(String hostUid) {
        hostUid_ = hostUid;
    }

    public void setId(long id) {
        id_ = id;
    }

    public void setIsMyOwnSchedule(boolean isMyOwnSchedule) {
        isMyOwnSchedule_ = isMyOwnSchedule;
    }

    public void setTaskId(long taskId) {
        taskId_ = taskId;
    }

    public void setUid(String uid) {
        uid_ = uid;
    }

    @Override
    public int size() {
        // Must match packData byte for byte. The 7 is the count byte plus six type bytes, and the
        // boolean value counts as 1.
        int size = 0;

        // uint64 id, uint64
        size += PackBuffer.sizeOfLong(this.id_);

        // string uid, string
        size += PackBuffer.sizeOfString(uid_);

        // string hostUid, string
        size += PackBuffer.sizeOfString(hostUid_);

        // uint64 taskId, uint64
        size += PackBuffer.sizeOfLong(this.taskId_);

        // boolean isMyOwnSchedule, boolean
        size += 1;

        // string gmtCreate, string
        size += PackBuffer.sizeOfString(gmtCreate_);

        // Magic Header space
        size += 7;

        return size;
    }

    @Override
    public void unpackData(PackBuffer pk) throws PackException {
        // A count below 6 is rejected with code 3. A larger count means extra trailing fields,
        // which are skipped at the end.
        byte fLen = pk.getByte(); // use to compatible

        if (fLen < 6) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // unpack uint64 field header
        if (!PackBuffer.matchType(pk.getFieldType().baseType, (byte) 0x02)) {
            // A wrong type byte throws code 5, and the fields read before it remain overwritten.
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

        // unpack boolean field header
        if (!PackBuffer.matchType(pk.getFieldType().baseType, (byte) 0x01)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        // unpack boolean field, isMyOwnSchedule
        this.isMyOwnSchedule_ = pk.getBoolean();

        // unpack string field header
        if (!PackBuffer.matchType(pk.getFieldType().baseType, (byte) 0x03)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        // unpack string field, gmtCreate
        this.gmtCreate_ = pk.getString();

        // Process remain fields if exists for compatible
        for (int i = 6; i < fLen; ++i) {
            // Skips every field past the sixth so the next read starts after this record.
            pk.skipField();
        }
    }
}
