/*
 * Stand-in for the AMap location SDK, which no registry here serves. Own code, written from this
 * project's calls: it hands on to the platform's LocationManager, so a fix carries coordinates
 * and accuracy only; the address fields, which the SDK gets from its server, stay empty.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    private final LocationManager locationManager;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final LocationListener platformListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (option.onceLocation) {
                stopLocation();
            }
            deliver(new AMapLocation(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Asks every enabled provider that the mode allows for fixes; none enabled reports an error. */
    public void startLocation() {
        List<String> providers = new ArrayList<>();
        if (option.locationMode != AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (option.locationMode != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        boolean requested = false;
        try {
            for (String provider : providers) {
                if (locationManager != null && locationManager.isProviderEnabled(provider)) {
                    locationManager.requestLocationUpdates(provider, option.interval, 0, platformListener, Looper.getMainLooper());
                    requested = true;
                }
            }
        } catch (SecurityException e) {
            stopLocation();
            deliver(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION));
            return;
        } catch (IllegalArgumentException e) {
            // a provider the device does not have
        }
        started = requested;
        if (!requested) {
            deliver(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES));
        }
    }

    public void stopLocation() {
        if (started && locationManager != null) {
            locationManager.removeUpdates(platformListener);
        }
        started = false;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver(AMapLocation location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
