/*
 * Holds an address with latitude and longitude; only the address can be read back here, while the
 * coordinates have only setters and start at 0.0.
 */
package com.belrebex.qoffice.biz.circle.model;

import java.io.Serializable;

public class Location implements Serializable {
    private String address;
    private double latitude;
    private double longitude;

    public String getAddress() {
        return address;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
