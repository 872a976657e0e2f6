/*
 * Serializes a room-booking filter, made of a time range, a keyword and two optional sets of long
 * ids, in the PackBuffer field format. packData writes a field count and then each field with its
 * tag bytes, stopping after the last field that differs from its default. size computes the same
 * byte length through the same branches. unpackData reads the fields in that order, checks each
 * tag and skips any fields past the five it knows. Both id sets are TreeSets, so ids are written
 * in ascending order with no duplicates.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeSet;

public class RoomBookingUsedFilter implements Packable{

    /**
     * The defaults are zero for both times and the empty string for keyword; packData compares
     * against these to trim trailing fields.
     */
    protected long beginTime_ = 0L;
    protected long endTime_ = 0L;
    protected String keyword_ = "";
    /**
     * Null means unset; unpackData creates a set here only when the incoming count is positive.
     */
    protected TreeSet<Long> roomTypeIds_;
    protected TreeSet<Long> roomSubordinateIds_;

    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList(5);
        names.add("beginTime");
        names.add("endTime");
        names.add("keyword");
        names.add("roomTypeIds");
        names.add("roomSubordinateIds");
        return names;
    }

    public long getBeginTime() {
        return this.beginTime_;
    }

    public long getEndTime() {
        return this.endTime_;
    }

    public String getKeyword() {
        return this.keyword_;
    }

    public TreeSet<Long> getRoomSubordinateIds() {
        return this.roomSubordinateIds_;
    }

    public TreeSet<Long> getRoomTypeIds() {
        return this.roomTypeIds_;
    }

    @Override
    public void packData(PackBuffer buffer) {
        // trailing fields that still hold their default value are not written
        byte fieldCount = (byte)(this.roomSubordinateIds_ == null?(this.roomTypeIds_ == null?(("").equals(this.keyword_)?(this.endTime_ == 0L?(this.beginTime_ == 0L?0:1):2):3):4):5);
        buffer.putByte(fieldCount);
        if(fieldCount != 0) {
            buffer.putByte((byte)2);
            buffer.putLong(this.beginTime_);
            if(fieldCount != 1) {
                buffer.putByte((byte)2);
                buffer.putLong(this.endTime_);
                if(fieldCount != 2) {
                    buffer.putByte((byte)3);
                    buffer.putString(this.keyword_);
                    if(fieldCount != 3) {
                        // A collection field carries two tag bytes, a container tag and an element
                        // tag, before its length.
                        buffer.putByte((byte)4);
                        buffer.putByte((byte)2);
                        // This case arises when roomSubordinateIds_ is set but roomTypeIds_ is
                        // null; a single zero byte is written where the count would go.
                        if(this.roomTypeIds_ == null) {
                            buffer.putByte((byte)0);
                        } else {
                            // The elements follow the count in the set's iteration order, which
                            // for a TreeSet is ascending.
                            buffer.putInt(this.roomTypeIds_.size());
                            Iterator typeIterator = this.roomTypeIds_.iterator();

                            while(typeIterator.hasNext()) {
                                Long typeId = (Long)typeIterator.next();
                                buffer.putLong(typeId.longValue());
                            }
                        }

                        // The second id set follows only when the count is 5.
                        if(fieldCount != 4) {
                            buffer.putByte((byte)4);
                            buffer.putByte((byte)2);
                            if(this.roomSubordinateIds_ == null) {
                                buffer.putByte((byte)0);
                            } else {
                                buffer.putInt(this.roomSubordinateIds_.size());
                                Iterator subordinateIterator = this.roomSubordinateIds_.iterator();

                                while(subordinateIterator.hasNext()) {
                                    Long subordinateId = (Long)subordinateIterator.next();
                                    buffer.putLong(subordinateId.longValue());
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    public void setBeginTime(long beginTime) {
        this.beginTime_ = beginTime;
    }

    public void setEndTime(long endTime) {
        this.endTime_ = endTime;
    }

    public void setKeyword(String keyword) {
        this.keyword_ = keyword;
    }

    public void setRoomSubordinateIds(TreeSet<Long> roomSubordinateIds) {
        this.roomSubordinateIds_ = roomSubordinateIds;
    }

    public void setRoomTypeIds(TreeSet<Long> roomTypeIds) {
        this.roomTypeIds_ = roomTypeIds;
    }

    @Override
    public int size() {
        byte fieldCount = (byte)(this.roomSubordinateIds_ == null?(this.roomTypeIds_ == null?(("").equals(this.keyword_)?(this.endTime_ == 0L?(this.beginTime_ == 0L?0:1):2):3):4):5);
        // The total starts at one byte for the field count. Each branch adds a tag byte plus the
        // value's encoded size, in the same order and under the same conditions as packData, so
        // the two methods must be changed together.
        int size = 1;
        if(fieldCount != 0) {
            // The 2 covers the field count byte and beginTime's tag byte.
            size = 2 + PackBuffer.sizeLong(this.beginTime_);
            if(fieldCount != 1) {
                size += 1 + PackBuffer.sizeLong(this.endTime_);
                if(fieldCount != 2) {
                    size += 1 + PackBuffer.sizeString(this.keyword_);
                    if(fieldCount != 3) {
                        // These are the two tag bytes of the collection field; in the null case
                        // one more byte is added for the zero byte that packData writes.
                        size += 2;
                        if(this.roomTypeIds_ == null) {
                            size += 1;
                        } else {
                            size += PackBuffer.sizeInt(this.roomTypeIds_.size());

                            for(Iterator typeIterator = this.roomTypeIds_.iterator(); typeIterator.hasNext(); ) {
                                Long typeId = (Long)typeIterator.next();
                                size += PackBuffer.sizeLong(typeId.longValue());
                            }
                        }

                        if(fieldCount != 4) {
                            size += 2;
                            if(this.roomSubordinateIds_ == null) {
                                size += 1;
                            } else {
                                size += PackBuffer.sizeInt(this.roomSubordinateIds_.size());

                                for(Iterator subordinateIterator = this.roomSubordinateIds_.iterator(); subordinateIterator.hasNext(); ) {
                                    Long subordinateId = (Long)subordinateIterator.next();
                                    size += PackBuffer.sizeLong(subordinateId.longValue());
                                }
                            }
                        }
                    }
                }
            }
        }

        return size;
    }

    @Override
    public void unpackData(PackBuffer buffer) throws PackException {
        byte fieldCount = buffer.getByte();
        int index;
        // Each field is read only if the incoming count reaches its position, so missing trailing
        // fields keep their current values.
        if(fieldCount >= 1) {
            if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            this.beginTime_ = buffer.getLong();
            if(fieldCount >= 2) {
                if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)2)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }

                this.endTime_ = buffer.getLong();
                if(fieldCount >= 3) {
                    if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)3)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }

                    this.keyword_ = buffer.getString();
                    if(fieldCount >= 4) {
                        Long typeId;
                        if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)4)) {
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }

                        int typeCount = buffer.getInt();
                        // Negative counts and counts above 10485760 are rejected with a length
                        // error before any set is created.
                        if(typeCount > 10485760 || typeCount < 0) {
                            throw new PackException(3, "PACK_LENGTH_ERROR");
                        }

                        // A zero count leaves roomTypeIds_ as it was, including null, instead of
                        // replacing it with an empty set.
                        if(typeCount > 0) {
                            this.roomTypeIds_ = new TreeSet();
                        }

                        for(int i = 0; i < typeCount; ++i) {
                            // Duplicate ids in the input collapse into a single entry, because the
                            // target is a TreeSet.
                            typeId = new Long(buffer.getLong());
                            this.roomTypeIds_.add(typeId);
                        }

                        if(fieldCount >= 5) {
                            if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)4)) {
                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                            }

                            int subordinateCount = buffer.getInt();
                            if(subordinateCount > 10485760 || subordinateCount < 0) {
                                throw new PackException(3, "PACK_LENGTH_ERROR");
                            }

                            if(subordinateCount > 0) {
                                // As with the type ids, a zero count keeps the existing
                                // roomSubordinateIds_ value.
                                this.roomSubordinateIds_ = new TreeSet();
                            }

                            for(index = 0; index < subordinateCount; ++index) {
                                Long subordinateId = new Long(buffer.getLong());
                                this.roomSubordinateIds_.add(subordinateId);
                            }
                        }
                    }
                }
            }
        }

        // skip fields unknown to this version
        for(index = 5; index < fieldCount; ++index) {
            buffer.skipField();
        }

    }
}
