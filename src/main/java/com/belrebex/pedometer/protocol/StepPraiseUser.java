/*
 * Encodes and decodes a paging request of timestamp, page index and page size for the packer. The
 * fields are written in a fixed order, each after a one-byte type tag, and a leading count byte
 * says how many are present. packData and size run the same counting steps, so the reported size
 * matches the bytes written. unpackData reads back only as many fields as the count gives and
 * leaves the rest at their current values.
 */
package com.belrebex.pedometer.protocol;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class StepPraiseUser implements Packable {
    protected long timestamp_;
    protected int pageIndex_;
    protected int pageSize_;

    /**
     * These defaults matter on both sides. packData drops trailing fields that equal them, and on
     * a fresh object unpackData leaves any absent field at them, so a short message means page
     * size 200 and index 0.
     */
    public StepPraiseUser () {
        timestamp_ = 0L;
        pageIndex_ = 0;
        pageSize_ = 200;
    }

    public int getPageIndex() {
        return pageIndex_;
    }

    public int getPageSize() {
        return pageSize_;
    }

    public long getTimestamp() {
        return timestamp_;
    }

    @Override
    public void packData(PackBuffer buffer) {
        // trailing fields that still hold their defaults are left out
        byte fieldNum = 3;
        // Each step removes one more field from the tail, and a field stays whenever it or any
        // later field differs from its default. For example, timestamp 5 with index 0 and size 200
        // gives a count of 1, while index 3 with size 200 gives 2 whatever the timestamp.
        if (200 == pageSize_) {
            fieldNum--;
        }
        if (200 == pageSize_ && 0 == pageIndex_ ) {
            fieldNum--;
        }
        if (200 == pageSize_ && 0 == pageIndex_ &&  0 == timestamp_) {
            fieldNum--;
        }

        buffer.putByte(fieldNum);
        if (fieldNum == 0) {
            return;
        }

        buffer.putByte((byte) 2);
        buffer.putLong(timestamp_);
        if (fieldNum == 1) {
            return;
        }

        buffer.putByte((byte) 2);
        buffer.putInt(pageIndex_);
        if (fieldNum == 2) {
            return;
        }

        buffer.putByte((byte) 2);
        buffer.putInt(pageSize_);
    }

    public void setPageIndex(int pageIndex) {
        pageIndex_ = pageIndex;
    }

    public void setPageSize(int pageSize) {
        pageSize_ = pageSize;
    }

    public void setTimestamp(long timestamp) {
        timestamp_ = timestamp;
    }

    @Override
    public int size() {
        // Repeats the count from packData so the size follows the same cut. When all three fields
        // hold their defaults, the size is just the one count byte.
        byte fieldNum = 3;
        if (200 == pageSize_) {
            fieldNum--;
        }
        if (200 == pageSize_ && 0 == pageIndex_ ) {
            fieldNum--;
        }
        if (200 == pageSize_ && 0 == pageIndex_ &&  0 == timestamp_) {
            fieldNum--;
        }

        int trueSize = 1;

        if (fieldNum == 0) {
            return trueSize;
        }

        // Each field present adds one tag byte plus the value's encoded length as PackBuffer
        // measures it.
        trueSize += 1 + PackBuffer.sizeOfLong(timestamp_);
        if (fieldNum == 1) {
            return trueSize;
        }

        trueSize += 1 + PackBuffer.sizeOfInt(pageIndex_);
        if (fieldNum == 2) {
            return trueSize;
        }

        trueSize += 1 + PackBuffer.sizeOfInt(pageSize_);

        return trueSize;
    }

    /**
     * @return {@code String} field names.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fieldName = new ArrayList<String>(3);
        fieldName.add("timestamp");
        fieldName.add("page_index");
        fieldName.add("page_size");
        return fieldName;
    }

    @Override
    public void unpackData(PackBuffer buffer) throws PackException {
        // A count of 0 leaves all three fields unchanged. A count above 3 reads the three known
        // fields and then skips the rest.
        int fieldNum = buffer.getByte();
        if (fieldNum >= 1) {
            if (!PackBuffer.matchType(buffer.getFieldType().type, (byte) 2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            timestamp_ = buffer.getLong();

            if (fieldNum >= 2) {
                if (!PackBuffer.matchType(buffer.getFieldType().type, (byte) 2)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                pageIndex_ = buffer.getInt();

                if (fieldNum >= 3) {
                    if (!PackBuffer.matchType(buffer.getFieldType().type, (byte) 2)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                    pageSize_ = buffer.getInt();

                }
            }
        }

        for (int i = 3; i < fieldNum; ++i) buffer.skipField();
    }
}
