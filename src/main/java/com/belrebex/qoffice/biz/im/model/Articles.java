/*
 * Lets one article of a multi article message travel in a Parcel by writing its four strings and
 * reading them back. Both directions use the order title, description, picUrl, url, and CREATOR is
 * what the platform calls to rebuild it.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One article of a multi article message: title, description, picture and link.
 */
public class Articles implements Parcelable {
    private String title;
    private String description;
    private String picUrl;
    private String url;

    public Articles() {
    }

    /**
     * Parcel strings carry no names, so swapping two reads here would silently swap values, for
     * example giving title the description's text.
     */
    public Articles(Parcel in) {
        title = in.readString();
        description = in.readString();
        picUrl = in.readString();
        url = in.readString();
    }

    /**
     * Parcelable classes need this public static CREATOR; newArray lets the platform allocate a
     * typed array when several articles are unparceled.
     */
    public static final Creator<Articles> CREATOR = new Creator<Articles>() {
        @Override
        public Articles createFromParcel(Parcel in) {
            return new Articles(in);
        }

        @Override
        public Articles[] newArray(int size) {
            return new Articles[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(picUrl);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
