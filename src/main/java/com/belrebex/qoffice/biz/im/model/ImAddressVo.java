/*
 * Passes a picked map place between Android components as a Parcel. Writing and reading use the
 * same order: title, detail, latitude, longitude, scope. CREATOR lets the platform rebuild the
 * place through the constructor that takes a Parcel.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place picked on the map: title, address detail, coordinates and the range (scope) in metres.
 */
public class ImAddressVo implements Parcelable {
    private String title;
    private String detail;
    private double latitude;
    private double longitude;
    /**
     * The range is a whole number of metres, parceled as an int after the two coordinates.
     */
    private int scope;

    public ImAddressVo() {
    }

    /**
     * latitude and longitude are read as doubles, so the coordinates keep full double precision
     * across the parcel. Reading them in the other order would swap the position's axes.
     */
    public ImAddressVo(Parcel in) {
        title = in.readString();
        detail = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        scope = in.readInt();
    }

    public static final Creator<ImAddressVo> CREATOR = new Creator<ImAddressVo>() {
        @Override
        public ImAddressVo createFromParcel(Parcel in) {
            return new ImAddressVo(in);
        }

        @Override
        public ImAddressVo[] newArray(int size) {
            return new ImAddressVo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(detail);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeInt(scope);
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

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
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

    public int getScope() {
        return scope;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }
}
