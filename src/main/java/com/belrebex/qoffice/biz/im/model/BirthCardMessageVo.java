/*
 * Carries a chat message whose extra payload is a BirthCardVo, a card listing users with a time,
 * button text and action. Each of the three loaders runs the base-class loader and then
 * handleExtra, which parses non-empty extra text into cardVo and leaves it unchanged otherwise.
 * getExtraData returns the card as JSON, or the base result when there is no card, and
 * writeToParcel appends the card after the base fields.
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

public class BirthCardMessageVo extends MessageVo {
    public BirthCardVo cardVo;

    public BirthCardMessageVo() {
    }

    /**
     * toJsonWithNulls is ignored for the card and only forwarded to the base-class fallback.
     */
    @Override
    public String getExtraData(boolean toJsonWithNulls) {
        if (cardVo != null) {
            return JsonUtils.toJson(cardVo);
        } else {
            return super.getExtraData(toJsonWithNulls);
        }
    }

    @Override
    public void setFromNet(ImMessage message) {
        super.setFromNet(message);
        if (message != null && message.getExtdata() != null) {
            handleExtra(new String(message.getExtdata()));
        }
    }

    @Override
    public void setGroupFromDb(GroupMessage groupMessage) {
        super.setGroupFromDb(groupMessage);
        handleExtra(groupMessage.getExtra());
    }

    @Override
    public void setSingleFromDb(SingleMessage singleMessage) {
        super.setSingleFromDb(singleMessage);
        handleExtra(singleMessage.getExtra());
    }

    @Override
    public void handleExtra(String data) {
        if (!TextUtils.isEmpty(data)) {
            cardVo = CommonUtils.fromJsonClass(data, BirthCardVo.class);
        }
    }

    public static final Parcelable.Creator<BirthCardMessageVo> CREATOR = new Parcelable.Creator<BirthCardMessageVo>() {
        public BirthCardMessageVo createFromParcel(Parcel in) {
            return new BirthCardMessageVo(in);
        }

        public BirthCardMessageVo[] newArray(int size) {
            return new BirthCardMessageVo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // writeParcelable also takes a null card, which the constructor gets back as null.
        dest.writeParcelable(cardVo, flags);
    }

    /**
     * super(dest) must consume the base fields before the card is read, matching writeToParcel's
     * order.
     */
    public BirthCardMessageVo(Parcel dest) {
        super(dest);
        cardVo = dest.readParcelable(BirthCardVo.class.getClassLoader());
    }
}
