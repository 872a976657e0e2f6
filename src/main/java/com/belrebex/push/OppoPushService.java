/*
 * Subclasses the coloros PushService and passes each of three callbacks straight to the
 * superclass.
 */
package com.belrebex.push;

import android.content.Context;

import com.coloros.mcssdk.PushService;
import com.coloros.mcssdk.h.d_2;

public class OppoPushService extends PushService {
    @Override
    public void a(Context context, com.coloros.mcssdk.h.b register) {
        super.a(context, register);
    }

    @Override
    public void b(Context context, com.coloros.mcssdk.h.a command) {
        super.b(context, command);
    }

    @Override
    public void c(Context context, d_2 message) {
        // Hands the superclass the application context instead of the context received.
        super.c(context.getApplicationContext(), message);
    }
}
