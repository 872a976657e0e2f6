/*
 * Stand-in for the AMap search SDK's forecast of a city, which no registry here serves. Own code,
 * written from this project's calls.
 */
package com.amap.api.services.weather;

import java.util.List;

public class LocalWeatherForecast {
    private final String city;
    private final List<LocalDayWeatherForecast> weatherForecast;

    public LocalWeatherForecast(String city, List<LocalDayWeatherForecast> weatherForecast) {
        this.city = city;
        this.weatherForecast = weatherForecast;
    }

    public String getCity() {
        return city;
    }

    public List<LocalDayWeatherForecast> getWeatherForecast() {
        return weatherForecast;
    }
}
