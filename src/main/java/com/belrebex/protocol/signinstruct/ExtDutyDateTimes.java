/*
 * Converts an int count and an optional list of date strings to and from a PackBuffer as a small
 * tagged struct. packData writes a field-count byte, then each field as a type tag followed by its
 * value. size() predicts the length of that same output, so its branches must mirror packData's.
 * unpackData checks each tag before reading it and skips any fields past the two it knows.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ExtDutyDateTimes implements Packable {
    /**
     * When this is 0 and dateList_ is null, packData drops both fields and writes only a zero
     * count byte.
     */
    protected int times_ = 0;
    // 日期列表
    protected ArrayList<String> dateList_;

    /**
     * Names are listed in wire order, so index i names the field packed in position i+1.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(2);
        names.add("times");
        names.add("dateList");
        return names;
    }

    public ArrayList<String> getDateList() {
        return dateList_;
    }

    public int getTimes() {
        return times_;
    }

    @Override
    public void packData(PackBuffer paramPackBuffer) {
        // Fields are trimmed only from the end. A null list removes field 2, and only then does
        // times_ == 0 remove field 1. For example, times_=5 with a null list gives 1, and times_=0
        // with a one-element list still gives 2 and writes the zero.
        byte fieldCount = 2;
        if (this.dateList_ == null) {
            fieldCount = (byte) (fieldCount - 1);
            if (this.times_ == 0) {
                fieldCount = (byte) (fieldCount - 1);
            }
        }
        paramPackBuffer.putByte(fieldCount);
        if (fieldCount != 0) {
            paramPackBuffer.putByte((byte) 2);
            paramPackBuffer.putInt(this.times_);
            if (fieldCount != 1) {
                // Tag 4 opens the list, and the next byte gives its element tag 3, the same tag
                // that precedes a single string.
                paramPackBuffer.putByte((byte) 4);
                paramPackBuffer.putByte((byte) 3);
                if (this.dateList_ == null) {
                    paramPackBuffer.putByte((byte) 0);
                } else {
                    paramPackBuffer.putInt(this.dateList_.size());
                    for (int i = 0; i < this.dateList_.size(); ++i) {
                        paramPackBuffer.putString(this.dateList_.get(i));
                    }
                }
            }
        }
    }

    public void setDateList(ArrayList<String> paramArrayList) {
        this.dateList_ = paramArrayList;
    }

    public void setTimes(int paramInt) {
        this.times_ = paramInt;
    }

    @Override
    public int size() {
        // This repeats packData's count logic so the two agree. The starting 1 is the count byte
        // itself, so times_=0 with a null list returns 1.
        byte fieldCount = 2;
        int bufferSize = 1;
        if (this.dateList_ == null) {
            fieldCount = (byte) (fieldCount - 1);
            if (this.times_ == 0) {
                fieldCount = (byte) (fieldCount - 1);
            }
        }
        if (fieldCount != 0) {
            bufferSize += 1 + PackBuffer.sizeInt(this.times_);
            if (fieldCount != 1) {
                // This adds the two list tag bytes, 4 and 3.
                bufferSize += 2;
                if (this.dateList_ == null) {
                    ++bufferSize;
                } else {
                    bufferSize += PackBuffer.sizeInt(this.dateList_.size());
                    for (int i = 0; i < this.dateList_.size(); ++i) {
                        bufferSize += PackBuffer.sizeString(this.dateList_.get(i));
                    }
                }
            }
        }
        return bufferSize;
    }

    @Override
    public void unpackData(PackBuffer paramPackBuffer)
            throws PackException {
        int len = 0;

        byte filedCount = paramPackBuffer.readByte();
        if (filedCount >= 1) {
            if (!PackBuffer.matchType(paramPackBuffer.readFieldType().baseType, (byte) 2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            this.times_ = paramPackBuffer.readInt();
            if (filedCount >= 2) {
                if (!PackBuffer.matchType(paramPackBuffer.readFieldType().baseType, (byte) 4)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                len = paramPackBuffer.readInt();
                // The received count is bounded before it sizes the ArrayList.
                if ((len > 10485760) || (len < 0)) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // With len 0 no list is made, and dateList_ keeps what it held, which is null on a
                // new object.
                if (len > 0) {
                    this.dateList_ = new ArrayList<String>(len);
                }
                for (int i = 0; i < len; ++i) {
                    String str = paramPackBuffer.readString();
                    this.dateList_.add(str);
                }
            }
        }
        // The loop starts at 2. Extra fields from the writer are consumed so the read position
        // ends after this struct.
        for (int i = 2; i < filedCount; ++i) {
            paramPackBuffer.skipField();
        }
    }

}
