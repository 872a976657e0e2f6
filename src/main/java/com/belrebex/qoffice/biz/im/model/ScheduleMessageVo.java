/*
 * Holds a schedule message whose payload is an ImScheduleVo parsed from the extra JSON. Loaders
 * call the base class first, then handleExtra. getExtraData serializes scheduleVo, or defers to
 * the base class when it is null. In a Parcel, the ImScheduleVo follows the base fields only when
 * it is non-null, and the constructor checks for leftover bytes to decide whether to read it.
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

public class ScheduleMessageVo extends MessageVo {

    public ImScheduleVo scheduleVo;

    public ScheduleMessageVo() {
    }

    @Override
    public String getExtraData(boolean getNullData) {

        if (scheduleVo != null) {

            return JsonUtils.toJson(scheduleVo);
        } else {
            return super.getExtraData(getNullData);
        }
    }

    @Override
    public void handleExtra(java.lang.String extra) {
        // A null or empty extra keeps the previous scheduleVo.
        if (!TextUtils.isEmpty(extra)) {
            scheduleVo = CommonUtils.fromJsonClass(extra, ImScheduleVo.class);
        }
    }

    @Override
    public void setFromNet(ImMessage target) {
        super.setFromNet(target);

        // The extdata bytes are decoded with the platform default charset.
        if (target != null && target.getExtdata() != null) {
            java.lang.String extra = new java.lang.String(target.getExtdata());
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
        // No marker is written for a null scheduleVo, so the reader infers its presence from the
        // bytes remaining.
        if (scheduleVo != null) {
            scheduleVo.writeToParcel(dest, flags);
        }
    }

    public static final Parcelable.Creator<ScheduleMessageVo> CREATOR = new Parcelable.Creator<ScheduleMessageVo>() {
        @Override
        public ScheduleMessageVo createFromParcel(Parcel in) {
            return new ScheduleMessageVo(in);
        }

        @Override
        public ScheduleMessageVo[] newArray(int size) {
            return new ScheduleMessageVo[size];
        }
    };

    public ScheduleMessageVo(Parcel in) {
        super(in);
        // dataAvail > 0 means bytes follow the base fields. Otherwise scheduleVo stays null.
        if (in.dataAvail() > 0)
            scheduleVo = new ImScheduleVo(in);
    }

}
