/*
 * Message model for an image: the base MessageVo fields plus a PictureVo parsed from the message's
 * extra JSON, whose URL is always taken from the message content. The extra comes as bytes from
 * the network or as a string from single- or group-message database rows. Each path calls the base
 * loader first, so content is set before handleExtra copies it into the picture. getExtraData
 * turns the picture back into JSON, and the Parcel methods append the picture after the base
 * fields.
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

public class ImageMessageVo extends MessageVo {

    public PictureVo picture;

    @Override
    public void handleExtra(String extra) {
        if (!TextUtils.isEmpty(extra)) {
            picture = CommonUtils.fromJsonClass(extra, PictureVo.class);
            // The URL is set from content after parsing, so any URL in the JSON is replaced; this
            // relies on the base loader having filled content first.
            picture.setUrl(content);
        }
    }

    @Override
    public String getExtraData(boolean nulls) {
        if (null != picture) {
            // nulls picks the serializer: true keeps null-valued fields in the JSON, and false
            // goes through JsonUtils.
            if (nulls) {
                return CommonUtils.toJsonWithNulls(picture);
            } else {
                return JsonUtils.toJson(picture);
            }
        }
        return super.getExtraData(nulls);
    }

    @Override
    public void setFromNet(ImMessage message) {
        super.setFromNet(message);
        if(message != null && message.getExtdata() != null){
            // The extdata bytes are decoded with new String(byte[]), which uses the platform
            // default charset.
            handleExtra(new String(message.getExtdata()));
        }
    }

    @Override
    public void setGroupFromDb(GroupMessage msg) {
        super.setGroupFromDb(msg);
        handleExtra(msg.getExtra());
    }

    @Override
    public void setSingleFromDb(SingleMessage msg) {
        super.setSingleFromDb(msg);
        handleExtra(msg.getExtra());
    }

    public ImageMessageVo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest,flags);
        // The picture is written only when it is present, with no marker; the constructor below
        // detects it by leftover bytes.
        if (null != picture) {
            picture.writeToParcel(dest, flags);
        }
    }


    public ImageMessageVo(Parcel in) {
        super(in);
        // Bytes left after the base fields mean a picture was written, so the picture must stay
        // the last thing this class puts in the parcel.
        if (in.dataAvail() > 0) {
            picture = new PictureVo(in);
            picture.setUrl(content);
        }
    }


    public static final Parcelable.Creator<ImageMessageVo> CREATOR = new Parcelable.Creator<ImageMessageVo>() {
        @Override
        public ImageMessageVo createFromParcel(Parcel in) {
            return new ImageMessageVo(in);
        }

        @Override
        public ImageMessageVo[] newArray(int size) {
            return new ImageMessageVo[size];
        }
    };

}
