/*
 * Passes a shared step ranking between Android components as a Parcelable. writeToParcel writes
 * uid, name and url as strings, and the Parcel constructor, used by CREATOR, reads them back in
 * the same order.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A pedometer ranking shared into a chat: the user and the page's url.
 */
public class StepVo implements Parcelable {
    private String uid;
    private String name;
    private String url;

    public StepVo() {
    }

    /**
     * All three values are strings, so a mismatch in order would not fail but would swap values
     * silently.
     */
    public StepVo(Parcel in) {
        uid = in.readString();
        name = in.readString();
        url = in.readString();
    }

    public static final Creator<StepVo> CREATOR = new Creator<StepVo>() {
        @Override
        public StepVo createFromParcel(Parcel in) {
            return new StepVo(in);
        }

        @Override
        public StepVo[] newArray(int size) {
            return new StepVo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeString(url);
    }

    /**
     * 0: no file descriptors inside.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
