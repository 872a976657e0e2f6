/*
 * Carries one location result as plain fields: coordinates, a success flag, a street address, a
 * point-of-interest name, a type number, and the city with its code. Nothing is checked or
 * derived; each field holds whatever its setter last received.
 */
package com.belrebex.qoffice.biz.sign.model;

import java.io.Serializable;

public class LocationParams implements Serializable {
    /**
     * Doubles default to 0.0, so a position that was never set cannot be told apart from 0,0 by
     * these fields alone.
     */
    private double latitude;
    private double longitude;
    private boolean success;
    private String address;
    private String poiName;
    private int type;
    private String cityCode;
    private String city;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getAddress() {
        return address;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }
}
