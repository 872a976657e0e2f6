/*
 * Holds three optional lists of IdName entries (users, depts and posts) and serialises them to a
 * PackBuffer as a variable number of list fields. Null lists at the end are dropped from the field
 * count, so packData and size must compute that count the same way. unpackData fills only the
 * lists the received count covers. Each list is written as two tag bytes and an element count,
 * followed by each IdName's own packed form, so the layout also depends on IdName's packData, size
 * and unpackData.
 */
package com.belrebex.protocol.templatecentre;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class TemplateVisible implements Packable {
    /**
     * Setters store the given list itself and getters return it, so a caller's later changes to
     * that list are seen by packData and size.
     */
    protected ArrayList<IdName> depts_;
    protected ArrayList<IdName> posts_;
    protected ArrayList<IdName> users_;

    public static ArrayList<String> names() {
        ArrayList<String> __fields = new ArrayList<>(3);__fields.add("users"); __fields.add("depts"); __fields.add("posts");
        return __fields;
    }

    public ArrayList<IdName> getDepts() {
        return depts_;
    }

    public ArrayList<IdName> getPosts() {
        return posts_;
    }

    public ArrayList<IdName> getUsers() {
        return users_;
    }

    @Override
    public void packData(PackBuffer buffer) {
        // trailing null lists are left out of the field count
        byte __fields = posts_ == null ? (byte) 2 : (byte) 3;
        // Example: users and depts set with posts null gives 2, and users set with depts and posts
        // null gives 1. All three null gives 0. A null list in the middle, such as depts null with
        // posts set, stays counted (3) and is written as a single zero byte instead of a length.
        if (posts_ == null && depts_ == null) {
            __fields--;
            if (users_ == null) {
                __fields--;
            }
        }
        buffer.putByte(__fields);
        // With a count of 0 only the count byte is written; each nested check stops writing after
        // the last counted list.
        if ((byte) 0 != __fields) {
            buffer.putByte((byte) 4);
            buffer.putByte((byte) 6);
            if (users_ == null) {
                buffer.putByte((byte) 0);
            } else {
                // A non-null list writes its length as an int and then every element in order, so
                // an empty list writes length 0 and no elements.
                buffer.putInt(users_.size());
                for (int i = 0; i < users_.size(); i++) {
                    users_.get(i).packData(buffer);
                }
            }
            if ((byte)1 != __fields) {
                buffer.putByte((byte) 4);
                buffer.putByte((byte) 6);
                if (depts_ == null) {
                    buffer.putByte((byte) 0);
                } else {
                    buffer.putInt(depts_.size());
                    for (int i = 0; i < depts_.size(); i++) {
                        depts_.get(i).packData(buffer);
                    }
                }
                if ((byte)2 != __fields) {
                    buffer.putByte((byte) 4);
                    buffer.putByte((byte) 6);
                    if (posts_ == null) {
                        buffer.putByte((byte) 0);
                    } else {
                        buffer.putInt(posts_.size());
                        for (int i = 0; i < posts_.size(); i++) {
                            posts_.get(i).packData(buffer);
                        }
                    }
                }
            }
        }
    }

    public void setDepts(ArrayList<IdName> depts) {
        depts_ = depts;
    }

    public void setPosts(ArrayList<IdName> posts) {
        posts_ = posts;
    }

    public void setUsers(ArrayList<IdName> users) {
        users_ = users;
    }

    @Override
    public int size() {
        // trailing null lists are left out of the field count
        byte __fields = posts_ == null ? (byte) 2 : (byte) 3;
        if (posts_ == null && depts_ == null) {
            __fields--;
            if (users_ == null) {
                __fields--;
            }
        }
        // Starts at one for the count byte. For users null the first block makes it 4 (count, two
        // tags, the single zero byte); otherwise 3 plus the encoded length and every element's own
        // size. Example: users and depts null with posts an empty list gives count 3 and size 4 +
        // 2 + 1 + 2 + sizeOfInt(0).
        int size = 1;
        if ((byte) 0 != __fields) {
            if (users_ == null) {
                size = 4;
            } else {
                size = 3 + PackBuffer.sizeOfInt(users_.size());
                for (int i = 0; i < users_.size(); i++) {
                    size += users_.get(i).size();
                }
            }
            if ((byte)1 != __fields) {
                size += 2;
                if (depts_ == null) {
                    size++;
                } else {
                    size += PackBuffer.sizeOfInt(depts_.size());
                    for (int i = 0; i < depts_.size(); i++) {
                        size += depts_.get(i).size();
                    }
                }
                if ((byte)2 != __fields) {
                    size += 2;
                    if (posts_ == null) {
                        size++;
                    } else {
                        size += PackBuffer.sizeOfInt(posts_.size());
                        for (int i = 0; i < posts_.size(); i++) {
                            size += posts_.get(i).size();
                        }
                    }
                }
            }
        }
        return size;
    }

    @Override
    public void unpackData(PackBuffer buffer) throws PackException {
        int _i_;
        // Each counted list is checked for its tag before its element count is read. Counts below
        // zero or above 10485760 throw PACK_LENGTH_ERROR before any allocation.
        byte fields = buffer.getByte();
        if (fields >= (byte) 1) {
            boolean match = PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 4);
            if (!match) {
                throw new PackException((int) 5, "PACK_TYPEMATCH_ERROR");
            }
            int sz = buffer.getInt();
            if (sz > 10485760 || sz < 0) {
                throw new PackException((int) 3, "PACK_LENGTH_ERROR");
            }
            IdName val;
            // A list is replaced only when the count is positive; a count of zero leaves the
            // existing field as it was, whether null or a list set earlier.
            if (sz > 0) {
                users_ = new ArrayList<>(sz);
            }
            for (_i_ = 0; _i_ < sz; _i_++) {
                val = new IdName();
                // Each element unpacks itself from the buffer in turn. A failure inside IdName
                // propagates out, and lists already read stay assigned.
                val.unpackData(buffer);
                users_.add(val);
            }
            // Lists beyond the received count are not touched, so a count of 1 updates users only.
            if (fields >= (byte) 2) {
                match = PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 4);
                if (!match) {
                    throw new PackException((int) 5, "PACK_TYPEMATCH_ERROR");
                }
                sz = buffer.getInt();
                if (sz > 10485760 || sz < 0) {
                    throw new PackException((int) 3, "PACK_LENGTH_ERROR");
                }
                if (sz > 0) {
                    depts_ = new ArrayList<>(sz);
                }
                for (_i_ = 0; _i_ < sz; _i_++) {
                    val = new IdName();
                    val.unpackData(buffer);
                    depts_.add(val);
                }
                if (fields >= (byte) 3) {
                    match = PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 4);
                    if (!match) {
                        throw new PackException((int) 5, "PACK_TYPEMATCH_ERROR");
                    }
                    sz = buffer.getInt();
                    if (sz > 10485760 || sz < 0) {
                        throw new PackException((int) 3, "PACK_LENGTH_ERROR");
                    }
                    if (sz > 0) {
                        posts_ = new ArrayList<>(sz);
                    }
                    for (_i_ = 0; _i_ < sz; _i_++) {
                        val = new IdName();
                        val.unpackData(buffer);
                        posts_.add(val);
                    }
                }
            }
        }
        // skip unknown trailing fields
        int i = 3;
        // The index starts at three however many lists were read. Counts up to three skip nothing,
        // and a count of five skips two fields.
        while (i < fields) {
            i++;
            buffer.skipField();
        }
    }
}
