/*
 * Holds a seal id, a name, a seal string, a list of DocumentUidName entries and an authorization
 * flag. They are packed into a PackBuffer as a fixed count of five followed by tagged fields in
 * that order. No field is ever trimmed, so size() is a plain sum and unpackData rejects any count
 * below five. List entries are packed, sized and read through DocumentUidName's own packData,
 * size() and unpackData.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class SealInfo implements Packable {

    protected long sealId_;
    protected String name_;
    protected String seal_;
    protected ArrayList<DocumentUidName> allowUsers_;
    protected boolean isAuth_;

    public SealInfo() {
    }

    public static ArrayList<String> names() {
        ArrayList<String> list = new ArrayList<String>(5);
        list.add("sealId");
        list.add("name");
        list.add("seal");
        list.add("allowUsers");
        list.add("isAuth");
        return list;
    }

    public ArrayList<DocumentUidName> getAllowUsers() {
        return allowUsers_;
    }

    public boolean getIsAuth() {
        return isAuth_;
    }

    public String getName() {
        return name_;
    }

    public String getSeal() {
        return seal_;
    }

    public long getSealId() {
        return sealId_;
    }

    @Override
    public void packData(PackBuffer buf) {
        // The count is always 5, whatever the field values.
        buf.putByte((byte) 5);
        buf.putByte((byte) 2);
        buf.putLong(sealId_);
        buf.putByte((byte) 3);
        buf.putString(name_);
        buf.putByte((byte) 3);
        buf.putString(seal_);
        // The list is an array tag, an element tag, then the entry count and each entry; a null
        // list is written as a single zero byte in place of the count.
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
        buf.putByte((byte) 1);
        buf.putBoolean(isAuth_);
    }

    public void setAllowUsers(ArrayList<DocumentUidName> p) {
        allowUsers_ = p;
    }

    public void setIsAuth(boolean p) {
        isAuth_ = p;
    }

    public void setName(String p) {
        name_ = p;
    }

    public void setSeal(String p) {
        seal_ = p;
    }

    public void setSealId(long p) {
        sealId_ = p;
    }

    @Override
    public int size() {
        // Example: with allowUsers_ null the total is 1 + (1 + sizeLong(sealId_)) + (1 +
        // sizeString(name_)) + (1 + sizeString(seal_)) + 2 + 1 + 2, where the final 2 is the
        // flag's tag and its one byte.
        int size = 1;
        size += 1 + PackBuffer.sizeLong(sealId_);
        size += 1 + PackBuffer.sizeString(name_);
        size += 1 + PackBuffer.sizeString(seal_);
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

        size += 1 + 1;
        return size;
    }

    @Override
    public void unpackData(PackBuffer buf) throws PackException {
        byte items = buf.getByte();
        // All five fields must be present, or PackException(3) is thrown; each tag is then checked
        // before its value is read.
        if (items < 5) { throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) { throw new PackException(5,
                "PACK_TYPEMATCH_ERROR");
        }
        sealId_ = buf.getLong();
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) { throw new PackException(5,
                "PACK_TYPEMATCH_ERROR");
        }
        name_ = buf.getString();
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) { throw new PackException(5,
                "PACK_TYPEMATCH_ERROR");
        }
        seal_ = buf.getString();
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 4)) { throw new PackException(5,
                "PACK_TYPEMATCH_ERROR");
        }
        int harraylen;
        harraylen = buf.getInt();
        // The list length must lie in 0 to 10485760. A length of zero leaves allowUsers_
        // unchanged, which is null on a fresh object.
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

        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 1)) { throw new PackException(5,
                "PACK_TYPEMATCH_ERROR");
        }
        isAuth_ = buf.getBoolean();
        // Fields beyond the fifth are skipped with skipField.
        while (items > 5) {
            buf.skipField();
            items--;
        }
    }
}
