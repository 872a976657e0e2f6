/*
 * Carries a chat message whose extra payload is an AssistantVo, loaded from network bytes or from
 * the group or single message tables and carried across parcels. Each loader runs the base-class
 * loader before handleExtra, so handleExtra sees content as the base loader left it when it copies
 * content into an empty title. getExtraData honours toJsonWithNulls for the payload, switching
 * serializers accordingly.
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

public class AssistantMessageVo extends MessageVo {
    public AssistantVo assistantVo;

    public AssistantMessageVo() {
    }

    @Override
    public String getExtraData(boolean toJsonWithNulls) {
        if (assistantVo != null) {
            // With the flag set, CommonUtils.toJsonWithNulls serialises assistantVo; otherwise
            // JsonUtils.toJson does.
            if (toJsonWithNulls) {
                return CommonUtils.toJsonWithNulls(assistantVo);
            }
            return JsonUtils.toJson(assistantVo);
        }
        return super.getExtraData(toJsonWithNulls);
    }

    @Override
    public void handleExtra(String data) {
        // Empty or null data leaves any previous assistantVo in place.
        if (!TextUtils.isEmpty(data)) {
            this.assistantVo = CommonUtils.fromJsonClass(data, AssistantVo.class);
            // Example: extra JSON with an empty or absent title, and content set to some text,
            // gives an assistantVo whose title is that text; a non-empty parsed title is kept as
            // is.
            if (this.assistantVo != null && TextUtils.isEmpty(assistantVo.getTitle())) {
                assistantVo.setTitle(content);
            }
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

    public static final Parcelable.Creator<AssistantMessageVo> CREATOR = new Parcelable.Creator<AssistantMessageVo>() {
        public AssistantMessageVo createFromParcel(Parcel in) {
            return new AssistantMessageVo(in);
        }

        public AssistantMessageVo[] newArray(int size) {
            return new AssistantMessageVo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // assistantVo may be null, and the reader gets it back as null. The title fallback
        // is not applied again on read, so the title travels as it was stored.
        dest.writeParcelable(assistantVo, flags);
    }

    public AssistantMessageVo(Parcel dest) {
        super(dest);
        assistantVo = dest.readParcelable(AssistantVo.class.getClassLoader());
    }
}
