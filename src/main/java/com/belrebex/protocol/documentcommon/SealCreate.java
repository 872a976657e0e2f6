/*
 * Holds a name, a seal string and an optional list of DocumentUidName entries, packed into a
 * PackBuffer as a count byte and tagged fields in that order. The name and seal are always
 * written. The list is written only when it is set, with each entry going through its own
 * packData, and size() adds up the same bytes through each entry's size(). unpackData requires at
 * least the name and seal and fills the list through DocumentUidName.unpackData.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class SealCreate implements Packable {

    protected String name_;
    protected String seal_;
    protected ArrayList<DocumentUidName> allowUsers_;

    /**
     * Leaves every field null; a null allowUsers_ is what makes packData write only two fields.
     */
    public SealCreate() {
    }

    public static ArrayList<String> names() {
        ArrayList<String> list = new ArrayList<String>(3);
        list.add("name");
        list.add("seal");
        list.add("allowUsers");
        return list;
    }

    public ArrayList<DocumentUidName> getAllowUsers() {
        return allowUsers_;
    }

    public String getName() {
        return name_;
    }

    public String getSeal() {
        return seal_;
    }

    /**
     * A count of 2 means the list field is left out entirely rather than written as empty.
     */
    @Override
    public void packData(PackBuffer buf) {
        // The optional user list is left out when it is not set
        byte items = 3;
        if (allowUsers_ == null) {
            items = 2;
        }
        buf.putByte(items);
        buf.putByte((byte) 3);
        buf.putString(name_);
        buf.putByte((byte) 3);
        buf.putString(seal_);
        if (items == 2) { return; }
        buf.putByte((byte) 4);
        buf.putByte((byte) 6);
        if (null == allowUsers_) {
            buf.putByte((byte) 0);
        }
        else {
            buf.putInt(allowUsers_.size());
            for (int i = 0;i < allowUsers_.size();i++) {
                allowUsers_.get(i).packData(buf);
            }

        }
    }

    public void setAllowUsers(ArrayList<DocumentUidName> p) {
        allowUsers_ = p;
    }

    public void setName(String p) {
        name_ = p;
    }

    public void setSeal(String p) {
        seal_ = p;
    }

    @Override
    public int size() {
        byte items = 3;
        if (allowUsers_ == null) {
            items = 2;
        }
        int size = 1;
        size += 1 + PackBuffer.sizeString(name_);
        size += 1 + PackBuffer.sizeString(seal_);
        if (items == 2) { return size; }
        // 2 covers the array and element tag bytes; each entry then adds its own size() after the
        // sizeInt of the list length.
        size += 2;
        if (null == allowUsers_) {
            size += 1;
        }
        else {
            size += PackBuffer.sizeInt(allowUsers_.size());
            for (int i = 0;i < allowUsers_.size();i++) {
                size += allowUsers_.get(i).size();
            }

        }
        return size;
    }

    @Override
    public void unpackData(PackBuffer buf) throws PackException {
        byte items = buf.getByte();
        // Fewer than two fields throws PackException(3), because the name and seal are both read
        // without a count check.
        if (items < 2) { throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) { throw new PackException(5,
                "PACK_TYPEMATCH_ERROR");
        }
        name_ = buf.getString();
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) { throw new PackException(5,
                "PACK_TYPEMATCH_ERROR");
        }
        seal_ = buf.getString();
        if (items < 3) {
            return;
        }
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 4)) { throw new PackException(5,
                "PACK_TYPEMATCH_ERROR");
        }
        int harraylen;
        harraylen = buf.getInt();
        // Lengths outside 0 to 10485760 throw PackException(3). A length of 0 leaves allowUsers_
        // as it was, which is null on a fresh object. A positive length builds a new list with
        // that capacity.
        if (harraylen > 10485760 || harraylen < 0) { throw new PackException(3,
                "PACK_LENGTH_ERROR");
        }
        if (harraylen > 0) {
            allowUsers_ = new ArrayList<DocumentUidName>(harraylen);
        }
        for (int i = 0;i < harraylen;i++) {
            DocumentUidName a;
            a = new DocumentUidName();
            a.unpackData(buf);
            allowUsers_.add(a);
        }

        while (items > 3) {
            buf.skipField();
            items--;
        }
    }
}
