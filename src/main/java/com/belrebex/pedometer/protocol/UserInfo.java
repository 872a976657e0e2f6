/*
 * Holds a user record of uid, name, tel and a long step count, packed as four required fields
 * behind a count byte. The three strings each follow tag 3 and the long follows tag 2. The record
 * is also an element of UserMonthData, whose list packing, sizing and unpacking call packData,
 * size and unpackData here for each entry.
 */
package com.belrebex.pedometer.protocol;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class UserInfo implements Packable {
    protected String uid_;
    protected String name_;
    protected String tel_;
    protected long step_;

    public UserInfo () {

    }

    public String getName() {
        return name_;
    }

    public long getStep() {
        return step_;
    }

    public String getTel() {
        return tel_;
    }

    public String getUid() {
        return uid_;
    }

    @Override
    public void packData(PackBuffer buffer) {
        buffer.putByte((byte)4);

        buffer.putByte((byte) 3);
        buffer.putString(uid_);

        buffer.putByte((byte) 3);
        buffer.putString(name_);

        buffer.putByte((byte) 3);
        buffer.putString(tel_);

        buffer.putByte((byte) 2);
        buffer.putLong(step_);
    }

    public void setName(String name) {
        name_ = name;
    }

    public void setStep(long step) {
        step_ = step;
    }

    public void setTel(String tel) {
        tel_ = tel;
    }

    public void setUid(String uid) {
        uid_ = uid;
    }

    @Override
    public int size() {
        // Counts one count byte, then a tag byte plus the encoded value for each of the four
        // fields. This must equal what packData writes, because UserMonthData adds it up for every
        // element.
        return 1 + 1 + PackBuffer.sizeOfString(uid_) + 1 + PackBuffer.sizeOfString(name_) + 1 + PackBuffer.sizeOfString(tel_) + 1 + PackBuffer.sizeOfLong(step_);
    }

    /**
     * @return {@code String} field names.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fieldName = new ArrayList<String>(4);
        fieldName.add("uid");
        fieldName.add("name");
        fieldName.add("tel");
        fieldName.add("step");
        return fieldName;
    }

    @Override
    public void unpackData(PackBuffer buffer) throws PackException {
        int fieldNum = buffer.getByte();
        // Fewer than four fields fails with a length error, while any fields beyond four are read
        // past and skipped at the end.
        if (fieldNum < 4) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }


        if (!PackBuffer.matchType(buffer.getFieldType().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        uid_ = buffer.getString();


        if (!PackBuffer.matchType(buffer.getFieldType().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        name_ = buffer.getString();


        // Each field's tag is checked before its value is read, so a mismatch partway through
        // throws after the earlier fields are already overwritten.
        if (!PackBuffer.matchType(buffer.getFieldType().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        tel_ = buffer.getString();


        if (!PackBuffer.matchType(buffer.getFieldType().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        step_ = buffer.getLong();

        for (int i = 4; i < fieldNum; ++i) buffer.skipField();
    }
}
