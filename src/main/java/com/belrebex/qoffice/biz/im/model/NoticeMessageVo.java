/*
 * Holds a notice message whose payload, a NoticeVo with one content string, is parsed from the
 * extra JSON. setFromNet, setGroupFromDb and setSingleFromDb each let the base class load the
 * common fields first. They then pass the raw extra to handleExtra. getExtraData serializes
 * noticeVo back, or defers to the base class when it is null.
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

public class NoticeMessageVo extends MessageVo {

    public NoticeVo noticeVo;


    public NoticeMessageVo() {
    }

    @Override
    public String getExtraData(boolean getNullData) {

        if (noticeVo != null) {
            return JsonUtils.toJson(noticeVo);
        } else {
            return super.getExtraData(getNullData);
        }
    }

    @Override
    public void handleExtra(String extra) {
        // A null or empty extra keeps the current noticeVo, so reloading a message with no extra
        // does not clear it.
        if (!TextUtils.isEmpty(extra)) {
            noticeVo = CommonUtils.fromJsonClass(extra, NoticeVo.class);
        }
    }

    @Override
    public void setFromNet(ImMessage target) {
        super.setFromNet(target);

        if (target.getExtdata() != null) {
            // The bytes become a String using the platform default charset, which is UTF-8 on
            // Android.
            String extra = new String(target.getExtdata());
            handleExtra(extra);
        }
    }

    @Override
    public void setGroupFromDb(GroupMessage message) {
        super.setGroupFromDb(message);
        handleExtra(message.getExtra());
    }

    @Override
    public void setSingleFromDb(SingleMessage message) {
        super.setSingleFromDb(message);
        handleExtra(message.getExtra());
    }

    /**
     * noticeVo, or null, is written right after the base fields. The Parcel constructor reads it
     * back from that same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(noticeVo, flags);
    }

    public static final Parcelable.Creator<NoticeMessageVo> CREATOR = new Parcelable.Creator<NoticeMessageVo>() {
        @Override
        public NoticeMessageVo createFromParcel(Parcel in) {
            return new NoticeMessageVo(in);
        }

        @Override
        public NoticeMessageVo[] newArray(int size) {
            return new NoticeMessageVo[size];
        }
    };

    public NoticeMessageVo(Parcel in) {
        super(in);
        // The NoticeVo class loader lets readParcelable find NoticeVo.CREATOR. A null written by
        // writeParcelable comes back as null.
        noticeVo = in.readParcelable(NoticeVo.class.getClassLoader());
    }
}
