/*
 * Stand-in for the AMap search SDK's point of interest, which no registry here serves. Own code,
 * written from this project's calls.
 */
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This stub carries only id, point, title and snippet, through the parcel too, while AMap's
 * PoiItem also holds address, city, district, phone and other fields.
 */
public class PoiItem implements Parcelable {
    public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
        @Override
        public PoiItem createFromParcel(Parcel in) {
            String id = in.readString();
            LatLonPoint point = in.readInt() == 1 ? new LatLonPoint(in.readDouble(), in.readDouble()) : null;
            return new PoiItem(id, point, in.readString(), in.readString());
        }

        @Override
        public PoiItem[] newArray(int size) {
            return new PoiItem[size];
        }
    };

    private final String poiId;
    private final LatLonPoint latLonPoint;
    private final String title;
    private final String snippet;

    public PoiItem(String poiId, LatLonPoint latLonPoint, String title, String snippet) {
        this.poiId = poiId;
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
    }

    public String getPoiId() {
        return poiId;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(poiId);
        dest.writeInt(latLonPoint == null ? 0 : 1);
        if (latLonPoint != null) {
            dest.writeDouble(latLonPoint.getLatitude());
            dest.writeDouble(latLonPoint.getLongitude());
        }
        dest.writeString(title);
        dest.writeString(snippet);
    }
}
