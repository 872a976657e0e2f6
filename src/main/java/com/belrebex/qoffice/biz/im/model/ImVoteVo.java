/*
 * Moves a vote card between Android components through a Parcel. Three strings (voteId, sendName
 * and time) are written and read first, then the timestamp as a long. CREATOR lets the platform
 * rebuild the card.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A vote shared into a chat: the vote id, who sent it and its deadline, as text and as a timestamp.
 */
public class ImVoteVo implements Parcelable {
    private String voteId;
    private String sendName;
    /**
     * The deadline as display text; timestamp holds the same moment as a number. The two are set
     * separately, so nothing in this class keeps them in step.
     */
    private String time;
    private long timestamp;

    public ImVoteVo() {
    }

    public ImVoteVo(Parcel in) {
        voteId = in.readString();
        sendName = in.readString();
        time = in.readString();
        // Read as a long to match writeLong; reading another width here would misread it.
        timestamp = in.readLong();
    }

    public static final Creator<ImVoteVo> CREATOR = new Creator<ImVoteVo>() {
        @Override
        public ImVoteVo createFromParcel(Parcel in) {
            return new ImVoteVo(in);
        }

        @Override
        public ImVoteVo[] newArray(int size) {
            return new ImVoteVo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(voteId);
        dest.writeString(sendName);
        dest.writeString(time);
        dest.writeLong(timestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getVoteId() {
        return voteId;
    }

    public void setVoteId(String voteId) {
        this.voteId = voteId;
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
