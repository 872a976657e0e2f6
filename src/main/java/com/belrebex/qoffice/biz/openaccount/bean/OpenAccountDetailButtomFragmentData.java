/*
 * Holds named groups of click actions, each group an ordered map from string key to listener, and
 * carries them through a Parcel. writeToParcel puts the outer map into the parcel. CREATOR reaches
 * the Parcel constructor, which reads the entries into an untyped map and rebuilds the nested
 * LinkedHashMap shape, keeping insertion order at both levels.
 */
package com.belrebex.qoffice.biz.openaccount.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public class OpenAccountDetailButtomFragmentData implements Parcelable {

    /**
     * The outer key names a group. Both levels are LinkedHashMap so groups and their actions keep
     * the order they were added in.
     */
    private LinkedHashMap<String, LinkedHashMap<String, View.OnClickListener>> actionGroups;

    /**
     * The platform uses this to rebuild instances from a Parcel. newArray only allocates an array
     * of nulls.
     */
    public static final Creator<OpenAccountDetailButtomFragmentData> CREATOR = new Creator<OpenAccountDetailButtomFragmentData>() {
        @Override
        public OpenAccountDetailButtomFragmentData createFromParcel(Parcel in) {
            return new OpenAccountDetailButtomFragmentData(in);
        }

        @Override
        public OpenAccountDetailButtomFragmentData[] newArray(int size) {
            return new OpenAccountDetailButtomFragmentData[size];
        }
    };

    /**
     * Leaves actionGroups null, so writeToParcel writes nothing until a map is set.
     */
    public OpenAccountDetailButtomFragmentData() {
    }

    @Override
    public int describeContents() {
        // No special contents such as file descriptors are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            // Nothing is written when the map is null; any exception while writing is printed and
            // thrown again.
            if (actionGroups != null) {
                dest.writeMap(actionGroups);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }

    }

    protected OpenAccountDetailButtomFragmentData(Parcel in) {
        // Reads with the system class loader; the entries are copied into the nested map type.
        LinkedHashMap<Object, Object> raw = new LinkedHashMap<>();
        in.readMap(raw, ClassLoader.getSystemClassLoader());
        actionGroups = new LinkedHashMap<>();
        for (Map.Entry<Object, Object> entry : raw.entrySet()) {
            // Unchecked cast of each value. A null group stays null; any other group is copied
            // into a fresh LinkedHashMap so the field's declared type holds.
            Map<String, View.OnClickListener> inner = (Map<String, View.OnClickListener>) entry.getValue();
            actionGroups.put((String) entry.getKey(), inner == null ? null : new LinkedHashMap<>(inner));
        }
    }
}
