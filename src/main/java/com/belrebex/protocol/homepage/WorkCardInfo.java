/*
 * Packs a named card group made of two strings and a list of AppInfoSchema sub-cards, always as
 * three tagged fields. The list is written as an array tag, an element tag, a count and then each
 * element's own packed form. size() walks the same list to add up the element sizes, and
 * unpackData rebuilds the list from the count it reads.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class WorkCardInfo implements Packable {

    protected String name_;
    protected String groupId_;
    /**
     * Starts null; packData writes a null list as a single zero marker instead of a count.
     */
    protected ArrayList<AppInfoSchema> subCards_;

    public WorkCardInfo() {
    }

    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(3);
        names.add("name");
        names.add("groupId");
        names.add("subCards");
        return (names);
    }

    public String getGroupId() {
        return groupId_;
    }

    public String getName() {
        return name_;
    }

    public ArrayList<AppInfoSchema> getSubCards() {
        return subCards_;
    }

    @Override
    public void packData(PackBuffer packBuffer_) {
        byte numProp_ = 3;
        packBuffer_.putByte(numProp_);

        // Both strings use tag 3.
        packBuffer_.putByte((byte) 3);
        packBuffer_.putString(name_);
        packBuffer_.putByte((byte) 3);
        packBuffer_.putString(groupId_);
        // Array layout: tag 4 for the field, then tag 6 for the element kind, then the count and
        // the elements.
        packBuffer_.putByte((byte) 4);

        packBuffer_.putByte((byte) 6);

        // A null list becomes one zero byte, while a non-null list, even an empty one, writes its
        // size with putInt.
        if (subCards_ == null) packBuffer_.putByte((byte) 0);
        else {
            int i;
            packBuffer_.putInt(subCards_.size());
            for (i = 0; i < subCards_.size(); ++i) {
                AppInfoSchema v = subCards_.get(i);
                v.packData(packBuffer_);
            }
        }
    }

    public void setGroupId(String groupId) {
        groupId_ = groupId;
    }

    public void setName(String name) {
        name_ = name;
    }

    public void setSubCards(ArrayList<AppInfoSchema> subCards) {
        subCards_ = subCards;
    }

    @Override
    public int size() {

        int size = 0;
        // field count byte
        size += 1;

        size += 1 + PackBuffer.sizeofString(name_);
        size += 1 + PackBuffer.sizeofString(groupId_);
        // array type and element type bytes
        size += 2;

        // Matches packData: 1 byte for a null list, otherwise the encoded count plus each
        // element's packed size. For two elements of sizes 10 and 12, this adds sizeofInt(2) + 22.
        if (subCards_ == null) size += 1;
        else {
            int i;
            size += PackBuffer.sizeofInt(subCards_.size());
            for (i = 0; i < subCards_.size(); ++i) {
                AppInfoSchema v = subCards_.get(i);
                size += v.size();
            }
        }
        return (size);
    }

    @Override
    public void unpackData(PackBuffer packBuffer_) throws PackException {
        byte numProp_ = packBuffer_.getByte();

        if (numProp_ < 3) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        if (PackBuffer.matchType(packBuffer_.getFieldType().baseType, (byte) 3)) {
            name_ = packBuffer_.getString();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        if (PackBuffer.matchType(packBuffer_.getFieldType().baseType, (byte) 3)) {
            groupId_ = packBuffer_.getString();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        if (PackBuffer.matchType(packBuffer_.getFieldType().baseType, (byte) 4)) {
            int n = packBuffer_.getInt();
            int i;
            // The count is bounded before allocating, so a negative count or one above 10485760
            // throws instead of sizing a list from it.
            if (n > 10485760 || n < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // A new list always replaces subCards_, so a count of 0 reads back as an empty
            // list.
            subCards_ = new ArrayList<AppInfoSchema>(n);
            for (i = 0; i < n; ++i) {
                // Each element is a fresh AppInfoSchema that reads its own fields from the buffer
                // in order, so elements must be read one after another.
                AppInfoSchema v = new AppInfoSchema();
                v.unpackData(packBuffer_);
                subCards_.add(v);
            }
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        // Unknown fields beyond the three are skipped, so the buffer ends after this object.
        for (int i = 3; i < numProp_; ++i) {
            packBuffer_.skipField();
        }
    }
}
