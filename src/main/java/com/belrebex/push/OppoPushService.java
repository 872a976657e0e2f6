package com.belrebex.push;

import android.content.Context;

import com.coloros.mcssdk.PushService;
import com.coloros.mcssdk.h.d_2;

public class OppoPushService extends PushService {
    @Override
    public void a(Context paramContext, com.coloros.mcssdk.h.b paramRegister) {
        super.a(paramContext, paramRegister);
    }

    @Override
    public void b(Context paramContext, com.coloros.mcssdk.h.a paramCommand) {
        super.b(paramContext, paramCommand);
    }

    @Override
    public void c(Context paramContext, d_2 paramSptDataMessage) {
        // Passes the application context rather than the service's own context.
        super.c(paramContext.getApplicationContext(), paramSptDataMessage);
    }
}
