/*
 * Sets up the process-wide static configuration that the native crypto library and the algorithm
 * classes read, then starts that library. initialization stores the context, host, app name,
 * certificate string and protocol. It then asks the host for a service address on a single-thread
 * executor and blocks until the reply arrives. A "200" reply replaces HOST with the returned
 * address, and CA_HOST keeps the host passed in. A request or parse exception records an error in
 * RESULT_CODE but still reaches native initialization, while any other reply code returns false
 * without it.
 */
package cn.com.brivotia.mobile.android;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Keep;

import cn.com.brivotia.mobile.android.net.JSONObjectCallable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class IMSSdk {

    /**
     * Decoded once, when the class is initialized, and not read anywhere else in this class.
     */
    public static final byte[] publicKeyBytes = Base64.decode(
            "nMhjYvkZB6yYEtb1TeKw78v0AVI3QiZxr2YeH+iN4T3CqHYIKQq4F2A/qTZAFK9vJ1MPfVL6Kjmmy9jGtUytyw==",
            Base64.DEFAULT);

    /**
     * Null until initialization runs; Random reads it for every call except setSeed, so
     * initialization must come first.
     */
    public static Context mContext;
    public static String HOST;
    /**
     * Keeps the host as passed in, while HOST may later be replaced by the service address from
     * the reply.
     */
    public static String CA_HOST;
    public static String APP_NAME;
    public static String HTTPS_CERT;
    public static String PROTOCOL;
    /**
     * Only the two exception paths below assign it, so an error code stays in place through later
     * successful calls.
     */
    public static String RESULT_CODE = "000000";

    public static ExecutorService mExecutorService;


    /**
     * 初始化平台服务类
     * @param ctx Context
     * @param host String
     * @param appName String
     * @param httpsCert String
     * @return boolean
     */
    public static boolean initialization(Context ctx, String host, String appName, String httpsCert) {
        mContext = ctx;
        HOST = host;
        CA_HOST = host;
        APP_NAME = appName;
        HTTPS_CERT = httpsCert;
        // A null or empty certificate string selects plain http.
        if (TextUtils.isEmpty(httpsCert)) {
            PROTOCOL = "http";
        } else {
            PROTOCOL = "https";
        }
        // The request below runs on this executor, which is replaced after a successful reply.
        mExecutorService = Executors.newSingleThreadExecutor();

        String url = PROTOCOL + "://" + host + "/YunDun/api/getServiceIp";
        Map<String, String> params = new HashMap<>();
        params.put("ipIden","XA_IP");
        try {
            JSONObjectCallable jsonObjectCallable = new JSONObjectCallable(url,params);
            Future<?> jsonObjectFuture = mExecutorService.submit(jsonObjectCallable);
            // get blocks the caller until the request finishes, and an exception thrown inside the
            // callable arrives here as ExecutionException.
            JSONObject jsonObject = (JSONObject) jsonObjectFuture.get();

            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("msg");
            // The reply is read before the code is checked, so a non-200 reply that lacks "object"
            // ends in the JSONException branch with IE1008, not in return false.
            JSONObject object = jsonObject.getJSONObject("object");
            // Any code other than "200" returns false and skips native initialization.
            if (!TextUtils.equals("200", code)) {
                String errMsg = "requestCert: 响应码 = " + code + ":" + msg;
                return false;
            }
            mContext = ctx;
            // Only HOST changes value here; the other fields are reassigned with the values
            // already stored above.
            HOST = object.getString("xaIp");
            APP_NAME = appName;
            HTTPS_CERT = httpsCert;
            if (TextUtils.isEmpty(httpsCert)) {
                PROTOCOL = "http";
            } else {
                PROTOCOL = "https";
            }
            mExecutorService.shutdown();
            mExecutorService = Executors.newSingleThreadExecutor();

        } catch (ExecutionException | InterruptedException e) {
            // The error paths do not return, so native initialization still runs with HOST left as
            // the original host.
            e.printStackTrace();
            String errMsg = "requestCert:发生异常 = " + e.toString();
            RESULT_CODE = "IE1009";
        } catch (JSONException e) {
            e.printStackTrace();
            String errMsg = "requestCert:发生异常 = " + e.toString();
            RESULT_CODE = "IE1008";
        }
        // On the success and exception paths, the result of native initialization becomes the
        // method's result.
        return initializationNative(mContext);
    }

    /**
     * Checks the installed packages in order and returns true at the first name containing the
     * fixed substring, or false if none match.
     */
    public static boolean isInfosecAPPInstalled(Context ctx) {
        PackageManager packageManager = ctx.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        for (PackageInfo packageInfo : packageInfos) {
            // 获取应用的包名
            String packageName = packageInfo.packageName;
            if (packageName.contains("yundun.hunca.com.cn.yundun")) {
                return true;
            }
        }
        return false;
    }


    @Keep
    private static native boolean initializationNative(Context ctx);

    static {
        // Both libraries load when the class is initialized, before any native method can be
        // called, and loading fails with UnsatisfiedLinkError if a library is absent.
        System.loadLibrary("cryptoGM");
        System.loadLibrary("InfosecSM");
    }
}
