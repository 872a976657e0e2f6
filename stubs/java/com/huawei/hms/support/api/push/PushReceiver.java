/*
 * Stand-in for the Huawei push SDK, which no registry here serves (a push service is not rebuilt).
 * Own code, written from this project's calls: no token and no event arrives.
 */
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PushReceiver extends BroadcastReceiver {
    public enum Event {
        NOTIFICATION_OPENED, NOTIFICATION_CLICK_BTN
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onEvent(Context context, Event event, Bundle extras) {
    }

    public void onToken(Context context, String token, Bundle extras) {
    }
}
