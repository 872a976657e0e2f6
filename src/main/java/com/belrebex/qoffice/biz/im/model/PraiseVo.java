/*
 * Moves a praise notice between Android components as a Parcelable. writeToParcel writes the
 * sender id, sender name and action as three strings, and the Parcel constructor, called by
 * CREATOR, reads them back in that order.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A praise notice: who praised, and the page it opens.
 */
public class PraiseVo implements Parcelable {
    private String fromUid;
    private String fromName;
    private String action;

    public PraiseVo() {
    }

    /**
     * Must read in exactly the write order. Because all three values are strings, swapping two
     * readString calls would not fail but would silently swap the values.
     */
    public PraiseVo(Parcel in) {
        fromUid = in.readString();
        fromName = in.readString();
        action = in.readString();
    }

    public static final Creator<PraiseVo> CREATOR = new Creator<PraiseVo>() {
        @Override
        public PraiseVo createFromParcel(Parcel in) {
            return new PraiseVo(in);
        }

        @Override
        public PraiseVo[] newArray(int size) {
            return new PraiseVo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fromUid);
        dest.writeString(fromName);
        dest.writeString(action);
    }

    /**
     * 0: nothing here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getFromUid() {
        return fromUid;
    }

    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
