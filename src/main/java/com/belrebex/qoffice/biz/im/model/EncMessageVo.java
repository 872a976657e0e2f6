/*
 * Message model for an encrypted message, which holds its payload as an EncVo. The loaders parse
 * the JSON extra into encVo themselves, after the base class has filled its fields. getExtraData
 * turns encVo back into JSON. Parcelling writes the EncVo's fields directly after the base fields
 * and rebuilds them with the EncVo Parcel constructor.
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

public class EncMessageVo extends MessageVo {
    public EncVo encVo;

    @Override
    public String getExtraData(boolean hasNull) {
        if (null != encVo) {
            // The hasNull flag is not used when encVo is set; JsonUtils.toJson always serializes
            // it.
            return JsonUtils.toJson(encVo);
        }

        return super.getExtraData(hasNull);
    }

    @Override
    public void setFromNet(ImMessage msg) {
        super.setFromNet(msg);
        // The network path parses any non-null extdata, including empty bytes, while the database
        // paths below parse only a non-empty extra.
        if (msg.getExtdata() != null) {
            String extraStr = new String(msg.getExtdata());
            encVo = CommonUtils.fromJsonClass(extraStr, EncVo.class);
        }
    }

    @Override
    public void setGroupFromDb(GroupMessage msg) {
        super.setGroupFromDb(msg);
        if (!TextUtils.isEmpty(msg.getExtra())) {
            // A null or empty extra leaves encVo as it was.
            encVo = CommonUtils.fromJsonClass(msg.getExtra(), EncVo.class);
        }
    }

    @Override
    public void setSingleFromDb(SingleMessage msg) {
        super.setSingleFromDb(msg);
        if (!TextUtils.isEmpty(msg.getExtra())) {
            encVo = CommonUtils.fromJsonClass(msg.getExtra(), EncVo.class);
        }
    }

    public EncMessageVo() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // The EncVo is written without a type header, so the constructor must read it back at this
        // same position with new EncVo(in).
        encVo.writeToParcel(parcel, i);
    }


    public EncMessageVo(Parcel in) {
        super(in);
        encVo = new EncVo(in);
    }

    public static final Parcelable.Creator<EncMessageVo> CREATOR = new Parcelable.Creator<EncMessageVo>() {
        public EncMessageVo createFromParcel(Parcel in) {
            return new EncMessageVo(in);
        }

        public EncMessageVo[] newArray(int size) {
            return new EncMessageVo[size];
        }
    };
}
