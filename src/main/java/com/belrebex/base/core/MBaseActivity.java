package com.belrebex.base.core;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;

import de.greenrobot.event.EventBus;

public class MBaseActivity extends SwipeBackActivity {

    /**
     * One toast is shared by all screens and created with the application context. Later calls
     * change its text and duration, so a new message replaces one still visible.
     */
    private static Toast cachedToast;

    public static void showToast(Context context, String msg, int duration) {
        if (cachedToast == null) {
            cachedToast = Toast.makeText(context.getApplicationContext(), msg, duration);
        } else {
            cachedToast.setText(msg);
            cachedToast.setDuration(duration);
        }
        cachedToast.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate and unregistered in onDestroy. onEvent(Object) gives
        // every subclass a subscriber method, which register needs.
        EventBus.getDefault().register(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void onEvent(Object object) {
    }

    /**
     * show toast text
     */
    @Override
    public void showToastRes(int resId) {
        showToast(this, this.getString(resId), Toast.LENGTH_SHORT);
    }

    @Override
    public void showToastText(String message) {
        showToast(this, message, Toast.LENGTH_SHORT);
    }
}
