/*
 * Shows a floating phone button over other apps for as long as this service lives, and a tap on it
 * reopens GroupPhoneCallActivity. startFloat starts the service, onCreate adds the button to the
 * window manager when overlay drawing is allowed, and onDestroy removes it again. isRunning asks
 * the system whether this service is among the running ones, which lets callers check before
 * starting it.
 */
package com.belrebex.qoffice.biz.umeet.floating;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.belrebex.qoffice.biz.umeet.GroupPhoneCallActivity;

/**
 * Keeps a small floating button over other apps while a phone meeting goes on; a tap on it
 * brings the meeting's screen back.
 */
public class FloatService extends Service {

    private WindowManager windowManager;
    private TextView floatView;

    public static void startFloat(Context context) {
        context.startService(new Intent(context, FloatService.class));
    }

    public static boolean isRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // Matches by class name across every running service the system reports; returns false
        // when none match or when the manager is unavailable.
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
            if (FloatService.class.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Without the overlay permission the service runs without a window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            return;
        }
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        floatView = new TextView(this);
        floatView.setText("\u260E");
        floatView.setOnClickListener(v -> {
            Intent intent = new Intent(this, GroupPhoneCallActivity.class);
            // NEW_TASK is needed to start an activity from a service context; REORDER_TO_FRONT
            // brings an existing meeting screen forward instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        });
        // Android O and later require TYPE_APPLICATION_OVERLAY for windows drawn above other apps;
        // older versions use TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // FLAG_NOT_FOCUSABLE above keeps key input going to the app underneath; this gravity pins
        // the button to the right edge, vertically centred.
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        windowManager.addView(floatView, params);
    }

    @Override
    public void onDestroy() {
        // Both fields stay null when onCreate returned early for lack of the overlay permission,
        // so in that case there is nothing to remove.
        if (windowManager != null && floatView != null) {
            windowManager.removeView(floatView);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so there is no binder to return.
        return null;
    }
}
