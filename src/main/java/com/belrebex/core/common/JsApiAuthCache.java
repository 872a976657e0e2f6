/*
 * Keeps a per-host record of when JSAPI access was last granted, held in memory and persisted as a
 * JSON map of host to milliseconds under the preference key jsapiauthsp. recordAuth reloads the
 * stored map, stamps the host and writes the map back. isAuthorized checks memory first and then
 * the store, refreshing hosts seen within the last day and removing older ones. verifySignature
 * wraps an asynchronous signature check in an Observable and hands this instance, the URL and the
 * emitter to the callback.
 */
package com.belrebex.core.common;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.protocol.openapi.OpenApiClient;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * JSAPI授权缓存管理单例类。
 */
class JsApiAuthCache {
    /**
     * Created lazily by getInstance; the lock is taken only while this is still null.
     */
    private static JsApiAuthCache instance = null;

    /**
     * Keyed by URL host and replaced wholesale each time the stored map is reloaded.
     */
    private Map<String, Long> authCache = new HashMap<>();

    private JsApiAuthCache() { }

    /**
     * 记录已授权的URL的缓存。
     * @param url 已授权的URL
     */
    final void recordAuth(String url) {
        String host = parseHost(url);

        // Reloading before the put keeps persisted entries that memory may lack.
        authCache = loadAuthCache();
        authCache.put(host, System.currentTimeMillis());

        PrefsHelper.getInstance().putString2("jsapiauthsp", CommonUtils.toJson(authCache));
    }

    private String parseHost(String url) {
        Uri uri = Uri.parse(url);
        return uri.getHost();
    }

    /**
     * 获取JSAPI授权缓存管理类的唯一实例。
     *
     * @return JSAPI授权缓存管理类的唯一实例
     */
    public static JsApiAuthCache getInstance() {
        if (null == instance) {
            synchronized (JsApiAuthCache.class) {
                if (null == instance) {
                    instance = new JsApiAuthCache();
                }
            }
        }

        return instance;
    }

    private Map<String, Long> loadAuthCache() {
        HashMap<String, Long> cache = new HashMap<>();
        Gson gson = new Gson();
        String cacheJson = PrefsHelper.getInstance().getString("jsapiauthsp");

        // A missing or empty stored string yields an empty map.
        if (!TextUtils.isEmpty(cacheJson)) {
            cache = gson.fromJson(cacheJson, new TypeToken<HashMap<String, Long>>(){}.getType());
        }

        return cache;
    }

    private boolean isWithinOneDay(long time) {
        long now = System.currentTimeMillis();
        long diff = now - time;
        final long DAY_MILLIS = 1000L * 60 * 60 * 24;
        // Example: a time 23 hours old gives a diff of 82,800,000 ms, which is under 86,400,000,
        // so the result is true; a time 25 hours old gives false.
        return diff < DAY_MILLIS;
    }

    Observable<Boolean> verifySignature(String json, final String requestUrl) {
        return Observable.create(emitter -> {
            try {
                long orgId = 0, timestamp = 0;
                int appId = 0;
                String signature, nonce;

                JSONObject jsonObject = new JSONObject(json);

                String appIdStr = jsonObject.optString("appId");
                String orgIdStr = jsonObject.optString("orgId");
                signature = jsonObject.optString("signature");
                String timestampStr = jsonObject.optString("timestamp");
                nonce = jsonObject.optString("nonce");

                // Empty or unparseable id and timestamp strings leave the value at 0 instead of
                // failing, while malformed JSON reaches onError.
                if (!TextUtils.isEmpty(orgIdStr)) {
                    try { orgId = Long.valueOf(orgIdStr); } catch (Throwable ignored) { }
                }
                if (!TextUtils.isEmpty(appIdStr)) {
                    try { appId = Integer.valueOf(appIdStr); } catch (Throwable ignored) { }
                }
                if (!TextUtils.isEmpty(timestampStr)) {
                    try { timestamp = Long.valueOf(timestampStr); } catch (Throwable ignored) { }
                }

                // Inside the lambda, this is the enclosing cache instance.
                OpenApiClient.get().async_checkJsapiSignature(signature, orgId, appId, timestamp, nonce, requestUrl,
                        new JsapiSignatureCallback(this, requestUrl, emitter));
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    boolean isAuthorized(String url) {
        String host = parseHost(url);

        // A host already in memory counts as authorized with no age check.
        if (null != authCache.get(host)) {
            return true;
        }

        authCache = loadAuthCache();
        if (null == authCache.get(host)) {
            return false;
        }

        Long lastAuthTime = authCache.get(host);
        if (isWithinOneDay(lastAuthTime)) {
            // Within a day the host is restamped, and recordAuth then reloads, restamps and
            // persists it, so the window runs another day from now.
            authCache.put(host, System.currentTimeMillis());
            recordAuth(url);
            return true;
        }

        // Entries a day old or older are dropped, and the smaller map is persisted.
        authCache.remove(host);
        PrefsHelper.getInstance().putString2("jsapiauthsp", CommonUtils.toJson(authCache));

        return false;
    }
}
