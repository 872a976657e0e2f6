/*
 * Holds one log entry (title, list of content lines, name, time, action, business name and color),
 * which LogMessageVo fills from extra JSON and carries through a Parcel. writeToParcel and the
 * Parcel constructor handle the seven fields in one fixed order that both must keep.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LogVo implements Parcelable {

    private String title;

    private List<String> content;

    private String name;

    private long time;

    private String action;

    private String bizName;

    private String color;

    public LogVo() {

    }

    public String getAction() {
        return action;
    }

    public String getBizName() {
        return bizName;
    }

    public String getColor() {
        return color;
    }

    public List<String> getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        // writeList tags each element with its type so readArrayList can rebuild the list; a null
        // list is written as a null marker and comes back as null.
        dest.writeList(content);
        dest.writeString(name);
        dest.writeLong(time);
        dest.writeString(action);
        dest.writeString(bizName);
        dest.writeString(color);
    }

    public LogVo(Parcel in) {
        title = in.readString();
        // Reads the fields in the order writeToParcel wrote them: a string, the list, a string, a
        // long, then three strings.
        content = in.readArrayList(ClassLoader.getSystemClassLoader());
        name = in.readString();
        time = in.readLong();
        action = in.readString();
        bizName = in.readString();
        color = in.readString();
    }

    public static final Creator<LogVo> CREATOR = new Creator<LogVo>() {
        @Override
        public LogVo createFromParcel(Parcel in) {
            return new LogVo(in);
        }

        @Override
        public LogVo[] newArray(int size) {
            return new LogVo[size];
        }
    };
}
