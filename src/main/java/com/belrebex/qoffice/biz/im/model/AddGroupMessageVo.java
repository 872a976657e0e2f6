/*
 * Wraps a chat message whose extra payload is an AddGroupVo, parsing it from JSON and carrying it
 * across parcels. Each of the three loaders first lets the base class fill its own fields, then
 * hands the raw extra string to handleExtra, which replaces addGroupVo only when the string is
 * non-empty. getExtraData reverses this, turning the payload back into JSON or deferring to the
 * base class when there is none. writeToParcel appends the payload after the base fields, and the
 * Parcel constructor reads it back from that same position.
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

public class AddGroupMessageVo extends MessageVo {
    public AddGroupVo addGroupVo;

    public AddGroupMessageVo() {
    }

    @Override
    public String getExtraData(boolean toJsonWithNulls) {
        if (addGroupVo != null) {
            return JsonUtils.toJson(addGroupVo);
        } else {
            return super.getExtraData(toJsonWithNulls);
        }
    }

    @Override
    public void setFromNet(ImMessage message) {
        super.setFromNet(message);
        // A null message or missing extdata leaves addGroupVo untouched; the bytes are decoded
        // with the platform default charset.
        if (message != null && message.getExtdata() != null) {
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
            this.addGroupVo = CommonUtils.fromJsonClass(data, AddGroupVo.class);
        }
    }

    public static final Parcelable.Creator<AddGroupMessageVo> CREATOR = new Parcelable.Creator<AddGroupMessageVo>() {
        public AddGroupMessageVo createFromParcel(Parcel in) {
            return new AddGroupMessageVo(in);
        }

        public AddGroupMessageVo[] newArray(int size) {
            return new AddGroupMessageVo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable also takes a null payload, which the reader gets back as null.
        dest.writeParcelable(addGroupVo, flags);
    }

    public AddGroupMessageVo(Parcel dest) {
        super(dest);
        addGroupVo = dest.readParcelable(AddGroupVo.class.getClassLoader());
    }
}
