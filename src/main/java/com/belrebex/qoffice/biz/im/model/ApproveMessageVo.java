/*
 * Carries a chat message whose extra payload is an approval record, ApproveVo, parsed from JSON on
 * load and rebuilt from parcels. The network loader and both database loaders first run the
 * base-class loader and then feed the extra string to handleExtra, which overwrites approveVo only
 * for non-empty text. getExtraData serialises approveVo when present and otherwise returns
 * whatever the base class gives.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.belrebex.base.core.db.generator.GroupMessage;
import com.belrebex.base.core.db.generator.SingleMessage;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.protocol.msgstruct.ImMessage;

public class ApproveMessageVo extends MessageVo {
    @Expose
    public ApproveVo approveVo;

    public ApproveMessageVo() {
    }


    @Override
    public String getExtraData(boolean toJsonWithNulls) {
        if (approveVo != null) {
            return JsonUtils.toJson(approveVo);
        } else {
            return super.getExtraData(toJsonWithNulls);
        }
    }

    @Override
    public void setFromNet(ImMessage message) {
        super.setFromNet(message);
        // The extdata bytes become a String with the platform default charset before parsing.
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
            this.approveVo = CommonUtils.fromJsonClass(data, ApproveVo.class);
        }
    }

    public static final Parcelable.Creator<ApproveMessageVo> CREATOR = new Parcelable.Creator<ApproveMessageVo>() {
        public ApproveMessageVo createFromParcel(Parcel in) {
            return new ApproveMessageVo(in);
        }

        public ApproveMessageVo[] newArray(int size) {
            return new ApproveMessageVo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // The ApproveVo, or null, follows the base fields; the reader takes it from there.
        dest.writeParcelable(approveVo, flags);
    }

    /**
     * Reads the base fields first and then approveVo, matching the order writeToParcel uses.
     */
    public ApproveMessageVo(Parcel dest) {
        super(dest);
        approveVo = dest.readParcelable(ApproveVo.class.getClassLoader());
    }
}
