/*
 * Holds the paging and filter values for a leaderboard request and converts them to and from a
 * PackBuffer. The wire form is a count byte followed by tagged fields in a fixed order. packData
 * and size both leave off trailing fields that still equal their constructor defaults, so the two
 * methods must count the same fields. unpackData reads only as many fields as the count byte
 * announces and leaves the rest at their current values. names() lists the wire names in that same
 * field order.
 */
package com.belrebex.pedometer.protocol;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class LeaderboardParam implements Packable {
    /**
     * type_ and orgId_ are always packed but are not set by the constructor, so they start at 0.
     */
    protected int type_;
    protected long orgId_;
    protected boolean isPosition_;
    protected String date_;
    protected long deptId_;
    protected int pageIndex_;
    protected int pageSize_;
    protected long timestamp_;

    /**
     * Returns a new list on each call; position i names the i-th packed field, matching the write
     * order in packData.
     */
    public static ArrayList<String> names() {
        ArrayList<String> _ret = new ArrayList<String>(8);

        _ret.add("type");
        _ret.add("org_id");
        _ret.add("is_position");
        _ret.add("date");
        _ret.add("dept_id");
        _ret.add("page_index");
        _ret.add("page_size");
        _ret.add("timestamp");
        return _ret;
    }

    /**
     * These are exactly the values packData and size test for when trimming. Changing one here
     * without changing those checks would let a field be dropped even though its value differs
     * from what a new instance starts with.
     */
    public LeaderboardParam() {
        isPosition_ = false;
        date_ = "";
        deptId_ = 0L;
        pageIndex_ = 0;
        pageSize_ = 200;
        timestamp_ = 0L;
    }

    public String getDate() {
        return date_;
    }

    public long getDeptId() {
        return deptId_;
    }

    public boolean getIsPosition() {
        return isPosition_;
    }

    public long getOrgId() {
        return orgId_;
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

    public int getType() {
        return type_;
    }

    @Override
    public void packData(PackBuffer _buf) {
        // Trailing fields that still hold their default values are left out
        byte _nr = 8;

        // Each level runs only when every later field is at its default, so the count stops
        // falling at the last non-default field. type_ and orgId_ are never dropped, so _nr ends
        // between 2 and 8. Example: timestamp 0, page size 200 and page index 3 give 8 - 2 = 6, so
        // the fields through pageIndex_ are written.
        if (timestamp_ == 0L) {
            _nr--;

            if (pageSize_ == 200) {
                _nr--;

                if (pageIndex_ == 0) {
                    _nr--;

                    if (deptId_ == 0L) {
                        _nr--;

                        if ("".equals(date_)) {
                            _nr--;

                            if (isPosition_ == false) {
                                _nr--;
                            }
                        }
                    }
                }
            }
        }

        // The count goes first so the reader knows how many tagged fields follow.
        _buf.putByte(_nr);

        // Each field is a tag byte followed by its value. Tag 2 is written before both int and
        // long values, 1 before the boolean and 3 before the string.
        _buf.putByte((byte)2);
        _buf.putInt(type_);

        _buf.putByte((byte)2);
        _buf.putLong(orgId_);

        // Each return fires once the number of fields written equals _nr, so the trimmed tail is
        // never written.
        if(_nr == 2) return;
        _buf.putByte((byte)1);
        _buf.putBoolean(isPosition_);

        if(_nr == 3) return;
        _buf.putByte((byte)3);
        _buf.putString(date_);

        if(_nr == 4) return;
        _buf.putByte((byte)2);
        _buf.putLong(deptId_);

        if(_nr == 5) return;
        _buf.putByte((byte)2);
        _buf.putInt(pageIndex_);

        if(_nr == 6) return;
        _buf.putByte((byte)2);
        _buf.putInt(pageSize_);

        if(_nr == 7) return;
        _buf.putByte((byte)2);
        _buf.putLong(timestamp_);
    }

    public void setDate(String p) {
        date_ = p;
    }

    public void setDeptId(long p) {
        deptId_ = p;
    }

    public void setIsPosition(boolean p) {
        isPosition_ = p;
    }

    public void setOrgId(long p) {
        orgId_ = p;
    }

    public void setPageIndex(int p) {
        pageIndex_ = p;
    }

    public void setPageSize(int p) {
        pageSize_ = p;
    }

    public void setTimestamp(long p) {
        timestamp_ = p;
    }

    public void setType(int p) {
        type_ = p;
    }

    @Override
    public int size() {
        // Must mirror packData's trimming exactly, or the reported size will not match the bytes
        // written.
        byte _nr = 8;

        if (timestamp_ == 0L) {
            _nr--;

            if (pageSize_ == 200) {
                _nr--;

                if (pageIndex_ == 0) {
                    _nr--;

                    if (deptId_ == 0L) {
                        _nr--;

                        if ("".equals(date_)) {
                            _nr--;

                            if (isPosition_ == false) {
                                _nr--;
                            }
                        }
                    }
                }
            }
        }

        // The 3 covers the count byte plus the tag bytes of type_ and orgId_.
        int _size = PackBuffer.sizeOfInt(type_)
                  + PackBuffer.sizeOfLong(orgId_)
                  + 3;

        if(_nr == 2) return _size;

        // One tag byte plus one byte counted for the boolean.
        _size += 2;

        if(_nr == 3) return _size;

        // Each further field adds its value size plus 1 for its tag.
        _size += PackBuffer.sizeOfString(date_)
               + 1;

        if(_nr == 4) return _size;

        _size += PackBuffer.sizeOfLong(deptId_)
               + 1;

        if(_nr == 5) return _size;

        _size += PackBuffer.sizeOfInt(pageIndex_)
               + 1;

        if(_nr == 6) return _size;

        _size += PackBuffer.sizeOfInt(pageSize_)
               + 1;

        if(_nr == 7) return _size;

        _size += PackBuffer.sizeOfLong(timestamp_)
               + 1;

        return _size;
    }

    /**
     * Reads fields in packData's order. Any field past the received count keeps the value this
     * object already holds; on a new instance that is the constructor default which packData
     * trimmed away.
     */
    @Override
    public void unpackData(PackBuffer _buf) throws PackException {
        byte _nr = _buf.getByte();

        // type_ and orgId_ are always sent, so fewer than 2 fields is rejected with code 3.
        if( _nr < 2 ) throw new PackException(3, "PACK_LENGTH_ERROR");

        // A tag that does not match the expected kind aborts with code 5, possibly after earlier
        // fields were already assigned.
        if( PackBuffer.matchType(_buf.readFieldType().baseType, (byte)2) )            type_ = _buf.getInt();
        else throw new PackException(5, "PACK_TYPEMATCH_ERROR");

        if( PackBuffer.matchType(_buf.readFieldType().baseType, (byte)2) )            orgId_ = _buf.getLong();
        else throw new PackException(5, "PACK_TYPEMATCH_ERROR");

        if(_nr < 3) return;
        if( PackBuffer.matchType(_buf.readFieldType().baseType, (byte)1) )            isPosition_ = _buf.getBoolean();
        else throw new PackException(5, "PACK_TYPEMATCH_ERROR");

        if(_nr < 4) return;
        if( PackBuffer.matchType(_buf.readFieldType().baseType, (byte)3) )            date_ = _buf.getString();
        else throw new PackException(5, "PACK_TYPEMATCH_ERROR");

        if(_nr < 5) return;
        if( PackBuffer.matchType(_buf.readFieldType().baseType, (byte)2) )            deptId_ = _buf.getLong();
        else throw new PackException(5, "PACK_TYPEMATCH_ERROR");

        if(_nr < 6) return;
        if( PackBuffer.matchType(_buf.readFieldType().baseType, (byte)2) )            pageIndex_ = _buf.getInt();
        else throw new PackException(5, "PACK_TYPEMATCH_ERROR");

        if(_nr < 7) return;
        if( PackBuffer.matchType(_buf.readFieldType().baseType, (byte)2) )            pageSize_ = _buf.getInt();
        else throw new PackException(5, "PACK_TYPEMATCH_ERROR");

        if(_nr < 8) return;
        if( PackBuffer.matchType(_buf.readFieldType().baseType, (byte)2) )            timestamp_ = _buf.getLong();
        else throw new PackException(5, "PACK_TYPEMATCH_ERROR");

        // Fields beyond the 8 known ones are skipped so a longer message still parses; the loop
        // does nothing when _nr is 8 or less.
        for( int i = 8; i < _nr; i++) {
            _buf.skipField();
        }
    }

}
