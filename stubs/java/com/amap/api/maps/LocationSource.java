/*
 * Stand-in for the AMap map SDK's location source, which no registry here serves. Own code,
 * written from this project's calls: the map asks it for fixes while its location layer is on.
 */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
