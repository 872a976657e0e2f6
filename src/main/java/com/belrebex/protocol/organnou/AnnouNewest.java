/*
 * Short announcement entry holding an int id and a title, packed as a two-field record whose
 * layout packData, size and unpackData share.
 */
package com.belrebex.protocol.organnou;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class AnnouNewest implements Packable {
    protected int annouId_;
    protected String title_;

    public static ArrayList<String> names() {
        ArrayList<String> result = new ArrayList(2);
        result.add("annouId");
        result.add("title");
        return result;
    }

    public int getAnnouId() {
        return this.annouId_;
    }

    public String getTitle() {
        return this.title_;
    }

    @Override
    public void packData(PackBuffer bb) {
        bb.writeByte((byte) 2);
        bb.writeByte((byte) 2);
        // annouId is an int written with type byte 2, so unpackData must read it back with
        // readInt.
        bb.writeInt(this.annouId_);
        bb.writeByte((byte) 3);
        bb.writeString(this.title_);
    }

    public void setAnnouId(int value) {
        this.annouId_ = value;
    }

    public void setTitle(String value) {
        this.title_ = value;
    }

    @Override
    public int size() {
        // 3 is the field-count byte plus the two type bytes; the values add their encoded sizes.
        return 3 + PackBuffer.sizeOfInt(this.annouId_) + PackBuffer.sizeOfString(this.title_);
    }

    /**
     * Needs at least two fields and checks both type bytes. Fields past the second are skipped, so
     * longer records still parse.
     */
    @Override
    public void unpackData(PackBuffer bb) throws PackException {
        byte fieldCount = bb.readByte();
        if (fieldCount < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        } else {
            if (!PackBuffer.matchType(bb.readFieldType().baseType, (byte) 2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            this.annouId_ = bb.readInt();
            if (!PackBuffer.matchType(bb.readFieldType().baseType, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            this.title_ = bb.readString();

            for (int index = 2; index < fieldCount; ++index) {
                bb.skipField();
            }

        }
    }
}
