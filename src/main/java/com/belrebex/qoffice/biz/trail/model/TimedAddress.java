/*
 * A place at a moment: address text, latitude, longitude and a long time value, held through plain
 * accessors with no checks; the coordinates stay 0.0 until set.
 */
package com.belrebex.qoffice.biz.trail.model;

import java.io.Serializable;

public class TimedAddress implements Serializable {
    private String addr;
    private double lat;
    private double lng;
    private long time;

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getAddr() {
        return addr;
    }

    public long getTime() {
        return time;
    }
}
