/*
 * Message model whose extra JSON holds a LogVo, which is loaded after the base fields on every
 * path: network bytes, single- and group-message rows, and Parcel. getExtraData serializes logVo
 * with JsonUtils whatever the value of nulls, and falls back to the base extra when there is no
 * logVo.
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

public class LogMessageVo extends MessageVo {

    public LogVo logVo;

    @Override
    public void handleExtra(String extra) {
        // An empty or null extra leaves logVo untouched, so it stays null on a fresh object.
        if (!TextUtils.isEmpty(extra)) {
            logVo = CommonUtils.fromJsonClass(extra, LogVo.class);
        }
    }

    @Override
    public String getExtraData(boolean nulls) {
        if (null != logVo) {
            return JsonUtils.toJson(logVo);
        }

        return super.getExtraData(nulls);
    }

    @Override
    public void setFromNet(ImMessage message) {
        super.setFromNet(message);
        // The bytes are decoded with the default charset and parsed only when both the message and
        // its extdata are non-null.
        if(message != null && message.getExtdata() != null){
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

    public LogMessageVo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest,flags);
        // writeParcelable also takes a null logVo, which the reader gets back as null.
        dest.writeParcelable(logVo, flags);
    }


    public LogMessageVo(Parcel in) {
        super(in);
        // readParcelable uses LogVo's class loader to find LogVo.CREATOR. This read must come
        // after super(in), because writeToParcel wrote the base fields first.
        logVo = in.readParcelable(LogVo.class.getClassLoader());
    }


    public static final Parcelable.Creator<LogMessageVo> CREATOR = new Parcelable.Creator<LogMessageVo>() {
        @Override
        public LogMessageVo createFromParcel(Parcel in) {
            return new LogMessageVo(in);
        }

        @Override
        public LogMessageVo[] newArray(int size) {
            return new LogMessageVo[size];
        }
    };

}
