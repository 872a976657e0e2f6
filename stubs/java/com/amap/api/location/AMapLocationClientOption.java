/*
 * Stand-in for the AMap location SDK, which no registry here serves. Own code, written from this
 * project's calls: it hands on to the platform's LocationManager, so a fix carries coordinates
 * and accuracy only; the address fields, which the SDK gets from its server, stay empty.
 */
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }

    public enum AMapLocationPurpose {
        SignIn, Transport, Sport
    }

    AMapLocationPurpose locationPurpose;
    AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    boolean onceLocation;
    long interval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        onceLocation = once;
        return this;
    }

    public AMapLocationClientOption setInterval(long millis) {
        interval = millis;
        return this;
    }

    /** Mock fixes are not told apart here. */
    public AMapLocationClientOption setMockEnable(boolean enable) {
        return this;
    }

    /** The platform gets no fix over the network, so there is no request to time out. */
    public AMapLocationClientOption setHttpTimeOut(long millis) {
        return this;
    }

    /** Each request here asks the platform anew; nothing is cached. */
    public AMapLocationClientOption setLocationCacheEnable(boolean enable) {
        return this;
    }

    public AMapLocationClientOption setLocationPurpose(AMapLocationPurpose purpose) {
        locationPurpose = purpose;
        return this;
    }
}
