/*
 * Holds one vote option's id, name, image URL and voter count, and converts it to and from the
 * packed form. packData writes a field-count byte of 4 and then each field behind a type byte.
 * size predicts the byte length of that output, and unpackData reads the same order back, checking
 * each type byte and skipping any fields beyond the four it knows.
 */
package com.belrebex.protocol.votesrv;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class SimpVoteOption implements Packable {
    protected int optionId_;
    protected String name_;
    /**
     * Only imgUrl_ has a default; name_ stays null until setName or unpackData assigns it.
     */
    protected String imgUrl_ = "";
    protected long voterCounts_;

    /**
     * The names come in the same order in which packData writes the fields.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<>(4);
        names.add("optionId");
        names.add("name");
        names.add("imgUrl");
        names.add("voterCounts");
        return names;
    }

    public String getImgUrl() {
        return this.imgUrl_;
    }

    public String getName() {
        return this.name_;
    }

    public int getOptionId() {
        return this.optionId_;
    }

    public long getVoterCounts() {
        return this.voterCounts_;
    }

    @Override
    public void packData(PackBuffer packBuffer) {
        // The field count goes first; unpackData rejects any count below 4.
        packBuffer.putByte((byte) 4);
        packBuffer.putByte((byte) 2);
        packBuffer.putInt(this.optionId_);
        packBuffer.putByte((byte) 3);
        packBuffer.putString(this.name_);
        packBuffer.putByte((byte) 3);
        packBuffer.putString(this.imgUrl_);
        packBuffer.putByte((byte) 2);
        packBuffer.putLong(this.voterCounts_);
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl_ = imgUrl;
    }

    public void setName(String name) {
        this.name_ = name;
    }

    public void setOptionId(int optionId) {
        this.optionId_ = optionId;
    }

    public void setVoterCounts(long voterCounts) {
        this.voterCounts_ = voterCounts;
    }

    @Override
    public int size() {
        // The constant 5 is the field-count byte plus one type byte for each of the four fields
        // that packData writes next to the values.
        int size = ((((5 + PackBuffer.sizeOfInt(this.optionId_)) + PackBuffer.sizeOfString(this.name_)) + PackBuffer
                .sizeOfString
                (this
                        .imgUrl_)) + PackBuffer.sizeOfLong(this.voterCounts_));
        return size;
    }

    @Override
    public void unpackData(PackBuffer packBuffer) throws PackException {
        byte fieldNum = packBuffer.getByte();
        // A message with fewer than four fields cannot fill this object, so reading stops with a
        // length error.
        if (fieldNum < (byte) 4) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Each nested check reads the next type tag, and a mismatch at any depth throws
        // PACK_TYPEMATCH_ERROR. Fields read before the mismatch stay assigned.
        if (PackBuffer.matchType(packBuffer.getTag().type, (byte) 2)) {
            this.optionId_ = packBuffer.getInt();
            if (PackBuffer.matchType(packBuffer.getTag().type, (byte) 3)) {
                this.name_ = packBuffer.getString();
                if (PackBuffer.matchType(packBuffer.getTag().type, (byte) 3)) {
                    this.imgUrl_ = packBuffer.getString();
                    if (PackBuffer.matchType(packBuffer.getTag().type, (byte) 2)) {
                        this.voterCounts_ = packBuffer.getLong();
                        // Fields past the fourth are skipped, so a count of 6 skips two and a
                        // message with extra trailing fields still parses.
                        for (int fieldIndex = 4; fieldIndex < fieldNum; fieldIndex++) {
                            packBuffer.skipField();
                        }
                        return;
                    }
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
}
