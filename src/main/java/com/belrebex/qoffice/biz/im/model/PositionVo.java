/*
 * Carries a shared location between Android components as a Parcelable. writeToParcel writes the
 * six fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order, so the two lists must change together.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A shared location: title, address, coordinates and the map snapshot's url and local path.
 */
public class PositionVo implements Parcelable {
    private String title;
    private String address;
    private double latitude;
    private double longitude;
    private String url;
    private String path;

    /**
     * Leaves the strings null and both coordinates 0.0 until the setters fill them; the parcel
     * path does not use it.
     */
    public PositionVo() {
    }

    /**
     * Order and types must mirror writeToParcel: string, string, double, double, string, string.
     * Reading a double where a string was written would shift every later field.
     */
    public PositionVo(Parcel in) {
        title = in.readString();
        address = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        url = in.readString();
        path = in.readString();
    }

    public static final Creator<PositionVo> CREATOR = new Creator<PositionVo>() {
        @Override
        public PositionVo createFromParcel(Parcel in) {
            return new PositionVo(in);
        }

        @Override
        public PositionVo[] newArray(int size) {
            return new PositionVo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(address);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(url);
        dest.writeString(path);
    }

    /**
     * 0 means no field holds a file descriptor.
     */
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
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
}
