/*
 * Serializes a user id, a user name and an int-to-int map through a PackBuffer as three tagged
 * fields. The map is written as tag 5, two type bytes of 2 for key and value, an entry count and
 * then each key followed by its value as ints. Because it is a TreeMap, entries go out in
 * ascending key order. unpackData always replaces the map with a new TreeMap, so after a
 * successful decode it is never null, even for zero entries.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class UserCycleDayRoster implements Packable
{
    protected String uid_;
    protected String userName_;
    /**
     * Keys and values are both packed as ints, and unpackData rebuilds this field as a new map on
     * every call.
     */
    protected TreeMap<Integer,Integer> dayDutyIds_;

    public String getUid()
    {
        return uid_;
    }
    public String getUserName()
    {
        return userName_;
    }
    public TreeMap<Integer,Integer> getDayDutyIds()
    {
        return dayDutyIds_;
    }

    public static ArrayList<String> names() {
        ArrayList<String> list = new ArrayList<String>(3);
        list.add("uid");
        list.add("userName");
        list.add("dayDutyIds");
        return list;
    }


    @Override
    public void packData(PackBuffer packBuffer)
    {
        byte num = 3;
        packBuffer.putByte(num);

        packBuffer.putByte((byte) 3);
        packBuffer.putString(uid_);
        packBuffer.putByte((byte) 3);
        packBuffer.putString(userName_);
        packBuffer.putByte((byte) 5);
        // The two bytes after the map tag are the key type and the value type, both 2 to match the
        // ints written for each entry; size counts them among its fixed 6 bytes.
        packBuffer.putByte((byte) 2);
        packBuffer.putByte((byte) 2);
        // A null map writes a single 0 byte where the entry count would go, which size matches
        // with its len++ branch.
        if (null == dayDutyIds_) {
            packBuffer.putByte((byte) 0);
        }
        else {
            packBuffer.putInt(dayDutyIds_.size());
            for (Map.Entry<Integer,Integer> entry : dayDutyIds_.entrySet()) {
                // Each key and value is unboxed to int, so a null value stored in the map throws
                // NullPointerException here and in size.
                int k = entry.getKey();
                int v = entry.getValue();
                packBuffer.putInt(k);
                packBuffer.putInt(v);
            }
        }

    }

    public void setUid(String _uid)
    {
        uid_ = _uid;
    }
    public void setUserName(String _userName)
    {
        userName_ = _userName;
    }
    public void setDayDutyIds(TreeMap<Integer,Integer> _dayDutyIds)
    {
        dayDutyIds_ = _dayDutyIds;
    }

    @Override
    public int size()
    {
        // One count byte, three tag bytes and the two map type bytes give 1 + 3 + 2 = 6, before
        // the strings and the map contents are added.
        int len = 6;
        len += PackBuffer.stringSize(uid_);
        len += PackBuffer.stringSize(userName_);
        if (null == dayDutyIds_) {
            len++;
        }
        else {
            len += PackBuffer.intSize(dayDutyIds_.size());
            for (Map.Entry<Integer,Integer> entry : dayDutyIds_.entrySet()) {
                int k = entry.getKey();
                int v = entry.getValue();
                len += PackBuffer.intSize(k);
                len += PackBuffer.intSize(v);
            }
        }

        return len;
    }

    @Override
    public void unpackData(PackBuffer packBuffer) throws PackException
    {
        byte num = packBuffer.getByte();
        // A count below 3 means a field is missing, so decoding fails with a length error.
        if (num < 3) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().type, (byte) 3)) {
            throw new PackException (5,
                    "PACK_TYPEMATCH_ERROR");
        }
        uid_ = packBuffer.getString();
        if (!PackBuffer.matchType(packBuffer.getFieldType().type, (byte) 3)) {
            throw new PackException (5,
                    "PACK_TYPEMATCH_ERROR");
        }
        userName_ = packBuffer.getString();
        // The map tag is 5; anything else here ends decoding with a type-match error before the
        // entry count is read.
        if (!PackBuffer.matchType(packBuffer.getFieldType().type, (byte) 5)) {
            throw new PackException (5,
                    "PACK_TYPEMATCH_ERROR");
        }
        int dayDutyIdsSize = packBuffer.getInt();
        // An entry count above 10 * 1024 * 1024 = 10485760, or below zero, ends decoding with a
        // length error before any entries are read.
        if ( dayDutyIdsSize > 10 * 1024 * 1024 || dayDutyIdsSize < 0 ) {
            throw new PackException ( 3, "PACK_LENGTH_ERROR" );
        }
        // A fresh map is created even for a count of 0, so the decoded field is empty rather than
        // null and earlier entries are discarded.
        dayDutyIds_ = new TreeMap<Integer,Integer> ();
        for (int _index = 0; _index < dayDutyIdsSize; _index++) {
            // Each key is read before its value, matching packData; a key that repeats in the data
            // overwrites the earlier entry, so the map can end up smaller than the count read.
            Integer keyTmp = new Integer(packBuffer.getInt());
            Integer valueTmp = new Integer(packBuffer.getInt());
            dayDutyIds_.put(keyTmp, valueTmp);
        }
        // Fields past the third are skipped so a longer record still decodes and the buffer ends
        // up at the next value.
        for (int _index = 3; _index < num; _index++) {
            packBuffer.skipField();
        }
    }
}
