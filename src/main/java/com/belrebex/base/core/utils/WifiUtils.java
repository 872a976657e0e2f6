/*
 * Provides Wi-Fi and network-state queries. getWifiInfoObservable only checks the location
 * permissions. requestWifiInfo and requestScanResults first ask for them through
 * CommonUtils.requestPermissionsRx, then flatMap the Boolean result into a one-item Optional
 * Observable that reads WifiManager when subscribed. Around that request they set the
 * AppBaseActivity intercept flag to true and clear it once the result arrives. The remaining
 * methods read ConnectivityManager's active network synchronously.
 */
package com.belrebex.base.core.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.belrebex.base.R;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.ToastUtils;

import com.annimon.stream.Optional;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class WifiUtils {

    /**
     * 注意这个方法的内部无权限当前
     * 请求WifiInfo
     */
    @SuppressLint("MissingPermission")
    public static Observable<Optional<WifiInfo>> getWifiInfoObservable() {
        // Permission is checked at subscription and never requested here. If coarse or fine
        // location is missing, the stream completes without emitting, so subscribers must handle a
        // stream with no item as well as an empty Optional.
        return Observable.create(emitter -> {
                    if (!CommonUtils.isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                            || !CommonUtils.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        emitter.onComplete();
                        return;
                    }
                    WifiManager wifiManager = (WifiManager) AppContext.getApplication().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    // When Wi-Fi is off or there is no WifiManager, this emits Optional.empty() instead of
                    // the connection info.
                    if (wifiManager == null || !wifiManager.isWifiEnabled()) {
                        emitter.onNext(Optional.empty());
                        emitter.onComplete();
                    }else {
                        // ofNullable covers getConnectionInfo returning null.
                        emitter.onNext(Optional.ofNullable(wifiManager.getConnectionInfo()));
                        emitter.onComplete();
                    }
                });
    }


    /**
     * 请求WifiInfo
     * @param activity
     * @param notifyDenied 未授予权限时是否显示toast
     */
    public static Observable<Optional<WifiInfo>> requestWifiInfo(Activity activity, boolean notifyDenied) {
        // activity must not be null: its string resources build the prompt title, and it also
        // hosts the denial toast.
        if(activity instanceof AppBaseActivity){
            ((AppBaseActivity)activity).setInterceptFlag(true);
        }
        // flatMap turns each permission Boolean into its own one-item Observable. True reads
        // Wi-Fi, and false yields Optional.empty().
        return CommonUtils.requestPermissionsRx(activity, activity.getString(R.string.app_name)+"想获取您的位置信息",
                "以便您使用聊天、签到、外勤、工作轨迹等应用中进行地点定位",
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .flatMap(new WifiPermissionMapper(activity, notifyDenied));
    }

    /**
     * Follows the same flow as requestWifiInfo but yields the scan list. It shows the denial toast
     * on every refusal, because there is no notifyDenied option.
     */
    public static Observable<Optional<List<ScanResult>>> requestScanResults(final Activity activity) {
        if(activity instanceof AppBaseActivity){
            ((AppBaseActivity)activity).setInterceptFlag(true);
        }
        return CommonUtils.requestPermissionsRx(activity, activity.getString(R.string.app_name)+"想获取您的位置信息",
                "以便您使用聊天、签到、外勤、工作轨迹等应用中进行地点定位",
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .flatMap(new Function<Boolean, ObservableSource<Optional<List<ScanResult>>>>() {
                    @Override
                    public ObservableSource<Optional<List<ScanResult>>> apply(final Boolean aBoolean) throws Exception {
                        if(activity instanceof AppBaseActivity){
                            ((AppBaseActivity)activity).setInterceptFlag(false);
                        }
                        return Observable.create(new ObservableOnSubscribe<Optional<List<ScanResult>>>() {
                            @Override
                            public void subscribe(ObservableEmitter<Optional<List<ScanResult>>> emitter) throws Exception {
                                // The flag is cleared both when the permission result is mapped
                                // and again when this Observable is subscribed.
                                if(activity instanceof AppBaseActivity){
                                    ((AppBaseActivity)activity).setInterceptFlag(false);
                                }
                                // Exactly one item is emitted before completion: the scan results
                                // when permission is granted and Wi-Fi is on, Optional.empty() otherwise.
                                if (aBoolean) {
                                    WifiManager wifiManager = (WifiManager) AppContext.getApplication().getApplicationContext()
                                            .getSystemService(Context.WIFI_SERVICE);
                                    if (wifiManager.isWifiEnabled()) {
                                        // getScanResults returns the scan results the system
                                        // already holds, since no new scan is started here. A null
                                        // list becomes Optional.empty().
                                        List<ScanResult> data = (ArrayList<ScanResult>) wifiManager.getScanResults();
                                        emitter.onNext(Optional.ofNullable(data));
                                    }else {
                                        emitter.onNext(Optional.empty());
                                    }
                                } else {
                                    emitter.onNext(Optional.empty());
                                    ToastUtils.showTextToast(activity, "请在设置中授予权限");
                                }
                                emitter.onComplete();
                            }
                        });
                    }
                });
    }

    /**
     * 判断当前是否有网络连接
     */
    public static boolean isNetworkConnected(Context context) {
        // A null context counts as no connection rather than an error.
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // isConnectedOrConnecting also counts a network that is still connecting, so this can be
        // true before traffic can flow.
        return (info != null && info.isConnectedOrConnecting());
    }

    /**
     * 判断当前是否是wifi连接
     */
    @SuppressLint("MissingPermission")
    public static boolean isWifiConnected(Context context) {
        // Wi-Fi being enabled is not enough. With no active network, or another network type
        // active, this returns false.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni != null && ni.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }
    
    /**
     * 判断 网络类型
     * @param context 上下文
     * @return 1:WiFi;2:移动网络;3:其他网络;
     */
    public static int getNetworkType(final Context context) {
    	int netType = 0;//无网络类型
    	// Any failure, including a null context or a missing ConnectivityManager, is swallowed and
    	// reported as 0, the same as no active network.
    	try {
    		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfos = cm.getActiveNetworkInfo();  
            if (networkInfos != null) {  
                // For example, an active cellular network has TYPE_MOBILE and gives 2, while any
                // type other than Wi-Fi or mobile falls through to 3.
                int intzNetType = networkInfos.getType() ;  
                if (intzNetType == ConnectivityManager.TYPE_WIFI) {  
                	netType = 1;//WIFI  
                }else if (intzNetType == ConnectivityManager.TYPE_MOBILE) {  
                	netType = 2;//移动网络
                }else {  
                	netType = 3;//其他
                }  
            }  
		} catch (Throwable e) {
		}

        return netType;
    }
}
