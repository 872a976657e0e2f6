/*
 * Holds a card payload of a time string, button text, an action and a list of ImUserVo, parsed
 * from JSON and carried across parcels. writeToParcel writes the three strings and then the user
 * list in that order, and the Parcel constructor reads them back the same way.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BirthCardVo implements Parcelable {

    private String time;
    private String btnText;
    private String action;
    private List<ImUserVo> users;

    public BirthCardVo() {

    }

    public String getAction() {
        return action;
    }

    public String getBtnText() {
        return btnText;
    }

    public String getTime() {
        return time;
    }

    public List<ImUserVo> getUsers() {
        return users;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUsers(List<ImUserVo> users) {
        this.users = users;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.time);
        dest.writeString(this.btnText);
        dest.writeString(this.action);
        // writeTypedList also handles a null list, which createTypedArrayList turns back into
        // null; each user is written through its own writeToParcel.
        dest.writeTypedList(this.users);
    }

    public BirthCardVo(Parcel dest) {
        this.time = dest.readString();
        this.btnText = dest.readString();
        this.action = dest.readString();
        // ImUserVo.CREATOR rebuilds each element, and the result is an ArrayList.
        this.users = dest.createTypedArrayList(ImUserVo.CREATOR);
    }

    public static final Creator<BirthCardVo> CREATOR = new Creator<BirthCardVo>() {
        public BirthCardVo createFromParcel(Parcel in) {
            return new BirthCardVo(in);
        }

        public BirthCardVo[] newArray(int size) {
            return new BirthCardVo[size];
        }
    };
}
