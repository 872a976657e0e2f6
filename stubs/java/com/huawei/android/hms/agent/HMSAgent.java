/*
 * Stand-in for the Huawei push SDK, which no registry here serves (a push service is not rebuilt).
 * Own code, written from this project's calls: no token and no event arrives.
 */
package com.huawei.android.hms.agent;

import android.app.Application;

import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

public final class HMSAgent {
    /** The code a request gets when no push service is there to answer it. */
    private static final int NO_SERVICE = -1;

    public static boolean init(Application application) {
        return false;
    }

    public static final class Push {
        public static void getToken(GetTokenHandler handler) {
            handler.onResult(NO_SERVICE);
        }
    }
}
