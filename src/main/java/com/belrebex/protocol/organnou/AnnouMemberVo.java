/*
 * One recipient entry of an announcement, always packed as five fields in the order names()
 * returns; AnnouClientDetail nests these as list elements. unpackData requires at least five
 * fields, checks each type byte, and skips any extra trailing fields.
 */
package com.belrebex.protocol.organnou;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class AnnouMemberVo implements Packable {
    protected long annouId_;
    protected long id_;
    protected long receivId_;
    protected String receivName_;
    protected int receivType_;

    public static ArrayList<String> names() {
        ArrayList<String> result = new ArrayList(5);
        result.add("id");
        result.add("annouId");
        result.add("receivId");
        result.add("receivType");
        result.add("receivName");
        return result;
    }

    public long getAnnouId() {
        return this.annouId_;
    }

    public long getId() {
        return this.id_;
    }

    public long getReceivId() {
        return this.receivId_;
    }

    public String getReceivName() {
        return this.receivName_;
    }

    public int getReceivType() {
        return this.receivType_;
    }

    /**
     * receivType is an int but uses type byte 2, the same as the three long fields, so writeInt
     * here must pair with readInt in unpackData.
     */
    @Override
    public void packData(PackBuffer bb) {
        bb.writeByte((byte) 5);
        bb.writeByte((byte) 2);
        bb.writeLong(this.id_);
        bb.writeByte((byte) 2);
        bb.writeLong(this.annouId_);
        bb.writeByte((byte) 2);
        bb.writeLong(this.receivId_);
        bb.writeByte((byte) 2);
        bb.writeInt(this.receivType_);
        bb.writeByte((byte) 3);
        bb.writeString(this.receivName_);
    }

    public void setAnnouId(long value) {
        this.annouId_ = value;
    }

    public void setId(long value) {
        this.id_ = value;
    }

    public void setReceivId(long value) {
        this.receivId_ = value;
    }

    public void setReceivName(String value) {
        this.receivName_ = value;
    }

    public void setReceivType(int value) {
        this.receivType_ = value;
    }

    /**
     * 6 is the count byte plus five type bytes; the rest is each value's encoded size, with
     * sizeOfInt for receivType to match writeInt.
     */
    @Override
    public int size() {
        return 6 + PackBuffer.sizeOfLong(this.id_) + PackBuffer.sizeOfLong(this.annouId_) + PackBuffer.sizeOfLong(this.receivId_) + PackBuffer.sizeOfInt(this.receivType_) + PackBuffer.sizeOfString(this.receivName_);
    }

    /**
     * A count below 5 throws PACK_LENGTH_ERROR. A wrong type byte throws PACK_TYPEMATCH_ERROR
     * after the earlier fields have already been assigned.
     */
    @Override
    public void unpackData(PackBuffer bb) throws PackException {
        byte fieldCount = bb.readByte();
        if (fieldCount < 5) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        } else {
            if (!PackBuffer.matchType(bb.readFieldType().baseType, (byte) 2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            this.id_ = bb.readLong();
            if (!PackBuffer.matchType(bb.readFieldType().baseType, (byte) 2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            this.annouId_ = bb.readLong();
            if (!PackBuffer.matchType(bb.readFieldType().baseType, (byte) 2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            this.receivId_ = bb.readLong();
            if (!PackBuffer.matchType(bb.readFieldType().baseType, (byte) 2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            this.receivType_ = bb.readInt();
            if (!PackBuffer.matchType(bb.readFieldType().baseType, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            this.receivName_ = bb.readString();

            // Extra fields from a sender that writes a longer record are skipped, so bb ends right
            // after this record, as AnnouClientDetail's list loop needs.
            for (int index = 5; index < fieldCount; ++index) {
                bb.skipField();
            }

        }
    }
}
