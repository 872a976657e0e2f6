/*
 * Stand-in for the AMap search SDK's reverse geocoding answer, which no registry here serves. Own
 * code, written from this project's calls.
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public class RegeocodeAddress {
    private final String formatAddress;
    private final List<PoiItem> pois;

    public RegeocodeAddress(String formatAddress, List<PoiItem> pois) {
        this.formatAddress = formatAddress;
        this.pois = pois;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public List<PoiItem> getPois() {
        return pois;
    }

    /** The platform geocoder gives no city code, so this is empty. */
    public String getCityCode() {
        return "";
    }
}
