/*
 * Item is a Parcelable with no fields. writeToParcel writes nothing and the Parcel constructor
 * reads nothing, so an Item sent through a Parcel comes back as a new empty instance. CREATOR
 * builds items and arrays of them.
 */
package com.belrebex.qoffice.biz.camera.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of a watermark list.
 */
public class Item implements Parcelable {

    public Item() {
    }

    protected Item(Parcel in) {
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
