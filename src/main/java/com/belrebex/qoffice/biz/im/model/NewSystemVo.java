/*
 * Carries a system notice between Android components through a Parcel. The strings and ints use
 * typed Parcel calls. The desc lines use writeValue and readValue, which write a type tag before
 * the list so it can be read back. Both sides use the same seven-step order, and CREATOR lets the
 * platform rebuild the notice from it.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * A system notice: title, content, description lines, colour, the page it opens, how it shows (dialogType 1 is a dialog) and its state (0 unread, 1 read).
 */
public class NewSystemVo implements Parcelable {
    private String title;
    private String content;
    private ArrayList<String> desc;
    private String color;
    private String action;
    private int dialogType;
    private int state;

    public NewSystemVo() {
    }

    public NewSystemVo(Parcel in) {
        title = in.readString();
        content = in.readString();
        // readValue returns an Object, so the list is cast to ArrayList<String>. The class loader
        // of this class is passed for resolving classes named in the data. The cast relies on
        // writeToParcel having been given a list of strings.
        desc = (ArrayList<String>) in.readValue(getClass().getClassLoader());
        color = in.readString();
        action = in.readString();
        dialogType = in.readInt();
        state = in.readInt();
    }

    public static final Creator<NewSystemVo> CREATOR = new Creator<NewSystemVo>() {
        @Override
        public NewSystemVo createFromParcel(Parcel in) {
            return new NewSystemVo(in);
        }

        @Override
        public NewSystemVo[] newArray(int size) {
            return new NewSystemVo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeValue(desc);
        dest.writeString(color);
        dest.writeString(action);
        dest.writeInt(dialogType);
        // dialogType and state are written last as ints, so the constructor reads them last in the
        // same order.
        dest.writeInt(state);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<String> getDesc() {
        return desc;
    }

    public void setDesc(ArrayList<String> desc) {
        this.desc = desc;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getDialogType() {
        return dialogType;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
