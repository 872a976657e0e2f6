/*
 * Holds a message whose payload is an ImTrailVo, parsed from the JSON extra of a network ImMessage
 * or a stored single or group row. Each loader calls the base version first and then handleExtra.
 * getExtraData returns the ImTrailVo as JSON through JsonUtils when present. The Parcel form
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

public class TrailMessageVo extends MessageVo {
    /**
     * Null until a non-empty extra has been parsed.
     */
    public ImTrailVo mImTrailVo;

    public TrailMessageVo() {
        super();
    }

    @Override
    public void handleExtra(String extra) {
        // An empty or null extra keeps the existing mImTrailVo rather than clearing it.
        if (!TextUtils.isEmpty(extra)) {
            mImTrailVo = CommonUtils.fromJsonClass(extra, ImTrailVo.class);
        }
    }

    @Override
    public String getExtraData(boolean isNetMessage) {
        if (mImTrailVo != null) {
            return JsonUtils.toJson(mImTrailVo);
        }
        // With no ImTrailVo, the base class supplies the extra string, whatever the isNetMessage
        // flag.
        return super.getExtraData(isNetMessage);
    }

    @Override
    public void setFromNet(ImMessage message) {
        super.setFromNet(message);
        // Extdata is a byte array, decoded with the platform default charset.
        if (null != message.getExtdata()) {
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
        // Base fields go first. The Parcel constructor reads them in the same order and then
        // reads the ImTrailVo, or null.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(mImTrailVo, flags);
    }

    public TrailMessageVo(Parcel in) {
        super(in);
        mImTrailVo = in.readParcelable(ImTrailVo.class.getClassLoader());
    }

    public static final Parcelable.Creator<TrailMessageVo> CREATOR = new Parcelable.Creator<TrailMessageVo>() {
        @Override
        public TrailMessageVo createFromParcel(Parcel source) {
            return new TrailMessageVo(source);
        }

        @Override
        public TrailMessageVo[] newArray(int size) {
            return new TrailMessageVo[size];
        }
    };
}
