/*
 * Holds a message whose payload is a PersonalCardVo parsed from the extra JSON. Every loader calls
 * the base class first, then calls handleExtra with the network bytes or the stored extra string.
 * getExtraData returns cardVo as JSON, or the base result when cardVo is null. In a Parcel, the
 * card follows the base fields.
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

public class PersonalCardMessageVo extends MessageVo {

    public PersonalCardVo cardVo;


    public PersonalCardMessageVo() {
    }

    @Override
    public String getExtraData(boolean getNullData) {

        if (cardVo != null) {
            return JsonUtils.toJson(cardVo);
        } else {
            return super.getExtraData(getNullData);
        }
    }

    @Override
    public void handleExtra(String extra) {
        // A null or empty extra keeps the previous cardVo.
        if (!TextUtils.isEmpty(extra)) {
            cardVo = CommonUtils.fromJsonClass(extra, PersonalCardVo.class);
        }
    }

    @Override
    public void setFromNet(ImMessage target) {
        super.setFromNet(target);

        // The bytes are decoded with the platform default charset before parsing.
        if (target.getExtdata() != null) {
            String extra = new String(target.getExtdata());
            handleExtra(extra);
        }
    }

    @Override
    public void setGroupFromDb(GroupMessage message) {
        super.setGroupFromDb(message);
        handleExtra(message.getExtra());
    }

    @Override
    public void setSingleFromDb(SingleMessage message) {
        super.setSingleFromDb(message);
        handleExtra(message.getExtra());
    }

    /**
     * cardVo, or null, follows the base fields. The Parcel constructor reads it back from the
     * same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(cardVo, flags);
    }

    public static final Parcelable.Creator<PersonalCardMessageVo> CREATOR = new Parcelable.Creator<PersonalCardMessageVo>() {
        @Override
        public PersonalCardMessageVo createFromParcel(Parcel in) {
            return new PersonalCardMessageVo(in);
        }

        @Override
        public PersonalCardMessageVo[] newArray(int size) {
            return new PersonalCardMessageVo[size];
        }
    };

    public PersonalCardMessageVo(Parcel in) {
        super(in);
        // Must stay after super(in) so the read position is already past the base fields. The
        // PersonalCardVo class loader resolves its CREATOR, and a written null comes back as null.
        cardVo = in.readParcelable(PersonalCardVo.class.getClassLoader());
    }
}
