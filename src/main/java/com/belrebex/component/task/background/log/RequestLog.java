package com.belrebex.component.task.background.log;

import android.util.Log;

/**
 * The log of requests and screens, written to the Android log under the tag "RequestLog".
 */
public class RequestLog {

    private static final String TAG = "RequestLog";

    /**
     * priority is one of the android.util.Log levels.
     */
    public static void log(int priority, String message) {
        Log.println(priority, TAG, message == null ? "null" : message);
    }
}
