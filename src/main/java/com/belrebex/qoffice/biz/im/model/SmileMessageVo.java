/*
 * Holds a message whose payload is a SmileVo, parsed from the JSON extra that comes with a network
 * ImMessage or a stored single or group row. Each load path runs the base class loader first and
 * then passes the extra to handleExtra. getExtraData turns the SmileVo back into JSON, or defers
 * to the base class when there is none. The Parcel form appends a presence flag and the SmileVo
 * fields after the base fields.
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

public class SmileMessageVo extends MessageVo {
    /**
     * Null until a non-empty extra has been parsed; getExtraData and writeToParcel both branch on
     * that.
     */
    public SmileVo smileVo;

    public SmileMessageVo() {
        super();
    }

    @Override
    public void handleExtra(String extra) {
        // A null or empty extra keeps the current smileVo, so a later empty payload does not clear
        // an earlier one.
        if (!TextUtils.isEmpty(extra)) {
            smileVo = CommonUtils.fromJsonClass(extra, SmileVo.class);
            if (null != smileVo) {
                // Whatever the JSON held, a freshly parsed SmileVo always starts with isAnimate
                // false.
                smileVo.isAnimate = false;
            }
        }
    }

    @Override
    public String getExtraData(boolean isNetMessage) {
        if (smileVo != null) {
            return JsonUtils.toJson(smileVo);
        }
        return super.getExtraData(isNetMessage);
    }

    @Override
    public void setFromNet(ImMessage message) {
        super.setFromNet(message);
        if (message != null && null!=message.getExtdata()){
            // getExtdata is a byte array, decoded here with the platform default charset.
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
        // This is written only when present, after a presence flag. The Parcel constructor
        // reads the flag and then reads a SmileVo only if the flag is set.
        dest.writeInt(smileVo != null ? 1 : 0);
        if (smileVo != null) {
            smileVo.writeToParcel(dest, flags);
        }
    }

    public SmileMessageVo(Parcel in) {
        super(in);
        if(in.readInt() != 0) {
            smileVo = new SmileVo(in);
        }
    }

    public static final Parcelable.Creator<SmileMessageVo> CREATOR = new Parcelable.Creator<SmileMessageVo>() {
        @Override
        public SmileMessageVo createFromParcel(Parcel source) {
            return new SmileMessageVo(source);
        }

        @Override
        public SmileMessageVo[] newArray(int size) {
            return new SmileMessageVo[size];
        }
    };
}
