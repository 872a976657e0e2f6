/*
 * Holder for an app id, an organization id and an unread count, with a getter and setter for each
 * field. It implements Parcelable: the CREATOR builds instances through the Parcel constructor,
 * and describeContents reports no special contents.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfigVo implements Parcelable {
    private String appId;
    /**
     * Kept as a long, unlike the int unreadCount.
     */
    private long orgId;
    private int unreadCount;

    public ConfigVo() {

    }

    public String getAppId() {
        return appId;
    }

    public long getOrgId() {
        return orgId;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    public ConfigVo(Parcel in) {
    }

    public static final Parcelable.Creator<ConfigVo> CREATOR = new Parcelable.Creator<ConfigVo>() {
        public ConfigVo createFromParcel(Parcel in) {
            return new ConfigVo(in);
        }

        public ConfigVo[] newArray(int size) {
            return new ConfigVo[size];
        }
    };
}
