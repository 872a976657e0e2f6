/*
 * The constructor used decides which fields are set: the fix constructor leaves errorCode 0 and
 * errorInfo null, and the error constructor leaves lng, lat and accuracy at 0 and city null. The
 * address fields are public and are filled only by assignment after construction.
 */
package com.belrebex.core.eventbus;

/**
 * One location fix, or a failure (errorCode, errorInfo), posted by the location requester.
 */
public class EventLocation {
    public double lng;
    public double lat;
    public float accuracy;
    public String city;
    public String adcode;
    public String AOIName;
    public String citycode;
    public String country;
    public String district;
    public int location;
    public String formattedAddress;
    public String POIName;
    public String province;
    public String street;
    public String streetNum;
    public int errorCode;
    public String errorInfo;

    public EventLocation(double lng, double lat, float accuracy, String city) {
        this.lng = lng;
        this.lat = lat;
        this.accuracy = accuracy;
        this.city = city;
    }

    public EventLocation(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }
}
