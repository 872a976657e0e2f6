/*
 * Holds one SmileVo: two strings, md5 and gifMd5, a size, an isAnimate flag and a percent. The
 * message classes turn it into JSON. It also writes itself to a Parcel through its own
 * writeToParcel and Parcel constructor, which SmileMessageVo calls directly because the class does
 * not implement Parcelable.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 表情实体类
 */
public class SmileVo {

    private String  md5;

    private String  gifMd5;

    private int     size;
    
    public boolean isAnimate;

    private int     percent;


    public SmileVo() {
        super();
    }

    public SmileVo(String md5, String gifMd5) {
        super();
        this.md5 = md5;
        this.gifMd5 = gifMd5;
    }

    public String getGifMd5() {
        return gifMd5;
    }

    public String getMd5() {
        return md5;
    }

    public int getPercent() {
        return percent;
    }

    public int getSize() {
        return size;
    }

    public void setGifMd5(String gifMd5) {
        this.gifMd5 = gifMd5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes md5, gifMd5 and size in that order. isAnimate and percent are not written, so a copy
     * read back has false and 0.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(md5);
        dest.writeString(gifMd5);
        dest.writeInt(size);
    }

    /**
     * Reads in the same order writeToParcel writes, so changing one side alone shifts every later
     * read.
     */
    public SmileVo(Parcel in) {
        this.md5 = in.readString();
        this.gifMd5 = in.readString();
        this.size = in.readInt();
    }

    public static final Parcelable.Creator<SmileVo> CREATOR = new Parcelable.Creator<SmileVo>() {
        @Override
        public SmileVo createFromParcel(Parcel source) {
            return new SmileVo(source);
        }

        @Override
        public SmileVo[] newArray(int size) {
            return new SmileVo[size];
        }
    };
}
