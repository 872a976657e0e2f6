/*
 * Stand-in for the AMap search SDK's geocoder, which no registry here serves. Own code, written
 * from this project's calls: a reverse geocoding hands on to the platform's Geocoder on a worker
 * thread and answers on the main thread, with each address the platform finds as a point of
 * interest; without a platform geocoder it answers with the SDK's "service not available" code.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GeocodeSearch {
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    /** The map's own coordinate system, for a query. */
    public static final String AMAP = "autonavi";

    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            RegeocodeResult result = null;
            int code = AMapException.CODE_AMAP_SERVICE_NOT_AVAILBALE;
            try {
                if (Geocoder.isPresent()) {
                    LatLonPoint p = query.getPoint();
                    List<Address> found = new Geocoder(context, Locale.getDefault())
                            .getFromLocation(p.getLatitude(), p.getLongitude(), 10);
                    List<PoiItem> pois = new ArrayList<>();
                    String formatted = null;
                    if (found != null) {
                        for (Address a : found) {
                            String line = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : a.getFeatureName();
                            if (formatted == null) {
                                formatted = line;
                            }
                            pois.add(new PoiItem(String.valueOf(pois.size()),
                                    new LatLonPoint(a.hasLatitude() ? a.getLatitude() : p.getLatitude(),
                                            a.hasLongitude() ? a.getLongitude() : p.getLongitude()),
                                    a.getFeatureName() != null ? a.getFeatureName() : line, line));
                        }
                    }
                    result = new RegeocodeResult(query, new RegeocodeAddress(formatted, pois));
                    code = AMapException.CODE_AMAP_SUCCESS;
                }
            } catch (Exception e) {
                code = AMapException.CODE_AMAP_SERVICE_NOT_AVAILBALE;
            }
            final RegeocodeResult r = result;
            final int c = code;
            main.post(() -> {
                if (listener != null) {
                    listener.onRegeocodeSearched(r, c);
                }
            });
        }, "GeocodeSearch").start();
    }
}
