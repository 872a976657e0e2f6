/*
 * Carries a chat message whose extra payload is an AppMsgVo, read from JSON coming off the network
 * or out of the group or single message tables. Each loader first runs the base-class loader, then
 * passes the extra text to handleExtra, so base fields are set before the payload is parsed. An
 * empty or null extra string leaves appMsgVo as it was, and getExtraData then falls back to the
 * base class. writeToParcel appends appMsgVo after the base fields.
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

public class AppMessageVo extends MessageVo {
    public AppMsgVo appMsgVo;

    public AppMessageVo() {

    }

    /**
     * The flag reaches only the base-class fallback; a present appMsgVo is always serialised with
     * JsonUtils.toJson.
     */
    @Override
    public String getExtraData(boolean toJsonWithNulls) {
        if (appMsgVo != null) {
            return JsonUtils.toJson(appMsgVo);
        } else {
            return super.getExtraData(toJsonWithNulls);
        }
    }

    @Override
    public void setFromNet(ImMessage message) {
        super.setFromNet(message);
        if (message.getExtdata() != null) {
            handleExtra(new String(message.getExtdata()));
        }
    }

    @Override
    public void setGroupFromDb(GroupMessage groupMessage) {
        super.setGroupFromDb(groupMessage);
        handleExtra(groupMessage.getExtra());
    }

    @Override
    public void setSingleFromDb(SingleMessage singleMessage) {
        super.setSingleFromDb(singleMessage);
        handleExtra(singleMessage.getExtra());
    }

    @Override
    public void handleExtra(String data) {
        if (!TextUtils.isEmpty(data)) {
            this.appMsgVo = CommonUtils.fromJsonClass(data, AppMsgVo.class);
        }
    }

    public static final Parcelable.Creator<AppMessageVo> CREATOR = new Parcelable.Creator<AppMessageVo>() {
        public AppMessageVo createFromParcel(Parcel in) {
            return new AppMessageVo(in);
        }

        public AppMessageVo[] newArray(int size) {
            return new AppMessageVo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // writeParcelable also takes a null appMsgVo, which the reader below gets back as null, so
        // both sides must stay in step.
        dest.writeParcelable(appMsgVo, flags);
    }

    /**
     * super(dest) must run first so the base fields are consumed before appMsgVo is read.
     */
    public AppMessageVo(Parcel dest) {
        super(dest);
        appMsgVo = dest.readParcelable(AppMsgVo.class.getClassLoader());
    }
}
