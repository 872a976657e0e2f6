/*
 * Serializable, cloneable bean for a place. The one-argument constructor keeps only a title,
 * leaving coordinates 0.0 and isCoordinate 0; the four-argument one stores a map pick and sets
 * isCoordinate to 1. clone copies fields shallowly, a full copy here since every field is a
 * primitive or an immutable String.
 */
package com.belrebex.qoffice.biz.workbench.model.newcalendar;

import java.io.Serializable;

/**
 * A place: its title and detail, and its coordinates when isCoordinate is 1. Stored as JSON.
 */
public class AddressVo implements Serializable, Cloneable {
    private String title;
    private String detail;
    private double longitude;
    private double latitude;
    /**
     * isCoordinate is an int flag set to 1 only by the map constructor or the setter; while it is
     * 0, longitude and latitude of 0.0 are not a picked point.
     */
    private int isCoordinate;
    /**
     * scope is set by no constructor, so it stays 0 until setScope is called.
     */
    private int scope;

    public AddressVo() {
    }

    /** An address typed by hand: a title and no coordinates. */
    public AddressVo(String title) {
        this.title = title;
    }

    /** A place picked on the map: its coordinates, name and address. */
    public AddressVo(double longitude, double latitude, String title, String detail) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.title = title;
        this.detail = detail;
        this.isCoordinate = 1;
    }

    @Override
    public AddressVo clone() {
        try {
            return (AddressVo) super.clone();
        } catch (CloneNotSupportedException e) {
            // super.clone cannot throw here because the class implements Cloneable; the catch only
            // satisfies the checked exception.
            throw new AssertionError(e);
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getIsCoordinate() {
        return isCoordinate;
    }

    public void setIsCoordinate(int isCoordinate) {
        this.isCoordinate = isCoordinate;
    }

    public int getScope() {
        return scope;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }
}
