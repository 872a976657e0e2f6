package com.belrebex.component.util;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import java.util.Map;

/**
 * Hands request values to web pages as cookies of the page's URL.
 */
public class CookieUtils {
    private CookieUtils() {
    }

    /** Sets each header as a cookie name=value for url, then writes the cookies to disk. */
    public static void syncCookies(Context context, String url, Map<String, String> headers) {
        if (TextUtils.isEmpty(url) || headers == null) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            cookieManager.setCookie(url, header.getKey() + "=" + header.getValue());
        }
        cookieManager.flush();
    }

    /** Drops the cookies that last only for the session, as at a log-out. */
    public static void clearSessionCookies(Context context) {
        CookieManager.getInstance().removeSessionCookies(null);
    }
}
