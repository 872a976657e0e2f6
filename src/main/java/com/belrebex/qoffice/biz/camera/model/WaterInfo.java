/*
 * Holds a selected position and a list of Item entries, and carries them between Android
 * components through a Parcel. The constructor reads the fields in exactly the order writeToParcel
 * writes them: the int first, then the typed list.
 */
package com.belrebex.qoffice.biz.camera.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 水印信息
 */
public class WaterInfo implements Parcelable {

    private int position;
    /**
     * 水印列表
     */
    private List<Item> list;

    /**
     * Reads position before the list. Swapping either read, here or in writeToParcel, would
     * misalign the parcel data. A null list written by writeTypedList comes back as null.
     */
    protected WaterInfo(Parcel in) {
        position = in.readInt();
        list = in.createTypedArrayList(Item.CREATOR);
    }

    public static final Creator<WaterInfo> CREATOR = new Creator<WaterInfo>() {
        @Override
        public WaterInfo createFromParcel(Parcel in) {
            return new WaterInfo(in);
        }

        @Override
        public WaterInfo[] newArray(int size) {
            return new WaterInfo[size];
        }
    };

    public List<Item> getList() {
        return list;
    }

    public int getPosition() {
        return position;
    }

    public void setList(List<Item> list) {
        this.list = list;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeTypedList(list);
    }
}
