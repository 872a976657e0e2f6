/*
 * Carries a schedule or meeting card between Android components by flattening it into a Parcel and
 * rebuilding it. Most fields use typed Parcel calls. The content lines instead go through
 * writeValue and readValue, which tag the value with its kind so a List can be written and read
 * back as a list. The voice sample array travels with writeIntArray and createIntArray. Both sides
 * must keep the same eleven-step order, which the constructor behind CREATOR relies on.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A schedule or meeting invite shared into a chat: who made it, its kind (bizName), title and content lines, time, colour, the page it opens and its voice note.
 */
public class ImScheduleVo implements Parcelable {
    private String uid;
    private String name;
    private String bizName;
    private String title;
    private List<String> content;
    private long time;
    private String color;
    private String action;
    private String audioUrl;
    private int duration;
    private int[] voice;

    public ImScheduleVo() {
    }

    public ImScheduleVo(Parcel in) {
        uid = in.readString();
        name = in.readString();
        bizName = in.readString();
        title = in.readString();
        // readValue returns an Object built from the type tag that writeValue wrote, so it is cast
        // back to List<String>. The class loader of this class is passed for resolving any class
        // named in that data.
        content = (List<String>) in.readValue(getClass().getClassLoader());
        time = in.readLong();
        color = in.readString();
        action = in.readString();
        audioUrl = in.readString();
        duration = in.readInt();
        // The sample array comes last, matching writeIntArray at the end of writeToParcel; a field
        // added after it must be appended in both places.
        voice = in.createIntArray();
    }

    public static final Creator<ImScheduleVo> CREATOR = new Creator<ImScheduleVo>() {
        @Override
        public ImScheduleVo createFromParcel(Parcel in) {
            return new ImScheduleVo(in);
        }

        @Override
        public ImScheduleVo[] newArray(int size) {
            return new ImScheduleVo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeString(bizName);
        dest.writeString(title);
        // content uses writeValue, not writeString, because it is a list; readValue in the
        // constructor must stay at the same fifth position.
        dest.writeValue(content);
        dest.writeLong(time);
        dest.writeString(color);
        dest.writeString(action);
        dest.writeString(audioUrl);
        dest.writeInt(duration);
        dest.writeIntArray(voice);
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

    public String getBizName() {
        return bizName;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getContent() {
        return content;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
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

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int[] getVoice() {
        return voice;
    }

    public void setVoice(int[] voice) {
        this.voice = voice;
    }
}
