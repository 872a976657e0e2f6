/*
 * Carries a custom smile through a Parcel so it can be passed between Android components.
 * writeToParcel writes iconId, url, path, width, height and the gif flag, and the Parcel
 * constructor reads them in that same order. CREATOR exposes that constructor to the platform.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A custom smile in a message: its icon id, url, local path, size and whether it is a gif.
 */
public class CustomSmileVo implements Parcelable {
    private long iconId;
    private String url;
    private String path;
    private int width;
    private int height;
    private boolean gif;

    public CustomSmileVo() {
    }

    /**
     * Reads must match writeToParcel one for one. iconId is a long while width and height are
     * ints, so changing the type on one side alone misaligns every later field.
     */
    public CustomSmileVo(Parcel in) {
        iconId = in.readLong();
        url = in.readString();
        path = in.readString();
        width = in.readInt();
        height = in.readInt();
        gif = in.readByte() != 0;
    }

    public static final Creator<CustomSmileVo> CREATOR = new Creator<CustomSmileVo>() {
        @Override
        public CustomSmileVo createFromParcel(Parcel in) {
            return new CustomSmileVo(in);
        }

        @Override
        public CustomSmileVo[] newArray(int size) {
            return new CustomSmileVo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(iconId);
        dest.writeString(url);
        dest.writeString(path);
        dest.writeInt(width);
        dest.writeInt(height);
        // The gif flag is stored as one byte, 1 or 0; the constructor treats any non-zero byte as
        // true.
        dest.writeByte((byte) (gif ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getIconId() {
        return iconId;
    }

    public void setIconId(long iconId) {
        this.iconId = iconId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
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

    public boolean isGif() {
        return gif;
    }

    public void setGif(boolean gif) {
        this.gif = gif;
    }
}
