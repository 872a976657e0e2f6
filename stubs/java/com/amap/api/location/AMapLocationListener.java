/*
 * Stand-in for the AMap location SDK, which no registry here serves. Own code, written from this
 * project's calls: it hands on to the platform's LocationManager, so a fix carries coordinates
 * and accuracy only; the address fields, which the SDK gets from its server, stay empty.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
