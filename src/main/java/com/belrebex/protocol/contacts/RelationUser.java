/*
 * Holds one relation record (an int type and four strings) and serializes it through PackBuffer.
 * packData writes a field-count byte, then each field after a one-byte tag, in a fixed order. size
 * predicts that output's length, and unpackData reads the same order back, checking each tag
 * first. names lists the fields in the same order, so all four must change together.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class RelationUser implements Packable {
    protected int type_;
    protected String uid_;
    protected String mobile_;
    protected String name_;
    protected String relation_;

    /**
     * Builds a new list on each call.
     */
    public static ArrayList<String> names() {
        ArrayList<String> ret = new ArrayList<String>(5);
        ret.add("type");
        ret.add("uid");
        ret.add("mobile");
        ret.add("name");
        ret.add("relation");
        return ret;
    }


    public String getMobile() {
        return mobile_;
    }


    public String getName() {
        return name_;
    }


    public String getRelation() {
        return relation_;
    }


    public int getType() {
        return type_;
    }


    public String getUid() {
        return uid_;
    }

    public void packData(PackBuffer buffer) {
        // Field count, which unpackData uses to reject short records and skip extra trailing
        // fields.
        buffer.putByte((byte) 5);
        buffer.putByte((byte) 2);
        buffer.putInt(this.type_);
        buffer.putByte((byte) 3);
        buffer.putString(this.uid_);
        buffer.putByte((byte) 3);
        buffer.putString(this.mobile_);
        buffer.putByte((byte) 3);
        buffer.putString(this.name_);
        buffer.putByte((byte) 3);
        buffer.putString(this.relation_);
    }

    public void setMobile(String mobile_) {
        this.mobile_ = mobile_;
    }


    public void setName(String name_) {
        this.name_ = name_;
    }


    public void setRelation(String relation_) {
        this.relation_ = relation_;
    }


    public void setType(int type_) {
        this.type_ = type_;
    }


    public void setUid(String uid_) {
        this.uid_ = uid_;
    }

    public int size() {
        // The 6 counts the single bytes written outside the values: one count byte plus five tag
        // bytes.
        return PackBuffer.sizeofInt(this.type_)+6+ PackBuffer.sizeofString(this.uid_)+ PackBuffer.sizeofString(this.mobile_)+ PackBuffer.sizeofString(this.name_)+ PackBuffer.sizeofString(this.relation_);
    }

    public void unpackData(PackBuffer buffer)
            throws PackException {
        // Fewer than five fields is rejected before any field is read.
        int i = buffer.getByte();
        if (i < 5) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // A wrong tag fails here instead of misreading the value; fields are assigned as they are
        // read, so earlier ones stay overwritten on failure.
        if (!PackBuffer.matchType(buffer.getHead().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.type_ = buffer.getInt();
        if (!PackBuffer.matchType(buffer.getHead().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.uid_ = buffer.getString();
        if (!PackBuffer.matchType(buffer.getHead().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.mobile_ = buffer.getString();
        if (!PackBuffer.matchType(buffer.getHead().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.name_ = buffer.getString();
        if (!PackBuffer.matchType(buffer.getHead().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.relation_ = buffer.getString();
        // skip any fields beyond the known ones
        for (int j = 5; ; j++) {
            if (j >= i) {
                return;
            }
            buffer.skipField();
        }
    }
}
