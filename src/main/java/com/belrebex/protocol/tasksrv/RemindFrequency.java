/*
 * Holds a reminder's int type and string remindTime and converts them to and from the packed wire
 * form. packData writes a field count of 2, then type and remindTime, each after its tag.
 * unpackData reads them back in that order.
 */
package com.belrebex.protocol.tasksrv;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class RemindFrequency implements Packable {
    protected String remindTime_;
    protected int type_;

    /**
     * Names follow wire order, type before remindTime, not the order in which the fields are
     * declared.
     */
    public static ArrayList<String> names() {
        ArrayList<String> __names = new ArrayList(2);
        __names.add("type");
        __names.add("remindTime");
        return __names;
    }

    public String getRemindTime() {
        return remindTime_;
    }

    public int getType() {
        return type_;
    }

    @Override
    public void packData(PackBuffer __buffer) {
        __buffer.packByte((byte) 2);
        __buffer.packByte((byte) 2);
        __buffer.packInt(type_);
        __buffer.packByte((byte) 3);
        __buffer.packString(remindTime_);
    }

    public void setRemindTime(String remindTime) {
        remindTime_ = remindTime;
    }

    public void setType(int type) {
        type_ = type;
    }

    @Override
    public int size() {
        // 3 fixed bytes: one for the field count and one tag for each of the two fields.
        int __s = 3;
        __s += PackBuffer.sizeInt(type_);
        __s += PackBuffer.sizeString(remindTime_);
        return __s;
    }

    @Override
    public void unpackData(PackBuffer __buffer) throws PackException {
        byte __type;
        byte __len = __buffer.unpackByte();
        // Fewer than 2 fields means a required one is absent; extra fields are read past by the
        // skip loop below.
        if (__len < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        __type = __buffer.unpackFieldType().baseType;
        if (!PackBuffer.matchType(__type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        type_ = __buffer.unpackInt();
        __type = __buffer.unpackFieldType().baseType;
        if (!PackBuffer.matchType(__type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        remindTime_ = __buffer.unpackString();
        // skip fields added by newer protocol versions
        for (int i = 2; i < __len; i++) {
            // Runs __len - 2 times; a count of 4, for example, skips two trailing fields.
            __buffer.skipField();
        }
    }
}
