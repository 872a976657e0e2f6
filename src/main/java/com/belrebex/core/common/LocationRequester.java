/*
 * Drives an AMap location client and publishes each result as an EventLocation on the default
 * EventBus. The caller asks for location permission through requestLocationPermission; once it is
 * granted, the requester is marked started and the client is built and started, and its callbacks
 * arrive in onLocationChanged. With onceMode 1 the client locates every two seconds until a fix
 * beats the accuracy threshold or the timeout passes. Any other mode stops after the first fix or
 * error. stopLocating destroys the client and clears started, so later callbacks are ignored and
 * the next start builds a new client.
 */
package com.belrebex.core.common;

import android.Manifest;
import android.app.Activity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.eventbus.EventLocation;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

public class LocationRequester implements AMapLocationListener {
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption clientOption = null;
    /**
     * Sets both the HTTP timeout and the total locating time after each start; 10 means 10,000 ms.
     */
    private long timeoutSeconds = 10;
    /**
     * Set at each start; the timeout is measured from here, not from the last fix.
     */
    private long lastLocateTime;
    /**
     * Accuracy must be strictly below this for locating to stop, so with 100 a fix of exactly 100
     * keeps locating.
     */
    private int accuracyThreshold = 100;//精度
    private int onceMode = 1; //1 连续定位，直到精度满足需求才停止；其他值为单次定位。
    /**
     * Copied into the location field of each successful EventLocation.
     */
    private int sourceType;
    /**
     * Gates onLocationChanged; it is set only when permission is granted and is cleared by
     * stopLocating.
     */
    private boolean started = false;
    /**
     * Limits error events to one per start; stopLocating resets it.
     */
    private boolean errorReported;

    public LocationRequester(int onceMode, int accuracyThreshold, int timeoutSeconds, int sourceType) {
        // A zero or negative timeout or threshold keeps the default; any onceMode value is taken,
        // and 1 is already the default.
        if (timeoutSeconds > 0) {
            this.timeoutSeconds = timeoutSeconds;
        }
        if (accuracyThreshold > 0)
            this.accuracyThreshold = accuracyThreshold;
        if (onceMode != 1) {
            this.onceMode = onceMode;
        }

        this.sourceType = sourceType;
    }

    private void startLocating() {
        // The client and option are built once and reused until stopLocating drops them.
        if (null == locationClient) {
            //初始化client
            locationClient = new AMapLocationClient(AppContext.getApplication());
            clientOption = new AMapLocationClientOption();
            /**
             * 设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
             * 设置定位模式为AMapLocationMode.Device_Sensors，仅设备模式。
             * 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
             */
            clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Mode 1 maps to repeated locating at the 2000 ms interval below; other modes ask for
            // a single result.
            if (onceMode == 1)
                clientOption.setOnceLocation(false);
            else
                clientOption.setOnceLocation(true);
            clientOption.setInterval(2000);
            //设置是否允许模拟位置
            clientOption.setMockEnable(false);
            // 设置网络请求超时时间
            clientOption.setHttpTimeOut(timeoutSeconds * 1000);
            // 设置是否开启定位缓存机制
            clientOption.setLocationCacheEnable(false);
            //给定位客户端对象设置定位参数
            locationClient.setLocationOption(clientOption);
            //设置定位回调监听
            locationClient.setLocationListener(this);
        }

        //启动定位
        locationClient.stopLocation();
        // Preceded by a stop so that a client that is already running restarts.
        locationClient.startLocation();
        lastLocateTime = System.currentTimeMillis();
    }

    public void stopLocating() {
        if (locationClient != null) {
            locationClient.stopLocation();
            // onDestroy releases the client, so the field is nulled and the client is rebuilt on
            // the next start.
            locationClient.onDestroy();
            locationClient = null;
            clientOption = null;
        }
        // Clearing started turns any callback still in flight into a no-op.
        started = false;
        errorReported = false;
    }

    public void requestLocationPermission(final Activity activity) {
        // The intercept flag is raised for the duration of the request and lowered on either
        // outcome.
        if (activity instanceof AppBaseActivity) {
            ((AppBaseActivity) activity).setInterceptFlag(true);
        }
        String permission = activity.getString(R.string.app_name) + "想获取您的位置信息";
        String reason = "以便您使用聊天、签到、外勤、工作轨迹等应用中进行地点定位";
        CommonUtils.requestPermissions(activity, permission, reason, new DataCallback() {
            @Override
            public void onDataReceived(Object data) {
                if (activity instanceof AppBaseActivity) {
                    ((AppBaseActivity) activity).setInterceptFlag(false);
                }
                started = true;
                // A client that already exists is not restarted here.
                if (locationClient == null) {
                    startLocating();
                }
            }

            @Override
            public void onException(int errCode, String msg) {
                if (activity instanceof AppBaseActivity) {
                    ((AppBaseActivity) activity).setInterceptFlag(false);
                }
                // On denial, started is left unchanged and no locating begins.
                ToastUtils.showResToast(activity, com.belrebex.sdcy.R.string.set_permission);
            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        double longitude = amapLocation.getLongitude();
        double latitude = amapLocation.getLatitude();
        String city = amapLocation.getCity();

        float accuracy = amapLocation.getAccuracy();
        // Callbacks that arrive before permission is granted or after stopping are dropped.
        if (started) {
            // Example: with a timeout of 10, a callback arriving 10,000 ms or more after the start
            // stops locating and posts nothing.
            if ((System.currentTimeMillis() - lastLocateTime) >= timeoutSeconds * 1000) {
                stopLocating();
                return;
            }
            // Only a fix with both coordinates above zero counts as a success; anything else goes
            // to the error path.
            if (longitude > 0 && latitude > 0) {
                // Stopping happens before posting, so this accurate fix is still delivered but no
                // later one is. Any onceMode other than 1 stops at the first fix whatever its accuracy.
                if (accuracy < accuracyThreshold
                        || onceMode != 1) {
                    stopLocating();
                }
                EventLocation location = new EventLocation(longitude, latitude,
                        accuracy, city);
                location.adcode = amapLocation.getAdCode();
                location.AOIName = amapLocation.getAoiName();
                location.citycode = amapLocation.getCityCode();
                location.country = amapLocation.getCountry();
                location.district = amapLocation.getDistrict();
                location.location = sourceType;
                location.formattedAddress = amapLocation.getAddress();
                location.POIName = amapLocation.getPoiName();
                location.province = amapLocation.getProvince();

                location.street = amapLocation.getStreet();
                location.streetNum = amapLocation.getStreetNum();
                EventBus.getDefault().post(location);
            } else {
                // Only the first failure after a start is reported; later ones are dropped until
                // stopLocating resets the flag.
                if (errorReported)
                    return;
                errorReported = true;
                // Codes not listed below, such as 8, keep this resource text.
                String errorText = AppContext.getApplication().getString(
                        com.belrebex.sdcy.R.string.loction_error);
                switch (amapLocation.getErrorCode()) {
                    case 1:
                        errorText = "一些重要参数为空";
                        break;
                    case 2:
                        errorText = "定位失败，由于仅扫描到单个wifi，且没有基站信息";
                        break;
                    case 3:
                        errorText = "获取服务器异常";
                        break;
                    case 4:
                        errorText = "网络较弱，请求服务器异常";
                        break;
                    case 5:
                        errorText = "请求被恶意劫持，定位结果解析失败";
                        break;
                    case 6:
                        errorText = "定位服务返回定位失败";
                        break;
                    case 7:
                        errorText = "KEY鉴权失败";
                        break;
                    case 9:
                        errorText = "定位初始化异常，请重新启动定位";
                        break;
                    case 10:
                        errorText = "定位客户端启动失败";
                        break;
                    case 11:
                        errorText = "请检查是否安装SIM卡，设备很有可能连入了伪基站网络";
                        break;
                    case 12:
                        errorText = "请在设备的设置中开启app的定位权限";
                        break;
                    case 13:
                        errorText = "定位失败，由于未获得WIFI列表和基站信息，且GPS当前不可用";
                        break;
                    case 14:
                        errorText = "GPS定位失败，由于设备当前GPS状态差";
                        break;
                    case 15:
                        errorText = "定位结果被模拟导致定位失败";
                        break;
                    case 16:
                        errorText = "当前POI检索条件、行政区划检索条件下，无可用地理围栏";
                        break;
                    default:
                        //nothing to do
                        break;
                }
                // In single mode an error ends locating; mode 1 keeps trying, and later fixes can
                // still arrive.
                if (onceMode != 1) {
                    stopLocating();
                }
                // Failure events carry the raw error code and the chosen text.
                EventLocation location = new EventLocation(
                        amapLocation.getErrorCode(), errorText);
                EventBus.getDefault().post(location);
            }
        }
    }

    /**
     * Uses all the defaults: a 10 s timeout, a threshold of 100 and mode 1.
     */
    public LocationRequester() {
    }
}
