package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

// 与任务相关联的人员
@SuppressWarnings("all")
public class TaskUser implements Packable {

    protected String uid_;
    protected String name_;
    /**
     * These defaults drive the omission rule in packData, which leaves off trailing booleans that
     * still hold them. A receiver that gets fewer fields keeps its own instance's values, so both
     * sides rely on the same defaults.
     */
    protected boolean isRemind_ = true;
    protected boolean isRead_ = false;

    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(4);
        names.add("uid");
        names.add("name");
        names.add("isRemind");
        names.add("isRead");
        return names;
    }

    public boolean getIsRead() {
        return isRead_;
    }

    public boolean getIsRemind() {
        return isRemind_;
    }

    public String getName() {
        return name_;
    }

    public String getUid() {
        return uid_;
    }

    @Override
    public void packData(PackBuffer pk) {
        // push magic header

        byte fNum = 4;

        // trailing fields that still hold their defaults are left out
        if (false == isRead_) {
            // isRead is at its default, so at most three fields are sent. isRemind may be dropped
            // only when it is true, because only trailing fields can be left off.
            fNum = 3;

            if (isRemind_) {
                fNum = 2;
            }
        }

        // The count is 4 whenever isRead is true, 3 when only isRemind is false, and 2 when both
        // hold their defaults.
        pk.putByte(fNum);

        // push string field header
        pk.putByte((byte) 0x03);

        // push string field, uid
        pk.putString(this.uid_);

        // push string field header
        pk.putByte((byte) 0x03);

        // push string field, name
        pk.putString(this.name_);

        // These branches must follow fNum exactly, or the count byte would not match the fields
        // actually written.
        if (fNum != 2) {
            // push boolean field header
            pk.putByte((byte) 0x01);

            // push boolean field, isRemind
            pk.putBoolean(this.isRemind_);

            if (fNum != 3) {
                // push boolean field header
                pk.putByte((byte) 0x01);

                // push boolean field, isRead
                pk.putBoolean(this.isRead_);
            }
        }
    }

    public void setIsRead(boolean isRead) {
        isRead_ = isRead;
    }

    public void setIsRemind(boolean isRemind) {
        isRemind_ = isRemind;
    }

    public void setName(String name) {
        name_ = name;
    }

    public void setUid(String uid) {
        uid_ = uid;
    }

    @Override
    public int size() {
        int size = 0;

        // string uid, string
        size += PackBuffer.sizeOfString(uid_);

        // string name, string
        size += PackBuffer.sizeOfString(name_);

        // optional boolean fields isRemind and isRead

        byte fNum = 4;

        // Must derive fNum exactly as packData does. Each boolean sent adds 2 bytes, a type byte
        // and the value.
        if (false == isRead_) {
            fNum = 3;

            if (isRemind_) {
                fNum = 2;
            }
        }

        if (fNum != 2) {
            size += 2;

            if (fNum != 3) {
                size += 2;
            }
        }

        // Magic Header space
        size += 3;

        // The 3 is the count byte plus the two string type bytes. With both defaults the size is
        // the string sizes plus 3; with isRead true it is the string sizes plus 7.
        return size;
    }

    @Override
    public void unpackData(PackBuffer pk) throws PackException {
        byte fLen = pk.getByte(); // use to compatible

        // uid and name are required, so at least two fields must be present.
        if (fLen < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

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

        // unpack string field, name
        this.name_ = pk.getString();

        // With a count of 2 or 3, the absent booleans keep this instance's current values. These
        // are true and false only on a fresh object.
        if (fLen >= 3) {
            // unpack boolean field header
            if (!PackBuffer.matchType(pk.getFieldType().baseType, (byte) 0x01)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            // unpack boolean field, isRemind
            this.isRemind_ = pk.getBoolean();

            if (fLen >= 4) {
                // unpack boolean field header
                if (!PackBuffer.matchType(pk.getFieldType().baseType, (byte) 0x01)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }

                // unpack boolean field, isRead
                this.isRead_ = pk.getBoolean();
            }
        }

        // Process remain fields if exists for compatible
        for (int i = 4; i < fLen; ++i) {
            // The loop starts at 4, so nothing is skipped for counts 2 or 3.
            pk.skipField();
        }
    }
}
