/*
 * Carries a group join request between Android components by flattening its six fields into a
 * Parcel and rebuilding it from one. writeToParcel and the Parcel constructor must handle the
 * fields in the same order and with the same types, because a Parcel holds no field names. CREATOR
 * is the entry point the platform uses to rebuild instances. The no-argument constructor and
 * setters let callers fill the fields one by one instead.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A request to join a group, as an assistant message: the group, who asked, the title and its state (0 unread, 1 read).
 */
public class AddGroupVo implements Parcelable {
    private long groupId;
    private String groupName;
    private String optUid;
    private String optName;
    private String title;
    private int state;

    public AddGroupVo() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them: a long, four strings,
     * then an int. A new field must go at the same position in both methods, or every later value
     * is read from the wrong offset.
     */
    public AddGroupVo(Parcel in) {
        groupId = in.readLong();
        groupName = in.readString();
        optUid = in.readString();
        optName = in.readString();
        title = in.readString();
        state = in.readInt();
    }

    public static final Creator<AddGroupVo> CREATOR = new Creator<AddGroupVo>() {
        @Override
        public AddGroupVo createFromParcel(Parcel in) {
            return new AddGroupVo(in);
        }

        @Override
        public AddGroupVo[] newArray(int size) {
            return new AddGroupVo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(groupId);
        dest.writeString(groupName);
        dest.writeString(optUid);
        dest.writeString(optName);
        dest.writeString(title);
        dest.writeInt(state);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getOptUid() {
        return optUid;
    }

    public void setOptUid(String optUid) {
        this.optUid = optUid;
    }

    public String getOptName() {
        return optName;
    }

    public void setOptName(String optName) {
        this.optName = optName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
