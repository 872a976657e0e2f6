/*
 * Carries a person's uid, sex flag, height, weight and target through the packer as five fields
 * that are always written in full. Each field follows a type tag: 3 before the string, 1 before
 * the boolean, and 2 before the ints and the long. size mirrors packData byte for byte, and
 * unpackData reads the fields in the same order, checking each tag before its value.
 */
package com.belrebex.pedometer.protocol;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class StepPsnInfo implements Packable {
    protected String uid_;
    protected boolean isMan_;
    protected int height_;
    protected int weight_;
    protected long target_;

    /**
     * No defaults are set, so uid_ starts null and the numbers start at zero, and packData writes
     * whatever these fields hold.
     */
    public StepPsnInfo () {

    }

    public int getHeight() {
        return height_;
    }

    public boolean getIsMan() {
        return isMan_;
    }

    public long getTarget() {
        return target_;
    }

    public String getUid() {
        return uid_;
    }

    public int getWeight() {
        return weight_;
    }

    @Override
    public void packData(PackBuffer buffer) {
        buffer.putByte((byte)5);

        buffer.putByte((byte) 3);
        buffer.putString(uid_);

        buffer.putByte((byte) 1);
        buffer.putBoolean(isMan_);

        buffer.putByte((byte) 2);
        buffer.putInt(height_);

        buffer.putByte((byte) 2);
        buffer.putInt(weight_);

        buffer.putByte((byte) 2);
        buffer.putLong(target_);
    }

    public void setHeight(int height) {
        height_ = height;
    }

    public void setIsMan(boolean isMan) {
        isMan_ = isMan;
    }

    public void setTarget(long target) {
        target_ = target;
    }

    public void setUid(String uid) {
        uid_ = uid;
    }

    public void setWeight(int weight) {
        weight_ = weight;
    }

    @Override
    public int size() {
        // The terms run in order: the count byte, then a tag plus the value for each field, with
        // the boolean counted as one byte. Any field added to packData must be matched here.
        return 1 + 1 + PackBuffer.sizeOfString(uid_) + 1 + 1 + 1 + PackBuffer.sizeOfInt(height_) + 1 + PackBuffer.sizeOfInt(weight_) + 1 + PackBuffer.sizeOfLong(target_);
    }

    /**
     * @return {@code String} field names.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fieldName = new ArrayList<String>(5);
        fieldName.add("uid");
        fieldName.add("is_man");
        fieldName.add("height");
        fieldName.add("weight");
        fieldName.add("target");
        return fieldName;
    }

    @Override
    public void unpackData(PackBuffer buffer) throws PackException {
        // Every field here is required, so fewer than five is a length error. Extra fields from a
        // longer message are skipped at the end, so such a message can still be read.
        int fieldNum = buffer.getByte();
        if (fieldNum < 5) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }


        if (!PackBuffer.matchType(buffer.getFieldType().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        uid_ = buffer.getString();


        // A tag that does not match its expected type throws at once, and any field read before it
        // has already been overwritten.
        if (!PackBuffer.matchType(buffer.getFieldType().type, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        isMan_ = buffer.getBoolean();


        if (!PackBuffer.matchType(buffer.getFieldType().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        height_ = buffer.getInt();


        if (!PackBuffer.matchType(buffer.getFieldType().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        weight_ = buffer.getInt();


        if (!PackBuffer.matchType(buffer.getFieldType().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        target_ = buffer.getLong();

        for (int i = 5; i < fieldNum; ++i) buffer.skipField();
    }
}
