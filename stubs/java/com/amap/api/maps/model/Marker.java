/*
 * Stand-in for the AMap map SDK's marker, which no registry here serves. Own code, written from
 * this project's calls.
 */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Marker {
    private final MarkerOptions options;
    private final List<Marker> owner;
    private final ArrayList<BitmapDescriptor> icons = new ArrayList<>();
    private Object object;
    private String title;

    public Marker(MarkerOptions options) {
        this(options, null);
    }

    public Marker(MarkerOptions options, List<Marker> owner) {
        this.options = options;
        this.owner = owner;
        if (options.getIcon() != null) {
            icons.add(options.getIcon());
        }
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    /**
     * Like AMap's marker, remove takes it off its map here by dropping it from the owner list, but
     * a marker built without an owner list is on no map, so remove does nothing.
     */
    public void remove() {
        if (owner != null) {
            owner.remove(this);
        }
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public ArrayList<BitmapDescriptor> getIcons() {
        return icons;
    }

    public void setIcon(BitmapDescriptor icon) {
        icons.clear();
        icons.add(icon);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
