/*
 * Carries a video message's file references and metrics between Android components as a
 * Parcelable. writeToParcel writes four strings, two ints and two longs. The Parcel constructor,
 * used by CREATOR, reads them back in the same order and with the same types, so any new field
 * must be added at the same place in both.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A video message: the video's and its cover picture's urls and local paths, its size, pixel size and duration in seconds.
 */
public class VedioVo implements Parcelable {
    private String vedioUrl;
    private String vedioPath;
    private String pictureUrl;
    private String picturePath;
    private int width;
    private int height;
    private long size;
    private long duration;

    /**
     * Strings start null and numbers 0 until the setters fill them.
     */
    public VedioVo() {
    }

    public VedioVo(Parcel in) {
        vedioUrl = in.readString();
        vedioPath = in.readString();
        pictureUrl = in.readString();
        picturePath = in.readString();
        // Width and height go as int, and size and duration as long; reading one with the wrong
        // type would misalign every value after it.
        width = in.readInt();
        height = in.readInt();
        size = in.readLong();
        duration = in.readLong();
    }

    /**
     * newArray only allocates; createFromParcel builds each element.
     */
    public static final Creator<VedioVo> CREATOR = new Creator<VedioVo>() {
        @Override
        public VedioVo createFromParcel(Parcel in) {
            return new VedioVo(in);
        }

        @Override
        public VedioVo[] newArray(int size) {
            return new VedioVo[size];
        }
    };

    /**
     * The field order here is the contract for the Parcel constructor above.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vedioUrl);
        dest.writeString(vedioPath);
        dest.writeString(pictureUrl);
        dest.writeString(picturePath);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(size);
        dest.writeLong(duration);
    }

    /**
     * 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getVedioUrl() {
        return vedioUrl;
    }

    public void setVedioUrl(String vedioUrl) {
        this.vedioUrl = vedioUrl;
    }

    public String getVedioPath() {
        return vedioPath;
    }

    public void setVedioPath(String vedioPath) {
        this.vedioPath = vedioPath;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
