/*
 * Holds a message whose payload is a VedioVo, parsed from the JSON extra of a network ImMessage or
 * a stored single or group row. Each loader calls the base version first and then handleExtra.
 * getExtraData turns the VedioVo into JSON with a helper chosen by destination. The Parcel form
 * appends it after the base fields.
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

public class VedioMessageVo extends MessageVo {
    /**
     * Null until a non-empty extra has been parsed.
     */
    public VedioVo vedioVo;

    public VedioMessageVo() {
        super();
    }

    @Override
    public void handleExtra(String extra) {
        // A null or empty extra leaves vedioVo as it was.
        if (!TextUtils.isEmpty(extra)) {
            vedioVo = CommonUtils.fromJsonClass(extra, VedioVo.class);
        }
    }

    @Override
    public String getExtraData(boolean isNetMessage) {
        if (vedioVo != null) {
            // Network payloads go through CommonUtils.toJsonWithNulls and local ones through
            // JsonUtils.toJson. With no VedioVo, the base class decides.
            if (isNetMessage) {
                return CommonUtils.toJsonWithNulls(vedioVo);
            } else {
                return JsonUtils.toJson(vedioVo);
            }
        }
        return super.getExtraData(isNetMessage);
    }

    @Override
    public void setFromNet(ImMessage message) {
        super.setFromNet(message);
        if (null != message && message.getExtdata()!=null){
            // Decodes the byte payload with the platform default charset.
            handleExtra(new String(message.getExtdata()));
        }
    }

    @Override
    public void setGroupFromDb(GroupMessage messageInfo) {
        super.setGroupFromDb(messageInfo);
        handleExtra(messageInfo.getExtra());
    }

    @Override
    public void setSingleFromDb(SingleMessage messageInfo) {
        super.setSingleFromDb(messageInfo);
        handleExtra(messageInfo.getExtra());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable also takes a null vedioVo, which the Parcel constructor gets back as null.
        dest.writeParcelable(vedioVo, flags);
    }

    public VedioMessageVo(Parcel in) {
        super(in);
        vedioVo = in.readParcelable(VedioVo.class.getClassLoader());
    }

    public static final Parcelable.Creator<VedioMessageVo> CREATOR = new Parcelable.Creator<VedioMessageVo>() {
        @Override
        public VedioMessageVo createFromParcel(Parcel source) {
            return new VedioMessageVo(source);
        }

        @Override
        public VedioMessageVo[] newArray(int size) {
            return new VedioMessageVo[size];
        }
    };
}
