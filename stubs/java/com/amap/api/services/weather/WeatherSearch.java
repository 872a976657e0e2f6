/*
 * Stand-in for the AMap search SDK's weather search, which no registry here serves. Own code,
 * written from this project's calls. Weather comes only from the SDK's server and no platform
 * service gives it, so every search answers on the main thread with the SDK's "service not
 * available" code and no result.
 */
package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

public class WeatherSearch {
    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }

    private OnWeatherSearchListener listener;
    private WeatherSearchQuery query;

    public WeatherSearch(Context context) {
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    public WeatherSearchQuery getQuery() {
        return query;
    }

    public void searchWeatherAsyn() {
        final WeatherSearchQuery q = query;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (q != null && q.getType() == WeatherSearchQuery.WEATHER_TYPE_LIVE) {
                listener.onWeatherLiveSearched(null, AMapException.CODE_AMAP_SERVICE_NOT_AVAILBALE);
            } else {
                listener.onWeatherForecastSearched(null, AMapException.CODE_AMAP_SERVICE_NOT_AVAILBALE);
            }
        });
    }
}
