/*
 * Message model whose extra JSON holds a MailVo, parsed after the base fields are loaded from the
 * network, from single- or group-message rows, or from a Parcel. getExtraData writes mMailVo with
 * JsonUtils whatever the value of nulls, and otherwise defers to the base class.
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

public class MailMessageVo extends MessageVo {

    public MailVo mMailVo;

    @Override
    public void handleExtra(String extra) {
        // An empty or null extra keeps the current mMailVo, which is null on a fresh object.
        if (!TextUtils.isEmpty(extra)) {
            mMailVo = CommonUtils.fromJsonClass(extra, MailVo.class);
        }
    }

    @Override
    public String getExtraData(boolean nulls) {
        if (null != mMailVo) {
            return JsonUtils.toJson(mMailVo);
        }

        return super.getExtraData(nulls);
    }

    @Override
    public void setFromNet(ImMessage message) {
        super.setFromNet(message);
        // The extdata bytes are decoded with the platform default charset and parsed only when
        // they are present.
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

    public MailMessageVo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest,flags);
        // writeParcelable also takes a null mMailVo, which the reader gets back as null.
        dest.writeParcelable(mMailVo, flags);
    }


    public MailMessageVo(Parcel in) {
        super(in);
        // Reads mMailVo after the base fields, matching writeToParcel; MailVo's class loader lets
        // readParcelable find MailVo.CREATOR.
        mMailVo = in.readParcelable(MailVo.class.getClassLoader());
    }


    public static final Parcelable.Creator<MailMessageVo> CREATOR = new Parcelable.Creator<MailMessageVo>() {
        @Override
        public MailMessageVo createFromParcel(Parcel in) {
            return new MailMessageVo(in);
        }

        @Override
        public MailMessageVo[] newArray(int size) {
            return new MailMessageVo[size];
        }


    };

}
