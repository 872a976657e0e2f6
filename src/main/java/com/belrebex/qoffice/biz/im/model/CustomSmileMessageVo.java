/*
 * Message model for a custom smiley message. The JSON extra is parsed into a CustomSmileVo whose
 * url is then set from the message's content field. Each loader lets the base class fill content
 * first, so the url copied in is the loaded one. Parcelling appends the smiley after the base
 * fields and sets the url again on reading.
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

public class CustomSmileMessageVo extends MessageVo {

    public CustomSmileVo customSmileVo;

    @Override
    public String getExtraData(boolean hasNull) {
        if(customSmileVo != null) {
            // With hasNull set, CommonUtils.toJsonWithNulls is used; otherwise JsonUtils.toJson.
            // Either way the parsed object's url has been taken from content.
            return hasNull ? CommonUtils.toJsonWithNulls(customSmileVo) : JsonUtils.toJson(customSmileVo);
        }
        return super.getExtraData(hasNull);
    }

    @Override
    public void handleExtra(String extra) {
        if(!TextUtils.isEmpty(extra)) {
            customSmileVo = CommonUtils.fromJsonClass(extra, CustomSmileVo.class);
            // content belongs to the base class, so this relies on super having filled it before
            // handleExtra is called, as every loader here does.
            customSmileVo.setUrl(content);
        }
    }

    @Override
    public void setFromNet(ImMessage msg) {
        super.setFromNet(msg);
        if(msg != null && msg.getExtdata() != null) {
            String exmap = new String(msg.getExtdata());
            handleExtra(exmap);
        }
    }

    @Override
    public void setGroupFromDb(GroupMessage msg) {
        super.setGroupFromDb(msg);
        // The extra is passed through unchecked because handleExtra skips null or empty strings.
        handleExtra(msg.getExtra());

    }

    @Override
    public void setSingleFromDb(SingleMessage msg) {
        super.setSingleFromDb(msg);
        handleExtra(msg.getExtra());
    }

    public CustomSmileMessageVo() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // writeParcelable also takes a null customSmileVo, which the constructor gets back as null.
        parcel.writeParcelable(customSmileVo, i);
    }


    public CustomSmileMessageVo(Parcel in) {
        super(in);
        // The smiley is read only after super(in) has restored content, so the url set below uses
        // the parcelled content.
        customSmileVo = in.readParcelable(CustomSmileVo.class.getClassLoader());
        if(customSmileVo != null) {
            customSmileVo.setUrl(content);
        }
    }

    public static final Parcelable.Creator<CustomSmileMessageVo> CREATOR = new Parcelable.Creator<CustomSmileMessageVo>() {
        public CustomSmileMessageVo createFromParcel(Parcel in) {
            return new CustomSmileMessageVo(in);
        }

        public CustomSmileMessageVo[] newArray(int size) {
            return new CustomSmileMessageVo[size];
        }
    };

}
