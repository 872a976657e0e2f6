/*
 * Packs and unpacks two long counters, walk days and then total steps, as two fields each after
 * tag 2, with a count byte first. unpackData requires both fields and skips any that follow them.
 */
package com.belrebex.pedometer.protocol;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class StepUserInfo implements Packable {
    protected long walkDays_;
    protected long totalStep_;

    public StepUserInfo () {

    }

    public long getTotalStep() {
        return totalStep_;
    }

    public long getWalkDays() {
        return walkDays_;
    }

    @Override
    public void packData(PackBuffer buffer) {
        buffer.putByte((byte)2);

        buffer.putByte((byte) 2);
        buffer.putLong(walkDays_);

        buffer.putByte((byte) 2);
        buffer.putLong(totalStep_);
    }

    public void setTotalStep(long totalStep) {
        totalStep_ = totalStep;
    }

    public void setWalkDays(long walkDays) {
        walkDays_ = walkDays;
    }

    @Override
    public int size() {
        // Counts the count byte, then for each long one tag byte plus its encoded length from
        // PackBuffer. This must stay equal to what packData writes.
        return 1 + 1 + PackBuffer.sizeOfLong(walkDays_) + 1 + PackBuffer.sizeOfLong(totalStep_);
    }

    /**
     * @return {@code String} field names.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fieldName = new ArrayList<String>(2);
        fieldName.add("walk_days");
        fieldName.add("total_step");
        return fieldName;
    }

    @Override
    public void unpackData(PackBuffer buffer) throws PackException {
        int fieldNum = buffer.getByte();
        // A message with fewer than two fields is rejected, so neither counter is left at an old
        // value.
        if (fieldNum < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }


        if (!PackBuffer.matchType(buffer.getFieldType().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        walkDays_ = buffer.getLong();


        if (!PackBuffer.matchType(buffer.getFieldType().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        totalStep_ = buffer.getLong();

        // Fields past the second are skipped, which leaves the buffer after the whole record.
        for (int i = 2; i < fieldNum; ++i) buffer.skipField();
    }
}
