/*
 * Holds a message whose payload is a StepVo, parsed from the JSON extra of a network ImMessage or
 * a stored single or group row. Each loader runs the base version before handleExtra. getExtraData
 * turns the StepVo back into JSON through CommonUtils.toJson when one is present. The Parcel form
 * appends the StepVo after the base fields.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.belrebex.base.core.db.generator.GroupMessage;
import com.belrebex.base.core.db.generator.SingleMessage;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.protocol.msgstruct.ImMessage;

public class StepMessageVo extends MessageVo {

    /**
     * Null until a non-empty extra has been parsed.
     */
    public StepVo mStepVo;

    public StepMessageVo() {
        super();
    }

    @Override
    public void handleExtra(String extra) {
        // A null or empty extra leaves mStepVo unchanged rather than clearing it.
        if (!TextUtils.isEmpty(extra)) {
            mStepVo = CommonUtils.fromJsonClass(extra, StepVo.class);
        }
    }

    @Override
    public String getExtraData(boolean isNetMessage) {
        if (mStepVo != null) {
            return CommonUtils.toJson(mStepVo);
        }
        // Without a StepVo, the base class supplies the extra string for either destination.
        return super.getExtraData(isNetMessage);
    }

    @Override
    public void setFromNet(ImMessage message) {
        super.setFromNet(message);
        if (null!=message.getExtdata()){
            // The byte payload is decoded with the platform default charset before JSON parsing.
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
        // reads the StepVo, or null.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(mStepVo, flags);
    }

    public StepMessageVo(Parcel in) {
        super(in);
        mStepVo = in.readParcelable(StepVo.class.getClassLoader());
    }

    public static final Parcelable.Creator<StepMessageVo> CREATOR = new Parcelable.Creator<StepMessageVo>() {
        @Override
        public StepMessageVo createFromParcel(Parcel source) {
            return new StepMessageVo(source);
        }

        @Override
        public StepMessageVo[] newArray(int size) {
            return new StepMessageVo[size];
        }
    };
}
