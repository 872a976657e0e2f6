/*
 * Stand-in for the Baidu map SDK, which no registry here serves. Own code, written from this
 * project's calls: converts a point in the common (GCJ-02) system to Baidu's BD-09 system with
 * the published offset formula.
 */
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class CoordinateConverter {
    public enum CoordType {
        COMMON
    }

    private static final double X_PI = Math.PI * 3000.0 / 180.0;
    private LatLng source;

    public CoordinateConverter from(CoordType type) {
        return this;
    }

    public CoordinateConverter coord(LatLng latLng) {
        source = latLng;
        return this;
    }

    public LatLng convert() {
        if (source == null) {
            return null;
        }
        double x = source.longitude;
        double y = source.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }
}
