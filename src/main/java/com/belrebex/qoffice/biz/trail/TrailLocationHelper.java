/*
 * Static helpers for the work-trail feature, built on the AMap location, map and geocoder SDKs.
 * requestLocation gets one-shot fixes, and locateOnIoThread and locateOnMainThread wrap them as
 * Observables. reverseGeocode turns a point into an address string. Track points are written as
 * semicolon-separated comma records and read back by parseLocations, then converted to LatLng
 * lists for bounds and distance work. The other helpers format durations, supply fallback address
 * text, and use a stored close type to decide whether a trail is still inside its allowed window.
 */
package com.belrebex.qoffice.biz.trail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.component.util.DateUtils;
import com.belrebex.office.fc.openxml4j.exceptions.InvalidFormatException;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.sign.model.LocationParams;
import com.belrebex.sdcy.R;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TrailLocationHelper {


    /**
     * Returns the geocoder's formatted address, mapping null to an empty string; address itself
     * must not be null or the call throws NullPointerException.
     */
    public static String getFormattedAddress(RegeocodeAddress address) {

        return nonNullOrEmpty(address.getFormatAddress());
    }

    /**
     * Copies only the latitude and longitude of each fix into a new list, keeping the input order;
     * null input gives an empty list rather than null.
     */
    public static List<LatLng> toLatLngs(List<AMapLocation> locations) {
        List<LatLng> latLngs = new ArrayList<>();
        if (locations == null) {
            return latLngs;
        }

        for (int i = 0; i < locations.size(); i++) {
            AMapLocation nextLocation = locations.get(i);
            double latitude = nextLocation.getLatitude();
            double longitude = nextLocation.getLongitude();
            LatLng latLng = new LatLng(latitude, longitude);
            latLngs.add(latLng);
        }

        return latLngs;
    }

    /**
     * Parses one track record. Three comma fields give latitude, longitude and address, with an
     * empty provider. Two fields give latitude and longitude with provider "gps". Empty text, "[]"
     * or any other field count returns null, for example an address that itself contains a comma.
     * A non-numeric coordinate throws NumberFormatException.
     */
    public static AMapLocation parseLocation(String latlng) {
        if (latlng == null || latlng.equals("") || latlng.equals("[]")) {
            return null;
        }

        String[] latLngArray = latlng.split(",");
        if (latLngArray.length == 3) {
            AMapLocation location = new AMapLocation("");
            location.setLatitude(Double.parseDouble(latLngArray[0]));
            location.setLongitude(Double.parseDouble(latLngArray[1]));
            location.setAddress(latLngArray[2]);
            return location;
        } else if (latLngArray.length == 2) {
            AMapLocation location = new AMapLocation("gps");
            location.setLatitude(Double.parseDouble(latLngArray[0]));
            location.setLongitude(Double.parseDouble(latLngArray[1]));
            return location;
        }

        return null;
    }

    /**
     * Splits on ';' and keeps only the records parseLocation accepts, so malformed entries are
     * dropped without notice; null or empty input returns null, not an empty list.
     */
    public static ArrayList<AMapLocation> parseLocations(String latlngs) {
        if (TextUtils.isEmpty(latlngs)) {
            return null;
        }

        ArrayList<AMapLocation> locations = new ArrayList<>();
        String[] locationArray = latlngs.split(";");
        for (int i = 0; i < locationArray.length; i++) {
            AMapLocation location = parseLocation(locationArray[i]);
            if (location != null) {
                locations.add(location);
            }
        }

        return locations;
    }

    /**
     * Requests a single fix and reports it through t1 as exactly one LocationParams followed by
     * completion. A failure, whether a null callback or a non-zero error code, still emits a
     * LocationParams with success false and no coordinates, and never calls onError.
     */
    public static void requestLocation(Context context, final ObservableEmitter t1) {
        AMapLocationClientOption option = new AMapLocationClientOption();
        // The fix is single-shot, with cached and mock locations disabled, so each call asks for a
        // fresh position.
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        option.setMockEnable(false);
        option.setOnceLocation(true);
        option.setLocationCacheEnable(false);
        final AMapLocationClient mLocationClient = new AMapLocationClient(context);
        mLocationClient.setLocationOption(option);
        mLocationClient.stopLocation();
        mLocationClient.setLocationListener(amapLocation-> {
            LocationParams location = new LocationParams();
            location.setType(1);
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    location.setAddress(amapLocation.getAddress());
                    location.setPoiName(amapLocation.getPoiName());
                    location.setLatitude(amapLocation.getLatitude());
                    location.setLongitude(amapLocation.getLongitude());
                    location.setSuccess(true);
                    location.setCityCode(amapLocation.getCityCode());
                    location.setCity(amapLocation.getCity());
                } else {
                    Log.e("AmapError", "@@@@ location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                    location.setSuccess(false);
                }
            } else {
                location.setSuccess(false);
            }

            t1.onNext(location);
            t1.onComplete();
            // Each call creates its own client and destroys it inside its own callback, after the
            // emitter has completed.
            mLocationClient.onDestroy();

        });
        // Started only after the listener is attached, so the single callback has a receiver.
        mLocationClient.startLocation();
    }

    /**
     * Builds a "lat,lng,time" record for serializeLocations; a null location becomes an empty
     * string, which still leaves its ';' separator in the joined output.
     */
    private static String describeWithTime(AMapLocation location) {
        if (location == null) {
            return "";
        }

        return location.getLatitude() + "," + location.getLongitude() + "," + location.getTime();
    }

    /**
     * Same layout as describeWithTime but with the address as the third field, which matches the
     * three-field branch of parseLocation.
     */
    public static String describeWithAddress(AMapLocation location) {
        if (location == null) {
            return "";
        }

        return location.getLatitude() + "," + location.getLongitude() + "," + location.getAddress();
    }

    /**
     * Reads the close type from preferences; 0, the default, means no limit, so the result is
     * true. Otherwise the window ends at startTime plus getIntervalMillis, and the trail counts as
     * open only while more than one minute remains. Example: type 2 gives 120 minutes; with
     * startTime 119 minutes ago exactly 60 000 ms remain, which is not greater than 60 000, so it
     * returns false.
     */
    public static boolean isWithinTrailWindow(long startTime) {
        boolean isOpen = true;

        int closeType = PrefsHelper.getInstance().getIntWithDefault("trailclosetype", 0);
        if (closeType != 0) {
            long expirationTime = startTime + getIntervalMillis(closeType);
            long nowTime = System.currentTimeMillis();
            if (expirationTime - nowTime > 60 * 1000) {
                isOpen = true;
            } else {
                isOpen = false;
            }
        }

        return isOpen;
    }


    /**
     * Wraps the runtime request for coarse and fine location in an Observable that emits the grant
     * result once and completes. For an AppBaseActivity, the intercept flag is set while the
     * request runs and cleared when the result arrives.
     */
    public static Observable<Boolean> requestLocationPermission(Activity activity) {
        return Observable.create(emitter-> {
            if (activity instanceof AppBaseActivity) {
                ((AppBaseActivity) activity).setInterceptFlag(true);
            }
            CommonUtils.requestPermissionsRx(activity, activity
                    .getString(com.umeng.umzid.R.string.app_name) + "想获取您的位置信息", "以便您使用" +
                            "聊天、签到、外勤、工作轨迹等应用中进行地点定位",
                    android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe((aBoolean)-> {
                        if (activity instanceof AppBaseActivity) {
                            ((AppBaseActivity) activity).setInterceptFlag(false);
                        }
                        // On denial, a dialog offers to open this app's system details page, where
                        // the permission can be granted by hand; the denied result is still
                        // emitted right after the dialog is shown.
                        if (!aBoolean) {
                            CommonDialog dialog = new CommonDialog(activity);
                            dialog.setConfirmListener(()->{
                                Uri packageURI = Uri.parse("package:com.belrebex.sdcy");
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                activity.startActivity(intent);
                            });
                            dialog.setTitleText(activity.getString(R.string.trail_permission_des));
                            dialog.setConfirmText("开启");
                            if (!dialog.isShowing()) {
                                dialog.show();
                            }
                        }
                        emitter.onNext(aBoolean);
                        emitter.onComplete();
                    });

        });

    }


    /**
     * Falls back to a fixed placeholder message when the location is null or has no address.
     */
    public static String getAddressOrDefault(AMapLocation location) {
        if (location == null || TextUtils.isEmpty(location.getAddress())) {
            return "未获取到位置";
        }
        return location.getAddress();
    }


    /**
     * String form of the same fallback: null or empty text becomes the placeholder.
     */
    public static String orDefaultAddress(String address) {
        return TextUtils.isEmpty(address) ? "未获取到位置" : address;

    }

    /**
     * Returns two corners: index 0 holds the minimum latitude and longitude, index 1 the maximums.
     * Example: points (30,120) and (31,121) give (30,120) and (31,121). An empty list returns two
     * (0,0) points, and locations must not be null.
     */
    public static LatLng[] getBounds(List<LatLng> locations) {
        LatLng[] latLngs = new LatLng[2];
//leftEnd、rightEnd为最小、最大纬度，topEnd、bottomEnd为最小、最大经度
        double leftEnd = 0, rightEnd = 0, topEnd = 0, bottomEnd = 0;
        for (LatLng latLng : locations) {
            if (leftEnd==0||leftEnd>latLng.latitude) {
                leftEnd = latLng.latitude;
            }
            if (topEnd==0||topEnd>latLng.longitude) {
                topEnd = latLng.longitude;
            }
            if (rightEnd==0||rightEnd<latLng.latitude) {
                rightEnd = latLng.latitude;
            }
            if (bottomEnd==0||bottomEnd<latLng.longitude) {
                bottomEnd = latLng.longitude;
            }


        }

        latLngs[0] = new LatLng(leftEnd, topEnd);
        latLngs[1] = new LatLng(rightEnd, bottomEnd);
        return latLngs;
    }

    /**
     * Straight-line distance in meters between two fixes, computed by AMapUtils; if either fix is
     * null the result is 0.
     */
    public static float calculateDistance(AMapLocation p1, AMapLocation p2) {
        float distant = 0;
        if (p1 == null || p2 == null) {
            return distant;
        }

        distant = AMapUtils.calculateLineDistance(new LatLng(p1.getLatitude(), p1.getLongitude()), new LatLng(p2.getLatitude(), p2.getLongitude()));
        return distant;
    }

    /**
     * Sums the straight-line lengths of consecutive segments, then converts meters to kilometers,
     * so a single-point list returns 0. Example: segments of 300 m and 700 m add up to 1000 m,
     * returned as 1.0.
     */
    public static float calculateTotalDistance(List<AMapLocation> locations) {
        float distant = 0;
        if (locations == null || locations.size() == 0) {
            return distant;
        }
        for (int i = 0; i < locations.size() - 1; i++) {
            AMapLocation p1 = locations.get(i);
            AMapLocation p2 = locations.get(i + 1);
            distant += AMapUtils.calculateLineDistance(new LatLng(p1.getLatitude(), p1.getLongitude()), new LatLng(p2.getLatitude(), p2.getLongitude()));

        }
        //返回km
        distant = distant / 1000;
        return distant;
    }


    /**
     * Reverse-geocodes one point asynchronously within a 200 m radius. Result code 1000 emits the
     * formatted address and completes; any other code goes to onError, with the code as the
     * exception message. point must not be null.
     */
    public static Observable<String> reverseGeocode(AMapLocation point, Context context) {
        return Observable.create(status-> {
            GeocodeSearch geocodeSearch = new GeocodeSearch(context);
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                    if (rCode == 1000) {
                        status.onNext(TrailLocationHelper.getFormattedAddress(regeocodeResult.getRegeocodeAddress()));
                        status.onComplete();

                    } else {
                        status.onError(new InvalidFormatException("" + rCode));
                    }
                }

                // Forward geocoding is never requested here, so this callback has nothing to do.
                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                }
            });
            //latlonPoint参数表示一个Latlng，第二参数表示范围多少米
            LatLonPoint latlonPoint = new LatLonPoint(point.getLatitude(),point.getLongitude());
            geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(latlonPoint, 200, "autonavi"));

        });
    }


    /**
     * Under 60 minutes prints minutes only; otherwise it prints hours plus the remaining minutes.
     * Example: 125 gives 2 hours 5 minutes, and 60 gives 1 hour 0 minutes.
     */
    public static String formatDuration(int minutes) {
        if (minutes < 60) {
            return minutes + "分钟";
        } else {
            int hours = minutes / 60;
            int leftMinutes = minutes % 60;
            return hours + "小时" + leftMinutes + "分钟";
        }
    }

    /**
     * Runs requestLocation on subscription and delivers the result on the io scheduler; observeOn
     * moves only the downstream callbacks, so the location client is created on the subscribing
     * thread.
     */
    public static Observable<LocationParams> locateOnIoThread(
            Activity activity) {
        return Observable.<LocationParams>create(emitter->TrailLocationHelper.requestLocation(activity,  emitter))
                .observeOn(Schedulers.io());
    }

    /**
     * Concatenates district, street, street number and POI name with no separators, treating null
     * parts as empty; aMapLocation must not be null.
     */
    public static String getFullAddress(AMapLocation aMapLocation) {

        return nonNullOrEmpty(aMapLocation.getDistrict()) +
                nonNullOrEmpty(aMapLocation.getStreet()) +
                nonNullOrEmpty(aMapLocation.getStreetNum()) +
                nonNullOrEmpty(aMapLocation.getPoiName());
    }

    /**
     * Same as locateOnIoThread, but the result is delivered on the Android main thread.
     */
    public static Observable<LocationParams> locateOnMainThread(
            Activity activity,int delay) {
        return Observable.<LocationParams>create(emitter->TrailLocationHelper.requestLocation(activity,emitter))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Joins describeWithTime records with ';' and then removes the trailing separator; null or
     * empty input gives an empty string. Example: two fixes produce "lat1,lng1,t1;lat2,lng2,t2".
     */
    public static String serializeLocations(List<AMapLocation> locations) {
        if (locations == null || locations.size() ==0){
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i=0;i<locations.size();i++) {
            String locationString = describeWithTime(locations.get(i));
            sb.append(locationString);
            sb.append(";");
        }
        String result = sb.toString();
        return result.substring(0,result.length()-1);
    }

    /**
     * Counts whole minutes from startTime to the server clock, truncating, and raises 0 to 1
     * before formatting. Example: 90.5 minutes elapsed formats as 1 hour 30 minutes.
     */
    public static String formatElapsedSince(long startTime) {
        int minutes = (int) ((AccountManager.getInstance().getServerTime() - startTime) / 1000 / 60);
        return formatDuration(minutes == 0 ? 1 : minutes);
    }

    /**
     * Compares only the day-of-month field of the two instants, using the calendar that DateUtils
     * supplies.
     */
    public static boolean isDifferentDay(long oldTime, long newTime) {
        Calendar calendar = DateUtils.getCalendar();
        calendar.setTimeInMillis(oldTime);
        final int day1 = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.setTimeInMillis(newTime);
        final int day2 = calendar.get(Calendar.DAY_OF_MONTH);

        return day1 != day2;
    }

    /**
     * Maps close types 1 to 8 to that many hours, returned in milliseconds. Example: type 3 is 180
     * minutes, which is 10 800 000 ms.
     */
    public static long getIntervalMillis(int closeType) {
        long minutes;
        switch (closeType) {
            case 1:
                minutes = 60L;
                break;
            case 2:
                minutes = 120L;
                break;
            case 3:
                minutes = 180L;
                break;
            case 4:
                minutes = 240L;
                break;
            case 5:
                minutes = 300L;
                break;
            case 6:
                minutes = 360L;
                break;
            case 7:
                minutes = 420L;
                break;
            case 8:
                minutes = 480L;
                break;
            default:
                minutes = Long.MAX_VALUE;
                break;
        }

        return minutes * 60 * 1000;
    }

    /**
     * Replaces null or empty text with an empty string.
     */
    private static String nonNullOrEmpty(String text) {
        return TextUtils.isEmpty(text) ? "" : text;
    }
}
