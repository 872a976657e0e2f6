/*
 * Wraps OPPO push registration: isSupported gates on the device brand and a call into the coloros
 * SDK, and register hands the SDK an app key, a secret and a callback object. Of the callback
 * methods only n has a body; the rest are empty.
 */
package com.belrebex.push;

import android.content.Context;
import android.text.TextUtils;

import com.coloros.mcssdk.h.e_2;
import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.component.util.DeviceUtils;

import java.util.List;

public class OppoPushHelper {
    public static boolean isSupported(Context context) {
        // The brand check runs first, so the SDK call happens only on oppo devices.
        return DeviceUtils.isBrand("oppo") && com.coloros.mcssdk.a.h(context);
    }

    public static void register(Context context) {
        try {
            // Any exception thrown while starting registration is caught and dropped, so the
            // caller carries on with no result.
            com.coloros.mcssdk.a.c().i(context, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET", new com.coloros.mcssdk.g.b() {
                @Override
                public void a(int i, List<e_2> list) {
                }

                @Override
                public void b(int i) {
                }

                @Override
                public void c(int i, int i1) {

                }

                @Override
                public void d(int i, int i1) {

                }

                @Override
                public void e(int i, List<e_2> list) {

                }

                @Override
                public void f(int i, List<e_2> list) {

                }

                @Override
                public void g(int i, List<e_2> list) {

                }

                @Override
                public void h(int i, List<e_2> list) {

                }

                @Override
                public void i(int i, List<e_2> list) {

                }

                @Override
                public void j(int i, List<e_2> list) {

                }

                @Override
                public void k(int i, List<e_2> list) {

                }

                @Override
                public void l(int i, String s) {

                }

                @Override
                public void m(int i, List<e_2> list) {

                }

                @Override
                public void n(int i, String s) {
                    // A code of 0 with a non-empty string caches the string under oppo_push_regid;
                    // anything else is only logged, leaving any earlier cached id in place.
                    if (i == 0 && !TextUtils.isEmpty(s)) {
                        PrefsHelper.getCache().putString("oppo_push_regid", s);
                        LogUtils.logTrace("--------", "register push oppo success---" + s);
                    } else {
                        LogUtils.logTrace("--------", "register push oppo fail----" + i + "----" + s);
                    }
                }
            });
        } catch (Exception e) {

        }
    }
}
