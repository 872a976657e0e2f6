/*
 * Passes a user reference between Android components as a Parcel holding two strings, userId then
 * userName. The Parcel constructor reads them in that order, and CREATOR lets the platform call
 * it.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user named in a message (birthday card, red packet): id and name.
 */
public class ImUserVo implements Parcelable {
    private String userId;
    private String userName;

    public ImUserVo() {
    }

    /**
     * Reading userName before userId here would swap the two values, since the Parcel stores only
     * the strings and not their names.
     */
    public ImUserVo(Parcel in) {
        userId = in.readString();
        userName = in.readString();
    }

    public static final Creator<ImUserVo> CREATOR = new Creator<ImUserVo>() {
        @Override
        public ImUserVo createFromParcel(Parcel in) {
            return new ImUserVo(in);
        }

        @Override
        public ImUserVo[] newArray(int size) {
            return new ImUserVo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
