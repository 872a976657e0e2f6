/*
 * Adds hotel details to TravelVO as plain string fields with getters and setters: name, phone,
 * address, city, image and coordinates.
 */
package com.belrebex.qoffice.biz.workbench.model.main;

/**
 * A hotel stay on a business trip (source 7), read from the schedule title as JSON.
 */
public class HotelTravelVO extends TravelVO {

    private String hotelName;

    private String hotelPhone;

    private String address;

    private String city;

    /**
     * image is kept as a plain string and is not loaded or checked here.
     */
    private String image;

    /**
     * Latitude and longitude are strings, so a caller must parse them before using them as
     * numbers; an empty or malformed value fails at that parse, not here.
     */
    private String latitude;

    private String longitude;

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getHotelPhone() {
        return hotelPhone;
    }

    public void setHotelPhone(String hotelPhone) {
        this.hotelPhone = hotelPhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
