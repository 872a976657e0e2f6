/*
 * Passes a personal card between Android components as a Parcel holding three strings, uid, name
 * and orgName, in that order. The Parcel constructor reads them back in the same order, and
 * CREATOR lets the platform call it.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A personal card shared into a chat: the user's id, name and organisation.
 */
public class PersonalCardVo implements Parcelable {
    private String uid;
    private String name;
    private String orgName;

    public PersonalCardVo() {
    }

    /**
     * Order is the only link between written and read values: a field added to writeToParcel must
     * be read at the same position here.
     */
    public PersonalCardVo(Parcel in) {
        uid = in.readString();
        name = in.readString();
        orgName = in.readString();
    }

    public static final Creator<PersonalCardVo> CREATOR = new Creator<PersonalCardVo>() {
        @Override
        public PersonalCardVo createFromParcel(Parcel in) {
            return new PersonalCardVo(in);
        }

        @Override
        public PersonalCardVo[] newArray(int size) {
            return new PersonalCardVo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeString(orgName);
    }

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

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
