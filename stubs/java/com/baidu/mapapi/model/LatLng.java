/*
 * Stand-in for the Baidu map SDK, which no registry here serves. Own code, written from this
 * project's calls: a point in degrees.
 */
package com.baidu.mapapi.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
