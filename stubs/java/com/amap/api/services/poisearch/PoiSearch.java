/*
 * Stand-in for the AMap search SDK's point-of-interest search, which no registry here serves. Own
 * code, written from this project's calls: a keyword search hands on to the platform's Geocoder on
 * a worker thread and answers on the main thread with each place it finds; without a platform
 * geocoder it answers with the SDK's "service not available" code.
 */
package com.amap.api.services.poisearch;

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

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageNum;
        private int pageSize = 20;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return query;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    private final Context context;
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context;
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            PoiResult result = null;
            int code = AMapException.CODE_AMAP_SERVICE_NOT_AVAILBALE;
            try {
                if (Geocoder.isPresent()) {
                    // The city is appended to the keyword as plain text for the platform geocoder,
                    // where AMap's search uses it to limit matches to that city.
                    String name = query.getCity() == null || query.getCity().isEmpty()
                            ? query.getQueryString() : query.getQueryString() + " " + query.getCity();
                    // Only the page size is used, as the most places to fetch; the page number and
                    // category are ignored here, whereas AMap returns the asked page of matches
                    // within that category.
                    List<Address> found = new Geocoder(context, Locale.getDefault())
                            .getFromLocationName(name, Math.max(1, query.getPageSize()));
                    ArrayList<PoiItem> pois = new ArrayList<>();
                    if (found != null) {
                        for (Address a : found) {
                            String line = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
                            LatLonPoint point = a.hasLatitude() && a.hasLongitude()
                                    ? new LatLonPoint(a.getLatitude(), a.getLongitude()) : null;
                            // Ids here are just list positions such as "0" and "1", repeated
                            // across searches, unlike AMap, which gives each place its own lasting
                            // id.
                            pois.add(new PoiItem(String.valueOf(pois.size()), point,
                                    a.getFeatureName() != null ? a.getFeatureName() : line, line));
                        }
                    }
                    result = new PoiResult(query, pois);
                    code = AMapException.CODE_AMAP_SUCCESS;
                }
            } catch (Exception e) {
                code = AMapException.CODE_AMAP_SERVICE_NOT_AVAILBALE;
            }
            final PoiResult r = result;
            final int c = code;
            main.post(() -> {
                if (listener != null) {
                    listener.onPoiSearched(r, c);
                }
            });
        }, "PoiSearch").start();
    }
}
