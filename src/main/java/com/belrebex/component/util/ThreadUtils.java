package com.belrebex.component.util;

import android.os.Handler;
import android.os.Looper;

import com.belrebex.component.thread.pool.ThreadPoolManager;

/**
 * Runs work on the main thread through one shared main-looper handler, and background work on the
 * shared pool of ThreadPoolManager.
 */
public class ThreadUtils {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The same handler as mainHandler.
     */
    public static final Handler handler = mainHandler;

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Runs at once when called on the main thread, otherwise posts to it.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static void runOnMainThread(Runnable runnable) {
        runOnUiThread(runnable);
    }

    public static void runOnUi(Runnable runnable) {
        runOnUiThread(runnable);
    }

    public static void runOnMain(Runnable runnable) {
        runOnUiThread(runnable);
    }

    public static void postOnUiThread(Runnable runnable) {
        runOnUiThread(runnable);
    }

    /**
     * Always posts, even from the main thread, so the runnable runs after the current message.
     */
    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void runOnMainDelayed(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }

    /**
     * Runs the runnable on the shared background pool.
     */
    public static void execute(Runnable runnable) {
        ThreadPoolManager.INSTANCE.getExecutor().execute(runnable);
    }
}
