/*
 * Serializes a pair of int bounds, minNum and maxNum, in the PackBuffer field format. packData
 * writes a field count followed by tagged values, size predicts the exact byte length of that
 * output, and unpackData reads it back. A value of -1 marks a bound as unset, so trailing unset
 * bounds are left out and lower the field count.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class PersonRegion implements Packable{

    /**
     * -1 is the unset marker that packData and size test to decide how many fields to write.
     */
    protected int minNum_ = -1;
    protected int maxNum_ = -1;

    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList(2);
        names.add("minNum");
        names.add("maxNum");
        return names;
    }

    public int getMaxNum() {
        return this.maxNum_;
    }

    public int getMinNum() {
        return this.minNum_;
    }

    @Override
    public void packData(PackBuffer buffer) {
        // trailing fields that still hold their default value are not written
        byte fieldCount = (byte)(this.maxNum_ == -1?(this.minNum_ == -1?0:1):2);
        buffer.putByte(fieldCount);
        if(fieldCount != 0) {
            buffer.putByte((byte)2);
            buffer.putInt(this.minNum_);
            if(fieldCount != 1) {
                buffer.putByte((byte)2);
                buffer.putInt(this.maxNum_);
            }
        }

    }

    public void setMaxNum(int maxNum) {
        this.maxNum_ = maxNum;
    }

    public void setMinNum(int minNum) {
        this.minNum_ = minNum;
    }

    @Override
    public int size() {
        byte fieldCount = (byte)(this.maxNum_ == -1?(this.minNum_ == -1?0:1):2);
        int size = 1;
        if(fieldCount != 0) {
            // This is one byte for the field count, one tag byte, then the int; the second field
            // adds its own tag byte, matching the layout of packData.
            size = 2 + PackBuffer.sizeInt(this.minNum_);
            if(fieldCount != 1) {
                size += 1 + PackBuffer.sizeInt(this.maxNum_);
            }
        }

        return size;
    }

    @Override
    public void unpackData(PackBuffer buffer) throws PackException {
        byte fieldCount = buffer.getByte();
        // Fields absent from the input leave the current values unchanged, and a tag that does not
        // match raises a type-match error.
        if(fieldCount >= 1) {
            if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            this.minNum_ = buffer.getInt();
            if(fieldCount >= 2) {
                if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)2)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }

                this.maxNum_ = buffer.getInt();
            }
        }

        // skip fields unknown to this version
        for(byte index = 2; index < fieldCount; ++index) {
            buffer.skipField();
        }

    }
}
