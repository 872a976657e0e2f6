/*
 * Stand-in for the AMap search SDK's forecast of one day, which no registry here serves. Own code,
 * written from this project's calls.
 */
package com.amap.api.services.weather;

public class LocalDayWeatherForecast {
    private String date;
    private String dayWeather;
    private String dayTemp;
    private String nightTemp;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDayWeather() {
        return dayWeather;
    }

    public void setDayWeather(String dayWeather) {
        this.dayWeather = dayWeather;
    }

    public String getDayTemp() {
        return dayTemp;
    }

    public void setDayTemp(String dayTemp) {
        this.dayTemp = dayTemp;
    }

    public String getNightTemp() {
        return nightTemp;
    }

    public void setNightTemp(String nightTemp) {
        this.nightTemp = nightTemp;
    }
}
