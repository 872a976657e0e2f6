/*
 * Pairs an id with a map from long keys to User objects and converts both to and from a PackBuffer
 * stream. packData writes the id, then the map header and entries, and hands each User to its own
 * packData. size() mirrors that layout byte for byte. unpackData reads the same sequence, building
 * a fresh map and calling User.unpackData for each value. Because the map is a TreeMap, entries
 * are packed in ascending key order.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class OrgUsersVo implements Packable {

    protected long id_;
    /**
     * May be null; packData and size() treat a null map as a single zero byte rather than failing.
     */
    protected TreeMap<Long, User> users_;

    public static ArrayList<String> names() {
        ArrayList<String> fieldNameList = new ArrayList<String>(2);
        fieldNameList.add("id");
        fieldNameList.add("users");
        return fieldNameList;
    }

    
    public long getId() {
        return id_;
    }

    
    /**
     * Returns the stored map itself, so changes made through it show up in the next packData.
     */
    public TreeMap<Long, User> getUsers() {
        return users_;
    }

    @Override
    public void packData(PackBuffer packbuffer) {
        // field count, then a type byte before each field; the map carries key and value types
        packbuffer.putByte((byte) 2);
        packbuffer.putByte((byte) 2);
        packbuffer.putLong(id_);
        // Byte 5 marks the users field, and the next two bytes give the key and value types.
        packbuffer.putByte((byte) 5);
        packbuffer.putByte((byte) 2);
        packbuffer.putByte((byte) 6);
        if (users_ == null) {
            // A null map is written as one zero byte, while a present map writes its size with
            // putInt, and size() counts the two cases separately.
            packbuffer.putByte((byte) 0);
        } else {
            packbuffer.putInt(users_.size());
            for (Map.Entry<Long, User> entry : users_.entrySet()) {
                packbuffer.putLong(entry.getKey().longValue());
                entry.getValue().packData(packbuffer);
            }
        }
    }

    
    public void setId(long value) {
        id_ = value;
    }

    
    public void setUsers(TreeMap<Long, User> value) {
        users_ = value;
    }

    @Override
    public int size() {
        // The 5 is the count byte, the id's type byte and the three map type bytes written in
        // packData.
        int size = 5 + PackBuffer.sizeOfLong(id_);
        if (users_ == null) {
            // Matches the one zero byte packData writes for a null map.
            size += 1;
        } else {
            size += PackBuffer.sizeOfInt(users_.size());
            for (Map.Entry<Long, User> entry : users_.entrySet()) {
                size += PackBuffer.sizeOfLong(entry.getKey().longValue());
                // Each User's own size() is added, so the total is right only as long as User.size
                // matches what User.packData writes.
                size += entry.getValue().size();
            }
        }

        return size;
    }

    @Override
    public void unpackData(PackBuffer packbuffer) throws PackException {
        int real_field_count = packbuffer.getByte();
        if (real_field_count < 2)
            throw new PackException(3, "PACK_LENGTH_ERROR");

        if (!PackBuffer.matchType(packbuffer.getFieldType().baseType,
                (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        id_ = packbuffer.getLong();
        if (!PackBuffer.matchType(packbuffer.getFieldType().baseType,
                (byte) 5))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        int entrySize = packbuffer.getInt();
        // Negative counts and counts above 10485760 are rejected with code 3 before any map is
        // built, so a corrupt count cannot start a huge loop.
        if (entrySize > 10485760
                || entrySize < 0)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        // A new map replaces any previous one, so after a successful read users_ is non-null even
        // when the count is 0.
        users_ = new TreeMap<Long, User>();
        for (int i = 0; i < entrySize; i++) {
            Long key = new Long(packbuffer.getLong());
            User value = new User();
            value.unpackData(packbuffer);
            // A repeated key overwrites the earlier entry, so the map can end up with fewer
            // entries than entrySize.
            users_.put(key, value);
        }

        // skip fields this version does not know
        for (int i = 2; i < real_field_count; i++) {
            packbuffer.skipField();
        }
    }
}
