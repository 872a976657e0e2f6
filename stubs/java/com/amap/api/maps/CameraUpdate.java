/*
 * Stand-in for the AMap map SDK's camera move, which no registry here serves. Own code, written
 * from this project's calls: a move sets the whole position, or only its target or its zoom.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    final CameraPosition position;
    final LatLng target;
    final Float zoom;

    CameraUpdate(CameraPosition position) {
        this(position, null, null);
    }

    CameraUpdate(CameraPosition position, LatLng target, Float zoom) {
        this.position = position;
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition apply(CameraPosition current) {
        if (position != null) {
            return position;
        }
        LatLng t = target != null ? target : current == null ? null : current.target;
        float z = zoom != null ? zoom : current == null ? 10f : current.zoom;
        return new CameraPosition(t, z, current == null ? 0f : current.tilt, current == null ? 0f : current.bearing);
    }
}
