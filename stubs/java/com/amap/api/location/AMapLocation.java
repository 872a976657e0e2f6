/*
 * Stand-in for the AMap location SDK, which no registry here serves. Own code, written from this
 * project's calls: it hands on to the platform's LocationManager, so a fix carries coordinates
 * and accuracy only; the address fields, which the SDK gets from its server, stay empty.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** No permission to locate. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** No location provider is on. */
    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 13;

    private int errorCode;

    public AMapLocation(Location location) {
        super(location);
    }

    private String address = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    AMapLocation(int errorCode) {
        super("");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return "";
    }

    public String getAdCode() {
        return "";
    }

    public String getAoiName() {
        return "";
    }

    public String getCityCode() {
        return "";
    }

    public String getCountry() {
        return "";
    }

    public String getDistrict() {
        return "";
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getErrorInfo() {
        return errorCode == 0 ? "success" : "error " + errorCode;
    }

    public String getPoiName() {
        return "";
    }

    public String getProvince() {
        return "";
    }

    public String getStreet() {
        return "";
    }

    public String getStreetNum() {
        return "";
    }
}
