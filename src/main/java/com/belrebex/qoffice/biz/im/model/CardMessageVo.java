/*
 * Message model for a card message, which holds a CardVo parsed from the message's JSON extra.
 * Each loader, network or database, lets the base class fill its fields first and then passes the
 * extra string to handleExtra. getExtraData serializes cardVo back to JSON when it is set.
 * Parcelling appends the card, or null, after the base fields.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.belrebex.base.core.db.generator.GroupMessage;
import com.belrebex.base.core.db.generator.SingleMessage;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.protocol.msgstruct.ImMessage;

public class CardMessageVo extends MessageVo {
    public CardVo cardVo;

    public CardMessageVo() {
    }

    @Override
    public String getExtraData(boolean hasNull) {
        // The hasNull flag is not used when a card is present; the card is always serialized by
        // JsonUtils.toJson.
        if (null != cardVo) {
            return JsonUtils.toJson(cardVo);
        }
        return super.getExtraData(hasNull);
    }

    @Override
    public void handleExtra(String extra) {
        // Null or empty input is skipped here, which is why the database loaders can pass
        // msg.getExtra() straight through.
        if (!TextUtils.isEmpty(extra)) {
            cardVo = CommonUtils.fromJsonClass(extra, CardVo.class);
        }
    }

    @Override
    public void setFromNet(ImMessage msg) {
        super.setFromNet(msg);
        if (msg.getExtdata() != null) {
            // The raw extdata bytes are decoded with the platform default charset before parsing.
            String exmap = new String(msg.getExtdata());
            handleExtra(exmap);
        }
    }

    @Override
    public void setGroupFromDb(GroupMessage msg) {
        super.setGroupFromDb(msg);
        // No emptiness check is needed at this call because handleExtra does its own.
        handleExtra(msg.getExtra());

    }

    @Override
    public void setSingleFromDb(SingleMessage msg) {
        super.setSingleFromDb(msg);
        handleExtra(msg.getExtra());

    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // cardVo may be null, and the constructor below gets it back as null.
        parcel.writeParcelable(cardVo, i);
    }


    public CardMessageVo(Parcel in) {
        super(in);
        // Reads the CardVo, or null, after the base fields, so both sides must change together.
        cardVo = in.readParcelable(CardVo.class.getClassLoader());
    }

    public static final Parcelable.Creator<CardMessageVo> CREATOR = new Parcelable.Creator<CardMessageVo>() {
        public CardMessageVo createFromParcel(Parcel in) {
            return new CardMessageVo(in);
        }

        public CardMessageVo[] newArray(int size) {
            return new CardMessageVo[size];
        }
    };
}
