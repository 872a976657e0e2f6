/*
 * Plain bonus payload with a title, a give-detail id and a traffic count, filled from JSON by
 * BonusMessageVo or rebuilt from a Parcel.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BonusVo implements Parcelable {
    private String title;
    private long giveDetailId;
    private int trafficCount;

    public BonusVo() {

    }

    public long getGiveDetailId() {
        return giveDetailId;
    }

    public String getTitle() {
        return title;
    }

    public int getTrafficCount() {
        return trafficCount;
    }

    public void setGiveDetailId(long giveDetailId) {
        this.giveDetailId = giveDetailId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrafficCount(int trafficCount) {
        this.trafficCount = trafficCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here (title, giveDetailId, trafficCount) must match the reads in the Parcel
        // constructor, since the Parcel stores values by position and changing only one side would
        // shift every later value.
        parcel.writeString(title);
        parcel.writeLong(giveDetailId);
        parcel.writeInt(trafficCount);
    }

    public BonusVo(Parcel in) {
        // Reads in exactly the order writeToParcel wrote.
        title = in.readString();
        giveDetailId = in.readLong();
        trafficCount = in.readInt();
    }

    public static final Parcelable.Creator<BonusVo> CREATOR = new Parcelable.Creator<BonusVo>() {
        public BonusVo createFromParcel(Parcel in) {
            return new BonusVo(in);
        }

        public BonusVo[] newArray(int size) {
            return new BonusVo[size];
        }
    };
}
