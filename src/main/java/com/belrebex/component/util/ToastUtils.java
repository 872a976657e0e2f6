/*
 * Shows short, centered toasts from text, resources or an inflated layout, from any thread. Calls
 * on the main looper show at once; other threads post the same work through
 * ThreadUtils.runOnMainThread. All the show overloads lead into showTextToast or showResToast.
 * showThrottledToast adds one flag, shared by the whole process, that blocks further throttled
 * toasts until a delayed reset.
 */
package com.belrebex.component.util;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Shared by all throttled calls whatever their text; volatile so that later callers see the
     * delayed reset.
     */
    private static volatile boolean throttled;

    private static void showCenteredToast(Context context, int resId) {
        Toast resToast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        resToast.setGravity(Gravity.CENTER, 0, 0);
        resToast.show();
    }

    public static void showResToast(Context context, int resId) {
        if (context == null) {
            return;
        }

        if (Looper.getMainLooper() == Looper.myLooper()) {
            showCenteredToast(context, resId);
            return;
        }
        ThreadUtils.runOnMainThread(() -> showCenteredToast(context, resId));
    }

    public static void showTextToast(Context context, String text) {
        if (context == null) {
            return;
        }

        if (Looper.getMainLooper() == Looper.myLooper()) {
            Toast textToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            textToast.setGravity(Gravity.CENTER, 0, 0);
            textToast.show();
            return;
        }
        ThreadUtils.runOnMainThread(() -> {
            Toast textToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            textToast.setGravity(Gravity.CENTER, 0, 0);
            textToast.show();
        });
    }

    public static void show(Context context, String text) {
        showTextToast(context, text);
    }

    public static void show(Context context, int resId) {
        showResToast(context, resId);
    }

    public static void showToast(Context context, String text) {
        showTextToast(context, text);
    }

    public static void showToast(Context context, int resId) {
        showResToast(context, resId);
    }

    public static void showToastText(Context context, String text) {
        showTextToast(context, text);
    }

    public static void showToastRes(Context context, int resId) {
        showResToast(context, resId);
    }

    /**
     * 限制频繁提示，在指定时间不重复提示
     *
     * @param context  context
     * @param text     提示文字
     * @param duration 时长
     */
    public static void showThrottledToast(Context context, String text, long duration) {
        // The check and the set happen together under the class lock, so of two racing calls only
        // one goes on.
        synchronized (ToastUtils.class) {
            if (throttled) {
                return;
            }
            throttled = true;
        }
        // A null context still sets the flag and posts the reset, without showing anything.
        showTextToast(context, text);
        // Only the call that shows posts a reset, so the flag clears once the duration has passed.
        ThreadUtils.postDelayed(() -> throttled = false, duration);
    }

    /**
     * 以布局资源作为内容显示Toast
     */
    public static void showActivityToast(final Activity activity, int resId) {
        if (activity == null) {
            return;
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            showActivityViewToast(activity, resId);
            return;
        }
        ThreadUtils.runOnMainThread(() -> showActivityViewToast(activity, resId));
    }

    private static void showActivityViewToast(Activity activity, int resId) {
        Toast toast = new Toast(activity);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // Inflating with a null root drops the layout params of the layout's root element.
        toast.setView(activity.getLayoutInflater().inflate(resId, null));
        toast.show();
    }
}
