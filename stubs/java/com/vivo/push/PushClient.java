/*
 * Stand-in for the vivo push SDK, which no registry here serves (a push service is not rebuilt).
 * Own code, written from this project's calls: turning push on reports that no service is there.
 */
package com.vivo.push;

import android.content.Context;

public class PushClient {
    /** The state a request gets when no push service is there to answer it. */
    private static final int NO_SERVICE = -1;
    private static PushClient instance;

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    /** Whether the device has the vendor's push service; here it never has. */
    public boolean isSupport() {
        return false;
    }

    public void initialize() {
    }

    public void turnOnPush(IPushActionListener listener) {
        listener.onStateChanged(NO_SERVICE);
    }
}
