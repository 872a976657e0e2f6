/*
 * Holds two long counters and packs them to and unpacks them from PackBuffer. packData writes a
 * count of 2 and then a tag and value for each counter. size returns that length, and unpackData
 * reads the counters back in the same order. It skips any fields beyond the first two.
 */
package com.belrebex.protocol.yunpanstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class YPOrgStatisticsInfo implements Packable {

    protected long uploadSize_;

    protected long downloadSize_;

    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(2);
        names.add("uploadSize");
        names.add("downloadSize");
        return names;
    }

    public long getDownloadSize() {
        return downloadSize_;
    }

    public long getUploadSize() {
        return uploadSize_;
    }

    /**
     * Writes count 2, then tag 2 before each long; upload comes before download, and unpackData
     * relies on that order.
     */
    public void packData(PackBuffer sos) {
        sos.putByte((byte) 2);
        sos.putByte((byte) 2);
        sos.writeLong(uploadSize_);
        sos.putByte((byte) 2);
        sos.writeLong(downloadSize_);
    }

    public void setDownloadSize(long value) {
        downloadSize_ = value;
    }

    public void setUploadSize(long value) {
        uploadSize_ = value;
    }

    /**
     * The extra 3 is one count byte plus one tag byte for each of the two longs.
     */
    public int size() {
        int n = 0;
        n += PackBuffer.sizeOfLong(uploadSize_);
        n += PackBuffer.sizeOfLong(downloadSize_);
        return n + 3;
    }

    public void unpackData(PackBuffer sis) throws PackException {
        int __fieldCount = sis.getByte();
        // A count below 2 means a counter is missing, so decoding stops before either field
        // changes.
        if(__fieldCount < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        if(!PackBuffer.typeMatches(sis.peekHead().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        uploadSize_ = sis.readLong();

        if(!PackBuffer.typeMatches(sis.peekHead().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        downloadSize_ = sis.readLong();

        // Extra fields past the two known counters are skipped one by one.
        for (int i = 2; i < __fieldCount; i++) {
            sis.skipField();
        }
    }
}
