/*
 * Keeps the raw extra string of a message this class does not parse, so it can be stored, sent or
 * parcelled unchanged. The network loader copies the bytes as text, and the database loaders go
 * through handleExtra. getExtraData returns the string as it is.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.belrebex.base.core.db.generator.GroupMessage;
import com.belrebex.base.core.db.generator.SingleMessage;
import com.belrebex.protocol.msgstruct.ImMessage;

public class UnknowMessageVo extends MessageVo {

    public String extra;

    public UnknowMessageVo() {
        super();
    }

    @Override
    public void handleExtra(String extra) {
        if (!TextUtils.isEmpty(extra)) {
            // Null or empty input keeps the current value.
            this.extra = extra;
        }
    }

    @Override
    public String getExtraData(boolean isNetMessage) {
        // Returns the same string for network and local use, and null if nothing was ever loaded.
        return extra;
    }

    @Override
    public void setFromNet(ImMessage message) {
        super.setFromNet(message);
        if (null != message.getExtdata()) {
            // Unlike handleExtra, this assigns even an empty decoded string, replacing any earlier
            // value.
            extra = new String(message.getExtdata());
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
        // Written after the base fields; the Parcel constructor reads it back in that same
        // position.
        dest.writeString(extra);
    }

    public UnknowMessageVo(Parcel in) {
        super(in);
        extra = in.readString();
    }

    public static final Parcelable.Creator<UnknowMessageVo> CREATOR = new Parcelable.Creator<UnknowMessageVo>() {
        @Override
        public UnknowMessageVo createFromParcel(Parcel source) {
            return new UnknowMessageVo(source);
        }

        @Override
        public UnknowMessageVo[] newArray(int size) {
            return new UnknowMessageVo[size];
        }
    };
}
