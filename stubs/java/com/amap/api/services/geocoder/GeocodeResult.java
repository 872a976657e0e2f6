/*
 * Stand-in for the AMap search SDK's geocoding result, which no registry here serves. Own code,
 * written from this project's calls; this project never starts a forward geocoding.
 */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
