/*
 * Bundles a vote's parameters, option list, creator, attender list, an isFromIm flag and an
 * optType, and packs them in that order. The field count, 4, 5 or 6, depends on optType_ and
 * isFromIm_, so the optional tail is written only when needed. size mirrors packData byte for
 * byte, so a change to one needs the same change in the other. unpackData reads the same order,
 * checks each type tag, creates missing nested objects, bounds list lengths and reads the tail
 * fields only when the incoming count includes them.
 */
package com.belrebex.protocol.votesrv;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class VoteBasicInfo implements Packable {
    protected VoteParam voteParam_;
    /**
     * options_ and attenders_ have no default, so they remain null until they are set or unpacked
     * with a length above zero.
     */
    protected ArrayList<VoteOption> options_;
    protected VoteUser creator_;
    protected ArrayList<VoteUser> attenders_;
    protected boolean isFromIm_;
    protected int optType_;

    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<>(6);
        names.add("voteParam");
        names.add("options");
        names.add("creator");
        names.add("attenders");
        names.add("isFromIm");
        names.add("optType");
        return names;
    }

    /**
     * voteParam_ and creator_ are built here because packData and size call into them without a
     * null check; the two lists are left null.
     */
    public VoteBasicInfo() {
        this.voteParam_ = new VoteParam();
        this.creator_ = new VoteUser();
        this.isFromIm_ = false;
        this.optType_ = 0;
    }

    public ArrayList<VoteUser> getAttenders() {
        return this.attenders_;
    }

    public VoteUser getCreator() {
        return this.creator_;
    }

    public boolean getIsFromIm() {
        return this.isFromIm_;
    }

    public int getOptType() {
        return this.optType_;
    }

    public ArrayList<VoteOption> getOptions() {
        return this.options_;
    }

    public VoteParam getVoteParam() {
        return this.voteParam_;
    }

    @Override
    public void packData(PackBuffer packBuffer) {
        // optType forces all six fields; otherwise isFromIm is sent only when set
        byte fieldCount = this.optType_ == 0 ? (byte) 5 : (byte) 6;
        // For example, optType 0 with isFromIm false gives 4, and optType 0 with isFromIm true
        // gives 5. Any nonzero optType gives 6 and writes isFromIm even when it is false.
        if (this.optType_ == 0 && !this.isFromIm_) {
            fieldCount = (byte) (fieldCount - 1);
        }
        packBuffer.putByte((byte) fieldCount);
        packBuffer.putByte((byte) 6);
        this.voteParam_.packData(packBuffer);
        // Two tag bytes go before each list, followed by its length and then each element packed
        // in turn.
        packBuffer.putByte((byte) 4);
        packBuffer.putByte((byte) 6);
        // A null list is written as a single zero byte in place of the int length, and size counts
        // it as one byte.
        if (this.options_ == null) {
            packBuffer.putByte((byte) 0);
        } else {
            packBuffer.putInt(this.options_.size());
            for (int i = 0; i < this.options_.size(); i++) {
                this.options_.get(i).packData(packBuffer);
            }
        }
        packBuffer.putByte((byte) 6);
        this.creator_.packData(packBuffer);
        packBuffer.putByte((byte) 4);
        packBuffer.putByte((byte) 6);
        if (this.attenders_ == null) {
            packBuffer.putByte((byte) 0);
        } else {
            packBuffer.putInt(this.attenders_.size());
            for (int i2 = 0; i2 < this.attenders_.size(); i2++) {
                this.attenders_.get(i2).packData(packBuffer);
            }
        }
        // The tail is written only as far as fieldCount reaches: 4 stops after the attenders, 5
        // adds isFromIm, and 6 adds optType as well.
        if (fieldCount != (byte) 4) {
            packBuffer.putByte((byte) 1);
            packBuffer.putBoolean(this.isFromIm_);
            if (fieldCount != (byte) 5) {
                packBuffer.putByte((byte) 2);
                packBuffer.putInt(this.optType_);
            }
        }
    }

    public void setAttenders(ArrayList<VoteUser> attenders) {
        this.attenders_ = attenders;
    }

    public void setCreator(VoteUser creator) {
        this.creator_ = creator;
    }

    public void setIsFromIm(boolean isFromIm) {
        this.isFromIm_ = isFromIm;
    }

    public void setOptType(int optType) {
        this.optType_ = optType;
    }

    public void setOptions(ArrayList<VoteOption> options) {
        this.options_ = options;
    }

    public void setVoteParam(VoteParam voteParam) {
        this.voteParam_ = voteParam;
    }

    @Override
    public int size() {
        // This uses the same field-count rule as packData, so the size of the optional tail
        // matches what is written.
        byte fieldNum = this.optType_ == 0 ? (byte) 5 : (byte) 6;
        if (this.optType_ == 0 && !this.isFromIm_) {
            fieldNum = (byte) (fieldNum - 1);
        }
        // The 1 + 2 + 1 here and the 1 + 2 below add up to the seven count and tag bytes that
        // packData writes before the attenders list: the count, the tag before voteParam, two
        // before the options, one before the creator and two before the attenders.
        int size = ((1 + 2) + this.voteParam_.size()) + 1;
        if (this.options_ == null) {
            // A null list costs one byte, matching the zero byte that packData writes.
            size++;
        } else {
            size += PackBuffer.sizeOfInt(this.options_.size());
            for (int fieldIndex = 0; fieldIndex < this.options_.size(); fieldIndex++) {
                size += this.options_.get(fieldIndex).size();
            }
        }
        size = (size + 1) + this.creator_.size() + 2;
        if (this.attenders_ == null) {
            size++;
        } else {
            size += PackBuffer.sizeOfInt(this.attenders_.size());
            for (int fieldIndex2 = 0; fieldIndex2 < this.attenders_.size(); fieldIndex2++) {
                size += this.attenders_.get(fieldIndex2).size();
            }
        }
        byte fieldIndex3 = fieldNum;
        if (fieldIndex3 != (byte) 4) {
            // Adds the tag byte and the boolean, counting one byte for each, as packData writes
            // them.
            size = (size + 1) + 1;
            if (fieldIndex3 != (byte) 5) {
                size = (size + 1) + PackBuffer.sizeOfInt(this.optType_);
            }
        }
        return size;
    }

    @Override
    public void unpackData(PackBuffer packBuffer) throws PackException {
        byte fieldNum = packBuffer.getByte();
        // At least the four fields that packData always writes must be present.
        if (fieldNum < (byte) 4) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (PackBuffer.matchType(packBuffer.getTag().type, (byte) 6)) {
            // Nested objects are created only when null, so unpacking into an existing instance
            // reuses its VoteParam and creator.
            if (this.voteParam_ == null) {
                this.voteParam_ = new VoteParam();
            }
            this.voteParam_.unpackData(packBuffer);
            if (PackBuffer.matchType(packBuffer.getTag().type, (byte) 4)) {
                int len = packBuffer.getInt();
                // A length outside 0 to 10485760 throws PACK_LENGTH_ERROR before any list is
                // allocated.
                if (len <= 10485760 && len >= 0) {
                    // With a length of 0 no list is created, so options_ keeps its current value,
                    // which is null on a fresh object.
                    if (len > 0) {
                        this.options_ = new ArrayList<>(len);
                    }
                    for (int i = 0; i < len; i++) {
                        VoteOption voteOption = new VoteOption();
                        voteOption.unpackData(packBuffer);
                        this.options_.add(voteOption);
                    }
                    if (PackBuffer.matchType(packBuffer.getTag().type, (byte) 6)) {
                        if (this.creator_ == null) {
                            this.creator_ = new VoteUser();
                        }
                        this.creator_.unpackData(packBuffer);
                        if (PackBuffer.matchType(packBuffer.getTag().type, (byte) 4)) {
                            len = packBuffer.getInt();
                            if (len <= 10485760 && len >= 0) {
                                if (len > 0) {
                                    // As with options_, a zero length leaves attenders_ as it was.
                                    this.attenders_ = new ArrayList<>(len);
                                }
                                for (int i2 = 0; i2 < len; i2++) {
                                    VoteUser voteUser = new VoteUser();
                                    voteUser.unpackData(packBuffer);
                                    this.attenders_.add(voteUser);
                                }
                                // isFromIm and optType are read only when the count says they were
                                // sent. With a count of 4 or 5, the missing ones keep their
                                // current values, which are false and 0 on a fresh object.
                                if (fieldNum >= (byte) 5) {
                                    if (PackBuffer.matchType(packBuffer.getTag().type, (byte) 1)) {
                                        this.isFromIm_ = packBuffer.getBoolean();
                                        if (fieldNum >= (byte) 6) {
                                            if (PackBuffer.matchType(packBuffer.getTag().type, (byte) 2)) {
                                                this.optType_ = packBuffer.getInt();
                                            } else {
                                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                            }
                                        }
                                    } else {
                                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                    }
                                }
                                // Skipping starts at index 6, so only fields beyond the six known
                                // ones are passed over. A count of 8, for example, skips two.
                                for (int fieldIndex = 6; fieldIndex < fieldNum; fieldIndex++) {
                                    packBuffer.skipField();
                                }
                                return;
                            }
                            throw new PackException(3, "PACK_LENGTH_ERROR");
                        }
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
}
