/*
 * Holds a message whose payload is an ImVoteVo, parsed from the JSON extra of a network ImMessage
 * or a stored single or group row. Each loader calls the base version first and then handleExtra.
 * getExtraData returns the ImVoteVo as JSON through JsonUtils, whatever the destination. The
 * Parcel form appends it after the base fields.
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

public class VoteMessageVo extends MessageVo {
    /**
     * Null until a non-empty extra has been parsed.
     */
    public ImVoteVo imVoteVo;

    public VoteMessageVo() {
        super();
    }

    @Override
    public void handleExtra(String extra) {
        // Null or empty input keeps the current imVoteVo.
        if (!TextUtils.isEmpty(extra)) {
            imVoteVo = CommonUtils.fromJsonClass(extra, ImVoteVo.class);
        }
    }

    @Override
    public String getExtraData(boolean isNetMessage) {
        if (imVoteVo != null) {
            return JsonUtils.toJson(imVoteVo);
        }
        // Without an ImVoteVo, the base class supplies the extra string.
        return super.getExtraData(isNetMessage);
    }

    @Override
    public void setFromNet(ImMessage message) {
        super.setFromNet(message);
        // The byte payload is decoded with the platform default charset before parsing.
        if (null!=message.getExtdata()){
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
        // reads the ImVoteVo, or null.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(imVoteVo, flags);
    }

    public VoteMessageVo(Parcel in) {
        super(in);
        imVoteVo = in.readParcelable(ImVoteVo.class.getClassLoader());
    }

    public static final Parcelable.Creator<VoteMessageVo> CREATOR = new Parcelable.Creator<VoteMessageVo>() {
        @Override
        public VoteMessageVo createFromParcel(Parcel source) {
            return new VoteMessageVo(source);
        }

        @Override
        public VoteMessageVo[] newArray(int size) {
            return new VoteMessageVo[size];
        }
    };
}
