/*
 * Message model whose extra JSON holds a MultiImageTxtVo, loaded after the base fields from
 * network bytes, from single- or group-message rows, or from a Parcel. getExtraData serializes
 * imageTxtVo with JsonUtils when it is present, and otherwise defers to the base class.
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

public class MultiImageTxtMessage extends MessageVo {

    public MultiImageTxtVo imageTxtVo;

    @Override
    public void handleExtra(String extra) {
        // An empty or null extra keeps the current imageTxtVo.
        if (!TextUtils.isEmpty(extra)) {
            imageTxtVo = CommonUtils.fromJsonClass(extra, MultiImageTxtVo.class);
        }
    }

    @Override
    public String getExtraData(boolean nulls) {
        if (null != imageTxtVo) {
            return JsonUtils.toJson(imageTxtVo);
        }

        return super.getExtraData(nulls);
    }

    @Override
    public void setFromNet(ImMessage message) {
        super.setFromNet(message);
        if (message.getExtdata() != null) {
            handleExtra(new String(message.getExtdata()));
        }
    }

    @Override
    public void setGroupFromDb(GroupMessage msg) {
        super.setGroupFromDb(msg);
        handleExtra(msg.getExtra());
    }

    @Override
    public void setSingleFromDb(SingleMessage msg) {
        super.setSingleFromDb(msg);
        handleExtra(msg.getExtra());
    }

    public MultiImageTxtMessage() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest,flags);
        // imageTxtVo follows the base fields with no presence marker, and the constructor below
        // reads it back unconditionally.
        imageTxtVo.writeToParcel(dest, flags);
    }


    public MultiImageTxtMessage(Parcel in) {
        super(in);
        // Builds the MultiImageTxtVo straight from the parcel after super(in) has consumed the
        // base fields, so both reads follow the order of writeToParcel.
        imageTxtVo = new MultiImageTxtVo(in);
    }


    public static final Parcelable.Creator<MultiImageTxtMessage> CREATOR = new Parcelable.Creator<MultiImageTxtMessage>() {
        @Override
        public MultiImageTxtMessage createFromParcel(Parcel in) {
            return new MultiImageTxtMessage(in);
        }

        @Override
        public MultiImageTxtMessage[] newArray(int size) {
            return new MultiImageTxtMessage[size];
        }
    };

}
