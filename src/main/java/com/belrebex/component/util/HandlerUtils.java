package com.belrebex.component.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main thread. init() creates the handler; it is safe to call more than once.
 */
public class HandlerUtils {
    private static Handler handler;

    private HandlerUtils() {
    }

    public static synchronized void init() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        init();
        handler.postDelayed(runnable, delayMillis);
    }
}
