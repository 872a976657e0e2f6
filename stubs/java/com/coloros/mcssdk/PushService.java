/*
 * Stand-in for the OPPO push SDK, which no registry here serves (a push service is not rebuilt).
 * Own code, written from this project's calls, under the short names the calls use: the device
 * never counts as supported, so nothing registers.
 */
package com.coloros.mcssdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.coloros.mcssdk.h.d_2;

/** The service the push service delivers to: a registration, a command or a data message. */
public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void a(Context context, com.coloros.mcssdk.h.b register) {
    }

    public void b(Context context, com.coloros.mcssdk.h.a command) {
    }

    public void c(Context context, d_2 message) {
    }
}
