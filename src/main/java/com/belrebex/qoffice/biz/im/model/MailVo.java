/*
 * Holds a mail summary (content, URL, share flag, send time and sender) that MailMessageVo parses
 * from extra JSON and passes through a Parcel. The Parcel writer and constructor must keep the
 * same field order: string, string, int, long, string.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MailVo implements Parcelable {

    private String mContent;
    private String mUrl;
    private int isShare;
    private long sendTime;
    private String sender;

    public MailVo() {

    }

    public String getContent() {
        return mContent;
    }

    public int getIsShare() {
        return isShare;
    }

    public long getSendTime() {
        return sendTime;
    }

    public String getSender() {
        return sender;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null mContent, mUrl or sender is written as a null string and read back as null by the
        // constructor.
        dest.writeString(mContent);
        dest.writeString(mUrl);
        dest.writeInt(isShare);
        dest.writeLong(sendTime);
        dest.writeString(sender);
    }

    public MailVo(Parcel in) {

        // Each read mirrors a write in writeToParcel; reordering only one side shifts every later
        // value.
        mContent = in.readString();
        mUrl = in.readString();
        isShare = in.readInt();
        sendTime = in.readLong();
        sender = in.readString();
    }

    public static final Creator<MailVo> CREATOR = new Creator<MailVo>() {
        @Override
        public MailVo createFromParcel(Parcel in) {
            return new MailVo(in);
        }

        @Override
        public MailVo[] newArray(int size) {
            return new MailVo[size];
        }
    };
}
