/*
 * Holds a system message whose payload is a NewSystemVo parsed from the message's extra JSON. Each
 * loader runs the base class first and then handleExtra. getExtraData turns systemVo back into
 * JSON, or falls back to the base class when nothing was parsed. In a Parcel, the NewSystemVo
 * follows the base fields only when it is present.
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

public class NewSystemMessageVo extends MessageVo {

    public NewSystemVo systemVo;

    public NewSystemMessageVo() {
    }

    @Override
    public String getExtraData(boolean getNullData) {

        if (systemVo != null) {
            return JsonUtils.toJson(systemVo);
        } else {
            return super.getExtraData(getNullData);
        }
    }

    @Override
    public void handleExtra(String extra) {
        // A null or empty extra leaves any earlier systemVo in place instead of clearing it.
        if (!TextUtils.isEmpty(extra)) {
            systemVo = CommonUtils.fromJsonClass(extra, NewSystemVo.class);
        }
    }

    @Override
    public void setFromNet(ImMessage target) {
        super.setFromNet(target);

        if (target != null && target.getExtdata() != null) {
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Nothing is written for a null systemVo, not even a marker. The constructor relies on the
        // bytes remaining to tell the two cases apart.
        if (systemVo != null) {
            systemVo.writeToParcel(dest, flags);
        }
    }

    public static final Parcelable.Creator<NewSystemMessageVo> CREATOR = new Parcelable.Creator<NewSystemMessageVo>() {
        @Override
        public NewSystemMessageVo createFromParcel(Parcel in) {
            return new NewSystemMessageVo(in);
        }

        @Override
        public NewSystemMessageVo[] newArray(int size) {
            return new NewSystemMessageVo[size];
        }
    };

    public NewSystemMessageVo(Parcel in) {
        super(in);
        // dataAvail counts the unread bytes after the base fields. Zero means the writer skipped
        // systemVo, so it stays null.
        if (in.dataAvail() > 0)
            systemVo = new NewSystemVo(in);
    }

}
