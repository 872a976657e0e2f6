/*
 * Stand-in for the AMap search SDK's live weather result, which no registry here serves. Own code,
 * written from this project's calls; this project asks for forecasts only.
 */
package com.amap.api.services.weather;

public class LocalWeatherLiveResult {
}
