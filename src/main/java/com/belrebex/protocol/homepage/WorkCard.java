/*
 * Packs a card made of an int type and two nested objects, a shortcut group and a data card,
 * always as a count of 3 followed by tagged fields. Each nested object is written with tag 6 and
 * then delegates to its own packData, size and unpackData. This class's size is therefore its own
 * count and tag bytes plus the nested sizes.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class WorkCard implements Packable {

    protected int cardType_;
    /**
     * Both nested objects are created up front, because packData and size call into them directly.
     */
    protected ShortCutGroup group_ = new ShortCutGroup();
    protected DataCard datacard_ = new DataCard();

    public WorkCard() {
    }

    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(3);
        names.add("cardType");
        names.add("group");
        names.add("datacard");
        return (names);
    }

    public int getCardType() {
        return cardType_;
    }

    public DataCard getDatacard() {
        return datacard_;
    }

    public ShortCutGroup getGroup() {
        return group_;
    }

    @Override
    public void packData(PackBuffer packBuffer_) {
        // Every field is written, so the count is always 3 and never trimmed.
        byte numProp_ = 3;
        packBuffer_.putByte(numProp_);

        // The int type goes under tag 2, and each nested object goes under tag 6 followed by its
        // own packed form.
        packBuffer_.putByte((byte) 2);
        packBuffer_.putInt(cardType_);
        packBuffer_.putByte((byte) 6);
        group_.packData(packBuffer_);
        packBuffer_.putByte((byte) 6);
        datacard_.packData(packBuffer_);
    }

    public void setCardType(int cardType) {
        cardType_ = cardType;
    }

    public void setDatacard(DataCard datacard) {
        datacard_ = datacard;
    }

    public void setGroup(ShortCutGroup group) {
        group_ = group;
    }

    @Override
    public int size() {

        int size = 0;
        // field count byte
        size += 1;
        // Each term is one tag byte plus the value; nested sizes come from the objects themselves.
        size += 1 + PackBuffer.sizeofInt(cardType_);
        size += 1 + group_.size();
        size += 1 + datacard_.size();

        return (size);
    }

    @Override
    public void unpackData(PackBuffer packBuffer_) throws PackException {
        byte numProp_ = packBuffer_.getByte();

        if (numProp_ < 3) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        if (PackBuffer.matchType(packBuffer_.getFieldType().baseType, (byte) 2)) {
            cardType_ = packBuffer_.getInt();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        if (PackBuffer.matchType(packBuffer_.getFieldType().baseType, (byte) 6)) {
            // A null nested object is replaced with a fresh one. Otherwise the existing instance
            // is filled in place rather than swapped, so callers holding it see the new values.
            if (group_ == null) {
                group_ = new ShortCutGroup();
            }
            group_.unpackData(packBuffer_);
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        if (PackBuffer.matchType(packBuffer_.getFieldType().baseType, (byte) 6)) {
            if (datacard_ == null) {
                datacard_ = new DataCard();
            }
            datacard_.unpackData(packBuffer_);
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        // Extra fields past the third are skipped, so the buffer ends after this object.
        for (int i = 3; i < numProp_; ++i) {
            packBuffer_.skipField();
        }
    }
}
