/*
 * Message model for a bonus message, which carries a BonusVo parsed from the message's JSON extra.
 * Whether the message comes from the network or from a group or single database row, the base
 * class fills its own fields first and handleExtra then turns the extra string into bonus.
 * getExtraData turns bonus back into JSON. Parcelling writes the base fields first and the bonus
 * after them, and reads them back in the same order.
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

/**
 * 红包消息体
 */
public class BonusMessageVo extends MessageVo {

    /**
     * Stays null until a non-empty extra is parsed or a bonus is read from a parcel; while it is
     * null, getExtraData falls back to the base class.
     */
    public BonusVo bonus;

    @Override
    public String getExtraData(boolean hasNull) {
        if (bonus != null) {
            // The hasNull flag is not used on this branch, so the bonus is always serialized by
            // JsonUtils.toJson.
            return JsonUtils.toJson(bonus);
        }
        return super.getExtraData(hasNull);
    }

    @Override
    public void handleExtra(String extra) {
        // A null or empty extra leaves any earlier bonus in place instead of clearing it.
        if(!TextUtils.isEmpty(extra)) {
            bonus = CommonUtils.fromJsonClass(extra, BonusVo.class);
        }
    }

    @Override
    public void setFromNet(ImMessage msg) {
        super.setFromNet(msg);
        if(msg != null && msg.getExtdata() != null) {
            // The extdata bytes are decoded with the platform default charset.
            String exmap = new String(msg.getExtdata());
            handleExtra(exmap);
        }
    }

    @Override
    public void setGroupFromDb(GroupMessage msg) {
        super.setGroupFromDb(msg);
        if(!TextUtils.isEmpty(msg.getExtra())) {
            handleExtra(msg.getExtra());
        }

    }

    @Override
    public void setSingleFromDb(SingleMessage msg) {
        super.setSingleFromDb(msg);
        if(!TextUtils.isEmpty(msg.getExtra())) {
            handleExtra(msg.getExtra());
        }

    }

    public BonusMessageVo() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // writeParcelable also takes a null bonus, which the parcel constructor gets back as null.
        parcel.writeParcelable(bonus, i);
    }


    public BonusMessageVo(Parcel in) {
        super(in);

        // Reads the bonus after super(in) has consumed the base fields, mirroring the order
        // writeToParcel used.
        bonus = in.readParcelable(BonusVo.class.getClassLoader());
    }

    public static final Parcelable.Creator<BonusMessageVo> CREATOR = new Parcelable.Creator<BonusMessageVo>() {
        public BonusMessageVo createFromParcel(Parcel in) {
            return new BonusMessageVo(in);
        }

        public BonusMessageVo[] newArray(int size) {
            return new BonusMessageVo[size];
        }
    };
}
