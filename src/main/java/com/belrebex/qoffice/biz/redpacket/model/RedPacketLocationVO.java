/*
 * Holds a red packet's place with plain getters and setters and no checks. It is Serializable, so
 * it can be written with Java serialization.
 */
package com.belrebex.qoffice.biz.redpacket.model;

import java.io.Serializable;

/**
 * Where a location red packet can be opened: the place's name (poi), address, coordinates and range in metres.
 */
public class RedPacketLocationVO implements Serializable {
    private String poi;
    private String address;
    /**
     * Coordinates are doubles, left at 0.0 until their setters run.
     */
    private double latitude;
    private double longitude;
    /**
     * Stored as given; no check keeps it positive.
     */
    private int range;

    public String getPoi() {
        return poi;
    }

    public void setPoi(String poi) {
        this.poi = poi;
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

    public int getRange() {
        return range;
    }

    public void setRange(int range) {
        this.range = range;
    }
}
