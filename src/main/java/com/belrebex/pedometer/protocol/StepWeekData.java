/*
 * Wraps a list of DayData as a single list field. packData writes a count byte of 1, list tag 4
 * and element byte 6, then the element count and each element's own packed form. unpackData checks
 * the list tag, bounds the count and builds each DayData in turn from the same buffer, so elements
 * are read in exactly the order they were written.
 */
package com.belrebex.pedometer.protocol;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class StepWeekData implements Packable {
    protected ArrayList<DayData> weekData_;

    public StepWeekData () {

    }

    public ArrayList<DayData> getWeekData() {
        return weekData_;
    }

    @Override
    public void packData(PackBuffer buffer) {
        buffer.putByte((byte)1);
        buffer.putByte((byte)4);
        buffer.putByte((byte)6);

        // A null list is written as a single zero byte after the header.
        if (null == weekData_) {
            buffer.putByte((byte)0);
        } else {
            buffer.putInt(weekData_.size());
            for (int i = 0; i < weekData_.size(); ++i) {
                weekData_.get(i).packData(buffer);
            }
        }
    }

    public void setWeekData(ArrayList<DayData> weekData) {
        weekData_ = weekData;
    }

    @Override
    public int size() {
        if (null == weekData_) {
            // The size is the three header bytes plus that single zero byte, 4 in total.
            return 2 + 1 + 1;
        }

        int nSize = 2 + 1 + PackBuffer.sizeOfInt(weekData_.size());
        for (int i = 0; i < weekData_.size(); ++i) {
            nSize += weekData_.get(i).size();
        }

        return nSize;
    }

    /**
     * @return {@code String} field names.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fieldName = new ArrayList<String>(1);
        fieldName.add("week_data");
        return fieldName;
    }

    @Override
    public void unpackData(PackBuffer buffer) throws PackException {
        int fieldNum = buffer.getByte();
        if (fieldNum < 1) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        if (!PackBuffer.matchType(buffer.getFieldType().type, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        int nSize = buffer.getInt();
        // Negative counts and counts above 10485760 are rejected before any list is allocated with
        // that capacity.
        if ( nSize > 10485760 || nSize < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // With a count of 0 no list is made, so weekData_ keeps its previous value, which is null
        // on a fresh object.
        if (nSize > 0) {
            weekData_ = new ArrayList<DayData>(nSize);
        }
        for ( int i = 0; i < nSize; ++i ) {
            DayData tmpMember = new DayData();
            tmpMember.unpackData(buffer);
            weekData_.add(tmpMember);
        }

        for (int i = 1; i < fieldNum; ++i) buffer.skipField();
    }
}
