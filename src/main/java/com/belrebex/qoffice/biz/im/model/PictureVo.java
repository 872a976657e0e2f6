/*
 * Moves a picture between Android components through a Parcel. writeToParcel writes url, path,
 * originPath, width, height, size and the two flags in that order, and the Parcel constructor
 * reads them back in the same order. CREATOR is what the platform uses to call that constructor.
 * The no-argument constructor and setters let callers fill the fields directly.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture in a message or a collection: its remote url, its local path (and the original file's
 * path when it was sent uncompressed), its size in pixels and bytes.
 */
public class PictureVo implements Parcelable {
    private String url;
    private String path;
    private String originPath;
    private int width;
    private int height;
    /**
     * The byte size is a long, so values above the int range still fit; width and height are ints.
     */
    private long size;
    private boolean isOrigin;
    private boolean isGif;

    public PictureVo() {
    }

    public PictureVo(Parcel in) {
        url = in.readString();
        path = in.readString();
        originPath = in.readString();
        width = in.readInt();
        height = in.readInt();
        size = in.readLong();
        // Each flag travels as one byte: 1 for true, 0 for false, and any non-zero byte reads back
        // as true. isOrigin comes before isGif on both sides; swapping them would mark a gif as
        // original.
        isOrigin = in.readByte() != 0;
        isGif = in.readByte() != 0;
    }

    public static final Creator<PictureVo> CREATOR = new Creator<PictureVo>() {
        @Override
        public PictureVo createFromParcel(Parcel in) {
            return new PictureVo(in);
        }

        @Override
        public PictureVo[] newArray(int size) {
            return new PictureVo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(path);
        dest.writeString(originPath);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(size);
        dest.writeByte((byte) (isOrigin ? 1 : 0));
        dest.writeByte((byte) (isGif ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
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

    public String getOriginPath() {
        return originPath;
    }

    public void setOriginPath(String originPath) {
        this.originPath = originPath;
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

    public boolean isOrigin() {
        return isOrigin;
    }

    public void setIsOrigin(boolean isOrigin) {
        this.isOrigin = isOrigin;
    }

    public boolean isGif() {
        return isGif;
    }

    public void setIsGif(boolean isGif) {
        this.isGif = isGif;
    }
}
