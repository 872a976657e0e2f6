/*
 * Holds the fields of an app notification payload, the object AppMessageVo parses from its JSON
 * extra and carries across Android parcels. writeToParcel and the Parcel constructor handle the
 * same sixteen fields in the same order, with strings, ints and the long orgId interleaved, since
 * a Parcel has no field names and each read takes whatever comes next. Any field added here needs
 * a matching write and read at the same position in both methods, or every later value shifts.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AppMsgVo implements Parcelable {
    /**
     * Declared first here but written to the parcel last, after source.
     */
    private String userId;
    private String content;
    private String action;
    private String title;
    private String appId;
    /**
     * operType, state and count are plain ints that stay 0 on a no-arg instance until set.
     */
    private int operType;
    private int state;
    private int count;
    /**
     * orgId is the only long, so it must pair writeLong with readLong; using an int call for it
     * would misalign every field after it.
     */
    private long orgId;
    private String icon;
    private String btnText;
    private String btnAction;
    private int unreadCount;
    private String descript;
    private String image;
    private String source;

    public AppMsgVo() {
    }

    public String getAction() {
        return action;
    }

    public String getAppId() {
        return appId;
    }

    public String getBtnAction() {
        return btnAction;
    }

    public String getBtnText() {
        return btnText;
    }

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }

    public String getDescript() {
        return descript;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    public int getOperType() {
        return operType;
    }

    public long getOrgId() {
        return orgId;
    }

    public String getSource() {
        return source;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBtnAction(String btnAction) {
        this.btnAction = btnAction;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setOperType(int operType) {
        this.operType = operType;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Strings may be null; writeString records null and readString returns null, so unset text
     * fields survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.action);
        dest.writeString(this.title);
        dest.writeString(this.appId);
        dest.writeInt(this.operType);
        dest.writeInt(this.state);
        dest.writeInt(this.count);
        dest.writeLong(this.orgId);
        dest.writeString(this.icon);
        dest.writeString(this.btnText);
        dest.writeString(this.btnAction);
        dest.writeInt(this.unreadCount);
        dest.writeString(this.descript);
        dest.writeString(this.image);
        dest.writeString(this.source);
        dest.writeString(this.userId);
    }

    /**
     * userId is written and read last, so it survives a parcel round trip.
     */
    public AppMsgVo(Parcel dest) {
        this.content = dest.readString();
        this.action = dest.readString();
        this.title = dest.readString();
        this.appId = dest.readString();
        this.operType = dest.readInt();
        this.state = dest.readInt();
        this.count = dest.readInt();
        this.orgId = dest.readLong();
        this.icon = dest.readString();
        this.btnText = dest.readString();
        this.btnAction = dest.readString();
        this.unreadCount = dest.readInt();
        this.descript = dest.readString();
        this.image = dest.readString();
        this.source = dest.readString();
        this.userId = dest.readString();
    }

    /**
     * readParcelable in AppMessageVo uses this creator to rebuild instances through the Parcel
     * constructor.
     */
    public static final Creator<AppMsgVo> CREATOR = new Creator<AppMsgVo>() {
        public AppMsgVo createFromParcel(Parcel in) {
            return new AppMsgVo(in);
        }

        public AppMsgVo[] newArray(int size) {
            return new AppMsgVo[size];
        }
    };
}
