/*
 * Carries a tab's id, name and icon and moves them through a PackBuffer with a count byte followed
 * by tagged fields. packData writes a count of three and the fields in names() order, size()
 * predicts that length, and unpackData reads them back with a type check before each one.
 */
package com.belrebex.protocol.templatecentre;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class TemplateTab implements Packable {
    protected String icon_;
    protected int id_;
    protected String name_;

    public static ArrayList<String> names() {
        // Returns a new list per call, in wire order: id, then name, then icon.
        ArrayList<String> __fields = new ArrayList<>(3);__fields.add("id"); __fields.add("name"); __fields.add("icon");
        return __fields;
    }

    public String getIcon() {
        return icon_;
    }

    public int getId() {
        return id_;
    }

    public String getName() {
        return name_;
    }

    @Override
    public void packData(PackBuffer buffer) {
        byte __fields = (byte) 3;
        buffer.putByte(__fields);
        buffer.putByte((byte) 2);
        buffer.putInt(id_);
        buffer.putByte((byte) 3);
        buffer.putString(name_);
        buffer.putByte((byte) 3);
        buffer.putString(icon_);
    }

    public void setIcon(String icon) {
        icon_ = icon;
    }

    public void setId(int id) {
        id_ = id;
    }

    public void setName(String name) {
        name_ = name;
    }

    @Override
    public int size() {
        // The constant 4 stands for the four putByte calls in packData, one count and three tags.
        // The int and both strings are measured from their current values.
        return PackBuffer.sizeOfInt(id_) + 4 + PackBuffer.sizeOfString(name_) + PackBuffer.sizeOfString(icon_);
    }

    @Override
    public void unpackData(PackBuffer buffer) throws PackException {
        // Fewer than three fields gives PACK_LENGTH_ERROR (code 3). A tag mismatch at any field
        // gives PACK_TYPEMATCH_ERROR (code 5) and leaves earlier fields already overwritten.
        byte fields = buffer.getByte();
        if (fields >= (byte) 3) {
            boolean match = PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 2);
            if (match) {
                id_ = buffer.getInt();
                match = PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 3);
                if (match) {
                    name_ = buffer.getString();
                    match = PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 3);
                    if (match) {
                        icon_ = buffer.getString();
                        // skip unknown trailing fields
                        int i = 3;
                        // For a count of exactly three the loop does nothing; each count above
                        // three skips one more field.
                        while (i < fields) {
                            i++;
                            buffer.skipField();
                        }
                        return;
                    } else {
                        throw new PackException((int) 5, "PACK_TYPEMATCH_ERROR");
                    }
                }
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        throw new PackException(3, "PACK_LENGTH_ERROR");
    }
}
