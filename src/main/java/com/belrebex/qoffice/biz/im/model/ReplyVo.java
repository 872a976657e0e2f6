/*
 * Describes the message a reply quotes, and supports both Java serialization and Android
 * parcelling. Serialization matches fields by name, while the parcel path depends on order:
 * writeToParcel writes three strings then two longs, and the protected Parcel constructor, reached
 * through CREATOR, reads them back in that sequence.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The message that a text replies to: its sender, content, send time and the topic it belongs to.
 */
public class ReplyVo implements Serializable, Parcelable {
    private String uid;
    private String name;
    private String content;
    private long time;
    private long topicId;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    /**
     * Fields stay null or 0 until set.
     */
    public ReplyVo() {
    }

    /**
     * Protected, so code outside this package and its subclasses gets parcelled instances only
     * through CREATOR. The reads of uid, name, content, time and topicId must stay in write order.
     */
    protected ReplyVo(Parcel in) {
        uid = in.readString();
        name = in.readString();
        content = in.readString();
        time = in.readLong();
        topicId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeString(content);
        dest.writeLong(time);
        dest.writeLong(topicId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReplyVo> CREATOR = new Creator<ReplyVo>() {
        @Override
        public ReplyVo createFromParcel(Parcel in) {
            return new ReplyVo(in);
        }

        @Override
        public ReplyVo[] newArray(int size) {
            return new ReplyVo[size];
        }
    };
}
