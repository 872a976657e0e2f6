/*
 * Stand-in for the AMap map SDK's line on the map, which no registry here serves. Own code,
 * written from this project's calls.
 */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private List<LatLng> points;
    private final List<Polyline> owner;

    public Polyline(PolylineOptions options) {
        this(options, null);
    }

    public Polyline(PolylineOptions options, List<Polyline> owner) {
        this.points = new ArrayList<>(options.getPoints());
        this.owner = owner;
    }

    public void remove() {
        if (owner != null) {
            owner.remove(this);
        }
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }
}
