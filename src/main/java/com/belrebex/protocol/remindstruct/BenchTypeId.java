/*
 * Packs and unpacks a three-field record (wid, bid, benchType) with a PackBuffer. It writes a
 * field count of 3, then a type tag and a value for each field. Decoding reads the fields back in
 * the same order, checks each tag, and skips any extra fields the sender included.
 */
package com.belrebex.protocol.remindstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class BenchTypeId implements Packable {


    /**
     * The order here matches the order in which packData writes the fields.
     */
    public static ArrayList<String> names() {
        ArrayList<String> ret = new ArrayList<String>(3);
        ret.add("wid");
        ret.add("bid");
        ret.add("benchType");
        return ret;
    }

    protected long wid_;
    protected long bid_;
    protected int benchType_;

    public int getBenchType() {
        return benchType_;
    }

    public long getBid() {
        return bid_;
    }

    public long getWid() {
        return wid_;
    }

    @Override
    public void packData(PackBuffer buffer) {

        // field count followed by type tag and value for each field
        buffer.putByte((byte) 3);
        buffer.putByte((byte) 2);
        buffer.putLong(wid_);

        buffer.putByte((byte) 2);
        buffer.putLong(bid_);

        buffer.putByte((byte) 2);
        // benchType_ is an int but is written under tag 2 like the two longs, and unpackData reads
        // it with getInt after matching tag 2.
        buffer.putInt(benchType_);

    }

    public void setBenchType(int benchType) {
        this.benchType_ = benchType;
    }

    public void setBid(long bid) {
        this.bid_ = bid;
    }

    public void setWid(long wid) {
        this.wid_ = wid;
    }

    @Override
    public int size() {
        // The constant 4 is the field-count byte plus one tag byte for each of the three fields.
        return 4 + PackBuffer.sizeOfLong(wid_)
                + PackBuffer.sizeOfLong(bid_)
                + PackBuffer.sizeOfInt(benchType_);

    }

    @Override
    public void unpackData(PackBuffer buffer)
            throws PackException {

        final byte cmd = buffer.getByte();

        // Fewer than 3 fields cannot fill wid, bid and benchType, so decoding stops with length
        // error 3.
        if (cmd < 3) {
            throw new PackException(3,
                    "PACK_LENGTH_ERROR");
        }

        if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 2)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }
        wid_ = buffer.getLong();

        if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 2)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }
        bid_ = buffer.getLong();

        if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 2)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }
        // Reading stops here even if the sender sent more fields, and the loop below consumes the
        // rest.
        benchType_ = buffer.getInt();

        // skip fields added by newer protocol versions
        for (int j = 3; j < cmd; j++) {
            // For example, a count of 5 calls skipField twice.
            buffer.skipField();
        }
    }

}
