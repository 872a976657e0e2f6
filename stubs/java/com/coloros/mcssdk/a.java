/*
 * Stand-in for the OPPO push SDK, which no registry here serves (a push service is not rebuilt).
 * Own code, written from this project's calls, under the short names the calls use: the device
 * never counts as supported, so nothing registers.
 */
package com.coloros.mcssdk;

import android.content.Context;

import com.coloros.mcssdk.g.b;

public class a {
    private static final a INSTANCE = new a();

    /** Whether the device's push service can be used. */
    public static boolean h(Context context) {
        return false;
    }

    public static a c() {
        return INSTANCE;
    }

    /** Registers with the app key and secret; without the service no callback comes. */
    public void i(Context context, String appKey, String appSecret, b callback) {
    }
}
