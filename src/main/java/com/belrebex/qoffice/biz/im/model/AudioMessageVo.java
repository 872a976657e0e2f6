/*
 * Carries a voice chat message whose extra JSON describes an AudioVo, while the audio URL is taken
 * from the message's content field. Loaders run the base-class loader and then handleExtra, and
 * the Parcel constructor repeats the same fix-up after reading. On both paths audio's url is
 * overwritten with content, and the read flag is taken from the message when the payload says
 * unread.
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

public class AudioMessageVo extends MessageVo {
    public AudioVo audio;

    public AudioMessageVo() {
    }

    @Override
    public String getExtraData(boolean toJsonWithNulls) {
        if (audio != null) {
            // true picks CommonUtils.toJsonWithNulls for the payload; false uses JsonUtils.toJson.
            if (toJsonWithNulls) {
                return CommonUtils.toJsonWithNulls(audio);
            } else {
                return JsonUtils.toJson(audio);
            }
        } else {
            return super.getExtraData(toJsonWithNulls);
        }
    }

    @Override
    public void setFromNet(ImMessage message) {
        super.setFromNet(message);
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
            this.audio = CommonUtils.fromJsonClass(data, AudioVo.class);
            if (this.audio != null) {
                // Any url in the JSON is replaced by content, so content must already be set when
                // this runs.
                this.audio.setUrl(this.content);
                // Read state only moves toward read: a payload already marked read stays read, and
                // an unread one takes isRead, so a payload false with isRead true becomes true.
                if (!audio.isRead()) {
                    this.audio.setRead(this.isRead);
                }
            }
        }
    }

    public static final Parcelable.Creator<AudioMessageVo> CREATOR = new Parcelable.Creator<AudioMessageVo>() {
        public AudioMessageVo createFromParcel(Parcel in) {
            return new AudioMessageVo(in);
        }

        public AudioMessageVo[] newArray(int size) {
            return new AudioMessageVo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable also takes a null payload, which the reader gets back as null.
        dest.writeParcelable(audio, flags);
    }

    public AudioMessageVo(Parcel dest) {
        super(dest);
        audio = dest.readParcelable(AudioVo.class.getClassLoader());
        // Repeats handleExtra's fix-up, using content and isRead as they stand after super(dest).
        if (audio != null) {
            this.audio.setUrl(this.content);
            if (!audio.isRead()) {
                this.audio.setRead(this.isRead);
            }
        }

    }
}
